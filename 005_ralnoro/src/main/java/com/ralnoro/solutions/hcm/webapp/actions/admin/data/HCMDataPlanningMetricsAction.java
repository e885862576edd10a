/*
 * Struts action behind the planning-measure admin page. On each post it reads the page's rows from
 * indexed request parameters, validates them, stores them through the PlanMeasureDAO, and then
 * rebuilds the table the page shows. The command field picks the extra work: addrow grows the
 * count of blank rows kept in the form, copy puts a nameless duplicate of one row into the form,
 * and delete removes a stored measure; each of these, and update, saves all rows first. The DAO
 * and PlanAdmin are static fields filled by setters, so all instances share them and they must be
 * set before a request reaches the action. The finished table goes into the session, and the
 * option lists for the page's selects are built only on the first call for a form.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminPlanningMetricForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.PlanAdmin;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasureDAO;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMDataPlanningMetricsAction extends HCMBaseAction {

	/**
	 * Separates table and column in the column-select ids built in loadPlanningValues, as in
	 * TABLE:COLUMN; the display name is cut from the text after its first occurrence.
	 */
	private static final String delimiter = ":";
	/**
	 * Static, so a value given through the setter on any instance is seen by all instances; used
	 * for every read, create, update and delete of measures.
	 */
	private static PlanMeasureDAO planMeasureDAO;
	/**
	 * Static like the DAO; only asked whether a table may serve as a measure source when the table
	 * options are built.
	 */
	private static PlanAdmin planAdmin;
	/**
	 * Codes 0 to 3 match the field-type ids offered on the page. The data-type map below reuses
	 * them only for their numbers: 0 is the number data type, 1 string and 2 date, as the ids in
	 * loadPlanningValues assign them.
	 */
	private static final int MEASURES_FIELD_TYPE_NONE=0;
	private static final int MEASURES_FIELD_TYPE_PROMPT=1;
	private static final int MEASURES_FIELD_TYPE_LOOKUP=2;
	private static final int MEASURES_FIELD_TYPE_TARGET=3;

	/**
	 * Assigns the shared static field, so the last call on any instance holds for all of them.
	 */
	public void setPlanMeasureDAO(PlanMeasureDAO dao) {
		this.planMeasureDAO = dao;
	}

	public void setPlanAdmin(PlanAdmin planAdm) {
		this.planAdmin = planAdm;
	}

	
	/**
	 * Runs on each post of the page. The order matters: the save must run before delete, because a
	 * row added on the page only gets a stored id from that save, and the table is built after all
	 * commands so it shows their effect.
	 */
	public ActionForward executeSpecific(ActionMapping mapping,ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, Exception {
		HcmAdminPlanningMetricForm planForm = (HcmAdminPlanningMetricForm) form;
		String command = planForm.getCommand();
		List<PlanMeasure> planMeasures = null;
		int emptyRowCount = planForm.getEmptyRowCount();
		// A missing command, as on a first visit, becomes empty so the equals checks below need no
		// null tests and only the table display happens.
		if (command == null) {
			command = "";
		}
		// The count lives in the form and is raised before the save; setupMetricTable appends that
		// many blank rows with id -1.
		if (command.equals("addrow")) {
			emptyRowCount++;
			planForm.setEmptyRowCount(emptyRowCount);
		}

		if (command.equals("update") || command.equals("addrow")
				|| command.equals("copy") || command.equals("delete")) {
			// need to save existing rows on every post
			planMeasures = updateMetricTable(request);
		}

		// When validation or the save failed, planMeasures holds the rows as the page sent them,
		// so a new row keeps -1 and nothing is deleted from the store.
		if (command.equals("delete")) {
			String row = planForm.getSelectedRow();
			String deleteId = request.getParameter("metric_id_" + row);
			// A new row carries the id -1 on the page, but the save above may have stored it, so its
			// stored id is looked up by name. A row that is still not stored only needs to disappear
			// from the page.
			if (deleteId.equals("-1")) {
				String deleteName = request.getParameter("name_" + row);
				for (int i = 0; i < planMeasures.size(); i++) {
					PlanMeasure measure = planMeasures.get(i);
					if (measure.getMeasureName() != null
							&& measure.getMeasureName().equals(deleteName))
						deleteId = Integer.toString(measure.getMeasureId());
				}
			}
			if (!deleteId.equals("-1")) // new rows have no stored id
			{
				int planningMetricId = Integer.parseInt(deleteId);
				Messages messages = VisualsHelper.getMessages(request);
				try {
					// On success the measure is also dropped from the list so the rebuilt table no
					// longer shows it; only the first entry with that id is removed.
					planMeasureDAO.deleteById(planningMetricId);
					messages.addInfo(RB.getString(
							"metric.fm.planning.information.message.delete.txt",
							HcmWebUtil.getHCMLocale(request)));

					// remove deleted measure from array
					for (int i = 0; i < planMeasures.size(); i++) {
						PlanMeasure measure = planMeasures.get(i);
						if (measure.getMeasureId() == planningMetricId) {
							planMeasures.remove(i);
							break;
						}
					}
				} catch (Exception e) {
					// A failed delete leaves the list as it is, so the row stays on the page next
					// to the error message.
					this.logger.error(e);
					e.printStackTrace();
					String errorMessage = RB
							.formatString(
									"metric.fm.planning.information.message.error.deleting.txt",
									HcmWebUtil.getHCMLocale(request));
					messages.addError(errorMessage);
				}
			}
		}

		// Copy needs a row with a name, since generateBeanFromRequest returns null for a nameless
		// row.
		if (command.equals("copy")) {
			String row = planForm.getSelectedRow();
			String metricName = request.getParameter("name_" + row);
			if (metricName != null && metricName.length() > 0) {
				PlanMeasure planMetric = generateBeanFromRequest(request,
						Integer.parseInt(row));
				// The copy gets an empty name and id -1, so it shows as an extra new row; on the
				// next post it is read and created only once the user names it, because reading
				// stops at the first row with an empty name.
				planMetric.setMeasureName("");
				planMetric.setMeasureId(-1);
				// Read by setupMetricTable below and cleared again before the forward, so the copy
				// appears in this response only.
				planForm.setCopyBean(planMetric);
			} else {
				Messages messages = VisualsHelper.getMessages(request);
				messages.addWarning(RB
						.getString(
								"metric.fm.planning.information.message.no.name.txt",
								HcmWebUtil.getHCMLocale(request)));
			}
		}

		// The column-operation ids serve as the marker for all option arrays, since
		// loadPlanningValues fills them in the same call.
		if (planForm.getColumnOperationIds() == null) // option lists are loaded only once per form
			loadPlanningValues(planForm, request);

		// display metric table
		setupMetricTable(request, planForm, planMeasures);

		// Reset after the table is built so the next post starts without a command and without a
		// pending copy row.
		planForm.setCommand(null);
		planForm.setCopyBean(null);
		request.setAttribute("content", "/HcmAdminPlanningMetrics.jsp");
		HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData", request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "data", request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * Returns a request type built from the admin home-page link key, the same for every request
	 * to this action.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
						.toString());
	}

	// read in table metrics from page
	private List<PlanMeasure> updateMetricTable(HttpServletRequest request)
			throws HCMCoreException {
		// Row indexes must be contiguous from 0: the scan stops at the first index whose name is
		// missing or empty, so rows after a nameless row, such as unfilled blank rows, are neither
		// read nor saved.
		List<PlanMeasure> planMetrics = new ArrayList<PlanMeasure>();
		PlanMeasure planMetric;
		int rowIndex = 0;
		String planningName = request.getParameter("name_" + rowIndex);

		while (planningName != null && planningName.length() > 0) {

			// build planning metric from the row's request parameters
			planMetric = generateBeanFromRequest(request, rowIndex);
			if (planMetric != null)
				planMetrics.add(planMetric);

			rowIndex++;
			planningName = request.getParameter("name_" + rowIndex);
		}

		// validate array of incoming metrics
		boolean validMeasures = validatePlanningMeasures(planMetrics, request);
		// On a validation failure nothing is stored and the rows return with the ids the page
		// sent, so the page can show them again next to the error.
		if (!validMeasures)
			return planMetrics;

		for (int i = 0; i < planMetrics.size(); i++) {
			planMetric = planMetrics.get(i);
			// Page id -1 marks a row not yet stored; any other id is updated in place.
			boolean isNew = planMetric.getMeasureId() == -1;
			try {
				if (isNew) {
					// The id is set to 0 before create; assignStoredIds later treats 0 as a row
					// created in this pass.
					planMetric.setMeasureId(0);
					planMeasureDAO.create(planMetric);
				} else
					planMeasureDAO.update(planMetric);
			} catch (Exception ex) {
				this.logger.error(ex);
				ex.printStackTrace();
				// The loop stops at the first failing row, so later rows are not saved. A failed
				// new row goes back to -1 so the page still treats it as new, and the rows before
				// it that were created get their stored ids.
				if (isNew)
					planMetric.setMeasureId(-1);
				assignStoredIds(planMetrics, i);
				Messages messages = VisualsHelper.getMessages(request);
				String errorMessage = RB
						.formatString(
								"metric.fm.planning.information.message.error.saving.txt",
								HcmWebUtil.getHCMLocale(request),
								planMetric.getMeasureName());
				messages.addError(errorMessage);
				return planMetrics;
			}
		}
		// After a full save the list is reloaded from the store, so new rows carry their stored
		// ids and the table shows the stored order.
		return planMeasureDAO.getAll();
	}

	// give rows created before a failed save their stored ids, matched by name
	private void assignStoredIds(List<PlanMeasure> metrics, int count)
			throws HCMCoreException {
		// Only the first count rows were handled before the failure. Example: rows A (new), B (id
		// 7) and C (new) failing at index 2 give count 2; A still has 0 and takes the stored id of
		// the measure named A, B keeps 7, and C was reset to -1 by the caller.
		List<PlanMeasure> stored = planMeasureDAO.getAll();
		for (int j = 0; j < count; j++) {
			PlanMeasure saved = metrics.get(j);
			if (saved.getMeasureId() != 0)
				continue;
			// If several stored measures share the name, the last one in the stored list wins.
			for (int k = 0; k < stored.size(); k++) {
				PlanMeasure storedMeasure = stored.get(k);
				if (storedMeasure.getMeasureName() != null
						&& storedMeasure.getMeasureName().equals(saved.getMeasureName()))
					saved.setMeasureId(storedMeasure.getMeasureId());
			}
		}
	}

	// make sure bean has valid values, no dups etc.
	private boolean validatePlanningMeasures(List<PlanMeasure> measures,
			HttpServletRequest request) throws HCMCoreException {
		// Checks run in a fixed order for each row, and the first failure adds one error and
		// returns false, so at most one message appears per post; names and SAS variable names are
		// compared case-sensitively across all rows of the page.
		boolean validPlans = true;
		List<String> usedNames = new ArrayList<String>();
		List<String> usedSasNames = new ArrayList<String>();
		PlanMeasure measure;
		String measureName;
		String errorMessage;

		Messages messages = VisualsHelper.getMessages(request);
		for (int i = 0; i < measures.size(); i++) {
			measure = measures.get(i);
			measureName = measure.getMeasureName();
			if (usedNames.contains(measureName)) {
				errorMessage = RB
						.formatString(
								"metric.fm.planning.information.message.name.in.use.txt",
								HcmWebUtil.getHCMLocale(request), measureName);
				messages.addError(errorMessage);
				return false;
			}
			usedNames.add(measureName);

			String variableName = measure.getSasMacroVarName();
			if (usedSasNames.contains(variableName)) {
				errorMessage = RB
						.formatString(
								"metric.fm.planning.information.message.sas.variable.in.use.txt",
								HcmWebUtil.getHCMLocale(request), variableName);
				messages.addError(errorMessage);
				return false;
			}
			usedSasNames.add(variableName);

			// a column operation is only allowed for the numeric data type
			int measureDataType = measure.getMeasureDataType();
			int columnOperation = measure.getColumnOperation();
			// Number has data-type id 0 and none has operation id 0, so any data type other than
			// number combined with any operation other than none fails.
			if (measureDataType != MEASURES_FIELD_TYPE_NONE
					&& columnOperation != MEASURES_FIELD_TYPE_NONE) {
				errorMessage = RB
						.formatString(
								"metric.fm.planning.information.message.datatype.calc.not.valid.txt",
								HcmWebUtil.getHCMLocale(request), measureName);
				messages.addError(errorMessage);
				return false;
			}

			String sasVariable = measure.getSasMacroVarName();
			// The SAS name rule is left to HCMWebDataUtil; it runs after the duplicate check, so a
			// name that is both duplicated and invalid reports the duplicate.
			boolean validName = HCMWebDataUtil.validateSASName(sasVariable);

			if (!validName) {
				errorMessage = RB
						.formatString(
								"metric.fm.planning.information.message.table.sas.variable.not.valid.txt",
								HcmWebUtil.getHCMLocale(request), measureName);
				messages.addError(errorMessage);
				return false;
			}

			// tables without EMPLOYEE_ID only allow the lookup field type
			int fieldType = measure.getPromptType();
			String table = measure.getSourceTableName().trim();

			// Since the name is trimmed, it must have at least two characters to count as a chosen
			// table; a blank or one-character value takes the no-table branch.
			if (table != null && table.length() > 1) {
				// check for an employee id column
				boolean hasEmpId = hasEmployeeId(table);
				// Without an EMPLOYEE_ID column, only the lookup field type passes this check.
				if (fieldType != MEASURES_FIELD_TYPE_LOOKUP && !hasEmpId) {
					errorMessage = RB
							.formatString(
									"metric.fm.planning.information.message.table.selection.type.not.valid.txt",
									HcmWebUtil.getHCMLocale(request),
									measureName);
					messages.addError(errorMessage);
					return false;
				}

				if (fieldType == MEASURES_FIELD_TYPE_NONE && !hasEmpId) {
					errorMessage = RB
							.formatString(
									"metric.fm.planning.information.message.field.type.not.valid.no.id.txt",
									HcmWebUtil.getHCMLocale(request),
									measureName);
					messages.addError(errorMessage);
					return false;
				}

				// editable always is not allowed with a source table
				int editable = measure.getEditRule();
				// Edit rule 0 is the always option in loadPlanningValues.
				if (editable == 0) {
					errorMessage = RB
							.formatString(
									"metric.fm.planning.information.message.table.editable.always.error.txt",
									HcmWebUtil.getHCMLocale(request),
									measureName);
					messages.addError(errorMessage);
					return false;
				}

				// measure data type should match hcm column data type
				String columnName = measure.getSourceColumnName().trim();
				List<HcmMetaTable> tableIds = AdminCustomizeBroker.getTableIdForTable(table);
				// Only the first table id returned for the name is used, as in hasEmployeeId.
				String tableId = tableIds.get(0).getId() + "";
				List<HcmMetaColumn> columns = AdminCustomizeBroker.getColumnsForTableId(tableId);
				for (HcmMetaColumn col : columns) {
					// Column names match ignoring case; if no column matches, the data type is not
					// checked.
					if (col.getHcmColumnName().equalsIgnoreCase(columnName)) {
						Integer requiredType = HCM_TO_MEASURE_DATA_TYPE.get(col.getDataType()); 
						// A column type missing from HCM_TO_MEASURE_DATA_TYPE fails too. Example:
						// a NUM column maps to 0, so the measure must have the number data type.
						if ( requiredType == null || measureDataType != requiredType) {
							errorMessage = RB.formatString("metric.fm.planning.information.message.datatype.invalid.error.txt",
											HcmWebUtil.getHCMLocale(request), measureName);
							messages.addError(errorMessage);
							return false;
						}
					}
				}
			} else {
				// table is empty so lookup is not allowed
				if (fieldType == MEASURES_FIELD_TYPE_LOOKUP) {
					// Lookup needs a source table, so it fails when none is chosen.
					errorMessage = RB
							.formatString(
									"metric.fm.planning.information.message.table.selection.empty.type.not.valid.txt",
									HcmWebUtil.getHCMLocale(request),
									measureName);
					messages.addError(errorMessage);
					return false;
				}
			}
		}

		return (validPlans);
	}

	/**
	 * Uses the first table id for the name and scans its columns for one named exactly
	 * EMPLOYEE_ID, case-sensitively, unlike the column match in validation.
	 */
	private boolean hasEmployeeId(String table) throws HCMCoreException {
		if (table == null || table.length() == 0)
			return (false);
		List<HcmMetaTable> tableIds = AdminCustomizeBroker
				.getTableIdForTable(table);
		String tableId = tableIds.get(0).getId() + "";
		List<HcmMetaColumn> columns = AdminCustomizeBroker
				.getColumnsForTableId(tableId);
		HcmMetaColumn column;
		String columnName;
		for (int i = 0; i < columns.size(); i++) {
			column = columns.get(i);
			columnName = column.getHcmColumnName();
			if (columnName.equals("EMPLOYEE_ID"))
				return (true);
		}

		return (false);
	}

	private void setupMetricTable(HttpServletRequest request,
			HcmAdminPlanningMetricForm planForm,
			List<PlanMeasure> planningMetrics) throws HCMCoreException {
		// Twelve header cells, indexes 0 to 11, in the order getTableRowData fills the cells; the
		// first and last headers are blank.
		Vector<String> columnNames = new Vector<String>(13);
		columnNames.add(0, "&nbsp;");
		columnNames.add(1, RB.getString("metric.fm.planning.table.name.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(2, RB.getString("metrics.manager.sas.variable.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(3, RB.getString(
				"metric.fm.planning.table.source.table.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(4, RB.getString(
				"metric.fm.planning.table.source.column.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(5, RB.getString("metric.fm.planning.table.enabled.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(6,
				RB.getString("metric.fm.planning.table.slicers.txt",
						HcmWebUtil.getHCMLocale(request)));
		columnNames.add(7,
				RB.getString("metric.fm.planning.table.editable.txt",
						HcmWebUtil.getHCMLocale(request)));
		columnNames.add(8, RB.getString(
				"metric.fm.planning.table.field.type.label.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(9, RB.getString(
				"metric.fm.planning.table.col.operation.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(10, RB.getString(
				"metric.fm.planning.table.data.type.txt",
				HcmWebUtil.getHCMLocale(request)));
		columnNames.add(11, "&nbsp;");

		Vector<Vector<Object>> rowData = new Vector<Vector<Object>>();
		// A null list means no command saved on this post, as on a first visit, so the stored
		// measures are loaded.
		if (planningMetrics == null)
			planningMetrics = planMeasureDAO.getAll();

		PlanMeasure planMetric;
		Vector<Object> singleRow = null;
		// Row numbers run on across stored, copied and blank rows so each row gets its own
		// action-menu name. Example: three stored rows, a copy and two blank rows are numbered 0
		// to 5.
		int rowCount = 0;
		// read all metric settings
		for (int i = 0; i < planningMetrics.size(); i++) {
			planMetric = planningMetrics.get(i);

			singleRow = getTableRowData(planMetric, rowCount);
			rowData.add(singleRow);
			rowCount++;
		}

		// add row after copy is clicked
		PlanMeasure copiedBean = planForm.getCopyBean();
		if (copiedBean != null) {

			singleRow = getTableRowData(copiedBean, rowCount);
			rowData.add(singleRow);
			rowCount++;
		}

		// add rows based on addrow button
		int emptyRows = planForm.getEmptyRowCount();
		for (int i = 0; i < emptyRows; i++) {
			singleRow = getTableRowData(null, rowCount);
			rowData.add(singleRow);
			rowCount++;
		}

		TableModel defaultTableModel = new DefaultTableModel(rowData,
				columnNames);
		SortableTableModelAdapter adapter = new SortableTableModelAdapter(
				defaultTableModel);

		// Kept in the session wrapped in the sortable adapter, replacing the table from any
		// earlier post.
		request.getSession().setAttribute("planning_metric_admin_table",
				adapter);
		request.setAttribute("refresh", "true");
	}

	/**
	 * Cell 11 carries the measure id, which comes back from the page as metric_id_N; -1 marks a
	 * blank row as new. Booleans become 1 or 0, and select values become their numeric codes as
	 * strings.
	 */
	private static Vector<Object> getTableRowData(PlanMeasure planBean,
			int rowNumber) {
		Vector<Object> dataRow = new Vector<Object>();
		if (planBean != null) {
			dataRow.add(
					0,
					"<a href='#'><img src='images/actions.gif' border=0 name='action_menu_"
							+ rowNumber + "' /></A>");
			dataRow.add(1, planBean.getMeasureName());
			dataRow.add(2, planBean.getSasMacroVarName());
			dataRow.add(3, planBean.getSourceTableName());
			dataRow.add(4, planBean.getSourceColumnName());
			dataRow.add(5, Integer.toString(planBean.isEnabled() ? 1 : 0));
			dataRow.add(6,
					Integer.toString(planBean.isSlicerDependent() ? 1 : 0));
			dataRow.add(7, Integer.toString(planBean.getEditRule()));
			dataRow.add(8, Integer.toString(planBean.getPromptType()));
			dataRow.add(9, Integer.toString(planBean.getColumnOperation()));
			dataRow.add(10, Integer.toString(planBean.getMeasureDataType()));
			dataRow.add(11, Integer.toString(planBean.getMeasureId()));
		} else {
			dataRow.add(
					0,
					"<a href='#'><img src='images/actions.gif' border=0 name='action_menu_"
							+ rowNumber + "' /></A>");
			dataRow.add(1, "");
			dataRow.add(2, "");
			dataRow.add(3, "");
			dataRow.add(4, "");
			dataRow.add(5, "");
			dataRow.add(6, "");
			dataRow.add(7, "");
			dataRow.add(8, "");
			dataRow.add(9, "");
			dataRow.add(10, "");
			dataRow.add(11, "-1"); // primary index
		}

		return (dataRow);
	}

	private void loadPlanningValues(HcmAdminPlanningMetricForm planForm,
			HttpServletRequest request) throws HCMCoreException {
		// Each option list is a pair of parallel arrays of ids and localized names held by the
		// form; the ids are the codes stored in a measure.
		String operationNone = RB.getString(
				"metric.fm.planning.col.operation.none.txt",
				HcmWebUtil.getHCMLocale(request));
		String operationTotalled = RB.getString(
				"metric.fm.planning.col.operation.totalled.txt",
				HcmWebUtil.getHCMLocale(request));
		String operationAveraged = RB.getString(
				"metric.fm.planning.col.operation.averaged.txt",
				HcmWebUtil.getHCMLocale(request));
		String[] operationNames = { operationNone, operationTotalled,
				operationAveraged };
		String[] operationIds = { Integer.toString(0), Integer.toString(1),
				Integer.toString(2) };

		planForm.setColumnOperationIds(operationIds);
		planForm.setColumnOperationNames(operationNames);

		String dataString = RB.getString(
				"metric.fm.planning.col.data.type.string.txt",
				HcmWebUtil.getHCMLocale(request));
		String dataNumber = RB.getString(
				"metric.fm.planning.col.data.type.number.txt",
				HcmWebUtil.getHCMLocale(request));
		String dataDate = RB.getString(
				"metric.fm.planning.col.data.type.date.txt",
				HcmWebUtil.getHCMLocale(request));
		String[] typeNames = { dataString, dataNumber, dataDate };
		// Names and ids are not in the same order here: string has id 1, number 0 and date 2,
		// which the number-only column-operation check and HCM_TO_MEASURE_DATA_TYPE depend on.
		String[] typeIds = { Integer.toString(1), Integer.toString(0),
				Integer.toString(2) };

		planForm.setDataTypeIds(typeIds);
		planForm.setDataTypeNames(typeNames);

		String editAlways = RB.getString(
				"metric.fm.planning.table.editable.always.txt",
				HcmWebUtil.getHCMLocale(request));
		String editNever = RB.getString(
				"metric.fm.planning.table.editable.never.txt",
				HcmWebUtil.getHCMLocale(request));
		String editNewEmployee = RB.getString(
				"metric.fm.planning.table.editable.newEmployee.txt",
				HcmWebUtil.getHCMLocale(request));
		String[] editNames = { editAlways, editNever, editNewEmployee };
		String[] editIds = { Integer.toString(0), Integer.toString(1),
				Integer.toString(2) };

		planForm.setEditRuleIds(editIds);
		planForm.setEditRuleNames(editNames);

		// The none field type reuses the none label of the column operations.
		String fieldTypeNone = RB.getString(
				"metric.fm.planning.col.operation.none.txt",
				HcmWebUtil.getHCMLocale(request));
		String fieldTypePrompt = RB.getString(
				"metric.fm.planning.field.type.prompt.txt",
				HcmWebUtil.getHCMLocale(request));
		String fieldTypeLookup = RB.getString(
				"metric.fm.planning.field.type.lookup.txt",
				HcmWebUtil.getHCMLocale(request));
		String fieldTypeTarget = RB.getString(
				"metric.fm.planning.field.type.target.txt",
				HcmWebUtil.getHCMLocale(request));
		String[] fieldTypeNames = { fieldTypeNone, fieldTypePrompt,
				fieldTypeLookup, fieldTypeTarget };
		String[] fieldTypeIds = { Integer.toString(0), Integer.toString(1),
				Integer.toString(2), Integer.toString(3) };

		planForm.setFieldTypeNames(fieldTypeNames);
		planForm.setFieldTypeIds(fieldTypeIds);

		List<HcmMetaTable> tableList = AdminCustomizeBroker.getTableList();
		List<String> masterTables = new ArrayList<String>();
		// The empty first entry gives both the table and the column select a blank option.
		masterTables.add("");
		List<String> columnNames = new ArrayList<String>();
		columnNames.add("");
		HcmMetaTable hcmMetaTable;
		String tableName;
		for (int i = 0; i < tableList.size(); i++) {
			hcmMetaTable = tableList.get(i);

			tableName = hcmMetaTable.getHcmTableName();

			// Only tables accepted by PlanAdmin are offered, and only their columns are listed.
			if (planAdmin.isTableValidMeasureSource(tableName)) {
				masterTables.add(tableName);

				// now get columns
				List<HcmMetaColumn> columnsList = AdminCustomizeBroker
						.getColumnsForTableId(Integer.toString(hcmMetaTable
								.getId()));
				HcmMetaColumn hcmColumn;
				for (int j = 0; j < columnsList.size(); j++) {
					hcmColumn = columnsList.get(j);

					// tableName:columnName used to back-reference
					columnNames
							.add(tableName + delimiter
									+ hcmColumn.getHcmColumnName());
				}
			}
		}

		// Sorting keeps the blank entry first, since the empty string sorts before every other
		// string; the column list stays in table order.
		Collections.sort(masterTables);

		String[] tableNames = new String[masterTables.size()];
		String[] tableIds = new String[masterTables.size()];
		for (int i = 0; i < masterTables.size(); i++) {
			tableNames[i] = masterTables.get(i);
			// A table's id is its name.
			tableIds[i] = masterTables.get(i);
		}

		String[] colNames = new String[columnNames.size()];
		String[] colIds = new String[columnNames.size()];
		for (int i = 0; i < columnNames.size(); i++) {
			// split from tablename:columenName
			String columnId = columnNames.get(i);
			// Example: in EMP:SALARY the delimiter is at index 3, so the name is SALARY. The blank
			// entry has no delimiter, indexOf gives -1, and substring(0) keeps it empty.
			String columnName = columnId.substring(columnId.indexOf(delimiter)
					+ delimiter.length());
			colNames[i] = columnName;
			colIds[i] = columnId;
		}

		planForm.setColumnIds(colIds);
		planForm.setColumnNames(colNames);
		planForm.setTableIds(tableIds);
		planForm.setTableNames(tableNames);
	}

	/**
	 * Returns null for a row without a name. The checkboxes count as set only when sent as on; the
	 * select values and the hidden id are parsed as integers, so a missing or non-numeric value
	 * throws NumberFormatException out of the action.
	 */
	private static PlanMeasure generateBeanFromRequest(
			HttpServletRequest request, int rowIndex) {
		String planningName = request.getParameter("name_" + rowIndex);
		if (planningName != null && planningName.length() > 0) {
			String sourceTable = request.getParameter("src_table_" + rowIndex);
			String sasVariable = request.getParameter("sas_var_" + rowIndex);
			String sourceCol = request.getParameter("src_col_" + rowIndex);
			String enabled = request.getParameter("enabled_" + rowIndex);
			String slicers = request.getParameter("slicers_" + rowIndex);
			String editRule = request.getParameter("edit_rule_" + rowIndex);
			String fieldtype = request.getParameter("field_type_" + rowIndex);
			String colOperation = request.getParameter("col_oper_" + rowIndex);
			String dataType = request.getParameter("data_type_" + rowIndex);
			String metricId = request.getParameter("metric_id_" + rowIndex);

			PlanMeasure planMetric = new PlanMeasure();
			planMetric.setMeasureName(planningName);
			planMetric.setSasMacroVarName(sasVariable);
			planMetric.setSourceTableName(sourceTable);
			planMetric.setSourceColumnName(sourceCol);

			if (enabled != null && enabled.equals("on"))
				planMetric.setEnabled(true);
			else
				planMetric.setEnabled(false);

			if (slicers != null && slicers.equals("on"))
				planMetric.setSlicerDependent(true);
			else
				planMetric.setSlicerDependent(false);
			planMetric.setEditRule(Integer.parseInt(editRule));
			planMetric.setPromptType(Integer.parseInt(fieldtype));
			planMetric.setColumnOperation(Integer.parseInt(colOperation));
			planMetric.setMeasureDataType(Integer.parseInt(dataType));
			planMetric.setMeasureId(Integer.parseInt(metricId));

			return (planMetric);
		}

		return (null);
	}
	
    /**
     * Maps an HCM column data type to the measure data-type code a measure must use for that
     * column; the constants count only for their numbers, so DATE gives 2 (date), CHAR 1 (string),
     * and CURRENCY and NUM 0 (number). The map cannot be changed after the static block.
     */
    private static final Map<String, Integer> HCM_TO_MEASURE_DATA_TYPE;
	static {
		Map<String, Integer> map = new HashMap<String, Integer>();
		map.put("DATE", MEASURES_FIELD_TYPE_LOOKUP);
		map.put("CHAR", MEASURES_FIELD_TYPE_PROMPT);
		map.put("CURRENCY", MEASURES_FIELD_TYPE_NONE);
		map.put("NUM", MEASURES_FIELD_TYPE_NONE);
		
		HCM_TO_MEASURE_DATA_TYPE = Collections.unmodifiableMap(map);
	}
	
	/**
	 * Static, and used for the errors from failed saves and deletes.
	 */
	private static final Logger logger = Logger.getLogger(HCMDataPlanningMetricsAction.class);
}
