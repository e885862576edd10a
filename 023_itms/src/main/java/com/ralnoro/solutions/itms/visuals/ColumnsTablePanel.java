package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IExternalTable;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.externalfile.IFixedWidthExternalFile;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.expression.ExpressionBuilderTab;
import com.ralnoro.solutions.itms.visuals.expression.ExpressionITFormula;
import com.ralnoro.solutions.itms.visuals.importcolumn.ColumnSelectorTab;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.swing.visuals.tableview.TableRowModelEvent;
import com.ralnoro.wadmin.app.AppViewFactory;
import com.ralnoro.wadmin.visuals.common.ExtendedAttributesTab;
import com.ralnoro.wadmin.visuals.common.ModelUIUtilities;
import com.ralnoro.wadmin.visuals.common.NotesTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsAbstractIconFactory;
import com.ralnoro.workspace.WsAbstractToggleAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsColumnMetadataUtil;
import com.ralnoro.workspace.WsDefaultTableRowModel;
import com.ralnoro.workspace.WsDialogTableCellEditor;
import com.ralnoro.workspace.WsDialogTableCellEditorInterface;
import com.ralnoro.workspace.WsDropMenuAction;
import com.ralnoro.workspace.WsPopupMenuRequestListener;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsTableRowModelEvent;
import com.ralnoro.workspace.WsTableRowModelListener;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.WsUndoManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoManager;

/**
 * This class defines a table-based grid for displaying the Columns of an IColumns object.
 */
public class ColumnsTablePanel extends WAPanel {
  private static final long serialVersionUID = 1L;
  private static WAdminResource bundle = WAdminResource.getBundle(ColumnsTablePanel.class);

  // Static fields
  private static final int UP = 0;
  private static final int DOWN = 1;

  public static final int NEW_COLUMN_ACTION = 0;
  public static final int IMPORT_ACTION = 1;
  public static final int PROPERTIES_ACTION = 2;
  public static final int ANALYZE_ACTION = 3;
  public static final int MOVE_UP_ACTION = 4;
  public static final int MOVE_DOWN_ACTION = 5;
  public static final int UNDO_ACTION = 6;
  public static final int REDO_ACTION = 7;
  public static final int SELECT_ALL_ACTION = 8;
  public static final int DELETE_ACTION = 9;
  public static final int OVERLAP_ACTION = 10;
  public static final int SAVE_CURRENT_COLUMN_ORDER_ACTION = 11;

  /**
   * Configuration options used by the panel. The hidden action values are the *_ACTION constants
   * above; column indexes are model column indexes.
   */
  public static class Configuration {
    // Table attributes
    private int[] m_aPermanentlyHiddenColumns = new int[] { 8, 9 };
    private String m_sSettingsPrefix = "ColumnsPropertyTab";

    // Toolbar attributes
    private int[] m_aHiddenActions = new int[] { ANALYZE_ACTION, OVERLAP_ACTION };
    private boolean m_bExtraImportOptions = false;

    // Row attributes
    private boolean m_bColumnReorderingEnabled = true;

    /**
     * Constructor for Configuration.
     */
    public Configuration() {
      super();
    }

    /**
     * Sets the columnIndexes of the columns that are always hidden.
     * 
     * @param aColumnIndexes int[]
     */
    public void setPermanentlyHiddenColumns(int[] aColumnIndexes) {
      m_aPermanentlyHiddenColumns = aColumnIndexes;
    }

    /**
     * Returns an array containing the columnIndexes of the columns that are always hidden.
     * 
     * @return int[]
     */
    public int[] getPermanentlyHiddenColumns() {
      return m_aPermanentlyHiddenColumns;
    }

    /**
     * Sets the settings prefix.
     * 
     * @param sPrefix
     */
    public void setSettingsPrefix(String sPrefix) {
      m_sSettingsPrefix = sPrefix;
    }

    /**
     * Gets the settings prefix.
     * 
     * @return String
     */
    public String getSettingsPrefix() {
      return m_sSettingsPrefix;
    }

    /**
     * Sets the actions that are hidden.
     * 
     * @param aHiddenActions
     */
    public void setHiddenActions(int[] aHiddenActions) {
      m_aHiddenActions = aHiddenActions;
    }

    /**
     * Gets the actions that are hidden.
     * 
     * @return int[]
     */
    public int[] getHiddenActions() {
      return m_aHiddenActions;
    }

    /**
     * Answers true if the given action is hidden.
     * @param eAction
     * @return boolean
     */
    public boolean isActionHidden(int eAction) {
      // Linear search over the hidden actions; a value that appears twice is still hidden once.
      for (int iAction = 0; iAction < m_aHiddenActions.length; iAction++) {
        if (m_aHiddenActions[iAction] == eAction)
          return true;
      }
      return false;
    }

    /**
     * Sets the extra import options flag.
     * 
     * @param bExtraImportOptions
     */
    public void setExtraImportOptions(boolean bExtraImportOptions) {
      m_bExtraImportOptions = bExtraImportOptions;
    }

    /**
     * Returns the extra import options flag.
     * 
     * @return boolean
     */
    public boolean isExtraImportOptions() {
      return m_bExtraImportOptions;
    }

    /**
     * Sets whether or not the user will be able to reorder the rows of the table by dragging them.
     * 
     * @param bColumnReorderingEnabled
     */
    public void setColumnReorderingEnabled(boolean bColumnReorderingEnabled) {
      m_bColumnReorderingEnabled = bColumnReorderingEnabled;
    }

    /**
     * Returns whether or not the user will be able to reorder the rows of the table by dragging them.
     * 
     * @return boolean
     */
    public boolean isColumnReorderingEnabled() {
      return m_bColumnReorderingEnabled;
    }
  }

  // Instance fields
  private Configuration m_configuration;
  private AbstractDataTransformationModel m_abstractDataTransformationModel = null;
  private boolean b_hasProducerTransformation = false;
  /* The ITable for which columns are being edited */
  private ITable m_iTable;

  // GUI components
  private ColumnsTableModel m_mdlColumns;
  private WsTable m_tblColumns;
  private JScrollPane m_scrColumns;
  private JToolBar m_barTools;
  private JCheckBox m_ckbOverlap;

  private JPopupMenu m_mnuTablePopup, m_mnuRowHeaderPopup, m_mnuViewportPopup;

  // Actions
  private JMenu m_newMenu = null;
  private JButton m_dropMenuButton = null;
  private WsAbstractAction m_actNewColumn;
  private WsAbstractAction m_actNewDataColumn;
  private WsAbstractAction m_actNewComputedColumn;
  private WsAbstractAction m_actImport;
  private WsAbstractAction m_actProperties;
  private WsAbstractAction m_actAnalyze;
  private WsAbstractAction m_actMoveUp;
  private WsAbstractAction m_actMoveDown;
  private WsAbstractAction m_actUndo;
  private WsAbstractAction m_actRedo;
  private WsAbstractAction m_actSelectAll;
  private WsAbstractAction m_actDelete;
  private WsAbstractToggleAction m_actOverlap;
  private WsAbstractAction m_actSaveCurrentColumnOrder;

  protected JButton m_btnNew;
  protected JButton m_btnDelete;

  private ChangeListener m_lsnrUndo;
  private IModelListener m_lsnrModel;
  private boolean m_bShowOnlyComputedColumns = false;
  private boolean m_bShowSummaryRole = false;
  private boolean m_bShowExternalColumnNames = false;

  /**
   * Constructor for ColumnsTablePanel.
   * 
   * @param iTable
   * @param bShowOnlyComputedColumns
   * @param bShowSummaryRole
   * @param bShowExternalColumnNames
   */
  public ColumnsTablePanel(ITable iTable, boolean bShowOnlyComputedColumns, boolean bShowSummaryRole, boolean bShowExternalColumnNames) {
    this(iTable, new Configuration(), bShowOnlyComputedColumns, bShowSummaryRole, bShowExternalColumnNames);
  }

  /**
   * Constructor for ColumnsTablePanel.
   * 
   * @param iTable
   * @param configuration
   * @param bShowOnlyComputedColumns
   * @param bShowSummaryRole
   * @param bShowExternalColumnNames
   */
  public ColumnsTablePanel(ITable iTable, Configuration configuration, boolean bShowOnlyComputedColumns, boolean bShowSummaryRole,
      boolean bShowExternalColumnNames) {
    m_iTable = iTable;
    // Only the first producer transform is looked at, and only when it is an
    // AbstractDataTransformationModel.
    IDataTransform xMations[] = m_iTable.getProducerTransforms();
    if (xMations != null && xMations.length > 0) {
      IDataTransform xMation = xMations[0];
      if (xMation instanceof AbstractDataTransformationModel) {
        m_abstractDataTransformationModel = (AbstractDataTransformationModel) xMation;
      }
    }

    b_hasProducerTransformation = m_abstractDataTransformationModel != null ? true : false;
    m_configuration = configuration;
    m_bShowOnlyComputedColumns = bShowOnlyComputedColumns;
    m_bShowSummaryRole = bShowSummaryRole;
    m_bShowExternalColumnNames = bShowExternalColumnNames;
    // Computed-only mode replaces whatever hidden actions the configuration held, and the default
    // Configuration object is changed in place.
    if (m_bShowOnlyComputedColumns) {
      m_configuration.setHiddenActions(new int[] { ANALYZE_ACTION, OVERLAP_ACTION, IMPORT_ACTION, MOVE_UP_ACTION, MOVE_DOWN_ACTION, UNDO_ACTION,
          REDO_ACTION });
    }
    initialize();
    setName(bundle.getString("ColumnsTablePanel.Name.txt"));
    setHelpTopic("columns_tab");
    setHelpProduct("shared");
  }

