package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;

import java.util.Locale;

/**
 * Used for creating the basic structure of the tree table model's data for use by all tree table models created for the UI.
 * <p>
 * One of the table columns is a checkbox column. The checkbox column is loaded with more data behind the scenes but may not be displayed in the tree table simply so the checkbox interface can
 * support multi-select on form entities in the table. The column in question stores a string that is used to lookup the corresponding form on the screen so that we can perform actions on it.
 * </p>
 */
public class TreeTableDataFactory {

    /**
     * All the currently known table column indices. This model offers no protection against modifying the array and placing the constants in their correct indexes, so take care if altering
     * this class.
     */
    public static final int TARGET_MEMBER_MODEL_HEADER_INDEX = 0;

    /**
     * Each index must be distinct and below MODEL_COLUMNS_OBJECT_ARRAY_SIZE; the order here is the
     * column order of both the header array and each row array.
     */
    public static final int FORM_MODEL_HEADER_INDEX = 1;

    public static final int OVERDUE_MODEL_HEADER_INDEX = 2;

    public static final int DUE_DATE_MODEL_HEADER_INDEX = 3;

    public static final int STATUS_MODEL_HEADER_INDEX = 4;

    public static final int ATTACHMENTS_MODEL_HEADER_INDEX = 5;

    public static final int MULTI_CHECKBOX_HEADER_INDEX = 6;

    public static final int IFORMIDO_HEADER_INDEX = 7;

    public static final int ACTIONS_HEADER_INDEX = 8;

    public static final int FORMTYPE_HEADER_INDEX = 9;

    public static final int MULTI_CHECKBOX_IS_CHECKED_HEADER_INDEX = 10;

    /**
     * Must be one more than the highest index, 10 + 1 = 11; adding a column means raising it, or
     * writing that index throws ArrayIndexOutOfBoundsException.
     */
    public static final int MODEL_COLUMNS_OBJECT_ARRAY_SIZE = 11;

    public static final String MULTI_CHECKBOX_HEADER = "MultiCheckbox";

    public static final String MULTI_CHECKBOX_IS_CHECKED_HEADER = "formMultiSelectIsChecked";

    public static final String ACTIONS_HEADER = "action";

    public static final String FORMTYPE_HEADER = "FormType";

    public static final String IFORMIDO = "IFormIDO";

    private final Locale locale;

    /**
     * Construct the table data provider for the specified locale.
     *
     * @param locale
     *            - the user's locale.
     */
    public TreeTableDataFactory(Locale locale) {
        super();
        this.locale = locale;
    }

    /**
     * Return the columns names for use with the tree table.
     *
     * @return The columns for the tree table.
     */
    public String[] getColumnNames() {
        String[] columnNames = new String[MODEL_COLUMNS_OBJECT_ARRAY_SIZE];

        // The first six headers are localized titles shown to the user.
        columnNames[TARGET_MEMBER_MODEL_HEADER_INDEX] = AppResources.formList_targetMember_header_title(locale);
        columnNames[FORM_MODEL_HEADER_INDEX] = AppResources.formList_formName_header_title(locale);
        columnNames[OVERDUE_MODEL_HEADER_INDEX] = AppResources.formList_overdue_header_title(locale);
        columnNames[DUE_DATE_MODEL_HEADER_INDEX] = AppResources.formList_dueDate_header_title(locale);
        columnNames[STATUS_MODEL_HEADER_INDEX] = AppResources.formList_status_header_title(locale);
        columnNames[ATTACHMENTS_MODEL_HEADER_INDEX] = AppResources.formList_attachments_header_title(locale);

        // The remaining headers are fixed keys, not translated, so code can find these columns by
        // name in any locale.
        columnNames[MULTI_CHECKBOX_HEADER_INDEX] = MULTI_CHECKBOX_HEADER;
        columnNames[IFORMIDO_HEADER_INDEX] = IFORMIDO;
        columnNames[ACTIONS_HEADER_INDEX] = ACTIONS_HEADER;
        columnNames[FORMTYPE_HEADER_INDEX] = FORMTYPE_HEADER;
        columnNames[MULTI_CHECKBOX_IS_CHECKED_HEADER_INDEX] = MULTI_CHECKBOX_IS_CHECKED_HEADER;
        return columnNames;
    }

    /**
     * Returns an array of value objects representing a row of data for a tree table, given a form instance and other information provided.
     *
     * @param formsetName
     *            the name shown in the form column.
     * @param formIDO
     *            the form of this row.
     * @param url
     *            the url stored in the IFormIDO column.
     * @param formIdAndType
     *            the value stored in the multi checkbox column.
     * @param formTypeName
     *            the form type name used for the attachments column.
     * @return the row data.
     */
    public Object[] newTableData(String formsetName, IFormIDO formIDO, String url, String formIdAndType, String formTypeName) {
        Object[] tableData = new Object[MODEL_COLUMNS_OBJECT_ARRAY_SIZE];

        tableData[TARGET_MEMBER_MODEL_HEADER_INDEX] = formIDO.getName();
        tableData[FORM_MODEL_HEADER_INDEX] = formsetName;
        // The overdue, due-date and status columns all hold the whole form so their comparators
        // can read the fields they need.
        tableData[OVERDUE_MODEL_HEADER_INDEX] = formIDO;
        tableData[DUE_DATE_MODEL_HEADER_INDEX] = formIDO;
        tableData[STATUS_MODEL_HEADER_INDEX] = formIDO;
        // Null when there are no attachments, which the attachment comparator sorts after forms
        // that have them.
        tableData[ATTACHMENTS_MODEL_HEADER_INDEX] = formIDO.hasAttachments() ? new Form(formIDO.getId(), formIDO.getName(), formIDO.getDescription(), formTypeName) : null;

        String multiCheckboxFormsId = formIdAndType;
        tableData[MULTI_CHECKBOX_HEADER_INDEX] = multiCheckboxFormsId;

        // The column named IFormIDO holds the url string, not the form; the form itself is in the
        // overdue, due-date and status columns.
        tableData[IFORMIDO_HEADER_INDEX] = url;
        tableData[ACTIONS_HEADER_INDEX] = FormActions.getDelimitedActionNames(FormUtils.getAllowedActions(formIDO));
        // FormLaunch used for filtering/sorting column only
        tableData[FORMTYPE_HEADER_INDEX] = new FormLaunch(formIDO, true);
        // Starts unchecked.
        tableData[MULTI_CHECKBOX_IS_CHECKED_HEADER_INDEX] = null;

        return tableData;
    }
}
