package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.Arrays;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the 'all' entry at index 0 exclusive of the other selections and then publishes the result
 * to the column model.
 */
class LT_ListSelectionListener implements ListSelectionListener {
	private ListTable	_listTable;
	private JList		_list;
	
	public LT_ListSelectionListener( ListTable listTable, JList list ) { 
		_listTable = listTable;
		_list = list;
	}
	/**
	 * Listens for list selections in one of the cell lists. Keeps the 'all' entry
	 * consistent with the other selected items, then passes the selection to the
	 * column model and notifies the table's change listeners.
	 * 
	 * @param lse The list selection.
	 */
	public void valueChanged(ListSelectionEvent lse) {
		// Only the final state of a selection gesture is processed.
		if (lse.getValueIsAdjusting()) 
			return;
		
		ListTableColumnModel columnData = (ListTableColumnModel)_list.getClientProperty( ListTable.COLUMN_DATA_KEY );
		String allEntry = columnData.getAllEntry();

		// If there is an all entry, then trigger at least one item selected
		if ( allEntry != null ) {
			// Get selected values
			Object[] selectedValues = _list.getSelectedValues();
			
			// If nothing selected then select the all entry
			if ( selectedValues.length == 0 ) {
				// Returning early works because this call fires another event, and that event
				// publishes the 'all' selection.
				_list.setSelectedValue( allEntry, true );
				return;
				
			// If more than one item is selected, then de-select the first
			} else if ( selectedValues.length > 1 ) {
				// The 'all' entry is always at index 0 when present, which is why index 0 is
				// tested below.
				int idx_LeadIdx = _list.getLeadSelectionIndex();
				
				// If we're clicking on the first item then deselect everything
				if ( idx_LeadIdx == 0 ) {
					_list.clearSelection();
					return;
					
				// If anchor is at the start, then assume they've added another item
				} else if ( _list.getAnchorSelectionIndex() == 0 ) {
					// The anchor is on 'all', so the selection is narrowed to run from index 1 to
					// the lead, dropping 'all'. For example, anchor 0 and lead 3 leaves items 1 to
					// 3 selected.
					_list.setSelectionInterval( 1, idx_LeadIdx );
					return;
					
				} else {
					// Remove the first item if necessary
					for ( int i=0; i<(selectedValues.length); i++ ) {
						if ( selectedValues[ i ].equals( allEntry ) ) { 
							// This changes the selection again, so the follow-up event publishes
							// the result.
							_list.removeSelectionInterval(0,0);
							return;
						}
					}			
				}
			}
		}
			
		// Reached only once the selection is consistent; the 'all' entry is passed through here
		// when it alone is selected.
		columnData.setSelectedItems(Arrays.asList( _list.getSelectedValues() ));
		_listTable.fireStateChanged();
	}
}
