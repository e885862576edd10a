package com.ralnoro.solutions.profitability.webapp.midtier;

import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.DetailReportJob;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.webapp.beans.BeanDetailReport;
import com.ralnoro.solutions.profitability.webapp.beans.BeanModel;
import com.ralnoro.solutions.profitability.webapp.beans.BeanSummaryReport;
import com.ralnoro.solutions.profitability.webapp.i18n.RB;
import com.ralnoro.solutions.profitability.webapp.services.MidtierServerConnection;
import com.ralnoro.solutions.profitability.webapp.services.SessionContext;
import com.ralnoro.solutions.profitability.webapp.services.SessionStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* class processes model & report requests from Web clients.
*
*/
public class WebModelServer {

    /**
     * Report type codes; getModelsAndReports and getMapReportsNameBasedOnType reject any other
     * value.
     */
    public static final int SummaryReport = 1;
    public static final int DetailReport = 2;

    /**
     * Results of generateDetailReport. NotFound is also returned when no metadata connection could
     * be made.
     */
    public static final int DetailReportNotFound = 1;
    public static final int DetailReportInvalid = 2;
    public static final int DetailReportGenerated = 3;

    // Logging initialization
    private static final Log log = LogFactory.getLog(WebModelServer.class);

    /**
     * Whether the metadata connection is kept in the session context and shared.
     * When set to false each method connects, uses the metadata
     * connection and then closes the connection.
     */
    private boolean bShareMetadataConnection = false;

    /**
    * Retrieves each model and associated summary or detail reports associated with a model.  The models
    * and the reports per model are stored as attributes on the session.
    *
    * @param nReportType indicates what reports needs to be loaded.
    * @param request object used to retrieve session
    */
    public void getModelsAndReports(int nReportType, HttpServletRequest request) throws Exception {

        // Nothing to do if the session already holds the data
        HttpSession session = request.getSession();
        // Both the model list and the report map for this type must already be stored; if either
        // is missing, everything is fetched again.
        if (isDataAvailable(nReportType, session)) return;

        // Login to the metadata server
        MidtierServerConnection oMetaServer = getConnectedMetadataServer(session);
        // A failed connection returns without storing anything and without an error, so the caller
        // sees missing session attributes.
        if (null != oMetaServer) {
            try {

                ModelService oModelService = new ModelService(oMetaServer);

                log.debug("WebModelServer:getConnectedMetadataServer() - Retrieving all models");
                Collection colModels = oModelService.getAllModels();
                log.debug("WebModelServer:getConnectedMetadataServer() - Got all models");

                ArrayList alModels = new ArrayList();
                HashMap mapReports = new HashMap();

                Iterator itModel = colModels.iterator();
                while ( itModel.hasNext() ) {
                    // Models without read/write access are skipped, so they appear neither in the
                    // list nor in the report map.
                    Model oModel = (Model)itModel.next();

                    // Must have read/write access to the model to show it
                    if ( !oModel.getReadWriteAccess() )
                        continue;

                    BeanModel oBeanModel = new BeanModel(oModel.getId(), oModel.getName());
                    alModels.add(oBeanModel);

                    // Collect the reports of this model
                    ArrayList alReports = new ArrayList();
                    switch (nReportType) {
                        case WebModelServer.SummaryReport:
                            Set setReports = oModel.getSummaryReports();
                            Iterator itReport = setReports.iterator();
                            while ( itReport.hasNext() ) {
                                SummaryReport oReport = (SummaryReport)itReport.next();

                                String sAnalysisTableFullName = oReport.getAnalysisTable().getLibrefName()+ "." +
                                                                oReport.getAnalysisTable().getSasTableName();
                                String sTitle = RB.getString("summaryReport.title.txt", request.getLocale()) + " ( " + oReport.getName() + " )";
                                // Title and info map path are URL-encoded here because the beans
                                // carry them into request URLs as they are.
                                sTitle = URLEncoder.encode(sTitle, "UTF-8");

                                String sInfoMapPath = oReport.getFullPathReportInfoMap();
                                sInfoMapPath = URLEncoder.encode(sInfoMapPath, "UTF-8");

                                BeanSummaryReport oBeanReport = new BeanSummaryReport(oReport.getId(),
                                                                                      oReport.getName(), sInfoMapPath,
                                                                                      sAnalysisTableFullName, sTitle);
                                alReports.add(oBeanReport);

                            }
                            mapReports.put(oModel.getId(), alReports);
                            break;
                        case WebModelServer.DetailReport:
                            // Detail reports are stored as the model objects themselves, while
                            // summary reports are converted to beans.
                            alReports.addAll(oModel.getDetailReports());
                            mapReports.put(oModel.getId(), alReports);
                            break;
                        default:
                            log.error("WebModelServer:getConnectedMetadataServer() - Invalid reportType parameter");
                            // An invalid type is detected only inside the loop, so with no
                            // accessible models it is instead reported by
                            // getMapReportsNameBasedOnType below.
                            throw new IllegalArgumentException("Invalid reportType parameter");
                    }
                }

                // Store off the models
                session.setAttribute("allModels", alModels);
                // The model list is written before the map; isDataAvailable needs both, so a
                // failure between them causes a reload.
                session.setAttribute(getMapReportsNameBasedOnType(nReportType), mapReports);
            }
            catch (Exception e) {
                log.error("WebModelServer:getConnectedMetadataServer()", e);
                throw e;
            }
            finally {
                // A failure while closing is only logged, so it never hides the original exception
                // or the result.
                try {
                    log.debug("WebModelServer:getConnectedMetadataServer() - Closing metadata server");
                    closeMetadataServer(oMetaServer);
                    log.debug("WebModelServer:getConnectedMetadataServer() - Closed metadata server");
                }
                catch (Exception ex) {
                   log.error("WebModelServer:getConnectedMetadataServer() - Failed to close metadata connection",
                                                ex);
                }
            }
        }
    }

