package risiko.local.ui.gui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.MouseInputAdapter;

import risiko.local.domain.SpielMgr;
import risiko.local.domain.exceptions.KeineNachbarnException;
import risiko.local.domain.exceptions.LandBeteiligtException;
import risiko.local.domain.exceptions.LandNichtImBesitzException;
import risiko.local.domain.exceptions.NichtBenachbartException;
import risiko.local.domain.exceptions.NichtGenugEinheitenException;
import risiko.local.domain.exceptions.NichtGenugWuerfelException;
import risiko.local.domain.exceptions.VerteidigerUebersteigtAngreiferException;
import risiko.local.valueobjects.Land;

/**
 * Handles map clicks and menu buttons. The selected lands and klickStatus carry a selection across
 * clicks, and the phase in spielMgr decides which menu is shown.
 */
public class EventMgr extends MouseInputAdapter implements ActionListener {
	/**
	 * Der EventManager hält und verwaltet das Fenster und den SpielManager
	 */
	private Fenster fenster;
	private SpielMgr spielMgr;

	/**
	 * 0 means map clicks only show land info, 1 means the next click sets the origin, and 2 means
	 * it sets the target.
	 */
	private int klickStatus;

	private Land ursprung;
	private Land ziel;

	/**
	 * Konstruktor, es wird nach neuem Spiel bzw. nach Spielstand laden gefragt
	 * @param frame das Fenster, das verwaltet werden soll
	 */
	protected EventMgr(Fenster frame) {
		this.fenster = frame;
		this.spielMgr = new SpielMgr();
		this.klickStatus = 0;

		Object[] options = { "Neues Spiel", "Spiel laden" };
		int startAuswahl = JOptionPane.showOptionDialog(Fenster.frame,
				"Neues Spiel starten?", "Spielstart",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (startAuswahl == 0) {
			neuesSpiel();
			spielerMenu();
		}

		if (startAuswahl == 1) {
			this.addLogEintrag(this.spielMgr.laden());
		}

		// Runs after both a new and a loaded game, so the map always shows the lands of the
		// current state.
		Vector<Land> laender = new Vector<Land>(this.spielMgr.getAllLaender());
		WeltPanel.setLaender(laender);
		WeltPanel.zeichneLaender();

		// After loading, the turn is restarted in the reinforcement phase. The phase is then
		// forced to 0, so the main menu is shown.
		if (startAuswahl == 1) {
			this.beendeZug(true);
			this.spielMgr.setPhase(0);
			this.spielerMenu();
		}
	}

	/**
	 * Neuer Spielstart, die nötigen Einstellungen des Benutzers für die Anzahl
	 * der Spieler werden eingelesen und alles zu einem neuen Spielstart
	 * vorgenommen.
	 */
	private void neuesSpiel() {
		String input = "";
		while (input.equals("")) {

			Object[] possibilities = { "3", "4", "5", "6" };
			input = (String) JOptionPane.showInputDialog(Fenster.frame,
					"Anzahl der Spieler:", "Anzahl der Spieler:",
					JOptionPane.QUESTION_MESSAGE, null, possibilities, "3");
			// Cancel returns null, and mapping it to "" repeats the dialog. A count is therefore
			// always chosen, and parseInt only sees 3 to 6.
			input = (input == null ? "" : input);
		}

		int anzSpieler = Integer.parseInt(input);
		String name;
		for (int i = 1; i <= anzSpieler; i++) {
			name = "";
			while (name.equals("")) {
				name = (String) JOptionPane.showInputDialog(Fenster.frame,
						"Name:", "Spieler " + i + ":",
						JOptionPane.QUESTION_MESSAGE, null, null, "");
				// Cancel and empty input both repeat the dialog, so every player gets a non-empty
				// name.
				name = (name == null ? "" : name);
			}
			this.spielMgr.addSpieler(name);
		}
		this.spielMgr.verteileLaender();
		this.spielMgr.verteileMissionen();

		Object[] options = { "Missionen ausführen", "Welt erobern" };
		int auswahl = JOptionPane.showOptionDialog(Fenster.frame,
				"Spielmodus wählen:", "Spielmodus",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
		if (auswahl == 1)
			this.spielMgr.weltErobern();

		Vector<Integer> zahlen = this.spielMgr.reihenfolge();
		String startreihenfolge = "Für die Startreihenfolge wurden folgende Zahlen gewürfelt:\n";
		for (int i = 0; i < zahlen.size(); i++) {
			// Dice values and players are paired by index, and spielMgr.beendeZug runs once for
			// each entry.
			startreihenfolge += "   " + this.spielMgr.getAllSpieler().elementAt(i)
					+ ": " + zahlen.elementAt(i) + "\n";
			this.spielMgr.beendeZug();
		}
		this.addLogEintrag(startreihenfolge);
		// start=true jumps straight to reinforcement instead of advancing the phase.
		this.beendeZug(true);
	}

	/**
	 * spielerMenu() stellt das richtige Menü anhand der momentanen Spielphase
	 * dar
	 */
	private void spielerMenu() {
		// Phase codes: 0 main menu, 1 attack, 2 transfer, 3 end turn, 5 mandatory card exchange, 6
		// save, 7 load, 50 defend, 60 reinforce, 70 advance after conquest, 100 won. Any other
		// value shows the empty menu.
		switch (this.spielMgr.getPhase()) {
		case 0:
			this.hauptmenu();
			break;
		case 1:
			this.neuerAngriff();
			break;
		case 2:
			this.verschieben();
			break;
		case 3:
			this.beendeZug(false);
			break;
		case 5:
			this.kartenEinloesen(true);
			break;
		case 6:
			this.addLogEintrag(this.spielMgr.speichern());
			this.beendeZug(false);
			break;
		case 7:
			this.laden();
			break;
		case 50:
			this.verteidige();
			break;
		case 60:
			this.verstaerkung();
			break;
		case 70:
			this.nachruecken();
			break;
		case 100:
			this.warten();
			JOptionPane.showMessageDialog(Fenster.frame, "Du hast gewonnen!",
					"Gewonnen", JOptionPane.INFORMATION_MESSAGE);
			WeltPanel.aktualisiere();
			break;
		default:
			this.warten();
			break;
		}
	}

	/**
	 * stellt ein leeres Menü dar
	 */
	private void warten() {
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Leer");
	}

	/**
	 * stellt das Hauptmenü dar, in dem der Spieler wählen kann, was er als
	 * Nächstes machen möchte
	 */
	private void hauptmenu() {
		this.reset();
		WeltPanel.aktualisiere();
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Haupt");
	}

	/**
	 * stellt das Menü für einen Angriff dar und wartet auf die Auswahl des
	 * Angriffslandes
	 */
	private void neuerAngriff() {
		WuerfelPanel.reset();
		this.reset();
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Angriff");
		MenuPanel.starten.get("Angriff").setEnabled(false);
		this.addLogEintrag("Wähle dein Angriffsland:");
		this.klickStatus = 1;
	}

	/**
	 * startet den Angriff von Ursprung nach Ziel mit der Anzahl in der
	 * JSpinnerbox
	 */
	private void starteAngriff() {
		JSpinner anzahl = MenuPanel.anzahl.get("Angriff");
		int anz = ((Integer) anzahl.getValue()).intValue();

		try {
			// Called only for the KeineNachbarnException it may throw; the returned neighbours are
			// not used.
			this.spielMgr.getFremdeNachbarn(this.ursprung);

			this.spielMgr.starteAngriff(this.ursprung, this.ziel, anz);
			this.addLogEintrag("Angriff von " + this.ursprung + " nach "
					+ this.ziel + " mit " + anz + " Angreifern.");

			this.spielMgr.weiter();
		} catch (LandNichtImBesitzException e) {
			this.setFehlerEintrag(e);
			this.spielMgr.setPhase(0);
			return;
		} catch (KeineNachbarnException e) {
			this.setFehlerEintrag(e);
			this.spielMgr.setPhase(0);
			return;
		} catch (NichtBenachbartException e) {
			this.setFehlerEintrag(e);
			this.spielMgr.setPhase(0);
			return;
		} catch (NichtGenugEinheitenException e) {
			this.setFehlerEintrag(e);
			this.spielMgr.setPhase(0);
			return;
		} catch (NichtGenugWuerfelException e) {
			// Too few dice keeps the attack phase, so the finally block shows the attack menu
			// again. The other errors fall back to the main menu.
			this.setFehlerEintrag(e);
			return;
		} finally {
			// The finally block runs even after the returns in the catch blocks, so a menu is
			// always redrawn.
			this.spielerMenu();
		}
	}

	/**
	 * stellt das Menüpanel fuer Transfer von Einheiten dar
	 */
	private void verschieben() {
		this.reset();
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Transfer");
		MenuPanel.starten.get("Transfer").setEnabled(false);

		this.addLogEintrag("Wähle dein Ursprungsland:");
		this.klickStatus = 1;
	}

	/**
	 * startet einen Transfer von einem Land auf ein anderes
	 */
	private void starteTransfer() {
		JSpinner anzahl = MenuPanel.anzahl.get("Transfer");
		int anz = ((Integer) anzahl.getValue()).intValue();

		try {
			// Called only for the KeineNachbarnException it may throw; the returned neighbours are
			// not used.
			this.spielMgr.getEigeneNachbarn(this.ursprung);

			this.spielMgr.verschiebeEinheiten(this.ursprung, this.ziel, anz);
			this.addLogEintrag("Verschieben von " + anz + " Einheiten aus "
					+ this.ursprung + " nach " + this.ziel);
		} catch (LandNichtImBesitzException e) {
			this.setFehlerEintrag(e);
		} catch (KeineNachbarnException e) {
			this.setFehlerEintrag(e);
		} catch (NichtGenugEinheitenException e) {
			this.setFehlerEintrag(e);
		} catch (LandBeteiligtException e) {
			this.setFehlerEintrag(e);
		} catch (NichtBenachbartException e) {
			this.setFehlerEintrag(e);
		}

		int nochmal = -1;
		if (this.spielMgr.getPhase() == 2) {
			nochmal = JOptionPane.showOptionDialog(Fenster.frame,
					"Nochmal verschieben?", "Verschieben:",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					null, null, null);
		} else {
			// Outside the transfer phase this runs as the advance after a conquest, so the game
			// moves on without asking.
			nochmal = JOptionPane.NO_OPTION;
		}
		// bei "Nein" geht es in die naechste Phase, sonst wird erneut verschoben
		if (nochmal == JOptionPane.NO_OPTION) {
			WeltPanel.aktualisiere();
			this.spielMgr.weiter();
		}
		this.spielerMenu();
	}

	/**
	 * beendet den Zug des Spielers, welchem auch immer der aktuelle Zug gerade
	 * ist
	 * @param start zu Beginn des Spiels wird direkt in die Verstaerkungsphase
	 *            gewechselt statt weiterzuschalten
	 */
	private void beendeZug(boolean start) {
		if (start) {
			this.spielMgr.setPhase(60);
		} else {
			this.spielMgr.weiter();
		}

		WuerfelPanel.reset();
		this.reset();

		String farbe = "";
		// Player numbers 0 to 5 map to colours; any other number gets no colour text.
		switch (this.spielMgr.getAktiverSpieler().getNummer()) {
		case 0:
			farbe = " (blau) ";
			break;
		case 1:
			farbe = " (gelb) ";
			break;
		case 2:
			farbe = " (grün) ";
			break;
		case 3:
			farbe = " (lila) ";
			break;
		case 4:
			farbe = " (orange) ";
			break;
		case 5:
			farbe = " (rot) ";
			break;
		}
		this.addLogEintrag(this.spielMgr.getAktiverSpieler() + farbe
				+ " ist dran.");
		JTextArea mission = (JTextArea) this.fenster.wichtigeKomponenten
				.get("Mission");
		mission.setText("");
		this.logischeTextEingabe(this.spielMgr.getAktiverSpieler().getMission()
				.toString(), mission);
		JTextArea karten = (JTextArea) this.fenster.wichtigeKomponenten
				.get("Karten");
		String text = "";
		karten.setText("");
		for (int c : this.spielMgr.getAktiverSpieler().getKarten()) {
			// Card codes 0 to 3 are listed; any other code adds nothing.
			switch (c) {
			case 0:
				text += "   Reiter\n";
				break;
			case 1:
				text += "   Kanonen\n";
				break;
			case 2:
				text += "   Soldaten\n";
				break;
			case 3:
				text += "   Joker\n";
				break;
			}
		}
		this.logischeTextEingabe(text, karten);
		this.spielerMenu();
	}

	/**
	 * tauscht Karten ein
	 * @param pflicht wenn pflicht == true, muss immer eingetauscht werden
	 */
	private void kartenEinloesen(boolean pflicht) {
		if (this.spielMgr.pruefKarten()) {
			Vector<Object> options = new Vector<Object>();
			Vector<int[]> karten = this.spielMgr.getEinloesbareKarten();
			if (!pflicht) {
				options.add("0) keine Karten eintauschen!");
			}
			for (int i = 0; i < karten.size(); i++) {
				String text = (i + 1) + ") ";
				for (int j = 0; j < 3; j++) {
					switch (karten.elementAt(i)[j]) {
					case 0:
						text += "Reiter, ";
						break;
					case 1:
						text += "Kanonen, ";
						break;
					case 2:
						text += "Soldaten, ";
						break;
					case 3:
						text += "Joker, ";
						break;
					}
				}
				options.add(text);
			}
			String input = "";
			// The dialog repeats on cancel, so a choice is always made, even when the exchange is
			// optional.
			while (input.equals("")) {
				input = (String) JOptionPane.showInputDialog(Fenster.frame,
						"Folgende Karten eintauschen:", "Karten eintauschen:",
						JOptionPane.QUESTION_MESSAGE, null,
						options.toArray(), options.toArray()[0]);
				input = (input == null ? "" : input);
			}
			// The option strings are unique because of their number prefix, so indexOf finds the
			// chosen set. Without the mandatory flag, a "0)" entry comes first and shifts every
			// set by one. Picking "2) ..." gives index 2, which becomes set 1, and index 0
			// exchanges nothing.
			int kartenSatzNr = options.indexOf(input);
			if (!pflicht && kartenSatzNr > 0) {
				kartenSatzNr--;
				this.spielMgr.kartenEinloesen(karten.elementAt(kartenSatzNr));
			}
			if (pflicht) {
				this.spielMgr.kartenEinloesen(karten.elementAt(kartenSatzNr));
				this.spielMgr.setPhase(60);
				this.spielerMenu();
			}
		} else {
			JOptionPane.showMessageDialog(Fenster.frame,
					"Du kannst keine Karten eintauschen!", "Karten eintauschen",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * laedt ein Spiel, unabhaengig von der aktuellen Phase oder Zug
	 */
	private void laden() {
		this.addLogEintrag(this.spielMgr.laden());
		Vector<Land> laender = new Vector<Land>(this.spielMgr.getAllLaender());
		WeltPanel.setLaender(laender);
		WeltPanel.zeichneLaender();
		this.beendeZug(false);
	}

	/**
	 * verteidigt Land, wird ueber das Spielermenue in der
	 * Verteidigungsphase aufgerufen
	 */
	private void verteidige() {
		Land angriffsland = this.spielMgr.getAngreifer();
		Land verteidigungsland = this.spielMgr.getVerteidiger();
		int angreifer = this.spielMgr.getEinheitenAngriff();

		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Verteidigung");
		MenuPanel.ursprung.get("Verteidigung").setText(angriffsland.toString());
		MenuPanel.ursprung.get("Angreifer").setText(Integer.toString(angreifer));
		MenuPanel.ziel.get("Verteidigung").setText(verteidigungsland.toString());

		// The defender may roll two dice only with more than two units: 3 units give 2, while 1 or
		// 2 units give 1.
		int max = (verteidigungsland.getAnzEinheiten() > 2 ? 2 : 1);
		MenuPanel.anzahl.get("Verteidigung").setModel(
				new SpinnerNumberModel(1, 1, max, 1));
		this.addLogEintrag(verteidigungsland.getBesitzer() + " muss verteidigen");
	}

	/**
	 * startet die Verteidigung aus dem MenuPanel heraus
	 */
	private void starteVerteidigung() {
		int verteidiger = ((Integer) MenuPanel.anzahl.get("Verteidigung")
				.getValue()).intValue();

		try {
			this.spielMgr.verteidige(verteidiger);

			// Die slots 0 to 2 belong to the attacker and slots 3 to 4 to the defender. Slots that
			// are not used are deactivated.
			Vector<Integer> angreiferWuerfel = this.spielMgr.getWuerfelAngreifer();
			for (int i = 0; i < angreiferWuerfel.size(); i++) {
				WuerfelPanel.setZahl(i, angreiferWuerfel.elementAt(i).intValue());
			}
			if (angreiferWuerfel.size() < 3) {
				for (int i = angreiferWuerfel.size(); i < 3; i++) {
					WuerfelPanel.deaktiviere(i);
				}
			}
			Vector<Integer> verteidigerWuerfel = this.spielMgr.getWuerfelVerteidiger();
			for (int i = 0; i < verteidigerWuerfel.size(); i++) {
				WuerfelPanel.setZahl(i + 3, verteidigerWuerfel.elementAt(i).intValue());
			}
			if (verteidigerWuerfel.size() < 2) {
				// The defender always rolls at least one die, so only slot 4 can be unused.
				WuerfelPanel.deaktiviere(4);
			}

			this.spielMgr.weiter();
		}

		catch (NichtGenugWuerfelException e) {
			this.setFehlerEintrag(e);
			return;
		} catch (VerteidigerUebersteigtAngreiferException e) {
			this.setFehlerEintrag(e);
			return;
		} catch (NichtGenugEinheitenException e) {
			this.setFehlerEintrag(e);
			return;
		} finally {
			// The finally block runs even after the returns, so the menu for the current phase is
			// always shown again.
			this.spielerMenu();
		}
	}

	/**
	 * stellt das Menue zum Verstaerken der Laender dar
	 */
	private void verstaerkung() {
		int anzEinheiten = this.spielMgr.getVerstaerkung();

		this.reset();
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Verstaerkung");
		MenuPanel.ursprung.get("Verstaerkung").setText(
				Integer.toString(anzEinheiten));
		MenuPanel.starten.get("Verstaerkung").setEnabled(false);
		this.klickStatus = 2;
	}

	/**
	 * startet die Verstaerkung aus dem MenuPanel heraus
	 */
	private void starteVerstaerkung() {
		// The remaining reinforcement count lives only in this text field and is parsed back on
		// every click. Each click places one unit on the selected target.
		int rest = Integer.parseInt(MenuPanel.ursprung.get("Verstaerkung")
				.getText());
		this.spielMgr.setzeEinheiten(this.ziel, 1);

		rest--;
		MenuPanel.ursprung.get("Verstaerkung").setText(
				Integer.toString(rest));
		// The phase advances only when the count reaches exactly 0.
		if (rest == 0) {
			this.spielMgr.weiter();
			this.spielerMenu();
		}
	}

	/**
	 * rueckt Einheiten nach, muss obligatorisch sein nach erobern eines Landes
	 */
	private void nachruecken() {
		WeltPanel.aktualisiere();
		JPanel menuPanel = (JPanel) this.fenster.wichtigeKomponenten
				.get("MenuPanel");
		CardLayout cards = (CardLayout) menuPanel.getLayout();
		cards.show(menuPanel, "Transfer");

		this.ursprung = this.spielMgr.getAngreifer();
		this.ziel = this.spielMgr.getVerteidiger();

		MenuPanel.ursprung.get("Transfer").setText(this.ursprung.toString());
		MenuPanel.ziel.get("Transfer").setText(this.ziel.toString());

		WeltPanel.highlighteVoll(this.ursprung);
		WeltPanel.highlighte(this.ziel);

		JSpinner anzahl = MenuPanel.anzahl.get("Transfer");
		// At least one unit stays on the attacking land; 0 moves none.
		anzahl.setModel(new SpinnerNumberModel(0, 0,
				this.ursprung.getAnzEinheiten() - 1, 1));
		// Enabled at once, because the conquest already fixes both lands.
		MenuPanel.starten.get("Transfer").setEnabled(true);
	}

	/**
	 * setzt die Landauswahl je nach aktueller Phase zurueck
	 */
	private void reset() {
		// Which fields are cleared depends on the current phase. Attack and transfer use origin
		// and target, while reinforcement uses only the target.
		switch (this.spielMgr.getPhase()) {
		case 2:
		case 1:
			this.setUrsprung(null, true);
			this.setZiel(null, true);
			break;
		case 60:
			this.setZiel(null, true);
			break;
		}
		this.ursprung = null;
		this.ziel = null;
		this.klickStatus = 0;
	}


	/**
	 * EventListener fuer Mausklicks, es wird geguckt, welche Komponente 'geklickt' wurde und dann die passende Aktion
	 * ausgefuehrt
	 */
	@Override
	public void mouseClicked(MouseEvent me) {
		if (me.getComponent() instanceof Hintergrundbild) {
			Hintergrundbild quelle = (Hintergrundbild) me.getComponent();
			// The pixel colour of the background image at the click identifies the land. Black
			// means no land.
			Color c = new Color(quelle.getRGB(me.getX(), me.getY()));
			if (!c.equals(Color.BLACK)) {
				for (Land l : this.spielMgr.getAllLaender()) {
					if (c.equals(l.getFarbe())) {
						this.setInfoEintrag(l.getInfos());
						if (this.klickStatus != 0) {
							if (this.klickStatus == 1) {
								this.setUrsprung(l, false);
							} else if (this.klickStatus == 2) {
								this.setZiel(l, false);
							}
						}
					}
				}
			}
		} else if (me.getComponent().equals(KartenPanel.karten)) {
			this.kartenEinloesen(false);
		}
	}

	/**
	 * EventListener fuer Buttons, es wird geguckt, welcher Button geklickt wurde und eine passende Aktion wird
	 * ausgefuehrt
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {

		if (ae.getActionCommand().equals("Angriffspanel")) {
			this.spielMgr.setPhase(1);
			this.spielerMenu();
		} else if (ae.getActionCommand().equals("Transferpanel")) {
			this.spielMgr.setPhase(2);
			this.spielerMenu();
		} else if (ae.getActionCommand().equals("Beenden")) {
			this.spielMgr.setPhase(3);
			this.spielerMenu();
		} else if (ae.getActionCommand().equals("Angriff")) {
			this.starteAngriff();
		} else if (ae.getActionCommand().equals("Transfer")) {
			this.starteTransfer();
		} else if (ae.getActionCommand().equals("Speichern")) {
			this.spielMgr.setPhase(6);
			this.spielerMenu();
		} else if (ae.getActionCommand().equals("Laden")) {
			this.spielMgr.setPhase(7);
			this.spielerMenu();
		} else if (ae.getActionCommand().equals("Verteidigung")) {
			this.starteVerteidigung();
		} else if (ae.getActionCommand().equals("Verstaerkung")) {
			this.starteVerstaerkung();
		} else if (ae.getActionCommand().equals("Abbrechen")) {
			this.reset();
			this.spielMgr.setPhase(0);
			this.spielerMenu();
		}
	}

	/**
	 * setzt das ursprungsland
	 * @param l Land das in die GUI uebertragen werden soll
	 * @param reset ob die Auswahl des Landes zurueckgesetzt werden soll
	 * @return ob das gesetzte Land die Anforderung fuer ein Ursprungsland erfuellt
	 */
	private boolean setUrsprung(Land l, boolean reset) {
		String panel = "";
		switch (this.spielMgr.getPhase()) {
		case 1:
			panel = "Angriff";
			break;
		case 2:
			panel = "Transfer";
			break;
		}
		JTextField ursprungsland = MenuPanel.ursprung.get(panel);

		if (reset) {
			this.ursprung = null;
			ursprungsland.setText("");
			this.klickStatus = 0;
		} else {
			this.ursprung = l;
			ursprungsland.setText(this.ursprung.toString());
			// A foreign land is shown in the field but rejected. klickStatus stays 1, so the next
			// click picks the origin again.
			if (!this.ursprung.getBesitzer().equals(
					this.spielMgr.getAktiverSpieler()))
				return false;
			WeltPanel.highlighteVoll(this.ursprung);

			if (this.spielMgr.getPhase() == 1) {
				/*
				 * - Während des Angriffs muss immer mindestens eine Einheit auf den Ursprungsländern zurück bleiben. -
				 * Es darf mit höchstens drei Einheiten angegriffen werden.
				 */
				int max = (this.ursprung.getAnzEinheiten() > 3 ? 3 : this.ursprung
						.getAnzEinheiten() - 1);
				max = (max < 1 ? 1 : max);
				JSpinner anzahl = MenuPanel.anzahl.get(panel);
				anzahl.setModel(new SpinnerNumberModel(1, 1, max, 1));
			} else if (this.spielMgr.getPhase() == 2) {
				/*
				 * - Während des Transfers muss immer mindestens eine Einheit auf den Ursprungsländern zurück bleiben.
				 */
				JSpinner anzahl = MenuPanel.anzahl.get(panel);
				// At least one unit stays behind; with one unit the range is 0 to 0.
				anzahl.setModel(new SpinnerNumberModel(0, 0,
						this.ursprung.getAnzEinheiten() - 1, 1));
			}
			this.addLogEintrag("Wähle das Zielland:");
			this.klickStatus = 2;
		}
		return true;
	}

	/**
	 * setzt das Zielland
	 * @param l  Land das in die GUI uebertragen werden soll
	 * @param reset ob die Auswahl des Landes zurueckgesetzt werden soll
	 * @return ob das gesetzte Land die Anforderung fuer ein Zielland erfuellt
	 */
	private boolean setZiel(Land l, boolean reset) {
		String panel = "";
		switch (this.spielMgr.getPhase()) {
		case 1:
			panel = "Angriff";
			break;
		case 2:
			panel = "Transfer";
			break;
		case 60:
			panel = "Verstaerkung";
			break;
		}
		JTextField zielland = MenuPanel.ziel.get(panel);

		if (reset) {
			this.ziel = null;
			this.klickStatus = 0;
			zielland.setText("");
		} else {
			if (this.spielMgr.getPhase() == 1) {
				// An attack target must border the origin and belong to another player. Otherwise
				// the previous target is kept, klickStatus stays 2 and the next click tries again.
				if (!this.spielMgr.isNachbar(this.ursprung, l)
						|| l.getBesitzer().equals(
								this.spielMgr.getAktiverSpieler()))
					return false;
				WeltPanel.highlighte(l);
			} else if (this.spielMgr.getPhase() == 2
					|| this.spielMgr.getPhase() == 60) {
				// Transfer and reinforcement targets must belong to the active player.
				if (!l.getBesitzer().equals(this.spielMgr.getAktiverSpieler()))
					return false;
				if (this.spielMgr.getPhase() == 60)
					WeltPanel.aktualisiere();
				WeltPanel.highlighte(l);
			}
			this.ziel = l;
			zielland.setText(this.ziel.toString());
			// The start button is enabled only once a target has been accepted.
			MenuPanel.starten.get(panel).setEnabled(true);
		}
		return true;
	}

	/*
	 * ############################################################# Verwaltung der Informationsausgabe
	 * #############################################################
	 */

	/**
	 * Eintrag in der Historie
	 * @param text zu loggender Text
	 */
	private void addLogEintrag(String text) {
		JTextArea ausgabe = (JTextArea) this.fenster.wichtigeKomponenten
				.get("Historie");

		// Two rows of '+' as wide as the area separate the entries.
		for (int anz = 0; anz < 2; anz++) {
			for (int i = 0; i < ausgabe.getColumns(); i++) {
				ausgabe.append("+");
			}
			ausgabe.append("\n");
		}
		this.logischeTextEingabe(text, ausgabe);
		ausgabe.append("\n");
	}

	/**
	 * Information wird darauf geloggt
	 * @param text zu loggender Text
	 */
	private void setInfoEintrag(String text) {
		JTextArea ausgabe = (JTextArea) this.fenster.wichtigeKomponenten
				.get("Information");

		// The area is cleared once old and new text would reach ten times the column count. For
		// example, 30 columns clear at 300 characters.
		if (ausgabe.getText().length() + text.length() >= ausgabe.getColumns() * 10) {
			ausgabe.setText("");
		}
		for (int anz = 0; anz < 2; anz++) {
			for (int i = 0; i < ausgabe.getColumns(); i++) {
				ausgabe.append("+");
			}
			ausgabe.append("\n");
		}
		this.logischeTextEingabe(text, ausgabe);
		ausgabe.append("\n");
	}

	/**
	 * alle Fehlermeldungen werden hier geloggt
	 * @param e Exception, die aufgetreten ist
	 */
	private void setFehlerEintrag(Exception e) {
		JTextArea ausgabe = (JTextArea) this.fenster.wichtigeKomponenten
				.get("Fehler");

		// Only the latest error is kept.
		ausgabe.setText("");
		for (int anz = 0; anz < 2; anz++) {
			for (int i = 0; i < ausgabe.getColumns(); i++) {
				ausgabe.append("+");
			}
			ausgabe.append("\n");
		}
		this.logischeTextEingabe(e.getMessage(), ausgabe);
		ausgabe.append("\n");
	}

	/**
	 * sorgt für schönere Darstellung im TextArea, indem Wörter nicht aufgeteilt werden
	 * @param text zu loggender Text
	 * @param tArea wird mit Text versehen
	 */
	private void logischeTextEingabe(String text, JTextArea tArea) {
		String[] zeilen = text.split("\n");
		for (String zeile : zeilen) {
			String[] woerter = zeile.split(" ");

			int restzeichen = tArea.getColumns();
			for (String wort : woerter) {
				// The strict comparison leaves room for the trailing space. With 20 columns,
				// "Hallo" fits and leaves 14. A word that does not fit moves to a new line, and a
				// word wider than the whole area is still written there unbroken.
				if (wort.length() < restzeichen) {
					tArea.append(wort + " ");
					restzeichen -= wort.length() + 1;
				} else {
					tArea.append("\n");
					restzeichen = tArea.getColumns();
					tArea.append(wort + " ");
					restzeichen -= wort.length() + 1;
				}
			}
			tArea.append("\n");
		}
	}
}
