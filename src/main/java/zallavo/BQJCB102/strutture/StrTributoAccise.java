/*
 * Holds the details of one excise tax code: ente and tax codes, a description, a tax type, whether
 * a province is required, an identifier format, a period type and two validity dates kept as
 * strings. The record constructor reads nine fields in a fixed order through successive
 * getNextField calls, and toString writes them back in the same order, each followed by a
 * semicolon.
 */
package zallavo.BQJCB102.strutture;

/**
 * Elemento contenente il dettaglio dei tributi per accise
 */
public class StrTributoAccise extends StrCfgRecord
{
	private String fieldCodiceEnte=null;
	private String fieldCodTributo=null;
	private String fieldDescrizTributo=null;
	private String fieldTipoTributo=null;
	/**
	 * Stays false when the default constructor is used, since no setter changes it.
	 */
	private boolean fieldProvinciaRichiesta=false;
	private String fieldFormatoIdent=null;
	private String fieldTipoPeriodo=null;
	private String fieldDtIniVal=null;
	private String fieldDtFinVal=null;

	public StrTributoAccise()
	{
	}
	public StrTributoAccise(String record)
	{
		fieldCodiceEnte=getNextField(record,true);
		fieldCodTributo=getNextField(record,true);
		fieldDescrizTributo=getNextField(record,true);
		fieldTipoTributo=getNextField(record,true);
		// The flag is true only when the fifth field is exactly "1"; any other text, including "0"
		// or blank, gives false.
		fieldProvinciaRichiesta=getNextField(record,true).equals("1");
		fieldFormatoIdent=getNextField(record,true);
		fieldTipoPeriodo=getNextField(record,true);
		fieldDtIniVal=getNextField(record,true);
		fieldDtFinVal=getNextField(record,true);
	}
	public String getCodiceEnte()
	{
		return fieldCodiceEnte;
	}
	public String getCodTributo()
	{
		return fieldCodTributo;
	}
	public String getDescrizTributo()
	{
		return fieldDescrizTributo;
	}
	public String getDtFinVal()
	{
		return fieldDtFinVal;
	}
	public String getDtIniVal()
	{
		return fieldDtIniVal;
	}
	public String getFormatoIdent()
	{
		return fieldFormatoIdent;
	}
	public boolean getProvinciaRichiesta()
	{
		return fieldProvinciaRichiesta;
	}
	public String getTipoPeriodo()
	{
		return fieldTipoPeriodo;
	}
	public String getTipoTributo()
	{
		return fieldTipoTributo;
	}
	public void setCodiceEnte(String codiceEnte)
	{
		fieldCodiceEnte=codiceEnte;
	}
	public void setCodTributo(String codTributo)
	{
		fieldCodTributo=codTributo;
	}
	public void setDescrizTributo(String descrizTributo)
	{
		fieldDescrizTributo=descrizTributo;
	}
	public void setDtFinVal(String newFieldDtFinVal)
	{
		fieldDtFinVal=newFieldDtFinVal;
	}
	public void setDtIniVal(String newFieldDtIniVal)
	{
		fieldDtIniVal=newFieldDtIniVal;
	}
	public void setFormatoIdent(String formatoIdent)
	{
		fieldFormatoIdent=formatoIdent;
	}
	public void setTipoPeriodo(String tipoPeriodo)
	{
		fieldTipoPeriodo=tipoPeriodo;
	}
  public void setTipoTributo(String newTipoTributo)
  {
	  fieldTipoTributo=newTipoTributo;
  }
  public String toString()
  {
    // The boolean is written as "1" or "0", the same encoding the record constructor tests for;
    // unset strings print as "null".
    return new StringBuffer(String.valueOf(fieldCodiceEnte)).append(";").append(fieldCodTributo).append(";").append(fieldDescrizTributo).append(";").append(fieldTipoTributo).append(";").append(fieldProvinciaRichiesta ? "1" : "0").append(";").append(fieldFormatoIdent).append(";").append(fieldTipoPeriodo).append(";").append(fieldDtIniVal).append(";").append(fieldDtFinVal).append(";").toString();
  }
}
