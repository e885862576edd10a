/*
 * Builds the summary table model for a profile document and the breadcrumb heading shown above a
 * table viewer. getSummaryTableModel opens a secure connection and runs the query under the
 * session's security object. It tells the user about any where-clause columns the connection
 * dropped, formats the rows and wraps them with the key and link attribute positions. The result
 * set and then the connection are closed in nested finally blocks. getCommonSubHeading stands
 * alone and turns a caption array into HTML plus the last caption.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileEmployeeListDTO;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * This class contains common utility methods for Information container
 *
 */

public class TableViewerUtil {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(TableViewerUtil.class);

	/**
	 * This utility method provides table model for summary view
	 *
	 * @param docId
	 * @param profMetadatModel
	 * @param where
	 * @param request
	 * @return ProfileSummaryTableModel
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 * @see ProfileSummaryTableModel
	 */
	public static ProfileSummaryTableModel getSummaryTableModel(String docId,
                                                                ProfileDocumentMetadataModel profMetadatModel, String where,
                                                                HttpServletRequest request) throws HCMCoreException,
			HCMConfigurationException {
		// The debug flag is read once and reused for both debug messages.
		boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
			logger.debug("Entered TableViewerUtil");
		ProfileSummaryTableModel profileSummaryTableModel = null;
		ProfileAttributeModel[] subSetColumns = profMetadatModel
				.getSummaryTableAttributes();
		String dataSource = profMetadatModel.getDataSourceName();

		if (debugOn)
			logger.debug("Getting tableModel with dataSource:" + dataSource
					+ ", and where=" + where);

		SecureConnection connection = null;
		ResultSet rs = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			connection = factory.getSecureConnection();
			// The summary attributes become the selected columns, and the key attribute is passed
			// along. The security object is read from the session under "HCMSecurityDTO".
			rs = JDBCUtility.getSecureUnformattedResultSet(dataSource, subSetColumns, where,
					profMetadatModel.getKeyAttribute(), connection,
					(SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO"));
			// This is read after the query, because the connection reports which where-clause
			// columns it removed while applying security.
			HashSet<String> removedWhereset = (HashSet<String>) connection.getRemovedWhereColumns();
			Messages messages = VisualsHelper.getMessages(request);
			if(removedWhereset != null && removedWhereset.size() > 0) {
				StringBuilder colNames = new StringBuilder();
				int colCount = 0;
				// Joins display labels with " , ", and a blank or whitespace-only label falls back
				// to the column name. For example, removed columns labelled "Dept" and "" (named
				// SAL_GRADE) give "Dept , SAL_GRADE".
				for(String whereCol : removedWhereset) {
					ColMetaBean colBean = DataDictionaryService.getColumnMetaData(dataSource, whereCol);
					if( colCount != 0 ) {
						colNames.append(" , ");
					}
					String label = colBean.getLabel();
					if(label == null || "".equalsIgnoreCase(label.trim())) {
						label = colBean.getName();
					}
					colNames.append( label);
					colCount++;
				}
				// One localized info message covers every removed column, not one message per
				// column.
				messages.addInfo(RB.formatString("Search.SecurityRemove.Columns.message.fmt.txt", colNames.toString(),HcmWebUtil.getHCMLocale(request)));
			}
			// Formatting returns the table model together with the column indexes of the link and
			// key attributes and the list of link values, which the summary model needs.
			ProfileEmployeeListDTO employeeListDTO = ProfileDocumentUtil
					.getFormattedHcmDefaultTableModel(request, rs, dataSource,
							subSetColumns, profMetadatModel.getLinkAttribute(),
							profMetadatModel.getKeyAttribute());
			HcmDefaultTableModel formattedTableModel = employeeListDTO
					.getEmployeeListTableModel();

			formattedTableModel.setColumnAttrModel(subSetColumns);

			profileSummaryTableModel = new ProfileSummaryTableModel(
					formattedTableModel, profMetadatModel.getKeyAttribute(),
					profMetadatModel.getLinkAttribute(), subSetColumns,
					employeeListDTO.getIndexOfLinkAttr(),
					employeeListDTO.getIndexOfKeyAttr(),
					employeeListDTO.getLinkAttrValueList());

			profileSummaryTableModel.setDocumentId(docId);
			profileSummaryTableModel.resetTableViewer();
			profileSummaryTableModel.setTableAttribute(subSetColumns);

			// Both a null and an empty where string count as no filter applied.
			if (where != null && where.length() > 0)
				profileSummaryTableModel.setWhereApplied(true);
			else
				profileSummaryTableModel.setWhereApplied(false);

			// A null formatted table makes the method return null instead of a partly built model.
			if (formattedTableModel == null) {
				profileSummaryTableModel = null;
			}
		} finally {
			// The nested finally makes sure the connection is closed even when closing the result
			// set throws SQLException. That exception is only logged.
			try {
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				logger.error("Exception :" + e
						+ " while closing resultSet in @TableViewerUtil.getSummaryTableModel()");
			} finally {
				if (connection != null)
					connection.close();
			}
		}
		return profileSummaryTableModel;
	}

	/**
	 * This method formats sub links displayed in title pane of table viewer
	 *
	 * @param subHeadingsCaptions
	 * @return Map with the caption prefix and the current selection
	 */
	static Map<String, String> getCommonSubHeading(String subHeadingsCaptions[]) {
		// Every caption except the last is wrapped in a span, and each caption after the first
		// gets a "&gt;" separator span before it. So {"A","B","C"} gives "<span>A</span> " + sep +
		// "<span>B</span> " + sep, with the prefix ending in a separator and "C" as the current
		// selection.
		StringBuffer caption = new StringBuffer("");
		String currentSelection = "";

		Map<String, String> subHeading = new HashMap<String, String>();
		// A null array still returns both keys, each mapped to an empty string. A one-element
		// array gives an empty prefix with that element as the selection.
		if (subHeadingsCaptions != null)
			for (int i = 0; i < subHeadingsCaptions.length; i++) {
				if (i > 0)
					caption.append("<span class=\"commonSubHeading\"> &gt; </span>");

				if (i < subHeadingsCaptions.length - 1) {
					caption.append("<span>");
					caption.append(subHeadingsCaptions[i].trim());
					caption.append("</span> ");

				}
				if (i == subHeadingsCaptions.length - 1)
					currentSelection = subHeadingsCaptions[i].trim();

			}

		// Callers read the results through these two fixed keys.
		subHeading.put("captionprefix", caption.toString());
		subHeading.put("currentselection", currentSelection);
		return subHeading;

	}
}
