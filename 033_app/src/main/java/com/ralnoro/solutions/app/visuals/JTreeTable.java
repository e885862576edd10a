/*
 * Shows a tree inside a table by using one JTree as both renderer and editor of the tree column.
 * The table asks the renderer for a cell, and the tree paints itself shifted so that only that
 * cell's row appears. Clicks in that column are handed on to the tree so nodes open and close, and
 * selecting table rows selects the same tree rows.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModelAdapter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * A table whose first column is a tree: each visible tree row is a table row, the other columns
 * show the node's values from the {@link TreeTableModel}.
 */
public class JTreeTable extends JTable {
    private final TreeRenderer _tree = new TreeRenderer();
    private TreeTableModel _treeTableModel;

    public JTreeTable(TreeTableModel model) {
        // The shift in paint relies on tree rows and table rows having the same height; this
        // copies the table's row height once.
        _tree.setRowHeight(getRowHeight());
        setDefaultRenderer(TreeTableModel.class, _tree);
        setDefaultEditor(TreeTableModel.class, new TreeEditor());
        setShowGrid(false);
        setModel(model);
    }

    public JTree getTree() {
        return _tree;
    }

    /** The selection of the tree's rows, which the table's selection follows. */
    public TreeSelectionModel getTreeTableSelectionModel() {
        return _tree.getSelectionModel();
    }

    public TreeTableModel getTreeTableModel() {
        return _treeTableModel;
    }

    public void setModel(TreeTableModel model) {
        _treeTableModel = model;
        _tree.setModel(model);
        // The table sees the tree model through an adapter built on the tree, so its rows track
        // the tree's visible rows.
        super.setModel(new DefaultTreeTableModelAdapter(model, _tree));
    }

    /** Selection follows the tree's rows. */
    public void changeSelection(int row, int column, boolean toggle, boolean extend) {
        super.changeSelection(row, column, toggle, extend);
        // The tree's selection is set from the table's after the table has changed it, so both
        // hold the same row numbers.
        _tree.setSelectionRows(getSelectedRows());
    }

    /** Paints the row of the tree that falls in the cell. */
    class TreeRenderer extends JTree implements TableCellRenderer {
        private int _visibleRow;

        public void setBounds(int x, int y, int w, int h) {
            // Ignores the cell's y and height: the tree is laid out over the whole table height,
            // so its row coordinates match the table's.
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            // Moves the drawing up past the rows above the cell; for row 3 with a row height of
            // 16, the tree is shifted up 48 pixels.
            g.translate(0, -_visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                boolean hasFocus, int row, int column) {
            setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            _visibleRow = row;
            return this;
        }
    }

    /** Hands clicks in the tree column to the tree, so its handles expand and collapse. */
    class TreeEditor extends AbstractCellEditor implements TableCellEditor {
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row,
                int column) {
            return _tree;
        }

        public Object getCellEditorValue() {
            return null;
        }

        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                // Searches from the last column down for the tree column, then makes the x of the
                // click relative to that column's left edge; y is kept because the tree spans the
                // table's full height. With a tree column starting at x 120, a click at 135
                // reaches the tree at 15.
                for (int column = getColumnCount() - 1; column >= 0; column--) {
                    if (getColumnClass(column) == TreeTableModel.class) {
                        MouseEvent forwarded = new MouseEvent(_tree, me.getID(), me.getWhen(), me.getModifiersEx(),
                                me.getX() - getCellRect(0, column, true).x, me.getY(), me.getClickCount(),
                                me.isPopupTrigger(), me.getButton());
                        _tree.dispatchEvent(forwarded);
                        break;
                    }
                }
            }
            // Never starts an edit; the forwarded event is the only effect.
            return false;
        }
    }
}
