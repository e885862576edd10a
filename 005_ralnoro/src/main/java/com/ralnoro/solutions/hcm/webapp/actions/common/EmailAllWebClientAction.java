/*
 * Prepares the email-all window. It reads the email table from the request's common model and
 * gathers recipient addresses through an EmailInterface chosen by the returnTo parameter. It then
 * joins the template body with its footer and disclaimer and puts recipient, subject and body on
 * the request before forwarding. Recipients are gathered only when the table has an EMPLOYEE_ID
 * column; otherwise an error is logged and the window opens with an empty recipient line.
 * getAction returns only the unsecured marker, so HCMBaseAction.execute grants access without
 * calling SecurityUtil.isPermitted.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.EMailTemplateDTO;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.email.EmailFactory;
import com.ralnoro.solutions.hcm.webapp.email.EmailInterface;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action is used to display the email all window.
 */
public class EmailAllWebClientAction extends HCMBaseAction {

	private static LoggerInterface logger = HcmCoreUtil
			.getLogger(EmailAllWebClientAction.class.getName());
	

	public EmailAllWebClientAction() {
	}

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		ActionForward forward = null;
		CommonModel commonModel = HcmWebUtil.getModel(request);
		AttributeModel emailTable = commonModel.getEmailTable();
		// Stays empty when the model has no email table, and that empty name is still passed to
		// the column check below.
		String emailTableName = "";
		if (null != emailTable) {
			emailTableName = emailTable.getName().trim();
		}
		String to = "";
		if (!HcmWebUtil.isColumnExists(emailTableName, "EMPLOYEE_ID", request)) {
			Map<String, TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
			// Metadata is looked up by the upper-cased table name; a table missing from the map
			// makes this lookup null and the table name is used as the description.
			TableMetaBean tablemetadata = tableMap.get(emailTableName.toUpperCase());
			// Falls back to the raw table name when the metadata or its description is missing;
			// for example, table EMP with no map entry gives "Column EMPLOYEE_ID is restricted or
			// not found in table EMP".
			String tableDesc = tablemetadata != null && tablemetadata.getDescription() != null
					? tablemetadata.getDescription() : emailTableName;
			String errorMessage = "Column EMPLOYEE_ID is restricted or not found in table " +
					tableDesc;
			// The message is only logged and nothing is added to the request, so the window still
			// opens with the To field left as the empty string.
			logger.error(errorMessage.replaceAll("<br>&nbsp;", " "));
		} else {
			String returnTo = request.getParameter("returnTo");
			// The same value is echoed back as a request attribute and used to pick which
			// EmailInterface supplies the addresses.
			request.setAttribute("returnTo", returnTo);
			EmailInterface emailInterface = EmailFactory.getEmailInterface(returnTo);
			StringBuilder toBuilder = new StringBuilder();
			List<String> emailList = emailInterface.getEmailList(request);
			for (String email : emailList) {
				// Every address is followed by a semicolon, so addresses a@x and b@y give
				// "a@x;b@y;", and an empty list leaves To empty.
				toBuilder.append(email).append(";");
			}
			to = toBuilder.toString();
		}

		EMailTemplateDTO emailTemplate = HcmWebUtil.getEMailTemplateDTO(request, true);
		String subject = emailTemplate.getSubject();
		String body = emailTemplate.getBody();
		String footer = emailTemplate.getFooter();
		String disclaimer = emailTemplate.getDisclaimer();

		// Footer and disclaimer are appended directly after the body with no separator. They reach
		// the page only inside the body, never as separate attributes.
		body = body + footer + disclaimer;

		request.setAttribute(HCMWebConstants.EmailTemplateConstannts.To.toString(), to);
		request.setAttribute(HCMWebConstants.EmailTemplateConstannts.Subject.toString(), subject);
		request.setAttribute(HCMWebConstants.EmailTemplateConstannts.Body.toString(), body);

		forward = StrutsHelper.forward(mapping, request);
		return forward;

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		List<String> actionList = new ArrayList<String>();
		actionList.add(ALLOW_UNSECURED_OLS_ACTION_ID);
		return new RequestTypeDTO(actionList);
	}

}
