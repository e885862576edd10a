/*
 * Renders list or combo box entries with the default renderer, but swaps an IColumn value for its
 * name first.
 */
package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.IColumn;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows the columns (variables) of a list or combo box by their names; other values by their
 * text.
 */
public class VariableColumnListRenderer extends DefaultListCellRenderer {

  private static final long serialVersionUID = 1L;

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    // Any value that is not an IColumn, null included, passes through unchanged and gets the
    // default renderer's usual text.
    Object shown = value instanceof IColumn ? ((IColumn) value).getName() : value;
    return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
  }
}
