/*
 * Builds and holds the game map: a list of continents, a list of countries, and a square boolean
 * matrix that records which country borders which, indexed by each country's position in the
 * country list. The map comes either from the save file "welt.sav" through the persistence
 * manager, read in four sections (continents, countries, continent membership, neighbour pairs),
 * or from the no-argument constructor, which builds six continents and 42 countries by hand. Once
 * built, the other methods change unit counts, owners and involvement flags on the countries, and
 * recompute each continent's conquered flag from the owners of its countries. Neighbour queries
 * turn Land objects into matrix indices with indexOf, so callers must pass the same Land instances
 * that this manager holds.
 */
package risiko.local.domain;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import risiko.local.domain.exceptions.NichtGenugEinheitenException;
import risiko.local.persistence.PersMgr;
import risiko.local.valueobjects.Kontinent;
import risiko.local.valueobjects.Land;
import risiko.local.valueobjects.Spieler;

/**
 * Diese Klasse simuliert die Koordination aller Vorgänge auf der Spielwelt
 */
public class WeltMgr implements Serializable {

    //ATTRIBUTE
    private Vector<Kontinent> kontinentenListe = new Vector<>();
    /**
     * The position of a country in this vector is its identity everywhere else: membership lines
     * in the file, the rows and columns of the matrix, and the lookups in isNachbar and
     * getNachbarn all use this index.
     */
    private Vector<Land> laenderListe = new Vector<>();
    /**
     * Adjacency matrix sized country count by country count; beziehung[a][b] is read as "a borders
     * b", with a as the row. The matrix is never resized, so countries added to the list later
     * have no row or column.
     */
    private boolean[][] beziehung;
    private static final long serialVersionUID = 3418786859452062753L;  // für Serialisierung


    //OPERATIONEN

    public WeltMgr(PersMgr persistenz) throws FileNotFoundException, IOException {
        // lade Datei "welt.sav"
        persistenz.laden("welt.sav");

        // heraustrennen und auslesen aller Kontinente
        Vector<String[]> kontinente = new Vector<>();        
        // Each line of the '$' section is a continent record of the form name;number, split into
        // its fields before any object is created.
        for (String zeile : persistenz.getSubstring('$')) {
            kontinente.add(zeile.split(";"));
        }
        for (String[] teile : kontinente) {     
            // Continents are appended in file order, so the n-th '$' line becomes continent index
            // n, which the '&' section refers to. A missing second field or a non-numeric one
            // throws an ArrayIndexOutOfBoundsException or NumberFormatException out of the
            // constructor.
            Kontinent k = new Kontinent(teile[0], Integer.parseInt(teile[1]));
            this.kontinentenListe.add(k);
        }
        // heraustrennen und auslesen aller Länder
        for (String name : persistenz.getSubstring('#')) {  
            // Each '#' line is one country name; its line order fixes the country index used by
            // the '&' and '%' sections and by the matrix.
            Land l = new Land(name);
            this.laenderListe.add(l);
        }
        // heraustrennen und auslesen der Kontinentzugehörigkeit aller Länder
        Vector<int[]> kontinentLaender = new Vector<>();        
        // Each '&' line is a continentIndex;countryIndex pair, turned into an int array; only the
        // first two entries are used below.
        for (String zeile : persistenz.getSubstring('&')) {
            String[] teile = zeile.split(";");
            int[] erg = new int[teile.length];
            for (int i = 0; i < teile.length; i++) {
                erg[i] = Integer.parseInt(teile[i]);
            }
            kontinentLaender.add(erg);
        }
        // Länderlisten in Kontinentobjekten komplettieren
        while (kontinentLaender.size() > 0) {
            // Groups the membership pairs by continent, one group per pass of this loop, consuming
            // the vector from the front until it is empty.
            Vector<Land> einKontinent = new Vector<>();
            // The continent of the first remaining pair sets this pass's group; all pairs with the
            // same continent index are collected and counted. For example, pairs (0,0),(0,1),(1,2)
            // give j = 0, countries 0 and 1, and anzahl = 2.
            int j = kontinentLaender.firstElement()[0];
            int anzahl = 0;
            for (int[] zuordnung : kontinentLaender) {
                if (zuordnung[0] == j) {
                    einKontinent.add(this.laenderListe.elementAt(zuordnung[1]));
                    anzahl++;
                }
            }
            // Replaces the continent's country list with the group just collected; j and the
            // country indices must be valid positions, or elementAt throws.
            this.kontinentenListe.elementAt(j).setLaenderListe(einKontinent);
            // Removes anzahl pairs from the front, not the matched pairs themselves, so the lines
            // of one continent must be consecutive at the front. In the example, the two removals
            // leave (1,2), and the next pass handles continent 1.
            for (int zaehler = 0; zaehler < anzahl; zaehler++) {
                kontinentLaender.removeElementAt(0);
            }
        }
        // heraustrennen und auslesen der Nachbarschaftsverhältnisse der Länder
        this.beziehung = new boolean[this.laenderListe.size()][this.laenderListe.size()];
        Vector<int[]> bez = new Vector<>();        
        for (String zeile : persistenz.getSubstring('%')) {
            String[] teile = zeile.split(";");
            int[] erg = new int[teile.length];
            for (int i = 0; i < erg.length; i++) {
                erg[i] = Integer.parseInt(teile[i]);
            }
            bez.add(erg);
        }
        for (int[] zuordnung : bez) {
            // Each '%' pair sets a single direction, from row zuordnung[0] to column zuordnung[1].
            // A border that should work both ways needs both pairs in the file, and a self-pair is
            // needed for isNachbar to report a country as its own neighbour. Indices outside the
            // country count throw ArrayIndexOutOfBoundsException.
            this.beziehung[zuordnung[0]][zuordnung[1]] = true; // einseitig, d.h. [j]->[i]
        }
    }

