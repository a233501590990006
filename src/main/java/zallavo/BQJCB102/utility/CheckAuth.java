package zallavo.BQJCB102.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

/**
* "Autentica" il pack o lo verifica
*/
public class CheckAuth {
	
    /**
     * Only these two values write version and date and set byte 1787; any other type leaves those
     * bytes untouched.
     */
    public static final String PackType_COMPILAZIONE  = "COMPILAZIONE";
    public static final String PackType_CONTROLLI     = "CONTROLLI";
    
    /**
     * legge il codice di controllo dichiarato. Se lungo non 8 o su errore, 
     *  restituisce una stringa vuota.
     * @param filename nome del file in cui cercare il controllo
     * @return codice di controllo dichiarato.
     */
    private static String readHash(String filename)
    {
      String hashCode=new String("");
      RandomAccessFile RAF=null;
      boolean RAFOpened=false;
      
      try {
        // Reads the stored code at offset 1712..1719. A file shorter than 1720 bytes, or any read
        // error, yields the empty string.
        byte[] crc=new byte[8];        
        RAF=new RandomAccessFile(filename,"r");
        RAFOpened=true;
        RAF.seek(1712);
        int nBytesRead=RAF.read(crc);
        if (nBytesRead==8) hashCode=new String(crc);
        RAF.close();
      } catch (FileNotFoundException e) {e.printStackTrace();} 
        catch (IOException e) {e.printStackTrace();} 
        finally { 
        try{ if (RAF!=null && RAFOpened)        RAF.close(); } catch (Throwable e) {}
      }
      return hashCode;
    }


