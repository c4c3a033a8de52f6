/*
 * Coordinates one game: it holds the world, player, mission, card and save managers and routes
 * every player action through them. A game is set up by adding players, then verteileLaender, then
 * verteileMissionen (or weltErobern afterwards), and reihenfolge picks who starts. Turns then
 * advance through the integer phase in weiter. A fight needs starteAngriff first, which creates
 * aktiverKampf, and then verteidige, which runs it. The fight getters all read that same
 * aktiverKampf. isGewonnen, and therefore weiter, needs missionen, which only verteileMissionen or
 * laden create.
 */
package risiko.local.domain;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import risiko.local.domain.exceptions.KeineNachbarnException;
import risiko.local.domain.exceptions.LandBeteiligtException;
import risiko.local.domain.exceptions.LandNichtImBesitzException;
import risiko.local.domain.exceptions.NichtBenachbartException;
import risiko.local.domain.exceptions.NichtGenugEinheitenException;
import risiko.local.domain.exceptions.NichtGenugWuerfelException;
import risiko.local.domain.exceptions.VerteidigerUebersteigtAngreiferException;
import risiko.local.persistence.PersMgr;
import risiko.local.valueobjects.BefreiungsMission;
import risiko.local.valueobjects.Kontinent;
import risiko.local.valueobjects.LaenderMission;
import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Mission;
import risiko.local.valueobjects.Spieler;

public class SpielMgr {
	private WeltMgr welt;
	private SpielerMgr spieler;
	private MissionsMgr missionen;
	private KampfMgr aktiverKampf;
	private KartenMgr karten;
	private PersMgr persistenz = new PersMgr();
	/**
	 * Phase code read and changed only by weiter and setPhase; it starts at 0.
	 */
	private int phase;
	
	public SpielMgr() {
		// Tries to load the world through persistenz and, on any exception, prints it and falls
		// back to the no-argument WeltMgr. The world must exist before KartenMgr, because the deck
		// size comes from the number of lands.
		try {
			welt = new WeltMgr(persistenz);
		} catch(Exception e) { 
			System.err.println(e);
			welt = new WeltMgr(); 
		}
		spieler = new SpielerMgr();
		karten = new KartenMgr(welt.getLaenderliste().size());
	}
	
	public void addSpieler(String name) {
		spieler.addSpieler(name);
	}
	
	/**
	 * Deals lands round-robin: each pass gives every player in order one random free land and
	 * raises their land count. With 42 lands and 4 players there are 10 full rounds plus 2 lands
	 * in the last, so the first two players end with 11. The inner size check stops dealing when
	 * lands run out mid-round.
	 */
	public void verteileLaender() {
		Vector<Land> freieLaender = new Vector<Land>(welt.getLaenderliste());
		while(freieLaender.size() != 0) {
			for(int i = 0; i < spieler.getAllSpieler().size(); i++) {
				if(freieLaender.size() != 0) {
					Random random = new Random();
					int zahl = random.nextInt(freieLaender.size());
					freieLaender.elementAt(zahl).setBesitzer(spieler.getAllSpieler().elementAt(i));
					int x = spieler.getAllSpieler().elementAt(i).getAnzLaender();
					spieler.getAllSpieler().elementAt(i).setAnzLaender(x+1);
					freieLaender.remove(zahl);
				}
			}//Legt ein zufaelliges Land einem Spieler unter
		}//while
	}
	
