/*
 * Checks the JTreeTable that a JTreeTablePane builds over a two-column DefaultTreeTableModel. The
 * root appears as a row, and the second column is computed from each node's object. A nodeChanged
 * event keeps the row selected and updates its cells. A mouse press on a row's handle expands that
 * row.
 */
package com.ralnoro.solutions.app.visuals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.JTreeTableItemSelectable;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The tree table rules the hierarchy pane rests on: the root is the first row, a changed node
 * keeps the selection, the selection is handed out as tree nodes, and a row's handle expands it.
 */
public class JTreeTablePaneTest {
    private static JTreeTablePane pane(DefaultMutableTreeNode root) {
        List columns = new ArrayList();
        // A column whose class is TreeTableModel is the tree column, here column 0; the second
        // column's function upper-cases the node's object.
        columns.add(new ColumnInfo("name", "Name", TreeTableModel.class, null));
        columns.add(new ColumnInfo("upper", "Upper", String.class, value -> value.toString().toUpperCase()));
        JTreeTablePane pane = new JTreeTablePane(null, null);
        pane.setTreeTableModel(new DefaultTreeTableModel(root, columns), false);
        return pane;
    }

    @Test
    public void theRootIsTheFirstRowAndColumnsTransformItsObject() {
        JTreeTable table = pane(new DefaultMutableTreeNode("mail")).getTreeTable();
        assertEquals(1, table.getRowCount());
        assertEquals("MAIL", table.getValueAt(0, 1));
    }

    @Test
    public void aChangedNodeKeepsTheSelectedNode() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("mail");
        JTreeTablePane pane = pane(root);
        JTreeTable table = pane.getTreeTable();
        JTreeTableItemSelectable selection = new JTreeTableItemSelectable(table);
        assertNull(selection.getSelectedObjects());

        table.setRowSelectionInterval(0, 0);
        // The object is changed in place and the model is told through nodeChanged; the selected
        // row must survive that event.
        root.setUserObject("mail relay");
        ((DefaultTreeTableModel) table.getTreeTableModel()).getTreeModel().nodeChanged(root);

        assertArrayEquals(new Object[] {root}, selection.getSelectedObjects());
        assertEquals("MAIL RELAY", table.getValueAt(0, 1));
    }

    @Test
    public void aPressOnARowsHandleInTheTreeColumnExpandsIt() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("mail");
        DefaultMutableTreeNode relay = new DefaultMutableTreeNode("relay");
        root.add(relay);
        relay.add(new DefaultMutableTreeNode("router"));
        JTreeTable table = pane(root).getTreeTable();
        assertEquals(2, table.getRowCount());

        // The press lands 12 pixels left of row 1's bounds at half the row's height, where the
        // tree draws the expand handle; opening the node shows its one child, so 2 rows become 3.
        Rectangle row = table.getTree().getRowBounds(1);
        table.editCellAt(1, 0, new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                row.x - 12, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
        assertEquals(3, table.getRowCount());
    }
}
