/*
 * Command-line entry point that checks a payment file and stores the outcome in static fields that
 * callers read afterwards through getEsito, getMainException, getPercentuale and
 * restituisciRiepilogo. main validates up to three arguments: input file, diagnostics file and
 * destination for an authenticated copy. It fills in application properties when APPL_KEY is
 * absent, then loads the file into FileF24 and enforces payment-count limits. Next it runs
 * F24Controllo and writes the diagnostics through MakeDgn.saveErrors. When the check passes and
 * authentication is enabled, makeAutentica copies the file, writes a balance marker and calls
 * CheckAuth.
 */
package zallavo.BQJCB102.main;

import zallavo.BQJCB102.generale.MakeDgn;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.utility.CheckAuth;
import zallavo.BQJCB102.utility.F24Controllo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.TimeZone;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.utility.Stringhe;

public class CtrlFile {
	
	/**
	 * Record length; copiaFile uses it as its block size and GestoreClasse reports it for function
	 * 'C'.
	 */
	public final static int lRecF24 = 1900; // lunghezza record

	/**
	 * Read by descrizione and published as APPL_VERS and APPL_DATA, which saveErrors and
	 * makeAutentica read back.
	 */
	private final static String
		ApplVers = "010901",	// Version gestito come progressivo a 2 cifre: 01.09.01.
		ApplData = "28122009";	// Date = ggmmaaaa.
	public final static int 
		MaxRecM = 999,			// Numero di record M ammessi.
		esitoOK = 0,
		esitoNOK = 1;			// Esito generale negativo.
	public static Vector 
		_vErrori = new Vector();	// Errori del singolo controllo. 
	private static Integer
		_percentuale = new Integer(0);	
	private static String
		_mainException = new String("");	
	private static String
		_riepilogo = new String("");
	/**
	 * Starts negative and becomes esitoOK only when a check completes with nothing above warning
	 * level.
	 */
	private static int
		_esito = esitoNOK;
	/**
	 * Not reset by main, so a true value set by setAutentica or by an earlier run stays in effect.
	 */
	private static Boolean
		_autentica = new Boolean(false);
	/**
	 * Builds the title from the version pairs and date parts, then pads it with dots and cuts it
	 * to 53 characters. With the shown constants the text before the dots is 51 characters, so two
	 * dots remain.
	 */
	public static String descrizione(){
		/*  Pagamenti con Modello F24 1.0b.01
		 *  01234567890123456789012345678901234567890123456789
		 */
		int 
			p1 = Integer.parseInt(ApplVers.substring(0,2)),
			p2 = Integer.parseInt(ApplVers.substring(2,4)),
			p3 = Integer.parseInt(ApplVers.substring(4,6));
		String
			gg = ApplData.substring(0,2),
			mm = ApplData.substring(2,4),
			aaaa = ApplData.substring(4,8),
			ApplDesc = "Pagamenti con Modello F24          " + p1 + "." + p2 + "." + p3 + " " + gg + "/" + mm + "/" + aaaa + "...............................";  
		return ApplDesc.substring(0,53);
	}
    public static int getEsito(){
    	return _esito;
    }
    public static String getMainException() {
        return _mainException;
    }
    
	/**
	 * Returns a new two-element vector of false Booleans on each call.
	 */
	public static Vector getParametri(){
		Vector x = new Vector();
		x.addElement(new Boolean(false));
		x.addElement(new Boolean(false));
		return x;
	}

	public static Integer getPercentuale() {
        return _percentuale;
    }

    private static Boolean isAutentica() {
        return _autentica;
    }

