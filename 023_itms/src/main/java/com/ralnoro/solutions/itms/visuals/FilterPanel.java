package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.expression.ExpressionBuilderTab;
import com.ralnoro.solutions.itms.visuals.expression.ExpressionITFormula;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsDialogTableCellEditor;
import com.ralnoro.workspace.WsDialogTableCellEditorInterface;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Panel for editing the filters of an aggregation transformation.
 * 
 */

public class FilterPanel extends WAPanel
{

    private static final long serialVersionUID = 1L;

    private static WAdminResource bundle = new WAdminResource(FilterPanel.class);

    /**
     * The aggregation transformation model that this panel is editing.
     */
    private AggregationTransformationModel m_aggModel = null;

    /**
     * The table model for the filters.
     */
    private FilterModel m_filterModel = null;

    /**
     * The single source table.
     */
    private ITable m_aggTable = null;

    /**
     * The table that displays all the expressions.
     */
    protected WsTable m_filterTable;

    /**
     * The scroll pane containg the expressions table.
     */
    protected JScrollPane m_scrColumns;

    /**
     * The New button.
     */
    protected JButton m_btnNew;

    /**
     * The Delete button
     */
    protected JButton m_btnDelete;

    /**
     * The buttons panel
     */
    protected JPanel m_pnlButtons;

    /**
     * The action object that handles the creating of new expressions.
     */
    protected WsAbstractAction m_actNew;

    /**
     * The action object that handles the deleting of expressions.
     */
    protected WsAbstractAction m_actDelete;

    /**
     * Do we show the buttons panel.
     */
    protected boolean m_bShowButtons;

    /**
     * Constructor
     * 
     * @param aggModel The data model to display
     * @param showButtons Whether to show the buttons panel
     */
    public FilterPanel(AggregationTransformationModel aggModel,
            boolean showButtons)
    {
        // The model is created before initialize(), because the WsTable built there takes it as
        // its data model.
        m_aggModel = aggModel;
        m_filterModel = new FilterModel(m_aggModel);
        m_bShowButtons = showButtons;
        // Order matters: initialize() builds the table and buttons panel that layoutWidgets() adds
        // to the panel.
        initialize();
        layoutWidgets();
    }

    /**
     * Constructor - default will show buttons
     * 
     * @param aggModel The data model to display
     */
    public FilterPanel(AggregationTransformationModel aggModel)
    {
        this(aggModel, true);
    }

    /**
     * Constructor - default will show buttons
     * 
     * @param aggModel The data model to display
     */
    public FilterPanel(AggregationTransformationModel aggModel,
            int name_width, int expr_width)
    {
        this(aggModel, true, name_width, expr_width);
    }

    /**
     * Constructor
     * 
     * @param aggModel The data model to display
     */
    public FilterPanel(AggregationTransformationModel aggModel,
            boolean showButtons, int name_width, int expr_width)
    {
        // Same sequence as the other full constructor; the widths are passed on to the
        // FilterModel.
        m_aggModel = aggModel;
        m_filterModel = new FilterModel(m_aggModel, name_width, expr_width);
        m_bShowButtons = showButtons;
        initialize();
        layoutWidgets();
    }

    /**
     * Initializes the panel's widgets and data.
     * 
     * @precondition m_filterModel must be non-null
     * @postcondition widgets will be initialized and ready for layout
     */
    protected void initialize()
    {
        m_filterTable = new WsTable(m_filterModel);

        m_filterTable.setUndoManager(waum);
        m_filterTable.setToolTipText(bundle
                .getString("FilterPanel.Table.ToolTip.txt"));
        m_filterTable.getSelectionModel().addListSelectionListener(
                new cTableSelectionListener());

        // the WsDialogTableCellEditorInterface is needed since I need to get the current row that is
        // being edited

        // for the name column use the default text field editor

        // retrieve the Expression column from the table
        int iExpression = m_filterTable.convertColumnIndexToView(1);

        // Column 1 holds the expression; the dialog editor is attached only when that column's
        // view index is above 0. If it was moved to view position 0, the default editor stays.
        if (iExpression > 0)
        {
            WsDialogTableCellEditor edtExpression = new WsDialogTableCellEditor();
            edtExpression.setDialog(new ITRMExpressionDialog());
            edtExpression.setStopEditingOnDialogClose(true);
            TableColumn colExpression = m_filterTable.getColumnModel()
                    .getColumn(iExpression);
            colExpression.setCellEditor(edtExpression);
        }
        // The actions exist only when buttons are shown. Every later use of m_actNew and
        // m_actDelete is guarded by m_bShowButtons for this reason.
        if (m_bShowButtons)
        {
            createActions();
            createButtonsPanel();
        }
    }

