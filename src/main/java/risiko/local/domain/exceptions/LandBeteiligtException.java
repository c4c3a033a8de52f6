package risiko.local.domain.exceptions;

import risiko.local.valueobjects.Land;

/**
 * Ausnahme wenn ein Land bereits beteiligt
 * 
 */
public class LandBeteiligtException extends Exception 
{
	private static final long serialVersionUID = -282757824564516596L;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>LandBeteiligtException</code>.
	 * 
	 * @param land
	 *            Beteiligtes Land
	 */
	public LandBeteiligtException(Land land) {
		// The land prints through Land.toString, so its name appears with its unit count in
		// parentheses.
		super("FEHLER: Land " + land + " war bereits am Spielzug beteiligt.");
	}
}