    /**
    * Generates the requested detail report.
    *
    * @param modelId id of the model that owns the detail report.
    * @param sIndex the index of the detail report to be generated.
    * @param sSearchValue search value to be used if the report has searchable dimensions.
    * @param request object used to retrieve session
    * @return DetailReportNotFound, DetailReportInvalid or DetailReportGenerated
    */
    public int generateDetailReport(Integer modelId, String sIndex, String sSearchValue, HttpServletRequest request)
                                                                                            throws Exception {
        HttpSession session = request.getSession();
        long timeBeforeConnect = System.currentTimeMillis();

        MidtierServerConnection oMetaServer = getConnectedMetadataServer(session);

        int nReturn = DetailReportNotFound;
        if (null != oMetaServer) {
            try {
              // The timings below are logged only for a generated report, and only at debug level.
              long timeBeforeFindingReport = System.currentTimeMillis();

                // Retrieve the detail report and set search value
                DetailReport oReport = getDetailReport(oMetaServer, modelId, sIndex);
                if (oReport != null) {
                    // The report is reset before the search value is set, so names from an earlier
                    // run don't carry over.
                    oReport.resetNames();
                    oReport.setQueryValue(sSearchValue);

                    // Launch the detail report job
                    DetailReportJob job = new DetailReportJob();

                    // Check if the search string is valid
                    long timeBeforeValidate = System.currentTimeMillis();
                    // An invalid search value returns DetailReportInvalid without launching the
                    // job or recording anything for cleanup.
                    if ( job.validMember(oReport, oMetaServer) ) {
                        long timeBeforeLaunch = System.currentTimeMillis();

                        job.launch(oReport, oMetaServer);

                        // Store the information map path for viewing later
                        long timeBeforeCleanup = System.currentTimeMillis();
                        request.setAttribute("infoMapPath",oReport.getFullPathReportInfoMap());

                        SessionContext sc = SessionStore.getInstance().getSessionContext(session);
                        // The generated cube is recorded in the session so cleanupDetailReports
                        // can remove it later.
                        sc.addDetailReport(new BeanDetailReport(modelId, oReport.getCubeName()));
                        long timeDone = System.currentTimeMillis();

                        log.debug("WebModelServer:generateDetailReport() - Time taken for connecting to server: " + Long.toString(timeBeforeFindingReport - timeBeforeConnect));
                        log.debug("WebModelServer:generateDetailReport() - Time taken for finding report: " + Long.toString(timeBeforeValidate - timeBeforeFindingReport));
                        log.debug("WebModelServer:generateDetailReport() - Time taken for validating memeber: " + Long.toString(timeBeforeLaunch - timeBeforeValidate));
                        log.debug("WebModelServer:generateDetailReport() - Time taken for launch: " + Long.toString(timeBeforeCleanup - timeBeforeLaunch));
                        log.debug("WebModelServer:generateDetailReport() - Time taken for cleaning up: " + Long.toString(timeDone - timeBeforeCleanup));

                        nReturn = DetailReportGenerated;
                    }
                    else
                        nReturn = DetailReportInvalid;
                }
            }
            catch (Exception e) {
                log.error("WebModelServer:generateDetailReport", e);
                throw e;
            }
            finally {
                try {
                    long timeBeforeDisconnect = System.currentTimeMillis();

                    closeMetadataServer(oMetaServer);

                    long timeAfterDisconnect = System.currentTimeMillis();

                    log.debug("WebModelServer:generateDetailReport() - Time taken for disconnecting from server: " + Long.toString(timeAfterDisconnect - timeBeforeDisconnect));
                }
                catch ( Exception e ) {
                   log.error("WebModelServer:generateDetailReport() - Failed to close metadata connection", e);
                }
            }
        }
        return nReturn;
    }

