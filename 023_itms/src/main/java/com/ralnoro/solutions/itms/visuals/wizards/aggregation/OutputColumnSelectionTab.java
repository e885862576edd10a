/*
 * Lets the user pick which staged columns become detail (output) columns of an aggregation's
 * simple table. When the tab is entered, it reads the staged-column holder, the simple-table
 * holder and the aggregation model from the wizard data. It then fills the available list with
 * unused columns and the selected list with detail columns, both sorted. Each move between the two
 * lists re-sorts the list that changed and refreshes the m_targetList snapshot. On Next, columns
 * dropped from the selection are removed from the table and reset to role 'U', and newly selected
 * 'U' columns get new SimpleColumns with role 'D'. Moves out of the selected list are refused for
 * columns the simple table reports as not movable.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;
import com.ralnoro.swing.visuals.dualselector.DualListSelector;
import com.ralnoro.swing.visuals.dualselector.DualSelectorUpDownInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import javax.swing.ListModel;

public class OutputColumnSelectionTab extends WsDescriptionWizardTab {
	private static final long serialVersionUID = 1L;
	private static PluginResourceBundle bundle = new PluginResourceBundle(OutputColumnSelectionTab.class);
	private MyDualListSelector m_lstVariables = null;
	private List m_sourceDataList = null;
	private List m_targetDataList = null;
	/**
	 * Snapshot of the selected list, rebuilt by getTargetList; it stays null until doDataExchange
	 * has loaded data, which validateData relies on.
	 */
	private Vector m_targetList = null;
	
	private StagedTableHolder m_stagedTable = null;
	private SimpleTableHolder m_simTable = null;
	
	private AggregationTransformationModel m_aggModel;
	
	DefaultListModel srcListModel = null;
	DefaultListModel tgtListModel = null;
	private StringBuffer _finishString = null;
	EnabledColumnCellRenderer targetColCellRenderer = null;
	
	//--------------------------------------------------------------------
	public OutputColumnSelectionTab(String tabDescText){
		super(tabDescText);
		initialize();
		layoutWidgets();
	}
	//--------------------------------------------------------------------
	public OutputColumnSelectionTab() {
		this(bundle.getString("OutputColumnSelectionTab.Tab.Description.txt"));
	}
	//--------------------------------------------------------------------
	protected void initialize() {
		m_lstVariables = new MyDualListSelector();

	    ((JList) m_lstVariables.getSourceComponent()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());
	    ((JList) m_lstVariables.getTargetComponent()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());

    	VariableColumnListRenderer variableColumnListRenderer = new VariableColumnListRenderer();
    	m_lstVariables.setSourceCellRenderer(variableColumnListRenderer);
    	
		// m_simTable is still null at construction; the renderer receives the real holder later
		// through setAggTableHolder in initializeData.
		targetColCellRenderer = new EnabledColumnCellRenderer(m_simTable);
		m_lstVariables.setTargetCellRenderer(targetColCellRenderer);
	    
   	    m_lstVariables.setSourceLabel(bundle.getString("OutputColumnSelectionTab.Label.AvailableItems.txt"));
	    m_lstVariables.setTargetLabel(bundle.getString("OutputColumnSelectionTab.Label.SelectedItems.txt"));
	    
	    // Rebuilds and re-sorts whichever list the selector reports as changed.
	    ListPropertyChangeListener listPropertyChangeListener = new ListPropertyChangeListener();
	    m_lstVariables.addPropertyChangeListener(listPropertyChangeListener);
	    
	    m_lstVariables.setToolTipText(m_lstVariables.getSourceComponent(), bundle.getString("OutputColumnSelectionTab.Label.AvailableItems.tip"));
	    m_lstVariables.setToolTipText(m_lstVariables.getTargetComponent(), bundle.getString("OutputColumnSelectionTab.Label.SelectedItems.tip"));

	}
	//--------------------------------------------------------------------
	protected void layoutWidgets() {
		setLayout(new BorderLayout());
		add(m_lstVariables);
	}
	//--------------------------------------------------------------------
	private void initializeData() {
		targetColCellRenderer.setAggTableHolder(m_simTable);
		// Unused columns feed the available side and detail columns the selected side; both are
		// sorted with ColumnComparator so the lists open in order.
		m_sourceDataList = m_stagedTable.getUnusedVars();	
		m_targetDataList = m_stagedTable.getDetailVars();
		Collections.sort(m_sourceDataList, new ColumnComparator());
		Collections.sort(m_targetDataList, new ColumnComparator());
	}
