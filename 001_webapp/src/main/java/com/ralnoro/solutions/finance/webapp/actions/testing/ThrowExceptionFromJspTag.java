/*
 * Test action that throws nothing itself: it forwards to whatever page StrutsHelper resolves. That
 * page's custom JSP tags, driven by request parameters, can then raise exceptions inside a Struts
 * request.
 */
package com.ralnoro.solutions.finance.webapp.actions.testing;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractBaseAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The purpose of this class is to provide a known location
 * that a Struts action exception can be caused.
 * 
 * An otherwise blank file or jsp page is loaded through
 * this action and then its custom jsp tagging is loaded.
 * Parameters can be passed into the custom tag that will
 * cause error conditions and produce specific exceptions. 
 *
 */
public class ThrowExceptionFromJspTag extends AbstractBaseAction {

	/**
	 * Returns the forward resolved by {@link StrutsHelper} for the mapping and request.
	 */
	@Override
	protected ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		
		// No parameters are read and the form is ignored; the errors under test arise after Struts
		// follows this forward.
		return StrutsHelper.forward(mapping, request);
	}

}
