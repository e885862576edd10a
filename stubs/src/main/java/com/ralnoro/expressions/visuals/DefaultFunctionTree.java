// Stand-in for the platform's expression builder function tree: function groups with the functions they insert (a call with its argument placeholders).
package com.ralnoro.expressions.visuals;

import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultFunctionTree extends javax.swing.tree.DefaultTreeModel {
    private static final long serialVersionUID = 1L;
    private static final String[][] GROUPS = {
        { "Aggregate", "SUM(<numValue>, <numValue>)", "MEAN(<numValue>, <numValue>)", "MIN(<numValue>, <numValue>)", "MAX(<numValue>, <numValue>)", "N(<numValue>, <numValue>)" },
        { "Character", "SUBSTR(<string>, <position>, <length>)", "TRIM(<string>)", "UPCASE(<string>)", "LOWCASE(<string>)", "COMPRESS(<string>)", "SCAN(<string>, <n>)" },
        { "Date and Time", "DATEPART(<datetime>)", "TIMEPART(<datetime>)", "TODAY()", "DATETIME()", "INTNX(<interval>, <start>, <increment>)" },
        { "Mathematical", "ROUND(<numValue>, <roundOffUnit>)", "INT(<numValue>)", "ABS(<numValue>)", "MOD(<numValue>, <divisor>)" },
    };
    public DefaultFunctionTree() {
        super(new DefaultMutableTreeNode("Functions"));
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        for (String[] g : GROUPS) {
            DefaultMutableTreeNode group = new DefaultMutableTreeNode(g[0]);
            for (int i = 1; i < g.length; i++) group.add(new DefaultMutableTreeNode(g[i], false));
            root.add(group);
        }
    }
    /** The renderer of the function tree. */
    public javax.swing.tree.TreeCellRenderer getJTreeCellRenderer(javax.swing.JTree tree) { return new javax.swing.tree.DefaultTreeCellRenderer(); }
}
