/*
 * Wraps one fixed-width text line of a delega file and decodes it on demand. getTIPO reads a
 * two-character code at positions 1-2 and, for codes "40" and "50", a subtype at positions 10-11,
 * then maps them to the TIPO constants. getSezione and getProgRiga build on getTIPO, while
 * getProgDelega reads positions 3-9 on its own. Each decoded value is cached in a field whose
 * start value (-1, or 0 for the section) means "not yet computed". The line is set only by the
 * constructor, so the cached values stay valid for the object's life.
 */
package zallavo.BQJCD100.strutture;


public class CBIRecord {
	public static final char NESSUNA_SEZIONE = ' ';
	public static final char SEZIONE_ERARIO = 'E';
	public static final char SEZIONE_INPS = 'I';
	public static final char SEZIONE_REGIONI = 'R';
	public static final char SEZIONE_ENTILOC = 'L';
	public static final char SEZIONE_INAIL = 'N';
	public static final char SEZIONE_ALTRI = 'M';
	public static final char SEZIONE_ACCISE = 'A';
	/**
	 * Row progressive that getProgRiga gives every section-totals record, so getRec40 can look
	 * totals up as row 99.
	 */
	public static final int PROG_RIGA_TOTALE_SEZIONE = 99;
	public static final int TIPOF4Testa = 0;
	public static final int TIPO10DatiContribuente = 10;
	public static final int TIPO20AltriDatiDelega = 22;
	/**
	 * Codes 401 to 414 are contiguous and DelegaCBI.addRec40 accepts a record by checking this
	 * range, so any new section type must stay inside it.
	 */
	public static final int TIPO4001RigaErario = 401;
	public static final int TIPO4002TotaliErario = 402;
	public static final int TIPO4003RigaINPS = 403;
	public static final int TIPO4004TotaliINPS = 404;
	public static final int TIPO4005RigaRegioni = 405;
	public static final int TIPO4006TotaliRegioni = 406;
	public static final int TIPO4007RigaEntiLocali = 407;
	public static final int TIPO4008TotaliEntiLocali = 408;
	public static final int TIPO4009RigaINAIL = 409;
	public static final int TIPO4010TotaliINAIL = 410;
	public static final int TIPO4011RigaAltriEnti = 411;
	public static final int TIPO4012TotaliAltriEnti = 412;
	public static final int TIPO4013RigaAccise = 413;
	public static final int TIPO4014TotaliAccise = 414;
	public static final int TIPO5001Pagamento = 501;
	public static final int TIPO5002Attestazione = 502;
	public static final int TIPO5003Mittente = 503;
	public static final int TIPOEFCoda = 999;
	public static final int TIPOSconosciuto = -1;

	public static int lRec = 120;

	private String record = null;
	private int progRecord = -1;
	private int progDelega = -1;
	private char sezione = 0;
	private int progRiga = -1;
	/**
	 * Stays -1 for lines of 11 characters or fewer and for unrecognised codes, so getTIPO decodes
	 * those again on every call.
	 */
	private int TIPO = -1;


   /**
    * pr is kept for getProgRecord, which DelegaCBI.addRec40 puts in its error message; newRecord
    * may be null, which getRecord turns into "".
    */
   public CBIRecord(int pr, String newRecord) {
	   setProgRecord(pr);
	   setRecord(newRecord);
   }

   public int getProgRecord() {
    return progRecord;
   }

   public String getRecord() {
	  return (record==null ? "" : record);
   }

