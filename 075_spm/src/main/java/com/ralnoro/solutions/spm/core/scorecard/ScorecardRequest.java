package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

/**
 * Represents a Scorecard Request for SPM
 */
public class ScorecardRequest extends SpmRequest {
	/**
	 * Default constructor
	 */
	public ScorecardRequest(){
		// Sets the request type that the request document carries.
		this.setType("scorecard");
	}
	/**
	 * Sets the parent scorecard id for the scorecard to be created
	 * @param parentId the parent scorecardid
	 */
	public void setParentScorecardId(final String parentId ){
		// Written to the "parent" element, which Scorecard.handleRequest reads for an add action.
		Dom.setElement(getDocumentElement(),"parent",parentId);
	}

	/**
	 * Sets the id of the scorecard to copy from
	 * @param fromId the id of the scorecard to copy from
	 */
	public void setCopyFrom(final String fromId ){
		// Read back as "copy" by Scorecard.handleRequest.
		Dom.setElement(getDocumentElement(),"copy", fromId);
	}

}
