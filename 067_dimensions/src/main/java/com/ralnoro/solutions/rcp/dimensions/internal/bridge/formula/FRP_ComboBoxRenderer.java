package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell as a combo box, or with a label renderer for flat hierarchies.
 */
class FRP_ComboBoxRenderer extends JComboBox implements TableCellRenderer
{
    private TableCellRenderer _labelRenderer;
    protected int listColIdx;

    /**
     * @param labelRenderer <code>TableCellRenderer</code> to use for cell renderer,
     * in cases where combobox rendering is not needed.
     * @param listColumnIdx index of the list column.
     */
    public FRP_ComboBoxRenderer(TableCellRenderer labelRenderer, int listColumnIdx)
    {
        super();
        _labelRenderer = labelRenderer;
        listColIdx = listColumnIdx;
    }
    
    public Component getTableCellRendererComponent(JTable table, 
            Object value, 
            boolean isSelected, 
            boolean hasFocus, 
            int row, 
            int column) 
    {
        LHS lhs = (LHS)TableUtil.getRowObject(row, table);
        // Do not show a combobox for flattened datastructures
        if (lhs != null && FinancialEditingRules.isHierarchiesFlat(lhs.getDimensionType())) {
            return _labelRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        } else {                  
            // The shared combo holds only the current value, so it is cleared on each render
            // before the value is shown.
            removeAllItems();
            addItem(value);
            setSelectedItem(value);
            return this;
        }
    }
}
