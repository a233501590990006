/*
 * Base for records read from semicolon-separated lines. It supplies a forward-only field cursor
 * and a validity flag, which subclasses drive by calling getNextField once per field in order.
 */
package zallavo.BQJCB102.strutture;

public abstract class StrCfgRecord {

	private int idxParser = 0;
	private boolean corretto = false;
	
	
	public boolean isCorretto() {
		return corretto;
	}


	protected String getNextField(String record, boolean obbligatorio) {
		
		String field = "";
		
		// Past the record's end this returns "" without moving. On "A;;B" the three calls return
		// A, "" and B.
		if (idxParser<record.length()) {
			
			// Validity is switched on only by the first call on a non-empty record. Once an empty
			// mandatory field clears it, later calls cannot restore it.
			if (idxParser==0)
				corretto = true;
			
			int idx = record.indexOf(";", idxParser);
			if (idx==-1)
				idx = record.length();
				
			field = record.substring(idxParser, idx).trim();
			idxParser = idx + 1;
		}

		if (field.length()==0 && obbligatorio)
			corretto = false;
		
		return field;
	}

	
	public abstract String toString();
	
}