    /**
     * Standardkonstruktor, der das Spielfeld "manuell" erstellt.
     */
    public WeltMgr() {
        // dem Mgr die jeweiligen Kontinente zuweisen
        //Nordamerika
        this.kontinentenListe.add(new Kontinent("Nordamerika", 5));
        //Sueamerika        
        this.kontinentenListe.add(new Kontinent("Südamerika", 2));
        //Europa
        this.kontinentenListe.add(new Kontinent("Europa", 5));
        //Afrika
        this.kontinentenListe.add(new Kontinent("Afrika", 3));
        //Asien
        this.kontinentenListe.add(new Kontinent("Asien", 7));
        //Australien
        this.kontinentenListe.add(new Kontinent("Australien", 2));
        
        // Laender der Laenderliste hinzufuegen und den Kontinenten zuordnen
        //NAMERIKA
        this.laenderListe.add(new Land("Alaska"));
        // The countries are appended in a fixed order, and the literal indices used below for the
        // continent lists and the matrix depend on that order: North America 0 to 8, South America
        // 9 to 12, Europe 13 to 19, Africa 20 to 25, Asia 26 to 37, Australia 38 to 41.
        this.laenderListe.add(new Land("Nordwest-Territorium"));
        this.laenderListe.add(new Land("Alberta"));
        this.laenderListe.add(new Land("Ontario"));
        this.laenderListe.add(new Land("Quebec"));
        this.laenderListe.add(new Land("Weststaaten"));
        this.laenderListe.add(new Land("Oststaaten"));
        this.laenderListe.add(new Land("Mittelamerika"));
        this.laenderListe.add(new Land("Grönland"));
        // Each continent gets a new vector holding the same Land objects as laenderListe, so
        // changes to a country through either list are seen through both.
        Vector<Land> nordamerika = new Vector<>();
        nordamerika.add(this.laenderListe.elementAt(0));
        nordamerika.add(this.laenderListe.elementAt(1));
        nordamerika.add(this.laenderListe.elementAt(2));
        nordamerika.add(this.laenderListe.elementAt(3));
        nordamerika.add(this.laenderListe.elementAt(4));
        nordamerika.add(this.laenderListe.elementAt(5));
        nordamerika.add(this.laenderListe.elementAt(6));
        nordamerika.add(this.laenderListe.elementAt(7));
        nordamerika.add(this.laenderListe.elementAt(8));
        // setLaenderListe is called after the nine countries are in the list, so indices 0 to 8
        // already exist here.
        this.kontinentenListe.elementAt(0).setLaenderListe(nordamerika);
        
        //SUEDAMERIKA
        this.laenderListe.add(new Land("Venezuela"));
        this.laenderListe.add(new Land("Peru"));
        this.laenderListe.add(new Land("Brasilien"));
        this.laenderListe.add(new Land("Argentinien"));
        Vector<Land> suedamerika = new Vector<>();
        suedamerika.add(this.laenderListe.elementAt(9));
        suedamerika.add(this.laenderListe.elementAt(10));
        suedamerika.add(this.laenderListe.elementAt(11));
        suedamerika.add(this.laenderListe.elementAt(12));
        this.kontinentenListe.elementAt(1).setLaenderListe(suedamerika);
        
        //EUROPA
        this.laenderListe.add(new Land("Island"));
        this.laenderListe.add(new Land("Skandinavien"));
        this.laenderListe.add(new Land("Ukraine"));
        this.laenderListe.add(new Land("Mittel-Europa"));
        this.laenderListe.add(new Land("West-Europa"));
        this.laenderListe.add(new Land("Großbritannien"));
        this.laenderListe.add(new Land("Süd-Europa"));
        Vector<Land> europa = new Vector<>();
        europa.add(this.laenderListe.elementAt(13));
        europa.add(this.laenderListe.elementAt(14));
        europa.add(this.laenderListe.elementAt(15));
        europa.add(this.laenderListe.elementAt(16));
        europa.add(this.laenderListe.elementAt(17));
        europa.add(this.laenderListe.elementAt(18));
        europa.add(this.laenderListe.elementAt(19));
        this.kontinentenListe.elementAt(2).setLaenderListe(europa);
        
        //AFRIKA
        this.laenderListe.add(new Land("Nordwest-Afrika"));
        this.laenderListe.add(new Land("Ägypten"));
        this.laenderListe.add(new Land("Ost-Afrika"));
        this.laenderListe.add(new Land("Kongo"));
        this.laenderListe.add(new Land("Süd-Afrika"));
        this.laenderListe.add(new Land("Madagaskar"));
        Vector<Land> afrika = new Vector<>();
        afrika.add(this.laenderListe.elementAt(20));
        afrika.add(this.laenderListe.elementAt(21));
        afrika.add(this.laenderListe.elementAt(22));
        afrika.add(this.laenderListe.elementAt(23));
        afrika.add(this.laenderListe.elementAt(24));
        afrika.add(this.laenderListe.elementAt(25));
        this.kontinentenListe.elementAt(3).setLaenderListe(afrika);
        
        //ASIEN
        this.laenderListe.add(new Land("Ural"));
        this.laenderListe.add(new Land("Sibirien"));
        this.laenderListe.add(new Land("Jakutien"));
        this.laenderListe.add(new Land("Kamtschatka"));
        this.laenderListe.add(new Land("Irkutsk"));
        this.laenderListe.add(new Land("Mongolei"));
        this.laenderListe.add(new Land("China"));
        this.laenderListe.add(new Land("Japan"));
        this.laenderListe.add(new Land("Siam"));
        this.laenderListe.add(new Land("Indien"));
        this.laenderListe.add(new Land("Afghanistan"));
        this.laenderListe.add(new Land("Mittlerer-Osten"));
        Vector<Land> asien = new Vector<>();
        asien.add(this.laenderListe.elementAt(26));
        asien.add(this.laenderListe.elementAt(27));
        asien.add(this.laenderListe.elementAt(28));
        asien.add(this.laenderListe.elementAt(29));
        asien.add(this.laenderListe.elementAt(30));
        asien.add(this.laenderListe.elementAt(31));
        asien.add(this.laenderListe.elementAt(32));
        asien.add(this.laenderListe.elementAt(33));
        asien.add(this.laenderListe.elementAt(34));
        asien.add(this.laenderListe.elementAt(35));
        asien.add(this.laenderListe.elementAt(36));
        asien.add(this.laenderListe.elementAt(37));
        this.kontinentenListe.elementAt(4).setLaenderListe(asien);
        
        //AUSTRALIEN
        this.laenderListe.add(new Land("Indonesien"));
        this.laenderListe.add(new Land("Neuguinea"));
        this.laenderListe.add(new Land("Ost-Australien"));
        this.laenderListe.add(new Land("West-Australien"));
        Vector<Land> australien = new Vector<>();
        australien.add(this.laenderListe.elementAt(38));
        australien.add(this.laenderListe.elementAt(39));
        australien.add(this.laenderListe.elementAt(40));
        australien.add(this.laenderListe.elementAt(41));
        this.kontinentenListe.elementAt(5).setLaenderListe(australien);
        

        // die Nachbarschaftsbeziehungen werden in Adjazenzmatrix gehalten
        this.beziehung = new boolean[this.laenderListe.size()][this.laenderListe.size()];
        //Nordamerika
        this.beziehung[0][0] = true;
        // Each country's row also sets its own diagonal entry, as at [0][0]. isNachbar therefore
        // returns true when both arguments are the same country, while getNachbarn skips that
        // entry.
        this.beziehung[0][1] = true;
        this.beziehung[0][2] = true;
        // The entries that cross continents, such as 0 to 29 here or 8 to 13 and 7 to 9 below, are
        // the only ones that connect one continent's index range to another's; all other entries
        // stay inside one range.
        this.beziehung[0][29] = true;
        this.beziehung[1][0] = true;
        this.beziehung[1][1] = true;
        this.beziehung[1][2] = true;
        this.beziehung[1][3] = true;
        this.beziehung[1][8] = true;
        this.beziehung[2][0] = true;
        this.beziehung[2][1] = true;
        this.beziehung[2][2] = true;
        this.beziehung[2][3] = true;
        this.beziehung[2][5] = true;
        this.beziehung[3][1] = true;
        this.beziehung[3][2] = true;
        this.beziehung[3][3] = true;
        this.beziehung[3][4] = true;
        this.beziehung[3][5] = true;
        this.beziehung[3][6] = true;
        this.beziehung[3][8] = true;
        this.beziehung[4][3] = true;
        this.beziehung[4][4] = true;
        this.beziehung[4][6] = true;
        this.beziehung[4][8] = true;
        this.beziehung[5][2] = true;
        this.beziehung[5][3] = true;
        this.beziehung[5][5] = true;
        this.beziehung[5][6] = true;
        this.beziehung[5][7] = true;
        this.beziehung[6][3] = true;
        this.beziehung[6][4] = true;
        this.beziehung[6][5] = true;
        this.beziehung[6][6] = true;
        this.beziehung[6][7] = true;
        this.beziehung[7][5] = true;
        this.beziehung[7][6] = true;
        this.beziehung[7][7] = true;
        this.beziehung[7][9] = true;
        this.beziehung[8][1] = true;
        this.beziehung[8][3] = true;
        this.beziehung[8][4] = true;
        this.beziehung[8][8] = true;
        this.beziehung[8][13] = true;
        //Sueamerika
        this.beziehung[9][7] = true;
        this.beziehung[9][9] = true;
        this.beziehung[9][10] = true;
        this.beziehung[9][11] = true;
        this.beziehung[10][9] = true;
        this.beziehung[10][10] = true;
        this.beziehung[10][11] = true;
        this.beziehung[10][12] = true;
        this.beziehung[11][9] = true;
        this.beziehung[11][10] = true;
        this.beziehung[11][11] = true;
        this.beziehung[11][12] = true;
        this.beziehung[11][20] = true;
        this.beziehung[12][10] = true;
        this.beziehung[12][11] = true;
        this.beziehung[12][12] = true;
        //Europa
        this.beziehung[13][8] = true;
        this.beziehung[13][13] = true;
        this.beziehung[13][14] = true;
        this.beziehung[13][18] = true;
        this.beziehung[14][13] = true;
        this.beziehung[14][14] = true;
        this.beziehung[14][15] = true;
        this.beziehung[14][16] = true;
        this.beziehung[14][18] = true;
        this.beziehung[15][14] = true;
        this.beziehung[15][15] = true;
        this.beziehung[15][16] = true;
        this.beziehung[15][19] = true;
        this.beziehung[15][26] = true;
        this.beziehung[15][36] = true;
        this.beziehung[15][37] = true;
        this.beziehung[16][14] = true;
        this.beziehung[16][15] = true;
        this.beziehung[16][16] = true;
        this.beziehung[16][17] = true;
        this.beziehung[16][18] = true;
        this.beziehung[16][19] = true;
        this.beziehung[17][16] = true;
        this.beziehung[17][17] = true;
        this.beziehung[17][18] = true;
        this.beziehung[17][19] = true;
        this.beziehung[17][20] = true;
        this.beziehung[18][13] = true;
        this.beziehung[18][14] = true;
        this.beziehung[18][16] = true;
        this.beziehung[18][17] = true;
        this.beziehung[18][18] = true;
        this.beziehung[19][15] = true;
        this.beziehung[19][16] = true;
        this.beziehung[19][17] = true;
        this.beziehung[19][19] = true;
        this.beziehung[19][20] = true;
        this.beziehung[19][21] = true;
        this.beziehung[19][37] = true;
        //Afrika
        this.beziehung[20][11] = true;
        this.beziehung[20][17] = true;
        this.beziehung[20][19] = true;
        this.beziehung[20][20] = true;
        this.beziehung[20][21] = true;
        this.beziehung[20][22] = true;
        this.beziehung[20][23] = true;
        this.beziehung[21][19] = true;
        this.beziehung[21][20] = true;
        this.beziehung[21][21] = true;
        this.beziehung[21][22] = true;
        this.beziehung[21][37] = true;
        this.beziehung[22][20] = true;
        this.beziehung[22][21] = true;
        this.beziehung[22][22] = true;
        this.beziehung[22][23] = true;
        this.beziehung[22][24] = true;
        this.beziehung[22][25] = true;
        this.beziehung[22][37] = true;
        this.beziehung[23][20] = true;
        this.beziehung[23][22] = true;
        this.beziehung[23][23] = true;
        this.beziehung[23][24] = true;
        this.beziehung[24][22] = true;
        this.beziehung[24][23] = true;
        this.beziehung[24][24] = true;
        this.beziehung[24][25] = true;
        this.beziehung[25][22] = true;
        this.beziehung[25][24] = true;
        this.beziehung[25][25] = true;
        //Asien
        this.beziehung[26][15] = true;
        this.beziehung[26][26] = true;
        this.beziehung[26][27] = true;
        this.beziehung[26][32] = true;
        this.beziehung[26][36] = true;
        this.beziehung[27][26] = true;
        this.beziehung[27][27] = true;
        this.beziehung[27][28] = true;
        this.beziehung[27][30] = true;
        this.beziehung[27][31] = true;
        this.beziehung[27][32] = true;
        this.beziehung[28][27] = true;
        this.beziehung[28][28] = true;
        this.beziehung[28][29] = true;
        this.beziehung[28][30] = true;
        this.beziehung[29][0] = true;
        this.beziehung[29][28] = true;
        this.beziehung[29][29] = true;
        this.beziehung[29][30] = true;
        this.beziehung[29][31] = true;
        this.beziehung[29][33] = true;
        this.beziehung[30][27] = true;
        this.beziehung[30][28] = true;
        this.beziehung[30][29] = true;
        this.beziehung[30][30] = true;
        this.beziehung[30][31] = true;
        this.beziehung[31][27] = true;
        this.beziehung[31][29] = true;
        this.beziehung[31][30] = true;
        this.beziehung[31][31] = true;
        this.beziehung[31][32] = true;
        this.beziehung[31][33] = true;
        this.beziehung[32][26] = true;
        this.beziehung[32][27] = true;
        this.beziehung[32][31] = true;
        this.beziehung[32][32] = true;
        this.beziehung[32][34] = true;
        this.beziehung[32][35] = true;
        this.beziehung[32][36] = true;
        this.beziehung[33][29] = true;
        this.beziehung[33][31] = true;
        this.beziehung[33][33] = true;
        this.beziehung[34][32] = true;
        this.beziehung[34][34] = true;
        this.beziehung[34][35] = true;
        this.beziehung[34][38] = true;
        this.beziehung[35][32] = true;
        this.beziehung[35][34] = true;
        this.beziehung[35][35] = true;
        this.beziehung[35][36] = true;
        this.beziehung[35][37] = true;
        this.beziehung[36][15] = true;
        this.beziehung[36][26] = true;
        this.beziehung[36][32] = true;
        this.beziehung[36][35] = true;
        this.beziehung[36][36] = true;
        this.beziehung[36][37] = true;
        this.beziehung[37][15] = true;
        this.beziehung[37][19] = true;
        this.beziehung[37][21] = true;
        this.beziehung[37][22] = true;
        this.beziehung[37][35] = true;
        this.beziehung[37][36] = true;
        this.beziehung[37][37] = true;
        //Australien
        this.beziehung[38][34] = true;
        this.beziehung[38][38] = true;
        this.beziehung[38][39] = true;
        this.beziehung[38][41] = true;
        this.beziehung[39][38] = true;
        this.beziehung[39][39] = true;
        this.beziehung[39][40] = true;
        this.beziehung[39][41] = true;
        this.beziehung[40][39] = true;
        this.beziehung[40][40] = true;
        this.beziehung[40][41] = true;
        this.beziehung[41][38] = true;
        this.beziehung[41][39] = true;
        this.beziehung[41][40] = true;
        this.beziehung[41][41] = true;
    }

