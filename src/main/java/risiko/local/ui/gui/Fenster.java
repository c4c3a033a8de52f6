package risiko.local.ui.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Das Spielfenster: Karte, Menü, Würfel, Karten und Textbereiche. Startet das
 * Spiel über den <code>EventMgr</code>.
 */
public class Fenster {
	/**
	 * Das Hauptfenster, Elternteil aller Dialoge
	 */
	static JFrame frame;

	/**
	 * Die Komponenten, die der <code>EventMgr</code> über ihren Namen liest
	 */
	protected HashMap<String, JComponent> wichtigeKomponenten = new HashMap<String, JComponent>();

	/**
	 * Baut das Fenster auf, zeigt es und startet das Spiel
	 * @throws IOException wenn die Bilder der Karte nicht gelesen werden können
	 */
	protected Fenster() throws IOException {
		frame = new JFrame("Risiko");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		Hintergrundbild hintergrund = new Hintergrundbild();
		MenuPanel menu = new MenuPanel();
		menu.setBorder(BorderFactory.createTitledBorder("Menü"));
		KartenPanel karten = new KartenPanel();
		this.wichtigeKomponenten.put("MenuPanel", menu);
		this.wichtigeKomponenten.put("Karten", KartenPanel.karten);

		JPanel unten = new JPanel(new GridLayout(1, 4));
		unten.add(menu);
		unten.add(new WuerfelPanel());
		unten.add(this.textbereich("Mission", 6, 24));
		unten.add(karten);

		JPanel rechts = new JPanel();
		rechts.setLayout(new BoxLayout(rechts, BoxLayout.Y_AXIS));
		rechts.add(this.textbereich("Historie", 16, 30));
		rechts.add(this.textbereich("Information", 7, 30));
		rechts.add(this.textbereich("Fehler", 5, 30));

		frame.add(new WeltPanel(hintergrund), BorderLayout.CENTER);
		frame.add(unten, BorderLayout.SOUTH);
		frame.add(rechts, BorderLayout.EAST);
		frame.pack();
		frame.setVisible(true);

		EventMgr eventMgr = new EventMgr(this);
		menu.addActionListener(eventMgr);
		hintergrund.addMouseListener(eventMgr);
		KartenPanel.karten.addMouseListener(eventMgr);
	}

	/**
	 * Erstellt einen Textbereich in einem Rollbereich und merkt ihn sich unter
	 * seinem Namen
	 */
	private JScrollPane textbereich(String name, int zeilen, int spalten) {
		JTextArea text = new JTextArea(zeilen, spalten);
		text.setEditable(false);
		// Gleich breite Zeichen, da der EventMgr den Text nach Spalten umbricht
		text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
		this.wichtigeKomponenten.put(name, text);
		JScrollPane rahmen = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		rahmen.setBorder(BorderFactory.createTitledBorder(name));
		return rahmen;
	}

	/**
	 * Startet das Spielfenster
	 * @param args wird nicht benutzt
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					new Fenster();
				} catch (IOException e) {
					System.err.println(e);
					System.exit(1);
				}
			}
		});
	}
}
