/*
 * Checks that the click image gives each country its own colour region. It counts the pixels of
 * each RGB colour in images/welt.png, then requires every country's colour to cover more than 100
 * pixels. It also requires the countries to yield 42 distinct colours, none of them black.
 */
package risiko.local.ui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import risiko.local.domain.SpielMgr;
import risiko.local.valueobjects.Land;

/**
 * Ein Klick findet sein Land ueber die Farbe im Klickbild. Die Welt dieses Tests
 * ist die erste der JVM, wie im Spiel.
 */
public class WeltbildTest {

	@Test
	public void jedesLandHatEineEigeneFlaecheImKlickbild() throws Exception {
		BufferedImage bild = ImageIO.read(new File("images/welt.png"));
		HashMap<Integer, Integer> flaechen = new HashMap<Integer, Integer>();
		for (int x = 0; x < bild.getWidth(); x++) {
			for (int y = 0; y < bild.getHeight(); y++) {
				// Masking with 0xFFFFFF drops the alpha byte, so pixels that differ only in
				// transparency count as one colour.
				flaechen.merge(bild.getRGB(x, y) & 0xFFFFFF, 1, Integer::sum);
			}
		}
		HashSet<Integer> farben = new HashSet<Integer>();
		for (Land l : new SpielMgr().getAllLaender()) {
			int farbe = l.getFarbe().getRGB() & 0xFFFFFF;
			assertTrue(flaechen.getOrDefault(farbe, 0) > 100, l.getName());
			farben.add(farbe);
		}
		assertEquals(42, farben.size());
		assertTrue(!farben.contains(0));
	}
}
