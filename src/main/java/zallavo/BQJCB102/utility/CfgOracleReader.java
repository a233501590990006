/*
 * Reads a configuration archive from an Oracle table and returns it as an in-memory stream of text
 * lines. getInputStream first turns the file name into a table key with getTipo, then looks up the
 * datasource through JNDI and selects that key's d1_record rows. It writes each row as one
 * CRLF-terminated line into a buffer and closes the JDBC resources in finally. Failures during
 * lookup or query reach the caller as IOException carrying only the original message.
 */
package zallavo.BQJCB102.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Classe di udilita' per la lettura ad oracle dei file di configurazione.
 */
public class CfgOracleReader {

/**
 * Leggo il file di configurazione.
 * @param fileName Il nome del file di configurazione riconosciuto
 * @return InputStream dell'archivio
 * @exception java.io.IOException Errore imprevisto
 */
public static InputStream getInputStream (String fileName) throws IOException {
	// getTipo runs before the try, so an unmapped name throws its own IOException unchanged rather
	// than one wrapped with the "Errore: " prefix.
	String tipo = getTipo(fileName);
	Connection cnn = null;
    PreparedStatement stm = null;
    ResultSet res = null;
	try {
		InitialContext ic = new InitialContext();
		DataSource ds = (DataSource) ic.lookup ("java:comp/env/jdbc/oracleF24");
		// Rows are sorted by the record text itself, so the stream's line order is the sort order
		// of d1_record.
		String query = "SELECT d1_record from d1_f24tabellone WHERE d1_key_ark = ? order by d1_record asc";
		cnn = ds.getConnection ();
		stm = cnn.prepareStatement(query);
		stm.setString(1, tipo);
		res = stm.executeQuery();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
    	// Rows "A" and "B" become the bytes "A\r\nB\r\n". No rows give an empty stream. A null
    	// column becomes the text "null" through string concatenation. getBytes uses the platform
    	// default charset.
    	while (res.next()) {
        	os.write((res.getString("d1_record") + "\r\n").getBytes());
    	}
    	return new ByteArrayInputStream(os.toByteArray());
	} catch (Exception e) {
		// Naming and SQL exceptions alike end up here, and only their message text is kept.
		throw new IOException("Errore: " + e.getMessage());
	} finally {
	    // Resources are closed in reverse order of opening, each in its own try so that a failing
	    // close does not skip the rest. Close errors are discarded.
	    try {
	        if (res != null) {	
	        	res.close();
	        }
	    } catch (SQLException e) { }
	    try {
	        if (stm != null) {	
	        	stm.close();
	        }
	    } catch (SQLException e) { }
	    try {
	        if (cnn != null) {
	            cnn.close();
	        }
	    } catch (SQLException e) { }
	}	
 }


/**
 * Maps a known archive file name, compared case-insensitively, to its d1_key_ark value, so
 * "UFFICI.CFG" and "uffici.cfg" both give "UFFICI". Any other name throws IOException quoting it,
 * and a null name throws NullPointerException at the first equalsIgnoreCase.
 */
public static String getTipo(String fileName) throws IOException{
	
    if (fileName.equalsIgnoreCase("tributierario.cfg")) 					{return "TRIBERARIO";} 
    else if (fileName.equalsIgnoreCase("tributientilocali.cfg")) 			{return "TRIBENTILO";}
    else if (fileName.equalsIgnoreCase("tributiaccise.cfg")) 				{return "TRIBACCISE";}
    else if (fileName.equalsIgnoreCase("tributiregioni.cfg")) 				{return "TRIBREGION";}
    else if (fileName.equalsIgnoreCase("uffici.cfg")) 						{return "UFFICI";}
    else if (fileName.equalsIgnoreCase("causalicontributialtrienti.cfg"))	{return "CAUSALTRI";}
    else if (fileName.equalsIgnoreCase("causaliinps.cfg")) 					{return "CAUSALINPS";}
    else if (fileName.equalsIgnoreCase("enti.cfg")) 						{return "ENTI";}
    else if (fileName.equalsIgnoreCase("entiaccise.cfg")) 					{return "ENTIACCISE";}
    else if (fileName.equalsIgnoreCase("entialtri.cfg")) 					{return "ENTIALTRI";}
    else if (fileName.equalsIgnoreCase("listacodcatasnascita.cfg")) 		{return "CATNASCITA";}
    else if (fileName.equalsIgnoreCase("listacomuni.cfg")) 					{return "COMUNI";}
    else if (fileName.equalsIgnoreCase("listaentit3.cfg")) 					{return "ENTIT3";}
    else if (fileName.equalsIgnoreCase("listaprovince.cfg")) 				{return "PROVINCE";}
    else if (fileName.equalsIgnoreCase("regioni.cfg")) 						{return "REGIONI";}
    else if (fileName.equalsIgnoreCase("sedienpals.cfg")) 					{return "SEDIENP";}
    else if (fileName.equalsIgnoreCase("sediinail.cfg")) 					{return "SEDIINAIL";}
    else if (fileName.equalsIgnoreCase("sediinps.cfg")) 					{return "SEDIINPS";}
    else if (fileName.equalsIgnoreCase("tributiivaue.cfg")) 				{return "TRIBIVAUE";}
    else if (fileName.equalsIgnoreCase("ListaCoobbligato.cfg")) 			{return "COOBBLI";}
	else throw new IOException("Archivio '" + fileName + "' non gestito.");
    }
}