    /**
     * Diese Methode dient als Regelmechanismus und nimmt Einheiten von einem Land zum anderen hinüber
     * @param l1 Land, aus dem die Einheiten abgezogen werden
     * @param l2 Land, dem die Einheiten hinzugefügt werden
     * @param anzahl Anzahl der verschobenen Einheiten
     */
    public void verschiebeEinheiten(Land l1, Land l2, int anzahl) throws NichtGenugEinheitenException {
        // A country must keep at least one unit: with 5 units, moving 4 leaves 1 and succeeds,
        // while moving 5 throws, and in that case nothing has been changed yet. The check does not
        // test whether the two countries are neighbours or share an owner.
        if (l1.getAnzEinheiten() <= anzahl) {
            throw new NichtGenugEinheitenException(l1);
        }
        // Removal and addition go through the two helper methods, so the move keeps the total
        // number of units across both countries the same.
        this.removeEinheiten(l1, anzahl);
        this.addEinheiten(l2, anzahl);
        // Both countries are flagged as involved only after the move succeeded; setUnbeteiligt
        // clears these flags again for every country.
        l1.setBeteiligt(true);
        l2.setBeteiligt(true);
    }

    /**
     * Fügt Einheiten zu dem Bestand des übergebenen Landes hinzu
     * @param l Land zu denen die Einheiten hinzugefügt werden
     * @param anzahl Anzahl der hinzuzufügenden Einheiten
     */
    public void addEinheiten(Land l, int anzahl) {
        // Adds without any bound or sign check; a negative anzahl lowers the count.
        l.setAnzEinheiten(l.getAnzEinheiten() + anzahl);
    }