	/**
	 * Rebuilds the missions for the current players and gives each player a distinct random
	 * mission while any remain. A liberation mission whose enemy is the player itself is swapped,
	 * in the list as well, for a 24-land mission. A land mission is given the player's current
	 * lands.
	 */
	public void verteileMissionen() {
		missionen = new MissionsMgr(welt, spieler.getAllSpieler());
		Vector<Mission> freieMissionen = new Vector<Mission>(missionen.getMissionsliste());
		
		for(Spieler p:spieler.getAllSpieler()) {
			if(freieMissionen.size() != 0) {
                            Random random = new Random();
                            int zahl = random.nextInt(freieMissionen.size());
                            Mission m = freieMissionen.elementAt(zahl);
                            freieMissionen.removeElementAt(zahl);

                            //verteilt je nach Mission an den Spieler
                            if(m instanceof BefreiungsMission){
                                if(((BefreiungsMission)m).getFeind().equals(p)) {
                                    LaenderMission alternative = new LaenderMission(24, 1);
                                    alternative.setMessage("Befreien Sie 24 Länder Ihrer Wahl!");
                                    alternative.setSpieler(p);
                                    p.setMission(alternative);
                                    missionen.getMissionsliste().remove(m);
                                    missionen.getMissionsliste().add(alternative);
                                }else {
                                    m.setSpieler(p);
                                    p.setMission(m);
                                }
                            }else {
                                if(m instanceof LaenderMission) {
                                    m.setSpieler(p);
                                    p.setMission(m);
                                    ((LaenderMission) m).setLaenderliste(getLaender(p));
                                    } else {
                                        m.setSpieler(p);
                                        p.setMission(m);
                                    }
                            }
                        }
                }
	}// void verteileMission()
	
	/**
	 * Replaces every mission with one conquer-the-world mission per player, whose target count is
	 * the total number of lands.
	 */
	public void weltErobern() {
		missionen.getMissionsliste().removeAllElements();
		for(Spieler p:spieler.getAllSpieler()) {
			Mission m = new LaenderMission(welt.getLaenderliste().size(), 1);
			m.setMessage("Erobern Sie die Welt!");
			missionen.getMissionsliste().add(m);
			
			m.setSpieler(p);
			p.setMission(m);
		}
	}// Missionstyp wird auf LaenderErobern gesetzt
	
	/**
	 * Each player rolls one die using a throwaway KampfMgr. indexOf returns the first highest
	 * roll, so ties go to the earlier player: rolls [4,6,6] mark player 1 as dran. The rolls are
	 * returned for display.
	 */
	public Vector<Integer> reihenfolge() {
		Vector<Integer> zahlen = new Vector<Integer>();
		KampfMgr wuerfel = new KampfMgr();
		
		for(int i = 0; i < spieler.getAllSpieler().size(); i++)
			zahlen.add(wuerfel.wuerfel());
		int hoch = Collections.max(zahlen);
		int idx = zahlen.indexOf(hoch);
		spieler.getAllSpieler().elementAt(idx).setDran(true);
		return zahlen;
	}
	/**
	 * Diese Funktion schaltet in die naechste Spielphase weiter
	 */
	public void weiter(){
		// A win sets phase 100, which has no case below, so the phase stays at 100. Any other
		// unlisted phase also stays unchanged.
		if(isGewonnen())
			setPhase(100);
		switch(phase){
			case 7: setPhase(0); break;
			case 6: setPhase(0); break;
			case 5: setPhase(0); break;
			case 4: setPhase(0); break;
			case 3: beendeZug();
					// The card count is read after beendeZug has run. More than 4 cards leads to
					// phase 5, otherwise to 60.
					if(getAktiverSpieler().getKarten().size() > 4)
						setPhase(5);
					else setPhase(60);
				break;
			case 2: setPhase(3); break;
			case 1: setPhase(50); break;
			// After a fight, equal owners of both lands mean the target was conquered, which leads
			// to phase 70.
			case 50: if(aktiverKampf.getAngreifer().getBesitzer().equals(aktiverKampf.getVerteidiger().getBesitzer()))
						setPhase(70);
					else setPhase(0);
				break;
			case 60: setPhase(0); break;
			case 70: setPhase(0); break;
		}
	}
	public void setPhase(int wert){
		phase = wert;
	}
	public int getPhase(){
		return phase;
	}
	/**
	 * Rejects an attack from a land the active player doesn't own, at a land that isn't adjacent
	 * or is their own, or from a land with exactly 1 unit. The new KampfMgr is created before the
	 * dice check, so that exception carries its new, empty dice vector. The defender's count is
	 * set later in verteidige.
	 */
	public void starteAngriff(Land angreifer, Land verteidiger, int anzahl) throws LandNichtImBesitzException, NichtBenachbartException, NichtGenugEinheitenException, NichtGenugWuerfelException{
		if(!angreifer.getBesitzer().equals(getAktiverSpieler()))
			throw new LandNichtImBesitzException(angreifer, getAktiverSpieler());
		if(!welt.isNachbar(angreifer, verteidiger))
			throw new NichtBenachbartException(angreifer, verteidiger);
		// A land of the attacker's own is no target.
		if(verteidiger.getBesitzer().equals(getAktiverSpieler()))
			throw new NichtBenachbartException(angreifer, verteidiger);
		if(angreifer.getAnzEinheiten()==1)
			throw new NichtGenugEinheitenException(angreifer);
		aktiverKampf = new KampfMgr();
		if(anzahl>3)
			throw new NichtGenugWuerfelException(anzahl, 3, getWuerfelAngreifer());
		aktiverKampf.setAngreifer(angreifer);
		aktiverKampf.setVerteidiger(verteidiger);
		aktiverKampf.setEinheitenAngriff(anzahl);
	}
	public void verschiebeEinheiten(Land quelle, Land ziel, int anzahl) throws NichtGenugEinheitenException, LandBeteiligtException, LandNichtImBesitzException, NichtBenachbartException{
		// Ownership, adjacency and combat checks apply only in phase 2. In any other phase the
		// units are moved without them. Lands marked beteiligt by a fight this turn can be neither
		// source nor target.
		if(getPhase() == 2){
		if(!quelle.getBesitzer().equals(getAktiverSpieler()))
			throw new LandNichtImBesitzException(quelle, getAktiverSpieler());
		if(!ziel.getBesitzer().equals(getAktiverSpieler()))
			throw new LandNichtImBesitzException(ziel, getAktiverSpieler());
		if(!welt.isNachbar(quelle, ziel))
			throw new NichtBenachbartException(quelle, ziel);
		if(quelle.isBeteiligt())
			throw new LandBeteiligtException(quelle);
		if(ziel.isBeteiligt())
			throw new LandBeteiligtException(ziel);
		}
		welt.verschiebeEinheiten(quelle, ziel, anzahl);
	}
	public void beendeZug(){
		// The card is drawn before the conquest flag is cleared, so a card is added only when a
		// land was conquered this turn.
		karten.addKarte(getAktiverSpieler());
		spieler.beendeZug();
		karten.setLandErobert(false);
		welt.setUnbeteiligt();
	}
	
