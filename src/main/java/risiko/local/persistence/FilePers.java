package risiko.local.persistence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * Stellt Mechanismen bereit, um diverse Aspekte zu persistieren und zu laden.
 * 
 */
public class FilePers {
	
	private ObjectOutputStream oos;
	private ObjectInputStream ois;
	private BufferedReader br;
	private int anz;
	
	/**
	 * Erzeugt eine neue Instanz von <code>FilePers</code>.
	 * 
	 * @throws FileNotFoundException
	 *             Exception wenn die Datei nicht gefunden wurde
	 * @throws IOException
	 *             Exception wenn ein E/A-Fehler auftritt
	 */
	public FilePers() throws FileNotFoundException, IOException{   
        // Searches from 100 downwards, so anz ends as the highest existing save number, or 0 if
        // none exists. Example: with spielstand3 and spielstand5 present, anz is 5, saving writes
        // spielstand6 and loading reads spielstand5. Numbers above 100 are not found.
        int i = 100;
        File datei = new File("scores/spielstand" + i + ".ser");
        while(!datei.exists() && i>=0) {
        	datei = new File("scores/spielstand" + i + ".ser");
        	i--;
        }
        anz =i+1;
    }
	
	/**
	 * Speichert ein Objekt.
	 * 
	 * @param objekt
	 *            Zu speicherndes Objekt
	 * @throws IOException
	 */
	public void objektSpeichern(Object objekt) throws IOException{    
        
        //Falls nicht gespeichert wurde
        if(oos == null) {
        	// Opened once per instance, so every object saved through it goes into the same file.
        	oos = new ObjectOutputStream(new FileOutputStream("scores/spielstand" + (anz+1)  +".ser"));
        }
        
        //Speichern
        oos.writeObject(objekt);
        
        //Abschließen
        oos.flush();  
    }
	
	/**
	 * Schliesst den Ausgabestrom <code>ObjectOutputStream</code>.
	 * 
	 * @throws IOException
	 * 
	 */
	public void close() throws IOException {
		   // Requires an earlier objektSpeichern call, otherwise oos is still null.
		   oos.close();
	   }
	
	/**
	 * Liest ein Objekt.
	 * 
	 * @return Vector mit gespeicherten Objekten
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public Vector<Object> objektLaden() throws FileNotFoundException, IOException, ClassNotFoundException {     
        //Einlesung des Spielstands
        ois = new ObjectInputStream(new FileInputStream("scores/spielstand"+(anz)+".ser"));
        
        Vector<Object> erg = new Vector<Object>();
        
        //Auslesen der Objekte
        try {
        	erg.add(ois.readObject());
        	// Reads exactly two objects, so the file must hold at least two, written in this order.
        	erg.add(ois.readObject());
        } finally {
        	ois.close();
        }
        return erg;
    }
	
	/**
	 * Laedt und speichert Einzeldateien in einem <code>Vector</code>.
	 * 
	 * @param datei Pfad zur Datei
	 * @return Vector mit allen eingelesenen Zeilen
	 * @throws IOException
	 */
	public Vector<String> zeilenLaden(String datei) throws IOException {
		
		Vector<String> erg = new Vector<String>();

		br = new BufferedReader(new FileReader(datei));
		
		//Speichern jeder Zeile aus der Datei
		String ende ="";
		// Every line is kept, empty ones included; an empty file gives an empty vector.
		while(ende != null){
			ende = br.readLine();
			
			if(ende != null){
				erg.add(ende);
			}
		}
		br.close();
		return erg;
	}
	
	
}
