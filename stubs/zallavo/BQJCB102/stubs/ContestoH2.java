/*
 * Sostituto del servizio dei nomi (JNDI) dell'application server, per le prove: fabbrica di contesti
 * iniziali che lega java:comp/env/jdbc/oracleF24 a un DataSource H2 con l'URL JDBC della proprieta'
 * di sistema F24_JDBC_URL. Si attiva con -Djava.naming.factory.initial=zallavo.BQJCB102.stubs.ContestoH2.
 * Il main crea la tabella d1_f24tabellone (schema distribuito con il programma) e vi carica le righe
 * dei file .cfg della cartella indicata, senza la riga d'intestazione.
 */
package zallavo.BQJCB102.stubs;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

import zallavo.BQJCB102.utility.CfgOracleReader;

public class ContestoH2 implements InitialContextFactory {

	public Context getInitialContext(Hashtable env) throws NamingException {
		return new InitialContext(true) {
			// Only this one name resolves, each time to a new H2 DataSource; the environment
			// passed to the factory is ignored, so null works.
			public Object lookup(String nome) throws NamingException {
				if (!nome.equals("java:comp/env/jdbc/oracleF24"))
					throw new NameNotFoundException(nome);
				JdbcDataSource ds = new JdbcDataSource();
				ds.setURL(System.getProperty("F24_JDBC_URL"));
				return ds;
			}
		};
	}

	public static void main(String[] args) throws Exception {
		DataSource ds = (DataSource) new ContestoH2().getInitialContext(null).lookup("java:comp/env/jdbc/oracleF24");
		Connection cnn = ds.getConnection();
		RunScript.execute(cnn, new InputStreamReader(ContestoH2.class.getResourceAsStream("/finanze/BQJCB102/d1_f24tabellone.sql")));
		PreparedStatement stm = cnn.prepareStatement("INSERT INTO d1_f24tabellone (d1_key_ark, d1_record) VALUES (?, ?)");
		File[] files = new File(args[0]).listFiles();
		for (int i = 0; i < files.length; i++) {
			if (!files[i].getName().endsWith(".cfg"))
				continue;
			stm.setString(1, CfgOracleReader.getTipo(files[i].getName()));
			for (String riga : Files.readAllLines(files[i].toPath(), Charset.forName("windows-1252"))) {
				if (riga.startsWith("[VERSIONE="))
					continue;
				stm.setString(2, riga);
				stm.executeUpdate();
			}
		}
		cnn.close();
	}
}