	public void kartenEinloesen(int[] kartensatz){
		karten.kartenEinloesen(kartensatz, getAktiverSpieler());
	}
	
	/**
	 * Saves only the world and the player manager, in that order. Missions are rebuilt in laden.
	 */
	public String speichern() {
		Vector<Object> objekte = new Vector<Object>();
		String erg;
		objekte.add(welt);
		objekte.add(spieler);
		
		try {
			persistenz.speichern(objekte);
			erg = "Speichern erfolgreich.";
		}catch(FileNotFoundException e) {
			erg = "FEHLER: " + e;
		}catch(IOException e) {
			erg = "FEHLER: " + e;
		}
		return erg;
	}
	
	public String laden( ) {
		String erg;
		try {
			persistenz.laden();
			welt = persistenz.getWelt();
			spieler = persistenz.getSpieler();
			// Missions are rebuilt for the loaded world and players; each player's loaded mission
			// is matched by equals and linked to the new object.
				missionen = new MissionsMgr(welt, spieler.getAllSpieler());
				for(Spieler p: spieler.getAllSpieler()) {
					for(Mission m: missionen.getMissionsliste()) {
						if(m.equals(p.getMission())) {
							m.setSpieler(p);
							p.setMission(m);
						}
					}
				}	
			erg = "Laden erfolgreich.";
		}catch(FileNotFoundException e) {
			erg = "FEHLER: " + e;
		}catch(IOException e) {
			erg = "FEHLER: " + e;
		}catch(ClassNotFoundException e) {
			erg = "FEHLER: " + e;
		}
		return erg;
	}
	
	/**
	 * Needs a prior starteAngriff. A conquest sets the flag that lets beendeZug hand out a card.
	 */
	public void verteidige(int anzahl) throws NichtGenugWuerfelException, VerteidigerUebersteigtAngreiferException, NichtGenugEinheitenException{
		aktiverKampf.setEinheitenVerteidigung(anzahl);
		if(aktiverKampf.angriff())
			karten.setLandErobert(true);
	}
	
