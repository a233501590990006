/*
 * Holds one province entry: a code, a plain description and an "S"/"N" flag; getDescrizione
 * returns the description with the code in brackets, while toString keeps the stored values.
 */
package zallavo.BQJCB102.strutture;

/**
 * Descrizione della classe:
 * Elemento dell'albero delle provincie
 */
public class StrProvincia extends StrCfgRecord
{
  private String fieldCodice=null;
  private String fieldDescrizione=null;
  private String fieldSoloEntiLoc=null;

  public StrProvincia()
  {
  }

  public StrProvincia(String record)
  {
    fieldCodice=getNextField(record,true);
    fieldDescrizione=getNextField(record,true);
    fieldSoloEntiLoc=getNextField(record,false);
    // An empty third field defaults to "N", so isSoloEntiLoc then returns false.
    if(fieldSoloEntiLoc.equals("")) fieldSoloEntiLoc="N";
  }
  public String getCodice()
  {
    return fieldCodice;
  }
  public String getDescrizione()
  {
    // Description "Roma" with code "RM" yields "Roma (RM)"; a null description prints as "null
    // (RM)".
    return new StringBuffer(String.valueOf(fieldDescrizione)).append(" (").append(fieldCodice).append(")").toString();
  }
  public boolean isSoloEntiLoc()
  {
    return fieldSoloEntiLoc.equals("S");
  }
  public void setCodice(String newCodice)
  {
    fieldCodice=newCodice;
  }
  public void setDescrizione(String newDescrizione)
  {
    fieldDescrizione=newDescrizione;
  }
  public void setSoloEntiLoc(boolean newSoloEntiLoc)
  {
    fieldSoloEntiLoc=newSoloEntiLoc ? "S" : "N";
  }
  public String toString()
  {
    return new StringBuffer(String.valueOf(fieldCodice)).append(";").append(fieldDescrizione).append(";").append(fieldSoloEntiLoc).append(";").toString();
  }
}
