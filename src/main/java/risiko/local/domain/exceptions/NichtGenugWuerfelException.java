package risiko.local.domain.exceptions;

import java.util.Vector;

/**
 * Ausnahme wenn ein Spieler mehr Einheiten einsetzen möchte, als Verteidigungswuerfel zur Verfuegung stehen.
 * 
 */
public class NichtGenugWuerfelException extends Exception {

	private static final long serialVersionUID = -417686531441539465L;
	private int wuerfelanz;
	private Vector<Integer> wuerfel;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>NichtGenugWuerfelException</code>.
	 * 
	 * @param einheiten   Anzahl eingesetzte Einheiten
	 * @param wuerfelAnz  Anzahl Wuerfel diesen Zug
	 * @param wuerfelListe Liste der zu wuerfelnden Wuerfel
	 */
	public NichtGenugWuerfelException(int einheiten, int wuerfelAnz,
			Vector<Integer> wuerfelListe) {
		super("FEHLER: Sie wollen " + einheiten
				+ " Einheiten einsetzen, haben aber nur " + wuerfelAnz
				+ " Würfel zur Verfügung");
		this.wuerfelanz = wuerfelAnz;
		this.wuerfel = wuerfelListe;
	}

	/**
	 * Behandelt die <code>NichtGenugWuerfelException</code>.
	 * Liefert den Boolean, ob weitere Behandlungen notwendig sind.
	 * 
	 * @return Boolean ob weitere Behandlungen notwendig sind
	 */
	public boolean behandle() {
		// More handling is requested only with exactly three dice. Any other count empties the
		// caller's dice list, which was stored by reference.
		if (wuerfelanz == 3) {
			return true;
		}
		wuerfel.removeAllElements();
		return false;
	}
}