    public static void main(String[] args) {
    	// Se il sistema operativo è Windows Vista
    	// o successivo imposta il fuso orario
    	// Europe/Rome.
    	String 
    		system_name = System.getProperty("os.name"), 
    		version = System.getProperty("os.version");
    	system_name = (system_name==null?"":system_name.toUpperCase());
    	version = (version==null?"0.0":version.toUpperCase()); 
    	// Compares the version as a string, e.g. "6.1" passes and "5.1" does not.
    	if(system_name.startsWith("WINDOWS NT") && version.compareTo("6.0") >= 0)
    		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
    	// Se APPL_KEY è assente oppure vale F24EPCONTROLLI
    	// si imposta come se fosse un controllo offline.
		boolean 
		    isENTRATEL = false;
	    String 
	    	ApplKey = (System.getProperty("APPL_KEY")==null?"":System.getProperty("APPL_KEY"));	
		// A blank key or F24EPCONTROLLI is replaced by F24CONTROLLI, and the package's version,
		// date and title are published. Any other key leaves APPL_VERS and APPL_DATA to whoever
		// set them, and makeAutentica throws if they are missing.
		if (ApplKey.trim().length() == 0 || ApplKey.equals("F24EPCONTROLLI")){
			// Attiva come controlli offline
			System.setProperty("APPL_KEY","F24CONTROLLI");
			// Attiva la versione di questo pacchetto.
			System.setProperty("APPL_VERS",ApplVers);
			System.setProperty("APPL_DATA",ApplData);
			System.setProperty("APPL_TITLE",descrizione());
		}
		// Clears the per-run state except _autentica, so a second call in the same JVM starts from
		// an empty error list.
		_vErrori = new Vector();
		_percentuale = new Integer(0);
    	_mainException = new String("");
    	_esito = esitoNOK;
    	_riepilogo = new String("");
		FileF24
			F24;
		String
			msg = "",
			inFile = "", // File telematico da controllare. 
			outFile = "", // File telematico contenente i diagnostici.
			corretto = ""; // Destinazione del file da firmare elettronicamente se passa i controlli bloccanti.
		// Controllo sul file telematico dei tributi.
		if (args.length > 0 && args[0] != null){
			// Argument problems are collected through setMainException instead of stopping, so
			// every missing or bad argument is reported together.
			if (isFile(args[0],'r')){
				inFile = args[0].trim();
			}
			else {
				setMainException("File telematico '" + args[0].trim() + "' non Trovato.");
			}
		}
	    else {
	       setMainException("Parametro 'Nome File Telematico' obbligatorio.");
	    }
	    // Controllo sul file dei diagnostici.
		if (args.length > 1 && args[1] != null){
			// For 'w', isFile deletes an existing regular file at this path.
			if (isFile(args[1],'w')){
				outFile = args[1].trim();
			}
			else {
			    setMainException("File dei diagnostici '" + args[1].trim() + "' non valido o bloccato in scrittura da altra applicazione.");
			}
		}
	    else {
	       setMainException("Parametro 'Nome File dei diagnostici' obbligatorio.");
	    }
	    // Se il file dei diagnostici non è TEMPF24A0.DGN si considera ENTRATEL.
	    if (!outFile.toUpperCase().endsWith("TEMPF24A0.DGN")){
	    	isENTRATEL = true;
	    }
	    // Controllo sul file dei documenti compatibili.
		if (args.length > 2 && args[2] != null){
			if (isFile(args[2],'w')){
				corretto = args[2].trim();
				if ( corretto.length() > 0 ){
					setAutentica(new Boolean(true));
				}
			}
			else {
			    setMainException("File dei documenti conformi '" + args[2].trim() + "' non valido o bloccato da altra applicazione.");
			}
		}
		// With authentication enabled but no destination, the input file itself is marked and
		// authenticated in place.
		if (isAutentica() && corretto.length()==0){
			corretto = inFile;
		}
		// Esegue il controllo.	
		if (getMainException().equals("")){
			F24 = null;
			try {
				_esito = esitoNOK;
				F24 = new FileF24(inFile);
			    refreshPercentuale(100, 10);
			    // Unless the origin flag is 'U' or the file is an intermediaries flow, only one
			    // payment is allowed.
			    if ( F24.getFlagOrigine() != 'U' &&
			    	 !F24.isFlussoIntermediari() ) {
			    	if(F24.getNumeroPagamenti() > 1){
					 	msg=("Non è possibile inviare più di un pagamento (Record M) con la presente " +
					 		 "tipologia di file (FLAG_ORIGINE='" + F24.getFlagOrigine() + "')" +
					 		 ", contattare il produttore del software con cui si produce il file telematico.");
					 	throw new CtrlSysException(msg);
			    	}
			   }
			   if ( F24.getNumeroPagamenti() > MaxRecM){   	
				    msg=("Numero di pagamenti eccedente il massimo consentito (max " + MaxRecM + ")."); 
				   	throw new CtrlSysException(msg);
			   }
			   F24Controllo 
			   		CTRL = new F24Controllo(F24);
			   if (F24.isFileAgenzia()){
				   // Per i file agenzia si azzera il controllo.
			   	  CTRL.clear();
			   }

			   CTRL.controlla(_vErrori);
			   CTRL.setEsitoFinale(_vErrori);
			   _riepilogo = CTRL.getRiepilogo(_vErrori);
			   // Warnings alone still count as success and allow authentication; anything above
			   // rcWarning is negative.
			   if ( CTRL.getMaxRc(_vErrori) > F24Controllo.rcWarning ) {
			   		_esito = esitoNOK;
			   }
			   else {
			   	  _esito = esitoOK;
				  // Prepara il file autenticato.
				  if (isAutentica()){
				    	makeAutentica(F24,corretto);
				  }
			   }
			   // Runs whether the check passed or failed; an empty error list writes nothing.
			   MakeDgn.saveErrors(_vErrori,outFile); 
			}
			catch(CtrlSysException e){
				msg = "*** Controllo F24 Telematici ***\n" + e.getMessage();
				// Messaggio di errore da inserire in coda agli eventuali già presenti.
				setMainException(msg);
			}
		}
	    // saveErrors recreates the file, so it is rewritten with the earlier errors plus one
	    // record built from the accumulated messages.
	    if (!isENTRATEL && getMainException().length() > 0){
		   	StrErroreF24
		   		errore = new StrErroreF24(getMainException());
		   	_vErrori.addElement(errore);
		    MakeDgn.saveErrors(_vErrori,outFile);
	    }
    	// Progress is set to 100 on every path that reaches the end.
    	refreshPercentuale(100, 100);
    	return;
    }
    
