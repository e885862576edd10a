/*
 * Builds a property tab that wraps an ExpressionBuilder panel and keeps an ExpressionITFormula
 * holder in step with the panel's text. Callers seed it through setExpression, setITFormula and
 * setSourceColumns, and doDataExchange(false) then fills the source tree from the given columns
 * and tables. As the user edits, the document listener methods record the text, add columns
 * inserted from the source tree and drop the stored formula once the text no longer matches it. On
 * close, the final text is compared with the one passed to setExpression to tell the enclosing
 * dialog whether anything changed.
 */
package com.ralnoro.solutions.itms.visuals.expression;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IExternalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.expressions.visuals.DataSourceNodeInterface;
import com.ralnoro.expressions.visuals.DataSourceTreeInterface;
import com.ralnoro.expressions.visuals.DataValuesInterface;
import com.ralnoro.expressions.visuals.DefaultFunctionTree;
import com.ralnoro.expressions.visuals.DistinctValuesInterface;
import com.ralnoro.expressions.visuals.FormattedValuesInterface;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WorkspaceTree;
import com.ralnoro.workspace.WsColumnMetadataUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;

public class ExpressionBuilderTab extends WAPropertyTab implements DocumentListener {

  private static final long serialVersionUID = 1L;
  private static WAdminResource bundle = new WAdminResource(ExpressionBuilderTab.class);

  protected String m_sExpression;
  /**
   * Columns shown in the source tree; when tables are present they form the mapped-columns group,
   * otherwise they are the tree's only nodes.
   */
  protected IColumn[] m_iColumns;
  protected ITable[] m_iTables;
  protected boolean m_useSQLSyntax = false;
  protected boolean m_bTokenizeExpression = false;
  protected boolean m_bUseQuotes = false;
  protected boolean m_bAllowAutoGen;
  protected boolean m_bShowFormulaTab = true;
  /**
   * Label of the group node that holds m_iColumns; it is read only when the source tree is built
   * in doDataExchange, so setColumnGroupNodeName takes effect only if it is called before that.
   */
  protected String m_columnGroupNodeName;
  /**
   * Holder shared with the listener methods; it is created lazily by whichever of setExpression,
   * setITFormula, setSourceColumns or insertUpdate runs first.
   */
  public ExpressionITFormula m_expressionITFormula;
  protected ExpressionBuilder m_expressionBuilderPanel;
  protected FormulaTab m_formulaTab;

  /**
   * Text passed to setExpression, kept as the baseline for setHasDataChangedOfParent.
   */
  private String m_sOldExpression = null;

  /**
   * The flags are stored before initialize runs because initialize reads m_bShowFormulaTab to
   * decide whether to create the formula tab.
   */
  public ExpressionBuilderTab(ITable[] iTables, IColumn[] iColumns,
                              boolean useSQLSyntax, boolean bShowFormulaTab) {

    m_iTables = iTables;
    m_iColumns = iColumns;
    m_bShowFormulaTab = bShowFormulaTab;
    // Quoting is switched on if any table reports isQuoted; for tables [A unquoted, B quoted] the
    // loop stops at B with useQuotes true, and a null or empty array leaves it false.
    boolean useQuotes = false;
    if (m_iTables != null) {
      int iLength = m_iTables.length;
      for (int i = 0; i < iLength; i++) {
        ITable table = m_iTables[i];
        if (table.isQuoted()) {
          useQuotes = true;
          break;
        }
      }
    }
    this.setUseQuotes(useQuotes);
    this.setUseSQLSyntax(useSQLSyntax);

    initialize();
    layoutWidgets();

  }

  /**
   * Convenience form that leaves the formula tab out.
   */
  public ExpressionBuilderTab(ITable[] iTables, IColumn[] iColumns,
                              boolean useSQLSyntax) {

    this(iTables, iColumns, useSQLSyntax, false);
  }

  @Override
  public boolean validateData() {
   String returnval;
   // The panel returns null when every line is within its limits, otherwise a message that is
   // shown before the tab reports invalid data.
   returnval = m_expressionBuilderPanel.validateLineLengths(false);
   
    if (returnval != null) {
    	MessageUtil.displayMessage(returnval);
      return false;
    } else {
      return true;
    }
  }

