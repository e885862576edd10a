package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.swing.visuals.tableview.TableRowModelEvent;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAUndoManager;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsDefaultTableRowModel;
import com.ralnoro.workspace.WsDialogTableCellEditorInterface;
import com.ralnoro.workspace.WsPopupMenuRequestListener;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsTableRowModelEvent;
import com.ralnoro.workspace.WsTableRowModelListener;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.visuals.ExpressionBuilderTab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class InfoMapFiltersPanel extends WAPanel {

  private static final long serialVersionUID = 1L;

  public static final int UP = 0;
  public static final int DOWN = 1;

  private static WAdminResource bundle = WAdminResource.getBundle(InfoMapFiltersPanel.class);

  private InfoMapTransformationModel m_infoMapTransformationModel;

  /** protected fields for Filters table */
  protected InfoMapFiltersTableModel m_filtersTableModel;
  protected WsTable m_wsTableFilter;
  protected JScrollPane m_JScrollPane;

  /** protected fields for button panel */
  protected JPanel m_pnlButtons;
  protected JButton m_btnNew;
  protected JButton m_btnDelete;
  protected JButton m_btnMoveUp;
  protected JButton m_btnMoveDown;

  /** protected fields for common actions */
  protected WsAbstractAction m_actNew;
  protected WsAbstractAction m_actDelete;
  protected WsAbstractAction m_actMoveUp;
  protected WsAbstractAction m_actMoveDown;

  /** nonvisual members */
  protected boolean m_bOrderChanged;

  /**
   * Constructor for the <CODE>InfoMapFiltersPanel</CODE> class.
   *
   * @param infoMapTransformationModel the transformation model whose filters are edited
   */
  public InfoMapFiltersPanel(InfoMapTransformationModel infoMapTransformationModel) {
    this.m_infoMapTransformationModel = infoMapTransformationModel;
    initialize();
    layoutWidgets();
  }

  /**
   * Initialize UI widgets
   */
  public void initialize() {
    createActions();
    createFiltersTable();
    createButtonsPanel();
  }

  /**
   * Creates the Filters table
   */
  protected void createFiltersTable() {
    m_filtersTableModel = new InfoMapFiltersTableModel(m_infoMapTransformationModel);
    m_filtersTableModel.addTableModelListener(createTableModelListener());

    // create table
    m_wsTableFilter = new WsTable(m_filtersTableModel);

    // add listeners
    m_wsTableFilter.getSelectionModel().addListSelectionListener(
        createTableSelectionListener());
    // The table shares the panel's undo manager. setWAUndoManager keeps the two in step if the
    // manager changes later.
    m_wsTableFilter.setUndoManager(getWAUndoManager());

    // Column reordering, holding and hiding are turned off before the saved settings are restored.
    m_wsTableFilter.setColumnsReorderable(false);
    m_wsTableFilter.setColumnHoldingEnabled(false);
    m_wsTableFilter.setColumnHidingEnabled(false);
    m_wsTableFilter.setRowHoldingEnabled(false);
    m_wsTableFilter.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The Delete key is bound to the same action as the Delete button, so it follows the action's
    // enabled state.
    m_wsTableFilter.getActionMap().put(m_actDelete, m_actDelete);

    m_wsTableFilter.getInputMap().put(
        KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
        m_actDelete);

    // restore previous customizations
    m_wsTableFilter.restoreSettings("InfoMapFiltersPanel");

    m_wsTableFilter.setRowHeaderPopupMenuRequestListener(createRowHeaderPopupMenuRequestListener());
    m_wsTableFilter.setTablePopupMenuRequestListener(createTablePopupMenuRequestListener());
    m_wsTableFilter.setViewportPopupMenuRequestListener(createViewportPopupMenuRequestListener());
    m_wsTableFilter.getSelectionModel().addListSelectionListener(createTableSelectionListener());
    m_filtersTableModel.addTableModelListener(createTableModelListener());
    ((WsDefaultTableRowModel)m_wsTableFilter.getRowModel()).addRowModelListener(createTableRowModelListener());

    m_JScrollPane = new JScrollPane(m_wsTableFilter);
  }

  /**
   * Creates the action buttons panel
   */
  protected void createButtonsPanel() {
    m_btnMoveUp = WsUIUtilities.createToolButton(m_actMoveUp);
    m_btnMoveDown = WsUIUtilities.createToolButton(m_actMoveDown);
    m_btnNew = WsUIUtilities.createTextButton(m_actNew);
    m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);

    JPanel pnlLeft = new JPanel(new WsButtonsLayout());
    JPanel pnlRight = new JPanel(new WsButtonsLayout());

    pnlLeft.add(m_btnMoveUp);
    pnlLeft.add(m_btnMoveDown);

    pnlRight.add(m_btnNew);
    pnlRight.add(m_btnDelete);

    // Move buttons sit on the left and New/Delete on the right, with a 10-pixel minimum gap
    // between the two groups.
    m_pnlButtons = new JPanel(new BorderLayout(10, 0));
    m_pnlButtons.add(pnlLeft, BorderLayout.WEST);
    m_pnlButtons.add(pnlRight, BorderLayout.EAST);
  }

  /**
   * Lays out the panels on the Main panel
   */
  protected void layoutWidgets() {
    setLayout(new GridBagLayout());
    String borderTitle = bundle.getString("InfoMapFiltersPanel.FilltersBorder.Title.txt");
    Border outsideBorder = BorderFactory.createTitledBorder(borderTitle);
    Border insideBorder = BorderFactory.createEmptyBorder(0, 10, 5, 10);
    setBorder(new CompoundBorder(outsideBorder, insideBorder));

    // The table fills row 0 and takes all the extra vertical space.
    add(m_JScrollPane, new GridBagConstraints(0, /*X*/
        0, /*Y*/
        1, /*X*/
        1, /*Y*/
        1.0, /*WeightX*/
        1.0, /*WeightY*/
        GridBagConstraints.CENTER, /*ANCHOR*/
        GridBagConstraints.BOTH, /*FILL*/
        new Insets( 0, 0, 0, 0), /*INSETS*/
        0, /*IPADX*/
        0 /*IPADY*/
        ));
    // The button bar sits in row 1, stretches horizontally only, and keeps a 5-pixel gap above it.
    add(m_pnlButtons, new GridBagConstraints(
        0, /*X*/
        1, /*Y*/
        1, /*X*/
        1, /*Y*/
        1.0, /*WeightX*/
        0.0, /*WeightY*/
        GridBagConstraints.EAST, /*ANCHOR*/
        GridBagConstraints.HORIZONTAL, /*FILL*/
        new Insets(5, 0, 0, 0), /*INSETS*/
        0, /*IPADX*/
        0 /*IPADY*/
        ));
  }

  /**
   * @return Returns true if current data on panels is legal.
   */
  public boolean validateData() {

    // An open cell edit is committed first so its value is included in validation. If the editor
    // refuses to stop, validation fails without a message.
    CellEditor editor = m_wsTableFilter.getCellEditor();
    if( editor != null && !editor.stopCellEditing() )
      return false;

    // make sure mapping is correct before validation
    WsDefaultTableRowModel mdlRows = (WsDefaultTableRowModel)(Object)m_wsTableFilter.getRowModel();
    // The view's row order, which drag or sort may have changed, is pushed into the table model
    // before it is checked.
    m_filtersTableModel.setRowMappings(mdlRows.getRowMappings());

    // validate Expressions
    String filterName = m_filtersTableModel.validateFilterExpressions();
    // A non-null result names the first filter lacking an expression.
    if (filterName != null) {
      String sMessage = bundle.formatString("InfoMapFiltersPanel.NoFilterExpression.msg.fmt", filterName);
      JOptionPane.showMessageDialog(this,
          sMessage,
          bundle.getString("InfoMapFiltersPanel.NeedFilterExpression.msg.fmt"),
          JOptionPane.INFORMATION_MESSAGE);
      return false;
    }

    // now check for duplicated property names
    ArrayList alreadyExistingColumnNames = new ArrayList();
    int nRows = m_filtersTableModel.getRowCount();
    for (int iRow=0; iRow<nRows; ++iRow) {
      // Column 0 holds the property name.
      String sName = (String) m_filtersTableModel.getValueAt(iRow, 0);
      // don't check empty names...
      if (sName.trim().length()>0 && alreadyExistingColumnNames.contains(sName.trim())) {
        String sMessage = bundle.formatString("InfoMapFiltersPanel.Error.DuplicateName.fmt", sName);
        MessageUtil.displayMessage( sMessage, JOptionPane.ERROR_MESSAGE);
        return false;
      } else if (sName.trim().length()>0) {
        alreadyExistingColumnNames.add(sName.trim());
      }
    }

    return true;
  }

  /**
   * Move data from the infoMapTransformationModel to view.
   */
  public void moveDataToView() {
    // Change events are ignored while the table is reloaded, so loading does not mark the panel as
    // changed.
    setListeningForChanges( false );

    m_filtersTableModel.moveDataToModel();
    // The first cell is selected only if there are rows, because an empty table has no cell 0,0.
    if( m_filtersTableModel.getRowCount() > 0 )
      m_wsTableFilter.selectCell( 0, 0 );

    setListeningForChanges( true );
  }

  /**
   * Move the data from this panel into the store.
   */
  @Override
  public void moveDataToStore() {
    // Both dirty flags are reset here, since the edits are made directly on the transformation
    // model's list.
    setDataChanged( false );
    m_bOrderChanged = false;
  }

  /**
   * Update workspace UI components
   */
  @Override
  public void updateWorkspaceUIComponents( boolean bActive ) {
    super.updateWorkspaceUIComponents( bActive );

    // Only New and Delete follow the workspace activation state. Move up and move down are
    // governed by updateActions alone.
    m_actNew.setActive( bActive );
    m_actDelete.setActive( bActive );
  }


  /**
   * Method setEditable.
   * @param bEditable
   */
  @Override
  public void setEditable(boolean bEditable) {
    super.setEditable(bEditable);
    m_wsTableFilter.setEditable(bEditable);
    // Sorting and row reordering are allowed only when the table can be edited, since both change
    // the filter order.
    m_wsTableFilter.setSortingEnabled(bEditable);
    m_wsTableFilter.setRowsReorderable(bEditable);
    // The actions depend on editability, so they are recomputed here.
    updateActions();
  }

  /**
   * Save Settings And CleanUp
   */
  public void saveSettingsAndCleanUp( ) {
    // save customized settings
    m_wsTableFilter.saveSettings("InfoMapFiltersPanel");
  }

  /**
   * Method setWAUndoManager.
   * @param mgrUndo
   */
  @Override
  public void setWAUndoManager(WAUndoManager mgrUndo) {
    super.setWAUndoManager( mgrUndo );
    m_wsTableFilter.setUndoManager( mgrUndo );
  }

  /**
   * Show expression builder dialog
   *
   * @param iRow
   * @param sExpression
   * @return the edited expression, or null if the dialog was not confirmed
   */
  protected String showExpressionBuilderDialog(int iRow, String sExpression) {
    ExpressionBuilderTab tabExpressionBuilder = null;

    tabExpressionBuilder.setExpression(sExpression);
    tabExpressionBuilder.setUseQuotes(false);

    WAStandardDialog dialog = new WAStandardDialog(Workspace.getWorkspace(),
        bundle.getString("InfoMapFiltersPanel.ExpressionBuilder.Title.txt"), true, (WAPanel)(Object)tabExpressionBuilder);
    dialog.setResizable(true);
    dialog.show();
    // A return value of 1 means the dialog was confirmed. Any other value discards the edit.
    if (dialog.getReturnValue() == 1) {
      dialog.dispose();
      return tabExpressionBuilder.getExpression();
    } else {
      dialog.dispose();
      return null;
    }
  }

  /**
   * Implementation of the WsDialogTableCellEditorInterface interface. This class creates and manages the dialog for
   * this component.
   *
   * The showDialog() method is called by the WsDialogTableCellEditor when its editor button is clicked.
   */
  protected class cExpressionDialog implements WsDialogTableCellEditorInterface {
    public String showDialog(JTable tbl, int iRow, int iCol, String sValue)
    {
      // The dialog receives the row index in model terms, so it stays correct when the view is
      // sorted.
      iRow = ((WsTable) (Object) tbl).convertRowIndexToModel(iRow);
      return showExpressionBuilderDialog(iRow, sValue);
    }
  }

  /**
   * Create ListSelectionListener for table component
   * @return ListSelectionListener
   */
  protected ListSelectionListener createTableSelectionListener() {
    return new cTableSelectionListener();
  }

  /**
   * Create WsTableRowModelListener for table component
   * @return WsTableRowModelListener
   */
  protected WsTableRowModelListener createTableRowModelListener() {
    return new cTableRowModelListener();
  }

  /**
   * Create TableModelListener for table component
   * @return TableModelListener
   */
  protected TableModelListener createTableModelListener() {
    return new cTableModelListener();
  }

  /**
   * Create table row header popup menu request listener
   * @return WsPopupMenuRequestListener
   */
  protected WsPopupMenuRequestListener createRowHeaderPopupMenuRequestListener() {
    return new cRowHeaderPopupMenuRequestListener();
  }

  /**
   * Create table body popup menu request listener
   * @return WsPopupMenuRequestListener
   */
  protected WsPopupMenuRequestListener createTablePopupMenuRequestListener() {
    return new cTablePopupMenuRequestListener();
  }

  /**
   * Create table viewport popup menu request listener
   * @return WsPopupMenuRequestListener
   */
  protected WsPopupMenuRequestListener createViewportPopupMenuRequestListener() {
    return new cTablePopupMenuRequestListener();
  }

  /**
   * Implementation of the ListSelectionListener interface.  This class updates all of the actions whenever the
   * table selection changes.
   */

  protected class cTableSelectionListener implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e) {
      updateActions();
    }
  }

  /**
   * Implementation of WsTableRowModelListener interface.
   * cTableRowModelListener
   */
  protected class cTableRowModelListener implements WsTableRowModelListener {
    /**
     * Method rowDragged.
     * @param e
     */
    public void rowDragged( TableRowModelEvent e )
    {
      // Dragging a row reorders the filters, so both the data and the order are marked as changed.
      setDataChanged( true );
      m_bOrderChanged = true;
    }

    /**
     * Method rowsHidden.
     * @param e
     */
    public void rowsHidden( WsTableRowModelEvent e )
    {
    }

    /**
     * Method rowsShown.
     * @param e
     */
    public void rowsShown( WsTableRowModelEvent e )
    {
    }

    /**
     * Method rowsRemapped.
     * @param e
     */
    public void rowsRemapped( ChangeEvent e )
    {
      // A remap, for example from sorting, also changes the displayed order and is treated like a
      // drag.
      setDataChanged( true );
      m_bOrderChanged = true;
    }


  }

  /**
   * Implement TableModelListener for controlling dirty flag
   */
  protected class cTableModelListener implements TableModelListener {

    /**
     * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
     */
    public void tableChanged(TableModelEvent e) {
      // This listener is muted while moveDataToView is loading data.
      if( isListeningForChanges() )
        setDataChanged( true );
    }
  }

  /**
   * Popup menu request listener for the row header component of the Filters table.
   */
  public class cRowHeaderPopupMenuRequestListener implements WsPopupMenuRequestListener
  {
    public void popupMenuRequested( MouseEvent e ) {
      JPopupMenu mnuPopup;
      mnuPopup = m_wsTableFilter.createRowHeaderPopupMenu();

      WsUIUtilities.addSpaceIconToPopupMenu( mnuPopup );

      // The separator is added only when the table contributed menu items of its own, to avoid a
      // leading separator.
      if( mnuPopup.getComponentCount() != 0 )
        mnuPopup.addSeparator();

      mnuPopup.add( new JMenuItem( m_actNew ) );
      mnuPopup.add( new JMenuItem( m_actDelete) );

      // The menu is shown on whichever component raised the request, at the mouse position.
      mnuPopup.show((Component)e.getSource(), e.getX(), e.getY());
    }
  }

  /**
   * Popup menu request listener for the body component of the Filters table.
   */
  public class cTablePopupMenuRequestListener implements WsPopupMenuRequestListener
  {
    public void popupMenuRequested( MouseEvent e ) {
      JPopupMenu mnuPopup = new JPopupMenu();

      mnuPopup.add( new JMenuItem( m_actNew ) );
      mnuPopup.add( new JMenuItem( m_actDelete) );

      mnuPopup.show((Component)e.getSource(), e.getX(), e.getY());
    }
  }

  /**
   * Create new property .
   */
  private void createProperty()
  {
    if( !m_wsTableFilter.stopCellEditing() )
      return;

    // All the steps below, including the selection changes, are recorded as one undo unit.
    m_infoMapTransformationModel.getModel().startCompoundUndoable();
    try
    {
      // find the row after which the new row is inserted
      int iRow = m_wsTableFilter.convertRowIndexToModel(m_wsTableFilter.getLastSelectedRow());

      // if no row currently exists or no row is currently selected, insert a new row at the end of the list
      int iEA = iRow == -1 ?
          m_infoMapTransformationModel.getInfoMapFiltersModelList().size() - 1 :
            m_infoMapTransformationModel.getInfoMapFiltersModelList().indexOf( m_filtersTableModel.getInfoMapFilterForRow( iRow ));

      // insert new property
      m_wsTableFilter.clearSelection();

      // The property is created and named before it joins the list, so the table's row for it
      // never shows an unnamed entry.
      IProperty mdoProperty = m_infoMapTransformationModel.createNewProperty();
      // The same unique name is set as both the name and the property name, so the duplicate-name
      // check in validateData starts out passing for the new row.
      String uniqueName = m_filtersTableModel.createUniqueNameForNewProperty();
      mdoProperty.setName(uniqueName);
      mdoProperty.setPropertyName(uniqueName);

      // The new property goes into the model list right after the anchor item, or at the end when
      // nothing is selected. With 4 filters and none selected, iEA is 3 and the insert index is 4.
      m_infoMapTransformationModel.getInfoMapFiltersModelList().add( iEA + 1, mdoProperty );
      // The row after the anchor is selected and then edited. With no selection, iRow is -1, so
      // this is row 0.
      m_wsTableFilter.selectRow( iRow + 1 );

      // focus and edit the cell
      m_infoMapTransformationModel.getModel().undoableEditHappened( m_wsTableFilter.createSelectRowUndoable( iRow + 1, false ) );
      // If the default edit column is not in the view, convertColumnIndexToView yields -1, and
      // Math.max falls back to the first visible column.
      int iEditColumn = Math.max( m_wsTableFilter.convertColumnIndexToView( m_filtersTableModel.getDefaultEditColumnIndex() ), 0 );
      m_wsTableFilter.editCellAt( iRow + 1, iEditColumn );
    }
    finally
    {
      // The compound undoable is closed in finally, so an exception cannot leave it open and
      // swallow later edits.
      m_infoMapTransformationModel.getModel().endCompoundUndoable();
    }
  }

  /**
   * Delete the selected properties.
   */
  private void deleteSelectedProperty() {
    if( !m_wsTableFilter.stopCellEditing() )
      return;

    List lEAs = m_infoMapTransformationModel.getInfoMapFiltersModelList();

    m_infoMapTransformationModel.getModel().startCompoundUndoable();
    try
    {
      // determine which rows to delete
      int aSelectedRows[] = m_wsTableFilter.getSelectedRowsFromSelectedCells();

      // The selection is recorded before the removal, so undo restores both the rows and their
      // selection.
      m_infoMapTransformationModel.getModel().undoableEditHappened( m_wsTableFilter.createSelectRowsUndoable( aSelectedRows, true ) );

      // Rows are removed from the highest index down, so each removal leaves the model indices of
      // the rows still to be removed unchanged.
      for( int iSelectedRow = aSelectedRows.length - 1; iSelectedRow >= 0; iSelectedRow-- )
      {
        int iRow = m_wsTableFilter.convertRowIndexToModel(aSelectedRows[iSelectedRow]);
        lEAs.remove( iRow );
      }

      m_infoMapTransformationModel.getModel().undoableEditHappened( m_wsTableFilter.createClearSelectionUndoable( true, true ) );
      // This picks the row to select after deletion. If rows 2, 3 and 5 of 8 are deleted, 5 rows
      // remain and the result is min(5 - 2, 4) = 3. If every row is deleted, the result is -1 and
      // nothing is selected.
      int iRow = Math.min( aSelectedRows[aSelectedRows.length-1] - (aSelectedRows.length-1), m_wsTableFilter.getRowCount()-1);
      if( iRow >= 0 )
        m_wsTableFilter.selectRow( iRow );
    }
    finally
    {
      m_infoMapTransformationModel.getModel().endCompoundUndoable();
    }
  }

  /**
   * Moves the selected properties up or down in the list.
   */
  private void moveSelectedProperty( int eDir )
  {
    if( !m_wsTableFilter.stopCellEditing() )
      return;

    List lEAs = m_infoMapTransformationModel.getInfoMapFiltersModelList();

    m_infoMapTransformationModel.getModel().startCompoundUndoable();
    try
    {
      // move the selected rows in the requested direction
      int aSelectedRows[] = m_wsTableFilter.getSelectedRowsFromSelectedCells();

      m_infoMapTransformationModel.getModel().undoableEditHappened( m_wsTableFilter.createSelectRowsUndoable( aSelectedRows, true ) );
      if( eDir == DOWN )
      {
        // Moving down walks from the last selected row upward. Each row then moves into a slot its
        // selected neighbour below has already left, so with rows 2 and 3 selected, row 3 goes to
        // 4 first and row 2 then goes to 3.
        for( int iSelectedRow = aSelectedRows.length - 1; iSelectedRow >= 0; iSelectedRow-- )
        {
          int iRow = m_wsTableFilter.convertRowIndexToModel( aSelectedRows[iSelectedRow]);
          lEAs.add( iRow + 1, lEAs.remove( iRow ) );
          // The kept view indices follow the rows, so the moved block stays selected afterwards.
          aSelectedRows[iSelectedRow]++;
        }
      }
      else
      {
        // Moving up walks from the first selected row downward for the same reason, mirrored. The
        // action is disabled when row 0 is selected, so iRow - 1 is never negative here.
        for( int iSelectedRow = 0; iSelectedRow < aSelectedRows.length; iSelectedRow++ )
        {
          int iRow = m_wsTableFilter.convertRowIndexToModel(  aSelectedRows[iSelectedRow]);
          lEAs.add( iRow - 1, lEAs.remove( iRow ) );
          aSelectedRows[iSelectedRow]--;
        }
      }

      m_wsTableFilter.selectRows( aSelectedRows );
      // Recording the new selection after the move lets redo reselect the moved rows.
      m_infoMapTransformationModel.getModel().undoableEditHappened( m_wsTableFilter.createSelectRowsUndoable( aSelectedRows, false ) );
    }
    finally
    {
      m_infoMapTransformationModel.getModel().endCompoundUndoable();
    }
  }

  /**
   * Creates all of the actions that will be used on this panel.
   */
  protected void createActions() {
    m_actNew = createNewAction();
    m_actDelete = createDeleteAction();
    m_actMoveUp = createMoveUpAction();
    m_actMoveDown = createMoveDownAction();
  }

  /**
   * Updates the enabled flags of all of the actions.
   */
  protected void updateActions()
  {
    int aSelectedRows[] = m_wsTableFilter.getSelectedRowsFromSelectedCells();
    boolean bEditable = this.isEditable();
    boolean bSelected = aSelectedRows.length > 0;
    // Move up and move down start enabled only when something is selected. Either one is turned
    // off if the selection touches the first or last row, since that row cannot move further.
    boolean bNotFirst = bSelected;
    boolean bNotLast = bSelected;
    int iLastRow = m_wsTableFilter.getRowCount() - 1;

    for( int iSelectedRow = 0, nSelectedRows = aSelectedRows.length; iSelectedRow < nSelectedRows; iSelectedRow++ )
    {
      if( aSelectedRows[iSelectedRow] == 0 )
        bNotFirst = false;

      if( aSelectedRows[iSelectedRow] == iLastRow )
        bNotLast = false;
    }

    // Delete needs a selection. New only needs the panel to be editable.
    m_actDelete.setEnabled( bEditable && bSelected );
    m_actNew.setEnabled( bEditable );
    m_actMoveUp.setEnabled( bEditable && bNotFirst );
    m_actMoveDown.setEnabled( bEditable && bNotLast );
  }

  /**
   * Create New action.
   *
   * @return action
   */
  protected WsAbstractAction createNewAction() {
    return new cNewAction();
  }

  /**
   * Create Delete action.
   *
   * @return action
   */
  protected WsAbstractAction createDeleteAction() {
    return new cDeleteAction();
  }

  /**
   * Create Move Up action.
   *
   * @return action
   */
  protected WsAbstractAction createMoveUpAction() {
    return new cMoveUpAction();
  }

  /**
   * Create Move Down action.
   *
   * @return action
   */
  protected WsAbstractAction createMoveDownAction() {
    return new cMoveDownAction();
  }

  /**
   * Create Expression action.
   *
   * @return action
   */
  protected WsAbstractAction createExpressionAction() {
    return new cExpressionAction();
  }

  protected class cNewAction extends WsAbstractAction
  {
    private static final long serialVersionUID = 5990043231238610012L;

    /**
     * Method cNewAction.
     */
    public cNewAction()
    {
      super(bundle, "InfoMapFiltersPanel.New", 2);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      createProperty();
    }
  }

  protected class cDeleteAction extends WsAbstractAction
  {
    private static final long serialVersionUID = -7651761145339509229L;

    /**
     * Method cDeleteAction.
     */
    public cDeleteAction()
    {
      super(bundle, "InfoMapFiltersPanel.Delete", 2);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      deleteSelectedProperty();
    }
  }

  protected class cMoveUpAction extends WsAbstractAction
  {
    private static final long serialVersionUID = 8724134595708158249L;

    /**
     * Method cMoveUpAction.
     */
    public cMoveUpAction()
    {
      super(bundle, "InfoMapFiltersPanel.MoveUp", 2);
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
      moveSelectedProperty( UP );
    }
  }

  protected class cMoveDownAction extends WsAbstractAction
  {
    private static final long serialVersionUID = 1L;

    /**
     * Method cMoveDownAction.
     */
    public cMoveDownAction()
    {
      super(bundle, "InfoMapFiltersPanel.MoveDown", 2);
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
      moveSelectedProperty( DOWN );
    }
  }

  protected class cExpressionAction extends WsAbstractAction
  {
    private static final long serialVersionUID = 2431932095430043752L;

    /**
     * Method cExpressionAction.
     */
    public cExpressionAction()
    {
      super(bundle, "InfoMapFiltersPanel.Expression", 0);
      setHidable(true);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      // get selected rows, translated from view to model
      int aSelectedRows[] = m_wsTableFilter.getSelectedRowsFromSelectedCells();
      // Only the first selected row is used.
      int iRow = m_wsTableFilter.convertRowIndexToModel(aSelectedRows[0]);

      String sExpression = (String)m_filtersTableModel.getValueAt(iRow, 1);
      sExpression = showExpressionBuilderDialog(iRow, sExpression);
      if (sExpression != null) {
        // The new expression goes into column 1 of the model row, and the same cell is then
        // selected in view coordinates.
        m_filtersTableModel.setValueAt(sExpression, iRow, 1);
        m_wsTableFilter.selectCell(m_wsTableFilter.convertRowIndexToView(iRow), m_wsTableFilter.convertColumnIndexToView(1));
      }
    }
  }
}
