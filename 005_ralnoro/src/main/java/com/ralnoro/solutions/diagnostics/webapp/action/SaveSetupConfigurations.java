/*
 * Writes credentials entered on the diagnostics setup page directly into the configuration files
 * in the diagnostics home, not into a per-run temp folder. Three request flags choose which of the
 * host, internal and container credentials go into CommonDiagnosticsConfig.xml. Per-solution flags
 * choose which database credentials go into each solution's own file. The outcome is reported as
 * plain text on the response writer rather than through a forward, and exceptions raised while
 * saving are caught and described in that text.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.SolutionDetails;
import com.ralnoro.solutions.diagnostics.webapp.helper.DiagnosticsHelper;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SaveSetupConfigurations extends HCMBaseAction {

    private static final DiagnosticsLogger logger = LoggerUtil.getLogger(SaveSetupConfigurations.class);
    
    private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
    
    private static final String configFile = PropertyManager.getProperty("diagnosticsMasterConfigFileName");
    
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        
        // Boolean.parseBoolean treats a missing parameter as false, so an absent or unchecked flag
        // leaves that credential unchanged.
        boolean saveHostUserFlag = Boolean.parseBoolean(request.getParameter("saveHostUserFlag"));
        boolean saveInternalUserFlag = Boolean.parseBoolean(request.getParameter("saveInternalUserFlag"));
        boolean saveContainerUserFlag = Boolean.parseBoolean(request.getParameter("saveContainerUserFlag"));
        
        boolean updateCommonConfig = false;
        
        Document configDoc = null;
        
        // The common file is parsed only when at least one flag is set; the three blocks below
        // depend on this, since configDoc stays null otherwise.
        if (saveHostUserFlag || saveInternalUserFlag || saveContainerUserFlag) {
            configDoc = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/" + "CommonDiagnosticsConfig.xml");
            updateCommonConfig = true;
        }
        
        if (saveHostUserFlag) {
            
            // Host and internal credentials are attributes on the same first SASServers element,
            // so both flags edit one element.
            Element sasServer = (Element) configDoc.getElementsByTagName("SASServers").item(0);
            
            String hostUserName      = request.getParameter("hostUserName");
            String hostUserPassword  = request.getParameter("hostUserPassword");
            
            sasServer.setAttribute("hostUser", hostUserName);
            sasServer.setAttribute("hostUserPassword", hostUserPassword);
            
        }
        
        if (saveInternalUserFlag) {
            
            Element sasServer = (Element) configDoc.getElementsByTagName("SASServers").item(0);
            
            String internalUserName     = request.getParameter("internalUserName");
            String internalUserPassword = request.getParameter("internalUserPassword");
            
            sasServer.setAttribute("internalUser", internalUserName);
            sasServer.setAttribute("internalUserPassword", internalUserPassword);
            
        }
        
        if (saveContainerUserFlag) {
            
            Element container = (Element) configDoc.getElementsByTagName("Container").item(0);
            
            String containerUserName     = request.getParameter("containerUserName");
            String containerUserPassword = request.getParameter("containerUserPassword");
            
            container.setAttribute("username", containerUserName);
            container.setAttribute("password", containerUserPassword);
            
        }
        
        // Only the work inside the try below reports through this writer; parsing and DOM edits
        // above it are outside the try, so failures there propagate to the caller instead.
        PrintWriter writer = response.getWriter();
        
        try {
            
            if (updateCommonConfig) {
                // The common file is written before any solution file, so if a solution save fails
                // afterwards, the common changes are already on disk.
                saveConfiguration(configDoc, diagnosticsBasePath + "/" + "CommonDiagnosticsConfig.xml");
            }
            
            // Runs on every request, even when no common flag was set, because each solution's
            // database flag is checked separately.
            updateSolutionConfig(request);
            writer.write("Save all the configurations successfully");
        } catch (Exception e) {
            writer.write("Unable to Save the configurations");
            writer.write("Error Message: " + e.getMessage());
            // The cause is concatenated as text and prints as null when the exception has none.
            writer.write("Error Cause: " + e.getCause());
        }
                
        return null;
    }

    
    
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }

    /**
     * Lists the solutions from the master configuration, then parses each solution's own file.
     * Credentials are written only where the file has a ConnectionSettings element containing a
     * Database element and the request flag save, solution name, databaseUserFlag is true. For a
     * solution named Alpha, the flag is saveAlphadatabaseUserFlag and the values come from
     * Alpha.databaseUserName and Alpha.databaseUserPassword. Every solution file is parsed, but
     * only flagged ones are rewritten, each in place under its original name.
     */
    private void updateSolutionConfig(HttpServletRequest request) throws Exception {
        
        Document configDoc = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/" + configFile);
        List<SolutionDetails> solutionList = DiagnosticsHelper.readMasterConfigFile(configDoc);
        
        for (int i = 0; i < solutionList.size(); i++) {
            
            SolutionDetails solutionDetails = solutionList.get(i);
            
            Document solDocument = DiagnosticsHelper.getDoc(diagnosticsBasePath + "/" + solutionDetails.getConfigFileName());
            
            Element connectionSettings = (Element) solDocument.getElementsByTagName("ConnectionSettings").item(0);
            
            // Solutions without connection settings or without a database entry are skipped
            // without any message.
            if (null != connectionSettings) {
                Element database = (Element) connectionSettings.getElementsByTagName("Database").item(0);

                if (null != database) {

                    boolean saveSolutiondatabaseUserFlag = Boolean.parseBoolean(request
                            .getParameter("save" + solutionDetails.getName() + "databaseUserFlag"));

                    if (saveSolutiondatabaseUserFlag) {

                        String dbUserName = request.getParameter(solutionDetails.getName() + ".databaseUserName");
                        String dbUserPassword = request.getParameter(solutionDetails.getName() + ".databaseUserPassword");

                        database.setAttribute("username", dbUserName);
                        database.setAttribute("password", dbUserPassword);
                        
                        saveConfiguration(solDocument, diagnosticsBasePath + "/"
                                + solutionDetails.getConfigFileName());
                        
                    }
                    
                }
            }
        }
    }

    /**
     * The transformer writes to the File through a StreamResult, so no output stream is opened or
     * closed in this method.
     */
    private void saveConfiguration(Document document, String configfilePath) throws Exception {
        
        logger.info("Saving the updated configuration file at temp location" + configfilePath);
        
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();
        DOMSource source = new DOMSource(document);
        File file = new File(configfilePath);
        
        if (!file.exists()) {
            
            file.createNewFile();
        }
        
        StreamResult result = new StreamResult(file);
        transformer.transform(source, result);
    }
}
