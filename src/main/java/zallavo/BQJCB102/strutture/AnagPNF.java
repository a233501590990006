/*
 * Holds eleven text fields, a denominazione and two addresses (sede legale and fiscale, each with
 * municipality, province, street and postal code) plus phone and e-mail, next to a fiscal code,
 * with a flag that setters raise when a normalized value changes. The two-argument constructor
 * reads a ';'-separated string through getField in a fixed order, and getDati writes the fields
 * back in that order, so its output can be parsed again. Text setters replace ';' with ',' and
 * both postal codes are reduced to five digits.
 */
package zallavo.BQJCB102.strutture;

public class AnagPNF implements Anagrafica 
{
	/**
	 * Raised by any setter whose normalized value differs from the stored one; cleared after
	 * parsing and otherwise only through setModificato.
	 */
	private boolean modificato = false;
	private String codiceFiscale = "";
	private String denominazione = "";
	private String comune_sede_legale = "";
	private String provincia_sede_legale = "";
	private String indirizzo_sede_legale = "";
	private String cap_sede_legale = "";
	private String comune_fiscale = "";
	private String provincia_fiscale = "";
	private String indirizzo_fiscale = "";
	private String cap_fiscale = "";
	private String telefono = "";
	private String e_mail = "";
public AnagPNF()
{
	super();
}
// Posizione corrente nella stringa dei dati letta da getField.
int idx = -1;
	public AnagPNF(String cf, String dati)
	{
		// A null argument leaves every field empty and the flag false.
		if(cf==null)
			return;
		if(dati==null)
			return;
		
		setCodiceFiscale(cf);
		// Starts at -1 because getField increments before reading.
		idx = -1;
		// Order must match getDati; missing trailing fields are read as "", so "Nome;Roma;RM"
		// fills only the first three and leaves both postal codes "00000".
		setDenominazione(getField(dati));
		setComune_sede_legale(getField(dati));
		setProvincia_sede_legale(getField(dati));
		setIndirizzo_sede_legale(getField(dati));
		setCap_sede_legale(getField(dati));

		setComune_fiscale(getField(dati));
		setProvincia_fiscale(getField(dati));
		setIndirizzo_fiscale(getField(dati));
		setCap_fiscale(getField(dati));

		setTelefono(getField(dati));
		setE_mail(getField(dati));
        
        // The setters above raised the flag because parsed values, including the padded postal
        // codes, differ from the empty initial fields.
        modificato = false;
	}
/**
 * Restituisce il campo successivo della stringa separata da ';'.
 */
private String getField(String dati)
{
	char c;
	String appo = "";
	// Steps over the ';' where the previous call stopped; past the end of the string the result is
	// "".
	idx++;
	for( ; idx < dati.length() ; idx++)
	{
		c = dati.charAt(idx);
		if(c==';')
			break;
		appo += c;
	}
	return appo;
}
public String getTipoSoggetto() 
{
	return "14";
}
public String getCodiceFiscale() 
{
	return codiceFiscale.trim();
}
public void setCodiceFiscale(String valore)
{
	// Trimmed directly, so the value must not be null; the constructor checks this first.
	valore = valore.trim();
	if( ! codiceFiscale.equals(valore) )
			modificato = true;
	codiceFiscale = valore;
}
/**
 * Ten separators join eleven trimmed fields; the fiscal code is excluded and is passed to the
 * constructor separately.
 */
public String getDati()
{
	// Crea la stringa ritornandola.
	String dati = 
		getDenominazione() + ';' +
		getComune_sede_legale() + ';' +
		getProvincia_sede_legale() + ';' +
		getIndirizzo_sede_legale() + ';' +
		getCap_sede_legale() + ';' +

		getComune_fiscale() + ';' +
		getProvincia_fiscale() + ';' +
		getIndirizzo_fiscale() + ';' +
		getCap_fiscale() + ';' +

		getTelefono() + ';' +
		getE_mail();
        
	return dati;
}
/**
 * Returned untrimmed since the setter stores exactly five digits.
 */
public String getCap_fiscale() 
{
	return cap_fiscale;
}
public String getCap_sede_legale() 
{
	return cap_sede_legale;
}
public String getComune_fiscale() 
{
	return comune_fiscale.trim();
}
public String getComune_sede_legale() 
{
	return comune_sede_legale.trim();
}
public String getDenominazione() 
{
	return denominazione.trim();
}
public String getE_mail() 
{
	return e_mail.trim();
}
public String getIndirizzo_fiscale() 
{
	return indirizzo_fiscale.trim();
}
public String getIndirizzo_sede_legale() 
{
	return indirizzo_sede_legale.trim();
}
public String getProvincia_fiscale() 
{
	return provincia_fiscale.trim();
}
public String getProvincia_sede_legale() 
{
	return provincia_sede_legale.trim();
}
public String getTelefono() 
{
	return telefono.trim();
}
public void setCap_fiscale(String valore) 
{
	// Normalized through getCap before comparing, so "20121" and "I-20121" count as the same value
	// and do not raise the flag.
	valore = getCap(valore);
	if( ! cap_fiscale.equals(valore) )
			modificato = true;
	cap_fiscale = valore;
}
public void setCap_sede_legale(String valore) 
{
	valore = getCap(valore);
	if( ! cap_sede_legale.equals(valore) )
			modificato = true;
	cap_sede_legale = valore;
}
public void setComune_fiscale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! comune_fiscale.equals(valore) )
			modificato = true;
	comune_fiscale = valore;
}
public void setComune_sede_legale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! comune_sede_legale.equals(valore) )
			modificato = true;
	comune_sede_legale = valore;
}
public void setDenominazione(String valore) 
{
	if (valore==null)
		valore = "";
	// ';' would split this value into two fields when getField parses getDati, so it becomes ','.
	valore = valore.replace(';', ',');
	if( ! denominazione.equals(valore) )
			modificato = true;
	this.denominazione = valore;
}
public void setE_mail(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! e_mail.equals(valore) )
			modificato = true;
	e_mail = valore;
}
public void setIndirizzo_fiscale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! indirizzo_fiscale.equals(valore) )
			modificato = true;
	indirizzo_fiscale = valore;
}
public void setIndirizzo_sede_legale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! indirizzo_sede_legale.equals(valore) )
			modificato = true;
	indirizzo_sede_legale = valore;
}
public void setProvincia_fiscale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! provincia_fiscale.equals(valore) )
			modificato = true;
	provincia_fiscale = valore;
}
public void setProvincia_sede_legale(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! provincia_sede_legale.equals(valore) )
			modificato = true;
	provincia_sede_legale = valore;
}
public void setTelefono(String valore) 
{
	if (valore==null)
		valore = "";
	valore = valore.replace(';', ',');
	if( ! telefono.equals(valore) )
			modificato = true;
	telefono = valore;
}
/**
 * Estrae fino a 5 cifre dal valore e le completa con zeri a sinistra.
 */
private static String getCap(String valore)
{
	if (valore==null)
		valore = "";
	char c;
	int len = valore.length();
	String cap = "";
	// Collects digits until five are found, then left-pads: "CAP 00184" gives "00184", "184" gives
	// "00184", and null gives "00000".
	for(int i=0 ; i < len ; i++)
    {
		c = valore.charAt(i);	
        if(c>='0' && c<='9')
    		cap += c;
        
        if(cap.length()==5)
            break;
	}

	cap = "00000" + cap;
	return cap.substring(cap.length()-5);
}
public boolean isModificato() {
	return modificato;
}
/**
 * The only way to clear the flag outside the parsing constructor.
 */
public void setModificato(boolean b) {
	modificato = b;
}
}
