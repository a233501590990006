/*
 * Loads a configuration file as a byte stream, either through CfgOracleReader when a JNDI
 * datasource resolves or from disk or the classpath. For disk and classpath sources, it verifies a
 * one-line header holding a version, a release date and an 8-hex-digit CRC32 signature before any
 * data is read. Subclasses call this constructor, pull the remaining lines with getLine until it
 * returns null, and then call releaseAll. checkAutentica must run after the stream is made
 * mark-capable and before any getLine call, because it uses mark/reset to leave the stream at the
 * first data line. The choice of source is cached once in a static flag shared by every instance.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.utility.CfgOracleReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.CRC32;

import javax.naming.InitialContext;

import talvalix.utility.Context;

public abstract class Lista
{
	/**
	 * A single static formatter shared by every instance; it parses the header date and also
	 * rebuilds the header text for the checksum.
	 */
	private static SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Stays null until isFromOracle first runs, then caches that answer for all instances.
	 */
	private static  Boolean _fromOracle = null;
	/**
	 * Set only at the end of checkAutentica, after the computed checksum matches the stored one.
	 */
	private boolean				_autenticato 	= false;
	private String 				_fileName				= "";
	private String 				_version 				= "000000";
	private Date		 				_releaseDate 		= new Date(0); //01/01/1970 00:00:00.000
	/**
	 * Eight spaces until a header is parsed; setHashCode then replaces it with 8 uppercase hex
	 * digits.
	 */
	private String 				_hashCode 			= "        ";
	private InputStream 		_is 						= null;


	protected Lista(String fileName) throws IOException
	{
		_fileName 	= fileName;
		// On this branch neither the mark buffering nor checkAutentica runs, and isAutenticato
		// still reports true.
		if(isFromOracle())
			_is 		= CfgOracleReader.getInputStream(fileName);
		else
		{
			// Lookup order is the path as given, then a classpath resource whose prefix depends on
			// Context.onJws() and the APPL_KEY system property.
			File f = new File(fileName);
			if(f.exists())
			{
				_is = new FileInputStream(f);
			}
			else
			{
			  if (Context.onJws())
			  {
				  _is = Thread.currentThread().getContextClassLoader().getResourceAsStream(new StringBuffer("Resources/").append(fileName).toString());
			  }
			  else
			  {
				  // A missing APPL_KEY becomes an empty string, so it falls through to the last
				  // resource prefix.
				  String ApplKey = (System.getProperty("APPL_KEY") == null ? "" : System.getProperty("APPL_KEY"));
				  if(ApplKey.equals("F24CONTROLLI"))
					  _is = Thread.currentThread().getContextClassLoader().getResourceAsStream(new StringBuffer("finanze/BQJCB102/Resources/").append(fileName).toString());
				  else
					  _is = Thread.currentThread().getContextClassLoader().getResourceAsStream(new StringBuffer("F24Prog/Resources/").append(fileName).toString());
			  }
			}
			
			// checkAutentica reads the whole body for the CRC and then resets to the first data
			// line, so a stream without mark support (such as FileInputStream) is copied fully
			// into memory as a ByteArrayInputStream.
			if(!_is.markSupported())
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[65335];
				int bytesLetti = 0;
				while ((bytesLetti = _is.read(buffer)) != -1)
					baos.write(buffer, 0, bytesLetti);
				
				_is.close();
				_is 	= new ByteArrayInputStream(baos.toByteArray());
			}
			checkAutentica();
		}
	}
	
	public String getFN()
	{
		return _fileName;
	}
	
	public String getVersion()
	{
		return _version;
	}

	public Date getVersionDate()
	{
		return _releaseDate;
	}

	public String getHashCode()
	{
		return _hashCode;
	}
	
	/**
	 * Normalizes to six digits: "000123" parses to 123, becomes "000000123", and the last six
	 * characters give "000123". Non-numeric text throws NumberFormatException rather than
	 * IOException.
	 */
	private void setVersion(String strVersion) throws NumberFormatException
	{
		int n = Integer.parseInt(strVersion);
		_version = new StringBuffer("000000").append(Integer.toString(n)).toString();
		_version = _version.substring(_version.length()-6);
	}

	private void setVersionDate(String strDate) throws ParseException
	{
		_releaseDate = fmt.parse(strDate);
	}
	
	/**
	 * Keeps the last 8 uppercase hex digits: 0xA1B2C3D becomes "0000000000A1B2C3D" and then
	 * "0A1B2C3D".
	 */
	private void setHashCode(long hashCode)
	{
		_hashCode = new StringBuffer("0000000000").append(Long.toHexString(hashCode).toUpperCase()).toString();
		_hashCode = _hashCode.substring(_hashCode.length()-8);
	}

	/**
	 * True after a successful header check, and also true whenever data comes from the
	 * JNDI-selected source, where no check runs.
	 */
	public boolean isAutenticato()
	{
		if(!_autenticato && !isFromOracle())		return false;
		return true;
	}
	
	/**
	 * Reads one byte at a time, casting each byte to a char, drops CR and stops at LF. It returns
	 * null only at end of stream with nothing collected: "a\nb" yields "a", "b", then null, and an
	 * empty line in the middle yields "". It throws once releaseAll has nulled the stream.
	 */
	public String getLine() throws IOException
	{
		if(_is == null)						throw new IOException(new StringBuffer("Il file '").append(_fileName).append("' \u00e8 chiuso.").toString());
		String line = "";
		int c = 0;
		while( ((c = _is.read()) != -1) && (c != '\n') )
			if(c != '\r')			line = new StringBuffer(line).append((char)c).toString();

		return (c == -1 && line.equals("") ? null : line);
	}

	/**
	 * Any failure of the JNDI lookup, including a missing naming environment, is caught as
	 * Throwable and caches false; the cached answer is not re-evaluated later.
	 */
	public static boolean isFromOracle()
	{
		if(_fromOracle != null) return _fromOracle.booleanValue();
			
		try
		{
		  InitialContext ic = new InitialContext();
		  ic.lookup("java:comp/env/jdbc/oracleF24");
		  _fromOracle = new Boolean(true);
		}
		catch(Throwable n){ _fromOracle = new Boolean(false); }
		return _fromOracle.booleanValue();
	}

	/**
	 * Reads the header in fixed-size chunks in strict field order. A short read, or a literal that
	 * differs by even one character, raises IOException and stops construction.
	 */
	private void checkAutentica() throws IOException
	{
		
		/*
		 * '[VERSIONE=''xxxxxx''] [DATA=''01/01/2006''] [FIRMA=''xxxxxxxx'']',CR,LF
		 */
		byte[] buffer = (byte[])null;
		buffer = new byte[10];
		if(_is.read(buffer) != 10)				throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		if(!new String(buffer).equals("[VERSIONE="))	throw new IOException(new StringBuffer("Formato del file '").append(_fileName).append("' non congruente. E' necessario ripetere l'installazione del software.").toString());
		
		// Legge la versione (xxxxxx)
		buffer = new byte[6];
		if(_is.read(buffer) != 6)							throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		setVersion(new String(buffer));
		// Rejects a zero version. A negative one such as "-00001" normalizes to "0000-1", which
		// also compares at or below "000000" because '-' sorts before '0'.
		if(getVersion().compareTo("000000") <= 0)				throw new IOException(new StringBuffer("Errore nella determinazione della versione del file '").append(_fileName).append("'.").toString());
		
		buffer = new byte[8];
		if(_is.read(buffer) != 8)					throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		if(!new String(buffer).equals("] [DATA="))	throw new IOException(new StringBuffer("Formato del file '").append(_fileName).append("' non congruente. E' necessario ripetere l'installazione del software.").toString());
		
		// Legge la data di rilascio
		try
		{
			// This local formatter only parses the minimum date; the header date itself goes
			// through the static formatter in setVersionDate.
			SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN);
			buffer = new byte[10];
			if(_is.read(buffer) != 10)							throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
			Date dataMinima = fmt.parse("01/12/2004");
			setVersionDate(new String(buffer));
			if(getVersionDate().before(dataMinima))				throw new IOException(new StringBuffer("Errore nella determinazione della Data di Rilascio del file '").append(_fileName).append("'.").toString());
		}catch(ParseException e)										{ throw new IOException(new StringBuffer("Errore nella determinazione della Data di Rilascio del file '").append(_fileName).append("'.").toString()); }
		
		buffer = new byte[9];
		if(_is.read(buffer) != 9)				throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		if(!new String(buffer).equals("] [FIRMA="))	throw new IOException(new StringBuffer("Formato del file '").append(_fileName).append("' non congruente. E' necessario ripetere l'installazione del software.").toString());

		// Legge il Checksum (8 cifre esadecimali)
		buffer = new byte[8];
		if(_is.read(buffer) != 8)							throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		// Text that is not hex throws NumberFormatException here instead of IOException.
		setHashCode(Long.parseLong(new String(buffer),16));
		
		/*
		 * chiusura parentesi seguita da CR LF
		 */
		buffer = new byte[3];
		if(_is.read(buffer) != 3)								throw new IOException(new StringBuffer("Lunghezza del file '").append(_fileName).append("' errata.").toString());
		// The terminator must be exactly "]" followed by CR LF, so a header ending in a bare LF
		// fails here.
		if(!new String(buffer).equals(new String("]"+new String(new byte[]{0x0D,0x0A}))))	
																throw new IOException(new StringBuffer("Formato del file '").append(_fileName).append("' non congruente. E' necessario ripetere l'installazione del software.").toString());

		/*
		 * Posiziona un segnalibro a questo punto del file InputStream
		 */
		_is.mark(999999999);

		String CRCHex = "";
		CRC32 crc = new CRC32();
		crc.reset();
		// The signature is a CRC32 over the header with the signature field blanked to eight
		// spaces, followed by every remaining byte. Version and date are re-rendered from the
		// parsed values, so they must format back to the exact bytes the file holds for the check
		// to pass.
		buffer =
			new StringBuffer("[VERSIONE=")
				.append(getVersion())
				.append("] [DATA=")
				.append(fmt.format(getVersionDate()))
				.append("] [FIRMA=        ]\r\n")
				.toString()
				.getBytes();
		crc.update(buffer);

		// Reads to end of stream; the reset below returns to the mark set just after the header.
		buffer = new byte[65335];
		int bytesLetti = 0;
		while ((bytesLetti = _is.read(buffer)) != -1)
			crc.update(buffer, 0, bytesLetti);
		// Padded to 8 digits the same way as setHashCode, so both strings compare in the same
		// form.
		CRCHex = new StringBuffer("00000000").append(Long.toHexString(crc.getValue()).toUpperCase()).toString();
		CRCHex = CRCHex.substring(CRCHex.length()-8);
		crc = null;

		/*
		 * Posiziona il file di input al segnalibro impostato
		 */
		_is.reset();
		// Compared after reset, so on success the stream already sits at the first data line for
		// getLine.
		if(!CRCHex.equals(getHashCode()))							throw new IOException(new StringBuffer("Il file '").append(_fileName).append("' risulta alterato. E' necessario ripetere l'installazione del software.").toString());
			
		_autenticato = true;
	}
	
	/**
	 * Close errors are ignored, and the stream is nulled so later getLine calls throw instead of
	 * reading.
	 */
	public void releaseAll()
	{
		try {
		  if(_is != null) _is.close();
		}
		catch (java.lang.Exception e) { }
		_is = null;
	}
}
