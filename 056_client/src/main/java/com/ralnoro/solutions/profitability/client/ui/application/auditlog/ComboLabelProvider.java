/*
 * Turns combo elements into their display text, for a JFace viewer that calls getText for each
 * element it shows.
 */
package com.ralnoro.solutions.profitability.client.ui.application.auditlog;

import org.eclipse.jface.viewers.LabelProvider;

import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;

/** The labels of a filter combo of the audit log: each element's text. */
public class ComboLabelProvider extends LabelProvider {

	private final PreviewInputTableModel items;

	public ComboLabelProvider(PreviewInputTableModel items) {
		this.items = items;
	}

	public String getText(Object element) {
		// A null element gets an empty label rather than the text null.
		return element == null ? "" : element.toString();
	}
}
