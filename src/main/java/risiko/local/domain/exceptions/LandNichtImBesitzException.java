package risiko.local.domain.exceptions;

import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Spieler;

/**
 * Ausnahme wenn ein Land nicht im Besitz des Spielers ist.
 * 
 */
public class LandNichtImBesitzException extends Exception 
{
	private static final long serialVersionUID = 4925073118305720468L;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>LandNichtImBesitzException</code>.
	 * 
	 * @param land
	 *            Betroffenes Land
	 * @param spieler
	 *            Spieler, der das Land benutzen wollte
	 */
	public LandNichtImBesitzException(Land land, Spieler spieler) {
		super("FEHLER: Land " + land + " ist nicht im Besitz von " + spieler + ".");
	}
}
