/*
 * Checks that CheckAuth stamps an F24 file, recognises the stamp and removes it again.
 * Verification must fail once a byte of the stamped file changes, and stamping a file in a missing
 * folder must return false.
 */
package zallavo.BQJCB102.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckAuthTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	// Quattro record F24 di 1898 caratteri + CR LF, come li timbra CtrlFile.makeAutentica
	private String fileF24() throws Exception {
		// Four records of 1900 bytes each: blanks, with bytes 1898 and 1899 of every record set to
		// CR and LF.
		byte[] f24 = new byte[4 * 1900];
		Arrays.fill(f24, (byte) ' ');
		for (int i = 1898; i < f24.length; i += 1900) {
			f24[i] = '\r';
			f24[i + 1] = '\n';
		}
		File f = dir.newFile("copia.f24");
		Files.write(f.toPath(), f24);
		return f.getPath();
	}

	@Test
	public void timbraVerificaERimuove() throws Exception {
		String f = fileF24();
		assertFalse(CheckAuth.isAutenticato(f));
		assertTrue(CheckAuth.makeAutentica(f, false, CheckAuth.PackType_CONTROLLI, "000001", "01012024"));
		assertTrue(CheckAuth.isAutenticato(f));
		String rec = new String(Files.readAllBytes(new File(f).toPath()), "US-ASCII");
		// The stamp sits in the first record: the six-character number at offset 1697, the date at
		// 1703, the flag "1" at 1711 and "01" at 1786. Removing the stamp sets the flag back to
		// "0".
		assertEquals("000001", rec.substring(1697, 1703));
		assertEquals("01012024", rec.substring(1703, 1711));
		assertEquals("1", rec.substring(1711, 1712));
		assertEquals("01", rec.substring(1786, 1788));
		assertTrue(CheckAuth.removeAutentica(f));
		assertFalse(CheckAuth.isAutenticato(f));
		assertEquals("0", new String(Files.readAllBytes(new File(f).toPath()), "US-ASCII").substring(1711, 1712));
	}

	@Test
	public void fileAlteratoOMancante() throws Exception {
		String f = fileF24();
		CheckAuth.makeAutentica(f, false, CheckAuth.PackType_CONTROLLI, "000001", "01012024");
		RandomAccessFile raf = new RandomAccessFile(f, "rw");
		// Offset 5000 falls in the third record (bytes 3800 to 5699), so the check covers content
		// beyond the stamped first record.
		raf.seek(5000);
		raf.write('X');
		raf.close();
		assertFalse(CheckAuth.isAutenticato(f));
		String manca = new File(dir.getRoot(), "manca/copia.f24").getPath();
		// The parent folder does not exist, and makeAutentica reports this by returning false
		// rather than by throwing.
		assertFalse(CheckAuth.makeAutentica(manca, false, CheckAuth.PackType_CONTROLLI, "000001", "01012024"));
		assertFalse(CheckAuth.isAutenticato(manca));
	}
}
