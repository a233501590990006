/*
 * Holds one configuration row of ten text columns, filled either through setters or by splitting a
 * raw record string in the constructor. toString writes the columns back out as a
 * semicolon-separated line. The constructor and toString visit the columns in the same order, so a
 * column that is added or moved must change both, along with its getter and setter. The splitting
 * itself is done by getNextField, which is inherited from StrCfgRecord.
 */
package zallavo.BQJCB102.strutture;

public class StrTributoEntiLoc extends StrCfgRecord{

	private String fieldCodTributo 		= null; 
	private String fieldCodMacroTributo	= null;  
	private String fieldDescrizTributo 	= null;
	private String fieldTipoTributo 	= null;
	private String fieldTipoPeriodo		= null;
	private String fieldDtIniVal		= null;
	private String fieldDtFinVal		= null; 
	private String fieldFlagCompen		= null; 
	private String fieldGruppo			= null;
	private String fieldAgevolazione	= null;
	
	/**
	 * With this constructor every column stays null until its setter runs, and toString then
	 * prints each unset column as the text null.
	 */
	public StrTributoEntiLoc() {		
		super();
	}
	
	public StrTributoEntiLoc(String record) {
		
		super();
		
		// scomponiamo la riga 
		fieldCodTributo 	= getNextField(record, true); 
		// Apart from the second argument, each getNextField call is identical, so their order
		// alone decides which column lands in which field. Here the second argument is false;
		// every other column of this class passes true.
		fieldCodMacroTributo= getNextField(record, false);  
		fieldDescrizTributo = getNextField(record, true);
		fieldTipoTributo 	= getNextField(record, true);
		fieldTipoPeriodo	= getNextField(record, true); 
		fieldDtIniVal		= getNextField(record, true); 
		fieldDtFinVal		= getNextField(record, true); 
		fieldFlagCompen		= getNextField(record, true); 
		fieldGruppo			= getNextField(record, true);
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

	public String getGruppo() {
		return fieldGruppo;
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

	public void setGruppo(String gruppo) {
		this.fieldGruppo = gruppo;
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
	 * Appends every column followed by a semicolon, including the last, so ten columns give ten
	 * semicolons. For example, code 3918 with everything else null yields
	 * 3918;null;null;null;null;null;null;null;null;null;
	 */
	public String toString() {

		// The first column goes through String.valueOf because the StringBuffer constructor throws
		// NullPointerException on a null String. The later append calls simply write null as text.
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
		sb.append(fieldGruppo).append(";");
		sb.append(fieldAgevolazione).append(";");
		return sb.toString();

	}
}
