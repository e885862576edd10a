package com.ralnoro.solutions.finance.webapp.util;

import java.util.Date;

/**
 * <p>
 * Represents a form's due date, overdue status, and other related
 * information.
 * </p>
 */
public final class FormDueDate {
	private final static String SPACE = " ";
	
	private Date date;
	private boolean isOverdue;
	
	/**
	 * @param date The non-null date value.
	 * @param isOverdue
	 */
	public FormDueDate(Date date, boolean isOverdue) {
		// The constructor rejects null, so date is never null after construction.
		if(null == date) throw new IllegalArgumentException("The date contructor parameter cannot be null.");
		// The date is copied on the way in and on the way out, so callers cannot change the stored
		// value.
		this.date = (Date)date.clone();
		this.isOverdue = isOverdue;
	}

	/**
	 * Returns a defensive copy of the date.
	 * 
	 * @return The date of the due date.
	 */
	public Date getDate() {
		return (Date)date.clone();
	}

	/**
	 * @return The isOverdue flag.
	 */
	public boolean isOverdue() {
		return isOverdue;
	}
	
	/**
	 * In the case the date is null, a space is used in place of the date.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The null branch cannot be reached because the constructor rejects null. A typical result
		// looks like "<date>:true".
		return ((null == date) ? SPACE : date.toString()) 
			+ ":" + isOverdue;
	}

}