   public int getProgDelega() {
	if (progDelega > -1) {
		return progDelega;
	}

	// Set to 0 before parsing so a short or non-numeric field is cached as 0 and not scanned
	// again.
	progDelega = 0;
	String progressivo;
	boolean isNumeric;

	if (getRecord().length() > 11) {
	  // Seven characters at positions 3-9; the length check above guarantees record is non-null
	  // and long enough.
	  progressivo = record.substring(3, 10);
	  isNumeric = true;

	  // Only ASCII digits pass, so a space or sign anywhere leaves the value at 0 instead of
	  // letting Integer.parseInt throw.
	  for (int i = 0; i < progressivo.length(); i++) {
		  if ((progressivo.charAt(i)<'0') || (progressivo.charAt(i)>'9')) {
			  isNumeric=false;
		  }
	  }
	  if (isNumeric) {
		  progDelega=Integer.parseInt(progressivo);
	  }
	}
	return progDelega;

   }

public int getProgRiga() {
	if (progRiga > -1) {
		return progRiga;
	}

	progRiga = 0;
	String progressivo;
	boolean isNumeric;

	// Detail rows of these five sections hold a two-digit row number at positions 12-13. Regioni
	// and Enti Locali lines carry it two and four characters later. For example, an INPS detail
	// line with "07" at positions 12-13 gives 7.
	if ((getTIPO() == TIPO4001RigaErario) ||
		(getTIPO() == TIPO4003RigaINPS) ||
		(getTIPO() == TIPO4009RigaINAIL) ||
		(getTIPO() == TIPO4011RigaAltriEnti) ||
		(getTIPO() == TIPO4013RigaAccise)) {
		if (getRecord().length() > 13) {
		  progressivo = getRecord().substring(12, 14);
		  isNumeric = true;

		  for (int i = 0; i < progressivo.length(); i++) {
			  if ((progressivo.charAt(i)<'0') || (progressivo.charAt(i)>'9')) {
				  isNumeric=false;
			  }
		  }
		  if (isNumeric) {
			  progRiga=Integer.parseInt(progressivo);
		  }
		}
	}
	else if (getTIPO() == TIPO4005RigaRegioni) {
		if (getRecord().length() > 15) {
		  progressivo = getRecord().substring(14, 16);
		  isNumeric = true;

		  for (int i = 0; i < progressivo.length(); i++) {
			  if ((progressivo.charAt(i)<'0') || (progressivo.charAt(i)>'9')) {
				  isNumeric=false;
			  }
		  }
		  if (isNumeric) {
			  progRiga=Integer.parseInt(progressivo);
		  }
		}
	}
	else if (getTIPO() == TIPO4007RigaEntiLocali) {
		if (getRecord().length() > 17) {
		  progressivo = getRecord().substring(16, 18);
		  isNumeric = true;

		  for (int i = 0; i < progressivo.length(); i++) {
			  if ((progressivo.charAt(i)<'0') || (progressivo.charAt(i)>'9')) {
				  isNumeric=false;
			  }
		  }
		  if (isNumeric) {
			  progRiga=Integer.parseInt(progressivo);
		  }
		}
	}
	else if ((getTIPO() == TIPO4002TotaliErario) ||
			 (getTIPO() == TIPO4004TotaliINPS) ||
			 (getTIPO() == TIPO4006TotaliRegioni) ||
			 (getTIPO() == TIPO4008TotaliEntiLocali) ||
			 (getTIPO() == TIPO4010TotaliINAIL) ||
			 (getTIPO() == TIPO4012TotaliAltriEnti) ||
			 (getTIPO() == TIPO4014TotaliAccise)) {
		// Totals records have no row number of their own and all map to 99; every other type,
		// including an unknown one, keeps 0.
		progRiga = PROG_RIGA_TOTALE_SEZIONE;
	}

	return progRiga;
}

public char getSezione() {
	if (sezione != 0) {
		return sezione;
	}

	// Blank marks records outside the 40 group and caches that result, since leaving 0 would
	// trigger the decoding again.
	sezione = NESSUNA_SEZIONE;

	if ((getTIPO() == TIPO4001RigaErario) || (getTIPO() == TIPO4002TotaliErario)) {
		sezione = SEZIONE_ERARIO;
	}
	else if ((getTIPO() == TIPO4003RigaINPS) || (getTIPO() == TIPO4004TotaliINPS)) {
		sezione = SEZIONE_INPS;
	}
	else if ((getTIPO() == TIPO4005RigaRegioni) || (getTIPO() == TIPO4006TotaliRegioni)) {
		sezione = SEZIONE_REGIONI;
	}
	else if ((getTIPO() == TIPO4007RigaEntiLocali) || (getTIPO() == TIPO4008TotaliEntiLocali)) {
		sezione = SEZIONE_ENTILOC;
	}
	else if ((getTIPO() == TIPO4009RigaINAIL) || (getTIPO() == TIPO4010TotaliINAIL)) {
		sezione = SEZIONE_INAIL;
	}
	else if ((getTIPO() == TIPO4011RigaAltriEnti) || (getTIPO() == TIPO4012TotaliAltriEnti)) {
		sezione = SEZIONE_ALTRI;
	}
	else if ((getTIPO() == TIPO4013RigaAccise) || (getTIPO() == TIPO4014TotaliAccise)) {
		sezione = SEZIONE_ACCISE;
	}

	return sezione;



}

