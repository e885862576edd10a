/*
 * Runs a dimension-type import as the role administrator and records how it went. load takes a
 * write lock and runs one stored process under a fresh GUID. It then reads the rows tagged with
 * that GUID from the import table and deletes them. For each code the metadata bean does not know,
 * it creates a new Dimension Type. A second stored process publishes a report, and a status record
 * is written through the ETL status manager. Success and failure are carried as an int status (0
 * ok, 1 failure, 3 warning), threaded through each step with a shared message list. ejbCreate and
 * setSessionContext must run first, since every path uses etlStatusMgr, metaData and
 * sessionContext.
 */
package com.ralnoro.solutions.odcs.etl;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.GUID;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.ExecutionException;
import com.ralnoro.services.storedprocess.ExecutionInterface;
import com.ralnoro.services.storedprocess.StoredProcessInterface;
import com.ralnoro.services.storedprocess.WebDAVPackageDAVServerResultHints;
import com.ralnoro.solutions.cache.ObjectCacheFactory;
import com.ralnoro.solutions.data.ConnectionUtil;
import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.lock.LockStatus;
import com.ralnoro.solutions.lock.client.LockException;
import com.ralnoro.solutions.lock.client.LockManagerDelegate;
import com.ralnoro.solutions.odcs.AbstractStatelessSessionBean;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerLocal;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusManagerLocalHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.client.ContentDTO;
import com.ralnoro.solutions.services.client.RepositoryAccessDelegate;
import com.ralnoro.solutions.services.client.ServiceClientException;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.text.SASDateTimeFormat;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Stateless session bean that imports new Dimension Types through SAS stored
 * processes and records the import status.
 */
public class DimensionTypeImportManagerBean extends AbstractStatelessSessionBean {
    // Stored Process Info
    private static String DIMEN_TYPE_STORED_PROCESS_GUID = "e673f25e-0a28-0d48-01d4-bef86c9f993c";
    /**
     * GUID of the stored process that createReport runs to publish the import report;
     * getStoredProcess resolves it through metadata in the same way as the update process GUID.
     */
    private static String IMPORT_RESULTS_STORED_PROCESS_GUID = "055b4487-0a28-0d48-0014-51ccf8c3b712";
    
    // DimensionTypeUpdate Stored Process Macro Definitions
    private static String MACRO_OMR_SERVER = "soletl_omrServer";
    /**
     * Server and port values come from the omr-host and omr-port application properties, not from
     * this class.
     */
    private static String MACRO_OMR_PORT = "soletl_omrPort";
    /**
     * Receives the per-run GUID, so the rows that getDimensionTypeUpdates selects and
     * removeUpdateRecords deletes are limited to the current load.
     */
    private static String MACRO_GUID = "soletl_guid";
    /**
     * From and To carry SAS datetime values that are formatted with Double.toString.
     */
    private static String MACRO_PROCESSED_DTTM_FROM = "soletl_processedDTTM_From";
    private static String MACRO_PROCESSED_DTTM_TO = "soletl_processedDTTM_To";
    
    // ImportResults Stored Process Macro Definitions
    private static String MACRO_DIMTYPE = "soletl_DimensionTypeReport";
    private static String MACRO_DIMTYPE_STATUS = "soletl_dimTypeStatus";
    /**
     * The message index is appended to this prefix, so messages 0 and 1 become
     * soletl_dimTypeImpResults0 and soletl_dimTypeImpResults1.
     */
    private static String MACRO_DIMTYPE_RESULT_PREFIX = "soletl_dimTypeImpResults";
    /**
     * Receives the overall status that load maps from the import result.
     */
    private static String MACRO_IMP_STATUS = "soletl_status";
    
    // Default locale macro
    private static String MACRO_DEFAULT_LOCALE_CODE = "default_locale";
    
    // Dimension type import table and columns
    private static String IMP_DIMTYPE_TABLENM      = "SASSDM.upd_dimension_type";
    /**
     * Used as the filter column by both the select and the delete, which is what ties a batch of
     * rows to one load.
     */
    private static String IMP_DIMTYPE_COL_GUID     = "GUID";
    private static String IMP_DIMTYPE_COL_CODE     = "DIM_TYPE_CD";
    private static String IMP_DIMTYPE_COL_SRC_SYS  = "SOURCE_SYSTEM_RK";
    private static String IMP_DIMTYPE_COL_ROLE     = "DIM_TYPE_ROLE";
    private static String IMP_DIMTYPE_COL_NAME     = "DIM_TYPE_NAME";
    private static String IMP_DIMTYPE_COL_DESC     = "DIM_TYPE_DESCR";
    /**
     * Compared against the load's start time; only rows whose valid-to lies after it are
     * considered.
     */
    private static String IMP_DIMTYPE_COL_VALID_TO = "VALID_TO_DTTM";
    private static String IMP_DIMTYPE_COL_LOCALE_RK = "LOCALE_RK";
    
