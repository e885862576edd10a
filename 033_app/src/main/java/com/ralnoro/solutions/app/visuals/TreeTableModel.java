/*
 * Extends the Swing tree model with table columns, so each node gives one value per column through
 * getValueAt.
 */
package com.ralnoro.solutions.app.visuals;

import javax.swing.tree.TreeModel;

/**
 * A tree whose nodes also have column values; the class of the tree column itself.
 */
public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class getColumnClass(int column);

    Object getValueAt(Object node, int column);
}
