/*
 * Validates a 16-character personal tax code of the Italian format and records the outcome as an
 * integer return code. The static controlla checks length, the letter and digit layout, the date
 * fields and the municipality letter, then recomputes the check character. The private
 * controlliGenerici runs a shorter layout and check-character pass and, when the layout passes,
 * stores controlla's result. The long constructor runs those generic checks first and, only on
 * code 0, compares the code with surname, first name, year, month, day and sex, stopping at the
 * first mismatch. The codes are 0 valid, 1 wrong check character, 2 wrong length, 3 exception, 4
 * bad layout, 5 surname, 6 name and 7 birth data.
 */
package talvalix.BQJAA000.utility;

public class CF {

	/**
	 * Runs only the format and check-character validation; the result is read through
	 * getCfCodiceRitorno.
	 */
	public CF(final String cod_fis) {

		try {
			controlliGenerici(cod_fis);
		} catch (final Exception e) {

			// Return code 3 marks an unexpected exception.
			setCfCodiceRitorno(3);
		}

	}

	/**
	 * Omocode letters: a letter's index in this string is the digit it replaces, so L stands for
	 * 0, M for 1 and V for 9. The field is public, static and mutable, and every check in the
	 * class shares it.
	 */
	public static String omocodice = "LMNPQRSTUV";

