/*
 * A data area that carries a single date and a flag saying whether it stands for the current date.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class BaseDate extends DataArea {
	
	private boolean _isCurrentDate;
	private Date _date;
	
	public BaseDate() {
		_isCurrentDate = false;
	}
	
	public BaseDate(BaseDate rhs) {
		copyFrom(rhs);
	}
	
	public void copyFrom(BaseDate rhs) {
		super.copyFrom(rhs);
		
		_isCurrentDate = rhs._isCurrentDate;
		// The date is cloned rather than shared, so changing the copy's Date leaves the source
		// untouched; a null source date stays null.
		_date = null;
		if (rhs._date != null) {
			_date = (Date) rhs._date.clone();
		}
	}

	public boolean isCurrent() { return _isCurrentDate; }
	public void setCurrent(boolean value) { _isCurrentDate = value; }

	@JsonIgnore
	public Date getDate() { return _date; }
	public void setDate(Date value) { _date = value; }
}
