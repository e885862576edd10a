package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * This class encapsulates all the utility methods required for construction of
 * necessary TableModel in the Customize screen.
 */
public final class HCMWebCustomizeTableUtil {
	/**
	 * Keys naming the home page and employee profile template groups.
	 */
	public static final String HOME_PAGE_TEMPLATE_KEY = "HCMHomeTemplates";
	public static final String EMPLOYEE_PROFILE_TEMPLATE_KEY = "HCMProfileTemplates";

	/**
	 * Private Default Constructor to avoid instantiation of this class.
	 */
	private HCMWebCustomizeTableUtil() {
	}

	/**
	 * This method returns the HCM Customize screen Employee Profile TableModel.
	 * 
	 * @param locale Locale of the Current session
	 * 
	 * @return TableModel employeeProfileTableModel.
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	public static TableModel getHCMCustomizeEmployeeProfileTableModel(Locale locale) throws HCMCoreException {
		// The columns with an empty header line up with the empty strings put into each row by
		// getEmployeeProfileRowVector; the two must stay in the same order.
		String[] columns = { "", RB.getString("Admin.Customize.tablemodel.default.txt", locale), "", RB.getString("Admin.Customize.tablemodel.employeeprofile.txt", locale),
				RB.getString("Admin.Customize.tablemodel.description.txt", locale) };
		Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
		Vector<Vector<String>> rowVector = getEmployeeProfileRowVector();

		// setDataVector on the next line replaces the row and column counts given here.
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
		tablesTableModel.setDataVector(rowVector, columnVector);
		// Wrapping the model makes it sortable; the comparator from the locale orders strings by
		// that locale's collation rules.
		SortableTableModelAdapter tableModel = new SortableTableModelAdapter(tablesTableModel);
		SASStringComparator collator = SASCollatorFactory.createCollator(locale);
		tableModel.setDefaultComparator(collator);

		return tableModel;
	}

	/**
	 * This method sets the row data vector for existing employee profiles
	 * and returns rowDataVector.
	 * 
	 * @return Vector<Vector <String>> rowVector.
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	private static Vector<Vector<String>> getEmployeeProfileRowVector() throws HCMCoreException {
		Vector<String> rowDataVector;
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
		List<EmployeeProfile> employeeProfileList = AdminCustomizeBroker.getEmployeeProfiles();

		for (EmployeeProfile employeeProfile : employeeProfileList) {
			rowDataVector = new Vector<String>();
			// Each row has five cells to match the five headers: empty, profile id, empty, name,
			// description.
			rowDataVector.add("");
			rowDataVector.add(employeeProfile.getProfileId());
			rowDataVector.add("");
			rowDataVector.add(employeeProfile.getProfileName());
			rowDataVector.add(employeeProfile.getDescription());
			rowVector.add(rowDataVector);
		}

		return rowVector;
	}

	/**
	 * This method returns the HCM Customize screen Templates TableModel.
	 * 
	 * @return TableModel templateTableModel
	 * @param templateType TemplateType whether HomePage Or EmployeeProfile
	 * @param locale Locale of the Current session
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	public static TableModel getHCMCustomizeTemplateTableModel(String templateType, Locale locale)
			throws HCMCoreException {
		// The two unnamed columns hold the template id and the isDefault flag, in the row order
		// built by getTemplatesRowVector.
		String[] columns = { "", RB.getString("Admin.Customize.tablemodel.templatefilename.txt", locale),
			RB.getString("Admin.Customize.tablemodel.displayname.txt", locale), "" };
		Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
		Vector<Vector<String>> rowVector = getTemplatesRowVector(templateType);

		DefaultTableModel homepageTemplateTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
		homepageTemplateTableModel.setDataVector(rowVector, columnVector);
		SortableTableModelAdapter tableModel = new SortableTableModelAdapter(homepageTemplateTableModel);
		SASStringComparator collator = SASCollatorFactory.createCollator(locale);
		tableModel.setDefaultComparator(collator);

		return tableModel;			
	}

	/**
	 * This method builds and returns rowVector based on TemplateType List Data.
	 * @param templateType TemplateType whether HomePage Or EmployeeProfile
	 * 
	 * @return Vector
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	private static Vector<Vector<String>> getTemplatesRowVector(String templateType) throws HCMCoreException {
		Vector<String> rowDataVector;
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
		List<SASTemplate> sasTemplatesList = AdminCustomizeBroker.getTemplateListOfType(templateType);

		for (SASTemplate sasTemplates : sasTemplatesList) {
			rowDataVector = new Vector<String>();
			// The id and the isDefault flag are turned into strings so every cell in the row is
			// text.
			rowDataVector.add(sasTemplates.getTemplateId() + "");
			rowDataVector.add(sasTemplates.getFileName());
			rowDataVector.add(sasTemplates.getTemplateName());
			rowDataVector.add(sasTemplates.getIsDefault() + "");
			rowVector.add(rowDataVector);
		}

		return rowVector;
	}

	/**
	 * This method returns the HCM Customize employee Profile fixed categories table model.
	 * 
	 * @return TableModel EmployeeProfileFixedCategoriesTableModel
	 * @param profileId Profile Id of the Selected Profile Name
	 * @param locale Locale of the Current session
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	public static DefaultTableModel getEmployeeProfileFixedCategoriesTableModel(String profileId, Locale locale)
			throws HCMCoreException {
		// Column order here must match the cells in getFixedCategoriesRowVector: label, data
		// source, category id, category type.
		String[] columns = { RB.getString("Admin.Customize.tablemodel.categoryname.txt", locale),
			RB.getString("Admin.Customize.tablemodel.sourcetable.txt", locale),
			RB.getString("Admin.Customize.tablemodel.actions.txt", locale), "" };
		Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
		Vector<Vector<String>> rowVector = getFixedCategoriesRowVector(profileId);

		// No sorting adapter is used here, so rows stay in the order the broker returns them.
		DefaultTableModel fixedCategoriesTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
		fixedCategoriesTableModel.setDataVector(rowVector, columnVector);

		return fixedCategoriesTableModel;
	}

	/**
	 * This method sets the row data vector for available Fixed Categories
	 * and returns rowVector.
	 * @param profileId Profile Id of the Selected Profile Name
	 * 
	 * @return Vector fixed categories rowVector
	 * @exception HCMCoreException  Application wrapper for various specific HCM exceptions
	 */
	private static Vector<Vector<String>> getFixedCategoriesRowVector(String profileId) throws HCMCoreException {
		Vector<String> rowDataVector;
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
		List<ProfileCategory> profileCategoryList = AdminCustomizeBroker.getCategoriesListForProfile(profileId);

		for (ProfileCategory profileCategory : profileCategoryList) {
			rowDataVector = new Vector<String>();
			rowDataVector.add(profileCategory.getCategoryLabel());
			rowDataVector.add(profileCategory.getDataSource());
			// The category id lands in the Actions column and the category type in the unnamed
			// last column.
			rowDataVector.add(profileCategory.getCategoryId());
			rowDataVector.add(profileCategory.getCategoryType());
			rowVector.add(rowDataVector);
		}

		return rowVector;
	}

