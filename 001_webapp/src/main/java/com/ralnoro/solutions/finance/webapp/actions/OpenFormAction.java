/*
 * Opens a form identified by the FormID and form type request parameters, either in Excel or in
 * web data entry. defaultMethod picks the route from the type: Finance forms go to openFormInExcel
 * and OperationalPlanning forms to openFormInWebDataEntry. Both routes look the form up first and
 * return to the calling page with an error if it is not found. When the form's action list offers
 * EDIT, both invoke the EDIT workflow action on unlocked forms. The Excel route hands over through
 * request attributes and a launchExcel forward; the web data entry route redirects the browser or
 * shows an unavailable page.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.CannotDetermineWdeHostForFormException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.EchoServiceUnavailableException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.SessionEntityKeyLookupException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.UnknownFormTypeException;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.services.FormService;
import com.ralnoro.solutions.finance.commons.ui.services.WebDataEntryRedirectionService;
import com.ralnoro.solutions.finance.commons.ui.services.WorkflowService;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.exceptions.UnknownFormIdException;
import com.ralnoro.solutions.finance.webapp.exceptions.ViewOrEditFailedException;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.util.ActionListHelperForFormListView;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenFormAction extends AbstractDispatchActionSupport {

	/**
	 * Used for both the debug log and the ServletException when FormID is missing.
	 */
	private static final String BAD_REQUEST_NO_FORM_ID_PARAMETER = "Bad request - no formId parameter";
	private static final String BAD_REQUEST_NO_FORM_TYPE_PARAMETER = "Bad request - no formType parameter";
	private static final String EMPTY_STRING = "";
	/**
	 * Joined with the id and user id to give, for id 42, "The requested form (FormID=42) was not
	 * found for user=" followed by the user id.
	 */
	private static final String THE_REQUESTED_FORM_FORM_ID = "The requested form (FormID=";
	private static final String WAS_NOT_FOUND_FOR_USER = ") was not found for user=";

	/**
	 * Content page shown when web data entry is unavailable.
	 */
	public static final String SLASH_WDEUNAVAILABLEERROR_JSP = "/webDataEntryUnavailableError.jsp";

	/**
	 * {@link ActionForward} name. Eventually becomes a URL.
	 */
	public static final String WDE_UNAVAILABLE_ERROR_FORWARD = "webDataEntryUnavailableError";

	/**
	 * Adds the localized text as an error to the messages object that VisualsHelper returns for
	 * this request.
	 */
	private void addErrorMessage(final HttpServletRequest request, final String localizedMessage) {
		VisualsHelper.getMessages(request).addError(localizedMessage);
	}

	/**
	 * Fetches the form again to read its lock state. A locked form is left as it is; otherwise the
	 * EDIT workflow action is invoked with an empty message. Callers only call this after
	 * isEditable has found EDIT.
	 */
	private void designateFormAsBeingEditedIfNecessary(final IFormIDO formIDO) throws FinanceServerException, RemoteException, FinanceClientException {
		final SecurityContext securityContext = SecurityContextHolder.getSecurityContext();
		final FormType formType = FormType.typeOf(formIDO);
		final IFormDTO formDTO = formService.getForm(formType.formId(formIDO.getId()), formType, securityContext);
		if (formDTO.isLocked()) {
			return;
		}
		final ActionDTO actionDTO = new ActionDTO();
		actionDTO.setName("EDIT");
		actionDTO.setMessage(EMPTY_STRING);
		workflowService.invokeAction(formIDO, actionDTO);
	}

	/**
	 * Open the form in Excel
	 */
	public ActionForward openFormInExcel(final ActionMapping mapping, final ActionForm formIgnored, final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException, FinanceServerException, RemoteException, NumberFormatException,
			FinanceClientException {

		final Locale locale = LocaleHolder.getLocale();

		// Both parameters are mandatory. A missing one throws ServletException before any lookup.
		final String formIdStr = getFormId(request);
		final String formTypeParam = getFormType(request);

		final IFormIDO theForm = FormActionHelper.findForm(formIdStr, formTypeParam, request);
		// Computed before the null check because both the not-found return and the returnTo
		// attribute need it.
		final ActionForward returnToForward = getReturnToForward(mapping, request);

		// A form that findForm cannot locate sends the user back to the calling page with a
		// localized not-found message.
		if (null == theForm) {
			final String localizedMessage = AppResources.formSummary_formNotFound_info_txt(locale);
			addErrorMessage(request, localizedMessage);

			return returnToForward;
		}

		// Hand the form id over to the launch Excel action
		request.setAttribute("FormID", formIdStr);
		// EDITMODE is set only for forms offering EDIT. Without it, LaunchExcelAction opens the
		// form read-only.
		if (isEditable(theForm)) {
			request.setAttribute("EDITMODE", "TRUE");
			designateFormAsBeingEditedIfNecessary(theForm);
		}
		request.setAttribute("returnTo", returnToForward);
		return StrutsHelper.forward(mapping, "launchExcel");
	}

	/**
	 * Open the form in web data entry
	 */
	public ActionForward openFormInWebDataEntry(final ActionMapping mapping, final ActionForm formIgnored, final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException, IOException, FinanceClientException, FinanceServerException, NumberFormatException, SASServicesException {
		final Locale locale = LocaleHolder.getLocale();
		final String formIdStr = getFormId(request);
		final String formTypeParam = getFormType(request);

		final IFormIDO theForm = FormActionHelper.findForm(formIdStr, formTypeParam, request);

		// Same not-found handling as the Excel route, plus a debug line naming the form id and the
		// user.
		if (null == theForm) {
			logDebug(THE_REQUESTED_FORM_FORM_ID + formIdStr + WAS_NOT_FOUND_FOR_USER
					+ SecurityContextHolder.getSecurityContext().getId(), request);

			final String localizedMessage = AppResources.formSummary_formNotFound_info_txt(locale);
			addErrorMessage(request, localizedMessage);
			return getReturnToForward(mapping, request);
		}

		// The form is marked as being edited before the redirect, so this happens even when
		// building the redirect URL fails below.
		if (isEditable(theForm)) {
			designateFormAsBeingEditedIfNecessary(theForm);
		}

		try {
			sendRedirect(theForm, locale, request, response);
		} catch (final SessionEntityKeyLookupException e) {

			// A failed session entity key lookup suggests logging in again. This case and the
			// unknown-type case are only logged, whereas host and echo failures are also emailed.
			final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper
					.AddActionErrorMessage("form.viewOrEdit.failedWithSuggestion.fmt.txt", "suggestion.loginAgain.txt", mapping);
			errorReporter.logErrorReport(request, new UnknownFormIdException(localizedMessageAndActionForwardHolder.getLocalizedMessage()));
		
			return localizedMessageAndActionForwardHolder.getForward();
		} catch (final UnknownFormTypeException e) {
			// Uses the view-only failure format with a could-not-determine-type message.
			final LocalizedMessageAndActionForwardHolder localizedMessageAndActionForwardHolder = FormActionMessageHelper.AddActionErrorMessage(
					"form.view.failed.fmt.txt", "form.couldNotDetermineTheFormType.txt", mapping);
			errorReporter.logErrorReport(request, new UnknownFormIdException(localizedMessageAndActionForwardHolder.getLocalizedMessage()));
			return localizedMessageAndActionForwardHolder.getForward();
		} catch (final CannotDetermineWdeHostForFormException e) {
			// Host and echo failures share handleFormOpenFailure, which emails the report and
			// shows a dedicated page.
			return handleFormOpenFailure(theForm, e, request, mapping, locale);
		} catch (final EchoServiceUnavailableException e) {
			return handleFormOpenFailure(theForm, e, request, mapping, locale);
		}
		// After a redirect the response is already committed. Returning null tells Struts not to
		// forward.
		return null;
	}

	/**
	 * Logs and emails the failure, then prepares the unavailable page. It sets a page title, an
	 * error message naming the form by description and name, and a window title that also includes
	 * the product name.
	 */
	private ActionForward handleFormOpenFailure(final IFormIDO theForm, final Exception e, final HttpServletRequest request, final ActionMapping mapping, final Locale locale) {
		errorReporter.logAndEmailErrorReport(request, e);

		final String errorHeading = AppResources.OpenFormAction_error_heading_txt(locale);
		VisualsHelper.setPageTitle(errorHeading, request);

		{
			final String localizedMessage = AppResources.form_viewOrEdit_failedWithAdminNotified_fmt_txt(locale, theForm.getDescription(), theForm.getName());
			request.setAttribute("localizedErrorMessage", localizedMessage);
		}
		{
			final String productName = AppResources.application_name_txt(locale);

			final String localizedMessage = AppResources.OpenFormAction_error_window_title_fmt_txt(locale, theForm.getDescription(), theForm.getName(),
				productName);
			request.setAttribute("wdeUnavailablePageTitle", localizedMessage);
		}

		// All four menus are disabled on the error page.
		request.setAttribute("sas_solutions_preferences_menu", "DISABLED");
		request.setAttribute("sas_solutions_return_to_menu", "DISABLED");
		request.setAttribute("sas_solutions_return_to_app_menu", "DISABLED");
		request.setAttribute("sas_solutions_logoff_menu", "DISABLED");

		// Selects the JSP rendered as the content of the page reached through the forward below.
		request.setAttribute("com.ralnoro.web.content_file", SLASH_WDEUNAVAILABLEERROR_JSP);

		return StrutsHelper.forward(mapping, WDE_UNAVAILABLE_ERROR_FORWARD);
	}

	/**
	 * True when the names of the form's available actions include EDIT.
	 */
	private boolean isEditable(final IFormIDO formIDO) {
		return ActionListHelperForFormListView.getNames(formIDO.getActions()).contains("EDIT");
	}

	private String getFormId(final HttpServletRequest request) throws ServletException {

		// Only the request parameter is read here, unlike LaunchExcelAction, which also accepts an
		// attribute.
		final String formId = request.getParameter("FormID");
		if (null == formId) {
			final String message = BAD_REQUEST_NO_FORM_ID_PARAMETER;
			logDebug(message, request);
			throw new ServletException(message);
		}
		return formId;
	}

	private String getFormType(final HttpServletRequest request) throws ServletException {

		final String formTypeParam = request.getParameter(FinanceWebKey.FORM_TYPE);
        if (null == formTypeParam) {
			final String message = BAD_REQUEST_NO_FORM_TYPE_PARAMETER;
			logDebug(message, request);
			throw new ServletException(message);
		}
		return formTypeParam;
	}

	private void sendRedirect(final IFormIDO theForm, final Locale locale, final HttpServletRequest request,
			final HttpServletResponse response) throws IOException, SessionEntityKeyLookupException, UnknownFormTypeException,
			CannotDetermineWdeHostForFormException, EchoServiceUnavailableException {

		// Lookup failures propagate as the checked exceptions that openFormInWebDataEntry maps to
		// pages. On success, the browser is redirected to the returned URL.
		final String redirectUrl = webDataEntryRedirectionService.getUrl(request, locale, theForm);
		sendRedirect(response, redirectUrl);
	}

	public void setWebDataEntryRedirectionService(final WebDataEntryRedirectionService webDataEntryRedirectionService) {
		this.webDataEntryRedirectionService = webDataEntryRedirectionService;
	}

	public void setWorkflowService(final WorkflowService workflowService) {
		this.workflowService = workflowService;
	}

	public void setFormService(final FormService formService) {
		this.formService = formService;
	}

	@Override
	public ActionForward defaultMethod(final ActionMapping mapping, final ActionForm formIgnored, final HttpServletRequest request,
			final HttpServletResponse response) throws ServletException, FinanceServerException, NumberFormatException, IOException,
			ViewOrEditFailedException, FinanceClientException, SASServicesException {

		// Finance forms open in Excel, operational planning forms in web
		// data entry.

		final String formType = getFormType(request);
		// valueOf throws IllegalArgumentException for a name outside the enum, so only a known
		// type other than the two handled ones reaches the default branch.
		switch (FormType.valueOf(formType)) {

		case Finance:
			return openFormInExcel(mapping, formIgnored, request, response);

		case OperationalPlanning:
			return openFormInWebDataEntry(mapping, formIgnored, request, response);

		default:
			final Locale locale = LocaleHolder.getLocale();
			final String suggestion = AppResources.suggestion_loginAgain_txt(locale);
			final String localizedMessage = AppResources.form_viewOrEdit_failedWithSuggestion_fmt_txt(locale, suggestion);
			// The default case ends in an exception carrying a localized login-again suggestion,
			// not in a forward.
			throw new ViewOrEditFailedException(localizedMessage);
		}
	}

	public void setServicesFacade(WebappServicesFacadeInterface servicesFacade) {
		this.servicesFacade = servicesFacade;
	}

	/**
	 * Collaborators injected through the public setters above.
	 */
	private WebDataEntryRedirectionService webDataEntryRedirectionService;
	private WorkflowService workflowService;
	private FormService formService;

	private WebappServicesFacadeInterface servicesFacade;
}
