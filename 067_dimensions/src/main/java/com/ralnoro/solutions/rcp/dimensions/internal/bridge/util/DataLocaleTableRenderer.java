/*
 * Renders table cells so that column 0 gets a fixed background, by default the colour for
 * uneditable cells, while every other column takes the table's own background. Selection
 * highlighting is kept only for a selected cell in column 0 that also has focus.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.UIConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A {@link javax.swing.table.TableCellRenderer} which will be applied for the
 * column representing language.
 */
public class DataLocaleTableRenderer extends DefaultTableCellRenderer {
    
    /**
     * When null, column 0 keeps whatever background the superclass set.
     */
    private Color _dataLocaleBackground;
    
    /**
     * Create a new renderer with the default background color for
     * data locale tables.
     */
    public DataLocaleTableRenderer() {
        this(UIConstants.UNEDITABLE_TABLE_CELL_BACKGROUND_COLOR);
    }
    
    public DataLocaleTableRenderer(Color dataLocaleColor) {
        super();
        _dataLocaleBackground = dataLocaleColor;
    }

    /**
     * {@inheritDoc}
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // Example: a selected, focused cell in column 2 renders as unselected, and so does a
        // selected cell in column 0 without focus.
        if (isSelected && ((column != 0) || !hasFocus)) {
            isSelected = false;
        }
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (column == 0) {
            // A selected cell in column 0 keeps the selection colour from the superclass.
            if (!isSelected && (_dataLocaleBackground != null)) {
                setBackground(_dataLocaleBackground);
            }
        } else {
            // One renderer instance serves every cell and a background set on it persists, so
            // other columns reset it to stop column 0's colour carrying over.
            setBackground(table.getBackground());
        }
        return this;
    }

}
