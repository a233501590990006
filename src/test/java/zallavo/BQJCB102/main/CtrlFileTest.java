package zallavo.BQJCB102.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CtrlFileTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void fileInesistenteScrittoNeiDiagnostici() throws Exception {
		File dgn = new File(dir.getRoot(), "TEMPF24A0.DGN");
		String manca = new File(dir.getRoot(), "manca.f24").getPath();
		CtrlFile.main(new String[] { manca, dgn.getPath() });
		assertEquals(CtrlFile.esitoNOK, CtrlFile.getEsito());
		String testo = new String(Files.readAllBytes(dgn.toPath()), Charset.forName("windows-1252"));
		assertTrue(testo, testo.contains("File telematico '" + manca + "' non Trovato."));
	}
}
