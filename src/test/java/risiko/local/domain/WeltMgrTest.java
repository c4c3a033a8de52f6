/*
 * Compares the world WeltMgr reads through PersMgr with the one its no-argument constructor
 * builds: country names in order, continents with their country lists, and the neighbour relation
 * for every index pair. It first checks that creating a SpielMgr prints nothing to standard error.
 */
package risiko.local.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import risiko.local.persistence.PersMgr;
import risiko.local.valueobjects.Kontinent;
import risiko.local.valueobjects.Land;

/**
 * Die Welt aus welt.sav muss der eingebauten Welt gleichen.
 */
public class WeltMgrTest {

	@Test
	public void spielStartetOhneFehlerMitDerWeltAusDerDatei() throws Exception {
		// Standard error is redirected into a buffer during construction and restored in the
		// finally block even if the constructor throws.
		PrintStream err = System.err;
		ByteArrayOutputStream fehler = new ByteArrayOutputStream();
		System.setErr(new PrintStream(fehler));
		try {
			new SpielMgr();
		} finally {
			System.setErr(err);
		}
		assertEquals("", fehler.toString());

		WeltMgr datei = new WeltMgr(new PersMgr());
		WeltMgr eingebaut = new WeltMgr();
		Vector<Land> laender = datei.getLaenderliste();
		Vector<Land> erwartet = eingebaut.getLaenderliste();
		assertEquals(42, laender.size());
		for (int i = 0; i < erwartet.size(); i++) {
			assertEquals(erwartet.elementAt(i).getName(), laender.elementAt(i).getName());
		}
		assertEquals(eingebaut.getKontinentenliste().size(), datei.getKontinentenliste().size());
		for (int i = 0; i < eingebaut.getKontinentenliste().size(); i++) {
			Kontinent k = datei.getKontinentenliste().elementAt(i);
			Kontinent e = eingebaut.getKontinentenliste().elementAt(i);
			assertEquals(e.toString(), k.toString());
			assertEquals(e.getLaenderListe().toString(), k.getLaenderListe().toString());
		}
		for (int a = 0; a < erwartet.size(); a++) {
			for (int b = 0; b < erwartet.size(); b++) {
				// Countries are paired by index, so the message a;b, e.g. 3;7, names the failing
				// pair.
				assertEquals(eingebaut.isNachbar(erwartet.elementAt(a), erwartet.elementAt(b)),
						datei.isNachbar(laender.elementAt(a), laender.elementAt(b)), a + ";" + b);
			}
		}
	}
}
