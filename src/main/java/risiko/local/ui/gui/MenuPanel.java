package risiko.local.ui.gui;

import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Das Menü des Spielers, je Spielphase eine Karte im CardLayout. Die Felder
 * werden durch Klicks auf die Karte gefüllt.
 */
public class MenuPanel extends JPanel {
	private static final long serialVersionUID = 5378236150273491614L;

	/**
	 * Startknöpfe der Menüs Angriff, Transfer und Verstaerkung
	 */
	protected static HashMap<String, JButton> starten = new HashMap<String, JButton>();

	/**
	 * Anzahl der Einheiten der Menüs Angriff, Transfer und Verteidigung
	 */
	protected static HashMap<String, JSpinner> anzahl = new HashMap<String, JSpinner>();

	/**
	 * Ursprungsfelder der Menüs Angriff, Transfer, Verteidigung, Angreifer und
	 * Verstaerkung (verbleibende Einheiten)
	 */
	protected static HashMap<String, JTextField> ursprung = new HashMap<String, JTextField>();

	/**
	 * Zielfelder der Menüs Angriff, Transfer, Verteidigung und Verstaerkung
	 */
	protected static HashMap<String, JTextField> ziel = new HashMap<String, JTextField>();

	private Vector<JButton> knoepfe = new Vector<JButton>();

	/**
	 * Erstellt das Menü mit allen Karten
	 */
	protected MenuPanel() {
		super(new CardLayout());
		this.add(new JPanel(), "Leer");

		JPanel haupt = new JPanel(new GridLayout(0, 1));
		haupt.add(this.knopf("Angriff", "Angriffspanel"));
		haupt.add(this.knopf("Einheiten verschieben", "Transferpanel"));
		haupt.add(this.knopf("Zug beenden", "Beenden"));
		haupt.add(this.knopf("Speichern", "Speichern"));
		haupt.add(this.knopf("Laden", "Laden"));
		this.add(haupt, "Haupt");

		this.add(this.auswahlKarte("Angriff", "Angreifen"), "Angriff");
		this.add(this.auswahlKarte("Transfer", "Verschieben"), "Transfer");

		JPanel verteidigung = new JPanel(new GridLayout(0, 2));
		verteidigung.add(new JLabel("Angriff von:"));
		verteidigung.add(this.feld(ursprung, "Verteidigung"));
		verteidigung.add(new JLabel("Angreifer:"));
		verteidigung.add(this.feld(ursprung, "Angreifer"));
		verteidigung.add(new JLabel("Angegriffen:"));
		verteidigung.add(this.feld(ziel, "Verteidigung"));
		verteidigung.add(new JLabel("Verteidiger:"));
		verteidigung.add(this.spinner("Verteidigung"));
		verteidigung.add(new JLabel());
		verteidigung.add(this.knopf("Verteidigen", "Verteidigung"));
		this.add(verteidigung, "Verteidigung");

		JPanel verstaerkung = new JPanel(new GridLayout(0, 2));
		verstaerkung.add(new JLabel("Einheiten übrig:"));
		verstaerkung.add(this.feld(ursprung, "Verstaerkung"));
		verstaerkung.add(new JLabel("Land:"));
		verstaerkung.add(this.feld(ziel, "Verstaerkung"));
		verstaerkung.add(new JLabel());
		verstaerkung.add(this.startKnopf("Einheit setzen", "Verstaerkung"));
		this.add(verstaerkung, "Verstaerkung");
	}

	/**
	 * Meldet den Listener bei allen Knöpfen des Menüs an
	 * @param listener Listener der Knöpfe
	 */
	protected void addActionListener(ActionListener listener) {
		for (JButton knopf : this.knoepfe) {
			knopf.addActionListener(listener);
		}
	}

	/**
	 * Karte mit Ursprung, Ziel, Anzahl, Startknopf und Abbrechen
	 * @param name Name der Felder und Befehl des Startknopfs
	 * @param text Beschriftung des Startknopfs
	 */
	private JPanel auswahlKarte(String name, String text) {
		JPanel karte = new JPanel(new GridLayout(0, 2));
		karte.add(new JLabel("Ursprung:"));
		karte.add(this.feld(ursprung, name));
		karte.add(new JLabel("Ziel:"));
		karte.add(this.feld(ziel, name));
		karte.add(new JLabel("Einheiten:"));
		karte.add(this.spinner(name));
		karte.add(this.startKnopf(text, name));
		karte.add(this.knopf("Abbrechen", "Abbrechen"));
		return karte;
	}

	private JButton knopf(String text, String befehl) {
		JButton knopf = new JButton(text);
		knopf.setActionCommand(befehl);
		this.knoepfe.add(knopf);
		return knopf;
	}

	private JButton startKnopf(String text, String befehl) {
		JButton knopf = this.knopf(text, befehl);
		starten.put(befehl, knopf);
		return knopf;
	}

	private JTextField feld(HashMap<String, JTextField> felder, String name) {
		JTextField feld = new JTextField(12);
		feld.setEditable(false);
		felder.put(name, feld);
		return feld;
	}

	private JSpinner spinner(String name) {
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(1, 1, 1, 1));
		anzahl.put(name, spinner);
		return spinner;
	}
}
