/*
 * Loads TributiEntiLocali.cfg once into a lazily created singleton. Each line becomes a
 * StrTributoEntiLoc, which is indexed by its code in a Hashtable and wrapped as a "code -
 * description" Item in a list. Items whose macro code is "ICI" also go into a second list. Every
 * public static method reaches the data through getIstance, so the first call reads the file and
 * later calls share that instance until refresh drops it.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoEntiLoc;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaTributiEntiLocali extends Lista
{
  private static ListaTributiEntiLocali instance = null;
  
  private Hashtable lstTributi = null;
  /**
   * vTributi keeps every line's Item in file order; vTributiICI holds the same Item objects for
   * lines whose macro code is exactly "ICI".
   */
  private Vector vTributi      = null , vTributiICI = null;

  public ListaTributiEntiLocali ( String fileName ) throws IOException
  {
    super( fileName );
    try
    {
      this.lstTributi = new Hashtable();
      this.vTributi   = new Vector();
      this.vTributiICI= new Vector();

      String sbuffer;
      Item x = null;
      StrTributoEntiLoc elemento = null;
      while ( (sbuffer = this.getLine()) != null)
      {
        elemento = new StrTributoEntiLoc( sbuffer );
        // One malformed line aborts the whole load: the finally block still runs, and getIstance
        // stores no instance.
        if (! elemento.isCorretto() ) throw new IOException("Formato del file '" + fileName + "' non valido." );

        // With a duplicate code the map keeps the last line, while vTributi lists an Item for
        // each.
        this.lstTributi.put(elemento.getCodTributo(), elemento);
        x = new Item(elemento.getCodTributo() + " - " + elemento.getDescrizTributo() , elemento);
        this.vTributi.addElement( x );
        if ( elemento.getCodMacroTributo().equals("ICI")) this.vTributiICI.addElement( x );
      }
    }
    finally
    {
      // Runs whether the loop ends normally or an exception leaves it.
      super.releaseAll();
    }
  }


  private synchronized static ListaTributiEntiLocali getIstance() throws IOException
  {
    if (instance != null) return instance;
    // If this constructor throws, instance stays null and the next call tries to read the file
    // again.
    instance = new ListaTributiEntiLocali("TributiEntiLocali.cfg");
    return instance;
  }


  /**
   * Returns the index of the first combo entry whose code equals codice once both are trimmed, or
   * -1. codice must not be null, and each entry checked must hide a StrTributoEntiLoc or the cast
   * fails.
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
        cod = ((StrTributoEntiLoc) x.getItemHide()).getCodTributo();
        if ( cod.trim().equals( codice.trim() )) return j;
      }
      return -1;
    } else
    {
      System.out.println("ListaTributiEnti.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == null.");
      return -1;
    }
  }


  /**
   * Walks vTributi comparing codes exactly, without trimming, and returns the first matching Item
   * or null.
   */
  public static Item getItemTributo(String codTributo) throws IOException
  {
    Vector v = getVTributi();
    Item elem = null;
    StrTributoEntiLoc t = null;
    for(int r=0; r < v.size(); r++)
    {
      elem = (Item) v.elementAt(r);
      t = (StrTributoEntiLoc) elem.getItemHide();
      if ( codTributo.equals( t.getCodTributo() )) return elem;
    }
    return null;
  }


  private static Hashtable getLstTributi() throws IOException
  {
    return getIstance().lstTributi;
  }


  /**
   * Trims the code before the lookup and returns null for an unknown one.
   */
  public static StrTributoEntiLoc getTributo(String codTributo) throws IOException
  {
    Hashtable h = getLstTributi();
    if ( h != null )
      return  (StrTributoEntiLoc) h.get( codTributo.trim() );
    else
      return null;
  }


  /**
   * Hands out the cached Vector itself, so a change by one caller is seen by all.
   */
  public static Vector getVTributi() throws IOException
  {
    return getIstance().vTributi;
  }


  public static Vector getVTributiICI() throws IOException
  {
    return getIstance().vTributiICI;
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
   * When loading fails, the trace is printed and "000000" comes back instead of an exception.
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
   * new Date(0) is the epoch instant, returned only when loading fails.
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
   * Only clears the reference; the next call that needs the data reads the file again.
   */
  public static void refresh()
  {
     instance = null;
  }

}