    /**
     * Rounds current/total*100 and clamps it to 0..100: (100,10) gives 10 and (3,1) gives 33. With
     * total 0, a positive current gives Infinity, rounded to Integer.MAX_VALUE and clamped to 100,
     * while 0/0 gives NaN and rounds to 0.
     */
    public static void refreshPercentuale(long total, long current){
    	_percentuale = new Integer( Math.round((float)current / (float) total * 100));
    	if ( _percentuale.intValue() < 0){
    	    _percentuale = new Integer(0);
    	} 
    	if ( _percentuale.intValue() > 100 ){
    		_percentuale = new Integer(100);
    	}
    	return;
    }

    public static String restituisciRiepilogo(){
    	return _riepilogo;
    }
   
    /**
     * Passes the same flag to both FileF24 and F24Controllo.
     */
    public static void setAnnulla(Boolean newAnnulla) {
         FileF24.setAnnulla(newAnnulla);
         F24Controllo.setAnnulla(newAnnulla);
         return;
    }

    public static void setAutentica(Boolean newAutentica) {
        _autentica = newAutentica;
    }
    /**
     * Any message forces a negative result; messages are joined with newlines in the order they
     * arrive.
     */
    private static void setMainException(String newMainException) {
    	_esito = esitoNOK;
        if (_mainException.length() > 0){ _mainException += "\n";};
        _mainException += newMainException;
    }
    /**
     * For 'w', an existing regular file is deleted and the result is whether deletion succeeded, a
     * directory gives false and a missing path gives true. Any other IOType gives false.
     */
    private static boolean isFile(String nomefile, char IOType){
    	// Restituisce true se la stringa passata e' un file
    	// esistente con i diritti di lettura o 
    	// disponibile per la scrittura.
    	//  char IoType: 'r' lettura, 'w' scrittura.
    	boolean
    	    rc=false;
    	File
    	  f = new File(nomefile);
    	// File in lettura: deve esistere
    	if (IOType == 'r'){
    		if (f.exists() &&
    			f.isFile() &&
    			f.canRead()){
    			rc = true;
    		}
    	}
    	else if (IOType == 'w'){
    		if (f.exists()){
            	if(!f.isFile()){
            		rc = false;
            	}
            	else {
                	rc=f.delete();
            	}
            }
            else {
            	rc = true;
            }
    	}
    	return rc;
    }
	public static void makeAutentica(FileF24 f24, String nomeFileFirmato)
		throws CtrlSysException {
		if (f24 == null){
			throw new CtrlSysException("Non è possibile autenticare un file non ancora controllato.");
		}
		if (f24.getFileName().trim().length() == 0){
			throw new CtrlSysException("Non è possibile autenticare un file non ancora salvato.");
		}
		String	msg="";
		// The comparison ignores case, so a destination differing from the input only by case is
		// treated as the same file and not copied.
		if (!nomeFileFirmato.equalsIgnoreCase(f24.getFileName())){
			copiaFile(f24.getFileName(),nomeFileFirmato);
		}
		char
			fl_orig = f24.getFlagOrigine();
		long
			saldo=0;
		if (fl_orig != 'E' && fl_orig != 'I' && fl_orig != 'R' ) {		
           for (int nP=1;nP<=f24.getNumeroPagamenti();nP++){
        		saldo += Long.parseLong(Stringhe.rimuoviFormato(f24.getPagamento(nP).getSaldoDisplay()));
           }
        }
		boolean
			soloENTRATEL = false;
		byte[] 
		    b_y = "0".getBytes();
		if(saldo == 0){
			b_y = "1".getBytes();
		}
		if (f24.isFlussoIntermediari()){
			soloENTRATEL = true;
		}
		// Applica il marcatore della tipologia di saldo.
	    try {
            // Mode "rw" creates the file if it is missing and overwrites the single byte at that
            // offset in place.
            RandomAccessFile F = new RandomAccessFile(nomeFileFirmato, "rw");
            F.seek(1673);
            F.write(b_y);
            F.close();
            F = null;
        }
        catch(IOException e) {
        	msg = (e.getMessage()==null?e.toString():e.getMessage());
            throw new CtrlSysException("Riscontrato un errore bloccante durante la fase di applicazione del marcatore della TIPOLOGIA DI SALDO, " + msg);
        }
	    // Autentica.
	    String
		    appl_key = (System.getProperty("APPL_KEY")==null?"":System.getProperty("APPL_KEY")),
			appl_vers = System.getProperty("APPL_VERS"),
			appl_data = System.getProperty("APPL_DATA");
		if (appl_vers == null || appl_vers.trim().length() == 0 ||
		    appl_data == null || appl_data.trim().length() == 0	) {
        	msg = "Riscontrato un errore bloccante durante la fase di validazione del file, VERSIONE e/o DATA dell'applicazione mancanti.";
            throw new CtrlSysException(msg);
		}
        // F24CONTROLLI signs as CONTROLLI, while F24INTERM and F24ONLINE sign as COMPILAZIONE. Any
        // other key skips this step and returns without error.
        if ( appl_key.equals("F24CONTROLLI") || 
			 appl_key.equals("F24INTERM") || 
			 appl_key.equals("F24ONLINE") ) {
        	String packType = "CONTROLLI";
        	if ( appl_key.equals("F24INTERM") || 
				 appl_key.equals("F24ONLINE") ) {
        		packType = "COMPILAZIONE";
        	}
    		if (!CheckAuth.makeAutentica(nomeFileFirmato,soloENTRATEL,packType,appl_vers,appl_data)){
    	    	// Autenticazione non riuscita.
    	        msg = "Riscontrato un errore bloccante durante la fase di validazione del file.";
    	        throw new CtrlSysException(msg);
    	    }
        }
		return;	
	}
	/**
	 * Copies whole lRecF24-character blocks through windows-1252 readers and writers. The loop
	 * stops at the first read that does not fill the buffer, so a trailing partial block is not
	 * written.
	 */
	private static void copiaFile(
			String source,
		    String target)
		throws CtrlSysException{
			File
	    		sourceFile = null;
			FileInputStream
				sourceFileIs = null;
		    InputStreamReader 
		      sourceIs = null;
			File
	    		targetFile = null;
			FileOutputStream
				targetFileOs = null;
		    OutputStreamWriter 
		      targetOs = null;
		    String
		      msg = "";
		    char[]
		       rec = new char[CtrlFile.lRecF24];
		    try {
		    	// inizializza il lettore sul file d'origine
		    	sourceFile = new File(source);
		    	sourceFileIs = new FileInputStream(sourceFile);
		    	sourceIs = new InputStreamReader(sourceFileIs,"windows-1252");
		    	// inizializza il writer sul file
		    	// di destinazione.
		    	targetFile = new File(target);
		    	targetFileOs = new FileOutputStream(targetFile);
		        targetOs = new OutputStreamWriter(targetFileOs,"windows-1252");
		    	// scrive a blocchi il nuovo file.
		        while (sourceIs.read(rec) == CtrlFile.lRecF24){
		        	targetOs.write(rec, 0, CtrlFile.lRecF24);
		        	targetOs.flush();
		        }
            }
		    catch(IOException e) {
		    	msg = (e.getMessage()==null?e.toString():e.getMessage());
		        throw new CtrlSysException("Riscontrato un errore bloccante durante la fase di duplicazione del file da firmare elettronicamente, " + msg);
		    }        
			finally{
				// Each stream is closed in its own try, so one failure does not leave the others
				// open.
				try {
					if (sourceIs != null)
						sourceIs.close();
				}
				catch(IOException e){
			    }
				try {
					if (sourceFileIs != null)
						sourceFileIs.close();
				}
				catch(IOException e){
			    }
				try {
					if (targetOs != null)
						targetOs.close();
				}
				catch(IOException e){
			    }
				try {
					if (targetFileOs != null)
						targetFileOs.close();
				}
				catch(IOException e){
			    }
			}
			return;
	}
}
