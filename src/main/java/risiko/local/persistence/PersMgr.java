package risiko.local.persistence;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import risiko.local.domain.SpielerMgr;
import risiko.local.domain.WeltMgr;

/**
 * Verwaltet das Laden der Spielwelt sowie das Speichern und Laden von Spielstaenden.
 * 
 */
public class PersMgr {
	
	private Vector<String> zeilen = new Vector<String>();
	private WeltMgr welt;
	private SpielerMgr spieler;
	
	/**
	 * Liest alle Zeilen einer Textdatei ein.
	 * 
	 * @param datei Pfad zur Datei
	 * @throws IOException
	 *             Exception wenn ein E/A-Fehler auftritt
	 */
	public void laden(String datei) throws IOException {
		zeilen = new FilePers().zeilenLaden(datei);
	}
	
	/**
	 * Liefert alle eingelesenen Zeilen, die mit dem Zeichen beginnen, ohne dieses Zeichen.
	 * 
	 * @param c Anfangszeichen der Zeilen
	 * @return Vector mit den Zeilen in der Reihenfolge der Datei
	 */
	public Vector<String> getSubstring(char c) {
		Vector<String> erg = new Vector<String>();
		for (String zeile : zeilen) {
			if (zeile.length() > 0 && zeile.charAt(0) == c) {
				erg.add(zeile.substring(1));
			}
		}
		return erg;
	}
	
	/**
	 * Speichert die Objekte als neuen Spielstand.
	 * 
	 * @param objekte Zu speichernde Objekte
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void speichern(Vector<Object> objekte) throws FileNotFoundException, IOException {
		FilePers datei = new FilePers();
		for (Object objekt : objekte) {
			datei.objektSpeichern(objekt);
		}
		datei.close();
	}
	
	/**
	 * Laedt den neuesten Spielstand, danach liefern <code>getWelt</code> und
	 * <code>getSpieler</code> die geladenen Objekte.
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public void laden() throws FileNotFoundException, IOException, ClassNotFoundException {
		Vector<Object> objekte = new FilePers().objektLaden();
		welt = (WeltMgr) objekte.elementAt(0);
		spieler = (SpielerMgr) objekte.elementAt(1);
	}
	
	/**
	 * Liefert die zuletzt geladene Welt.
	 * 
	 * @return geladene Welt
	 */
	public WeltMgr getWelt() {
		return welt;
	}
	
	/**
	 * Liefert die zuletzt geladenen Spieler.
	 * 
	 * @return geladene Spieler
	 */
	public SpielerMgr getSpieler() {
		return spieler;
	}
}
