// Stand-in for the platform tree-table model node: a tree node that also carries the values of its table columns.
package com.ralnoro.servlet.tbeans.models;

public class TreeTableNode extends TreeNode {
    private static final long serialVersionUID = 1L;

    private String[] columns;

    public TreeTableNode(String name, String nodeText) {
        super(name, nodeText);
    }

    /** The first value names the node; all of them are its columns. */
    public TreeTableNode(String[] values) {
        super(values.length > 0 ? values[0] : null, values.length > 1 ? values[1] : null);
        this.columns = values;
    }

    public String[] getColumns() { return columns; }
    public void setColumns(String[] columns) { this.columns = columns; }
}
