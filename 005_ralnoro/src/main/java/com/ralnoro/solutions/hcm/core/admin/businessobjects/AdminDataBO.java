package com.ralnoro.solutions.hcm.core.admin.businessobjects;

import com.ralnoro.solutions.hcm.core.admin.beans.GenericDTO;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.operations.GenericOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HCMFormatsOperations;
import com.ralnoro.solutions.hcm.core.admin.operations.HCMMetricsOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaColumnOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.SASRowLevelSecurityOperation;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.WrkGrpHierarchyOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Thin facade over the admin operation classes. It holds no state: each method builds a new
 * operation object, so calls share nothing and are not grouped into one transaction by this class.
 */
public class AdminDataBO {

    /**
     * Get Unique List of Metric Format Names
     * 
     * @throws HCMCoreException
     */
    public List<HCMFormats> getFormatsList() throws HCMCoreException {
        return new HCMFormatsOperations().getUniqueFormatName();
    }

    /**
     * 
     * Method returns all Unique HCM Meta Tables available
     * 
     * @return List of HCM Meta Tables
     * @throws HCMCoreException
     */
    public List<HcmMetaTable> getHCMMetaTables() throws HCMCoreException {
        return new HcmMetaTableOperation().getMetaTableList();
    }

    /**
     * Method to return Hierarchies
     * 
     * @throws HCMCoreException
     */
    public List<HierarchyMapping> getHierarchiesMappings() throws HCMCoreException {
        return new HierarchyMappingOperation().getUniqueHierarchyColumns();
    }

    /**
     * Method to get all the Metric format details
     * 
     * @param format
     *            Metric format Name
     * @throws HCMCoreException
     */
    public List<HCMFormats> getFormatsDetailList(String format) throws HCMCoreException {
        HCMFormatsOperations hcmFormatsOperations = new HCMFormatsOperations();
        List<HCMFormats> list = hcmFormatsOperations.getFormatDetailList(format);
        return list;
    }

    /**
     * Method to get all unique details of selected Hierarchy
     * 
     * @param hierarchy
     *            selected hierarchy
     * @throws HCMCoreException
     */
    public List<HierarchyMapping> getHierarchiesMappingsDetails(String hierarchy) throws HCMCoreException {
        return new HierarchyMappingOperation().getUniqueInfoTableNames(hierarchy);
    }

    /**
     * Method returns the column list for the given Table.
     * 
     * @param selectedTableNode
     *            selected table
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getTableDetailsList(String selectedTableNode) throws HCMCoreException {
        return new HcmMetaColumnOperation().getMetaColumnListForTable(selectedTableNode);
    }

    /**
     * Method returns the unhidden column list for the given Table with given type.
     * 
     * @param selectedTableNode
     *            selected table
     * @param colType
     *            column type
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getTableDetailsListWithType(String selectedTableNode, String colType)
            throws HCMCoreException {
        return new HcmMetaColumnOperation().getUnhiddenMetaColumnListForTableWithType(selectedTableNode, colType);
    }

    /**
     * Method to get all Hierarchy details
     * 
     * @throws HCMCoreException
     */
    public List<HierarchyDTO> getHierarchiesList() throws HCMCoreException {
        WrkGrpHierarchyOperation wrkGrpHierarchyOperation = new WrkGrpHierarchyOperation();
        return wrkGrpHierarchyOperation.getHierarchiesList();
    }

    public void deleteHierarchy(String hierarchyCode) throws HCMCoreException {
        HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
        HierarchyMapping hierarchyMapping = new HierarchyMapping();
        // Only the hierarchy code is set on this mapping, so the delete is keyed on the code
        // alone.
        hierarchyMapping.setHierarchyCode(hierarchyCode);
        hierarchyMappingOperation.deleteHierarchy(hierarchyMapping);
    }

    /**
     * Method to delete the hierarchy mapping of the given hierarchy and table, if present
     * 
     * @param hierarchyCode
     *            code of the hierarchy
     * @param tableName
     *            information source table of the mapping
     */
    public void deleteHierarchyDetails(String hierarchyCode, String tableName) throws HCMCoreException {
        HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
        HierarchyMapping hierarchyMapping = hierarchyMappingOperation.getHierarchyMapping(hierarchyCode, 1, tableName);
        // A missing mapping is not an error. The call does nothing in that case.
        if (hierarchyMapping != null) {
            hierarchyMappingOperation.delete(hierarchyMapping);
        }
    }

