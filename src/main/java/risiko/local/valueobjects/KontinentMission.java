package risiko.local.valueobjects;

import java.util.Vector;

/**
 * Kontinentmissionen erfolgreich, wenn bestimmte Anzahl Kontinente erobert wurde.
 * 
 */
public class KontinentMission extends Mission
{
	private static final long serialVersionUID = 4130576963029507815L;
	
	Vector<Kontinent> befreiendeKontinente;
	Vector<Kontinent> kontinentenliste;
	
	int anzahlKontinente;

	/**
	 * Erzeugt eine neue Instanz von <code>KontinentMission</code>.
	 * 
	 * @param anzahl Anzahl zu erobernder Kontinente
	 */
	public KontinentMission(int anzahl)
	{
		befreiendeKontinente = new Vector<Kontinent>();
		anzahlKontinente = anzahl;
	}

	/**
	 * Fuegt einen zu befreienden Kontinent zum Erobern hinzu.
	 * 
	 * @param k zu befreiender Kontinent.
	 */
	public void addKontinent(Kontinent k) 
	{
		befreiendeKontinente.add(k);
	}
	
	/**
	 * Setzt die Liste aller Kontinente; es wird eine Kopie gespeichert.
	 * 
	 * @param liste Liste aller Kontinente
	 */
	public void setKontinentenliste(Vector<Kontinent> liste) 
	{
		kontinentenliste = new Vector<Kontinent>(liste);
	}
	
	/**
	 * @see risiko.local.valueobjects.Mission#pruefErfuellt()
	 */
	@Override
	public void pruefErfuellt() 
	{
		// Starts true, so with no continents added only the extra-continent rule below can fail
		// the mission.
		boolean erg = true;

		for (Kontinent k : befreiendeKontinente) 
		{
			if (k.isErobert()) 
			{
				// A conquered continent's owner is taken from its first country, and players match
				// by name through Spieler.equals.
				if (!k.getLaenderListe().get(0).getBesitzer().equals(spieler)) 
				{
					erg = false;
				}
			} 
			else 
			{
				erg = false;
			}
		}

		// Example: anzahl 3 with two continents added needs both of them plus one more;
		// setKontinentenliste must have been called in that case.
		if (anzahlKontinente == befreiendeKontinente.size()) 
		{
			super.setErfuellt(erg);
		} 
		else 
		{
			if (erg) 
			{
				super.setErfuellt(extendedPruef());
			} 
			else 
			{
				super.setErfuellt(false);
			}
		}
	}

	/**
	 * Prueft, ob der Spieler neben den vorgegebenen Kontinenten
	 * noch einen weiteren Kontinent komplett erobert hat.
	 */
	private boolean extendedPruef() {
		//Equals nicht unbedingt notwendig wegen Referenz
		for (Kontinent k : befreiendeKontinente) 
		{
			// Removal changes only the stored copy and is permanent; later calls find those
			// continents already gone.
			kontinentenliste.removeElement(k);
		}

		for (Kontinent k : kontinentenliste) 
		{
			if (k.isErobert()) 
			{
				if (k.getLaenderListe().firstElement().getBesitzer()
						.equals(spieler)) 
				{
					return true;
				}
			}
		}
		return false;
	}
}