//------------------------------------------------------------
	private void initializeUI(){
		srcListModel = new DefaultListModel();
		int size = m_sourceDataList.size();
		for(int index = 0; index < size; index++){
			srcListModel.add(index, m_sourceDataList.get(index));
		}
		m_lstVariables.setModel(srcListModel);
		
		tgtListModel = new DefaultListModel();
		int size1 = m_targetDataList.size();
		for(int index = 0; index < size1; index++){
			tgtListModel.add(index, m_targetDataList.get(index));
		}
		m_lstVariables.setTargetModel(tgtListModel);
		
		// Called for its side effect of setting m_targetList, so validation and the finish string
		// see the initial selection even if the user moves nothing.
		getTargetList();
	}
	//--------------------------------------------------------------------
	public boolean doDataExchange(boolean saveToModel) {

		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		// Only the load direction does work here; changes are written back in onNext, and the
		// method always returns true.
		if (saveToModel == false) {
			m_stagedTable = (StagedTableHolder)(waWizardDialog.getWizardData("StagedColumnHolder"));
			m_simTable = (SimpleTableHolder) (waWizardDialog.getWizardData("AggTableHolder"));
			m_aggModel = (AggregationTransformationModel) waWizardDialog.getWizardData("AggXformModel");	

			initializeData();
			initializeUI();
		    setHasBeenShown(true);
			// Records this tab as visited when the wizard keeps such a set.
			Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");
			if(tabs != null)
				tabs.add(this);
		}
		
		return true;
	}
	
	//--------------------------------------------------------------------
	public boolean validateData() {
		// At least one column must be selected; otherwise a message is shown and the wizard stays
		// on this tab.
		if(m_targetList.size()<=0) {
			String msg = bundle.getString("OutputColumnSelectionTab.SelectColumn.msg.txt");
			String title = CommonResource.getString("Common.Select.txt");
			MessageUtil.displayMessage(msg, title, 1);
			return false;
		}
		return true;
	}
    //--------------------------------------------------------------------
	public void onNext() {
		// Deletion runs first so the detail map holds only still-selected columns; dropped columns
		// get role 'U' but are not in the selection, so updateOutputColumns does not recreate
		// them. Exceptions are printed rather than passed on, so Next still proceeds.
		deleteUnselectedColumns();
		try {
			updateOutputColumns();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (TransformDoesNotExistException e) {
			e.printStackTrace();	
		}

	}
    //--------------------------------------------------------------------
	public void onBack() {}
    //--------------------------------------------------------------------
	
	//remove unselected columns from the simple table and restore their role to 'U'
	private void deleteUnselectedColumns() {
		List selectedColumns = m_targetList;
		Map existingColumns =m_simTable.getDetailVarsMap();
		// Columns are collected first and removed afterwards so the map is not changed while its
		// key set is being iterated, which would raise ConcurrentModificationException.
		List colsToDelete=new ArrayList();
		//find cols to delete
		Iterator it = existingColumns.keySet().iterator();
		while(it.hasNext()){
			String colName= (String)it.next();
			// Example: the map holds C1 to C5 and the selection is C1, C2, C6; C3, C4 and C5 are
			// reset to 'U', removed from the table, deleted and dropped from the map.
			if (! isNameInColumnList(colName, selectedColumns) ){
				
				try {
					m_stagedTable.setSummaryRole(colName, 'U');
				} catch (ColumnNotFoundException e) {
					e.printStackTrace();
				}
				SimpleColumn colToDel = (SimpleColumn) existingColumns.get(colName);
				colsToDelete.add(colToDel);
			}
		}
		int sz = colsToDelete.size();
		if( sz >0){
			for (int j=0;j<sz;j++) {
				SimpleColumn cl= (SimpleColumn) colsToDelete.get(j);
				m_simTable.getTable().removeColumn(cl);
				cl.delete();
				existingColumns.remove(cl.getName());
			}
		}
	}
	
	
	//when selected columns has new entries, for e.g. C1-C5;..add C6
	private void updateOutputColumns() throws RemoteException,TransformDoesNotExistException{
		
		// Continuing the example, only C6 still has role 'U', so it gets a SimpleColumn with a
		// fresh ID from the default repository, role 'D' and a map entry; C1 and C2 are already
		// 'D' and are skipped.
		List selectedColumns = m_targetList;
		Map existingColumns =m_simTable.getDetailVarsMap();
		
		int sz = selectedColumns.size();
		for(int i =0; i< sz; i++){
			IColumn selected = (IColumn) selectedColumns.get(i);
			try {
				if ('U' == m_stagedTable.getSummaryRole(selected.getName())) {
					String reposID=Workspace.getWorkspace().getDefaultRepository().getFQID();
					String sID=m_aggModel.getIModel().createIDForNewObject(reposID);
					SimpleColumn cls = new SimpleColumn(sID, m_aggModel.getIModel(), m_simTable.getTable(), selected);
					
					m_stagedTable.setSummaryRole(selected.getName(),'D');
					existingColumns.put(selected.getName(), cls);
				
				}
			} catch (ColumnNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	}
	/**
	 * Matches by column name, not by object identity, with a linear scan of the list.
	 */
	private boolean isNameInColumnList(String colName, List list){
		int sz =list.size();
		for (int i=0;i<sz;i++){
			if (colName.equals(((IObject)list.get(i)).getName())){
				return true;
			}
		}
		return false;
	}
	//----------------------------------------------------
	public void updateRoles() {
		List existing=m_stagedTable.getDetailVars();
		List selected=getTargetList();
		int selSz=selected.size();
		for (int i=0;i<selSz;i++){
			IColumn col= (IColumn) selected.get(i);
			try {
				m_stagedTable.setSummaryRole(col.getName(), 'D');
			} catch (ColumnNotFoundException e) {
				e.printStackTrace();
			}
		}
		int sz= existing.size();
		for (int i=0;i<sz;i++){
			IColumn col= (IColumn) existing.get(i); 
			if (!selected.contains(col)){
				try {
					m_stagedTable.setSummaryRole(col.getName(), 'U');
				} catch (ColumnNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
	//--------------------------------------------------------------------
    private Vector getSourceList() {
        // This reads the source (available) model.
        Vector sourceList = new Vector(5);
        ListModel sourceListModel = m_lstVariables.getModel();
        int iSize = sourceListModel.getSize();
        for (int i = 0;i<iSize;i++) {
        	sourceList.add(sourceListModel.getElementAt(i));
        }
        return sourceList;
    }
	//--------------------------------------------------------------------
    private Vector getTargetList() {
    	// A new Vector is assigned on every call, so any list obtained earlier keeps the older
    	// snapshot.
    	m_targetList = new Vector(5);
        ListModel targetListModel = m_lstVariables.getTargetModel();
        int iSize = targetListModel.getSize();
        for (int i = 0;i<iSize;i++) {
        	m_targetList.add(targetListModel.getElementAt(i));
        }
        return m_targetList;
    }
	//--------------------------------------------------------------------
	public String createFinishString() {
		String finishString="";
		_finishString = new StringBuffer();
		// Returns an empty string when the tab was never loaded.
		if (m_targetList != null) {
			int size = m_targetList.size();
			for (int i = 0; i < size; i++) {
				IColumn column = (IColumn)m_targetList.get(i);
				_finishString.append(column.getName());
				// The separator goes only between names, so C1, C2, C3 yields "C1, C2, C3", which
				// is then placed into the formatted message.
				if (i < size-1) {
					_finishString.append(", ");
				} 
			}
			finishString = bundle.messageString("OutputColumnSelectionTab.FinishString.msg.fmt",  _finishString.toString());
		}
		return finishString;
	}
	
	//---------------------------------------------------------------
	 class ListPropertyChangeListener implements PropertyChangeListener {
		 public void propertyChange(PropertyChangeEvent evt) {
			sortList(evt.getPropertyName());
		}

		private void sortList(String whichPropertyList) {
			List sortedList = null;
			// Only the "sourceItems" and "targetItems" property changes are handled; every other
			// property is ignored.
			if (whichPropertyList.equals("sourceItems")) {
				sortedList = getSourceList();
			} else if (whichPropertyList.equals("targetItems")) {
				// For the target side this also refreshes m_targetList, keeping the snapshot in
				// step with the user's moves.
				sortedList = getTargetList();
			} else {
				return;
			}
			
			Collections.sort(sortedList, new ColumnComparator());

			// The sorted items go into a fresh model that replaces the current one, rather than
			// being sorted in place.
			DefaultListModel defaultListModel = new DefaultListModel();
			int size = sortedList.size();
			for(int index = 0; index < size; index++){
				defaultListModel.add(index, sortedList.get(index));
			}
			if(whichPropertyList.equals("sourceItems") ){
				m_lstVariables.setModel(defaultListModel);
			} else if (whichPropertyList.equals("targetItems") ) {
				m_lstVariables.setTargetModel(defaultListModel);
			} 
		}
	}
	//---------------------------------------------------------------
	
	//keeps columns that are not movable from being transferred out of the target list
	class MyDualListSelector extends DualListSelector {
		private static final long serialVersionUID = 1L;


		/**
		 * Refuses the move when any selected target item gets a non-zero result from
		 * isColumnMovable; a null or empty selection is allowed.
		 */
		public boolean canTransferSelectedTargetItems(){
			List selectedItems = targetAdapter.getSelectedItems();
			
			if (selectedItems != null && selectedItems.size()>0){
				for (int i=0; i<selectedItems.size();i++){
					if(m_simTable.isColumnMovable((IColumn)selectedItems.get(i)) != 0){
						return false;
					}
				}
			}
			
			return true;
		}
		
		public boolean canTransferAllTargetItems(){
			
			// Applies the same check to every target item; the cast expects the target adapter to
			// implement DualSelectorUpDownInterface.
			List allItems =((DualSelectorUpDownInterface) targetAdapter).getAllItems();
			if (allItems != null && allItems.size()>0){
				for (int i=0; i<allItems.size();i++){
					if(m_simTable.isColumnMovable((IColumn)allItems.get(i)) != 0){
						return false;
					}
				}
			}
			
			return true;
		}
		
		public boolean canTransferTargetItems(List transferItems){
			if (transferItems != null && transferItems.size()>0){
				for (int i=0; i<transferItems.size();i++){
					if(m_simTable.isColumnMovable(((IColumn)transferItems.get(i))) != 0){
						
						// On refusal this also clears the selection in the source list.
						this.sourceJList.getSelectionModel().clearSelection();
						return false;
					}
				}
			}
			return true;
		}
	}
}