    /**
     * For a Table Id it returns the MetaTable
     * 
     * @param tableId
     * @throws HCMCoreException
     */
    public HcmMetaTable getTableFromTableId(String tableId) throws HCMCoreException {
        return new HcmMetaTableOperation().getHcmMetaTable(tableId);
    }

    public void addNewMappingInDB(HierarchyMapping hierarchyMapping) throws HCMCoreException {
        new HierarchyMappingOperation().store(hierarchyMapping);
    }

    public List<HierarchyMapping> getDefaultInformationSourceForHierarchy(String hierarchyMapping)
            throws HCMCoreException {
        return new HierarchyMappingOperation().getDefaultAssociatonForHierarchy(hierarchyMapping);
    }

    /**
     * This method physically updates the database by setting the Default mapping
     * to 'no' for the various information sources.
     */
    public void resetDefaultMappingsForHierarchy(String hierarchyMapping) throws HCMCoreException {
        HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
        // This loop marks every information source of the hierarchy as non-default. Callers should
        // run it before setDefaultMappingForHierarchy so that only the chosen source ends up as
        // "yes". Calling them in the reverse order clears the new default.
        List<HierarchyMapping> hierarchyMappingList = getHierarchiesMappingsDetails(hierarchyMapping);
        HierarchyMapping hierarchyMappingLocal = null;
        int hierarchyMappingListSize = hierarchyMappingList.size();

        for (int i = 0; i < hierarchyMappingListSize; i++) {
            hierarchyMappingLocal = hierarchyMappingList.get(i);
            hierarchyMappingLocal.setIsDefaultAssocTable("no");
            // The storedInDb flag is set to true because these rows were just read from the
            // database. This marks the store as an update of an existing row rather than a new
            // one.
            hierarchyMappingLocal.setStoredInDb(true);
            // Each mapping is stored on its own call. If a store fails partway through, the
            // mappings before it are already changed, and nothing here rolls them back.
            hierarchyMappingOperation.store(hierarchyMappingLocal);
        }
    }

    /**
     * This method physically updates the database by setting the Default mapping
     * to 'yes' for the given information source.
     * 
     * @param hierarchyMapping
     */
    public void setDefaultMappingForHierarchy(String hierarchyMapping, String infoTableName) throws HCMCoreException {
        HierarchyMapping hierarchyMappingLocal = null;
        HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
        // Unlike deleteHierarchyDetails, there is no null check here. If no mapping exists for
        // this hierarchy and table, the next line throws a NullPointerException.
        hierarchyMappingLocal = hierarchyMappingOperation.getHierarchyMapping(hierarchyMapping, 1, infoTableName);
        hierarchyMappingLocal.setIsDefaultAssocTable("yes");
        // The mapping was just read, so it is marked as stored in the database and the store
        // updates it in place.
        hierarchyMappingLocal.setStoredInDb(true);
        hierarchyMappingOperation.store(hierarchyMappingLocal);
    }

    /**
     * Method to get all Unique Hierarchies
     * 
     * @throws HCMCoreException
     */
    public List<HierarchyMapping> getUniqueHierarchies() throws HCMCoreException {
        // This returns the same data as getHierarchiesMappings.
        return new HierarchyMappingOperation().getUniqueHierarchyColumns();
    }

    /**
     * Method returns the Hierarchy for a hierarchy code
     * 
     * @throws HCMCoreException
     */
    public HierarchyDTO getWrkGrpHierarchyForHierarchy(String hierarchyCode) throws HCMCoreException {
        return new WrkGrpHierarchyOperation().getWrkGrpHierarchy(hierarchyCode);
    }

