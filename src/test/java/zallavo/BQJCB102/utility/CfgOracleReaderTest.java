/*
 * Checks that the code tables can come from a database instead of the distributed files. A child
 * JVM first fills an H2 database from the resource folder through ContestoH2, and the test then
 * renames tax code 4001 to 4034 in that database. Further child JVMs run CtrlFile on a valid
 * payment: 4034 is accepted and 4001 rejected, which is possible only if the tables were read from
 * the database.
 */
package zallavo.BQJCB102.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zallavo.BQJCB102.TracciatoF24;

public class CfgOracleReaderTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** Esegue la classe in una JVM figlia, con il sostituto JNDI e il database indicato. */
	private void java(String url, String... args) throws Exception {
		// The child gets the same class path, the JDBC URL through F24_JDBC_URL and ContestoH2 as
		// the JNDI initial context factory. It runs in the temporary folder with inherited output
		// and must exit with 0.
		String[] cmd = new String[] { new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "-DF24_JDBC_URL=" + url,
				"-Djava.naming.factory.initial=zallavo.BQJCB102.stubs.ContestoH2" };
		String[] tutto = new String[cmd.length + args.length];
		System.arraycopy(cmd, 0, tutto, 0, cmd.length);
		System.arraycopy(args, 0, tutto, cmd.length, args.length);
		assertEquals(0, new ProcessBuilder(tutto).directory(dir.getRoot()).inheritIO().start().waitFor());
	}

	/** Controlla il pagamento valido con il tributo erario indicato e restituisce i diagnostici. */
	private String controlla(String url, String tributo) throws Exception {
		// Only the tax code in row 1, column 1 of the V3 record changes. The diagnostics go to
		// TEMPF24A0.DGN in the temporary folder, which each call overwrites, and are read as
		// windows-1252.
		StringBuffer[] rec = TracciatoF24.pagamento();
		TracciatoF24.set(rec[2], "V3", "E_R1_C1", tributo);
		File f24 = TracciatoF24.scrivi(dir.newFile(tributo + ".f24"), rec);
		File dgn = new File(dir.getRoot(), "TEMPF24A0.DGN");
		java(url, "zallavo.BQJCB102.main.CtrlFile", f24.getPath(), dgn.getPath());
		return new String(Files.readAllBytes(dgn.toPath()), Charset.forName("windows-1252"));
	}

	@Test
	public void tabelleLetteDalDatabase() throws Exception {
		String url = "jdbc:h2:" + new File(dir.getRoot(), "tabelle").getAbsolutePath();
		java(url, "zallavo.BQJCB102.stubs.ContestoH2", new File("src/main/resources/finanze/BQJCB102/Resources").getAbsolutePath());
		// Nel database il tributo 4001 dei file distribuiti diventa 4034, che i file non hanno.
		Connection cnn = DriverManager.getConnection(url);
		PreparedStatement stm = cnn.prepareStatement("UPDATE d1_f24tabellone SET d1_record = ? WHERE d1_key_ark = ? AND d1_record LIKE ?");
		stm.setString(1, "4034;IRPEF;IRPEF acconto seconda rata;F;0000AAAA;01012000;31122099;1;PF;0;");
		stm.setString(2, "TRIBERARIO");
		stm.setString(3, "4001;%");
		// Exactly one TRIBERARIO row starting with "4001;" must exist, which also shows the
		// previous step filled the table.
		assertEquals(1, stm.executeUpdate());
		cnn.close();

		String dgn = controlla(url, "4034");
		assertTrue(dgn, dgn.contains("risulta formalmente corretto."));
		dgn = controlla(url, "4001");
		assertTrue(dgn, dgn.contains("E_R1_C1#4001#indicare un codice valido (v. Tabella Tributi Erario)"));
	}
}
