package zallavo.BQJCB102;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Costruisce record F24 dai tracciati di StruttureF24, per i test.
 */
public class TracciatoF24 {

	/** Record di tipo tipoRecord ("AC", "MC", "V3", "Z0", ...) con i campi ai valori di default. */
	public static StringBuffer record(String tipoRecord) throws Exception {
		StringBuffer rec = new StringBuffer();
		// Any type not listed falls back to the Z0 layout.
		java.util.Vector campi = tipoRecord.equals("AC") ? StruttureF24.getLstFieldsRecAC()
				: tipoRecord.equals("MC") ? StruttureF24.getLstFieldsRecMC()
				: tipoRecord.equals("V3") ? StruttureF24.getLstFieldsRecV3()
				: tipoRecord.equals("V4") ? StruttureF24.getLstFieldsRecV4()
				: tipoRecord.equals("V5") ? StruttureF24.getLstFieldsRecV5() : StruttureF24.getLstFieldsRecZ0();
		for (int i = 0; i < campi.size(); i++) {
			StrField f = (StrField) campi.elementAt(i);
			for (int c = 0; c < f.getLunghezza(); c++)
				rec.append(f.getTipologia().equals("NU") ? '0' : ' ');
		}
		// The first character becomes the type letter, for example 'A' for "AC", overwriting the
		// default.
		rec.setCharAt(0, tipoRecord.charAt(0));
		// Every layout must be at least 1898 characters long, or setCharAt throws.
		rec.setCharAt(1897, 'A');
		return rec;
	}

	/** Scrive valore nel campo: i numerici allineati a destra con zeri, gli altri a sinistra con spazi. */
	public static StringBuffer set(StringBuffer rec, String tipoRecord, String campo, String valore) throws Exception {
		StrField f = StruttureF24.getStrField(tipoRecord, campo);
		int l = f.getLunghezza();
		// Numbers keep their rightmost l characters after zero padding: "1" in a 5-character field
		// gives "00001". Text is cut or padded to l; l may exceed the value length by at most 30
		// for numbers and 60 for text.
		String v = f.getTipologia().equals("NU")
				? ("000000000000000000000000000000" + valore).substring(30 + valore.length() - l)
				: (valore + "                                                            ").substring(0, l);
		// v always has exactly l characters, so the record length never changes.
		rec.replace(f.getInizio(), f.getInizio() + l, v);
		return rec;
	}

	/** Primo giorno lavorativo ad almeno sette giorni da oggi, nel formato GG-MM-AAAA. */
	public static String dataVersamento() {
		Calendar c = new GregorianCalendar();
		// Starts seven days ahead and moves forward one day at a time until a working day is
		// accepted.
		c.add(Calendar.DAY_OF_MONTH, 7);
		String d;
		// %td and %tm are zero-padded, giving the full width that isDateOk demands.
		while (!Stringhe.isDateOk(d = String.format("%1$td-%1$tm-%1$tY", c), "GG-MM-AAAA", true))
			c.add(Calendar.DAY_OF_MONTH, 1);
		return d;
	}

	/** Record A, M, V (tipo 3) e Z di un pagamento valido di 100,00 euro: IRPEF saldo (4001) dell'anno scorso. */
	public static StringBuffer[] pagamento() throws Exception {
		String data = dataVersamento();
		StringBuffer a = record("AC");
		set(a, "AC", "COD_FORN", "F24A0");
		set(a, "AC", "FORN_TIPO", "04");
		set(a, "AC", "FORN_CF", "RSSMRA80A01H501U");
		set(a, "AC", "FORN_COGN", "ROSSI");
		set(a, "AC", "FORN_NOME", "MARIO");
		set(a, "AC", "FORN_SESSO", "M");
		set(a, "AC", "FORN_DT_NASC", "01011980");
		set(a, "AC", "FORN_COM_NASC", "ROMA");
		set(a, "AC", "FORN_PROV_NASC", "RM");
		set(a, "AC", "FORN_COM_RESID", "ROMA");
		set(a, "AC", "FORN_PROV_RESID", "RM");
		set(a, "AC", "FORN_INDIR_RESID", "VIA ROMA 1");
		set(a, "AC", "FORN_CAP_RESID", "00100");
		set(a, "AC", "PROG_INVIO_TELEM", "1");
		set(a, "AC", "NUM_INVII_TELEM", "1");
		StringBuffer m = record("MC");
		set(m, "MC", "CONTR_CF", "RSSMRA80A01H501U");
		set(m, "MC", "PROG_MOD", "1");
		set(m, "MC", "DIVISA", "E");
		set(m, "MC", "CONTR_COM_RESID", "ROMA");
		set(m, "MC", "CONTR_PROV_RESID", "RM");
		set(m, "MC", "CONTR_CAP_RESID", "00100");
		set(m, "MC", "CONTR_INDIR_RESID", "VIA ROMA 1");
		set(m, "MC", "CONTR_COGN", "ROSSI");
		set(m, "MC", "CONTR_NOME", "MARIO");
		set(m, "MC", "CONTR_DT_NASC", "01011980");
		set(m, "MC", "CONTR_SESSO", "M");
		set(m, "MC", "CONTR_COM_NASC", "ROMA");
		set(m, "MC", "CONTR_PROV_NASC", "RM");
		set(m, "MC", "DESC_VALUTA", "EURO");
		set(m, "MC", "DISPLAY_SALDO_TOT", "100,00");
		set(m, "MC", "DT_VERSAMENTO", data);
		StringBuffer v = record("V3");
		set(v, "V3", "CONTR_CF", "RSSMRA80A01H501U");
		set(v, "V3", "PROG_MOD", "1");
		set(v, "V3", "TIPO_MOD", "3");
		set(v, "V3", "E_R1_C1", "4001");
		set(v, "V3", "E_R1_C3", Integer.toString(new GregorianCalendar().get(Calendar.YEAR) - 1));
		set(v, "V3", "E_R1_C6", "10000");
		set(v, "V3", "E_TO_DE", "10000");
		set(v, "V3", "E_SG_SA", "P");
		set(v, "V3", "E_TO_SA", "10000");
		set(v, "V3", "SALDO", "10000");
		set(v, "V3", "DT_VERSAMENTO", data.replace("-", ""));
		StringBuffer z = record("Z0");
		set(z, "Z0", "N_REC_V", "1");
		set(z, "Z0", "N_REC_M", "1");
		return new StringBuffer[] { a, m, v, z };
	}

	/** Scrive in args[0] il pagamento valido, con il tributo erario args[1] se indicato. */
	public static void main(String[] args) throws Exception {
		StringBuffer[] rec = pagamento();
		if (args.length > 1)
			set(rec[2], "V3", "E_R1_C1", args[1]);
		scrivi(new File(args[0]), rec);
	}

	/** Scrive i record nel file, ciascuno seguito da CR LF, in windows-1252. */
	public static File scrivi(File f, StringBuffer[] records) throws Exception {
		FileOutputStream os = new FileOutputStream(f);
		for (int i = 0; i < records.length; i++)
			os.write((records[i] + "\r\n").getBytes("windows-1252"));
		os.close();
		return f;
	}
}
