package com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages;

import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;

/**
 * IColumnSelectionListener interface for objects that want 
 * to be notified when a dimension level has been selected
 *
 */
public interface IColumnSelectionListener {
	/**
	 * columnSelected called when a column is selected
	 * @param selectedColumn  column that was selected.
	 */
	void columnSelected(TransactionTableColumn selectedColumn);
}
