package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;
import com.ralnoro.swing.visuals.dualselector.DualListSelector;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WizardTabInfo;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/*
 * Tab for adding/removing Analysis columns
 */
public class AnalysisSelectionTab extends WsDescriptionWizardTab {
    private static final long serialVersionUID = 1L;
    
    // Resource Bundle
    private static PluginResourceBundle bundle = new PluginResourceBundle(AnalysisSelectionTab.class);

    // widgets
    private MyDualSelector m_lstVariables = null;
    
    // models   
    private List m_sourceDataList = null;
    private List m_targetDataList = null;
    private Vector m_targetList = null;
    private StagedTableHolder m_stagedTable = null;  // Staged table metadata    
    
    private AnalysisColumnCellRenderer anaCellRenderer = null;
    public AnalysisSelectionTab(String tabDescText) {
        super(tabDescText);
        initialize();
        layoutWidgets();        
    }
    
    public AnalysisSelectionTab() {
        this(bundle.getString("AnalysisSelectionTab.Tab.Description.txt"));
    }
    

    protected void initialize() {
        m_lstVariables = new MyDualSelector();
        ((JList) m_lstVariables.getSourceComponent()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());
        ((JList) m_lstVariables.getTargetComponent()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());
        
        m_lstVariables.setSourceCellRenderer(new VariableColumnListRenderer());
        // m_stagedTable is still null when the constructor runs this, so the renderer starts
        // without a holder; initializeData() hands it the real holder once the wizard data is
        // loaded.
        anaCellRenderer = new AnalysisColumnCellRenderer(m_stagedTable);
        m_lstVariables.setTargetCellRenderer(anaCellRenderer);
        m_lstVariables.setSourceLabel(bundle.getString("AnalysisSelectionTab.Label.AvailableItems.txt"));
        m_lstVariables.setTargetLabel(bundle.getString("AnalysisSelectionTab.Label.SelectedItems.txt"));
        
        ListPropertyChangeListener listPropertyChangeListener = new ListPropertyChangeListener();        
        m_lstVariables.addPropertyChangeListener(listPropertyChangeListener);
        
        m_lstVariables.setToolTipText(m_lstVariables.getSourceComponent(), bundle.getString("AnalysisSelectionTab.Label.AvailableItems.tip"));
        m_lstVariables.setToolTipText(m_lstVariables.getTargetComponent(), bundle.getString("AnalysisSelectionTab.Label.SelectedItems.tip"));
    }
    
    protected void layoutWidgets() {
        setLayout(new BorderLayout());
        add(m_lstVariables);        
    }
    
    private void initializeData() {
   
        // get the unused numeric columns from the staged table model (updated from dnd)
        m_sourceDataList = m_stagedTable.getUnusedNumericVars();        

        // get the analysis columns in the staged table model
        m_targetDataList = m_stagedTable.getAnalysisVars();
                
        if (anaCellRenderer != null) 
        	anaCellRenderer.setStagedTableHolder(m_stagedTable);
        
        // Both lists are sorted in place, so the lists returned by the staged table holder are
        // reordered as well.
        Collections.sort(m_sourceDataList, new ColumnComparator());
        Collections.sort(m_targetDataList, new ColumnComparator());
    }
    
    private void initializeUI() {

        //--- Source Jlist ---
        DefaultListModel sourceListModel = new DefaultListModel ();
        int size = m_sourceDataList.size();
        for (int i=0; i<size; i++) {
            sourceListModel.add(i, m_sourceDataList.get(i));
        }     
        m_lstVariables.setModel(sourceListModel);
        
        //--- Target Jlist ---
        DefaultListModel targetListModel = new DefaultListModel();          
        
        size = m_targetDataList.size();
        for (int i=0; i<size;i++) {
            targetListModel.add(i, m_targetDataList.get(i));
        }   
        m_lstVariables.setTargetModel(targetListModel);
        
        // get data from the ui as the selections could have changed.  
        getTargetList();
    }

    /*
     * WsTab implementation of validateData
     */
    public boolean validateData(){
        // no validation, no exception
    	return true;
    }
    
    /*
     * WsTab implementation of doDataExchange
     */
    public boolean doDataExchange(boolean saveToModel){
        // Only valid once the tab is inside the wizard dialog; called before that,
        // getTopLevelAncestor() gives null or a window of another type and this fails.
        WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
        // store the properties to the model
        if (saveToModel == false) {
            // get the props from the model and load them into the UI
        	m_stagedTable =(StagedTableHolder) waWizardDialog.getWizardData("StagedColumnHolder");
        	
        	// Order matters: initializeData() reads m_stagedTable, which the line above sets, and
        	// initializeUI() builds the list models from the lists it fills.
        	initializeData();
        	initializeUI(); 
        		        	
        	// The tab is marked shown and added to VisitedTabs only after the lists are populated,
        	// so other tabs never see it as visited with empty data.
        	setHasBeenShown(true);
    	
        	// only set the the flag for the tabs after the data is initialized.
        	Set tabs = (Set)waWizardDialog.getWizardData("VisitedTabs");
        	if (tabs != null)
        		tabs.add(this);        		        		
        }
        return true;
    }
    
