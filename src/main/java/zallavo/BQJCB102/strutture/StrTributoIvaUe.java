/*
 * Models one row of six text columns that can be built empty, filled by setters, or parsed from a
 * raw record string. The constructor reads the columns in a fixed order through the inherited
 * getNextField, and toString emits them in that same order. That ordering is the only link between
 * the two: moving a line in one without the other swaps columns in the output.
 */
package zallavo.BQJCB102.strutture;

/**
 * 
 * La classe rappresenta un record della tabella dei tributi IVA UE
 * 
 */
public class StrTributoIvaUe extends StrCfgRecord{

	private String fieldCodTributo 		= null; 
	private String fieldDescrizTributo 	= null;
	private String fieldTipoTributo 	= null;
	private String fieldTipoPeriodo		= null;
	private String fieldDtIniVal		= null;
	private String fieldDtFinVal		= null; 
	
	/**
	 * Leaves all six columns null, and toString shows each of them as null.
	 */
	public StrTributoIvaUe() {		
		super();
	}
	
	/**
	 * Costruttore complesso per la struttura 
	 * 
	 * @param record
	 */
	public StrTributoIvaUe(String record) {
		
		super();
		
		// scomponiamo la riga 
		fieldCodTributo 	= getNextField(record, true); 
		// Every column of this class is read with true as the second argument. Only the order of
		// these calls decides which field receives which column.
		fieldDescrizTributo = getNextField(record, true);
		fieldTipoTributo 	= getNextField(record, true);
		fieldTipoPeriodo	= getNextField(record, true); 
		fieldDtIniVal		= getNextField(record, true); 
		fieldDtFinVal		= getNextField(record, true); 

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

	public String getTipoPeriodo() {
		return fieldTipoPeriodo;
	}

	public String getTipoTributo() {
		return fieldTipoTributo;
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

	public void setTipoPeriodo(String tipoPeriodo) {
		this.fieldTipoPeriodo = tipoPeriodo;
	}

	public void setTipoTributo(String tipoTributo) {
		this.fieldTipoTributo = tipoTributo;
	}
	
	/**
	 * Produces six values, each followed by a semicolon, trailing one included. For example, a
	 * null description with code 6099 gives 6099;null; and then the four remaining columns.
	 */
	public String toString() {

		StringBuffer sb;

		// creiamo la stringa
		sb = new StringBuffer(String.valueOf(fieldCodTributo)).append(";"); 
		sb.append(fieldDescrizTributo).append(";");
		sb.append(fieldTipoTributo).append(";");
		sb.append(fieldTipoPeriodo).append(";");
		sb.append(fieldDtIniVal).append(";");
		sb.append(fieldDtFinVal).append(";");

		return sb.toString();

	}
}
