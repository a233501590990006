/*
 * Runs the F24 file checker CtrlFile from start to finish. TracciatoF24 builds a valid payment
 * record set, and each test changes a few fields with set. The records are written to a file, and
 * CtrlFile.main is called with the input path, a diagnostics path and an optional copy path.
 * Results are then read through getEsito, the static error vector _vErrori, the summary, or the
 * report that MakeDgn writes next to the diagnostics file. Because this state is static, each test
 * reads it right after its own main call. Other tests cover a missing file, a caller identified
 * only by APPL_KEY, the progress percentage, and reading from a stream that delivers only a few
 * bytes per read.
 */
package zallavo.BQJCB102.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zallavo.BQJCB102.TracciatoF24.set;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.BQJCB102.TracciatoF24;
import zallavo.BQJCB102.generale.MakeDgn;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.utility.CheckAuth;
import zallavo.BQJCB102.utility.F24Controllo;

public class CtrlFileTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String leggi(File f) throws Exception {
		// The reports are decoded as windows-1252 so that "€" and accented letters in the expected
		// strings match.
		return new String(Files.readAllBytes(f.toPath()), Charset.forName("windows-1252"));
	}

	/** Controlla i record con CtrlFile e restituisce gli errori e gli avvisi come "tipo campo: suggerimento". */
	private String controlla(StringBuffer[] records) throws Exception {
		File f = TracciatoF24.scrivi(dir.newFile(), records);
		CtrlFile.main(new String[] { f.getPath(), new File(dir.getRoot(), "TEMPF24A0.DGN").getPath() });
		// The text starts with the main exception text, followed by one line per entry that is not
		// of type 'I', in "type field: suggestion" form.
		StringBuffer sb = new StringBuffer(CtrlFile.getMainException());
		for (int i = 0; i < CtrlFile._vErrori.size(); i++) {
			StrErroreF24 e = (StrErroreF24) CtrlFile._vErrori.elementAt(i);
			if (e.getTipo() != 'I')
				sb.append(e.getTipo()).append(' ').append(e.getFieldName()).append(": ").append(e.getSuggerimenti()).append('\n');
		}
		return sb.toString();
	}

	/** Data GG-MM-AAAA del primo giorno della settimana indicato dopo oggi. */
	private static String prossimo(int giornoSettimana) {
		Calendar c = new GregorianCalendar();
		// Counting starts from tomorrow, so today is never returned even on the requested weekday;
		// at most seven steps are needed.
		do
			c.add(Calendar.DAY_OF_MONTH, 1);
		while (c.get(Calendar.DAY_OF_WEEK) != giornoSettimana);
		// The date is day-month-year, each part zero-padded and separated by dashes.
		return String.format("%1$td-%1$tm-%1$tY", c);
	}

	private static void data(StringBuffer[] r, String ggmmaaaa) throws Exception {
		set(r[1], "MC", "DT_VERSAMENTO", ggmmaaaa);
		// The loop skips the first and last records and stamps only the V3 records between them.
		for (int i = 2; i < r.length - 1; i++)
			set(r[i], "V3", "DT_VERSAMENTO", ggmmaaaa.replace("-", ""));
	}

	@Test
	public void fileInesistenteScrittoNeiDiagnostici() throws Exception {
		File dgn = new File(dir.getRoot(), "TEMPF24A0.DGN");
		String manca = new File(dir.getRoot(), "manca.f24").getPath();
		// A missing input file gives a NOK result and a message in the diagnostics file.
		CtrlFile.main(new String[] { manca, dgn.getPath() });
		assertEquals(CtrlFile.esitoNOK, CtrlFile.getEsito());
		assertTrue(leggi(dgn).contains("File telematico '" + manca + "' non Trovato."));
	}

	@Test
	public void chiamanteConAPPL_KEYSenzaVersioneRiceveIDiagnostici() throws Exception {
		File f = TracciatoF24.scrivi(new File(dir.getRoot(), "valido.f24"), TracciatoF24.pagamento());
		File dgn = new File(dir.getRoot(), "TEMPF24A0.DGN");
		// APPL_KEY is set while the version and date are cleared; the finally block clears
		// APPL_KEY again so later tests do not inherit it.
		System.setProperty("APPL_KEY", "F24CONTROLLI");
		System.clearProperty("APPL_VERS");
		System.clearProperty("APPL_DATA");
		try {
			CtrlFile.main(new String[] { f.getPath(), dgn.getPath(), new File(dir.getRoot(), "copia.f24").getPath() });
		} finally {
			System.clearProperty("APPL_KEY"); // CtrlFile rimette APPL_VERS e APPL_DATA
		}
		assertTrue(leggi(dgn).contains("VERSIONE e/o DATA dell'applicazione mancanti"));
	}

	@Test
	public void pagamentoValidoConCopiaAutenticataEResoconto() throws Exception {
		File f = TracciatoF24.scrivi(new File(dir.getRoot(), "valido.f24"), TracciatoF24.pagamento());
		File dgn = new File(dir.getRoot(), "valido.dgn");
		File copia = new File(dir.getRoot(), "copia.f24");
		CtrlFile.main(new String[] { f.getPath(), dgn.getPath(), copia.getPath() });
		// The main exception text serves as the failure message if the result is not OK.
		assertEquals(CtrlFile.getMainException(), CtrlFile.esitoOK, CtrlFile.getEsito());
		assertTrue(CtrlFile.restituisciRiepilogo().contains("a nome di 'ROSSI MARIO' risulta formalmente corretto."));
		// Only the copy is authenticated; the input file is left as it was.
		assertTrue(CheckAuth.isAutenticato(copia.getPath()));
		assertFalse(CheckAuth.isAutenticato(f.getPath()));
		// MakeDgn turns valido.dgn into valido.wri in the same folder.
		MakeDgn.main(new String[] { dgn.getPath() });
		String resoconto = leggi(new File(dir.getRoot(), "valido.wri"));
		assertTrue(resoconto, resoconto.contains("ESITO DEI CONTROLLI : VALIDAZIONE OK!"));
		MakeDgn.main(new String[0]); // senza argomenti solo il messaggio, nessuna eccezione
	}

	@Test
	public void fileConErroriElencatiSenzaCopia() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		// The next Sunday is not a working day, which produces one of the expected messages.
		data(r, prossimo(Calendar.SUNDAY));
		set(r[1], "MC", "CONTR_NOME", "");
		set(r[2], "V3", "E_TO_DE", "9999");
		set(r[2], "V3", "R_R1_C1", "07");
		set(r[2], "V3", "R_R1_C2", "9999");
		set(r[2], "V3", "R_R1_C4", "2020");
		set(r[2], "V3", "R_R1_C5", "100");
		set(r[2], "V3", "R_TO_DE", "100");
		set(r[2], "V3", "R_SG_SA", "P");
		set(r[2], "V3", "R_TO_SA", "100");
		set(r[2], "V3", "SALDO", "10100");
		set(r[1], "MC", "DISPLAY_SALDO_TOT", "101,00");
		// The display total 101,00 matches the SALDO of 10100, which has two implied decimals, as
		// the report header expects.
		File f = TracciatoF24.scrivi(new File(dir.getRoot(), "errori.f24"), r);
		File dgn = new File(dir.getRoot(), "errori.dgn");
		File copia = new File(dir.getRoot(), "copia.f24");
		CtrlFile.main(new String[] { f.getPath(), dgn.getPath(), copia.getPath() });
		assertEquals(CtrlFile.esitoNOK, CtrlFile.getEsito());
		// A NOK result writes no copy.
		assertFalse(copia.exists());
		MakeDgn.main(new String[] { dgn.getPath() });
		String resoconto = leggi(new File(dir.getRoot(), "errori.wri"));
		String[] attesi = { "RILEVATI ERRORI BLOCCANTI", "+===> Pagamento n°1 di € 101,00",
				"SEZIONE - DATI ANAGRAFICI DEL CONTRIBUENTE PF", "'DATO OBBLIGATORIO' per il campo 'NOME'",
				"SEZIONE - ESTREMI DEL PAGAMENTO", "indicare un giorno lavorativo",
				"SEZIONE - ERARIO", "SOMMA degli IMPORTI A DEBITO",
				"SEZIONE - REGIONI", "'CODICE TRIBUTO' valorizzato con '9999'" };
		for (int i = 0; i < attesi.length; i++)
			assertTrue(attesi[i] + "\n" + resoconto, resoconto.replaceAll("<\\|\r?\n\\|       >", "").contains(attesi[i]));
	}

	@Test
	public void totaliESegnoDiSezioneESaldo() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		set(r[2], "V3", "E_SG_SA", "N");
		// Each case starts from a fresh pagamento, so only the field being tested differs from a
		// valid file.
		assertTrue(controlla(r).startsWith("E E_SG_SA: "));
		r = TracciatoF24.pagamento();
		set(r[2], "V3", "E_TO_SA", "9000");
		assertTrue(controlla(r).startsWith("E E_TO_SA: "));
		r = TracciatoF24.pagamento();
		set(r[2], "V3", "SALDO", "9000");
		set(r[1], "MC", "DISPLAY_SALDO_TOT", "90,00");
		// The display total is also changed to 90,00, so the only mismatch is SALDO against the
		// expected 100,00.
		assertTrue(controlla(r).contains("E SALDO: riportare il TOTALE IMPORTI A DEBITO - TOTALE IMPORTI A CREDITO, valore atteso '100,00'"));
		r = TracciatoF24.pagamento();
		set(r[1], "MC", "DISPLAY_SALDO_TOT", "100");
		// "100" has no decimal part, so it is rejected; the expected form is 100,00.
		assertTrue(controlla(r).contains("E DISPLAY_SALDO_TOT: indicare la somma dei campi SALDO di ciascun modello F24 contenuto nell'invio, correttamente formattato con i separatori di migliaia e n°2 cifre decimali (valore atteso 100,00)"));
	}

	@Test
	public void dataDiVersamentoECodiceFiscale() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		Calendar ieri = new GregorianCalendar();
		// Walks back from today to the most recent date that Stringhe.isDateOk accepts for
		// GG-MM-AAAA.
		do
			ieri.add(Calendar.DAY_OF_MONTH, -1);
		while (!talvalix.BQJAA000.utility.Stringhe.isDateOk(String.format("%1$td-%1$tm-%1$tY", ieri), "GG-MM-AAAA", true));
		data(r, String.format("%1$td-%1$tm-%1$tY", ieri));
		// una data passata e' solo un avviso: il file passa
		String m = controlla(r);
		// A past date only produces a warning, so the result stays OK.
		assertTrue(m, m.startsWith("W DT_VERSAMENTO: la 'DATA DI ADDEBITO' verrà sostituita"));
		assertEquals(CtrlFile.esitoOK, CtrlFile.getEsito());
		r = TracciatoF24.pagamento();
		data(r, prossimo(Calendar.SATURDAY));
		// A Saturday produces exactly one error and nothing else.
		assertEquals("E DT_VERSAMENTO: indicare un giorno lavorativo\n", controlla(r));
		r = TracciatoF24.pagamento();
		set(r[1], "MC", "CONTR_COGN", "BIANCHI");
		m = controlla(r);
		// Changing only the surname is reported on CONTR_CF, with code 6.
		assertTrue(m, m.startsWith("E CONTR_CF: indicare  i dati anagrafici del contribuente"));
		assertEquals(6, ((StrErroreF24) CtrlFile._vErrori.elementAt(firstError())).getCodice());
		r = TracciatoF24.pagamento();
		set(r[1], "MC", "CONTR_DT_NASC", "02011980");
		controlla(r);
		// Changing the birth date gives code 8 on the first error.
		assertEquals(8, ((StrErroreF24) CtrlFile._vErrori.elementAt(firstError())).getCodice());
	}

	private int firstError() {
		int i = 0;
		// The vector must hold at least one entry not of type 'I'; otherwise elementAt throws.
		while (((StrErroreF24) CtrlFile._vErrori.elementAt(i)).getTipo() == 'I')
			i++;
		return i;
	}

	@Test
	public void periodoDaOltreIlPeriodoASegnalatoUnaVolta() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		// The four characters at offset 98 of the V3 record serve as the year for the period
		// fields below.
		String anno = r[2].substring(98, 102);
		set(r[2], "V3", "M_CODICE", "0001");
		set(r[2], "V3", "M_R1_C1", "00001");
		set(r[2], "V3", "M_R1_C2", "CXX1");
		set(r[2], "V3", "M_R1_C3", "123456789");
		set(r[2], "V3", "M_R1_C4", "12" + anno);
		set(r[2], "V3", "M_R1_C5", "01" + anno);
		String msg = controlla(r);
		// The period from month 12 is later than the period to month 01 of the same year.
		// Splitting on the message and subtracting one counts how many times it occurs, and it
		// must occur exactly once.
		assertEquals(msg, 1, msg.split("E M_R1_C4: indicare un valore del Priodo DA").length - 1);
	}

	@Test
	public void sequenzaDeiRecordEConteggiInZ() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		set(r[3], "Z0", "N_REC_V", "2");
		// The Z0 record declares two V3 records while only one is present.
		assertTrue(controlla(r).startsWith("E N_REC_V: "));
		r = TracciatoF24.pagamento();
		// With MC and V3 swapped, the record sequence is rejected even though every record is
		// otherwise valid.
		String msg = controlla(new StringBuffer[] { r[0], r[2], r[1], r[3] });
		assertTrue(msg, msg.length() > 0);
		assertEquals(CtrlFile.esitoNOK, CtrlFile.getEsito());
	}

	@Test
	public void compensazioniSommateSuTuttiIModelliDelPagamento() throws Exception {
		StringBuffer[] r = TracciatoF24.pagamento();
		// The second model is a copy of the first, and the Z0 count is set to 2 below to match.
		StringBuffer[] due = { r[0], r[1], r[2], new StringBuffer(r[2]), r[3] };
		// ogni modello compensa 300.000,00 euro: il pagamento supera il limite di 516.456,90
		for (int i = 2; i <= 3; i++) {
			set(due[i], "V3", "E_R1_C6", "30000000");
			set(due[i], "V3", "E_R2_C1", "4001");
			set(due[i], "V3", "E_R2_C3", r[2].substring(98, 102));
			set(due[i], "V3", "E_R2_C7", "30000000");
			set(due[i], "V3", "E_TO_DE", "30000000");
			set(due[i], "V3", "E_TO_CR", "30000000");
			set(due[i], "V3", "E_SG_SA", " ");
			set(due[i], "V3", "E_TO_SA", "0");
			set(due[i], "V3", "SALDO", "0");
		}
		set(r[1], "MC", "DISPLAY_SALDO_TOT", "0,00");
		set(r[3], "Z0", "N_REC_V", "2");
		// Each model compensates 30000000, that is 300.000,00, which is within the limit on its
		// own; only the sum of 600.000,00 over the payment exceeds 516.456,90.
		assertTrue(controlla(due).contains(" TOTALE COMPENSAZIONI: "));
	}

	@Test
	public void percentualeDiAvanzamentoDelControllo() throws Exception {
		File f = TracciatoF24.scrivi(dir.newFile(), TracciatoF24.pagamento());
		System.setProperty("APPL_KEY", "F24CONTROLLI");
		FileF24 f24 = new FileF24(f.getPath());
		// With 10 of 100 units loaded, progress starts at 10%.
		CtrlFile.refreshPercentuale(100L, 10L);
		new F24Controllo(f24).controlla(new Vector());
		// 10% del caricamento, piu' gli 80 del controllo fino al penultimo degli 8 passi
		assertEquals(80, CtrlFile.getPercentuale().intValue());
	}

	@Test
	public void fileLettoDaUnFlussoCheConsegnaPochiByteAllaVolta() throws Exception {
		File f = TracciatoF24.scrivi(dir.newFile(), TracciatoF24.pagamento());
		// come un flusso di rete: 500 byte per lettura e nulla di gia' pronto
		FilterInputStream aPezzi = new FilterInputStream(new FileInputStream(f)) {
			public int read(byte[] b, int off, int len) throws java.io.IOException {
				// Each read returns at most 500 bytes, and available always reports 0, yet the
				// whole file must still be read as one payment.
				return super.read(b, off, Math.min(len, 500));
			}

			public int available() {
				return 0;
			}
		};
		assertEquals(1, new FileF24(aPezzi).getNumeroPagamenti());
	}
}
