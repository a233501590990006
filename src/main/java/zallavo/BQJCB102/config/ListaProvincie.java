package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrProvincia;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

/**
 * Singleton that loads ListaProvince.cfg once and exposes four views of the same records: birth,
 * residence, risk, and local authorities. Every view shares the same Item and StrProvincia
 * objects.
 */
public class ListaProvincie  extends Lista {
  
  //==================================
  //VARIABILI PRIVATE DELLA CLASSE
  
  //oggetto di Tipo Singleton
  private static ListaProvincie instance=null;
  
  //---Liste contenenti la hashList (chiavi + descrizioni) e vector (complete di tutte le informazioni)
  private Hashtable hProvNasc=null;
  private Hashtable hProvResid=null;
  private Hashtable hProvEntiLoc=null;
  private Hashtable hProvRisco=null;
  private Vector vProvNasc=null;
  private	Vector vProvResid=null;
  private	Vector vProvEntiLoc=null;
  private Vector vProvRisco=null;
  private String   strProvRisco="";

  /**
   * Costruttore.<br>
   * Legge il file di configurazione e popola le liste delle provincie
   * @param fileName
   * @throws IOException
   */
  public ListaProvincie(String fileName) throws IOException {
    super(fileName);
    try{
      hProvNasc = new Hashtable();
      hProvResid = new Hashtable();
      hProvEntiLoc = new Hashtable();
      hProvRisco = new Hashtable();
      vProvNasc = new Vector();
      vProvResid = new Vector();
      vProvEntiLoc = new Vector();
      vProvRisco = new Vector();
      strProvRisco = "";
    
      String sbuffer = "";
      Item x = null;
      StrProvincia elemento = null; 
      // Each line becomes one StrProvincia. The first malformed line aborts the whole load with an
      // IOException, so no partial list is ever published.
      while ((sbuffer = getLine()) != null){
        elemento = new StrProvincia(sbuffer);
        if (!elemento.isCorretto())
        	throw new IOException("Formato del file '"+fileName+"' non valido.");
        x = new Item(elemento.getDescrizione(), elemento);
        // Records flagged as only for local authorities go only into the EntiLoc view. Every other
        // record also goes into the birth and risk views.
        if(!elemento.isSoloEntiLoc()){
          // This is a substring test on the bracketed string, so codes PS and FO are kept out of
          // residence but stay in birth and risk. A code that occurs inside "[PS],[FO]" as a
          // substring, such as "S", is excluded too.
          if("[PS],[FO]".indexOf(elemento.getCodice())==-1){
            hProvResid.put(elemento.getCodice(),elemento);
            vProvResid.addElement(x);
          }
          // Builds a string such as "[AG][AL]" so callers can test membership with indexOf of a
          // bracketed code.
          strProvRisco = strProvRisco.concat("[").concat(elemento.getCodice()).concat("]");
          hProvRisco.put(elemento.getCodice(),elemento);
          vProvRisco.addElement(x);
          hProvNasc.put(elemento.getCodice(),elemento);
          vProvNasc.addElement(x);
        }
        hProvEntiLoc.put(elemento.getCodice(),elemento);
        vProvEntiLoc.addElement(x);
      }
    
      // These entries are added after the file is read, so they always come last in the birth
      // list. A file line with the same code would be replaced in the hashtable but duplicated in
      // the vector.
      elemento = new StrProvincia("FU;Fiume;");
      x = new Item("* Fiume", elemento); 
      hProvNasc.put(elemento.getCodice(),elemento);
      vProvNasc.addElement(x);

      elemento = new StrProvincia("PL;Pola;");
      x = new Item("* Pola", elemento); 
      hProvNasc.put(elemento.getCodice(),elemento);
      vProvNasc.addElement(x);

      elemento = new StrProvincia("ZA;Zara;");
      x = new Item("* Zara", elemento); 
      hProvNasc.put(elemento.getCodice(),elemento);
      vProvNasc.addElement(x);

      // "EE" is the only synthetic entry that is also added to residence.
      elemento = new StrProvincia("EE;Stato Estero;");
      x = new Item("** Stato Estero **", elemento); 
      hProvNasc.put(elemento.getCodice(),elemento);
      vProvNasc.addElement(x);
      hProvResid.put(elemento.getCodice(),elemento);
      vProvResid.addElement(x);
    }
    finally{
      // Runs even when parsing fails, so the file is released on every path.
      super.releaseAll();
    }
  }//End of constructor

  /**
   * Restituisce l'istanza singleton, creandola alla prima richiesta.
   * @throws IOException
   */
  private static synchronized ListaProvincie getIstance() throws IOException{
    // Synchronized lazy creation. If loading throws, instance stays null and the next call tries
    // again.
    if (instance!=null) return instance;
    
    instance=new ListaProvincie("ListaProvince.cfg");
    return instance;
  }//End of getIstance()
  
  //======================================================================
  
