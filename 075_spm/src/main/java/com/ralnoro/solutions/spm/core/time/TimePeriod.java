package com.ralnoro.solutions.spm.core.time;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a period of time, such as "2004", "2006Q1" or "Feb2005"
 */
public final class TimePeriod implements Serializable {
	public TimePeriod(String id, String code, String name, String description) {
		_id = id;
		_code = code;
		_name = name;
		_description = description;
	}

	private String _id;		// this is the member rk
	private String _code;
	private String _name;
	private String _description;
	//  The start of the timeperiod (inclusive).  This time should be 12:00 AM
	private Date _start;
	//  The end of the timeperiod (inclusive).  This time should be 11:59 PM
	private Date _end;
	//  The Id of the PeriodType which this time period represents
	private String _periodTypeId;
	/**
	 * Returns the ID of this TimePeriod. In spm stub implementation, this is the member "rk"
	 * assigned by Stellent to this Member.
	 */
	public String getId() {
		return _id;
	}

	/**
	 * Returns the Stellent member code
	 */
	public String getCode() {
		return _code;
	}

	/**
	 * Returns the name of this TimePeriod. For now, this is 
	 * the Stellent member name.
	 */
	public String getName() {
		return _name;
	}

	/**
	 *  Returns a short description of this TimePeriod like "January 2004".
	 */
	public String getDescription() {
		return _description;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String s = "TimePeriod (" + _id + ") [" + _code + "] " + _name;
		if (_description != null && _description.length()!=0)
			s+= ": " + _description;
		
		return s;
	}
	/**
	 * The dates are stored as passed, not copied, so later changes to those Date objects change
	 * this period.
	 */
	public TimePeriod(String _id, String _code, String _name, String _description, Date _start, Date _end, String _periodTypeId) {
		super();
		this._id = _id;
		this._code = _code;
		this._name = _name;
		this._description = _description;
		this._start = _start;
		this._end = _end;
		this._periodTypeId = _periodTypeId;
	}
	/**
	 * @return Returns the end.
	 */
	public Date getEnd() {
		return _end;
	}
	/**
	 * @param end The end to set.
	 */
	public void setEnd(Date end) {
		this._end = end;
	}
	/**
	 * @return Returns the start.
	 */
	public Date getStart() {
		return _start;
	}
	/**
	 * @param start The start to set.
	 */
	public void setStart(Date start) {
		this._start = start;
	}
	public String getPeriodTypeId() {
		return _periodTypeId;
	}
	
}
