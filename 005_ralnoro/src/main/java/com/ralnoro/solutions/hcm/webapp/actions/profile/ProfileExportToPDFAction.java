package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that writes the profile summary table kept in the session to the response as a
 * PDF, with deep links in place of the link column values.
 */
public class ProfileExportToPDFAction extends HCMBaseAction {

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		HcmDefaultTableModel tableModel = null;
		String returnTo = (String) session.getAttribute("profilePrintReturnTo");
		// For non-lister pages the org model and selected node must be in the session; a missing org
		// model fails with a NullPointerException before any export.
		OrgModel orgModel = (OrgModel) session.getAttribute("employeeBrowseOrgModel");
		String selectedNodeId = (String) session.getAttribute("browseSelectedNodeId");
		String breadCrumb = "";
		// The breadcrumb of the selected org node heads the PDF only for non-lister pages; the
		// lister branch below clears it.
		if (!"profileLister".equals(returnTo)) {
			TreeNode selectedTreeNode = HcmWebUtil.searchNode(orgModel, (TreeNode) orgModel.getRoot(), selectedNodeId);
			breadCrumb = ProfileDocumentUtil.getBreadCrumb(selectedTreeNode);
		}
		ProfileSummaryTableModel profileSummaryTableModel = null;
		if ("profileLister".equals(returnTo)) {
			String modelPrefix = request.getParameter("MODEL_PREFIX");
			String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
			profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute(tableModelName);
			breadCrumb = "";
		} else {
			profileSummaryTableModel = (ProfileSummaryTableModel) session.getAttribute("SUMMARY_TABLE_MODEL");
		}
		// Without a summary model or table model there is nothing to export.
		if (profileSummaryTableModel == null || profileSummaryTableModel.getTableModel() == null) {
			return null;
		}
		tableModel = profileSummaryTableModel.getTableModel();
		// replace the real link attribute values in the table to store the
		// deep links to be put into the PDF document, remember the original
		// values to restore later
		List<String> linkAttrValueList = profileSummaryTableModel.getLinkAttrValueList(); // list of deep links
		int indexOfLinkAttr = profileSummaryTableModel.getIndexOfLinkAttr(); // view or profile link attribute index
		int rowCount = tableModel.getRowCount();
		List<String> linkAttrValueOrigList = new ArrayList<String>();
		// The deep link list must hold at least rowCount entries, one per row in row order, or
		// get(i) throws.
		for (int i = 0; i < rowCount; i++) {
			linkAttrValueOrigList.add((String) tableModel.getValueAt(i, indexOfLinkAttr));
			tableModel.setValueAt(linkAttrValueList.get(i), i, indexOfLinkAttr);
		}
		//  end of link replacement
		if (tableModel != null) {
			HCMExportUtil exportUtil = new HCMExportUtil(response, locale);
			exportUtil.exportTableToPdf(tableModel, tableModel.getColumnAttrModel(), breadCrumb);
		}
		// restore original link attribute values
		for (int i = 0; i < rowCount; i++) {
			tableModel.setValueAt(linkAttrValueOrigList.get(i), i, indexOfLinkAttr);
		}
		// end of restoring
		return null;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPProfileListingSaveAsPDF".toString());
		return new RequestTypeDTO(actionList);
	}

}
