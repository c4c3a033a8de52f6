package risiko.local;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Loescht nach jedem Test die Spielstaende, die er in scores/ geschrieben hat; die Spielstaende
 * der Spieler bleiben.
 */
public class NeueSpielstaendeLoeschen implements BeforeEachCallback, AfterEachCallback {
	private HashSet<String> alteSpielstaende;

	@Override
	public void beforeEach(ExtensionContext context) {
		alteSpielstaende = new HashSet<String>(Arrays.asList(new File("scores").list()));
	}

	@Override
	public void afterEach(ExtensionContext context) {
		for (File f : new File("scores").listFiles()) {
			if (!alteSpielstaende.contains(f.getName()))
				f.delete();
		}
	}
}
