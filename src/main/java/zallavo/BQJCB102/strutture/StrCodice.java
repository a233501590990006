/*
 * Holds a two-field code;description configuration line, both mandatory. The fields are parsed in
 * order through the StrCfgRecord cursor, and toString writes them back in the same order, each
 * followed by ';'.
 */
package zallavo.BQJCB102.strutture;

public class StrCodice extends StrCfgRecord {

	private String fieldCodice = null;
	private String fieldDescrizione = null;
	

	public StrCodice() {}

	
	public StrCodice(String record) {
		
		// The record must be non-null. For "A1 ; Test" the code is A1 and the description is Test
		// after trimming.
		fieldCodice = getNextField(record, true);
		fieldDescrizione = getNextField(record, true);
		
	}
	
	
	public String getCodice() {
		return fieldCodice;
	}

	public String getDescrizione() {
		return fieldDescrizione;
	}
	
	public void setCodice(String newCodice) {
		fieldCodice = newCodice;
	}

	public void setDescrizione(String newDescrizione) {
		fieldDescrizione = newDescrizione;
	}
	
	
	public String toString() {
		return fieldCodice + ";" + 
		fieldDescrizione + ";";
	}

}
