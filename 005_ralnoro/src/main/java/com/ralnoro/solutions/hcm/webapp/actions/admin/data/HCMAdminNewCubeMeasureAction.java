/*
 * Drives the measures step of the new-cube wizard, keeping its state in the session between
 * requests. onDisplay builds or reuses a table model of candidate measure columns from the cube's
 * data source, along with two lists of check-all flags, one for columns and one for rows, and
 * saves them for the page. onNext reads the submitted checkboxes row by row and writes the flags
 * back into the grid cells and the row list. It also stores the included rows as HcmMetaColumn
 * measures on the CUBE_WIZARD_FORM. onNext relies on onDisplay having put the model and both lists
 * in the session first.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebDataTableUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/*
 * purpose		:	This action class extends HCMAdminCubeWizardAction. It controls the actions
 * 					performed on the cube measures step of the new cube wizard and keeps the
 * 					selected measures in the wizard form held in the session.
 */
public class HCMAdminNewCubeMeasureAction extends HCMAdminCubeWizardAction {

	/**
	 * Shared by all instances; here it only records the HCMCoreException caught in onDisplay.
	 */
	private final static LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminNewCubeMeasureAction.class.getName());
	/**
	 * Prepares the page state. Saved grid and flag state is dropped when the wizard form holds no
	 * measures, and reused otherwise, so coming back to this step keeps earlier choices.
	 */
	@SuppressWarnings("unchecked")
	protected void onDisplay(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
			HttpServletResponse response) {
		super.onDisplay(mapping, form, request, response);
		HttpSession session = request.getSession();
		// The wizard form may be absent from the session, in which case no model is built below.
		CubeWizardForm newCubeForm =(CubeWizardForm)session.getAttribute("CUBE_WIZARD_FORM");
		List<HcmMetaColumn> selectedColMeasures =null;
		if (newCubeForm!=null){
			selectedColMeasures = newCubeForm.getCubeMeasures();
		}
		
		try {
			// onNext stores a non-null list, possibly empty, so null means Next was never pressed
			// on this step and leftovers from an earlier wizard run are cleared.
			if (selectedColMeasures == null) {
				session.removeAttribute("cubeMeasureColumnModel");
				session.removeAttribute("checkAllListCol");
				session.removeAttribute("checkAllListRow");
			}
			DefaultTableModel cubeMeasureTableModel = (DefaultTableModel) session
							.getAttribute("cubeMeasureColumnModel");

			Locale locale = HcmWebUtil.getHCMLocale(request);

			List<String> checkAllListCol = (ArrayList<String>) session.getAttribute("checkAllListCol");
			List<String> checkAllListRow = (ArrayList<String>) session.getAttribute("checkAllListRow");

			// Both lists are replaced when the row list is missing, because they are always saved
			// and cleared together.
			if (checkAllListRow == null) {
				checkAllListCol = new ArrayList<String>();
				checkAllListRow = new ArrayList<String>();

			}
			// The model is built only on first display; later displays reuse the session copy that
			// onNext has edited.
			if (selectedColMeasures == null && cubeMeasureTableModel == null && newCubeForm != null) {
				cubeMeasureTableModel = HcmWebDataTableUtil.getCubeMeasureColumnModel(newCubeForm.getCubeDataSource(),
						locale);

				// The <= bound gives each list one entry more than the grid has columns or rows:
				// 10 columns and 4 rows give 11 and 5 entries, so onNext can address rows by the
				// page's 1-based indices 1 to 4.
				for (int i = 0; i <= cubeMeasureTableModel.getColumnCount(); i++) {
					checkAllListCol.add("");
				}
				for (int i = 0; i <= cubeMeasureTableModel.getRowCount(); i++) {
					checkAllListRow.add("");
				}
			}
			// Menus stay disabled while the wizard step is shown.
			MenuHelper.disableMenus(request);

			VisualsHelper.setPageTitle(RB.getString("Admin.NewCube.title.txt", locale)
					, request);

			// A null model, as when no wizard form is in the session, removes the attribute under
			// the servlet API rules.
			session.setAttribute("cubeMeasureColumnModel", cubeMeasureTableModel);
			session.setAttribute("checkAllListCol", checkAllListCol);
			session.setAttribute("checkAllListRow", checkAllListRow);

		} catch (HCMCoreException ex) {
			// On failure only a debug line is written and none of the three attributes is saved,
			// so they keep whatever state the code above left.
			logger.debug("Exception @onDisplay in HCMAdminNewCubeMeasureAction", ex);
		}
	}

	/**
	 * Turns the submitted page into measures. Request fields are numbered from 1, while
	 * data-vector rows are indexed from 0, so row i of the page edits vector element i - 1.
	 */
	@SuppressWarnings("unchecked")
	protected void onNext(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
			HttpServletResponse response) {
		super.onNext(mapping, form, request, response);
		
		HttpSession session = request.getSession();
		DefaultTableModel tableModel = (DefaultTableModel) session
				.getAttribute("cubeMeasureColumnModel");
		// The grid's row count bounds the loop over the numbered request fields.
		int rowCount = tableModel.getRowCount();
		
		List<HcmMetaColumn> selectedColMeasures = new ArrayList<HcmMetaColumn>();
		ArrayList<String> checkAllListCol = (ArrayList<String>) session.getAttribute("checkAllListCol");
		ArrayList<String> checkAllListRow = (ArrayList<String>) session.getAttribute("checkAllListRow");
		
		if (checkAllListCol == null) {
			checkAllListCol = new ArrayList<String>();
		}

		if (checkAllListRow == null) {
			checkAllListRow = new ArrayList<String>();
		}
		
		// Header check-all states fill positions 0 and 2 to 9 of the column list, matching the
		// grid column indices written below. List.set needs these positions to exist already,
		// which onDisplay's sizing provides.
		checkAllListCol.set(0, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("includeCheckAll")));
		checkAllListCol.set(2, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("countCheckAll")));
		checkAllListCol.set(3, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("minCheckAll")));
		checkAllListCol.set(4, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("maxCheckAll")));
		checkAllListCol.set(5, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("sumCheckAll")));
		checkAllListCol.set(6, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("numberMissingCheckAll")));
		checkAllListCol.set(7, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("unAssignedSumCheckAll")));
		checkAllListCol.set(8, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("avgCheckAll")));
		checkAllListCol.set(9, HCMWebDataUtil.checkBoxStringValueExtractor(request.getParameter("rangeCheckAll")));

		// For i = 3 the fields read are includeTextBox3, hiddenColumnId_3, countTextBox3 and so
		// on.
		for (int i = 1; i <= rowCount; i++) {
			String includeTextBox = request.getParameter("includeTextBox" + i);
			// Unchecked rows add no measure, but their grid cells and row entry are still
			// updated.
				HcmMetaColumn cubeMeasure = new HcmMetaColumn();
				String columnId = request.getParameter("hiddenColumnId_" + i);

				String count = request.getParameter("countTextBox" + i);
				String min = request.getParameter("minTextBox" + i);
				String max = request.getParameter("maxTextBox" + i);
				String sum = request.getParameter("sumTextBox" + i);
				String numberMissing = request.getParameter("numberMissingTextBox" + i);
				String unAssignedSum = request.getParameter("unAssignedSumSgTextBox" + i);
				String average = request.getParameter("avgTextBox" + i);
				String range = request.getParameter("rangeTextBox" + i);

				// The id is parsed only for included rows, so hiddenColumnId must hold an integer
				// there or Integer.parseInt throws NumberFormatException.
				if (HCMWebDataUtil.checkBoxValueExtractor(includeTextBox) != 0) {
					cubeMeasure.setId(Integer.parseInt(columnId));
				}
				cubeMeasure.setStatCount(HCMWebDataUtil.checkBoxValueExtractor(count));
				cubeMeasure.setStatAvg(HCMWebDataUtil.checkBoxValueExtractor(average));
				cubeMeasure.setStatMax(HCMWebDataUtil.checkBoxValueExtractor(max));
				cubeMeasure.setStatMin(HCMWebDataUtil.checkBoxValueExtractor(min));
				cubeMeasure.setStatRange(HCMWebDataUtil.checkBoxValueExtractor(range));
				cubeMeasure.setStatSum(HCMWebDataUtil.checkBoxValueExtractor(sum));
				cubeMeasure.setNMiss(HCMWebDataUtil.checkBoxValueExtractor(numberMissing));
				cubeMeasure.setUss(HCMWebDataUtil.checkBoxValueExtractor(unAssignedSum));
				// Only included rows reach the result, in page order. Every row still has its grid
				// cells rewritten so the page redisplays what was ticked.
				if (HCMWebDataUtil.checkBoxValueExtractor(includeTextBox) != 0) {
					selectedColMeasures.add(cubeMeasure);
				}

				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(2, HcmWebDataTableUtil
                        .booleanIntToStringConverter(cubeMeasure.getStatCount()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(3, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getStatMin()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(4, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getStatMax()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(5, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getStatSum()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(6, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getNMiss()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(7, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getUss()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(8, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getStatAvg()));
				((Vector<String>) tableModel.getDataVector().elementAt(i - 1)).set(9, HcmWebDataTableUtil
						.booleanIntToStringConverter(cubeMeasure.getStatRange()));
				// Row inclusion is stored at index i, so entry 0 of the row list keeps the value
				// onDisplay gave it.
				checkAllListRow.set(i, HcmWebDataTableUtil.booleanIntToStringConverter(HCMWebDataUtil
                        .checkBoxValueExtractor(includeTextBox)));
		}
		
		// Saving the edited model and lists back lets a later onDisplay show the user's choices.
		session.setAttribute("cubeMeasureColumnModel", tableModel);
		session.setAttribute("checkAllListCol", checkAllListCol);
		session.setAttribute("checkAllListRow", checkAllListRow);
		CubeWizardForm newCubeForm =(CubeWizardForm)session.getAttribute("CUBE_WIZARD_FORM");
		if (newCubeForm!=null){
			// The new list replaces any earlier measures. An empty list still counts as a
			// completed step, so onDisplay keeps the saved grid.
			newCubeForm.setCubeMeasures(selectedColMeasures);
		}
		session.setAttribute("CUBE_WIZARD_FORM", newCubeForm);
	}

	/**
	 * Going back only runs the parent logic; the session state is left for the next display.
	 */
	protected void onPrevious(ActionMapping mapping, ActionForm form, HttpServletRequest request, 
			HttpServletResponse response) {
		super.onPrevious(mapping, form, request, response);
	}
}
