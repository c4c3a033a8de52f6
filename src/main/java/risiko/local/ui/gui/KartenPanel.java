package risiko.local.ui.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Zeigt die Karten des Spielers; ein Klick darauf bietet das Eintauschen an.
 */
public class KartenPanel extends JPanel {
	private static final long serialVersionUID = -6183044928816731553L;

	/**
	 * Liste der Karten des aktiven Spielers
	 */
	protected static JTextArea karten;

	/**
	 * Erstellt die Kartenliste
	 */
	protected KartenPanel() {
		super(new BorderLayout());
		this.setBorder(BorderFactory.createTitledBorder("Karten (Klick: eintauschen)"));
		karten = new JTextArea(6, 16);
		karten.setEditable(false);
		this.add(new JScrollPane(karten), BorderLayout.CENTER);
	}
}
