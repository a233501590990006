package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrSedeEnpals;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

/**
 * Singleton over SediEnpals.cfg that keeps sedi by code and as "code - description" combo Items.
 */
public class ListaSediEnpals  extends Lista 
{
  private static ListaSediEnpals instance=null;	/*oggetto di Tipo Singleton*/
  private Hashtable lstSedi = null;
  private Vector vSedi = null;
  
  public ListaSediEnpals(String fileName) throws IOException 
  {
    super(fileName);
    
    try{
    lstSedi = new Hashtable();
    vSedi = new Vector();
        
    String sbuffer = "";
    Item x = null;
    StrSedeEnpals elemento = null; 
    // The load is all or nothing. A malformed line throws, and releaseAll runs in finally.
    while ((sbuffer = getLine()) != null){
      elemento = new StrSedeEnpals(sbuffer);
      if (!elemento.isCorretto())
      	throw new IOException("Formato del file '"+fileName+"' non valido.");
      
      // A duplicate code overwrites the hashtable entry, while the vector keeps both items.
      lstSedi.put(elemento.getCodice(),elemento);
      x = new Item(elemento.getCodice()+" - "+elemento.getDescrizione(), elemento);
      vSedi.addElement(x);	        
    }
    }
    finally{
    	super.releaseAll();
    }
  }
  
  /**
   * Restituisce l'istanza singleton, creandola alla prima richiesta.
   * @throws IOException
   */
  private static synchronized ListaSediEnpals getIstance() throws IOException
  {
    // The instance is created under the class lock. A failed load leaves it null so the next call
    // retries.
    if (instance!=null) return instance;
    
    instance=new ListaSediEnpals("SediEnpals.cfg");
    return instance;
  }
 
  /**
   * metodo statico per la ricerca dell'item di un elemento di una combo.
   * @param cmb oggetto combo
   * @param codice codice della sede da cercare
   * @return indice in cui si trova l'elemento.
   */
  static public int findIndex(ComboBoxDoc cmb, String codice)
  {
    int i;
    Vector v;
    Item x;
    String cod;

    if(cmb==null) return -1;
    
    v = cmb.getElencoCombo();
    if(v != null){
      i = v.size();
    }
    else{
      System.out.println("ListaSediEnpals.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
      return -1;
    }
    x=null;
    cod="";
    for (int j = 0; j < i; j++) {
      x = (Item)v.elementAt(j);
      // Every combo element must wrap a StrSedeEnpals, and codice must not be null. Both sides are
      // trimmed before comparing.
      cod = ((StrSedeEnpals)x.getItemHide()).getCodice();
      if (cod.trim().equals(codice.trim()))
        return j;
    }
    return -1;
  }//End of findIndex()
  
  /**
   * Metodo privato per il recupero della ListSedi */
  static private Hashtable getLstSedi() throws IOException{return getIstance().lstSedi;}
  
  /**
   * Metodo per recuperare l'elemento di sede relativo al codice passato come
   * parametro
   * @param codSede
   * @return
   * @throws IOException
   */
  static public StrSedeEnpals getSede(String codSede) throws IOException
  {
	  Hashtable h = getLstSedi();
	  
	  if(h!= null)
		  return (StrSedeEnpals)h.get(codSede.trim());
	  
	  return null;
  }//End of getSede()
  
  /**
   * Metodo per il recupero del vector di sedi.
   */
  static public Vector getVSedi() throws IOException
  {
    // Returns the internal Vector itself.
    return getIstance().vSedi;
  }//End of getVSedi()

  /**
   * Metodo per il recupero del nome del file.*/
  static public String getFileName()
  {
    try{return getIstance().getFN();}
    catch(IOException e){
      e.printStackTrace();
      return "";
    }
  }//End of getFileName()
  /**
   * Metodo per il recupero della versione.*/
  static public String getVersione()
  {
    try{return getIstance().getVersion();}
    catch(IOException e){
      e.printStackTrace();
      return "000000" ;
    }
  }//End of getVersione()
  static public Date getVersioneData()
  {
    try{return getIstance().getVersionDate();}
    catch(IOException e){
      e.printStackTrace();
      return new Date(0);
    }
  }//End of getVersioneData()

  /**
   * metodo per il refresh della lista*/
  static public void refresh(){instance=null;}

}
