/*
 * Report section that is itself a LinkedHashMap from row name to a List of values, so rows keep
 * first-insertion order and one row can hold several values, one for each column after the name.
 * Title and description can change, the group is fixed at construction, and the column labels and
 * sortable flag are kept for the code that renders the section.
 */
package com.ralnoro.solutions.status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One section of a status report: a title and description, and rows of values by name, in the order
 * they were added (or sorted by name).
 */
public class StatusReportSection extends LinkedHashMap {

	private static final long serialVersionUID = 1L;

	private String title;

	private final String group;

	private String description;

	private final List columnLabels = new ArrayList();

	private boolean sortable;

	public StatusReportSection(String title, String group) {
		this.title = title;
		this.group = group;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroup() {
		return group;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** Labels the column at the index (0 is the name column). */
	public void addColumnLabel(int index, String label) {
		// Pads with nulls up to the index, so labels can be set out of order: index 2 on an empty
		// list gives [null, null, label].
		while (columnLabels.size() <= index) {
			columnLabels.add(null);
		}
		columnLabels.set(index, label);
	}

	public List getColumnLabels() {
		return columnLabels;
	}

	/** Adds a value to the row of that name. */
	public void setContentItem(String name, String value) {
		List values = (List) get(name);
		if (values == null) {
			values = new ArrayList();
			put(name, values);
		}
		values.add(value);
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}
}
