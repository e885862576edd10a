package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DataLocaleTableRenderer;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

/**
 * Shows the row at the default model index in bold, whatever the sorting.
 */
class DefaultDataLocaleTableRenderer extends DataLocaleTableRenderer
{
    //
    //  Private fields
    //
    private int _defaultRow;

    /**
     * Built lazily from the first rendered font, so the bold version copies the face and size the
     * look-and-feel supplies.
     */
    private Font _boldFont;
    /**
     * Captured once, so later font changes by the superclass are not picked up.
     */
    private Font _originalFont;

    /**
     * Creates a new <code>DefaultDataLocaleTableRenderer</code> instance.
     *
     * @param defaultRow The table row which is picked as default.
     */
    public DefaultDataLocaleTableRenderer(int defaultRow)
    {
        // Row indexes are model indexes, not view indexes.
        super();

        // A negative value never matches a model row, so nothing is bolded.
        _defaultRow = defaultRow;
    }


    /**
     * Returns a rendered version of the supplied value for use within the specified table cell.
     *
     * @param table The {@link JTable} being rendered.
     * @param value The value to render.
     * @param isSelected Whether or not the row to which this value belongs is aware of being selected.
     * @param hasFocus Whether or not the cell for which this value is to be rendered has input focus.
     * @param row The row of the table cell being rendered.
     * @param column The column of the table cell being rendered.
     * @return A {@link Component} that renders <code>value</code>.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        // Called first so the base renderer sets text and colors before the font is adjusted.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // setup the bold font to bold default values
        if (_boldFont == null) {
            // Relies on getFont being non-null on the first render.
            _originalFont = getFont();
            _boldFont = new Font(_originalFont.getName(), Font.BOLD, _originalFont.getSize());
        }

        // reset default font
        setFont(_originalFont);

        // make sure we're dealing in terms of the data model
        int modelRow = TableUtil.convertRowIndexForDataModel(table, row);
        // Compared in model terms; with sorting active the view row would point at the wrong
        // entry.
        if (modelRow == _defaultRow)
            setFont(_boldFont);

        // This renderer is shared across cells, so the font is reset on every call rather than
        // left bold from an earlier row.
        return this;
    }
}
