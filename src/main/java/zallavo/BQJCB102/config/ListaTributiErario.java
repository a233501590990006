/*
 * Reads TributiErario.cfg once into a lazily built singleton and sorts its StrTributoErario lines
 * into lists for combo boxes. These are all codes, codes for PF and for PNF, the same split by
 * macro code, and sorted lists of the distinct macro codes for each person type. The constructor
 * fills every structure in one pass over the lines, then sorts the two macro lists. The public
 * static getters reach the data only through getIstance, so the first call reads the file and
 * refresh makes the next call read it again.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoErario;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

/**
 * Static cache of TributiErario.cfg, split by person type: anything not "PF" counts as PNF, and
 * anything not "PNF" counts as PF, so any other value lands in both lists.
 */
public class ListaTributiErario extends Lista
{
  private static ListaTributiErario instance = null;
  
  private Hashtable lstTributi      = null;
  private Hashtable lstVTributiPF   = null;
  private Hashtable lstVTributiPNF  = null;

  private Vector vTributi      = null;
  private Vector vTributiPF    = null;
  private Vector vTributiPNF   = null;
  /**
   * chkMacroPF and chkMacroPNF record which macro codes already have an Item, so each code enters
   * vMacroPF and vMacroPNF once.
   */
  private Hashtable chkMacroPF = null;
  private Vector vMacroPF      = null;
  private Hashtable chkMacroPNF= null;
  private Vector vMacroPNF     = null;


  public ListaTributiErario ( String fileName ) throws IOException
  {
    super( fileName );
    try
    {
      this.lstTributi     = new Hashtable();
      this.lstVTributiPF  = new Hashtable();
      this.lstVTributiPNF = new Hashtable();

      this.vTributi    = new Vector();
      this.vTributiPF  = new Vector();
      this.vTributiPNF = new Vector();

      this.chkMacroPF  = new Hashtable();
      this.vMacroPF    = new Vector();
      this.chkMacroPNF = new Hashtable();
      this.vMacroPNF   = new Vector();

      String sbuffer;
      Item x = null;

      // The TUTTE entry goes into both macro lists before any line is read. Since '*' has a lower
      // char value than letters and digits, sorting keeps it ahead of macro codes that start with
      // one of those.
      x = new Item( "*** Tutti i Tributi ***" ,"TUTTE");
      this.chkMacroPF.put("TUTTE", x);
      this.vMacroPF.addElement( x );
      this.chkMacroPNF.put("TUTTE", x);
      this.vMacroPNF.addElement( x );
      StrTributoErario elemento = null;
      Vector v = null;
      String macro = "";
      while ( (sbuffer = this.getLine()) != null)
      {
        elemento = new StrTributoErario( sbuffer );
        if (! elemento.isCorretto() ) throw new IOException("Formato del file '" + fileName + "' non valido." );

        macro = elemento.getCodMacroTributo();

        if (! elemento.getTipoPersona().equals( "PF" )  )
        {
          if (this.chkMacroPNF.get( macro ) == null)
          {
            x = new Item(macro, macro);
            this.chkMacroPNF.put(macro, x);
            this.vMacroPNF.addElement(x);
          }
        }
        if (! elemento.getTipoPersona().equals( "PNF" )  )
        {
          if (this.chkMacroPF.get( macro ) == null)
          {
            x = new Item(macro, macro);
            this.chkMacroPF.put(macro, x);
            this.vMacroPF.addElement(x);
          }
        }

        // One Item per line, shared by every list it joins below.
        x = new Item(elemento.getCodTributo() + " - " + elemento.getDescrizTributo() , elemento);

        // Only the first line with a given code enters lstTributi, vTributi, vTributiPF and
        // vTributiPNF. A later duplicate is skipped there but still reaches the per-macro lists,
        // so for two lines with code X under macro M, both Items show up in the M list.
        if (this.lstTributi.get(elemento.getCodTributo()) == null) {
           this.lstTributi.put(elemento.getCodTributo(), elemento);
           this.vTributi.addElement( x );
           if (! elemento.getTipoPersona().equals( "PF" )  ) this.vTributiPNF.addElement( x );
           if (! elemento.getTipoPersona().equals( "PNF" )  ) this.vTributiPF.addElement( x );
        }

        // Per-macro lists are created on first use of a macro code and keep their lines in file
        // order.
        if (! elemento.getTipoPersona().equals( "PF" ) )
        {
          v = (Vector) this.lstVTributiPNF.get( macro );
          if (v == null) {
            v = new Vector();
            this.lstVTributiPNF.put(macro, v);
          }
          v.addElement( x );
        }

        if (! elemento.getTipoPersona().equals( "PNF" ) )
        {
          v = (Vector) this.lstVTributiPF.get( macro );
          if (v == null) {
            v = new Vector();
            this.lstVTributiPF.put(macro, v);
          }
          v.addElement( x );
        }
      }
      // Sorting waits until the loop ends because ordina moves elements out of the vector it
      // receives; the fields then point at the new sorted vectors.
      this.vMacroPNF= this.ordina( this.vMacroPNF );
      this.vMacroPF = this.ordina( this.vMacroPF );
    }
    finally
    {
      super.releaseAll();
    }
  }


