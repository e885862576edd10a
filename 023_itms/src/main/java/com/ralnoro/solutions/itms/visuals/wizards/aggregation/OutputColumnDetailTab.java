package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.wadmin.visuals.common.ColumnUIUtilities;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WsColumnMetadataUtil;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsStringTableColumn;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * <p>
 * Gives the user an option to enter detailed information for output columns.
 * Data is entered for the output columns of the Summary and Detail
 * aggregations. Detailed information includes the names, labels, and formats of
 * the variables. The types of the variables are also displayed to the user.
 * </p>
 */

public class OutputColumnDetailTab extends WsDescriptionWizardTab {

    private static final long                    serialVersionUID = 1L;

    private static PluginResourceBundle  bundle           = new PluginResourceBundle(OutputColumnDetailTab.class);

    private boolean                              _isSummarized    = false;

    private WsTable                              m_wsTable;

    private OutputColumnDetailModel              m_outputColumnModel;

    private BaseAggregationTable                 m_aggTable       = null;

    private StagedTableHolder                    m_stagedTable    = null;

    private AggregationTransformationModel       m_aggModel;

    /**
     * The isSummarized flag determines whether the instance is of the Simple
     * Aggregation Tab or the Summary Aggregation Tab. This constructor creates
     * the view and the model of the tab.
     * 
     * @param isSummarized
     *            describes whether the instance is for a Summarized
     *            Aggregation or a Simple Aggregation node
     */
    public OutputColumnDetailTab(final boolean isSummarized) {
        super();
        _isSummarized = isSummarized;
        String desc = null;

        // Initializing the Text Strings for this tab.
        if (_isSummarized) {
            desc = bundle.getString("OutputColumnDetailTab.SUMMARY.Tab.Title.txt"); //$NON-NLS-1$
        } else {
            desc = bundle.getString("OutputColumnDetailTab.SIMPLE.Tab.Title.txt"); //$NON-NLS-1$
        }
        setDescription(desc);

        initialize();
    }

    /**
     * Actual method to create the view and the model
     */
    @Override
    public void initialize() {
        this.setLayout(new BorderLayout());
        m_outputColumnModel = new OutputColumnDetailModel();
        m_wsTable = new WsTable(m_outputColumnModel);
        m_wsTable.setUndoManager(waum);
        String label = null;

        // Actual configuration of the table.
        if (_isSummarized) {
            m_wsTable.setToolTipText(bundle.getString("OutputColumnDetailTab.SUMMARY.Table.tip")); //$NON-NLS-1$
            label = bundle.getString("OutputColumnDetailTab.SUMMARY.Label.txt"); //$NON-NLS-1$
        } else {
            m_wsTable.setToolTipText(bundle.getString("OutputColumnDetailTab.SIMPLE.Table.tip")); //$NON-NLS-1$
            label = bundle.getString("OutputColumnDetailTab.SIMPLE.Label.txt"); //$NON-NLS-1$
        }
        m_wsTable.setRowSelectionAllowed(false);
                
		// Background for non-editable cells.
		m_wsTable.setNonEditableCellBackground(UIManager.getColor("TextField.inactiveBackground"));

        // Create the Output Column Label
        JLabel lbTable = WsUIUtilities.createLabelForComponent(m_wsTable, label);

        JPanel pnlData = new JPanel(new AutoSizingGridLayout(2, 1, 5, 5));

        // Set the column to hold the image and text values.
        WsStringTableColumn tbCol = (WsStringTableColumn) (Object) m_outputColumnModel.getColumn(0);
        // The icon sits in model index 4 of each row (see getValuesForColumn), so column 0 shows
        // the source name with the class, ID or input image beside it.
        tbCol.setIconColumn(4);

        JScrollPane scrPane = new JScrollPane(m_wsTable);
        scrPane.setPreferredSize(new Dimension(500, 340));
        pnlData.add(lbTable);
        pnlData.add(scrPane);
        add(pnlData);
    }

