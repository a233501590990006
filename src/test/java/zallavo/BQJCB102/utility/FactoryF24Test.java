/*
 * Tests FactoryF24, which turns a DatiF24 (contributor, payer and tax rows) into an F24 file whose
 * fields can then be read and set by payment, V-record index, record type and field name. The
 * static builders `pf`, `dati` and `erario` assemble the input, and `verificaRecordV` checks how
 * the rows were split across V records. The tests check building, signing, saving and the external
 * check done by CtrlFile. They also load an existing file and cover the contributor/payer cases
 * and the errors raised for missing rows or unknown codes. The APPL_KEY system property is set
 * once for the whole class and cleared at the end.
 */
package zallavo.BQJCB102.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;
import zallavo.BQJCB102.TracciatoF24;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.AnagPF;
import zallavo.BQJCB102.strutture.AnagPNF;
import zallavo.BQJCB102.strutture.Anagrafica;
import zallavo.BQJCB102.strutture.DatiF24;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaIVA;
import zallavo.BQJCB102.strutture.RigaInps;

public class FactoryF24Test {

	/**
	 * Reference year for every row: one less than the current calendar year, as a string, so tax
	 * periods never fall in the future.
	 */
	static final String ANNO = Integer.toString(new GregorianCalendar().get(Calendar.YEAR) - 1);

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// Le tabelle dei codici si trovano come le trova CtrlFile.
	@BeforeClass
	public static void tabelle() {
		System.setProperty("APPL_KEY", "F24CONTROLLI");
	}

	@AfterClass
	public static void ripristina() {
		// Cleared after the last test so that test classes run later in the same JVM do not
		// inherit it.
		System.clearProperty("APPL_KEY");
	}

	/**
	 * Natural person with fixed birth and residence data; only tax code, surname and name vary
	 * between tests.
	 */
	static AnagPF pf(String cf, String cognome, String nome) {
		AnagPF p = new AnagPF();
		p.setCodiceFiscale(cf);
		p.setCognome(cognome);
		p.setNome(nome);
		p.setSesso("M");
		p.setData_nascita("01011980");
		p.setComune_nascita("ROMA");
		p.setProvincia_nascita("RM");
		p.setComune_residenza("ROMA");
		p.setProvincia_residenza("RM");
		p.setIndirizzo_residenza("VIA ROMA 1");
		p.setCap_residenza("00100");
		return p;
	}

	static DatiF24 dati(String modello, Anagrafica contribuente) throws Exception {
		DatiF24 d = new DatiF24();
		d.setTipoModello(modello);
		// The payment date from TracciatoF24 is stored here with its dashes removed.
		d.setDataVersamento(TracciatoF24.dataVersamento().replace("-", ""));
		d.setAnagraficaContribuente(contribuente, false);
		return d;
	}

	static RigaErario erario(String tributo, long debito, long credito) throws Exception {
		RigaErario r = new RigaErario();
		r.setCodTributo(tributo);
		r.setAnnoRif(ANNO);
		r.setDebito(debito);
		r.setCredito(credito);
		return r;
	}

	/**
	 * Reads a field of payment 1 in V record `recV` and parses it as a long; a blank or
	 * non-numeric field makes the test fail with NumberFormatException.
	 */
	static long campo(FactoryF24 f, int recV, String tipo, String nome) throws Exception {
		return Long.parseLong(f.getContenutoCampo(1, recV, tipo, nome));
	}

	/** Regole della ripartizione: ogni record V quadra (sezioni, saldo non negativo) e i V sommano al totale. */
	static void verificaRecordV(FactoryF24 f, String sezioni, long totale) throws Exception {
		// Record type is "V" plus the model number, e.g. model "3" gives "V3".
		String tipo = "V" + f.getDatiF24().getTipoModello();
		int nV = f.getF24().getPagamento(1).getNumRecV();
		long somma = 0;
		for (int v = 1; v <= nV; v++) {
			long saldo = 0;
			for (int s = 0; s < sezioni.length(); s++) {
				String sez = sezioni.substring(s, s + 1);
				// Each character of `sezioni` is a section prefix; section A has no credit total,
				// so its credit counts as zero.
				long de = campo(f, v, tipo, sez + "_TO_DE"), cr = sez.equals("A") ? 0 : campo(f, v, tipo, sez + "_TO_CR");
				// The section balance holds the absolute difference, e.g. debit 2000 and credit
				// 11000 give 9000.
				assertEquals(Math.abs(de - cr), campo(f, v, tipo, sez + "_TO_SA"));
				saldo += de - cr;
			}
			assertTrue(saldo >= 0);
			assertEquals(saldo, campo(f, v, tipo, "SALDO"));
			somma += saldo;
		}
		// The V balances must add up to the expected total, the Z0 record must count the V
		// records, and the displayed total in MC must be the same amount formatted as euros.
		assertEquals(totale, somma);
		assertEquals(nV, campo(f, 0, "Z0", "N_REC_V"));
		assertEquals(Stringhe.formattaEuro(totale), f.getContenutoCampo(1, 0, "MC", "DISPLAY_SALDO_TOT").trim());
		// Throws if the controls found a serious error, so every split that passes here is also a
		// valid F24.
		f.getF24Corretto();
	}

