/*
 * Streams the diagnostics results as a downloadable PDF. It builds the paths of the default and
 * custom result files under the configured diagnostics home directory and derives the
 * application's base URL for images. The report loader reads both files into test DTOs, and the
 * PDF writer renders them into an iText document bound to the response stream. On a PDF or I/O
 * failure it sets error attributes on the request and forwards to the "hcmerror" page. getAction
 * supplies the run-diagnosis security key for the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.diagnostics.DiagnosticsReportLoader;
import com.ralnoro.solutions.hcm.webapp.diagnostics.DiagnosticsReportPDFWriter;
import com.ralnoro.solutions.hcm.webapp.diagnostics.dto.DiagnosticsTestDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Export the summary (and detailed results if any) in PDF format.
 * 
 */
public class ExportDiagnosticsResultsAction extends HCMBaseAction {

	private static LoggerInterface logger = HcmCoreUtil.getLogger(ExportDiagnosticsResultsAction.class.getName());
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ActionForward actionForward = null;
		final Locale locale = HcmWebUtil.getHCMLocale(request);
		
		final String diagnosticsBasePath = ConfigurationUtility.getPropertyValue("Diagnostics.Home");
		//Default output file
		final String outputFile = new StringBuilder(diagnosticsBasePath)
											.append("/")
											.append(ConfigurationUtility.getPropertyValue("DefaultOutputFile"))
											.toString();
		//Custom results
		String detailedResultsFile = new StringBuilder(diagnosticsBasePath)
												.append("/")
												.append(ConfigurationUtility.getPropertyValue("CustomOutputFile"))
												.toString();
		// Only the custom results path has backslashes turned into forward slashes, so a
		// Windows-style home such as C:\diag becomes C:/diag. The default output path is passed on
		// as built.
		detailedResultsFile = detailedResultsFile.replace('\\', '/');
		
		//Base URL of the web application, up to and including the context path
		final StringBuffer requestUrl = request.getRequestURL();
		final String contextPath = request.getContextPath();
		final int contextPathIndex = requestUrl.indexOf(contextPath);
		
		//Add the "/images/" part of the URL, used for the images in the PDF
		final String imageUrl = new StringBuffer(requestUrl.substring(0, contextPathIndex + contextPath.length()))
											.append("/images/")
											.toString();
		
		final List<DiagnosticsTestDTO> testDTOList = DiagnosticsReportLoader.getDiagnosticsReport(detailedResultsFile, outputFile);
		
		// Content type and download header are set before the output stream is obtained. The
		// writer must be attached to the document before open, and all content must be generated
		// between open and close; close writes the finished PDF to the response.
		final Document document = new Document();
		response.setContentType("application/pdf;");
		response.setHeader("Content-disposition", "attachment; inline;filename=DiagnosticsResults.pdf");
		try {
			PdfWriter.getInstance(document, response.getOutputStream());
			document.open();
			DiagnosticsReportPDFWriter.generatePDF(document, testDTOList, imageUrl);
			document.close();
		} catch (DocumentException e) {
			// The error page receives a localized message, a redirect that closes the browser
			// window, and a flag that keeps the user's session alive.
			request.setAttribute("HcmErrorKey", RB.formatString("Admin.Diagnostics.Export.Error.txt", locale));
			request.setAttribute("ERROR_REDIRECT_ACTION", "javascript:window.close()");
			request.setAttribute("INVALIDATE_HCM_SESSION", Boolean.valueOf(false));
			logger.error("Error exporting Diagnostics report...", e);
			actionForward = StrutsHelper.forward(mapping, "hcmerror");
			
		} catch (IOException e) {
			request.setAttribute("HcmErrorKey", RB.formatString("Admin.Diagnostics.Export.Error.txt", locale));
			request.setAttribute("ERROR_REDIRECT_ACTION", "javascript:window.close()");
			request.setAttribute("INVALIDATE_HCM_SESSION", Boolean.valueOf(false));
			logger.error("Error exporting Diagnostics report...", e);
			actionForward = StrutsHelper.forward(mapping, "hcmerror");
		}
		
		// After a successful export this is still null, so no forward is chosen and the PDF
		// already written to the response is the whole reply.
		return actionForward;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The request is authorized against the run-diagnosis admin permission key.
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminConfigConstants.RUN_DIAGNOSIS.toString());
	}

}
