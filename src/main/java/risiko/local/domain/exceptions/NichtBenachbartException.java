package risiko.local.domain.exceptions;

import risiko.local.valueobjects.Land;

/**
 * Ausnahme wenn die Länder eines Angriffs nicht benachbart sind.
 * 
 */
public class NichtBenachbartException extends Exception 
{
	private static final long serialVersionUID = -5177772186058552679L;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>NichtBenachbartException</code>.
	 * 
	 * @param land1
	 *            Quelle
	 * @param land2
	 *            Ziel
	 */
	public NichtBenachbartException(Land land1, Land land2) {
		// Both lands print with name and unit count; source comes first, target second.
		super(land1 + " und " + land2 + " sind keine benachbarten Länder");
	}
}