	@Test
	public void costruisceControllaFirmaESalva() throws Exception {
		DatiF24 d = dati("3", pf("RSSNCL80A01H501D", "ROSSI", "NICOLÒ"));
		d.addRiga(erario("4001", 10000, 0));
		FactoryF24 f = new FactoryF24(d);
		// The summary is passed as the assertion message so a failure shows the whole text.
		assertTrue(f.getRiepilogo(), f.getRiepilogo().contains("'ROSSI NICOLÒ' risulta formalmente corretto"));
		f.getF24Corretto();
		// Once getF24Corretto succeeds, the AC record is marked as checked ("1"); the failing case
		// below leaves it blank.
		assertEquals("1", f.getContenutoCampo(0, 0, "AC", "FLAG_CONTROLLATO"));
		f.firma();
		File file = new File(dir.getRoot(), "nicolo.f24");
		f.getF24().salva(file.getPath());
		// The signature written by firma must be recognised by CheckAuth once the file is on disk.
		assertTrue(CheckAuth.isAutenticato(file.getPath()));
		System.clearProperty("APPL_KEY"); // CtrlFile imposta da se' APPL_KEY, APPL_VERS e APPL_DATA
		CtrlFile.main(new String[] { file.getPath(), new File(dir.getRoot(), "TEMPF24A0.DGN").getPath() });
		// On failure the exception caught by CtrlFile becomes the assertion message.
		assertEquals(CtrlFile.getMainException(), CtrlFile.esitoOK, CtrlFile.getEsito());
	}

