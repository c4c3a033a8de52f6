/*
 * Tests the game rules through SpielMgr as the programs use it: saving and loading, turn order,
 * reinforcement, errors when attacking and moving, and conquest. Helpers set up a game and
 * reassign countries while keeping both owners' country counts in step. The extension removes any
 * save that a test writes to scores/.
 */
package risiko.local.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import risiko.local.NeueSpielstaendeLoeschen;
import risiko.local.domain.exceptions.LandBeteiligtException;
import risiko.local.domain.exceptions.LandNichtImBesitzException;
import risiko.local.domain.exceptions.NichtBenachbartException;
import risiko.local.domain.exceptions.NichtGenugEinheitenException;
import risiko.local.domain.exceptions.NichtGenugWuerfelException;
import risiko.local.domain.exceptions.VerteidigerUebersteigtAngreiferException;
import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Spieler;

/**
 * Spielregeln, wie die Programme sie ueber den SpielMgr benutzen.
 */
@ExtendWith(NeueSpielstaendeLoeschen.class)
public class SpielMgrTest {
	/**
	 * These are indices into getAllLaender, as the tests below use them.
	 */
	private static final int ALASKA = 0, NORDWEST_TERRITORIUM = 1, ARGENTINIEN = 12, KAMTSCHATKA = 29, JAKUTIEN = 28;

	/**
	 * Neues Spiel, in dem der erste Spieler dran ist
	 */
	private SpielMgr spiel(String... namen) {
		SpielMgr spiel = new SpielMgr();
		for (String name : namen) {
			spiel.addSpieler(name);
		}
		spiel.verteileLaender();
		spiel.verteileMissionen();
		// No player is dran after dealing, so the first one is set by hand.
		spiel.getAllSpieler().firstElement().setDran(true);
		return spiel;
	}

	private Spieler spieler(SpielMgr spiel, int i) {
		return spiel.getAllSpieler().elementAt(i);
	}

	private Land land(SpielMgr spiel, int i) {
		return spiel.getAllLaender().elementAt(i);
	}

	/**
	 * Gibt ein Land einem anderen Besitzer und zaehlt die Laender mit
	 */
	private void gib(Land land, Spieler p) {
		// The old owner is read and decremented before setBesitzer replaces it.
		land.getBesitzer().setAnzLaender(land.getBesitzer().getAnzLaender() - 1);
		land.setBesitzer(p);
		p.setAnzLaender(p.getAnzLaender() + 1);
	}

	/**
	 * Zwei Spieler: der zweite besitzt alles, der erste (dran) nur die genannten Laender
	 */
	private SpielMgr zweiSpieler(int... laenderVomErsten) {
		SpielMgr spiel = spiel("Anna", "Bernd");
		for (Land l : spiel.getAllLaender()) {
			// Countries the second player already owns are skipped, so afterwards he owns 42 minus
			// those listed for the first.
			if (l.getBesitzer() != spieler(spiel, 1))
				gib(l, spieler(spiel, 1));
		}
		for (int i : laenderVomErsten) {
			gib(land(spiel, i), spieler(spiel, 0));
		}
		return spiel;
	}

	@Test
	public void speichernUndLadenStelltDasSpielWiederHer() {
		SpielMgr spiel = spiel("Anna", "Bernd", "Clara");
		// Anna ends her turn, so Bernd must be the active player after loading.
		spiel.beendeZug();
		spiel.setzeEinheiten(land(spiel, 5), 7);
		assertEquals("Speichern erfolgreich.", spiel.speichern());

		SpielMgr geladen = new SpielMgr();
		// A fresh SpielMgr loads the newest save, which is the one just written.
		assertEquals("Laden erfolgreich.", geladen.laden());
		assertEquals("Bernd", geladen.getAktiverSpieler().getName());
		for (int i = 0; i < 42; i++) {
			assertEquals(land(spiel, i).getInfos(), land(geladen, i).getInfos());
		}
		for (int i = 0; i < 3; i++) {
			assertEquals(spieler(spiel, i).getMission().getClass(), spieler(geladen, i).getMission().getClass());
			assertEquals(spieler(spiel, i).getMission().toString(), spieler(geladen, i).getMission().toString());
		}
		// The assertion expects 8, so the 7 units were added to a single one.
		assertEquals(8, land(geladen, 5).getAnzEinheiten());
	}