    /**
     * To get The List of Tables not yet present in the Meta Tables, for adding a Table
     * 
     * @return <code>List<HcmMetaTable></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmMetaTable> getTableListForAddTable() throws HCMCoreException {
        HcmAllTableOperation hcmAllTableOperation = new HcmAllTableOperation();
        List<HcmMetaTable> hcmAllTableList = hcmAllTableOperation.getTableLists();
        Map<String, HcmMetaTable> hcmMetaTableMap = new HcmMetaTableOperation().getMetaTableMap();
        List<HcmMetaTable> newTableList = new ArrayList<HcmMetaTable>();
        String key = null;
        int hcmAllTableListSize = hcmAllTableList.size();

        for (int i = 0; i < hcmAllTableListSize; i++) {
            // Meta table names are looked up in upper case, so the map from getMetaTableMap must
            // be keyed in upper case for the comparison to work. For example, a table listed as
            // "emp_dim" is matched against the key "EMP_DIM". A null table name would throw here.
            key = hcmAllTableList.get(i).getHcmTableName().toUpperCase();
            // Tables already in the meta table map are skipped, so the result holds only tables
            // that can still be added. If every table is registered, the result is an empty list,
            // not null.
            if (!hcmMetaTableMap.containsKey(key)) {
                newTableList.add(hcmAllTableList.get(i));
            }
        }

        return newTableList;
    }

    /**
     * To get list of cubes from DB
     * 
     * @return <code>List<HcmSASCubes></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmSASCubes> getCubesList() throws HCMCoreException {
        return new HcmSASCubeOperation().getCubesList();
    }

    /**
     * To get list of InfoMaps from DB
     * 
     * @return <code>List<HcmSASInfoMaps></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmSASInfoMaps> getInfoMapsList() throws HCMCoreException {
        return new HcmSASInfoMapOperation().getAll();
    }

    /**
     * To Save Table at Database
     * 
     * @param hcmMetaTable
     *            <code>HcmMetaTable</code> Table to be saved
     * @throws HCMCoreException
     */
    public void saveTable(HcmMetaTable hcmMetaTable) throws HCMCoreException {
        HcmMetaTableOperation hcmMetaTableOperation = new HcmMetaTableOperation();
        // The storedInDb flag is forced to true whatever state the caller's object had, so this
        // save is handled as an existing row.
        hcmMetaTable.setStoredInDb(true);

        hcmMetaTableOperation.store(hcmMetaTable);
    }

    /**
     * To save Table Details
     * 
     * @param hcmMetaColumn
     *            <code>HcmMetaColumn</code> Column to be saved
     * @throws HCMCoreException
     */
    public void saveTableDetails(HcmMetaColumn hcmMetaColumn) throws HCMCoreException {
        HcmMetaColumnOperation hcmMetaColumnOperation = new HcmMetaColumnOperation();
        // As in saveTable, the column is always flagged as already stored before the store call.
        hcmMetaColumn.setStoredInDb(true);
        hcmMetaColumnOperation.store(hcmMetaColumn);
    }

    /**
     * To save Metric at DB
     * 
     * @param metric
     *            <code>HCMMetrics</code> HCMMetrics to be saved
     * @param update
     *            <code>boolean</code> Value to be specified if metric is already
     *            available at Database as well.(For saving at DB)
     * @throws HCMCoreException
     */
    public void saveMetricDetails(HCMMetrics metric, boolean update) throws HCMCoreException {
        HCMMetricsOperation hmo = new HCMMetricsOperation();
        // The flag comes from the caller. Pass true when the metric already exists in the database
        // and false for a new metric. A wrong value makes the store treat an existing metric as
        // new or a new one as existing.
        metric.setStoredInDb(update);
        hmo.store(metric);
    }

    /**
     * Method returns HCMMetric for an id
     * 
     * @param metricId
     *            ID of Metric to be returned
     * @return <code>HCMMetrics</code> to be returned
     * @throws HCMCoreException
     */
    public HCMMetrics getMetricFromId(String metricId) throws HCMCoreException {
        HCMMetricsOperation hmo = new HCMMetricsOperation();
        return hmo.getHcmMetric(metricId);
    }

    /**
     * Method to delete Metric from Database
     * 
     * @param metricId
     *            ID of Metric to be deleted
     * @throws HCMCoreException
     */
    public void deleteMetricById(String metricId) throws HCMCoreException {
        HCMMetricsOperation hmo = new HCMMetricsOperation();

        hmo.deleteMetric(metricId);
    }

    /**
     * 
     * Method to delete Info Map from Database
     * 
     * @param imapId
     *            Id of Info Map to be deleted
     * @throws HCMCoreException
     */
    public void deleteIMAPById(String imapId) throws HCMCoreException {
        HcmSASInfoMapOperation hbo = new HcmSASInfoMapOperation();

        hbo.deleteIMAP(imapId);
    }

