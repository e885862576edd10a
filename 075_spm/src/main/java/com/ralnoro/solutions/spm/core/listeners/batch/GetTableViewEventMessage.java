package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Map;

/**
 * GETTABLEVIEW message; all values stay strings and are read straight from the property map, not
 * through getMapValue.
 */
public class GetTableViewEventMessage extends BaseEventMessage {
    
	private static final long serialVersionUID = 1L;


	private String scorecardId;
	private String scorecardVar;
	private String elementTypeId;
	private String startdate;
	private String offset;
	private String numPeriods;
	private String sort;
	private String filterId;
	private String nameVar;
	private String badNumber;


	public GetTableViewEventMessage (Map eventProps) {
		super (eventProps);

		String scorecardId      = (String)eventProps.get("scorecardid");
		String scorecardVar     = (String)eventProps.get("scorecardvar");
		String elementTypeId    = (String)eventProps.get("elementtypeid");
		String startdate        = (String)eventProps.get("date");
		String offset           = (String)eventProps.get("offset");
		// This key is camel-cased ("numPeriods") while the others are lower case; senders must
		// match it exactly.
		String numPeriods       = (String)eventProps.get("numPeriods");
		String sort             = (String)eventProps.get("sort");
		String filterId         = (String)eventProps.get("filterid");
		String nameVar          = (String)eventProps.get("namevar");
		String badNumber        = (String)eventProps.get("badnumber");
		
		// validate the incoming values.
		assert Utility.stringIsValid(scorecardId, false, false);
		assert Utility.stringIsValid(scorecardVar, false, false);
		assert Utility.stringIsValid(elementTypeId, false, false);
		// The date is the only value given true as the second flag; the other values all use false
		// for both flags.
		assert Utility.stringIsValid(startdate, true, false);
		assert Utility.stringIsValid(offset, false, false);
		assert Utility.stringIsValid(numPeriods, false, false);
		assert Utility.stringIsValid(sort, false, false);
		assert Utility.stringIsValid(filterId, false, false);
		assert Utility.stringIsValid(nameVar, false, false);
		assert Utility.stringIsValid(badNumber, false, false);
		
		this.scorecardId = scorecardId;
		this.scorecardVar = scorecardVar;
		this.elementTypeId = elementTypeId;
		this.startdate = startdate;
		this.offset = offset;
		this.numPeriods = numPeriods;
		this.sort = sort;
		this.filterId = filterId;
		this.nameVar = nameVar;
		this.badNumber = badNumber;

	}

	/**
	 * @return the scorecardId
	 */
	public String getScorecardId() {
		return this.scorecardId;
	}

	/**
	 * @return the scorecardVar
	 */
	public String getScorecardVar() {
		return this.scorecardVar;
	}

	/**
	 * @return the elementTypeId
	 */
	public String getElementTypeId() {
		return this.elementTypeId;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return this.startdate;
	}

	/**
	 * @return the offset
	 */
	public String getOffset() {
		return this.offset;
	}

	/**
	 * @return the sort
	 */
	public String getSort() {
		return this.sort;
	}

	/**
	 * @return the filterId
	 */
	public String getFilterId() {
		return this.filterId;
	}

	/**
	 * @return the nameVar
	 */
	public String getNameVar() {
		return this.nameVar;
	}

	/**
	 * @return the badNumber
	 */
	public String getBadNumber() {
		return this.badNumber;
	}

	/**
	 * @param scorecardId the scorecardId to set
	 */
	public void setScorecardId(String scorecardId) {
		this.scorecardId = scorecardId;
	}

	/**
	 * @param scorecardVar the scorecardVar to set
	 */
	public void setScorecardVar(String scorecardVar) {
		this.scorecardVar = scorecardVar;
	}

	/**
	 * @param elementTypeId the elementTypeId to set
	 */
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	/**
	 * @param startdate the date to set
	 */
	public void setDate(String startdate) {
		this.startdate = startdate;
	}

	/**
	 * @param offset the offset to set
	 */
	public void setOffset(String offset) {
		this.offset = offset;
	}

	/**
	 * @param sort the sort to set
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * @param filterId the filterId to set
	 */
	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	/**
	 * @param nameVar the nameVar to set
	 */
	public void setNameVar(String nameVar) {
		this.nameVar = nameVar;
	}

	/**
	 * @param badNumber the badNumber to set
	 */
	public void setBadNumber(String badNumber) {
		this.badNumber = badNumber;
	}

	/**
	 * @return the numPeriods
	 */
	public String getNumPeriods() {
		return numPeriods;
	}

	/**
	 * @param numPeriods the numPeriods to set
	 */
	public void setNumPeriods(String numPeriods) {
		this.numPeriods = numPeriods;
	}


}