  private synchronized static ListaTributiErario getIstance() throws IOException
  {
    if (instance != null) return instance;
    // If construction fails, instance stays null and the next call retries the read.
    instance = new ListaTributiErario("TributiErario.cfg");
    return instance;
  }


  /**
   * Index of the first entry whose trimmed code equals trimmed codice, or -1. codice must be
   * non-null, and the entries must hide StrTributoErario objects.
   */
  public static int findIndex(ComboBoxDoc cmb, String codice)
  {
    if (cmb == null) return -1;

    Vector v = cmb.getElencoCombo();
    int i = -1;
    if (v != null)
    {
      i = v.size();
      Item x = null;
      String cod = "";
      for(int j=0; j < i; j++)
      {
        x = (Item) v.elementAt(j);
        cod = ((StrTributoErario) x.getItemHide()).getCodTributo();
        if ( cod.trim().equals( codice.trim() )) return j;
      }
      return -1;
    } else
    {
      System.out.println("ListaTributiErario.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == null.");
      return -1;
    }
  }


  private static Hashtable getLstTributi() throws IOException
  {
    return getIstance().lstTributi;
  }


  private static Hashtable getLstVTributiPF() throws IOException
  {
    return getIstance().lstVTributiPF;
  }


  private static Hashtable getLstVTributiPNF() throws IOException
  {
    return getIstance().lstVTributiPNF;
  }


  /**
   * Looks up the trimmed code; null when it is absent.
   */
  public static StrTributoErario getTributo(String codTributo) throws IOException
  {
    Hashtable h = getLstTributi();
    if ( h != null )
      return  (StrTributoErario) h.get( codTributo.trim() );
    else
      return null;
  }

  public static Vector getVMacroPF() throws IOException
  {
    return getIstance().vMacroPF;
  }


  public static Vector getVMacroPNF() throws IOException
  {
    return getIstance().vMacroPNF;
  }


  public static Vector getVTributi() throws IOException
  {
    return getIstance().vTributi;
  }


  public static Vector getVTributiPF() throws IOException
  {
    return getIstance().vTributiPF;
  }


  /**
   * Trims the macro code and returns the stored list, shared with the cache, or a fresh empty
   * Vector for an unknown macro, so callers need no null check.
   */
  public static Vector getVTributiPF(String macroimposta) throws IOException
  {
    Vector v = (Vector) getLstVTributiPF().get( macroimposta.trim() );
    if ( v == null )
      return new Vector();
    else
      return v;
  }


  public static Vector getVTributiPNF() throws IOException
  {
    return getIstance().vTributiPNF;
  }


  public static Vector getVTributiPNF(String macroimposta) throws IOException
  {
    Vector v = (Vector) getLstVTributiPNF().get( macroimposta.trim() );
    if ( v == null )
      return new Vector();
    else
      return v;
  }


  // Ordina per descrizione estraendo ogni volta l'elemento minore (svuota il vettore passato)
  private static Vector ordina( Vector v )
  {
    if ( v == null) return null;
    // An empty input gives null, not an empty Vector; the macro lists built here always hold at
    // least TUTTE.
    if ( v.size() == 0 ) return null;
    Vector appo = new Vector( v.size() );
    Object obj = null;
    String oldDescr = "";
    Item elemento = null;
    int oldIdx = 0, n = v.size();
    while (n != 0)
    {
      // Each pass restarts from this sentinel and index 0, then scans for the smallest description
      // still in v.
      oldDescr = "¦";
      oldIdx   = 0;
      for(int i=0; i<n; i++)
      {
        obj = v.elementAt(i);
        if ( ( obj instanceof Item ) == true )
        {
          elemento = (Item) obj;
          // With >= a later equal description replaces an earlier one. For descriptions B, A, A
          // the passes pick index 2, then 1, then 0, giving A, A, B.
          if ( oldDescr.compareTo(elemento.getItemDescr()) >= 0 )
          {
            oldDescr = elemento.getItemDescr();
            oldIdx   = i;
          }
        }
      }
      // Removing the picked element shrinks v, so the loop ends once every element has moved to
      // appo.
      appo.addElement( v.elementAt(oldIdx) );
      v.removeElementAt(oldIdx);
      n = v.size();
    }
    return appo;
  }


  public static String getFileName()
  {
    try {
      return getIstance().getFN();
    }
    catch (IOException e) {
      e.printStackTrace();
      return "";
    }
  }


  /**
   * On a load failure, the trace is printed and "000000" is returned instead of throwing.
   */
  public static String getVersione()
  {
    try {
      return getIstance().getVersion();
    }
    catch (IOException e) {
        e.printStackTrace();
        return "000000";
    }
  }


  /**
   * Date(0), the epoch instant, is returned only when loading fails.
   */
  public static Date getVersioneData()
  {
    try {
      return getIstance().getVersionDate();
    }
    catch (IOException e) {
        e.printStackTrace();
        return new Date(0);
    }
  }

  /**
   * Drops the cached instance; the next getter call rebuilds every list from the file.
   */
  public static void refresh()
  {
     instance = null;
  }

}
