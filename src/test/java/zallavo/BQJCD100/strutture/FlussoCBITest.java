/*
 * Tests FlussoCBI, the reader of CBI payment streams made of fixed 120-character records, and what
 * is built from it: CBI2F24 conversion into F24 files, the signed stream written by
 * FlussoCBITalvalix, and the record-sequence checks. `flusso` builds a stream in memory from `rec`
 * and `imp`. `scrivi` writes it to a temporary folder in windows-1252, and `intermediario` and
 * `versanti` supply the intermediary and payer files the conversion needs. The converted files are
 * then read field by field through the StruttureF24 layouts.
 */
package zallavo.BQJCD100.strutture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.DBAnagInterm;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import zallavo.BQJCB102.TracciatoF24;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.DatiAnagrafici;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.utility.CheckAuth;
import zallavo.BQJCD100.utility.CBI2F24;

public class FlussoCBITest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * One row per contributor: tax code, surname, name, and sex followed by the birth date.
	 * Delegations alternate between the two, so odd ones are ROSSI and even ones VERDI.
	 */
	static final String[][] CONTRIBUENTI = { { "RSSMRA80A01H501U", "ROSSI", "MARIO", "M19800101" },
			{ "VRDNNA75C55H501C", "VERDI", "ANNA", "F19750315" } };
	static final String ANNO = Integer.toString(new GregorianCalendar().get(Calendar.YEAR) - 1);
	static final String DATA = TracciatoF24.dataVersamento();

	/** Record CBI di 120 caratteri: tipo, numero delega, poi coppie (colonna, valore). */
	static String rec(String tipo, int delega, Object... campi) {
		// Leading space, type left-aligned in 2 characters, delegation number in 7 digits and 110
		// spaces make 120 characters; data columns therefore start at index 10.
		StringBuffer r = new StringBuffer(String.format(" %-2s%07d%110s", tipo, delega, ""));
		for (int i = 0; i < campi.length; i += 2)
			r.replace((Integer) campi[i], (Integer) campi[i] + ((String) campi[i + 1]).length(), (String) campi[i + 1]);
		return r.toString();
	}

	static String imp(long centesimi) {
		// Amount in cents as 15 zero-padded digits, e.g. 10000 gives "000000000010000".
		return String.format("%015d", centesimi);
	}

	/** Flusso di n deleghe, ciascuna con una riga Erario (4001, 100,00) e una INPS (DM10, 252,00). */
	static List flusso(int n) {
		Vector v = new Vector();
		String testa = "A123403069150126SUPPORTO";
		v.add(rec("F4", 0, 3, testa));
		// Each delegation adds eight records (10, 20, four 40, two 50), so `flusso(n)` has 8n + 2
		// lines including head and tail.
		for (int i = 1; i <= n; i++) {
			String[] c = CONTRIBUENTI[(i - 1) % 2];
			v.add(rec("10", i, 12, c[0], 28, c[1], 52, c[2], 72, c[3], 81, "ROMA", 106, "RM"));
			v.add(rec("20", i, 12, "ROMA", 52, "RM", 54, "VIA ROMA 1", 89, "0"));
			// The Erario row is 100,00 and the INPS row 252,00, so each delegation totals 35200
			// cents.
			v.add(rec("40", i, 10, "01014001    " + ANNO + imp(10000) + imp(0) + "   00000000000"));
			v.add(rec("40", i, 10, "02" + imp(10000) + imp(0) + "P" + imp(10000)));
			v.add(rec("40", i, 10, "03011000DM10" + String.format("%-17s", "1234567890") + "01" + ANNO + "01" + ANNO
					+ imp(25200) + imp(0)));
			v.add(rec("40", i, 10, "04" + imp(25200) + imp(0) + "P" + imp(25200)));
			v.add(rec("50", i, 10, "010306905020000000012345Z" + imp(35200) + "0", 53,
					c[0] + "2" + DATA.substring(6) + DATA.substring(3, 5) + DATA.substring(0, 2)));
			v.add(rec("50", i, 10, "02", 12, c[0]));
		}
		// The tail repeats the head and carries the delegation count, the grand total, zero, and
		// the record count including the tail itself, e.g. 18 for n = 2.
		v.add(rec("EF", 0, 3, testa, 45, String.format("%07d", n) + imp(35200L * n) + imp(0)
				+ String.format("%07d", v.size() + 1)));
		return v;
	}

	File scrivi(String nome, List righe, String fineRiga) throws Exception {
		File f = new File(dir.getRoot(), nome);
		// A terminator also follows the last record; an empty `fineRiga` concatenates records with
		// no separators.
		Files.write(f.toPath(), (String.join(fineRiga, righe) + fineRiga).getBytes("windows-1252"));
		return f;
	}

	DBAnagInterm intermediario() throws Exception {
		DBAnagInterm db = new DBAnagInterm();
		db.nuovo(new File(dir.getRoot(), "interm.db").getPath());
		String cf = "RSSMRA80A01H501U";
		String[] campi = { "INTERM_CF", cf, "INTERM_COGN", "ROSSI", "INTERM_NOME", "MARIO", "INTERM_SESSO", "M",
				"INTERM_DT_NASC", "01011980", "INTERM_COM_NASC", "ROMA", "INTERM_PROV_NASC", "RM", "INTERM_COM_RESID",
				"ROMA", "INTERM_PROV_RESID", "RM", "INTERM_INDIR_RESID", "VIA ROMA 1", "INTERM_CAP_RESID", "00100" };
		for (int i = 0; i < campi.length; i += 2)
			db.setContenutoCampo(cf, campi[i], campi[i + 1]);
		// The new intermediary must be selected before use.
		db.setSelezionato(cf);
		return db;
	}

	DatiAnagrafici versanti() throws Exception {
		return new DatiAnagrafici(new File(dir.getRoot(), "versanti.dat").getPath());
	}

	static String campo(String rec, String tipo, String nome) throws Exception {
		StrField f = StruttureF24.getStrField(tipo, nome);
		// Cuts out the field at the offset and length given by the record layout and trims it.
		return rec.substring(f.getInizio(), f.getInizio() + f.getLunghezza()).trim();
	}

	@Test
	public void flussoDiDueDelegheConvertitoInFileF24() throws Exception {
		FlussoCBI flusso = new FlussoCBI(scrivi("flusso.cbi", flusso(2), "\r\n").getPath());
		File f24 = new File(dir.getRoot(), "flusso.f24"), dgn = new File(dir.getRoot(), "flusso.dgn");
		CBI2F24.getFileF24("R", versanti(), intermediario(), flusso).salva(f24.getPath());
		CtrlFile.main(new String[] { f24.getPath(), dgn.getPath() });
		String diagnostici = new String(Files.readAllBytes(dgn.toPath()), Charset.forName("windows-1252"));
		// The diagnostics file written by CtrlFile becomes the assertion message.
		assertEquals(diagnostici, CtrlFile.esitoOK, CtrlFile.getEsito());
		FileF24 letto = new FileF24(f24.getPath());
		assertEquals(2, letto.getNumeroPagamenti());
		// Payment 2 comes from the second delegation, i.e. the VERDI contributor.
		PagamentoF24 p = letto.getPagamento(2);
		assertEquals("VRDNNA75C55H501C", campo(p.getRecM(), "MI", "CONTR_CF"));
		assertEquals("VERDI", campo(p.getRecM(), "MI", "CONTR_COGN"));
		assertEquals("352,00", campo(p.getRecM(), "MI", "DISPLAY_SALDO_TOT"));
		assertEquals(DATA, campo(p.getRecM(), "MI", "DT_VERSAMENTO"));
		assertEquals("4001", campo(p.getRecV(1), "V3", "E_R1_C1"));
		assertEquals(ANNO, campo(p.getRecV(1), "V3", "E_R1_C3"));
		assertEquals("DM10", campo(p.getRecV(1), "V3", "I_R1_C2"));
		// The M record keeps the date with dashes, while the V record stores it without them.
		assertEquals(DATA.replace("-", ""), campo(p.getRecV(1), "V3", "DT_VERSAMENTO"));
	}

	@Test
	public void unaDelegaConvertitaPerLaStampa() throws Exception {
		// Written with no line terminators: the test expects the reader to accept back-to-back
		// records.
		FlussoCBI flusso = new FlussoCBI(scrivi("flusso.cbi", flusso(2), "").getPath());
		FileF24 f24 = CBI2F24.getPagamentoXStampa("R", versanti(), intermediario(), flusso, 2);
		assertEquals(1, f24.getNumeroPagamenti());
		PagamentoF24 p = f24.getPagamento(1);
		assertEquals("VRDNNA75C55H501C", campo(p.getRecM(), "MI", "CONTR_CF"));
		// The form progressive number keeps the delegation number, 2, even though the file holds a
		// single payment.
		assertEquals("00000002", campo(p.getRecM(), "MI", "PROG_MOD"));
		assertEquals("000000000035200", campo(p.getRecV(1), "V3", "SALDO"));
		assertEquals("RSSMRA80A01H501U", campo(f24.getRecA(), "AI", "FORN_CF"));
		try {
			// The stream has only two delegations, so asking for the third must fail.
			CBI2F24.getPagamentoXStampa("R", versanti(), intermediario(), flusso, 3);
			fail();
		} catch (CtrlSysException e) {
			assertEquals("Pagamento prog.3 non trovato.", e.getMessage());
		}
	}

	@Test
	public void flussoScrittoTraRecordAeZEAutenticato() throws Exception {
		System.setProperty("APPL_VERS", "010901");
		System.setProperty("APPL_DATA", "28122009");
		List righe = flusso(4);
		FlussoCBI flusso = new FlussoCBI(scrivi("flusso.cbi", righe, "\r\n").getPath());
		FlussoCBITalvalix scritto = new FlussoCBITalvalix();
		// The Z record is built from head and tail, the A record from the tail and the
		// intermediary, then each delegation is added as a telematic dispatch.
		scritto.setRecordZ(flusso.getRecF4(), flusso.getRecEF());
		scritto.setRecordA(flusso.getRecEF(), intermediario());
		for (int i = 1; i <= flusso.getNumeroPagamenti(); i++)
			scritto.addInvio(flusso.getPagamento(i));
		File f = new File(dir.getRoot(), "firmato.cbi");
		scritto.salva(f.getPath());
		assertEquals("", scritto.getEsito());
		assertTrue(CheckAuth.isAutenticato(f.getPath()));
		List letto = Files.readAllLines(f.toPath(), Charset.forName("windows-1252"));
		// Between A and Z, the output holds the CBI records unchanged and in their original order.
		assertEquals(righe, letto.subList(1, letto.size() - 1));
		String a = (String) letto.get(0), z = (String) letto.get(letto.size() - 1);
		assertEquals(1898, a.length());
		assertEquals("RSSMRA80A01H501U", campo(a, "AI", "FORN_CF"));
		assertEquals("I", campo(a, "AI", "FLAG_ORIGINE"));
		// Four delegations give four dispatches and, in Z, four M and four V records, one of each
		// per delegation.
		assertEquals("004", campo(a, "AI", "NUM_INVII_TELEM"));
		assertEquals(1898, z.length());
		assertEquals("000000004", campo(z, "Z0", "N_REC_V"));
		assertEquals("000000004", campo(z, "Z0", "N_REC_M"));
	}

	@Test
	public void sequenzaDeiRecordControllata() throws Exception {
		List senza20 = flusso(1);
		// Index 2 is the first type-20 record, just after the type-10 one.
		senza20.remove(2);
		rifiutato(senza20, "RECORD di tipo IMPORTI");
		List codaInTesta = flusso(1);
		// Moves the tail right after the head.
		codaInTesta.add(1, codaInTesta.remove(codaInTesta.size() - 1));
		rifiutato(codaInTesta, "RECORD di CODA");
		// l'ultima delega, chiusa dal record di coda, senza il record 50-02
		List senza5002 = flusso(2);
		// The second-to-last line is the 50-02 record of the last delegation.
		senza5002.remove(senza5002.size() - 2);
		rifiutato(senza5002, "Pagamento n\u00b02 non completo.");
		// una delega dopo il record di coda
		List dopoCoda = flusso(1);
		dopoCoda.addAll(flusso(1).subList(1, 9));
		rifiutato(dopoCoda, "RECORD di tipo 10");
		// record di 121 caratteri chiuso dal solo LF: i due byte dopo il 120-esimo non sono CR LF
		List lungo = flusso(1);
		// The first type-40 record gets an extra space and a bare LF, followed by the next record.
		lungo.set(3, lungo.get(3) + " \n" + lungo.remove(4));
		rifiutato(lungo, "Lunghezza record non prevista, errore sul record n\u00b03");
	}

	@Test
	public void rigaAcciseConvertitaConIlDebitoIntero() {
		Rec40sub13 r = new Rec40sub13(new CBIRecord(1, rec("40", 1, 10, "1301ABRM2801" + String.format("%-14s", "RM123") + "01" + ANNO
				+ imp(1234500) + imp(0))));
		// The converted excise row keeps the full 15-digit debit.
		assertEquals(imp(1234500), r.convertToF24().getDebito());
	}

	void rifiutato(List righe, String messaggio) throws Exception {
		try {
			new FlussoCBI(scrivi("errato.cbi", righe, "\r\n").getPath());
			// Reaching this line means the stream was accepted, so the test fails with the
			// expected message.
			fail(messaggio);
		} catch (CtrlSysException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(messaggio));
		}
	}
}
