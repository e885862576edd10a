/*
 * Prepares the diagnostics screen. When the class is first loaded, it removes leftover temp-
 * directories from the diagnostics home folder. On each request it reads the master configuration
 * through DiagnosticsHelper, copies the solution list and default credentials into the
 * DiagnosticForm, and stamps the form with a new run timestamp. The compact timestamp is what the
 * save and log-reading actions later use to name this run's temp- and -Results folders, so this
 * action has to run first. It always forwards to the success mapping.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.diagnostics.webapp.helper.DiagnosticsHelper;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to prepare the data from the configuration file to
 * populate Diagnostics screen in the User Interface.
 * It also takes care of creating a unique time stamp for the diagnostics run requested
 * by the user. All the result/logs and any updates to configurations are updated with same
 * time stamp in the filenames.
 * 
 * @see <code>executeSpecific()</code>
 */
public class LaunchDiagnosticsAction extends HCMBaseAction {

    private static final DiagnosticsLogger logger = LoggerUtil.getLogger(LaunchDiagnosticsAction.class);
    
    /**
     * Root folder of the diagnostics installation, read once at class load; the cleanup block
     * below and every request resolve paths against it.
     */
    private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
    
    private static final String configFile = PropertyManager.getProperty("diagnosticsMasterConfigFileName");
    
    static {
        
        // Runs once per class load, before any request is served, so temp- folders from earlier
        // runs are cleared at start-up.
        File baseDir = new File(diagnosticsBasePath);
        //Finding all the temp-* folders as they are no longer required in base folder
        //if they by chance are present
        File[] listFiles = baseDir.listFiles();
        
        // listFiles returns null when the path is not a directory or cannot be read; substituting
        // an empty array makes the loop do nothing in that case instead of throwing during class
        // initialisation.
        for (File file : listFiles != null ? listFiles : new File[0]) {
            
            if (file.isDirectory() && file.getName().startsWith("temp-")) {
                
                // File.delete removes only empty directories, so a temp- folder that still holds
                // files stays in place and delete just returns false.
                file.delete();
            }
        }
    }
    
    public LaunchDiagnosticsAction() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        logger.info("Entering into Launch Diagnostics Action");
        
        // Parses the master configuration under the base path; the returned DocConfig carries both
        // the DOM document and a DiagnosticForm built from it, and only the form part is used
        // here.
        DiagnosticsHelper.DocConfig diagnosisConfigDoc = DiagnosticsHelper.getDiagnosisConfigDoc(diagnosticsBasePath, configFile);
        
        DiagnosticForm diagnosticForm = (DiagnosticForm) form;
        
        diagnosticForm.setSolutionList(diagnosisConfigDoc.getDiagnosticForm().getSolutionList());
        
        // Setting the default values of the host user, internal user and container credentials on UI
        diagnosticForm.setHostUserName(diagnosisConfigDoc.getDiagnosticForm().getHostUserName());
        diagnosticForm.setHostUserPassword(diagnosisConfigDoc.getDiagnosticForm().getHostUserPassword());
        diagnosticForm.setInternalUserName(diagnosisConfigDoc.getDiagnosticForm().getInternalUserName());
        diagnosticForm.setInternalUserPassword(diagnosisConfigDoc.getDiagnosticForm().getInternalUserPassword());
        diagnosticForm.setContainerName(diagnosisConfigDoc.getDiagnosticForm().getContainerName());
        diagnosticForm.setContainerUserName(diagnosisConfigDoc.getDiagnosticForm().getContainerUserName());
        diagnosticForm.setContainerUserPassword(diagnosisConfigDoc.getDiagnosticForm().getContainerUserPassword());
        
        // One Date feeds both formats, so the file-name stamp and the display stamp name the same
        // instant.
        Date date = new Date();
        // Compact stamp used in folder names. A time of 14:07:09.123 gives the suffix
        // _140709000123, because SSSSSS zero-pads the millisecond count to six digits rather than
        // giving microseconds.
        diagnosticForm.setCurrentTimeStamp(new SimpleDateFormat("yyyyMMdd_HHmmssSSSSSS").format(date));
        // Readable form of the same instant, later passed to the build as
        // FORMATED_CURRENT_TIMESTAMP when the run starts.
        diagnosticForm.setFormattedTimeStamp(new SimpleDateFormat("MM-dd-yyyy HH:mm:ss").format(date));
        
        logger.info("Current timestamp for diagnostics execution is  " + diagnosticForm.getCurrentTimeStamp());
        
        logger.info("Returing from Launch Diagnostics Action");
        
        return mapping.findForward("success");
        
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
            ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Returns the RUN_DIAGNOSIS key, the same one every other diagnostics action here returns.
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }

}
