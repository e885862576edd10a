package com.ralnoro.solutions.diagnostics.webapp.action;

import com.ralnoro.solutions.diagnostics.webapp.form.DiagnosticForm;
import com.ralnoro.solutions.diagnostics.webapp.helper.PropertyManager;
import com.ralnoro.solutions.diagnostics.webapp.logger.DiagnosticsLogger;
import com.ralnoro.solutions.diagnostics.webapp.logger.LoggerUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.File;
import java.io.IOException;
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
 * Action that helps to display result in User Interface
 * 
 */
public class ShowResultsAction extends HCMBaseAction
{
	private static final DiagnosticsLogger logger = LoggerUtil.getLogger(ShowResultsAction.class);
	/** Base folder of the diagnostics installation */
	private static final String diagnosticsBasePath = PropertyManager.getProperty("diagnosticHome");
	/** Folder holding the result files */
	private static final String resultPath = diagnosticsBasePath + "/" + PropertyManager.getProperty("resultFolderName");
	/** XSLT stylesheet for applying on Result XML */
	private static final String xslTransformer = diagnosticsBasePath + "/"
		+ PropertyManager.getProperty("scriptsFolderName") + "/" + PropertyManager.getProperty("htmlXSLTName");
	
	/**
	 * The method which invokes the necessary methods and uses their return
	 * values to display the result page in UI
	 * 
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.info("Entering into Show Diagnostics Results Action");
		DiagnosticForm diagnosticForm = (DiagnosticForm) form;
		// The time stamp comes from the submitted form, so the results folder it names is
		// canonicalised and must resolve under the result folder; a value with ".." that climbs
		// out is rejected before any file is opened.
		if (!isInsideFolder(new File(resultPath), new File(resultPath + "/" + diagnosticForm.getCurrentTimeStamp() + "-Results"))) {
			throw new IllegalArgumentException("Invalid results time stamp");
		}
		String junitResultFile = resultPath + "/" + diagnosticForm.getCurrentTimeStamp() + "-Results/"
					+ PropertyManager.getProperty("junitOutputXMLName");
		String detailedResultsFile = resultPath + "/" + diagnosticForm.getCurrentTimeStamp() + "-Results/" + PropertyManager.getProperty("customJunitOutputXMLName");		
		//Constructing the HTML respnse from the junit result file and detail result file
		String htmlResponse = getHTMLResponse(junitResultFile, xslTransformer,"file:///"+detailedResultsFile.replace('\\','/'), diagnosticForm.getCurrentTimeStamp());
		request.setAttribute("DIAGNOSIS_RESULTS", htmlResponse);
		logger.info("Returing from Show Diagnostics Results Action");
		return mapping.findForward("success");
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
	}

	/**
	 * Compares canonical paths so that "..", "." and symbolic links are resolved before the check.
	 * The separator is appended to the base so a sibling such as "results2" does not pass as
	 * inside "results". The base folder itself also fails, since it lacks the trailing separator.
	 */
	private static boolean isInsideFolder(File baseFolder, File file) throws IOException {
		String basePath = baseFolder.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * Method to get HTML formatted output from XML and XSL
	 * 
	 * @param outputFile -
	 *            XML File path
	 * @param xslTransformer -
	 *            XSL File Path
	 * @param detailedResultsFile -
	 *            URL of the detailed results file
	 * @param currentTimeStamp -
	 *            time stamp of the results folder
	 * @return HTML contents
	 * @throws Exception
	 */
	private String getHTMLResponse(String outputFile, String xslTransformer, String detailedResultsFile,String currentTimeStamp) throws Exception
	{
	
		logger.info("Genarating HTML response using xml and xsl");
		
		//Initalizing the result file
		Source xsltSource = new StreamSource(new File(xslTransformer));
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities while parsing
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(outputFile);
		Source source = new DOMSource(doc);
		StringWriter outputWriter = new StringWriter();
		Result result = new StreamResult(outputWriter);
				
		//Transforming the result file to html using XSL Transformer
		TransformerFactory tf = TransformerFactory.newInstance();
		Templates transformation = tf.newTemplates(xsltSource);
		Transformer transformer = transformation.newTransformer();
		
		transformer.setParameter("DetailedResultsFile", detailedResultsFile);
		// The stylesheet gets only the relative folder name, for example "20240101-Results" for a
		// time stamp of "20240101".
		transformer.setParameter("pdfFolder", currentTimeStamp+"-Results");
		transformer.setParameter("WebMode", "true");
		transformer.transform(source, result);
		String htmlResponse = outputWriter.toString();
		outputWriter.close();
		return htmlResponse;
	}
}