    /**
     * Validates everything that is contained in the model.
     * 
     * @return <code>true</code> if the data is valid; <code>false</code>
     *         otherwise.
     */
    @Override
    public boolean validateData() {
        // Both maps are rebuilt in the same way as in updateColumns; missing maps become empty so
        // the lookups below never see null.
        Map varsMap1 = null;
        Map varsMap2 = null;
        if (_isSummarized) {
            SummaryTableHolder sumHolder = (SummaryTableHolder) m_aggTable;
            varsMap1 = sumHolder.getClassVarsMap();
            varsMap2 = sumHolder.getIdVarsMap();
        } else {
            SimpleTableHolder simHolder = (SimpleTableHolder) m_aggTable;
            varsMap1 = simHolder.getDetailVarsMap();
            varsMap2 = new HashMap();
        }

        String label;

        if (varsMap1 == null) {
            varsMap1 = new HashMap();
        }
        if (varsMap2 == null) {
            varsMap2 = new HashMap();
        }

        // This code ensures that no cell is left in edit mode.
        if (!m_wsTable.stopCellEditing()) {
            return false;
        }

        int cnt = m_wsTable.getRowCount();

        for (int i = 0; i < cnt; i++) {
            // Get the output column name from the output table and validate the
            // name.
            int iModelRow = m_wsTable.convertRowIndexToModel(i);
            // Rows are walked in view order but read by model index; the view index i is still
            // what selectCell takes, so both indexes are kept.
            Object objName = m_outputColumnModel.getValueAt(iModelRow, 1);
            if (objName != null) {
                String newName = (String) objName;
                label = bundle.getString("OutputColumnDetailModel.OutputColumnName.txt"); //$NON-NLS-1$
                String labelNoSemicolon = label;
                // The label is used in the name error message; a trailing colon is dropped so the
                // message does not read "Name:" mid-sentence.
                if (label.endsWith(":")) { //$NON-NLS-1$
                    labelNoSemicolon = label.substring(0, label.length() - 1);
                }
                if (!Util.isValidSASName(newName, labelNoSemicolon)) {
                    int viewCol = m_wsTable.convertColumnIndexToView(1);
                    m_wsTable.requestFocus();
                    m_wsTable.selectCell(i, viewCol);
                    return false;
                }

                String inputColName = (String) m_outputColumnModel.getValueAt(iModelRow, 0);
                // A source name is looked up in the first map and then the second; in the summary
                // case the class map wins when both hold the same name.
                IColumn col = (IColumn) varsMap1.get(inputColName);

                if (col == null) {
                    col = (IColumn) varsMap2.get(inputColName);
                }

                // The duplicate check gets the column itself so that its own current name is not
                // counted as a clash. On a clash the output name goes back to the source name
                // before the row is reselected.
                if (Util.areTwoColumnsOfThisNamePresent(col, m_aggTable.getTable(), newName) != null) {
                    String oldName = inputColName;
                    MessageUtil.displayMessage(CommonResource.getString("Common.Error.DuplicateName.txt"), 1); //$NON-NLS-1$
                    m_outputColumnModel.setValueAt(oldName, iModelRow, 1);
                    int viewCol = m_wsTable.convertColumnIndexToView(1);
                    m_wsTable.requestFocus();
                    m_wsTable.selectCell(i, viewCol);
                    return false;
                }
					// Validate the Output format.
					String sFormat, sMessage, sType = null;

					sFormat = (String) m_outputColumnModel.getValueAt(iModelRow, 3);
					sType = (String) m_outputColumnModel.getValueAt(iModelRow, 5);

					// Format is checked only when a type is known; an empty string or NONE is
					// accepted as no format.
					if (sType != null) {
						sMessage = null;
						// sFormat is used without a null check, so every row with a type needs a
						// non-null format cell (getViewFormat fills it at load time).
						boolean isBlank = sFormat.equals(WsColumnMetadataUtil.NONE) || sFormat.equals("");
						if (!isBlank) {
							if (!(WsColumnMetadataUtil.isFmtNameValid(sFormat, true, sType)))
								sMessage = bundle.getString("Common.Error.InvalidFormat.txt");
						}

						if (sMessage != null) {
							MessageUtil.displayMessage(sMessage, 0);
							int iViewFormatColumn = m_wsTable.convertColumnIndexToView(3);
							// -1 means the format column is hidden in the view, so there is no
							// cell to select or edit; the row still fails validation.
							if (iViewFormatColumn != -1) {
								m_wsTable.selectCell(i, iViewFormatColumn);
								m_wsTable.editCellAt(i, iViewFormatColumn);
							}
							return false;
						}
					}
            } else {
                MessageUtil.displayMessage(bundle.getString("OutputColumnDetailTab.Error.NameRequired.txt"), //$NON-NLS-1$
                        CommonResource.getString("Common.EnterValue.txt"), 1); //$NON-NLS-1$
                int viewCol = m_wsTable.convertColumnIndexToView(1);
                m_wsTable.requestFocus();
                m_wsTable.selectCell(i, viewCol);
                return false;
            }
        }
        return true;
    }

