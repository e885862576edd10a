/*
 * Renders the locale table's String cells through DataLocaleTableRenderer and draws in bold the
 * one row whose model index was given at construction.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DataLocaleTableRenderer;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;

/**
 * A table renderer for indicating the default data locale in the codes view.
 */
class DefaultDataLocaleTableRenderer extends DataLocaleTableRenderer
{
    private int _defaultRow;
    private Font _boldFont;
    private Font _originalFont;

    public DefaultDataLocaleTableRenderer(int defaultRow)
    {
        super();
        _defaultRow = defaultRow;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Fonts are derived once, from the renderer's font after the first super call, giving a
        // bold font of the same family and size.
        if (_boldFont == null)
        {
            _originalFont = getFont();
            _boldFont = new Font(_originalFont.getName(),
                                 Font.BOLD,
                                 _originalFont.getSize());
        }

        // The renderer component is reused for every cell, so the original font is restored first;
        // otherwise bold would carry over into later rows.
        setFont(_originalFont);

        // Converts the view row to the model row so the bold mark stays on the default locale when
        // the table is sorted.
        row = TableUtil.convertRowIndexForDataModel(table, row);

        if (row == _defaultRow)
        {
            setFont(_boldFont);
        }

        return this;
    }
}
