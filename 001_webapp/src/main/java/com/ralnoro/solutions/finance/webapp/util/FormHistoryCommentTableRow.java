package com.ralnoro.solutions.finance.webapp.util;

import java.util.Date;

/**
 * <p>
 * Represents the data in a single row of the comments table
 * </p>
 */
public class FormHistoryCommentTableRow implements Comparable<FormHistoryCommentTableRow> {  
	 private final Object[] rowData;
	 private final Date date;
	 // defaulted to package access so only FormHistoryTableModel has access
	 FormHistoryCommentTableRow(String action, String user, String formattedDateTime, String comment, Long commentId, Date date) {
		 // The column order here must match columnNames in FormHistoryTableModel: action, user,
		 // time, comment, commentId.
		 rowData = new Object[] {action, user, formattedDateTime, comment, commentId};
		 this.date = date;
	 }
	 
	 public Object get(int i) {
		 return rowData[i];
	 }

	public int compareTo(FormHistoryCommentTableRow o) {
		// Negating the result sorts newest first. A null date on either row throws
		// NullPointerException.
		return -1 * date.compareTo(o.date); // reverse date-time sort order
	
	}
}
