/*
 * Answers an AJAX request for the details of a checked-out finance form as XML. It looks the form
 * up twice: once through FormActionHelper for name and description, and once through formService
 * for checkout data. When the form is missing or not checked out it replies with an error message;
 * otherwise it fills the placeholders of the inherited XML template. Dates and times follow the
 * user's preferred formats, read from the request. formService must be injected through
 * setFormService before any request is served.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.services.FormService;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractAjaxFormAction;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class ReadFormAJAXAction extends AbstractAjaxFormAction {

	/**
	 * Compared with equals, so a null checkout state counts as not checked out.
	 */
	public static final Integer CHECKED_OUT = new Integer(1);
	/**
	 * replaced in the XML with {@link #FORM_NAME_KEYWORD}
	 */
	public static final String FORMNAME = "formname";
	/**
	 * replaced in the XML with {@link #FORM_DESCRIPTION_KEYWORD}
	 */
	public static final String FORMDESCRIPTION = "formdescription";
	/**
	 * Placeholders are the upper-cased field names wrapped in percent signs, for example
	 * %FORMDESCRIPTION%.
	 */
	private static final String FORM_DESCRIPTION_KEYWORD = "%" + FORMDESCRIPTION.toUpperCase() + "%";
	private static final String FORM_NAME_KEYWORD = "%" + FORMNAME.toUpperCase() + "%";
	/**
	 * replaced in the XML with {@link #FORM_CHECKOUTUSER_KEYWORD}
	 */
	public static final String CHECKOUTUSER = "checkoutuser";
	private static final String FORM_CHECKOUTUSER_KEYWORD = "%" + CHECKOUTUSER.toUpperCase() + "%";
	/**
	 * replaced in the XML with {@link #FORM_CHECKOUTDATE_KEYWORD}
	 */
	public static final String CHECKOUTDATE = "checkoutdate";
	private static final String FORM_CHECKOUTDATE_KEYWORD = "%" + CHECKOUTDATE.toUpperCase() + "%";
	/**
	 * replaced in the XML with {@link #FORM_CHECKOUTTIME_KEYWORD}
	 */
	public static final String CHECKOUTTIME = "checkouttime";
	private static final String FORM_CHECKOUTTIME_KEYWORD = "%" + CHECKOUTTIME.toUpperCase() + "%";

	private FormService formService;
	
	protected void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil,  Locale locale, SecurityContext securityContext, String actionParam, String formIdParam, String formTypeParam) throws IOException, FinanceClientException, FinanceServerException, NumberFormatException {
		// Headers are set before anything is written, so they also apply on both failure paths.
		response.setContentType("text/xml;charset=UTF-8");
		response.setHeader("Cache-Control", "no-cache");
		PreferenceResolverInterface preferenceResolver = FrameworkHelper.getPreferenceResolver(request);
		LongDateFormat dateFormat = preferenceResolver.getLongDateFormat();
		TimeFormat timeFormat = preferenceResolver.getTimeFormat();
		// Each replace returns a new string, so the shared template itself stays unchanged between
		// requests.
		String payload = xmlDataTemplate;
		
		IFormIDO iFormIDO = FormActionHelper.findForm(formIdParam, FormType.Finance.name(), request);
		FormType formType = FormType.typeOf(iFormIDO);
		// The form type comes from the found IDO, not from formTypeParam, and the ID is rebuilt
		// from formIdParam; a non-numeric formIdParam makes parseInt throw NumberFormatException.
		FormDTO formDTO = (FormDTO) formService.getForm(formType.formId(Integer.parseInt(formIdParam)), formType, securityContext);
		
		// A missing form and a form that is not checked out both end the request after
		// handleFailure, leaving the template unfilled.
		if (null == formDTO) {
			
			messages.addError(AppResources.formNotAvailableRefresh_info_txt(locale));
			handleFailure(response, messages, mtUtil);
			return;
			
		} else if (!CHECKED_OUT.equals(formDTO.getCheckOutState())) {
			
			messages.addError(AppResources.Forms_UndoCheckout_FormIsNotCheckedOutRefresh_txt(locale));
			handleFailure(response, messages, mtUtil);
			return;

		}
		
		// Every value is XML-escaped before insertion, and String.replace substitutes all
		// occurrences of a placeholder.
		payload = payload.replace(FORM_NAME_KEYWORD,
				StringEscapeUtils.escapeXml(iFormIDO.getName()));
		// A null description becomes an empty string here.
		payload = payload.replace(FORM_DESCRIPTION_KEYWORD,
                        StringUtils.defaultString(StringEscapeUtils.escapeXml(iFormIDO.getDescription())));
		payload = payload.replace(FORM_CHECKOUTUSER_KEYWORD,
				StringEscapeUtils.escapeXml(formDTO.getCheckoutUser()));
		// Date and time come from the same checkout timestamp, formatted separately by the long
		// date and time preferences.
		payload = payload.replace(FORM_CHECKOUTDATE_KEYWORD,
                        StringEscapeUtils.escapeXml(PreferredFormat.getLongDate(dateFormat
                                        , formDTO.getCheckoutTime(), locale)));
		payload = payload.replace(FORM_CHECKOUTTIME_KEYWORD,
                        StringEscapeUtils.escapeXml(PreferredFormat.getTime(timeFormat
                                        , formDTO.getCheckoutTime(), locale)));

		response.getWriter().print(payload);		
	}

	public void setFormService(FormService formService) {
		this.formService = formService;
	}

}
