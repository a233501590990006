/*
 * Keeps an in-memory archive of fixed-width text records, one per tax code, that are loaded from
 * and saved to a ".DB" file and shown through a Swing tree model and two grid models.
 * loadStrutture builds the record layout once, and every access to a field by name goes through
 * the strRecord offsets, so getContenutoCampo and setContenutoCampo slice and splice the same
 * string stored in ListaAnagrafiche. Codes whose trimmed length is 11 go to the PNF tree branch
 * and grid, and all other codes go to the PF ones. A typical cycle is apri or nuovo, then edits
 * through addAnagrafica, setContenutoCampo and removeAgagrafica, then salva, which runs controlla
 * before writing; stato moves through CLOSED, OPENED, MODIFIED, CORRECT and SAVED along the way.
 */
package talvalix.BQJAA000.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class DBAnagInterm
{
  /**
   * Selectors accepted by getModelloXGriglia; any other value yields null.
   */
  public static final int  GRID_TYPE_SELECT_PF   = 1;
  public static final int  GRID_TYPE_SELECT_PNF  = 2;
  /**
   * Total record length, zero until loadStrutture sums the field widths; with the current layout
   * it becomes 485, and apri rejects any line of another length.
   */
  private int              lRec                  = 0;

  /**
   * Values held by stato; controlla moves it to CORRECT, and salva writes only from CORRECT and
   * then sets SAVED.
   */
  public static final int  CLOSED                = 0;
  public static final int  OPENED                = 1;
  public static final int  MODIFIED              = 2;
  public static final int  CORRECT               = 3;
  public static final int  SAVED                 = 4;

  private int              stato                 = CLOSED;

  /**
   * Path of the current file, empty while closed; salva writes to this path.
   */
  private String           nomeFileOpened        = new String("");
  /**
   * Maps each tax code to its full fixed-width record; apri stores trimmed keys, while
   * addAnagrafica stores the code exactly as passed.
   */
  private Hashtable        ListaAnagrafiche      = new Hashtable();
  /**
   * Maps each field name to its StrProps (offset, width, format, allowed values), filled by
   * loadStrutture.
   */
  private Hashtable        strRecord             = new Hashtable();
  /**
   * lRec spaces, used as the blank template for new AN fields and as right padding in formatta.
   */
  private String           RecordBase            = new String("");
  /**
   * lRec zeros, used as left padding for NU values and as the default for new NU fields.
   */
  private String           NumericDefault        = new String("");

  /**
   * Created once in inizialize; chiudi only empties them, so the same model objects last for the
   * object's whole life.
   */
  private GridModel        grdModPF              = null;
  private GridModel        grdModPNF             = null;

  /**
   * Tree built by setSelezionato; chiudi nulls these, and addAnagrafica takes a null category node
   * as the cue to call nuovo first.
   */
  private DefaultTreeModel Modello               = null;
  private DefaultMutableTreeNode  Top            = null;
  private DefaultMutableTreeNode  CategPF        = null;
  private DefaultMutableTreeNode  CategPNF       = null;
  /**
   * Last leaf node created, reused as scratch by addAnagrafica and setSelezionato.
   */
  private DefaultMutableTreeNode  soggetto       = null;


/**
 * Builds the layout, the templates and the empty grids; stato starts CLOSED with no file name.
 */
public DBAnagInterm()
  {
    inizialize();
    return;
  }


/**
 * Creates a record for a tax code not yet present; a code already stored is left untouched, so
 * repeated calls have no effect. The new leaf is attached to the current tree's category node, but
 * no grid row is added here; setContenutoCampo(CF, "SELEZIONATO", "ADD_TO_GRID") does that.
 */
public void addAnagrafica( String CF ) throws Exception
  {
    // After chiudi the category nodes are null, so nuovo rebuilds the tree before a leaf can be
    // attached; nuovo also empties the archive.
    if (ListaAnagrafiche == null || CategPF == null || CategPNF == null)
      nuovo(nomeFileOpened);
    String Record=(String)ListaAnagrafiche.get(CF);
    String fieldName = null;
    StrProps strField=null;
    if (Record == null)
      {
      soggetto = new DefaultMutableTreeNode(CF,  false);
      if (CF.trim().length()==11)
        CategPNF.add(soggetto);
      else
        CategPF.add(soggetto);
      // Each field is overwritten with its default, so a new record is spaces in AN fields and
      // zeros in NU fields. A field whose allowed-values string is exactly one bracketed value of
      // the field's width gets that value instead. INTERM_SESSO's "[ ],[M],[F]" is longer than
      // three characters, so it stays a space.
      Record = new String(RecordBase);
      for (Enumeration   e = strRecord.keys() ; e.hasMoreElements() ;)
        {
          fieldName = (String)e.nextElement();
          strField = (StrProps) strRecord.get(fieldName);
          Record = Record.substring(0,strField.getInizio()) +
                   getDefault(strField.getFormato() , strField.getLunghezza(), strField.getValoriAmmessi()) +
                   Record.substring(strField.getInizio() + strField.getLunghezza() ) ;
        }
      // The record must be stored before setContenutoCampo runs, because that method calls
      // addAnagrafica again for any missing code.
      ListaAnagrafiche.put(CF,Record);
      setContenutoCampo(CF, "INTERM_CF", CF);

      stato = DBAnagInterm.MODIFIED;
     }
  }


  /**
   * Closes the current archive, then loads the named file, or starts a new empty one under that
   * name through nuovo if the file does not exist.
   */
  public void apri( String NomeFile ) throws Exception
  {
    chiudi();
    if (NomeFile == null)
      throw new Exception("Aprertura DB Anagrafiche: nome file obbligatorio.");
    NomeFile = NomeFile.trim();
    // Only names ending in ".DB", in any letter case, are accepted.
    if (!NomeFile.toUpperCase().endsWith(".DB"))
    	throw new Exception("Aprertura DB Anagrafiche: Tipo file non congruente.");
    File  myFile = new File(NomeFile);
    if(myFile==null)
      throw new Exception("Aprertura DB Anagrafiche: Errore nella fase di Allocazione.");
    if (myFile.exists())
    	{
        if (!myFile.canRead())
          throw new Exception("Aprertura DB Anagrafiche: Il file non può essere letto.");
        if (!myFile.canWrite())
          throw new Exception("Aprertura DB Anagrafiche: Il file non può essere scritto.");
        FileInputStream     myFileIs=null;
        InputStreamReader   myIs=null;
        try
        {
          myFileIs = new FileInputStream(myFile);
          // Records are read as windows-1252 text, the same charset salva writes.
          myIs = new InputStreamReader(myFileIs,"windows-1252");
          String selezCF = "";
          String CF = "";
          String record="";
          while ((record = getLine(myIs)) != null)
          {
            // Every line must be exactly lRec characters, so a blank line in the middle, read as
            // "", also fails. This Exception is not an IOException, so it passes the catch blocks
            // unchanged after finally closes the streams.
            if (record.length() != lRec)
              throw new Exception("Aprertura DB Anagrafiche: Lunghezza record non prevista.");
            // Offsets 1 to 16 hold INTERM_CF, which follows the one-character SELEZIONATO flag in
            // the layout.
            CF = record.substring( 1, 17);
            ListaAnagrafiche.put(CF.trim(),record);
            // If several records carry '1', the last one read wins.
            if (record.charAt(0) == '1')
              selezCF = CF;
          }
          // Rewrites every SELEZIONATO flag so only the chosen code keeps '1', and builds a fresh
          // tree holding all loaded codes.
          setSelezionato(selezCF);
          Vector v = null;
          // Grid rows are filled only after all records are loaded; PNF rows show INTERM_DENOM,
          // and PF rows show surname and first name joined by a space.
          for (Enumeration e = ListaAnagrafiche.keys(); e.hasMoreElements();)
            {
              CF = (String)e.nextElement();
              v = new Vector(2);
              v.addElement(CF);
              if (CF.trim().length()==11)
                {
                  v.addElement(getContenutoCampo(CF,"INTERM_DENOM").trim());
                  grdModPNF.addRow(new ItemGrid(v,CF));
                }
              else
                {
                  v.addElement(getContenutoCampo(CF,"INTERM_COGN").trim() + " " + getContenutoCampo(CF,"INTERM_NOME").trim());
                  grdModPF.addRow(new ItemGrid(v,CF));
                }
          }
          // The name and the OPENED state are set only on success; after any failure stato stays
          // CLOSED from chiudi and the file name stays empty.
          nomeFileOpened = NomeFile;
          stato = DBAnagInterm.OPENED;
         }
        catch(FileNotFoundException nf)
          {
            throw new Exception("Aprertura DB Anagrafiche: File non trovato.");
          }
        catch(IOException ie)
          {
            throw new Exception("Aprertura DB Anagrafiche: Errore durante la lettura del file.");
          }
        finally
          {
            try
              {
                if (myIs != null)
                  {
                    myIs.close();
                  }
              }
            catch (IOException e)
              {
              }
            try
              {
                if (myFileIs != null)
                  {
                    myFileIs.close();
                  }
              }
            catch (IOException e)
              {
              } 
          }
        myFile= null;
      }
    else
       nuovo(NomeFile);
  }

/**
 * Reads one character at a time up to '\n' and drops every '\r', so CRLF and LF files give the
 * same lines. Null is returned only at end of file with nothing read, so a last line without a
 * newline is still returned, and a trailing CRLF adds no empty line.
 */
private String getLine( InputStreamReader myIs ) throws IOException
  {
    String line = "";
    int c = 0;
    while ((c=myIs.read()) != -1)
      {
        if (c == '\n')
          break;
        if (c != '\r')
          line += (char)c; 
      }
    return (c == -1 && line.equals("") )? null : line;
  }


  /**
   * Resets everything tied to the open file; the grid models are emptied in place, not replaced,
   * and the layout and templates are kept.
   */
  public void chiudi()
  {
      nomeFileOpened = "";
      ListaAnagrafiche = new Hashtable();
      Modello = null;
      Top = null;
      CategPF = null;
      CategPNF = null;
      soggetto = null;
      grdModPF.removeAllRows();
      grdModPNF.removeAllRows();
      stato = DBAnagInterm.CLOSED;
  }


  /**
   * Checks every field of every record and returns false at the first failure, printing the field
   * and its value; stato becomes CORRECT only when all pass. A closed archive fails, and an open
   * empty one passes.
   */
  public boolean controlla()
  {
    String fieldName = "";
    StrProps strField = null;
    String range = "";
    String valore = "";
    if (getStato() == DBAnagInterm.CLOSED)
      return false;
    String CF = "";
    String Record = "";
      for (Enumeration   chiaviAnagrafiche = ListaAnagrafiche.keys() ; chiaviAnagrafiche.hasMoreElements() ;)
        {
          CF = (String)chiaviAnagrafiche.nextElement();
          Record = (String) ListaAnagrafiche.get(CF);
          for (Enumeration   chiaviCampi = strRecord.keys() ; chiaviCampi.hasMoreElements() ;)
            {
              fieldName = (String)chiaviCampi.nextElement();
              strField = (StrProps) strRecord.get(fieldName);
              range = strField.getValoriAmmessi();
              valore = Record.substring(strField.getInizio(),strField.getInizio()+strField.getLunghezza());
              // A field with allowed values is checked only against that list and skips the
              // numeric test; for example INTERM_SESSO "M" passes because "[M]" occurs in "[
              // ],[M],[F]", while "X" fails.
              if (range.length() > 0)
                {
                  if (range.indexOf("["+valore+"]") == -1)
                    {
                      System.out.println("Valore fuori range nel campo: " + fieldName + "=" + valore);
                      return false;
                    }
                  continue;
                }
              // NU fields must be all digits, so a value padded with spaces or carrying a sign
              // fails.
              if (strField.getFormato().equalsIgnoreCase("NU") && !isNumeric(valore))
                {
                  System.out.println("Valore non numerico nel campo: " + fieldName + "=" + valore);
                  return false;
                }
            }
      }
    stato = DBAnagInterm.CORRECT;
    return true;
  }


  /**
   * Fits a value to a field width. AN pads right with spaces and cuts to the width, so "ROSSI" in
   * 24 gives ROSSI plus 19 spaces. NU pads left with zeros and keeps the rightmost characters, so
   * "123" in 5 gives "00123" and "123456" in 5 gives "23456". Any other format throws, and no
   * digit check happens here.
   */
  private String formatta( String valore, int lunghezza, String formato ) throws Exception
  {
    String outValore = "";
    if (formato.equalsIgnoreCase("AN"))
      {
          outValore = valore + RecordBase.toString();
          outValore = outValore.substring(0,lunghezza);
          return outValore;
        }
    if (formato.equalsIgnoreCase("NU"))
      {
          outValore = NumericDefault + valore;
          outValore = outValore.substring(outValore.length() - lunghezza);
          return outValore;
        }
    throw new Exception("Formato '" + formato +"' non previsto.");
  }


/**
 * Returns the raw fixed-width slice, untrimmed, which is why the grid labels trim it. Lookup uses
 * the exact stored key, and an unknown code or field name throws.
 */
public String getContenutoCampo( String CF, String NomeCampo ) throws Exception
  {
      String Record = (String) ListaAnagrafiche.get(CF);
      if (Record == null)
        throw new Exception("Codice Fiscale '" + CF + "' non trovato.");
      StrProps strField = (StrProps) strRecord.get(NomeCampo);
      if (strField == null)
        throw new Exception("DBAnagrafiche: Campo '" + NomeCampo + "' sconosciuto.");
      int inizio = strField.getInizio();
      int fine = inizio + strField.getLunghezza();
      return Record.substring(inizio,fine);
  }

  /**
   * Picks the initial content of a field: a single bracketed allowed value of exactly the field's
   * width, otherwise spaces for AN or zeros for NU.
   */
  private String getDefault(String tipo, int lunghezza, String range) throws Exception
  {
    if (range.trim().length() == lunghezza+2 && range.substring(0,1).equals("["))
      return range.substring(1,range.length()-1);
    if (tipo.equals("AN"))
      return RecordBase.substring(0,lunghezza);
    if (tipo.equals("NU"))
      return NumericDefault.substring(0, lunghezza);
    throw new Exception("FlussoF24.getDefault(): Formato non previsto.");
  }

  /**
   * Returns the tree last built by setSelezionato, or null after chiudi until the next rebuild.
   */
  public TreeModel getModello()
  {
    return Modello;
  }

public GridModel getModelloXGriglia( int GridType )
  {
    if ( GridType == DBAnagInterm.GRID_TYPE_SELECT_PF)
      return grdModPF;
    if ( GridType == DBAnagInterm.GRID_TYPE_SELECT_PNF)
      return grdModPNF;
    return null;
  }

  public String getNomeFile()
  {
    return nomeFileOpened;
  }

  /**
   * Number of stored records; a missing table is treated as a closed archive.
   */
  public int getNumCF()
  {
    if (ListaAnagrafiche == null)
      {
        stato = DBAnagInterm.CLOSED;
        return 0;
      }
    return ListaAnagrafiche.size(); 
  }


/**
 * Returns the trimmed code of a record whose SELEZIONATO flag is "1", or "" if the archive is
 * closed or no record is flagged. Hashtable enumeration order is unspecified, so with more than
 * one flag it cannot be known which code is returned.
 */
public String getSelezionato() throws Exception
  {
    if (stato == DBAnagInterm.CLOSED)
      return "";
    String k = "";
    for (Enumeration e = ListaAnagrafiche.keys(); e.hasMoreElements();)
      {
        k = (String)e.nextElement();
        if (getContenutoCampo(k,"SELEZIONATO").equals("1"))
          return k.trim();
      }
    return "";
  }

  public int getStato()
  {
    return stato;
  }

  /**
   * loadStrutture must run first, because the template loop runs lRec times and lRec is zero until
   * then.
   */
  private void inizialize()
  {
    loadStrutture();

    for (int i=0;i<lRec;i++)
    {
      RecordBase = RecordBase + " ";
      NumericDefault = NumericDefault + "0";
    }
    // Each grid gets two columns, matching the two values that apri and setContenutoCampo place in
    // every row vector.
    Vector Testata = null;
    Testata = new Vector(2);
    Testata.addElement("Codice Fiscale");
    Testata.addElement("Cognome e Nome");
    grdModPF = new GridModel();
    grdModPF.setColumnIdentifiers(Testata);
    Testata = new Vector(2);
    Testata.addElement("Partita IVA");
    Testata.addElement("Denominazione");
    grdModPNF = new GridModel();
    grdModPNF.setColumnIdentifiers(Testata);
    return;
  }

  /**
   * Exact-key lookup: it is case-sensitive, and the code is not trimmed.
   */
  public boolean isFound( String cf )
  {
    if (ListaAnagrafiche.get(cf) != null)
      return true;
    return false;
  }

  /**
   * True only for a non-empty string made entirely of the digits '0' to '9'.
   */
  private boolean isNumeric(String valore)
  {
        if (valore == null)
            return false;
        int max = valore.length();
        if (max == 0)
            return false;
        for (int i = 0; i < max; i++)
          if ((valore.charAt(i)<'0') || (valore.charAt(i)>'9'))
            return false;
        return true;
  }

  /**
   * Builds the record layout from the table below, placing the fields end to end in table order so
   * that each one starts where the previous one ends.
   */
  private void loadStrutture()
  {
    // Columns: name, width, format (AN or NU), allowed values as bracketed options, then the
    // YPrint, XPrint, FontsizePrint and FormatPrint settings stored as they are in StrProps.
    String strRec[][] = {	{"SELEZIONATO","0001","NU","","000","000","00",""},
  													{"INTERM_CF","0016","AN","","000","000","00",""},
                            {"INTERM_COGN","0024","AN","","000","000","00",""},
                            {"INTERM_NOME","0020","AN","","000","000","00",""},
                            {"INTERM_SESSO","0001","AN","[ ],[M],[F]","000","000","00",""},
                            {"INTERM_DT_NASC","0008","NU","","000","000","00",""},
                            {"INTERM_COM_NASC","0040","AN","","000","000","00",""},
                            {"INTERM_PROV_NASC","0002","AN","","000","000","00",""},
                            {"INTERM_COM_RESID","0040","AN","","000","000","00",""},
                            {"INTERM_PROV_RESID","0002","AN","","000","000","00",""},
                            {"INTERM_INDIR_RESID","0035","AN","","000","000","00",""},
                            {"INTERM_CAP_RESID","0005","NU","","000","000","00",""},
                            {"INTERM_DENOM","0060","AN","","000","000","00",""},
                            {"INTERM_COM_SEDE","0040","AN","","000","000","00",""},
                            {"INTERM_PROV_SEDE","0002","AN","","000","000","00",""},
                            {"INTERM_INDIR_SEDE","0035","AN","","000","000","00",""},
                            {"INTERM_CAP_SEDE","0005","NU","","000","000","00",""},
                            {"INTERM_COM_DOMFISC","0040","AN","","000","000","00",""},
                            {"INTERM_PROV_DOMFISC","0002","AN","","000","000","00",""},
                            {"INTERM_INDIR_DOMFISC","0035","AN","","000","000","00",""},
                            {"INTERM_CAP_DOMFISC","0005","NU","","000","000","00",""},
                            {"INTERM_TELEFONO","0012","AN","","000","000","00",""},
                            {"INTERM_EMAIL","0055","AN","","000","000","00",""}
                       };
      // Running offset: SELEZIONATO takes 0, INTERM_CF takes 1 to 16, INTERM_COGN starts at 17,
      // and so on up to INTERM_EMAIL at 430, giving lRec = 485.
      int absPos = 0;
      int lun = 0;
      int max=strRec.length;

      for (int r=0; r<max;r++)
        {
          StrProps strField = new StrProps();
          lun = Integer.parseInt(strRec[r][1]);
          strField.setInizio(absPos);
          strField.setLunghezza(lun);
          strField.setFormato(strRec[r][2]);
          strField.setValoriAmmessi(strRec[r][3]);
          strField.setYPrint(Integer.parseInt(strRec[r][4]));
          strField.setXPrint(Integer.parseInt(strRec[r][5]));
          strField.setFontsizePrint(Integer.parseInt(strRec[r][6]));
          strField.setFormatPrint(strRec[r][7]);
          strRecord.put( strRec[r][0], strField );
          absPos += lun;
        }
      lRec = absPos;
  }


/**
 * Starts an empty archive under the given name, adding ".DB" if it is missing; nothing reaches the
 * disk until salva. setSelezionato("") has no records to process here, so ignoring its exception
 * loses nothing.
 */
public void nuovo(String NomeFile )
  {
    chiudi();

    if (!NomeFile.toUpperCase().endsWith(".DB"))
      NomeFile += ".DB";
    nomeFileOpened = NomeFile;
    try
      {
        setSelezionato("");
      }
    catch (Exception e)
      {
      }
    stato=DBAnagInterm.OPENED;
    return;
  }

/**
 * Prints the layout in record order by using each field's start offset as the array index, for
 * example "Pos=0001 Lung=0016 campo=INTERM_CF"; the empty slots between start offsets are skipped.
 */
public void printListField()
  {
    String[] stampa= new String[lRec];
    String fieldName = "";
    StrProps strField=null;
    for (Enumeration   e = strRecord.keys() ; e.hasMoreElements() ;)
      {
          fieldName = (String)e.nextElement();
          strField = (StrProps) strRecord.get(fieldName);
          // Prepending four zeros and keeping the last four characters pads the number to width 4,
          // so 17 becomes "0017".
          String start = "0000"+Integer.toString(strField.getInizio());
          start = start.substring(start.length()-4);
          String lung = "0000"+Integer.toString(strField.getLunghezza());
          lung = lung.substring(lung.length()-4);
          stampa[strField.getInizio()] = "Pos=" + start +
                                         " Lung=" + lung +
                                         " campo=" + fieldName;
      }
    for (int i=0; i<lRec;i++)
      {
        if (stampa[i]!=null && stampa[i].trim().length() > 0)
          System.out.println(stampa[i]);
      }
  }


/**
 * Removes a record and its grid row, marks the archive MODIFIED and rebuilds the tree while
 * keeping the current selection. If the removed code was the selected one, getSelezionato finds no
 * flag, so nothing is selected after the rebuild. A code that is not stored still marks the
 * archive MODIFIED.
 */
public void removeAgagrafica( String CF )
  {
    if (ListaAnagrafiche == null)
        return;
    if (getNumCF() == 0)
        return;
    ListaAnagrafiche.remove(CF);
    // la riga del soggetto esce anche dalla sua griglia
    removeRigaGriglia((CF.trim().length()==11) ? grdModPNF : grdModPF, CF);
    stato = DBAnagInterm.MODIFIED;
    try
    {
      setSelezionato(getSelezionato());
    }catch (Exception e){System.out.println(e.toString());}
    
  }


  // Toglie dalla griglia la riga del soggetto, se presente
  private void removeRigaGriglia( GridModel mod, String CF )
  {
    // Stopping at the first match also avoids skipping a row after removeRow shifts the indices;
    // codes are compared ignoring case.
    for (int r=0; r<mod.getRowCount();r++)
      if (((String)mod.getItemRow(r).getHideObject()).equalsIgnoreCase(CF))
        {
          mod.removeRow(r);
          break;
        }
  }


/**
 * Validates the archive and then rewrites the whole file. Returns "" on success, or a message
 * prefixed with "1" on any failure.
 */
public String salva()
  {
  String msg = "";
    if (!controlla())
      return  "1Errore durante il controllo formale del DB Anagrafiche.";
    if (getStato() != DBAnagInterm.CORRECT)
      return  "1Errore durante il controllo formale del DB Anagrafiche.";
    // Any existing file is deleted first; if the delete fails, nothing is written and the error
    // message is returned.
    File  myFile = new File(nomeFileOpened);
    if (myFile.exists())
        if (!myFile.delete())
          {
            msg = "Il file '" + nomeFileOpened + "' è in uso da un'altra applicazione, impossibile continuare.";
            System.out.println(msg);
            return "1" + msg;
          }
    FileOutputStream     myFileOs=null;
    OutputStreamWriter   myOs=null;
    try
    {
      myFileOs = new FileOutputStream(myFile);
      myOs = new OutputStreamWriter(myFileOs,"windows-1252");
      String CF = "";
      String Record = "";
          // Each record is written followed by CRLF, which getLine strips on reading; the order
          // follows Hashtable enumeration, and apri does not depend on it.
          for (Enumeration   chiaviAnagrafiche = ListaAnagrafiche.keys() ; chiaviAnagrafiche.hasMoreElements() ;)
            {
              CF = (String)chiaviAnagrafiche.nextElement();
              Record = (String) ListaAnagrafiche.get(CF);
              myOs.write(Record + '\r' + '\n');
              myOs.flush();
          }
        // Reached only after every record has been written; any exception leaves stato at CORRECT.
        stato = DBAnagInterm.SAVED;
    }
    catch(IOException e)
    {
        msg = "Salvataggio interrotto!\n" + e.toString();
        System.out.println(msg);
        msg = "1" + msg;
    }
    catch(Exception e)
    {
    	msg = "1" + ((e.getMessage()==null)? e.toString(): e.getMessage());
    }
    finally
    {
      try
      {
        if (myOs != null)
          myOs.close();
      }
      catch (IOException e){}
      try
      {
        if (myFileOs != null)
          myFileOs.close();
      }
      catch (IOException e){}
    }
    myFile = null;
    return msg;
  }


/**
 * Writes one field of a record, creating the record first if the code is unknown. The value is
 * fitted by formatta and spliced between the untouched parts of the string, so INTERM_CAP_RESID
 * "123" becomes "00123" at offsets 189 to 193. stato is not changed here.
 */
public void setContenutoCampo( String CF, String NomeCampo, String Valore ) throws Exception
  {
    String Record = "";
    Record=(String)ListaAnagrafiche.get(CF);
    if (Record == null)
      {
        addAnagrafica(CF);
        Record=(String)ListaAnagrafiche.get(CF);
      }
    // The pair SELEZIONATO / "ADD_TO_GRID" is a command, not a value: it writes nothing to the
    // record and instead rebuilds the code's grid row from its current name fields.
    if (NomeCampo.equalsIgnoreCase("SELEZIONATO") && Valore.equals("ADD_TO_GRID"))
      {
        GridModel mod = null;
        Vector v = new Vector(2);
        v.addElement(CF);
        if (CF.trim().length()==11)
          {
            v.addElement(getContenutoCampo(CF,"INTERM_DENOM").trim());
            mod = grdModPNF;
          }
        else
          {
            v.addElement(getContenutoCampo(CF,"INTERM_COGN").trim() + " " + getContenutoCampo(CF,"INTERM_NOME").trim());
            mod = grdModPF;
          }
        // Removing any existing row first keeps one row per code when the command is repeated.
        removeRigaGriglia(mod, CF);
        mod.addRow(new ItemGrid(v,CF));
        return;
      }

      StrProps strField = (StrProps) strRecord.get(NomeCampo);
      if (strField == null)
        throw new Exception("DBAnagrafiche: Campo '" + NomeCampo + "' sconosciuto.");
      int inizio = strField.getInizio();
      int fine = inizio + strField.getLunghezza();
      Record = Record.substring(0,inizio) + formatta(Valore, strField.getLunghezza(), strField.getFormato()) + Record.substring(fine);
      ListaAnagrafiche.put(CF, Record);
  }


/**
 * Rebuilds the whole tree from scratch: a root with PF and PNF branches, each starting with a
 * "<nuovo>" placeholder leaf, then one leaf per record. The code matching CF (trimmed, case
 * ignored) gets SELEZIONATO "1" and a " (Predefinito)" label, and all others get "0", so passing
 * "" clears every flag.
 */
public void setSelezionato( String CF ) throws Exception
  {
    Top = new DefaultMutableTreeNode("Archivio Anagrafiche", true);
    CategPF = new DefaultMutableTreeNode("Persona Fisica (PF)", true);
    soggetto = new DefaultMutableTreeNode("<nuovo>",  false);
    CategPF.add(soggetto);
    CategPNF = new DefaultMutableTreeNode("Persona non Fisica (PNF)", true);
    soggetto = new DefaultMutableTreeNode("<nuovo>",  false);
    CategPNF.add(soggetto);

    String k = "";
    for (Enumeration e = ListaAnagrafiche.keys(); e.hasMoreElements();)
      {
        k = (String)e.nextElement();
        if (k.trim().equalsIgnoreCase(CF.trim()))
          {
            setContenutoCampo(k, "SELEZIONATO", "1");
            soggetto = new DefaultMutableTreeNode(k + " (Predefinito)",  false);
          }
        else
          {
            soggetto = new DefaultMutableTreeNode(k,  false);
            setContenutoCampo(k, "SELEZIONATO", "0");
          }
        if (k.trim().length()==11)
          CategPNF.add(soggetto);
        else
          CategPF.add(soggetto);
      }
    Top.add(CategPF);
    Top.add(CategPNF);
    // Replaces the model object, so anything still holding an earlier getModello result keeps the
    // old tree.
    Modello = new DefaultTreeModel(Top);
  }


}
