package com.ralnoro.solutions.metric.client;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.ExternalIdentity;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.metadata.ColumnInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PhysicalTableInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Static helpers that turn metadata physical tables and columns into metric transfer objects.
 * Column roles come from the column summary role: ID marks a key column and STATISTIC marks a
 * value column.
 */
public class MetricDelegate {
    
    /**
     * Compared with the column name in convertColumnToKey, not with the summary role.
     */
    public static final String MEASURE_COLUMN_INDICATOR = "MEASURE_RK";
    public static final String KEY_COLUMN_INDICATOR = "ID";
    public static final String VALUE_COLUMN_INDICATOR = "STATISTIC";
    
    private static final String ERROR_NO_MATCHING_COLUMN = "No matching column found";
    private static final String ERROR_NO_MATCHING_TABLE = "No matching tables found";
    
    private static Logger logger = Logger.getLogger(MetricDelegate.class);

    
    
    /**
     * Gets all metric tables.
     *
     * @param metadataUser the user context used for metadata operations
     * @return a list of metric tables
     */
    public static MetricTable[] getMetricTables(UserContextInterface metadataUser) {
        // Starts as an empty array so that a search with no results still returns a non-null
        // value.
        MetricTable[] out = new MetricTable[0];
        
        try {
            // Picks the Tree whose TreeType extension equals MetricTables. When several trees
            // match, only the first result is used.
            String searchXml = "<XMLSelect search=\"*[Extensions/Extension[@Name='TreeType' and @Value='MetricTables']]\" />";
            Filter search = new Filter();
            search.setType("Tree");
            search.setExplicitSearchString("omi", searchXml);
            
            List results = MetadataUtil.find(metadataUser, search);
            if (! results.isEmpty()) {
                FolderInterface folder = (FolderInterface)results.get(0);
                
                out = getMetricTables(folder);
            }
        } 
        catch (RemoteException re) {
            throw new MetricException(re);
        } 
        catch (ServiceException se) {
            throw new MetricException(se);
        }
        
        // Kept as a guard so that callers never receive null.
        if (out == null) {
            out = new MetricTable[0];
        }
        return out;
    }
    
    /**
     * Gets all metric tables that contain the given hierarchies and dimensions.
     *
     * @param metadataUser the user context used for metadata operations
     * @param hierarchyIds the list of hiearchy ids to look for in the metric table
     * @param dimensionIds the list of dimension ids to look for in the metric table
     * 
     * @return a list of metric tables
     */
    public static MetricTable[] getMetricTables(UserContextInterface metadataUser, int[] hierarchyIds, int[] dimensionIds) {
        MetricTable[] outArray = new MetricTable[0];
        
        // Loads every metric table and filters it here in memory. The cost grows with the number
        // of tables in the folder.
        MetricTable[] allArray = getMetricTables(metadataUser);
        
        List metTables = new ArrayList();
        
        for (int i = 0; i < allArray.length; i++) {
            MetricTable curTable = allArray[i];
            
            // A table matches only when it passes both checks. What counts as containing the
            // hierarchies and dimensions is decided by MetricTable.
            if (curTable.containsHierarchies(hierarchyIds) && curTable.containsDimensions(dimensionIds)) {
                metTables.add(curTable);
            }
        }
        
        // Copied into a typed array by hand, because the list is untyped.
        int metSize = metTables.size();
        outArray = new MetricTable[metSize];
        for (int i = 0; i < metSize; i++) {
            outArray[i] = (MetricTable) metTables.get(i);
        }
        return outArray;
    }