   public int getTIPO() {
    if (TIPO > -1) {
    	return TIPO;
    }
    // Too short to hold the subtype, so -1 is returned without being cached.
    if (getRecord().length()<=11) {
    	return TIPO;
	}
    // Example: a line whose characters 1-2 are "40" and 10-11 are "05" becomes 405, a Regioni
    // detail row. For codes other than "40" and "50" the subtype is ignored.
    String tp = record.substring(1,3);
    String sub = record.substring(10,12);

    if (tp.equals("F4")) TIPO = TIPOF4Testa;
    else if (tp.equals("10")) TIPO = TIPO10DatiContribuente;
    else if (tp.equals("20")) TIPO = TIPO20AltriDatiDelega;
    else if (tp.equals("40") && sub.equals("01")) TIPO = TIPO4001RigaErario;
    else if (tp.equals("40") && sub.equals("02")) TIPO = TIPO4002TotaliErario;
    else if (tp.equals("40") && sub.equals("03")) TIPO = TIPO4003RigaINPS;
    else if (tp.equals("40") && sub.equals("04")) TIPO = TIPO4004TotaliINPS;
    else if (tp.equals("40") && sub.equals("05")) TIPO = TIPO4005RigaRegioni;
    else if (tp.equals("40") && sub.equals("06")) TIPO = TIPO4006TotaliRegioni;
    else if (tp.equals("40") && sub.equals("07")) TIPO = TIPO4007RigaEntiLocali;
    else if (tp.equals("40") && sub.equals("08")) TIPO = TIPO4008TotaliEntiLocali;
    else if (tp.equals("40") && sub.equals("09")) TIPO = TIPO4009RigaINAIL;
    else if (tp.equals("40") && sub.equals("10")) TIPO = TIPO4010TotaliINAIL;
    else if (tp.equals("40") && sub.equals("11")) TIPO = TIPO4011RigaAltriEnti;
    else if (tp.equals("40") && sub.equals("12")) TIPO = TIPO4012TotaliAltriEnti;
    else if (tp.equals("40") && sub.equals("13")) TIPO = TIPO4013RigaAccise;
    else if (tp.equals("40") && sub.equals("14")) TIPO = TIPO4014TotaliAccise;
    else if (tp.equals("50") && sub.equals("01")) TIPO = TIPO5001Pagamento;
    else if (tp.equals("50") && sub.equals("02")) TIPO = TIPO5002Attestazione;
    else if (tp.equals("50") && sub.equals("03")) TIPO = TIPO5003Mittente;
    else if (tp.equals("EF")) TIPO = TIPOEFCoda;

    return TIPO;
   }

   private void setProgRecord(int newProgRecord) {
    progRecord = newProgRecord;
   }

   private void setRecord(String newRecord) {
    record = newRecord;
   }
}
