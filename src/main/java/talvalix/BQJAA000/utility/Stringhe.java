package talvalix.BQJAA000.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Funzioni di utilità sulle stringhe e controlli formali dei dati del modello F24.
 */
public class Stringhe {

	/**
	 * Importo in centesimi nel formato monetario italiano: separatore delle migliaia '.',
	 * due decimali dopo la ','. Esempio: 123456 diventa "1.234,56", 0 diventa "0,00".
	 */
	public static String formattaEuro(long centesimi) {
		// The sign is taken off before padding so that the grouping below only sees digits.
		String segno = centesimi < 0 ? "-" : "";
		String cifre = Long.toString(Math.abs(centesimi));
		// At least three digits, so there is always an integer part: 5 becomes "005", printed as
		// "0,05".
		while (cifre.length() < 3)
			cifre = "0" + cifre;
		String interi = cifre.substring(0, cifre.length() - 2);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < interi.length(); i++) {
			// A dot goes before each digit whose distance from the end is a multiple of 3: "1234"
			// gives "1.234".
			if (i > 0 && (interi.length() - i) % 3 == 0)
				sb.append('.');
			sb.append(interi.charAt(i));
		}
		return segno + sb.toString() + "," + cifre.substring(cifre.length() - 2);
	}

	/**
	 * Come formattaEuro(long) per un importo in centesimi scritto come testo ("000000000012345");
	 * restituisce null se il testo non è un numero.
	 */
	public static String formattaEuro(String centesimi) {
		// Null, empty or non-numeric text all end up in the catch and give null.
		try {
			return formattaEuro(Long.parseLong(centesimi.trim()));
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isNumeric(String s) {
		return CTRL_IBAN.isNumeric(s);
	}

	/**
	 * An all-zero string gives "", which the callers below use to reject values that are all
	 * zeros.
	 */
	public static String removeHeadingZeroes(String s) {
		int i = 0;
		while (i < s.length() && s.charAt(i) == '0')
			i++;
		return s.substring(i);
	}

	/**
	 * With a null or empty `what`, s is returned unchanged.
	 */
	public static String replace(String s, String what, String with) {
		if (s == null || what == null || what.length() == 0)
			return s;
		return s.replace(what, with);
	}

	/**
	 * Toglie i separatori ('.', ',' e spazi) da un importo formattato: "1.234,56" diventa "123456".
	 */
	public static String rimuoviFormato(String s) {
		// Only '.', ',' and spaces are dropped. A sign or any other character is kept.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '.' && c != ',' && c != ' ')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Codice fiscale di 16 caratteri formalmente corretto (struttura, omocodici e carattere di controllo).
	 */
	public static boolean checkCodFisc(String cf) {
		return cf != null && CF.controlla(cf, false) == 0;
	}

	/**
	 * Congruenza del codice fiscale con i dati anagrafici: restituisce il codice di ritorno di CF
	 * (0 congruente, 5 cognome, 6 nome, 7 data di nascita o sesso, altri valori codice errato).
	 */
	public static int checkCodFisc(String cf, String cognome, String nome, String anno, int mese, int giorno, String sesso) {
		return new CF(cf, cognome, nome, anno, mese, giorno, sesso).getCfCodiceRitorno();
	}

	/**
	 * Partita IVA: 11 cifre, l'ultima è la cifra di controllo (somma delle cifre dispari e dei
	 * doppi delle cifre pari ridotti di 9 se maggiori di 9; controllo = (10 - somma % 10) % 10).
	 */
	public static boolean checkPartIVA(String piva) {
		// With "01234567897", the odd-indexed digits 1,3,5,7,9 double to 2,6,10→1,14→5,18→9. The
		// total is 43, and (10-3)%10 = 7 matches the last digit.
		if (piva == null || piva.length() != 11 || !isNumeric(piva))
			return false;
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int c = piva.charAt(i) - '0';
			if (i % 2 == 1) {
				c = c * 2;
				if (c > 9)
					c = c - 9;
			}
			somma += c;
		}
		// The outer % 10 turns a sum that is a multiple of ten into check digit 0 instead of 10.
		return (10 - somma % 10) % 10 == piva.charAt(10) - '0';
	}

	/**
	 * Data nel formato "GGMMAAAA" o "GG-MM-AAAA", controllata in modo rigoroso. Con lavorativo
	 * true la data deve essere anche un giorno lavorativo: non sabato, domenica, festività
	 * nazionale (1/1, 6/1, 25/4, 1/5, 2/6, 15/8, 1/11, 8/12, 25/12, 26/12) o lunedì di Pasqua.
	 */
	public static boolean isDateOk(String data, String formato, boolean lavorativo) {
		SimpleDateFormat sdf;
		if ("GGMMAAAA".equals(formato))
			sdf = new SimpleDateFormat("ddMMyyyy");
		else if ("GG-MM-AAAA".equals(formato))
			sdf = new SimpleDateFormat("dd-MM-yyyy");
		else
			return false;
		// SimpleDateFormat accepts shorter inputs such as "1012024", so the length is checked up
		// front.
		if (data == null || data.length() != formato.length())
			return false;
		sdf.setLenient(false);
		Date d;
		try {
			d = sdf.parse(data);
		} catch (ParseException e) {
			return false;
		}
		// The round trip rejects text that parses but is not the canonical form of the date.
		if (!sdf.format(d).equals(data))
			return false;
		if (!lavorativo)
			return true;
		Calendar c = new GregorianCalendar();
		c.setTime(d);
		int gs = c.get(Calendar.DAY_OF_WEEK);
		if (gs == Calendar.SATURDAY || gs == Calendar.SUNDAY)
			return false;
		String ggmm = String.format("%02d%02d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1);
		// Every holiday is a 4-character token between spaces. ggmm holds no space, so indexOf can
		// only match a whole token.
		String festivi = "0101 0601 2504 0105 0206 1508 0111 0812 2512 2612";
		if (festivi.indexOf(ggmm) > -1)
			return false;
		// A year outside the Easter table counts as not a working day.
		try {
			return !Easter.isPasquetta(d);
		} catch (Easter.YearOutOfRangeException e) {
			return false;
		}
	}

	/**
	 * Codice atto (sezione Erario, E_Rn_C5): 11 cifre, non tutte zero.
	 */
	public static boolean checkCodAtto(String codAtto) {
		// The last check rejects "00000000000".
		return codAtto != null && codAtto.length() == 11 && isNumeric(codAtto)
			&& removeHeadingZeroes(codAtto).length() > 0;
	}

	/**
	 * Matricola INPS conforme al formato della causale (colonna 2 di CausaliInps.cfg),
	 * allineata a sinistra nel campo di 17 caratteri:
	 * '1' matricola azienda di 10 cifre;
	 * '2' codice fiscale (16 caratteri) o partita IVA (11 cifre) formalmente corretti;
	 * '3' matricola numerica di 17 cifre calcolata come in calcMatrINPS3, con anno e importo
	 *     del periodo e dell'importo della riga;
	 * '7' qualsiasi valore non vuoto.
	 * Ogni altro formato non è ammesso.
	 */
	public static boolean isMatrINPS(String matricola, String formatoMatr, String causale, String debito, String credito, String rifDa, String codSede) {
		// A null matricola throws here. A leading space fails because the value must be
		// left-aligned.
		String m = matricola.trim();
		if (m.length() == 0 || matricola.charAt(0) == ' ')
			return false;
		if (formatoMatr.equals("1"))
			return m.length() == 10 && isNumeric(m);
		if (formatoMatr.equals("2"))
			return checkCodFisc(m) || checkPartIVA(m);
		if (formatoMatr.equals("3")) {
			// Checking rifDa's length first keeps substring(2, 6) from throwing. The amount fields
			// must be numeric for parseLong.
			if (m.length() != 17 || !isNumeric(m) || rifDa.length() < 6 || !isNumeric(debito) || !isNumeric(credito))
				return false;
			// Debit wins when it is non-zero, otherwise credit is used. /100 drops the cents:
			// 123456 becomes 1234 euro.
			long importo = Long.parseLong(debito) != 0 ? Long.parseLong(debito) : Long.parseLong(credito);
			// The result is recomputed from m's own first 4 digits, so only the year, amount and
			// check digits can differ.
			return m.equals(calcMatrINPS3(m, causale, importo / 100, rifDa.substring(2, 6), codSede));
		}
		return formatoMatr.equals("7");
	}

	/**
	 * Matricola numerica del formato '3' (17 cifre): le prime 4 cifre della matricola indicata
	 * (identificativo del versante), l'anno del periodo di riferimento (4), l'importo in euro (7) e
	 * due cifre di controllo, resto della divisione per 97 del numero formato dalle 15 cifre
	 * precedenti seguite dal codice sede. La causale non entra nel calcolo.
	 */
	public static String calcMatrINPS3(String matricola, String causale, long importoEuro, String anno, String sede) {
		// A short matricola is padded on the right with zeros: "12" becomes "1200".
		String ident = (matricola.trim() + "0000").substring(0, 4);
		// The amount is right-aligned in 7 digits. Anything above 9,999,999 euro keeps only its
		// last 7 digits.
		String imp = "0000000" + importoEuro;
		String base = ident + anno + imp.substring(imp.length() - 7);
		// anno and sede must be digits or BigInteger throws. The leading "0" pads a one-digit
		// remainder: 5 becomes "05".
		String controllo = "0" + new java.math.BigInteger(base + sede.trim()).mod(java.math.BigInteger.valueOf(97));
		return base + controllo.substring(controllo.length() - 2);
	}

	/**
	 * Posizione assicurativa INPDAI (Altri Enti, ente 0002): 9 cifre, non tutte zero.
	 */
	public static boolean isInpdaiPA(String posAss) {
		return posAss != null && posAss.length() == 9 && isNumeric(posAss)
			&& removeHeadingZeroes(posAss).length() > 0;
	}

	/**
	 * Codice di controllo della posizione assicurativa INAIL: la posizione è di 8 cifre e il
	 * codice di controllo (2 cifre) è il resto della divisione per 97 del numero di posizione.
	 */
	public static boolean isInailPA(String nroPosAss, String codControlloPA) {
		// With position "00000100", 100 % 97 = 3, so "03" is the matching code.
		if (nroPosAss == null || codControlloPA == null || nroPosAss.length() != 8 || codControlloPA.length() != 2
				|| !isNumeric(nroPosAss) || !isNumeric(codControlloPA))
			return false;
		return Long.parseLong(nroPosAss) % 97 == Integer.parseInt(codControlloPA);
	}

	/**
	 * Codice identificativo della sezione Accise (14 caratteri, allineato a sinistra) nel formato
	 * indicato dal tributo (colonna 6 di TributiAccise.cfg):
	 * '1' codice ditta: sigla di una provincia di provRisco ("[RM][MI]...") seguita da 1 a 12 cifre;
	 * '2' partita IVA formalmente corretta;
	 * '3' da 1 a 14 cifre, non tutte zero.
	 * Ogni altro formato non è ammesso.
	 */
	public static boolean isAcciseIdent(String ident, String provRisco, String formatoIdent) {
		// A null ident throws. A leading space fails because the code must be left-aligned.
		String id = ident.trim();
		if (id.length() == 0 || ident.charAt(0) == ' ')
			return false;
		if (formatoIdent.equals("1"))
			return id.length() > 2 && provRisco.indexOf("[" + id.substring(0, 2) + "]") > -1 && isNumeric(id.substring(2));
		if (formatoIdent.equals("2"))
			return checkPartIVA(id);
		if (formatoIdent.equals("3"))
			return isNumeric(id) && removeHeadingZeroes(id).length() > 0;
		return false;
	}
}
