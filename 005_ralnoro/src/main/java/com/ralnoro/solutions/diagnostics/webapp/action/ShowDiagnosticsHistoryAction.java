/*
 * Renders the diagnostics history page. A history XML file is parsed into a DOM with external
 * entity handling switched off, then transformed by an XSLT stylesheet into an HTML string, which
 * is stored on the request for the "success" view. Every path and the history limit are static
 * finals, read from PropertyManager once when the class loads, so later property changes are not
 * seen until the class is loaded again. The stylesheet receives WebMode and the configured history
 * limit as parameters.
 */
package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;

/**
 * 
 * Action to show the history of diagnostics.
 * 
 */
public class ShowDiagnosticsHistoryAction extends HCMBaseAction
{
	/**
	 * One shared logger for all requests; the class keeps no other per-request state in fields.
	 */
	private static final DiagnosticsLogger logger = LoggerUtil.getLogger(ShowDiagnosticsHistoryAction.class);
	/** Base folder of the diagnostics installation */
	private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
	/** Input XML file for generating HTML */
	private static final String inputXMLPath = diagnosticsBasePath + "/"
		+ PropertyManager.getProperty("resultFolderName") + "/" + PropertyManager.getProperty("historyXMLName");
	/** XSLT stylesheet for applying on History XML */
	private static final String xslTransformer = diagnosticsBasePath + "/"
		+ PropertyManager.getProperty("scriptsFolderName") + "/" + PropertyManager.getProperty("historyXSLTName");
	
	/**
	 * Kept as the raw property string and passed to the stylesheet unchanged, without numeric
	 * parsing or range checking here.
	 */
	private static final String diagnosticsHistoryLimit = PropertyManager.getProperty("diagnosticsHistorySize");
	
	/**
	 * The method which invokes the necessary methods and uses their return
	 * values to display the history page in UI
	 * 
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.info("Entering into History Diagnostics Action");
		
		// Any parse or transform failure propagates out of executeSpecific as an Exception, and no
		// attribute is set.
		String htmlResponse = getHTMLResponse(inputXMLPath, xslTransformer);
		// The view reads the HTML from this attribute name, so the two must match exactly.
		request.setAttribute("DIAGNOSIS_RESULTS_HISTORY", htmlResponse);
		logger.info("Retruning from History Diagnostics Action");

		return mapping.findForward("success");
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Supplies the RUN_DIAGNOSIS admin-configuration key, wrapped in a RequestTypeDTO, to the
		// base action.
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
	}

	/**
	 * Method to get HTML formatted output from XML and XSL
	 * 
	 * @param inputFileXML -
	 *            XML File path
	 * @param xslTransformer -
	 *            XSL File Path
	 * @return HTML contents
	 * @throws Exception
	 */
	private String getHTMLResponse(String inputFileXML, String xslTransformer) throws Exception {
		logger.info("Genarating History HTML using xml and xsl");

		// The stylesheet is read from disk and compiled by newTemplates on every request, so edits
		// to it show up on the next page load.
		Source xsltSource = new StreamSource(new File(xslTransformer));

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities while parsing
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// XInclude processing and entity-reference expansion are also disabled, so the DOM holds
		// only what the history file itself contains.
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		// DocumentBuilder.parse(String) takes its argument as a URI, so the configured path must
		// be usable in that form.
		Document doc = db.parse(inputFileXML);

		Source source = new DOMSource(doc);
		StringWriter outputWriter = new StringWriter();
		Result result = new StreamResult(outputWriter);

		TransformerFactory tf = TransformerFactory.newInstance();
		Templates transformation = tf.newTemplates(xsltSource);
		Transformer transformer = transformation.newTransformer();

		// WebMode and diagnosticsHistoryLimit are stylesheet parameters and must match the
		// xsl:param names in the history XSLT.
		transformer.setParameter("WebMode", "true");
		transformer.setParameter("diagnosticsHistoryLimit", diagnosticsHistoryLimit);
		
		transformer.transform(source, result);
		String htmlResponse = outputWriter.toString();

		// toString has already copied the text, so closing the StringWriter afterwards does not
		// affect the returned HTML.
		outputWriter.close();
		return htmlResponse;
	}
}
