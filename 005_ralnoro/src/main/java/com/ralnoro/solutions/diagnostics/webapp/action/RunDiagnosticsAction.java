/*
 * Starts a diagnostics run by executing the configured build file through AntRunner inside the
 * request thread. The run is identified by the timestamp that LaunchDiagnosticsAction put on the
 * form, which is handed to the build as CURRENT_TIMESTAMP and FORMATED_CURRENT_TIMESTAMP together
 * with the home folder. Failures are logged and not rethrown, and the action always returns null,
 * so no view is rendered either way.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.hcm.webapp.util.AntRunner;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to run diagnostics requested by the user.
 * It uses the ant process to run the required diagnostics task.
 * 
 * @see <code>executeSpecific</code>.
 */
public class RunDiagnosticsAction extends HCMBaseAction {

   private static final DiagnosticsLogger logger = LoggerUtil.getLogger(RunDiagnosticsAction.class);
    
   private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
   
   /**
    * Build file name, resolved against the diagnostics home when the runner is initialised.
    */
   private static final String buildFile = PropertyManager.getProperty("buildFile");
   
    public RunDiagnosticsAction() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        
        try {
            logger.info("Entering into Run Diagnostics Action");
            
            DiagnosticForm diagnosticForm = (DiagnosticForm) form;
            
            AntRunner antRunner = new AntRunner();
            // Both arguments are derived from the diagnostics home: the full path of the build
            // file and the home folder itself.
            antRunner.init(diagnosticsBasePath + "/" + buildFile, diagnosticsBasePath);
            
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("WebMode", "true");
            // HomeDir keeps a trailing slash, unlike the bare base path used elsewhere in these
            // actions.
            properties.put("HomeDir", diagnosticsBasePath + "/");
            // Must be the same stamp the save and log actions use for this run's temp- and
            // -Results folders, or the build and the log reader will refer to different runs.
            properties.put("CURRENT_TIMESTAMP", diagnosticForm.getCurrentTimeStamp());
            properties.put("FORMATED_CURRENT_TIMESTAMP", diagnosticForm.getFormattedTimeStamp());
            
            // All four properties are passed in a single call before the target is run.
            antRunner.setProperties(properties, false);
            // A null target is passed; which target that selects is left to AntRunner.
            antRunner.runTarget(null);
            
            logger.info("Returing from Run Diagnostics Action");
            
        } catch (Exception e) {
            // Errors are only logged, so the client gets the same empty response whether the run
            // succeeded or failed.
            logger.error("Unable to execute diagnostics sucessfully", e);
        }
        
        return null;
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
            ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }

}
