package risiko.local.ui.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Zeigt die Würfel eines Kampfes: Plätze 0 bis 2 für den Angreifer, 3 und 4
 * für den Verteidiger.
 */
public class WuerfelPanel extends JPanel {
	private static final long serialVersionUID = 2716593401472850611L;

	private static JLabel[] wuerfel = new JLabel[5];

	/**
	 * Erstellt die fünf Würfel
	 */
	protected WuerfelPanel() {
		super(new GridLayout(2, 4, 5, 5));
		this.setBorder(BorderFactory.createTitledBorder("Würfel"));
		this.add(new JLabel("Angreifer:"));
		for (int i = 0; i < 5; i++) {
			if (i == 3) {
				this.add(new JLabel("Verteidiger:"));
			}
			wuerfel[i] = new JLabel("", SwingConstants.CENTER);
			wuerfel[i].setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
			wuerfel[i].setForeground(i < 3 ? Color.RED : Color.BLUE);
			wuerfel[i].setBorder(BorderFactory.createLineBorder(Color.GRAY));
			this.add(wuerfel[i]);
		}
	}

	/**
	 * Zeigt eine gewürfelte Zahl
	 * @param platz Platz des Würfels
	 * @param zahl gewürfelte Zahl
	 */
	protected static void setZahl(int platz, int zahl) {
		wuerfel[platz].setEnabled(true);
		wuerfel[platz].setText(Integer.toString(zahl));
	}

	/**
	 * Markiert einen Würfel als nicht benutzt
	 * @param platz Platz des Würfels
	 */
	protected static void deaktiviere(int platz) {
		wuerfel[platz].setEnabled(false);
		wuerfel[platz].setText("-");
	}

	/**
	 * Leert alle Würfel
	 */
	protected static void reset() {
		for (JLabel w : wuerfel) {
			w.setEnabled(true);
			w.setText("");
		}
	}
}
