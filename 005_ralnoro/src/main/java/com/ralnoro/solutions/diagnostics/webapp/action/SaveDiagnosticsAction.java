/*
 * Writes the user's choices for one diagnostics run into a per-run temp- folder under the
 * diagnostics home, leaving the master files untouched. It reloads the master configuration, then
 * sets the email flags and the verify attributes of solutions, modules and tests in those parsed
 * DOM trees. It then serialises the edited documents into the temp folder. The page's lists are
 * matched to the parsed lists by position, so both must keep the master file's order. Because the
 * folder name comes from the run timestamp, a second save for the same run fails once the folder
 * exists.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.diagnostics.webapp.form.ModuleDetails;
import com.ralnoro.solutions.diagnostics.webapp.form.SolutionDetails;
import com.ralnoro.solutions.diagnostics.webapp.form.TestDetails;
import com.ralnoro.solutions.diagnostics.webapp.helper.DiagnosticsHelper;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.FileOutputStream;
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
import org.w3c.dom.Node;

/**
 * This class is used to save the updated configuration changes to the
 * temporary configuration files. All the required files are created in
 * the temp folder.
 * 
 * @see <code>executeSpecific()</code>.
 */
public class SaveDiagnosticsAction extends HCMBaseAction {
    
    private static final DiagnosticsLogger logger = LoggerUtil.getLogger(SaveDiagnosticsAction.class);

    private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
    
    private static final String configFile = PropertyManager.getProperty("diagnosticsMasterConfigFileName");
    