    /**
     * NEXT is set only when at least one analysis column is selected; a tab never loaded
     * (m_targetList null) or an empty selection gives NOANALYSIS.
     */
    public void onNext() {
        if (m_targetList != null) {
            // updateRoles() also rebuilds m_targetList from the target list model, so the size
            // test below sees the current selection.
            updateRoles();
            
            if (m_targetList.size() > 0) {
                super.setConditionState("NEXT");
            } else {
                super.setConditionState("NOANALYSIS");
            }
        } else {
            super.setConditionState("NOANALYSIS");
        }
    }
    
    /**
     * Roles are saved before going back so the ClassIDColumnTab instances refreshed below read the
     * updated analysis columns.
     */
    public void onBack() {
        // the user may have added/removed analysis columns so we need to update the model
        // to reflect these changes
        updateRoles();
        
        // get the time period column panes
        WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();        
        WizardTabInfo[] visitedPanels = waWizardDialog.getWizardModel().getVisitedPanels();
        for (int i=0; i<visitedPanels.length; i++) {
            WAPropertyTab visitedPropertyTab = (WAPropertyTab) visitedPanels[i].getTab();
            if (visitedPropertyTab instanceof ClassIDColumnTab)                  
                ((ClassIDColumnTab) visitedPropertyTab).refreshUIData();            
        }
    }
    
    
    /**
     * Uses m_stagedTable, so it needs doDataExchange(false) to have run first or it throws a
     * NullPointerException.
     */
    public void updateRoles() {        
        // Takes the analysis columns before any role changes, so the removal pass below compares
        // against the old set.
        List existing = m_stagedTable.getAnalysisVars();
        List selected = getTargetList();

        char analysis = 'A';
        char unusedRole = 'U';

        int selSz = selected.size();
        // Every selected column gets role 'A', including ones that already had it; setting it
        // again is harmless here.
        for(int i=0; i < selSz; i++) { 
        	IColumn col = (IColumn)selected.get(i);
            try {
    			m_stagedTable.setSummaryRole(col.getName(), analysis);
    		} catch (ColumnNotFoundException e) {
    			// A name the holder does not know is printed and skipped, so the other columns are
    			// still updated.
    			e.printStackTrace();
    		}
        }        
               	
    	// A column taken out of the target list goes back to role 'U' only when it has no
    	// statistics; otherwise it keeps its analysis role and only a message is printed.
    	int sz = existing.size();
    	for (int i=0; i< sz; i++) {
    		IColumn col =(IColumn) existing.get(i);
    		// contains() depends on IColumn equality between the holder's list and the items in
    		// the list model.
    		if (!selected.contains(col)) {
    			try {
    			   // Cant remove rollup/splitby columns as there are  statistics currently defined for them
    			   if (!m_stagedTable.hasStatistics(col.getName())) 
    	    			m_stagedTable.setSummaryRole(col.getName(), unusedRole);
    			   else {    				   
    				   //TODO Notify the user in the UI
    				   System.out.println("Can't move column as it has statistics defined - " + col.getName());
    			   }
				} catch (ColumnNotFoundException e) {
					e.printStackTrace();
				}
    		}
    	}                                        
    }

    /*
     * Helper to create the source list
     */
    private Vector getSourceList() {  
    	// create the source list 
        Vector sourceList = new Vector(5);        
        
        // This reads the source (available) model.
        ListModel sourceListModel = m_lstVariables.getModel();
        int iSize = sourceListModel.getSize();
        for (int i=0; i < iSize; i++) 
            sourceList.add(sourceListModel.getElementAt(i));
        
        return sourceList;
    }    
    
    /*
     * Helper to create the target list (analysis vars)
     */
    private Vector getTargetList() { 
    	// update the model's target list
    	m_targetList = new Vector(5);
    	    
        // update the target list
        ListModel targetListModel = m_lstVariables.getTargetModel();  
        
        // Replaces m_targetList with a new copy of the target model each time, so onNext and
        // createFinishString use the latest UI state.
        int iSize = targetListModel.getSize();
        for (int i=0; i < iSize; i++) {      
            m_targetList.add(targetListModel.getElementAt(i));
        }
        
        return m_targetList;
    }    
    