    /**
     * Gets a single metric table that matches the given arguments.
     *
     * @param metadataUser the user context used for metadata operations
     * @param hierarchyIds the list of hierarchy ids to look for in the metric table
     * @param dimensionIds the list of dimension ids to look for in the metric table
     * 
     * @return the first matching table whose key column count equals the number of hierarchies
     */
    public static MetricTable getMetricTableExactly(UserContextInterface metadataUser, int[] hierarchyIds, int[] dimensionIds) {
        MetricTable out = null;
        
        MetricTable[] tables = getMetricTables(metadataUser, hierarchyIds, dimensionIds);
        if (tables.length == 0) {
            // No table passed the filter at all. The case where tables match but none has the
            // right key count is handled separately at the end.
            throw new MetricException(ERROR_NO_MATCHING_TABLE);
        } 
        else if (tables.length > 1) {
            // Only a warning. The loop below still picks one table.
            logger.warn("Multiple metric tables found, when there should be one.");
        }
        
        for (int i = 0; i < tables.length; i++) {
            // The key-column count must equal the number of requested hierarchies. For example,
            // three hierarchy ids select the first table with exactly three key columns, even if
            // it is not the first match in the list.
            if (tables[i].getNumberOfKeyColumns() == hierarchyIds.length) {
                out = tables[i];
                break;
            }
        }
        
        if (out == null) {
            // Thrown with no message when tables matched but none had the required key-column
            // count.
            throw new MetricException();
        }
        
        return out;
    }

    /**
     * Converts the items of the folder into metric table objects.  This does not go down and
     * find subfolders.
     *
     * @param folder the folder containing the physical tables
     * @return the result of the conversions.  <b>Never null</b>
     */
    public static MetricTable[] getMetricTables(FolderInterface folder)
            throws RemoteException, ServiceException {

        // Only the folder's direct items are read; subfolders are not searched.
        List contents = folder.getItems();
        List tables = new ArrayList(contents.size());
        
        for (Iterator iter = contents.iterator(); iter.hasNext();) {
            MetadataInterface meta = (MetadataInterface) iter.next();
            
            // Items that are not physical tables, or whose identifiers fail to parse, come back as
            // null and are skipped.
            MetricTable curTable = getMetricTable(meta);
            if (curTable != null) {
                tables.add(curTable);
            }
        }
        
        return (MetricTable[]) tables.toArray(new MetricTable[tables.size()]);
    }
    /**
     * Converts the physical table into a metric table if the passed-in object is a physical table.
     * If the object is not a physical table, or its key column identifiers cannot be parsed,
     * null is returned.
     *
     * @param meta the metadata object to convert
     * @return the metric table, or null
     */
    public static MetricTable getMetricTable(MetadataInterface meta)
            throws RemoteException, ServiceException {
        if (!(meta instanceof PhysicalTableInterface)) {
            return null;
        }
        PhysicalTableInterface table = (PhysicalTableInterface) meta;
        
        MetricTable metric = new MetricTable();
        String name = table.getName();
        String tableName = ((PhysicalTable) table.getRepositoryEntity()).getTableName();
        String desc = table.getDescription();
        
        metric.setDisplayName(name);
        metric.setTableName(tableName);
        metric.setDescription(desc);
        metric.setTableIdentifier(name);
        
        List hierList = new ArrayList();
        List dimList = new ArrayList();
        
        // Counts the key columns, but the count is not stored on the metric.
        int numCols = 0;
        
        List cols = null;
        try {
            cols = ((PhysicalTable) table.getRepositoryEntity()).getColumns();
        } 
        catch (MdException me) {
            throw new MetricException(me);
        }
        for (Iterator colIter = cols.iterator(); colIter.hasNext();) {
            Column curColumn = (Column) colIter.next();
            
            // Falls back to a plain Metadata wrapper when the factory cannot handle the column
            // type.
            MetadataInterface col = 
                Factory.getInstance().processWithRepository(curColumn,
                        table.getRepository());
            
            if (col == null) {
                col = new Metadata(curColumn);
            }
            
            try {
                AssociationList externalIdentities = curColumn.getExternalIdentities();
                int identSize = externalIdentities.size();
                
                // A key column carries at least two external identities, one HIERARCHY_RK and one
                // DIMENSION_RK. Columns with fewer are skipped.
                if (identSize < 2) {
                    continue;   // this is not a key column
                }
                
                List colHier = new ArrayList();
                List colDim = new ArrayList();
                for (int i=0; i<identSize; i++) {
                    ExternalIdentity element = (ExternalIdentity)externalIdentities.get(i);
                    
                    String context = element.getContext();
                    String id = element.getIdentifier();

                     
                    // Identities with any other context are ignored.
                    if ("HIERARCHY_RK".equals(context)) {
                        colHier.add(id);
                    } 
                    else if ("DIMENSION_RK".equals(context)) {
                        colDim.add(id);
                    }
                }
                // Only complete hierarchy and dimension pairs from this column are kept.
                int pairs = Math.min(colHier.size(), colDim.size());
                if (pairs == 0) {
                    continue;   // this is not a key column
                }
                hierList.addAll(colHier.subList(0, pairs));
                dimList.addAll(colDim.subList(0, pairs));
            } catch (MdException e) {
                // A column whose identities cannot be read is skipped and is not counted.
                continue;   // this column does not have external identities
                // maybe it is the measure column
            }
            
            numCols++;
        }
        // Pairs hierList and dimList by position, so hierarchy i and dimension i must come from
        // the same column. Each key column adds the same number of entries to both lists, so
        // sizing both arrays from hierList is safe.
        int size = hierList.size();
        int[] h = new int[size];
        int[] d = new int[size];
        for (int i=0; i<size; i++) {
            try {
                h[i] = Integer.parseInt((String)hierList.get(i));
                d[i] = Integer.parseInt((String)dimList.get(i));
            } catch (NumberFormatException e) {
                meta.logMessage(30000, 
                        "Error parsing metric table: " + name, 
                        MetricDelegate.class.getName(), e);
                // A single non-numeric identifier rejects the whole table. The failure is logged
                // at level 30000 against the table name, and the table is dropped.
                return null;
            }
        }
        
        metric.setAvailableHierarchies(h);
        metric.setAvailableDimensions(d);
        
        return metric;
    }

