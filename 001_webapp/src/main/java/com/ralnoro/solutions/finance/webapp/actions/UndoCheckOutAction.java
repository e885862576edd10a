/*
 * Cancels the checkout of a finance form over AJAX and refreshes that form's cached row in the
 * form table. executeAjaxAction loads the form, builds the success message, cancels only a
 * checked-out form, then passes the resulting DTO to setStateAndWriteXmlResponse. That method
 * updates the IDO held in the FormTableModel, stores it back, and writes the reply built by
 * UndoCheckoutHelper from the inherited XML template.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractAjaxFormAction;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.util.server.PlanningUtil;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.util.FormTableModel;
import com.ralnoro.solutions.finance.webapp.util.FormUtils;
import com.ralnoro.solutions.finance.webapp.util.UndoCheckoutHelper;
import com.ralnoro.solutions.finance.webapp.util.UserWorkflowContextSensitiveStatusHelper;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;

public class UndoCheckOutAction extends AbstractAjaxFormAction {
	/**
	 * Checkout state value meaning checked out; equals treats a null state as not checked out.
	 */
	public static final Integer  CHECKED_OUT = new Integer(1);

	
	protected void executeAjaxAction(HttpServletRequest request,
			HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale,
			SecurityContext securityContext, String actionParam,
			String formIdParam, String formTypeParam) throws IOException,
			FinanceServerException, ClientException {

		response.setContentType("text/plain;charset=UTF-8");
		response.setHeader("Cache-Control", "no-cache");
		
		// A non-numeric formIdParam throws NumberFormatException here, before any lookup.
		int formIdInt = Integer.parseInt(formIdParam);
		FormID formId = new FormID(formIdInt);
		
		FormDTO theForm = getFormManager().getForm(formId, securityContext);
		String msg = null;
		
		if (null == theForm) {
			
			// With no form, theForm stays null, so copyState later leaves the cached IDO as it is.
			msg = AppResources.formNotAvailableRefresh_info_txt(locale);
			
		} else {
			
			// Name and description are taken from the form before cancelling, and the success text
			// is used even when the form was not checked out.
			msg = StringEscapeUtils.escapeXml(AppResources.Forms_UndoCheckout_Message_Success_fmt_txt(locale, theForm.getDescription(),
                        theForm.getName()));
			
			if (CHECKED_OUT.equals(theForm.getCheckOutState())) {
			
				// The DTO returned by cancelCheckout replaces theForm, so its new checkout data is
				// what reaches copyState.
				theForm = getFormManager().cancelCheckout(formId, securityContext);
				
			}

		}
		
		setStateAndWriteXmlResponse(formIdInt, theForm, request, response, messages, mtUtil, locale, securityContext, formIdParam, msg);
		
	}

	private void setStateAndWriteXmlResponse(int formId, FormDTO formDTO,HttpServletRequest request,HttpServletResponse response, Messages messages, MessageTagUtil mtUtil,  Locale locale, SecurityContext securityContext, String formIdParam, String msg) throws IOException, ClientException {
		
		// The message is added as info in both the missing-form and the success cases.
		messages.addInfo(msg);
		FormTableModel model = UndoCheckoutHelper.getFormModel(request);
		IFormIDODecorator formIDODecorator;
		// The same table cell is read twice: once as stored, possibly a decorator, and once
		// unwrapped to reach the underlying IDO.
		IFormIDO wrappedFormIDO = (IFormIDO)
				model.getValueByFormID(formId, FormType.Finance, "formIDO");
		IFormIDO unwrappedFormIDO = FormUtils.unwrap(
				(IFormIDO) model.getValueByFormID(formId, FormType.Finance, "formIDO")
				);
		if (wrappedFormIDO instanceof IFormIDODecorator) {
            formIDODecorator = (IFormIDODecorator) wrappedFormIDO;
            
			// Administrator status comes from the thread's SecurityContextHolder, not from the
			// securityContext parameter.
			boolean isPA = PlanningUtil.isUserProcessAdministrator(SecurityContextHolder.getSecurityContext());
			String localizedFormState = UserWorkflowContextSensitiveStatusHelper
					.getLocalizedFormState(unwrappedFormIDO, isPA, locale);
            formIDODecorator.setLocalizedState(localizedFormState);
		}
		
		// Bring the cached form IDO in line with the checkout state of the DTO.
		copyState(formDTO, unwrappedFormIDO);
		
		// The unwrapped IDO is written back into the same cell under the same key.
		model.setValueByFormID(formId, FormType.Finance, "formIDO", unwrappedFormIDO);
		
		response.getWriter().print(
						UndoCheckoutHelper.buildXMLResponse(request, securityContext,
								unwrappedFormIDO, locale, mtUtil, messages, xmlDataTemplate, logger, errorReporter)
		);
		
	}

	/**
	 * Does nothing when the DTO is null or the target is not a concrete FormIDO, since only
	 * FormIDO has these setters; otherwise copies checkout state, time, user and form state.
	 */
	private void copyState(FormDTO fromFormDTO, IFormIDO toFormIDO) {
		if (null == fromFormDTO || !(toFormIDO instanceof FormIDO)) {
			return;
		}
		FormIDO formIDO = (FormIDO) toFormIDO;
		formIDO.setCheckOutState(fromFormDTO.getCheckOutState());
		formIDO.setCheckoutTime(fromFormDTO.getCheckoutTime());
		formIDO.setCheckoutUser(fromFormDTO.getCheckoutUser());
		formIDO.setState(fromFormDTO.getState());
	}

}
