package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrRegione;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

/**
 * Singleton over Regioni.cfg that keeps regions both by code and as combo Items labelled "code -
 * description".
 */
public class ListaRegioni extends Lista {
	  
	  //oggetto di Tipo Singleton
	  private static ListaRegioni instance=null;
	  
	  
	  //---Liste contenenti la hashList (chiavi + descrizioni) e vector (complete di tutte le informazioni)
	  private Hashtable lstRegioni=null;
	  private Vector vRegioni=null;

	  //======================================================================================
	  /**
	   * Costruttore.<br>
	   * Legge il file di configurazione e popola le liste delle regioni
	   * @param fileName
	   * @throws IOException
	   */
	  public ListaRegioni(String fileName) throws IOException {
	    super(fileName);
	    try{
	    lstRegioni = new Hashtable();
	    vRegioni = new Vector();
	    
		
	    String sbuffer = "";
	    Item x = null;
	    StrRegione elemento = null; 
	    // The first line that fails isCorretto aborts the load, and releaseAll still runs.
	    while ((sbuffer = getLine()) != null){
	      elemento = new StrRegione(sbuffer);
	      if (!elemento.isCorretto())
	      	throw new IOException("Formato del file '"+fileName+"' non valido.");
	      // A duplicate code replaces the earlier hashtable entry, but both entries stay in the
	      // vector.
	      lstRegioni.put(elemento.getCodice(),elemento);
	      x = new Item(elemento.getCodice()+" - "+elemento.getDescrizione(), elemento);
	      vRegioni.addElement(x);	        
	    }

	  }
	  finally{
		  super.releaseAll();
	  }
	  }//End of constructor

	  /**
	   * Restituisce l'istanza singleton, creandola alla prima richiesta.
	   * @throws IOException
	   */
	  private static synchronized ListaRegioni getIstance() throws IOException{
	    // If construction fails, instance stays null, so the load is retried on the next call.
	    if (instance!=null) return instance;
	    
	    instance=new ListaRegioni("Regioni.cfg");
	    return instance;
	  }//End of getIstance()
	
	  //======================================================================
	  
	  /**
	   * metodo statico per la ricerca dell'item di un elemento di una combo.
	   * @param cmb oggetto combo
	   * @param codice codice della regione da cercare
	   * @return indice in cui si trova l'elemento.
	   */
	  static public int findIndex(ComboBoxDoc cmb, String codice){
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
		      System.out.println("ListaRegioni.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
		      return -1;
		    }
		    x=null;
		    cod="";
		    for (int j = 0; j < i; j++) {
		      x = (Item)v.elementAt(j);
		      // Throws ClassCastException if the combo holds items other than StrRegione, and
		      // NullPointerException if codice is null.
		      cod = ((StrRegione)x.getItemHide()).getCodice();
		      if (cod.trim().equals(codice.trim()))
		        return j;
		    }
		    return -1;
	  }//End of findIndex()

	  //======================================================================
	  
	  /**
	   * Metodo privato per il recupera la hashlist delle regioni*/
	  static private Hashtable getLstRegioni() throws IOException{return getIstance().lstRegioni;}
	  
	  
	  
	  
	  //==================================
	  //PUBLIC METHODS 
	  //==================================
	  //==================================
	  
	  //... Funzioni per recuperare le informazioni degli elementi delle liste 
	  /**
	   * Metodo per recuperare l'elemento di regione relativo al codice passato come
	   * parametro
	   * @param codRegione
	   * @return
	   * @throws IOException
	   */
	  static public StrRegione getRegione(String codRegione) throws IOException{
		  Hashtable h = getLstRegioni();
		  if(h!= null)
			  return (StrRegione)h.get(codRegione.trim());
		  return null;
	  }//End of getRegione()
	  
	  //==================================
	  /**
	   * Metodo per il recupero del vector di regioni.
	   */
	  static public Vector getVRegioni() throws IOException{
	    // Returns the shared internal Vector, not a copy.
	    return getIstance().vRegioni;
	  }//End of getVRegioni()

	  /**
	   * Metodo per il recupero del nome del file.*/
	  static public String getFileName(){
	    try{return getIstance().getFN();}
	    catch(IOException e){
	      e.printStackTrace();
	      return "";
	    }
	  }//End of getFileName()
	  /**
	   * Metodo per il recupero della versione.*/
	  static public String getVersione(){
	    // Errors are reduced to default values: "", "000000", or new Date(0).
	    try{return getIstance().getVersion();}
	    catch(IOException e){
	      e.printStackTrace();
	      return "000000" ;
	    }
	  }//End of getVersione()
	  static public Date getVersioneData(){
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
