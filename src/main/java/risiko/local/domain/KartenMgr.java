package risiko.local.domain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import risiko.local.valueobjects.Spieler;

/**
 * Diese Klasse implementiert alle noetigen Funktionalitaeten zur Kartenverwaltung
 *
 */
public class KartenMgr {
	
	/**
	 * Enthaelt alle Karten, die noch nicht an Spieler verteilt wurden
	 */
	private Vector<Integer> kartenstapel = new Vector<Integer>();
	
	/**
	 * Enthaelt die bereits eingeloesten Karten, welche nicht verteilt oder
	 * eingeloest werden koennen
	 */
	private Vector<Integer> eingeloesteKarten = new Vector<Integer>();
	
	/**
	 * Enthaelt alle Kartensaetze, die eingeloest werden koennen
	 */
	private Vector<int[]> einloesbareKarten;
	
	/**
	 * Gibt an, ob im aktuellen Zug ein Land erobert wurde
	 */
	private boolean landErobert;
	
	/**
	 * Zaehlt die bisherigen Einloesevorgaenge, um die entsprechende Anzahl
	 * an Bonusarmeen fuer den naechsten Einloesevorgang berechnen zu koennen
	 */
	private int einloeseNummer;
	
	/**
	 * Der Konstruktor legt den Kartenstapel abhaengig von der uebergebenen Laenderanzahl fest
	 * @param laenderanzahl
	 */
	public KartenMgr(int laenderanzahl){
		setEinloesbareKarten(new Vector<int[]>());
		setLandErobert(false);
		einloeseNummer = 0;
		// One card per land plus two cards of value 3: each of 0, 1 and 2 appears laenderanzahl/3
		// times, and the remainder is filled with random values from 0 to 2. Example: 42 lands
		// give 14 of each and 44 cards; 43 lands give 45.
		int max = laenderanzahl/3;
		for (int i = 0; i < max; i++){
			kartenstapel.add(0);
			kartenstapel.add(1);
			kartenstapel.add(2);
		}
		int rest = laenderanzahl % 3;
		for (int i = 0; i < rest; i++){
			kartenstapel.add(new Random().nextInt(3));
		}
		kartenstapel.add(3);
		kartenstapel.add(3);
		Collections.shuffle(kartenstapel);
	}
	
	/**
	 * Diese Funktion prueft, ob die Karten eines Spielers
	 * einloesbar sind und speichern diese zurueck im Vektor: einloesbareKarten
	 * @param p
	 * @modifies this.einloesbareKarten
	 * @return ob einloesbare Kartensaetze vorhanden sind
	 */
	public boolean pruefKarten(Spieler p){
            // Works on a copy, because the loops below remove elements and must not change the
            // player's hand.
            Vector<Integer> karten = new Vector<Integer>(p.getKarten());
            Vector<int[]> erg = new Vector<int[]>();
            boolean rueck = false;
            if (karten.size() < 3)
                return false;
            //überprüft ob drei verschiedene Karten
            Set<Integer> menge = new HashSet<Integer>(karten);
            // Exactly three different values form one set; the order inside the array follows
            // HashSet iteration.
            if (menge.size() == 3){
                rueck = true;
                Iterator<Integer> iter = menge.iterator();
                int[] kartensatz = new int[3];
                for (int i = 0; iter.hasNext(); i++){
                    kartensatz[i] = iter.next();
                }
                erg.add(kartensatz);
            }
            //überprüft ob alle verschiedene Karten
            if (menge.size() == 4){
                int[] kartensatz1 = {0,1,2};
                erg.add(kartensatz1);
                int[] kartensatz2 = {0,1,3};
                erg.add(kartensatz2);
                int[] kartensatz3 = {0,2,3};
                erg.add(kartensatz3);
                int[] kartensatz4 = {1,2,3};
                erg.add(kartensatz4);
                rueck = true;
            }
            Collections.sort(karten);
            int anzahl = 0;
            //Durchsucht die Karten nach Kartensaetzen mit 3 gleichen Karten und speichert diese ab
            while (karten.size() > 0){
                anzahl = 0;
                int wert = karten.firstElement();
                for (int i = 0; i < karten.size(); i++){
                    if (wert == karten.elementAt(i))
                        anzahl ++;
                }
                while(karten.lastIndexOf(wert) != -1){
                    karten.removeElement(wert);
                }
                if (anzahl > 2){
                    int[] kartensatz = {wert, wert, wert};
                    erg.add(kartensatz);
                    rueck = true;
                }
            }//Durchsucht die Karten nach Kartensaetzen mit Joker und einem weiteren Symbol
            // A fresh copy, because the loop above emptied karten.
            karten = new Vector<Integer>(p.getKarten());
            if (karten.contains(3)){
                Collections.sort(karten);
                anzahl = 0;
                while (karten.size() > 0){
                    anzahl = 0;
                    int wert = karten.firstElement();
                    for (int i = 0; i < karten.size(); i++){
                        if (wert == karten.elementAt(i))
                            anzahl ++;
                    }
                    while(karten.lastIndexOf(wert) != -1){
                        karten.removeElement(wert);
                    }
                    // A value held twice combined with a 3 forms a set; two 3s alone do not. The
                    // same cards can appear in several sets: three 0s and a 3 give both {0,0,0}
                    // and {0,0,3}.
                    if (anzahl > 1 && wert != 3){
                        int[] kartensatz = {wert, wert, 3};
                        erg.add(kartensatz);
                        rueck = true;
                    }
                }
            }
            // Replaces the previous list even when nothing was found.
            setEinloesbareKarten(erg);
            return rueck;
	}
	
