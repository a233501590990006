/*
 * Loads "CausaliContributiAltriEnti.cfg" into a lazily created singleton that groups causal codes
 * by entity code. Each data line becomes a StrCausaleAltriEnti and is stored twice: in a nested
 * Hashtable (entity code to causal code to entry) for lookups, and in a per-entity Vector of Items
 * for combo boxes. Both per-entity containers are created the first time an entity code appears. A
 * malformed line fails the whole load, the stream is released in every case, and refresh forces a
 * reload on the next access.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCausaleAltriEnti;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaCausaliAltriEnti extends Lista 
{
	private static ListaCausaliAltriEnti 	instance	= null;
	private Hashtable 	lstHCausali					= null;
	/**
	 * Maps each entity code to a Vector of that entity's Items, in file order.
	 */
	private Hashtable		lstVCausali						= null;

	public ListaCausaliAltriEnti(String fileName) throws IOException
	{
		super(fileName);
		try
		{
		lstHCausali					= new Hashtable();
		lstVCausali					= new Hashtable();

      String sbuffer = "";
      Item x = null;
      StrCausaleAltriEnti elemento = null;
      Hashtable lstH = null;
      Vector lstV = null;
      while( (sbuffer = getLine()) != null)
      {
      	elemento = new StrCausaleAltriEnti(sbuffer);
			if(!elemento.isCorretto())					throw new IOException(new StringBuffer("Formato del file '").append(fileName).append("' non valido.").toString());
			// The inner table is created lazily per entity. A repeated entity and causal code pair
			// replaces the earlier entry here but appears twice in the Vector.
			lstH = (Hashtable)lstHCausali.get(elemento.getCodEnte());
			if(lstH == null)
			{
				lstH = new Hashtable();
				lstHCausali.put(elemento.getCodEnte(), lstH);
			}
			lstH.put(elemento.getCodCausale(), elemento);

			lstV = (Vector)lstVCausali.get(elemento.getCodEnte());
			if(lstV == null)
			{
				lstV = new Vector();
				lstVCausali.put(elemento.getCodEnte(), lstV);
			}
      	// The label joins code and description, so code "A1" with description "X" shows as "A1 -
      	// X".
      	x			= new Item(new StringBuffer(String.valueOf(elemento.getCodCausale())).append(" - ").append(elemento.getDescrizione()).toString(), elemento);
			lstV.addElement(x);
      }
		}
		finally	{ super.releaseAll(); }
	}

	/**
	 * Synchronized lazy creation; a failed load leaves instance null, so the next call retries.
	 */
	private synchronized static ListaCausaliAltriEnti getIstance() throws IOException
	{
		if(instance != null)		return instance;
		
		instance = new ListaCausaliAltriEnti("CausaliContributiAltriEnti.cfg");
		return instance;
	}

	/**
	 * Compares trimmed causal codes only, without the entity code, so the combo is expected to
	 * hold a single entity's list as returned by getVCausali. Every item is cast to
	 * StrCausaleAltriEnti.
	 */
	public static int findIndex(ComboBoxDoc cmb, String causale)
	{
		if(cmb == null)		return -1;
		Vector v	=	cmb.getElencoCombo();

		if(v != null)
		{
			int i			= v.size();
			Item x = null;
			String cod = "";
			for(int j=0; j < i; j++)
			{
				x = (Item) v.elementAt(j);
				cod = ((StrCausaleAltriEnti)x.getItemHide()).getCodCausale();
				if(cod.trim().equals(causale.trim()))
					return j;
			}
			return -1;
		}
		System.out.println("ListaCausaliAltri.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): cmb == Null.");
		return -1;
	}

	/**
	 * Two-step lookup with trimmed keys; returns null when either the entity or the causal code is
	 * unknown.
	 */
	public static StrCausaleAltriEnti getCausale(String codEnte, String causale) throws IOException
	{
		Hashtable h = (Hashtable)getLstHCausali().get(codEnte.trim());
		if(h != null)
			return (StrCausaleAltriEnti)h.get(causale.trim());
		return null;
	}
	
	private static Hashtable getLstHCausali() throws IOException { return getIstance().lstHCausali; }
	private static Hashtable getLstVCausali() throws IOException { return getIstance().lstVCausali; }
	/**
	 * Returns null for an entity code that has no causali in the file.
	 */
	public static Vector getVCausali(String codEnte) throws IOException { return (Vector)getLstVCausali().get(codEnte.trim()); }
	public static void refresh() { instance = null; }
	/**
	 * On IOException these print the trace and return Lista's initial defaults.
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