    /**
     * Method to return list of HCMMetaColumn for an id
     * 
     * @param tableId
     *            ID of Table whose Columns to be returned
     * @return <code>List<HCMMetaColumn></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getMetaColumnsForTableId(String tableId) throws HCMCoreException {
        HcmMetaColumnOperation hmo = new HcmMetaColumnOperation();
        return hmo.getMetaColumnListForTable(tableId);
    }

    /**
     * This method Updates the default images of the Hierarchy to be used for
     * Employee and department nodes; empty names leave the image unchanged.
     */
    public void setDefaultImageForHierarchy(String hierarchyMapping, String employeeImageName, String departmentImageName)
            throws HCMCoreException {
        WrkGrpHierarchyOperation wrkGrpHierarchyOperation = new WrkGrpHierarchyOperation();

        // If no hierarchy exists for the given code and the result is null, the setter calls below
        // throw.
        HierarchyDTO hierarchyDTO = wrkGrpHierarchyOperation.getWrkGrpHierarchy(hierarchyMapping);
        // An empty name keeps the current image. A null name throws a NullPointerException,
        // because equals is called on the argument itself.
        if (!departmentImageName.equals("")) {
            hierarchyDTO.setImgDeptNode(departmentImageName);
        }

        if (!employeeImageName.equals("")) {
            hierarchyDTO.setImgEmpNode(employeeImageName);
        }
        // The hierarchy was loaded from the database, so it is flagged as stored and the store
        // updates it rather than adding a copy.
        hierarchyDTO.setStoredInDb(true);

        wrkGrpHierarchyOperation.store(hierarchyDTO);

    }

    /**
     * This method is returns the default value of the property as per the
     * Module and property name.
     */
    public String getDefaultProperty(String moduleType, String propertyName) throws HCMCoreException {
        // The level argument of 1 is passed through unchanged. If no property matches the module
        // and name, getDefaultValue is called on the result and may throw.
        return new DefaultPropertiesOperation().getProperty(moduleType, 1, propertyName).getDefaultValue();
    }

    /**
     * Method returns the Meta Column details for Given column
     * 
     * @param columnName
     *            Name of Column to be returned
     * @return <code>List<HCMMetaColumn></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getMetaColumnListForColumnName(String columnName) throws HCMCoreException {

        return new HcmMetaColumnOperation().getMetaColumnListForColumnName(columnName);
    }

    /**
     * Method returns the Data from given Generic table
     * 
     * @param tableName
     *            Name of Table whose data is be returned
     * @param columnList
     *            Columns whose data is be returned
     * @return <code>List<GenericDTO></code> to be returned
     * @throws HCMCoreException
     */
    public List<GenericDTO> getGenericDataList(String tableName, List<String> columnList) throws HCMCoreException {
        return new GenericOperation().getDataList(tableName, columnList);

    }

    /**
     * Method deletes all entries of the given Metric format
     * 
     * @param formatName
     *            Name of the format to be deleted
     * @throws HCMCoreException
     */
    public void getGenericDataList(String formatName) throws HCMCoreException {
        HCMFormatsOperations hcmFormatsOperations = new HCMFormatsOperations();
        hcmFormatsOperations.deleteAll(formatName);
    }

    /**
     * Method returns the list of Metrics with passed Category
     * 
     * @param category
     * @throws HCMCoreException
     */
    public List<HCMMetrics> getMetricList(String category) throws HCMCoreException {
        HCMMetricsOperation hmo = new HCMMetricsOperation();

        return hmo.getUniqueMetricNames(category);
    }

    public void deleteMetaDataColumn(String columnId) throws HCMCoreException {
        HcmMetaColumnOperation hmo = new HcmMetaColumnOperation();

        hmo.deleteMetaColumn(columnId);
    }

    /**
     * This removes only the table entry. Its meta columns are removed separately by
     * deleteMetaDataTableColumns, and row-level security by deleteRowLevelSecurityForTable. The
     * caller is responsible for running all the steps it needs.
     */
    public void deleteMetaDataTable(String tableId) throws HCMCoreException {
        HcmMetaTableOperation hmo = new HcmMetaTableOperation();

        hmo.deleteMetaTable(tableId);
    }

    public void deleteMetaDataTableColumns(String tableId) throws HCMCoreException {
        HcmMetaColumnOperation hmo = new HcmMetaColumnOperation();

        hmo.deleteColumns(tableId);
    }

    public void deleteRowLevelSecurityForTable(String tableName) throws HCMCoreException {
        SASRowLevelSecurityOperation srlso = new SASRowLevelSecurityOperation();
        srlso.deleteForTable(tableName);
    }