    /**
    * After a request has been completed, all detail reports associated with that request must be cleaned up.
    *
    * @param session the session whose detail reports are cleaned up.
    * @param bFinalCall whether the shared metadata connection is closed after a threaded cleanup.
    */
    public void cleanupDetailReports( HttpSession session, boolean bFinalCall ) throws Exception {

        // With a shared connection, the threaded cleanup pops the session's reports first, so the
        // synchronous path below finds an empty list and returns.
        if ( bShareMetadataConnection )
            threadCleanupDetailReports( session, bFinalCall );

        SessionContext sc = SessionStore.getInstance().getSessionContext(session);
        if ( sc.getDetailReports().isEmpty() )
            return;

        // Login to the metadata server
        MidtierServerConnection oMetaServer = getConnectedMetadataServer(session);
        if (null != oMetaServer) {
            try {
                // Clean up the detail reports for this session
                doCleanupDetailReports(oMetaServer, sc);
            }
            catch (Exception ex) {
                throw ex;
            }
            finally {
                try {
                    closeMetadataServer(oMetaServer);
                }
                catch (Exception e) {
                    log.error("WebModelServer:cleanupDetailReports() - Failed to close metadata connection", e);
                }
            }
        }
    }

    /**
    * After a request has been completed, all detail reports associated with that request must be cleaned up.
    *
    * @param oMetaServer handle to the metadata server.
    * @param sc the session context holding the BeanDetailReport objects.
    */
    private void doCleanupDetailReports(MidtierServerConnection oMetaServer, SessionContext sc)
        throws Exception
    {
        // Popping takes the reports out of the session, so each is cleaned at most once even if
        // this pass fails.
        ArrayList alBeanDetailReports = sc.popDetailReports();

        // Perform the cleanup for every report
        Iterator it = alBeanDetailReports.iterator();
        while (it.hasNext()) {
            BeanDetailReport beanReport = (BeanDetailReport)it.next();

            // A failure for one report is logged and the loop continues with the rest.
            try {
                Model oModel = getModel(oMetaServer, beanReport.getModelId());
                if (oModel != null) {
                    DetailReportJob job = new DetailReportJob();
                    try {
                        job.cleanUp(oModel, beanReport.getCubeName(), oMetaServer);
                    }
                    catch (Exception e) {
                        log.error("WebModelServer:doCleanupDetailReports() - Failed to clean up report", e);
                    }
                }
            }
            catch ( Exception e ) {
                log.error("WebModelServer:doCleanupDetailReports() - Failed to locate report: model-" +
                                    beanReport.getModelId() + ", cubeName-" + beanReport.getCubeName() );
            }
        }
    }

    /**
    * Cleans up all detail reports associated with a session in a separate thread, so the cleanup
    * can run after the response has been sent back to the client.
    *
    * @param session the session whose detail reports are cleaned up.
    * @param bCloseMetadata whether the metadata connection is closed after the cleanup.
    */
    public void threadCleanupDetailReports(HttpSession session, boolean bCloseMetadata) throws Exception {
        doThreadCleanupDetailReports(session, null, bCloseMetadata);
    }