	@Test
	public void ladenImLaufendenSpielPrueftDieGeladenenMissionen() {
		SpielMgr spiel = spiel("Anna", "Bernd");
		spiel.weltErobern();
		for (Land l : spiel.getAllLaender()) {
			// Anna gets every country except Alaska, which leaves her one country short of owning
			// all.
			gib(l, spieler(spiel, l == land(spiel, ALASKA) ? 1 : 0));
		}
		assertEquals("Speichern erfolgreich.", spiel.speichern());

		SpielMgr laufend = spiel("Clara", "Dora");
		assertEquals("Laden erfolgreich.", laufend.laden());
		assertFalse(laufend.isGewonnen());
		// The load replaces Clara and Dora. Once the active player also holds Alaska, isGewonnen
		// turns true, so it checks the loaded players and missions.
		gib(land(laufend, ALASKA), laufend.getAktiverSpieler());
		assertTrue(laufend.isGewonnen());
	}

	@Test
	public void zugendeUeberspringtSpielerOhneLaender() {
		SpielMgr spiel = spiel("Anna", "Bernd", "Clara");
		// Bernd then has no countries, so beendeZug steps over him from Anna to Clara and later
		// wraps back to Anna.
		for (Land l : spiel.getLaender(spieler(spiel, 1))) {
			gib(l, spieler(spiel, 0));
		}
		spiel.beendeZug();
		assertEquals("Clara", spiel.getAktiverSpieler().getName());
		spiel.beendeZug();
		assertEquals("Anna", spiel.getAktiverSpieler().getName());
	}

	@Test
	public void verstaerkungAusLaendernKontinentenUndKarten() {
		SpielMgr spiel = spiel("Anna");
		spiel.getAktiverSpieler().setKartenBonus(6);
		// 42 / 3 + alle Kontinente (24) + Karten
		assertEquals(44, spiel.getVerstaerkung());
		// The second call gives 6 less, 14 plus 24, so the card bonus counts only in the first
		// call.
		assertEquals(38, spiel.getVerstaerkung());

		// Suedamerika und Australien: 8 / 3 + 2 + 2
		assertEquals(6, zweiSpieler(9, 10, 11, 12, 38, 39, 40, 41).getVerstaerkung());
		// Two countries give 2 / 3 = 0, yet 3 is expected, so the result never falls below three
		// here.
		assertEquals(3, zweiSpieler(ALASKA, ARGENTINIEN).getVerstaerkung());
	}

	@Test
	public void angriffFehler() throws Exception {
		SpielMgr spiel = zweiSpieler(ALASKA, NORDWEST_TERRITORIUM, ARGENTINIEN);
		Land alaska = land(spiel, ALASKA);
		Land kamtschatka = land(spiel, KAMTSCHATKA);
		// Each check fails on its own rule: Kamtschatka is not Anna's, Argentinien does not border
		// Alaska, and Alaska lacks units for one attacker. After 2 more units, four dice are too
		// many.
		assertThrows(LandNichtImBesitzException.class, () -> spiel.starteAngriff(kamtschatka, alaska, 1));
		assertThrows(NichtBenachbartException.class, () -> spiel.starteAngriff(alaska, land(spiel, ARGENTINIEN), 1));
		assertThrows(NichtGenugEinheitenException.class, () -> spiel.starteAngriff(alaska, kamtschatka, 1));
		spiel.setzeEinheiten(alaska, 2);
		assertThrows(NichtGenugWuerfelException.class, () -> spiel.starteAngriff(alaska, kamtschatka, 4));
		// Ein eigenes Land ist kein Ziel
		assertThrows(NichtBenachbartException.class,
				() -> spiel.starteAngriff(alaska, land(spiel, NORDWEST_TERRITORIUM), 1));

		spiel.setzeEinheiten(kamtschatka, 3);
		// From here the errors come from verteidige: more dice than allowed, a defender with more
		// dice than the attacker, and an attack with all 3 of Alaska's units.
		spiel.starteAngriff(alaska, kamtschatka, 2);
		assertThrows(NichtGenugWuerfelException.class, () -> spiel.verteidige(3));
		spiel.starteAngriff(alaska, kamtschatka, 1);
		assertThrows(VerteidigerUebersteigtAngreiferException.class, () -> spiel.verteidige(2));
		spiel.starteAngriff(alaska, kamtschatka, 3);
		assertThrows(NichtGenugEinheitenException.class, () -> spiel.verteidige(1));

		// Der Verteidiger darf nicht mit allen Einheiten wuerfeln, ausser mit der einzigen
		kamtschatka.setAnzEinheiten(2);
		spiel.starteAngriff(alaska, kamtschatka, 2);
		// A rejected defence rolls no dice and changes no units, as the next asserts show.
		NichtGenugEinheitenException e = assertThrows(NichtGenugEinheitenException.class, () -> spiel.verteidige(2));
		assertFalse(e.behandle());
		assertTrue(spiel.getWuerfelAngreifer().isEmpty());
		assertEquals(3, alaska.getAnzEinheiten());
		assertEquals(2, kamtschatka.getAnzEinheiten());
		// Ein weiterer Wurf im selben Kampf beginnt ohne die Wuerfel des vorigen
		assertThrows(NichtGenugEinheitenException.class, () -> spiel.verteidige(2));
		// One defender is allowed with two units, and the attacker's two dice belong to this throw
		// only.
		spiel.verteidige(1);
		assertEquals(2, spiel.getWuerfelAngreifer().size());
	}

