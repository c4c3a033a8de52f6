package risiko.local.ui.gui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import risiko.local.valueobjects.Land;

/**
 * Land als spezifizierte Component.
 * 
 */
public class JLand extends JLabel {

	private static final long serialVersionUID = 7012667332607859005L;
	private Land land;
	private ImageIcon bild;
	
	/**
	 * Erstellt eine neue Instanz von <code>JLand</code>.
	 * 
	 * @param neuesLand Land, welches zu dementsprechender Component wird.
	 */
	protected JLand(Land neuesLand)
	{
		this.land = neuesLand;
		// Every label covers the same 1024 by 559 area, so all country labels overlay one another.
		setBounds(0, 0, 1024, 559);	
		aktualisiere();
	}
	
	/**
	 * Koloriert jeweils die Labels entsprechend der Spielernummer des Besitzers.
	 */
	protected void aktualisiere()
	{
		// The land needs an owner before construction. Example: land 3 owned by player 1 loads
		// LAND_3_1_0.png, highlighted LAND_3_1_1.png.
		int farbe = land.getBesitzer().getNummer();
		this.bild = new ImageIcon("images/LAND_" + land.getNummer() + "_" + farbe + "_0.png");
		this.setIcon(bild);
	}
	
	/**
	 * Laesst das JLand aufleuchten.
	 */
	protected void highlighte()
	{
		int farbe = land.getBesitzer().getNummer();
		this.bild = new ImageIcon("images/LAND_" + land.getNummer() + "_" + farbe + "_1.png");
		this.setIcon(bild);
	}	
}