    /**
     * A null oMetaServer makes this method open its own connection; a failed connection is logged
     * and the popped reports are dropped.
     */
    private void doThreadCleanupDetailReports(HttpSession session, MidtierServerConnection oMetaServer, boolean bCloseMetadata) {

        SessionContext sc = SessionStore.getInstance().getSessionContext(session);
        ArrayList alBeanDetailReports = sc.popDetailReports();

        // Nothing to clean up
        if (alBeanDetailReports.isEmpty())
            return;

        // Connect to the metadata server if no connection was given
        if ( oMetaServer == null ) {
            try {
                oMetaServer = getConnectedMetadataServer(session);
            }
            catch (Exception e) {
                log.error("WebModelServer:doThreadCleanupDetailReports() - Failed to connect to metadata server in order to clean up reports", e);
            }
        }
        if (null != oMetaServer) {
            ArrayList alDetailReports = new ArrayList();

            Iterator it = alBeanDetailReports.iterator();
            while (it.hasNext()) {
                BeanDetailReport beanReport = (BeanDetailReport)it.next();

                try {
                    DetailReport oReport = getDetailReport(oMetaServer, beanReport);

                    // Perform the cleanup outside the loop
                    if ( oReport != null )
                        alDetailReports.add(oReport);
                    else
                        log.error("WebModelServer:doThreadCleanupDetailReports() - Failed to locate report: model-" +
                                            beanReport.getModelId() + ", cubeName-" + beanReport.getCubeName() );
                }
                catch ( Exception e ) {
                    log.error("WebModelServer:doThreadCleanupDetailReports() - Failed to locate report: model-" +
                                        beanReport.getModelId() + ", cubeName-" + beanReport.getCubeName(), e );
                }
            }
            // Reports are resolved on this thread, and only the cleanup work runs in the
            // background thread.
            CleanupThread ct = new CleanupThread(oMetaServer, alDetailReports, bCloseMetadata);
            ct.start();
        }
    }

    private class CleanupThread extends Thread {
        private MidtierServerConnection oMetaServer;
        private ArrayList alDetailReports;
        private boolean bCloseMetadata;

        public CleanupThread(MidtierServerConnection metaServer, ArrayList alReports, boolean bCloseMetadata) {
            this.oMetaServer = metaServer;
            this.alDetailReports = alReports;
            this.bCloseMetadata = bCloseMetadata;
        }

        @Override
        public void run() {
            // The connection is registered for the new thread, because it is not inherited from
            // the request thread.
            ServerConnection.setServer(oMetaServer);
            try {
                // Perform the cleanup for every report
                Iterator it = alDetailReports.iterator();
                // The first failure stops the loop, so the remaining reports in this batch are not
                // cleaned.
                while (it.hasNext()) {
                    DetailReport oReport = (DetailReport)it.next();

                    DetailReportJob job = new DetailReportJob();
                    job.cleanUp(oReport.getModel(), oReport.getCubeName(), oMetaServer);
                }
            }
            catch (Exception e) {
                log.error("WebModelServer:CleanupThread() - Failed to clean up report", e);
            }
            finally {
                // This closes directly and does not check bShareMetadataConnection, so passing
                // true closes even a shared connection.
                if ( bCloseMetadata ) {
                    try {
                        oMetaServer.close();
                    }
                    catch (Exception e) {
                        log.error("WebModelServer:CleanupThread() - Failed to close metadata connection", e);
                    }
                }
            }
        }
    }

    /**
    * Retrieves a specific detail report.
    *
    * @param oMetaServer handle to the metadata server.
    * @param modelId id of the model that owns the detail report.
    * @param sIndex the index of the detail report to be generated.
    * @return the detail report, or <code>null</code> if not found
    */
    private DetailReport getDetailReport(MidtierServerConnection oMetaServer, Integer modelId, String sIndex)
        throws Exception {

        // Every model is loaded on each call; a model is matched by id and a report by its column
        // value equal to sIndex.
        ModelService oModelService = new ModelService(oMetaServer);

        Collection colModels = oModelService.getAllModels();
        Iterator itModel = colModels.iterator();
        while ( itModel.hasNext() ) {
            Model oModel = (Model)itModel.next();

            if ( modelId.equals(oModel.getId()) ) {
                Iterator itReport = oModel.getDetailReports().iterator();
                while ( itReport.hasNext() ) {
                    DetailReport oReport = (DetailReport)itReport.next();
                    if ( sIndex.equals(oReport.getColumn()) )
                      return oReport;
                }
            }
        }
        // Report wasn't found
        return null;
    }

