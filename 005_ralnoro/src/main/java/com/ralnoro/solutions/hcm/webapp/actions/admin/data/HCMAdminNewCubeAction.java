/*
 * Runs the first step of a cube-creation wizard. onDisplay fills the session with a data-source
 * combo model and an upper-cased list of existing cube names, and builds each one only on the
 * first display in a session. If no data source is chosen yet, it defaults the wizard form's data
 * source to the model's first entry, then disables menus and sets a localized page title. onNext
 * copies the submitted name, description, data source and replace flag into the session's
 * CubeWizardForm. Both methods call the superclass first, and both share the form under the
 * CUBE_WIZARD_FORM session key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASCubes;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASCubeOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebDataTableUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class HCMAdminNewCubeAction extends HCMAdminCubeWizardAction {
	
	/**
	 * Used only to log HCMCoreException at debug level from onDisplay.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminNewCubeAction.class.getName());

	@Override
	protected void onDisplay(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The superclass display logic runs before this step adds its own session and request
		// state.
		super.onDisplay(mapping, form, request, response);
		HttpSession session = request.getSession();
		CubeWizardForm newCubeForm = (CubeWizardForm) session
				.getAttribute("CUBE_WIZARD_FORM");
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		// A missing form is created here and only reaches the session when it is stored further
		// down.
		if (newCubeForm == null) {
			newCubeForm = new CubeWizardForm();
		}
		try {
			
			Locale locale=HcmWebUtil.getHCMLocale(request);			
			DefaultComboBoxModel dataSourceModel = (DefaultComboBoxModel) session
				.getAttribute("ADMIN_NEWCUBE_DATASOURCE_MODEL");
			// The model is built once per session; later displays reuse the cached instance and
			// skip the lookup.
			if (dataSourceModel == null) {
				dataSourceModel = HcmWebDataTableUtil
						.getDataSourceComboBoxModel(locale,securityDTO);
				session.setAttribute(
						"ADMIN_NEWCUBE_DATASOURCE_MODEL",
						dataSourceModel);	
			}
			
			String cubeNames[] = (String[]) session
					.getAttribute("ADMIN_CUBENAMES");
			// Built once per session with each cube name upper-cased in the request locale, so a
			// cube named "Sales" is held as "SALES".
			if (cubeNames == null) {
				List<HcmSASCubes> cubeList = new HcmSASCubeOperation()
						.getCubesList();
				cubeNames = new String[cubeList.size()];
				int count = 0;
				for (HcmSASCubes cube : cubeList) {
					cubeNames[count++] = cube.getCubeName().toUpperCase(locale);
				}
				session.setAttribute("ADMIN_CUBENAMES",
						cubeNames);
			}
			
			String dataSource = request
					.getParameter("ADMIN_NEWCUBE_DATASOURCE");
			
			// The first model entry becomes the default only when neither the stored form nor the
			// request names a data source. DefaultComboBoxModel returns null for an index outside
			// its range, so the check below also covers an empty model.
			if ((newCubeForm.getCubeDataSource() == null) && (dataSource == null) && (dataSourceModel != null)) {
				JavaScriptNode dataSourceNode=(JavaScriptNode)dataSourceModel.getElementAt(0);
				if(dataSourceNode!=null) {
					dataSource=dataSourceNode.getValue();
					newCubeForm.setCubeDataSource(dataSource);
				}
			}
			// The request copy serves page rendering, and the session copy serves onNext and the
			// add-dimension dialog.
			request.setAttribute("CUBE_WIZARD_FORM",
					newCubeForm);
			session.setAttribute("CUBE_WIZARD_FORM",
					newCubeForm);			
			// disables all menus
			MenuHelper.disableMenus(request);
			// Page title with i18n
			VisualsHelper
					.setPageTitle(
							RB.getString(
									"Admin.NewCube.title.txt",
									locale), request);
		} catch (HCMCoreException ex) {
			// The exception is only logged, so onDisplay returns normally and the steps after the
			// failing call are skipped.
			logger.debug(
					"Exception @onDisplay in HCMAdminNewCubeAction",
					ex);
		}
	}

	@Override
	protected void onNext(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		super.onNext(mapping, form, request, response);
		HttpSession session = request.getSession();
		CubeWizardForm cubeForm = (CubeWizardForm) session
				.getAttribute("CUBE_WIZARD_FORM");
		// Without a stored form, nothing submitted on this step is recorded.
		if (cubeForm != null) {
			// A stored form with no data source yet is kept; a different data source discards
			// all earlier wizard choices.
			if(cubeForm.getCubeDataSource() != null && !cubeForm.getCubeDataSource().equals(request
					.getParameter("ADMIN_NEWCUBE_DATASOURCE"))) {
				// the data source changed, start the wizard form over
				cubeForm = new CubeWizardForm();
			}
			// Suppose the stored form has data source "3" and the request sends "5": a fresh form
			// is created above and then receives "5" together with the other submitted fields.
			cubeForm.setCubeDataSource(request
					.getParameter("ADMIN_NEWCUBE_DATASOURCE"));
			cubeForm.setCubeDesc(request
					.getParameter("ADMIN_NEWCUBE_DESCRIPTION"));
			cubeForm.setCubeName(request
					.getParameter("ADMIN_NEWCUBE_NAME"));
			// The flag follows the checkbox on each submit of this step.
			cubeForm.setReplaceCube(request.getParameter("replaceCube")!=null);
			// put the Cube Wizard Form back in the session because it may be
			// accessed from an add dimension dialog
			session.removeAttribute("CUBE_WIZARD_FORM");
			session.setAttribute(
					"CUBE_WIZARD_FORM", cubeForm);
		}			
	}
}
