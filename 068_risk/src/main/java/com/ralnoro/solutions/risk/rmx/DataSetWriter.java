package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates, fills, reads and deletes SAS data sets through a risk session.
 */
public interface DataSetWriter {

	/**
	 * 
	 * Create a data set (the shell thing - no data yet)
	 * 
	 * @param rs the risk session
	 * @param dataSetName the data set
	 * @param varDefinitions the definitions of each variable Map&lt;name, type&gt;
	 * @throws Exception upon error
	 * 
	 */
	public void createDataSet(RiskSession rs, String dataSetName, Map<String, String> varDefinitions) throws Exception;

	/**
	 * 
	 * Copy the properties (not data) from one data set to another
	 * 
	 * @param rs the session
	 * @param sourcePath the source path
	 * @param targetPath the target path
	 * @throws Exception upon error
	 * 
	 */
	public void copyDataSetProperties(RiskSession rs, String sourcePath, String targetPath) throws Exception;
	
	/**
	 * 
	 * Populate the data set
	 * 
	 * @param rs the session
	 * @param dataSetPath the path to the data set
	 * @param records the records to write
	 * @param excludeNullColumnNames column names which, if they are not present for the record, should be explicitly nulled out
	 * @throws Exception upon error
	 * 
	 */
	public void populateDataSet(RiskSession rs, String dataSetPath, List<Map<String, Object>> records, Set<String> excludeNullColumnNames) throws Exception;
	
	/**
	 * 
	 * Populate the data set.  Filter out columns from the records.
	 * 
	 * @param rs the session
	 * @param dataSetPath the path to the data set
	 * @param records the records to write
	 * @param excludeNullColumnNames column names which, if they are not present for the record, should be explicitly nulled out
	 * @param includeColumns filter the records before writing them
	 * @throws Exception upon error
	 * 
	 */
	public void populateDataSet(RiskSession rs, String dataSetPath, List<Map<String, Object>> records, Set<String> excludeNullColumnNames, Set<String> includeColumns) throws Exception;

    /**
     *
     * Delete a data set.  Really just need the data portion to do but
     * we will pass the full path.
     *
     * @param dataSetName the data set to delete
     *
     * @throws Exception upon error
     *
     */
    public void deleteDataSet(RiskSession rs, String dataSetName, String whereClause) throws Exception;
	
	/**
	 * 
	 * Get a list of records from the server. Columns are filtered by the
	 * passed in list.
	 * 
	 * @param rs the session
	 * @param dataSetPath the path to the data set to look at
	 * @param objectType the OMS type of items filtering this list
	 * @param objectIds list of FDB related ids (could be anything)
	 * @return the list of matching elements
	 * @throws Exception upon error
	 * 
	 */
	public List<Map<String, Object>> getAssociatedObject(RiskSession rs, String dataSetPath, String objectType, List<Integer> objectIds) throws Exception;

    /**
     *
     * Read a full data set, exclusive of all column name handling.
     *
     * @param session the risk session
     * @param dataSetPath the path to the data set
     * @return the data
     * @throws Exception upon error
     *
     */
    public List<Map<String, Object>> readDataSet(RiskSession session, String dataSetPath) throws Exception;

}
