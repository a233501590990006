/*
 * Keeps the sites read from SediInail.cfg in a singleton that is built on first use and served
 * through static methods. The constructor turns each line into a StrSedeInail, stores it by code
 * in a Hashtable and adds a display Item to a Vector in file order. Every accessor goes through
 * getIstance, so the file is read once and reused until refresh clears the instance.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrSedeInail;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaSediInail  extends Lista 
{
	private static ListaSediInail instance=null;	/*oggetto di Tipo Singleton*/
	private Hashtable lstSedi = null;
	private Vector vSedi = null;

	public ListaSediInail(String fileName) throws IOException 
	{
		super(fileName);
		// A line that StrSedeInail rejects stops the load with an IOException, and releaseAll in
		// the finally block runs either way.
		try{
			lstSedi = new Hashtable();
			vSedi = new Vector();

			String sbuffer = "";
			Item x = null;
			StrSedeInail elemento = null; 
			while ((sbuffer = getLine()) != null){
				elemento = new StrSedeInail(sbuffer);
				if (!elemento.isCorretto())
					throw new IOException("Formato del file '"+fileName+"' non valido.");

				// A repeated code replaces the earlier entry in the Hashtable, but both Items stay
				// in the Vector.
				lstSedi.put(elemento.getCodice(),elemento);
				x = new Item(elemento.getCodice()+" - "+elemento.getDescrizione(), elemento);
				vSedi.addElement(x);	        
			}
		}
		finally{
			super.releaseAll();
		}
	}

	private static synchronized ListaSediInail getIstance() throws IOException
	{
		if (instance!=null) return instance;
		// If the constructor throws, instance stays null, so the next call tries to read the file
		// again.
		instance=new ListaSediInail("SediInail.cfg");
		return instance;
	}

	/**
	 * Returns the index of the first combo Item whose code equals codice once both are trimmed.
	 * For example, codes "A" and "B" with codice " B " give 1. A null combo, a null list or no
	 * match gives -1.
	 */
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
			System.out.println("ListaSediInail.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
			return -1;
		}
		x=null;
		cod="";
		for (int j = 0; j < i; j++) {
			x = (Item)v.elementAt(j);
			cod = ((StrSedeInail)x.getItemHide()).getCodice();
			if (cod.trim().equals(codice.trim()))
				return j;
		}
		return -1;
	}//End of findIndex()

	static private Hashtable getLstSedi() throws IOException{return getIstance().lstSedi;}

	static public StrSedeInail getSede(String codSede) throws IOException
	{
		Hashtable h = getLstSedi();
		if(h!=null)
			return (StrSedeInail)h.get(codSede.trim());
		return null;
	}//End of getSede()

	static public Vector getVSedi() throws IOException
	{
		return getIstance().vSedi;
	}//End of getVSedi()

	static public String getFileName()
	{
		try{return getIstance().getFN();}
		catch(IOException e){
			e.printStackTrace();
			return "";
		}
	}
	static public String getVersione()
	{
		try{return getIstance().getVersion();}
		catch(IOException e){
			e.printStackTrace();
			return "000000" ;
		}
	}
	static public Date getVersioneData()
	{
		try{return getIstance().getVersionDate();}
		catch(IOException e){
			e.printStackTrace();
			return new Date(0);
		}
	}

	static public void refresh(){instance=null;}

}
