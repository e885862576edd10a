/*
 * Moves job flow data between stored datasets and files users upload or download. Workbook (xls,
 * xlsx) and sas7bdat uploads are imported into a flow's data node. A node or collection member can
 * be exported to a workbook or JSON, and data can be filtered to the entities a user or flow may
 * see. Each operation writes to one staging folder under the persistent area, builds an internal
 * task with macro variables and runs it synchronously through TaskExecutor. Cluster-wide state
 * lives in cache regions: a flow-entity table map, a user-entity table map and an import/export
 * lock map keyed by a data id or path. Imports and some exports take that per-data lock by
 * polling, and imports also cancel the flow under its execution lock before replacing data.
 */
package com.ralnoro.solutions.risk.irm.server.export;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.DataNotFoundException;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileOutputStream;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExportToJSONTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.ConnectionHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaTaskThread;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.multipart.MultipartFile;

/**
 * The instance carries the Startup lifecycle (start, stop, isStarted) and the import, export,
 * upload and filter entry points; many helpers are static, so they are shared by every instance in
 * the JVM.
 */
public class DataImportExportService extends Observable implements Startup {

    private final static Logger logger = LogManager.getLogger(DataImportExportService.class);
    /**
     * Read by stop and isStarted; start does not touch it and records its own state in the cache
     * root region instead.
     */
    private boolean _initialized = false;

    /**
     * File extensions compared case-insensitively when picking formats; EXTENSION_SAS_VIEW marks
     * dataset views, which get extra setup through SASHelper before a JSON export.
     */
    public final static String EXTENSION_SAS = "sas7bdat";
    public final static String EXTENSION_SAS_VIEW = "sas7bvew";
    public final static String EXTENSION_XLS = "xls";
    public final static String EXTENSION_XLSX = "xlsx";
    public final static String EXTENSION_JSON = "json";
    public final static String ACTUAL_EXCEL_FILE_NAME = "ActualExcelFileName";
    public final static String TMP_EXCEL_FILE_PATH = "TmpExcelFilePath";
    public final static String ACTUAL_FILTERED_FILE_NAME = "ActualFilteredFileName";
    public final static String TMP_FILTERED_FILE_PATH = "TmpFilteredFilePath";

    /**
     * Property names are looked up through System.getProperty at call time; getMaxrecords and
     * getMaxColumns parse and clamp what they return.
     */
    private final static String MAX_RECORDS_PROP =
            "com.ralnoro.solutions.risk.irm.server.export.maxrecords";
    private final static String MAX_COLUMNS_PROP =
            "com.ralnoro.solutions.risk.irm.server.export.maxcolumns";
    /**
     * Parsed with Boolean.valueOf, so only a case-insensitive "true" turns task log files on;
     * "yes" or "1" leave them off.
     */
    private final static String WRITE_IMPORT_EXPORT_LOG =
            "com.ralnoro.solutions.risk.irm.server.writeimportexportlog";

    /**
     * Milliseconds the polling lock loops may wait before giving up; parsed once and cached in
     * _ImportExportTimeoutmillies.
     */
    private final static String IMPORT_EXPORT_LOCK_TIMEOUT =
            "com.ralnoro.solutions.risk.irm.server.importexport.locktimeoutms";


    /**
     * Upper bounds for the clamping in getMaxrecords and getMaxColumns; a configured value above
     * them is replaced by the bound rather than rejected.
     */
    private final static int EXCEL_LIMIT_MAX_NUM_RECORDS_VALUE = 1048575;
    private final static int EXCEL_LIMIT_MAX_NUM_COLUMNS_VALUE = 16384;
    /**
     * Defaults are kept as strings because they also serve as the System.getProperty fallback and
     * go through the same parsing as configured values.
     */
    private final static String DEFAULT_MAX_RECORDS_VALUE = "10000";
    private final static String DEFAULT_MAX_COLUMNS_VALUE = "1000";

    /**
     * Filled once by getMaxrecords and kept for the life of the JVM, so a later change to the
     * property has no effect on the record cap.
     */
    private static Integer _maxRecords = null;
    private static FederatedContent helper = null;
    /**
     * Region of every key handed out by generateUniqueKey; nothing in this class removes entries,
     * so a key once issued is not issued again here.
     */
    private static ConcurrentMap<Long, Long> generatedKeyMap = null;
    /**
     * Seeded from the clock and shared by all callers; besides key generation it names the temp
     * workbook in exportCollectContent.
     */
    private static Random _random = new Random(System.currentTimeMillis());

    /**
     * Draws random ints until one is absent from the shared key region, records it there and
     * returns it as a Long. Callers use the result as an owner token in the import/export lock map
     * and as a temp dataset name.
     */
    public static Long generateUniqueKey() {
        // The region is fetched on first use and the field reused afterwards.
        if (generatedKeyMap == null) {
            generatedKeyMap = ExecutionCacheLockService.getIrmCacheSubRegion("unique_keyrmap_region");
        }
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so keys are never negative.
        Long key = (long) _random.nextInt(Integer.MAX_VALUE);
        while (generatedKeyMap.containsKey(key)) {
            key = (long) _random.nextInt(Integer.MAX_VALUE);
        }

        // Stored as both key and value; only presence matters to the containsKey test above.
        generatedKeyMap.put(key, key);
        return key;
    }

    /**
     * Maps a user id to the sorted, semicolon-joined entity list for which that user's entity
     * table was last built in the staging folder.
     */
    private static ConcurrentMap<String, String> userEntityTableMap = null;

    /**
     * Lazily fetches the region; start only clears this map if this getter has already run in the
     * JVM.
     */
    public static ConcurrentMap<String, String> getUserEntityTableMap() {
        if (userEntityTableMap == null) {
            userEntityTableMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_userentitytablemap_region");
        }
        return userEntityTableMap;
    }

    /**
     * Returns the region's distributed lock, so holders on different cluster members exclude each
     * other while a user's entity table is rebuilt.
     */
    public static Lock getUserEntityTableMapLock() {
        Region reg = ExecutionCacheLockService.getIrmCacheSubRegion("dav_userentitytablemap_region");
        return reg.getRegionDistributedLock();
    }

    /**
     * Maps "entityId;entityRoleId;landing root" to the flow instance key whose FLOW_ENTITY table
     * was written to staging; later flows with the same combination reuse that table and key.
     */
    private static ConcurrentMap<String, Long> flowEntityTableMap = null;

    /**
     * Lazily fetches the region; every import, export and filter that needs a flow entity table
     * consults it first.
     */
    public static ConcurrentMap<String, Long> getFlowEntityTableMap() {
        if (flowEntityTableMap == null) {
            flowEntityTableMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_flowentitytablemap_region");
        }
        return flowEntityTableMap;
    }

    /**
     * Distributed region lock held while a missing flow entity table is populated and its key
     * recorded.
     */
    public static Lock getFlowEntityTableMapLock() {
        Region reg = ExecutionCacheLockService.getIrmCacheSubRegion("dav_flowentitytablemap_region");
        return reg.getRegionDistributedLock();
    }


    /**
     * Maps a data id or path to the key of whoever is importing, uploading or exporting it.
     * Acquire is putIfAbsent with a fresh key, retried every 100 ms; release is the two-argument
     * remove, which succeeds only while the entry still holds the caller's key.
     */
    private static ConcurrentMap<String, Long> importExportLockMap = null;

    /**
     * Lazily fetches the lock region; all acquire and release steps go through this getter.
     */
    public static ConcurrentMap<String, Long> getImportExportLockMap() {
        if (importExportLockMap == null) {
            importExportLockMap = ExecutionCacheLockService.getIrmCacheSubRegion("dav_importexportlockmap_region");
        }
        return importExportLockMap;
    }

    /**
     * Package-private cache for the lock timeout, filled by the first call to
     * getImportExportLockTimeoutMillies.
     */
    static Long _ImportExportTimeoutmillies = null;

    /**
     * Parses the timeout property once, using 60000 when it is not a valid long. Example: "30000"
     * gives 30000; "5s" logs a warning and gives 60000. A value of 0 or below makes the lock loops
     * fail after their first unsuccessful attempt, since waited is already 100 by then.
     */
    public static long getImportExportLockTimeoutMillies() {
        if (_ImportExportTimeoutmillies != null) {
            return _ImportExportTimeoutmillies;
        }
        String defValue = "60000";
        String strValue = System.getProperty(IMPORT_EXPORT_LOCK_TIMEOUT, defValue);
        try {
            _ImportExportTimeoutmillies = Long.valueOf(strValue);
        } catch (Exception e) {
            logger.warn("Caught exception parsing property " + IMPORT_EXPORT_LOCK_TIMEOUT +
                    ", value: " + strValue + ". Default value of " +
                    defValue + " was used.", e);
            _ImportExportTimeoutmillies = Long.valueOf(defValue);
        }
        return _ImportExportTimeoutmillies;
    }

    /**
     * Runs the one-time cleanup only when the root region's IMPORT_EXPORT_INIT_FLAG is missing or
     * false, then stores true, so a later start against the same region skips the cleanup.
     */
    public void start() {
        synchronized (this) {

            Region<Object, Object> rootRegion = ExecutionCacheLockService.getIrmCacheRegion();

            // The flag lives in the shared cache root region, so it reflects any member that
            // started this service against that cache, not only this JVM.
            Boolean importExportTempPathinitialized = (Boolean) rootRegion.get("IMPORT_EXPORT_INIT_FLAG");
            if (importExportTempPathinitialized == null || !importExportTempPathinitialized) {
                logger.info("Initializing DataImportExportService...");

                logger.info("Done initializing DataImportExportService.");

                logger.info("Cleaning up temporary files of data import/export and filtering.");
                // Empties the staging folder of temporary workbooks, datasets, JSON files, entity
                // tables and task logs; getImportExportStagingAreaPath creates the folder first if
                // missing.
                FileUtils.deleteAllFilesInFolder(getImportExportStagingAreaPath());

                // These fields are only set once their getters have run, so a null field means the
                // region was not fetched yet in this JVM and is left as is.
                if (flowEntityTableMap != null && flowEntityTableMap.size() > 0) {
                    logger.info("Cleaning up FlowEntityTableMap for import/export and filtering.");
                    flowEntityTableMap.clear();

                }

                if (userEntityTableMap != null && userEntityTableMap.size() > 0) {
                    logger.info("Cleaning up userEntityTableMap for import/export and filtering.");
                    userEntityTableMap.clear();
                }
            }

            // The flag is written whether or not cleanup ran; when it was skipped the flag was
            // already true.
            importExportTempPathinitialized = true;
            rootRegion.put("IMPORT_EXPORT_INIT_FLAG", importExportTempPathinitialized);
        }

    }

    /**
     * Clears the flag and logs; it releases no cache regions, locks or staging files.
     */
    public void stop() {
        synchronized (this) {
            if (_initialized) {

                _initialized = false;
                logger.info("Stopped DataImportExportService...");
            }
        }
    }

    public boolean isStarted() {
        return _initialized;
    }

    /**
     * Reads the max-records property once and caches the clamped result. Non-numeric text gives
     * 10000, values above 1048575 become 1048575, values below 1 become 10000. Example: "2000000"
     * logs a warning and returns 1048575; "0" returns 10000.
     */
    public static int getMaxrecords() {
        if (_maxRecords != null) {
            logger.debug("Returning " + MAX_RECORDS_PROP + ": " + _maxRecords);
            return _maxRecords;
        }
        String strVal = System.getProperty(MAX_RECORDS_PROP,
                DEFAULT_MAX_RECORDS_VALUE);
        try {
            _maxRecords = Integer.valueOf(strVal);
        } catch (Exception e) {
            _maxRecords = Integer.valueOf(DEFAULT_MAX_RECORDS_VALUE);
            logger.error("Caught exception when converting system property " +
                            MAX_RECORDS_PROP +
                            " vaule " +
                            strVal + " to Integer. The default value of " +
                            DEFAULT_MAX_RECORDS_VALUE + " is used instead.",
                    e);
        }

        // Bounds are applied after parsing, so a parse fallback of 10000 also passes through them
        // unchanged.
        if (_maxRecords > EXCEL_LIMIT_MAX_NUM_RECORDS_VALUE) {
            logger.warn("The maximum number or records " + _maxRecords +
                    " specified by the system property " + MAX_RECORDS_PROP +
                    " exceeds the Excel's limit of " +  EXCEL_LIMIT_MAX_NUM_RECORDS_VALUE +
                    ". Excel's limit is used ");
            _maxRecords = EXCEL_LIMIT_MAX_NUM_RECORDS_VALUE;
        } else if (_maxRecords < 1) {
            logger.warn("The maximum number or records " + _maxRecords +
                    " specified by the system property " + MAX_RECORDS_PROP +
                    " was invalid, The default limit " + DEFAULT_MAX_RECORDS_VALUE + " is used.");
            _maxRecords = Integer.valueOf(DEFAULT_MAX_RECORDS_VALUE);
        }
        logger.debug("Setting and returning " + MAX_RECORDS_PROP + ": " + _maxRecords);
        return _maxRecords;

    }

