/*
 * Tests the HelpOnLine dialog. It lists a folder's PDFs as clickable labels, ten per page, with
 * arrow labels to move between pages and a "Pag. x di y" label. Clicking a document passes its
 * full path to the viewer without waiting for it, and a close label hides the window. A filter
 * narrows the list. Under Web Start, documents come from a zip resource and are extracted under
 * the root before opening. The helpers find labels by tooltip, by name or by their "Pag." text,
 * and the tests that open documents run in a child JVM.
 */
package talvalix.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeFalse;
import static talvalix.utility.ProvaGui.*;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpOnLineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void schermo() {
		assumeFalse("serve un display (xvfb-run -a)", GraphicsEnvironment.isHeadless());
	}

	// una cartella con n PDF (e un file che non lo è)
	private Path cartella(int n) throws Exception {
		// The folder name contains a space and sits one level inside a fresh temporary folder.
		Path dir = tmp.newFolder().toPath().resolve("aiuto in linea");
		Files.createDirectory(dir);
		for (int i = 1; i <= n; i++)
			Files.createFile(dir.resolve(String.format("%02d_Guida_%d.pdf", i, i)));
		// A non-PDF file that must never appear in the list.
		Files.createFile(dir.resolve("leggimi.txt"));
		return dir;
	}

	// apre l'aiuto sulla cartella, indicata relativa alla root come vuole HelpOnLine
	private static HelpOnLine apri(Path dir, FilenameFilter filtro) throws Exception {
		// showModalDialog expects a path relative to Context.getRootPath(), so the absolute
		// temporary path is relativized against it.
		HelpOnLine.showModalDialog(Paths.get(Context.getRootPath()).relativize(dir).toString(), filtro);
		return finestra(HelpOnLine.class);
	}

	private static JLabel etichetta(HelpOnLine h, String tooltip) {
		for (JLabel l : componenti(h.getContentPane(), JLabel.class))
			if (tooltip.equals(l.getToolTipText())) return l;
		return null;
	}

	private static List<String> righe(HelpOnLine h) {
		List<String> r = new ArrayList<String>();
		for (JLabel l : componenti(h.getContentPane(), JLabel.class))
			if (l.getName() != null && l.getName().length() > 0) r.add(l.getText());
		return r;
	}

	private static String pagine(HelpOnLine h) {
		for (JLabel l : componenti(h.getContentPane(), JLabel.class))
			if (l.getText().startsWith("Pag.")) return l.getText();
		return "";
	}

	@Test(timeout = 90000)
	public void sfogliaEApre() throws Exception {
		if (!nellaJvmFiglia(HelpOnLineTest.class, "sfogliaEApre")) return;
		Path dir = cartella(12);
		HelpOnLine h = apri(dir, null);
		// With 12 documents and ten per page, the first page holds ten rows and the page label
		// reads 1 of 2.
		assertEquals(10, righe(h).size());
		assertEquals("<html><u>Guida 1</u>", righe(h).get(0));
		assertEquals("Pag. 1 di 2", pagine(h));
		assertNull(etichetta(h, "Pagina Precedente"));
		assertEquals(16, etichetta(h, "Pagina Successiva").getIcon().getIconWidth());

		clic(etichetta(h, "Pagina Successiva"));
		// The second page holds the remaining two documents.
		assertEquals(Arrays.asList("<html><u>Guida 11</u>", "<html><u>Guida 12</u>"), righe(h));
		assertEquals("Pag. 2 di 2", pagine(h));
		assertNull(etichetta(h, "Pagina Successiva"));
		assertEquals(16, etichetta(h, "Pagina Precedente").getIcon().getIconWidth());

		// il clic su un documento lo passa al visore con il percorso intero, spazi compresi, e torna
		// senza attendere che il visore (qui sempre aperto) si chiuda
		JLabel doc = componenti(h.getContentPane(), JLabel.class).get(1);
		assertEquals(16, doc.getIcon().getIconWidth());
		clic(doc);
		assertEquals(1, aperti(1).size());
		// The path is normalized before comparing, so it matches dir even if the path given to the
		// viewer contains redundant segments.
		assertEquals(dir.resolve("11_Guida_11.pdf"), Paths.get(aperti(1).get(0)).normalize());

		JLabel chiudi = etichetta(h, "Chiudi");
		assertEquals(19, chiudi.getIcon().getIconWidth());
		clic(chiudi);
		assertFalse(h.isShowing());
		h.dispose();
	}

	@Test(timeout = 90000)
	public void documentoInUnaSottocartellaDelloZipSottoWebStart() throws Exception {
		if (!nellaJvmFiglia(HelpOnLineTest.class, "documentoInUnaSottocartellaDelloZipSottoWebStart")) return;
		// sotto Web Start i documenti vengono dalla risorsa aiuto.zip e si estraggono sotto la root
		File root = tmp.newFolder();
		// Both properties point at the temporary root, so the extracted files end up under it, as
		// the expected path below shows.
		System.setProperty("user.dir", root.getPath());
		System.setProperty("jnlpx.home", root.getPath());
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(root, "aiuto.zip")))) {
			// The entry name uses a backslash, which the list must turn into '/'.
			z.putNextEntry(new ZipEntry("manuali\\01_Guida.pdf")); // nome con '\', il separatore di Windows
			z.write("%PDF".getBytes());
		}
		// The context class loader now sees the root, so aiuto.zip can be found as a resource.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { root.toURI().toURL() }));
		String[] docs = HelpOnLine.getDocumentList("aiuto", null);
		assertEquals(Arrays.asList("manuali/01_Guida.pdf"), Arrays.asList(docs));
		HelpOnLine.openPdf("aiuto", docs[0]);
		// The document is extracted under root/aiuto, keeping its subfolder, and then opened from
		// there.
		assertEquals(Arrays.asList(root + "/aiuto/manuali/01_Guida.pdf"), aperti(1));
	}

	@Test(timeout = 60000)
	public void pagineEFiltro() throws Exception {
		// dieci documenti stanno in una sola pagina: niente freccia né numero di pagina
		HelpOnLine h = apri(cartella(10), null);
		assertEquals(10, righe(h).size());
		// Exactly ten documents fill a single page, so there is no page label.
		assertEquals("", pagine(h));
		assertNull(etichetta(h, "Pagina Successiva"));
		h.dispose();

		// The filter keeps only names that start with "0", so 01 to 09 remain; 10_Guida_10.pdf and
		// leggimi.txt drop out, leaving nine rows.
		h = apri(cartella(10), (d, nome) -> nome.startsWith("0"));
		assertEquals(9, righe(h).size());
		h.dispose();
	}
}
