// Stand-in for the platform web framework's wizard action: the page a request shows is the wizard page of the request's
// URL; the submit button pressed (a parameter next, previous, cancel or finish) runs its event and goes on to the next or
// previous page's URL, or to the mapping's "cancel" or "finish" forward; else the page is displayed (its "success").
package com.ralnoro.framework.webapp.actions;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.ralnoro.framework.webapp.forms.WizardInterface;
import com.ralnoro.framework.webapp.forms.WizardPage;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;

public abstract class WizardDispatchAction extends Action {

	/** The request attributes of the wizard and of the index of the page shown. */
	public static final String WIZARD = "sas.framework.wizard";
	public static final String WIZARD_PAGE = "sas.framework.wizardPage";

	protected abstract WizardInterface createWizard(HttpServletRequest request);

	protected void onDisplay(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	}

	protected void onNext(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	}

	protected void onPrevious(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	}

	protected void onCancel(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	}

	protected void onFinish(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		WizardInterface wizard = createWizard(request);
		List<WizardPage> pages = wizard.getPages();
		int page = 0;
		while (page < pages.size() && !pages.get(page).getUrl().equals(request.getRequestURI()))
			page++;
		int to = -1;
		if (request.getParameter("next") != null) {
			onNext(mapping, form, request, response);
			to = page + 1;
		} else if (request.getParameter("previous") != null) {
			onPrevious(mapping, form, request, response);
			to = page - 1;
		} else if (request.getParameter("cancel") != null) {
			onCancel(mapping, form, request, response);
			return end(mapping, request, "cancel");
		} else if (request.getParameter("finish") != null && wizard.isFinishEnabled()) {
			// a second Finish while this one runs is not taken
			wizard.disableFinish();
			onFinish(mapping, form, request, response);
			return end(mapping, request, "finish");
		}
		if (to >= 0 && to < pages.size()) {
			response.sendRedirect(response.encodeRedirectURL(pages.get(to).getUrl()));
			return null;
		}
		request.setAttribute(WIZARD, wizard);
		request.setAttribute(WIZARD_PAGE, Integer.valueOf(page));
		onDisplay(mapping, form, request, response);
		return StrutsHelper.forward(mapping, request);
	}

	private static ActionForward end(ActionMapping mapping, HttpServletRequest request, String name) {
		ActionForward forward = mapping.findForward(name);
		return forward != null ? forward : StrutsHelper.forward(mapping, request);
	}
}