    // Logger
    protected static ODCSLogger logger = new ODCSLogger(DimensionTypeImportManagerBean.class.getName());
    
    // SQL Statement members
    private String selectByDimensionTypeSQL;
    
    /**
     * Set in ejbCreate; if its JNDI lookup or create fails, the error is only logged and the field
     * stays null for this bean instance.
     */
    private MetadataETLStatusManagerLocal etlStatusMgr = null;
    private ODCSMetaDataBean metaData = null;
    /**
     * Set by the container through setSessionContext and used to mark the current transaction
     * rollback-only.
     */
    private SessionContext sessionContext = null;
    
    /*
     * Imports new Dimension Types as the Solutions Role Administrator and
     * records the status of the import.
     */
    public MetadataETLStatusDTO load(SecurityDTO roleAdminUser)
        throws ODCSException
    {
        // Built before roleAdminUser is replaced below, so every log line from load names the
        // caller's user rather than the role administrator.
        String logPrefix = getLoggingPrefix("load()", roleAdminUser);
        MetadataETLStatusDTO returnMetaStatusDTO = new MetadataETLStatusDTO();
        LockStatus[] lockInfo = null;
        boolean locked = false;
        
        // run the import as the Solutions Role Administrator
        try {
            // The caller-supplied SecurityDTO is discarded here; the rest of the load always runs
            // as the user built by getSuperUser.
            roleAdminUser = getSuperUser();
        }
        catch (ClientException e) {
            // handleAndRethrow always throws, so none of these catches falls through to the null
            // check.
            handleAndRethrow(e, true, logPrefix + "Error retrieving "
                    + "Solutions Role Administrator SecurityDTO.");
        }
        catch (ServerException e) {
            handleAndRethrow(e, true, logPrefix + "Error retrieving "
                    + "Solutions Role Administrator SecurityDTO.");
        }
        catch (IOException e) {
            handleAndRethrow(e, true, logPrefix + "Error retrieving "
                    + "Solutions Role Administrator SecurityDTO.");
        }
        // getSuperUser can return null without throwing, so this check is still needed after the
        // catches.
        if (roleAdminUser == null) {
            throw new ODCSException(logPrefix
                    + "Solutions Role Administrator " + " could not be found.");
        }
                
        try {
            // This single timestamp serves as the upper bound passed to the stored process, as the
            // valid-to cutoff, and as the time on the status record, so all three agree.
            Date lastProcessedDTTM = new Date();
            // A new GUID per call keeps this run's import rows apart from any rows left behind by
            // other runs.
            String guid = GUID.newGUID();
            
            // run lock logic
            lockInfo = lockDimensionType(roleAdminUser);
            // lockDimensionType returns null when the lock was granted; a non-null array means the
            // write lock is held elsewhere.
            if (lockInfo != null) { // lock failed
                // When the lock is refused, only this status id and the lock information are
                // returned. No import runs and no status record is created.
                returnMetaStatusDTO.setStatusId(5);
                returnMetaStatusDTO.setLockStatus(lockInfo);
                if (logger.isDebugEnabled()) {
                    logger.debug(logPrefix + "Lock failed.");
                }
            }
            else {
                // Set only after the lock was granted, so the finally block never releases a lock
                // this call does not own.
                locked = true;
                // Runs etl dimension type stored process
                runDimensionTypeStoredProcess(guid, getProcessedDTTMFrom(3,
                        roleAdminUser), getProcessedDTTMTo(lastProcessedDTTM), roleAdminUser);
                LocaleDTO defaultLocale  = metaData.getDefaultLocale();
                                                            
                List messages = new ArrayList();
                // stays a warning (3) when no new Dimension Type is created
                int status = 3;
                List newDimensionTypeDTOs = new ArrayList();
                
                // getting updates from import table and importing them
                status = getDimensionTypeUpdates(status, messages, lastProcessedDTTM,
                    defaultLocale.getId(), guid, newDimensionTypeDTOs, roleAdminUser);
                    
                // Each successful create turns a warning into 0 but never overrides an earlier 1.
                // No new types leaves 3, two clean creates give 0, and a lookup error followed by
                // creates stays 1.
                status = runDimensionTypeUpdates(status, messages,
                        newDimensionTypeDTOs, roleAdminUser);
                
                // Create status record: 0 = ok, 1 = failure, 3 = warning
                int createStatusId = 0;
                // Status can only be 0, 1 or 3 at this point, so this mapping passes the value
                // through unchanged; any other value would become 0.
                if (status == 3) {
                    createStatusId = 3;
                }
                else if (status == 1) {
                    createStatusId = 1;
                }
                                       
                // The same value is passed as both the overall status and the dimension-type
                // status. The returned path, or null, becomes the record's report URI.
                String reportUri = createReport(createStatusId, status,
                        messages, roleAdminUser);
                                
                returnMetaStatusDTO.setDataLoadTypeId(3);
                returnMetaStatusDTO.setDimensionId(new DimensionID());
                returnMetaStatusDTO.setTimestamp(lastProcessedDTTM);
                returnMetaStatusDTO.setUserName(roleAdminUser.getUserName());
                returnMetaStatusDTO.setStatusRptURI(reportUri);
                returnMetaStatusDTO.setActionTypeId(2);
                returnMetaStatusDTO.setStatusId(createStatusId);

                /*
                 * Needs to be set on the DTO before create is called.
                 */
                if (createStatusId == 0) {
                    // Only a clean load carries a last-processed timestamp; warnings and failures
                    // leave it unset on the record.
                    returnMetaStatusDTO.setLastProcessedTimestamp(lastProcessedDTTM);
                }
                
                // This is reached only after the report run has returned, so a report failure
                // throws before any status record is created.
                etlStatusMgr.create(returnMetaStatusDTO, roleAdminUser);
                                                                
                if (createStatusId == 1) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(logPrefix + "Error during import of new "
                                + "Dimension Types.  Rolling back transaction.");
                    }                                        
                    // Runs after create, marking the container transaction rollback-only; the
                    // method still returns the DTO normally.
                    sessionContext.setRollbackOnly();
                }
            }
        }
        /*
         * Each failure is logged, the transaction is marked for rollback and
         * an ODCSException is thrown; the lock is released in the finally block.
         */
        catch (ConnectionFactoryException e) {
            // An ODCSException raised inside the try, such as a null stored process, is not caught
            // here and passes through unchanged, while the finally block still releases the lock.
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (TransportException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (RemoteException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (IOException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (ExecutionException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (ServiceException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (SASServicesException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (AttributeSetException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (CreateException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (LockException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        catch (ServiceClientException e) {
            handleAndRethrow(e, true, logPrefix + "Error during import of "
                    + "new Dimension Types.");
        }
        finally {
            // make sure to release lock on errors
            try {
                // Runs on success, on each handled failure and on the lock-refused path, where
                // locked stays false.
                if (locked) {
                    unLockDimensionType(roleAdminUser);
                }
            }
            catch (LockException e) {
                // By Java rules, an exception thrown from finally replaces any exception already
                // propagating, so an unlock failure hides the original error.
                handleAndRethrow(e, true, logPrefix + "Error during import of "
                        + "new Dimension Types.");
            }
        }

        return returnMetaStatusDTO;
    }

    /*
     * Returns the URI of the import report of the given status record.
     */
    public String getReportURI(MetadataETLStatusDTO importStatusDTO,
            SecurityDTO solutionsUser)
        throws ODCSException
    {
        // Delegates the lookup to etlStatusMgr, using the relative DAV path that load stored on
        // the status record.
        String logPrefix = getLoggingPrefix("getReportURI()", solutionsUser);
        String reportUri = null;
        
        try {
            reportUri = etlStatusMgr.getReportURI(
                    importStatusDTO.getStatusRptURI(), solutionsUser);
        }
        catch (ODCSException e) {
            handleAndRethrow(e, true, logPrefix + "Error retrieving "
                    + "Import Report URI.");
        }
        
        return reportUri;
    }
    
    /*
     * Deletes the rows of the given table whose guid column matches the guid.
     */
    public void removeUpdateRecords(String tableName, String guid, String guid_column,
            SecurityDTO solutionsUser)
        throws ODCSException
    {
        // Opens its own connection for the given table. getDimensionTypeUpdates calls this after
        // closing its select connection, so the two do not share a connection.
        String logPrefix = getLoggingPrefix("removeUpdateRecords()", solutionsUser);

        Connection conn = null;
        PreparedStatement deleteStmt = null;
                      
        try {
            conn = getConnection(tableName);
            // Maps the logical table name to the name the connection's database uses; the select
            // uses the same mapping, so both statements address the same table.
            String import_table = ConnectionUtil.getDatabaseTableName(conn, tableName);
            // The table and column names are joined into the SQL text, and only the GUID value is
            // bound as a parameter.
            deleteStmt = conn.prepareStatement("DELETE FROM " + import_table 
                    + " WHERE " + guid_column + " = ?");

            deleteStmt.setString(1, guid);
            deleteStmt.execute();
                       
            if (logger.isDebugEnabled()) {
                logger.debug(logPrefix + "Successfully deleted " +
                        "updates from temporary table: " + tableName);
            } 
        }
        catch (Exception e) {                                       
            logger.error(logPrefix + "Error deleting updates " +
                    "from temporary table: " + tableName, e);
            // Any failure, including an unchecked one, is logged and wrapped with its cause kept;
            // statement and connection are still closed by the finally block.
            throw (ODCSException) new ODCSException(e.toString()).initCause(e);
        }
        finally {
            close(deleteStmt);
            close(conn);
        }
    }
    
    private StoredProcessInterface getStoredProcess(String guid,
            SecurityDTO roleAdminUser)
        throws SASServicesException, ServiceException, RemoteException,
            IOException
    {

        // The session context comes from the executing user's entity key, so the stored process
        // runs as that user.
        SessionContextInterface ctx = SASServicesFactory.getSessionContext(
                roleAdminUser.getEntityKey());
        // The definition is found by GUID through the cached read-only metadata user's session,
        // separately from the user that runs it.
        com.ralnoro.services.storedprocess.metadata.StoredProcessInterface metaSP = 
                (com.ralnoro.services.storedprocess.metadata
                        .StoredProcessInterface)MetadataUtil.findByGUID(
                                ObjectCacheFactory.getReadOnlyMetadataUser()
                                    .getSessionContext(),
                                guid);
        StoredProcessInterface sp = metaSP.newServiceObject(ctx);

        return sp;
    }
    
    private String runStoredProcess(StoredProcessInterface storedProcess,
            boolean getUrl, SecurityDTO roleAdminUser)
        throws TransportException, ExecutionException, RemoteException,
            ConnectionFactoryException
    {
        String logPrefix = getLoggingPrefix("runStoredProcess()", roleAdminUser);
        // The result location has to be read from the hints before destroy is called, which is why
        // destroy comes after the getUrl branch.
        ExecutionInterface execution = storedProcess.execute(true, null,
                false, null);
        String importResultsUrl = null;
       
        // When getUrl is false, nothing is read from the hints and the method returns null.
        if (getUrl) {
            importResultsUrl = (String) execution.getResultHints()
                    .getResultLocation();
        }
        
        if (execution != null) {
            execution.destroy();
        }
               
        return importResultsUrl;
    }
    
    private void setParameterValues(StoredProcessInterface storedProcess,
            String guid, double omrProcessedDTM_From, double omrProcessedDTM_To)
        throws AttributeSetException, RemoteException, IOException
    {
        Properties props = ObjectCacheFactory.getApplicationConfiguration();
        
        // The property values are passed through as they are, so a missing property is sent as
        // null.
        storedProcess.setParameterValue(MACRO_OMR_SERVER, props.getProperty("omr-host"));
        storedProcess.setParameterValue(MACRO_OMR_PORT, props.getProperty("omr-port"));
        // Double.toString switches to E notation for values of 10^7 or more, so a datetime of 1.9
        // billion seconds is sent as 1.9E9.
        storedProcess.setParameterValue(MACRO_PROCESSED_DTTM_FROM, new Double(omrProcessedDTM_From).toString());
        storedProcess.setParameterValue(MACRO_PROCESSED_DTTM_TO, new Double(omrProcessedDTM_To).toString());
        storedProcess.setParameterValue(MACRO_GUID, guid);
        
        LocaleDTO defaultLocale = metaData.getDefaultLocale();
        
        // The code is wrapped in single quotes before it is sent, so a code of en_US becomes
        // 'en_US'.
        storedProcess.setParameterValue(MACRO_DEFAULT_LOCALE_CODE, "'" + defaultLocale.getCode() + "'");
        
        // pass debug flags to the stored process when debug logging is on
        if (logger.isDebugEnabled()) {
            // These are the same two debug settings that setImportResultsParameters sends.
            storedProcess.setParameterValue("soletl_debug", "Y");
            storedProcess.setParameterValue("soletl_timer", "N");
        }
    }

    /*
     * Sets the required input parameters and runs the Dimension Type update
     * stored process.
     */
    private void runDimensionTypeStoredProcess(String guid,
            double omrProcessedDTM_From,
            double omrProcessedDTM_To, SecurityDTO roleAdminUser)
            throws RemoteException, IOException, ServiceException,
            SASServicesException, AttributeSetException, ExecutionException,
            ConnectionFactoryException, ODCSException
    {
        String logPrefix = getLoggingPrefix("runDimensionTypeStoredProcess()",
                roleAdminUser);

        // The update process takes its parameters from setParameterValues, while the report
        // process takes them from setImportResultsParameters.
        StoredProcessInterface storedProcess = getStoredProcess(DIMEN_TYPE_STORED_PROCESS_GUID, roleAdminUser);
        if (storedProcess == null) {
            throw new ODCSException(logPrefix + 
                    "StoredProcessInterface returns null.");
        }
        
        setParameterValues(storedProcess, guid, omrProcessedDTM_From,
                omrProcessedDTM_To);
           
        // false means no result location is read, because this run only fills the import table and
        // its output is not used.
        runStoredProcess(storedProcess, false, roleAdminUser);
        
        if (storedProcess != null) {
            storedProcess.destroy();
        }
    }
    
    /*
     * Sets the input parameters of the import results stored process.
     */
    private void setImportResultsParameters(StoredProcessInterface storedProcess,
            int status, int dimTypeStatus, List messages)
        throws AttributeSetException, RemoteException
    {               
        // Both status values are converted to decimal strings, so 3 is sent as "3".
        storedProcess.setParameterValue(MACRO_DIMTYPE, "1");
        storedProcess.setParameterValue(MACRO_IMP_STATUS, new Integer(status).toString());
        storedProcess.setParameterValue(MACRO_DIMTYPE_STATUS,
                new Integer(dimTypeStatus).toString());
        
        // If warning, set the placeholder line
        if (dimTypeStatus == 3
                && messages.size() == 0) {
            // This adds to the caller's list, so the placeholder also stays in load's messages
            // after the call.
            messages.add("WARN @ @ ");
        }
        
        // Each message becomes its own parameter, numbered in list order from 0, so the report
        // sees them in the order they were added.
        for (int ii=0; ii<messages.size(); ii++) {
            String m = (String) messages.get(ii);
            storedProcess.setParameterValue(MACRO_DIMTYPE_RESULT_PREFIX + Integer.toString(ii), m);
        }
        
        // pass debug flags to the stored process when debug logging is on
        if (logger.isDebugEnabled()) {
            storedProcess.setParameterValue("soletl_debug", "Y");
            storedProcess.setParameterValue("soletl_timer", "N");
        }
    }
    
    /*
     * Reads the Dimension Type updates of this load from the import table,
     * collects the new Dimension Types and removes the update records.
     * Returns the status, set to failure (1) on errors.
     */    
    private int getDimensionTypeUpdates(int status, List messages,
            Date lastProcessedDate, LocaleID defaultLocaleID, String guid,
            List dimTypeList, SecurityDTO adminUser)
    {
        String logPrefix = getLoggingPrefix("getDimensionTypeUpdates()",
                adminUser);
        
        Connection conn = null;
        PreparedStatement selectStmt = null;
               
        try {
            // query temporary table for updates for this load
            conn = getConnection(IMP_DIMTYPE_TABLENM);
            
            String import_table = ConnectionUtil.getDatabaseTableName(conn, IMP_DIMTYPE_TABLENM);
            selectStmt = conn.prepareStatement(getSelectByDimensionTypeSQL(import_table));
            // Binding the GUID limits the result to rows written for the current load.
            selectStmt.setString(1, guid);
            ResultSet results = selectStmt.executeQuery();
            
            while (results.next()) {
                String code = results.getString(IMP_DIMTYPE_COL_CODE);
                String name = results.getString(IMP_DIMTYPE_COL_NAME);
                String descr = results.getString(IMP_DIMTYPE_COL_DESC);
                int srcSysRk = results.getInt(IMP_DIMTYPE_COL_SRC_SYS);
                int dimRole = results.getInt(IMP_DIMTYPE_COL_ROLE);
                Date dimTypeValidTo = results.getDate(IMP_DIMTYPE_COL_VALID_TO);
               
                if (logger.isDebugEnabled()) {
                    logger.debug(logPrefix + "Found an update for " +
                            "Dimension Type code: " + code + ", name: " + name
                            + ", desc: " + descr + ".");
                }
               
                SourceSystemID sourceSystemID = new SourceSystemID(srcSysRk);
                
                // If valid_to_dttm < current date then do nothing, otherwise add it
                if(dimTypeValidTo.getTime() > lastProcessedDate.getTime())
                {
                    // Check for existing dim type
                    try {
                        // Only the outcome matters here: a found code leaves the row ignored, and
                        // NotFoundException marks it as new.
                        metaData.getDimensionType(adminUser, code, null);                        
                        
                        // existing dimension types are left unchanged
                        
                    }
                    catch(NotFoundException e) {
                        // Every new type gets the default locale passed in by load.
                        DimensionTypeDTO dimTypeDTO = 
                            new DimensionTypeDTO(code, name, descr, dimRole, defaultLocaleID, sourceSystemID);
                        dimTypeList.add(dimTypeDTO);
                    }
                    catch(MetaDataBeanException e) {
                        logger.error(logPrefix + "Error during info retrieval " +
                                " for Dimension Type code: " + code + ".", e);
                           // Only this row's error is recorded, and the loop continues with the
                           // remaining rows.
                           messages.add("ERROR @ "  + code + " @ " + e.getMessage());
                           status = 1;
                    }
                }
                
            }
            // On the error paths, closing the statement in the finally block also closes this
            // result set under JDBC rules.
            results.close();
        }
        catch (IOException e) {                                       
            logger.error(logPrefix + "Error retrieving Dimension " +
                    "Type updates from temporary table.", e);
            // When the read fails there is no code to report, so the middle field of the message
            // is left empty.
            messages.add("ERROR @ "  + " @ " + e.getMessage());
            status = 1;
        }
        catch (SQLException e) {                                       
            logger.error(logPrefix + "Error retrieving Dimension " +
                    "Type updates from temporary table.", e);
            messages.add("ERROR @ "  + " @ " + e.getMessage());
            status = 1;
        }
        finally {
            // The select connection is closed before removeUpdateRecords opens a new one for the
            // delete.
            close(selectStmt);
            close(conn);
            
            // cleanup imported updates
            try {
                // The rows are deleted on every path, including after a read error, so the rows of
                // a run are never read again. A failed delete is only logged and does not change
                // the status.
                removeUpdateRecords(IMP_DIMTYPE_TABLENM, guid, IMP_DIMTYPE_COL_GUID, adminUser);
            }
            catch (ODCSException e) {                                       
                logger.error(logPrefix + "Error deleting updates " +
                        "from temporary table: " + IMP_DIMTYPE_TABLENM, e);
            }
        } 
        return status;
    }
    
    private int runDimensionTypeUpdates(int status,
            List messages, List dimTypeList, SecurityDTO adminUser)
    {
        String logPrefix = getLoggingPrefix("runDimensionTypeUpdates()",
                adminUser);
        
        // With an empty list the status passes through unchanged, so a warning stays 3.
        if(dimTypeList.size() > 0)
        {
            DimensionTypeDTO dimTypeDTO = null;
            try {
                Iterator iter = dimTypeList.iterator();
                while(iter.hasNext())
                {
                    // The current DTO is held outside the loop so that the catch block can name
                    // the code that failed.
                    dimTypeDTO = (DimensionTypeDTO) iter.next();
                    DimensionTypeDTO createdDTO = metaData.createDimensionType(adminUser, dimTypeDTO);
                    // "ADD @ code" lines go into the same list as errors, and each line becomes
                    // one report parameter.
                    messages.add("ADD @ "  + dimTypeDTO.getCode());
                    if (logger.isDebugEnabled()) {
                        logger.debug(logPrefix + "Successfully created Dimension "
                                + "Type id: " + createdDTO.getID() + ", code: "
                                + createdDTO.getCode() + ", desc: "
                                + createdDTO.getDescription() + ".");
                    }
                    
                    // an earlier failure is kept
                    if (status != 1) {
                        status = 0;
                    }
                }
            }
            catch (RemoteException e) {
                logger.error(logPrefix + "Error during Dimension " +
                        "Type Create for code: " + dimTypeDTO.getCode() + ".", e);
                   // The first RemoteException ends the loop, so types later in the list are not
                   // created in this run.
                   messages.add("ERROR @ " + dimTypeDTO.getCode() + " @ " + e.getMessage());
                   status = 1;
            }
        }
        return status;
    }
    
    private String getSelectByDimensionTypeSQL(String table)
        throws SQLException

    {
        // The text is built on the first call and cached in the field, so later calls on this bean
        // instance return it unchanged whatever table is passed.
        if (selectByDimensionTypeSQL == null) {
            StringBuffer sb = new StringBuffer("SELECT ");            
            
            sb.append(IMP_DIMTYPE_COL_CODE).append(",");
            sb.append(IMP_DIMTYPE_COL_NAME).append(",");
            sb.append(IMP_DIMTYPE_COL_DESC).append(",");
            sb.append(IMP_DIMTYPE_COL_ROLE).append(",");
            sb.append(IMP_DIMTYPE_COL_LOCALE_RK).append(",");
            sb.append(IMP_DIMTYPE_COL_SRC_SYS).append(",");
            sb.append(IMP_DIMTYPE_COL_VALID_TO);
            sb.append(" FROM ");
            sb.append(table);
            sb.append(" WHERE ");
            sb.append(IMP_DIMTYPE_COL_GUID);
            // There is exactly one placeholder, the GUID, which the caller binds as parameter 1.
            sb.append("=?");
            
            selectByDimensionTypeSQL = sb.toString();
        }
        
        return selectByDimensionTypeSQL;
    }    

    private Connection getConnection(String table)
        throws SQLException, IOException
    {
        return DataServicesFactory.getConnection(table);
    }

    private void close(Connection c)
    {
        // Close failures are swallowed, so cleanup in finally blocks never replaces the real
        // outcome.
        if (c != null) {
            try {
                c.close();
            } catch (SQLException e) {
                //ignore
            }
        }
    }

    private void close(Statement s)
    {
        if (s != null) {
            try {
                s.close();
            } catch (SQLException e) {
                //ignore
            }
        }
    }
    
    private double getProcessedDTTMFrom(int datSourceTypeId,
            SecurityDTO SecurityDTO)
        throws CreateException, ODCSException
    {
        // always starts at the beginning of the Java epoch
        double dblJavaDate = SASDateTimeFormat.javaDateToSASDateTime(1L);

        // Combined with getProcessedDTTMTo, every run asks the stored process for the whole range
        // from the epoch to the load's start time.
        return dblJavaDate;
    }

    private double getProcessedDTTMTo(Date lastProcessedTime)
    {
        // Converts the Date's millisecond value into a SAS datetime so it matches the From value's
        // scale.
        double dblJavaDate = SASDateTimeFormat
                .javaDateToSASDateTime(lastProcessedTime.getTime());

        return dblJavaDate;
    }
    
    private String createReport(int status, int dimTypeStatus, List messages,
            SecurityDTO solutionsUser)
        throws RemoteException, IOException, ServiceException,
            SASServicesException, AttributeSetException, ExecutionException,
            ConnectionFactoryException, ODCSException, ServiceClientException
    {
        String logPrefix = getLoggingPrefix("createReport()",
                solutionsUser);

        StoredProcessInterface storedProcess = null;    
        // The report process runs under the same user that load switched to.
        storedProcess = getStoredProcess(IMPORT_RESULTS_STORED_PROCESS_GUID,
                solutionsUser);
        if (storedProcess == null) {
            throw new ODCSException(logPrefix + 
                    "StoredProcessInterface returns null.");
        }

        // The collection named by the result hints is created before the run, and the call returns
        // early when the hints name none.
        createDAVFolderPath(storedProcess, solutionsUser);
            
        setImportResultsParameters(storedProcess, status, dimTypeStatus,
                messages);
        
        // Running with getUrl true returns the full result location, which is then cut down to a
        // path starting at the DAV collection.
        String davPath = getDAVCollectionPath(storedProcess,
                runStoredProcess(storedProcess, true, solutionsUser));
        
        if (storedProcess != null) {
            storedProcess.destroy();
        }
        
        return davPath;
    }
    
    private String getDAVCollectionPath(StoredProcessInterface sp,
            String resultLocation) 
        throws RemoteException
    {
        String davCollectionLocation = null;

        WebDAVPackageDAVServerResultHints hints = 
                (WebDAVPackageDAVServerResultHints)sp
                    .getResultHintsInstance(2);
        String hintsCollectionPath = hints.getCollectionUnderDAVServerBasePath();
        // The match ignores case. For a location "A/B/Results/r1" and a collection path "results",
        // the match is at index 4 and the method returns "Results/r1".
        if (resultLocation != null && hintsCollectionPath != null) {
            int startIdx = resultLocation.toUpperCase().indexOf(
                    hintsCollectionPath.toUpperCase());
            // If either value is null or the collection path does not occur in the location, the
            // method returns null and load stores a null report URI.
            if (startIdx != -1) {
                davCollectionLocation = resultLocation.substring(startIdx);
            }
        }
        return davCollectionLocation;
    }

    private LockStatus[] lockDimensionType(SecurityDTO solutionsAdminUser)
        throws LockException
    {
        String logPrefix = getLoggingPrefix("lockDimensionType()",
                solutionsAdminUser);

        int connectionTimeout = 300000; // 5 minutes
        int lockDuration = 7200000; // 2 hours

        LockManagerDelegate lockDel = new LockManagerDelegate(
                solutionsAdminUser, connectionTimeout);
        // This must stay identical to the resource string in unLockDimensionType, or the release
        // would not free this lock.
        String resource = "odcs/dimension_type/DDSimport";
        String process = null;
        String message = "Locking " + resource;

        // A null return means the lock was granted; load treats any non-null array as a refusal
        // and returns it to the caller.
        LockStatus[] lockStatus = lockDel.writeLock(resource, message, lockDuration);
        if (null == lockStatus
                && logger.isDebugEnabled()) {
            logger.debug(logPrefix + "Successfully got a lock on " +
                    "Dimension Type import.");
        }
        return lockStatus;
    }

    private void unLockDimensionType(SecurityDTO solutionsAdminUser)
        throws LockException
    {
        String logPrefix = getLoggingPrefix("unLockDimensionType()", solutionsAdminUser);

        int connectionTimeout = 300000; // 5 minutes

        LockManagerDelegate lockDel = new LockManagerDelegate(
                solutionsAdminUser, connectionTimeout);
        String resource = "odcs/dimension_type/DDSimport";

        // Called only from load's finally block, and only after lockDimensionType returned null.
        lockDel.unlock(resource);
        if (logger.isDebugEnabled()) {
            logger.debug(logPrefix + "Released lock on "
                    + "Dimension Type import.");
        }       
    }
    
    private SecurityDTO getSuperUser()
        throws IOException, ClientException, ServerException
    {
        SecurityDTO solutionsAdminUser = null;
        // The user comes from the cached role user's session, so it does not depend on any caller
        // input.
        SessionContextInterface sessionContext = ObjectCacheFactory
                .getRoleUser().getSessionContext();

        SecurityManagementDelegate securityDelegate = new SecurityManagementDelegate();
        solutionsAdminUser = securityDelegate.createSecurityDTO(sessionContext
                .getEntityKey());

        return solutionsAdminUser;
    }
    
    private void createDAVFolderPath(StoredProcessInterface sp,
            SecurityDTO solutionsAdminUser)
        throws ServiceClientException, RemoteException
    {
        WebDAVPackageDAVServerResultHints hints = 
                (WebDAVPackageDAVServerResultHints)sp
                    .getResultHintsInstance(2);
        String hintsCollectionPath = hints.getCollectionUnderDAVServerBasePath();
        // When the hints name no collection, no folder is created and the method returns quietly.
        if (hintsCollectionPath == null) {
            return;
        }
        
        RepositoryAccessDelegate repositoryDelegate = new RepositoryAccessDelegate();
        ContentDTO contentDTO = new ContentDTO();
        contentDTO.setPath(hintsCollectionPath);
        
        // This runs as the user passed in, which from createReport is the role administrator.
        repositoryDelegate.createFolderPath(solutionsAdminUser, contentDTO);
    }
    
    
    private String getLoggingPrefix(String header, SecurityDTO solutionsUser)
    {
        // For example, header "load()" and user name "u1" give "load() - u:u1 - ", and a null user
        // gives "load() - u:null - ".
        StringBuffer prefix = new StringBuffer();
        
        if (header != null) {
            prefix.append(header).append(" - ");
        }
        prefix.append("u:");
        if (solutionsUser == null) {
            prefix.append("null");
        }
        else {
            prefix.append(solutionsUser.getUserName());
        }
        prefix.append(" - ");
        
        return prefix.toString();
    }
    
    private void handleAndRethrow(Exception e, boolean rollback, String message)
        throws ODCSException
    {
        if (rollback) {
            // All callers in this class pass true, so every handled failure also marks the
            // container transaction rollback-only.
            sessionContext.setRollbackOnly();
        }
        
        logger.error(message, e);
        // This always throws, so callers can rely on a catch block that calls it never completing
        // normally.
        throw new ODCSException(message, e);
    }
    
    /**
     * Standard <code>SessionBean.ejbCreate()</code> method.
     */
    public void ejbCreate() {
        String logPrefix = "ejbCreate() - ";
        try {
            // Both collaborators are looked up by JNDI name and created once per bean instance;
            // any lookup or create failure is logged only, and the bean is still created.
            Context ic = new InitialContext();
            Object etlStatusComponent = ic.lookup("sas/solutions/odcs/MetadataETLStatusManagerLocal");
            MetadataETLStatusManagerLocalHome etlStatusHome =
                (MetadataETLStatusManagerLocalHome) etlStatusComponent;
            etlStatusMgr = etlStatusHome.create();
            
            Object mdComponent = ic.lookup("sas/solutions/odcs/MetaData");
            ODCSMetaDataBeanHome metaDataHome = (ODCSMetaDataBeanHome) mdComponent;
            metaData = metaDataHome.create();
        }
        catch (NamingException e) {
            logger.error(logPrefix + "Error creating session bean.", e);
        }
        catch (CreateException e) {
            logger.error(logPrefix + "Error creating session bean.", e);
        }
        catch (RemoteException e) {
            logger.error(logPrefix + "Error creating session bean.", e);
        }
    }
    
    /*
     * Stores the session context used to mark transactions for rollback.
     */
    public void setSessionContext(SessionContext sessionContext)
    {
        this.sessionContext = sessionContext;
    }
}
