/*
 * Runs a text-console game of Risiko: main offers a new game or a saved one, then calls
 * spielerMenu repeatedly until the SpielMgr phase becomes 100. The phase number held by SpielMgr
 * is the state that steers the flow. spielerMenu dispatches on it, and each handler then calls
 * weiter, sets a phase directly, or leaves the phase unchanged so the same handler runs again on
 * the next pass. Every prompt reads whole lines from standard input and loops until the parsed
 * number is in range. Lands are chosen by their 1-based position in the printed lists.
 */
package risiko.local.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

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
 * Eine Konsoleneingabeschnittstelle zum Spiel Risiko.
 */
public class CUI {
	/**
	 * Single reader on standard input shared by every prompt. Each prompt loop treats a
	 * non-numeric line or a read error as its sentinel value, prints the exception and reads again
	 * without reprinting the prompt.
	 */
	private BufferedReader in;
	
	/**
	 * Game manager holding the players, lands, cards and current phase; every menu step reads or
	 * advances its phase.
	 */
	private SpielMgr risiko;
	
	/**
	 * Erzeugt die Konsolenoberfläche mit Eingabe über die Standardeingabe 
	 * und einem neuen Spiel-Manager.
	 */
	public CUI() throws IOException {
		in = new BufferedReader(new InputStreamReader(System.in));
		risiko = new SpielMgr();
	}
	
	
	
