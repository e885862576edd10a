/*
 * Lets an administrator view and run the diagnostics package deployed under the Diagnostics.Home
 * property. Every request first checks that the base folder, build file, XSL transformer and
 * config file exist, and otherwise forwards to the error page. Without command=DIAGNOSE, the
 * config XML is parsed into DiagnoseItemDTO modules and their children for the diagnosis page.
 * With it, the posted checkboxes and email settings are written back into the config file, the Ant
 * build runs, and its output XML is turned into HTML by the XSL transformer for diagnosis_results.
 * DocConfigDTO carries the parsed DOM with its items so the save step edits the same nodes it
 * read.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.admin.dto.DiagnoseItemDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.AntRunner;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.tools.ant.ExitStatusException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdminDiagnoseHCMAction extends HCMBaseAction
{
    private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminDiagnoseHCMAction.class.getName());
    /**
     * Tag whose first occurrence holds the module elements; each module element may in turn hold
     * child elements.
     */
    private final String DIAGNOSIS_NODE = "Diagnosis";
    /**
     * Attribute on each module and child element holding true or false; it is read into the DTOs
     * and rewritten on save.
     */
    private final String ATTRIBUTE_VERIFY = "verify";
    /**
     * Attribute holding the display name read for each module and child element.
     */
    private final String ATTRIBUTE_NAME = "name";

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // One run-diagnosis key guards both viewing the configuration and running the diagnostics.
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
    }

    @Override
    public ActionForward executeSpecific(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception
    {
        Locale locale = HcmWebUtil.getHCMLocale(request);
        String cmd = request.getParameter("command");

        // Every other path is this base, a slash and a property value. If Diagnostics.Home itself
        // is null, isFileExists rejects it before any path is used.
        String diagnosticsBasePath = ConfigurationUtility.getPropertyValue("Diagnostics.Home");
        String buildFile = diagnosticsBasePath + "/" + ConfigurationUtility.getPropertyValue("BuildFile");
        String outputFile = diagnosticsBasePath + "/" + ConfigurationUtility.getPropertyValue("DefaultOutputFile");
        String xslTransformer = diagnosticsBasePath + "/" + ConfigurationUtility.getPropertyValue("OutputTransformer");
        String configFile = diagnosticsBasePath + "/" + ConfigurationUtility.getPropertyValue("ConfigFile");
        String detailedResultsFile = diagnosticsBasePath + "/" + ConfigurationUtility.getPropertyValue("CustomOutputFile");
        // Backslashes become forward slashes so the path can go into the file URL built below.
        detailedResultsFile = detailedResultsFile.replace('\\', '/');

        // The default output file and the detailed-results file are not part of this check.
        if (!(isFileExists(diagnosticsBasePath)
                && isFileExists(buildFile)
                && isFileExists(xslTransformer)
                && isFileExists(configFile)))
        {
            //error out as can't find the Diagnostics package
            request.setAttribute("HcmErrorKey", RB.formatString("Admin.Diagnostics.Error.txt", locale));
            // The error page is told to close the window instead of navigating, and not to
            // invalidate the session.
            request.setAttribute("ERROR_REDIRECT_ACTION", "javascript:window.close()");
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            logger.error("Error verifying the deployment of diagnostics package...one/some of the below file(s)/location(s) were unavailable...");
            logger.error("[Diagnostics Deployment location = " + diagnosticsBasePath + "]");
            logger.error("[Diagnostics Launch Script = " + buildFile + "]");
            logger.error("[Diagnostics Config File = " + configFile + "]");
            logger.error("[Diagnostics Output Transformer = " + xslTransformer + "]");
            return StrutsHelper.forward(mapping, "hcmerror");
        }

        // Any other command, including none, shows the configuration form.
        if ("DIAGNOSE".equalsIgnoreCase(cmd))
        {
            // The config file is rewritten from the posted form before the build runs; this call
            // sits outside the try below, so its HCMCoreException leaves the action instead of
            // reaching that catch.
            saveConfiguration(request, configFile);
            try
            {
                AntRunner antRunner = new AntRunner();
                antRunner.init(buildFile, diagnosticsBasePath);
                Map<String, String> properties = new HashMap<String, String>();
                // The same detailed-results path goes to Ant here and, as a file URL, to the
                // stylesheet below.
                properties.put("DetailedTestResultsFilePath", detailedResultsFile);
                properties.put("WebMode", "true");
                antRunner.setProperties(properties, false);
                antRunner.runTarget(null);
                String htmlResponse = getHTMLResponse(outputFile, xslTransformer, "file:///" + detailedResultsFile.replace('\\', '/'));
                request.setAttribute("HCM_DIAGNOSIS_RESULTS", htmlResponse);
            }
            catch (HCMCoreException e)
            {
                // The runner's HCMCoreException is unwrapped: an ExitStatusException cause goes
                // through the status check, any other cause gets the generic run error message.
                Throwable actualException = e.getCause();
                if (actualException instanceof ExitStatusException)
                {
                    ExitStatusException exitStatusException = (ExitStatusException) actualException;
                    if (exitStatusException.getStatus() == 100)
                    {
                        //junit missing, display a proper message
                        request.setAttribute("HcmErrorKey", RB.formatString("Admin.Diagnostics.Run.JunitMissing.Error.txt", locale));
                    }
                }
                else
                {
                    request.setAttribute("HcmErrorKey", RB.formatString("Admin.Diagnostics.Run.Error.txt", locale));
                }

                // Both error branches share the close-window redirect and keep the session, as in
                // the deployment check above.
                request.setAttribute("ERROR_REDIRECT_ACTION", "javascript:window.close()");
                request.setAttribute("INVALIDATE_HCM_SESSION", false);
                logger.error("Error running Diagnostics...", e);
                return StrutsHelper.forward(mapping, "hcmerror");
            }
            return mapping.findForward("diagnosis_results");
        }
        else
        {
            request.setAttribute("HCM_DIAGNOSIS_CONFIG_MAP", getDiagnosisConfiguration(configFile));
        }
        return mapping.findForward("diagnosis");
    }

    /**
     * Null counts as absent, so an unset property fails the deployment check instead of throwing.
     */
    private boolean isFileExists(String filePath)
    {
        if (filePath == null)
        {
            logger.debug("Diagnostics file check : filePath is null ");
            return false;
        }
        File file = new File(filePath);
        logger.debug("Diagnostics file check : " + filePath + " : Exists : " + file.exists());
        return file.exists();
    }

    /**
     * Parses outputFile into a DOM with external general and parameter entities turned off, then
     * transforms it with the stylesheet into a string. DetailedResultsFile and WebMode are passed
     * as stylesheet parameters, and any parse or transform error propagates to the caller
     * unwrapped.
     */
    private String getHTMLResponse(String outputFile, String xslTransformer, String detailedResultsFile) throws Exception
    {
        // Stylesheet source
        Source xsltSource = new StreamSource(new File(xslTransformer));

        // Source document to transform
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(outputFile);
        Source source = new DOMSource(doc);

        // Return output as string
        StringWriter outputWriter = new StringWriter();
        Result result = new StreamResult(outputWriter);

        //Pass the XSLT to a TransformerFactory to create a Transformer
        TransformerFactory tf = TransformerFactory.newInstance();
        // The stylesheet is compiled into Templates, and one Transformer is taken from it for this
        // single transformation.
        Templates transformation = tf.newTemplates(xsltSource);
        Transformer transformer = transformation.newTransformer();
        transformer.setParameter("DetailedResultsFile", detailedResultsFile);
        transformer.setParameter("WebMode", "true");
        transformer.transform(source, result);
        String htmlResponse = outputWriter.toString();
        outputWriter.close();
        return htmlResponse;
    }

    /**
     * Returns only the item tree; the DOM is dropped because viewing writes nothing back.
     */
    private List<DiagnoseItemDTO> getDiagnosisConfiguration(String configFile) throws HCMCoreException
    {
        return getDiagnosisConfigDoc(configFile).getItemsToDiagnose();
    }


    /**
     * Reads the config file fresh, sets each item's verify attribute from the request, sets the
     * email nodes, then serialises the whole DOM back over configFile, so untouched elements and
     * attributes are written out as read.
     */
    private void saveConfiguration(HttpServletRequest request, String configFile) throws HCMCoreException
    {
        //need to save all existing properties as well while updating the updated properties.
        try
        {
            DocConfigDTO docDTO = getDiagnosisConfigDoc(configFile);
            List<DiagnoseItemDTO> diagnosisItems = docDTO.getItemsToDiagnose();
            updateConfigNodes(diagnosisItems, request);
            Document document = docDTO.getDocument();
            updateEmailSettings(request, document);
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(document);
            StreamResult result = new StreamResult(new File(configFile));
            transformer.transform(source, result);
        }
        catch (TransformerConfigurationException e)
        {
            // Both transformer failures are wrapped in the same HCMCoreException with the same
            // message.
            throw new HCMCoreException("Error saving the Diagnosis Config file", e);
        }
        catch (TransformerException e)
        {
            throw new HCMCoreException("Error saving the Diagnosis Config file", e);
        }
    }

    private void updateConfigNodes(List<DiagnoseItemDTO> diagnosisItems, HttpServletRequest request)
    {
        /*
            Iterate all the items in config file and check if those modules are enabled/disabled  in request.
            If exist in request context, then enable those modules to 'true' else, disable.
            Note: The same goes for child elemenets too, i.e., if enabled/disabled in request context or not
        */

        for (DiagnoseItemDTO diagnoseItemDTO : diagnosisItems)
        {
            String moduleId = diagnoseItemDTO.getId();
            // A module's checkbox parameter is named by its element name alone.
            updateXMLNode(request, diagnoseItemDTO.getNode(), moduleId);
            List<DiagnoseItemDTO> childItems = diagnoseItemDTO.getChildItems();
            for (DiagnoseItemDTO childDiagnoseItemDTO : childItems)
            {
                // Children are looked up under the module id, a colon and the child id; for
                // example child Disk under module System reads parameter System:Disk.
                updateXMLNode(request, childDiagnoseItemDTO.getNode(), moduleId + ":" + childDiagnoseItemDTO.getId());
            }
        }
    }

    private void updateXMLNode(HttpServletRequest request, Node node, String requestParam)
    {
        // Presence alone enables an item: any value, even empty, gives true, and absence gives
        // false.
        boolean verifyFlagValue = true;
        if (request.getParameter(requestParam) == null)
        {
            verifyFlagValue = false;
        }
        // Every node reaching here came from getDiagnosisConfigDoc, which already read its verify
        // attribute, so that attribute is present.
        node.getAttributes().getNamedItem(ATTRIBUTE_VERIFY).setNodeValue(Boolean.toString(verifyFlagValue));
    }

    private DocConfigDTO getDiagnosisConfigDoc(String configFile) throws HCMCoreException
    {
        DocConfigDTO docConfigDTO = null;


        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(configFile);
            // Only the first Diagnosis element is used; if there is none, the item list is empty.
            NodeList nodeList = doc.getElementsByTagName(DIAGNOSIS_NODE);
            List<DiagnoseItemDTO> itemsToDiagnose = new ArrayList<DiagnoseItemDTO>();
            if (nodeList != null && nodeList.getLength() > 0)
            {
                Node diagnosisNode = nodeList.item(0);
                NodeList moduleList = diagnosisNode.getChildNodes();
                if (moduleList != null && moduleList.getLength() > 0)
                {
                    for (int i = 0; i < moduleList.getLength(); i++)
                    {
                        Node moduleNode = moduleList.item(i);
                        // Text and comment nodes between elements are skipped; each element's tag
                        // name becomes its id.
                        if (moduleNode.getNodeType() == Node.ELEMENT_NODE)
                        {
                            String moduleId = moduleNode.getNodeName();
                            NamedNodeMap moduleNodeAttr = moduleNode.getAttributes();
                            String moduleName = moduleNodeAttr.getNamedItem(ATTRIBUTE_NAME).getNodeValue();
                            boolean verifyModule = Boolean.parseBoolean(moduleNodeAttr.getNamedItem(ATTRIBUTE_VERIFY).getNodeValue());
                            // The fourth argument is true for a module and false for a child, as
                            // in the child constructor below.
                            DiagnoseItemDTO diagnoseItemModuleDTO = new DiagnoseItemDTO(moduleId, moduleName, verifyModule, true, moduleNode);
                            itemsToDiagnose.add(diagnoseItemModuleDTO);
                            NodeList elementsNodeList = moduleNode.getChildNodes();
                            for (int j = 0; j < elementsNodeList.getLength(); j++)
                            {
                                Node elementNode = elementsNodeList.item(j);
                                if (elementNode.getNodeType() == Node.ELEMENT_NODE)
                                {
                                    String moduleChildId = elementNode.getNodeName();
                                    NamedNodeMap moduleChildNodeAttr = elementNode.getAttributes();
                                    String moduleChildName = moduleChildNodeAttr.getNamedItem(ATTRIBUTE_NAME).getNodeValue();
                                    boolean verifyModuleChild = Boolean.parseBoolean(moduleChildNodeAttr.getNamedItem(ATTRIBUTE_VERIFY).getNodeValue());
                                    // Only two levels are read; elements nested inside a child
                                    // element are ignored.
                                    diagnoseItemModuleDTO.addChildItem(new DiagnoseItemDTO(moduleChildId, moduleChildName, verifyModuleChild, false, elementNode));
                                }
                            }
                        }
                    }
                }
            }
            // The DTO keeps the live DOM, so node references held by the items edit this same
            // document.
            docConfigDTO = new DocConfigDTO(doc, itemsToDiagnose);
        }
        catch (Exception e)
        {
            // Any failure, including a module or child without a name or verify attribute,
            // surfaces as one HCMCoreException.
            throw new HCMCoreException("Error parsing Diagnosis Config", e);
        }

        return docConfigDTO;
    }

    /**
     * EmailReport becomes true only for a parameter equal to true ignoring case; anything else,
     * including absence, writes false. MailTo changes only while reporting is on, so turning
     * reporting off keeps the stored address.
     */
    private void updateEmailSettings(HttpServletRequest request, Document doc)
    {
        Node emailReportNode = doc.getElementsByTagName("EmailReport").item(0);
        String paramEmailReport = request.getParameter("EmailReport");
        boolean isEmailReportTrue = Boolean.parseBoolean(paramEmailReport);
        emailReportNode.setTextContent(Boolean.toString(isEmailReportTrue));
        if (isEmailReportTrue)
        {
            String paramAddress = request.getParameter("sendTo");
            Node mailToNode = doc.getElementsByTagName("MailTo").item(0);
            mailToNode.setTextContent(paramAddress);
        }
    }

    /**
     * Inner class pairing the parsed DOM with its item tree; both fields are set once, in the
     * constructor.
     */
    private class DocConfigDTO
    {
        Document _document = null;
        List<DiagnoseItemDTO> _itemsToDiagnose = null;

        private DocConfigDTO(Document document, List<DiagnoseItemDTO> itemsToDiagnose)
        {
            this._document = document;
            this._itemsToDiagnose = itemsToDiagnose;
        }

        private List<DiagnoseItemDTO> getItemsToDiagnose()
        {
            return this._itemsToDiagnose;
        }

        private Document getDocument()
        {
            return this._document;
        }

    }
}
