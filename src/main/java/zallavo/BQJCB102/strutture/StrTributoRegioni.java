/*
 * Represents one row of nine text columns that can be built empty and set field by field, or
 * parsed from a raw record string. The constructor extracts the columns in sequence with the
 * inherited getNextField, and toString writes them out in the same sequence separated by
 * semicolons. Keeping the two sequences aligned is what lets a parsed row print back in its input
 * column order.
 */
package zallavo.BQJCB102.strutture;

public class StrTributoRegioni extends StrCfgRecord{

	private String fieldCodTributo 		= null; 
	private String fieldCodMacroTributo	= null;  
	private String fieldDescrizTributo 	= null;
	private String fieldTipoTributo 	= null;
	private String fieldTipoPeriodo		= null;
	private String fieldDtIniVal		= null;
	private String fieldDtFinVal		= null; 
	private String fieldFlagCompen		= null; 
	private String fieldAgevolazione	= null; 

	/**
	 * Nothing is parsed here, so all nine columns remain null and print as null.
	 */
	public StrTributoRegioni() {		
		super();
	}
	
	public StrTributoRegioni(String record) {
		
		super();
		
		// scomponiamo la riga 
		fieldCodTributo 	= getNextField(record, true); 
		// Each call receives the same record and differs only in the flag, so call order assigns
		// the columns. This column passes false; all the others pass true.
		fieldCodMacroTributo= getNextField(record, false);  
		fieldDescrizTributo = getNextField(record, true);
		fieldTipoTributo 	= getNextField(record, true);
		fieldTipoPeriodo	= getNextField(record, true); 
		fieldDtIniVal		= getNextField(record, true); 
		fieldDtFinVal		= getNextField(record, true); 
		fieldFlagCompen		= getNextField(record, true); 
		// Agevolazione is the ninth and last column read; no further columns of the record are
		// consumed here.
		fieldAgevolazione	= getNextField(record, true);

	}

	public String getCodMacroTributo() {
		return fieldCodMacroTributo;
	}

	public String getCodTributo() {
		return fieldCodTributo;
	}

	public String getDescrizTributo() {
		return fieldDescrizTributo;
	}

	public String getDtFinVal() {
		return fieldDtFinVal;
	}

	public String getDtIniVal() {
		return fieldDtIniVal;
	}

	public String getFlagCompen() {
		return fieldFlagCompen;
	}

	public String getTipoPeriodo() {
		return fieldTipoPeriodo;
	}

	public String getTipoTributo() {
		return fieldTipoTributo;
	}

	public void setCodMacroTributo(String codMacroTributo) {
		this.fieldCodMacroTributo = codMacroTributo;
	}

	public void setCodTributo(String codTributo) {
		this.fieldCodTributo = codTributo;
	}

	public void setDescrizTributo(String descrizTributo) {
		this.fieldDescrizTributo = descrizTributo;
	}

	public void setDtFinVal(String newFieldDtFinVal) {
		this.fieldDtFinVal = newFieldDtFinVal;
	}

	public void setDtIniVal(String newFieldDtIniVal) {
		this.fieldDtIniVal = newFieldDtIniVal;
	}

	public void setFlagCompen(String flagCompen) {
		this.fieldFlagCompen = flagCompen;
	}

	public void setTipoPeriodo(String tipoPeriodo) {
		this.fieldTipoPeriodo = tipoPeriodo;
	}

	public void setTipoTributo(String tipoTributo) {
		this.fieldTipoTributo = tipoTributo;
	}

	/**
	 * @return Returns the fieldAgevolazione.
	 */
	public String getFieldAgevolazione() {
		return fieldAgevolazione;
	}
	/**
	 * @param string The fieldAgevolazione to set.
	 */
	public void setFieldAgevolazione(String string) {
		fieldAgevolazione = string;
	}
	
	/**
	 * Every column is followed by a semicolon, so nine columns give nine semicolons, the last at
	 * the very end. For example, code 3800 with the rest unset yields 3800 followed by eight null
	 * entries.
	 */
	public String toString() {

		// The first column uses String.valueOf because the StringBuffer constructor throws
		// NullPointerException on a null String. Later append calls turn null into the text null
		// instead.
		StringBuffer sb;

		// creiamo la stringa
		sb = new StringBuffer(String.valueOf(fieldCodTributo)).append(";"); 
		sb.append(fieldCodMacroTributo).append(";");  
		sb.append(fieldDescrizTributo).append(";");
		sb.append(fieldTipoTributo).append(";");
		sb.append(fieldTipoPeriodo).append(";");
		sb.append(fieldDtIniVal).append(";");
		sb.append(fieldDtFinVal).append(";");
		sb.append(fieldFlagCompen).append(";");
		sb.append(fieldAgevolazione).append(";");

		return sb.toString();

	}
}
