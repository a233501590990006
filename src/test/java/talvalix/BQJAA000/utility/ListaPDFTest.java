package talvalix.BQJAA000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static talvalix.utility.ProvaGui.*;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ListaPDFTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void schermo() {
		// Every test here opens windows, so without a display the class is skipped rather than
		// failed.
		assumeFalse("serve un display (xvfb-run -a)", GraphicsEnvironment.isHeadless());
	}

	// nella lista aperta (due PDF) seleziona 'nome' e preme Apri; restituisce la lista ancora aperta
	private static ListaPDF apriDocumento(String nome) throws Exception {
		ListaPDF lp = finestra(ListaPDF.class);
		JList lista = lp.getList();
		ListModel m = lista.getModel();
		// The folder holds uno.pdf, due.PDF and nota.txt, so a size of two shows that the .txt
		// file is left out and the extension match ignores case.
		assertEquals(2, m.getSize());
		assertEquals(16, ((JLabel) lista.getCellRenderer().getListCellRendererComponent(lista, m.getElementAt(0), 0,
				false, false)).getIcon().getIconWidth());
		JButton apri = bottone(lp.getContentPane(), JButton.class, "Apri");
		// Apri stays disabled until a row is selected.
		assertFalse(apri.isEnabled());
		// The list order is not assumed: index 0 is used when its element equals nome, otherwise
		// index 1.
		int i = m.getElementAt(0).equals(nome) ? 0 : 1;
		// invokeAndWait lets the selection listener enable Apri before premi clicks it.
		SwingUtilities.invokeAndWait(() -> lista.setSelectedIndex(i));
		premi(apri);
		// After Apri, fileName holds the chosen name and the dialog is still showing, so one
		// dialog can open several documents.
		assertEquals(nome, lp.fileName);
		assertTrue(lp.isShowing());
		return lp;
	}

	@Test(timeout = 90000)
	public void apreIDocumentiEAnnulla() throws Exception {
		// In the parent JVM this runs the method in a child JVM and returns false, so the body
		// below runs only in the child.
		if (!nellaJvmFiglia(ListaPDFTest.class, "apreIDocumentiEAnnulla")) return;
		File dir = tmp.newFolder("report precedenti");
		for (String f : new String[] { "uno.pdf", "due.PDF", "nota.txt" })
			new File(dir, f).createNewFile();
		// The trailing separator matters because the viewer paths checked at the end are this
		// prefix plus the file name.
		String cartella = dir.getPath() + File.separator;

		// showAndGetFileName blocks until the modal dialog closes, and esito then waits at most 10
		// seconds for its result.
		FutureTask<String> esito = avvia(() -> new ListaPDF(null, "Documenti", true, cartella).showAndGetFileName());
		ListaPDF lp = apriDocumento("uno.pdf");
		premi(bottone(lp.getContentPane(), JButton.class, "Annulla"));
		assertNull(esito(esito));

		// anche la chiusura della finestra annulla
		esito = avvia(() -> new ListaPDF(null, "Documenti", true, cartella).showAndGetFileName());
		ListaPDF lp2 = apriDocumento("due.PDF");
		// Dispatching WINDOW_CLOSING on the event thread mimics the user closing the window.
		SwingUtilities.invokeAndWait(() -> lp2.dispatchEvent(new WindowEvent(lp2, WindowEvent.WINDOW_CLOSING)));
		assertNull(esito(esito));
		// aperti(2) waits until the viewer has logged both paths, which are full paths in opening
		// order.
		assertEquals(Arrays.asList(cartella + "uno.pdf", cartella + "due.PDF"), aperti(2));
	}

	@Test(timeout = 60000)
	public void cartellaMancanteECartellaDiHelp() throws Exception {
		FutureTask<String> esito = avvia(
				() -> new ListaPDF(null, "Documenti", true, tmp.getRoot() + "/manca/").showAndGetFileName());
		// The folder does not exist, so a message box appears and the call returns null once OK is
		// pressed.
		MessageBox mb = finestra(MessageBox.class);
		assertEquals("Nessun documento disponibile.", componenti(mb.getContentPane(), JLabel.class).get(0).getText());
		premi(bottone(mb.getContentPane(), JButton.class, "OK"));
		assertNull(esito(esito));

		// nella cartella di help "01_Guida_utente.pdf" si mostra come "Guida utente"
		File help = tmp.newFolder("help");
		new File(help, "01_Guida_utente.pdf").createNewFile();
		// Passed false, the constructor returns without blocking, so the list can be read directly
		// before dispose.
		ListaPDF lp = new ListaPDF(null, "Guide", false, help.getPath() + File.separator);
		// The leading "01_" and the extension are dropped, and underscores become spaces.
		assertEquals("Guida utente", lp.getList().getModel().getElementAt(0));
		lp.dispose();
	}
}
