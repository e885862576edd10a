package com.ralnoro.solutions.app.visuals;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A table whose first column is a tree: each visible tree row is a table row, the other columns
 * show the node's values from the {@link TreeTableModel}.
 */
public class JTreeTable extends JTable {
    private final TreeRenderer _tree = new TreeRenderer();
    private TreeTableModel _treeTableModel;

    public JTreeTable(TreeTableModel model) {
        _tree.setRowHeight(getRowHeight());
        setDefaultRenderer(TreeTableModel.class, _tree);
        setDefaultEditor(TreeTableModel.class, new TreeEditor());
        setShowGrid(false);
        setModel(model);
    }

    public JTree getTree() {
        return _tree;
    }

    public TreeTableModel getTreeTableModel() {
        return _treeTableModel;
    }

    public void setModel(TreeTableModel model) {
        _treeTableModel = model;
        _tree.setModel(model);
        final Adapter adapter = new Adapter();
        _tree.addTreeExpansionListener(adapter);
        model.addTreeModelListener(adapter);
        super.setModel(adapter);
    }

    /** Selection follows the tree's rows. */
    public void changeSelection(int row, int column, boolean toggle, boolean extend) {
        super.changeSelection(row, column, toggle, extend);
        _tree.setSelectionRow(row);
    }

    /** The table's rows: the tree's visible rows. */
    class Adapter extends AbstractTableModel implements TreeExpansionListener, TreeModelListener {
        public int getRowCount() {
            return _tree.getRowCount();
        }

        public int getColumnCount() {
            return _treeTableModel.getColumnCount();
        }

        public String getColumnName(int column) {
            return _treeTableModel.getColumnName(column);
        }

        public Class getColumnClass(int column) {
            return _treeTableModel.getColumnClass(column);
        }

        public Object getValueAt(int row, int column) {
            TreePath path = _tree.getPathForRow(row);
            return path == null ? null : _treeTableModel.getValueAt(path.getLastPathComponent(), column);
        }

        public boolean isCellEditable(int row, int column) {
            return getColumnClass(column) == TreeTableModel.class;
        }

        public void treeExpanded(TreeExpansionEvent event) {
            fireTableDataChanged();
        }

        public void treeCollapsed(TreeExpansionEvent event) {
            fireTableDataChanged();
        }

        /** The rows stay, and so does the selection. */
        public void treeNodesChanged(TreeModelEvent e) {
            if (getRowCount() > 0) {
                fireTableRowsUpdated(0, getRowCount() - 1);
            }
        }

        public void treeNodesInserted(TreeModelEvent e) {
            fireTableDataChanged();
        }

        public void treeNodesRemoved(TreeModelEvent e) {
            fireTableDataChanged();
        }

        public void treeStructureChanged(TreeModelEvent e) {
            fireTableDataChanged();
        }
    }

    /** Paints the row of the tree that falls in the cell. */
    class TreeRenderer extends JTree implements TableCellRenderer {
        private int _visibleRow;

        public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x, 0, w, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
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
                for (int column = getColumnCount() - 1; column >= 0; column--) {
                    if (getColumnClass(column) == TreeTableModel.class) {
                        MouseEvent forwarded = new MouseEvent(_tree, me.getID(), me.getWhen(), me.getModifiersEx(),
                                me.getX() - getCellRect(0, column, true).x, me.getY(), me.getClickCount(),
                                me.isPopupTrigger());
                        _tree.dispatchEvent(forwarded);
                        break;
                    }
                }
            }
            return false;
        }
    }
}