    /**
     * Entfernt Einheiten aus dem Bestand des übergebenen Landes
     * @param l Land aus dem Einheiten entfernt werden
     * @param anzahl Anzahl der zu entfernenden Einheiten
     */
    public void removeEinheiten(Land l, int anzahl) {
        // Does no check of its own, so a direct call can drive the count below zero; only
        // verschiebeEinheiten checks the count before calling it.
        l.setAnzEinheiten(l.getAnzEinheiten() - anzahl);
    }

    /**
     * Prueft ob ein Kontinent vollstaendig in einer Hand befindet und bestimmt somit die Erorbert-Eigenschaft des Kontinents
     * @param k Kontinent, der geprueft wird
     * @return true, wenn der Kontinent erobert ist, sonst false
     */
    public boolean kontinentErobert(Kontinent k) {
        // The owner of the first country is the reference owner. The continent must have at least
        // one country, or elementAt(0) throws, and that owner must be non-null, because equals is
        // called on it.
        Spieler besitzer = k.getLaenderListe().elementAt(0).getBesitzer();
        for (int i = 0; i < k.getLaenderListe().size(); i++) {
            // The loop starts at index 0, so the reference country is compared with itself. It
            // returns false at the first country with a different owner, for example owners A, A,
            // B give false at i = 2.
            if (!besitzer.equals(k.getLaenderListe().elementAt(i).getBesitzer())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prueft das Weltgebiet-Objekt auf Eroberte Kontinente.
     * Erobert-Eigenschaft aller Kontinente wird auf den aktuellen Stand gesetzt
     */
    public void pruefKontinente() {
        for (Kontinent k : this.kontinentenListe) {
            // Overwrites every continent's flag, including clearing it on continents that are no
            // longer held by a single owner. It needs the same preconditions as kontinentErobert
            // for every continent: at least one country, and an owner on its first country.
            k.setErobert(this.kontinentErobert(k));
        }
    }

    /**
     * Setzt alle Laender Beteiligt auf false
     */
    public void setUnbeteiligt() {
        // Resets the involvement flag that verschiebeEinheiten sets, for every country in the
        // list, including countries no move has touched.
        for (Land l : this.laenderListe) {
            l.setBeteiligt(false);
        }
    }

    /**
     * Setzt den Besitzer eines Landes
     * @param l Land dessen Besitzer gesetzt wird
     * @param besitzer Der neue Besitzer
     */
    public void setBesitzer(Land l, Spieler besitzer) {
        // Only passes the owner on to the country. It does not update any continent's conquered
        // flag; pruefKontinente has to be called for that.
        l.setBesitzer(besitzer);
    }

    /**
     * Returns the internal vector itself, so a caller who adds or removes elements also changes
     * the indices that the matrix lookups depend on.
     */
    public Vector<Land> getLaenderliste() {
        return this.laenderListe;
    }

    /**
     * Gibt wahr oder falsch dafuer zurueck ob sich zwei Objekte vom Typ Land in gegenseitiger Nachbarschaft befinden oder nicht
     * @param la1 zu pruefendes Land a
     * @param la2 zu pruefendes Land b
     * @return true oder false fuer Nachbarschaft
     */
    public boolean isNachbar(Land la1, Land la2) {
        // indexOf finds a country with equals; a Land that is not in the list gives -1, and the
        // array access below then throws ArrayIndexOutOfBoundsException.
        int l1 = this.laenderListe.indexOf(la1);
        int l2 = this.laenderListe.indexOf(la2);
        // Reads only the direction from la1 to la2, so the result can differ from isNachbar(la2,
        // la1) when the matrix holds just one of the two entries.
        if (this.beziehung[l1][l2]) {
            return true;
        } else {
            return false;
        }
    }

    public Vector<Land> getNachbarn(Land l1) {
        Vector<Land> erg = new Vector<>();
        // The same indexOf lookup as in isNachbar, with the same failure for a country that is not
        // in the list.
        int index = this.laenderListe.indexOf(l1);
        for (int i = 0; i < this.beziehung[index].length; i++) {
            // Scans the country's row from left to right, so the neighbours come back in index
            // order; the i != index test leaves out the diagonal entry, so the country is never
            // its own neighbour here. For Alaska, index 0, the result is countries 1, 2 and 29.
            if (this.beziehung[index][i] && i != index) {
                erg.add(this.laenderListe.elementAt(i));
            }
        }
        return erg;
    }

    /**
     * Returns the live continent vector, so pruefKontinente and callers work on the same Kontinent
     * objects.
     */
    public Vector<Kontinent> getKontinentenliste() {
        return this.kontinentenListe;
    }
}