  /**
   * Keeps the holder in step after text is deleted; unlike insertUpdate, it does nothing while no
   * holder exists yet.
   */
  public void removeUpdate(DocumentEvent e) {

    String expressionText;
    expressionText = m_expressionBuilderPanel.getExpressionText();
    if (m_expressionITFormula != null) {
      // Empty text clears the column list in place, so a list handed in through setSourceColumns
      // is emptied as well.
      if (expressionText.equals("")) {
        // empty text: forget the collected source columns
        m_expressionITFormula.getSourceColumns().clear();
      }
      ITFormula itFormula = m_expressionITFormula.getITFormula();
      if (itFormula != null) {
        if (!expressionText.equals(itFormula.getStoredText())) {
          // user manipulated the text, so eliminate stored formula
          m_expressionITFormula.setITFormula(null);
        }

      }
      // Whether or not the formula was dropped, the holder's text is updated to the panel's
      // current text.
      m_expressionITFormula.setExpression(expressionText);
    }

  }

  public void changedUpdate(DocumentEvent e) {
    //do nothing
  }

  /**
   * Classifies each insertion by the builder's selected tab, as labelled below, and creates the
   * holder on the first insertion if no setter has done so.
   */
  public void insertUpdate(DocumentEvent e) {

    List sourceColumnsList;
    String expressionText;

    expressionText = m_expressionBuilderPanel.getExpressionText();

    if (m_expressionITFormula == null) {
      m_expressionITFormula = new ExpressionITFormula(expressionText, null);
    }

    int selectedTab = m_expressionBuilderPanel.getTabSelected();

    if (selectedTab == 1) { // insert from the Source Columns Tab
      m_expressionITFormula.setExpression(expressionText);
      // This is the column recorded by ExpressionBuilder.insertFromSourcesTree; it is not cleared
      // here, so later insertions while tab 1 stays selected read the same column, and the
      // duplicate check below keeps it from being added twice.
      IColumn insertedColumn = m_expressionBuilderPanel.getSourceColumn();

      if (insertedColumn != null) {

        sourceColumnsList = m_expressionITFormula.getSourceColumns();

        boolean alreadyExist = false;
        int iSize = sourceColumnsList.size();
        //test the cache to see if this column already managed
        for (int i = 0; i < iSize; i++) {
          IColumn existingSourceColumn = (IColumn) sourceColumnsList.get(i);
          // Columns are matched by name only: with AGE already listed, inserting an AGE column
          // from another table adds nothing.
          if (existingSourceColumn.getName().equals(insertedColumn.getName())) {
            alreadyExist = true;
            break;
          }
        }
        if (!alreadyExist) {
          sourceColumnsList.add(insertedColumn);
        }
        m_expressionITFormula.setSourceColumns(sourceColumnsList);
      }
    } else if (selectedTab == 2) { // insert from the formula tab
      if (m_expressionITFormula != null) {
        ITFormula itFormula = m_expressionITFormula.getITFormula();
        if (itFormula != null) {
          // parsed text does not match original text, so eliminate the stored formula.
          if (!expressionText.equals(itFormula.getStoredText())) {
            m_expressionITFormula.setITFormula(null);
          }
        }

        m_expressionITFormula.setExpression(expressionText);
      }
    } else { // insert from anywhere else -- clears the stored formula
      if (m_expressionITFormula != null) {
        // Here the formula is dropped even if the text still matches its stored text.
        m_expressionITFormula.setITFormula(null);
        m_expressionITFormula.setExpression(
            m_expressionBuilderPanel.getExpressionText());
      }
    }

  }

  /**
   * Copies the panel text into m_sExpression in both directions; only the load direction
   * (saveToModel false) rebuilds the source tree and refreshes the formula tab. The result is
   * always true.
   */
  public boolean doDataExchange(boolean saveToModel) throws MdException,
                                                            RemoteException {
    m_sExpression = m_expressionBuilderPanel.getExpressionText();
    if (!saveToModel) {
      // Without tables the tree lists the columns flat; with tables it adds a group node for the
      // columns, followed by one node per table holding that table's columns.
      if (m_iTables == null) {
        m_expressionBuilderPanel.setDataSourceTreeModel(new ExpressionBuilderTab.MyDataSourceTree(
            m_iColumns));
      } else {
        m_expressionBuilderPanel.setDataSourceTreeModel(new ExpressionBuilderTab.MyDataSourceTree(
            m_iColumns, m_iTables));
      }
      // m_formulaTab exists only when the formula tab is shown, hence the guard.
      if (m_bShowFormulaTab) {
        m_formulaTab.doDataExchange(saveToModel);
      }

    }
    return true;
  }

