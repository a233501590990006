/*
 * Loads TributiRegioni.cfg once into a lazily created singleton. Each line is parsed into a
 * StrTributoRegioni, stored by code in a Hashtable and, wrapped in a "code - description" Item, in
 * a Vector that keeps file order. All public static methods get the data through getIstance, so
 * the file is read on the first call and shared afterwards until refresh clears the reference.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoRegioni;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaTributiRegioni extends Lista
{
  private static ListaTributiRegioni instance = null;
  
  private Hashtable lstTributi = null;
  private Vector vTributi      = null;


  public ListaTributiRegioni ( String fileName ) throws IOException
  {
    super( fileName );
    try
    {
      this.lstTributi = new Hashtable();
      this.vTributi   = new Vector();

      String sbuffer;
      Item x = null;
      StrTributoRegioni elemento = null;
      while ( (sbuffer = this.getLine()) != null)
      {
        elemento = new StrTributoRegioni( sbuffer );
        // Any invalid line ends the load with an IOException, and no instance is kept.
        if (! elemento.isCorretto() ) throw new IOException("Formato del file '" + fileName + "' non valido." );

        // For a repeated code the map holds the last line, while the Vector gets an Item for every
        // line.
        this.lstTributi.put(elemento.getCodTributo(), elemento);
        x = new Item(elemento.getCodTributo() + " - " + elemento.getDescrizTributo() , elemento);
        this.vTributi.addElement( x );
      }
    }
    finally
    {
      // Runs on both normal completion and failure of the loop.
      super.releaseAll();
    }
  }


  private synchronized static ListaTributiRegioni getIstance() throws IOException
  {
    if (instance != null) return instance;
    // If this throws, instance stays null and the next call attempts the load again.
    instance = new ListaTributiRegioni("TributiRegioni.cfg");
    return instance;
  }


  /**
   * Index of the first combo entry whose trimmed code equals trimmed codice, otherwise -1. codice
   * must not be null, and each entry checked must hide a StrTributoRegioni.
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
        cod = ((StrTributoRegioni) x.getItemHide()).getCodTributo();
        if ( cod.trim().equals( codice.trim() )) return j;
      }
      return -1;
    } else
    {
      System.out.println("ListaTributiRegioni.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == null.");
      return -1;
    }
  }


  private static Hashtable getLstTributi() throws IOException
  {
    return getIstance().lstTributi;
  }


  /**
   * Looks up the trimmed code and returns null when it is not present.
   */
  public static StrTributoRegioni getTributo(String codTributo) throws IOException
  {
    Hashtable h = getLstTributi();
    if ( h != null )
      return  (StrTributoRegioni) h.get( codTributo.trim() );
    else
      return null;
  }


  /**
   * The returned Vector is the cached one, not a copy.
   */
  public static Vector getVTributi() throws IOException
  {
    return getIstance().vTributi;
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
     * On a load failure the trace is printed and "000000" is returned.
     */
    public static String getVersione() {
        try {
            return getIstance().getVersion();
        } catch (IOException e) {
            e.printStackTrace();
            return "000000";
        }
    }

    public static Date getVersioneData() {
        try {
            return getIstance().getVersionDate();
        } catch (IOException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }

  /**
   * Clears the cache so the next access reads the file again.
   */
  public static void refresh()
  {
     instance = null;
  }

}
