/*
 * Holds one semicolon-separated configuration line with six fields: code, FormatMatr, two period
 * formats, a flag and a description. Each field is read in order through the StrCfgRecord cursor,
 * and toString writes them back in that order. Only FormatMatr is optional.
 */
package zallavo.BQJCB102.strutture;

public class StrCausaleInps extends StrCfgRecord {

	private String fieldCodice = null;
	private String fieldFormatMatr = null;
	private String fieldFormatIniPer = null;
	private String fieldFormatFinPer = null;
	private String fieldFlagCompen = null;
	private String fieldDescrizione = null;
	
	
	public StrCausaleInps() {}

	
	/**
	 * The record must be non-null, because getNextField calls record.length().
	 */
	public StrCausaleInps(String record) {

		fieldCodice = getNextField(record, true);
		// This field is read as optional, so an empty value does not clear isCorretto. An empty
		// value is replaced by a single space so it is never empty.
		fieldFormatMatr = getNextField(record, false);
		if (fieldFormatMatr.equals(""))
			fieldFormatMatr = " ";
		fieldFormatIniPer = getNextField(record, true);
		fieldFormatFinPer = getNextField(record, true);
		// The flag and description are mandatory. A line such as "C1;;I;F" lacks both, so
		// isCorretto ends false.
		fieldFlagCompen = getNextField(record, true);
		fieldDescrizione = getNextField(record, true);
		
	}
	
	
	public String getCodice() {
		return fieldCodice;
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

	public void setCodice(String newCodice) {
		fieldCodice = newCodice;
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


	public String getFieldFlagCompen() {
		return fieldFlagCompen;
	}


	public void setFieldFlagCompen(String string) {
		fieldFlagCompen = string;
	}
	
	
	
	public String toString() {
		return fieldCodice + ";" +  
		fieldFormatMatr + ";" + 
		fieldFormatIniPer + ";" +
		fieldFormatFinPer + ";" + 
		fieldFlagCompen + ";" + 
		fieldDescrizione + ";";
	}

}
