/*
 * A JPasswordField that edits a table cell in place: it takes the cell's text, masks the
 * characters as they are typed, ends the edit on Enter, and gives back what was typed as a String.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Edits a password cell without showing the characters typed, as PasswordRenderer shows it;
 * Enter ends the edit.
 */
public class PasswordCellEditor extends javax.swing.JPasswordField implements TableCellEditor {

  /**
   * The document, the initial text and the column count go straight to the JPasswordField
   * constructor.
   */
  public PasswordCellEditor(javax.swing.text.Document doc, String text, int columns) {
    super(doc, text, columns);
    addActionListener(e -> stopCellEditing());
  }

  public Component getTableCellEditorComponent(
                JTable table, Object value, boolean isSelected,
                int row, int column) {
    // A null cell value starts the field empty.
    setText(value == null ? "" : value.toString());
    return this;
  }

  public Object getCellEditorValue() {
    // getPassword returns a char array; the cell value is a new String made from it.
    return new String(getPassword());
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
