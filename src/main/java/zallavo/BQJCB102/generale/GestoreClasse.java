/*
 * Maps a model code and a function code to a record length and the name of the class that handles
 * that record. The two values live in static fields shared by every instance, so each construction
 * overwrites what earlier instances report. Only model "F24A0" with a function starting with 'C'
 * or 'D' sets real values. Every other combination leaves the length at 0 and the owner empty.
 */
package zallavo.BQJCB102.generale;

import zallavo.BQJCB102.main.CtrlFile;

public class GestoreClasse {
    /**
     * Static, so the length and owner set by the most recent constructor call are what all
     * instances return.
     */
    private static int lunghezza;    // lunghezza record
    private static String owner;    // nome classe che gestisce

	public GestoreClasse(
			String TipoModello, 
            String TipoFunzione) {
        super();
        try{
            // Resets both shared values before the checks, so a combination that is not handled
            // reports 0 and "" rather than values left by an earlier instance.
            setLunghezza(0);
            setOwner("");
            if (TipoModello == null || 
            	TipoModello.trim().length() != 5 ||
            	!(TipoModello.equals("F24A0"))
            	){
               	// Tipo Modello non gestito.
            }
            else if (TipoFunzione == null ){
				// Tipo Funzione non gestita.
            }
            else switch (TipoFunzione.charAt(0)) {
              	case 'A':
				case 'M':
					// Tipo Funzione ancora non gestita.
					break;
            	case 'C':
			    	setLunghezza(CtrlFile.lRecF24);
			    	setOwner("zallavo.BQJCB102.main.CtrlFile");
					break;
               	case 'D':
               	    setLunghezza(MakeDgn.lRecDgn);
               	    setOwner("zallavo.BQJCB102.generale.MakeDgn");
               	    break;
              	case 'R':
              	 	// Reads a second character, so a one-letter "R" throws and ends up in the
              	 	// catch with the reset values still in place.
              	 	switch (TipoFunzione.charAt(1)) {
              	    	case 'E':
              	    	case 'F':
              	    	case 'I':
              	    	case 'R':
              	    	    // Tipo Funzione ancora non gestita.
              	    	    break;
              	  		default:
              	  		    System.out.println("GestoreClasse: TipoFunzione '" + TipoFunzione + "' non gestita.");
              	    }
              	    break;
              	default:
              	    System.out.println("GestoreClasse: TipoFunzione '" + TipoFunzione + "' non gestita.");
            }
        }
        catch(Throwable e) {
        	System.out.println("GestoreClasse: " + e);
        }
    }
    public int getLunghezza() {
        return lunghezza;
    }

    public String getOwner() {
        return owner;
    }

    public void setLunghezza(int newLunghezza) {
    	lunghezza = newLunghezza;
    }

    public void setOwner(String newOwner) {
    	owner = newOwner;
    }

}
