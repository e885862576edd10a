/*
 * Adapts a list of Filter objects to a table with two visible columns, name and expression, plus
 * three hidden ones per row: the Filter itself, a flag marking changed columns and a list of
 * replacement columns. moveDataToModel turns the list given to setFilters into rows.
 * moveDataToStore writes the rows back: it creates filters for rows with no Filter attached and
 * updates names, expressions and columns. Each filter is saved through one OMRAdapter, which is
 * then saved itself.
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsBooleanTableColumn;
import com.ralnoro.workspace.WsMetadataTableColumn;
import com.ralnoro.workspace.WsStringTableColumn;
import com.ralnoro.workspace.WsUniqueNameTableColumn;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class FilterModel extends WsAbstractTableModel
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(FilterModel.class);

	public final static int NAME_COL = 0;
	public final static int EXPRESSION_COL = 1;
	public final static int ACTUAL_COL = 2;
	public final static int UPDATE_SOURCE_COL = 3;
	public final static int NEW_SOURCES_COL = 4;
	
	protected static final int W_NAME_COL 		= 275;
	protected static final int W_EXPRESSION_WIDTH 	= 400;

	/**
	 * Visible and hidden counts together size the column array: 2 + 3 gives the five slots indexed
	 * by the constants above.
	 */
	protected static final int TOTAL_COLS = 2;
	protected static final int TOTAL_HIDDEN_COLS = 3;

	protected List m_filterList = null;
	private AggregationTransformationModel m_aggModel = null;

	public FilterModel(AggregationTransformationModel aggModel)
	{
		this(aggModel, W_NAME_COL, W_EXPRESSION_WIDTH);
	}
	
	public FilterModel(AggregationTransformationModel aggModel,
			int name_width, int expr_width)
	{
		createColumnDefinitions(name_width, expr_width);
		m_aggModel = aggModel;
	}
	
	protected void createColumnDefinitions(int name_width, int expr_width)
	{		
		m_aColumns = new WsAbstractTableColumn[getColumnCount() + getHiddenColumnCount()];

		// Slot order must match the row layout built in moveDataToModel, since both are indexed by
		// the same constants.
		m_aColumns[NAME_COL] = new WsUniqueNameTableColumn(this, NAME_COL, 
							bundle.getString("FilterModel.Name.txt"), name_width, 60);
		
		m_aColumns[EXPRESSION_COL] = new WsStringTableColumn(EXPRESSION_COL, 
				bundle.getString("FilterModel.Expression.txt"), expr_width);
		
		//set hidden columns
		m_aColumns[ACTUAL_COL] = new WsMetadataTableColumn();
		m_aColumns[UPDATE_SOURCE_COL] = new WsBooleanTableColumn(UPDATE_SOURCE_COL, null, 0, false);	
		m_aColumns[NEW_SOURCES_COL] = new WsMetadataTableColumn();
	}
	

	public int getColumnCount()
	{
		return TOTAL_COLS;
	}

	/**
	 * Gets the number of hidden columns.  
	 * @return The number of hidden columns.
	 */
	public int getHiddenColumnCount()
	{
		return TOTAL_HIDDEN_COLS;
	}

    //move data from the filter list into the table rows
    public void moveDataToModel() throws MdException, RemoteException
    {
    	// Existing rows are cleared first, so reloading never duplicates them; with no filter list
    	// the table ends empty and the row count is 0.
    	clear();
    	int nRows = 0;
    	if (m_filterList != null)
    	{
    		nRows = m_filterList.size();
    		// add the filters to the model
    		for (int iRow = 0; iRow < nRows; iRow++)
    		{
    			Filter filter = (Filter)m_filterList.get(iRow);
    			// add filter to row list
    			List data = new ArrayList(5);
    			data.add(filter.getName());
    			data.add(filter.getFilterExpression());
    			data.add(filter); //actual filter object
    			data.add(Boolean.valueOf(false));
    			data.add(null);
    			m_lData.add(data);	
    		}
    	}
		fireTableModelPopulated();  
		m_nRowInstances = nRows;
    }

	/**
	 * updates actual filters model with new values from jtable
	 */
	public void moveDataToStore() throws MdException, RemoteException
	{
		String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
		OMRAdapter omr = new OMRAdapter(m_aggModel.getIModel(), Workspace.getMdFactory(),"Filters");
		try
		{
			//process each table row
			int nRows = m_lData.size();
			for (int iRow = 0; iRow < nRows; iRow++)
			{				
				// A null Filter in the hidden column marks a row added in the table rather than
				// loaded from the list.
				Object obj = getValueAt(iRow, ACTUAL_COL);							
				Filter filter;
				
				//new row
				if (obj == null)
				{		
					// New rows get an ID created in the default repository, and the new filter is
					// added to the aggregation model.
					String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
					filter = new Filter(sID, m_aggModel.getIModel());
					filter.setName((String)getValueAt(iRow, NAME_COL));
					filter.setFilterExpression((String)getValueAt(iRow, EXPRESSION_COL));
					if (m_aggModel == null)
					{
						filter.delete();
						continue;
					}
					m_aggModel.addFilter(filter);
					
				}
				else //existing row
				{		
					filter = (Filter)obj;	
					//set filter expression
					filter.setFilterExpression((String)getValueAt(iRow, EXPRESSION_COL));	
					
					//set filter name
					String newName = (String)getValueAt(iRow, NAME_COL);
					// Only a differing name is written back, while the expression is set every
					// time.
					if (!(filter.getName().equals(newName)))
						filter.setName(newName);
				}
				
				//get new definition columns								
				List newCols = (List)getValueAt(iRow, NEW_SOURCES_COL);								
				// The flag is unboxed, so every row must hold a Boolean here; loaded rows start
				// with false, which leaves their columns as they are.
				Boolean changed = (Boolean)getValueAt(iRow, UPDATE_SOURCE_COL);
				
				//if there were changes to the columns, then clear
				//out old columns and add the new ones
				if (changed)
				{
					//clear out the given filter column list
					List oldCols = filter.getColumns();
					if (oldCols != null)
					{
						int oldColSize = oldCols.size();
						for (int j = 0; j < oldColSize; j++)
						{
							// Reads element 0 on each pass, for as many passes as the list had
							// entries at the start, so it depends on removeColumn taking the
							// column out of the same list returned by getColumns.
							IColumn col = (IColumn)oldCols.get(0);
							filter.removeColumn(col);
						}
					}
					
					//add the new columns to the filter object
					if (newCols != null)
					{
						int newColSize = newCols.size();
						// The replacement columns are added in the order they appear in the hidden
						// list.
						for (int i = 0; i < newColSize; i++)
							filter.addColumn((IColumn)newCols.get(i));
					}				
				}					

				// Each filter is written into the shared adapter, and the adapter itself is saved
				// once after all rows.
				filter.saveToOMR(omr);
			}
						
			omr.save();
		}
		finally
		{
			// The adapter is disposed even when a row or the final save throws; a failure inside
			// the loop skips omr.save entirely.
			omr.dispose();
		}
	}
	
	public void setFilters(List filters)
	{
		// Stores the list itself; moveDataToModel reads it later, and getFilters returns this same
		// list.
		m_filterList = filters;
	}
	
	public List getFilters()
	{
		return m_filterList;
	}

	public void populateStore() throws MdException, RemoteException {}
}