    /**
     * Transfers data to and from the model. When data is not being saved, the
     * model objects are read from the wizard and the table is populated.
     * 
     * @param saveToModel
     *            describes whether the data is to be saved into the model or
     *            loaded from it.
     * @return <code>true</code> because the operation always succeeds.
     */
    @SuppressWarnings("unchecked")
    public boolean doDataExchange(final boolean saveToModel) throws MdException {
        // Wizard data is shared by all tabs under fixed keys; the same holder objects are read
        // here and then edited by setColumnDetails.
        WAWizardDialog waWizardDialog = (WAWizardDialog) this.getTopLevelAncestor();

        // If new model has to be populated.
        if (!saveToModel) {
            m_aggModel = (AggregationTransformationModel) waWizardDialog.getWizardData("AggXformModel"); //$NON-NLS-1$
            m_aggTable = (BaseAggregationTable) waWizardDialog.getWizardData("AggTableHolder"); //$NON-NLS-1$
            m_stagedTable = (StagedTableHolder) waWizardDialog.getWizardData("StagedColumnHolder"); //$NON-NLS-1$

            // The model gets the holder before any rows are added, so it is in place while
            // populateData inserts them.
            m_outputColumnModel.setAggTableHolder(m_aggTable);

            if (_isSummarized) {
                // In the summary case class columns are loaded before ID columns, so each group
                // sits together in the table, sorted within itself.
                populateData((((SummaryTableHolder) m_aggTable).getClassVarsMap()), bundle
                        .getImageIcon("OutputColumnDetailTab.ClassColumn.Image.image")); //$NON-NLS-1$
                populateData((((SummaryTableHolder) m_aggTable).getIdVarsMap()), bundle
                        .getImageIcon("OutputColumnDetailTab.IDColumn.Image.image")); //$NON-NLS-1$
            } else {
                populateData((((SimpleTableHolder) m_aggTable).getDetailVarsMap()), bundle
                        .getImageIcon("OutputColumnDetailTab.InputColumn.Image.image")); //$NON-NLS-1$
            }
            setHasBeenShown(true);

            // Add to Visited Tabs
            Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs"); //$NON-NLS-1$			
            // The visited-tabs set may not be registered; the tab is added only when it exists.
            if (tabs != null) {
                tabs.add(this);
            }
        }

        return true;
    }

    public void setDetails() {
        updateColumns();
        // updateColumns must run first: join eligibility is worked out from the aggregate table
        // after the new names are applied.
        m_aggTable.eligibleTablesToJoin = m_aggModel.getAllEligibleJoinTablesFor((AbstractAggregateTable) m_aggTable
                .getTable());
    }

    @Override
    public void onNext() {
        setDetails();

        // See if more columns are present for Analysis
        if (_isSummarized) {

            // In the summary case the next page depends on whether staged columns are still free
            // for analysis; in the simple case it depends on whether any join table is eligible.
            if (!m_stagedTable.areColumnsAvailableForAnalysis()) {
                super.setConditionState("ALLSELECTED");
            } else {
                super.setConditionState("NEXT");
            }

        } else {
            // Need to check if Next should go to Select Joins or not.
            if (m_aggTable.eligibleTablesToJoin.size() == 0) {
                super.setConditionState("NOJOINS");
            } else {
                super.setConditionState("NEXT");
            }
        }

    }

