/*
 * Shows the column metadata of one selected table in the admin area and saves an administrator's
 * edits to it. A request with any command other than saveChanges or propogateChanges reloads the
 * column details into a DefaultTableModel kept in the session. A later save request reads that
 * same session model, validates every submitted row and writes the submitted values back into it.
 * Only if every row passes does it compare each row with a fresh database copy and save the
 * changed columns, optionally copying them to other entries that share the HCM column name.
 * getAction maps the command to the security keys the request needs.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebSecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/* 
 * This is the main controller for Data Tab -> Tables Tab -> Details in Administration area 
 * 
 */

public class HCMAdminDataTablesDetailsAction extends HCMBaseAction {
	/**
	 * One logger shared by all requests; it records validation failures, saves and propagations
	 * with the selected table name.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataTablesDetailsAction.class.getName());
	
	/**
	 * Runs both the display and the save flow. Whatever the command, it ends by setting the same
	 * request attributes and menus and forwarding to the details JSP. A save relies on the table
	 * model stored in the session by an earlier display request.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {
		// The session carries the selected table and the table model between the display request
		// and the save request.
		HttpSession session = request.getSession();
		
		// retrieving the selected table node and storing it in request and session scope
		String selectedTableNode = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSelectedTableNode.toString());
		
		// if table name is not found in request scope it will be searched in session scope
		if (selectedTableNode == null || selectedTableNode.equals("")) {
			// A request with no table parameter, such as a save posted from the details page,
			// falls back to the table remembered from the previous request.
			selectedTableNode = (String) session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminSelectedTable.toString());
		}	
		
		// The table is stored again in both scopes on every request, so the next request can find
		// it in the session even when it sends no parameter.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminSelectedTable.toString(), 
				             selectedTableNode);
		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminSelectedTable.toString(), 
                             selectedTableNode);
		
		// The command selects the flow. saveChanges and propogateChanges both validate and save,
		// and only propogateChanges also copies changes to matching columns.
		String cmd = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand.toString());
		
		// on save changes command
		if ("saveChanges".equals(cmd) || "propogateChanges".equals(cmd)) {
			// This model was put in the session by an earlier non-save request. Its row order
			// matches the numbered form fields, with parameter suffix i referring to model row i -
			// 1.
			DefaultTableModel tableModel = (DefaultTableModel) session.getAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataTableDetailsTableModel.toString());
			// The character ("C") and numeric ("N") format lists are passed to checkFormats, which
			// checks a submitted format against the row's data type.
			List<String> charFormats = HCMWebDataUtil.getFormatsList("C");
			List<String> numFormats = HCMWebDataUtil.getFormatsList("N");
			int rowCount = tableModel.getRowCount();
			// Tells the page where to show the messages raised below.
			request.setAttribute("MESSAGE_LOC", HCMWebConstants.MessageLocationConstants.AdminDataTableDetails.toString());
			// errorFree is false once any row fails any check. The five specific flags each choose
			// whether one group of error messages is emitted.
			boolean errorFree = true;
			boolean blankErrorFree = true;
			boolean invalidCharErrorFree = true;
			boolean invalidSymbolErrorFree = true;
			boolean uniqueSymbolErrorFree = true;
			boolean formatNamesErrorFree = true;
			String columnLabel = "";
			String searchSymbol = "";
			// Column names and labels are collected uppercased, so the later conflict warnings
			// compare them case-insensitively with the uppercased search symbols.
			List<String> columnNameList = new ArrayList<String>();
			List<String> columnLabelList = new ArrayList<String>();
			List<String> blankColumnList = new ArrayList<String>();
			List<String> invalidCharacterColumnList = new ArrayList<String>();
			List<String> invalidCharacterSymbolColumnList = new ArrayList<String>();
			List<String> duplicateSymbolColumnList = new ArrayList<String>();
			List<String> invalidFormatsOnColumns = new ArrayList<String>();
			// Holds the uppercased non-blank search symbols of the rows handled so far, for the
			// uniqueness check.
			List<String> searchSymbolList = new ArrayList<String>();
			
			// validations : specific to column label, search symbol and format name
			for (int i = 1; i <= rowCount; i++) {
				// Form fields are numbered from 1, so row i of the form reads model row i - 1.
				// Model column 1 holds the data type and column 2 the column name used in error
				// lists.
				columnLabel = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsColumnLabelPrefix.toString() + i);
				String dataType = (String) tableModel.getValueAt(i - 1, 1);
				String format = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsFormatPrefix.toString() + i);
				searchSymbol = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSymbolPrefix.toString() + i); 
			
				// The checks form an else-if chain, so each row lands in at most one error list
				// and the first failing check wins. For example, a row with a blank label and a
				// symbol of "a#" is reported only as blank.
				if (HCMWebValidationUtil.isBlank(columnLabel.trim())) {
					errorFree = false;
					blankErrorFree = false;
					// column name which is blank
					blankColumnList.add((String) tableModel.getValueAt(i - 1, 2));					
				} else if (HCMWebValidationUtil.isContainsInvalidCharacterWithooutDotHyphen(columnLabel.trim())) {
					// A label is checked for invalid characters only once it is known to be
					// non-blank.
					errorFree = false;
					invalidCharErrorFree = false;
					// column name with invalid characters
					invalidCharacterColumnList.add((String) tableModel.getValueAt(i - 1, 2));
				} else if (!HCMWebValidationUtil.isAlphanumeric(searchSymbol.trim())) {
					// This check is applied to the trimmed symbol even when that symbol is blank.
					errorFree = false;
					invalidSymbolErrorFree = false;
					// column name with invalid Search Symbol
					invalidCharacterSymbolColumnList.add((String) tableModel.getValueAt(i - 1, 2));
				} else if (!"".equals(searchSymbol.trim()) && !HCMWebValidationUtil.isSearchSymbolUnique(searchSymbol.trim().toUpperCase(), searchSymbolList)) {
					// A blank symbol skips the uniqueness check. Otherwise the uppercased symbol
					// is compared with those collected from earlier rows, so "ab" on row 1 and
					// "AB" on row 2 reports only row 2's column.
					errorFree = false;
					uniqueSymbolErrorFree = false;
					// column name with duplicate Search Symbol
					duplicateSymbolColumnList.add((String) tableModel.getValueAt(i - 1, 2));
				} else if(!"".equals(format.trim()) && !HCMWebValidationUtil.checkFormats(dataType, format, charFormats, numFormats)) {
					// A blank format is accepted without checking. Otherwise the format must suit
					// the row's data type.
					errorFree = false;
					formatNamesErrorFree = false;
					// column name on which format is incorrect
					invalidFormatsOnColumns.add((String) tableModel.getValueAt(i - 1, 2));
				}

				// The symbol is recorded after its own uniqueness check and whether or not the row
				// failed, so a duplicate is always flagged on its later occurrence.
				if(!"".equals(searchSymbol.trim())) {
					searchSymbolList.add(searchSymbol.trim().toUpperCase());
				}			

				// The label and the other fields are read again here so that they can be copied
				// into the model.
				String columnlable = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsColumnLabelPrefix.toString() + i);
				String symbol = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSymbolPrefix.toString() + i);
				String useFormat = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsUseFormatPrefix.toString() + i);
				String isSearchable = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsIsSearchablePrefix.toString() + i);
				String analysisColumn = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsAnalysisColumnPrefix.toString() + i);
				String hideColumn = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsHideColumnPrefix.toString() + i);
				String count = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsCountPrefix.toString() + i);
				String min = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsMinPrefix.toString() + i);
				String max = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsMaxPrefix.toString() + i);
				String sum = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSumPrefix.toString() + i);
				String numberMissing = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsNMissPrefix.toString() + i);
				String unAssignedSum = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsUnAssignedSumSgPrefix.toString() + i);
				String average = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsAvgPrefix.toString() + i);
				String range = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsRangePrefix.toString() + i);

				// updating the table model before saving to database, to show the same through getting the detail page.
				
				tableModel.setValueAt(columnlable, i - 1, 3);
				tableModel.setValueAt(format, i - 1, 4);
				// Checkbox fields go through checkedConverter before entering model columns 5 and
				// 7 to 17. Text fields (label, format, symbol) are stored as submitted.
				tableModel.setValueAt(HcmWebUtil.checkedConverter(isSearchable), i - 1, 5);
				tableModel.setValueAt(symbol, i - 1, 6);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(useFormat), i - 1, 7);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(analysisColumn), i - 1, 8);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(hideColumn), i - 1, 9);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(count), i - 1, 10);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(min), i - 1, 11);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(max), i - 1, 12);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(sum), i - 1, 13);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(numberMissing), i - 1, 14);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(unAssignedSum), i - 1, 15);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(average), i - 1, 16);
				tableModel.setValueAt(HcmWebUtil.checkedConverter(range), i - 1, 17);
				
				// The original column name from model column 2 and the submitted label feed the
				// symbol conflict warnings below.
				columnNameList.add(tableModel.getValueAt(i - 1, 2).toString().toUpperCase());
				columnLabelList.add(columnlable.toUpperCase());
			}
			
			// warning for a search symbol which matches a column name or column label
			if (errorFree) {
				for (String _searchSymbol : searchSymbolList) {
					if (columnNameList.contains(_searchSymbol)) {
						VisualsHelper.getMessages(request).addWarning(RB.formatString("Admin.Data.tablesdetails.warning.symbolcolumnname.conflict.message.txt", _searchSymbol, HcmWebUtil.getHCMLocale(request)));
					}
					if (columnLabelList.contains(_searchSymbol)) {
						VisualsHelper.getMessages(request).addWarning(RB.formatString("Admin.Data.tablesdetails.warning.symbolcolumnlabel.conflict.message.txt", _searchSymbol, HcmWebUtil.getHCMLocale(request)));
					}
				}
			}
			
			// Each error group adds one heading message followed by one error per offending column
			// name, then logs the table name.
			if (!blankErrorFree) {
				VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.tablesdetails.error.blankcolumnlabel.message.txt", HcmWebUtil.getHCMLocale(request)));
				for (String columnName : blankColumnList) {
					VisualsHelper.getMessages(request).addError(columnName);
				}
				logger.info("One of the table column label is blank for table : " + selectedTableNode);
			}
			
			// Lists the columns whose label contains an invalid character.
			if (!invalidCharErrorFree) {
				VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.tablesdetails.error.invalidcharactercolumnlabel.message.txt", HcmWebUtil.getHCMLocale(request)));
				for (String columnName : invalidCharacterColumnList) {
					VisualsHelper.getMessages(request).addError(columnName);
				}
				logger.info("One of the table column label contains invalid character for table : " + selectedTableNode);
			}
			
			// Lists the columns whose format does not suit their data type.
			if (!formatNamesErrorFree) {
				VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.tablesdetails.error.invalidformats.message.txt", HcmWebUtil.getHCMLocale(request)));
				for (String columnName : invalidFormatsOnColumns) {
					VisualsHelper.getMessages(request).addError(columnName);	
				}
				logger.info("One of the table formats are incorrect : " + selectedTableNode);
			}
			
			// Lists the columns whose search symbol failed the alphanumeric check.
			if (!invalidSymbolErrorFree) {
				VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.tablesdetails.error.nonalphanumericsearchsymbol.message.txt", HcmWebUtil.getHCMLocale(request)));
				for (String columnName : invalidCharacterSymbolColumnList) {
					VisualsHelper.getMessages(request).addError(columnName);
				}
				logger.info("One of the table Search Symbol contains non alphanumeric character for table : " + selectedTableNode);
			}
			
			// Lists the columns whose search symbol repeats one used on an earlier row.
			if (!uniqueSymbolErrorFree) {
				VisualsHelper.getMessages(request).addError(RB.getString("Admin.Data.tablesdetails.error.duplicatesymbol.message.txt", HcmWebUtil.getHCMLocale(request)));
				for (String columnName : duplicateSymbolColumnList) {
					VisualsHelper.getMessages(request).addError(columnName);
				}
				logger.info("Search Symbol must be unique for table : " + selectedTableNode);
			}
			
			/* on valid state only save on 'apply changes' and
				'apply changes and propogate changes' command. */
			for (int i = 1; i <= rowCount && errorFree; i++) {
				// Because the loop condition includes errorFree, no row is saved if any row failed
				// validation. The hidden table id links the form row to its stored column bean.
				String tableId = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsHiddenTableIdPrefix.toString() + i);
				String columnlable = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsColumnLabelPrefix.toString() + i);
				String format = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsFormatPrefix.toString() + i);
				String symbol = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSymbolPrefix.toString() + i);
				String useFormat = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsUseFormatPrefix.toString() + i);
				String isSearchable = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsIsSearchablePrefix.toString() + i);
				String analysisColumn = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsAnalysisColumnPrefix.toString() + i);
				String hideColumn = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsHideColumnPrefix.toString() + i);
				String count = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsCountPrefix.toString() + i);
				String min = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsMinPrefix.toString() + i);
				String max = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsMaxPrefix.toString() + i);
				String sum = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsSumPrefix.toString() + i);
				String numberMissing = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsNMissPrefix.toString() + i);
				String unAssignedSum = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsUnAssignedSumSgPrefix.toString() + i);
				String average = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsAvgPrefix.toString() + i);
				String range = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableDetailsRangePrefix.toString() + i);
				
				// get the latest table column details from database to compare with the details from request
				DefaultTableModel originalTableModel = (DefaultTableModel) HCMWebDataUtil.getTableDetailsModel(selectedTableNode, HcmWebUtil.getHCMLocale(request));
				// The rows are turned into beans keyed by table id, so the form row's hidden id
				// selects its bean.
				Map<String, HcmMetaColumn> columnBeanHashMap = HCMWebDataUtil.convertColumnModelToHashMap(originalTableModel, selectedTableNode);
				
				// bean from hash map with tableId as key.
				HcmMetaColumn hcmMetaColumn = columnBeanHashMap.get(tableId);
				 													
				// Compares the stored bean with the submitted label, format and checkbox values,
				// converted by checkBoxValueExtractor. The search symbol is not passed in and is
				// compared separately below.
				boolean updated = HCMWebDataUtil.isUpdatedDetailRecord(hcmMetaColumn, columnlable, format, HCMWebDataUtil.checkBoxValueExtractor(isSearchable),
														HCMWebDataUtil.checkBoxValueExtractor(useFormat), HCMWebDataUtil.checkBoxValueExtractor(analysisColumn),
														HCMWebDataUtil.checkBoxValueExtractor(hideColumn), HCMWebDataUtil.checkBoxValueExtractor(count),
														HCMWebDataUtil.checkBoxValueExtractor(min), HCMWebDataUtil.checkBoxValueExtractor(max),
														HCMWebDataUtil.checkBoxValueExtractor(sum), HCMWebDataUtil.checkBoxValueExtractor(numberMissing),
														HCMWebDataUtil.checkBoxValueExtractor(unAssignedSum), HCMWebDataUtil.checkBoxValueExtractor(average),
														HCMWebDataUtil.checkBoxValueExtractor(range));
				
				boolean isSearchSymbolDiffers = false;
				// A changed search symbol alone is enough to trigger a save.
				if (!hcmMetaColumn.getSymbolCd().equals(symbol)) {
					isSearchSymbolDiffers = true;
				}
							
				// The stored bean is overwritten with every submitted value, not only the changed
				// ones, and then marked as stored in the database before being saved.
				if ((updated || isSearchSymbolDiffers) && (cmd.equals("saveChanges") || cmd.equals("propogateChanges"))) {
					// update original bean and write the same to database.
					hcmMetaColumn.setColumnLabel(columnlable);
					hcmMetaColumn.setFormat(format);
					hcmMetaColumn.setSymbolCd(symbol);
					hcmMetaColumn.setIsSearchable(HCMWebDataUtil.checkBoxValueExtractor(isSearchable));
					hcmMetaColumn.setUseFormat(HCMWebDataUtil.checkBoxValueExtractor(useFormat));
					hcmMetaColumn.setIsAnalysis(HCMWebDataUtil.checkBoxValueExtractor(analysisColumn));
					hcmMetaColumn.setIsHidden(HCMWebDataUtil.checkBoxValueExtractor(hideColumn));
					hcmMetaColumn.setStatCount(HCMWebDataUtil.checkBoxValueExtractor(count));
					hcmMetaColumn.setStatMin(HCMWebDataUtil.checkBoxValueExtractor(min));
					hcmMetaColumn.setStatMax(HCMWebDataUtil.checkBoxValueExtractor(max));
					hcmMetaColumn.setStatSum(HCMWebDataUtil.checkBoxValueExtractor(sum));
					hcmMetaColumn.setNMiss(HCMWebDataUtil.checkBoxValueExtractor(numberMissing));
					hcmMetaColumn.setUss(HCMWebDataUtil.checkBoxValueExtractor(unAssignedSum));
					hcmMetaColumn.setStatAvg(HCMWebDataUtil.checkBoxValueExtractor(average));
					hcmMetaColumn.setStatRange(HCMWebDataUtil.checkBoxValueExtractor(range));
					hcmMetaColumn.setStoredInDb(true);
					AdminDataBroker.saveTableDetails(hcmMetaColumn);
					logger.info("Modified column metadata for Table : " + selectedTableNode + " successfully.");
				}
				
				// if the command is 'propogate changes' then update all columns 
				// which have same hcmcol name
				if (updated && cmd.equals("propogateChanges")) {
					// All columns sharing this bean's HCM column name are fetched to receive the
					// same settings.
					String columnName = hcmMetaColumn.getHcmColumnName();
					List <HcmMetaColumn> propogateColumnList = HCMWebDataUtil.getColumnListForPropogation(columnName);
					for(HcmMetaColumn _hcmMetaColumn : propogateColumnList) {
						// The getTableId() + "" concatenation compares the id as text with the
						// submitted id and skips the column just saved. The others get the label,
						// format and checkbox flags but keep their own search symbol.
						if (!tableId.equals(_hcmMetaColumn.getTableId() + "")) {
							_hcmMetaColumn.setColumnLabel(columnlable);
							_hcmMetaColumn.setFormat(format);
							_hcmMetaColumn.setIsSearchable(HCMWebDataUtil.checkBoxValueExtractor(isSearchable));
							_hcmMetaColumn.setUseFormat(HCMWebDataUtil.checkBoxValueExtractor(useFormat));
							_hcmMetaColumn.setIsAnalysis(HCMWebDataUtil.checkBoxValueExtractor(analysisColumn));
							_hcmMetaColumn.setIsHidden(HCMWebDataUtil.checkBoxValueExtractor(hideColumn));
							_hcmMetaColumn.setStatCount(HCMWebDataUtil.checkBoxValueExtractor(count));
							_hcmMetaColumn.setStatMin(HCMWebDataUtil.checkBoxValueExtractor(min));
							_hcmMetaColumn.setStatMax(HCMWebDataUtil.checkBoxValueExtractor(max));
							_hcmMetaColumn.setStatSum(HCMWebDataUtil.checkBoxValueExtractor(sum));
							_hcmMetaColumn.setNMiss(HCMWebDataUtil.checkBoxValueExtractor(numberMissing));
							_hcmMetaColumn.setUss(HCMWebDataUtil.checkBoxValueExtractor(unAssignedSum));
							_hcmMetaColumn.setStatAvg(HCMWebDataUtil.checkBoxValueExtractor(average));
							_hcmMetaColumn.setStatRange(HCMWebDataUtil.checkBoxValueExtractor(range));
							_hcmMetaColumn.setStoredInDb(true);
							AdminDataBroker.saveTableDetails(_hcmMetaColumn);
							logger.info("Propogated column metadata for Table : " + selectedTableNode + " column " + _hcmMetaColumn.getHcmColumnName() + " successfully.");
						}
					}
				}
				
			}

			// on successful save	
			if (errorFree) {
				// The security tree is cleaned only after a save that passed validation.
				HCMWebSecurityUtil.cleanSecurityTree(request);
				VisualsHelper.getMessages(request).addInfo(RB.getString("Admin.Data.tablesdetails.save.message.txt", HcmWebUtil.getHCMLocale(request)));
			}
			
		}
		
		// updating table details model into session scope (only when not saving)
		if (!"saveChanges".equals(cmd) && !"propogateChanges".equals(cmd)) {
			// Only non-save requests reload the session model from the database. After a save, the
			// page shows the model already edited above, including values rejected by validation.
			session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataTableDetailsTableModel.toString(), 
					              HCMWebDataUtil.getTableDetailsModel(selectedTableNode, HcmWebUtil.getHCMLocale(request)));
		}
		
		// These attributes are set for every command, so the page can be drawn after either a
		// display or a save.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableDetailsContextMenu.toString(), 
				             HCMWebDataUtil.getTableDetailsDropDownMenu(request, response));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableDetailsFormatsCharList.toString(), 
				             HCMWebDataUtil.getFormatsList("C"));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableDetailsFormatsNumList.toString(), 
	             HCMWebDataUtil.getFormatsList("N"));
		
		// The same cell template, with {image}, {url} and {text} placeholders, is used for both
		// apply-changes links. Each link is tied to its own security key, edit columns or edit and
		// propagate columns.
		String template = "<td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>";
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminGeneralApplyChanges.toString(),
				 HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_COLUMNS.toString(), template, request));
		
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataTableDetailsApplyAndPropogateChanges.toString(),
							HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_PROPOGATE_COLUMNS.toString(), template, request));
		
		// Names the JSP that renders this page's content.
		request.setAttribute("content", "/HcmAdminDataTableDetails.jsp");
		
		logger.debug("Listing of Column metadata information for table : " + selectedTableNode);
		
		// setting menus
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), 
				               HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), 
				               request);
		// Marks the Data tab as selected within the admin primary menu.
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), 
				                       HCMWebConstants.MenuConstants.DataTab.toString(), 
				                       request);

		// Forwards through the mapping once all request attributes are set.
		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * Builds the list of security keys attached to this request. The admin home link key is always
	 * included. saveChanges adds the edit-columns key and propogateChanges adds the
	 * edit-and-propagate key, and any other command adds nothing.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		// The admin home link key goes first, so a plain display request carries just that one
		// key.
		List<String> actionList = new ArrayList<String>();

		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
				.toString());

		String command = request
				.getParameter(HCMWebConstants.RequestParameterConstants.AdminGeneralCommand
						.toString());
		
		// The command values tested here are the same literals that executeSpecific uses to choose
		// its save flow.
		if ("saveChanges".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_COLUMNS.toString());
		} else if("propogateChanges".equals(command)) {
			actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_EDIT_PROPOGATE_COLUMNS.toString());
		}

		// The list is wrapped in a RequestTypeDTO for the caller to use.
		return new RequestTypeDTO(actionList);
	}
}
