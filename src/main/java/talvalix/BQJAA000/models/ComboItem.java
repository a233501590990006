package talvalix.BQJAA000.models;

/**
 * Descrive un tipo di valore per poter gestire piu campi dalla ComboBoxDoc
 */
public class ComboItem {
	public char itemCode;
	public String itemDescr = null;
/**
 * ComboItem...
 */
public ComboItem() {
	super();
}

/** 
 * ComboItem...
 * @param aCode carattere codice
 * @param aDescr descrizione
 */
public ComboItem(char aCode, String aDescr) {
	super();
	itemCode = aCode;
	itemDescr = aDescr;
}

/**
 * Ritorna il campo in stringa
 * @return la stringa contenuta nel campo associato alla casella combo
 */
public String toString() {
	return itemDescr;
}
}
