/*
 * Static facade for admin callers over AdminDataBO. Each public method builds a fresh AdminDataBO,
 * forwards its arguments unchanged, and returns the BO's result or lets its HCMCoreException
 * propagate. No instance or field is kept, so this class shares no state between calls and imposes
 * no call order. saveSymbols is the one method with its own logic: it reads each meta column back
 * through getMetaColumnForTableId and writes it with an HcmMetaColumnOperation directly, so that
 * write does not go through the BO.
 */
package com.ralnoro.solutions.hcm.core.admin.brokers;

import com.ralnoro.solutions.hcm.core.admin.beans.GenericDTO;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.businessobjects.AdminDataBO;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaColumnOperation;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Final with only a private constructor, so the static methods are the whole surface and no
 * instance or subclass can carry state from one call to the next.
 */
public final class AdminDataBroker {

    /**
     * private Constructor for AdminDataBroker. As none of the method in AdminDataBroker are non static. The refernce of
     * private constructor will help AdminDataBroker from any object instantiation.
     */
    private AdminDataBroker() {

    }

    /**
     * A new AdminDataBO is built per call and nothing is cached here, so two calls in a row each
     * reach the BO separately.
     */
    public static List<HCMFormats> getFormatsList() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getFormatsList();
    }

    /**
     * The format string is passed through untouched; no null or blank check happens in the broker
     * before the BO receives it.
     */
    public static List<HCMFormats> getFormatsDetailList(String format) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getFormatsDetailList(format);
    }

    public static List<HcmMetaTable> getHCMMetaTables() throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getHCMMetaTables();
    }

    /**
     * The broker method is spelled getHirarchiesMappings while it calls getHierarchiesMappings on
     * the BO, so callers must use the broker's spelling.
     */
    public static List<HierarchyMapping> getHirarchiesMappings() throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getHierarchiesMappings();

    }

    /**
     * Whatever the BO returns for an unknown hierarchy code, empty list or exception, reaches the
     * caller as is, since the broker adds no handling of its own.
     */
    public static List<HierarchyMapping> getHirarchiesMappingsDetails(String hierarchy) throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getHierarchiesMappingsDetails(hierarchy);

    }

    public static List<HcmMetaColumn> getTableDetailsList(String selectedTableNode) throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getTableDetailsList(selectedTableNode);

    }

    public static List<HierarchyDTO> getHierarchiesList() throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getHierarchiesList();

    }

    /**
     * Forwards only the hierarchy code, while deleteHierarchyDetails below also passes a table
     * name to its BO method.
     */
    public static void deleteHierarchy(String hierarchyCode) throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteHierarchy(hierarchyCode);

    }

    /**
     * The hierarchy code comes first and the table name second; both are strings, so swapped
     * arguments still compile at a call site.
     */
    public static void deleteHierarchyDetails(String hierarchyCode, String tableName) throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteHierarchyDetails(hierarchyCode, tableName);

    }

    public static HcmMetaTable getTableFromTableId(String tableId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getTableFromTableId(tableId);
    }

    /**
     * The HierarchyMapping reference is handed straight to the BO, so any change the BO makes to
     * that object is visible to the caller afterwards.
     */
    public static void addNewMappingInDB(HierarchyMapping hierarchyMapping) throws HCMCoreException {
        AdminDataBO admindatabo = new AdminDataBO();
        admindatabo.addNewMappingInDB(hierarchyMapping);
    }

    public static List<HierarchyMapping> getDefaultInformationSourceForHierarchy(String hierarchyMapping)
            throws HCMCoreException {

        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getDefaultInformationSourceForHierarchy(hierarchyMapping);
    }

    /**
     * Takes only the hierarchy mapping key, whereas setDefaultMappingForHierarchy below also takes
     * an info table name; each is a separate BO call with nothing here linking the two.
     */
    public static void resetDefaultMappingsForHierarchy(String hierarchyMapping) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.resetDefaultMappingsForHierarchy(hierarchyMapping);
    }

    public static void setDefaultMappingForHierarchy(String hierarchyMapping, String infoTableName)
            throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.setDefaultMappingForHierarchy(hierarchyMapping, infoTableName);
    }

    public static List<HierarchyMapping> getUniqueHierarchies() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getUniqueHierarchies();
    }

    public static HierarchyDTO getWrkGrpHierarchyForHierarchy(String hierarchyCode) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getWrkGrpHierarchyForHierarchy(hierarchyCode);
    }

    /**
     * Provides list of all the available Metadata tables available for user to copy.
     * 
     * @return list of Tables
     * @throws HCMCoreException
     */
    public static List<HcmMetaTable> getTableListForAddTable() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getTableListForAddTable();

    }

    /**
     * Method returns list of HcmSASCubes entries
     * 
     * @return List<HcmSASCubes>
     * @throws HCMCoreException
     */
    public static List<HcmSASCubes> getCubesList() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getCubesList();

    }

    /**
     * Method returns list of HCMSASInfoMaps entries
     * 
     * @return List<HCMSASInfoMaps>
     * @throws HCMCoreException
     */
    public static List<HcmSASInfoMaps> getInfoMapsList() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getInfoMapsList();

    }

    /**
     * The whole HcmMetaTable goes to the BO in one call. Column rows are saved through
     * saveTableDetails, which is a separate method here.
     */
    public static void saveTable(HcmMetaTable hcmMetaTable) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.saveTable(hcmMetaTable);

    }

    /**
     * The broker's saveMetric calls saveMetricDetails on the BO and forwards dropColumn unchanged,
     * so the names differ between the two layers.
     */
    public static void saveMetric(HCMMetrics metric, boolean dropColumn) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.saveMetricDetails(metric, dropColumn);
    }

    /**
     * The id goes to getMetricList and a list comes back, whereas getMetricById below goes to
     * getMetricFromId and returns a single HCMMetrics.
     */
    public static List<HCMMetrics> getMetricValues(String id) throws HCMCoreException {
        AdminDataBO bo = new AdminDataBO();
        return bo.getMetricList(id);
    }

    public static HCMMetrics getMetricById(String metricId) throws HCMCoreException {
        AdminDataBO bo = new AdminDataBO();
        return bo.getMetricFromId(metricId);

    }

    public static void deleteMetricById(String id) throws HCMCoreException {
        AdminDataBO bo = new AdminDataBO();
        bo.deleteMetricById(id);
    }

    public static void deleteIMAPById(String id) throws HCMCoreException {
        AdminDataBO bo = new AdminDataBO();
        bo.deleteIMAPById(id);

    }

    /**
     * Saves one HcmMetaColumn per call; callers saving several columns loop themselves, as
     * saveSymbols does with its own store calls.
     */
    public static void saveTableDetails(HcmMetaColumn hcmMetaColumn) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.saveTableDetails(hcmMetaColumn);

    }

    public static List<HcmMetaColumn> getMetaColumnsForTableId(String tableId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getMetaColumnsForTableId(tableId);

    }

    public static void setDefaultImageForHierarchy(String hierarchyMapping, String employeeImageName,
            String departmentImageName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.setDefaultImageForHierarchy(hierarchyMapping, employeeImageName, departmentImageName);

    }

    /**
     * moduleType is passed first and propName second, matching the BO signature; both are strings,
     * so a swap would not be caught by the compiler.
     */
    public static String getDefaultProperty(String moduleType, String propName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();

        return adminDataBO.getDefaultProperty(moduleType, propName);
    }

    public static List<HcmMetaColumn> getMetaColumnListForColumnName(String columnName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getMetaColumnListForColumnName(columnName);

    }

    /**
     * The caller's columnNames list is passed on as is. This is the two-argument
     * getGenericDataList on the BO, while deleteFormats calls its one-argument form.
     */
    public static List<GenericDTO> getGenericDataList(String tableName, List<String> columnNames) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getGenericDataList(tableName, columnNames);
    }

    /**
     * Deletes every row of the format: AdminDataBO.getGenericDataList(String), despite its name,
     * deletes them (HCMFormatsOperations.deleteAll).
     */
    public static void deleteFormats(String format) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.getGenericDataList(format);
    }

    /**
     * The argument goes unchanged to deleteMetaDataColumn.
     */
    public static void deleteMetaDataColumn(String columnId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteMetaDataColumn(columnId);
    }

    /**
     * deleteMetaDataTable and deleteMetaDataTableColumns take the same tableId but are separate BO
     * calls, so a caller needing both makes two calls and nothing here groups them into one unit.
     */
    public static void deleteMetaDataTable(String tableId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteMetaDataTable(tableId);
    }

    public static void deleteMetaDataTableColumns(String tableId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteMetaDataTableColumns(tableId);
    }

    public static void deleteRowLevelSecurityForTable(String targetTableName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteRowLevelSecurityForTable(targetTableName);
    }

    /**
     * The source table name is the first argument and the new name the second, passed in that
     * order to copyTable on the BO.
     */
    public static void copyTable(String selectedTableName, String newTableName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.copyTable(selectedTableName, newTableName);
    }

    /**
     * Each map key is treated as a column id and each value as that column's symbol code; an empty
     * map stores nothing. A single HcmMetaColumnOperation is reused for every entry.
     */
    public static void saveSymbols(Map<String, String> columnSymbolMap, String tableId) throws HCMCoreException {

        HcmMetaColumnOperation hcmMetaColumnOperation = new HcmMetaColumnOperation();
        Iterator<Entry<String, String>> entryIte = columnSymbolMap.entrySet().iterator();

        while (entryIte.hasNext()) {
            Map.Entry<String, String> entry = entryIte.next();
            String symbol = entry.getValue();

            // The column is read back through this broker's own lookup, with the key first and
            // tableId second, so the stored object keeps whatever other fields the lookup
            // returned.
            HcmMetaColumn hcmMetaColumn = AdminDataBroker.getMetaColumnForTableId(entry.getKey(), tableId);
            hcmMetaColumn.setSymbolCd(symbol);
            // The flag is set to true on every processed entry, whatever value the fetched column
            // held before.
            hcmMetaColumn.setStoredInDb(true);
            // Each entry is stored on its own. If a later lookup or store throws, entries already
            // stored stay written, since nothing in this method spans the loop.
            hcmMetaColumnOperation.store(hcmMetaColumn);
        }

    }

    /**
     * columnId comes first and tableId second; saveSymbols depends on this order when it passes
     * the map key and the table id.
     */
    public static HcmMetaColumn getMetaColumnForTableId(String columnId, String tableId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getMetaColumnForTableId(columnId, tableId);
    }

    public static List<HierarchyMapping> getUniqueInfoTableNames() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getUniqueInfoTableNames();
    }

    /**
     * Deletes by cube id, while deleteCubeByName below deletes by name, so callers choose the
     * method that matches the key they hold.
     */
    public static void deleteCube(String cubeId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteCube(cubeId);

    }

    public static void deleteCubeByName(String cubeName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.deleteCubeByName(cubeName);
    }

    /**
     * saveCube and updateCube both take a whole HcmSASCubes and call different BO methods; the
     * broker leaves the choice between them to the caller.
     */
    public static void saveCube(HcmSASCubes hcmSASCubes) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.saveCube(hcmSASCubes);
    }

    public static void updateCube(HcmSASCubes hcmSASCubes) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        adminDataBO.updateCube(hcmSASCubes);
    }

    public static List<HcmMetaColumn> getAnalysisColumnListForTable(String selectedTableNode) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getAnalysisColumnListForTable(selectedTableNode);
    }

    public static HcmMetaColumn getMetaColumnFromColumnId(String columnId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getMetaColumnFromColumnId(columnId);
    }

    /**
     * Same node argument as getTableDetailsList, plus a type string that is forwarded unchanged to
     * getTableDetailsListWithType.
     */
    public static List<HcmMetaColumn> getTableDetailsListWithType(String selectedTableNode, String type)
            throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getTableDetailsListWithType(selectedTableNode, type);
    }

    public static HcmSASInfoMaps getIMAPById(String imapId) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getIMAPById(imapId);
    }

    /**
     * Takes no arguments, so the result is whatever the BO returns for every meta column, with no
     * table filter applied here.
     */
    public static List<HcmMetaColumn> getAllHCMMetaColumns() throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getAllHCMMetaColumns();
    }

    /**
     * A single map code is given, but a list of HcmSASInfoMaps is returned, as the BO's
     * getInfoMapFromMapCode supplies it.
     */
    public static List<HcmSASInfoMaps> getInfoMapFromMapCode(String mapCode) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getInfoMapFromMapCode(mapCode);
    }

    /**
     * The parameter goes to a method named for column names, which receives it unchanged.
     */
    public static List<HcmMetaColumn> getUnHiddenMetaColumnListForColumnName(String columnName) throws HCMCoreException {
        AdminDataBO adminDataBO = new AdminDataBO();
        return adminDataBO.getUnHiddenMetaColumnListForColumnName(columnName);
    }
}