	/**
	 * Entry point. It runs the game loop while the phase is not 100; main menu choice 8 sets that
	 * value. The victory text is printed only if isGewonnen also holds.
	 */
	public static void main(String[] args) {
		try {
			CUI myCUI = new CUI();
		
			System.out.println("Herzlich Willkommen beim Konsolen-Risiko");
			System.out.println("****************************************");
			System.out.println();
			System.out.println("[1] Neues Spiel starten");
			System.out.println("[2] Spiel laden");
			System.out.println();
			int auswahl=0;
			System.out.print("Auswahl: ");
			// Only 1 or 2 leave the loop; the prompt is printed once, before the loop.
			while(auswahl<=0 || auswahl>=3){
				try{
					auswahl=Integer.parseInt(myCUI.in.readLine());
				}catch(NumberFormatException e){
					auswahl=0;
					System.err.println(e);
				}catch(IOException e){
					auswahl=0;
					System.err.println(e);
				}
			}
			System.out.println();
			if(auswahl==1)
				myCUI.neuesSpiel();
			// Loading here calls the manager directly and discards its returned message, unlike
			// the laden menu handler.
			if(auswahl==2)
				myCUI.risiko.laden();
			while(myCUI.risiko.getPhase()!=100){
				myCUI.spielerMenu();
			}
			if(myCUI.risiko.isGewonnen()){
				System.out.println("****************************************");
				System.out.println("****************************************");
				System.out.println("****************************************");
				System.out.println();
				// The winner shown is whichever player is active when the loop ends.
				System.out.println("Herzlichen Glückwunsch, "+myCUI.risiko.getAktiverSpieler()+"!");
				System.out.println();
				System.out.println("Du hast gewonnen!");
				System.out.println();
				myCUI.printLaender();
			}
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/**
	 * Neues Spiel erzeugen, Spieler einfügen, Länder und Missionen verteilen
	 * und die Startreihenfolge auswürfeln.
	 */
	public void neuesSpiel(){
		System.out.print("Anzahl der Spieler: ");
		int anzSpieler=0;
		// Accepts 1 to 6 players; 0, or 7 and more, repeat the read.
		while(anzSpieler<=0 || anzSpieler>=7){
			try{
				anzSpieler=Integer.parseInt( in.readLine());
			}catch(NumberFormatException e){
				anzSpieler=0;
				System.err.println(e);
			}catch(IOException e){
				anzSpieler=0;
				System.err.println(e);
			}
		}
		
		for(int i=1; i<=anzSpieler;i++){
			System.out.println();
			System.out.println(i+". Spieler");
			System.out.println("++++++++++");
			addSpieler();
		}
		System.out.println("****************************************");
		// Lands and missions are dealt only after every player has been added.
		risiko.verteileLaender();
		risiko.verteileMissionen();
		System.out.println("[1] Missionen ausführen");
		System.out.println("[2] Welt erobern");
		System.out.println();
		int auswahl=0;
		System.out.print("Auswahl: ");
		while(auswahl<=0 || auswahl>=3){
			try{
				auswahl=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				auswahl=0;
				System.err.println(e);
			}catch(IOException e){
				auswahl=0;
				System.err.println(e);
			}
		}
		
		// Choice 1 makes no further call; choice 2 calls weltErobern after the missions were
		// already dealt.
		if(auswahl==2)
			risiko.weltErobern();
		
		System.out.println("****************************************");
		// The dice values are printed beside the player at the same index in getAllSpieler, so
		// both vectors are read in the same order.
		Vector<Integer> zahlen = risiko.reihenfolge();
		System.out.println("Für die Startreihenfolge wurden folgende Zahlen gewürfelt:");
		for(int i=0; i<zahlen.size();i++){
			System.out.println("   " +risiko.getAllSpieler().elementAt(i)+ ": "+zahlen.elementAt(i));
			// beendeZug runs once per rolled value, so the turn passes as many times as there are
			// values before play begins.
			risiko.beendeZug();
		}
		// The first turn starts with reinforcement, not with the main menu.
		risiko.setPhase(60); // VERSTAERKUNG
	}
	
	/**
	 * Neuen Spieler hinzufügen
	 */
	public void addSpieler(){
		System.out.print("Name des Spielers: ");
		String name="";

		// An empty line repeats the read; the prompt is not shown again.
		while( name.equals("")){
			try{
				name=in.readLine();
			}catch(IOException e){
				name="";
				System.err.println(e);
			}
		}			
		risiko.addSpieler(name);
	}
	
	/**
	 * Ermöglicht es dem Spieler seine Aktionen (Angriff,...) durchzufuehren
	 */
	public void spielerMenu(){
		// Phases 0 to 7 match the main menu entries; 50, 60 and 70 are defence, reinforcement and
		// moving in after a fight. Any other value does nothing here, and 100 stops the loop in
		// main before this is reached.
		switch(risiko.getPhase()){
			case(0):	hauptmenu(); break;
			case(1):	neuerAngriff(); break;
			case(2):	verschieben(); break;
			case(3):	risiko.weiter();break;
		    case(4):	printLaender(); break;
			case(5):	kartenEinloesen(); break;
			case(6):	speichern();break;
			case(7):	laden();break;
			case(50):	verteidige();break;
			case(60):	verstaerkung();break;
			case(70):	nachruecken();break;
		}
	}

	
	/**
	 * Der Spieler trifft hier seine Wahl, was er als nächstes machen will;
	 * die Auswahl wird als neue Phase gesetzt.
	 */
	public void hauptmenu(){
		System.out.println();
		System.out.println("****************************************");
		System.out.println(risiko.getAktiverSpieler()+", du hast folgende Möglichkeiten:");
		System.out.println();
		System.out.println("MISSION: "+risiko.getAktiverSpieler().getMission());
		System.out.println();
		System.out.println("   [1] Angriff starten");
		System.out.println("   [2] Einheiten verschieben");
		System.out.println("   [3] Zug beenden");
		System.out.println();
		System.out.println("   [4] Eigene Länder anzeigen");
		System.out.println("   [5] Karten eintauschen");
		System.out.println();
		System.out.println("   [6] Spiel speichern");
		System.out.println("   [7] Spiel laden");
		System.out.println("   [8] Spiel beenden");
		System.out.println();
		System.out.print("Auswahl: ");
		int auswahl=0;
		// Accepts 1 to 8; the choice itself becomes the phase, so spielerMenu runs the matching
		// handler.
		while(auswahl<=0 || auswahl>8){
			try{
				auswahl=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				auswahl=0;
				System.err.println(e);
			}catch(IOException e){
				auswahl=0;
				System.err.println(e);
			}
		}
		System.out.println("****************************************");
		System.out.println();
		// 8 becomes phase 100, which ends the loop in main.
		if(auswahl==8)
			auswahl=100;
		risiko.setPhase(auswahl);
	}
	
   /**
     * Auswahl des angreifenden eigenen Landes, des angegriffenen Nachbarlandes 
     * und der Anzahl der angreifenden Einheiten.
     */
	public void neuerAngriff(){
		System.out.println("Von wo willst du angreifen?");
		printLaender();
		System.out.print("Nummer eingeben: ");
		int landNr=0;
		// The upper bound is the count of the active player's lands, matching the numbered list
		// printLaender just printed.
		while(landNr<=0 || landNr>risiko.getLaender(risiko.getAktiverSpieler()).size()){
			try{
				landNr=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				landNr=0;
				System.err.println(e);
			}catch(IOException e){
				landNr=0;
				System.err.println(e);
			}
		}
		// Converts the 1-based choice to a vector index: entering 3 selects element 2.
		landNr--;
		Land angriffsland = risiko.getLaender(risiko.getAktiverSpieler()).elementAt(landNr);
		
		try{
			// Throws KeineNachbarnException when the land has no foreign neighbours, which sends
			// the player back to the main menu.
			Vector<Land> fremdeNachbarn = risiko.getFremdeNachbarn(angriffsland);
			System.out.println();
			System.out.println("Welches Land soll angegriffen werden?");
			
			int i=1;
			
			for(Land l : fremdeNachbarn){
				System.out.println("   "+i+")"+l+ " ["+l.getBesitzer()+"]");
				i++;
			}
			
			System.out.print("Nummer eingeben: ");
			landNr=0;
			while(landNr<=0 || landNr>fremdeNachbarn.size()){
				try{
					landNr=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					landNr=0;
					System.err.println(e);
				}catch(IOException e){
					landNr=0;
					System.err.println(e);
				}
			}
			landNr--;
			Land verteidigungsland = fremdeNachbarn.elementAt(landNr);
				
			System.out.print("Mit wievielen Einheiten soll angegriffen werden? ");
			int angreifer=0;
			// Only a positive count is checked here; whether the land has enough units or dice is
			// left to starteAngriff.
			while(angreifer<=0 ){
				try{
					angreifer=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					angreifer=0;
					System.err.println(e);
				}catch(IOException e){
					angreifer=0;
					System.err.println(e);
				}
			}
			
			risiko.starteAngriff(angriffsland, verteidigungsland, angreifer);
			// Reached only when starteAngriff accepted the attack; weiter then lets the manager
			// choose the follow-up phase.
			risiko.weiter();

		}catch(LandNichtImBesitzException e){
			// This catch keeps phase 1, so the attack dialog starts over on the next pass.
			System.err.println(e);
		}catch(KeineNachbarnException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(NichtBenachbartException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(NichtGenugEinheitenException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(NichtGenugWuerfelException e){
			// Too many dice keep the attack prompt.
			System.err.println(e);
		}
	}
	
	/**
	 * Methodenbeschreibung siehe {@link SpielMgr#verschiebeEinheiten(Land, Land, int) }
	 */
   public void verschieben(){
   	System.out.println("Verschieben aus Land: ");
   	printLaender();
		System.out.print("Nummer eingeben: ");
		int landNr=0;
		// The source land is chosen from the printLaender numbering, as in neuerAngriff.
		while(landNr<=0 || landNr>risiko.getLaender(risiko.getAktiverSpieler()).size()){
			try{
				landNr=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				landNr=0;
				System.err.println(e);
			}catch(IOException e){
				landNr=0;
				System.err.println(e);
			}
		}
		landNr--;
		Land ursprungsland = risiko.getLaender(risiko.getAktiverSpieler()).elementAt(landNr);
		System.out.println();
		try{
			int i=1;
			// getEigeneNachbarn is called again for the bound and for the lookup, so its order
			// must stay the same across these calls for the printed numbers to match.
			for(Land l : risiko.getEigeneNachbarn(ursprungsland)){
				System.out.println("   "+i+")"+l);
				i++;
			}
			System.out.print("Nummer eingeben: ");
			landNr=0;
			while(landNr<=0 || landNr>risiko.getEigeneNachbarn(ursprungsland).size()){
				try{
					landNr=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					landNr=0;
					System.err.println(e);
				}catch(IOException e){
					landNr=0;
					System.err.println(e);
				}
			}
			landNr--;
			Land zielland = risiko.getEigeneNachbarn(ursprungsland).elementAt(landNr);
			
			System.out.print("Wie viele Einheiten sollen verschoben werden? ");
			int anzEinheiten=-1;
			// At least one unit stays behind: a land with 5 units accepts 0 to 4.
			while(anzEinheiten<0 || anzEinheiten>=ursprungsland.getAnzEinheiten()){
				try{
					anzEinheiten=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					anzEinheiten=-1;
					System.err.println(e);
				}catch(IOException e){
					anzEinheiten=-1;
					System.err.println(e);
				}
			}
			
			risiko.verschiebeEinheiten(ursprungsland, zielland, anzEinheiten);
			System.out.println();
			System.out.print("Nochmal verschieben? (j/n): ");
			char nochmal='0';
			while(nochmal!='j' && nochmal!='J' && nochmal!='n' && nochmal!='N'){
				try{
					String zeile=in.readLine();
					// Only the first character counts, so "ja" reads as j; an empty line keeps
					// asking.
					nochmal=zeile.isEmpty()?'0':zeile.charAt(0);
				}catch(IOException e){
					nochmal='0';
					System.err.println(e);
				}
			}
			
			// Answering j keeps phase 2, so the next pass runs verschieben again. A move refused for
			// lack of units, own neighbours or uninvolved lands goes back to the main menu.
			if(nochmal=='n' || nochmal=='N')
				risiko.weiter();
		}catch(NichtGenugEinheitenException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(KeineNachbarnException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(LandBeteiligtException e){
			System.err.println(e);
			risiko.setPhase(0);
		}catch(LandNichtImBesitzException e){
			// These two keep phase 2, so the move dialog restarts on the next pass.
			System.err.println(e);
		}catch(NichtBenachbartException e){
			System.err.println(e);
		}
   }
   
   /**
    * Gibt die eigenen Länder aus
    */
   public void printLaender(){
   	System.out.println(risiko.getAktiverSpieler()+", deine Länder sind:");
   	// The printed numbers are 1-based and are what the land prompts elsewhere expect.
   	for(int i=0;i<risiko.getLaender(risiko.getAktiverSpieler()).size();i++){
   		System.out.println("   "+(i+1)+") "+risiko.getLaender(risiko.getAktiverSpieler()).elementAt(i));
   	}
   	System.out.println();
   	// Only menu choice 4 advances the phase here; calls from attack, move, reinforcement or the
   	// victory screen leave the phase as it is.
   	if(risiko.getPhase()== 4)
   		risiko.weiter();
   }
   
   /**
    * Zeigt die Karten des Spielers an und lässt ihn, falls möglich, einen Kartensatz eintauschen.
    * Bei mehr als vier Karten ist das Eintauschen Pflicht.
   */
   public void kartenEinloesen(){
   	// More than four cards, for example five, make the exchange mandatory.
   	boolean pflicht= risiko.getAktiverSpieler().getKarten().size()>4;
   	System.out.println(risiko.getAktiverSpieler()+", du hast folgende Karten:");
   	// Cards are int codes 0 to 3; any other code prints nothing.
   	for(int i: risiko.getAktiverSpieler().getKarten()){
   		switch(i){
   			case(0):System.out.println("   Reiter"); break;
   			case(1):System.out.println("   Kanonen"); break;
   			case(2):System.out.println("   Soldaten"); break;
   			case(3):System.out.println("   Joker"); break;
   			default:System.out.print(""); break;
   			}
   	}
   	System.out.println();
   	if(risiko.pruefKarten()){
   		System.out.println("Du kannst Karten eintauschen!");
   		Vector<int[]> karten = risiko.getEinloesbareKarten();
   		if(!pflicht)
   			System.out.println("   0) keine Karten eintauschen!");
   		for(int i=0;i<karten.size();i++){
   			System.out.print("   "+(i+1)+") ");
   			for(int j=0;j<3;j++){
   				// Each offered set is read from its first three entries.
   				switch(karten.elementAt(i)[j]){
   					case(0):System.out.print("Reiter, "); break;
   		   			case(1):System.out.print("Kanonen, "); break;
   		   			case(2):System.out.print("Soldaten, "); break;
   		   			case(3):System.out.print("Joker, "); break;
   				}
   			}
   			System.out.println();
   		}
   		System.out.println();
   		System.out.print("Nummer eingeben: ");
   		// The lower bound is exclusive. With 2 sets, an optional exchange accepts 0, 1 or 2, and a
   		// mandatory one accepts only 1 or 2.
   		int min=pflicht?0:-1;
   		int kartSatzNr=min;
   		while(kartSatzNr<=min || kartSatzNr>karten.size()){
				try{
					kartSatzNr=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					kartSatzNr=min;
					System.err.println(e);
				}catch(IOException e){
					kartSatzNr=min;
					System.err.println(e);
				}
			}
   		// Choice 0 skips the exchange but still advances the phase. A mandatory exchange at the
   		// start of a turn goes on to the reinforcement.
   		if(kartSatzNr>0){
   			kartSatzNr--;
   			risiko.kartenEinloesen(karten.elementAt(kartSatzNr));
   		}
   		if(pflicht)
   			risiko.setPhase(60);
   		else
   			risiko.weiter();
   	}
   	else{
   		// Without an exchangeable set the phase advances even when the exchange was mandatory.
   		System.out.println("Du kannst keine Karten eintauschen!");
   		risiko.weiter();
   	}
   }
   
   /**
    * Ruft die Methode im SpielMgr auf, die den Spielstand speichert, und gibt deren Ergebnis aus.
    */
   public void speichern(){
   	 System.out.println("****************************************");   
   	 // Prints the message that speichern returns.
   	 System.out.println(risiko.speichern());
   	 System.out.println("****************************************");
   	 risiko.weiter();
	}
   
   
   /**
    * Ruft die Methode im SpielMgr auf, die den Spielstand laden soll, und gibt deren Ergebnis aus.
    */
   public void laden(){
   	 System.out.println("****************************************");   
   	 // weiter is then called on whatever phase the manager holds after loading.
   	 System.out.println(risiko.laden());
   	 System.out.println("****************************************");   
   	 risiko.weiter();
	}
   
   
   /**
    * Der Besitzer des angegriffenen Landes wählt die Anzahl der verteidigenden Einheiten,
    * danach werden die Würfelzahlen beider Seiten ausgegeben.
    */
   public void verteidige(){
   	 System.out.println("****************************************");   
   	 Land verteidigungsland = risiko.getVerteidiger();
   	 System.out.print(verteidigungsland.getBesitzer()+", mit wievielen Einheiten wollen Sie verteidigen? ");
		int verteidiger=0;
		// Only a positive number is checked; limits against units and dice are enforced by
		// verteidige through the exceptions below.
		while(verteidiger<=0 ){
			try{
				verteidiger=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				verteidiger=0;
				System.err.println(e);
			}catch(IOException e){
				verteidiger=0;
				System.err.println(e);
			}
		}
   	 System.out.println("****************************************");   
		// The defender's name is read before verteidige runs, so the heading still names the
		// defender if the fight changes that land's owner.
		String verteidigername = verteidigungsland.getBesitzer().getName();
		Land angriffsland = risiko.getAngreifer();
		
		try{
			risiko.verteidige(verteidiger);
			System.out.println(angriffsland.getBesitzer()+", deine Würfelzahlen:");
			for(int zahl: risiko.getWuerfelAngreifer()){
				System.out.println("   "+zahl);
			}
			System.out.println();
			System.out.println(verteidigername+", deine Würfelzahlen:");
			for(int zahl: risiko.getWuerfelVerteidiger()){
				System.out.println("   "+zahl);
			}
		   System.out.println("****************************************");
			// weiter follows only after a successful fight.
			risiko.weiter();
		}catch(NichtGenugWuerfelException e){
			System.err.println(e);
			// behandle decides whether the phase moves on; if it returns false, phase 50 stays and
			// the defender is asked again.
			if(e.behandle())
				risiko.weiter();
		}
		catch(VerteidigerUebersteigtAngreiferException e){
			// Keeps phase 50, so the defender chooses again.
			System.err.println(e);
		}catch(NichtGenugEinheitenException e){
			System.err.println(e);
			if(e.behandle())
				risiko.weiter();
		}
		
   }
   
   
   /**
    * Spieler kann seine Verstärkung einzeln auf die eigenen Länder verteilen.
   */
   public void verstaerkung(){
   	System.out.println("****************************************");   
   	System.out.println();
   	System.out.println("MISSION: "+ risiko.getAktiverSpieler().getMission());
   	System.out.println();
   	int verstaerkung=risiko.getVerstaerkung();
   	System.out.println(risiko.getAktiverSpieler()+", du kannst "+ verstaerkung+ " zusätzliche Einheiten verteilen:");
   	printLaender();
   	
   	// getVerstaerkung uses up the card bonus, so it is read once; each pass places exactly one
   	// unit.
   	for(int i=0;i<verstaerkung;i++){
			System.out.print("Einheiten hinzufügen zu Land Nummer: ");
		
			int landNr=0;
			// Each unit needs its own land number, and the same land may be chosen repeatedly.
			// With 3 reinforcements, entering 2, 2, 1 adds two units to the second land and one to
			// the first.
			while(landNr<=0 || landNr>risiko.getLaender(risiko.getAktiverSpieler()).size()){
				try{
					landNr=Integer.parseInt(in.readLine());
				}catch(NumberFormatException e){
					landNr=0;
					System.err.println(e);
				}catch(IOException e){
					landNr=0;
					System.err.println(e);
				}
			}
			landNr--;
			risiko.setzeEinheiten(risiko.getLaender(risiko.getAktiverSpieler()).elementAt(landNr),1);
   	}
		// With zero reinforcements the loop is skipped and the phase advances at once.
		risiko.weiter();
   }
   
   
   
   /**
    * Nach einem Kampf kann der Spieler Einheiten aus dem angreifenden 
    * in das angegriffene Land nachrücken lassen.
    */
   public void nachruecken(){
   	
   	System.out.print("Wie viele Einheiten sollen nachrücken? ");
		int anzEinheiten=-1;
		// Zero is accepted; the upper limit is left to verschiebeEinheiten.
		while(anzEinheiten<0 ){
			try{
				anzEinheiten=Integer.parseInt(in.readLine());
			}catch(NumberFormatException e){
				anzEinheiten=-1;
				System.err.println(e);
			}catch(IOException e){
				anzEinheiten=-1;
				System.err.println(e);
			}
		}
		
		try{
			// Moves units from the attacking land into the defending land, both taken from the
			// manager.
			risiko.verschiebeEinheiten(risiko.getAngreifer(), risiko.getVerteidiger(), anzEinheiten);
		} catch (NichtGenugEinheitenException e) {
			System.err.println(e);
		} catch (LandBeteiligtException e) {
			System.err.println(e);
		} catch (LandNichtImBesitzException e) {
			System.err.println(e);
		} catch (NichtBenachbartException e) {
			System.err.println(e);
		} 
		// The phase advances whether or not the move succeeded, so a refused count is not asked
		// for again.
		risiko.weiter();
   		
   }
   
}
