/*
 * Models one message about an F24 file and converts it between three forms: a '#'-separated code
 * line written by toCodeString and read back by parse, a bordered 80-column block for printing
 * built by toPrinterString with split, and a single line from toWebString. The type letter and
 * code form the key for the ChkErrori text, while record type and field name are looked up in
 * StruttureF24 for the field description, section and byte position.
 */
package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ChkErrori;

import java.io.Serializable;
import java.util.StringTokenizer;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Ogni errore riscontrato nel file F24 è rappresentato da un oggetto
 * di questa classe
 *
 */

public class StrErroreF24 implements Serializable
{
  private static final long serialVersionUID = -1198403980988724698L;

  /**
   * Blank padding appended before split cuts text into 78-character pieces, so each cut has enough
   * characters and the loop ends once only blanks remain.
   */
  String spaces= "                                                                                ";
  private char _type =0;
  private int _cod =0;
  private String _recordType=".";
  private int _progRecord=0;
  private int _progPagam=0;
  private int _progModello=0;
  private int _progRiga=0;
  private String _fieldName=".";
  private String _value =".";
  /**
   * "." is the empty-value placeholder of the code line; addSuggerimenti clears it from
   * _suggerimenti before appending.
   */
  private String _suggerimenti =".";


/**
 * Costruttore
 */
  public StrErroreF24(char type, int cod, String recordType, String fieldName, String value)
  {
    // Nulls become "<non specificato>", a type other than 'I', 'W' or 'E' becomes 'S', and a code
    // outside 0..999 becomes 999; type 'X' with code 1500 is stored as 'S' and 999, giving the key
    // "S999".
    _type=type; //  'W'arning, 'I'nformazione oppure 'E'rrore
    _cod=cod;
    _recordType=recordType!=null ? recordType : "<non specificato>";
    _fieldName=fieldName!=null ? fieldName : "<non specificato>";
    _value=value!=null ? value : "<non specificato>";
    if (_type!='I' && _type !='W' && _type!='E') _type='S';
    if (_cod<0 || _cod>999) _cod=999;
  }

  /**
   * Costruttore
   */
  public StrErroreF24(char type, int cod)
  {
    // Type and code are not checked here, and the text fields keep their "." defaults.
    _type=type; //  'W'arning, 'I'nformazione oppure 'E'rrore
    _cod=cod;
  }

