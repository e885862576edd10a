/*
 * Renders each list entry through the inherited column renderer, then disables entries that the
 * aggregation table holder reports as not movable, with a tooltip from the plugin bundle for each
 * reason code. The holder can be passed to the constructor or replaced later with
 * setAggTableHolder. While the holder is null, the inherited rendering is returned unchanged.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;

import java.awt.Component;

import javax.swing.JList;

public class EnabledColumnCellRenderer extends VariableColumnListRenderer {

	private static PluginResourceBundle bundle = new PluginResourceBundle(EnabledColumnCellRenderer.class);
	private static final long serialVersionUID = 1L;
	private BaseAggregationTable baseAggTable = null;
	
	public EnabledColumnCellRenderer(BaseAggregationTable baseTable) {
		baseAggTable = baseTable;
	}

	public void setAggTableHolder (BaseAggregationTable baseTable) {
		this.baseAggTable = baseTable;
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The superclass call sets this label's text and colours for the cell; its return value is
		// ignored because this renderer returns itself.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		if (baseAggTable != null) {
			// The holder returns a reason code for the column. 0 means movable, 1 to 6 each pick
			// one tooltip text and disable the cell, and any other value is treated as movable.
			// For example, code 3 disables the entry with the Join tooltip.
			int isEnabled = baseAggTable.isColumnMovable((IColumn)value);
			switch(isEnabled) {
			// Enabled
			case 0:
				setEnabled(true);
				break;
			case 1:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Aging.txt"));
				setEnabled(false);
				break;
			case 2:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Src.Other.txt"));
				setEnabled(false);
				break;
			case 3:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Join.txt"));
				setEnabled(false);
				break;
			case 4:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Src.Rank.txt"));
				setEnabled(false);
				break;
			case 5:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Src.Join.txt"));
				setEnabled(false);
				break;
			case 6:
				setToolTipText(bundle.getString("EnabledColumnCellRenderer.NonMovableColumn.Src.Computed.txt"));
				setEnabled(false);
				break;
			default:
				setEnabled(true);
				break;
			}
			
		}
		
		return this;
	}

}