	/**
	 * Expects COGNOME, NOME and SESSO in upper case, since only A–Z characters are counted and sex
	 * is matched against "F"; MESE runs 1–12 and GIORNO is the plain day of the month.
	 */
	public CF(final String cod_fis,
			final String COGNOME,
			final String NOME,
			String ANNO,
			final int MESE,
			int GIORNO,
			final String SESSO) {

		String cf_cognome = "";
		String cf_nome = "";

		final String vocali = "AEIOU";

		/** vocali e consonanti del cognome e del nome */
		final char[] primeVocaliCogn = new char[COGNOME.length()];
		// Each buffer is as long as its source string, so even a name made only of vowels or only
		// of consonants fits.
		final char[] primeConsonantiCogn = new char[COGNOME.length()];
		final char[] primeVocaliNome = new char[NOME.length()];
		final char[] primeConsonantiNome = new char[NOME.length()];

		/** contatori vocali e vonsonanti */
		int ctrVoc = 0;
		int ctrCon = 0;

		/** lettere possibili per la rappresentazione del mese di nascita */
		final String mese = "ABCDEHLMPRST";

		/** variabili ausiliarie di appoggio */
		String annoAna = "";
		String giornoAna = "";

		try {

			controlliGenerici(cod_fis);

			// Name and date checks run only when the code is well formed; otherwise the generic
			// return code is kept.
			if (getCfCodiceRitorno() != 0) {

				return;
			}

			// ** COGNOME **

			// ** Estrazione delle vocali e delle consonanti del cognome

			ctrVoc = 0;
			ctrCon = 0;

			final char[] cognomechar = new char[COGNOME.length()];
			COGNOME.getChars(0, COGNOME.length(), cognomechar, 0);

			for (int i = 0; i < COGNOME.length(); i++) {
				// Only upper-case A–Z letters count; spaces, apostrophes and lower-case letters
				// are skipped.
				if (cognomechar[i] >= 'A' && cognomechar[i] <= 'Z') {
					if (vocali.indexOf(COGNOME.charAt(i)) != -1) {
						ctrVoc = ctrVoc + 1;
						primeVocaliCogn[ctrVoc - 1] = COGNOME.charAt(i);
					} else {
						ctrCon = ctrCon + 1;
						primeConsonantiCogn[ctrCon - 1] = COGNOME.charAt(i);
					}
				}
			}

			// The rules below are mutually exclusive, so at most one assigns cf_cognome. For
			// example, ROSSI has the consonants R, S, S and yields RSS. A surname with no usable
			// letters, or with a single letter, leaves the value empty, and the comparison then
			// fails with code 5.
			if (ctrCon >= 3) {
				cf_cognome = String.valueOf(primeConsonantiCogn[0]) +
								String.valueOf(primeConsonantiCogn[1]) +
								String.valueOf(primeConsonantiCogn[2]);
			}
			if ((ctrCon == 2 && ctrVoc >= 1)) {
				cf_cognome = String.valueOf(primeConsonantiCogn[0]) +
								String.valueOf(primeConsonantiCogn[1]) +
								String.valueOf(primeVocaliCogn[0]);
			}
			if ((ctrCon == 1 && ctrVoc >= 2)) {
				cf_cognome = String.valueOf(primeConsonantiCogn[0]) +
								String.valueOf(primeVocaliCogn[0]) +
								String.valueOf(primeVocaliCogn[1]);
			}
			if ((ctrCon == 2 && ctrVoc == 0)) {
				cf_cognome = String.valueOf(primeConsonantiCogn[0]) +
								String.valueOf(primeConsonantiCogn[1]) + "X";
			}
			if ((ctrCon == 1 && ctrVoc == 1)) {
				cf_cognome = String.valueOf(primeConsonantiCogn[0]) +
								String.valueOf(primeVocaliCogn[0]) + "X";
			}
			if ((ctrCon == 0 && ctrVoc > 2)) {
				cf_cognome = String.valueOf(primeVocaliCogn[0]) +
								String.valueOf(primeVocaliCogn[1]) +
								String.valueOf(primeVocaliCogn[2]);
			}
			if ((ctrCon == 0 && ctrVoc == 2)) {
				cf_cognome = String.valueOf(primeVocaliCogn[0]) +
								String.valueOf(primeVocaliCogn[1]) + "X";
			}
			// primi tre caratteri
			if (!cod_fis.substring(0, 3).equals(cf_cognome)) {
				setCfCodiceRitorno(5);
				return;
			}

			// ** NOME **

			// ** Estrazione delle vocali e delle consonanti del nome
			ctrVoc = 0;
			ctrCon = 0;

			final char[] nomechar = new char[NOME.length()];
			NOME.getChars(0, NOME.length(), nomechar, 0);

			for (int i = 0; i < NOME.length(); i++) {
				if (nomechar[i] >= 'A' && nomechar[i] <= 'Z') {

					if (vocali.indexOf(NOME.charAt(i)) != -1) {
						ctrVoc = ctrVoc + 1;
						primeVocaliNome[ctrVoc - 1] = NOME.charAt(i);
					} else {
						ctrCon = ctrCon + 1;
						primeConsonantiNome[ctrCon - 1] = NOME.charAt(i);
					}
				}
			}

			// A first name with four or more consonants skips the second one: GIANFRANCO has G, N,
			// F, R, N, C and yields GFR, while MARCO, with exactly three, yields MRC.
			if (ctrCon >= 4) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeConsonantiNome[2]) +
							String.valueOf(primeConsonantiNome[3]);
			}
			if ((ctrCon == 3)) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeConsonantiNome[1]) +
							String.valueOf(primeConsonantiNome[2]);
			}
			if ((ctrCon == 2 && ctrVoc >= 1)) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeConsonantiNome[1]) +
							String.valueOf(primeVocaliNome[0]);
			}
			if ((ctrCon == 1 && ctrVoc >= 2)) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeVocaliNome[0]) +
							String.valueOf(primeVocaliNome[1]);
			}
			if ((ctrCon == 1 && ctrVoc == 1)) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeVocaliNome[0]) + "X";

			}
			if ((ctrCon == 2 && ctrVoc == 0)) {
				cf_nome = String.valueOf(primeConsonantiNome[0]) +
							String.valueOf(primeConsonantiNome[1]) + "X";
			}
			if ((ctrCon == 0 && ctrVoc == 2)) {
				cf_nome = String.valueOf(primeVocaliNome[0]) + String.valueOf(primeVocaliNome[1]) + "X";
			}
			if ((ctrCon == 0 && ctrVoc > 2)) {
				cf_nome = String.valueOf(primeVocaliNome[0]) +
							String.valueOf(primeVocaliNome[1]) +
							String.valueOf(primeVocaliNome[2]);
			}
			// Caratteri 4, 5 e 6
			if (!cod_fis.substring(3, 6).equals(cf_nome)) {
				setCfCodiceRitorno(6);
				return;
			}

			// ** le ultime due cifre dell'anno di nascita

			if (ANNO.length() > 2) {
				ANNO = ANNO.substring(ANNO.length() - 2, ANNO.length());
			}

			// Positions 6–7 may hold omocode letters, and each is turned back into its digit, so
			// 8R becomes 85. The comparison is textual, so ANNO must supply two characters, such
			// as 05 rather than 5.
			if (omocodice.indexOf(cod_fis.substring(6, 7)) > -1) {
				annoAna = String.valueOf(omocodice.indexOf(cod_fis.substring(6, 7)));
			} else {
				annoAna = cod_fis.substring(6, 7);
			}
			if (omocodice.indexOf(cod_fis.substring(7, 8)) > -1) {
				annoAna = annoAna + String.valueOf(omocodice.indexOf(cod_fis.substring(7, 8)));
			} else {
				annoAna = annoAna + cod_fis.substring(7, 8);
			}
			if (!annoAna.equals(ANNO)) {
				setCfCodiceRitorno(7);
				return;
			}

			// ** la lettera che indica il mese

			if (!String.valueOf(mese.charAt(MESE - 1)).equals(cod_fis.substring(8, 9))) {
				setCfCodiceRitorno(7);
				return;
			}

			// ** i due caratteri corrispondenti al giorno di nascita

			if (SESSO.equals("F")) {
				GIORNO = GIORNO + 40;
			}
			if (omocodice.indexOf(cod_fis.substring(9, 10)) > -1) {
				giornoAna = String.valueOf(omocodice.indexOf(cod_fis.substring(9, 10)));
			} else {
				giornoAna = cod_fis.substring(9, 10);
			}

			if (omocodice.indexOf(cod_fis.substring(10, 11)) > -1) {
				giornoAna = giornoAna + String.valueOf(omocodice.indexOf(cod_fis.substring(10, 11)));
			} else {
				giornoAna = giornoAna + cod_fis.substring(10, 11);
			}
			// A day field that is still not numeric after omocode mapping makes parseInt throw,
			// which ends in code 3.
			if (Integer.parseInt(giornoAna) != GIORNO) {
				setCfCodiceRitorno(7);
				return;
			}

		} catch (final Exception e) {

			setCfCodiceRitorno(3);
		}

	} // constructor CF

	/**
	 * Returns the same codes as the constructors: 2 for a length other than 16, 4 for a layout
	 * error, 1 for a wrong check character, 3 for an exception and 0 when valid. With soloCheck
	 * true, only the length and the check character are tested.
	 */
	public static int controlla(final String cf, final boolean soloCheck) {

		final String cd = "BAKPLCQDREVOSFTGUHMINJWZYX";
		final String cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		final String nd = "10   2 3 4   5 6 7 8 9";
		final String np = "0123456789";

		if (cf.length() != 16) {
			return 2;
		}
		try {

			if (!soloCheck) {

				char ch;
				int val;

				for (int i = 0; i < 6; i++) {
					ch = cf.charAt(i);
					if (ch < 'A' || ch > 'Z') {
						return 4;
					}
				}

				// Anno non valido
				if (getAnnoInt(cf) == -1) {
					return 4;
				}

				// Mese non valido
				if (getMeseInt(cf) == -1) {
					return 4;
				}

				// Giorno fiscale non valido
				val = getGiornoFiscaleInt(cf);
				// Accepts 1–31 for males and 41–71 for females, whose day carries an added 40.
				if (val < 1 || (val > 31 && val < 41) || val > 71) {
					return 4;
				}

				// Lettera iniziale del codice comune
				ch = cf.charAt(11);
				// The municipality code must start with a letter from A to M other than J and K,
				// or with Z.
				if ((ch < 'A' || ch > 'M' || ch == 'J' || ch == 'K') && ch != 'Z') {
					return 4;
				}

				// Cifre del codice comune, anche in forma omocodice
				for (int i = 0; i < 3; i++) {
					ch = cf.charAt(12 + i);
					if (!Character.isDigit(ch)) {
						final int inOmocodice = omocodice.indexOf(ch);
						if (inOmocodice == -1) {
							return 4;
						}
					}
				}
			}

			// Calcolo lettera di controllo
			int check = 0;
			for (int i = 0; i < 15; i++) {
				final char ch = cf.charAt(i);
				// pari o dispari
				final int val = i % 2;
				switch (val) {
				case 0: // posizioni dispari
					if (Character.isDigit(ch)) {
						check += nd.indexOf(ch);
					} else {
						check += cd.indexOf(ch);
					}
					break;
				case 1: // posizioni pari
					if (Character.isDigit(ch)) {
						check += np.indexOf(ch);
					} else {
						check += cp.indexOf(ch);
					}
					break;
				}
			}
			// The sum modulo 26 must equal the alphabet index of the last character; a sum of 53
			// gives 1, so the code must end in B.
			if ((check % 26) == cp.indexOf(cf.charAt(15))) {
				return 0;
			}
			return 1;

		} catch (final Exception t) {
			return 3;
		}
	}

	/**
	 * Checks the first 12 characters against a fixed layout, stopping with 2 or 4 on failure, then
	 * recomputes the check character.
	 */
	private void controlliGenerici(final String cod_fis) {

		final String cd = "BAKPLCQDREVOSFTGUHMINJWZYX";
		final String cp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		final String nd = "10   2 3 4   5 6 7 8 9";
		final String np = "0123456789";

		// lunghezza del codice fiscale
		try {
			int appoggio = 0;
			if (cod_fis.length() != 16) {
				setCfCodiceRitorno(2);
				return;
			}
			// Layout of the first 12 characters: A is a letter, N is a digit or an omocode letter,
			// and C is the municipality letter. Later positions are not checked here.
			final String strut = "AAAAAANNANNC";
			final char[] cfchar = new char[cod_fis.length()];
			cod_fis.getChars(0, cod_fis.length(), cfchar, 0);
			// for l'analisi dei caratteri
			for (int i = 0; i < strut.length(); i++) {
				if (strut.charAt(i) == 'A' && (cfchar[i] < 'A' || cfchar[i] > 'Z')) {
					setCfCodiceRitorno(4);
					return;
				}
				if (strut.charAt(i) == 'N' && (cfchar[i] < '0' || cfchar[i] > '9') && omocodice.indexOf(cfchar[i]) == -1) {
					setCfCodiceRitorno(4);
					return;
				}
				if (strut.charAt(i) == 'C' && (cfchar[i] < 'A' || cfchar[i] > 'M') && cfchar[i] != 'Z') {
					setCfCodiceRitorno(4);
					return;
				}
			}
			// ** for x il controllo del check digit
			for (int i = 0; i < 15; i++) {
				final String elem = cod_fis.substring(i, i + 1);
				final int resto = i % 2;
				switch (resto) {
				case 0:
					// caratteri dispari
					if (!Character.isDigit(cod_fis.charAt(i))) {
						appoggio = appoggio + cd.indexOf(elem);
					} else {
						appoggio = appoggio + nd.indexOf(elem);
					}
					break;
				case 1:
					// caratteri pari
					if (!Character.isDigit(cod_fis.charAt(i))) {
						appoggio = appoggio + cp.indexOf(elem);
					} else {
						appoggio = appoggio + np.indexOf(elem);
					}
					break;
				default:
					break;
				}
			}
			// ** controllo del check digit
			final String checkDigit = cod_fis.substring(15, 16);
			if ((appoggio % 26) == cp.indexOf(checkDigit)) {
				setCfCodiceRitorno(0);
			} else {
				setCfCodiceRitorno(1);
			}

			// Replaces the code from the pass above with controlla's fuller verdict, which also
			// covers dates and the municipality digits.
			setCfCodiceRitorno(controlla(cod_fis, false));
		} catch (final Exception e) {

			setCfCodiceRitorno(3);
		}

	}

	/**
	 * Reads positions 6–7 as a two-digit year from 0 to 99, counting omocode letters as digits;
	 * returns -1 if either character is neither.
	 */
	private static int getAnnoInt(final String cf) {
		int annoInt = 0;
		int val = getOmocodeDigit(cf.charAt(6));
		if (val > -1) {
			annoInt = val * 10;
			val = getOmocodeDigit(cf.charAt(7));
			if (val > -1) {
				annoInt += val;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
		return annoInt;
	}

	/**
	 * Returns the month 1–12 for the letter at position 8, or -1 when that letter is not a month
	 * letter.
	 */
	private static int getMeseInt(final String cf) {
		// indicazione mese
		final String mese = "ABCDEHLMPRST";
		int val = mese.indexOf(cf.charAt(8));
		if (val > -1) {
			val++;
		}
		return val;
	}

	/**
	 * Same decoding as getAnnoInt, applied to positions 9–10; the value still includes the 40
	 * added for females.
	 */
	private static int getGiornoFiscaleInt(final String cf) {
		int giornoInt = 0;
		int val = getOmocodeDigit(cf.charAt(9));
		if (val > -1) {
			giornoInt = val * 10;
			val = getOmocodeDigit(cf.charAt(10));
			if (val > -1) {
				giornoInt += val;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
		return giornoInt;
	}

	/**
	 * Digits map to their numeric value, and other characters map to their index in omocodice,
	 * which is -1 when absent.
	 */
	private static int getOmocodeDigit(final char ch) {
		if (!Character.isDigit(ch)) {
			return omocodice.indexOf(ch);
		} else {
			return Character.getNumericValue(ch);
		}
	}

	/**
	 * Holds the last validation result, 0 until a constructor sets it.
	 */
	int fieldCfCodiceRitorno = 0;

	/**
	* @return cf_codiceRitorno
	 */
	public int getCfCodiceRitorno() {
		return fieldCfCodiceRitorno;
	}

	/**
	* @param cfCodiceRitorno the cf_codiceRitorno to set
	 */
	private void setCfCodiceRitorno(final int cfCodiceRitorno) {
		fieldCfCodiceRitorno = cfCodiceRitorno;
	}

}