	@Test
	public void eroberungBringtLandUndKarte() throws Exception {
		SpielMgr spiel = zweiSpieler(ALASKA, ARGENTINIEN);
		Spieler anna = spieler(spiel, 0);
		Land alaska = land(spiel, ALASKA);
		Land kamtschatka = land(spiel, KAMTSCHATKA);
		// The attack repeats until Kamtschatka falls, and Alaska is topped up to 10 each round.
		// The loop stops after at most 1000 rounds.
		for (int i = 0; i < 1000 && kamtschatka.getBesitzer() != anna; i++) {
			alaska.setAnzEinheiten(10);
			spiel.starteAngriff(alaska, kamtschatka, 3);
			spiel.setPhase(50);
			spiel.verteidige(1);
			spiel.weiter();
		}
		assertSame(anna, kamtschatka.getBesitzer());
		// Anna had 2 countries and Bernd 40, so one conquest makes 3 and 39.
		assertEquals(3, anna.getAnzLaender());
		assertEquals(39, spieler(spiel, 1).getAnzLaender());
		// Rearranged, this says Alaska holds four more units than Kamtschatka.
		assertEquals(7 + kamtschatka.getAnzEinheiten(), alaska.getAnzEinheiten() + 3);
		assertEquals(70, spiel.getPhase());

		spiel.verschiebeEinheiten(alaska, kamtschatka, 2);
		// Alaska drops to 5 after moving 2, so it held 7, and by the relation above Kamtschatka
		// held 3.
		assertEquals(5, alaska.getAnzEinheiten());
		spiel.beendeZug();
		// The conquest gives Anna one card at the end of her turn, and the following full round
		// without a conquest gives none.
		assertEquals(1, anna.getKarten().size());
		spiel.beendeZug();
		spiel.beendeZug();
		assertEquals(1, anna.getKarten().size());
	}

	@Test
	public void verschiebenFehler() throws Exception {
		SpielMgr spiel = zweiSpieler(ALASKA, KAMTSCHATKA, JAKUTIEN, ARGENTINIEN);
		Land alaska = land(spiel, ALASKA);
		Land kamtschatka = land(spiel, KAMTSCHATKA);
		Land fremd = land(spiel, 1);
		spiel.setPhase(2);
		// The move fails in both directions when either country is Bernd's.
		assertThrows(LandNichtImBesitzException.class, () -> spiel.verschiebeEinheiten(fremd, alaska, 0));
		assertThrows(LandNichtImBesitzException.class, () -> spiel.verschiebeEinheiten(alaska, fremd, 0));
		assertThrows(NichtBenachbartException.class,
				() -> spiel.verschiebeEinheiten(alaska, land(spiel, ARGENTINIEN), 0));
		// By the asserts below Alaska holds one unit here, and that unit cannot be moved.
		assertThrows(NichtGenugEinheitenException.class, () -> spiel.verschiebeEinheiten(alaska, kamtschatka, 1));

		spiel.setzeEinheiten(alaska, 3);
		spiel.verschiebeEinheiten(alaska, kamtschatka, 3);
		// Alaska has 1 + 3 - 3 = 1 unit and Kamtschatka has 1 + 3 = 4.
		assertEquals(1, alaska.getAnzEinheiten());
		assertEquals(4, kamtschatka.getAnzEinheiten());
		// Kamtschatka already took part in a move this turn, so moving from it again is rejected.
		assertThrows(LandBeteiligtException.class,
				() -> spiel.verschiebeEinheiten(kamtschatka, land(spiel, JAKUTIEN), 1));
		spiel.beendeZug();
		spiel.beendeZug();
		// After Bernd's turn and back to Anna the same move is allowed, and Jakutien goes from 1
		// unit to 2.
		spiel.verschiebeEinheiten(kamtschatka, land(spiel, JAKUTIEN), 1);
		assertEquals(2, land(spiel, JAKUTIEN).getAnzEinheiten());
	}
}
