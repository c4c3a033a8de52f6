package risiko.local.valueobjects;

import java.awt.Color;
import java.io.Serializable;

/**
 * Ein Land besitzt einen Namen, welcher ueber den Konstruktor gesetzt wird,
 * sowie einen Besitzer, eine Anzahl Einheiten, eine Farbe und eine fortlaufende Nummer.
 *
 */
public class Land implements Serializable 
{

	private static final long serialVersionUID = -6426124995897444977L;

	/**
	 * Static, so it is shared by all lands and not part of the serialized state.
	 */
	private static int anzLaender;

	private String name;
	private int anzEinheiten;
	private Spieler besitzer;
	private boolean beteiligt;
	private Color farbe;
	private int nummer;

	/**
	 * Erzeugt eine neue Instanz von <code>Land</code>.
	 * 
	 * @param name
	 *            Name des Landes
	 * @param farbe
	 *            Farbe des Landes
	 */
	public Land(String name, Color farbe) {
		setName(name);
		// A new land starts with one unit and no owner; getBesitzer returns null until setBesitzer
		// runs.
		setAnzEinheiten(1);
		setBeteiligt(false);
		setFarbe(farbe);
		// Lands are numbered 0, 1, 2 in construction order. JLand builds image file names from
		// this number, so the construction order has to match the image set.
		nummer = anzLaender;
		anzLaender++;
	}

	/**
	 * Erzeugt eine neue Instanz von <code>Land</code>, deren Farbe aus der
	 * laufenden Nummer berechnet wird.
	 * 
	 * @param name
	 *            Name des Landes
	 */
	public Land(String name) {
		// Je 42 Laender ein Farbkreis: verschieden fuer jedes Land einer Welt und nie schwarz,
		// denn das Klickbild liest Schwarz als "kein Land".
		this(name, Color.getHSBColor((anzLaender % 42) / 42f, 0.6f, 0.9f));
	}

	/**
	 * Setzt den Namen des Landes.
	 * 
	 * @param name
	 *            Name des Landes
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Liefert den Namen des Landes.
	 * 
	 * @return Name des Landes
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setzt den Besitzer des Landes.
	 * 
	 * @param besitzer
	 *            Besitzer des Landes
	 */
	public void setBesitzer(Spieler besitzer) {
		this.besitzer = besitzer;
	}

	/**
	 * Liefert den Besitzer des Landes.
	 * 
	 * @return Besitzer des Landes
	 */
	public Spieler getBesitzer() {
		return besitzer;
	}

	/**
	 * Setzt die Anzahl der Einheiten auf diesem Land.
	 * 
	 * @param anzEinheiten
	 *            Anzahl Einheiten auf diesem Land
	 */
	public void setAnzEinheiten(int anzEinheiten) {
		this.anzEinheiten = anzEinheiten;
	}

	/**
	 * Liefert die Anzahl der Einheiten auf diesem Land.
	 * 
	 * @return Anzahl Einheiten auf diesem Land
	 */
	public int getAnzEinheiten() {
		return anzEinheiten;
	}

	/**
	 * Setzt die Farbe dieses Landes.
	 * 
	 * @param farbe
	 *            Farbe des Landes
	 */
	public void setFarbe(Color farbe) {
		this.farbe = farbe;
	}

	/**
	 * Liefert die Farbe dieses Landes.
	 * 
	 * @return Farbe des Landes
	 */
	public Color getFarbe() {
		return farbe;
	}

	/**
	 * Setzt, ob das Land schon in einem Spielzug beteiligt wurde.
	 * 
	 * @param beteiligt
	 */
	public void setBeteiligt(boolean beteiligt) {
		this.beteiligt = beteiligt;
	}

	/**
	 * Liefert Boolean, ob dieses Land schon als bereits beteiligt erklaert wurde.
	 * 
	 * @return Boolean, ob dieses Land schon in einem Spielzug beteiligt wurde.
	 */
	public boolean isBeteiligt() {
		return beteiligt;
	}

	/**
	 * Liefert Nummer des Landes.
	 * 
	 * @return Nummer des Landes
	 */
	public int getNummer() {
		return nummer;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Exception messages rely on this form: a land with 3 units prints as its name followed by
		// " (3)".
		return (this.getName() + " (" + this.getAnzEinheiten() + ")");
	}

	/**
	 * Liefert Informationen ueber das Land.
	 * 
	 * @return Informationen ueber das Land
	 */
	public String getInfos() {
		return ("Land: " + this.getName() + "\nBesitzer: " + this.getBesitzer()
				+ "\nEinheiten: " + this.getAnzEinheiten());
	}

	/**
	 * Vergleicht zwei Laender miteinander. Wenn die Namen gleich sind, so sind die beiden Laender gleich!
	 * 
	 * @param vgl
	 *            zu vergleichendes Land
	 * @return <code>true</code>, wenn Laender gleich, sonst
	 *         <code>false</code>.
	 */
	public boolean equals(Land vgl) {
		// Name alone decides equality. This overloads Object.equals, so Vector.contains and
		// removeElement still use reference identity. A null argument throws NullPointerException.
		if (vgl.getName().equals(this.getName())) {
			return true;
		}
		return false;
	}

}