	/**
	 * Diese Funktion zahlt einen Kartensatz ein und setzt die entsprechende
	 * Anzahl an Bonusarmeen um im naechsten Zug zu verteilen
	 * @modifies this.eingeloesteKarten
	 * @modifies this.einloeseNummer
	 * @param kartensatz
	 */
	public void kartenEinloesen(int[] kartensatz, Spieler p){
		// Counted across every player using this manager, not per player. Bonus by count: 4, 6, 8,
		// 10, 12, 15, then 5 more each time, so the 7th gives (7 - 6) * 5 + 15 = 20 and the 8th
		// 25.
		einloeseNummer++;
		for(int i = 0; i < kartensatz.length; i++){
			eingeloesteKarten.add(kartensatz[i]);
			// removeElement drops one occurrence per call, so {0,0,3} takes two 0s and one 3 from
			// the hand.
			p.getKarten().removeElement(kartensatz[i]);
		}
		switch (einloeseNummer){
			case  1: p.setKartenBonus(4);
				break;
			case  2: p.setKartenBonus(6);
				break;
			case  3: p.setKartenBonus(8);
				break;
			case  4: p.setKartenBonus(10);
				break;
			case  5: p.setKartenBonus(12);
				break;
			case  6: p.setKartenBonus(15);
				break;
			default:
				int extra = einloeseNummer - 6;
				extra *= 5;
				extra += 15;
				p.setKartenBonus(extra);
			break;
		}
	}
	/**
	 * Diese Funktion fuegt eine neue Karte zur Hand des Spielers hinzu
	 * @param p
	 */
	public void addKarte(Spieler p){
		// At most one card per call, and only after a conquest this turn.
		if (isLandErobert()){
			// An empty stack is refilled from the shuffled cashed-in cards; if both are empty,
			// firstElement throws NoSuchElementException.
			if (kartenstapel.isEmpty()){
				Collections.shuffle(eingeloesteKarten);
				// Copied before clearing, so the new stack keeps its cards.
				kartenstapel = new Vector<Integer>(eingeloesteKarten);
				eingeloesteKarten.removeAllElements();
			}
			int karte = kartenstapel.firstElement();
			kartenstapel.removeElementAt(0);
			p.addKarte(karte);
		}
	}
	/**
	 * Der Setter fuer die einloesbaren Karten
	 * @modifies einloesbareKarten
	 * @param einloesbareKarten
	 */
	public void setEinloesbareKarten(Vector<int[]> einloesbareKarten) {
		this.einloesbareKarten = einloesbareKarten;
	}

        /**
         * Der Getter fuer die einloesbaren Karten
         * @return die einloesbaren Karten
         */
	public Vector<int[]> getEinloesbareKarten() {
		return einloesbareKarten;
	}
        /**
         * Der Setter setzt ein Flag fuer das Eroberte
         * @param landErobert
         * @modifies landErobert
         */
        public void setLandErobert(boolean landErobert) {
            this.landErobert = landErobert;
        }

        /**
         * Der Getter fuer den Flag fuer das Eroberte
         * @return ob ein Land erobert wurde
         */
        public boolean isLandErobert() {
            return landErobert;
    }
}