  /**
   * Constructs the GUI and initializes it from m_iTable.
   */
  protected void initialize() {
    createActions();

    m_mdlColumns = createModel();
    createTable();

    if (m_bShowOnlyComputedColumns) {
      m_btnNew = WsUIUtilities.createTextButton(m_actNewColumn);
      m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);
    } else {
      createToolBar();
    }
    createTablePopupMenu();
    createRowHeaderPopupMenu();
    createViewportPopupMenu();
    createOverlapCheckBox();
    layoutComponents();

    m_lsnrModel = new ModelListener();
    m_iTable.getModel().addModelListener(m_lsnrModel);
  }

  /**
   * Create the actions used by the panel.
   */
  private void createActions() {
    m_actNewColumn = new NewColumnAction();
    m_actNewDataColumn = new NewDataColumnAction();
    m_actNewComputedColumn = new NewComputedColumnAction();
    m_newMenu = createNewMenu();
    m_dropMenuButton = WsUIUtilities.createDropMenuButton(new NewDropMenuAction());
    m_actImport = new ImportColumnsAction();
    m_actMoveUp = new MoveUpAction();
    m_actMoveDown = new MoveDownAction();
    m_actProperties = new PropertiesAction();
    m_actAnalyze = new AnalyzeAction();
    m_actUndo = new UndoAction();
    m_actRedo = new RedoAction();
    m_actSelectAll = new SelectAllColumnsAction();
    m_actDelete = new DeleteColumnsAction();
    m_actOverlap = new OverlapAction();
    m_actSaveCurrentColumnOrder = new SaveCurrentColumnOrderAction();
  }

  /**
   * Creates the table model to use for this table.
   * 
   * @return ColumnsTableModel
   */
  protected ColumnsTableModel createModel() {
    return new ColumnsTableModel(m_iTable, m_bShowOnlyComputedColumns, m_bShowSummaryRole, m_bShowExternalColumnNames);
  }

  /**
   * Returns the table model.
   * 
   * @return ColumnsTableModel
   */
  protected ColumnsTableModel getModel() {
    return m_mdlColumns;
  }

  /**
   * Creates the main table.
   */
  private void createTable() {
    m_tblColumns = new WsTable(m_mdlColumns);
    m_scrColumns = new JScrollPane(m_tblColumns);
    m_mdlColumns.setWsTable(m_tblColumns);

    m_tblColumns.setNonEditableCellBackground(VisualUtil.ITRMGrayColor);
    m_tblColumns.setKeepSortedEnabled(true);
    m_tblColumns.setTablePopupMenuRequestListener(new TablePopupMenuListener());
    m_tblColumns.setRowHeaderPopupMenuRequestListener(new RowHeaderPopupMenuListener());
    m_tblColumns.setViewportPopupMenuRequestListener(new ViewportPopupMenuListener());
    m_tblColumns.getSelectionModel().addListSelectionListener(new TableSelectionListener());
    m_tblColumns.getRowModel().addRowModelListener(new RowModelListener());

    if (!m_configuration.isActionHidden(DELETE_ACTION)) {
      m_tblColumns.setDeleteKeyAction(m_actDelete);
    }

    // Each entry is a model column index; with the default configuration, model columns 8 and 9
    // are removed from the view but stay in the model.
    int[] aHiddenColumns = m_configuration.getPermanentlyHiddenColumns();
    for (int iColumn = 0; iColumn < aHiddenColumns.length; iColumn++) {
      m_tblColumns.removeColumn(aHiddenColumns[iColumn]);
    }

    // Override column editors as needed here after columns are removed
    // so as to not interfere with converting column indexes.
    int iExpression = m_tblColumns.convertColumnIndexToView(1);
    // convertColumnIndexToView returns -1 when the model column has been removed from view, so the
    // expression editor is only installed while that column is still shown; a view index of 0 is
    // also skipped by this test.
    if (iExpression > 0) {
      WsDialogTableCellEditor edtExpression = new WsDialogTableCellEditor();
      edtExpression.setDialog(new ExpressionDialogCellEditor());
      edtExpression.setStopEditingOnDialogClose(true);
      TableColumn colExpression = m_tblColumns.getColumnModel().getColumn(iExpression);
      colExpression.setCellEditor(edtExpression);
    }

    // Saved table settings are restored last, so they apply to the final set of visible columns
    // and their editors.
    m_tblColumns.restoreSettings(m_configuration.getSettingsPrefix() + ".Table");
  }

  /**
   * Creates the toolbar for the panel.
   */
  private void createToolBar() {
    m_barTools = WsUIUtilities.createToolBar();
    m_barTools.add(m_dropMenuButton);
    // A separator follows each group only if at least one button in that group was added. When
    // Delete is hidden, the separator left at the end of the toolbar is removed.
    boolean bAddSeparator = addFlatToolButton(IMPORT_ACTION, m_actImport);
    if (bAddSeparator)
      m_barTools.addSeparator();

    bAddSeparator = addFlatToolButton(PROPERTIES_ACTION, m_actProperties);
    bAddSeparator |= addFlatToolButton(ANALYZE_ACTION, m_actAnalyze);
    if (bAddSeparator)
      m_barTools.addSeparator();

    bAddSeparator = addFlatToolButton(MOVE_UP_ACTION, m_actMoveUp);
    bAddSeparator |= addFlatToolButton(MOVE_DOWN_ACTION, m_actMoveDown);
    if (bAddSeparator)
      m_barTools.addSeparator();

    bAddSeparator = addFlatToolButton(UNDO_ACTION, m_actUndo);
    bAddSeparator |= addFlatToolButton(REDO_ACTION, m_actRedo);
    if (bAddSeparator)
      m_barTools.addSeparator();

    bAddSeparator = addFlatToolButton(DELETE_ACTION, m_actDelete);
    if (!bAddSeparator)
      removeLastSeparator(m_barTools);
  }

  private boolean addFlatToolButton(int eAction, WsAbstractAction action) {
    if (m_configuration.isActionHidden(eAction))
      return false;
    m_barTools.add(WsUIUtilities.createFlatToolButton(action));
    return true;
  }

  private JMenuItem createNewMenuItemForPopup() {
    JMenuItem newMenuItem = WsUIUtilities.createMenu((WsAbstractAction) m_newMenu.getAction());
    newMenuItem.add(WsUIUtilities.createMenuItem(m_actNewDataColumn));
    newMenuItem.add(WsUIUtilities.createMenuItem(m_actNewComputedColumn));
    return newMenuItem;
  }

  /**
   * Creates the right-click popup menu for the table and its components.
   */
  private void createTablePopupMenu() {
    m_mnuTablePopup = new JPopupMenu();
    boolean bAddSeparator;
    if (m_bShowOnlyComputedColumns) {
      bAddSeparator = addMenuItem(m_mnuTablePopup, NEW_COLUMN_ACTION, m_actNewColumn);
      bAddSeparator |= addMenuItem(m_mnuTablePopup, IMPORT_ACTION, m_actImport);

    } else {
      m_mnuTablePopup.add(createNewMenuItemForPopup());
      bAddSeparator = addMenuItem(m_mnuTablePopup, IMPORT_ACTION, m_actImport);
    }
    if (bAddSeparator)
      m_mnuTablePopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuTablePopup, PROPERTIES_ACTION, m_actProperties);
    bAddSeparator |= addMenuItem(m_mnuTablePopup, ANALYZE_ACTION, m_actAnalyze);
    if (bAddSeparator)
      m_mnuTablePopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuTablePopup, MOVE_UP_ACTION, m_actMoveUp);
    bAddSeparator |= addMenuItem(m_mnuTablePopup, MOVE_DOWN_ACTION, m_actMoveDown);
    if (bAddSeparator)
      m_mnuTablePopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuTablePopup, DELETE_ACTION, m_actDelete);
    bAddSeparator |= addMenuItem(m_mnuTablePopup, SELECT_ALL_ACTION, m_actSelectAll);
    if (bAddSeparator)
      m_mnuTablePopup.addSeparator();
    // A hidden Save Current Column Order item would leave a separator at the end of the menu, so
    // that separator is removed.
    bAddSeparator = addMenuItem(m_mnuTablePopup, SAVE_CURRENT_COLUMN_ORDER_ACTION, m_actSaveCurrentColumnOrder);
    if (!bAddSeparator)
      removeLastSeparator(m_mnuTablePopup);
  }

  /**
   * Creates the right-click popup menu for the row header.
   */
  private void createRowHeaderPopupMenu() {
    m_mnuRowHeaderPopup = new JPopupMenu();
    boolean bAddSeparator;
    if (m_bShowOnlyComputedColumns) {
      bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, NEW_COLUMN_ACTION, m_actNewColumn);
      bAddSeparator |= addMenuItem(m_mnuRowHeaderPopup, IMPORT_ACTION, m_actImport);

    } else {
      m_mnuRowHeaderPopup.add(createNewMenuItemForPopup());
      bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, IMPORT_ACTION, m_actImport);
    }
    if (bAddSeparator)
      m_mnuRowHeaderPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, PROPERTIES_ACTION, m_actProperties);
    bAddSeparator |= addMenuItem(m_mnuRowHeaderPopup, ANALYZE_ACTION, m_actAnalyze);
    if (bAddSeparator)
      m_mnuRowHeaderPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, MOVE_UP_ACTION, m_actMoveUp);
    bAddSeparator |= addMenuItem(m_mnuRowHeaderPopup, MOVE_DOWN_ACTION, m_actMoveDown);
    if (bAddSeparator)
      m_mnuRowHeaderPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, DELETE_ACTION, m_actDelete);
    bAddSeparator |= addMenuItem(m_mnuRowHeaderPopup, SELECT_ALL_ACTION, m_actSelectAll);
    if (bAddSeparator)
      m_mnuRowHeaderPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuRowHeaderPopup, SAVE_CURRENT_COLUMN_ORDER_ACTION, m_actSaveCurrentColumnOrder);
    if (!bAddSeparator)
      removeLastSeparator(m_mnuRowHeaderPopup);
    // Row header items are appended after the trimming above, so any separator they add is kept.
    m_tblColumns.addRowHeaderMenuItems(m_mnuRowHeaderPopup);
    WsUIUtilities.addSpaceIconToPopupMenu(m_mnuRowHeaderPopup);
  }

  /**
   * Creates the right-click popup menu for the viewport.
   */
  private void createViewportPopupMenu() {
    m_mnuViewportPopup = new JPopupMenu();
    boolean bAddSeparator;
    if (m_bShowOnlyComputedColumns) {
      bAddSeparator = addMenuItem(m_mnuViewportPopup, NEW_COLUMN_ACTION, m_actNewColumn);
      bAddSeparator |= addMenuItem(m_mnuViewportPopup, IMPORT_ACTION, m_actImport);
    } else {
      m_mnuViewportPopup.add(createNewMenuItemForPopup());
      bAddSeparator = addMenuItem(m_mnuViewportPopup, IMPORT_ACTION, m_actImport);
    }
    if (bAddSeparator)
      m_mnuViewportPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuViewportPopup, SELECT_ALL_ACTION, m_actSelectAll);
    if (bAddSeparator)
      m_mnuViewportPopup.addSeparator();
    bAddSeparator = addMenuItem(m_mnuViewportPopup, SAVE_CURRENT_COLUMN_ORDER_ACTION, m_actSaveCurrentColumnOrder);
    if (!bAddSeparator)
      removeLastSeparator(m_mnuViewportPopup);
  }

  private boolean addMenuItem(JPopupMenu mnuPopup, int eAction, WsAbstractAction action) {
    if (m_configuration.isActionHidden(eAction))
      return false;
    mnuPopup.add(WsUIUtilities.createMenuItem(action));
    return true;
  }

  /**
   * Removes the last component only when it is a separator; returns false for an empty container.
   */
  private boolean removeLastSeparator(JComponent cmp) {
    int nComponents = cmp.getComponentCount();
    if (nComponents == 0)
      return false;
    Component cmpLast = cmp.getComponent(nComponents - 1);
    if (cmpLast instanceof JSeparator) {
      cmp.remove(cmpLast);
      return true;
    }
    return false;
  }

  /**
   * Constructs the Overlap check box.
   */
  private void createOverlapCheckBox() {
    m_ckbOverlap = WsUIUtilities.createCheckBox(m_actOverlap);
    m_ckbOverlap.setVisible(!m_configuration.isActionHidden(OVERLAP_ACTION));
  }

  /**
   * Initialized the undo/redo monitoring capability.
   */
  private void initializeUndo() {
    // Avoid listening to the UndoManager more than once
    if (m_lsnrUndo != null)
      return;
    WsUndoManager mgrUndo = m_iTable.getModel().getUndoManager();
    m_lsnrUndo = new UndoManagerListener();
    mgrUndo.addChangeListener(m_lsnrUndo);
    m_actUndo.setEnabled(mgrUndo.canUndo());
    m_actRedo.setEnabled(mgrUndo.canRedo());
  }

  /**
   * Layout components in the panel.
   */
  private void layoutComponents() {
    setLayout(new BorderLayout());
    if (m_bShowOnlyComputedColumns) {
      JPanel pnlRight = new JPanel(new WsButtonsLayout());
      m_btnNew.setIcon(null);
      m_btnDelete.setIcon(null);
      pnlRight.add(m_btnNew);
      pnlRight.add(m_btnDelete);

      // In computed-only mode the buttons and the overlap check box both use SOUTH; the one added
      // last replaces the other.
      JPanel m_pnlButtons = new JPanel(new BorderLayout(10, 0));
      m_pnlButtons.add(pnlRight, BorderLayout.EAST);

      add(m_pnlButtons, BorderLayout.SOUTH);
    } else
      add(m_barTools, BorderLayout.NORTH);
    add(m_scrColumns, BorderLayout.CENTER);
    if (!m_configuration.isActionHidden(OVERLAP_ACTION))
      add(m_ckbOverlap, BorderLayout.SOUTH);
  }

  /**
   * Loads the table data and refreshes the overlap check box, the undo monitoring and the actions.
   */
  public void moveDataToView() {
    // The overlap state is read only when the overlap action is visible, since this code casts the
    // table to IExternalTable with a fixed-width file.
    m_mdlColumns.moveDataToModel();
    if (!m_configuration.isActionHidden(OVERLAP_ACTION)) {
      IExternalTable extTable = (IExternalTable) m_iTable;
      boolean bEnabled = ((IFixedWidthExternalFile) extTable.getFile()).isOverlapEnabled();
      m_ckbOverlap.setSelected(bEnabled);
    }
    initializeUndo();
    updateActions();
  }

  /**
   * @return boolean true if all data in table is valid
   */
  public boolean validateData() {
    if (!m_tblColumns.stopCellEditing())
      return false;

    // Prepare to select the appropriate cell if an error is found.
    int iViewNameColumn = m_tblColumns.convertColumnIndexToView(0);
    int iViewExpressionColumn = m_tblColumns.convertColumnIndexToView(1);
    int iViewInformatColumn = m_tblColumns.convertColumnIndexToView(5);
    int iViewFormatColumn = m_tblColumns.convertColumnIndexToView(6);

    ArrayList alreadyExistingColumnNames = new ArrayList();
    // Validate each column
    for (int iRow = 0; iRow < m_tblColumns.getRowCount(); iRow++) {
      int iModelRow = m_tblColumns.convertRowIndexToModel(iRow);
      IColumn iColumnm = m_mdlColumns.getIColumnForRow(iModelRow);
      String name = iColumnm.getName();

      // Checks run in a fixed order: name syntax, duplicate name, SAS name, expression, length,
      // informat, format. The first failure shows a message, puts the cell in edit and stops the
      // whole validation.
      if (!columnNameValidation(name)) {
        m_tblColumns.selectCell(iRow, iViewNameColumn);
        m_tblColumns.editCellAt(iRow, iViewNameColumn);
        return false;
      }

      // Duplicate names are compared here following the table's case sensitivity.
      String sNameKey = m_iTable.isCaseSensitive() ? name : name.toUpperCase(Locale.ROOT);
      if (alreadyExistingColumnNames.contains(sNameKey)) {
        String sMessage = bundle.formatString("ColumnsTablePanel.Error.DuplicateColumnName.fmt", name);
        MessageUtil.displayMessage(sMessage, 0);
        m_tblColumns.selectCell(iRow, iViewNameColumn);
        m_tblColumns.editCellAt(iRow, iViewNameColumn);
        return false;
      }
      alreadyExistingColumnNames.add(sNameKey);

      if (!Util.isValidSASName(name)) {
        m_tblColumns.selectCell(iRow, iViewNameColumn);
        m_tblColumns.editCellAt(iRow, iViewNameColumn);
        return false;
      }
      if (iColumnm instanceof ComputedColumn) {
        ComputedColumn computedColumn = (ComputedColumn) iColumnm;
        String itmsExpression = computedColumn.getITMSExpression();
        if (itmsExpression == null || itmsExpression.trim().equals("")) {
          String sMessage = bundle.getString("ColumnsTablePanel.Error.ExpressionRequired.txt");
          MessageUtil.displayMessage(sMessage, 0);
          // The expression column can be hidden; the message is shown either way, but a cell is
          // selected only when the column is visible.
          if (iViewExpressionColumn != -1) {
            m_tblColumns.selectCell(iRow, iViewExpressionColumn);
            m_tblColumns.editCellAt(iRow, iViewExpressionColumn);
          }
          return false;
        }
      }

      // Validate for column length
      String sType = iColumnm.getType() == IColumn.CHARACTER ? WsColumnMetadataUtil.getDataCharacterType() : WsColumnMetadataUtil.getDataNumericType();
      String typeValue = (String) m_mdlColumns.getValueAt(iModelRow, 3);
      String msgText = null;
      boolean bLengthError = false;

      int length = iColumnm.getLength();
      if (WsColumnMetadataUtil.isColumnViewTypeCharacter(typeValue)) {
        // Character lengths must be between 1 and 32767 and numeric lengths between 2 and 8; the
        // limit used depends on the type shown in model column 3.
        if (length < 1 || length > 32767) {
          bLengthError = true;
          msgText = bundle.getString("ColumnsTablePanel.Error.CharacterColLength.txt");
        }
      } else {
        if (length < 2 || length > 8) {
          bLengthError = true;
          msgText = bundle.getString("ColumnsTablePanel.Error.NumericColLength.txt");
        }
      }
      if (bLengthError) {
        MessageUtil.displayMessage(msgText, 0);
        int iViewLengthColumn = m_tblColumns.convertColumnIndexToView(4);
        m_tblColumns.selectCell(iRow, iViewLengthColumn);
        m_tblColumns.editCellAt(iRow, iViewLengthColumn);
        return false;
      }

      // Validate for Informat name
      String sInformat = (String) m_mdlColumns.getValueAt(iModelRow, 5);
      // The NONE value skips format checking; any other value must be valid for the column's type.
      if (!sInformat.equals(WsColumnMetadataUtil.NONE) && !WsColumnMetadataUtil.isInformatNameValid(sInformat, sType)) {
        String sMessage = bundle.getString("ColumnsTablePanel.Error.InvalidInformat.txt");
        MessageUtil.displayMessage(sMessage, 0);
        if (iViewInformatColumn != -1) {
          m_tblColumns.selectCell(iRow, iViewInformatColumn);
          m_tblColumns.editCellAt(iRow, iViewInformatColumn);
        }
        return false;
      }

      // Validate for Format name
      String sFormat = (String) m_mdlColumns.getValueAt(iModelRow, 6);
      if (!sFormat.equals(WsColumnMetadataUtil.NONE) && !WsColumnMetadataUtil.isFormatNameValid(sFormat, sType)) {
        String sMessage = bundle.getString("ColumnsTablePanel.Error.InvalidFormat.txt");
        MessageUtil.displayMessage(sMessage, 0);
        if (iViewFormatColumn != -1) {
          m_tblColumns.selectCell(iRow, iViewFormatColumn);
          m_tblColumns.editCellAt(iRow, iViewFormatColumn);
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Validates the given string for valid column name like: 1) first character should not be the digit 2) should not contain the special character
   * @param columnName
   * @return boolean
   */
  private boolean columnNameValidation(String columnName) {
    // The name is rejected when containInvalidChars returns false, so that result means the name
    // failed the check.
    if (!ITMSDataUtil.containInvalidChars(columnName, ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false)) {
      String msg = bundle.getString("ColumnsTablePanel.ColumnName.InvalidName.txt");
      MessageUtil.displayMessage(msg, 1);
      return false;
    }

    // The name is assumed to be non-empty, because the first character is read without a length
    // check.
    char[] valueCharArray = columnName.toCharArray();

    // check if the first character is a digit or underscore or contains invalid char in first character
    if (!LibraryUtil.isLibrefChar(valueCharArray[0], true)) {
      String strMessage = bundle.getString("ColumnsTablePanel.ColumnName.FirstCharacter.txt");
      String strTitle = bundle.getString("ColumnsTablePanel.ColumnName.Title.txt");
      MessageUtil.displayMessage(strMessage, strTitle, 0);
      return false;
    }

    // check if there are spaces or contains invalid char in column name
    for (int charIndex = 0; charIndex < valueCharArray.length; charIndex++) {
      char valueChar = valueCharArray[charIndex];
      if (Character.isSpaceChar(valueChar)) {
        String strMessage = bundle.getString("ColumnsTablePanel.ColumnName.NoSpaces.txt");
        String strTitle = bundle.getString("ColumnsTablePanel.ColumnName.Title.txt");
        MessageUtil.displayMessage(strMessage, strTitle, 0);
        return false;
      }
      if (!LibraryUtil.isLibrefChar(valueChar, false)) {
        String strMessage = bundle.getString("ColumnsTablePanel.ColumnName.RestOfCharacters.txt");
        String strTitle = bundle.getString("ColumnsTablePanel.ColumnName.Title.txt");
        MessageUtil.displayMessage(strMessage, strTitle, 0);
        return false;
      }
    }
    return true;
  }

  /**
   * Saves all settings for this component to the default Properties.
   */
  public void saveSettingsAndCleanUp() {
    // Table settings are saved only in full mode, but the listeners are always removed so that
    // this panel no longer receives model or undo events.
    if (!m_bShowOnlyComputedColumns)
      m_tblColumns.saveSettings(m_configuration.getSettingsPrefix() + ".Table");
    m_mdlColumns.dispose();
    IModel mdl = m_iTable.getModel();
    mdl.getUndoManager().removeChangeListener(m_lsnrUndo);
    mdl.removeModelListener(m_lsnrModel);
  }

  @Override
  public void setEditable(boolean bEditable) {
    super.setEditable(bEditable);
    m_tblColumns.setEditable(bEditable);
    m_tblColumns.setRowsReorderable(bEditable && m_configuration.isColumnReorderingEnabled());
    updateActions();
  }

  /**
   * Updates each action to reflect the editability of the panel, the number of rows, the selected rows, etc.
   */
  private void updateActions() {
    boolean bEditable = isEditable();
    // Adding, importing and moving rows require the unsorted order, because new rows are placed by
    // view position. Save current column order is enabled only while the table is sorted.
    boolean bNotSorted = !m_tblColumns.isSorted();
    int[] aRows = m_tblColumns.getSelectedRowsFromSelectedCells();
    boolean bOneSelected = aRows.length == 1;
    boolean bAtLeastOneSelected = aRows.length > 0;
    boolean bFirstSelected = bAtLeastOneSelected && aRows[0] == 0;
    boolean bLastSelected = bAtLeastOneSelected && aRows[aRows.length - 1] == m_tblColumns.getRowCount() - 1;
    // Analysis is disabled for a column that has not been saved yet.
    boolean bNewColumnSelected = bOneSelected && m_mdlColumns.getIColumnForRow(m_tblColumns.convertRowIndexToModel(aRows[0])).isNew();

    // Creating, importing and deleting columns require a producer transformation of the type
    // AbstractDataTransformationModel.
    m_actNewColumn.setEnabled(bEditable && bNotSorted && b_hasProducerTransformation);
    m_actNewDataColumn.setEnabled(bEditable && bNotSorted && b_hasProducerTransformation);
    m_actNewComputedColumn.setEnabled(bEditable && bNotSorted && b_hasProducerTransformation);
    m_actImport.setEnabled(bEditable && bNotSorted && b_hasProducerTransformation);
    m_actMoveUp.setEnabled(bEditable && bAtLeastOneSelected && bNotSorted && !bFirstSelected);
    m_actMoveDown.setEnabled(bEditable && bAtLeastOneSelected && bNotSorted && !bLastSelected);
    m_actProperties.setEnabled(bOneSelected);
    m_actAnalyze.setEnabled(bOneSelected && !bNewColumnSelected);
    m_actSelectAll.setEnabled(m_tblColumns.getRowCount() > 0);
    m_actDelete.setEnabled(bEditable && bAtLeastOneSelected && b_hasProducerTransformation);
    m_actSaveCurrentColumnOrder.setEnabled(bEditable && !bNotSorted);
    m_tblColumns.setRowsReorderable(bEditable && bNotSorted && m_configuration.isColumnReorderingEnabled());
  }

  /**
   * Creates a new IColumn and makes it the current selection.
   */
  private void createNewColumn(boolean dataColumn) {
    // Stop cell editing
    if (!m_tblColumns.stopCellEditing())
      return;

    // The selection clear, column creation, positioning and renaming are all grouped in one
    // compound undoable edit; finally makes sure the compound edit is closed even when creation
    // throws.
    m_iTable.getModel().startCompoundUndoable();
    Object o = null;
    String sID = "";
    try {
      // Determine if a column is currently selected. If not, set to -1.
      int iRow = m_tblColumns.getLastSelectedRow();
      m_iTable.getModel().undoableEditHappened(m_tblColumns.createClearSelectionUndoable(true, false));

      // Create a new column.
      sID = m_iTable.getModel().createIDForNewObject(m_iTable.getID());
      if (dataColumn)
        o = new DataColumn(sID, m_iTable.getModel(), m_iTable);
      else
        o = new ComputedColumn(sID, m_iTable.getModel(), m_iTable);

      if (!m_bShowOnlyComputedColumns) {
        // Insert this column right below the row that was selected or at the
        // top if none was
        int indexRow = iRow == -1 ? iRow : m_iTable.indexOfColumn(m_mdlColumns.getIColumnForRow(iRow));
        m_iTable.moveColumn(((IColumn) o), indexRow + 1);
      }

      // Determine the row of the new column
      iRow = m_mdlColumns.getRowIndex((IColumn) o);

      // Set the name of the new IColumn.
      ((IColumn) o).setName(m_mdlColumns.createUniqueNameForNewColumn());

      // Initiate editing of the appropriate cell.
      m_tblColumns.selectRow(iRow);
      m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable((IColumn) o, false, true));
      // When the default edit column is hidden, its view index is -1, so Math.max falls back to
      // the first visible column.
      int iEditColumn = Math.max(m_tblColumns.convertColumnIndexToView(m_mdlColumns.getDefaultEditColumnIndex()), 0);
      m_tblColumns.editCellAt(iRow, iEditColumn);
    } catch (TransformDoesNotExistException e) {
      System.out.println("colNew=" + o);
      MessageUtil.displayMessage(e.getMessage(), 0);
      return;
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Deletes the selected IColumns.
   */
  private void deleteSelectedColumns() {
    // Stop cell editing
    if (!m_tblColumns.stopCellEditing())
      return;

    // Get the selected row(s)
    int[] aRows = m_tblColumns.getSelectedRowsFromSelectedCells();
    IColumn[] aColumns = new IColumn[aRows.length];

    // Obtain each IColumn object to be removed from the table
    for (int iRow = 0; iRow < aRows.length; iRow++) {
      // Make sure that none of the columns are used in a constraint
      int iModelRow = m_tblColumns.convertRowIndexToModel(aRows[iRow]);
      aColumns[iRow] = m_mdlColumns.getIColumnForRow(iModelRow);
      // A single column used in a constraint cancels the whole deletion before any undoable edit
      // is started.
      if (m_iTable instanceof IPhysicalTable && ((IPhysicalTable) m_iTable).isColumnUsedInConstraint(aColumns[iRow])) {
        String sMessage = bundle.formatString("ColumnsTablePanel.Error.DeleteColumnInConstraint.fmt", aColumns[iRow].getName());
        MessageUtil.displayMessage(sMessage, 0);
        return;
      }
    }

    // Use the producer transform model to determine whether any column being
    // deleted is used by other target columns; only unused columns are deleted.
    ArrayList deletableColumns = new ArrayList();
    // Nothing is deleted when there is no producer transformation; only the selection step below
    // still runs.
    if (b_hasProducerTransformation) {
      // A column that still feeds other target columns is reported and kept; only columns with no
      // dependants are recorded by ID for removal.
      for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
        List dependant = m_abstractDataTransformationModel.getAllTargetColumns(aColumns[iColumn]);
        if (dependant.size() > 0) {
          List names = Util.getListOfColumnNamesForMessage(dependant);
          String sMessage = aColumns[iColumn].getName() + " " + bundle.getString("ColumnsTablePanel.Delete.Cascaded.Error.txt");
          MessageUtil.displayListMessage(sMessage, names, 1);
        } else {
          deletableColumns.add(aColumns[iColumn].getID());
        }
      }
      m_iTable.getModel().startCompoundUndoable();

      try {
        // The selection is recorded before the removals, so undo selects the deleted columns again
        // once they are restored.
        m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(aColumns, true, false));
        // Now delete each selected IColumn
        for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
          String id = aColumns[iColumn].getID();
          // Columns are matched by ID against the deletable set, so a column that was refused
          // above stays in the table.
          if (deletableColumns.contains(id)) {
            m_iTable.removeColumn(aColumns[iColumn]);
          }
        }

        m_iTable.getModel().undoableEditHappened(m_tblColumns.createClearSelectionUndoable(true, true));
      } finally {
        m_iTable.getModel().endCompoundUndoable();
      }
    }
    // Determine the row to select after deletion is complete.
    int iRow = Math.min(aRows[aRows.length - 1] - (aRows.length - 1), m_tblColumns.getRowCount() - 1);
    // When the table is now empty the computed row is -1 and nothing is selected.
    if (iRow >= 0)
      m_tblColumns.selectRow(iRow);
  }

  /**
   * Moves the selected Columns in the given direction (up or down).
   */
  private void moveSelectedColumns(int eDir) {
    if (eDir != UP && eDir != DOWN)
      throw new IllegalArgumentException("Direction must be UP or DOWN but is: " + eDir);
    if (!m_tblColumns.stopCellEditing())
      return;
    m_iTable.getModel().startCompoundUndoable();
    try {
      // Get the selected row(s)
      int[] aRows = m_tblColumns.getSelectedRowsFromSelectedCells();
      IColumn[] aColumns = new IColumn[aRows.length];

      // Obtain each IColumn object to be moved from the table.
      for (int iRow = 0; iRow < aRows.length; iRow++) {
        // Unlike the other handlers, the selected view rows are used here as model rows without
        // conversion; moving is only enabled while the table is unsorted.
        aColumns[iRow] = m_mdlColumns.getIColumnForRow(aRows[iRow]);
      }
      // The selection is recorded before the moves for undo and again afterwards for redo, and
      // both sit in one compound edit so a single undo reverses the whole move.
      m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(aColumns, true, false));
      // Remove selection
      m_tblColumns.clearSelection();

      // Now move each selected IColumn
      if (eDir == DOWN) {
        // Moving down walks the selection from the bottom, so each column moves into a slot that
        // has already been vacated. Example: rows 3 and 4 moving down: row 4 goes to 5 first, then
        // row 3 goes to 4.
        for (int iRow = aRows.length - 1; iRow >= 0; iRow--) {
          m_iTable.moveColumn(aColumns[iRow], aRows[iRow] + 1);
        }
      } else // eDir == UP
      {
        // Moving up walks the selection from the top for the same reason. The actions are disabled
        // when the first or last row is selected, so no move goes past either end.
        for (int iRow = 0; iRow < aRows.length; iRow++) {
          m_iTable.moveColumn(aColumns[iRow], aRows[iRow] - 1);
        }
      }
      selectColumns(aColumns);
      m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(aColumns, false, true));
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Moves the column at the first position to the second position.
   */
  private void moveColumn(int iFrom, int iTo) {
    if (!m_tblColumns.stopCellEditing())
      return;
    m_iTable.getModel().startCompoundUndoable();
    try {
      // Remove selection
      m_tblColumns.clearSelection();
      // Get the IColumn being moved
      IColumn column = m_mdlColumns.getIColumnForRow(iFrom);
      m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(column, true, false));

      m_iTable.moveColumn(column, iTo);

      // Move the row selection.
      m_tblColumns.selectRow(iTo);
      m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(column, false, true));
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Saves the current column order when the table is sorted.
   */
  private void saveCurrentColumnOrder() {
    if (!m_tblColumns.stopCellEditing())
      return;
    m_iTable.getModel().startCompoundUndoable();
    try {

      // Temporarily store the columns in an array.
      IColumn[] aColumns = new IColumn[m_tblColumns.getRowCount()];
      for (int iViewRow = 0; iViewRow < m_tblColumns.getRowCount(); iViewRow++)
        aColumns[iViewRow] = m_mdlColumns.getIColumnForRow(m_tblColumns.convertRowIndexToModel(iViewRow));

      // The sorted view order is captured before the sort is reset, because resetting the sort
      // changes the view-to-model row mapping. Each column is then moved to its captured position.
      m_tblColumns.resetToOriginalOrder();
      for (int iColumn = 0; iColumn < aColumns.length; iColumn++)
        m_iTable.moveColumn(aColumns[iColumn], iColumn);
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Shows the column selection dialog and inserts new columns from the selected table when the user is done selecting.
   */
  private void importColumns() {
    try {
      if (!m_tblColumns.stopCellEditing())
        return;

      // Set up and display the selection dialog
      showImportColumnsSelectionDialog();
    } catch (MdException ex) {
      MessageUtil.displayMetadataExceptionMessage(ex, "Reading");
      return;
    } catch (RemoteException ex) {
      Workspace.handleRemoteException(ex);
      return;
    }
  }

  /**
   * Updates all empty or modified columns in the table with the given table column names. Adds any new columns.
   */
  @SuppressWarnings("unused")
  private void updateNames(List lNames) {
    List lDuplicates = new ArrayList();
    List lAddedCols = new ArrayList();
    // Rows that exist are renamed in place; any extra names become new columns appended to the
    // table.
    int nUpdates = Math.min(lNames.size(), m_mdlColumns.getRowCount());
    m_tblColumns.clearSelection();
    m_iTable.getModel().startCompoundUndoable();
    try {
      IColumn col;
      for (int iName = 0; iName < nUpdates; iName++) {
        String sColumn = (String) lNames.get(iName);

        if (sColumn.length() == 0)
          sColumn = m_mdlColumns.createUniqueNameForNewColumn();

        // Row iName is compared with name iName, so names are matched to rows by position.
        // Unchanged names are neither renamed nor selected.
        if (!sColumn.equals(m_mdlColumns.getValueAt(iName, 0))) {
          if (!isColumnNameUnique(sColumn, m_iTable.getColumns()))
            lDuplicates.add(sColumn);
          else {
            col = m_mdlColumns.getIColumnForRow(iName);
            col.setName(sColumn);
            lAddedCols.add(col);
          }
        }
      }
      // Add the remaining columns in the list
      IColumn column;
      for (int iName = nUpdates; iName < lNames.size(); iName++) {
        String sColumn = (String) lNames.get(iName);
        if (sColumn.length() == 0)
          sColumn = m_mdlColumns.createUniqueNameForNewColumn();

        if (!isColumnNameUnique(sColumn, m_iTable.getColumns()))
          lDuplicates.add(sColumn);
        else {
          column = m_iTable.getModel().getObjectFactory().createNewColumn(m_iTable.getID());
          column.setName(sColumn);
          m_iTable.addColumn(column);
          lAddedCols.add(column);
        }
      }

      // Display all existing duplicates in a warning
      if (lDuplicates.size() > 0) {
        String sMessage = bundle.getString("ColumnsTablePanel.Warning.DuplicateColumnsRemoved.txt");
        MessageUtil.displayListMessage(sMessage, lDuplicates);
      }

      // Select the newly added columns if any were created.
      if (lAddedCols.size() > 0) {
        // The new columns are selected once more on redo, after the compound edit is replayed.
        IColumn[] aAddedColumns = (IColumn[]) lAddedCols.toArray(new IColumn[0]);
        selectColumns(aAddedColumns);
        m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(aAddedColumns, false, true));
      }
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Shows the "Select Columns to Import" dialog and processes the result.
   */
  private String[] showImportColumnsSelectionDialog() throws MdException, RemoteException {
    MdObjectStore store = Workspace.getMdFactory().createObjectStore(null, "ImportColumns");
    try {

      ColumnSelectorTab pnl = new ColumnSelectorTab();

      // Create the dialog
      String sImportDialogTitle = bundle.getString("ColumnsTablePanel.ImportColumns.Title.txt");
      WAStandardDialog dlg = new WAStandardDialog(Workspace.getWorkspace(), sImportDialogTitle, true, pnl);
      dlg.setResizable(true);
      dlg.setHelpProduct("shared");
      dlg.setHelpTopic("import_column_win");

      // Show the dialog
      dlg.show();
      // A return value of 1 means the user confirmed the dialog; any other value imports nothing.
      if (dlg.getReturnValue() == 1) {
        List lColumns = pnl.getSelectedObjects();

        lColumns.size();
        createImportColumns(lColumns);
      }

    } finally {
      store.dispose();
    }
    return null;
  }

  /**
   * Inserts all selected columns as described by the given list of TemplateColumns into the column list.
   */
  private void createImportColumns(List templateColumns) throws RemoteException, MdException {
    List lDuplicateColumns = new ArrayList();
    List lAddedColumns = new ArrayList();

    // Determine if a column is currently selected. If not, set to -1.
    int iRow = m_tblColumns.getLastSelectedRow();
    // Imported columns go right after the selected row's column, or at the end of the table when
    // nothing is selected.
    int iStart = iRow == -1 ? m_iTable.getColumnCount() : m_iTable.indexOfColumn(m_mdlColumns.getIColumnForRow(iRow)) + 1;

    m_tblColumns.clearSelection();

    // Perform the addition
    m_iTable.getModel().startCompoundUndoable();
    Object o;
    try {
      int iInsert = iStart;

      for (int i = 0; i < templateColumns.size(); i++) {

        // The table's columns are read again for each template, so names imported earlier in this
        // same loop also count as duplicates.
        IColumn[] aOriginalColumns = m_iTable.getColumns();
        TemplateColumn column = (TemplateColumn) templateColumns.get(i);
        o = null;
        // An ID is created for every template, including ones later skipped as duplicates or for a
        // missing formula.
        String columnID = m_iTable.getModel().createIDForNewObject(m_iTable.getID());
        if (isColumnNameUnique(column.getName(), aOriginalColumns)) {
          // Only the "Data" and "ComputedColumn" types create a column. For any other type o stays
          // null, so the cast to ITMSColumn below fails with a NullPointerException.
          if (column.getITMSColumnType().equals("Data")) {
            o = new DataColumn(columnID, m_iTable.getModel(), m_iTable);
            ((DataColumn) o).setExternalName(column.getExternalName());
          } else if (column.getITMSColumnType().equals("ComputedColumn")) {

            // We need to get the Columns for the input columns name string. The input columns name field contains
            // names of columns separated by a space.
            String aInputColumnName = column.getInputColumnNames();
            // Input column names are separated by single spaces. Matching against table columns
            // ignores case, and each table column is added at most once, in table order.
            StringTokenizer icTokenizer = new StringTokenizer(aInputColumnName, " ");
            String[] columnNames = new String[icTokenizer.countTokens()];
            int counter = 0;
            while (icTokenizer.hasMoreTokens()) {
              columnNames[counter] = icTokenizer.nextToken();
              counter++;
            }
            List inputColumns = new ArrayList();

            // If input columns exist, add then to the list of input columns.
            if (columnNames.length > 0) {
              IColumn[] stgTableColumns = m_iTable.getColumns();
              for (int j = 0; j < stgTableColumns.length; j++) {
                String stgTableColumnName = stgTableColumns[j].getName();
                for (int k = 0; k < columnNames.length; k++) {
                  if (stgTableColumnName.equalsIgnoreCase(columnNames[k])) {
                    inputColumns.add(stgTableColumns[j]);
                    break; // dont search further in columnNames, when found atleast one
                  }
                }
              }
            }

            // If a formula name is given, we add the formula to the computed column.
            String aFormulaName = column.getFormulaName();
            if (aFormulaName != null && aFormulaName.length() > 0) {
              // Search the library for a matching formula.
              ITFormula aITMSFormula = ITMSDataUtil.searchFormula(aFormulaName, m_iTable.getModel(), null);
              if (aITMSFormula == null) {
                // If no formula is found, report it and skip this column.
                String sMessage = bundle.formatString("ColumnsTablePanel.Error.ImportColumns.fmt", column.getName(), aFormulaName);
                MessageUtil.displayMessage(sMessage, 0);
                // When the named formula is missing, this template is reported and skipped; the
                // other templates are still imported.
                continue;
              } else {
                // Add the formula to a computed column.
                o = new ComputedColumn(columnID, m_iTable.getModel(), m_iTable);
                ((ComputedColumn) o).setSourceColumns(inputColumns);
                ((ComputedColumn) o).addITMSFormula(aITMSFormula);
              }
            } else {
              // If no formula name is given, we add the expression to the computed column.
              o = new ComputedColumn(columnID, m_iTable.getModel(), m_iTable);
              ((ComputedColumn) o).setSourceColumns(inputColumns);
              String sITMSExpression = column.getExpression();
              ((ComputedColumn) o).setITMSExpression(sITMSExpression);
            }
          }

          ((ITMSColumn) o).setName(column.getName());
          ((ITMSColumn) o).setDescription(column.getDescription());
          ((ITMSColumn) o).setType(column.getType());
          ((ITMSColumn) o).setLength(column.getLength());
          ((ITMSColumn) o).setFormat(column.getFormat());
          ((ITMSColumn) o).setInformat(column.getInformat());
          // iInsert moves forward only for columns that are actually added, so the imported
          // columns stay together and keep their selection order.
          m_iTable.moveColumn(((IColumn) o), iInsert++);
          lAddedColumns.add(o);
        } else {
          lDuplicateColumns.add(column.getName());
        }
      }

      // Select the newly added columns if any were created.
      if (!lAddedColumns.isEmpty()) {
        IColumn[] aAddedColumns = (IColumn[]) lAddedColumns.toArray(new IColumn[lAddedColumns.size()]);
        selectColumns(aAddedColumns);
        m_iTable.getModel().undoableEditHappened(new SelectColumnsUndoable(aAddedColumns, false, true));
      }

      // Display all existing duplicates in a warning.
      if (!lDuplicateColumns.isEmpty()) {
        String sMessage = bundle.getString("ColumnsTablePanel.Warning.DuplicateColumnsRemoved.txt");
        MessageUtil.displayListMessage(sMessage, lDuplicateColumns);
      }
    } finally {
      m_iTable.getModel().endCompoundUndoable();
    }
  }

  /**
   * Returns true if sTestName does not match the name of any IColumn in the IColumn array.
   */
  private boolean isColumnNameUnique(String sTestName, IColumn[] aColumns) {
    boolean bCaseSensitive = m_iTable.isCaseSensitive();

    for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
      String sColumnName = aColumns[iColumn].getName();
      // Duplicate detection follows the table's case sensitivity. Example: "Amount" and "AMOUNT"
      // clash only when the table is not case sensitive.
      boolean bEquals = bCaseSensitive ? sTestName.equals(sColumnName) : sTestName.equalsIgnoreCase(sColumnName);
      if (bEquals)
        return false;
    }
    return true;
  }

  /**
   * Displays the property pages for the first selected IColumn.
   */
  private void showPropertiesForSelectedColumn() {
    // The action is enabled only when exactly one row is selected, so index 0 exists.
    int[] aSelectedRows = m_tblColumns.getSelectedRowsFromSelectedCells();
    int iRow = m_tblColumns.convertRowIndexToModel(aSelectedRows[0]);
    IColumn column = m_mdlColumns.getIColumnForRow(iRow);
    WAPropertyTab[] aTabs = new WAPropertyTab[] { new NotesTab(column), new ExtendedAttributesTab(column), };

    // Show the property dialog
    ModelUIUtilities.showPropertiesDialog(column, aTabs);
  }

  /**
   * Opens a Column Analysis view on the first selected IColumn.
   */
  private void showColumnAnalysis() {
    // Only analyze the first column in the selection
    int[] aSelectedRows = m_tblColumns.getSelectedRowsFromSelectedCells();
    int iRow = m_tblColumns.convertRowIndexToModel(aSelectedRows[0]);
    AppViewFactory.getInstance().showAnalysisView(m_mdlColumns.getIColumnForRow(iRow));
  }

  /**
   * Selects all rows in the table.
   */
  private void selectAllColumns() {
    m_tblColumns.selectAll();
  }

  /**
   * Selects the Columns specified by the given array.
   * 
   * @param aColumns Array of Columns
   */
  private void selectColumns(IColumn[] aColumns) {
    m_tblColumns.clearSelection();
    for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
      int iRow = m_mdlColumns.getRowIndex(aColumns[iColumn]);
      if (iRow != -1)
        m_tblColumns.addRowToSelection(m_tblColumns.convertRowIndexToView(iRow));
    }
  }

  /**
   * Allows overlapping columns or checks for currently overlapped columns and requests their removal.
   */
  private void setOverlapped(boolean bOverlap) {
    IExternalTable extTable = (IExternalTable) m_iTable;
    if (bOverlap) {
      // The user must confirm with answer 0 before overlap is enabled; any other answer turns the
      // toggle back off.
      int eAnswer = MessageUtil.displayMessage(bundle.getString("ColumnsTablePanel.Warning.OverlapColumns.txt"), 2, 2);

      // The table model and the file's overlap flag are changed together so that both keep the
      // same state.
      if (eAnswer == 0) {
        m_mdlColumns.setOverlappingColumnsAllowed(bOverlap);
        ((IFixedWidthExternalFile) extTable.getFile()).setOverlapEnabled(bOverlap);
      } else {
        m_actOverlap.setSelected(false);
      }
    } else {
      // Overlap cannot be switched off while overlapping columns remain; the check box is turned
      // back on and the first offending column is selected instead.
      int overlappingColumn = getFirstOverlappingColumn();
      if (overlappingColumn > -1) {
        MessageUtil.displayMessage(bundle.getString("ColumnsTablePanel.Error.RemainingOverlapColumns.txt"), 0, -1);
        m_actOverlap.setSelected(true);
        selectColumns(new IColumn[] { extTable.getColumns()[overlappingColumn] });
      } else {
        m_mdlColumns.setOverlappingColumnsAllowed(bOverlap);
        ((IFixedWidthExternalFile) extTable.getFile()).setOverlapEnabled(bOverlap);
      }
    }
  }

  /**
   * Returns the index of the first column that is overlapping, or -1 if that is not the case. This should only be called, when overlapping is allowed.
   */
  private int getFirstOverlappingColumn() {
    // The check relies on columns being held in ascending position order; a column that starts
    // after a gap is not an overlap.
    int minBegin = 0;
    IColumn[] aColumns = m_iTable.getColumns();
    for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
      int begin = aColumns[iColumn].getBeginPosition();
      int end = aColumns[iColumn].getEndPosition();

      // A column overlaps when it starts before the position right after the previous column's
      // end. Example: first column 1-10 sets minBegin to 11; a second column starting at 8 makes
      // this return index 1.
      if (minBegin > begin)
        return iColumn;

      minBegin = end + 1;
    }
    return -1;
  }

  /**
   * Returns the table model.
   * 
   * @return ColumnsTableModel
   */
  public ColumnsTableModel getTableModel() {
    return m_mdlColumns;
  }

  /**
   * Returns the table.
   * 
   * @return WsTable
   */
  public WsTable getTable() {
    return m_tblColumns;
  }

  /**
   * The listener that monitors the container model for overlapping changes.
   */
  private class ModelListener implements IModelListener {
    /**
     * Any model change cancels the edit in progress, so edit state does not outlive changes to the
     * rows under it.
     */
    public void modelChanged(ModelEvent ev) {
      // Discard any changes while editing.
      m_tblColumns.cancelCellEditing();

      if (ev.getType().equals("ExternalTable:OverlapChanged")) {
        boolean bOverlap = ((IFixedWidthExternalFile) ((IExternalTable) m_iTable).getFile()).isOverlapEnabled();
        m_ckbOverlap.setSelected(bOverlap);
        m_mdlColumns.setOverlappingColumnsAllowed(bOverlap);
      }
    }
  }

  /**
   * A listener that enables/disables Undo/Redo anytime the UndoManager changes.
   */
  private class UndoManagerListener implements ChangeListener {
    public void stateChanged(ChangeEvent ev) {
      UndoManager mgrUndo = (UndoManager) m_iTable.getModel().getUndoManager();
      m_actUndo.setEnabled(mgrUndo.canUndo());
      m_actRedo.setEnabled(mgrUndo.canRedo());
    }
  }

  /**
   * Listener to enable / disable the actions anytime the table's selection changes.
   */
  private class TableSelectionListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent ev) {
      updateActions();
    }
  }

  /**
   * Class for handling popups from the table.
   */
  private class TablePopupMenuListener implements WsPopupMenuRequestListener {
    public void popupMenuRequested(MouseEvent ev) {
      m_mnuTablePopup.show((Component) ev.getSource(), ev.getX(), ev.getY());
    }
  }

  /**
   * Class for handling popups from the row header.
   */
  private class RowHeaderPopupMenuListener implements WsPopupMenuRequestListener {
    public void popupMenuRequested(MouseEvent ev) {
      m_mnuRowHeaderPopup.show((Component) ev.getSource(), ev.getX(), ev.getY());
    }
  }

  /**
   * Class for handling popups from the viewport.
   */
  private class ViewportPopupMenuListener implements WsPopupMenuRequestListener {
    public void popupMenuRequested(MouseEvent ev) {
      m_mnuViewportPopup.show((Component) ev.getSource(), ev.getX(), ev.getY());
    }
  }

  /**
   * Listener for row model changes on the table.
   */
  private class RowModelListener implements WsTableRowModelListener {
    /**
     * The row model's own move records are cleared, and the drag is applied to the ITable instead,
     * so the table reflects the change through the model.
     */
    public void rowDragged(TableRowModelEvent ev) {
      // Ignore changes coming from the model
      WsDefaultTableRowModel mdlRows = m_tblColumns.getRowModel();
      mdlRows.clearRowMoves();
      // Reflect the change in the model
      moveColumn(ev.getFromIndex(), ev.getToIndex());
    }

    public void rowsHidden(WsTableRowModelEvent ev) {
      // Ignore changes coming from the model
    }

    public void rowsShown(WsTableRowModelEvent ev) {
      // Ignore changes coming from the model
    }

    public void rowsRemapped(ChangeEvent ev) {
      updateActions();
    }
  }

  /**
   * The New dropdown menu
   */
  private JMenu createNewMenu() {
    WsAbstractAction action = new EmptyAction(bundle, "ColumnsTablePanel.Action.NewColumn");
    JMenu mnuNew = WsUIUtilities.createMenu(action);
    mnuNew.add(WsUIUtilities.createMenuItem(m_actNewDataColumn));
    mnuNew.add(WsUIUtilities.createMenuItem(m_actNewComputedColumn));
    return mnuNew;
  }

  /**
   * A simple action with no action performed.
   */
  private class EmptyAction extends WsAbstractAction {
    private static final long serialVersionUID = 1L;

    public EmptyAction(WAdminResource bundle, String sResourceKey) {
      super(bundle, sResourceKey, 0);
    }

    public void actionPerformed(ActionEvent ev) {
    }
  }

  private class NewDropMenuAction extends WsDropMenuAction {
    public NewDropMenuAction() {
      super(bundle, "ColumnsTablePanel.Action.NewColumn", 0);
      setDropMenu(m_newMenu.getPopupMenu());
    }

  }

  /**
   * An action which invokes the createNewColumn method for a computed column.
   */
  private class NewColumnAction extends WsAbstractAction {
    public NewColumnAction() {
      super(bundle, "ColumnsTablePanel.Action.NewColumn", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:NewColumn"));
    }

    public void actionPerformed(ActionEvent ev) {
      createNewColumn(false);
    }
  }

  /**
   * An action which invokes the createNewColumn method for a data column.
   */
  private class NewDataColumnAction extends WsAbstractAction {
    public NewDataColumnAction() {
      super(bundle, "ColumnsTablePanel.Action.NewDataColumn", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:NewColumn"));
    }

    public void actionPerformed(ActionEvent ev) {
      createNewColumn(true);
    }
  }

  /**
   * An action which invokes the createNewColumn method for a computed column.
   */
  private class NewComputedColumnAction extends WsAbstractAction {
    public NewComputedColumnAction() {
      super(bundle, "ColumnsTablePanel.Action.NewComputedColumn", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:NewColumn"));
    }

    public void actionPerformed(ActionEvent ev) {
      createNewColumn(false);
    }
  }

  /**
   * An action which imports columns from another table.
   */
  private class ImportColumnsAction extends WsAbstractAction {
    public ImportColumnsAction() {
      super(bundle, "ColumnsTablePanel.Action.ImportColumns", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:ImportColumns"));
    }

    public void actionPerformed(ActionEvent ev) {
      importColumns();
    }
  }

  /**
   * An action which moves the selected columns up.
   */
  private class MoveUpAction extends WsAbstractAction {
    public MoveUpAction() {
      super(bundle, "ColumnsTablePanel.Action.MoveUp", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:MoveUp"));
    }

    public void actionPerformed(ActionEvent ev) {
      moveSelectedColumns(UP);
    }
  }

  /**
   * An action which moves the selected columns down.
   */
  private class MoveDownAction extends WsAbstractAction {
    public MoveDownAction() {
      super(bundle, "ColumnsTablePanel.Action.MoveDown", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:MoveDown"));
    }

    public void actionPerformed(ActionEvent ev) {
      moveSelectedColumns(DOWN);
    }
  }

  /**
   * An action which invokes the showPropertiesForSelectedColumn method.
   */
  private class PropertiesAction extends WsAbstractAction {
    public PropertiesAction() {
      super(bundle, "ColumnsTablePanel.Action.Properties", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:Properties"));
    }

    public void actionPerformed(ActionEvent ev) {
      showPropertiesForSelectedColumn();
    }
  }

  /**
   * An action which invokes the showColumnAnalysis method.
   */
  private class AnalyzeAction extends WsAbstractAction {
    public AnalyzeAction() {
      super(bundle, "ColumnsTablePanel.Action.Analyze", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:Analyze"));
    }

    public void actionPerformed(ActionEvent ev) {
      showColumnAnalysis();
    }
  }

  /**
   * An action which asks the UndoManager to undo.
   */
  private class UndoAction extends WsAbstractAction {
    public UndoAction() {
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:Undo"));
      setToolTipText(bundle.getString("ColumnsTablePanel.Action.Undo.tip"));
    }

    public void actionPerformed(ActionEvent ev) {
      m_iTable.getModel().getUndoManager().undo();
    }
  }

  /**
   * An action which asks the UndoManager to redo.
   */
  private class RedoAction extends WsAbstractAction {
    public RedoAction() {
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:Redo"));
      setToolTipText(bundle.getString("ColumnsTablePanel.Action.Redo.tip"));
    }

    public void actionPerformed(ActionEvent ev) {
      m_iTable.getModel().getUndoManager().redo();
    }
  }

  /**
   * An action which invokes the selectAllColumns method.
   */
  private class SelectAllColumnsAction extends WsAbstractAction {
    public SelectAllColumnsAction() {
      // 257 and 256 are passed to the superclass constructors unchanged; their meaning is defined
      // by the superclass.
      super(bundle, "ColumnsTablePanel.Action.SelectAll", 257);
    }

    public void actionPerformed(ActionEvent ev) {
      selectAllColumns();
    }
  }

  /**
   * An action which invokes the deleteSelectedColumns method.
   */
  private class DeleteColumnsAction extends WsAbstractAction {
    public DeleteColumnsAction() {
      super(bundle, "ColumnsTablePanel.Action.Delete", 0);
      setIcon(WsAbstractIconFactory.getInstance().getIconForAction("Common:Delete"));
    }

    public void actionPerformed(ActionEvent ev) {
      deleteSelectedColumns();
    }
  }

  /**
   * An action which invokes the saveCurrentColumnOrder method.
   */
  private class SaveCurrentColumnOrderAction extends WsAbstractAction {
    public SaveCurrentColumnOrderAction() {
      super(bundle, "ColumnsTablePanel.Action.SaveCurrentColumnOrder", 257);
      // An empty Icon is set to ident the menuItem, since the popupMenu
      // already contains other menuItems with Icons.
      setIcon(WsAbstractAction.BLANK_ACTION_ICON);
    }

    public void actionPerformed(ActionEvent ev) {
      saveCurrentColumnOrder();
    }
  }

  /**
   * An action toggles overlapping of columns in the fixed width external table.
   */
  private class OverlapAction extends WsAbstractToggleAction {
    public OverlapAction() {
      super(bundle, "ColumnsTablePanel.CheckBox.Overlap", 256);
    }

    public void actionPerformed(ActionEvent ev) {
      setOverlapped(isSelected());
    }
  }

  /**
   * An undoable edit for clearing or restoring the selected IColumns.
   */
  private class SelectColumnsUndoable extends AbstractUndoableEdit {
    private IColumn[] m_aColumns;
    private boolean m_bOnUndo, m_bOnRedo;

    public SelectColumnsUndoable(IColumn column, boolean bOnUndo, boolean bOnRedo) {
      this(new IColumn[] { column }, bOnUndo, bOnRedo);
    }

    public SelectColumnsUndoable(IColumn[] aColumns, boolean bOnUndo, boolean bOnRedo) {
      m_aColumns = aColumns;
      m_bOnUndo = bOnUndo;
      m_bOnRedo = bOnRedo;
    }

    /**
     * Each edit restores the selection only in the direction it was created for: the "before"
     * selection on undo and the "after" selection on redo.
     */
    public void undo() {
      super.undo();
      if (m_bOnUndo)
        selectColumns(m_aColumns);
    }

    public void redo() {
      super.redo();
      if (m_bOnRedo)
        selectColumns(m_aColumns);
    }

    public void die() {
      super.die();
      // die releases the column references once the undo manager discards the edit.
      Arrays.fill(m_aColumns, null);
      m_aColumns = null;
    }
  }

  /**
   * Cell editor which brings up an Expression Builder.
   */
  protected class ExpressionDialogCellEditor implements WsDialogTableCellEditorInterface {
    public String showDialog(JTable tbl, int iRow, int iCol, String sValue) {
      // The row is converted to a model row first because the table may be sorted. Model column 11
      // holds the formula and model column 12 holds the source columns.
      iRow = ((WsTable) tbl).convertRowIndexToModel(iRow);
      ITFormula itFormula = (ITFormula) ((ColumnsTableModel) tbl.getModel()).getValueAt(iRow, 11);
      ExpressionITFormula exp = this.showExpressionBuilderDialog(iRow, sValue, itFormula);
      if (exp != null) {
        // The expression, formula and source columns are set in one compound edit so that a single
        // undo reverts all three.
        m_iTable.getModel().startCompoundUndoable();
        try {
          ((ColumnsTableModel) tbl.getModel()).setValueAt(exp.getExpression(), iRow, 1);

          ((ColumnsTableModel) tbl.getModel()).setValueAt(exp.getITFormula(), iRow, 11);
          ((ColumnsTableModel) tbl.getModel()).setValueAt(exp.getSourceColumns(), iRow, 12);
        } finally {
          m_iTable.getModel().endCompoundUndoable();
        }

        return exp.getExpression();
      }
      // If the dialog is cancelled, the original value is returned and the cell does not change.
      return sValue;
    }

    protected ExpressionITFormula showExpressionBuilderDialog(int iRow, String sExpression, ITFormula curFormula) {
      IColumn selfIColumn = m_mdlColumns.getIColumnForRow(iRow);

      int j = 0;
      IColumn[] allIColumns = m_iTable.getColumns();
      // The array has one slot less than the column count; the column being edited is left out so
      // an expression cannot refer to itself. This relies on that column being in the table.
      IColumn[] iColumnsWithoutSelf = new IColumn[allIColumns.length - 1];

      for (int i = 0; i < allIColumns.length; i++) {
        if (allIColumns[i] != selfIColumn) {
          iColumnsWithoutSelf[j++] = allIColumns[i];
        }
      }
      ExpressionBuilderTab tabExpressionBuilder = new ExpressionBuilderTab(null, iColumnsWithoutSelf, false, true);

      tabExpressionBuilder.setExpression(sExpression);
      tabExpressionBuilder.setITFormula(curFormula);
      if (selfIColumn instanceof ComputedColumn) {
        tabExpressionBuilder.setSourceColumns(((ComputedColumn) selfIColumn).getSourceColumns());
      }
      tabExpressionBuilder.setUseQuotes(m_iTable.isQuoted());

      // Create the dialog
      WAStandardDialog dialog = new WAStandardDialog(Workspace.getWorkspace(), bundle.getString("ColumnsTablePanel.DialogTitle.ExpressionBuilder.txt"), true,
          tabExpressionBuilder);

      dialog.setResizable(true);
      dialog.setPreferredSize(new Dimension(700, 600));

      // Show the dialog
      dialog.show();
      if (dialog.getReturnValue() == 1) {
        ExpressionITFormula exp = tabExpressionBuilder.getExpressionITFormula();

        return exp;
      }
      return null;
    }
  }
}
