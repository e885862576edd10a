package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.webapp.forms.DetailReportForm;
import com.ralnoro.solutions.profitability.webapp.i18n.RB;
import com.ralnoro.solutions.profitability.webapp.midtier.WebModelServer;
import com.ralnoro.solutions.profitability.webapp.services.SessionStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.ResponseUtils;

/**
 * Struts action that validates the search value, asks WebModelServer for a detail report and
 * routes to "success" or back to "detail" with error messages.
 */
public class ViewDetailReportAction extends Action {

	/* Initialize logging */
	private static final Log log = LogFactory.getLog(ViewCubeAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// initialize the session store with this request
		SessionStore.getInstance().initSession(request);

		// Get the message handler
		Messages msgs = VisualsHelper.getMessages(request);

		// Obtain the locale
		Locale locale = FrameworkHelper.getUserLocale(request);

		/*
		 * Initially set the forward to 'success'; errors switch it to 'detail'
		 */
		String target = "success";

		try {
			DetailReportForm detailForm = (DetailReportForm) form;

			Integer modelId = detailForm.getSelectedModel();
			String sIndex = detailForm.getIndexName();
			String sSearchValue = detailForm.getSearchValue();

			// An empty search value is rejected here, so the model server is never called without
			// one; reset() makes it "" rather than null when the field is not posted.
			if (sSearchValue == null || sSearchValue.length() == 0) {
				msgs.addError(RB.getString("errors.detailReports.searchValue.required.txt", locale));
				target = "detail"; //$NON-NLS-1$
			} else {

				WebModelServer webModelServer = new WebModelServer();
				// The return code decides the forward; codes 1 and 2 are user-level failures, 3 is
				// success, anything else is treated as unexpected.
				int nRetCode = webModelServer.generateDetailReport(modelId, sIndex, sSearchValue, request);

				// 1 = report not found, 2 = invalid member, 3 = success
				switch (nRetCode) {
				case 1: {
					msgs.addError(RB.getString("detailReports.report.not.found.txt", locale));
					target = "detail";
					break;
				}

				case 2: {
					msgs.addError(RB.formatString("detailReports.report.invalid.member.fmt", locale, ResponseUtils.filter(sIndex),
							ResponseUtils.filter(sSearchValue)));
					target = "detail";
					break;
				}

				// On success the title is built as the localized title plus the criteria, e.g.
				// index REGION and value East give "<title> ( REGION='East' )".
				case 3: {
					// Set the image title into the request
					String reportTitle = RB.getString("detailReport.title.txt", locale) + " ( " + sIndex + "='" + sSearchValue
							+ "' )";
					request.setAttribute("pmReportTitle", reportTitle);
					break;
				}

				// The IllegalArgumentException thrown here is caught by the generic Exception
				// handler below, so the user still lands on "detail".
				default: {
					// no break needed since exception will be thrown
					log.error("ViewDetailReportAction:execute() - Invalid return value from WebModelServer::genearateDetailReport()");
					throw new IllegalArgumentException(
							"Invalid return value from WebModelServer::genearateDetailReport()");
				}
				} // end switch
			} // end if searchValue was provided

			/*
			 * Catch and handle exceptions here -- create the message, add it
			 * to the Messages object, and set the target accordingly.
			 */
		} // end try
		catch (CodeGenerationException e) {
			log.error("ViewDetailReportAction:execute()", e);

			StringBuffer sb = new StringBuffer();

			// Add the failure message to the display
			sb.append(RB.formatString("detailReports.failed.generation.fmt.txt", locale, e.getMessage()));

			// iterate over details (if any) and add to the display
			Collection colDetail = e.getDetail();
			// getDetail() may be null, so lines are appended only when details exist.
			if (colDetail != null) {
				Iterator it = colDetail.iterator();

				while (it.hasNext()) {
					sb.append("<br>" + (String) it.next());
				}
			}

			msgs.addError(sb.toString());
			target = "detail";
		} catch (CodeExecutionException e) {
			log.error("ViewDetailReportAction:execute()", e);

			StringBuffer sb = new StringBuffer();

			// Add the failure message to the display
			sb.append(RB.formatString("detailReports.failed.generation.fmt.txt", locale, e.getMessage()));

			// iterate over the SAS log lines and add to the display
			Iterator it = e.getSasLogList().iterator();

			while (it.hasNext()) {
				sb.append("<br>" + (String) it.next());
			}

			msgs.addError(sb.toString());
			target = "detail";
		} catch (Exception e) {
			log.error("ViewDetailReportAction:execute()", e);
			msgs.addError(RB.formatString("error.unexpected.fmt.txt", locale, e.getMessage()));
			target = "detail";
		}

		/*
		 * Return the ActionForward that we obtain using target to the name of
		 * the mapping we want.
		 */
		return StrutsHelper.forward(mapping, target);

	} // end execute method

} // end ViewDetailReportAction class
