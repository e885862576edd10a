/*
 * Lets the user move columns of the current data source into a category list or a measure list and
 * adds each moved column as an information map data item. doDataExchange(false) calls
 * moveDataToView, which reads the column map from the transformation model and builds the full
 * column list. initializeData then drops columns already used by existing data items, sorts the
 * rest and blocks character columns from the measure list. initializeUI loads that list into the
 * selector. doDataExchange(true) calls moveDataToStore, which adds the columns in each target list
 * with the role "Category" or "Measure". m_lstVariables is created in initialize, so initialize
 * must run before moveDataToView.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.multipleselector.MultipleListSelector;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnListRenderer;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class ImportDataItemDialog extends WAStandardDialog {

	private static final long serialVersionUID = 1L;
	
	private static PluginResourceBundle bundle = new PluginResourceBundle(ImportDataItemDialog.class);
	
	private InfoMapTransformationModel m_infoMapTransformationModel;
	
	/**
	 * The multiple list selector for moving source columns to the category
	 * and measure target lists.
	 */
	private MultipleListSelector m_lstVariables = null;
	
	// Class-level variables to hold the form data.
	private ArrayList m_dataSourceTableColumns  = null;
	/**
	 * getAvailableColumns looks up entries by a data item's column name; this is null when the
	 * transformation model has no map.
	 */
	private Map m_dataSourceTableColumnsMap = null;
	
	/**
	 * Columns not yet used by a data item, sorted by ColumnComparator; these fill the source list.
	 */
	private ArrayList m_sourceDataList = null;

	public ImportDataItemDialog(InfoMapTransformationModel infoMapTransformationModel) {
		super(Workspace.getWorkspace(), bundle.getString("ImportDataItemDialog.title.txt"), true);
		
		m_infoMapTransformationModel = infoMapTransformationModel;

		setName(bundle.getString("InfoMapClassificationTab.Title.txt"));
		setHelpProduct("itmsdis");
		setHelpTopic("itms-infomap-import");
	}
	
	protected void initialize()
	{
		super.initialize();

		m_lstVariables = new MultipleListSelector(true);
		
		((JList)m_lstVariables.getSourceComponent()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());
		((JList)m_lstVariables.getTargetComponent_1()).setFixedCellHeight(getFontMetrics(getFont()).getHeight());
		
		// One renderer instance is shared by the source list and both target lists.
		VariableColumnListRenderer variableColumnListRenderer = new VariableColumnListRenderer();
		m_lstVariables.setSourceCellRenderer(variableColumnListRenderer); 
		m_lstVariables.setTargetCellRenderer(variableColumnListRenderer, variableColumnListRenderer); 

		// Specify labels for the source list and the two target lists.
		m_lstVariables.setSourceLabel(bundle, "InfoMapClassificationTab.Label.AvailableItems");
		m_lstVariables.setTargetLabel_1(bundle, "InfoMapClassificationTab.Label.SelectedCategory");
		m_lstVariables.setTargetLabel_2(bundle, "InfoMapClassificationTab.Label.SelectedMeasure");
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see com.ralnoro.workspace.WAStandardDialog#layoutWidgets()
	 */
	protected void layoutWidgets()
	{
		WAPanel pnlMain = new WAPanel();
		pnlMain.setLayout(new BorderLayout());
		m_lstVariables.setPreferredSize(new Dimension(500, 400));
		pnlMain.add(m_lstVariables, BorderLayout.CENTER);

		setMainPanel(pnlMain);

		super.layoutWidgets();
	}
	
	//initialize the class-level data structures
	private void initializeData() {
		// moveDataToView must set m_dataSourceTableColumns first, because getAvailableColumns
		// clones it.
		m_sourceDataList = getAvailableColumns();

		Collections.sort(m_sourceDataList, new ColumnComparator());
		
		// This reads the full column list rather than the filtered one, so columns already used by
		// data items are marked too.
		setNonTransferableSourceColumnsToMeasure();
	}
	
	//initialize the UI with the data structures
	private void initializeUI() {
		DefaultListModel sourceListModel = new DefaultListModel();

		// Indexes rise from 0, so each add appends and the list keeps its sorted order.
		int size = m_sourceDataList.size();
		for(int index = 0; index < size; index++)
		{
			sourceListModel.add(index, m_sourceDataList.get(index));
		}
		m_lstVariables.setModel(sourceListModel);
	}

    private ArrayList getAvailableColumns() {
		// create a clone of the columns in the current data source 
		ArrayList availableColumns = (ArrayList)m_dataSourceTableColumns.clone();
		
		// for each property already in the target, remove the corresponding column
		List dataItemsList = m_infoMapTransformationModel.getInfoMapDataItemsModelList();
		int sz = dataItemsList.size();
		for ( int i = 0; i < sz; i++ ) {
			IProperty iProperty = (IProperty)dataItemsList.get(i);
			// remove(Object) matches by equals and removes at most one element, so a column that
			// backs several data items is still removed.
			IColumn iColumn = m_dataSourceTableColumnsMap == null ? null : (IColumn)m_dataSourceTableColumnsMap.get(iProperty.getName());
			availableColumns.remove(iColumn);
		}
		
		return availableColumns;
    }

    /**
	 * Marks the source columns of type 0 as not transferable to the measure target list.
	 */
	private void setNonTransferableSourceColumnsToMeasure()
	{
		int iSize = m_dataSourceTableColumns.size();

		for(int i = 0; i < iSize; i++)
		{
			IColumn iColumn = (IColumn)m_dataSourceTableColumns.get(i);
			// Character columns can still go to the category list; only the measure list refuses
			// them.
			if(iColumn.getType() == IColumn.CHARACTER)
			{
				m_lstVariables.addToNonTransferableSource_ForTarget_2(iColumn);
			}
		}
		String msg = bundle.getString("InfoMapClassificationTab.SelectMeasureColumn.msg.fmt");
		m_lstVariables.setMessageForNonTransferableSource_ForTarget_2(msg);
	}
	
	/**
	 * No checks are made; any selection, including an empty one, is accepted.
	 */
	public boolean validateData() {
		return true;
	}

	public void moveDataToView() {
		// The map is read again on each load so the dialog follows the model's current data
		// source.
		this.m_dataSourceTableColumnsMap = m_infoMapTransformationModel.getDataSourceTableColumnsMap();
		
		if ( this.m_dataSourceTableColumnsMap != null )
		    this.m_dataSourceTableColumns = new ArrayList(this.m_dataSourceTableColumnsMap.values());
		else {
			this.m_dataSourceTableColumns = new ArrayList();
		}
		
		initializeData();

		initializeUI();
	}

	public void moveDataToStore() {
		Vector category = m_lstVariables.getTargetList_1();
		Vector measure  = m_lstVariables.getTargetList_2();
		
		// The role strings are the prefixes that DataItemsPanel.initializeData tests with
		// startsWith to split items into its two subtrees.
		addProperty(category, "Category");
		addProperty(measure, "Measure");
		
		// Clears the changed flag after both lists have been written to the model.
		setDataChanged(false);
	}

	public boolean doDataExchange(boolean bSaveToModel)
	{
		// false loads the view from the model and true saves to it; the result is true in both
		// cases.
		if(!bSaveToModel)
		{
			moveDataToView();
		}
		else
		{
			moveDataToStore();
		}
		
		return true;
	}
	
	private void addProperty(Vector columns, String roleClassification) {
		// Every data item added in one call becomes a single undoable step, so a save gives two
		// steps, one per role.
		m_infoMapTransformationModel.getModel().startCompoundUndoable();
		try {
			int iSize = columns.size();

			for(int i = 0; i < iSize; i++)
			{
				IColumn column = (IColumn)columns.get(i);
				
				// Use the column description as the data item name if it is present,
				// else use the column name and an empty string as the description
				String columnName          = column.getName();
				String dataItemName        = columnName;
				String dataItemDescription = column.getDescription();
				// For example, a description "Customer age" becomes the item name and stays the
				// description. A description of "  " gives the column name as the item name and an
				// empty description.
				if ( dataItemDescription != null && dataItemDescription.trim().length() > 0  ) {
					dataItemName = dataItemDescription;
				} else {
					dataItemDescription = "";
				}
				
				
                m_infoMapTransformationModel.addDataItem(columnName, dataItemName, dataItemDescription, roleClassification);
			}
			
		} finally {
			// Runs in finally so the compound undoable is ended even when addDataItem throws.
			m_infoMapTransformationModel.getModel().endCompoundUndoable();
		}
	}


}
