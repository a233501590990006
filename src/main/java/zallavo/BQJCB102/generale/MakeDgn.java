/*
 * Converts files in both directions with the windows-1252 charset. main checks that the input
 * exists, derives the output name and calls creaFile. creaFile reads the header line, rejoins the
 * wrapped lines of each error record, parses them into StrErroreF24 objects and writes a printable
 * report. It uses the payment, section and row of each error to choose how much heading to print.
 * saveErrors goes the other way: it writes a version header and each error's code string, wrapped
 * into 100-character lines by splitMessage.
 */
package zallavo.BQJCB102.generale;

import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

public class MakeDgn {
	/**
	 * Matches a line produced by splitMessage: 100 characters plus CR and LF.
	 */
	public final static int lRecDgn = 102; // lunghezza record
	/**
	 * Eighty spaces, used as the padding block by alignToRight, alignToLeft and splitMessage.
	 */
	public final static String SPAZI =
		"                    " +
		"                    " +
		"                    " +
		"                    ";
	public final static String ASTER =
		"********************" +
		"********************" +
		"********************" +
		"********************";
	public final static String MINUS =
		"*-------------------" +
		"--------------------" +
		"--------------------" +
		"--------------------";

	/**
	 * Returns true whenever it finishes, including when it only writes a notice for an
	 * unrecognised file. It returns false on any exception. The output file is created before the
	 * header is checked, so it is always created or truncated.
	 */
	private static boolean creaFile(String inFile, String outFile){
		boolean rc=false;
		Vector vErr = null;
		InputStreamReader 
			is = null;
		FileInputStream 
			fileIn = null;
		OutputStreamWriter 
			os = null;
		FileOutputStream 
			fileOut = null;
		try{
		   	String
		   		line,
		   		versione="";
		   	fileIn = new FileInputStream(new File(inFile));
		   	is = new InputStreamReader(fileIn,"windows-1252");
		   	fileOut= new FileOutputStream(new File(outFile));
		   	os = new OutputStreamWriter(fileOut,"windows-1252");
		   	// verifica se il file d'input fornito sia un diagnostico F24
		   	line=getLine(is);
		   	// An empty file or a header shorter than 15 characters leaves versione as "". That
		   	// compares below VERSMIN and does not start with "  F24A0", so it reaches the "not a
		   	// diagnostic" branch.
		   	if (line == null || line.length() < 15){
		   		// È un file non gestito.	
		   	}
		   	else {
		   		versione = line.substring(0,15);
		   	}
		   	String VERSMIN = "  F24A0 v.1.1.4";	
		   	// String comparison character by character: "  F24A0 v.1.1.4" itself passes, while "
		   	// F24A0 v.1.1.3" falls to the incompatible-version branch.
		   	if (versione.compareTo(VERSMIN) >= 0){
		   		vErr = new Vector();
		   		String
		   			riga="";
		   		// colleziona gli errori
		   		while (true) {
		   	    line=getLine(is);
		   	    if (line == null){
		           	break;
		   	    }
		   		// A line starting with '§' opens a new record. The lines in between are
		   		// concatenated, which rejoins records that splitMessage wrapped at 100 characters.
		   		// An empty line here, while riga holds text, makes charAt(0) throw, so the method
		   		// returns false.
		   		if (riga.length() > 0 && 
		   			line.charAt(0)=='§') {
			   		vErr.addElement(StrErroreF24.parse(riga));
		   			riga="";
		   	    }
		   	    riga = riga + line;
		   	    }
		   	    // Flushes the last record, which no following '§' line closes.
		   	    if (riga.length() > 0){
		    		vErr.addElement(StrErroreF24.parse(riga));
		   			riga="";
		   	    }
		   	    StrErroreF24
		   	    	errore = null;
		   	    int 
		   	    	oldPagam=0,
		   	    	oldRiga=0,
		   	        nErrors = vErr.size();
		   	    String
		   	    	oldSezione="";
		   	    // A change of payment resets section and row so the next check prints a full
		   	    // heading. The code passes (true,true) on a new section, (false,true) on a new row
		   	    // in the same section, and (false,false) otherwise.
		   	    for (int i=0;i < nErrors;i++){
		   	    	errore = (StrErroreF24)vErr.elementAt(i);
		   	    	if (oldPagam != errore.getProgPagam()){
		   	    		oldPagam = errore.getProgPagam();
		   	    		oldSezione = "";
		   	    		oldRiga = 0;
		   	    	}
		   	    	if (oldSezione != errore.getCodSezione()){
		   	    		write(os,errore.toPrinterString(true,true));
		   	    		oldSezione = errore.getCodSezione();
		   	    		oldRiga = errore.getProgRiga();
		   	    	}
		   	    	else if (oldRiga != errore.getProgRiga()){
		   	    		write(os,errore.toPrinterString(false,true));
		   	    		oldRiga = errore.getProgRiga();
		   	    	}
		   	    	else {
		   	    		write(os,errore.toPrinterString(false,false));
		   	    	}
		   	    }
		   	}
		   	else if (versione.startsWith("  F24A0")){
		   	   	// File non compatibile con questa versione.	
           		write(os,new StrErroreF24('I',0).toPrinterString(false,false));
           		// Boxed notice: a literal message line framed by rows generated by StrErroreF24.
           		write(os,"* Il file selezionato non è compatibile alla presente versione del software    *\r\n");
           		write(os,new StrErroreF24('I',1).toPrinterString(false,false));
           		write(os,new StrErroreF24('I',0).toPrinterString(false,false));
		   	}
			else {
				// È un file non gestito.	
           		write(os,new StrErroreF24('I',0).toPrinterString(false,false));
           		write(os,"* Il file selezionato non è un diagnostico F24.                                *\r\n");
           		write(os,new StrErroreF24('I',0).toPrinterString(false,false));
			}
			// Also reached for unrecognised input, because a notice was written in place of the
			// report.
			rc = true;
		}
		catch(Exception e) {
		    System.out.println(e.toString());
		    rc=false;
		}
	   	finally {
	   		// Each close has its own try, so a failure on one does not skip the rest. The writers
	   		// are closed before their underlying streams.
	   		try {
	   			if (os != null) 
	   				os.close();
	   		}
	   		catch(IOException e) {
	   		}
	   		try {
	   			if (is != null) 
	   				is.close();
	   		}
	   		catch(IOException e) {
	   		}
	   		try {
	   			if (fileOut != null) 
	   				fileOut.close();
	   		}
	   		catch(IOException e) {
	   		}
	   		try {
	   			if (fileIn != null) 
		   			fileIn.close();
	   		}
	   		catch(IOException e) {
	   		}
	   		os = null;
	   		is = null;
	   		fileOut = null;
	   		fileIn = null;
	   	}
	   	return rc;
	}
	/**
	 * Reads one character at a time up to LF, dropping CR, so "AB\r\n" gives "AB". It returns null
	 * only when EOF comes before any character. A final line without LF is still returned, and an
	 * empty line in the middle comes back as "".
	 */
	private static String getLine(InputStreamReader is) 
		throws IOException {
		String line="";
	   	int c=0;
	   	while ( (c=is.read()) != -1 && c != 10) {
	   		// \r non serve.	
	   	    if (c != 13){
	   	    	line = line + (char)c;
	   	    }
	   	}
	   	if (c== -1 && line.equals("")){
	    	line = null;
	   	}
		return  line;
	}
	/**
	 * When esistenza is true, the path must be an existing regular file. When it is false, an
	 * existing regular file is deleted and the result is whether it is gone. A directory gives
	 * false, and a missing path gives true.
	 */
	private static boolean isFile(String nome,boolean esistenza){
		boolean
			rc=true;
		File
			f = new File(nome);
		// se esistenza è true allora si verifica
		// che il file esista, se false si verifica
		// che il file sia scrivibile.
		if (esistenza){
			if (!f.exists() || !f.isFile()){
				rc = false;
			}
		}
		else {
			if (f.exists()){
				if (f.isFile()){
					// cancella il file esistente
					// per renderlo scrivibile
					rc = f.delete();
			    	if (f.exists()){
			    		rc=false;
			    	}
				}
				else {
					rc = false;
				}
			}
		}
		f = null;
		return rc;
	}
	public static void main(String[] args) {
		String
	    	inFile = "",
	    	outFile = "";
		if (args.length > 0 && args[0] != null){
			if (isFile(args[0],true)){
				inFile = args[0];
				// Replaces the last three characters with "wri", e.g. "diag.dgn" becomes
				// "diag.wri". A name shorter than three characters makes substring throw.
				outFile = inFile.substring(0,inFile.length()-3) + "wri";
		        creaFile(inFile,outFile);
			}
			else {
			    System.out.println("'File di Input' non Trovato.");
			}
		}
	    else {
	       System.out.println("Parametro 'Nome File di Input' Obbligatorio.");
	    }
	}
    /**
     * Prepends 80-space blocks until long enough, then keeps the last len characters: ("42",5)
     * gives "   42", and ("abcdef",3) gives "def".
     */
    public static String alignToRight(String s, int len) {
        String out = s;
        while(out.length() < len) {out = SPAZI + out;};
        return out.substring(out.length()-len);
    } 


