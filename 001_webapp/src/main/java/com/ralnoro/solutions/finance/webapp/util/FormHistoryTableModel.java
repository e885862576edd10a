/*
 * Builds a read-only table of form history. Each audit entry becomes a row, and each comment not
 * linked from an audit entry becomes an extra row. The constructor does all the work: it indexes
 * comments by id, consumes linked comments while walking the audit entries, appends the leftovers,
 * then sorts the rows newest first. The accessor methods only read the resulting list by row and
 * column index.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.i18n.RB;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/**
 * <p>
 * TableModel for form history and comments data
 * </p>
 */
public class FormHistoryTableModel extends AbstractTableModel {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The order must match the rowData array in FormHistoryCommentTableRow (action, user,
	 * formatted time, comment, comment id), since getValueAt uses one index for both.
	 */
	private static String[] columnNames = {"action", "user", "time", "comment", "commentId"};

	private List<FormHistoryCommentTableRow> dataList;

	private static final String RB_HISTORY_ACTION_KEY = "form.history.action.";
	
	/**
	 * history, actionNamesMap and commentsList must not be null, because their sizes and contents
	 * are read directly.
	 */
	public FormHistoryTableModel(Collection<AuditDTO> history, Map<Integer, String> actionNamesMap,TimeDateFormat tdFormat, Locale locale, List<Comment> commentsList) {
		Map<Long, Comment> commentsMap = buildCommentsMap(commentsList);
		dataList = new ArrayList<FormHistoryCommentTableRow>(history.size() + commentsList.size());
		String commentText = null;
		String i18nActionText = null;
		String formattedDateTime = null;
		
		for (AuditDTO audit : history) {
			String actionText = actionNamesMap.get(new Integer(audit.getActionTypeId()));
			try {
				// For the action name "Submit", the key is "form.history.action.Submit.txt". A
				// missing key falls back to the raw name.
				i18nActionText = RB.getString(RB_HISTORY_ACTION_KEY + actionText + FinanceWebKey.DOT_TXT, locale);
			} catch (MissingResourceException e) {
				i18nActionText = actionText;
			} 
			formattedDateTime = PreferredFormat.getTimeDate(tdFormat, audit.getTimeStamp(), locale);			
			Integer commentId = audit.getCommentId();
			Long longCommentId = null;
			if (commentId != null) {
				longCommentId = commentId.longValue();
				// Removing the linked comment leaves only the comments with no audit entry in the
				// map, and those are added as their own rows below. If the id has no match,
				// comment is null and the comment text is left empty.
				Comment comment = commentsMap.remove(longCommentId); // They are removed from the map, so all remaining comments are leftover comments that are not linked with an action in audit.
				commentText = (comment != null) ? comment.getText() : null;
				// Null and empty text both become "", so audit rows never hold null in the comment
				// column.
				if (commentText == null || commentText.length() == 0) {
					  commentText = "";
				}
        	} else {
				commentText = "";
			}
			
			dataList.add(new FormHistoryCommentTableRow(i18nActionText, audit.getUser(), formattedDateTime, commentText, longCommentId, audit.getTimeStamp()));
		}
		// Leftover comments use their own creation time and a localized Comment label as the
		// action.
		for (Comment comment : commentsMap.values()) {
			formattedDateTime = PreferredFormat.getTimeDate(tdFormat, comment.getCreatedOn(), locale);	
			
			dataList.add(new FormHistoryCommentTableRow(AppResources.form_history_action_Comment_txt(locale), comment.getAuthor(), formattedDateTime, comment.getText(), Long.valueOf(comment.getId()), comment.getCreatedOn()));
		}
		// compareTo negates date order, so the newest row comes first. The sort is stable, so an
		// audit row stays ahead of a leftover comment with an equal timestamp.
		Collections.sort(dataList);
	}
	
	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return dataList.size();
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		return dataList.get(rowIndex).get(columnIndex);
	}
	
	/**
	 * Exact, case-sensitive match. An unknown name gives -1 rather than throwing.
	 */
	@Override
	public int findColumn(String columnName) {
		for (int i = 0; i < columnNames.length; i++) {
			if (columnNames[i].equals(columnName)) {
				return i;
			}
		}

		return -1;
	}
	
	@Override
	public String getColumnName(int column) {
        return (column >= 0 && column < columnNames.length) ? columnNames[column] : "";
    }
	
	/**
	 * If two comments share an id, the later one in the list replaces the earlier one.
	 */
	private Map<Long, Comment> buildCommentsMap(List<Comment> commentList) {
		Map<Long, Comment> m = new HashMap<Long, Comment>();
		for (Comment c : commentList) {
			m.put(c.getId(), c);
		}
		return m;
	}
}