    /**
     * A factory-like method that created the action button Panel
     * 
     * @precondition m_actNew, m_actDelete must be non-null
     * @postcondition buttons panel is ready for layout, buttons are associated
     *                with appropriate action
     */
    protected void createButtonsPanel()
    {
        // Needs createActions() to have run first; otherwise both buttons get null actions.
        m_btnNew = WsUIUtilities.createTextButton(m_actNew);
        m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);

        m_pnlButtons = new JPanel(new WsButtonsLayout());
        m_pnlButtons.add(m_btnNew);
        m_pnlButtons.add(m_btnDelete);
    }

    /**
     * Accessor for the filters table model. This method is in case this panel
     * is subclassed through virtual inheritance (composition).
     * 
     * @return Reference to the table model.
     */
    public FilterModel getTableModel()
    {
        return m_filterModel;
    }

    /**
     * Performs the visual layout of the widgets.
     * 
     * @precondition widgets must be initialized and ready for layout
     * @postcondition dialog will be ready for use
     */
    protected void layoutWidgets()
    {
        m_scrColumns = new JScrollPane(m_filterTable);

        // The vertical gap of 5 pixels separates the table from the buttons panel below it.
        setLayout(new BorderLayout(0,5));
        add(m_scrColumns, BorderLayout.CENTER);

        if (m_bShowButtons)
        {
            add(m_pnlButtons, BorderLayout.SOUTH);
        }
    }

    /**
     * Moves data from the store (the node of the tree) to the GUI's views.
     * 
     * @precondition store exists
     * @postcondition the data will be transferred to the view's
     */
    public void moveDataToView() throws MdException, RemoteException
    {
        // Only the first source table is used. An empty array leaves m_aggTable null, so New
        // refuses to add rows and the expression builder offers no columns.
        ITable[] tables = m_aggModel.getSourceTables();
        if (tables.length == 0)
        {
            // The message is shown and the method returns, so neither the model nor the table is
            // loaded.
            MessageUtil.displayMessage(
                    bundle.getString("FilterPanel.Error.NoSourceTables.txt"),
                    CommonResource.getString("Common.Error.txt"),
                    2);
            return;
        }
        else
        {
            m_aggTable = tables[0];
        }

        // If we're showing the buttons then this is the filters editor.
        if (m_bShowButtons)
        {
            // With buttons, existing filters are loaded. Without buttons, the panel edits one new
            // filter and starts with an empty row focused on the name column.
            m_filterModel.moveDataToModel();
            updateActions();
        }
        // otherwise start with a new row to fill in
        else
        {
            m_filterTable.undoableInsertNewRowAfterLastSelectedRow();
            int viewCol = m_filterTable.convertColumnIndexToView(0);
            m_filterTable.requestFocus();
            m_filterTable.selectCell(m_filterTable.getLastVisibleRow(),
                    viewCol);
        }
    }

    /**
     * Moves data from the GUI's views to the store.
     * 
     * @precondition none
     * @postcondition none
     */
    @Override
    public void moveDataToStore() throws MdException, RemoteException
    {
        m_filterModel.moveDataToStore();
    }

    /**
     * Loads the filters of the aggregation model into the table model.
     * 
     * @precondition none
     * @postcondition none
     */
    public void populateStore() throws MdException
    {
        m_filterModel.setFilters(m_aggModel.getFilters());
    }

    /**
     * Updates all the components in this panel that are UI objects associated
     * with the Workspace.
     * 
     * @precondition none
     * @postcondition components will be updated
     * @param bActive The status to update to.
     */
    @Override
    public void updateWorkspaceUIComponents(boolean bActive)
    {
        super.updateWorkspaceUIComponents(bActive);

        // Without buttons there are no action objects to update.
        if (!m_bShowButtons)
        {
            return;
        }
        m_actNew.setActive(bActive);
        m_actDelete.setActive(bActive);
    }

    /**
     * Creates the actions for the buttons' handling of expressions.
     * 
     * @precondition none
     * @postcondition actions will be created
     */
    protected void createActions()
    {
        m_actNew = new cNewAction();
        m_actDelete = new cDeleteAction();
    }

    /**
     * Updates the status of the actions.
     * 
     * @precondition none
     * @postcondition none
     */
    protected void updateActions()
    {
        // I am interested in the number of "rows" selected - not cells
        int[] aSelectedRows = m_filterTable.getSelectedRowsFromSelectedCells();
        boolean bSelected = aSelectedRows.length > 0;

        // New is always enabled; Delete needs at least one selected row, counted from selected
        // cells.
        m_actNew.setEnabled(true);
        m_actDelete.setEnabled(bSelected);
    }

    /**
     * Validates the data in the UI
     * 
     * @return boolean indicating whether data is valid or not
     */
    public boolean validateData()
    {
        // stop the current editing cell. this will commit
        // any changes to its value
        m_filterTable.stopCellEditing();

        // Rows are walked in view order so an error can be selected in the visible table. Values
        // are read through the model index.
        int cnt = m_filterTable.getRowCount();
        String stat;
        boolean bError = false;

        // for each row
        for (int i = 0; i < cnt; i++)
        {
            // get the underlying model row index
            int iModelRow = m_filterTable.convertRowIndexToModel(i);

            // must specify a name for the filter
            Object objName = m_filterModel.getValueAt(iModelRow,
                    0);
            // A null name is reported as missing. A non-null name must be a valid metadata name
            // and unique, ignoring case, before the expression is checked.
            if (objName != null)
            {
                stat = (String) objName;
                if (!Util.isValidMetadataName(stat))
                {
                    int viewCol = m_filterTable
                            .convertColumnIndexToView(0);
                    m_filterTable.requestFocus();
                    m_filterTable.selectCell(i, viewCol);
                    return false; // returns the first error found
                }
                // without buttons the name must not match an existing
                // filter of the aggregation model
                else if (!m_bShowButtons)
                {
                    // In single-filter mode the new name is compared, ignoring case, with the
                    // filters already stored in the aggregation model, not with the table rows.
                    List filters = m_aggModel.getFilters();
                    int sz = filters.size();
                    for (int ind = 0; ind < sz; ind++)
                    {
                        Filter fil = (Filter) filters.get(ind);
                        if (fil.getName().equalsIgnoreCase(stat))
                        {
                            MessageUtil
                                    .displayMessage(
                                            bundle
                                                    .formatString(
                                                            "FilterPanel.Error.DuplicateName.fmt",
                                                            stat),
                                            CommonResource
                                                    .getString("Common.EnterValue.txt"),
                                            1);

                            int viewCol = m_filterTable
                                    .convertColumnIndexToView(0);
                            m_filterTable.requestFocus();
                            m_filterTable.selectCell(i, viewCol);
                            return false;
                        }
                    }
                }
                // else validate uniqueness
                else if (!validateNameUniqueness(stat, iModelRow))
                {
                    MessageUtil
                            .displayMessage(
                                    bundle
                                            .formatString(
                                                    "FilterPanel.Error.DuplicateName.fmt",
                                                    stat),
                                    CommonResource
                                            .getString("Common.EnterValue.txt"),
                                    1);

                    int viewCol = m_filterTable
                            .convertColumnIndexToView(0);
                    m_filterTable.requestFocus();
                    m_filterTable.selectCell(i, viewCol);
                    return false;
                }

                Object objExp = m_filterModel.getValueAt(iModelRow,
                        1);
                if (objExp != null)
                {
                    String exp = (String) objExp;
                    // An expression that is only whitespace counts as missing, the same as null.
                    if (exp.trim().equals(""))
                    {
                        bError = true;
                    }
                }
                else
                {
                    bError = true;
                }

                if (bError)
                {
                    MessageUtil
                            .displayMessage(
                                    bundle
                                            .getString(
                                                    "FilterPanel.Error.NoExpression.txt"),
                                    CommonResource
                                            .getString("Common.EnterValue.txt"),
                                    2);

                    int viewCol = m_filterTable
                            .convertColumnIndexToView(1);
                    m_filterTable.requestFocus();
                    m_filterTable.selectCell(i, viewCol);
                    return false;
                }
            }
            else
            {
                MessageUtil.displayMessage(
                        bundle.getString("FilterPanel.Error.NoName.txt"),
                        CommonResource.getString("Common.EnterValue.txt"),
                        1);

                int viewCol = m_filterTable
                        .convertColumnIndexToView(0);
                m_filterTable.requestFocus();
                m_filterTable.selectCell(i, viewCol);
                return false;
            }
        }
        return true;
    }

    /*
     * validates that input name is unique among filters
     */
    protected boolean validateNameUniqueness(final String sTestName,
            final int iTestRow)
    {
        int nRows = m_filterModel.getRowCount();
        for (int iRow = 0; iRow < nRows; iRow++)
        {
            if (iRow != iTestRow)
            {
                String sName = (String) m_filterModel.getValueAt(iRow,
                        0);

                boolean bEquals = sTestName.equalsIgnoreCase(sName);
                if (bEquals)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Display the column data with the column expression builder. If the user
     * presses OK, then the returned expression is set.
     * 
     * @precondition valid source table must have been previously retrieved
     * @postcondition none
     */
    protected ExpressionITFormula showExpressionBuilderDialog(int iRow,
            String sExpression)
    {
        IColumn[] cols = null;
        ITable[] tables = null;
        // With no source table, the builder gets an empty column array rather than null.
        if (m_aggTable != null)
        {
            cols = m_aggTable.getColumns();
        }
        else
        {
            cols = new IColumn[0];
            tables = new ITable[0];
        }

        // Tables are always passed empty, whichever branch ran; only columns are offered.
        tables = new ITable[0];
        ExpressionBuilderTab tabExpressionBuilder = new ExpressionBuilderTab(
                tables, cols, false);
        tabExpressionBuilder.setExpression(sExpression);
        tabExpressionBuilder.setUseQuotes(false);

        WAStandardDialog dialog = new WAStandardDialog(Workspace
                .getWorkspace(), bundle
                .getString("FilterPanel.ExpressionBuilder.Title.txt"), true,
                tabExpressionBuilder);
        dialog.setResizable(true);
        dialog.setPreferredSize(new Dimension(700, 600));
        dialog.show();

        // Only a return value of 1 yields a formula. Any other value gives null, and the caller
        // then keeps the old text.
        if (dialog.getReturnValue() == 1)
        {
            ExpressionITFormula exp = tabExpressionBuilder
                    .getExpressionITFormula();
            return exp;
        }
        return null;
    }

    /**
     * A class defining the action performed by the New button.
     */
    protected class cNewAction extends WsAbstractAction
    {

        private static final long serialVersionUID = 1L;

        /**
         * The zero-arg constructor
         */
        public cNewAction()
        {
            super(bundle, "FilterPanel.New", 2);
        }

        /**
         * Performs the New action.
         * 
         * @precondition none
         * @postcondition a new row is added to the table
         * @param e The <code>ActionEvent</code> describing the action.
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            //
            // Make sure that we have a source table first
            //
            if (m_aggTable == null)
            {
                MessageUtil
                        .displayMessage(
                                bundle
                                        .getString("FilterPanel.Error.NoSourceTables.txt"),
                                CommonResource.getString("Common.Error.txt"),
                                2);
                return;
            }

            createNewRow();
        }
    }

    /**
     * A class defining the action performed by the Delete button.
     */
    protected class cDeleteAction extends WsAbstractAction
    {

        private static final long serialVersionUID = 1L;

        /**
         * The zero-arg constructor
         */
        public cDeleteAction()
        {
            super(bundle, "FilterPanel.Delete", 2);
        }

        /**
         * Performs the Delete action.
         * 
         * @precondition none
         * @postcondition the selected rows are deleted from the table
         * @param e The <code>ActionEvent</code> describing the action.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void actionPerformed(ActionEvent e)
        {
            // I am interested in the number of "rows" selected - not cells
            int[] aSelectedRows = m_filterTable
                    .getSelectedRowsFromSelectedCells();

            // for each selected row, remove its filter unless it is in use
            for (int xSelectedRow = 0; xSelectedRow < aSelectedRows.length; xSelectedRow++)
            {
                // get the underlying model row index
                int iSelectedRow = m_filterTable
                        .convertRowIndexToModel(aSelectedRows[xSelectedRow]);
                // Column 2 holds the stored Filter. Rows that are still new have null there and
                // are simply deleted below.
                Object obj = m_filterModel.getValueAt(iSelectedRow,
                        2);
                if (null != obj)
                {
                    Filter filter = (Filter) obj;
                    // check if filter used by aggregation table
                    List dependant = m_aggModel
                            .getAggregationTablesUsingFilter(filter.getName());

                    // A filter still used by aggregation tables is kept. Its row is dropped from
                    // the selection so the bulk delete below skips it, and the tables using it are
                    // listed to the user.
                    if (dependant.size() > 0)
                    {
                        List names = new ArrayList(5);
                        // names are collected in reverse order
                        for (int temp = dependant.size() - 1; temp >= 0; temp--)
                        {
                            String value = ((AbstractAggregateTable) dependant
                                    .get(temp)).getName();
                            names.add(value);
                        }

                        String sMessage = filter.getName()
                                + " "
                                + bundle
                                        .getString("FilterPanel.Delete.Cascaded.Error.txt");

                        MessageUtil
                                .displayListMessage(sMessage, names,
                                        2);
                        m_filterTable
                                .removeRowFromSelection(aSelectedRows[xSelectedRow]);
                    }
                    else
                    {
                        // filter metadata object now gone
                        m_aggModel.removeFilter(filter);
                    }
                }
            }

            // delete any rows that are still selected
            if (m_filterTable.getSelectedCellCount() > 0)
            {
                m_filterTable.undoableDeleteSelectedRows();
            }
        }
    }

    /**
     * Creates a new row in the table.
     * 
     * @precondition none
     * @postcondition a new row is created in the table with default values
     */
    protected void createNewRow()
    {
        m_filterTable.undoableInsertNewRowAfterLastSelectedRow();
    }

    /**
     * A class defining the Table Selection Listener.
     */
    protected class cTableSelectionListener implements ListSelectionListener
    {

        /**
         * Handles the valueChanged event.
         * 
         * @precondition none
         * @postcondition the actions will be updated
         */
        public void valueChanged(ListSelectionEvent e)
        {
            if (m_bShowButtons)
            {
                updateActions();
            }
        }
    }

    /**
     * Implement the WsDialogTableCellEditorInterface in order to start an ITRM
     * specific dialog that needs to know the row being edited.
     */
    protected class ITRMExpressionDialog implements
            WsDialogTableCellEditorInterface
    {
        /**
         * Call the ITRM Expression Builder and return the expression string.
         * 
         * @param tbl The table that is making this call.
         * @param iRow The row that is having a cell edited.
         * @param iCol The column of the cell being edited.
         * @param sValue The initial value to display in the dialog.
         * 
         * @return the expression chosen or the initial value if none was
         *         created.
         */
        public String showDialog(JTable tbl, int iRow, int iCol, String sValue)
        {
            // The editor gives a view row; the model row is needed to write columns 3 and 4.
            iRow = ((WsTable) tbl).convertRowIndexToModel(iRow);

            ExpressionITFormula exp = showExpressionBuilderDialog(iRow, sValue);

            // sets the model
            if (null != exp)
            {
                ((FilterModel) tbl.getModel()).setValueAt(exp.getSourceColumns(), iRow,  
                        4);
                ((FilterModel) tbl.getModel()).setValueAt(Boolean.TRUE, iRow,  
                        3);
                return exp.getExpression();
            }

            return sValue;
        }
    }
}
