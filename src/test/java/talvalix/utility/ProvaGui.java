package talvalix.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Appoggio dei test delle finestre: trova finestre e componenti sullo schermo e li preme nel
 * thread degli eventi. I metodi che aprono un documento girano in una JVM figlia che ha in testa
 * al PATH un "acroread" finto: annota il percorso ricevuto e resta aperto come un visore vero fino
 * alla fine della JVM figlia (al più un minuto), così nessun visore vero serve né parte.
 */
public class ProvaGui {

	private static final String VISORE = "prova.visore";

	// MouseEvent va inizializzata prima che si apra una finestra: inizializzata dal thread degli
	// eventi mentre il thread X11 ne attende l'inizializzazione, i due thread si bloccano a vicenda.
	static {
		try {
			if (!java.awt.GraphicsEnvironment.isHeadless())
				Class.forName("java.awt.event.MouseEvent");
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Esegue c in un thread a parte (le finestre modali lo bloccano fino alla chiusura). */
	public static <T> FutureTask<T> avvia(Callable<T> c) {
		FutureTask<T> f = new FutureTask<T>(c);
		new Thread(f).start();
		return f;
	}

	public static <T> T esito(FutureTask<T> f) throws Exception {
		return f.get(10, TimeUnit.SECONDS);
	}

	/** Attende (al più 10 secondi) una finestra visibile del tipo indicato. */
	public static <T extends Window> T finestra(Class<T> tipo) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (tipo.isInstance(w) && w.isShowing()) return tipo.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("finestra " + tipo.getSimpleName() + " non aperta");
	}

	/** I componenti visibili del tipo indicato contenuti in c, in ordine di albero. */
	public static <T extends Component> List<T> componenti(Container c, Class<T> tipo) {
		List<T> l = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (!x.isVisible()) continue;
			if (tipo.isInstance(x)) l.add(tipo.cast(x));
			if (x instanceof Container) l.addAll(componenti((Container) x, tipo));
		}
		return l;
	}

	public static <T extends AbstractButton> T bottone(Container c, Class<T> tipo, String testo) {
		for (T b : componenti(c, tipo))
			if (b.getText().trim().equals(testo)) return b;
		throw new AssertionError("bottone '" + testo + "' assente");
	}

	public static void premi(AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** Un clic del mouse sul componente (le etichette di HelpOnLine). */
	public static void clic(Component c) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}

	/**
	 * Nella JVM dei test esegue il solo metodo indicato in una JVM figlia con il visore finto,
	 * ne verifica l'esito e restituisce false; nella JVM figlia restituisce true e il metodo prosegue.
	 */
	public static boolean nellaJvmFiglia(Class<?> test, String metodo) throws Exception {
		if (System.getProperty(VISORE) != null) return true;
		Path bin = Files.createTempDirectory("visore");
		Path visore = bin.resolve("acroread"), uscita = bin.resolve("uscita.txt"), aperti = bin.resolve("aperti.txt");
		Files.writeString(visore, "#!/bin/sh\nprintf '%s\\n' \"$1\" >> '" + aperti + "'\n"
				+ "n=0; while [ -e '" + visore + "' ] && [ $n -lt 300 ]; do sleep 0.2; n=$((n+1)); done\n");
		assertTrue(visore.toFile().setExecutable(true));
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
				"-D" + VISORE + "=" + aperti, ProvaGui.class.getName(), test.getName(), metodo);
		pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
		pb.redirectErrorStream(true).redirectOutput(uscita.toFile());
		Process p = pb.start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly().waitFor();
		assertEquals(Files.readString(uscita), 0, p.exitValue());
		for (Path f : new Path[] { visore, uscita, aperti, bin })
			Files.deleteIfExists(f);
		return false;
	}

	/** I percorsi ricevuti dal visore finto, in ordine, attesi (al più 10 secondi) finché sono almeno n. */
	public static List<String> aperti(int n) throws Exception {
		Path f = Paths.get(System.getProperty(VISORE));
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < 200; i++) {
			if (Files.exists(f)) l = Files.readAllLines(f);
			if (l.size() >= n) break;
			Thread.sleep(50);
		}
		return l;
	}

	/** JVM figlia: esegue il metodo args[1] della classe args[0]. */
	public static void main(String[] args) throws Exception {
		Result r = new JUnitCore().run(Request.method(Class.forName(args[0]), args[1]));
		for (Failure f : r.getFailures()) System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() && r.getRunCount() == 1 ? 0 : 1);
	}
}
