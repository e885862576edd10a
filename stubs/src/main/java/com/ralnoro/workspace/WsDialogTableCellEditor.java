// Stand-in for the designer's dialog cell editor: a text field with a button that opens the editor's dialog for the cell; the dialog's value goes in the field.
package com.ralnoro.workspace;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class WsDialogTableCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {
    private static final long serialVersionUID = 1L;
    private final JTextField m_text = new JTextField();
    private final JPanel m_panel = new JPanel(new BorderLayout());
    private WsDialogTableCellEditorInterface m_dialog;
    private boolean m_stopOnClose;
    private JTable m_table;
    private int m_row, m_column;

    public WsDialogTableCellEditor() {
        JButton more = new JButton("...");
        more.addActionListener(e -> showDialog());
        m_panel.add(m_text, BorderLayout.CENTER);
        m_panel.add(more, BorderLayout.EAST);
    }
    public void setDialog(WsDialogTableCellEditorInterface dialog) { m_dialog = dialog; }
    /** Whether editing ends when the dialog closes. */
    public void setStopEditingOnDialogClose(boolean stop) { m_stopOnClose = stop; }
    /** Opens the dialog for the cell being edited; its value goes in the field. */
    public void showDialog() {
        if (m_dialog == null) return;
        m_text.setText(m_dialog.showDialog(m_table, m_row, m_column, m_text.getText()));
        if (m_stopOnClose) stopCellEditing();
    }
    public java.awt.Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
        m_table = table;
        m_row = row;
        m_column = column;
        m_text.setText(value == null ? "" : value.toString());
        return m_panel;
    }
    public Object getCellEditorValue() { return m_text.getText(); }
}