    public void copyTable(String tableName, String newTableName) throws HCMCoreException {
        new HcmAllTableOperation().copyTable(tableName, newTableName);
    }

    /**
     * Method returns Column with the given name for a Table Id
     * 
     * @param columnName
     * @param tableId
     * @return <code>HCMMetaColumn</code> to be returned
     * @throws HCMCoreException
     */
    public HcmMetaColumn getMetaColumnForTableId(String columnName, String tableId) throws HCMCoreException {
        return new HcmMetaColumnOperation().getMetaColumnForTableId(columnName, tableId);
    }

    /**
     * This method returns all the unique Information source values available in
     * the Hierarchy mappings table
     */
    public List<HierarchyMapping> getUniqueInfoTableNames() throws HCMCoreException {
        return new HierarchyMappingOperation().getUniqueInfoTableNames();
    }

    public void deleteCube(String cubeId) throws HCMCoreException {
        new HcmSASCubeOperation().deleteCube(cubeId);
    }

    public void deleteCubeByName(String cubeName) throws HCMCoreException {
        new HcmSASCubeOperation().deleteCubeByName(cubeName);
    }

    /**
     * To Save Cube at Database
     * 
     * @param hcmSASCubes
     *            <code>HcmSASCubes</code> Cube to be saved
     * @throws HCMCoreException
     */
    public void saveCube(HcmSASCubes hcmSASCubes) throws HCMCoreException {
        HcmSASCubeOperation hcmSASCubeOperation = new HcmSASCubeOperation();
        // A cube saved through this method is always marked as not yet stored, so it is handled as
        // a new record. Use updateCube for an existing cube.
        hcmSASCubes.setStoredInDb(false);
        hcmSASCubeOperation.store(hcmSASCubes);
    }

    public void updateCube(HcmSASCubes hcmSASCubes) throws HCMCoreException {
        HcmSASCubeOperation hcmSASCubeOperation = new HcmSASCubeOperation();
        // The only difference from saveCube is this flag, which marks the cube as an existing
        // record.
        hcmSASCubes.setStoredInDb(true);
        hcmSASCubeOperation.store(hcmSASCubes);
    }

    public List<HcmMetaColumn> getAnalysisColumnListForTable(String selectedTableNode) throws HCMCoreException {
        return new HcmMetaColumnOperation().getAnalysisMetaColumnListForTable(selectedTableNode);
    }

    /**
     * Method returns MetaColumn for an id
     * 
     * @param columnId
     *            ID of MetaColumn to be returned
     * @return <code>HCMMetaColumn</code> to be returned
     * @throws HCMCoreException
     */
    public HcmMetaColumn getMetaColumnFromColumnId(String columnId) throws HCMCoreException {
        HcmMetaColumnOperation hmo = new HcmMetaColumnOperation();
        return hmo.getHcmMetaColumn(columnId);
    }

    /**
     * Method returns Info Map for an id
     * 
     * @param imapId
     *            ID of Infomap to be returned
     * @return <code>HcmSASInfoMaps</code> to be returned
     * @throws HCMCoreException
     */
    public HcmSASInfoMaps getIMAPById(String imapId) throws HCMCoreException {
        HcmSASInfoMapOperation hbo = new HcmSASInfoMapOperation();
        return hbo.getIMAPById(imapId);
    }

    /**
     * Get All MetaColumns
     * 
     * @return List of all HCMMetaColumns
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getAllHCMMetaColumns() throws HCMCoreException {
        return new HcmMetaColumnOperation().getAll();
    }

    /**
     * Get All IMAPs for Map Code
     * 
     * @return List of <code>HcmSASInfoMaps</code>
     * @throws HCMCoreException
     */
    public List<HcmSASInfoMaps> getInfoMapFromMapCode(String mapCode) throws HCMCoreException {
        return new HcmSASInfoMapOperation().getInfoMapFromMapCode(mapCode);
    }

    /**
     * Method returns List of unhidden MetaColumns With passed name from Column Table
     * 
     * @return <code>List<HCMMetaColumn></code> to be returned
     * @throws HCMCoreException
     */
    public List<HcmMetaColumn> getUnHiddenMetaColumnListForColumnName(String columnName) throws HCMCoreException {
        return new HcmMetaColumnOperation().getUnHiddenMetaColumnListForColumnName(columnName);
    }

}
