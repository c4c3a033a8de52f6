package risiko.local.ui.gui;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLayeredPane;

import risiko.local.valueobjects.Land;

/**
 * Die Weltkarte: das Hintergrundbild und darüber ein <code>JLand</code> je Land.
 */
public class WeltPanel extends JLayeredPane {
	private static final long serialVersionUID = -3360212917186417094L;

	private static WeltPanel karte;
	private static Vector<Land> laender = new Vector<Land>();
	private static HashMap<Land, JLand> jLaender = new HashMap<Land, JLand>();

	/**
	 * Erstellt die Karte über dem Hintergrundbild
	 * @param hintergrund Hintergrundbild, das die Klicks erhält
	 */
	protected WeltPanel(Hintergrundbild hintergrund) {
		this.setPreferredSize(new Dimension(1024, 559));
		hintergrund.setBounds(0, 0, 1024, 559);
		this.add(hintergrund, JLayeredPane.DEFAULT_LAYER);
		karte = this;
	}

	/**
	 * Setzt die Länder, die gezeichnet werden sollen
	 * @param neueLaender Länder der Welt
	 */
	protected static void setLaender(Vector<Land> neueLaender) {
		laender = neueLaender;
	}

	/**
	 * Zeichnet ein <code>JLand</code> je Land und ersetzt die bisherigen
	 */
	protected static void zeichneLaender() {
		for (JLand jLand : jLaender.values()) {
			karte.remove(jLand);
		}
		jLaender.clear();
		for (Land land : laender) {
			JLand jLand = new JLand(land);
			jLaender.put(land, jLand);
			karte.add(jLand, JLayeredPane.PALETTE_LAYER);
		}
		karte.repaint();
	}

	/**
	 * Zeigt alle Länder im Bild ihres Besitzers
	 */
	protected static void aktualisiere() {
		for (JLand jLand : jLaender.values()) {
			jLand.aktualisiere();
		}
	}

	/**
	 * Lässt ein Land aufleuchten
	 * @param land Land, das aufleuchtet
	 */
	protected static void highlighte(Land land) {
		JLand jLand = jLaender.get(land);
		if (jLand != null) {
			jLand.highlighte();
		}
	}

	/**
	 * Setzt alle Länder zurück und lässt nur dieses aufleuchten
	 * @param land Land, das aufleuchtet
	 */
	protected static void highlighteVoll(Land land) {
		aktualisiere();
		highlighte(land);
	}
}
