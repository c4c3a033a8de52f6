package risiko.local.ui.gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Hintergundbild als spezifizierte JComponente.
 * 
 */
public class Hintergrundbild extends JComponent 
{
	private static final long serialVersionUID = -819891242450001284L;

	private BufferedImage klickbild;
	private BufferedImage hintergrund;
	
	/**
	 * Erstellt eine neue Instanz von <code>Hintergrundbild</code>.
	 * 
	 * @throws IOException IOException, wenn die Bilder wegen einem E/A-Fehler nicht korrekt gelesen wurden.
	 */
	protected Hintergrundbild() throws IOException
	{
		// klickbild is never painted; it only serves pixel lookups through getRGB.
		klickbild = ImageIO.read(new File("images/welt.png"));
		hintergrund = ImageIO.read(new File("images/hintergrund.png"));
	}
	
	/**
	 * @see JComponent#paint(Graphics)
	 * 
	 */
	@Override
	public void paint(Graphics g) 
	{
		g.drawImage(hintergrund,0,0,this);	
	}
	
	/**
	 * Liefert die Farbinformation des Beobachteten Pixels.
	 * 
	 * @param x x-Koord
	 * @param y y-Koord
	 * @return RGB-Informationen
	 */
	protected int getRGB (int x, int y)
	{
		// Coordinates must lie inside klickbild, otherwise BufferedImage throws
		// ArrayIndexOutOfBoundsException.
		return klickbild.getRGB(x, y);
	}
	
}
