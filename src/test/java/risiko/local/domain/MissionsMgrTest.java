/*
 * Tests each kind of mission that MissionsMgr builds, both met and unmet. Before each test Bernd
 * owns every country and Anna none. The helpers move countries to Anna, keep both players' country
 * counts in step and run the same check the game uses.
 */
package risiko.local.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Mission;
import risiko.local.valueobjects.Spieler;

/**
 * Jede Missionsart, erfuellt und nicht erfuellt.
 */
public class MissionsMgrTest {
	private WeltMgr welt;
	private Spieler anna;
	private Spieler bernd;
	private MissionsMgr missionen;

	@BeforeEach
	public void neueWelt() {
		welt = new WeltMgr();
		anna = new Spieler("Anna");
		bernd = new Spieler("Bernd");
		Vector<Spieler> spieler = new Vector<Spieler>();
		spieler.add(anna);
		spieler.add(bernd);
		for (Land l : welt.getLaenderliste()) {
			l.setBesitzer(bernd);
		}
		// The count is set by hand because BefreiungsMission reads the enemy's getAnzLaender, not
		// the owners on the map.
		bernd.setAnzLaender(42);
		missionen = new MissionsMgr(welt, spieler);
		// pruefMissionen calls pruefErfuellt on every player's mission, so Bernd needs one as
		// well.
		bernd.setMission(mission("24 Länder"));
	}

	/**
	 * Die Mission, deren Nachricht den Text enthaelt, wird Annas Mission
	 */
	private Mission mission(String text) {
		for (Mission m : missionen.getMissionsliste()) {
			if (m.toString().contains(text)) {
				// Mission and player are linked both ways before the mission is returned.
				m.setSpieler(anna);
				anna.setMission(m);
				return m;
			}
		}
		throw new AssertionError("keine Mission mit " + text);
	}

	/**
	 * Anna erobert die Laender von a bis b
	 */
	private void erobere(int a, int b) {
		// Both bounds are inclusive; for example erobere(0, 40) moves 41 countries and leaves
		// Bernd a count of 1.
		for (int i = a; i <= b; i++) {
			welt.getLaenderliste().elementAt(i).setBesitzer(anna);
			anna.setAnzLaender(anna.getAnzLaender() + 1);
			bernd.setAnzLaender(bernd.getAnzLaender() - 1);
		}
	}

	private boolean erfuellt(Mission m) {
		Vector<Land> laender = new Vector<Land>();
		for (Land l : welt.getLaenderliste()) {
			if (l.getBesitzer() == anna)
				laender.add(l);
		}
		// Only a LaenderMission takes this list; pruefMissionen then refreshes the continents
		// before any mission is checked.
		missionen.setLaenderliste(m, laender);
		missionen.pruefMissionen();
		return m.isErfuellt();
	}

	@Test
	public void alleMissionenHabenEineNachricht() {
		// 2 Befreiungen, 2 Laendermissionen, 6 Kontinentmissionen
		assertEquals(10, missionen.getMissionsliste().size());
		for (Mission m : missionen.getMissionsliste()) {
			assertNotNull(m.toString());
		}
	}

	@Test
	public void befreiungsMission() {
		Mission m = mission("von Bernd");
		erobere(0, 40);
		// Bernd still holds one country, so his count is 1, not 0, and the mission fails until the
		// last country moves.
		assertFalse(erfuellt(m));
		erobere(41, 41);
		assertTrue(erfuellt(m));
	}

	@Test
	public void laenderMissionen() {
		Mission m = mission("24 Länder");
		erobere(0, 22);
		assertFalse(erfuellt(m));
		erobere(23, 23);
		assertTrue(erfuellt(m));

		m = mission("18 Länder");
		// Anna's 24 countries alone do not meet this mission, so the result rests on the unit
		// rule.
		assertFalse(erfuellt(m));
		// Jedes gelistete Land, also jedes Land Annas, braucht 2 Einheiten
		for (int i = 0; i < 24; i++) {
			welt.getLaenderliste().elementAt(i).setAnzEinheiten(2);
		}
		assertTrue(erfuellt(m));
	}

	@Test
	public void kontinentMissionen() {
		Mission zwei = mission("Asien und Südamerika");
		// The range 26 to 37 alone leaves the mission unmet, and 9 to 12 complete the second
		// continent.
		erobere(26, 37);
		assertFalse(erfuellt(zwei));
		erobere(9, 12);
		assertTrue(erfuellt(zwei));

		Mission drei = mission("Europa, Südamerika");
		// Anna still holds 26 to 37, so with 9 to 12 and 13 to 19 the two named continents plus a
		// free third one are hers.
		erobere(13, 19);
		assertTrue(erfuellt(drei));
		// Giving back one country breaks that third continent, and 38 to 41 then serve as a
		// different third one.
		welt.getLaenderliste().elementAt(26).setBesitzer(bernd);
		assertFalse(erfuellt(drei));
		erobere(38, 41);
		assertTrue(erfuellt(drei));
	}
}
