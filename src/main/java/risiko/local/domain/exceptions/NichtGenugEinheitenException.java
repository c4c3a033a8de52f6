package risiko.local.domain.exceptions;

import java.util.Vector;

import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Spieler;

/**
 * Ausnahme wenn ein Spieler nicht genügend Einheiten besitzt.
 * 
 */
public class NichtGenugEinheitenException extends Exception {
	private static final long serialVersionUID = 9137824122090775481L;
	private Spieler besitzer;
	private boolean kampf;
	private Vector<Integer> wuerfel;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>NichtGenugEinheitenException</code>.
	 * 
	 * @param land Benutztes Land, welches betroffen ist
	 * @param k Boolean ob Kampf, i.e. true
	 * @param wuerfelListe Liste der geworfenen bzw. nicht geworfenen Würfel
	 */
	public NichtGenugEinheitenException(Land land, boolean k, Vector<Integer> wuerfelListe) {
		super(land.getBesitzer() + " hat nicht genügend Einheiten in " + land.getName());
		this.besitzer = land.getBesitzer();
		this.kampf = k;
		// Stores the caller's vector itself, so behandle empties that same list.
		this.wuerfel = wuerfelListe;
	}

	/**
	 * Erstellt eine neue Ausnahme vom Typ <code>NichtGenugEinheitenException</code>.
	 * 
	 * @param land Land, welches zu wenige Einheiten besitzt
	 */
	public NichtGenugEinheitenException(Land land) {
		// This form leaves kampf false and the dice list null; behandle then returns false without
		// touching any list.
		super(land.getBesitzer() + " hat nicht genügend Einheiten in "
				+ land.getName());
	}

	/**
	 * Leitet die Behandlung an den spezifischen Spieler weiter.
	 * Liefert den Boolean, ob ein Spieler korrekt war.
	 * 
	 * @return Boolean, ob der Spieler korrekt war
	 */
	public boolean behandle() {
		// In a fight the result is whether the land's owner is on turn; if not, the caller's dice
		// list is emptied.
		if (kampf) {
			boolean erg = besitzer.isDran();
			if (!erg) {
				wuerfel.removeAllElements();
			}
			return erg;
		}
		return false;
	}
}
