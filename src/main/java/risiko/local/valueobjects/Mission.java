package risiko.local.valueobjects;

import java.io.Serializable;

/**
 * Superklasse fuer Missionen. Ziel ist, dass ein Spieler bestimmte Objektive erreicht.
 * Immer dann, wenn das Ziel der Klasse, bspw. <code>LaenderMission</code> erreicht wurde,
 * ist die Mission erfuellt.
 *
 */
public abstract class Mission implements Serializable {

	private static final long serialVersionUID = -5767809863926615731L;

	protected Spieler spieler;
	private boolean erfuellt;
	private String message;
	
  /**
   * Erzeugt eine neue Instanz einer <code>Mission</code>.
   */
  public Mission() {
    // Placeholder until setSpieler is called; constructing it also advances Spieler's numbering
    // counter.
    spieler = new Spieler("");
  }

	/**
	 * Ueberprueft, ob die Mission dieses Spielers nun erreicht ist.
	 */
	public abstract void pruefErfuellt();

	/**
	 * Setzt den Spieler, dieser Mission. Jede Mission geht nur auf einen Spieler.
	 * 
	 * @param neuerSpieler
	 *            Spieler dieser Mission
	 */
	public void setSpieler(Spieler neuerSpieler) {
		spieler = neuerSpieler;
	}

	/**
	 * Setzt, ob die Mission erfuellt ist.
	 * 
	 * @param erfuellt
	 */
	protected void setErfuellt(boolean erfuellt) {
		// Only subclasses set the result, from within pruefErfuellt.
		this.erfuellt = erfuellt;
	}

	/**
	 * Liefert Boolean, ob die Mission erfuellt ist.
	 * 
	 * @return Boolean, ob die Mission erfuellt ist.
	 */
	public boolean isErfuellt() {
		return erfuellt;
	}

	/**
	 * Setzt die Nachricht zum Erreichen der Mission.
	 * 
	 * @param nachricht Nachricht, wenn die Mission erfuellt ist.
	 */
	public void setMessage(String nachricht) {
		message = nachricht;
	}

	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() 
	{
		// Null until setMessage has been called.
		return message;
	}
}