	/**
	 * Reinforcements are lands/3, plus the points of each fully conquered continent whose first
	 * land belongs to the active player, plus the card bonus, which is used up here. The result is
	 * at least 3. Example: 10 lands give 3, a continent worth 2 gives 5, and a bonus of 4 gives 9;
	 * 7 lands with no bonus give 2, raised to 3.
	 */
	public int getVerstaerkung(){
		Spieler p = getAktiverSpieler();
		int erg = p.getAnzLaender()/3;
		for(int i = 0; i < welt.getKontinentenliste().size(); i++){
			Kontinent k = welt.getKontinentenliste().elementAt(i);
			if(welt.kontinentErobert(k) && k.getLaenderListe().elementAt(0).getBesitzer().equals(getAktiverSpieler()))
				erg += k.getPunkt();
		}
		erg += p.getKartenBonus();
		p.setKartenBonus(0);
		erg = erg < 3 ? 3 : erg;
		return erg;
	}
	public boolean pruefKarten(){
		return karten.pruefKarten(getAktiverSpieler());
	}
	public Vector<int[]> getEinloesbareKarten(){
		return karten.getEinloesbareKarten();
	}
	/**
	 * Refreshes the active player's mission with their current lands, checks all missions and
	 * reports only this player's result.
	 */
	public boolean isGewonnen(){
		Spieler p = getAktiverSpieler();
		missionen.setLaenderliste(p.getMission(), getLaender(p));
		missionen.pruefMissionen();
		if(p.getMission().isErfuellt())
			return true;
		return false;
	}
	public Land getVerteidiger(){
		return aktiverKampf.getVerteidiger();
	}
	public Land getAngreifer(){
		return aktiverKampf.getAngreifer();
	}
	public Vector<Integer> getWuerfelAngreifer(){
		return aktiverKampf.getWuerfelAngreifer();
	}
	public Vector<Integer> getWuerfelVerteidiger(){
		return aktiverKampf.getWuerfelVerteidiger();
	}
	public int getEinheitenAngriff(){
		return aktiverKampf.getEinheitenAngriff();
	}
	public Spieler getAktiverSpieler(){
        return spieler.getAktiverSpieler();
    }
	public Vector<Spieler> getAllSpieler(){
        return spieler.getAllSpieler();
    }
	public Vector<Land> getAllLaender(){
        return welt.getLaenderliste();
    }
	/**
	 * Scans every land and keeps those whose owner equals the given player.
	 */
	public Vector<Land> getLaender(Spieler spieler){
		Vector<Land> erg = new Vector<Land>();
		for(int i = 0; i < welt.getLaenderliste().size(); i++){
			if(welt.getLaenderliste().elementAt(i).getBesitzer().equals(spieler))
				erg.add(welt.getLaenderliste().elementAt(i));
		}
		return erg;
	}
	public Vector<Land> getNachbarn(Land land){
        return welt.getNachbarn(land);
    }
	/**
	 * Keeps the neighbours with the same owner and throws with flag false when there are none;
	 * getFremdeNachbarn does the opposite and throws with flag true.
	 */
	public Vector<Land> getEigeneNachbarn(Land land) throws KeineNachbarnException{
		Vector<Land> erg = new Vector<Land>();
		Iterator<Land> iter = getNachbarn(land).iterator();
		while(iter.hasNext())
		{
			Land einLand = iter.next();
			if(einLand.getBesitzer().equals(land.getBesitzer()))
				erg.add(einLand);
		}
		if(erg.size()==0)
			throw new KeineNachbarnException(land, false);
		return erg;
	}
	public Vector<Land> getFremdeNachbarn(Land land) throws KeineNachbarnException{
		Vector<Land> erg = new Vector<Land>();
		Iterator<Land> iter = getNachbarn(land).iterator();
		while(iter.hasNext())
		{
			Land einLand = iter.next();
			if(!einLand.getBesitzer().equals(land.getBesitzer()))
				erg.add(einLand);
		}
		if(erg.size()==0)
			throw new KeineNachbarnException(land, true);
		return erg;
	}
	public boolean isNachbar(Land land1, Land land2){
		// A land is never its own neighbour, whatever the world data says.
		if(!land1.equals(land2))
			return welt.isNachbar(land1, land2);
		return false;
	}
	public void setzeEinheiten(Land land, int anzahl){
		welt.addEinheiten(land, anzahl);
	}
}//SpielMgr
