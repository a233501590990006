/*
 * Holds one field's settings as given to the constructor: a code, start and length, type, range,
 * error kind, section and description, plus print position, font size and format. Setters exist
 * only for range, type, error kind, description and the X print position.
 */
package talvalix.BQJAA000.models;

public class StrField {
    private String Codice = null;
    private int Inizio = 0;
    private int Lunghezza = 0;
    private String Tipologia = null;
    private String Range = null;
    private char TipoErroreFormale = '\0';
    private String Sezione = null;
    private String Descrizione = null;
    private int PrintY = 0;
    private int PrintX = 0;
    private int PrintFontSize = 0;
    private String PrintFormat = null;

    public StrField(String codice, int inizio, int lunghezza, String tipologia, String range, char tipoErroreFormale, String sezione, String descrizione, int printY, int printX, int printFontSize, String printFormat)
    {
        Codice = codice;
        Inizio = inizio;
        Lunghezza = lunghezza;
        Tipologia = tipologia;
        Range = range;
        TipoErroreFormale = tipoErroreFormale;
        Sezione = sezione;
        Descrizione = descrizione;
        PrintY = printY;
        PrintX = printX;
        PrintFontSize = printFontSize;
        PrintFormat = printFormat;
    }

    public String getCodice(){
        return Codice;
    }

    public int getInizio(){
        return Inizio;
    }

    public int getLunghezza(){
        return Lunghezza;
    }

    public String getRange(){
        return Range;
    }

    /**
     * null is stored as an empty string, so getRange does not return null after this call. The
     * constructor stores its value unchecked.
     */
    public void setRange(String newRange){
        if((newRange==null))
            newRange="";
        
        Range = newRange;
    }

    public String getTipologia(){
        return Tipologia;
    }

    public void setTipologia(String newTipologia){
        Tipologia = newTipologia;
    }
    
  public char getTipoErroreFormale()
  {
    return TipoErroreFormale;
  }

  /**
   * Only 'W' and ' ' are kept, and any other character, '\0' included, is stored as 'E'. For
   * example, passing 'X' stores 'E'. The constructor does not apply this rule.
   */
  public void setTipoErroreFormale(char newTipoErroreFormale)
  {
      if (newTipoErroreFormale!='W' && newTipoErroreFormale!=' ') newTipoErroreFormale = 'E';
      TipoErroreFormale = newTipoErroreFormale;
  }

    public String getSezione(){
        return Sezione;
    }

    public String getDescrizione(){
        return Descrizione;
    }

    /**
     * As with setRange, null is stored as an empty string.
     */
    public void setDescrizione(String newDescrizione){
        if((newDescrizione==null))
        	newDescrizione="";
        
        Descrizione = newDescrizione;
    }

    public int getPrintX(){
        return PrintX;
    }

    public void setPrintX(int newX){
        PrintX = newX;
    }

    public int getPrintY(){
        return PrintY;
    }

    public int getPrintFontSize(){
        return PrintFontSize;
    }

    public String getPrintFormat(){
        return PrintFormat;
    }
}
