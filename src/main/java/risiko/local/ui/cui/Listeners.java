package risiko.local.ui.cui;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Definiert die notwendigen Listener zur Listening im Risiko CUI.
 *
 */
public class Listeners {
	
	// Listener-Instanzen
	public FrameListener window;	//beobachtet das Frame
	public ButtonListener button;	//beobachtet den Button
	public KeyListener enter;		//beobachtet die Enter-/ESC-Taste
	
	public CUI konsole;		//CUI
	public TextField eingabe;	//TextField zur Eingabe
	
	/**
	 * Erzeugt eine neue Instanz von <code>Listeners</code>.
	 */
	public Listeners()
	{
		window = new FrameListener();
		button = new ButtonListener();
		enter = new Keyboard();
	}
	
	/**
	 * Setzt die Referenz auf die CUI, sodass die Listener auf Eingaben reagieren koennen.
	 * 
	 * @param c Referenz auf die CUI, sodass auf Input reagiert werden kann.
	 */
	public void setKonsole(CUI c)
	{
		// Must be set, together with setEingabe, before any button or key event arrives, because
		// the listeners dereference both.
		konsole = c;
	}
	
	/**
	 * Setzt das Eingabefeld, sodass nach dieser Eingabe gemäss Notify fortgefahren wird.
	 * 
	 * @param textFeld Eingabefeld im CUI
	 */
	public void setEingabe(TextField textFeld)
	{
		eingabe = textFeld;
	}	
	
	
	/**
	 * Observierter Listener, falls bspw. das CUI geschlossen werden soll.
	 * 
	 * 
	 */
	public class FrameListener extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent e) {
			// Closing the window, like pressing ESC, ends the whole program.
			e.getWindow().dispose();
			System.exit(0);
		}
	}
	
	/**
	 * Listener, sobald irgend ein Button gedrückt wird.
	 *
	 */
	public class ButtonListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) {
			// Wie bei ENTER: eine noch nicht uebernommene Eingabe bleibt
			if(konsole.weiter == true)
				return;
			//Uebernehmen der Eingabe
			konsole.in = eingabe.getText();
			// weiter is set before the notify below, so the input is already in place when the
			// waiting thread resumes.
			konsole.weiter = true;
			eingabe.setText("");
			
			//Fortfahren der CUI
			synchronized(konsole)
			{
				// notify must run while holding konsole's monitor, otherwise Java throws
				// IllegalMonitorStateException.
				konsole.notify();
			}
			
		}
	}
	
	/**
	 * KeyBoard Listener, wenn bestimmte Tasten gedrückt werden.
	 *
	 */
	public class Keyboard implements KeyListener
	{
		@Override
		public void keyPressed(KeyEvent e) {
			//Bei ENTER
			if(e.getKeyCode() == KeyEvent.VK_ENTER && konsole.weiter == false)
			{ 
				//Daten uebernehmen
				konsole.in = eingabe.getText();
				konsole.weiter = true;
				eingabe.setText("");
			
				//CUI fortfahren
				synchronized(konsole)
				{
					konsole.notify();
				}
			}
			//Bei klick von ESC
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
				System.exit(0);
			}
			
		}

		@Override
		public void keyReleased(KeyEvent e) {
			//Nicht benoetigt
		}
		
		@Override
		public void keyTyped(KeyEvent e) {
			//Nicht benoetigt
		}
	}
	
}
