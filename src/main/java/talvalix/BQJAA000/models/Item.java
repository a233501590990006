/*
 * Pairs a display text with a hidden object of any type. toString returns only the text, so
 * anything that renders it by toString shows the description while the hidden value travels with
 * it.
 */
package talvalix.BQJAA000.models;

public class Item {
	private String fieldItemDescr = new String();
	private Object fieldItemHide = new Object();
	
	public Item(){
	}
	
	public Item(String paramDescr, Object paramHide){
		fieldItemDescr = paramDescr;
		fieldItemHide = paramHide;
	}
	
	public String getItemDescr() {
		return this.fieldItemDescr;
	}
	
	public Object getItemHide() {
		return this.fieldItemHide;
	}
	
	public void setItemDescr(String itemDescr) {
		this.fieldItemDescr = itemDescr;
	}
	
	public void setItemHide(Object ItemHide) {
		this.fieldItemHide = ItemHide;
	}
	
	public String toString() {
		return this.fieldItemDescr;
	}
}