  /**
   * Creates the panel, optionally adds the formula tab, and hooks this tab to the text pane's
   * document so the insert and remove handlers run on each edit.
   */
  protected void initialize() {

    m_sHelpProduct = "itmsdis";
    m_sHelpTopic = "itms-expbuild";

    m_expressionBuilderPanel = new ExpressionBuilder();

    if (m_bShowFormulaTab) {
      // insertUpdate and setITFormula treat this custom tab as tab index 2.
      m_formulaTab = new FormulaTab(this);
      m_expressionBuilderPanel.addCustomTab(m_formulaTab, bundle.getString(
          "FormulaTab.Name.txt"), bundle.getString("FormulaTab.ToolTip.txt"));
    }

    listenForDataChangesTo(m_expressionBuilderPanel.getExpressionTextPane());
    // Makes insertUpdate, removeUpdate and changedUpdate receive every change to the expression
    // text.
    m_expressionBuilderPanel.getExpressionTextPane().getDocument().addDocumentListener(
        this);

    FunctionTree newFunctionTree = new FunctionTree();
    m_expressionBuilderPanel.setFunctionListTreeModel(newFunctionTree);
    m_expressionBuilderPanel.setUndoRedoButtonsVisible(false);

    m_columnGroupNodeName = bundle.getString("ExpressionBuilderTab.MappedColumnsNode.txt");

  }

  /**
   * Updates the dialog's data-changed flag before the inherited close check runs.
   */
  public boolean canClose() {
    setHasDataChangedOfParent();
    return super.canClose();
  }

  /**
   * Compares the holder's current text with the baseline from setExpression: null and null is
   * unchanged, null and "x" is changed, "a" and null is changed, "a" and "a" is unchanged. The
   * top-level ancestor must be a WAStandardDialog, and the holder must already exist.
   */
  public void setHasDataChangedOfParent() {
    boolean isDataChanged = false;
    String newExpression = m_expressionITFormula.getExpression();
    if(m_sOldExpression != null) {
      if(newExpression != null) {
        isDataChanged = !newExpression.equals(m_sOldExpression);
      } else {
        isDataChanged = true;
      }
    } else {
      isDataChanged = (newExpression != null); 
    }
    
    WAStandardDialog waWizardDialog = (WAStandardDialog) getTopLevelAncestor();
  	waWizardDialog.setDataChanged(isDataChanged);
  
  }