    /**
    * Retrieves a specific detail report.
    *
    * @param oMetaServer handle to the metadata server.
    * @param beanReport the BeanDetailReport.
    * @return the detail report, or <code>null</code> if its model wasn't found
    */
    private DetailReport getDetailReport(MidtierServerConnection oMetaServer, BeanDetailReport beanReport)
        throws Exception {

        ModelService oModelService = new ModelService(oMetaServer);

        Collection colModels = oModelService.getAllModels();
        Iterator itModel = colModels.iterator();
        while ( itModel.hasNext() ) {
            Model oModel = (Model)itModel.next();

            // A new report object is built from the model and cube name, so null means only that
            // the model is gone.
            if ( beanReport.getModelId().equals( oModel.getId() ) )
                return new DetailReport( oModel, beanReport.getCubeName() );
        }
        // Report wasn't found
        return null;
    }

    /**
    * Retrieves a specific model.
    *
    * @param oMetaServer handle to the metadata server.
    * @param modelId id of the model to retrieve.
    * @return the model object, or <code>null</code> if not found
    */
    private Model getModel(MidtierServerConnection oMetaServer, Integer modelId)
        throws Exception {

        ModelService oModelService = new ModelService(oMetaServer);

        Collection colModels = oModelService.getAllModels();
        Iterator itModel = colModels.iterator();
        while ( itModel.hasNext() ) {
            Model oModel = (Model)itModel.next();

            if ( modelId.equals(oModel.getId()) )
                return oModel;
        }
        // Model wasn't found
        return null;
    }

    /**
    * get name of summary/detail reports map by report type
    *
    * @param nReportType defines the type of report either summary or detail.
    * @return the report map name
    * @throws IllegalArgumentException if the report type is invalid
    */
    private String getMapReportsNameBasedOnType(int nReportType) throws Exception {
        String sMapName;
        switch (nReportType) {
            case WebModelServer.SummaryReport:
                sMapName = "mapSummaryReports";
                break;
            case WebModelServer.DetailReport:
                sMapName = "mapDetailReports";
                break;
            default:
                log.error("WebModelServer:getMapReportsNameBasedOnType() - Invalid reportType parameter");
                throw new IllegalArgumentException("Invalid reportType parameter");
        }
        return sMapName;
    }

    /**
    * check if data already generated
    *
    * @param nReportType defines the type of report either summary or detail.
    * @param session the request session.
    * @return <code>true</code> if data already generated; otherwise the return will be <code>false</code>
    */
    private boolean isDataAvailable(int nReportType, HttpSession session) throws Exception {

        // Read the session attributes
        ArrayList alModels = (ArrayList)session.getAttribute("allModels");
        // An invalid type throws here, before either attribute is checked.
        HashMap mapReports = (HashMap)session.getAttribute(getMapReportsNameBasedOnType(nReportType));

        return (alModels != null && mapReports != null);
    }

    /**
    * Creates a connection to the metadata server, or reuses the session's connection
    * if bShareMetadataConnection is true and one is stored.
    *
    * @param session the request session.
    * @return metadata server handle if successfull, <code>null</code> otherwise.
    */
    private MidtierServerConnection getConnectedMetadataServer(HttpSession session) throws Exception
    {
        MidtierServerConnection oMetaServer = null;
        SessionContext sc = SessionStore.getInstance().getSessionContext(session);

        // If sharing the metadata server connection, localize that here
        if ( bShareMetadataConnection )
            oMetaServer = sc.getMetadataServer();

        // If we already have a metadata server reference then reuse this connection.
        if ( oMetaServer != null )
            return oMetaServer;

        // This must run before setServer so the connection is tied to the current thread.
        ServerConnection.setThreadLocal();

        // Get connection information
        MidtierServerConnection.ConnectionInfo oConnInfo = sc.getConnectionInfo();

        // Now connect to the server
        oMetaServer = new MidtierServerConnection();
        // The connection counts as made only if it has a server configuration; otherwise null is
        // returned and the object is not kept.
        if ( oMetaServer.connect( oConnInfo ) && null != oMetaServer.getServerConfiguration() ) {

            // Set the server connection
            ServerConnection.setServer( oMetaServer );

            // Initialize hibernate
            oMetaServer.connectHibernate();

            // If sharing the metadata server connection, store it in the session context
            if ( bShareMetadataConnection )
                sc.setMetadataServer(oMetaServer);

            return oMetaServer;
        }

        return null;
    }

    /**
     * A shared connection stays open, because it belongs to the session context and not to one
     * call.
     */
    private void closeMetadataServer(MidtierServerConnection metaServer) {
        try {
            if ( !bShareMetadataConnection )
                metaServer.close();
        }
        catch (ProfitabilityManagementException ex) {
            log.error(ex.getDetailedStacktrace(), ex);
        }
    }
}