    /**
     * Gets the hierarchy key that corresponds to the identifier specified.
     *
     * @param metadataUser the user context used for metadata operations
     * @param tableIdentifier the identifier of the parent table
     * @param columnIdentifier the identifier of the hierarchy column
     * @return the hierarchy key
     */
    public static String getHierarchyKey(UserContextInterface metadataUser, String tableIdentifier, 
            String columnIdentifier) {
        
        // Throws MetricException when no physical table has this name.
        PhysicalTableInterface table = getMetricTable(metadataUser, tableIdentifier);
        MetricKeyColumn out = null;
        
        try {
            out = getKeyColumnAsTransferObject(table, columnIdentifier);
        } 
        catch (RemoteException e) {
            throw new MetricException(e);
        } 
        catch (ServiceException e) {
            throw new MetricException(e);
        }
        
        // The table exists but none of its key columns has the given name.
        if (out == null) {
            throw new MetricException(ERROR_NO_MATCHING_COLUMN);
        } 
        
        // Returns -1 when the column has no HIERARCHY_RK identity.
        return String.valueOf(out.getHierarchyKey());
    }

    /**
     * Gets the dimension key that corresponds to the identifier specified.
     *
     * @param metadataUser the user context used for metadata operations
     * @param tableIdentifier the identifier of the parent table
     * @param columnIdentifier the identifier of the key column
     * @return the dimension key
     */
    public static String getDimensionKey(UserContextInterface metadataUser, String tableIdentifier, 
            String columnIdentifier) {

        PhysicalTableInterface table = getMetricTable(metadataUser, tableIdentifier);
        MetricKeyColumn out = null;
        
        try {
            out = getKeyColumnAsTransferObject(table, columnIdentifier);
        } 
        catch (RemoteException e) {
            throw new MetricException(e);
        } 
        catch (ServiceException e) {
            throw new MetricException(e);
        }
        
        if (out == null) {
            throw new MetricException(ERROR_NO_MATCHING_COLUMN);
        } 
        // Returns -1 when the column has no DIMENSION_RK identity.
        return String.valueOf(out.getDimensionKey());
    }

    /**
     * Gets the key columns for the specified table.
     *
     * @param metadataUser the user context used for metadata operations
     * @param tableIdentifier the identifier of the metric table
     * @return an array of key columns.
     */
    public static MetricKeyColumn[] getKeyColumns(UserContextInterface metadataUser, String tableIdentifier) {
        MetricKeyColumn[] array = new MetricKeyColumn[0];
        
        PhysicalTableInterface table = getMetricTable(metadataUser, tableIdentifier);
        // The lookup throws rather than returning null when nothing is found, so this branch runs
        // whenever a table was found.
        if (table != null) {
            try {
                List tmpArray = getKeyColumnsAsTransferObjects(table);
                // Passing a zero-length array lets toArray allocate a MetricKeyColumn array of the
                // right size.
                array = (MetricKeyColumn[]) tmpArray.toArray(array);
            } 
            catch (RemoteException e) {
                throw new MetricException(e);
            } 
            catch (ServiceException e) {
                throw new MetricException(e);
            }    
        }
        if (array == null) {
            array = new MetricKeyColumn[0];
        }
        return array;
    }

