/*
 * Exercises DatiAnagrafici, the archive linking contributors to payers and holding their personal
 * data. The tests cover saving to a file and reading it back, including a PNF line appended by
 * hand, and the tree and grid models built from the archive. They also cover exact error messages
 * for bad data, and lookup, rejection and removal of relations by payer type. Each test uses its
 * own file in a temporary folder, and APPL_KEY is set once before all of them.
 */
package zallavo.BQJCB102.strutture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import talvalix.BQJAA000.models.GridModel;

public class DatiAnagraficiTest {

	/**
	 * Semicolon-separated PNF data used both for the hand-written archive line and for building
	 * AnagPNF. Its first field is the name that appears in the PNF grid.
	 */
	private static final String DATI_PNF = "STUDIO ALFA SRL;ROMA;RM;VIA ROMA 1;00100;ROMA;RM;VIA ROMA 1;00100;;";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// Da libreria le tabelle dei codici si trovano come da CtrlFile, con APPL_KEY=F24CONTROLLI.
	@BeforeClass
	public static void usoDaLibreria() {
		System.setProperty("APPL_KEY", "F24CONTROLLI");
	}

	/**
	 * Birth and residence are fixed. The residence comune contains a non-ASCII letter, which the
	 * reload test checks after the windows-1252 round trip.
	 */
	private static AnagPF pf(String cf, String cognome, String nome, String sesso, String nascita) {
		AnagPF a = new AnagPF();
		a.setCodiceFiscale(cf);
		a.setCognome(cognome);
		a.setNome(nome);
		a.setSesso(sesso);
		a.setData_nascita(nascita);
		a.setComune_nascita("ROMA");
		a.setProvincia_nascita("RM");
		a.setComune_residenza("FORLÌ");
		a.setProvincia_residenza("MI");
		a.setIndirizzo_residenza("VIA ROMA 1");
		a.setCap_residenza("20100");
		return a;
	}

	/**
	 * The values are sorted so the result does not depend on row order. Column 1 holds "SURNAME
	 * NAME", as the assertions show.
	 */
	private static String colonna(GridModel g, int c) {
		String[] v = new String[g.getRowCount()];
		for (int r = 0; r < v.length; r++)
			v[r] = (String) g.getValueAt(r, c);
		Arrays.sort(v);
		return Arrays.toString(v);
	}

	@Test
	public void archivioSalvatoERiletto() throws Exception {
		File file = new File(dir.getRoot(), "versanti.dat");
		DatiAnagrafici d = new DatiAnagrafici(file.getPath());
		// Relazione takes the contributor's code and a "type;payer code" string, and the payer's
		// PF record is stored alongside.
		d.addRelazione(new Relazione("VRDGPP70E10F839E", "2;RSSMRA80A01H501U"), pf("RSSMRA80A01H501U", "ROSSI", "MARIO", "M", "01011980"));
		d.addRelazione(new Relazione("01234567897", "1;BNCLRA85C55F205D"), pf("BNCLRA85C55F205D", "BIANCHI", "LAURA", "F", "15031985"));
		d.salva();
		// un'anagrafica PNF (record 14) scritta da altri nello stesso archivio
		FileOutputStream os = new FileOutputStream(file, true);
		// Appended after salva, with CR LF and in windows-1252, so the reload must accept a line
		// that DatiAnagrafici did not write itself.
		os.write(("01401234567897     ;" + DATI_PNF + "\r\n").getBytes("windows-1252"));
		os.close();

		// A new instance reads the file. FORLÌ coming back intact shows that non-ASCII characters
		// survive the save and reload.
		d = new DatiAnagrafici(file.getPath());
		AnagPF v = (AnagPF) d.getAnagraficaVersante("01234567897", "1");
		assertEquals("BNCLRA85C55F205D BIANCHI LAURA FORLÌ 20100",
				v.getCodiceFiscale() + " " + v.getCognome() + " " + v.getNome() + " " + v.getComune_residenza() + " " + v.getCap_residenza());
		assertEquals("RSSMRA80A01H501U", d.getRelazione("VRDGPP70E10F839E", "2").getCfVersante());
		TreeModel t = d.getModello();
		// The second child under each contributor node reads as the code followed by the type's
		// description: type 2 is "Genitore o Tutore" and type 1 is "Rappr. Legale / Socio Amm.".
		assertEquals("VRDGPP70E10F839E (Genitore o Tutore)", t.getChild(t.getChild(t.getRoot(), 0), 1).toString());
		assertEquals("01234567897 (Rappr. Legale / Socio Amm.)", t.getChild(t.getChild(t.getRoot(), 1), 1).toString());
		assertEquals("[BIANCHI LAURA, ROSSI MARIO]", colonna(d.getModelAnagPF(), 1));
		assertEquals("[STUDIO ALFA SRL]", colonna(d.getModelAnagPNF(), 1));
	}