    /**
     * Same clamping as getMaxrecords with bounds 1 to 16384 and default 1000, but nothing is
     * cached, so each export reads the current property. Example: "20000" gives 16384, "-5" gives
     * 1000, and "abc" gives 1000 with only a debug message.
     */
    public static int getMaxColumns() {
        String maxColStr = System.getProperty(MAX_COLUMNS_PROP, DEFAULT_MAX_COLUMNS_VALUE);
        int maxCol;
        try {
            maxCol = Integer.valueOf(maxColStr);
        } catch (Exception e) {
            maxCol = Integer.valueOf(DEFAULT_MAX_COLUMNS_VALUE);
            logger.debug("Invlid property value for " + MAX_COLUMNS_PROP +
                    ", value: " + maxColStr + ". Default value " + DEFAULT_MAX_COLUMNS_VALUE + " is used." );
        }
        if (maxCol > EXCEL_LIMIT_MAX_NUM_COLUMNS_VALUE) {
            logger.warn("The maximum number or columns " + maxCol + " specified by the system property " +  MAX_COLUMNS_PROP +
                    " exceeds the Excel's limit of " +  EXCEL_LIMIT_MAX_NUM_COLUMNS_VALUE + ". Excel's limit is used ");
            maxCol = EXCEL_LIMIT_MAX_NUM_COLUMNS_VALUE;
        } else if (maxCol < 1) {
            logger.warn("The maximum number or columns " + maxCol + " specified by the system property " +  MAX_COLUMNS_PROP +
                    " was invalid, the default limit " + DEFAULT_MAX_COLUMNS_VALUE + " is used ");
            maxCol = Integer.valueOf(DEFAULT_MAX_COLUMNS_VALUE);
        }

        logger.debug("Returning " + MAX_COLUMNS_PROP + ": " + maxCol);
        return maxCol;
    }

    /**
     * Synchronised lazy creation: the first caller builds and initialises the
     * FederatedContentHelper and later callers receive the same instance.
     */
    private static synchronized FederatedContent getFederatedHelper() {
        if (helper != null) return helper;

        helper = new FederatedContentHelper();
        helper.init();

        return helper;


    }
    /**
     * Cached staging folder; rebuilt when null or when it no longer exists on disk.
     */
    private static File importExportStagingDir = null;

    /**
     * Returns "<persistent area root>/ImportExport", creating the folder on first use or whenever
     * it has been removed. Every temp file, task log and entity table written by this class goes
     * directly into this folder.
     */
    public static String getImportExportStagingAreaPath() {
        if (importExportStagingDir == null || !importExportStagingDir.exists()) {
            String path = ComputationServerEngine.getInstance().getFileVersionService().getPersistentArea().getRootPath();
            // Joined with "/", as are all staging paths built in this class.
            path = path + '/' + "ImportExport";

            List<String> dirList = new ArrayList<String>();
            dirList.add(path);
            FileUtils.mkdirs(dirList);

            importExportStagingDir = new File(path);
        }
        return importExportStagingDir.getPath();
    }

    /**
     * Adapts a multipart upload to the stream-based versioned import, passing the client's
     * original file name, whose extension chooses xls or xlsx handling.
     */
    public void importFromExcel(long instanceKey, long dataKey, String comment, MultipartFile file, String userId) throws Exception {
        importFromExcelByStreamWithVersion(instanceKey, dataKey, comment, file.getOriginalFilename(), file.getInputStream(), userId);
    }

    /**
     * Wraps importFromExcelByStream with input versioning. When versioning is on and the node has
     * a path, it reserves the next version number and resolves the source path first, then after
     * the import copies the node file into a version folder and saves the version info. It then
     * stores the flow instance again and publishes JOBFLOW_INPUT_MODIFIED for the node.
     */
    public void importFromExcelByStreamWithVersion(long instanceKey, long dataKey, String comment, String originalName, InputStream inputStream, String userId) throws Exception {
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        NodeData data = jobFlowService.getNodeData(instanceKey, dataKey);
        int nextVersionNo = 0;
        boolean versioningOn = jobFlowService.isInputVersionOn();
        // An empty node path marks generic library data, which is imported without versioning.
        boolean isGenericLib = StringUtils.isEmpty(data.getPath());
        if (versioningOn == true && isGenericLib == false) {
            //version the file version no
            nextVersionNo =
                    jobFlowService.getNextDataVersionNo(instanceKey, data);

            // Done before the import; if the import throws, every step below is skipped and the
            // reserved number goes unused.
            fileService.resolveSourcePath(data, instanceKey);
        }

        // Permission checks, locking and flow cancellation all happen inside this call, so the
        // version steps run only after a successful import.
        importFromExcelByStream(instanceKey, dataKey, comment, originalName, inputStream, userId);

        //after import version for download and audit.
        if (versioningOn == true && isGenericLib == false) {
            // The version number is stamped on the original node's audit info before the node is
            // cloned.
            AuditInfoVersion info = data.getModifiedInfo();
            info.setVersion(nextVersionNo);

            NodeData copy = data.clone();
            // The copy is given the original key explicitly so the version file and version row
            // are saved against the same node.
            copy.setKey(data.getKey());
            copy.setModified(true);
            //save updated node data file to the version folder
            fileService.copyNodeDataVersionFile(instanceKey, copy, nextVersionNo);

            //new version count plus 1
            int versionCount = 1;
            // Example: a node whose versionCount is 3 is saved with count 4.
            if (jobFlowService.isInputVersionOn()) {
                versionCount = data.getVersionCount() + 1;
            }

            //resolved the file source path with version of the input.
            fileService.resolveNodeDataVersion(instanceKey, copy, nextVersionNo, versionCount);

            //save the Input file version in the database.
            jobFlowService.saveNodeDataVersionInfo(instanceKey, copy);
        }
        //mark the joblfow as modified
        JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);
        // The instance is fetched and stored again after the node updates above.
        jobFlowService.putJobFlowInstance(instance);

