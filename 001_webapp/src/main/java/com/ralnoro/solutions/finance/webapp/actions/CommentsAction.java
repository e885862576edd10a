/*
 * Dispatches requests for a form's comments to the comments view. viewComments, also used as the
 * default method, and viewCommentDetail both require the FormID and form type parameters and look
 * the form up. When the form is found, they put a ViewCommentsDirective on the request for the
 * "viewComments" forward. When it is not found, they log an error, add an info message and forward
 * to an error page, each to a different one. viewCommentDetail also passes the selected comment id
 * from the "c_id" parameter.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.util.server.ObjectTypeUtil;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.comments.client.ViewCommentsDirective;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dispatch action that forwards to the comments view for a form.
 */
public class CommentsAction extends AbstractDispatchActionSupport
{
	// resource key constants
	public static final String DOT_ACTION_DOT_TXT = ".action.txt";
	public static final String ACTION_SUCCESS_INFO_FMT_TXT = "action.success.info.fmt.txt";
	public static final String ADDCOMMENT = "addComment";
	public static final String ADDCOMMENT_DOT = ADDCOMMENT + ".";

	/**
	 * Logged together with the request's string form and used as the ServletException message.
	 */
	private static final String BAD_REQUEST_NO_FORM_ID_PARAMETER = "Bad request - no formId parameter";
	private static final String BAD_REQUEST_NO_FORM_TYPE_PARAMETER = "Bad request - no formType parameter";
	private static final String FORM_SUMMARY_ERROR_FORWARD = "formSummaryError";
	public static final String LOGOFF_SASPFS_SESSIONID = "/Logoff?saspfs_sessionid=";
	public static final String QUESTION_MARK = "?";
	public static final String SLASH = "/";
	private static final String THE_REQUESTED_FORM_FORM_I_D = "The requested form (FormID=";
	private static final String WAS_NOT_FOUND_FOR_USER = ") was not found for user=";

	public ActionForward addComment(ActionMapping mapping, ActionForm formIgnored, HttpServletRequest request,
			HttpServletResponse response) throws ServletException
	{
		throw new UnsupportedOperationException(ADDCOMMENT);
	}

	/**
	 * Logs at error level but shows the user only an info message, and reports the id as the
	 * client sent it.
	 */
	private void addFormNotFoundErrorMessage(HttpServletRequest request, Locale locale, String formId)
	{
		if (logger.isEnabledFor(Level.ERROR))
		{
			logger.error(THE_REQUESTED_FORM_FORM_I_D+formId+
					WAS_NOT_FOUND_FOR_USER+SecurityContextHolder.getSecurityContext().getId());
		}
		String message = AppResources.formSummary_formNotFound_info_txt(locale);
		Messages messages = VisualsHelper.getMessages(request);
		messages.addInfo(message);
	}

