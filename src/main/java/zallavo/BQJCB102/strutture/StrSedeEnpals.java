/*
 * Holds one ENPALS office as a code and a description and renders them as "code;description;",
 * with "null" for an unset value.
 */
package zallavo.BQJCB102.strutture;

/**
 * Descrizione della classe:
 * Elemento dell'albero delle sedi ENPALS
 */
public class StrSedeEnpals extends StrCfgRecord
{
  private String fieldCodice=null;
  private String fieldDescrizione=null;

  public StrSedeEnpals()
  {
  }

  public StrSedeEnpals(String record)
  {
    // The first getNextField call gives the code and the second the description, so these lines
    // must stay in this order.
    fieldCodice=getNextField(record,true);
    fieldDescrizione=getNextField(record,true);
  }

  public String getCodice()
  {
    return fieldCodice;
  }
  public String getDescrizione()
  {
    return fieldDescrizione;
  }

  public void setCodice(String newCodice)
  {
    fieldCodice=newCodice;
  }

  public void setDescrizione(String newDescrizione)
  {
    fieldDescrizione=newDescrizione;
  }

  public String toString()
  {
    return new StringBuffer(String.valueOf(fieldCodice)).append(";").append(fieldDescrizione).append(";").toString();
  }
}
