/*
 * A lazily created singleton holds the causal codes read from "CausaliInps.cfg". They are indexed
 * by code in a Hashtable and kept in file order as combo Items labelled "code - description".
 * Lista's constructor verifies the header first; each data line then becomes a StrCausaleInps, the
 * first malformed line aborts the load, and the stream is released in every case. refresh clears
 * the instance so the next call reloads and rechecks the file.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCausaleInps;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaCausaliInps extends Lista 
{
	private static ListaCausaliInps 	instance	= null;
	private Hashtable 	lstCausali				= null;
	private Vector		vCausali						= null;

	public ListaCausaliInps(String fileName) throws IOException
	{
		super(fileName);
		try
		{
		lstCausali				= new Hashtable();
		vCausali					= new Vector();

		String sbuffer = "";
      Item x = null;
      StrCausaleInps elemento = null;
      while( (sbuffer = getLine()) != null)
      {
      	elemento = new StrCausaleInps(sbuffer);

			if(!elemento.isCorretto())					throw new IOException(new StringBuffer("Formato del file '").append(fileName).append("' non valido.").toString());
      	// A duplicate code replaces the earlier entry in the table, while the Vector keeps both
      	// Items.
      	lstCausali.put(elemento.getCodice(), elemento);
      	x			= new Item(new StringBuffer(String.valueOf(elemento.getCodice())).append(" - ").append(elemento.getDescrizione()).toString(), elemento);
      	vCausali.addElement(x);
      }
		}
		finally	{ super.releaseAll(); }
	}

	/**
	 * Synchronized lazy creation; if construction throws, instance stays null and the next call
	 * retries.
	 */
	private synchronized static ListaCausaliInps getIstance() throws IOException
	{
		if(instance != null)		return instance;
		
		instance = new ListaCausaliInps("CausaliInps.cfg");
		return instance;
	}

	/**
	 * Matches trimmed codes and returns the first matching index, or -1. Every item is cast to
	 * StrCausaleInps.
	 */
	public static int findIndex(ComboBoxDoc cmb, String causale)
	{
		if(cmb == null)		return -1;
		Vector v		=	cmb.getElencoCombo();

		if(v != null)
		{
			int i				= v.size();
			Item x = null;
			String cod = "";
			for(int j=0; j < i; j++)
			{
				x = (Item) v.elementAt(j);
				cod = ((StrCausaleInps)x.getItemHide()).getCodice();
				if(cod.trim().equals(causale.trim()))
					return j;
			}
			return -1;
		}
		System.out.println("ListaCausaliInps.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): cmb == Null.");
		return -1;
	}

	/**
	 * The key is trimmed before lookup; returns null for an unknown code.
	 */
	public static StrCausaleInps getCausale(String codCausale) throws IOException
	{
		Hashtable h = getLstCausali();
		if(h != null)
			return (StrCausaleInps)h.get(codCausale.trim());
		return null;
	}
	
	private static Hashtable getLstCausali() throws IOException { return getIstance().lstCausali; }
	public static Vector getVCausali() throws IOException { return getIstance().vCausali; }
	public static void refresh() { instance = null; }
	/**
	 * On IOException these print the trace and return "", "000000" or the epoch date.
	 */
	public static String getFileName() { try
	{ return getIstance().getFN(); } catch (IOException e) { e.printStackTrace(); }
	return ""; }
	
	public static String getVersione() { try
	{ return getIstance().getVersion(); } catch (IOException e) { e.printStackTrace(); }
	return "000000"; }
	
	public static Date getVersioneData() { try
	{ return getIstance().getVersionDate(); } catch (IOException e) { e.printStackTrace(); }
	return new Date(0); }
}
