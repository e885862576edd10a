/*
 * Carries two writeback flags for XML binding. JAXB accesses the fields directly and writes them
 * in propOrder order, and the accessors only pass values through.
 */
package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent writeback options: RTOLAP and ROLLUPWRITEMEMBERSUSED
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WritebackOptions", propOrder = {
		"rollupWriteMembersUsed",
		"useRTOLAP"
})
public class WritebackOptions {

	// Both flags are primitives, so they default to false and are always written.
	protected boolean rollupWriteMembersUsed;
	protected boolean useRTOLAP;


	public boolean isRollupWriteMembersUsed() {
		return rollupWriteMembersUsed;
	}


	public void setRollupWriteMembersUsed(boolean value) {
		this.rollupWriteMembersUsed = value;
	}


	public boolean isUseRTOLAP() {
		return useRTOLAP;
	}


	public void setUseRTOLAP(boolean value) {
		this.useRTOLAP = value;
	}

}
