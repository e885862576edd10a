/*
 * Builds and caches a four-page new-cube wizard in the HTTP session, and clears that wizard's
 * working session attributes when the user cancels. createWizard looks the wizard up under a fixed
 * session key and builds it only when it is absent, so later requests in the same session reuse
 * one instance and its page order. The display, next and finish hooks pass straight to the base
 * dispatch action. The cancel hook also calls the base action first, then removes the per-run
 * models that the wizard steps leave in the session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.actions.WizardDispatchAction;
import com.ralnoro.framework.webapp.forms.BasicWizard;
import com.ralnoro.framework.webapp.forms.WizardInterface;
import com.ralnoro.framework.webapp.forms.WizardPage;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * This will facilitate in new cube creation page flows
 * this will create a wizard
 *
 */
public class HCMAdminCubeWizardAction extends WizardDispatchAction{

	/**
	 * @return WizardInterface object
	 */
	protected WizardInterface createWizard(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		
		// The wizard is reused while it stays under this key. clearSessionModels does not remove
		// it, so the page labels keep the locale that was in effect when the wizard was first
		// built.
		BasicWizard wizard = (BasicWizard) session.getAttribute("com.ralnoro.framework.webapp.forms.Wizard");
		if(wizard == null )
		{
			// The anonymous subclass leaves setup empty because the pages are added right after
			// construction, below.
			wizard = new BasicWizard()
			{
				public void setup(){}
			};
			
			// Labels are resolved once, in the requesting user's locale, and then stay fixed for
			// the cached wizard.
			Locale locInfo = FrameworkHelper.getUserLocale(request);

		    String wizardName1 = RB.getString("hcm.newcube.general.wizard.label.txt", locInfo);
		    String wizardName2 = RB.getString("hcm.newcube.dimensions.wizard.label.txt", locInfo);
		    String wizardName3 = RB.getString("hcm.newcube.measures.wizard.label.txt", locInfo);
		    String wizardName4 = RB.getString("hcm.newcube.editcode.wizard.label.txt", locInfo);
		    
		    // The configured web context prefixes every page path. For example, a context of "hcm"
		    // gives "/hcm/HCMNewDataCubes.do" for the first page.
		    String context =ConfigurationUtility.getPropertyValue("HCMWEBCONTEXT"); 
		    // The order of the addPage calls sets the wizard's page order: general, hierarchy,
		    // measures, edit code. Each page uses its label as both title and description.
		    wizard.addPage(new WizardPage(wizardName1, wizardName1, "/" +context + "/HCMNewDataCubes.do"));
			wizard.addPage(new WizardPage(wizardName2, wizardName2, "/" +context + "/HCMNewDataCubeHierarchy.do"));
			wizard.addPage(new WizardPage(wizardName3, wizardName3, "/" +context + "/HCMNewDataCubeMeasures.do"));
			wizard.addPage(new WizardPage(wizardName4, wizardName4, "/" +context + "/HCMNewDataCubeEditCode.do"));
			// The wizard is stored only after all four pages exist, so a later request never finds
			// a partly built wizard.
			session.setAttribute("com.ralnoro.framework.webapp.forms.Wizard", wizard);
		}
		return wizard;
	}
	
	protected void onDisplay(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
	{
		super.onDisplay(mapping, form, request, response);
	}
	
	protected void onNext(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
	{
		super.onNext(mapping, form, request, response);
		
	}
	
	protected void onCancel(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
	{
		// The base cancel handling runs first, and then the temporary models are removed.
		super.onCancel(mapping, form, request, response);
		clearSessionModels(request);
	}
	
	protected void onFinish(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response)
	{
		super.onFinish(mapping, form, request, response);
	}

	/**
	 * this method will clear all the temp Session objects
	 */
	protected void clearSessionModels(HttpServletRequest request) {
		
		HttpSession session=request.getSession();
		session.removeAttribute("ADMIN_NEWCUBE_AVALABLE_MEASURES");
		session.removeAttribute("ADMIN_NEWCUBE_SELECTED_MEASURES");
		session.removeAttribute("ADMIN_NEWCUBE_AVALABLE_MEASURES_DESC");
		session.removeAttribute("ADMIN_NEWCUBE_SELECTED_MEASURES_DESC");
		session.removeAttribute("CUBE_WIZARD_FORM");
		session.removeAttribute("ADMIN_NEWCUBE_MEASURES_MODEL");
		session.removeAttribute("ADMIN_NEWCUBE_DATASOURCE_MODEL");
		
		
		session.removeAttribute("sascode");  //sascode model
		session.removeAttribute("newCubeSelectColumnsDualListSelector");
		session.removeAttribute("newCubeDimensionDualListSelector");
		session.removeAttribute("cubeMeasureColumnModel");
		session.removeAttribute("checkAllListCol");
		session.removeAttribute("checkAllListRow");
		session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");
		session.removeAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION");
		session.removeAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION");
		session.removeAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION_DESC");
		session.removeAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION_DESC");
		session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_MODEL");
		session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");
		
		session.removeAttribute("ADMIN_CUBENAMES");
	}

	
}
