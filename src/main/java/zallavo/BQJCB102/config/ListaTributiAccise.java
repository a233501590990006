/*
 * Loads tax codes from TributiAccise.cfg into a singleton and groups them by the trimmed ente code
 * of each line. Two tables are built side by side. lstHTributi maps each ente to a Hashtable from
 * trimmed tributo code to StrTributoAccise, and lstVTributi maps each ente to a Vector of display
 * Items in file order. Lookups first pick the ente's group and then search inside it. The file is
 * read once through getIstance and again only after refresh.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoAccise;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;

public class ListaTributiAccise  extends Lista 
{

	private static ListaTributiAccise instance=null;	/*oggetto di Tipo Singleton*/
	private Hashtable lstHTributi=null;
	private Hashtable lstVTributi=null;


	public ListaTributiAccise(String fileName) throws IOException 
	{ 
		super(fileName);
		try{
			lstHTributi = new Hashtable();
			lstVTributi = new Hashtable();

			String sbuffer = "";
			Item x = null;
			StrTributoAccise elemento = null;

			Hashtable lstH =null;
			Vector lstV = null;
			// An invalid line aborts the load with an IOException, and releaseAll in finally runs
			// whether or not parsing completes.
			while ((sbuffer = getLine()) != null){

				elemento = new StrTributoAccise(sbuffer);
				if (!elemento.isCorretto())
					throw new IOException("Formato del file '"+fileName+"' non valido.");

				// The inner Hashtable for an ente is created the first time that ente appears, and
				// later lines add to it.
				lstH = (Hashtable)lstHTributi.get(elemento.getCodiceEnte().trim());
				if(lstH == null){
					lstH = new Hashtable();
					lstHTributi.put(elemento.getCodiceEnte().trim(), lstH );
				}
				lstH.put(elemento.getCodTributo().trim(),elemento);

				// The Vector group is filled in step with the Hashtable group, so both tables have
				// the same ente keys.
				lstV = (Vector)lstVTributi.get(elemento.getCodiceEnte().trim());
				if(lstV == null){
					lstV = new Vector();
					lstVTributi.put(elemento.getCodiceEnte().trim(), lstV) ;
				}
				x = new Item(elemento.getCodTributo()+" - "+elemento.getDescrizTributo(), elemento);
				lstV.addElement(x);	        
			} 
		}
		finally{
			super.releaseAll();
		}
	} 

	private static synchronized ListaTributiAccise getIstance() throws IOException
	{
		if (instance!=null) return instance;
		instance=new ListaTributiAccise("TributiAccise.cfg");
		return instance;
	}


	/**
	 * Matches on the tributo code only, not the ente, and returns the first match after trimming,
	 * or -1.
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
			System.out.println("ListaTributiAccise.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == null.");
			return -1;
		}
		x=null;
		cod="";
		for (int j = 0; j < i; j++) {
			x = (Item)v.elementAt(j);
			cod = ((StrTributoAccise)x.getItemHide()).getCodTributo();
			if (cod.trim().equals(codice.trim()))
				return j;
		}
		return -1;
	}//End of findIndex()

	static private Hashtable getLstTributi(String CodEnte) throws IOException
	{	return (Hashtable)getIstance().lstHTributi.get(CodEnte.trim());	}

	/**
	 * Returns null when the ente has no group or the tributo code is not in it.
	 */
	static public StrTributoAccise getTributo(String CodEnte, String codTributo) throws IOException
	{
		Hashtable h = getLstTributi(CodEnte);
		if(h!=null)
			return (StrTributoAccise)h.get(codTributo.trim());
		return null;
	}

	/**
	 * Returns null for an ente with no lines in the file.
	 */
	static public Vector getVTributi(String CodEnte) throws IOException
	{	return (Vector)getIstance().lstVTributi.get(CodEnte.trim());}//End of getVTributi()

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
