/*
 * Holds the entity list from "EntiAltri.cfg" as a lazily created, process-wide singleton. Entries
 * are indexed by code in a Hashtable and kept in file order as combo Items labelled with the
 * description. The constructor relies on Lista's header check, turns each data line into a StrEnte
 * and rejects the whole file on the first malformed line, releasing the stream whether loading
 * succeeds or fails. refresh drops the instance so the next static access reloads the file.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrEnte;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaAltriEnti extends Lista 
{
	private static ListaAltriEnti 	instance	= null;
	/**
	 * Keyed by code; for a duplicate code the later line replaces the earlier one here, while
	 * lstVEnti keeps both.
	 */
	private Hashtable 	lstHEnti					= null;
	private Vector		lstVEnti							= null;

	protected ListaAltriEnti(String fileName) throws IOException
	{
		super(fileName);
		try
		{
      lstHEnti							= new Hashtable();
      lstVEnti							= new Vector();

      String sbuffer = "";
      StrEnte elemento = null;
      while( (sbuffer = getLine()) != null)
      {
      	elemento = new StrEnte(sbuffer);
      	// An exception here escapes getIstance with instance still null, so the next access
      	// retries the load.
      	if(!elemento.isCorretto())					throw new IOException(new StringBuffer("Formato del file '").append(fileName).append("' non valido.").toString());
      	lstHEnti.put(elemento.getCodice(), elemento);
      	lstVEnti.addElement(new Item(elemento.getDescrizione(), elemento));
      }
		}
		finally	{ super.releaseAll(); }
	}

	/**
	 * Synchronized so that concurrent first calls construct only one instance.
	 */
	private synchronized static ListaAltriEnti getIstance() throws IOException
	{
		if(instance != null)		return instance;

		instance = new ListaAltriEnti("EntiAltri.cfg");
		return instance;
	}

	/**
	 * Returns the position of the first StrEnte whose code equals ente exactly, with no trimming,
	 * unlike getEnte. It returns -1 when nothing matches, when the combo or its list is null, or
	 * as soon as an item that is not a StrEnte is met.
	 */
	public static int findIndex(ComboBoxDoc cmb, String ente)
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
				Object obj = x.getItemHide();
				if(!(obj instanceof StrEnte))
				{
		      System.out.println("ListaAltriEnti.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): L'oggetto ComboBoxDoc non contiene oggetti di tipo StrEnte.");
		      return -1;
				}
				cod = ((StrEnte)obj).getCodice();
				if(cod.equals(ente))
					return j;
			}
			return -1;
		}
		System.out.println("ListaAltriEnti.findIndex(ModelDocument.ComboBoxDoc cmb, String causale): cmb == Null.");
		return -1;
	}

	public static StrEnte getEnte(String codEnte) throws IOException
	{
		Hashtable h = getLstHEnti();
		if(h != null)
			return (StrEnte)h.get(codEnte.trim());
		return null;
	}
	
	private static Hashtable getLstHEnti() throws IOException { return getIstance().lstHEnti; }
	public static Vector getVEnti() throws IOException { return getIstance().lstVEnti; }
	/**
	 * These accessors print the IOException and return the same defaults Lista starts with: "",
	 * "000000" and the epoch date.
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
	
	/**
	 * The next static call rebuilds the instance, rereading and rechecking the file.
	 */
	public static void refresh() { instance = null; }
}
