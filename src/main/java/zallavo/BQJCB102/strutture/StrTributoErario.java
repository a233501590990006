/*
 * Holds one configuration row of eleven text columns, filled either by setters or by splitting a
 * raw record string in the constructor. toString turns the row back into a semicolon-separated
 * line. Column order is shared by the constructor and toString: reordering either one alone makes
 * the output line no longer match the input record. The columns are extracted one by one through
 * the inherited getNextField, and this class adds no validation of the values it receives.
 */
package zallavo.BQJCB102.strutture;

public class StrTributoErario extends StrCfgRecord{

	private String fieldCodTributo 		= null; 
	private String fieldCodMacroTributo	= null;  
	private String fieldDescrizTributo 	= null;
	private String fieldTipoTributo 	= null;
	private String fieldTipoPeriodo		= null;
	private String fieldDtIniVal		= null;
	private String fieldDtFinVal		= null; 
	private String fieldFlagCompen		= null; 
	private String fieldTipoPersona		= null;
	private String fieldAgevolazione	= null; 
	private String fieldElencoCodici	= null;
	
	/**
	 * All eleven columns start null here, so an object built this way prints null for every column
	 * that no setter has touched.
	 */
	public StrTributoErario() {		
		super();
	}
	
	public StrTributoErario(String record) {
		
		super();
		
		// scomponiamo la riga 
		fieldCodTributo 	= getNextField(record, true); 
		// The same record is passed to every call, so only the call sequence maps columns to
		// fields. The second argument is false for this column, for TipoPersona and for
		// ElencoCodici, and true for the rest.
		fieldCodMacroTributo= getNextField(record, false);  
		fieldDescrizTributo = getNextField(record, true);
		fieldTipoTributo 	= getNextField(record, true);
		fieldTipoPeriodo	= getNextField(record, true); 
		fieldDtIniVal		= getNextField(record, true); 
		fieldDtFinVal		= getNextField(record, true); 
		fieldFlagCompen		= getNextField(record, true); 
		fieldTipoPersona	= getNextField(record, false);
		fieldAgevolazione	= getNextField(record, true);
		// ElencoCodici is read last, so anything after the eleventh column is never picked up by
		// this class.
		fieldElencoCodici	= getNextField(record, false);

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

	public String getTipoPersona() {
		return fieldTipoPersona;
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

	public void setTipoPersona(String tipoPersona) {
		this.fieldTipoPersona = tipoPersona;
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
	 * @return Returns the fieldElencoCodici.
	 */
	public String getElencoCodici() {
		return fieldElencoCodici;
	}
	/**
	 * @param string The fieldElencoCodici to set.
	 */
	public void setElencoCodici(String string) {
		fieldElencoCodici = string;
	}
	
	/**
	 * Writes each of the eleven columns followed by a semicolon, so the result always ends with
	 * one. For example, code 1040 with all other columns null gives 1040 followed by ten null
	 * entries, eleven semicolons in all.
	 */
	public String toString() {

		// String.valueOf guards the first column because new StringBuffer(null) throws, while
		// append(null) on the later columns writes the text null.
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
		sb.append(fieldTipoPersona).append(";");
		sb.append(fieldAgevolazione).append(";");
		sb.append(fieldElencoCodici).append(";");

		return sb.toString();

	}
}
