/*
 * Renders column list cells through the parent column renderer, then asks the staged table holder
 * whether each column can be moved. Columns that cannot be moved are drawn disabled and get an
 * explanatory tooltip. Without a holder, the parent's rendering is left as it is.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;

import java.awt.Component;

import javax.swing.JList;

/**
 * A specialized cell renderer for JList instances which display columns.
 * The list cell is a JLabel containing the column name.
 */
public class AnalysisColumnCellRenderer extends VariableColumnListRenderer
{
	
	private static PluginResourceBundle bundle =  new PluginResourceBundle(
		      AnalysisColumnCellRenderer.class);
	
	private static final long serialVersionUID = 1L;
	
	private StagedTableHolder stagedTableHolder = null;
	
	/**
	 * Constructor.
	 */
	public AnalysisColumnCellRenderer(StagedTableHolder stTable)
	{
		this.stagedTableHolder = stTable;		
	}
	
	/**
	 * Replaces the holder used for the movability check. Passing null turns the check off.
	 */
	public void setStagedTableHolder(StagedTableHolder stTable)
	{
		stagedTableHolder = stTable;
	}
	
	 public Component getListCellRendererComponent(JList list, Object value,  int index, 
	                                                 boolean isSelected, 
	                                                 boolean cellHasFocus)
	 {
		 super.getListCellRendererComponent( list, value, 
			                                  index, isSelected, 
	                                            cellHasFocus);
		// When a holder is set, every value in the list must be an IColumn, because of the cast
		// below.
		if (stagedTableHolder != null)
		{
			boolean isEnabled = stagedTableHolder.isColumnMovable((IColumn) value); 			
			if (isEnabled)
			{
				// The renderer component is reused for every cell, so movable columns have to be
				// re-enabled explicitly after a disabled cell has been drawn.
				setEnabled(true);
			}
			else
			{
				setToolTipText(bundle.getString("AnalysisColumnCellRenderer.NonMovableColumn.Analysis.tip"));
				setEnabled(false);
			}
		}     
	     return this;
	 }
}
