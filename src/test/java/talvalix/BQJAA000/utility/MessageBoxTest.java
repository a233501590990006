package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static talvalix.utility.ProvaGui.*;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageBoxTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void schermo() {
		assumeFalse("serve un display (xvfb-run -a)", GraphicsEnvironment.isHeadless());
	}

	// apre il messaggio, ne legge icona, righe e bottoni visibili, preme 'premere' e restituisce il codice
	private static int invia(int tipo, String msg, List<String> righe, List<String> bottoni, String premere)
			throws Exception {
		// send blocks until the box closes, so it runs in its own thread, and rc later yields the
		// code of the button pressed.
		FutureTask<Integer> rc = avvia(() -> MessageBox.send(null, "Prova", msg, tipo));
		MessageBox mb = finestra(MessageBox.class);
		// The label named lblIcon holds the icon; every other visible label counts as a text row,
		// in tree order.
		for (JLabel l : componenti(mb.getContentPane(), JLabel.class))
			if ("lblIcon".equals(l.getName())) assertEquals(32, l.getIcon().getIconWidth());
			else righe.add(l.getText());
		for (JButton b : componenti(mb.getContentPane(), JButton.class))
			bottoni.add(b.getText());
		premi(bottone(mb.getContentPane(), JButton.class, premere));
		return esito(rc);
	}

	@Test(timeout = 60000)
	public void tipiBottoniERighe() throws Exception {
		// The table is indexed by the type constant itself, so the types from typeError to
		// typeQuestion must fall within 0 to 3.
		String[][] attesi = { { "Chiudi" }, { "OK" }, { "OK" }, { "No", "Si" } };
		for (int tipo = MessageBox.typeError; tipo <= MessageBox.typeQuestion; tipo++) {
			List<String> righe = new ArrayList<String>(), bottoni = new ArrayList<String>();
			// For every type the first button listed returns rcNO, including "No" for a question.
			assertEquals(MessageBox.rcNO, invia(tipo, "Messaggio", righe, bottoni, attesi[tipo][0]));
			assertEquals(Arrays.asList("Messaggio"), righe);
			assertEquals(Arrays.asList(attesi[tipo]), bottoni);
		}
		List<String> righe = new ArrayList<String>();
		// The blank line between the two lines of text produces no row of its own.
		assertEquals(MessageBox.rcYES, invia(MessageBox.typeQuestion, "Prima riga\n\nSeconda riga", righe,
				new ArrayList<String>(), "Si"));
		assertEquals(Arrays.asList("Prima riga", "Seconda riga"), righe);

		// senza a capo le righe si chiudono oltre 50 caratteri (o un quinto del testo, se più lungo)
		String lungo = String.join(" ", Collections.nCopies(11, "abcdefghi"));
		righe.clear();
		invia(MessageBox.typeInfo, lungo, righe, new ArrayList<String>(), "OK");
		assertEquals(2, righe.size());
		// The text is 11 words of 9 letters, 109 characters in all, and a fifth of that is about
		// 22, so the 50 limit applies. Five words reach 49 characters; the sixth takes the row to
		// 59 and closes it. The remaining five words make a second row of 49 characters, and the
		// space at the break is dropped.
		assertEquals(59, righe.get(0).length());
		assertEquals(lungo, righe.get(0) + " " + righe.get(1));
	}

	@Test(timeout = 90000)
	public void bottoniPropriETerzoBottone() throws Exception {
		if (!nellaJvmFiglia(MessageBoxTest.class, "bottoniPropriETerzoBottone")) return;
		// The folder name contains a space, so the guide path passed to the viewer contains one
		// too.
		String guida = tmp.newFolder("guida con spazio") + "/guida.pdf";
		FutureTask<Integer> rc = avvia(() -> MessageBox.send(null, "Prova", "Continuare?", MessageBox.typeQuestion,
				new String[] { "Esci", "Continua", "Guida" }, guida));
		MessageBox mb = finestra(MessageBox.class);
		List<String> bottoni = new ArrayList<String>();
		for (JButton b : componenti(mb.getContentPane(), JButton.class))
			bottoni.add(b.getText());
		// The custom labels appear in the order given.
		assertEquals(Arrays.asList("Esci", "Continua", "Guida"), bottoni);
		premi(bottone(mb.getContentPane(), JButton.class, "Guida"));
		// Guida hands the full guide path to the viewer and leaves the box open.
		assertEquals(Arrays.asList(guida), aperti(1));
		assertTrue(mb.isShowing());
		premi(bottone(mb.getContentPane(), JButton.class, "Continua"));
		// The second label, Continua, returns rcYES.
		assertEquals(MessageBox.rcYES, (int) esito(rc));
	}
}
