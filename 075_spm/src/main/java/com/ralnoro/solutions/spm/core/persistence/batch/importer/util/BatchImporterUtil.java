/*
 * Helpers for the batch importer. They resolve an import source into a data source table inside an
 * information map: a registered table is found through the metadata server, and an unregistered
 * spreadsheet sheet through an in-memory library. The other helpers bind result-set columns to
 * scorecard beans, read and validate the scorecard code of each row, and build cumulative
 * "|"-joined scorecard name paths for finder lookups. They also cache column definitions for
 * metric attributes, map link names to ids, and release query resources. All methods are static
 * and keep no state except the logger; caches and duplicate sets live in the beans that callers
 * pass in.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.importer.util;

import com.ralnoro.iquery.dataretrieval.QueryConnector;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.iquery.metadata.business.DataSourceTable;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.iquery.metadata.physical.AccessPath;
import com.ralnoro.iquery.metadata.physical.AccessPathToRelationalData;
import com.ralnoro.iquery.metadata.physical.OMAResourceFactory;
import com.ralnoro.iquery.metadata.physical.Table;
import com.ralnoro.iquery.metadata.physical.inmemory.InMemorySASLibrary;
import com.ralnoro.iquery.metadata.physical.oma.OMATable;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterDatasourceBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterMetricAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.spreadsheet.BatchSpreadsheetUtilityMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a utility class for the batch importer.
 * 
 */
public class BatchImporterUtil
{
    /**
     * Logger for this class; closeAll and closeMap write to the caller's logger instead.
     */
    private static Logger logger = Logger.getLogger(BatchImporterUtil.class.getName());

    /**
     * Resource-bundle keys, passed to BatchOperationsUtil.generateErrorMsg or RB.getString to
     * build localized messages.
     */
    private static final String EMSG_DUPLICATE_CODE = "bmf.emsg.import.duplicate.scorecard.code.fmt.txt";
    private static final String EMSG_CANNOT_FIND_OBJECT_SBIP = "bmf.emsg.import.sbip.parse.fmt";
    private static final String EMSG_CANNOT_FIND_SPREADSHEET = "bmf.emsg.import.spreadsheet.library.validation.fmt.txt";
    private static final String EMSG_INVALID_CODE_LENGTH = "bmf.emsg.import.scorecard.codes.invalid.length.fmt";
    private static final String EMSG_OBJECT_NOT_FOUND_ENTITY = "bmf.emsg.import.omr.id.fmt";
    private static final String IMSG_COLDEF = "bmf.object.type.column.definition.txt";
    
    /**
     * Option flags handed unchanged to QueryConnector.closeResources in closeAll.
     */
    private static final int CLOSE_OPTIONS = 61455;

    /**
     * This method resolves the registered table described by the datasource
     * bean and creates a data source table for it in the given information map.
     * 
     * @return the data source table
     * @throws BatchImporterException
     *             if the table cannot be found or resolved
     */
    public static DataSourceTable getDatasourceReference(BatchImporterDatasourceBean dsBean,
                                                         InformationMap map,
                                                         SessionContextInterface session)
            throws BatchImporterException
    {
        MetadataInterface metadataInterface;
        MetadataServerInterface metadataServer;
        DataSourceTable dsTable = null;

        try
        {
            // Every metadata lookup below goes through the server taken from the session's auth
            // server, so a session without one fails inside the try and is reported as a missing
            // object.
            metadataServer = (MetadataServerInterface) session.getUserContext()
                    .getAuthServer();

            // An SBIP source is located by a full path built from the server's root folder plus
            // the bean's URL and URL type; any other source is fetched directly by its entity id.
            if (dsBean.isSbiptype())
            {
                PathUrl pathURL = BatchImportSBIPUrlMethods
                        .constructFullPath(metadataServer.getRootFolder(),
                        	        			   dsBean.getSbipURL(), 
                        	        			   dsBean.getSbipURLType());
                metadataInterface = metadataServer.getObjectByPath(pathURL);
            }
            else
            {
                metadataInterface = metadataServer.fetch(dsBean.getEntityId());
            }

            // A failed lookup is reported in the form matching the lookup mode: the SBIP message
            // shows the path without the root folder, and the other message shows the entity id.
            // Because this throw is inside the try, the catch below logs it and rethrows an
            // exception with the same message.
            if (metadataInterface == null)
            {
                if (dsBean.isSbiptype() == true)
                {
                    throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(
                                                                    EMSG_CANNOT_FIND_OBJECT_SBIP, 
                                                                    BatchImportSBIPUrlMethods.constructPath(
                                                                         					        dsBean.getSbipURL(), 
                                                                         					        dsBean.getSbipURLType())));
                    
                }
                else
                {
                    throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(EMSG_OBJECT_NOT_FOUND_ENTITY,
                                                                    dsBean.getEntityId()));
                }
            }

