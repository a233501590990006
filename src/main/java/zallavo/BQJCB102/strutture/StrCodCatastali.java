/*
 * Holds a two-field configuration line, a description followed by the Catastale code, both
 * mandatory. The fields are parsed in order through the StrCfgRecord cursor and written back by
 * toString as description;code; with a trailing separator.
 */
package zallavo.BQJCB102.strutture;

public class StrCodCatastali extends StrCfgRecord {

	private String fieldCatastale = null;
	private String fieldDescrizione = null;
	

	public StrCodCatastali() {}

	
	public StrCodCatastali(String record) {
		
		// In the record, the description comes before the code. The record must be non-null, since
		// getNextField calls its length().
		fieldDescrizione = getNextField(record, true);
		fieldCatastale = getNextField(record, true);
		
	}
	
	
	public String getCatastale() {
		return fieldCatastale;
	}

	public String getDescrizione() {
		return fieldDescrizione;
	}
	
	public void setCatastale(String newCatastale) {
		fieldCatastale = newCatastale;
	}

	public void setDescrizione(String newDescrizione) {
		fieldDescrizione = newDescrizione;
	}
	
	
	public String toString() {
		return fieldDescrizione + ";" + 
		fieldCatastale + ";";
	}

}
