/*
 * Links a data entry to a period type string with an order number, and renders these values for
 * the aggregate dump. copy clones the object through the parent and then reassigns the three
 * fields.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.dataentry;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class DataEntryPeriodType extends PersistentObject{
	
    private static final String IMSG_DUMP_STRING = "dataentry.imsg.dataentry.element.fields.fmt";
	private String dataEntryId;
	private String periodType;
	private int orderNum;

	public DataEntryPeriodType(){
		super();
	}
	
	/**
	 * orderNum keeps its default of 0 until setOrderNum is called.
	 */
	public DataEntryPeriodType(String dataEntryId, String periodType){
		super();
		this.dataEntryId = dataEntryId;
		this.periodType = periodType;
	}
	
	/**
	 * Any exception from the parent's clone propagates to the caller before the fields are
	 * reassigned.
	 */
	public DataEntryPeriodType copy() throws Exception {
		DataEntryPeriodType newPeriodType;
		
		newPeriodType = (DataEntryPeriodType)super.clone();
		
		newPeriodType.setDataEntryId(dataEntryId);
		newPeriodType.setPeriodType(periodType);
		newPeriodType.setOrderNum(orderNum);
		
		return newPeriodType;
	}	
	
	public String getDataEntryId() {
		return dataEntryId;
	}
	public void setDataEntryId(String dataEntryId) {
		this.dataEntryId = dataEntryId;
	}
	
	public String getPeriodType() {
		return periodType;
	}
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}
	
	public int getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	
	/**
	 * The arguments are the data entry id, the period type and the order number as text. The
	 * format key is the same one DataEntryElement uses, so both render with the same pattern.
	 */
	public String dumpDataEntryPeriodTypeString() {
		String results = RB.generateMessage(IMSG_DUMP_STRING,
				getDataEntryId(), 
				getPeriodType(),
				Integer.toString(getOrderNum())
			    ); 
		return results;
	}	
}