  protected void layoutWidgets() {
    setLayout(new GridBagLayout());

    // The builder panel is the tab's only child and takes all spare width and height, anchored
    // top-left with no insets.
    add(m_expressionBuilderPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                         GridBagConstraints.
                                                         NORTHWEST,
                                                         GridBagConstraints.
                                                         BOTH, new Insets(0,
        0, 0, 0), 0, 0));
  }

  /**
   * Reads through the holder, so one of the setters or an insertion must have created it first.
   */
  public ITFormula getITFormula() {
    return m_expressionITFormula.getITFormula();
  }

  /**
   * Creates the holder with no text if none exists, mirrors the formula into the formula tab when
   * that tab is shown and, for a non-null formula, switches the builder to that tab (index 2).
   */
  public void setITFormula(ITFormula itFormula) {
    if (m_expressionITFormula == null) {
      m_expressionITFormula = new ExpressionITFormula(null, itFormula);
    } else {
      m_expressionITFormula.setITFormula(itFormula);
    }
    if (m_bShowFormulaTab) {
      m_formulaTab.setSelectedITFormula(itFormula);
      if (itFormula != null)
        m_expressionBuilderPanel.setTabSelected(2);
    }

  }

  public ExpressionITFormula getExpressionITFormula() {
    return m_expressionITFormula;
  }

  /**
   * Sets the panel text and then the holder's text; the holder is created here if this is the
   * first setter called.
   */
  public void setExpression(String sExpression) {
    m_sOldExpression = sExpression;  //copy where we started for cancel comparison
    m_expressionBuilderPanel.setExpressionText(sExpression);

    if (m_expressionITFormula == null) {
      m_expressionITFormula = new ExpressionITFormula(sExpression, null);
    } else {
      m_expressionITFormula.setExpression(sExpression);
    }

  }

  /**
   * Reads the panel directly rather than the holder.
   */
  public String getExpression() {
   return m_expressionBuilderPanel.getExpressionText();
  }

  /**
   * The holder adopts the given list itself, so removeUpdate's clear and insertUpdate's add change
   * the caller's list.
   */
  public void setSourceColumns(List sourceColumns) {
    if (m_expressionITFormula == null) {
      m_expressionITFormula = new ExpressionITFormula(null, null);
    }
    m_expressionITFormula.setSourceColumns(sourceColumns);
  }

  /**
   * Read-only mode on the builder is the inverse of the editable flag.
   */
  public void setEditable(boolean bEditable) {
    super.setEditable(bEditable);
    m_expressionBuilderPanel.setReadOnly(!bEditable);
  }

  public void saveSettingsAndCleanUp() {
    super.saveSettingsAndCleanUp();

  }

  public boolean useSQLSyntax() {
    return m_useSQLSyntax;
  }

  public void setUseSQLSyntax(boolean useSQLSyntax) {
    m_useSQLSyntax = useSQLSyntax;
  }

  public void setColumnGroupNodeName(String name) {
    m_columnGroupNodeName = name;

  }

  public boolean useQuotes() {
    return m_bUseQuotes;
  }

  public void setUseQuotes(boolean bUseQuotes) {
    m_bUseQuotes = bUseQuotes;

  }

  /**
   * Wraps a name when quoting is on, so Sales becomes 'Sales'n; otherwise the name is returned
   * unchanged.
   */
  protected String quoteName(String sName) {
    if (useQuotes()) {
      return "'" + sName + "'n";
    } else {
      return sName;
    }
  }

  /**
   * Tree model for the source tree. A placeholder root is passed to the superclass because the
   * real root can only be built after the super call; it is then swapped in with setRoot.
   */
  class MyDataSourceTree
      extends DefaultTreeModel
      implements DataSourceTreeInterface {

    private static final long serialVersionUID = 1L;

    MyDataSourceTree(IColumn[] iColumns) throws RemoteException {
      super(new DefaultMutableTreeNode());
      TreeNode initRoot = buildRootNode(iColumns);
      setRoot(initRoot);
    }

    MyDataSourceTree(IColumn[] iColumns, ITable[] iTables) throws
        RemoteException {
      super(new DefaultMutableTreeNode());
      TreeNode initRoot = buildRootNode(iColumns, iTables);
      setRoot(initRoot);
    }

    /**
     * Flat layout: one column node per IColumn entry directly under an unlabeled root.
     */
    protected TreeNode buildRootNode(IColumn[] iColumns) throws
        RemoteException {
      IColumn col = null;
      Object obj;

      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();

      int iLength = iColumns.length;
      for (int i = 0; i < iLength; i++) {
        col = null;
        obj = iColumns[i];
        if (obj instanceof String) {
          ColumnNode colNode = new ColumnNode((String) obj);
          rootNode.add(colNode);
        } else if (obj instanceof IColumn) {
          col = (IColumn) obj;
        }
        if (col != null) {
          ColumnNode colNode = new ColumnNode(col);
          rootNode.add(colNode);
        }
      }
      return rootNode;
    }

    /**
     * Grouped layout: a group node named by m_columnGroupNodeName holding the given columns, then
     * one node per table holding that table's own columns. As an inner class this reads the
     * enclosing tab's settings, so group columns display their insert name when SQL syntax is on,
     * while table columns display their plain name.
     */
    protected TreeNode buildRootNode(IColumn[] iColumns, ITable[] iTables) throws
        RemoteException {

      ColumnNode colNode;
      IColumn col;
      Object obj;

      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();

      DefaultMutableTreeNode mappedNode = new DefaultMutableTreeNode(m_columnGroupNodeName);
      int iLength = iColumns.length;
      for (int i = 0; i < iLength; i++) {
        col = null;
        obj = iColumns[i];

        if (obj instanceof IColumn) {
          col = (IColumn) obj;
        }
        if (col != null) {
          colNode = new ColumnNode(col, useSQLSyntax());
          mappedNode.add(colNode);
        }

      }
      // The group node is left out only for an empty column array.
      if (iColumns.length > 0) {
        rootNode.add(mappedNode);
      }

      int iLength1 = iTables.length;
      for (int i = 0; i < iLength1; i++) {
        ITable iTable = iTables[i];
        TableNode tblNode = new TableNode(iTable);
        rootNode.add(tblNode);

        IColumn[] tableColumns = iTable.getColumns();
        for (int iCol = 0; iCol < tableColumns.length; iCol++) {
          col = null;
          obj = tableColumns[iCol];
          if (obj instanceof IColumn) {
            col = (IColumn) obj;
          }
          if (col != null) {
            colNode = new ColumnNode(col);
            tblNode.add(colNode);
          }
        }
      }
      return rootNode;
    }

    public TreeCellRenderer getJTreeCellRenderer(JTree tree) {
      return new SourceNodeRenderer();
    }

    protected class SourceNodeRenderer
        extends DefaultTreeCellRenderer {

      private static final long serialVersionUID = 1L;

      public SourceNodeRenderer() {
        setLeafIcon(WorkspaceTree.getDefaultLeafIcon());
        setOpenIcon(WorkspaceTree.getOpenedFolderIcon());
        setClosedIcon(WorkspaceTree.getClosedFolderIcon());
      }

      /**
       * Starts from the default label, then picks an icon: an external or physical table icon for
       * table nodes and a type icon for column nodes, with non-editable column nodes drawn
       * disabled. Other nodes keep the default folder and leaf icons set in the constructor.
       */
      public Component getTreeCellRendererComponent(JTree tree, Object node,
                                                    boolean bSelected,
                                                    boolean bExpanded,
                                                    boolean bLeaf, int iRow,
                                                    boolean bHasFocus) {
        JLabel lbl = (JLabel) super.getTreeCellRendererComponent(tree, node,
            bSelected, bExpanded, bLeaf, iRow, bHasFocus);
        Icon icon = null;
        if (node instanceof ExpressionBuilderTab.MyDataSourceTree.TableNode) {
          ITable table = ((ExpressionBuilderTab.MyDataSourceTree.TableNode) node).getTable();
          if (table instanceof IExternalTable) {
            icon = WAdminResource.getTypeIcon("ExternalTable", true);
          } else {
            icon = WAdminResource.getTypeIcon("PhysicalTable", true);
          }

        } else if (node instanceof ExpressionBuilderTab.MyDataSourceTree.ColumnNode) {
          IColumn col = ((ExpressionBuilderTab.MyDataSourceTree.ColumnNode) node).getColumn();
          icon = WsColumnMetadataUtil.getColumnTypeIcon(col.getType());
          lbl.setEnabled( ( (ExpressionBuilderTab.MyDataSourceTree.ColumnNode) node).isEditable());

        }
        if (icon != null) {
          lbl.setIcon(icon);
        }
        return lbl;
      }

    }



    /**
     * Tree node for a table; only its name and description come from the table, and the
     * single-argument constructor leaves its insert name null.
     */
    protected class TableNode
        extends DefaultMutableTreeNode
        implements DataSourceNodeInterface {

      private static final long serialVersionUID = 1L;

      private ITable m_nodeITable;
      private String m_name;
      private String m_displayName;
      private String m_description;
      private String m_insertName;

      TableNode(ITable nodeITable, String name, String displayName, String desc,
                String insertName) {

        super(displayName);
        m_nodeITable = nodeITable;
        m_name = name;
        m_displayName = displayName;
        m_description = desc;
        m_insertName = insertName;

      }

      TableNode(ITable nodeITable) throws RemoteException {
        super();
        m_nodeITable = nodeITable;
        String name = m_nodeITable.getName();
        m_name = name;
        m_displayName = name;
        m_description = m_nodeITable.getDescription();
        m_insertName = null;
        // The user object is what the default renderer shows as the label.
        this.setUserObject(name);
      }

      public ITable getTable() {
        return m_nodeITable;
      }

      public String getName() {
        return m_name;
      }

      public String getDisplayName() {
        return m_displayName;
      }

      public String getDescription() {
        return m_description;
      }

      public String getToolTip() {
        return m_description;
      }

      public String getInsertName() {
        return m_insertName;
      }

      public DataValuesInterface getDataValuesInterface() {
        return null;
      }

      public DistinctValuesInterface getDistinctValuesInterface() {
        return null;
      }

      public FormattedValuesInterface getFormattedValuesInterface() {
        return null;
      }
    }

    /**
     * Tree node for a column, carrying a display name, an insert name built from the enclosing
     * tab's SQL and quoting settings, and an editable flag the renderer uses to enable or grey out
     * the node.
     */
    class ColumnNode
        extends DefaultMutableTreeNode
        implements DataSourceNodeInterface {

      private static final long serialVersionUID = 1L;

      private String m_name;
      private String m_displayName;
      private String m_description;
      private String m_insertName;
      private IColumn m_column;
      private boolean isEditable = true;

      /**
       * Name-only nodes carry no column and start non-editable.
       */
      ColumnNode(String name) {
        super(name);
        m_name = name;
        m_displayName = name;
        m_column = null;
        this.isEditable = false;
      }

      ColumnNode(String name, String displayName, String desc,
                 String insertName) {
        super(displayName);
        m_name = name;
        m_displayName = displayName;
        m_description = desc;
        m_insertName = insertName;
        this.isEditable = true;
      }

      /**
       * When the flag is set, the node shows its insert name instead of the column name, including
       * any table prefix and the trailing space.
       */
      ColumnNode(IColumn col, boolean bUseInsertNameForDisplay) throws
          RemoteException {
        this(col); // set up for defaults and normal functionality
        if (bUseInsertNameForDisplay) {
          m_displayName = m_insertName;
          this.setUserObject(m_insertName);
        }

        this.isEditable = true;

      }

      ColumnNode(IColumn col) throws RemoteException {
        super(col.getName());
        m_column = col;
        this.isEditable = true;

        m_name = col.getName();
        m_displayName = col.getName();

        m_description = col.getLabelStatement();
        String name;
        // Insert name examples: with SQL syntax and quoting, table T and column C give 'T'n.'C'n
        // followed by a space; with SQL syntax and no quoting they give T.C plus a space; without
        // SQL syntax, just C plus a space. The dot is added only when the table part, after
        // quoting, is not blank.
        if (useSQLSyntax()) {
          ITable tbl = col.getTable();
          name = tbl.getName();
          name = quoteName(name);
          if (name.trim().length() > 0) {
            name = name + ".";
          }

        } else {
          name = "";
        }

        m_insertName = new String(name + quoteName(col.getName()) + " ");

      }

      public boolean isEditable() {
        return isEditable;
      }

      public void setIsEditable(boolean val) {
        this.isEditable = val;
      }

      public String getName() {
        return m_name;
      }

      public String getDisplayName() {
        return m_displayName;
      }

      public String getDescription() {
        return m_description;
      }

      public String getInsertName() {
        return m_insertName;
      }

      public IColumn getColumn() {
        return m_column;
      }

      public String getToolTip() {
        return m_description;
      }

      public DataValuesInterface getDataValuesInterface() {
        return null;
      }

      public DistinctValuesInterface getDistinctValuesInterface() {
        return null;
      }

      public FormattedValuesInterface getFormattedValuesInterface() {
        return null;
      }

    }

  }

  /**
   * Function list model whose renderer shows an open folder icon for the selected row and a closed
   * one for every other row, whatever its leaf or expanded state.
   */
  protected class FunctionTree
      extends DefaultFunctionTree {

    private static final long serialVersionUID = 1L;

    public TreeCellRenderer getJTreeCellRenderer(JTree tree) {
      return new FunctionGroupRenderer();
    }

    protected class FunctionGroupRenderer
        extends DefaultTreeCellRenderer {

      private static final long serialVersionUID = 1L;

      public Component getTreeCellRendererComponent(JTree tree, Object node,
          boolean bSelected, boolean bExpanded, boolean bLeaf, int iRow,
          boolean bHasFocus) {

        JLabel lbl = (JLabel) super.getTreeCellRendererComponent(tree, node,
            bSelected, bExpanded, bLeaf, iRow, bHasFocus);
        lbl.setIcon(bSelected ? WorkspaceTree.getOpenedFolderIcon() :
                    WorkspaceTree.getClosedFolderIcon());

        return lbl;
      }
    }
  }

}