    /**
     * Gets the value columns for the specified table.
     *
     * @param metadataUser the user context used for metadata operations
     * @param tableIdentifier the identifier of the metric table
     * @return an array of value columns.
     */
    public static MetricValueColumn[] getValueColumns(UserContextInterface metadataUser, String tableIdentifier) {
        MetricValueColumn[] array = new MetricValueColumn[0];
        
        PhysicalTableInterface table = getMetricTable(metadataUser, tableIdentifier);
        if (table != null) {
            try {
                List tmpArray = getValueColumnsAsTransferObjects(table);
                // Passing a zero-length array lets toArray allocate a MetricValueColumn array of
                // the right size.
                array = (MetricValueColumn[]) tmpArray.toArray(array);
            } 
            catch (RemoteException e) {
                throw new MetricException(e);
            } 
            catch (ServiceException e) {
                throw new MetricException(e);
            }    
        }
        if (array == null) {
            array = new MetricValueColumn[0];
        }
        return array;
    }

    /**
     * Gets the metric table that corresponds to the logical identifier.
     *
     * @param metadataUser the user context used for metadata operations
     * @param tableIdentifier the logical identifier of the table we are looking for
     * @return a physical table
     */
    private static PhysicalTableInterface getMetricTable(UserContextInterface metadataUser, 
            String tableIdentifier) {
        // Looks the table up by name. When names repeat, the first result is taken and the rest
        // are ignored.
        try {
            Filter search = new Filter();
            search.setType("PhysicalTable");
            search.setName(tableIdentifier);
            List tables = MetadataUtil.find(metadataUser, search);
            
            if (tables.isEmpty()) {
                // An empty search is reported as an exception, never as a null return.
                throw new MetricException(ERROR_NO_MATCHING_TABLE);
            }
            for (Iterator iter = tables.iterator(); iter.hasNext();) {
                PhysicalTableInterface element = (PhysicalTableInterface) iter.next();
                
                /**
                 * We return the first table that matches.
                 */
                return element;
            }
        } 
        catch (RemoteException e) {
            throw new MetricException(e);
        } 
        catch (ServiceException e) {
            throw new MetricException(e);
        }
        
        // Reached only if find returns a non-empty list whose iterator yields nothing.
        return null;
    }
    
    /**
     * Gets the columns associated to the physical table.
     *
     * @param table the table to get columns from
     * @return a list of columns, or an empty list
     */
    public static List getColumns(PhysicalTableInterface table) 
        throws RemoteException, ServiceException {
        List columnList = new ArrayList();
        
        AssociationList  assocColumns;
        try {
            assocColumns = ((PhysicalTable)table.getRepositoryEntity()).getColumns();
        } 
        catch (MdException e) {
            // Rethrows the metadata error as a ServiceException that names the table, matching
            // this method's declared checked exceptions.
            throw new ServiceException(e,"Error accessing columns for " + 
                    table.getName());
        }
        for (int i = 0; i < assocColumns.size(); i++) {
            Object curColumn = assocColumns.get(i);
           
            MetadataInterface col = 
                Factory.getInstance().processWithRepository(curColumn,
                        table.getRepository());
            
            // Falls back to a plain Metadata wrapper when the factory returns no typed wrapper.
            if(col == null)
            {
                col = new Metadata(curColumn);
            }
            columnList.add(col);
        }
        return columnList;
    }
    
