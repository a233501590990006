/*
 * Holds one ente entry as a code and a description, read from a record or set directly, and
 * rendered by toString as "code;description;".
 */
package zallavo.BQJCB102.strutture;

/**
 * Descrizione della classe:
 * Elemento dell'albero degli Enti
 */
public class StrEnte extends StrCfgRecord
{
  private String fieldCodice=null;
  private String fieldDescrizione=null;

  public StrEnte()
  {
  }

  public StrEnte(String record)
  {
    // Successive getNextField calls fill the code first, then the description, so swapping these
    // lines swaps the values.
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
