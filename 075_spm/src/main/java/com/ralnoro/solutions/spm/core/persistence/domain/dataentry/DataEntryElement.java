/*
 * Links a data entry to one element with an order number, and renders those three values through a
 * localized message for the aggregate dump. copy clones the object through the parent and then
 * reassigns the three fields.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class DataEntryElement extends PersistentObject {

    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.element.fields.fmt";
	private String dataEntryId;
	private String elementid;
	private int orderNum;
	
	
	public DataEntryElement () {
		
	}
	
	/**
	 * Uses the parent's clone and then sets the three fields again. Any exception from clone
	 * propagates to the caller.
	 */
	public DataEntryElement copy() throws Exception {
		DataEntryElement newElement;
		
		newElement = (DataEntryElement)super.clone();
		
		newElement.setDataEntryId(dataEntryId);
		newElement.setElementid(elementid);
		newElement.setOrderNum(orderNum);
		
		return newElement;
	}	
	
	/**
	 * Stores the ids and the order number as given, without checking them.
	 */
	public DataEntryElement (String dataEntryId, String elementId, int ordernum) {
		this.dataEntryId = dataEntryId;
		this.elementid = elementId;
		this.orderNum = ordernum;
	}
	
	/**
	 * 
	 * @return dataEntryId
	 */
	public String getDataEntryId() {
		return dataEntryId;
	}
	/**
	 * 
	 * @param dataEntryId
	 */
	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}

	public String getElementid() {
		return elementid;
	}

	public void setElementid(String elementid) {
		this.elementid = elementid;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	/**
	 * The arguments are the data entry id, the element id and the order number as text; for
	 * example, order 3 becomes "3".
	 */
	public String dumpDataEntryElementString() {
		String results = RB.generateMessage(IMSG_DUMP_STRING,
				getDataEntryId(), 
				getElementid(),
				Integer.toString(getOrderNum())
			    ); 
		return results;
	}
}