            PhysicalTable physicalTable = (PhysicalTable) metadataInterface
                    .getRepositoryEntity();

            physicalTable = (PhysicalTable) metadataInterface
                    .getRepositoryEntity();

            // The loop leaves tablePackage holding the last element of the package list; with an
            // empty list it stays null and the bean's source type is left unchanged.
            Object tablePackage = null; // last table package of the table
            int len = physicalTable.getTablePackages().size();

            for (int i = 0; i < len; i++)
            {
                tablePackage = physicalTable.getTablePackages().get(i);
            }

            // The source type is 1 when the owning package is a SAS library and 2 when it is a
            // database schema; any other package type leaves the existing value.
            if (tablePackage != null) // try to set the source type
            {
                if (tablePackage instanceof SASLibrary)
                {
                    dsBean.setSourceType(1);
                }
                else if (tablePackage instanceof DatabaseSchema)
                {
                    dsBean.setSourceType(2);
                }
            }

            // The physical table is wrapped as a repository object so that its access paths can be
            // listed; the cast assumes the factory returns an OMATable.
            OMATable repositoryObject = (OMATable) OMAResourceFactory
                    .getReposObject(physicalTable, session, metadataServer);

            List<AccessPath> paths = repositoryObject.getAccessPaths();

            // A table with no access paths is reported with the same not-found messages as a
            // failed lookup.
            if (paths.isEmpty())
            {
                if (dsBean.isSbiptype() == true)
                {
                    throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(
                                                                    EMSG_CANNOT_FIND_OBJECT_SBIP,
                                                                    BatchImportSBIPUrlMethods.constructPath(
                                                                    						dsBean.getSbipURL(), 
                                                                    						dsBean.getSbipURLType())));
                }
                else
                {
                    throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(EMSG_OBJECT_NOT_FOUND_ENTITY,
                                                                    dsBean.getEntityId()));
                }
            }

            // Only the first access path is used, and it must be relational, or the cast fails and
            // is caught below.
            dsTable = map.newDataSourceTable((AccessPathToRelationalData) paths.get(0),
                                             repositoryObject);
        }
        catch (Exception e)
        {
            logger.error(e);
            if (dsBean.isSbiptype() == true)
            {
                throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(
                        EMSG_CANNOT_FIND_OBJECT_SBIP,
                        BatchImportSBIPUrlMethods.constructPath(
        					dsBean.getSbipURL(), 
        					dsBean.getSbipURLType())));
            }
            else
            {
                throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(EMSG_OBJECT_NOT_FOUND_ENTITY,
                                                                dsBean.getEntityId()));
            }
        }

        return dsTable;
    }

    /**
     * Builds a data source table for an unregistered spreadsheet. It opens the spreadsheet as an
     * in-memory SAS library, takes the sheet named in the bean, and registers both with the map on
     * the bean's workspace server.
     */
    public static DataSourceTable getUnregisteredDatasourceReference(BatchImporterDatasourceBean dsBean,
                                                                     InformationMap map,
                                                                     IntelligentQueryMetadataServiceInterface iqFactory,
                                                                     SessionContextInterface session)
            throws BatchImporterException
    {
        DataSourceTable dsTable = null;
        InMemorySASLibrary inMemorySASLibrary;
        Table workSheetAsTable;

        // The source type is set to 2 before any step runs, so the bean carries it even when the
        // spreadsheet cannot be opened.
        dsBean.setSourceType(2);

        try
        {
            // Errors from opening the library or finding the sheet keep their own message, which
            // is rewrapped in a BatchImporterException.
            inMemorySASLibrary = BatchSpreadsheetUtilityMethods
                    .getExcelLibnameObject(session, iqFactory, dsBean);
            workSheetAsTable = BatchSpreadsheetUtilityMethods.getSheet(	
            																dsBean.getSpreadsheetSheet(),
            																inMemorySASLibrary);
        }
        catch(SPMException e)
        {
            logger.error(e);
            throw new BatchImporterException(e.getMessage());            
        }    

        try
        {
            // A failure while registering the sheet with the map is reported by sheet name.
            dsTable = map.newDataSourceTable(dsBean.getWorkspaceServer(),
                                             inMemorySASLibrary,
                                             workSheetAsTable);
        }
        catch (Exception e)
        {
            logger.error(e);
            throw new BatchImporterException(BatchOperationsUtil.generateErrorMsg(EMSG_CANNOT_FIND_SPREADSHEET,
                                                                                  dsBean.getSpreadsheetSheet()));
        }

        return dsTable;
    }

    /**
     * Binds a data item to the first scorecard bean whose column name equals columnName, ignoring
     * case. Beans with blank names are skipped. For a list with column names "Region" and "REGION"
     * and a columnName of "region", only the first bean is marked as existing and gets the item.
     * Returns false when nothing matches, leaving all beans untouched.
     */
    public static boolean findScorecardItem(ArrayList<BatchImporterScorecardBean> columnList,
                                            String columnName,
                                            DataItem di)
    {
        boolean found = false;
        String name;
        BatchImporterScorecardBean sBean;

        Iterator<BatchImporterScorecardBean> iter = columnList.iterator();

        // The loop stops at the first match, so later beans with the same name are never bound.
        while (iter.hasNext() && !found)
        {
            sBean = iter.next();
            name = sBean.getColumnName();

            if (!Utility.isBlank(name) && name.equalsIgnoreCase(columnName))
            {
                sBean.setScorecardDataItem(di);
                sBean.setColumnExists(true);
                found = true;
            }
        }
        return found;
    }

    /**
     * Releases resources in a fixed order: the result set, then the connector, then the data
     * selection, then the map. Null arguments are skipped. An exception in one step ends the
     * sequence and is logged to otherLogger instead of thrown, so the resources after that step
     * are not released by this call.
     */
    public static void closeAll(SessionContextInterface sce,
                                ResultSet rs,
                                InformationMap map,
                                QueryConnector qc,
                                DataSelection dataSelection,
                                Logger otherLogger)
    {
        try
        {
            if (rs != null)
            {
                rs.close();
            }
            if (qc != null)
            {
                qc.closeResources(sce, CLOSE_OPTIONS);
            }
            if (dataSelection != null)
            {
                dataSelection.dispose();
            }
            closeMap(map, otherLogger);
        }
        catch (Exception e)
        {
            otherLogger.error(e);
        }
    }

    /**
     * A null map is ignored, and an error from dispose is logged to the caller's logger rather
     * than propagated.
     */
    public static void closeMap(InformationMap map, Logger otherLogger)
    {
        try
        {
            if(map != null)
            {
            	map.dispose();
            }
        }
        catch (Exception e)
        {
            otherLogger.error(e);
        }
    }

    /**
     * This method is where the scorecard codes are actually fetched from the
     * SAS data set.
     * 
     * @param iBean
     *            - the import bean
     * @param rs
     *            - the current result set from the SAS data set
     * @param i
     *            - the index of the current column
     * @return the index of the next column
     * @throws BatchIgnoreExceptionException
     */
    public static int getScorecardCodeValue(BatchImporterBean iBean,
                                            ResultSet rs,
                                            int i,
                                            boolean calledByHierarchy,
                                            int lineNumber,
                                            String dataFileType) throws BatchIgnoreExceptionException
    {
        String value;
        // j is the JDBC column index being read, counted from 1.
        int j = i;
        boolean isBlank = false;
        int len = 0;

        // Get the scorecard code in the SAS dataset.
        try
        {
            value = rs.getString(j);

            // A blank cell is only flagged here and rejected after the try. A nonblank value is
            // trimmed and marks the import bean as having seen a nonblank value.
            if (Utility.isBlank(value))
            {
                isBlank = true;
                value = "";
            }
            else
            {
                value = value.trim();
                iBean.setHasNonblankValue(true);
            }
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new BatchIgnoreExceptionException(
                                    dataFileType/* DATAFILETYPE */,
                                    lineNumber/* lineNumber */,
                                    RB.getString("bmf.header.scorecard.code.txt"),
                                    RB.getString("bmf.emsg.object.error.getting.value.txt"));
        }

        // A blank code rejects the line, and the scorecard-code header appears both as the field
        // and in the message.
        if (isBlank)
        {
            String emsg = RB.getString("bmf.header.scorecard.code.txt");
            throw new BatchIgnoreExceptionException(
                                                    dataFileType/* DATAFILETYPE */,
                                                    lineNumber/* lineNumber */,
                                                    emsg,
                                                    BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.txt",
                                                                                         emsg));
        }

        String code = value;
        len = code.length();
        // Only hierarchy imports enforce a maximum of 36 characters, measured after trimming, and
        // uniqueness across the run. The code is added to the bean's duplicate set only after both
        // checks pass. If "A01" appears on two lines, the first is accepted and recorded, and the
        // second throws the duplicate error naming the bean's id and display name.
        if (calledByHierarchy)
        {
            if (len > 36)
            {
                throw new BatchIgnoreExceptionException(
                                        dataFileType/* DATAFILETYPE */,
                                        lineNumber/* lineNumber */,
                                        RB.getString("bmf.header.scorecard.code.txt"),
                                        BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_CODE_LENGTH,
                                                                             Integer.toString(36)));
            }
            if (iBean.getDupCheck().contains(code))
            {
                throw new BatchIgnoreExceptionException(
                                        dataFileType/* DATAFILETYPE */,
                                        lineNumber/* lineNumber */,
                                        RB.getString("bmf.header.scorecard.code.txt"),
                                        BatchOperationsUtil.generateErrorMsg(EMSG_DUPLICATE_CODE,
                                                                             code,
                                                                             iBean.getId(),
                                                                             iBean.getDisplayName()));
            }
            iBean.getDupCheck().add(code);
        }

        iBean.setScorecardCodeValue(code);

        // Returns the index of the next column, so a call with i = 3 returns 4.
        return ++j; // returns index of next column to be read.
    }

    /**
     * Builds one finder bean per scorecard with a nonblank name, each holding the trimmed name and
     * the cumulative path down to it. For the names "Corp", "East" and "NY" the paths are "Corp",
     * "Corp|East" and "Corp|East|NY". Only the last bean gets the code. At least one nonblank name
     * is required; otherwise get(len - 1) throws IndexOutOfBoundsException.
     */
    public static ArrayList<BatchScorecardValueBean> generateScorecardFinderList(ArrayList<BatchImporterScorecardBean> hierarchyScorecards,
                                                                                 String code)
    {
        StringBuilder sb = new StringBuilder(100);
        String scorecardName;
        String scorecardCode;
        BatchImporterScorecardBean scorecardBean;
        BatchScorecardValueBean scorecardValueBean;

        ArrayList<BatchScorecardValueBean> scorecardValueBeans = new ArrayList<BatchScorecardValueBean>(hierarchyScorecards.size());

        int len = hierarchyScorecards.size();

        for (int i = 0; i < len; i++)
        {
            scorecardBean = hierarchyScorecards.get(i);
            scorecardName = scorecardBean.getScorecardName();

            if (!Utility.isBlank(scorecardName))
            {
                // The separator depends on the position in the input list, not on whether a name
                // was already appended, so it is written before every name except the one at index
                // 0.
                if (i != 0)
                {
                    sb.append("|");
                }

                // The trimmed name is used both as the bean's name and as the path element.
                scorecardName = scorecardName.trim();
                sb.append(scorecardName);
                scorecardValueBean = new BatchScorecardValueBean(
                                                                 scorecardName,
                                                                 sb.toString(),
                                                                 null);
                scorecardValueBeans.add(scorecardValueBean);
            }
        }
        len = scorecardValueBeans.size();
        // The code is attached only to the deepest scorecard, the last nonblank entry, because it
        // identifies that level of the path.
        scorecardValueBean = scorecardValueBeans.get(len - 1);
        scorecardCode = code;
        scorecardValueBean.setScorecardCode(scorecardCode);

        return scorecardValueBeans;
    }

    /**
     * Builds the same cumulative "|"-joined paths as the hierarchy overload, but sets no code on
     * any bean. An empty input gives an empty list. The bean keeps the untrimmed name, while the
     * path uses the trimmed one.
     */
    public static ArrayList<BatchScorecardValueBean> generateScorecardFinderList(ArrayList<BatchImporterScorecardBean> measureScorecards)
    {
        ArrayList<BatchScorecardValueBean> scorecardValueBeans;
        BatchScorecardValueBean scorecardValueBean;
        String scorecardName;
        BatchImporterScorecardBean scorecardBean;
        boolean first = true;
        StringBuilder sb = new StringBuilder(100);

        scorecardValueBeans = new ArrayList<BatchScorecardValueBean>();

        for (int i = 0; i < measureScorecards.size(); i++)
        {
            scorecardBean = measureScorecards.get(i);
            scorecardName = scorecardBean.getScorecardName();

            if (!Utility.isBlank(scorecardName))
            {
                if (first == false)
                {
                    sb.append("|");
                }
                sb.append(scorecardName.trim());
                scorecardValueBean = new BatchScorecardValueBean(
                                                                 scorecardName,
                                                                 sb.toString(),
                                                                 null);
                scorecardValueBeans.add(scorecardValueBean);
            }
            // first is cleared after index 0 whether or not that name was blank, which gives the
            // same separator rule as the i != 0 test in the other overload.
            first = false;
        }

        return scorecardValueBeans;
    }

    /**
     * This method is used to cache all column name definitions in the current
     * object type. If a column name is not found, then it is an invalid column
     * name.
     * 
     * @param iBean
     * @throws BatchImporterException
     */
    public static void precacheColumnDefinitions(BatchImporterBean iBean,
                                                 String templateId,
                                                 String cultureId,
                                                 BatchCacheBean cacheBean,
                                                 OperationsObjectBroker operationsBroker) throws BatchImporterException
    {
        // get column definitions if not yet cached
        ColumnDefinition colDef;
        ColumnDefinition currentColumnDefinition;
        Iterator iter2;
        Iterator<BatchImporterMetricAttributeBean> iter;
        BatchImporterMetricAttributeBean mBean;
        String columnName;
        boolean found;
        String reason;
        List columnDefinitions = null;

        // Each metric attribute name must match a column definition of the template; names already
        // in the cache table are accepted without a lookup.
        iter = iBean.getMetricAttributes().iterator();

        while (iter.hasNext())
        {
            mBean = iter.next();
            columnName = mBean.getName();
            currentColumnDefinition = cacheBean
                    .getColumnTable().get(columnName);

            if (currentColumnDefinition == null)
            {
                found = false;

                try
                {
                    colDef = null;

                    // The template's definitions are loaded at most once per call, and only if
                    // some attribute is missing from the cache.
                    if (columnDefinitions == null) // needs to be done just
                                                    // once per object type
                    {
                        columnDefinitions = operationsBroker.getColumnDefinitionOperation()
                                                            .getColumnDefsForTemplateId(templateId);
                    }

                    iter2 = columnDefinitions.iterator();
                    found = false;

                    // Linear search comparing each definition's name in the given culture with the
                    // attribute name, ignoring case; it stops at the first match.
                    while (iter2.hasNext() && found == false)
                    {
                        colDef = (ColumnDefinition) iter2.next();

                        if (colDef.getName(cultureId)
                                .equalsIgnoreCase(columnName))
                        {
                            found = true;
                        }
                    }

                    // cache the column
                    if (found == true)
                    {
                        // The cache key is the attribute name as written in the import, so later
                        // attributes and later calls with that exact name skip the lookup.
                        cacheBean.getColumnTable().put(columnName, colDef);

                        if (logger.isDebugEnabled())
                        {
                            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt",
                                                                             RB.getString(IMSG_COLDEF),
                                                                             colDef.getName(cultureId)));
                        }
                    }
                }
                catch (Exception e)
                {
                    logger.error(e);
                }

                // The first unmatched attribute aborts the whole method, and the error carries the
                // import bean's id and display name; attributes after it are not checked.
                if (found == false) // no column definition matches this column
                {
                    reason = BatchOperationsUtil
                            .generateErrorMsg("bmf.emsg.metric.attribute.fmt.txt",
                                              columnName);
                    throw new BatchImporterException(iBean.getId(),
                                                     iBean.getDisplayName(),
                                                     reason);
                }
            }
        }
    }

    /**
     * This method is used to generate the links hashmap, in which the link name
     * is the key, and the link id is the value.
     */
    public static HashMap generateLinksMap(List links, String cultureId)
    {
        // Raw map from each link's name in the given culture to its id.
        HashMap map = new HashMap();
        Link link;
        Iterator iter;

        iter = links.iterator();

        while (iter.hasNext())
        {
            link = (Link) iter.next();
            // When two links share a name in this culture, the later one in the list replaces the
            // earlier id.
            map.put(link.getNameForCultureId(cultureId), link.getId());
        }

        return map;
    }
}
