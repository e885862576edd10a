/*
 * Builds recipient email addresses from the table shown in the profile listing. Before doing so it
 * checks that the configured email table is authorized for the session and not hidden. Failing
 * either check is logged, and getEmailList then returns null. The sender address comes from
 * HcmWebUtil.getEMailAddress.
 */
package com.ralnoro.solutions.hcm.webapp.email;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ProfileListingEmailImpl implements EmailInterface {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(ProfileListingEmailImpl.class);

	public List<String> getEmailList(HttpServletRequest request)
			throws HCMCoreException {
		HttpSession session = request.getSession();
		CommonModel commonModel = HcmWebUtil.getModel(request);
		AttributeModel emailTable = commonModel.getEmailTable();
		String emailTableName = "";
		if (emailTable != null) {
			emailTableName = emailTable.getName();
		}
		List<String> authorizedTableList = ((HCMCacheDTO) session
				.getAttribute("HCMSessionCacheDTO"))
				.getAuthorizedTablesList();

		boolean presentFlag = true;
		// With no authorized list both checks are skipped. Otherwise the email table's upper-cased
		// name must appear in the list, and an unconfigured table is looked up by the empty name.
		if (authorizedTableList != null
				&& !authorizedTableList.contains(emailTableName.toUpperCase())) {
			logger.error("The Email table defined in the admin configuration properties is  not available or not authorized.");
			presentFlag = false;
		}

		if (presentFlag && authorizedTableList != null) {
			// Only the entry whose name equals the trimmed email table name, ignoring case, can
			// clear presentFlag, and the loop stops at that first rejection.
			for (String tables : authorizedTableList) {
				Map<String, TableMetaBean> tableBean = DataDictionaryService
						.getTableMetadata(tables.toUpperCase());
				TableMetaBean tableMB = tableBean.get(tables.toUpperCase());
				// the email table is rejected when its metadata is missing or hidden
				if ((tableMB != null && !tableMB.isHidden())
						|| !tables.equalsIgnoreCase(emailTableName.trim())) {
					continue;
				} else {
					logger.error("The Email table defined in the admin configuration properties is  hidden.");
					presentFlag = false;
					break;
				}
			}
		}

		if (presentFlag) {
			SecurityDTO securityDTO = (SecurityDTO) session
					.getAttribute("HCMSecurityDTO");
			// The listing's session model is a sortable adapter; the model it wraps is the
			// HcmDefaultTableModel whose rows supply the addresses.
			SortableTableModelAdapter sortableTable = (SortableTableModelAdapter) session
					.getAttribute("TableViewerTableCompositeModel");
			HcmDefaultTableModel tableModel = (HcmDefaultTableModel) sortableTable
					.getModel();
			// Uses the same extraction as the employee search implementation; only the source of
			// the table model differs.
			return HcmWebUtil.getEmailList(tableModel, commonModel,
					securityDTO);
		}
		return null;
	}

	public String getFromEmailAddress(HttpServletRequest request)
			throws HCMCoreException {
		return HcmWebUtil.getEMailAddress(request);
	}

}
