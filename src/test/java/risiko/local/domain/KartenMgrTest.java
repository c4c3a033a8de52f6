/*
 * Tests card trading against KartenMgr: which three-card sets pruefKarten reports for a hand, how
 * kartenEinloesen removes cards and raises the bonus, and when addKarte deals a card. Each test
 * builds its own KartenMgr and Spieler, so no state carries over between tests.
 */
package risiko.local.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import risiko.local.valueobjects.Spieler;

/**
 * Kartensaetze und Bonus beim Eintauschen.
 */
public class KartenMgrTest {

	/**
	 * Liefert die gefundenen Kartensaetze, jeden sortiert, z. B. "[0, 0, 3]"
	 */
	private TreeSet<String> saetze(int... hand) {
		KartenMgr karten = new KartenMgr(42);
		Spieler p = new Spieler("Anna");
		for (int k : hand) {
			p.addKarte(k);
		}
		boolean gefunden = karten.pruefKarten(p);
		TreeSet<String> erg = new TreeSet<String>();
		for (int[] satz : karten.getEinloesbareKarten()) {
			// Sorting a clone leaves the arrays as getEinloesbareKarten returned them, and the
			// TreeSet of strings makes the result independent of card order and lists an equal set
			// only once.
			int[] kopie = satz.clone();
			Arrays.sort(kopie);
			erg.add(Arrays.toString(kopie));
		}
		// The boolean from pruefKarten must agree with whether any set was listed, so an empty
		// result also proves it returned false.
		assertEquals(gefunden, !erg.isEmpty());
		return erg;
	}

	@Test
	public void pruefKartenFindetAlleSaetze() {
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 1, 2]")), saetze(2, 0, 1));
		assertEquals(new TreeSet<String>(Arrays.asList("[1, 1, 1]")), saetze(1, 1, 1));
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 0, 3]")), saetze(0, 3, 0));
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 1, 2]", "[0, 1, 3]", "[0, 2, 3]", "[1, 2, 3]")),
				saetze(0, 1, 2, 3));
		// With three 0 cards and a 3, both three equal cards and two equal cards plus the 3 count
		// as sets.
		assertEquals(new TreeSet<String>(Arrays.asList("[0, 0, 0]", "[0, 0, 3]")), saetze(0, 0, 0, 3));
		// Zwei Joker sind kein Satz aus drei Jokern
		assertEquals(new TreeSet<String>(Arrays.asList("[1, 2, 3]")), saetze(3, 1, 2, 3));
		assertTrue(saetze(0, 0, 1, 1).isEmpty());
		assertTrue(saetze(0, 1).isEmpty());
	}

	@Test
	public void eintauschenNimmtDieKartenUndSteigertDenBonus() {
		KartenMgr karten = new KartenMgr(42);
		Spieler p = new Spieler("Anna");
		p.addKarte(0);
		p.addKarte(3);
		p.addKarte(0);
		p.addKarte(2);
		// Hand 0, 3, 0, 2 minus the set 0, 0, 3 leaves only the 2, and this first trade sets the
		// bonus to 4.
		karten.kartenEinloesen(new int[] { 0, 0, 3 }, p);
		assertEquals(Arrays.asList(2), p.getKarten());
		assertEquals(4, p.getKartenBonus());

		// Each later trade raises the bonus along this list; an empty array is enough here, so the
		// step does not depend on which cards are handed in.
		int[] erwartet = { 6, 8, 10, 12, 15, 20, 25 };
		for (int bonus : erwartet) {
			karten.kartenEinloesen(new int[0], p);
			assertEquals(bonus, p.getKartenBonus());
		}
	}

	@Test
	public void karteNurNachEroberung() {
		KartenMgr karten = new KartenMgr(3);
		Spieler p = new Spieler("Anna");
		karten.addKarte(p);
		assertTrue(p.getKarten().isEmpty());
		// Without this flag the addKarte above dealt nothing; the flag stays set across the five
		// calls below.
		karten.setLandErobert(true);
		// Drei Laender geben fuenf Karten; danach wird der Stapel aus den eingetauschten gefuellt.
		for (int i = 0; i < 5; i++) {
			karten.addKarte(p);
		}
		assertEquals(5, p.getKarten().size());
		int[] satz = { p.getKarten().elementAt(0), p.getKarten().elementAt(1), p.getKarten().elementAt(2) };
		karten.kartenEinloesen(satz, p);
		karten.addKarte(p);
		// Five cards minus the three traded plus one new card gives 3.
		assertEquals(3, p.getKarten().size());
	}
}