    /**
     * Gets the key column that corresponds to the given identifier for the table.
     *
     * @param table the table to look in
     * @param identifier the identifier of the key to look for
     * @return a bean version of the key column
     */    
    public static MetricKeyColumn getKeyColumnAsTransferObject(PhysicalTableInterface table,
            String identifier)
            throws RemoteException, ServiceException {
        
        // Every column must convert to a ColumnInterface. A column that fell back to a plain
        // Metadata wrapper causes a ClassCastException here.
        List columns = getColumns(table);

        for (Iterator iter = columns.iterator(); iter.hasNext();) {
            ColumnInterface column = (ColumnInterface) iter.next();
            
            if (KEY_COLUMN_INDICATOR.equals(((Column) column.getRepositoryEntity()).getSummaryRole())) {
                // Column names are compared case-sensitively, and the first matching key column is
                // returned.
                if (identifier.equals(column.getName())) {
                    MetricKeyColumn metColumn = convertColumnToKey(column);
                    return metColumn;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Gets the key columns for the given table.
     *
     * @param table the table to get columns from
     * @return a list of MetricKeyColumns
     */
    public static List getKeyColumnsAsTransferObjects(PhysicalTableInterface table)
            throws RemoteException, ServiceException {

        List columns = getColumns(table);
        List list = new ArrayList(columns.size());
        
        for (Iterator iter = columns.iterator(); iter.hasNext();) {
            ColumnInterface column = (ColumnInterface) iter.next();
            
            if (KEY_COLUMN_INDICATOR.equals(((Column) column.getRepositoryEntity()).getSummaryRole())) {
                MetricKeyColumn metColumn = convertColumnToKey(column);
                list.add(metColumn);
            }
        }
        
        return list;
    }
    
    /**
     * Converts the metadata column object into a MetricKeyColumn.
     *
     * @param column the column object
     * @return a newly populated MetricKeyColumn object.
     */
    private static MetricKeyColumn convertColumnToKey(ColumnInterface column) 
            throws RemoteException {

        MetricKeyColumn key = new MetricKeyColumn();
        String name = column.getName();
        // The display name, physical name and identifier all come from the column name.
        String physical = column.getName();
        key.setDisplayName(name);
        key.setPhysicalName(physical);
        key.setColumnIdentifier(physical);
        
        // -1 marks a key that is absent. If an identity is present but not numeric, parseInt
        // throws NumberFormatException out of this method.
        int hierarchyKey = -1;
        int dimensionKey = -1;
        
        Column col = (Column)column.getRepositoryEntity();
        AssociationList list;
        try {
            list = col.getExternalIdentities();
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                ExternalIdentity ext = (ExternalIdentity) iter.next();
                
                String context = ext.getContext();
                if ("HIERARCHY_RK".equals(context)) {
                    hierarchyKey = Integer.parseInt(ext.getIdentifier());
                }
                else if ("DIMENSION_RK".equals(context)) {
                    dimensionKey = Integer.parseInt(ext.getIdentifier());
                }
            }
        } catch (MdException e) {
            // ignored; the keys keep their default of -1
        }
        key.setHierarchyKey(hierarchyKey);
        key.setDimensionKey(dimensionKey);
        // The dimension type key is set from the same DIMENSION_RK value as the dimension key.
        key.setDimensionTypeKey(dimensionKey);

        // A column counts as the measure when its name, not its role, is MEASURE_RK.
        key.setMeasure(column.getName().equals(MEASURE_COLUMN_INDICATOR));
        
        return key;
    }
    
    /**
     * Gets the value columns for the given table.
     *
     * @param table the table to get columns from
     * @return a list of MetricValueColumns
     */
    public static List getValueColumnsAsTransferObjects(PhysicalTableInterface table) 
            throws RemoteException, ServiceException {
        List columns = getColumns(table);
        List list = new ArrayList(columns.size());
        
        for (Iterator iter = columns.iterator(); iter.hasNext();) {
            ColumnInterface column = (ColumnInterface) iter.next();
            
            if (VALUE_COLUMN_INDICATOR.equals(((Column) column.getRepositoryEntity()).getSummaryRole())) {
                MetricValueColumn metColumn = convertColumnToValue(column);
                list.add(metColumn);
            }
        }
        
        return list;
    }

    /**
     * Converts the metadata column object into a MetricValueColumn.
     *
     * @param column the column object
     * @return a newly populated MetricValueColumn object.
     */
    private static MetricValueColumn convertColumnToValue(ColumnInterface column)
            throws RemoteException {

        MetricValueColumn value = new MetricValueColumn();
        String name = column.getName();
        // Every name field is set from the column name.
        String physical = column.getName();
        value.setDisplayName(name);
        value.setPhysicalName(physical);
        value.setColumnIdentifier(physical);
        value.setLogicalName(physical);
        
        return value;
    }
}
