/*
 * Loads Uffici.cfg once into a lazily created singleton. Each line becomes a StrUfficio, kept by
 * code in a Hashtable and, wrapped in a "code - description" Item, in a Vector in file order.
 * Every public static method reaches the data through getIstance, so the first call reads the file
 * and later calls share it until refresh drops the reference.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrUfficio;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaUffici extends Lista
{
  private static ListaUffici instance = null;
  
  private Hashtable lstUffici = null;
  private Vector vUffici      = null;

  public ListaUffici ( String fileName ) throws IOException
  {
    super( fileName );
    try
    {
      this.lstUffici = new Hashtable();
      this.vUffici   = new Vector();

      String sbuffer;
      Item x = null;
      StrUfficio elemento = null;
      while ( (sbuffer = this.getLine()) != null)
      {
        elemento = new StrUfficio( sbuffer );
        // A malformed line aborts the load, and nothing is cached.
        if (! elemento.isCorretto() ) throw new IOException("Formato del file '" + fileName + "' non valido." );

        // A repeated office code leaves the last line in the map, while vUffici gets an Item for
        // each line.
        this.lstUffici.put(elemento.getCodice(), elemento);
        x = new Item(elemento.getCodice() + " - " + elemento.getDescrizione() , elemento);
        this.vUffici.addElement( x );
      }
    }
    finally
    {
      // Executes whether parsing completes or throws.
      super.releaseAll();
    }
  }


  private synchronized static ListaUffici getIstance() throws IOException
  {
    if (instance != null) return instance;
    // On failure instance stays null, so a later call retries.
    instance = new ListaUffici("Uffici.cfg");
    return instance;
  }


  /**
   * Returns the first index whose trimmed office code equals trimmed codice, or -1. codice must be
   * non-null, and entries must hide StrUfficio objects.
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
        cod = ((StrUfficio) x.getItemHide()).getCodice();
        if ( cod.trim().equals( codice.trim() )) return j;
      }
      return -1;
    } else
    {
      System.out.println("ListaUffici.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
      return -1;
    }
  }


  private static Hashtable getLstUffici() throws IOException
  {
    return getIstance().lstUffici;
  }


  /**
   * Trims the code before the lookup; an unknown code gives null.
   */
  public static StrUfficio getUfficio(String codUfficio) throws IOException
  {
    Hashtable h = getLstUffici();
    if ( h != null )
      return  (StrUfficio) h.get( codUfficio.trim() );
    else
      return null;
  }


  /**
   * Gives callers the cached Vector itself.
   */
  public static Vector getVUffici() throws IOException
  {
    return getIstance().vUffici;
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
   * If loading fails, prints the trace and returns "000000".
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
   * The next call that needs the data reads the file anew.
   */
  public static void refresh()
  {
     instance = null;
  }

}
