/*
 * Holds one semicolon-separated configuration line with six fields: entity code, reason code,
 * three format strings and a description. The fields are parsed in that order through the cursor
 * in StrCfgRecord. toString writes them back in the same order, each followed by ';', with
 * surrounding spaces trimmed by the parse.
 */
package zallavo.BQJCB102.strutture;

public class StrCausaleAltriEnti extends StrCfgRecord {

	/**
	 * These stay null until parsed or set. String concatenation in toString prints a null field as
	 * the text null.
	 */
	private String fieldCodEnte = null;
	private String fieldCodCausale = null;
	private String fieldFormatMatr = null;
	private String fieldFormatIniPer = null;
	private String fieldFormatFinPer = null;
	private String fieldDescrizione = null;
	

	public StrCausaleAltriEnti() {}

	
	public StrCausaleAltriEnti(String record) {
		
		// A null record leaves every field null and isCorretto false, because getNextField is
		// never called.
		if (record == null)
			return;

		// Each call resumes at the shared cursor, so these lines must keep record order. All six
		// fields are mandatory, so any empty one makes isCorretto false.
		fieldCodEnte = getNextField(record, true);
		fieldCodCausale = getNextField(record, true);
		fieldFormatMatr = getNextField(record, true);
		fieldFormatIniPer = getNextField(record, true);
		fieldFormatFinPer = getNextField(record, true);
		fieldDescrizione = getNextField(record, true);
		
	}
	
	
	public String getCodCausale() {
		return fieldCodCausale;
	}

	public String getCodEnte() {
		return fieldCodEnte;
	}

	public String getDescrizione() {
		return fieldDescrizione;
	}
	public String getFormatFinPer() {
		return fieldFormatFinPer;
	}

	public String getFormatIniPer() {
		return fieldFormatIniPer;
	}

	public String getFormatMatr() {
		return fieldFormatMatr;
	}

	public void setCodCausale(String newCodCausale) {
		fieldCodCausale = newCodCausale;
	}

	public void setCodEnte(String newCodEnte) {
		fieldCodEnte = newCodEnte;
	}

	public void setDescrizione(String newDescrizione) {
		fieldDescrizione = newDescrizione;
	}

	public void setFormatFinPer(String newFormatFinPer) {
		fieldFormatFinPer = newFormatFinPer;
	}

	public void setFormatIniPer(String newFormatIniPer) {
		fieldFormatIniPer = newFormatIniPer;
	}

	public void setFormatMatr(String newFormatMatr) {
		fieldFormatMatr = newFormatMatr;
	}
	
	
	
	/**
	 * For entity E1, reason C1, formats M, I, F and description D, this returns E1;C1;M;I;F;D;
	 * with a trailing separator.
	 */
	public String toString() {
		return fieldCodEnte + ";" + 
		fieldCodCausale + ";" + 
		fieldFormatMatr + ";" + 
		fieldFormatIniPer + ";" +
		fieldFormatFinPer + ";" + 
		fieldDescrizione + ";";
	}

}
