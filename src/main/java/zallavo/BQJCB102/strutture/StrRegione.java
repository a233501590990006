/*
 * Holds one region as a code and a description, taken from a record or the setters, and written by
 * toString as "code;description;".
 */
package zallavo.BQJCB102.strutture;

/**
 * Descrizione della classe:
 * Elemento dell'albero delle Regioni
 */
public class StrRegione extends StrCfgRecord
{
	private String fieldCodice=null;
  private String fieldDescrizione=null;

  public StrRegione()
  {
  }

  public StrRegione(String record)
  {
    // Two successive getNextField calls take the code, then the description, from the same record.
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
