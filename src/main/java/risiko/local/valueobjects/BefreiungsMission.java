package risiko.local.valueobjects;

/**
 * Befreiungsmission, erfolgreich, wenn ein bestimmter Feind keine Laender mehr besitzt.
 *
 */
public class BefreiungsMission extends Mission 
{
	private static final long serialVersionUID = 2409136452180317956L;
	
	private Spieler feind;

	/**
	 * Erzeugt eine neue Instanz von <code>BefreiungsMission</code>.
	 * 
	 * @param feind Spieler, dessen Laender befreit werden sollen
	 */
	public BefreiungsMission(Spieler feind) 
	{
		this.feind = feind;
	}

	/**
	 * Liefert den Feind dieser Mission.
	 * 
	 * @return Spieler, dessen Laender befreit werden sollen
	 */
	public Spieler getFeind() 
	{
		return feind;
	}

	/**
	 * @see risiko.local.valueobjects.Mission#pruefErfuellt()
	 */
	@Override
	public void pruefErfuellt() 
	{
		super.setErfuellt(feind.getAnzLaender() == 0);
	}
}