  /**
   * metodo statico per la ricerca dell'item di un elemento di una combo.
   * @param cmb oggetto combo
   * @param sigla sigla della provincia da cercare
   * @return indice in cui si trova l'elemento.
   */
  static public int findIndex(ComboBoxDoc cmb, String sigla){
    int i;
    Vector v;
    Item x;
    String sg;

    if(cmb==null) return -1;
    
    v = cmb.getElencoCombo();
    if(v != null){
      i = v.size();
    }
    else{
      System.out.println("ListaProvincie.findIndex(ModelDocument.ComboBoxDoc cmb, String sigla): cmb == Null.");
      return -1;
    }
    x=null;
    sg="";
    for (int j = 0; j < i; j++) {
      x = (Item)v.elementAt(j);
      // Assumes every combo element is an Item wrapping a StrProvincia; any other element makes
      // the cast throw. Both sides are trimmed, and a null sigla throws.
      sg = ((StrProvincia)x.getItemHide()).getCodice();
      if (sg.trim().equals(sigla.trim()))
        return j;
    }
    return -1;
  }//End of findIndex()

  //======================================================================
  
  /**
   * Metodo privato per il recupera la hashlist delle provincie di nascita.*/
  static private Hashtable getLstProvNasc() throws IOException{return getIstance().hProvNasc;}
  /**
   * Metodo privato per il recupera la hashlist delle provincie di residenza.
   */
  static private Hashtable getLstProvResid() throws IOException{return getIstance().hProvResid;}
  /**
   * Metodo privato per il recupera la hashlist delle provincie di rischio.
   */
  static private Hashtable getLstProvRisco() throws IOException{return getIstance().hProvRisco;}
  /**
   * Metodo privato per il recupera la hashlist di tutte le provincie e gli enti locali.
   */
  static private Hashtable getLsProvEntiLoc() throws IOException{return getIstance().hProvEntiLoc;}
 
  
  
  
  //==================================
  //PUBLIC METHODS 
  //==================================
  //==================================
  
  //... Funzioni per recuperare le informazioni degli elementi delle liste 
  /**
   * Metodo per recuperare l'elemento di provincia relativo al codice passato come
   * parametro della lista di provincia di nascita
   * @param sigla
   * @return
   * @throws IOException
   */
  static public StrProvincia getProvNasc(String sigla) throws IOException{
    if(getLstProvNasc() == null) return null;
    // sigla must not be null. Keys are stored untrimmed while the lookup is trimmed, so a code
    // padded in the file will not be found.
    return (StrProvincia)getLstProvNasc().get(sigla.trim());
  }//End of getProvNasc()
  
  /**
   * Metodo per recuperare l'elemento di provincia relativo al codice passato come
   * parametro della lista di provincia di residenza
   * @param sigla
   * @return
   * @throws IOException
   */  
  static public StrProvincia getProvResid(String sigla) throws IOException{
    if(getLstProvResid() == null) return null;
    return (StrProvincia)getLstProvResid().get(sigla.trim());
  }//End of getProvResid()
  
  /**
   * Metodo per recuperare l'elemento di provincia relativo al codice passato come
   * parametro della lista di provincia di rischio
   * @param sigla
   * @return
   * @throws IOException
   */  
  static public StrProvincia getProvRisco(String sigla) throws IOException{
    if(getLstProvRisco() == null) return null;
    return (StrProvincia)getLstProvRisco().get(sigla.trim());
  }//End of getProvRisco()
  
  /**
   * Metodo per recuperare l'elemento di provincia relativo al codice passato come
   * parametro della lista di provincia di entilocol.
   * @param sigla
   * @return
   * @throws IOException
   */
  static public StrProvincia getProvEntiLoc(String sigla) throws IOException{
    if(getLsProvEntiLoc() == null) return null;
    return (StrProvincia)getLsProvEntiLoc().get(sigla.trim());
  }//End of getProvEntiLoc()
  
  /**
   * Metodo per recuperare la stringa con le sigle delle provincie di rischio,
   * ciascuna racchiusa tra parentesi quadre.
   * @return
   * @throws IOException
   */
  static public String getStrProvRisco() throws IOException{
    return getIstance().strProvRisco;
  }//End of getStrProvRisco()

  //==================================
  /**
   * Metodo per il recupero del vector di provincia di nascita.
   */
  static public Vector getVProvNasc() throws IOException{
    // Returns the live internal Vector, so changes made by the caller affect every later user.
    return getIstance().vProvNasc;
  }//End of getVProvNasc()

  /**
   * Metodo per il recupero del vector di provincia di residenza.
   */
  static public Vector getVProvResid() throws IOException{
    return getIstance().vProvResid;
  }//End of getVProvResid()

  /**
   * Metodo per il recupero del vector di provincia di rischio.
   */
  static public Vector getVProvRisco() throws IOException{
    return getIstance().vProvRisco;
  }//End of getVProvRisco()
  
  /**
   * Metodo per il recupero del vector di provincia di entilocale.
   */
  static public Vector getVProvEntiLoc() throws IOException{
    return getIstance().vProvEntiLoc;
  }//End of getVProvEntiLoc()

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
    // On load failure these return "", "000000" or the epoch instead of throwing.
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

  static public void refresh(){
	  // Not synchronized. The next getter call reloads the file from disk.
	  instance=null;
	}
  
} //End of class