    /**
     * Appends spaces, then keeps the first len characters: ("ab",4) gives "ab  ", and ("abcdef",3)
     * gives "abc".
     */
    public static String alignToLeft(String s, int len) {
        String out = s;
        while(out.length() < len) {out = out + SPAZI;};
        return out.substring(0,len);
    } 
    public static void saveErrors(Vector v, String fn) {
    	// An empty vector returns before the file is opened, so an existing file with that name is
    	// left untouched.
    	if (v.size()==0){
    		return;
    	}
		OutputStreamWriter 
			os = null;
		FileOutputStream 
			fileOut = null;
	    try{
	    	
	    	fileOut= new FileOutputStream(new File(fn));
	    	os = new OutputStreamWriter(fileOut,"windows-1252");
	    	String
	    		appl_vers = System.getProperty("APPL_VERS","")+"000000",
	    		appl_data = System.getProperty("APPL_DATA","")+"01011900",
	    		riga;
        	
	    	// parseInt drops leading zeros from each pair, e.g. "020305" becomes "2.3.5".
	    	appl_vers = "" + 
	    	           Integer.parseInt(appl_vers.substring(0,2)) + 
	    	           "." +
     	    	       Integer.parseInt(appl_vers.substring(2,4)) +
	    	           "." +
	    	           Integer.parseInt(appl_vers.substring(4,6));
	    	appl_data = "" +
	   	    	        appl_data.substring(0,2) + 
	   	    	        "-" +
	   	    	        appl_data.substring(2,4) +
	   	    	        "-" +
	   	    	        appl_data.substring(4,8);
	    	// This header becomes the first line; creaFile later compares its first 15 characters
	    	// against its minimum version.
	    	riga = "  F24A0 v." + appl_vers + " del " + appl_data; 
       		write(os,MakeDgn.splitMessage(riga));
	        int nErrors = v.size();
	        for (int i=0;i < nErrors;i++){
	       		riga = ((StrErroreF24)v.elementAt(i)).toCodeString();
	       		write(os,MakeDgn.splitMessage(riga));
	        }
	    }
	    catch (Throwable e) {
	    	System.out.println("Errore:" + e);
	    }
    	finally {
	    	try {
	    		if (os != null) 
		    		os.close();
	    	}
	    	catch(IOException e1) {
	    		e1.printStackTrace();
	    	}
	    	try {
	    		if (fileOut != null) 
		    		fileOut.close();
	    	}
	    	catch(IOException e1) {
	    		e1.printStackTrace();
	    	}
    	}
    }
	/**
	 * Emits 100-character chunks, each ending in CR LF, padding the last one with spaces. It stops
	 * once the remainder is blank, so a blank or empty message returns "". Example: 150 characters
	 * give two lines, the second being 50 characters plus 50 spaces.
	 */
	private static String splitMessage(String msg){
		String appo = "";
	    while (msg.trim().length() > 0){
	    	if (msg.length() < 100){
	    		msg += MakeDgn.SPAZI + MakeDgn.SPAZI + MakeDgn.SPAZI + MakeDgn.SPAZI;
	    	}
	    	appo += msg.substring(0,100) + '\r' + '\n'; 
	    	msg = msg.substring(100);
	    }
	    return appo;

	}
	/**
	 * Flushes after every record, so what was written stays in the file even if a later step
	 * throws.
	 */
	private static void write (
			OutputStreamWriter os,
            String record
            ) throws Exception{
    	os.write(record);
    	os.flush();
	}
}