    /**
     * Calcola il codice contrllo del file
     * @param filename nome del file di cui ricavare il codice di controllo
     * @return codice di controllo calcolato. In caso di errori, restituisce 
     *   per default 8 spazi.
     */
    private static String computeHash(String filename)
    {
      // Eight spaces is the value returned on every failure path.
      String CRCHex=new String("        ");
      File in=new File(filename);

      if (!(in.exists())) {
        System.out.println("Attenzione! Il file '"+filename+"' non esiste.");
        return CRCHex;
      }
      if (!(in.canRead())) {
        System.out.println("Attenzione! Il file '"+filename+"' non pu\u00f2 essere letto.");
        return CRCHex;
      }
      int size=(int)in.length();
      if (size==0) {
        System.out.println("Attenzione! Il file '"+filename+"' \u00e8 vuoto.");
        return CRCHex;        
      }
      // Files under 7600 bytes are refused before any CRC is computed.
      if (size<7600) {
        System.out.println("Attenzione! Il file '"+filename+"' non \u00e8 un 'File/Flusso di F24 Telematico/i'.");
        return CRCHex;        
      }

      CRC32 crc=new CRC32();
      crc.reset();
      FileInputStream fin=null;
      boolean finOpened=false;
      try {
        fin=new FileInputStream(in);
        finOpened=true;
        byte[] b1=new byte[1712];
        byte[] b3=new byte[65335];
        int bytes_letti=0;
        while (bytes_letti<size) {
          int bytes_scritti=0;
          if (bytes_letti==0) {
            // il campo del codice di controllo (8 byte) viene conteggiato come spazi
            bytes_scritti=fin.read(b1);
            bytes_letti+=bytes_scritti;
            crc.update(b1,0,bytes_scritti);
            // The stored code in bytes 1712..1719 is skipped and hashed as spaces, so the code
            // never depends on itself and can be written back after being computed.
            bytes_scritti=fin.read(b1,0,8);
            bytes_letti+=bytes_scritti;
            crc.update("        ".getBytes(),0,8);
          }
          bytes_scritti=fin.read(b3);
          bytes_letti+=bytes_scritti;
          if (bytes_letti<=size) crc.update(b3,0,bytes_scritti);
        }
      } catch (IOException e) { e.printStackTrace(); return CRCHex; } finally {
        try { if (fin!=null && finOpened) fin.close(); } catch (IOException e) {}
      }
      // Pads to 8 uppercase hex digits: CRC 0x1A2B3C gives "000000001A2B3C", whose last 8
      // characters are "001A2B3C".
      CRCHex="00000000"+Long.toHexString(crc.getValue()).toUpperCase();
      CRCHex=CRCHex.substring(CRCHex.length()-8);
      return CRCHex;
    }        
    
    
    /**
     * Determina se il pack (proceduraCompilazione + procedura Controlli) in esame 
     *  e' autentico ( = codici di controllo coincidenti ), oppure no.
     * @param fileName nome del pack (proceduraCompilazione + procedura Controlli) 
     *        di cui verificare l'autenticita'.     
     * @return true se i codici di controllo coincidono, false altrimenti.
     */
    public static boolean isAutenticato(String fileName)
    {
      // The stored text must equal the recomputed one, so every byte outside 1712..1719, flags and
      // version included, must be unchanged since the code was written.
      return computeHash(fileName).equals(readHash(fileName));
    }
    
    
    /**
     * Rende autentico un pack 
     */
    public static boolean makeAutentica(final String fileName, boolean soloENTRATEL, 
    	final String PackType, final String numeroVersione, final String dataVersione)
    {
      boolean rc=false;
      RandomAccessFile RAF=null;
      try { 
        RAF=new RandomAccessFile(fileName,"rw");
        // scrive version/date nella procedura Compilazione
        if (PackType.equals(PackType_COMPILAZIONE)) {
          // writeBytes writes one byte per char with no length limit. Dates start 6 bytes after
          // versions, so a longer version runs into the date.
          RAF.seek(440);
          RAF.writeBytes(numeroVersione);
          RAF.seek(446);
          RAF.writeBytes(dataVersione);
        }
        // scrive version/date nella procedura Controlli
        else if (PackType.equals(PackType_CONTROLLI)) {
          RAF.seek(1697);
          RAF.writeBytes(numeroVersione);
          RAF.seek(1703);
          RAF.writeBytes(dataVersione);                    
        }
        // Byte 1711 marks the pack authentic. The code field is blanked here and filled only after
        // hashing.
        RAF.seek(1711);
        RAF.writeBytes("1");     // Autentica
        RAF.seek(1712);
        RAF.writeBytes("        ");  // pulisce il campo per poterlo ricalcolare
        // flag solo ENTRATEL
        RAF.seek(1786);
        if (soloENTRATEL) RAF.writeBytes("1");
        else              RAF.writeBytes("0");
        // tipo di pack
        RAF.seek(1787);
        if (PackType.equals(PackType_CONTROLLI)) {
          RAF.writeBytes("1");
        }
        else if (PackType.equals(PackType_COMPILAZIONE)) {
          RAF.writeBytes("0");
        }
        
        // Closed before hashing so computeHash reads the flags just written; they are part of the
        // CRC, so this order must hold.
        RAF.close(); RAF=null;
        
        String hashCode=computeHash(fileName);
        
        RAF=new RandomAccessFile(fileName,"rw");
        RAF.seek(1712);
        RAF.writeBytes(hashCode);
        
        RAF.close(); RAF=null;
        rc=true;
      } catch (Throwable e) { 
        e.printStackTrace(); 
        // Any failure, a null PackType included, returns false and may leave the file partly
        // updated.
        try { RAF.close();  RAF=null;} catch (Throwable e1) {}
      }
      return rc;
    }
    
    
    /**
     * Rimuove l'autenticazione da un pack
     * @param fileName nome del pack procedura Compilazione+procedura Controlli da "de-autenticare"
     */
    public static boolean removeAutentica(String fileName)
    {
      boolean rc=false;
      RandomAccessFile RAF=null;
      try { 
        RAF=new RandomAccessFile(fileName,"rw");
        // Only the flag and the code field change; version, date and the other flags stay as they
        // are.
        RAF.seek(1711);
        RAF.writeBytes("0");     // non autentica
        RAF.seek(1712);
        RAF.writeBytes("        ");  // pulisce il campo
        RAF.close(); RAF=null; rc=true;
      } catch (Throwable e) { 
        e.printStackTrace(); 
        try { RAF.close();  RAF=null;} catch (Throwable e1) {}
      }
      return rc;
    }

}