  public StrErroreF24(String suggerimenti)
  {
    // Informational entry with code 4; toPrinterString shows these suggestions when the
    // description looked up for the code is blank.
    _type='I';
    _cod=4; // Suggerimenti
    _suggerimenti =suggerimenti;
  }
  /**
   * Riesce a costruire un oggetto StrErroreF24 partendo da una riga di testo
   */
  public static StrErroreF24 parse(String record)
  {
    // Reads the toCodeString layout: the first token is the marker character followed by the type,
    // hence charAt(1), then code, record type, four progressives, field name, value and
    // suggestions. Missing trailing tokens keep the defaults; a non-numeric code or progressive
    // makes Integer.parseInt throw.
    char   type        =0;
    int    cod         =0;
    String recordType  =".";
    int    progRecord  =0;
    int    progPagam   =0;
    int    progModello =0;
    int    progRiga    =0;
    String fieldName   =".";
    String value       =".";
    String suggerimenti=".";

    // StringTokenizer skips empty tokens, which is why toCodeString writes "." for an empty value;
    // otherwise every later field would shift one place left.
    StringTokenizer tk=new StringTokenizer(record,"#");
    if (tk.hasMoreTokens()) type = tk.nextToken().charAt(1);
    if (tk.hasMoreTokens()) cod = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) recordType = tk.nextToken();
    if (tk.hasMoreTokens()) progRecord = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) progPagam = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) progModello = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) progRiga = Integer.parseInt(tk.nextToken());
    if (tk.hasMoreTokens()) fieldName = tk.nextToken();
    if (tk.hasMoreTokens()) value = tk.nextToken();
    if (tk.hasMoreTokens()) suggerimenti = tk.nextToken().trim();
    if (recordType.equals(".")) recordType = "";
    if (fieldName.equals(".")) fieldName = "";
    if (value.equals(".")) value = "";
    if (suggerimenti.equals(".")) suggerimenti = "";
    StrErroreF24 strErr=new StrErroreF24(type,cod,recordType,fieldName,value);
    strErr.setProgRecord(progRecord);
    strErr.setProgPagam(progPagam);
    strErr.setProgModello(progModello);
    strErr.setProgRiga(progRiga);
    // The constructor left _suggerimenti at ".", so this call replaces it with the parsed text,
    // which still holds '§' where '#' was encoded.
    strErr.addSuggerimenti(suggerimenti);
    return strErr;
  }

  public String toCodeString()
  {
    // Type 'E', code 12, record "M", progressives 1 to 4, field "X", empty value and no
    // suggestions give "§E#12#M#1#2#3#4#X#.#.#"; '#' inside suggestions becomes '§' so it is not
    // read as a separator.
    String riga=new StringBuffer("§").append(_type).append("#").append(_cod).append("#").append(_recordType.equals("")?".":_recordType)
                .append("#").append(_progRecord).append("#").append(_progPagam).append("#").append(_progModello).append("#").append(_progRiga)
                .append("#").append(_fieldName.equals("")?".":_fieldName).append("#").append(_value .equals("")?".":_value )
                .append("#").append((_suggerimenti .equals("")?".":_suggerimenti ).replace('#','§')).append("#").toString();
      return riga;
  }

  /**
   * Restituisce una descrizione dell'errore diretta alla stampante
   * Il ritorno è sempre a 80 colonne
   */
  public String toPrinterString(boolean withSectionDescr, boolean withRowDescr)
  {
    String msg="";
    String riga="";
    String cfr;

    if (withSectionDescr && _recordType.length()>0 && _fieldName.length()>0)
    {
      String sez="";
      try
      {
        // An unknown field throws CtrlSysException, caught here so the message still prints, only
        // without a section header.
        sez=StruttureF24.getStrField(_recordType,_fieldName).getSezione();
      }
      catch(CtrlSysException e)
      {
        // campo non trovato: nessuna intestazione di sezione
      }
      if (sez.length()>0)
      {
        msg+="|                                                                              |\r\n";
        riga=new StringBuffer("+-->").append(StruttureF24.getDescSezione(sez)).append("<------------------------------------------------------------------------------------------").toString();
        // The dash run pads a short section description past 79 characters, so the cut plus "+"
        // yields an 80-column header line ended by CRLF.
        msg+=riga.substring(0,79)+"+"+'\r'+'\n';
      }
    }
    if (withRowDescr && _progRiga>0)
    {
      if (!withSectionDescr)
        msg+="|                                                                              |\r\n";
      riga = new StringBuffer("+->Riga n°").append(_progRiga).append("<--------------------------------------------------------------------------------").toString();
      msg+=riga.substring(0,79)+"+"+'\r'+'\n';
    }
    if (_type=='I'){
      // For informational entries the headers built so far are replaced by the description, or by
      // the suggestions when it is blank, and no value or reference text is added.
      msg = getErrorDescription();
      if (msg.trim().length()==0) msg=_suggerimenti ;
      return split(msg);
    }else if (_type =='W'){
      // Without a row header, a bordered blank line separates this message from what precedes it.
      if (!withRowDescr)
        msg+="|                                                                              |\r\n";
      riga ="ATTENZIONE! ";
    }else if (_type=='E'){
      if (!withRowDescr)
        msg+="|                                                                              |\r\n";
      riga ="ERRORE! ";
    }else if (_type=='S'){
      if (!withRowDescr)
        msg+="|                                                                              |\r\n";
      riga ="ERRORE DI SISTEMA! ";
    }
    riga = new StringBuffer(riga).append(getErrorDescription()).append(" per il campo ").append(StruttureF24.getDescField(_recordType,_fieldName)).toString();
    if (_value .trim().length()>0)
      riga = new StringBuffer(riga).append(" valorizzato con '").append(_value ).append("'").toString();
    else
      riga+=" valorizzato a SPAZI";
    if (_suggerimenti .trim().length()>0)
      riga = new StringBuffer(riga).append(", ").append(_suggerimenti .replace('§','#')).append(".").toString();
    // The padding also keeps the text from being exactly 80 characters, a length split would
    // return without borders.
    riga = new StringBuffer(riga).append(spaces).toString();
    msg+=split(riga);
    if ((cfr=getCfr()).length()>0)
      msg+=split(cfr);
    return msg;
  }
  //--------------------------------------------------------------------------------------
  public void addSuggerimenti(String stringa){

    // Dropping the "." placeholder first gives "text" rather than "., text"; later suggestions are
    // joined with ", ".
    if (  _suggerimenti.equals("."))_suggerimenti="";
    if (_suggerimenti.length()>0) _suggerimenti+=", ";
    // Before appending, Stringhe.replace is called on the new text with "\r" to "" and "\n" to "
    // ".
    stringa = Stringhe.replace(stringa ,"\r","");
    stringa = Stringhe.replace(stringa ,"\n"," ");
    _suggerimenti+= stringa;
  }
  //--------------------------------------------------------------------------------------
  public void setProgRecord(int pr)
  {
    _progRecord=pr;
  }
  //--------------------------------------------------------------------------------------
  public void setProgPagam(int pr)
  {
    _progPagam=pr;
  }
  //--------------------------------------------------------------------------------------
  public void setProgModello(int pr)
  {
    _progModello=pr;
  }
  //--------------------------------------------------------------------------------------
  public void setProgRiga(int pr)
  {
    _progRiga=pr;
  }
  //--------------------------------------------------------------------------------------
  public void setFieldName(String newFieldName)
  {
    _fieldName=newFieldName;
  }
  //--------------------------------------------------------------------------------------
  public String getFieldName()
  {
    return _fieldName;
  }
  //--------------------------------------------------------------------------------------
  public int getCodice()
  {
    return _cod;
  }
  public char getTipo()
  {
    return _type;
  }
  /**
   * Restituisce il codice della sezione associata all'errore
   */
  public String getCodSezione()
  {
    // An empty record type or field name returns "" with no lookup; an unknown field prints the
    // stack trace and also returns "".
    String sezCod="";
    if(_recordType.length()==0 || _fieldName.length()==0) return "";
    try
    {
      sezCod=StruttureF24.getStrField(_recordType,_fieldName).getSezione();
    }
    catch(CtrlSysException e)
    {
      e.printStackTrace();
    }
    return sezCod;
  }
  /**
   * Restituisce la descrizione della sezione associata all'errore
   */
  public String getDescrSezione()
  {
    // Unlike getCodSezione, a failed lookup still passes the empty section code on to
    // StruttureF24.getDescSezione.
    String sezCod="";
    if(_recordType.length()==0 || _fieldName.length()==0) return "";
    try
    {
      sezCod=StruttureF24.getStrField(_recordType,_fieldName).getSezione();
    }
    catch(CtrlSysException e)
    {
      e.printStackTrace();
    }
    return StruttureF24.getDescSezione(sezCod);
  }

  /**
   * Restituisce il valore
   */
  public String getValore()
  {
    return _value;
  }
  /**
   * Restituisce il progressivo della riga
   */
  public int getProgRiga()
  {
    return _progRiga;
  }
  /**
   * Restituisce il progressivo del pagamento
   */
  public int getProgPagam()
  {
    return _progPagam;
  }
  /**
   * Restituisce il descrizione dei suggerimenti
   */
  public String getSuggerimenti()
  {
    return _suggerimenti;
  }

  // ---------------------------------------------------------------------------------------
  private String getErrorDescription()
  {
    // "000" is prefixed and the last three characters kept, so type 'E' with code 7 gives "0007",
    // then "007", and the key "E007".
    String rc=new StringBuffer("000").append(Integer.toString(_cod)).toString();
    rc=new StringBuffer().append(_type).append(rc.substring(rc.length()-3)).toString();
    return ChkErrori.getDescrizione(rc);
  }
  // ---------------------------------------------------------------------------------------
  private String getCfr()
  {
    String cfr;
    StrField strField;

    try
    {
      cfr="";
      strField = StruttureF24.getStrField(_recordType,_fieldName);
      // getInizio() is printed plus one, so 0 shows as position 1; only the first character of the
      // record type appears.
      cfr = new StringBuffer("(Rif. Specifiche Tecniche => Record '").append(_recordType.charAt(0)).append("' da posizione ").append(strField.getInizio()+1).append(" per ").append(strField.getLunghezza()).append(" bytes)").toString();
      return cfr;
    }
    catch(CtrlSysException e)
    {
      return "";
    }
  }
  //-----------------------------------------------
  private String split(String riga)
  {
    String righe="";
    String appo;
    // Null or blank text gives no lines; text of exactly 80 characters is taken as a finished line
    // and only gets CRLF.
    if (riga==null) return "";
    if (riga.trim().length()==0) return "";
    if (riga .length()==80) return new StringBuffer(riga).append('\r').append('\n').toString();
    appo = new StringBuffer(riga).append(spaces).toString();

    // Text starting with '-' becomes lines of "* ", 76 text characters and " *", with the
    // remainder re-padded each round.
    if (appo.charAt(0)=='-')
    {
      while (appo.trim().length()>0)
      {
        appo="* "+appo;
        righe+=new StringBuffer(appo.substring(0,78)).append(" *").append('\r').append('\n').toString();
        appo = new StringBuffer(appo.substring(78)).append(spaces).toString();
      }
      return righe;
    }

    boolean isFirstLine=true;
    String allinea="";
    // Continuation lines get a blank indent that depends on which label starts the text; any other
    // text gets none.
    if (riga.startsWith("ATTENZIONE! ")) allinea="           ";
    else if(riga.startsWith("ERRORE! ")) allinea="       ";
    else if(riga.startsWith("ERRORE DI SISTEMA! ")) allinea="                  ";
    while (appo.trim().length()>0)
    {
      if (isFirstLine)
      {
        // Only the first line gets "+>", with the label's "! " passed to Stringhe.replace as "!>";
        // every line is cut to 78 characters and closed with "<|", giving 80 columns.
        appo="+>"+Stringhe.replace(appo,"! ","!>");
        isFirstLine=false;
      }
      else
        appo="|"+allinea+">"+appo;
      righe+=new StringBuffer(appo.substring(0,78)).append("<|").append('\r').append('\n').toString();
      appo = new StringBuffer(appo.substring(78)).append(spaces).toString();
    }
    return righe;
  }
  // ---------------------------------------------------------------------------------------
  public String toWebString()
  {
    // Gives a single unbordered line without value or reference; type 'I' and any unrecognised
    // type return "".
    String riga;
    if (_type =='W')
      riga ="ATTENZIONE! ";
    else if (_type =='E')
      riga ="ERRORE! ";
    else if (_type=='S')
      riga ="ERRORE DI SISTEMA! ";
    else
      return "";
    riga = new StringBuffer(riga).append(getErrorDescription()).append(" per il campo ").append(StruttureF24.getDescField(_recordType,_fieldName)).append(": ").append(_suggerimenti).toString();
    return riga;
  }
}