        // Publish the input modified event.
        SubscriberEvent event = new SubscriberEvent(data, "JOBFLOW_INPUT_MODIFIED");
        // Subscribers receive the node itself under the JOBFLOW_INPUT_MODIFIED topic.
        ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);
    }

    /**
     * Imports an xls or xlsx stream into a dataset node. The stream is saved as a temp workbook in
     * staging and the flow entity table is ensured. An internal import task then writes the node's
     * dataset into its resolved directory. Holding the per-data lock and the flow's execution
     * lock, it cancels the flow, runs the task and records the change, then reruns the flow or
     * publishes an input-modified notice.
     */
    public void importFromExcelByStream(long instanceKey, long dataKey, String comment, String originalName, InputStream inputStream, String userId) throws Exception {

        String extension = "";
        int index = originalName.lastIndexOf(".");
        // index > 0 rejects both a missing dot and a leading dot: ".xlsx" has index 0 and is
        // refused as missing an extension, while "a.b.xlsx" yields "xlsx".
        if (index > 0) {
            extension = originalName.substring(index + 1);


            // Case-insensitive, so "Data.XLSX" passes and its extension reaches the task unchanged
            // as "XLSX" in DBMS.
            if (!extension.equalsIgnoreCase(EXTENSION_XLS) &&
                    !extension.equalsIgnoreCase(EXTENSION_XLSX)) {
                throw new IllegalArgumentException("Error importing file with incorrect filename extension: [" +
                        extension + "]");
            }
            logger.debug("Importing data from excel. instance key: " +
                    instanceKey + ", data key: " +
                    dataKey + ", extension: " + extension);
            JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
            // Its return value is ignored; as isDataUploadableByUser shows, refusal comes as an
            // exception, which here aborts the import before any file is written.
            jobFlowService.canUpdateJobFlowInstance(instanceKey, userId);


            // Get the relevant data object (e.g. TCOMMA_WITH_EXT_NULLS.sas7bdat)
            NodeData sasNodeData =
                    ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                            dataKey);

            // The same node looked up with the workbook extension; only its raw path, base name
            // and unique key are used, to place the output and name the temp file.
            NodeData excelNodeData =
                    ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                            dataKey, extension);
            // True for data reached through a valid libref; such data gets SRC set to empty and is
            // marked modified by setGenericLibDataModified instead of overrideNodeData.
            boolean isGeneicLibData = sasNodeData.isLibrefValid();
            // Excel Path should be in the same directory
            String rawPath = excelNodeData.getRawPath();
            // Directory the imported dataset is written to; the dataset keeps the sas node's file
            // name there.
            String excelNodePath = NameHelper.resolvePath(rawPath);

            // write the uploaded file to the import/export staging folder
            String tempFileName = excelNodeData.createUniqueKey() + "." + EXTENSION_XLSX;
            String tmpFileDir = getImportExportStagingAreaPath();
            String tempFullPath = tmpFileDir + '/' + tempFileName;

            JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
            // The entity is read at the flow's base date, and its federated area's landing area at
            // that same date supplies stagingPath.
            BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
            String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().
                    getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
            // Cache key for the flow entity table. Example: entity "E1", role "R2" and landing
            // root "/la/root" give "E1;R2;/la/root".
            String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath;


            ConcurrentMap<String, Long> map = getFlowEntityTableMap();
            // On a hit, the existing table and the flow key it was built for are reused, so
            // FLOW_INSTANCE_KEY can name another flow than instanceKey.
            Long flowInstKey = map.get(flowEntKey);
            if (flowInstKey == null) {
                flowInstKey = instanceKey;
                Lock lock = getFlowEntityTableMapLock();
                lock.lock();
                try {
                    // Written into the staging folder, the same directory later passed as
                    // ENTITY_MAPPING_TB_DIR, and recorded in the map only after the task succeeds.
                    populateFlowEntityTable(instance.getEntityId(),
                            instance.getEntityRoleId(), stagingPath,
                            tmpFileDir, flowInstKey);
                    map.put(flowEntKey, flowInstKey);
                } finally {
                    lock.unlock();
                }
            }
            File excelFile = null;

            try {
                // Copies the stream in 8 KB chunks; the loop stops when read returns -1 at end of
                // stream or returns 0.
                byte[] bytes = new byte[8 * 1024];
                excelFile = new File(tempFullPath);
                new File(excelFile.getParent()).mkdirs();
                FileOutputStream fos = new FileOutputStream(excelFile);
                int len = 0;
                while ((len = inputStream.read(bytes)) > 0) {
                    fos.write(bytes, 0, len);
                }
                inputStream.close();
                fos.close();

                if (logger.isDebugEnabled()) {
                    logger.debug("importFromExcel: excelFile: " + excelFile.getAbsolutePath());
                    logger.debug("importFromExcel: excelFile length: " + excelFile.length());
                    logger.debug("importFromExcel: excelFile.canRead(): " + excelFile.canRead());
                }

                // Create task to import from the Excel file, and pass to MvaExecutor
                MvaTask importTask = new MvaTask();
                // Runs under the platform federated area chosen by getFAIdForInternalTask rather
                // than the flow's own area.
                importTask.setFederatedAreaId(getFAIdForInternalTask());
                importTask.setId("Import: " + excelNodeData.getBaseName());
                importTask.setName("Data Set Import:" + excelNodeData.getBaseName());
                importTask.setSasCodePath("irm_node_import_from_excel.sas");
                importTask.setSkippable(false);
                importTask.setPoolable(false);
                // Target dataset path: resolved workbook directory plus the sas node's file name,
                // e.g. "<dir>/rates.sas7bdat".
                String newSasPath = excelNodePath + "/" + sasNodeData.getFileName();
                // Attaches a copy of the node as task output, then redirects its path and raw path
                // to the resolved directory so the task writes there.
                TaskData taskData = makeTaskDataForInternalTask(importTask, false, instanceKey, dataKey);

                // Point the output data at the resolved Excel directory.
                taskData.setPath(newSasPath);
                taskData.setRawPath(rawPath);
                // Task logs are off unless the import/export log property is "true".
                boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, "false"));

                importTask.setWriteLogFile(writeLogFile);
                if (writeLogFile) {
                    // Example: base "RATES", instance 7, data 3 give "import_RATES_7_3.log" in the
                    // staging folder.
                    importTask.setLogFile(tmpFileDir + '/' +
                            "import_" + sasNodeData.getBaseName() + "_" +
                            instanceKey + "_" + dataKey + ".log");
                }

                // NOTE: NAMES OF MACROS PASSED IN MUST MATCH NAMES OF MACROS USED IN SAS CODE!
                importTask.addMacroVariable("SOURCE", tempFullPath);
                importTask.addMacroVariable("DEST_LIB_NAME", sasNodeData.getLibname());
                importTask.addMacroVariable("DEST_DATA_NAME", sasNodeData.getBaseName());
                importTask.addMacroVariable("DBMS", extension);


                // The staging folder holds the FLOW_ENTITY table that populateFlowEntityTable
                // wrote for flowInstKey.
                importTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tmpFileDir);
                importTask.addMacroVariable("FLOW_ENTITY_TB", "FLOW_ENTITY");
                // The key recorded in the flow entity map, which may belong to an earlier flow
                // sharing the same entity, role and landing root.
                importTask.addMacroVariable("FLOW_INSTANCE_KEY", String.valueOf(flowInstKey));
                // SRC carries the node's current path for file-based data and is empty for generic
                // library data.
                if (!isGeneicLibData) {
                    importTask.addMacroVariable("SRC", sasNodeData.getPath());

                } else {
                    importTask.addMacroVariable("SRC", "");
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("Macro variables:");
                    String[] names = importTask.getMacroVariableNames();
                    for (String curName:names) {
                        String value = importTask.getMacroVariableValue(curName);
                        logger.debug("  " + curName + " - " + value);
                    }
                }
                // Lock key: the data's id in the flow for libref data, otherwise the concrete
                // target path, so imports to the same destination file wait for each other.
                String sasDataIdOrPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(instanceKey, sasNodeData);
                if (!sasNodeData.isLibrefValid()) {
                    sasDataIdOrPath = newSasPath;
                }
                // A fresh owner key per import, so only this call's remove in finally can release
                // the entry.
                Long myKey = generateUniqueKey();
                // Get lock
                long waited = 0L;
                // putIfAbsent returns null when it inserts, so a successful insert still loops
                // once and sleeps 100 ms; the next call returns the stored myKey and ends the
                // loop. With the default 60000 ms timeout, the loop throws when waited reaches
                // 60100, after 600 sleeps.
                while (!myKey.equals(getImportExportLockMap().putIfAbsent(sasDataIdOrPath, myKey))) {
                    waited += 100;
                    if (waited > getImportExportLockTimeoutMillies()) {
                        throw new RuntimeException("Failed to acquire lock to import " + sasDataIdOrPath +
                        " within " + getImportExportLockTimeoutMillies() + " milliseconds.");
                    }
                    // Interruption of this sleep propagates as InterruptedException through the
                    // method's throws clause.
                    Thread.sleep(100);
                }
                logger.debug("Acquired lock to import " + sasDataIdOrPath);
                try {
                    //need to lock the flow execution here.
                    JobFlowInstance flowInst = jobFlowService.getJobFlowInstance(instanceKey);
                    JobFlowExecutor flowExecutor = jobFlowService.getJobFlowExecutor();
                    // Every step from cancelling the flow to deciding whether to rerun it runs
                    // while holding the flow executor's blockExecutionLock monitor.
                    synchronized (flowExecutor.getFlowExec(flowInst).blockExecutionLock) {
                        // Any execution of the flow is cancelled before its input is replaced.
                        flowExecutor.cancel(flowInst);

                        TaskExecutor taskExecutor = TaskExecutor.getInstance();
                        // Runs the import synchronously; a failure skips the status updates but
                        // still releases the data lock in finally.
                        taskExecutor.executeBlocking(importTask);

                        // Libref data has no file to override, so only its modified flags and
                        // audit info are saved.
                        if (isGeneicLibData) {
                            setGenericLibDataModified(instance, sasNodeData, userId, comment, jobFlowService);
                        } else {

                            long startTime = System.currentTimeMillis();
                            // Records the new path as the node's data together with user and
                            // comment; the elapsed time is logged at debug level.
                            ComputationServerEngine.getInstance().getFileVersionService().overrideNodeData(instanceKey, dataKey, newSasPath, userId, comment);
                            logger.debug("overrideNodeData took " + (System.currentTimeMillis() - startTime) + " ms");
                            //Update timestamp
                            List<String> pathArray = new ArrayList();
                            pathArray.add(newSasPath);
                            long timestamp = FileUtils.getModifiedTime(pathArray, true);
                            sasNodeData.setTimeStamp(timestamp);
                        }

                        // Drop the webdav servlet's objects of the imported data.
                        IrmWebdavServlet irmWebdavServlet = IrmWebdavServlet.getInstance();
                        // No servlet instance means there are no cached webdav objects to drop.
                        if (irmWebdavServlet != null) {
                            irmWebdavServlet.removeSasDatasetObjectsOfFlowInstance(instanceKey, sasDataIdOrPath);
                        }

                        // The pooling service is told the node received new data.
                        ComputationServerEngine.getInstance().getDataObjectPoolingService().fileUploaded(flowInst, sasNodeData);
                        //mark the job flow is dirty when importing file.
                        instance.setInputDataModified(true);
                        // Only this flow is set OUT_OF_DATE; the flow instance was also flagged as
                        // having modified input just above.
                        jobFlowService.updateJobFlowInstancesStatus(new HashSet<Long>(Arrays.asList(flowInst.getKey())),
                                        JobFlowStatus.OUT_OF_DATE,
                                        new ArrayList<JobFlowStatus>(), false);
                        jobFlowService.putJobFlowInstance(instance);
                        JobFlowService.PrintInstance(instance, "After excel import");
                        // Auto-run flows are executed again at once; others only get an
                        // input-modified notice keyed by the instance key as text.
                        if (instance.isAutoRun()) {
                            logger.trace("Execute job flow instance with key: " + instanceKey);
                            jobFlowService.execute(flowInst);
                        } else {
                            logger.trace("Publish JOBFLOW_INPUT_MODIFIED event to refresh IrmWebdavServlet context for job flow instance key: " + instanceKey);
                            ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_INPUT_MODIFIED", null, Long.toString(instanceKey));
                        }
                    }


                } finally {
                    // Release lock (raise exception if logical error has occurred)
                    if (!getImportExportLockMap().remove(sasDataIdOrPath, myKey)) {
                        // Reached when the two-argument remove found no entry holding myKey; an
                        // exception thrown here replaces any exception already leaving the try
                        // block.
                        throw new RuntimeException("Internal error: we should remove " + sasDataIdOrPath + "/" +
                                               myKey + " from the ImportExportLockMap.");
                    }
                }

            } catch (Exception e) {
                // Logged and rethrown unchanged, so callers see the original exception type.
                logger.error("Import of Excel file failed", e);
                throw e;
            } finally {
                try {
                    if (excelFile != null) {
                        // Deletion is the default; it can be turned off only while debug logging
                        // is on, by setting the deleteimportfile property to false.
                        boolean shouldDelete = true;
                        if (logger.isDebugEnabled()) {
                            shouldDelete = Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.export.deleteimportfile", "true"));
                            logger.debug("importFromExcel: shouldDelete: " + shouldDelete);
                        }
                        // A failed delete is only logged by the catch below and never fails the
                        // import.
                        if (shouldDelete) {
                            excelFile.delete();
                        }
                    }
                } catch (Exception e) {
                    logger.error("unable to delete temporary export file: " +
                                    excelFile.getPath(),
                            e);
                }
            }
        } else {
            // Reached for names without a dot or whose only dot is the first character.
            throw new IllegalArgumentException("Error importing file with missing filename extension");
        }
    }

    /**
     * Marks generic library data as modified: saves the node with user and comment and flags the
     * flow as having modified input. Then it walks every task of the flow and marks and saves each
     * input whose name matches the node's name, ignoring case.
     */
    private void setGenericLibDataModified(JobFlowInstance instance, NodeData sasNodeData, String userId, String comment, JobFlowService jobFlowService) {
        sasNodeData.setModified(true);
        sasNodeData.setModifiedInfo(userId, comment);
        jobFlowService.saveNodeData(sasNodeData);
        jobFlowService.saveJobFlowModifiedInputOnly(instance, true);
        String dataName = sasNodeData.getName();
        List<JobFlowTask> taskList = instance.getAllTasks();
        for (JobFlowTask task : taskList) {
            // A copy of each task's input list is iterated, leaving the task's own list untouched
            // by the loop.
            List<TaskData> inputList = new ArrayList<TaskData>(task.getInputData());
            for (TaskData input : inputList) {
                // Matching is by name alone, so every same-named input across the flow's tasks is
                // marked.
                if (input.getName().equalsIgnoreCase(dataName)) {
                    input.setModified(true);
                    input.setModifiedInfo(userId, comment);
                    jobFlowService.saveNodeData(input);
                }
            }
        }

    }

    /**
     * Saves a sas7bdat stream as "_<unique key>.sas7bdat" in staging and hands that file to
     * importJobFlowDataByFileWithVersion, which versions it and loads it into the node.
     * doNotExecute is passed through to keep an auto-run flow from starting afterwards.
     */
    public void uploadSasDatasetByStream(long instanceKey, long dataKey, String comment, InputStream inputStream, String userName, boolean doNotExecute) throws Exception {

        String tempFilteredFileFolder = getImportExportStagingAreaPath();
        NodeData sasNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
        // The node's unique key gives the temp name; uploadSasDatasetByFile later strips the
        // extension to get SRC_FILE.
        String tempSASDataName = "_" + sasNodeData.createUniqueKey();
        String tempFileName = tempSASDataName + "." + EXTENSION_SAS;
        String tempFilePath = tempFilteredFileFolder + '/' + tempFileName;

        File tmpSASFile = null;
        FileOutputStream fos = null;
        try {
            byte[] bytes = new byte[8 * 1024];
            tmpSASFile = new File(tempFilePath);
            new File(tmpSASFile.getParent()).mkdirs();
            fos = new FileOutputStream(tmpSASFile);
            int len = 0;
            // Same 8 KB copy loop as the workbook import; both streams are closed before the file
            // is handed on.
            while ((len = inputStream.read(bytes)) > 0) {
                fos.write(bytes, 0, len);
            }

            if (fos != null) {
                fos.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
            if (logger.isDebugEnabled()) {
                logger.debug("uploadSasDataset: temporary SAS dataset file: " + tmpSASFile.getAbsolutePath());
                logger.debug("uploadSasDataset: temporary SAS dataset file length: " + tmpSASFile.length());
                logger.debug("uploadSasDataset: temporary SAS dataset file canRead: " + tmpSASFile.canRead());
            }

            // The file path rather than the stream is passed on, so the versioned wrapper and
            // uploadSasDatasetByFile can read the data from disk.
            importJobFlowDataByFileWithVersion(instanceKey, dataKey, tempFilePath, comment, userName, doNotExecute);
        } catch (Exception e) {
            logger.error("Caught exception in uploading SAS Dataset from input stream. temporary file: " + tmpSASFile.getAbsolutePath() + ".", e);
            throw e;
        } finally {
            try {
                if (tmpSASFile != null) {
                    // The temp file is deleted unless debug logging is on and the upload
                    // keeptmpfile property is "true"; a failed delete is only logged.
                    boolean keepTmpFile = false;
                    if (logger.isDebugEnabled()) {
                        keepTmpFile = Boolean.valueOf(System.getProperty("com.ralnoro.solutions.risk.irm.server.upload.keeptmpfile", "false"));
                        logger.debug("uploadSasDataset: keepTmpFile: " + keepTmpFile);
                    }
                    if (!keepTmpFile) {
                        tmpSASFile.delete();
                    }
                }
            } catch (Exception e) {
                logger.error("Failed to delete temporary uploaded SAS Dataset file: " + tmpSASFile.getPath(), e);
            }
        }

    }

    /**
     * @param rank              partition rank; 0 gives the partition root directory
     * @param taskData
     */
    public static String getPartitionDataPath(NodeData taskData, int rank) {

        // Rank 0 gives the partition root directory from NameHelper; a positive rank gives that
        // rank's directory.
        String path = NameHelper.getPartitionedDirectoryPath(" a partition task", taskData, rank);
        // Example: rank 2 of "rates.sas7bdat" gives "<rank 2 directory>/rates.sas7bdat".
        if (rank > 0) {
            path = path + "/" + taskData.getFileName();
        }
        return path;
    }

    /**
     * Returns 0 for data that is not partitioned; otherwise scans the partition root and returns
     * the largest entry name that parses as an integer. Example: entries "1", "3" and "tmp" give
     * 3.
     */
    public static int getMaxRankOfData(NodeData data) {
        if (!data.isPartition()) {
            return 0;
        }

        String path = getPartitionDataPath(data, 0);
        int maxRank = 0;
        File partitionRootDir = new File(path);
        // listFiles returns null when the root is missing or not a directory, which leaves maxRank
        // at 0.
        File[] folders = partitionRootDir.listFiles();
        if (folders != null && folders.length > 0) {
            for (File file: folders) {
                String rankName = FilenameUtils.getName(file.getAbsolutePath());
                try {
                    // Names that are not integers, such as "tmp", throw here and are skipped by
                    // the empty catch.
                    int rank = Integer.valueOf(rankName);
                    if (rank > maxRank) {
                        maxRank = rank;
                    }
                } catch (Exception e) {
                    // ignore
                }

            }
        }
        return maxRank;
    }

    /**
     * Uses the node's current data (version 0) and no partition rank.
     */
    private TaskData makeTaskDataForInternalTask(MvaTask task, boolean asInput, long instanceKey, long dataKey) {
        return makeTaskDataForInternalTask(task, asInput, instanceKey, dataKey, 0, 0);
    }

    /**
     * Copies the node into a new TaskData and attaches it as task input or output, then returns it
     * so callers can adjust paths. For rank > 0 the copy points at that partition's file and is
     * marked not partitioned, so the task sees one dataset.
     */
    private TaskData makeTaskDataForInternalTask(MvaTask task, boolean asInput, long instanceKey, long dataKey, int version, int rank) {
        NodeData orgNodeData = null;
        // Version 0 or below reads the current node; a positive version reads that stored version.
        if (version > 0) {
            orgNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey, version);
        } else {
            orgNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
        }
        if (orgNodeData == null) {
            throw new RuntimeException("Could not find NodeData with instance key " +
                    instanceKey + ", dataKey: " + dataKey + ", version: " + version);
        }
        TaskData sasTaskData = new TaskData();
        sasTaskData.copyFrom(orgNodeData);
        // Example: rank 3 sets the path to the rank-3 directory plus the node's file name.
        if (rank > 0) {
            String path = getPartitionDataPath(sasTaskData, rank);
            sasTaskData.setPath(path);
            sasTaskData.setPartition(false);
        }
        // asInput chooses whether the task reads the data (exports, filters) or writes it
        // (imports).
        if (asInput) {
            task.addInputData(sasTaskData);
        } else {
            task.addOutputData(sasTaskData);
        }
        return sasTaskData;
    }

    /**
     * Builds task data for a bare file with no node behind it; base name and extension come from
     * the path and the libref points at the file's own directory.
     */
    private TaskData makeTaskDataForInternalTask(MvaTask task, boolean asInput, String path, String libName) {
        TaskData sasTaskData = new TaskData();
        sasTaskData.setPath(path);
        sasTaskData.setBaseName(FilenameUtils.getBaseName(path));
        sasTaskData.setExtension(FilenameUtils.getExtension(path));
        sasTaskData.setLibname(libName);
        // Example: "/d/x/rates.sas7bdat" gives base "rates", extension "sas7bdat" and libref "BASE
        // '/d/x';IRMAUTHDOMAIN=none".
        sasTaskData.setLibref(String.format("BASE '%s';IRMAUTHDOMAIN=none", FilenameUtils.getFullPathNoEndSeparator(path)));
        sasTaskData.setRawPath(path);

        if (asInput) {
            task.addInputData(sasTaskData);
        } else {
            task.addOutputData(sasTaskData);
        }
        return sasTaskData;
    }

    /**
     * Current version, no partition rank.
     */
    public String exportToExcel(long instanceKey, long dataKey, String userId) throws Exception {
        return exportToExcel(instanceKey, dataKey, userId, 0, 0);
    }

    /**
     * Exports one member file of a collection node to JSON. Members that are neither sas7bdat nor
     * sas7bvew are returned as the File itself. Dataset members must lie under the collection
     * path; they are described by a transient TaskData whose raw path is rebuilt from the
     * collection's raw path. An MvaExportToJSONTask then converts the member into a temp JSON
     * file, whose File is returned.
     */
    public File exportCollectContentToJson(long instanceKey, long dataKey, String path, String userName) throws Exception {
        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        NodeData collectionNode = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
        if (collectionNode == null) {
            throw new RuntimeException("Could not find NodeData with instance key " +
                    instanceKey + ", dataKey: " + dataKey);
        }

        // Normalised first so the prefix tests below compare paths in the same form.
        path = IOUtils.normalizePath(path);
        File file = new File(path);
        // Checked before the extension, so even non-dataset members must be readable to be
        // returned.
        if (!file.canRead()) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotRead.fmt.txt", path);
            logger.error(msg);
            throw new DataNotFoundException(110, msg);
        }

        String ext = FilenameUtils.getExtension(path);

        // Any other extension is returned without conversion.
        if (!EXTENSION_SAS.equalsIgnoreCase(ext) && !EXTENSION_SAS_VIEW.equalsIgnoreCase(ext)) {
            return  file;
        }
        boolean isView = (ext != null && ext.equals(EXTENSION_SAS_VIEW));
        String baseName = FilenameUtils.getBaseName(path);
        String tmpFileDir = getImportExportStagingAreaPath();

        String collectionPath = IOUtils.normalizePath(collectionNode.getPath());

        int collectionPathIdx = path.indexOf(collectionPath);

        // Requires the collection path to appear in path and isPathUnderRoot to accept it,
        // otherwise the request is refused as not under the instance.
        if (path.length() + 1 >= collectionPath.length() && collectionPathIdx >= 0
                && isPathUnderRoot(path, collectionPath)) {
            String collectionRawPath = collectionNode.getRawPath();
            // Drops the collection path and its separator. Example: collection "/c/col" and path
            // "/c/col/sub/a.sas7bdat" give "sub/a.sas7bdat", so raw path "%pa/col" becomes
            // "%pa/col/sub/a.sas7bdat".
            String partialPathWithFile = path.substring(collectionPath.length() + 1);
            String sasRawPath = collectionRawPath + "/" + partialPathWithFile;
            NodeData sasDataNode = new TaskData();
            sasDataNode.setFederatedAreaId(collectionNode.getFederatedAreaId());
            sasDataNode.setLibname(collectionNode.getLibname());
            sasDataNode.setPath(path);
            sasDataNode.setRawPath(sasRawPath);
            sasDataNode.setBaseName(baseName);
            sasDataNode.setExtension(ext);
            sasDataNode.setPartition(false);

            NodeData jsonNodeData = new NodeData();
            // A throwaway NodeData supplies the unique key used as the JSON base name.
            String jsonBasename = Long.toString(jsonNodeData.createUniqueKey());
            String tempJSONFilePath = IOUtils.normalizePath(tmpFileDir + '/' + jsonBasename + "." + EXTENSION_JSON);

            BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
            List<BusinessEntity> entities = new ArrayList<BusinessEntity>();
            entities.add(entity);

            String faId = getFAIdForInternalTask();

            String paPath = IOUtils.normalizePath(NameHelper.getPersistenceAreaPath());

            // Relies on the staging folder starting with the persistence area path. Example: area
            // "/p" and staging "/p/ImportExport" leave "/ImportExport".
            String jsonRawPath = tmpFileDir.substring(paPath.length());

            // The JSON raw path is the staging folder relative to the persistence area, behind the
            // "%pa/" prefix.
            jsonRawPath = IOUtils.normalizePath("%pa/" + jsonRawPath);

            jsonNodeData.setRawPath(jsonRawPath);

            jsonNodeData.setPath(tempJSONFilePath);
            jsonNodeData.setBaseName(jsonBasename);
            jsonNodeData.setExtension(EXTENSION_JSON);
            jsonNodeData.setCollection(false);

            // The two nulls sit where exportToJSON passes keep and where, so the whole member is
            // exported within the clamped row and column caps.
            MvaExportToJSONTask theTask = new MvaExportToJSONTask(faId, sasDataNode, jsonNodeData, tempJSONFilePath, null, null, getMaxColumns(), getMaxrecords(), entities, false);
            if (isView){

                // Views get extra setup from SASHelper for this flow instance before the task
                // runs.
                SASHelper.setupViewForInstantiation(instance, sasDataNode, theTask);
            }
            logger.debug("Preparing export using task " + theTask.toString());
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.executeBlocking(theTask);
            // Unlike exportToJSON, no per-data lock is taken here.
            return new File(tempJSONFilePath);

        } else {
            String msg =
                    ServerLocaleHelper.getFormattedMessage("irm.server.error.pathNotUnderInstance.fmt.txt",
                            path, Long.toString(instanceKey));
            logger.error(msg);
            throw new DataNotFoundException(116, msg);
        }

    }
    /**
     * Current version, no partition rank.
     */
    public String exportToJSON(long instanceKey, long dataKey, String userId, String keep, String where) throws Exception {
        return exportToJSON(instanceKey, dataKey, userId, 0, keep, where, 0);
    }

    /**
     * Exports a node's dataset, or one partition of it, to a temp JSON file in staging and returns
     * that path. keep and where go to the export task unchanged and the row and column caps apply.
     * The per-data lock is taken only for libref data or data outside the landing area.
     */
    public String exportToJSON(long instanceKey, long dataKey, String userId, int version, String keep, String where, int rank) throws Exception {
        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        NodeData realSasNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey);
        if (realSasNodeData == null) {
            throw new RuntimeException("Could not find NodeData with instance key " +
                    instanceKey + ", dataKey: " + dataKey);
        }
        // Rejects a rank that does not fit the node before any file or task work.
        checkRank(instanceKey, dataKey, realSasNodeData, rank);

        String realNodeExt = realSasNodeData.getExtension();
        // A missing extension defaults to sas7bdat, except for collections, where it stays null;
        // otherwise it is lowercased, so "SAS7BVEW" is still treated as a view.
        realNodeExt = (realNodeExt == null)? (realSasNodeData.isCollection())? null : EXTENSION_SAS :
                realNodeExt.toLowerCase();

        boolean isView = (realNodeExt != null && realNodeExt.equals(EXTENSION_SAS_VIEW));
        // Only logged; each call writes a fresh JSON file regardless.
        boolean useCachedFile = keep == null && where == null;

        String tmpFileDir = getImportExportStagingAreaPath();

        String extension = EXTENSION_JSON;

        logger.debug("Export using extension: " + extension + ", cached=" + Boolean.toString(useCachedFile));

        NodeData realJsonNodeData = ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey, extension);
        NodeData jsonNodeData = realJsonNodeData.clone();
        String jsonBasename = Long.toString(jsonNodeData.createUniqueKey());
        String tempJSONFilePath = IOUtils.normalizePath(tmpFileDir + '/' + jsonBasename + "." + extension);
        BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
        List<BusinessEntity> entities = new ArrayList<BusinessEntity>();
        entities.add(entity);

        String faId = getFAIdForInternalTask();

        String paPath = IOUtils.normalizePath(NameHelper.getPersistenceAreaPath());
        // Relies on the temp path starting with the persistence area path. Example: area "/p" and
        // file "/p/ImportExport/42.json" give "%pa//ImportExport/42.json".
        String rawJSONFilePath = "%pa/" + tempJSONFilePath.substring(paPath.length());
        jsonNodeData.setRawPath(rawJSONFilePath);
        jsonNodeData.setPath(tempJSONFilePath);
        jsonNodeData.setBaseName(jsonBasename);

        NodeData sasDataNode = realSasNodeData;
        // For a partition the task reads a copy pointed at that rank's file; the stored node keeps
        // its partitioned path.
        if (rank > 0) {
            sasDataNode = new TaskData();
            sasDataNode.copyFrom(realSasNodeData);
            String path = getPartitionDataPath(sasDataNode, rank);
            sasDataNode.setPath(path);
            sasDataNode.setPartition(false);
        }
        MvaExportToJSONTask theTask = new MvaExportToJSONTask(faId, sasDataNode, jsonNodeData,
                tempJSONFilePath, keep, where, getMaxColumns(),
                getMaxrecords(), entities, false);
        if (isView){
            SASHelper.setupViewForInstantiation(instance, sasDataNode, theTask);
        }

        // The lock key comes from the stored node, not the partition copy, so exports of different
        // ranks of one node wait for each other.
        String sasDataIdOrPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(instanceKey, realSasNodeData);


        // Lock generic library data and data outside the landing area.
        boolean inFA = ComputationServerEngine.getInstance().getFileVersionService().isInLandingArea(sasDataIdOrPath, null, true);
        // Example: libref data always locks; a file in the landing area does not; a file elsewhere
        // does.
        boolean needLock = realSasNodeData.isLibrefValid() || !inFA;
        // Get lock
        Long myKey = generateUniqueKey();
        if (needLock) {
            long waited = 0L;
            // Same polling scheme as the import lock: one extra 100 ms round after a successful
            // insert, failure once waited exceeds the timeout.
            while (!myKey.equals(getImportExportLockMap().putIfAbsent(sasDataIdOrPath, myKey))) {
                waited += 100;
                if (waited > getImportExportLockTimeoutMillies()) {
                    throw new RuntimeException("Failed to acquire lock to export " + sasDataIdOrPath +
                            " within " + getImportExportLockTimeoutMillies() + " milliseconds.");
                }
                Thread.sleep(100);
            }
            logger.debug("Acquired lock to export " + sasDataIdOrPath);
        }
        try {
            // run the task
            logger.debug("Preparing export using task " + theTask.toString());
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.executeBlocking(theTask);

        } finally {
            // Release lock (raise exception if logical error has occurred)
            if (needLock) {
                // Released only if acquired; a false result from remove means the entry no longer
                // holds myKey.
                if (!getImportExportLockMap().remove(sasDataIdOrPath, myKey)) {
                    throw new RuntimeException("Internal error: we should remove " + sasDataIdOrPath + "/" +
                            myKey + " from the ImportExportLockMap.");
                }
            }
        }

        // The caller receives the staging path and is left to read and remove the file.
        return tempJSONFilePath;


    }

    /**
     * Given version, no partition rank.
     */
    public String exportToExcel(long instanceKey, long dataKey, String userId, int version) throws Exception {
        return exportToExcel(instanceKey, dataKey, userId, version, 0);
    }

    /**
     * Partitioned data needs rank 1 or more, other data needs rank 0 or less; each violation is
     * logged with a localised message and thrown as RuntimeException. Example: rank 0 on
     * partitioned data fails, rank -1 on plain data passes.
     */
    private void checkRank(long instanceKey, long dataKey, NodeData nodeDataIn, int rank) {
        if (nodeDataIn.isPartition() && rank <= 0) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.exportInvalidRank.fmt.txt",
                    Integer.toString(rank), nodeDataIn.getPath(), Long.toString(instanceKey), Long.toString(dataKey));
            RuntimeException re = new RuntimeException(msg);
            logger.error(msg, re);
            throw re;
        }
        // A positive rank on plain data would address a partition folder that does not exist, so
        // it is refused.
        if (!nodeDataIn.isPartition() && rank > 0) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unexpectedRank.fmt.txt",
                    Integer.toString(rank), nodeDataIn.getPath(), Long.toString(instanceKey), Long.toString(dataKey));
            RuntimeException re = new RuntimeException(msg);
            logger.error(msg, re);
            throw re;
        }
    }

    /**
     * Exports a node's dataset, at a given version and partition rank, to a temp workbook in
     * staging and returns its path. Like the import, it ensures the flow entity table exists and
     * passes its directory and key to the task. It takes the per-data lock only for libref data or
     * data outside the landing area.
     */
    public String exportToExcel(long instanceKey, long dataKey, String userId, int version, int rank) throws Exception {

        // Get the relevant data object (e.g. TCOMMA_WITH_EXT_NULLS.sas7bdat)
        NodeData sasNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey);
        if (sasNodeData == null) {
            throw new RuntimeException("Could not find NodeData with instance key " +
                instanceKey + ", dataKey: " + dataKey);
        }
        checkRank(instanceKey, dataKey, sasNodeData, rank);


        String tmpFileDir = getImportExportStagingAreaPath();


        String extension = EXTENSION_XLSX;
        // Base name "FUNCS", in any case, is exported as xls; every other dataset as xlsx.
        if (sasNodeData.getBaseName().equalsIgnoreCase("FUNCS")) {
            extension = EXTENSION_XLS;
        }
        logger.debug("Export using extension: " + extension);

        NodeData excelNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey, extension);

        // Create task to export to the Excel file, and pass to MvaExecutor
        MvaTask exportTask = new MvaTask();
        exportTask.setFederatedAreaId(getFAIdForInternalTask());
        exportTask.setId("Export: " + sasNodeData.getBaseName());
        exportTask.setName("Data Set Export:" + sasNodeData.getBaseName());
        exportTask.setSasCodePath("irm_node_export_to_excel.sas");
        exportTask.setSkippable(false);
        exportTask.setPoolable(false);

        boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, "false"));
        exportTask.setWriteLogFile(writeLogFile);
        if (writeLogFile) {
            exportTask.setLogFile(getImportExportStagingAreaPath() + '/' +
                    "export_" + sasNodeData.getBaseName() + "_" +
                    instanceKey + "_" + dataKey + ".log");
        }

        // Attaches the chosen version and rank as task input; the returned TaskData is not needed
        // here.
        makeTaskDataForInternalTask(exportTask, true, instanceKey,
                dataKey, version, rank);

        excelNodeData.getFileName();
        // Named from the workbook node's unique key plus the chosen extension, e.g.
        // "<staging>/<key>.xlsx".
        String tempExcelFilePath = getImportExportStagingAreaPath() + '/' + excelNodeData.createUniqueKey()  + "." + extension;

        logger.debug("Exporting Excel file: " + tempExcelFilePath);

        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
        String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().
                getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
        // Same "entity;role;landing root" key as in the import, so imports, exports and filters of
        // one combination share a FLOW_ENTITY table.
        String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath;


        ConcurrentMap<String, Long> map = getFlowEntityTableMap();
        // A hit reuses the table and flow key recorded by whichever call populated it.
        Long flowInstKey = map.get(flowEntKey);
        if (flowInstKey == null) {
            flowInstKey = instanceKey;
            Lock lock = getFlowEntityTableMapLock();
            lock.lock();
            try {
                populateFlowEntityTable(instance.getEntityId(),
                        instance.getEntityRoleId(), stagingPath,
                        tmpFileDir, flowInstKey);
                map.put(flowEntKey, flowInstKey);
            } finally {
                lock.unlock();
            }
        }

        exportTask.addMacroVariable("SRC_LIB_NAME", sasNodeData.getLibname());
        exportTask.addMacroVariable("SRC_DATA_NAME", sasNodeData.getBaseName());
        exportTask.addMacroVariable("DESTINATION", tempExcelFilePath);
        exportTask.addMacroVariable("DBMS", extension);
        // Example: with neither property set, MAXNORECORDS is 10000 and MAXNOCOLUMNS is 1000.
        exportTask.addMacroVariable("MAXNORECORDS", String.valueOf(getMaxrecords()));
        exportTask.addMacroVariable("MAXNOCOLUMNS", String.valueOf(getMaxColumns()));

        // The task reads the FLOW_ENTITY table for FLOW_INSTANCE_KEY from the staging folder.
        exportTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tmpFileDir);
        exportTask.addMacroVariable("FLOW_ENTITY_TB", "FLOW_ENTITY");
        exportTask.addMacroVariable("FLOW_INSTANCE_KEY", String.valueOf(flowInstKey));
        if (logger.isDebugEnabled()) {
            logger.debug("Macro variables:");
            String[] names = exportTask.getMacroVariableNames();
            for (String curName:names) {
                String value = exportTask.getMacroVariableValue(curName);
                logger.debug("  " + curName + " - " + value);
            }
        }
        // Lock key from the node's id in the flow, checked against the landing area below.
        String sasDataIdOrPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(instanceKey, sasNodeData);

        // Lock generic library data and data outside the landing area.
        boolean inFA = ComputationServerEngine.getInstance().getFileVersionService().isInLandingArea(sasDataIdOrPath, null, true);
        // Libref data and data outside the landing area take the per-data lock; landing-area files
        // export without it.
        boolean needLock = sasNodeData.isLibrefValid() || !inFA;
        // Get lock
        Long myKey = generateUniqueKey();
        if (needLock) {
            long waited = 0L;
            // Same polling scheme and timeout as the import lock, with an export-specific message
            // on failure.
            while (!myKey.equals(getImportExportLockMap().putIfAbsent(sasDataIdOrPath, myKey))) {
                waited += 100;
                if (waited > getImportExportLockTimeoutMillies()) {
                    throw new RuntimeException("Failed to acquire lock to export " + sasDataIdOrPath +
                            " within " + getImportExportLockTimeoutMillies() + " milliseconds.");
                }
                Thread.sleep(100);
            }
            logger.debug("Acquired lock to export " + sasDataIdOrPath);
        }
        try {
            // run the task
            logger.debug("Preparing export using task " + exportTask.toString());
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.executeBlocking(exportTask);

        } finally {
            // Release lock (raise exception if logical error has occurred)
            if (needLock) {
                // A false result from remove means the entry was gone or held another key; the
                // RuntimeException then replaces any task failure.
                if (!getImportExportLockMap().remove(sasDataIdOrPath, myKey)) {
                    throw new RuntimeException("Internal error: we should remove " + sasDataIdOrPath + "/" +
                            myKey + " from the ImportExportLockMap.");
                }
            }
        }

        // The caller receives the staging path and is left to read and remove the workbook.
        return tempExcelFilePath;
    }


    /**
     * Exports one sas7bdat member of a collection to a temp workbook and returns it. The
     * collection must have a path, and the member path must be readable and under it. Other
     * members are returned as they are. No per-data lock is taken, and the member is read through
     * the task-local library _COL_LIB pointed at its own directory.
     */
    public File exportCollectContent(long instanceKey, long dataKey, String path, String userName) throws Exception {
        NodeData collectionNodeData =ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);
        String rootPath = collectionNodeData.getPath();
        // A collection without a path has no members to export; the error text differs for libref
        // collections.
        if (rootPath == null || rootPath.isEmpty()) {
            String msg;
            // Both messages receive the instance and data keys.
            if (collectionNodeData.isLibrefValid()) {
                msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.exportCollectionContentNotExposedError.fmt.txt",
                        instanceKey, dataKey);

            } else {
                msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.exportCollectionContentEmptyCollectionPathError.fmt.txt",
                        instanceKey, dataKey);

            }
            logger.error(msg);
            throw new DataNotFoundException(117, msg);

        }
        // Guards against paths outside the collection, including sibling folders sharing its
        // prefix.
        if (!isPathUnderRoot(path, rootPath)) {
            String msg =
                    ServerLocaleHelper.getFormattedMessage("irm.server.error.pathNotUnderInstance.fmt.txt",
                            path, Long.toString(instanceKey));
            logger.error(
                    msg +
                    String.format("\nThe collection member path (%s) must be under the parent collection data path (%s).", path, rootPath));
            throw new DataNotFoundException(117, msg);

        }
        File file = new File(path);
        // Existence and permission are checked after the containment test, so an outside path is
        // refused without touching the disk.
        if (!file.canRead()) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotRead.fmt.txt", path);
            logger.error(msg);
            throw new DataNotFoundException(117, msg);
        }
        String ext = FilenameUtils.getExtension(path);
        // Only sas7bdat goes through the task; views and other files are returned as the raw File.
        if (!EXTENSION_SAS.equalsIgnoreCase(ext)) {
            return file;
        }
        // Local library name tying the task input to SRC_LIB_NAME below.
        String libName = "_COL_LIB";
        String baseName = FilenameUtils.getBaseName(path);

        String tmpFileDir = getImportExportStagingAreaPath();

        String extension = EXTENSION_XLSX;
        // Same rule as exportToExcel: base name "funcs", in any case, exports as xls.
        if (("funcs").equalsIgnoreCase(baseName)) {
            extension = EXTENSION_XLS;
        }
        String excelFileName = baseName+'/' +extension;

        // Named from the base name plus a random number, e.g. "rates_123456.xlsx".
        String tempExcelFilePath = getImportExportStagingAreaPath() + '/' + baseName + '_' + Math.abs(_random.nextInt())  + "." + extension;

        // Create task to export to the Excel file, and pass to MvaExecutor
        MvaTask exportTask = new MvaTask();
        exportTask.setFederatedAreaId(getFAIdForInternalTask());
        exportTask.setId("Export: " + baseName);
        exportTask.setName("Data Set Export:" + baseName);
        exportTask.setSasCodePath("irm_node_export_to_excel.sas");
        exportTask.setSkippable(false);
        exportTask.setPoolable(false);

        // Unlike the other tasks, the log file here defaults to on whenever debug logging is
        // enabled.
        boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, ((logger.isDebugEnabled())? "true" : "false")));
        exportTask.setWriteLogFile(writeLogFile);
        if (writeLogFile) {
            exportTask.setLogFile(getImportExportStagingAreaPath() + '/' +
                    "export_" + baseName + "_" +
                    instanceKey + ".log");
        }

        // The member file becomes task input through a libref on its directory rather than through
        // a node.
        makeTaskDataForInternalTask(exportTask, true, path, libName);
        logger.debug(String.format("Created internal task for exporting %s to Excel. internal task: %s.", path, exportTask.toString()));
        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
        String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().
                getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
        String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath;


        ConcurrentMap<String, Long> map = getFlowEntityTableMap();
        // Flow entity table lookup and population as in the other exports.
        Long flowInstKey = map.get(flowEntKey);
        if (flowInstKey == null) {
            flowInstKey = instanceKey;
            Lock lock = getFlowEntityTableMapLock();
            lock.lock();
            try {
                populateFlowEntityTable(instance.getEntityId(),
                        instance.getEntityRoleId(), stagingPath,
                        tmpFileDir, flowInstKey);
                map.put(flowEntKey, flowInstKey);
            } finally {
                lock.unlock();
            }
        }

        // The library and dataset names match the TaskData built from the member path above.
        exportTask.addMacroVariable("SRC_LIB_NAME", libName);
        exportTask.addMacroVariable("SRC_DATA_NAME", baseName);
        exportTask.addMacroVariable("DESTINATION", tempExcelFilePath);
        exportTask.addMacroVariable("DBMS", extension);
        exportTask.addMacroVariable("MAXNORECORDS", String.valueOf(getMaxrecords()));
        exportTask.addMacroVariable("MAXNOCOLUMNS", String.valueOf(getMaxColumns()));

        exportTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tmpFileDir);
        exportTask.addMacroVariable("FLOW_ENTITY_TB", "FLOW_ENTITY");
        exportTask.addMacroVariable("FLOW_INSTANCE_KEY", String.valueOf(flowInstKey));
        if (logger.isDebugEnabled()) {
            logger.debug("Macro variables:");
            String[] names = exportTask.getMacroVariableNames();
            for (String curName:names) {
                String value = exportTask.getMacroVariableValue(curName);
                logger.debug("  " + curName + " - " + value);
            }
        }

        // Returns the temp workbook only after the task finishes synchronously.
        try {
            logger.debug(String.format("Executing internal task exporting collection content %s ...", path));
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.executeBlocking(exportTask);
            logger.debug(String.format("Done executing internal task exporting collection content %s.", path));
            return new File(tempExcelFilePath);

        } catch (Exception e) {
            // Failures are rethrown as RuntimeException carrying the path and the cause's message.
            String msg = String.format("Caught exception in executing internal task exporting collection content %s, errror: %s", path, e.getMessage());
            logger.error(String.format("Caught exception in executing internal task exporting collection content %s.", path), e);
            throw new RuntimeException(msg, e);
        }
    }

    /**
     * Normalises both paths to forward slashes with no trailing separator, then accepts equality
     * or a prefix followed by "/". Root "/a/b" accepts "/a/b" and "/a/b/c" but not "/a/bc".
     */
    private static boolean isPathUnderRoot(String path, String rootPath) {
        String normPath = FilenameUtils.normalizeNoEndSeparator(path, true);
        String normRoot = FilenameUtils.normalizeNoEndSeparator(rootPath, true);
        // FilenameUtils returns null for paths whose ".." climbs above their start, and those are
        // refused.
        if (normPath == null || normRoot == null) {
            return false;
        }
        if (normPath.equals(normRoot)) {
            return true;
        }
        // A root such as "/" keeps its slash after normalisation, so "/" is added only when
        // missing.
        String rootPrefix = normRoot.endsWith("/") ? normRoot : normRoot + "/";
        return normPath.startsWith(rootPrefix);
    }

    /**
     * Runs a task that writes the entity table for userId and entityIds into outputDirPath, under
     * the helper's highest federated id. The task always writes a log file.
     */
    private void populateUserEntityTable(String userId, String[] entityIds, String outputDirPath) {


        MvaTaskPopulateUserEntity theTask = new MvaTaskPopulateUserEntity(userId, entityIds, outputDirPath);

        theTask.setFederatedAreaId(getFederatedHelper().getHighestFederatedId());
        // URL-encodes the user id for the log file name, e.g. "a b" becomes "a+b".
        String userNameEncoded = URLEncoder.encode(userId);
        theTask.setWriteLogFile(true);
        theTask.setLogFile(outputDirPath + "/" + "populate_user_entity_" + userNameEncoded + ".log");


        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        try {
            taskExecutor.executeBlocking(theTask);
        } catch (Throwable t) {
            String msg = "Caught exception in populating accessible entities for user " + userId;
            logger.error(msg);
            throw new RuntimeException(msg, t);
        }

    }

    /**
     * Runs a task that writes the FLOW_ENTITY table for one entity and role, using the landing
     * root, into outputDirPath under flowInstKey. Callers hold the flow entity map lock and record
     * the key only after this returns.
     */
    private void populateFlowEntityTable(String entityId, String entityRole,
                                         String stagingDirPath, String outputDirPath, long flowInstKey) {


        // The task's log is named "populate_<entity>_<role>.log" in outputDirPath.
        MvaTaskPopulateFlowEntity theTask = new MvaTaskPopulateFlowEntity(entityId, entityRole, stagingDirPath, outputDirPath, flowInstKey);

        theTask.setFederatedAreaId(getFederatedHelper().getHighestFederatedId());
        theTask.setWriteLogFile(true);
        theTask.setLogFile(outputDirPath + "/" + "populate_" + entityId + "_" + entityRole  + ".log");


        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        try {
            // Failures, including Errors, become a RuntimeException, so the caller's map put is
            // skipped and the next request tries again.
            taskExecutor.executeBlocking(theTask);
        } catch (Throwable t) {
            String msg = "Caught exception in populating flow entity table. entity: " + entityId + ", entity role: " + entityRole;
            logger.error(msg);
            throw new RuntimeException(msg, t);
        }

    }


    /**
     * Filters a dataset file to the rows allowed for the user's entities and returns the path of a
     * temp sas7bdat in staging. The user's entity table is rebuilt only when the sorted entity
     * list differs from the one recorded for that user. The input file must be found in some
     * federated area.
     */
    public String filterDataByUserEnityList(String filePath, String[] entityIds, String userId) throws Exception {


        logger.debug("Downloading data  '" + filePath + "', user: " + userId + ", entities: "
                + Arrays.asList(entityIds));

        String extension = EXTENSION_SAS;

        // Create task to filter the data by the user's entities, and pass to MvaExecutor
        MvaTask filterTask = new MvaTask();
        filterTask.setFederatedAreaId(getFAIdForInternalTask());
        String taskName  = "FilterByEntityListFor" + userId + " " + filePath;

        filterTask.setId(taskName);
        filterTask.setName(taskName);
        filterTask.setSasCodePath("irm_node_filter_data_entities.sas");
        filterTask.setPoolable(false);
        // Takes the text between the last "/" and the last "."; "/d/x/rates.sas7bdat" gives
        // "rates", and a path with no "." throws StringIndexOutOfBoundsException.
        String baseName = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.lastIndexOf('.'));


        String tempFilteredFileFolder = getImportExportStagingAreaPath();
        // No node exists for a plain file, so generateUniqueKey supplies the temp dataset name,
        // e.g. "_123".
        String tempFilteredDataName = "_" + generateUniqueKey();

        String tempFilteredFilePath = tempFilteredFileFolder + '/' + tempFilteredDataName + "." + extension;

        // The user entity table is built per user id and kept in the cache; it is rebuilt when
        // the stored sorted list differs from the one made from entityIds.
        ConcurrentMap<String, String> map = getUserEntityTableMap();
        // The recorded list is compared by string equality after sorting, so only a change in the
        // set of ids triggers a rebuild.
        String userEntListStr = map.get(userId);
        String currentEntListStr = makeUserEntityListStr(entityIds);
        // Example: recorded "A;B" and request ["B","A"] match and skip the rebuild; request
        // ["A","C"] rebuilds.
        if (userEntListStr == null || !userEntListStr.equals(currentEntListStr)) {
            userEntListStr = currentEntListStr;

            // The distributed lock covers the rebuild and the map update together.
            Lock lock = getUserEntityTableMapLock();
            lock.lock();
            try {
                populateUserEntityTable(userId, entityIds, tempFilteredFileFolder);
                map.put(userId, userEntListStr);
            } finally {
                lock.unlock();
            }
        }
        // Log files are off unless the import/export log property is "true".
        boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, "false"));

        filterTask.setWriteLogFile(writeLogFile);
        if (writeLogFile) {
            filterTask.setLogFile(tempFilteredFileFolder + '/' +
                    "filter_" + baseName + "_" +
                    tempFilteredDataName + ".log");
        }

        logger.debug("Filtered SAS dataset file: " + tempFilteredFilePath);

        filePath.substring(0, filePath.lastIndexOf('/'));
        String libName = "_SRC_LIB";
        // The input is described directly from the path under the library name _SRC_LIB, matching
        // SRC_LIB_NAME.
        TaskData sasTaskData = new TaskData();
        sasTaskData.setLibname(libName);
        sasTaskData.setBaseName(baseName);
        sasTaskData.setExtension(extension);
        sasTaskData.setName(baseName + "." + extension);
        sasTaskData.setPath(filePath);
        // The file's federated area supplies the input's area id; a file outside every area is
        // refused.
        FederatedAreaFile fileInFa = MvaTaskThread.getFederatedContentHelper().findFileInFederatedArea(filePath);
        if (fileInFa == null) {
            throw new RuntimeException("Failed to find FA for data to export: " + filePath);
        }
        sasTaskData.setFederatedAreaId(fileInFa.getFederatedID());
        filterTask.addInputData(sasTaskData);

        filterTask.addMacroVariable("SRC_LIB_NAME", libName);
        filterTask.addMacroVariable("SRC_DATA_NAME", baseName);
        filterTask.addMacroVariable("OUT_DIR", tempFilteredFileFolder);
        filterTask.addMacroVariable("OUT_FILE", tempFilteredDataName);

        // USER_NM tells the task which user's entity table to apply.
        filterTask.addMacroVariable("USER_NM", userId);

        filterTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tempFilteredFileFolder);
        // Left empty here, while the flow-based filter passes FLOW_ENTITY.
        filterTask.addMacroVariable("FLOW_ENTITY_TB", "");

        if (logger.isDebugEnabled()) {
            logger.debug("Macro variables:");
            String[] names = filterTask.getMacroVariableNames();
            for (String curName:names) {
                String value = filterTask.getMacroVariableValue(curName);
                logger.debug("  " + curName + " - " + value);
            }
        }

        logger.debug("Executing filtering data by user entity list using task " + filterTask.toString());
        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        taskExecutor.executeBlocking(filterTask);

        // Returns the staging path of the filtered dataset, named from OUT_DIR and OUT_FILE.
        return tempFilteredFilePath;
    }

    /**
     * Sorts and removes duplicate ids, then joins them with ";". Example: ["B","A","B"] gives
     * "A;B", so the order and repetition of ids do not change the result.
     */
    private String makeUserEntityListStr(String[] entityIds) {
        StringBuffer sb = new StringBuffer();
        // TreeSet gives natural string order and drops repeats.
        TreeSet<String> set = new TreeSet<String>();
        for (String id:entityIds) {
            set.add(id);
        }
        for (String id : set) {
            sb.append(id).append(';');
        }
        // Removes the trailing ";" left by the loop when at least one id was added.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Filters a node's dataset, or one partition, by the flow's entity table and returns a temp
     * path in staging. The path ends in sas7bvew for view nodes and sas7bdat otherwise.
     */
    public String filterDataByFlowEnity(long instanceKey, long dataKey, int rank) throws Exception {

        logger.debug("Downloading data of job flow instance. instance key: " + instanceKey +
                ", data key: " + dataKey);

        // Be general and allow for both SAS and SAS views.
        JobFlowService service = ComputationServerEngine.getInstance().getJobFlowService();
        NodeData sasNodeData =
                service.getNodeData(instanceKey,
                        dataKey);

        String extension = EXTENSION_SAS;
        if (sasNodeData != null) {
            String nodeExt = sasNodeData.getExtension();
            if (nodeExt !=  null) {
                // Trimmed and lowercased, so " SAS7BVEW" counts as a view.
                nodeExt = nodeExt.trim().toLowerCase();
                extension = (nodeExt.equals(EXTENSION_SAS_VIEW))? EXTENSION_SAS_VIEW : extension;
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Filtering instance key=" + Long.toString(instanceKey) + ", data key=" +
                    Long.toString(dataKey) + " has extension '" + extension + "'");
        }

        // The node looked up with the chosen extension supplies the unique key for the temp name.
        NodeData filterNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey, extension);


        // Same rank rules as checkRank, with unlocalised messages.
        if (sasNodeData.isPartition() && rank <= 0) {
            throw new RuntimeException("Invalid rank " + rank + " in exporting partition data.  path: " +
                    sasNodeData.getPath() + ", instance key: " + instanceKey +
                    ", dataKey: " + dataKey);
        }

        // A positive rank on plain data is refused before any task is built.
        if (!sasNodeData.isPartition() && rank > 0) {
            throw new RuntimeException("Unexpected non-zero rank " + rank +
                    " in exporting non-partition data.  path: " +
                    sasNodeData.getPath() + ", instance key: " + instanceKey +
                    ", dataKey: " + dataKey);
        }


        // Create task to filter the data by the flow entity, and pass to MvaExecutor
        MvaTask filterTask = new MvaTask();
        filterTask.setFederatedAreaId(getFAIdForInternalTask());
        filterTask.setId("Filter: " + sasNodeData.getBaseName());
        filterTask.setName("Filter Data Set By Flow Entity:" + sasNodeData.getBaseName());
        filterTask.setSasCodePath("irm_node_filter_data_entities.sas");
        filterTask.setPoolable(false);

        boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, "false"));
        filterTask.setWriteLogFile(writeLogFile);
        if (writeLogFile) {
            filterTask.setLogFile(getImportExportStagingAreaPath() + '/' +
                    "filter_" + sasNodeData.getBaseName() + "_" +
                    instanceKey + "_" + dataKey + ".log");
        }

        // Attaches the current data, or the given partition's file, as the filter input.
        makeTaskDataForInternalTask(filterTask, true, instanceKey,
                dataKey, 0, rank);

        String tempFilteredFileFolder = getImportExportStagingAreaPath();

        // Example: unique key 42 and a sas7bdat node give "<staging>/_42.sas7bdat".
        String tempFilteredDataName = "_" + filterNodeData.createUniqueKey();
        String tempFilteredFilePath = tempFilteredFileFolder + '/' + tempFilteredDataName + "." + extension;

        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
        String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().
                getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
        String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath;


        ConcurrentMap<String, Long> map = getFlowEntityTableMap();
        // Flow entity table lookup and population as in the imports and exports.
        Long flowInstKey = map.get(flowEntKey);
        if (flowInstKey == null) {
            flowInstKey = instanceKey;
            Lock lock = getFlowEntityTableMapLock();
            lock.lock();
            try {
                populateFlowEntityTable(instance.getEntityId(),
                        instance.getEntityRoleId(), stagingPath,
                        tempFilteredFileFolder, flowInstKey);
                map.put(flowEntKey, flowInstKey);
            } finally {
                lock.unlock();
            }
        }

        filterTask.addMacroVariable("SRC_LIB_NAME", sasNodeData.getLibname());
        filterTask.addMacroVariable("SRC_DATA_NAME", sasNodeData.getBaseName());
        filterTask.addMacroVariable("OUT_DIR", tempFilteredFileFolder);
        filterTask.addMacroVariable("OUT_FILE", tempFilteredDataName);

        filterTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tempFilteredFileFolder);
        // The flow table name, unlike the user filter, which leaves this empty.
        filterTask.addMacroVariable("FLOW_ENTITY_TB", "FLOW_ENTITY");
        filterTask.addMacroVariable("FLOW_INSTANCE_KEY", String.valueOf(flowInstKey));
        if (logger.isDebugEnabled()) {
            logger.debug("Macro variables:");
            String[] names = filterTask.getMacroVariableNames();
            for (String curName:names) {
                String value = filterTask.getMacroVariableValue(curName);
                logger.debug("  " + curName + " - " + value);
            }
        }

        logger.debug("Executing filtering data by flow entity using task " + filterTask.toString());
        TaskExecutor taskExecutor = TaskExecutor.getInstance();
        taskExecutor.executeBlocking(filterTask);

        // Returns the staging path the task writes to via OUT_DIR and OUT_FILE.
        return tempFilteredFilePath;
    }


    /**
     * Delegates to Observable, which notifies observers only after the object has been marked
     * changed.
     */
    @Override
    public void notifyObservers(Object arg) {
        super.notifyObservers(arg);
    }


    /**
     * Returns the first area, in getFederatedAreas iteration order, that passes the id test; null
     * when none does.
     */
    private static FederatedArea getHighestPlatformFederatedArea() {
        FileVersionService fs = ComputationServerEngine.getInstance().getFileVersionService();
        Collection<  FederatedArea> fas = fs.getFederatedAreas();
        // Pick the first platform FA (id "0" or starting with "0.").
        for (FederatedArea value : fas) {
            String id = value.getId();
            // "00" or "01" do not match; the id must be "0" itself or start with "0.".
            if (id != null && (id.equals("0") || id.startsWith("0."))) {
                return value;
            }
        }
        return null;
    }


    /**
     * Import, export and filter tasks run under this area, while the entity table tasks use the
     * helper's highest federated id; without a platform area each of those tasks fails before
     * running.
     */
    public static String getFAIdForInternalTask() {
        FederatedArea fa = getHighestPlatformFederatedArea();
        if (fa == null) {
            throw new RuntimeException("Unexpected null platform FA found.");
        }
        return fa.getId();
    }


    /**
     * Versioning wrapper around uploadSasDatasetByFile with the same steps as
     * importFromExcelByStreamWithVersion. Versioning is skipped, with a debug message, when the
     * node has no path.
     */
    public void importJobFlowDataByFileWithVersion(long instanceKey, long dataKey, String filePath, String comment, String userName, boolean doNotExecute) throws Exception {
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        NodeData data = jobFlowService.getNodeData(instanceKey, dataKey);

        int nextVersionNo = 0;
        boolean versioningOn = jobFlowService.isInputVersionOn();
        // Unlike the workbook wrapper, the empty-path test is folded into versioningOn itself.
        if (versioningOn == true) {
            versioningOn = !StringUtils.isEmpty(data.getPath());
            if (versioningOn == false) {
                logger.debug("Node data " +  data.getName() +" path is null. Input version not supported for this data type !");
            }
        }
        if (versioningOn == true) {
            //version the file version no
            nextVersionNo =
                    jobFlowService.getNextDataVersionNo(instanceKey, data);

             fileService.resolveSourcePath(data, instanceKey);
        }

        // Locking, flow cancellation and the load all happen inside this call; a failure skips the
        // versioning and the event below.
        uploadSasDatasetByFile(instanceKey, dataKey, filePath, comment, userName, doNotExecute);
        //after import version for download and audit.
        if (versioningOn == true) {
            AuditInfoVersion info = data.getModifiedInfo();
            info.setVersion(nextVersionNo);

            // The copy keeps the original key so the version file and version row belong to the
            // same node.
            NodeData copy = data.clone();
            copy.setKey(data.getKey());
            copy.setModified(true);
            //save updated node data file to the version folder
            fileService.copyNodeDataVersionFile(instanceKey, copy, nextVersionNo);

            //new version count plus 1
            int versionCount = 1;
            if (jobFlowService.isInputVersionOn()) {
                versionCount = data.getVersionCount() + 1;
            }

            //resolved the file source path with version of the input.
            fileService.resolveNodeDataVersion(instanceKey, copy, nextVersionNo, versionCount);

            //save the Input file version in the database.
            jobFlowService.saveNodeDataVersionInfo(instanceKey, copy);
        }
        //mark the joblfow as modified
        JobFlowInstance instance = jobFlowService.getJobFlowInstance(instanceKey);
        jobFlowService.putJobFlowInstance(instance);

        // Publish the input modified event.
        SubscriberEvent event = new SubscriberEvent(data, "JOBFLOW_INPUT_MODIFIED");
        ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);
    }

    /**
     * Loads an existing sas7bdat file into a node through irm_node_upload_data.sas. The file's
     * directory goes in SRC_PATH and its name without extension in SRC_FILE, and the output lands
     * in the node's resolved directory. Under the per-data lock and the flow's execution lock it
     * cancels the flow, runs the load, records the change and marks the flow OUT_OF_DATE. Auto-run
     * flows are rerun unless doNotExecute is set; no input-modified event is published here, the
     * versioned wrapper does that.
     */
    public void uploadSasDatasetByFile(long instanceKey, long dataKey, String filePath, String comment, String userName, boolean doNotExecute) throws Exception {

        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        // Get the relevant data object (e.g. TCOMMA_WITH_EXT_NULLS.sas7bdat)
        NodeData sasNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey, dataKey);

        // Excel Path should be in the same directory
        NodeData excelNodeData =
                ComputationServerEngine.getInstance().getJobFlowService().getNodeData(instanceKey,
                        dataKey, EXTENSION_XLSX);
        // Libref data gets SRC set to empty and is marked modified through
        // setGenericLibDataModified instead of overrideNodeData.
        boolean isGeneicLibData = sasNodeData.isLibrefValid();

        // Staging folder for temporary import/export/filtering files.
        String tempFilteredFileFolder = getImportExportStagingAreaPath();
        String rawPath = excelNodeData.getRawPath();
        // The workbook node's raw path gives the target directory, as in the workbook import.
        String newDataDirPath = NameHelper.resolvePath(rawPath);

        File tmpSASFile = new File(filePath);
        // Fails early with IOException before any entity table, lock or flow work.
        if (!tmpSASFile.canRead()) {
            throw new IOException("File " + tmpSASFile.getAbsolutePath() + " can't be read.");
        }

        // replace removes every ".sas7bdat" occurrence, case-sensitively; "_42.sas7bdat" gives
        // "_42".
        String tempSASDataName = tmpSASFile.getName().replace("."+EXTENSION_SAS, "");
        // The source directory is passed to the task as SRC_PATH.
        String dirPath = tmpSASFile.getParentFile().getAbsolutePath();

        // Target dataset path: resolved directory plus the node's own file name.
        String newSasPath = newDataDirPath + "/" + sasNodeData.getFileName();


        JobFlowInstance instance = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
        BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(instance.getEntityId(), null, instance.getBaseDate());
        String stagingPath = ComputationServerEngine.getInstance().getFileVersionService().
                getFederatedArea(entity.getFederatedAreaId()).getLandingArea().getBaseDate(instance.getBaseDate()).getRootPath();
        String flowEntKey = instance.getEntityId() + ";" + instance.getEntityRoleId() + ";" + stagingPath;


        // Flow entity table lookup and population as in the workbook import.
        ConcurrentMap<String, Long> map = getFlowEntityTableMap();
        Long flowInstKey = map.get(flowEntKey);
        if (flowInstKey == null) {
            flowInstKey = instanceKey;
            Lock lock = getFlowEntityTableMapLock();
            lock.lock();
            try {
                populateFlowEntityTable(instance.getEntityId(),
                        instance.getEntityRoleId(), stagingPath,
                        tempFilteredFileFolder, flowInstKey);
                map.put(flowEntKey, flowInstKey);
            } finally {
                lock.unlock();
            }
        }



        try {
            if (logger.isDebugEnabled()) {
                logger.debug("uploadSasDataset: temporary SAS dataset file: " + tmpSASFile.getAbsolutePath());
                logger.debug("uploadSasDataset: temporary SAS dataset file length: " + tmpSASFile.length());
                logger.debug("uploadSasDataset: temporary SAS dataset file canRead: " + tmpSASFile.canRead());
            }


            // Create task to upload the SAS dataset, and pass to MvaExecutor
            MvaTask importTask = new MvaTask();
            importTask.setFederatedAreaId(getFAIdForInternalTask());
            importTask.setId("Upload_Data_" + sasNodeData.getBaseName());
            importTask.setName("Upload Dataset: "  + sasNodeData.getBaseName());
            importTask.setSasCodePath("irm_node_upload_data.sas");
            importTask.setSkippable(false);
            importTask.setPoolable(false);
            boolean writeLogFile = Boolean.valueOf(System.getProperty(WRITE_IMPORT_EXPORT_LOG, "false"));
            importTask.setWriteLogFile(writeLogFile);
            if (writeLogFile) {
                importTask.setLogFile(tempFilteredFileFolder + '/' +
                        "import_" + sasNodeData.getBaseName() + "_" +
                        instanceKey + "_" + dataKey + ".log");
            }
            // Attaches the node as task output and redirects it to the resolved directory.
            TaskData taskData = makeTaskDataForInternalTask(importTask, false, instanceKey, dataKey);
            taskData.setPath(newSasPath);
            taskData.setRawPath(rawPath);
            importTask.addMacroVariable("DEST_LIB_NAME", sasNodeData.getLibname());
            importTask.addMacroVariable("DEST_DATA_NAME", sasNodeData.getBaseName());
            importTask.addMacroVariable("SRC_PATH", dirPath);
            importTask.addMacroVariable("SRC_FILE", tempSASDataName);

            // SRC carries the node's current path for file data and is empty for libref data.
            if (!isGeneicLibData) {
                importTask.addMacroVariable("SRC", sasNodeData.getPath());
            } else {
                importTask.addMacroVariable("SRC", "");

            }

            importTask.addMacroVariable("ENTITY_MAPPING_TB_DIR", tempFilteredFileFolder);
            importTask.addMacroVariable("FLOW_ENTITY_TB", "FLOW_ENTITY");
            importTask.addMacroVariable("FLOW_INSTANCE_KEY", String.valueOf(flowInstKey));
            if (logger.isDebugEnabled()) {
                logger.debug("Macro variables passed in to irm_node_upload_data.sas:");
                String[] names = importTask.getMacroVariableNames();
                for (String curName:names) {
                    String value = importTask.getMacroVariableValue(curName);
                    logger.debug("  " + curName + " - " + value);
                }
            }
            // Lock key: the data's id in the flow for libref data, otherwise the target path, the
            // same keys the workbook import uses.
            String sasDataIdOrPath = IrmWebdavServlet.getUniqueIdOFDataInFlow(instanceKey,
                    sasNodeData);

            // Because both imports choose keys this way, a workbook import and a dataset upload to
            // one node wait for each other.
            if (!sasNodeData.isLibrefValid()) {
                sasDataIdOrPath = newSasPath;
            }
            Long myKey = generateUniqueKey();
            // Get lock
            long waited = 0L;
            // Same polling scheme and timeout as the workbook import lock.
            while (!myKey.equals(getImportExportLockMap().putIfAbsent(sasDataIdOrPath, myKey))) {
                waited += 100;
                if (waited > getImportExportLockTimeoutMillies()) {
                    throw new RuntimeException("Failed to acquire lock to upload " + sasDataIdOrPath +
                            " within " + getImportExportLockTimeoutMillies()
                    + " millieseconds.");
                }
                Thread.sleep(100);
            }
            logger.debug("Acquired lock to upload " + sasDataIdOrPath);
            try {

                JobFlowInstance flowInst = jobFlowService.getJobFlowInstance(instanceKey);
                JobFlowExecutor flowExecutor = jobFlowService.getJobFlowExecutor();
                // Cancelling, loading and status updates all run while holding the flow executor's
                // blockExecutionLock monitor.
                synchronized (flowExecutor.getFlowExec(flowInst).blockExecutionLock) {
                    //need to lock the flow execution here.
                    flowExecutor.cancel(flowInst);

                    TaskExecutor taskExecutor = TaskExecutor.getInstance();
                    taskExecutor.executeBlocking(importTask);

                    // Libref data only gets its modified flags and audit info saved.
                    if (isGeneicLibData) {
                        setGenericLibDataModified(instance, sasNodeData, userName, comment, jobFlowService);

                    } else {
                        // This overload takes the flow, the new path and the node's read-only
                        // state; the node it returns gets the uploader as modifiedBy.
                        NodeData data = ComputationServerEngine.getInstance().getFileVersionService()
                                .overrideNodeData(flowInst, dataKey, newSasPath, true, sasNodeData.isReadOnly(), userName, comment);
                        // Sets modifiedBy on the node returned by overrideNodeData, in addition to
                        // passing userName to it.
                        data.getModifiedInfo().setModifiedBy(userName);

                        //Update timestamp
                        List<String> pathArray = new ArrayList();
                        pathArray.add(newSasPath);
                        long timestamp = FileUtils.getModifiedTime(pathArray, true);
                        sasNodeData.setTimeStamp(timestamp);
                    }
                    // Drop the webdav servlet's objects of the uploaded data.
                    IrmWebdavServlet irmWebdavServlet = IrmWebdavServlet.getInstance();
                    if (irmWebdavServlet != null) {
                        irmWebdavServlet.removeSasDatasetObjectsOfFlowInstance(instanceKey, sasDataIdOrPath);
                    }

                    // The cast requires the node returned by getNodeData to be a TaskData.
                    ComputationServerEngine.getInstance().getDataObjectPoolingService().fileUploaded(flowInst, (TaskData)sasNodeData);

                    //mark the job flow is dirty when importing file.
                    jobFlowService.updateJobFlowInstancesStatus(new HashSet<Long>(Arrays.asList(flowInst.getKey())),
                        JobFlowStatus.OUT_OF_DATE,
                            new ArrayList<JobFlowStatus>(), false);

                    //if doNotExecute is true, do not start the flow after upload data.
                    if (!doNotExecute && instance.isAutoRun()) {
                        jobFlowService.execute(flowInst);
                    }
                }

            } finally {
                // Release lock (raise exception if logical error has occurred)
                if (!getImportExportLockMap().remove(sasDataIdOrPath, myKey)) {
                    // Reached when remove found no entry holding myKey; the message also names the
                    // target path.
                    throw new RuntimeException("Internal error: we should remove " + sasDataIdOrPath + "/" +
                            myKey + " from the ImportExportLockMap after uploading " +
                            newSasPath);
                }
            }
        } catch (Exception e) {
            // Logged and rethrown unchanged, including lock timeouts and task failures.
            logger.error("Upload of SAS Dataset failed.", e);
            throw e;
        }


    }

    /**
     * Accepts true/t/yes/y and false/f/no/n, case-insensitive after trimming; unset or any other
     * text returns defaultValue. Example: " Y " gives true, "on" gives defaultValue.
     */
    private static boolean getBooleanProperty(String propName, boolean defaultValue) {
        String s = System.getProperty(propName);
        if (s == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Property '" +
                        propName + "' is not set, returning default value: "+
                        Boolean.toString(defaultValue));
            }
            return defaultValue;
        }
        // Trimming lets values with surrounding spaces still match.
        s = s.trim();
        if (s.equalsIgnoreCase("true") ||
                s.equalsIgnoreCase("t") ||
                s.equalsIgnoreCase("yes") ||
                s.equalsIgnoreCase("y")) {
            if (logger.isDebugEnabled()) {
                logger.debug("Property '" +
                        propName + "' has value '" + s + "', returning value: "+
                        Boolean.toString(true));
            }
            return true;
        }
        if (s.equalsIgnoreCase("false") ||
                s.equalsIgnoreCase("f") ||
                s.equalsIgnoreCase("no") ||
                s.equalsIgnoreCase("n")) {

            if (logger.isDebugEnabled()) {
                logger.debug("Property '" +
                        propName + "' has value '" + s + "', returning value: "+
                        Boolean.toString(false));
            }
            return false;
        }

        // Unrecognised text is only logged at debug level, never rejected.
        if (logger.isDebugEnabled()) {
            logger.debug("Property '" +
                    propName + "' has unexpected value '" + s + "', returning value: "+
                    Boolean.toString(defaultValue));
        }
        return defaultValue;
    }


    /**
     * Every saveDownloadTrackingInformation overload ends in the private one, which checks this
     * first and returns.
     */
    public static boolean isTrackingUserDownload() {
        // Download tracking is disabled.
        return false;
    }
    // Captures data object key too!
    public static void saveDownloadTrackingInformation(long instanceKey, long dataKey, String userid) {
        // Resolves the node from the two keys and delegates to the node-based overload.
        NodeData nodeData = ComputationServerEngine.getInstance().getJobFlowService()
                .getNodeData(instanceKey, dataKey);
        saveDownloadTrackingInformation(instanceKey, userid, nodeData);
    }
    public static void saveDownloadTrackingInformation(long instanceKey, String userId, NodeData nodeData) {
        // Boxes the node's data object key, key and version and passes its URL along.
        saveDownloadTrackingInformation(new Long(instanceKey),
                new Long(nodeData.getDataObjKey()),
                new Long(nodeData.getKey()), new Integer(nodeData.getVersion()), nodeData.getUrl(), userId);
    }


    /**
     * URL-only form: all keys are null, so no webdav URL lookup is attempted and the given URL is
     * stored.
     */
    public static void saveDownloadTrackingInformation(String url, String userid) {
        saveDownloadTrackingInformation(null, null, null, null, url, userid);
    }
    /**
     * Inserts one DATA_OBJ_DOWNLOAD row with the keys, the user, the current time and a URL: the
     * node's webdav URL when one is built, otherwise the given URL. The insert runs in the finally
     * of the URL lookup, so it still happens when the lookup throws, and that exception then
     * propagates. SQL errors are logged and rolled back, not thrown.
     */
    private static void
            saveDownloadTrackingInformation(Long instanceKey, Long dataObjKey,
                                            Long dataKey, Integer version,
                                            String url, String userId) {
        // When tracking is off, no URL lookup or insert happens.
        if (!isTrackingUserDownload()) {

            return;
        }

        Connection conn = null;
        PreparedStatement pStmt = null;

        // Obtain the webdav URL of the downloaded data.
        String url2 = null;
        try {
            IrmWebdavServlet irmWebdavSrv = IrmWebdavServlet.getInstance();
            // The webdav lookup needs both instanceKey and dataObjKey, and it builds the URL from
            // dataKey for the named user.
            if (instanceKey != null && dataObjKey != null) {

                UserInfo userInfo = UserManager.getInstance().getUser(userId);
                url2 = irmWebdavSrv.getWebdavURLForNodeData(instanceKey, dataKey, userInfo);

            }
        } finally {
            try {
                Date now = new Date();

                // The connection is committed explicitly below and rolled back on SQLException.
                conn = ConnectionHelper.getTransactionalConnection(false);
                logger.debug(DOWNLOAD_TACK_QUERY);
                pStmt = conn.prepareStatement(DOWNLOAD_TACK_QUERY);
                pStmt.setObject(1, dataObjKey);  // may be null
                pStmt.setObject(2, dataKey);
                pStmt.setObject(3, instanceKey); // may be null
                pStmt.setObject(4, version);
                // Prefers the webdav URL and falls back to the URL passed in.
                pStmt.setString(5, (url2 != null)? url2 : url);
                pStmt.setString(6, userId);
                Timestamp ts = new Timestamp(now.getTime());
                // The row is stamped with the server's current time.
                pStmt.setTimestamp(7, ts);

                pStmt.executeUpdate();
                // Nulling after close keeps the finally block from closing the statement again.
                pStmt.close();
                pStmt = null;

                // The connection is nulled after closing for the same reason.
                conn.commit();
                conn.close();
                conn = null;
            } catch (SQLException e) {
                String msg =
                    ServerLocaleHelper.getFormattedMessage(
                            "irm.server.error.downloadTrackingError.fmt.txt",
                            url, userId);
                logger.error(msg, e);

                // A rollback failure is only logged; the original SQL error was already logged
                // above.
                try {
                    if (conn != null) {
                        conn.rollback();
                    }
                } catch (SQLException e1) {
                    logger.warn("Error rolling back download tracking.", e1);
                }
            } finally {
                // Each close is guarded separately, so a failed statement close still lets the
                // connection close.
                try {
                    if (pStmt != null) {
                        pStmt.close();
                    }


                } catch (SQLException e) {
                    logger.warn("Could not close prepared statement.", e);
                } finally {
                    try {
                        if (conn != null) {
                            conn.close();
                        }
                    } catch (SQLException e) {
                        logger.warn("Could not close connection.", e);
                    }
                }
            }
        }
    }


    /**
     * Refuses read-only data and data with a source id, then asks the flow service whether the
     * user may update the flow. A GenericServerException means no, and any other exception is
     * logged and also means no.
     */
    public static boolean isDataUploadableByUser(long instKey, NodeData data, String userName) {
        // A non-null source id refuses the upload whatever its value.
        if (data.isReadOnly() || data.getSourceId() != null) {
            return false;
        }
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        try {
            jobFlowService.canUpdateJobFlowInstance(instKey, userName);
        } catch (GenericServerException e) {
            return false;
        } catch (Exception e) {
            logger.warn("Caught exception in checking whether data " + data.getName() +
                    " can be uploaded by user " + userName + ".");
            return false;
        }
        return true;
    }

    /**
     * Seven placeholders bound in this order: data object key, data key, instance key, version,
     * URL, user, timestamp.
     */
    private static final String DOWNLOAD_TACK_QUERY =
            "INSERT INTO DATA_OBJ_DOWNLOAD (DATA_OBJ_KEY, DATA_OBJ_REF_KEY, INSTANCE_KEY," +
                    " DATA_OBJ_DOWNLOAD_VER, DOWNLOAD_URL, DOWNLOADED_BY, DOWNLOADED_DTTM)" +
                    " VALUES(?,?,?,?,?,?,?)";

}
