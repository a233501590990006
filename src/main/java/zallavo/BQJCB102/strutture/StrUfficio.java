package zallavo.BQJCB102.strutture;

/**
 * 
 * La classe rappresenta un record della tabella degli uffici
 * 
 */
public class StrUfficio extends StrCfgRecord{

	private String fieldCodice 		= null; 
	private String fieldDescrizione	= null;
	
	public StrUfficio() {		
		super();
	}
	
	/**
	 * Costruttore complesso per la struttura 
	 * 
	 * @param record
	 */
	public StrUfficio(String record) {
		
		super();
		
		// scomponiamo la riga 
		fieldCodice 	= getNextField(record, true); 
		fieldDescrizione= getNextField(record, true);  
		
	}

	public String getCodice() {
		return fieldCodice;
	}

	public String getDescrizione() {
		return fieldDescrizione;
	}

	public void setCodice(String newCodice) {
		this.fieldCodice = newCodice;
	}

	public void setDescrizione(String newDescrizione) {
		this.fieldDescrizione = newDescrizione;
	}
	
	/**
	 * Writes the code followed by ";" and the description followed by ";". For example, code "A"
	 * and description "B" give "A;B;". A null field is written as "null".
	 */
	public String toString() {

		StringBuffer sb;

		// creiamo la stringa
		sb = new StringBuffer(String.valueOf(fieldCodice)).append(";");
		sb.append(fieldDescrizione).append(";");
		
		return sb.toString();

	}
}
