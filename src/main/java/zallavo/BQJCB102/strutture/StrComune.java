/*
 * Holds one comune entry as four strings (catastale code, description, province abbreviation,
 * group), filled by the setters or by the record constructor, and written back by toString as one
 * semicolon-separated line.
 */
package zallavo.BQJCB102.strutture;

/**
 * Descrizione della classe:
 * Elemento dell'albero dei comuni
 */
public class StrComune extends StrCfgRecord
{
	private String fieldCatastale=null;
  private String fieldDescrizione=null;
  private String fieldSiglaProv=null;
  private String fieldGruppo=null;

  public StrComune()
  {
  }

  public StrComune(String record)
  {
    // Successive getNextField calls on the same record fill these four fields in turn, so
    // reordering the lines would put values in the wrong fields; only the last call passes false.
    fieldCatastale=getNextField(record,true);
    fieldDescrizione=getNextField(record,true);
    fieldSiglaProv=getNextField(record,true);
    fieldGruppo=getNextField(record,false);
  }
  public String getCatastale()
  {
    return fieldCatastale;
  }
  public String getDescrizione()
  {
    return fieldDescrizione;
  }
  public String getGruppo()
  {
    return fieldGruppo;
  }
  public String getSiglaProv()
  {
    return fieldSiglaProv;
  }
  public void setCatastale(String newCatastale)
  {
    fieldCatastale=newCatastale;
  }
  public void setDescrizione(String newDescrizione)
  {
    fieldDescrizione=newDescrizione;
  }
  public void setGruppo(String newfieldGruppo)
  {
    fieldGruppo=newfieldGruppo;
  }
  public void setSiglaProv(String newFieldSiglaProv)
  {
    fieldSiglaProv=newFieldSiglaProv;
  }

  public String toString()
  {
    // Unset fields print as "null", as String.valueOf and StringBuffer.append do, e.g.
    // "X;Y;Z;null;".
    return new StringBuffer(String.valueOf(fieldCatastale)).append(";").append(fieldDescrizione).append(";").append(fieldSiglaProv).append(";").append(fieldGruppo).append(";").toString();
  }
}
