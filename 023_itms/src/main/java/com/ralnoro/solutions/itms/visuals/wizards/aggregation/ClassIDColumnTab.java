/*
 * Drives a wizard tab where the user splits the staged table's columns into three lists: unused
 * columns, class variables and ID variables. Each time the tab is loaded, doDataExchange takes the
 * summary table holder, the staged table holder and the aggregation model from the wizard data.
 * initializeData and initializeUI then copy the staged lists, sorted, into the selector's models.
 * The inner selector enables or blocks the transfer buttons using the summary table's movability
 * and column-adding rules. On leaving the tab in either direction, columns dropped from a list are
 * removed and reset to role 'U', then newly chosen ones become ClassColumn or IDColumn objects.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.multipleselector.JListMultipleSelectorAdapter;
import com.ralnoro.solutions.itms.visuals.multipleselector.MultipleListSelector;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;
import com.ralnoro.swing.visuals.dualselector.DualSelectorInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WizardTabInfo;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

@SuppressWarnings("rawtypes")
public class ClassIDColumnTab extends WsDescriptionWizardTab {

    private static final long serialVersionUID = 1L;
    static private final PluginResourceBundle bundle = new PluginResourceBundle(ClassIDColumnTab.class);

    /**
     * Selector whose source list holds the unused columns, target list 1 the class variables and
     * target list 2 the ID variables; getTargetList_1 and getTargetList_2 are what onNext and
     * onBack save.
     */
    private MyMultipleListSelector m_lstVariables = null;

    private AggregationTransformationModel m_aggModel;
    /**
     * Set only when the tab loads in doDataExchange, so it is null from construction until then.
     */
    private SummaryTableHolder m_aggTable = null;
    private StagedTableHolder  m_stagedTable = null;
    /**
     * Working lists of the staged table's unused, class and ID columns; initializeData sets and
     * sorts them, and initializeUI copies them into the list models.
     */
    private List m_sourceDataList = null;
    private List m_targetClassDataList = null;
    private List m_targetIDDataList = null;

    /**
     * Largest number of by-variables in any rank column that is not ranked over all data;
     * validateData requires more class variables than this. It is only ever raised, never reset,
     * so it keeps the largest value seen across reloads.
     */
    private int maximumSizeOfRankGroups = 0;
    private EnabledColumnCellRenderer targetColCellRenderer = null;

    /**
     * Selector subclass that blocks transfers the summary table does not allow and keeps the
     * class-list buttons' tool tips in step with that decision.
     */
    class MyMultipleListSelector extends MultipleListSelector {

        private static final long serialVersionUID = 1L;

        /**
         * Tool tips that canTransferSelectedSourceItems and canTransferAllSourceItems swap onto
         * the class-list buttons.
         */
        String singleButtonEnabledToolTip = bundle.getString("ClassIDColumnTab.alternatingSingleButton.Enabled.ToolTip.txt");
        String singleButtonDisabledToolTip = bundle.getString("ClassIDColumnTab.alternatingSingleButton.Disabled.ToolTip.txt");

        String multipleButtonEnabledToolTip = bundle.getString("ClassIDColumnTab.alternatingMultipleButton.Enabled.ToolTip.txt");
        String multipleButtonDisabledToolTip = bundle.getString("ClassIDColumnTab.alternatingMultipleButton.Disabled.ToolTip.txt");

        public MyMultipleListSelector(boolean isMultiple) {
            super(isMultiple);
        }

        /**
         * Allows moving the items selected in fromAdapter back to the source only if at least one
         * is selected and isColumnMovable returns 0 for every one of them. A single nonzero result
         * disables the move, and an empty or null selection also returns false.
         */
        public boolean canTransferSelectedTargetItems(DualSelectorInterface fromAdapter) {
            List selected = fromAdapter.getSelectedItems();
            if (selected != null && selected.size() > 0) {
                // if any item is not movable, disable this button
                for (int i = 0; i < selected.size(); i++) {
                    if (m_aggTable.isColumnMovable((IColumn)selected.get(i)) != 0) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Requires a selection in toAdapter, then checks every item in that list rather than only
         * the selected ones; an empty or null item list passes and returns true. The cast expects
         * the adapter to be a JListMultipleSelectorAdapter.
         */
        public boolean canTransferAllTargetItems(DualSelectorInterface toAdapter) {
            if (toAdapter.getSelectedCount() == 0) {
                return false;
            }

            List selected = ((JListMultipleSelectorAdapter)toAdapter).getAllItems();
            if (selected != null && selected.size() > 0) {
                // if any item is not movable, disable this button
                for (int i = 0; i < selected.size(); i++) {
                    if (m_aggTable.isColumnMovable((IColumn)selected.get(i)) != 0) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * List-based form of the same movability check; when it blocks the move it also clears the
         * source list's selection.
         */
        public boolean canTransferTargetItems(List selected) {
            if (selected != null && selected.size() > 0) {
                // if any item is not movable, disable this button
                for (int i = 0; i < selected.size(); i++) {
                    if (m_aggTable.isColumnMovable((IColumn)selected.get(i)) != 0) {
                        sourceJList.getSelectionModel().clearSelection();
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * For target list 1, the class variables, a summary table that disallows adding columns
         * limits the choice to names in originalStagedClassColNames. Selected columns are checked
         * in turn, setting the tool tips for each, and the first unknown name sets the disabled
         * tips and returns false. For example, selecting A and B where only A was an original
         * class column sets the enabled tips for A, then the disabled tips at B, and rejects the
         * move. An empty selection or a null table allows the move.
         */
        public boolean canTransferSelectedSourceItems(DualSelectorInterface toAdapter) {
            // Class variable target list
            if (toAdapter == targetAdapter_1) {
                List selected = sourceAdapter.getSelectedItems();
                if (selected != null && selected.size() > 0 && m_aggTable != null && !m_aggTable.addingColumnsAllowed) {
                    // we can only add stages columns that are stage columns at the beginning of table creation
                    int sz = selected.size();
                    for (int i = 0; i < sz; i++) {
                        IColumn col = (IColumn) selected.get(i);
                        if (!m_aggTable.originalStagedClassColNames.contains(col.getName())) {
                            alternatingSingleButton_1.setToolTipText(singleButtonDisabledToolTip);
                            alternatingMultipleButton_1.setToolTipText(multipleButtonDisabledToolTip);
                            return false;
                        } else {
                            alternatingSingleButton_1.setToolTipText(singleButtonEnabledToolTip);
                            alternatingMultipleButton_1.setToolTipText(multipleButtonEnabledToolTip);
                        }
                    }
                }
                return true;
            }
            // Id variable target list
            return super.canTransferSelectedSourceItems(toAdapter);
        }

        /**
         * Returns false when nothing is selected in the source list. For the class list, a summary
         * table that disallows adding columns blocks the move-all button whenever the source has
         * any items, and sets its disabled tool tip. Other targets defer to the superclass's
         * selected-items check.
         */
        public boolean canTransferAllSourceItems(DualSelectorInterface toAdapter) {
            // if no items are selected in the source list, return false
            if (sourceAdapter.getSelectedCount() == 0) {
                return false;
            }

            // Class variable target list
            if (toAdapter == targetAdapter_1) {
                List selected = sourceAdapter.getAllItems();
                // we can only add stages columns that are stage columns at the beginning of table creation
                if (selected != null && selected.size() > 0 && m_aggTable != null && !m_aggTable.addingColumnsAllowed) {
                    alternatingMultipleButton_1.setToolTipText(multipleButtonDisabledToolTip);
                    return false;
                }
                return true;
            }
            // Id variable target list
            return super.canTransferSelectedSourceItems(toAdapter);
        }

        /**
         * Recomputes all four buttons from the direction flag: when false the source-to-target
         * checks run, when true the target-to-source ones. A button's state is set only when it
         * differs from the current one. Afterwards, if none of the three lists has a selection,
         * all four buttons are disabled whatever the checks returned.
         */
        protected void ensureButtonsEnabled() {
            boolean enable_1 = false;
            boolean enable_2 = false;
            boolean enable_multiple_1 = false;
            boolean enable_multiple_2 = false;

            if (!direction) {
                enable_1 = canTransferSelectedSourceItems(targetAdapter_1);
                enable_2 = canTransferSelectedSourceItems(targetAdapter_2);
                enable_multiple_1 = canTransferAllSourceItems(targetAdapter_1);
                enable_multiple_2 = canTransferAllSourceItems(targetAdapter_2);
            } else {
                enable_1 = canTransferSelectedTargetItems(targetAdapter_1);
                enable_2 = canTransferSelectedTargetItems(targetAdapter_2);
                enable_multiple_1 = canTransferAllTargetItems(targetAdapter_1);
                enable_multiple_2 = canTransferAllTargetItems(targetAdapter_2);
            }

            if (alternatingSingleButton_1.isEnabled() != enable_1) {
                alternatingSingleButton_1.setEnabled(enable_1);
            }
            if (alternatingMultipleButton_1.isEnabled() != enable_multiple_1) {
                alternatingMultipleButton_1.setEnabled(enable_multiple_1);
            }
            if (alternatingSingleButton_2.isEnabled() != enable_2) {
                alternatingSingleButton_2.setEnabled(enable_2);
            }
            if (alternatingMultipleButton_2.isEnabled() != enable_multiple_2) {
                alternatingMultipleButton_2.setEnabled(enable_multiple_2);
            }
            // disable all buttons when nothing is selected in any list
            int sourceCount = sourceAdapter.getSelectedCount();
            int target1Count = targetAdapter_1.getSelectedCount();
            int target2Count = targetAdapter_2.getSelectedCount();
            if (sourceCount == 0 && target1Count == 0 && target2Count == 0) {
                boolean enableAll = false;
                alternatingSingleButton_1.setEnabled(enableAll);
                alternatingMultipleButton_1.setEnabled(enableAll);
                alternatingSingleButton_2.setEnabled(enableAll);
                alternatingMultipleButton_2.setEnabled(enableAll);
            }
        }
    }

    /**
     * Builds the widgets at construction, before any wizard data is available; the lists stay
     * empty until doDataExchange loads them.
     */
    public ClassIDColumnTab(String tabDescText) {
        super(tabDescText);
        initialize();
        layoutWidgets();
    }

    public ClassIDColumnTab () {
        this(bundle.getString("ClassIDColumnTab.Tab.Description.txt"));
    }

    /**
     * The source list and the class list get a fixed cell height equal to the tab font's line
     * height. The target renderer is created while m_aggTable is still null and receives the
     * holder later in initializeData; one renderer instance serves both target lists.
     */
    @SuppressWarnings("unchecked")
    protected void initialize() {
        m_lstVariables = new MyMultipleListSelector(true);

        ((JList)m_lstVariables.getSourceComponent()).setFixedCellHeight(
        		getFontMetrics(getFont()).getHeight());

        ((JList)m_lstVariables.getTargetComponent_1()).setFixedCellHeight(
        		getFontMetrics(getFont()).getHeight());

        m_lstVariables.setSourceCellRenderer(new VariableColumnListRenderer());
        targetColCellRenderer = new EnabledColumnCellRenderer(m_aggTable);
        m_lstVariables.setTargetCellRenderer(targetColCellRenderer,targetColCellRenderer);

        m_lstVariables.setSourceLabel(bundle, "ClassIDColumnTab.Label.AvailableItems");
        m_lstVariables.setTargetLabel_1(bundle, "ClassIDColumnTab.Label.SelectedClassVariables");
        m_lstVariables.setTargetLabel_2(bundle, "ClassIDColumnTab.Label.SelectedIDVariables");
    }

    protected void layoutWidgets() {
        setLayout(new BorderLayout());
        add(m_lstVariables);
    }

    /**
     * Must run after doDataExchange has set m_aggTable and m_stagedTable. Refreshes the rank-group
     * limit, hands the summary table to the target renderer, then takes the staged table's unused,
     * class and ID lists and sorts each in place with ColumnComparator.
     */
    private void initializeData() {
        updateMaxSizeOfRankGroups();
        if( targetColCellRenderer != null )
        	targetColCellRenderer.setAggTableHolder( m_aggTable );

        m_sourceDataList = m_stagedTable.getUnusedVars();
        m_targetClassDataList = m_stagedTable.getClassVars();
        m_targetIDDataList = m_stagedTable.getIdVars();

        Collections.sort(m_sourceDataList, new ColumnComparator());
        Collections.sort(m_targetClassDataList, new ColumnComparator());
        Collections.sort(m_targetIDDataList, new ColumnComparator());
    }

    /**
     * Copies each sorted list into a new DefaultListModel in the same order and installs it,
     * replacing what the selector showed before; it relies on initializeData having filled the
     * three lists.
     */
    @SuppressWarnings("unchecked")
    private void initializeUI() {
        DefaultListModel sourceListModel = new DefaultListModel();
        int size = m_sourceDataList.size();
        for (int index = 0; index < size; index++) {
            sourceListModel.add(index, m_sourceDataList.get(index));
        }
        m_lstVariables.setModel(sourceListModel);
        DefaultListModel targetClassListModel = new DefaultListModel();
        int targetClassSize = m_targetClassDataList.size();
        for (int index = 0; index < targetClassSize; index++) {
            targetClassListModel.add(index, m_targetClassDataList.get(index));
        }
        m_lstVariables.setTargetModel_1(targetClassListModel);

        DefaultListModel targetIDListModel = new DefaultListModel();
        int targetIDSize = m_targetIDDataList.size();
        for (int index = 0; index < targetIDSize; index++) {
            targetIDListModel.add(index, m_targetIDDataList.get(index));
        }
        m_lstVariables.setTargetModel_2(targetIDListModel);
    }

    /**
     * Scans every rank column in the summary table and skips those ranked over all data. For
     * example, rank columns grouped by 2 and 3 variables plus one ranked over all data leave the
     * maximum at 3.
     */
    private void updateMaxSizeOfRankGroups() {
        List ranks = new ArrayList(m_aggTable.rankCols.values());
        int rankSz = ranks.size();
        for (int i = 0; i < rankSz; i++) {
            RankColumn rankCol = (RankColumn) ranks.get(i);
            if (!rankCol.isRankAllOverData()) {
                int grpSz = rankCol.getByVariables().size();
                if (grpSz > maximumSizeOfRankGroups) {
                    maximumSizeOfRankGroups = grpSz;
                }
            }
        }
    }

    /**
     * Rejects the page when no class variable is chosen, or when a rank group exists and the class
     * variables do not outnumber it: with a largest group of 2, two class variables fail and three
     * pass. The numeric-column check that follows only decides whether to show an information
     * message and never makes the page invalid.
     */
    public boolean validateData() {
        int sizeOfSelectedClassVariables = m_lstVariables.getTargetList_1().size();
        if (sizeOfSelectedClassVariables <= 0) {
            /* Display a message if no class variables are selected. */
            String msg = bundle.getString("ClassIDColumnTab.SelectClassColumn.msg.txt");
            String title = CommonResource.getString("Common.Select.txt");
            MessageUtil.displayMessage(msg, title, 1);
            return false;
        }
        // the class variables must outnumber the largest rank group
        if (maximumSizeOfRankGroups > 0 && maximumSizeOfRankGroups >= sizeOfSelectedClassVariables) {
            /* Display a message if too few class variables are selected for the rank groups. */
            String msg = bundle.getString("ClassIDColumnTab.SelectRankGroupingColumns.msg.txt");
            String title = CommonResource.getString("Common.Select.txt");
            MessageUtil.displayMessage(msg, title, 1);
            return false;
        }
        
        boolean showInfoMsg = true;
        // The message appears only when the staged table has no analysis columns and no NUMERIC
        // column remains among the unused columns.
        if (m_stagedTable.getAnalysisVars().size() <= 0) {
        	// check whether any numeric column is left for analysis
        	Vector sourceList = m_lstVariables.getSourceList();
        	int size = sourceList.size();
            for (int i = 0; i < size; i++) {
                IColumn column = (IColumn) sourceList.get(i);
                if (column.getType() == IColumn.NUMERIC) {
                    showInfoMsg = false;
                    break;
                }
            }
        } else {
        	showInfoMsg = false;
        } 
        
        // give user an informative message
		if (showInfoMsg) {
			String msg = bundle
					.getString("ClassIDColumnTab.NoNumericColumnForAnalysis.msg.txt");
			String title = CommonResource.getString("Common.Information.txt");
			MessageUtil.displayMessage(msg, title, 1);
		}             
        return true;
    }

    /**
     * Only the load direction does any work. Each time the tab is shown it re-reads the three
     * holders from the wizard data and rebuilds both the data and the lists, discarding moves that
     * were not saved. Saving happens in onNext and onBack, so a call with saveToModel true just
     * returns true. When the shared VisitedTabs set exists, the tab adds itself to it.
     */
    public boolean doDataExchange(boolean saveToModel) {

        WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

        if (!saveToModel) {
            m_aggTable  = (SummaryTableHolder)waWizardDialog.getWizardData("AggTableHolder");
            m_stagedTable = (StagedTableHolder)waWizardDialog.getWizardData("StagedColumnHolder");
            m_aggModel = (AggregationTransformationModel) waWizardDialog.getWizardData("AggXformModel");

            initializeData();
            initializeUI();
            setHasBeenShown(true);

            // We need to set the main set of visited tabs
            Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");
            if (tabs != null){
                tabs.add(this);
            }
        }
        return true;
    }

    /**
     * Rebuilds the lists from the current holders without re-reading the wizard data, so the
     * holders must already be set.
     */
    public void refreshUIData() {
        initializeData();
        initializeUI();
    }


    /**
     * Saves the selected class and ID variables to the aggregation table.
     */
    public void onNext() {

        // Deletion must come first because it resets a removed column's role to 'U', which the
        // update methods need before they create a column. For example, column X moved from the ID
        // list to the class list: deleteUnselectedIdColumns drops its IDColumn and sets role 'U',
        // so updateClassVars builds a ClassColumn for X and sets role 'C'. With the order
        // reversed, X would still hold role 'I' and be skipped.
        deleteUnselectedClassColumns();
        deleteUnselectedIdColumns();

        // An exception from updateClassVars skips updateIdVars; failures are only printed, so
        // onNext still returns normally.
        try {
            updateClassVars();
            updateIdVars();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (TransformDoesNotExistException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method removes all old Class vars that are not selected by the user
     * in the current view of the panel.
     */
    @SuppressWarnings("unchecked")
    private void deleteUnselectedClassColumns() {

        // Matches by column name, so a map entry is kept if any selected column has the same name.
        List selectedClass = m_lstVariables.getTargetList_1();
        Map existingClass = m_aggTable.getClassVarsMap();
        List colsToDelete = new ArrayList();

        Iterator it = existingClass.keySet().iterator();
        while (it.hasNext()) {

            String colName = (String)it.next();
            // check if the column is in selected class variable list
            boolean existsInSelected = isNameInColumnList(colName,selectedClass);
            if (!existsInSelected) {
                // update StagedTable Column
                try {
                    // Resetting the staged role to 'U' lets the update methods rebuild the column
                    // if it is chosen again later; a missing staged column is printed and the
                    // column is still queued for deletion.
                    m_stagedTable.setSummaryRole(colName, 'U');
                } catch (ColumnNotFoundException e) {
                    e.printStackTrace();
                }
                // ready to delete
                ClassColumn cls = (ClassColumn)existingClass.get(colName);
                colsToDelete.add(cls);
            }
        }

        // delete after the iteration so the map is not modified while iterating
        int sz = colsToDelete.size();
        // Each queued column is removed from the summary table's table before delete is called on
        // it, then its name is removed from the map.
        if (sz > 0) {
            for (int j = 0; j < sz; j++) {
            	ClassColumn cl = (ClassColumn)colsToDelete.get(j);
                m_aggTable.getTable().removeColumn(cl);
                cl.delete();
                existingClass.remove(cl.getName());
            }
        }
    }


    /**
     * This method removes all old ID vars that are not selected by the user
     * in the current view of the panel.
     */
    @SuppressWarnings("unchecked")
    private void deleteUnselectedIdColumns() {

        // Same steps as deleteUnselectedClassColumns, applied to the ID list and the ID map.
        List selectedId = m_lstVariables.getTargetList_2();
        Map existingId = m_aggTable.getIdVarsMap();
        List colsToDelete = new ArrayList();

        Iterator it = existingId.keySet().iterator();
        while (it.hasNext()) {

            String colName = (String)it.next();
            // check if the column is in selected id variable list
            boolean existsInSelected = isNameInColumnList(colName,selectedId);
            if (!existsInSelected ) {
                // update StagedTable Column
                try {
                    m_stagedTable.setSummaryRole(colName, 'U');
                } catch (ColumnNotFoundException e) {
                    e.printStackTrace();
                }
                // ready to delete
                IDColumn ids = (IDColumn)existingId.get(colName);
                colsToDelete.add(ids);
            }
        }

        // delete after the iteration so the map is not modified while iterating
        int sz = colsToDelete.size();
        if (sz > 0) {
            for (int j = 0; j < sz; j++) {
            	IDColumn id = (IDColumn)colsToDelete.get(j);
                m_aggTable.getTable().removeColumn(id);
                id.delete();
                existingId.remove(id.getName());
            }
        }
    }


    /**
     * Helper method used to assist in checking if the name is already
     * inside of the given Column list or not.
     *
     * @param colName String name of the column to look for.
     * @param list List of columns that we are checking in.
     * @return True if the Column Name is in the List and false if not.
     */
    private boolean isNameInColumnList(String colName, List list) {
        // Linear scan comparing names with equals; an empty list gives false. Elements are cast to
        // IObject.
        int sz = list.size();
        for (int i = 0; i < sz; i++) {
            IObject col = (IObject)list.get(i);
            if (colName.equals(col.getName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only selected columns whose staged role is 'U' get a new ClassColumn, so columns that
     * already hold a role are skipped rather than duplicated. Each new column takes an ID that the
     * aggregation model creates for the default repository and is attached to the summary table's
     * table. Its role then becomes 'C' and it is put in the class map under its name.
     */
    @SuppressWarnings("unchecked")
    private void updateClassVars() throws RemoteException, TransformDoesNotExistException {

        List selectedClass = m_lstVariables.getTargetList_1();
        Map existingClass = m_aggTable.getClassVarsMap();

        int sz = selectedClass.size();
        for (int i = 0; i < sz; i++) {
            IColumn selected = (IColumn)selectedClass.get(i);
            // check to make sure the Column is not already a ClassColumn, if it is then just skip this step
            try {
                if (m_stagedTable.getSummaryRole(selected.getName()) == 'U') {
                    // create a new ClassColumn for the selectedColumn
                    String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
                    String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
                    ClassColumn cls = new ClassColumn(sID, m_aggModel.getIModel(), m_aggTable.getTable(), selected);
                    m_stagedTable.setSummaryRole(selected.getName(), 'C');
                    existingClass.put(selected.getName(), cls);
                }
            } catch (ColumnNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same steps as updateClassVars for the ID list: columns with role 'U' become IDColumn objects
     * with role 'I'.
     */
    @SuppressWarnings("unchecked")
    private void updateIdVars() throws RemoteException, TransformDoesNotExistException {

        List selectedId = m_lstVariables.getTargetList_2();
        Map existingId = m_aggTable.getIdVarsMap();

        int sz = selectedId.size();
        for (int i = 0; i < sz; i++) {
            IColumn selected = (IColumn)selectedId.get(i);
            try {
                if (m_stagedTable.getSummaryRole(selected.getName()) == 'U') {
                    String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
                    String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
                    IDColumn idCol = new IDColumn(sID, m_aggModel.getIModel(), m_aggTable.getTable(), selected);
                    m_stagedTable.setSummaryRole(selected.getName(), 'I');
                    existingId.put(selected.getName(), idCol);
                }
            } catch (ColumnNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Saves the selected class and ID variables and refreshes the aging
     * column list of any visited aging tab.
     */
    public void onBack() {

        WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

        // Same delete-then-update sequence as onNext, so the class and ID choices are saved when
        // going back too.
        deleteUnselectedClassColumns();
        deleteUnselectedIdColumns();

        try {
            updateClassVars();
            updateIdVars();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (TransformDoesNotExistException e) {
            e.printStackTrace();
        }

        // get the visited panels of the wizard
        WizardTabInfo[] visitedPanels = waWizardDialog.getWizardModel().getVisitedPanels();

        // Every visited panel that is an AgingTab refreshes its aging column list after the save.
        for (int i = 0; i < visitedPanels.length; i++) {
            WAPropertyTab visitedPropertyTab = visitedPanels[i].getTab();

            if (visitedPropertyTab instanceof AgingTab) {
                ((AgingTab)visitedPropertyTab).refreshAgingColumnList();
            }
        }
    }

    /**
     * Joins the column names with ", " between them: A, B and C give "A, B, C", and an empty list
     * gives an empty buffer.
     */
    private StringBuffer getFinishString(Vector list) {
        StringBuffer finishString = new StringBuffer();
        int size = list.size();
        for (int i = 0; i < size; i++) {
        	IColumn column =(IColumn) list.get(i);
        	finishString.append(column.getName());
            if(i < size-1) finishString.append(", ");
        }
        return finishString;
    }

    /**
     * Concatenates the formatted class-variable text and ID-variable text, each filled in with the
     * joined names from its target list.
     */
    public String createFinishString() {
        String finishString = "";

        StringBuffer classFinishString = getFinishString(m_lstVariables.getTargetList_1());
        StringBuffer idFinishString = getFinishString(m_lstVariables.getTargetList_2());

        finishString = bundle.messageString("ClassIDColumnTab.FinishString.ClassVariables.msg.fmt", classFinishString.toString())+
        				bundle.messageString("ClassIDColumnTab.FinishString.IDVariables.msg.fmt", idFinishString.toString());

        return finishString;
    }
}
