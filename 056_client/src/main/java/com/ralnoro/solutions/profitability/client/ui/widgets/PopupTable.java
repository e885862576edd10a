/*
 * Puts a single-selection table into the popup shell and wires it so that Enter, a double click or
 * a mouse release on it counts as a pick.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * A list that drops down below a field: the caller fills its table (through a viewer), is told
 * before it opens and when the user picks a row.
 */
public class PopupTable extends PopupList {

	private final Table table;

	public PopupTable(Shell parent) {
		super(parent);
		table = new Table(shell, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL);
		hookSelection(table);
	}

	public Table getTable() {
		return table;
	}

	/** Shows the item as the selected one when the list opens. */
	public void setSelectedItem(TableItem item) {
		// Null clears any selection, so no row is highlighted when the list opens.
		if (item == null)
			table.deselectAll();
		else
			table.setSelection(item);
	}
}