	@Test
	public void ripartisceLeRigheSuPiuRecordV() throws Exception {
		DatiF24 d = dati("3", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
		// Eight Erario rows of 1000 to 8000, totalling 36000.
		for (int i = 1; i <= 8; i++)
			d.addRiga(erario("4001", 1000 * i, 0));
		FactoryF24 f = new FactoryF24(d);
		assertEquals(2, f.getF24().getPagamento(1).getNumRecV());
		// The assertions expect six Erario rows per V record in decreasing amount: 8000 to 3000 in
		// the first, then 2000 and 1000 in the second.
		assertEquals(8000, campo(f, 1, "V3", "E_R1_C6"));
		assertEquals(3000, campo(f, 1, "V3", "E_R6_C6"));
		assertEquals(2000, campo(f, 2, "V3", "E_R1_C6"));
		verificaRecordV(f, "EIRLNM", 36000);
	}

	@Test
	public void caricaFirmaEModificaUnCampo() throws Exception {
		// Un file con FLAG_ORIGINE ' ' (strutture standard, senza HASH_CODE_CONTR)
		File file = TracciatoF24.scrivi(dir.newFile("spazio.f24"), TracciatoF24.pagamento());
		// A file written by TracciatoF24 is loaded and its records are decoded back into DatiF24.
		FactoryF24 f = new FactoryF24(file.getPath());
		Vector righe = f.getDatiF24().getRigheF24();
		assertEquals(1, righe.size());
		RigaErario r = (RigaErario) righe.elementAt(0);
		// The debit comes back as a 15-digit zero-padded string.
		assertEquals("4001" + ANNO + "000000000010000", r.getCodTributo() + r.getAnnoRif() + r.getDebito());
		assertEquals("ROSSI", f.getContenutoCampo(1, 0, "MC", "CONTR_COGN").trim());
		// A raw MC field is changed, then signed, saved and reloaded, to show that the edit
		// survives into the contributor's registry data.
		f.setContenutoCampo(1, 0, "MC", "CONTR_TEL", "0612345678");
		f.firma();
		f.getF24().salva(file.getPath());
		assertTrue(CheckAuth.isAutenticato(file.getPath()));
		f = new FactoryF24(file.getPath());
		assertEquals("0612345678", ((AnagPF) f.getDatiF24().getAnagraficaContribuente()).getTelefono());
		f.getF24Corretto();
	}

	@Test
	public void regoleDellaRipartizione() throws Exception {
		// Modello 3: crediti e debiti di piu' sezioni; il credito eccedente e' spezzato su due record V
		DatiF24 d = dati("3", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
		// Total: seven debits of 2000 (14000) plus five INPS debits of 100 (500), minus the 11000
		// credit, gives 3500.
		d.addRiga(erario("4001", 0, 11000));
		for (int i = 0; i < 7; i++)
			d.addRiga(erario("4001", 2000, 0));
		for (int i = 0; i < 5; i++) {
			RigaInps r = new RigaInps();
			r.setCodSede("1000");
			r.setCausale("DM10");
			r.setMatricola("1234567890");
			r.setRifDa("01" + ANNO);
			r.setRifA("01" + ANNO);
			r.setDebito(100);
			d.addRiga(r);
		}
		FactoryF24 f = new FactoryF24(d);
		// The 11000 credit is split into 10400 in the first V record and 600 in the second.
		assertEquals(10400, campo(f, 1, "V3", "E_TO_CR"));
		assertEquals(600, campo(f, 2, "V3", "E_R1_C7"));
		verificaRecordV(f, "EIRLNM", 3500);
		// Modello 4: la riga Accise spezzata conserva i suoi codici
		d = dati("4", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
		// Seven credits of 1000 against two excise debits of 5000 leave 3000.
		for (int i = 0; i < 7; i++)
			d.addRiga(erario("4001", 0, 1000));
		for (int i = 0; i < 2; i++) {
			RigaAccise r = new RigaAccise();
			r.setCodEnte("AB");
			r.setSiglaProv("RM");
			r.setCodTributo("2802");
			r.setIdentificativo("RM123");
			r.setPeriodoRif("01" + ANNO);
			r.setDebito(5000);
			d.addRiga(r);
		}
		f = new FactoryF24(d);
		// The excise row that carries into V record 2 still has its body code "AB".
		assertEquals("AB", f.getContenutoCampo(1, 2, "V4", "A_R1_C1"));
		verificaRecordV(f, "EIRLA", 3000);
		// Modello 5: 28 righe IVA per record V
		d = dati("5", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
		// Debits of 100 to 3000 add up to 100 × 465 = 46500; thirty rows fill two V records.
		for (int i = 1; i <= 30; i++) {
			RigaIVA r = new RigaIVA();
			r.setTipoVeicolo("A");
			r.setNumTelaio("ZFA12300000123456");
			r.setCodTributo("6041");
			r.setAnnoRif(ANNO);
			r.setDebito(Integer.toString(100 * i));
			d.addRiga(r);
		}
		f = new FactoryF24(d);
		assertEquals(2, f.getF24().getPagamento(1).getNumRecV());
		verificaRecordV(f, "V", 46500);
	}

	@Test
	public void contribuentiEVersanti() throws Exception {
		// Il fornitore (record A) e' il contribuente PNF con versante 1, altrimenti il versante
		String[] tipi = { "1", "3", "2", "7" };
		for (int i = 0; i < tipi.length; i++) {
			AnagPF versante = pf("BNCLCU80A01H501Q", "BIANCHI", "LUCA");
			DatiF24 d;
			if (i < 2) {
				AnagPNF pnf = new AnagPNF();
				pnf.setCodiceFiscale("12345678903");
				pnf.setDenominazione("ALFA SRL");
				pnf.setComune_fiscale("ROMA");
				pnf.setProvincia_fiscale("RM");
				pnf.setIndirizzo_fiscale("VIA ROMA 2");
				pnf.setCap_fiscale("00100");
				d = dati("3", pnf);
				d.addRiga(erario("2003", 10000, 0));
			} else {
				d = dati("3", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
				d.addRiga(erario("4001", 10000, 0));
			}
			d.setAnagraficaVersante(versante, tipi[i]);
			FactoryF24 f = new FactoryF24(d);
			f.getF24Corretto();
			// Only in the first case (company contributor, payer type "1") is the supplier the
			// company, whose 11-digit code is padded with spaces to 16 characters; in every other
			// case it is the payer's code.
			assertEquals(i == 0 ? "12345678903     " : "BNCLCU80A01H501Q", f.getContenutoCampo(0, 0, "AC", "FORN_CF"));
			assertEquals(tipi[i], f.getContenutoCampo(1, 0, "MC", "VERS_TIPO"));
		}
	}

	@Test
	public void erroriDiCostruzioneEControllo() throws Exception {
		DatiF24 d = dati("3", pf("RSSMRA80A01H501U", "ROSSI", "MARIO"));
		try {
			new FactoryF24(d);
			fail("senza righe");
		} catch (CtrlSysException e) {
			// A DatiF24 with no rows is refused by the constructor itself.
			assertTrue(e.getMessage(), e.getMessage().contains("Nessun tributo"));
		}
		// Codice tributo assente dalla tabella: errore grave, il file non e' "Controllato"
		d.addRiga(erario("1234", 10000, 0));
		FactoryF24 f = new FactoryF24(d);
		// Return code 8 from F24Controllo is the highest level reported for this file's errors.
		assertEquals(8, new F24Controllo(f.getF24()).getMaxRc(f.getErrori()));
		try {
			f.getF24Corretto();
			fail("errore grave");
		} catch (CtrlSysException e) {
			// The failed check leaves the checked flag blank.
			assertEquals(" ", f.getContenutoCampo(0, 0, "AC", "FLAG_CONTROLLATO"));
		}
	}
}
