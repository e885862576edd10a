package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * A simple renderer for JComboBox. Implements the TableCellRenderer for
 * JTable columns.
 */
public class ComboBoxRenderer extends JComboBox
 implements TableCellRenderer {

  /**
   * Default constructor.
   */
  public ComboBoxRenderer() {
    super();
    setAttributes();
  }

  /**
   * Custom constructor.
   */
  public ComboBoxRenderer(ComboBoxModel aModel) {
    super(aModel);
    setAttributes();
  }

  /**
   * Custom constructor.
   */
  public ComboBoxRenderer(Object[] items) {
    super(items);
    setAttributes();
  }

  /**
   * Custom constructor.
   */
  public ComboBoxRenderer(Vector items) {
    super(items);
    setAttributes();
  }

  /**
   * Set up non-editable a border.
   */
  private void setAttributes() {
    // The one-pixel empty inset and the non-editable state make the box draw as plain cell
    // content.
    Border border = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    setBorder(border);
    setEditable(false);
  }


  /**
   * Renders the JComboBox for a given JTable object cell.
   * @return the component for the cell
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
   boolean isSelected, boolean hasFocus, int row, int col) {

    // Select the current value
    setSelectedItem(value);
    // One instance draws every cell, so the selection is set on each call. Because the box is not
    // editable, a value that is not among its items leaves the previous selection shown.
    return(this);
  }
}