    public void updateColumns() {
        Map varsMap1 = null;
        Map varsMap2 = null;
        if (_isSummarized) {
            SummaryTableHolder sumHolder = (SummaryTableHolder) m_aggTable;
            varsMap1 = sumHolder.getClassVarsMap();
            varsMap2 = sumHolder.getIdVarsMap();
        } else {
            SimpleTableHolder simHolder = (SimpleTableHolder) m_aggTable;
            varsMap1 = simHolder.getDetailVarsMap();
            varsMap2 = new HashMap();
        }

        if (varsMap1 == null) {
            varsMap1 = new HashMap();
        }
        if (varsMap2 == null) {
            varsMap2 = new HashMap();
        }

        // Any pending edit is committed so the value typed last is part of the write-back; the
        // result is ignored, unlike in validateData.
        m_wsTable.stopCellEditing();
        int cnt = m_wsTable.getRowCount();

        for (int i = 0; i < cnt; i++) {
            int iModelRow = m_wsTable.convertRowIndexToModel(i);
            String inputColumnName = (String) m_outputColumnModel.getValueAt(iModelRow, 0);
            // Rows whose source name is in neither map are left unchanged.
            if (varsMap1.containsKey(inputColumnName)) {
                setColumnDetails(iModelRow, inputColumnName, varsMap1);
            } else if (varsMap2.containsKey(inputColumnName)) {
                setColumnDetails(iModelRow, inputColumnName, varsMap2);
            }
        }
    }

    @Override
    public void onBack() {
        setDetails();
        // Rows are cleared after the write-back so that, coming forward again, doDataExchange
        // reloads from the holders without doubling the rows.
        m_outputColumnModel.clear();
    }

    private void setColumnDetails(int iModelRow, String inputColumnName, Map colMap) {
        IColumn col = (IColumn) colMap.get(inputColumnName);

        String outputColumnName = (String) m_outputColumnModel.getValueAt(iModelRow, 1);
        String outputColumnLabel = (String) m_outputColumnModel.getValueAt(iModelRow, 2);
        String sFormat = (String) m_outputColumnModel.getValueAt(iModelRow, 3);

        // Set the Names, Label and Format for the Column in Join screen. Retain
        // original name if present.
        if (Util.isColumnPresentInTable(m_aggTable.getTable(), outputColumnName) == null) {
            col.setName(outputColumnName);
        }
        col.setDescription(outputColumnLabel);
        // The table holds view-form format strings (getViewFormat at load), so they are turned
        // back into model form here.
        col.setFormat(ColumnUIUtilities.getModelFormat(sFormat));
    }

    public List getValuesForColumn(String srcColName, IColumn outputColumn, ImageIcon imageIcon) {
        
    	// Each row is positional: 0 source name (the lookup key into the vars maps), 1 output
    	// name, 2 label, 3 view format, 4 icon, 5 view type; validateData and setColumnDetails
    	// read these same indexes.
    	List values = new ArrayList(m_outputColumnModel.getColumnCount() + m_outputColumnModel.getHiddenColumnCount());
        values.add(srcColName);
        values.add(outputColumn.getName());
        values.add(outputColumn.getDescription());
        values.add(ColumnUIUtilities.getViewFormat(outputColumn.getFormat()));
        values.add(imageIcon);

        values.add(ColumnUIUtilities.getViewType(outputColumn.getType()));

        return values;
    }

    /**
     * A null map adds no rows. Keys are sorted with ColumnComparator so the row order does not
     * depend on the map's iteration order.
     */
    public void populateData(Map columnsMap, ImageIcon imageIcon) {

        if (columnsMap != null) {
            Vector sortedColumns = new Vector(columnsMap.keySet());           
            Collections.sort(sortedColumns, new ColumnComparator());
            int size = sortedColumns.size();           
            for (int i = 0; i < size; i++) {
                String srcColName = (String) sortedColumns.get(i);
                IColumn aggColumn = (IColumn) columnsMap.get(srcColName);
                List data = getValuesForColumn(srcColName, aggColumn, imageIcon);
                // Rows go in through the undo manager after the last selected row; the selection
                // is cleared at the end so it is not left on the last inserted row.
                m_wsTable.undoableInsertRowAfterLastSelectedRow(data);
            }
            m_wsTable.clearSelection();
        }
    }
}