    public SaveDiagnosticsAction() {
        super();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) throws Exception {

        logger.info("Entering into Save Diagnostics Action");
        
        DiagnosticForm inputConfig = (DiagnosticForm) form;
        // For a stamp ending in _140709000123, the folder is temp- followed by that full stamp,
        // which matches what the cleanup in LaunchDiagnosticsAction looks for.
        String tempDirName = "temp-" + inputConfig.getCurrentTimeStamp();
        
        // getName returns only the last path segment, so any stamp containing a path separator
        // fails this check and the request ends with an exception.
        if (!new File(tempDirName).getName().equals(tempDirName)) {
            logger.error("Invalid time stamp for dignostics execution");
            throw new Exception("Invalid time stamp for dignostics execution");
        }
        
        // mkdir returns false when the folder already exists or the home folder is missing; both
        // cases end in the exception below.
        boolean success = (new File(diagnosticsBasePath,tempDirName)).mkdir();
        
        if(success) {
            
            logger.info("Directory: " + tempDirName + " created");
            
            // currentConfig supplies the parsed nodes and documents to edit, while inputConfig
            // supplies the values submitted from the page.
            DiagnosticsHelper.DocConfig diagnosisConfigDoc = DiagnosticsHelper.getDiagnosisConfigDoc(diagnosticsBasePath, configFile);
            DiagnosticForm currentConfig = diagnosisConfigDoc.getDiagnosticForm();
            
            // Both steps edit the same master document, and updateConfiguration writes it out at
            // its end, so the email changes must be made before that call.
            updateEmailSettings(diagnosisConfigDoc.getDocument(), inputConfig, tempDirName);
            updateConfiguration(diagnosisConfigDoc.getDocument(), inputConfig, currentConfig, tempDirName);
            
        } else {
            logger.error("Unable to create temp directory for dignostics execution");
            throw new Exception("Unable to create temp directory for dignostics execution");
        }
        
        logger.info("Returing from Save Diagnostics Action");
        
        return null;
    }

    
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
            ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }
    
    /**
     * Walks the submitted and parsed solution lists together by index, setting each verify
     * attribute from the input. Modules and tests are visited only for solutions with verify on,
     * and only those solutions get their own configuration file written into the temp folder. The
     * loops run over the input lists' sizes, so an input list longer than the parsed one throws
     * IndexOutOfBoundsException.
     */
    private void updateConfiguration(Document document, DiagnosticForm inputConfig, DiagnosticForm currentConfig, String tempDirName) throws Exception {
        
        logger.info("Updating the configuration files");
        
        List<SolutionDetails> solutionList = currentConfig.getSolutionList();
        List<SolutionDetails> inputSolutionList = inputConfig.getSolutionList();
        
        for (int i = 0; i < inputSolutionList.size(); i++) {
            
            SolutionDetails inputSolutionDetails = inputSolutionList.get(i);
            // Index i pairs the page's solution with the parsed one; the pairing is correct only
            // while both lists follow the master file's order.
            SolutionDetails solutionDetails = solutionList.get(i);
            
            logger.debug("Updating " + solutionDetails.getName() + " solution, verify = " + inputSolutionDetails.isVerifyOn());
            updateXMLNode(solutionDetails.getNode(), inputSolutionDetails.isVerifyOn());
            
            if (inputSolutionDetails.isVerifyOn()) {
                
                List<ModuleDetails> inputModuleList = inputSolutionDetails.getModuleList();
                List<ModuleDetails> moduleList = solutionDetails.getModuleList();
                
                for (int j = 0; j < inputModuleList.size(); j++) {
                    
                    ModuleDetails inputModuleDetails = inputModuleList.get(j);
                    ModuleDetails moduleDetails = moduleList.get(j);
                    
                    logger.debug("Updating " + moduleDetails.getModuleName() + " module, verify = " + inputModuleList.get(j).isVerifyOn());
                    // Each module node is updated even when its verify is off, and its tests are
                    // still visited below regardless of the module's own setting.
                    updateXMLNode(moduleList.get(j).getNode(), inputModuleList.get(j).isVerifyOn());
                    
                    List<TestDetails> inputTestList = inputModuleDetails.getTestList();
                    List<TestDetails> testList = moduleDetails.getTestList();
                    
                    for (int k = 0; k < inputTestList.size(); k++) {
                        
                        logger.debug("Updating " + testList.get(k).getTestName() + " test, verify = " + inputTestList.get(k).getIsVerifyOn());
                        
                        updateXMLNode(testList.get(k).getNode(), inputTestList.get(k).getIsVerifyOn());
                    }
                }
                
                // Each verified solution's document is written under its own configuration file
                // name inside this run's temp folder.
                saveConfiguration(solutionDetails.getDocument(), diagnosticsBasePath + "/" + tempDirName + "/" + solutionDetails.getConfigFileName());
                solutionDetails.setDocument(null);
                
            }
            
            
        }
        
        // Written last, so the file includes the email settings and the verify change on every
        // solution node.
        saveConfiguration(document, diagnosticsBasePath + "/" + tempDirName + "/" + configFile);
        document = null;
    }
    
    /**
     * The EmailReport flag is always written. The PDF and zip flags are written only when emailing
     * is on, and the recipient only when at least one of those two is on; otherwise the values
     * parsed from the master file stay as they were. Each tag is taken as its first match in the
     * document, and a missing tag makes item(0) return null, so the set call throws.
     */
    private void updateEmailSettings(Document doc, DiagnosticForm inputConfig, String tempDirName) {
        
        Node emailReportNode = doc.getElementsByTagName("EmailReport").item(0);
        
        emailReportNode.setTextContent(Boolean.toString(inputConfig.isEmailReortFlag()));
        
        if(inputConfig.isEmailReortFlag()) {
            
            logger.info("Updating the email setting");
            
            Node emailPDFReportNode = doc.getElementsByTagName("EmailPDFReport").item(0);
            
            emailPDFReportNode.setTextContent(Boolean.toString(inputConfig.isEmailPDFReortFlag()));
            
            Node emailZipReportNode = doc.getElementsByTagName("EmailZipReport").item(0);
            
            emailZipReportNode.setTextContent(Boolean.toString(inputConfig.isEmailZipReortFlag()));
           
            if (inputConfig.isEmailZipReortFlag() || inputConfig.isEmailPDFReortFlag()) {
                
                Node mailToNode = doc.getElementsByTagName("MailTo").item(0);
                mailToNode.setTextContent(inputConfig.getSendTo());
            }
            
        }
    }
    /**
     * Serialises the DOM with a default identity Transformer to the given path; FileOutputStream
     * truncates any existing file before the new content is written.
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
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        StreamResult result = new StreamResult(fileOutputStream);
        
        transformer.transform(source, result);
        source = null;
        result = null;
        document = null;
        
        fileOutputStream.close();
    }
    
    /**
     * Writes true or false into the node's verify attribute; a node without that attribute makes
     * getNamedItem return null, so the call throws.
     */
    private void updateXMLNode(final Node node, final boolean isVerifyOn) {
        node.getAttributes().getNamedItem("verify").setNodeValue(Boolean.toString(isVerifyOn));
    }
    
    
}
