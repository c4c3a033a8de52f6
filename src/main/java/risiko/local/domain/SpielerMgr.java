package risiko.local.domain;

import java.io.Serializable;
import java.util.Vector;

import risiko.local.valueobjects.Spieler;

/**
 * Diese Klasse verwaltet die Spieler und die Reihenfolge ihrer Zuege.
 *
 */
public class SpielerMgr implements Serializable {
	private static final long serialVersionUID = -2946313785137432716L;

	/**
	 * Alle Spieler in der Reihenfolge, in der sie hinzugefuegt wurden
	 */
	private Vector<Spieler> spielerListe = new Vector<Spieler>();

	/**
	 * Fuegt einen neuen Spieler hinzu
	 * @param name Name des Spielers
	 */
	public void addSpieler(String name) {
		spielerListe.add(new Spieler(name));
	}

	/**
	 * Liefert alle Spieler in der Reihenfolge, in der sie hinzugefuegt wurden
	 * @return Vektor mit allen Spielern
	 */
	public Vector<Spieler> getAllSpieler() {
		return spielerListe;
	}

	/**
	 * Liefert den Spieler, der gerade an der Reihe ist
	 * @return aktiver Spieler, null wenn keiner dran ist
	 */
	public Spieler getAktiverSpieler() {
		for (Spieler p : spielerListe) {
			if (p.isDran())
				return p;
		}
		return null;
	}

	/**
	 * Beendet den Zug des aktiven Spielers, der naechste Spieler in der Reihenfolge ist dran.
	 * Spieler ohne Laender werden uebersprungen, da sie nichts mehr tun koennen.
	 */
	public void beendeZug() {
		int i = spielerListe.indexOf(getAktiverSpieler());
		spielerListe.elementAt(i).setDran(false);
		// Hoechstens eine Runde, damit die Suche auch endet, wenn keiner mehr Laender hat.
		for (int n = 0; n < spielerListe.size(); n++) {
			i = (i + 1) % spielerListe.size();
			if (spielerListe.elementAt(i).getAnzLaender() > 0)
				break;
		}
		spielerListe.elementAt(i).setDran(true);
	}
}
