/*
 * Keeps the sites read from SediInps.cfg in a lazily created singleton, with one StrSedeInps per
 * valid line. Each entry is stored by code in a Hashtable for getSede and wrapped in an Item in a
 * Vector, kept in file order, for combos. getItem and findIndex search these Items one by one. All
 * static methods reach the data through getIstance, and refresh drops the instance so the next
 * call rereads the file.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrSedeInps;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaSediInps  extends Lista 
{
	private static ListaSediInps instance=null;	/*oggetto di Tipo Singleton*/
	private Hashtable lstSedi = null;
	private Vector vSedi = null;

	public ListaSediInps(String fileName) throws IOException 
	{
		super(fileName);
		// Any line that fails isCorretto aborts the whole load with an IOException, and releaseAll
		// still runs in finally.
		try{
			lstSedi = new Hashtable();
			vSedi = new Vector();

			String sbuffer = "";
			Item x = null;
			StrSedeInps elemento = null; 
			while ((sbuffer = getLine()) != null){
				elemento = new StrSedeInps(sbuffer);
				if (!elemento.isCorretto())
					throw new IOException("Formato del file '"+fileName+"' non valido.");
				lstSedi.put(elemento.getCodice(),elemento);
				// The label puts the description first, so code "X" with description "Y" shows as
				// "Y (X)".
				x = new Item(elemento.getDescrizione()+" ("+elemento.getCodice()+")", elemento);
				vSedi.addElement(x);	        
			}
		}
		finally{
			super.releaseAll();
		}
	}

	private static synchronized ListaSediInps getIstance() throws IOException
	{
		if (instance!=null) return instance;
		instance=new ListaSediInps("SediInps.cfg");
		return instance;
	}


	static public int findIndex(ComboBoxDoc cmb, String codice)
	{
		int i;
		Vector v;
		Item x;
		String cod;

		if(cmb==null) return -1;

		v = cmb.getElencoCombo();
		if(v != null){
			i = v.size();
		}
		else{
			System.out.println("ListaSediInps.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
			return -1;
		}
		x=null;
		cod="";
		for (int j = 0; j < i; j++) {
			x = (Item)v.elementAt(j);
			cod = ((StrSedeInps)x.getItemHide()).getCodice();
			if (cod.trim().equals(codice.trim()))
				return j;
		}
		return -1;
	}//End of findIndex()

	/**
	 * Searches the Vector in order and returns the first Item whose code equals codice exactly, or
	 * null. Unlike getSede, nothing is trimmed here, so " X" does not match "X".
	 */
	static public Item getItem(String codice) throws IOException
	{	
		Vector v = getVSedi();
		for(int r = 0; r < v.size(); r++)
		{
			Item elem = (Item) v.elementAt(r);
			StrSedeInps s = (StrSedeInps) elem.getItemHide();
			if(codice.equals(s.getCodice()))
				return elem;
		}
		return null;
	}

	static private Hashtable getLstSedi() throws IOException{return getIstance().lstSedi;}

	static public StrSedeInps getSede(String codSede) throws IOException
	{
		Hashtable h = getLstSedi();
		if(h!=null)
			return (StrSedeInps)h.get(codSede.trim());
		return null;
	}//End of getSede()

	static public Vector getVSedi() throws IOException{return getIstance().vSedi;}//End of getVSedi()

	static public String getFileName()
	{
		try{return getIstance().getFN();}
		catch(IOException e){
			e.printStackTrace();
			return "";
		}
	}//End of getFileName()
	static public String getVersione()
	{
		try{return getIstance().getVersion();}
		catch(IOException e){
			e.printStackTrace();
			return "000000" ;
		}
	}//End of getVersione()

	/**
	 * On a load failure these getters print the stack trace and return fixed defaults: an empty
	 * name, "000000", or the epoch Date(0).
	 */
	static public Date getVersioneData()
	{
		try{return getIstance().getVersionDate();}
		catch(IOException e){
			e.printStackTrace();
			return new Date(0);
		}
	}//End of getVersioneData()

	static public void refresh(){instance=null;}

}//End of class
