/*
 * A JCheckBox that is its own table cell editor: the table places it in the cell with the cell's
 * Boolean, a click ends the edit at once, and the checked state goes back to the table as a
 * Boolean.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Edits a Boolean cell with a check box; a click ends the edit, as CheckBoxRenderer shows it.
 */
public class CheckBoxCellEditor extends javax.swing.JCheckBox implements TableCellEditor {

  public CheckBoxCellEditor() {
    super();
    // A click fires an action event, so the new state is handed on without the user having to
    // leave the cell.
    addActionListener(e -> stopCellEditing());
  }

  public Component getTableCellEditorComponent(
                JTable table, Object value, boolean isSelected,
                int row, int column) {
    // Null, or any value other than Boolean.TRUE, leaves the box unchecked.
    setSelected(Boolean.TRUE.equals(value));
    return this;
  }

  public Object getCellEditorValue() {
    return Boolean.valueOf(isSelected());
  }

  public boolean isCellEditable(EventObject event) {
    return true;
  }

  public boolean shouldSelectCell(EventObject event) {
    return true;
  }

  /**
   * Never refuses to stop, so whatever state the box is in is accepted.
   */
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
