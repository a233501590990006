/*
 * Loads TributiIvaUe.cfg once into a lazily created singleton. Each line is parsed into a
 * StrTributoIvaUe, kept both in a Hashtable by code and, wrapped in a "code - description" Item,
 * in a Vector in file order. Every public static method reaches the data through getIstance, so
 * the first call reads the file and later calls share it until refresh clears the reference.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoIvaUe;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaTributiIvaUe extends Lista
{
  private static ListaTributiIvaUe instance = null;
  
  private Hashtable lstTributi = null;
  private Vector vTributi      = null;


  public ListaTributiIvaUe ( String fileName ) throws IOException
  {
    super( fileName );
    try
    {
      this.lstTributi = new Hashtable();
      this.vTributi   = new Vector();

      String sbuffer = "";
      Item x = null;
      StrTributoIvaUe elemento = null;
      while ( (sbuffer = this.getLine()) != null)
      {
        elemento = new StrTributoIvaUe( sbuffer );
        // A single malformed line makes the constructor throw, so no instance is cached.
        if (! elemento.isCorretto() ) throw new IOException("Formato del file '" + fileName + "' non valido." );

        x = new Item(elemento.getCodTributo() + " - " + elemento.getDescrizTributo() , elemento);
        // A repeated code replaces the earlier map entry, but the Vector keeps an Item for each
        // line.
        this.lstTributi.put(elemento.getCodTributo(), elemento);
        this.vTributi.addElement( x );
      }
    }
    finally
    {
      // Executes whether the loop finishes or an exception escapes it.
      super.releaseAll();
    }
  }


  private synchronized static ListaTributiIvaUe getIstance() throws IOException
  {
    if (instance != null) return instance;
    // A failure here leaves instance null, so a later call retries the read.
    instance = new ListaTributiIvaUe("TributiIvaUe.cfg");
    return instance;
  }


  /**
   * Returns the index of the first entry whose trimmed code matches trimmed codice, or -1. codice
   * must not be null, and entries must hide StrTributoIvaUe objects.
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
        cod = ((StrTributoIvaUe) x.getItemHide()).getCodTributo();
        if ( cod.trim().equals( codice.trim() )) return j;
      }
      return -1;
    } else
    {
      System.out.println("ListaTributiIvaUe.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == null.");
      return -1;
    }
  }


  private static Hashtable getLstTributi() throws IOException
  {
    return getIstance().lstTributi;
  }


  /**
   * Trims the code before the lookup; an unknown code yields null.
   */
  public static StrTributoIvaUe getTributo(String codTributo) throws IOException
  {
    Hashtable h = getLstTributi();
    if ( h != null )
      return  (StrTributoIvaUe) h.get( codTributo.trim() );
    else
      return null;
  }


  /**
   * Returns the cached Vector itself, shared by every caller.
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
   * The file is reread on the next call that needs the data.
   */
  public static void refresh()
  {
     instance = null;
  }

}
