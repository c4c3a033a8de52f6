package risiko.local.valueobjects;

import java.io.Serializable;
import java.util.Vector;

/**
 * Spieler besitzt einen Namen sowie eine Nummer. 
 * Zusaetzlich besitzt ein Spieler weitere Informationen wie seine Karten etc.
 * 
 */
public class Spieler implements Serializable {

	private static final long serialVersionUID = 1822601210976355283L;

	/**
	 * Static, so it is not serialized; it only counts constructions in the running program.
	 */
	private static int anzSpieler;

	private boolean dran;
	private String name;
	private int anzLaender;
	private Vector<Integer> karten;
	private int kartenBonus;
	private Mission mission;
	private int nummer;

	/**
	 * Erzeugt eine neue Instanz von <code>Spieler</code>.
	 * 
	 * @param name
	 *            Name des Spielers
	 */
	public Spieler(String name) {
		setName(name);
		setAnzLaender(0);
		karten = new Vector<Integer>();
		kartenBonus = 0;
		// Numbers follow construction order from 0. Every construction counts, including the
		// placeholder each Mission creates, so the first real player need not get 0. JLand uses
		// this number in image file names.
		nummer = anzSpieler;
		anzSpieler++;
	}

	/**
	 * Setzt den Namen des Spielers.
	 * 
	 * @param name
	 *            Name des Spielers
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Liefert den Namen des Spielers.
	 * 
	 * @return Name des Spielers
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setzt die Anzahl der Laender des Spielers.
	 * 
	 * @param anzLaender
	 *            Anzahl der Laender des Spielers
	 */
	public void setAnzLaender(int anzLaender) {
		this.anzLaender = anzLaender;
	}

	/**
	 * Liefert die Anzahl der Laender des Spielers.
	 * 
	 * @return Anzahl der Laender des Spielers
	 */
	public int getAnzLaender() {
		return anzLaender;
	}

	/**
	 * Fuegt eine neue Karte zum Spieler.
	 * 
	 * @param karte
	 *            Kartennummer
	 */
	public void addKarte(int karte) {
		karten.add(karte);
	}

	/**
	 * Liefert einen <code>Vector</code> mit allen Karten des Spielers.
	 * 
	 * @return Karten<code>Vector</code> des Spielers.
	 */
	public Vector<Integer> getKarten() {
		// Returns the live vector; callers that add or remove cards change this player's hand.
		return karten;
	}

	/**
	 * Setzt den Kartenbonus des Spielers.
	 * 
	 * @param bonus
	 *            Kartenbonus des Spielers
	 */
	public void setKartenBonus(int bonus) {
		kartenBonus = bonus;
	}

	/**
	 * Liefert den Kartenbonus des Spielers.
	 * 
	 * @return Kartenbonus des Spielers.
	 */
	public int getKartenBonus() {
		return kartenBonus;
	}

	/**
	 * Setzt die <code>Mission</code> des Spielers.
	 * 
	 * @param mission
	 *            Mission des Spielers
	 */
	public void setMission(Mission mission) {
		this.mission = mission;
	}

	/**
	 * Liefert die Mission des Spielers.
	 * 
	 * @return Mission des Spielers
	 */
	public Mission getMission() {
		return mission;
	}

	/**
	 * Setzt Boolean, ob der Spieler gerade dran ist.
	 * 
	 * @param dran
	 *            Boolean, ob der Spieler gerade dran ist.
	 */
	public void setDran(boolean dran) {
		this.dran = dran;
	}

	/**
	 * Liefert den Boolean, ob der Spieler gerade an der Reihe ist.
	 * 
	 * @return Boolean, ob der Spieler gerade an der Reihe ist.
	 */
	public boolean isDran() {
		// NichtGenugEinheitenException.behandle reads this to decide whether the dice list is
		// kept.
		return dran;
	}

	/**
	 * Liefert Nummer des Spielers.
	 * 
	 * @return Nummer des Spielers
	 */
	public int getNummer() {
		return nummer;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return (this.getName());
	}

	/**
	 * Vergleicht zwei Spieler miteinander. Wenn die Namen gleich sind, sind die
	 * Spieler gleich!
	 * 
	 * @param vgl
	 *            zu vergleichender Spieler
	 * @return <code>true</code>, wenn Spieler gleich, sonst
	 *         <code>false</code>.
	 */
	public boolean equals(Spieler vgl) {
		// Overloads rather than overrides Object.equals: players with the same name count as equal
		// here, while collections still compare by reference. A null argument throws
		// NullPointerException.
		if (this.getName().equals(vgl.getName())) {
			return true;
		}
		return false;
	}

}