	/**
	 * This method returns the HCM Customize screen Templates TableModel.
	 * 
	 * @return DefaultTableModel templateTableModel
	 * @param locale Locale of the Current session
	 */
	public static DefaultTableModel getTemplatesTableModel(Locale locale) {
		String[] columns = { RB.getString("Admin.Customize.templates.name.txt", locale),
			RB.getString("Admin.Customize.templates.description.txt", locale),
			RB.getString("Admin.Customize.templates.filename.txt", locale),
			RB.getString("Admin.Customize.templates.type.txt", locale) };
		Vector<String> columnVector = HcmWebUtil.getVectorFromArray(columns);
		// The templates table starts with three blank rows of four empty cells each, not with
		// stored data.
		Vector<Vector<String>> rowVector = getTemplatesRowVector();

		DefaultTableModel templatesTableModel = new DefaultTableModel(rowVector.size(), columnVector.size());
		templatesTableModel.setDataVector(rowVector, columnVector);

		return templatesTableModel;
	}

	/**
	 * Builds and returns three empty rows.
	 * 
	 * @return rowVector Vector<Vector <String> of rowDataVector
	 */
	private static Vector<Vector<String>> getTemplatesRowVector() {
		Vector<String> rowDataVector;
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();

		// Three rows are produced, each with four empty strings to match the four headers.
		for (int i = 0; i < 3; i++) {
			rowDataVector = new Vector<String>();
			rowDataVector.add("");
			rowDataVector.add("");
			rowDataVector.add("");
			rowDataVector.add("");
			rowVector.add(rowDataVector);
		}

		return rowVector;
	}
}