	public ActionForward displayAddCommentPage(ActionMapping mapping, ActionForm formIgnored, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, SASServicesException,
			 RemoteException
	{
		throw new UnsupportedOperationException("displayAddCommentPage");
	}

	private ViewCommentsDirective getViewCommentsDirective(HttpServletRequest request, IFormIDO formIDO)
	{
		// The form type is taken from the found form object, not from the request's form type
		// parameter.
		FormType formType = FormType.typeOf(formIDO);
		// The comments service identifies the kind of object by a numeric type id looked up from
		// the form type's object type name.
		Integer objectTypeId = ObjectTypeUtil.getObjectTypeId(formType.getFormObjectTypeName());
		// Display name for the comments page, formatted from the form's description and name in
		// the request's locale.
		String objectName = AppResources.form_secondarytitle_fmt_txt(getLocale(request), formIDO.getDescription(),
				formIDO.getName());
		
		// The directive carries the raw FormID request parameter, which findForm has already
		// resolved to an existing form.
		ViewCommentsDirective directive = new ViewCommentsDirective(request.getParameter("FormID"), objectTypeId, objectName);
		return directive;
	}

	private String getFormId(HttpServletRequest request) throws ServletException
	{
		// A missing FormID stops the request with a ServletException, before any lookup is tried.
		String formId = request.getParameter("FormID");
		if (null == formId)
		{
			if (logger.isEnabledFor(Level.ERROR))
			{
				logger.error(BAD_REQUEST_NO_FORM_ID_PARAMETER + request.toString());
			}
			throw new ServletException(BAD_REQUEST_NO_FORM_ID_PARAMETER);
		} else
		{
			return formId;
		}
	}
	
	private String getFormType(HttpServletRequest request) throws ServletException
	{
		// Same rule as getFormId: a missing form type ends the request with a ServletException.
		String formTypeParam = request.getParameter(FinanceWebKey.FORM_TYPE);
		if (null == formTypeParam)
		{
			if (logger.isEnabledFor(Level.ERROR))
			{
				logger.error(BAD_REQUEST_NO_FORM_TYPE_PARAMETER + request.toString());
			}
			throw new ServletException(BAD_REQUEST_NO_FORM_TYPE_PARAMETER);
		} else
		{
			return formTypeParam;
		}
	}
	
	public ActionForward viewCommentDetail(ActionMapping mapping,
                                           ActionForm formIgnored,
                                           HttpServletRequest request,
                                           HttpServletResponse response)
		 throws ServletException, IOException
	{
		// required for all action methods
		Locale locale = LocaleHolder.getLocale();

		// obtain formId and formType from request
		String formId = getFormId(request);
		// Both parameters are checked before any lookup, so a request missing either never reaches
		// findForm.
		String formTypeParam = getFormType(request);

		// find the form, if not found add error message and forward
		IFormIDO theForm = FormActionHelper.findForm(formId, formTypeParam, request);
		// A form that is not found or not visible goes to "invokeActionError", unlike
		// viewComments, which uses the form summary error forward.
		if (null == theForm)
		{
			addFormNotFoundErrorMessage(request, locale, formId);
			return StrutsHelper.forward(mapping, "invokeActionError");
		}
		else
		{
			ViewCommentsDirective directive = getViewCommentsDirective(request, theForm);
			request.setAttribute("InterapplicationRedirectionServlet.Directive", directive);
			// The comment id is passed as given and may be null when "c_id" is absent.
			request.setAttribute("ViewCommentsServlet.CommentID",
					request.getParameter("c_id"));
			return StrutsHelper.forward(mapping, "viewComments");
		}

	}
	
	public ActionForward viewComments(ActionMapping mapping,
			ActionForm formIgnored,
			HttpServletRequest request,
			HttpServletResponse response)
		throws ServletException, IOException
	{
		// required for all action methods
		Locale locale = LocaleHolder.getLocale();

		// obtain formId and formType from request
		String formId = getFormId(request);
		String formTypeParam = getFormType(request);
		
		// find the form, if not found add error message and forward
		IFormIDO theForm = FormActionHelper.findForm(formId, formTypeParam, request);
		// Not found goes to "formSummaryError"; the locale from LocaleHolder is used only for this
		// message.
		if (null == theForm)
		{
			addFormNotFoundErrorMessage(request, locale, formId);
			return StrutsHelper.forward(mapping, FORM_SUMMARY_ERROR_FORWARD);
		}
		else
		{
			// The directive is all the comments view needs, and no comment id is set, so the whole
			// comment list is shown.
			ViewCommentsDirective directive = getViewCommentsDirective(request, theForm);
			request.setAttribute("InterapplicationRedirectionServlet.Directive", directive);
			return StrutsHelper.forward(mapping, "viewComments");
		}
	}

	@Override
	public ActionForward defaultMethod(ActionMapping mapping,
			ActionForm formIgnored,
			HttpServletRequest request,
			HttpServletResponse response)
		throws ServletException, IOException
	{
		// Requests without a dispatch method name are handled as a plain comments listing.
		return viewComments(mapping, formIgnored, request, response);
	}
}
