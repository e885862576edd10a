// Stand-in for the platform tree-table model node: a tree node that also carries the values of its table columns.
package com.ralnoro.servlet.tbeans.models;

import java.util.ArrayList;
import java.util.List;

public class TreeTableNode extends TreeNode {
    private static final long serialVersionUID = 1L;

    private Object[] columns;
    private String target;
    private Object data;

    public TreeTableNode() {
        super(null, null);
    }

    public TreeTableNode(String name, String nodeText) {
        super(name, nodeText);
    }

    /** The first value names the node; all of them are its columns. */
    public TreeTableNode(String[] values) {
        super(values.length > 0 ? values[0] : null, values.length > 1 ? values[1] : null);
        this.columns = values;
    }

    public TreeTableNode(String name, Object[] columnsData) {
        super(name, null);
        this.columns = columnsData;
    }

    public TreeTableNode(String[] columnsData, String nodeText) {
        this(columnsData);
        setNodeText(nodeText);
    }

    public TreeTableNode(String name, String url, String defaultImage) {
        super(name, null, url);
        setDefaultImage(defaultImage);
    }

    public TreeTableNode(String name, String url, Object[] columnsData) {
        super(name, null, url);
        this.columns = columnsData;
    }

    public TreeTableNode(String name, Object[] columnsData, String nodeText) {
        super(name, nodeText);
        this.columns = columnsData;
    }

    public TreeTableNode(String name, String url, Object[] columnsData, String defaultImage) {
        this(name, url, columnsData);
        setDefaultImage(defaultImage);
    }

    /** A node whose children a query of that name gives to the tree widget of that name (this stand-in runs no query). */
    public TreeTableNode(String name, String url, String defaultImage, String itemsQueryName, String treeWidgetName) {
        this(name, url, defaultImage);
    }

    /** The texts of the node's columns, in order (null for a node of no columns). */
    public List getColumns() {
        if (columns == null) {
            return null;
        }
        List<String> texts = new ArrayList<String>();
        for (Object column : columns) {
            texts.add(column == null ? null : column.toString());
        }
        return texts;
    }

    public void setColumns(String[] columns) { this.columns = columns; }

    /** Sets the value of the column, growing the node's columns to hold it. */
    public void setColumn(int column, String value) {
        if (columns == null || column >= columns.length) {
            columns = java.util.Arrays.copyOf(columns == null ? new Object[0] : columns, column + 1);
        }
        columns[column] = value;
    }

    /** The value of the column; null past the node's columns. */
    public Object getColumn(int column) {
        return columns != null && column < columns.length ? columns[column] : null;
    }

    /** The window or frame the node's URL opens in. */
    public String getTarget() { return target; }
    public void setTarget(String target) { this.target = target; }

    /** The object the node stands for. */
    public Object getData() { return data; }
    public void setObjectData(Object data) { this.data = data; }
}
