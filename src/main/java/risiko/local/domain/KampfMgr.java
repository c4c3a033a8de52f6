package risiko.local.domain;

import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import risiko.local.domain.exceptions.NichtGenugEinheitenException;
import risiko.local.domain.exceptions.NichtGenugWuerfelException;
import risiko.local.domain.exceptions.VerteidigerUebersteigtAngreiferException;
import risiko.local.valueobjects.Land;

/**
 * Diese Klasse stellt alle noetigen Funktionalitaeten zum Verwalten eines Kampf zur Verfuegung
 *
 */
public class KampfMgr {
	/**
	 * Diese Variable ist der Vektor in welchen alle gewuerfelten Zahlen eines Kampfes gespeichert werden
	 */
	private Vector<Integer> wuerfelzahlen = new Vector<Integer>();
	
	/**
	 * Der Vektor, welcher die die gewuerfelten Zahlen des Angreifers enthaelt
	 */
	private Vector<Integer> angreifer = new Vector<Integer>();
	
	/**
	 * Der Vektor, welcher die die gewuerfelten Zahlen des Verteidigers enthaelt
	 */
	private Vector<Integer> verteidiger = new Vector<Integer>();
	
	/**
	 * Das Land, von welchem der Angriff ausgeht
	 */
	private Land angreiferLand;
	
	/**
	 * Das Land, welches angegriffen wird
	 */
	private Land verteidigerLand;
	
	/**
	 * Die Anzahl der Einheiten des Angreifers
	 */
	private int einheitenAngriff;
	
	/**
	 * Die Anzahl der Einheiten des Verteidigers
	 */
	private int einheitenVerteidigung;
	
	/**
	 * Diese Funktion wuerfelt eine Zahl und merkt sie sich in den Wuerfelzahlen
	 * @return Zufaellige ganze Zahl von 1-6
	 */
	public int wuerfel(){
		// Maps any random int onto 1 to 6: the absolute value modulo 6 gives 0 to 5, plus one.
		// Example: 14 gives 14 % 6 = 2, so the roll is 3.
		Random zufall = new Random();
		int wuerfel = zufall.nextInt();
		wuerfel = Math.abs(wuerfel);
		wuerfel = wuerfel%6;
		wuerfel++;
		// Every roll, from attacker and defender alike, is also kept in wuerfelzahlen, which is
		// never cleared, so it grows across all fights run on this instance.
		wuerfelzahlen.add(wuerfel);
		return wuerfel; 
		
	}
	/**
	 * Diese Funktion vergleicht die Zahlenattribute der Armeen, welche im Angreifer und Verteidiger
	 * gespeichert sind und zieht die entsprechenden Einheiten von der entsprechenden Armee ab
	 * @modifies this.angreifer, this.verteidiger, this.angreiferLand, this.verteidigerLand
	 * @return boolean Gibt an ob das Land erobert wurde
	 */
	public boolean angriff() throws NichtGenugEinheitenException, NichtGenugWuerfelException, VerteidigerUebersteigtAngreiferException{
            //Fehlermeldungen wegen falscher Zahlen
            if (einheitenAngriff > 3)
                throw new NichtGenugWuerfelException(einheitenAngriff, 3, angreifer);
            if (einheitenVerteidigung > 2)
                throw new NichtGenugWuerfelException(einheitenVerteidigung, 2, angreifer);
            // Keeps the defender's dice no more than the attacker's, so the pairwise loop below
            // never reads past the end of angreifer.
            if (einheitenVerteidigung > einheitenAngriff)
                throw new VerteidigerUebersteigtAngreiferException(einheitenAngriff, einheitenVerteidigung);
            //Ausnahme fuer mehr Einheiten im Angriff als auf dem Land
            int einheitenA = angreiferLand.getAnzEinheiten();
            int einheitenB = verteidigerLand.getAnzEinheiten();
            // At least one unit has to stay behind: a land with 3 units may attack with at most 2.
            if(einheitenAngriff >= einheitenA){
                throw new NichtGenugEinheitenException(angreiferLand, true, angreifer);
            }//if
            // The attacker's dice are rolled before the defender's count is checked, so angreifer
            // already holds them if that check throws. Each call starts without the dice of the last.
            angreifer.removeAllElements();
            verteidiger.removeAllElements();
            for(int i = 0; i < einheitenAngriff; i++){
                angreifer.add(wuerfel());
            }
            //Ausnahme, ausser bei genau einer Einheit im Verteidiger
            if(!(einheitenVerteidigung < einheitenB) && !(einheitenVerteidigung==einheitenB && einheitenVerteidigung==1))
                throw new NichtGenugEinheitenException(verteidigerLand, true, angreifer);
            // Reached only when the defender rolls fewer dice than its land holds units, or a
            // single die for a single unit.
            for(int i = 0; i < einheitenVerteidigung; i++){//wurfelt so oft wie die Einheiten es zulassen
                verteidiger.add(wuerfel());
            }     
            //Sortiert die Wuerfel absteigend
            Collections.sort(angreifer, Collections.reverseOrder());
            Collections.sort(verteidiger, Collections.reverseOrder());

            // The attacking units leave the source land for the fight; einheitenAngriff then
            // counts the survivors, who are added back or moved in below.
            angreiferLand.setAnzEinheiten(angreiferLand.getAnzEinheiten() - einheitenAngriff);
            //for schleife um die einheiten abzuziehen
            for(int i = 0; i < verteidiger.size(); i++){
                    // Highest die meets highest: only a strictly greater attacker die wins, and
                    // ties go to the defender. Example: 6,4,2 against 5,4 costs each side one
                    // unit.
                    if(angreifer.elementAt(i) > verteidiger.elementAt(i)){
                            verteidigerLand.setAnzEinheiten(verteidigerLand.getAnzEinheiten() -1);
                    }else{
                            einheitenAngriff--;
                    }
            }//Man muss alle Einheiten einzeln verteidigen
            angreiferLand.setBeteiligt(true);        
            verteidigerLand.setBeteiligt(true);        
            // The land can only drop to zero when it held one unit and rolled one die, so the
            // attacker loses nobody in that round.
            if(verteidigerLand.getAnzEinheiten() <= 0){//Verteilt das Land falls erobert
                    // Counters are adjusted before setBesitzer, while getBesitzer still returns
                    // the previous owner.
                    int laenderZahl = verteidigerLand.getBesitzer().getAnzLaender();
                    verteidigerLand.getBesitzer().setAnzLaender(laenderZahl-1);
                    angreiferLand.getBesitzer().setAnzLaender(angreiferLand.getBesitzer().getAnzLaender()+1);
                    verteidigerLand.setBesitzer(angreiferLand.getBesitzer());
                    // All surviving attackers move in; getEinheitenAngriff reports the survivors
                    // after this call.
                    verteidigerLand.setAnzEinheiten(einheitenAngriff);
                    return true;
            } else {//Fuegt Einheiten zurueck
                    angreiferLand.setAnzEinheiten(angreiferLand.getAnzEinheiten()+einheitenAngriff);
            }
            return false;
	}
	
