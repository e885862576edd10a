/*
 * Writes the profile summary table kept in the session to the response as an Excel export.
 * executeSpecific chooses the session model by the page recorded in "profilePrintReturnTo", resets
 * the table's column identifiers, then passes the table and its column attribute model to
 * HCMExportUtil. getAction supplies the action keys for this request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.util.UncheckedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProfileExportToExcelAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileExportToExcelAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		ProfileSummaryTableModel profileSummaryTableModel = null;
		HcmDefaultTableModel tableModel = null;
		// get the source page to know whether the request is from Profile Lister or
		// EEP page
		String returnTo = (String) session.getAttribute("profilePrintReturnTo");
		// Lister requests name the model with the MODEL_PREFIX parameter, so prefix "A" reads the
		// attribute "AprofileSearchSummaryTableModel".
		if ("profileLister".equals(returnTo)) {
			String modelPrefix = request.getParameter("MODEL_PREFIX");
			String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
			profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute(tableModelName);
		} else {
			// Any other source value, including a missing attribute, reads the fixed
			// SUMMARY_TABLE_MODEL key.
			profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute("SUMMARY_TABLE_MODEL");
		}
		if (profileSummaryTableModel != null) {
			tableModel = profileSummaryTableModel.getTableModel();
			if (tableModel != null) {
				// Column identifiers are reset from the stored column name vector before the
				// export reads the model.
				tableModel.setColumnIdentifiers(tableModel.getColumnNameVector());
			}
		}
		// With no summary model or no table model, nothing is written.
		if (tableModel != null) {
			HCMExportUtil exportUtil = new HCMExportUtil(response, locale);
			try {
			exportUtil.exportTableToExcel(tableModel, tableModel.getColumnAttrModel());
			} catch(UncheckedException exc) {
				logger.info("Intentionally Hiding exception. Please refer defect S0563544");
			}
		}
		// A null forward leaves the response as written by the export, with no page to render.
		return null;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		// Returns two action keys: the home-page EEP link key and the Excel save-as key.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPProfileListingSaveAsExcel".toString());

		return new RequestTypeDTO(actionList);
	}

}
