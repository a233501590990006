/*
 * A lazily created singleton built from "ListaCodCatasNascita.cfg" maps cadastral codes to
 * StrCodCatastali entries. It also keeps all entries in file order as combo Items labelled with
 * the description. Loading follows the Lista sequence: header check in the superclass constructor,
 * one entry per getLine, abort on the first line that fails isCorretto, and stream release in a
 * finally block. refresh discards the instance so the next static call reloads it.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCodCatastali;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaCodCatastali extends Lista 
{
	private static ListaCodCatastali 	instance	= null;
	private Hashtable 	lstComuni					= null;
	private Vector		vComuAll					= null;

	public ListaCodCatastali(String fileName) throws IOException
	{
		super(fileName);
		try
		{
      lstComuni								= new Hashtable();
      vComuAll								= new Vector();

      String sbuffer = "";
      StrCodCatastali elemento = null;
      Item x = null;
      while( (sbuffer = getLine()) != null)
      {
      	elemento = new StrCodCatastali(sbuffer);
      	if(!elemento.isCorretto())					throw new IOException(new StringBuffer("Formato del file '").append(fileName).append("' non valido.").toString());
      	x					= new Item(elemento.getDescrizione(), elemento);
      	// A repeated cadastral code replaces the earlier table entry, while vComuAll keeps both
      	// Items.
      	lstComuni.put(elemento.getCatastale(), elemento);
      	vComuAll.addElement(x);
      }
		}
		finally	{ super.releaseAll(); }
	}

	/**
	 * Synchronized lazy creation; a failed load leaves instance null, so the next call retries.
	 */
	private synchronized static ListaCodCatastali getIstance() throws IOException
	{
		if(instance != null)		return instance;
		
		instance = new ListaCodCatastali("ListaCodCatasNascita.cfg");
		return instance;
	}

	/**
	 * Tests each item against both criteria and returns the first index matching either one: the
	 * code by trimmed exact match, or the description by trimmed, case-insensitive match. A null
	 * or blank criterion is skipped, so with both blank the result is -1; codice "" and
	 * descrizione "roma" would match an item described "ROMA ".
	 */
	public static int findIndex(ComboBoxDoc cmb, String codice, String descrizione)
	{
		if(cmb == null)		return -1;
		Vector v	=	cmb.getElencoCombo();

		if(v != null)
		{
			int i			= v.size();
			Item x			= null;
			String descr	= "";
			String cod		= "";
			for(int j=0; j < i; j++)
			{
				x 		= (Item) v.elementAt(j);
				descr	= ((StrCodCatastali)x.getItemHide()).getDescrizione();
				cod		= ((StrCodCatastali)x.getItemHide()).getCatastale();
				
				if(codice != null && codice.trim().length() > 0 && cod.trim().equals(codice.trim()))
					return j;
				if(descrizione != null && descrizione.trim().length() > 0 && descr.trim().equalsIgnoreCase(descrizione.trim()))
					return j;
			}
			return -1;
		}
		System.out.println("ListaComuni.findIndex(ModelDocument.ComboBoxDoc cmb, String descrizione): cmb == null.");
		return -1;
	}

	/**
	 * The key is trimmed before lookup; returns null for an unknown code.
	 */
	public static StrCodCatastali getComune(String catastale) throws IOException
	{
		Hashtable h = getLstComuni();
		if(h != null)
			return (StrCodCatastali)h.get(catastale.trim());
		return null;
	}
	
	private static Hashtable getLstComuni() throws IOException	{ return getIstance().lstComuni; }
	public static Vector getVComuAll() throws IOException		{ return getIstance().vComuAll; }
	/**
	 * On IOException these print the trace and return Lista's initial defaults.
	 */
	public static String getFileName() { try
  { return getIstance().getFN(); } catch (IOException e)		{ e.printStackTrace(); }
  return ""; }
	
  public static String getVersione() { try
  { return getIstance().getVersion(); } catch (IOException e) { e.printStackTrace(); }
  return "000000"; }
	
	public static Date getVersioneData() { try
	{ return getIstance().getVersionDate(); } catch (IOException e) { e.printStackTrace(); }
	return new Date(0); }
	/**
	 * The next static call reloads and rechecks the file.
	 */
	public static void refresh() { instance = null; }
}
