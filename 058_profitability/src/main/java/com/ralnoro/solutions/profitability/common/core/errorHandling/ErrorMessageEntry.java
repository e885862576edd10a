package com.ralnoro.solutions.profitability.common.core.errorHandling;

/**
 *An object holding the detail text of a single error message entry
 */
public class ErrorMessageEntry {

	/**
	 * Starts as an empty string so an entry made with addEntry() returns non-null detail text.
	 */
	private String strMessageDetails = new String("");
		
	/**
	 * 
	 * @return String 	Entry details
	 */
	
	public String getMessageDetail() {
		return strMessageDetails;
	}
	
	/**
	 * 
	 * @param msgDetail	Details to set 
	 */
	
	public void setMessageDetail(String msgDetail) {
		// No check is made, so null and empty values are stored as given.
		strMessageDetails = msgDetail;
	}
	
}
