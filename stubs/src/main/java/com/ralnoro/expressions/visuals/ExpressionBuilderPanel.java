// Stand-in for the platform's expression builder: an expression text pane over tool tabs (functions, data sources, the program's own tabs); a double-clicked function or source is inserted at the caret.
package com.ralnoro.expressions.visuals;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

public class ExpressionBuilderPanel extends JPanel implements ExpressionBuilderInterface {
    private static final long serialVersionUID = 1L;
    /** The longest line an expression may hold. */
    public static final int MAX_LINE_LENGTH = 32767;
    private final ExpressionTextPane m_text = new ExpressionTextPane();
    private final JTabbedPane m_tools = new JTabbedPane();
    private final JTree m_functions = new JTree(new DefaultFunctionTree());
    protected DataSourceTreeSelector _dataSourceTreeSelector = new DataSourceTreeSelector();
    protected JSplitPane JSplitPane_ExpressionAndTools;

    /** The data-source tab: a labelled tree of the sources. */
    public class DataSourceTreeSelector extends JPanel {
        private static final long serialVersionUID = 1L;
        private final JLabel m_label = new JLabel("Data Sources");
        private final JTree m_tree = new JTree(new DefaultMutableTreeNode());
        DataSourceTreeSelector() {
            super(new BorderLayout());
            m_tree.setRootVisible(false);
            add(m_label, BorderLayout.NORTH);
            add(new JScrollPane(m_tree), BorderLayout.CENTER);
            onDoubleClick(m_tree, () -> insertFromSourcesTree(m_tree.getLastSelectedPathComponent()));
        }
        public String getDataElementsTreeLabel() { return m_label.getText(); }
        public void setDataElementsTreeLabel(String label) { m_label.setText(label); }
        public JTree getTree() { return m_tree; }
    }

    public ExpressionBuilderPanel() {
        super(new BorderLayout());
        m_tools.addTab("Functions", new JScrollPane(m_functions));
        m_tools.addTab("Data Sources", _dataSourceTreeSelector);
        onDoubleClick(m_functions, () -> {
            Object n = m_functions.getLastSelectedPathComponent();
            if (n != null && m_functions.getModel().isLeaf(n)) insertExpressionText(String.valueOf(((DefaultMutableTreeNode) n).getUserObject()));
        });
        JSplitPane_ExpressionAndTools = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(m_text), m_tools);
        add(JSplitPane_ExpressionAndTools, BorderLayout.CENTER);
    }
    private static void onDoubleClick(JTree tree, Runnable r) {
        tree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) { if (e.getClickCount() == 2) r.run(); }
        });
    }

    public String getExpressionText() { return m_text.getText(); }
    public void setExpressionText(String text) { m_text.setText(text); }
    public ExpressionTextPane getExpressionTextPane() { return m_text; }
    /** Puts the text in place of the selection, at the caret. */
    public void insertExpressionText(String text) { m_text.replaceSelection(text); }
    /** Inserts the insert name of a data-source node. */
    public void insertFromSourcesTree(Object item) {
        if (item instanceof DataSourceNodeInterface && ((DataSourceNodeInterface) item).getInsertName() != null)
            insertExpressionText(((DataSourceNodeInterface) item).getInsertName());
    }
    public void setDataSourceTreeModel(DataSourceTreeInterface model) {
        JTree tree = _dataSourceTreeSelector.getTree();
        tree.setModel(model);
        tree.setCellRenderer(model.getJTreeCellRenderer(tree));
    }
    public void setFunctionListTreeModel(DefaultFunctionTree model) {
        m_functions.setModel(model);
        m_functions.setCellRenderer(model.getJTreeCellRenderer(m_functions));
    }
    /** Adds a tool tab of the program's; the tab is handed this builder. */
    public void addCustomTab(CustomTabInterface tab, String title, String toolTip) {
        tab.setExpressionBuilder(this);
        m_tools.addTab(title, null, (java.awt.Component) tab, toolTip);
    }
    /** The tool tab shown: 0 functions, 1 data sources, then the program's tabs. */
    public int getTabSelected() { return m_tools.getSelectedIndex(); }
    public void setTabSelected(int index) { m_tools.setSelectedIndex(index); }
    public void setReadOnly(boolean readOnly) { m_text.setEditable(!readOnly); }
    public void setUndoRedoButtonsVisible(boolean visible) { }
    /** The message for the first line longer than MAX_LINE_LENGTH, or null when all fit (shown too if asked). */
    public String validateLineLengths(boolean showMessage) {
        String[] lines = getExpressionText().split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].length() > MAX_LINE_LENGTH) {
                String msg = "Line " + (i + 1) + " of the expression is longer than " + MAX_LINE_LENGTH + " characters.";
                if (showMessage) com.ralnoro.workspace.MessageUtil.displayMessage(msg);
                return msg;
            }
        }
        return null;
    }
}
