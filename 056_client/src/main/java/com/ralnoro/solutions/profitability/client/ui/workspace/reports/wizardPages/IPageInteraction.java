/*
 * Lets a report customization page register column selection listeners and later notify them of
 * the column the user picked.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages;

import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;

/**
 * IPageInteraction is a generic interface for objects that want to
 * be informed about interaction occurring within pages displayed for
 * customizing a Report object.
 *
 */
public interface IPageInteraction {
	void fireColumnSelectionListeners(TransactionTableColumn selectedColumn);

	void addColumnSelectionListener(IColumnSelectionListener columnSelectionListener);
}