	/**
	 * Gibt das Land zurueck, von welchem der Angriff ausgeht
	 * @return Land
	 */
	public Land getAngreifer(){
		return angreiferLand;
	}
	
	/**
	 * Gibt einen Vektor mit den gewuerfelten Zahlen des Angreifers zurueck
	 * @return Vektor mit den gewuerfelten Zahlen des Angreifers
	 */
	public Vector<Integer> getWuerfelAngreifer(){
		// Returns the live vector, not a copy.
		return angreifer;
	}
	
	/**
	 * Gibt das Land zurueck, welches angegriffen wird
	 * @return verteidigerLand
	 */
	public Land getVerteidiger(){
		return verteidigerLand;
	}
	public void setVerteidiger(Land verteidiger) {
		verteidigerLand = verteidiger;
	}
	/**
	 * Gibt einen Vektor mit den gewuerfelten Zahlen des Verteidigers zurueck
	 * @return Vektor mit den gewuerfelten Zahlen des Verteidigers
	 */
	public Vector<Integer> getWuerfelVerteidiger(){
		return verteidiger;
	}
	
	/**
	 * Mit dieser Funktion kann man die Einheiten festlegen, die man zum Angriff waehlt
	 * @param einheiten
	 * @modifies this.einheitenAngriff
	 */
	public void setEinheitenAngriff(int einheiten){
          einheitenAngriff = einheiten;
	}
	
	/**
	 * Diese Funktion setzt das Land, von welchem der Angriff ausgeht
	 * @param nangreifer
	 * @modifies this.angreiferLand
	 */
	public void setAngreifer(Land nangreifer){
          angreiferLand = nangreifer;
	}
	
	/**
	 * Mit dieser Funktion kann man die Einheiten festlegen, die verteidigen
	 * @param einheiten
	 * @modifies this.einheitenVerteidigung
	 */
	public void setEinheitenVerteidigung(int einheiten){
          einheitenVerteidigung = einheiten;
	}
	
	/**
	 * Diese Funktion gibt zurueck, wie viele Einheiten Angreifen
	 * @return EinheitenAngriff
	 */
	public int getEinheitenAngriff(){
		return einheitenAngriff;
	}
	
	/**
	 * Diese Funktion gibt zurueck, wie viele Einheiten Verteidigen
	 * @return EinheitenVerteidigung
	 */
	public int getEinheitenVerteidigung(){
		return einheitenVerteidigung;
	}
        
        public Vector<Integer> getWuerfelzahlen(){
          return wuerfelzahlen;
        }
}
