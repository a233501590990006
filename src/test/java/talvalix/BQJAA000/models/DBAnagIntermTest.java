/*
 * Exercises DBAnagInterm against files in a temporary folder. The first test creates an archive,
 * adds people and companies, marks two of them for the grid, removes one, saves, then reopens the
 * file and checks the fields, the default subject, the tree and the grid models. The second test
 * shows that a failed formal check stops saving, and that opening a record of the wrong length
 * throws.
 */
package talvalix.BQJAA000.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import javax.swing.tree.TreeModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBAnagIntermTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void archivioSalvatoERiaperto() throws Exception {
		// TemporaryFolder deletes the file after each test, so the tests do not share state.
		String file = new File(dir.getRoot(), "intermediari.DB").getPath();
		DBAnagInterm db = new DBAnagInterm();
		db.nuovo(file);
		db.addAnagrafica("RSSMRA80A01H501U");
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_COGN", "ROSSI");
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_NOME", "MARIO");
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_SESSO", "M");
		// An 11-digit code lands in the PNF grid, while the 16-character code shows up in the PF
		// grid after reopening.
		db.addAnagrafica("01234567897");
		db.setContenutoCampo("01234567897", "INTERM_DENOM", "STUDIO ALFA SRL");
		// Stored as "100" but read back as "00100", so this numeric field is left-padded with
		// zeros to its 5-character length.
		db.setContenutoCampo("01234567897", "INTERM_CAP_SEDE", "100");
		db.addAnagrafica("09876543217");
		db.setContenutoCampo("01234567897", "SELEZIONATO", "ADD_TO_GRID");
		db.setContenutoCampo("09876543217", "SELEZIONATO", "ADD_TO_GRID");
		// Removing a subject that was marked ADD_TO_GRID also removes its grid row, leaving only
		// 01234567897.
		db.removeAgagrafica("09876543217");
		// il soggetto tolto esce anche dalla griglia
		assertEquals(1, db.getModelloXGriglia(DBAnagInterm.GRID_TYPE_SELECT_PNF).getRowCount());
		assertEquals("01234567897", db.getModelloXGriglia(DBAnagInterm.GRID_TYPE_SELECT_PNF).getValueAt(0, 0));
		// The subject chosen here is saved as the default and shows as "(Predefinito)" in the tree
		// after reopening.
		db.setSelezionato("01234567897");
		// An empty string means the save succeeded.
		assertEquals("", db.salva());

		db = new DBAnagInterm();
		db.apri(file);
		assertEquals(2, db.getNumCF());
		assertEquals("01234567897", db.getSelezionato());
		// trim is needed because the stored fiscal-code field is padded.
		assertEquals("RSSMRA80A01H501U", db.getContenutoCampo("RSSMRA80A01H501U", "INTERM_CF").trim());
		assertEquals("M", db.getContenutoCampo("RSSMRA80A01H501U", "INTERM_SESSO"));
		assertEquals("00100", db.getContenutoCampo("01234567897", "INTERM_CAP_SEDE"));
		TreeModel t = db.getModello();
		// The first group node holds the person and the second holds the company. Within each
		// group, the node at index 1 shows the code.
		assertEquals("RSSMRA80A01H501U", t.getChild(t.getChild(t.getRoot(), 0), 1).toString());
		assertEquals("01234567897 (Predefinito)", t.getChild(t.getChild(t.getRoot(), 1), 1).toString());
		assertEquals("ROSSI MARIO", db.getModelloXGriglia(DBAnagInterm.GRID_TYPE_SELECT_PF).getValueAt(0, 1));
		assertEquals("STUDIO ALFA SRL", db.getModelloXGriglia(DBAnagInterm.GRID_TYPE_SELECT_PNF).getValueAt(0, 1));
	}

	@Test
	public void controlloFormaleDeiCampi() throws Exception {
		DBAnagInterm db = new DBAnagInterm();
		db.nuovo(new File(dir.getRoot(), "errato").getPath());
		db.addAnagrafica("RSSMRA80A01H501U");
		assertTrue(db.controlla());
		// valore fuori dai valori ammessi: il DB non si salva
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_SESSO", "X");
		assertFalse(db.controlla());
		// On a failed check, salva returns a message starting with "1" and no file is written.
		assertEquals("1Errore durante il controllo formale del DB Anagrafiche.", db.salva());
		assertFalse(new File(db.getNomeFile()).exists());
		// campo numerico con caratteri non numerici
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_SESSO", "F");
		db.setContenutoCampo("RSSMRA80A01H501U", "INTERM_DT_NASC", "0101198A");
		assertFalse(db.controlla());
		// record di lunghezza diversa dal tracciato
		File corto = dir.newFile("corto.DB");
		// One type character plus 16 characters is far shorter than the record layout, so apri
		// must reject it.
		Files.write(corto.toPath(), "0RSSMRA80A01H501U\r\n".getBytes("windows-1252"));
		try {
			new DBAnagInterm().apri(corto.getPath());
			fail("record corto accettato");
		} catch (Exception e) {
			assertEquals("Aprertura DB Anagrafiche: Lunghezza record non prevista.", e.getMessage());
		}
	}
}
