package risiko.local.domain.exceptions;

/**
 * Ausnahme wenn der Verteidiger die Angreifereinheiten uebersteigt.
 * 
 */
public class VerteidigerUebersteigtAngreiferException extends Exception {

	private static final long serialVersionUID = 4017625769225178277L;

	/**
	 * Erzeugt eine neue Ausnahme vom Typ <code>VerteidigerUebersteigtAngreiferException</code>.
	 * 
	 * @param angreifer Anzahl Einheiten des Angreifers
	 * @param verteidiger Anzahl Einheiten des Verteidigers
	 */
	public VerteidigerUebersteigtAngreiferException(int angreifer, int verteidiger) 
	{
		// The message names the defender count first, although the constructor takes the attacker
		// count first.
		super("FEHLER: Sie können nicht mit "+ verteidiger + " Einheiten verteidigen, wenn nur mit " + angreifer + " Einheiten angegriffen wird.");
	}

}
