/*
 * Clones a detail aggregation table, copying its simple columns on top of the settings and other
 * columns handled by the base class. The constructor lets the base class create the empty
 * DetailTable, casts both tables to DetailTable, and then calls initialize(), which must come
 * before doClone(). During doClone(), cloneVariables() runs after the aging step and before the
 * join and computed columns.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;

import java.rmi.RemoteException;
import java.util.List;

public class CloneDetailTable extends CloneAggregationTable{
    
    //Existing DetailTable object
    private DetailTable m_existingDetailTable = null;
    //Cloned DetailTable object
    private DetailTable m_clonedDetailTable = null;
    
    public CloneDetailTable(AggregationTransformationModel aggregationTransformationModel,
            AbstractAggregateTable existingAggregationTable)   throws RemoteException, TransformDoesNotExistException {
        // If the existing table is a SummaryTable, the base class builds a SummaryTable and the
        // cast in typeCastAggregationTables() throws ClassCastException.
        super(aggregationTransformationModel, existingAggregationTable);
        
        typeCastAggregationTables();
        initialize();
    }
    
    protected void typeCastAggregationTables() {
        m_existingDetailTable = (DetailTable)m_existingAggregationTable;
        m_clonedDetailTable = (DetailTable)m_clonedAggregationTable;
    }
    
    @Override
    public void cloneVariables() throws RemoteException, TransformDoesNotExistException {
        cloneSimpleVariables();
    }
    
    private void cloneSimpleVariables() throws RemoteException, TransformDoesNotExistException {
        List allSimpleColumns = m_existingDetailTable.getAllSimpleColumns();
        
        for (int i = 0,iSize = allSimpleColumns.size();i < iSize;i++) {
            SimpleColumn simpleColumn = (SimpleColumn)allSimpleColumns.get(i);
            
            //name of the simple column
            String simpleColumnName = simpleColumn.getName();
            
            //check if it is not intrinsic
            if(!isIntrinsicColumn(simpleColumnName)) {
                // Columns without sources are not cloned, and only the first source is used.
                IColumn[] iColumnSources = simpleColumn.getSources();
                if (iColumnSources != null && iColumnSources.length != 0) {
                    IColumn iInputColumn = iColumnSources[0];
                    // Skips a column whose source already has a clone, which covers the aging
                    // column registered by cloneAging() and a second column with the same source.
                    // When the aging column was changed, it also skips the old aging source, so
                    // that column is replaced rather than kept. Example: moving aging from
                    // OpenDate to CloseDate drops OpenDate, and CloseDate is skipped as already
                    // mapped.
                    if (!m_simpleColumnsMap.containsKey(iInputColumn.getName())  &&
                            (!m_changeInAgingColumnForClone || m_existingAgingColumnSource == null
                                    ||!iInputColumn.getName().equals(m_existingAgingColumnSource.getName())) ) {
                        
                        String sID = createIDForNewObject();
                        SimpleColumn cloneSimpleColumn = new SimpleColumn(sID, m_aggregationTransformationModel.getIModel(),
                                m_clonedDetailTable ,iInputColumn);
                        setColumnAttributes(cloneSimpleColumn,simpleColumn);
                        m_simpleColumnsMap.put(iInputColumn.getName(),cloneSimpleColumn);                        
                    }                  
                }
            }
        }        
    }
}
