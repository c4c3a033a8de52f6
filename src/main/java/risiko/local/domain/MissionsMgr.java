package risiko.local.domain;

import java.util.Vector;

import risiko.local.valueobjects.BefreiungsMission;
import risiko.local.valueobjects.Kontinent;
import risiko.local.valueobjects.KontinentMission;
import risiko.local.valueobjects.LaenderMission;
import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Mission;
import risiko.local.valueobjects.Spieler;

/**
 * Diese Klasse erstellt die Missionen eines Spiels und prueft sie
 *
 */
public class MissionsMgr {
	private WeltMgr welt;
	private Vector<Spieler> spieler;

	/**
	 * Alle Missionen, aus denen die Spieler ihre Mission ziehen
	 */
	private Vector<Mission> missionsliste = new Vector<Mission>();

	/**
	 * Erstellt alle Missionen fuer die Welt und die Spieler
	 * @param welt Welt, aus der die Kontinente kommen
	 * @param spieler Spieler, je einer ist Feind einer Befreiungsmission
	 */
	public MissionsMgr(WeltMgr welt, Vector<Spieler> spieler) {
		this.welt = welt;
		this.spieler = spieler;

		for (Spieler feind : spieler) {
			Mission m = new BefreiungsMission(feind);
			m.setMessage("Befreien Sie alle Länder von " + feind + "!");
			missionsliste.add(m);
		}
		Mission m = new LaenderMission(24, 1);
		m.setMessage("Befreien Sie 24 Länder Ihrer Wahl!");
		missionsliste.add(m);
		m = new LaenderMission(18, 2);
		m.setMessage("Befreien Sie 18 Länder Ihrer Wahl mit mindestens 2 Einheiten in jedem Land!");
		missionsliste.add(m);

		// Kontinente: 0 Nordamerika, 1 Suedamerika, 2 Europa, 3 Afrika, 4 Asien, 5 Australien
		addKontinentMission(2, 4, 1);
		addKontinentMission(2, 4, 3);
		addKontinentMission(2, 0, 3);
		addKontinentMission(2, 0, 5);
		addKontinentMission(3, 2, 1);
		addKontinentMission(3, 2, 5);
	}

	/**
	 * Fuegt eine Kontinentmission mit zwei vorgegebenen Kontinenten hinzu
	 * @param anzahl Anzahl zu befreiender Kontinente, bei 3 ist der dritte frei waehlbar
	 * @param k1 Nummer des ersten Kontinents
	 * @param k2 Nummer des zweiten Kontinents
	 */
	private void addKontinentMission(int anzahl, int k1, int k2) {
		Kontinent erster = welt.getKontinentenliste().elementAt(k1);
		Kontinent zweiter = welt.getKontinentenliste().elementAt(k2);
		KontinentMission m = new KontinentMission(anzahl);
		m.addKontinent(erster);
		m.addKontinent(zweiter);
		if (anzahl == 3) {
			m.setKontinentenliste(welt.getKontinentenliste());
			m.setMessage("Befreien Sie " + erster.getName() + ", " + zweiter.getName()
					+ " und einen dritten Kontinent Ihrer Wahl!");
		} else {
			m.setMessage("Befreien Sie " + erster.getName() + " und " + zweiter.getName() + "!");
		}
		missionsliste.add(m);
	}

	/**
	 * Liefert die Liste aller Missionen
	 * @return Vektor mit allen Missionen
	 */
	public Vector<Mission> getMissionsliste() {
		return missionsliste;
	}

	/**
	 * Uebergibt einer Laendermission die Laender, die fuer sie zaehlen
	 * @param m Mission, andere als Laendermissionen bleiben unveraendert
	 * @param laender Laender des Spielers
	 */
	public void setLaenderliste(Mission m, Vector<Land> laender) {
		if (m instanceof LaenderMission)
			((LaenderMission) m).setLaenderliste(laender);
	}

	/**
	 * Prueft die Kontinente und danach die Mission jedes Spielers
	 */
	public void pruefMissionen() {
		welt.pruefKontinente();
		for (Spieler p : spieler) {
			p.getMission().pruefErfuellt();
		}
	}
}
