package risiko.local.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import risiko.local.NeueSpielstaendeLoeschen;
import risiko.local.domain.SpielMgr;

/**
 * Das Konsolenspiel, gespielt ueber seine Eingabe.
 */
@ExtendWith(NeueSpielstaendeLoeschen.class)
public class CUITest {
	/**
	 * Startet das Konsolenspiel mit der Eingabe und liefert seine Ausgabe
	 */
	private String spiele(String eingabe) {
		InputStream in = System.in;
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(eingabe.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
			System.setErr(new PrintStream(new ByteArrayOutputStream()));
			CUI.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		return ausgabe.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void einSpielerErobertDieWelt() {
		// Neues Spiel, ein Spieler (leerer Name wird erneut erfragt), Welt erobern, 38 Einheiten
		String ausgabe = spiele("1\n1\n\nAnna\n2\n" + "1\n".repeat(38));
		assertTrue(ausgabe.contains("Anna, du kannst 38 zusätzliche Einheiten verteilen:"));
		assertTrue(ausgabe.contains("Herzlichen Glückwunsch, Anna!"));
		assertTrue(ausgabe.contains("1) Alaska (39)"));
	}

	@Test
	public void gespeichertesSpielWirdBeimStartGeladen() {
		// Zwei Spieler haben je 21 Laender: "9" setzt Einheiten und wird vom Hauptmenue
		// uebergangen, danach speichern (6) und beenden (8)
		String ausgabe = spiele("1\n2\nAnna\nBernd\n2\n" + "9\n".repeat(30) + "6\n8\n");
		assertTrue(ausgabe.contains("Speichern erfolgreich."));
		String menu = ausgabe.substring(ausgabe.lastIndexOf("\n", ausgabe.indexOf(", du hast folgende")) + 1,
				ausgabe.indexOf(", du hast folgende"));

		String geladen = spiele("2\n8\n");
		assertTrue(geladen.contains(menu + ", du hast folgende Möglichkeiten:"));
		assertTrue(geladen.contains("MISSION: Erobern Sie die Welt!"));
	}

	@Test
	public void abgelehntesVerschiebenFuehrtInsHauptmenue() {
		// Anna ist dran und besitzt nur Alaska (0) und Argentinien (12), die nicht benachbart sind
		SpielMgr spiel = new SpielMgr();
		spiel.addSpieler("Anna");
		spiel.addSpieler("Bernd");
		spiel.verteileLaender();
		spiel.verteileMissionen();
		spiel.weltErobern();
		spiel.getAllSpieler().firstElement().setDran(true);
		for (int i = 0; i < spiel.getAllLaender().size(); i++) {
			spiel.getAllLaender().elementAt(i).setBesitzer(spiel.getAllSpieler().elementAt(i == 0 || i == 12 ? 0 : 1));
		}
		spiel.speichern();

		// Laden, von Alaska verschieben, im Hauptmenue beenden
		String ausgabe = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> spiele("2\n2\n1\n8\n"));
		assertEquals(2, ausgabe.split("du hast folgende Möglichkeiten").length - 1);
	}
}