	/*
	 * @see com.ralnoro.workspace.WsWizardTab#createFinishString()
	 */
    private StringBuffer _finishString=null;
	/**
	 * Returns an empty string when the tab was never loaded. With three columns A, B, C the list
	 * text is "A, B, C"; an empty selection passes "" to the message format.
	 */
	public String createFinishString() {
    	String finishString = ""; //$NON-NLS-1$
		
		_finishString = new StringBuffer();
        if (m_targetList != null) {
            int size = m_targetList.size();
            for (int j = 0; j < size; j++) {
				IColumn column = (IColumn) m_targetList.get(j);
                _finishString.append(column.getName());
                if (j < (size - 1))
                    _finishString.append(", ");                         
            }
            finishString = bundle.messageString("AnalysisSelectionTab.FinishString.msg.fmt", _finishString.toString());
        }
         
		return finishString;
	}    
    
    
    /*
     * Inner PropertyChangeListener for list operations
     */
    class ListPropertyChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            String whichPropertyList = evt.getPropertyName();
            sortList(whichPropertyList);
        }
        /*
         * Helper to sort the appropriate list
         */
        private void sortList(String whichPropertyList) {
            
            List sortedList = null;
            
            // The dual selector fires property changes named after the list that changed; only
            // these two names cause a re-sort, and all other names are ignored.
            if (whichPropertyList.equals("sourceItems")) {
                sortedList = getSourceList();
            } else if (whichPropertyList.equals("targetItems")) {
                // getTargetList() also replaces m_targetList, so the copy sorted here is the one
                // later used by onNext and createFinishString.
                sortedList = getTargetList();
            } else {
                return;
            }
            
            // sort the list
            Collections.sort(sortedList, new ColumnComparator());
            
            // add it to a Model for the JList Model
            DefaultListModel defaultListModel = new DefaultListModel ();
            
            int size = sortedList.size();
            for (int i=0; i<size; i++) {             
                defaultListModel.add(i, sortedList.get(i));
            }            
            
            // reset the list                      
            if (whichPropertyList.equals("sourceItems")) 
                m_lstVariables.setModel(defaultListModel);
            else if (whichPropertyList.equals("targetItems")) 
                m_lstVariables.setTargetModel(defaultListModel);            
        }
        
    }
    
    /**
     * Stops columns whose holder reports them as not movable from leaving the target list, whether
     * moved one by one or all together.
     */
    class MyDualSelector extends DualListSelector
    {
        private static final long serialVersionUID = 1L;

        /**
         * This is a convenience method that returns true when some of the items in the target list can be transferred.
         * This can be overridden to customize when items in the list are enabled or disabled for transfer.
         * If this is overridden, canTransferTargetItems(List) should be overridden as well.
         * @return true if items in the target list can be transferred; false otherwise.
         */
        public boolean canTransferSelectedTargetItems() {
            // An empty or null selection counts as transferable.
            boolean bOK = true;
            List selected = targetAdapter.getSelectedItems();
            if (selected != null && selected.size() > 0) 
            {	
            	for (int i = 0; i < selected.size(); i++) {
            		IColumn col = (IColumn)selected.get(i);
            		if (!m_stagedTable.isColumnMovable(col)) 
            			bOK = false;
            		if (bOK == false)
            			break;
            	}
            }
            return bOK;
        }

        /**
         * This is a convenience method that returns true when all of the items in the target list can be transferred.
         * This can be overridden to customize when items in the list are enabled or disabled for transfer.
         * If this is overridden, canTransferTargetItems(List) should be overridden as well.
         * @return true if items in the target list can be transferred; false otherwise.
         */
        public boolean canTransferAllTargetItems() {
            
        	boolean bOK = true;
        	List selected = targetAdapter.getAllItems();
            if (selected != null && selected.size() > 0) 
            {
            	for (int i = 0; i < selected.size(); i++) {
            		IColumn col = (IColumn)selected.get(i);
            		if (!m_stagedTable.isColumnMovable(col)) 
            			bOK = false;
            		if (bOK == false)
            			break;
            	}
            }
            return bOK;
        }
        
        /**
         * Gives subclasses a way to customize whether a subset of the target items is allowed to be transferred.
         * This method is called whenever the selection changes in the target list.
         * If canTransferAllTargetItems and canTransferSelectedTargetItems are not customized, this method can be used to provide a default behavior for both.
         * @param   selected    List of selected target items.
         * @return true if the items in the parameter list of items can be transferred; false otherwise.
         */
        public boolean canTransferTargetItems(List selected) {
            boolean bOK = true;
            if (selected != null && selected.size() > 0) 
            {
            	for (int i = 0; i < selected.size(); i++) {
            		IColumn col = (IColumn)selected.get(i);
            		if (!m_stagedTable.isColumnMovable(col)) {
            			bOK = false;
            			// Clears the source list selection when the target selection holds a
            			// column that cannot move.
            			sourceJList.getSelectionModel().clearSelection();
            		}
            		if (bOK == false)
            			break;
            	}
            }
            return bOK;
        }
        
    }
}
