package risiko.local.valueobjects;

import java.util.Vector;

/**
 * Laendermission fuer klassische Laendermissionen zum Erobern einer gewissen Anzahl von Laender.
 *
 */
public class LaenderMission extends Mission 
{
	private static final long serialVersionUID = -6179271418499675504L;
	
	private int anzLaender;
	private int anzEinheiten;
	private Vector<Land> laenderliste;

	/**
	 * Erstellt eine neue Instanz von <code>LaenderMission</code>.
	 * 
	 * @param anzLaender  Anzahl zu erobernder Laender
	 * @param anzEinheiten Mindestanzahl Einheiten pro Land
	 */
	public LaenderMission(int anzLaender, int anzEinheiten) 
	{
		this.anzLaender = anzLaender;
		this.anzEinheiten = anzEinheiten;
	}

	/**
	 * Setzt die Laenderliste dieser Mission.
	 * 
	 * @param laenderliste
	 *            Liste aller relevanten Laender fuer diese Mission
	 */
	public void setLaenderliste(Vector<Land> laenderliste) 
	{
		this.laenderliste = laenderliste;
	}

	/**
	 * Ueberprueft, ob der Spieler mindestens die geforderte Anzahl Länder besitzt.
	 * 
	 * @return Boolean, ob genug Länder vom Spieler besetzt sind
	 */
	private boolean laenderAnzahl() 
	{
		if (spieler.getAnzLaender() >= anzLaender) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Prueft, ob die Länderliste mindestens die geforderte Anzahl Länder enthaelt
	 * und jedes dieser Länder mindestens die geforderte Anzahl Einheiten besitzt.
	 * 
	 * @return Boolean, ob ein Spieler seine Mission erreicht hat
	 */
	private boolean laenderListe() 
	{
		// Example: (18, 2) needs at least 18 listed countries, each holding 2 or more units. Which
		// countries are listed is up to the caller of setLaenderliste.
		if (laenderliste.size() >= anzLaender) 
		{
			for (Land l : laenderliste) 
			{
				if (l.getAnzEinheiten() < anzEinheiten) 
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * @see risiko.local.valueobjects.Mission#pruefErfuellt()
	 */
	@Override
	public void pruefErfuellt() 
	{
		// With anzEinheiten 1 only the player's country count is checked and laenderliste is
		// unused; otherwise setLaenderliste must have been called first.
		if (anzEinheiten == 1) 
		{
			super.setErfuellt(laenderAnzahl());
		} 
		else 
		{
			super.setErfuellt(laenderListe());
		}
	}
}
