package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataItemsPanel extends TreeTablePanel {

	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle = new WAdminResource(DataItemsPanel.class);
	
	private InfoMapTransformationModel m_infoMapTransformationModel;
	private Map m_dataSourceTableColumnsMap = null;
	
	public DataItemsPanel(InfoMapTransformationModel infoMapTransformationModel) {
		super();
		
		m_infoMapTransformationModel = infoMapTransformationModel;
		((DataItemsModel)m_treeTableModel).setInfoMapTransformationModel(m_infoMapTransformationModel);
		
		// The map is read once here; later calls to createTreeTableRow use this copy to find a
		// data item's source column.
		this.m_dataSourceTableColumnsMap = m_infoMapTransformationModel.getDataSourceTableColumnsMap();
	}


	protected ITMSTreeTableModel createTreeTableModel() {
		//create and return a DataItemsModel and also create and set the rootNode for this model too.
		
		//set the RootNodeName and create the top level rootNode
		String rootNodeName = bundle.getString("DataItemsPanel.RootNodeName.txt");
		// rootNode and m_treeTableModel are fields that the superclass is expected to read, so
		// both must be set before returning.
		rootNode = createTreeTableRow(rootNodeName);
		
		//create the model
		m_treeTableModel = new DataItemsModel(rootNode);

		return m_treeTableModel;
	}
	
	private void addSubNodesToRootFromList(List dataItemsList, String subNodeTitle, 
										   TreeTableRow parentNodeRow)
	{
		TreeTableRow subNodeRow = createTreeTableRow(subNodeTitle);
		// The heading row is added even when the list is empty, so the Category and Measure nodes
		// always appear.
		parentNodeRow.add(subNodeRow);
		
		if ( dataItemsList.size() > 0 ) {
		   // sort the data items using the PropertyComparator
		   Collections.sort(dataItemsList, new PropertyComparator());

	       int sz = dataItemsList.size();
		   for ( int i = 0; i < sz; i++ ) {
			   IProperty iProperty = (IProperty)dataItemsList.get(i);
			   
			   TreeTableRow childRow = createTreeTableRow(iProperty);
			   subNodeRow.add(childRow);
		   }
		}
	}

	public void initializeData() {
		m_treeTable.setCellSelectionEnabled(true);
		m_treeTable.expandToDepth(2, false);
		m_treeTable.deleteAllRowsExceptRoot();
		
		List dataItemsList = m_infoMapTransformationModel.getInfoMapDataItemsModelList();
		
		List categoryDataItemsList = new ArrayList();
		List measureDataItemsList = new ArrayList();

		int sz = dataItemsList.size();
		for ( int i = 0; i < sz; i++ ) {
			IProperty iProperty = (IProperty)dataItemsList.get(i);
			// Items are grouped by the start of their role; any role starting with neither
			// "Category" nor "Measure" is left out of the tree.
			if ( iProperty.getPropertyRole().startsWith("Category") ) {
				categoryDataItemsList.add(iProperty);
			} else if ( iProperty.getPropertyRole().startsWith("Measure") ) {
				measureDataItemsList.add(iProperty);
			}
		}
		this.addSubNodesToRootFromList(categoryDataItemsList, bundle.getString("DataItemsPanel.TreeNode.Category.txt"), 
				                       rootNode);
		this.addSubNodesToRootFromList(measureDataItemsList, bundle.getString("DataItemsPanel.TreeNode.Measure.txt"), 
                rootNode);

		// The tree is rebuilt from scratch each time, so reload and expand again after the rows
		// are added, since earlier expansion applied to the old rows.
		m_treeTableModel.reload();
		m_treeTable.expandToDepth(2, false);
	}

	/**
	 * This method checks whether the contents of the grid are valid. If the contents are 
	 * valid the return true else displays any relevant exception or error message and returns false.
	 * Ensures that two item names are not the same.
	 */
	public boolean validateData() 
	{
	   ArrayList alreadyExistingColumnNames = new ArrayList();
	   
	   // Loop through the rows and verify item name uniqueness
	   int nRows = getRowCount();
	   for(int iRow = 0;iRow < nRows;iRow++)
	   {
		  String sName = (String)this.getValueAt(iRow, DataItemsModel.COL_NAME);
		  // Names are compared after trimming and with case respected, unlike the case-blind check
		  // in the model, and blank names never count as duplicates.
		  if ( sName.trim().length() > 0 && alreadyExistingColumnNames.contains(sName.trim()) ) {
			  String sMessage = bundle.formatString("DataItemsPanel.Error.DuplicateName.fmt", sName);
			  MessageUtil.displayMessage(sMessage, 0);
			  
			  return false;
		  } else if ( sName.trim().length() > 0 ) {
			  alreadyExistingColumnNames.add(sName.trim());
		  }
	   }
	   
	   return true;
	}
	
	protected TreeTableRow createTreeTableRow(String nodeName) {
		Object[] objs = new Object[5];
		// First column is Column Name/Role/Classification
		objs[0] = nodeName;

		// Second column is itemName
		objs[1] = "";

		// Third column is itemDescription
		objs[2] = "";

		// Fourth column is expression
		objs[3] = "";

		// Fifth column is format
		objs[4] = "";

		TreeTableRow row = new TreeTableRow(objs);

		return row;
	}

	protected TreeTableRow createTreeTableRow(IColumn col) {
		return null;
	}

	protected TreeTableRow createTreeTableRow(IProperty iProperty) {
		String dataItemName        = iProperty.getPropertyName();
		String columnName          = iProperty.getName();
		String description         = iProperty.getDescription();
		String expression          = iProperty.getDefaultValue();
		String role                = iProperty.getPropertyRole();

		IColumn iColumn = null;
		if ( m_dataSourceTableColumnsMap != null ) {
		   // A data item whose name is not a key of the map has no source column and shows an
		   // empty column name, which makes its expression and format editable.
		   iColumn = (IColumn)m_dataSourceTableColumnsMap.get(columnName);
		}

		Object[] objs = new Object[5];
		// First column is Column Name/Role/Classification
		if ( iColumn != null )
			objs[0] = new TreeTablePropertyNode(columnName, iProperty);
		else
			objs[0] = new TreeTablePropertyNode("", iProperty);

		// Second column is itemName
		objs[1] = dataItemName;

		// Third column is itemDescription
		objs[2] = description;

		// Fourth column is expression
		objs[3] = expression;

		// Fifth column is format
		objs[4] = "";
		// A column-backed item shows its column's format; otherwise the format is the text after
		// the last colon of the role, and only when an expression is present.
		if ( iColumn != null ) {
			objs[4] = iColumn.getFormat();
		} else if ( expression.length() > 0 ) {
			int lastIndexOfColon = role.lastIndexOf(":");
			if ( lastIndexOfColon >= 0 ) {
				String format = role.substring(lastIndexOfColon+1);
				objs[4] = format;
			}
		}
		      
		TreeTableRow row = new TreeTableRow(objs);
		
		return row;		
	}

}