	@Test
	public void nomeFileObbligatorio() {
		// Both null and the empty string must fail with an IOException carrying the same message.
		for (String nome : new String[] { null, "" }) {
			try {
				new DatiAnagrafici(nome);
				fail("nome '" + nome + "' accettato");
			} catch (IOException e) {
				assertEquals("Il nome del file è obbligatorio.", e.getMessage());
			}
		}
	}

	@Test
	public void controlliAnagrafici() throws Exception {
		assertErrore("Codice Fiscale 'RSSMRA80A01H501A' del soggetto PF, formalmente errato.",
				pf("RSSMRA80A01H501A", "ROSSI", "MARIO", "M", "01011980"));
		assertErrore("Codice Fiscale 'RSSMRA80A01H501U' non congruente con il Cognome 'BIANCHI'.",
				pf("RSSMRA80A01H501U", "BIANCHI", "MARIO", "M", "01011980"));
		// A valid PNF passes without an exception. PNF data is checked by checkAgarafica, and PF
		// data by checkAnagrafica.
		DatiAnagrafici.checkAgarafica(new AnagPNF("01234567897", DATI_PNF));
		assertErrore("Codice Fiscale '01234567890' del soggetto PNF, formalmente errato.", new AnagPNF("01234567890", DATI_PNF));
	}

	/**
	 * Catches Exception only, so the AssertionError thrown by fail escapes the catch and the test
	 * fails when the data is accepted.
	 */
	private static void assertErrore(String atteso, Anagrafica a) {
		try {
			if (a instanceof AnagPF)
				DatiAnagrafici.checkAnagrafica((AnagPF) a);
			else
				DatiAnagrafici.checkAgarafica((AnagPNF) a);
			fail("accettata: " + a.getCodiceFiscale());
		} catch (Exception e) {
			assertEquals(atteso, e.getMessage());
		}
	}

	@Test
	public void versantiPerTipologia() throws Exception {
		DatiAnagrafici d = new DatiAnagrafici(new File(dir.getRoot(), "v.dat").getPath());
		AnagPF rossi = pf("RSSMRA80A01H501U", "ROSSI", "MARIO", "M", "01011980");
		d.addRelazione(new Relazione("VRDGPP70E10F839E", "2;RSSMRA80A01H501U"), rossi);
		d.addRelazione(new Relazione("VRDGPP70E10F839E", "7;BNCLRA85C55F205D"), pf("BNCLRA85C55F205D", "BIANCHI", "LAURA", "F", "15031985"));
		assertEquals("RSSMRA80A01H501U", d.getAnagraficaVersante("VRDGPP70E10F839E", "2").getCodiceFiscale());
		assertEquals("BNCLRA85C55F205D", d.getAnagraficaVersante("VRDGPP70E10F839E", "7").getCodiceFiscale());
		// No relation of type 3 exists for this contributor, so the lookup gives null.
		assertNull(d.getAnagraficaVersante("VRDGPP70E10F839E", "3"));
		// tipologia 1 ammessa solo per un contribuente PNF
		try {
			d.addRelazione(new Relazione("VRDGPP70E10F839E", "1;RSSMRA80A01H501U"), rossi);
			fail("tipologia 1 accettata");
		} catch (Exception e) {
			assertEquals("Tipologia del versante '1' valore non ammesso.", e.getMessage());
		}
		// tolta la relazione, l'anagrafica del versante non più usato esce dall'archivio
		d.removeRelazione("VRDGPP70E10F839E", "7");
		// BIANCHI was linked only through the type 7 relation, so removing it also drops her
		// record and her row in the PF grid.
		assertNull(d.getAnagrafica("BNCLRA85C55F205D"));
		assertEquals("[ROSSI MARIO]", colonna(d.getModelAnagPF(), 1));
		// un versante con anagrafica errata non fa perdere la relazione che avrebbe sostituito
		try {
			d.addRelazione(new Relazione("VRDGPP70E10F839E", "2;BNCLRA85C55F205D"), pf("BNCLRA85C55F205D", "ROSSI", "LAURA", "F", "15031985"));
			fail("anagrafica errata accettata");
		} catch (Exception e) {
			assertEquals("Codice Fiscale 'BNCLRA85C55F205D' non congruente con il Cognome 'ROSSI'.", e.getMessage());
		}
		// The rejected replacement leaves the earlier type 2 relation in place, still pointing at
		// ROSSI.
		assertEquals("RSSMRA80A01H501U", d.getAnagraficaVersante("VRDGPP70E10F839E", "2").getCodiceFiscale());
	}
}
