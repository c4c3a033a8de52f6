package risiko.local.domain.exceptions;

import risiko.local.valueobjects.Land;

/**
 * Ausnahme wenn ein Land keine Nachbarn besitzt.
 *
 */
public class KeineNachbarnException extends Exception
{
	private static final long serialVersionUID = 1337133750717253091L;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>KeineNachbarnException</code>.
	 * 
	 * @param land Betrachtetes Land
	 * @param freund Boolean ob fremde oder eigene Nachbarn
	 */
	public KeineNachbarnException(Land land, boolean freund) 
	{
		// A true freund flag yields "fremden" in the message, false yields "eigenen".
		super("Für "+ land + " gibt es keine "+ ( freund ? "fremden" : "eigenen" ) + " Nachbarn!");
	}
}
