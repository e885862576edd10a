/*
 * A JComboBox that edits a table cell in place: the cell's value becomes the selected item,
 * choosing an item fires an action that ends the edit, and the selected item becomes the cell's
 * new value.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell by choosing one of the combo box items, as ComboBoxRenderer shows it; a choice
 * ends the edit.
 */
public class ComboBoxCellEditor extends javax.swing.JComboBox implements TableCellEditor {

  public ComboBoxCellEditor() {
    super();
    // Both constructors register the same listener, so the edit ends on any action event the box
    // fires.
    addActionListener(e -> stopCellEditing());
  }

  public ComboBoxCellEditor(Object[] items) {
    super(items);
    addActionListener(e -> stopCellEditing());
  }

  public Component getTableCellEditorComponent(
                JTable table, Object value, boolean isSelected,
                int row, int column) {
    // In a non-editable box, a value that is not among the items leaves the previous selection
    // unchanged.
    setSelectedItem(value);
    return this;
  }

  public Object getCellEditorValue() {
    return getSelectedItem();
  }

  public boolean isCellEditable(EventObject event) {
    return true;
  }

  public boolean shouldSelectCell(EventObject event) {
    return true;
  }

  public boolean stopCellEditing() {
    CellEditorEvents.fire(listenerList, this, true);
    return true;
  }

  public void cancelCellEditing() {
    CellEditorEvents.fire(listenerList, this, false);
  }

  public void addCellEditorListener(CellEditorListener listener) {
    listenerList.add(CellEditorListener.class, listener);
  }

  public void removeCellEditorListener(CellEditorListener listener) {
    listenerList.remove(CellEditorListener.class, listener);
  }
}
