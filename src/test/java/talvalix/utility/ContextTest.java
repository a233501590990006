/*
 * Checks that Context asks the user for a working folder only on the first start and then
 * remembers it. Each start loads Context again in a new class loader, so its static state begins
 * empty as in a new run of the program. A background thread plays the user: it answers any visible
 * file chooser with a chosen folder and counts the answers. java.io.tmpdir is pointed at a
 * temporary folder for the whole test and restored in finally.
 */
package talvalix.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContextTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Written only on the event thread inside invokeAndWait and read by the test thread after the
	 * helper thread is interrupted. It counts choosers over both starts.
	 */
	private int richieste;

	// Cerca il selettore di cartelle tra le finestre aperte, sceglie la cartella e conferma
	private Thread utente(final File cartella) {
		Thread t = new Thread() {
			public void run() {
				while (!isInterrupted()) {
					try {
						// Polls every 100 ms. An interrupt during sleep or invokeAndWait raises an
						// exception, and the catch ends the thread.
						Thread.sleep(100);
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								for (Window w : Window.getWindows()) {
									JFileChooser fc = w.isShowing() ? trova(w) : null;
									if (fc != null) {
										richieste++;
										fc.setSelectedFile(cartella);
										fc.approveSelection();
									}
								}
							}
						});
					} catch (Exception e) {
						return;
					}
				}
			}
		};
		t.start();
		return t;
	}

	/**
	 * Depth-first search of the component tree that returns the first JFileChooser found, or null
	 * if there is none.
	 */
	private static JFileChooser trova(Component c) {
		if (c instanceof JFileChooser)
			return (JFileChooser) c;
		if (c instanceof Container)
			for (Component figlio : ((Container) c).getComponents()) {
				JFileChooser fc = trova(figlio);
				if (fc != null)
					return fc;
			}
		return null;
	}

	// Ogni esecuzione carica Context da capo, come un nuovo avvio del programma
	private Class avvio(File cartella) throws Exception {
		URL classi = Context.class.getProtectionDomain().getCodeSource().getLocation();
		// The parent is the platform loader rather than the application loader, so Context is
		// defined again from the same code location and does not reuse the copy that already holds
		// static state.
		Class ctx = new URLClassLoader(new URL[] { classi }, ClassLoader.getPlatformClassLoader()).loadClass(Context.class.getName());
		Thread t = utente(cartella);
		try {
			// Reflection is required because the freshly loaded class is distinct from the Context
			// this test was compiled against. The finally block stops the helper whether
			// initialize returns or throws.
			ctx.getMethod("initialize", String.class, String.class, String.class, String.class)
					.invoke(null, "F24Controlli", "Controlli F24", "000102", "F24Controlli");
		} finally {
			t.interrupt();
		}
		return ctx;
	}

	@Test(timeout = 60000)
	public void cartellaDiLavoroChiestaUnaVoltaERicordata() throws Exception {
		File lavoro = new File(dir.getRoot(), "lavoro");
		String tmp = System.getProperty("java.io.tmpdir");
		System.setProperty("java.io.tmpdir", dir.newFolder("cfg").getPath());
		try {
			Class ctx = avvio(lavoro);
			assertEquals(1, richieste);
			assertEquals(lavoro.getAbsolutePath(), ctx.getMethod("getRootPath").invoke(null));
			ctx.getMethod("makeSubFolders", String[].class).invoke(null, (Object) new String[] { "dgn/f24" });
			assertTrue(new File(lavoro, "dgn/f24").isDirectory());

			// The second start offers a different folder. The count staying at 1 shows no chooser
			// appeared, and the root path is still the first folder.
			ctx = avvio(new File(dir.getRoot(), "altra"));
			assertEquals(1, richieste);
			assertEquals(lavoro.getAbsolutePath(), ctx.getMethod("getRootPath").invoke(null));
			Method titolo = ctx.getMethod("getTitle", String.class), versione = ctx.getMethod("getVersion", String.class);
			assertEquals("Controlli F24", titolo.invoke(null, "F24Controlli"));
			assertEquals("000102", versione.invoke(null, "F24Controlli"));
		} finally {
			System.setProperty("java.io.tmpdir", tmp);
		}
	}
}
