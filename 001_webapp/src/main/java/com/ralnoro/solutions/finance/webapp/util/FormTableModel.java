package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class FormTableModel extends AbstractTableModel {

    private static final String TYPE_EQ = "type=", ID_EQ = "id=";
    private static final float LOAD_FACTOR = 0.75F;
	private static final long serialVersionUID = 1L;
    /**
     * The column order here fixes the cell order that populateData writes. Reordering this array
     * without changing populateData misaligns every cell.
     */
    public static final String[] COLUMN_NAMES = new String[] { "edit",
        "attachment", "target", "budget", "overdue", "date", "status",
        "action", "menu", "FormID", "formIDO", "formURL", "formMultiSelectIsChecked" };

    /**
     * The map is sized to the column count so that it holds all 13 names at a load factor of 0.75.
     */
    public final static Map<String, Integer> COLUMN_NAME_TO_COLUMN_NUMBER_MAP = new HashMap<String, Integer>(
            COLUMN_NAMES.length, LOAD_FACTOR);
    static {
        for (int i = 0; i < COLUMN_NAMES.length; i++) {
            COLUMN_NAME_TO_COLUMN_NUMBER_MAP.put(COLUMN_NAMES[i], i);
        }
    }

    /**
     * These constants are read after the static block has filled the map, so they rely on field
     * declaration order. Moving them above the block would give a NullPointerException on
     * unboxing.
     */
    public final static int FORM_ID_COLUMN = COLUMN_NAME_TO_COLUMN_NUMBER_MAP.get("FormID");
    public final static int FORM_IDO_COLUMN = COLUMN_NAME_TO_COLUMN_NUMBER_MAP.get("formIDO");
    private final static int FORM_IS_CHECKED_COLUMN = COLUMN_NAME_TO_COLUMN_NUMBER_MAP.get("formMultiSelectIsChecked");

    /**
     * This array has 13 entries, one per name, so getColumnClass indexes it with the same
     * column numbers.
     */
    public final static Class<?>[] COLUMN_TYPES = new Class[] { FormLaunch.class,
            Form.class, FormLaunch.class, String.class, FormDueDate.class, String.class, String.class,
            FormActions.class, String.class, Integer.class, IFormIDO.class, String.class, String.class };

    private Object[][] data;
    private static final String SEMICOLON = ";";
    private static final Object COMMA = ",";
    private static final int INITIAL_CAPACITY = 128;

    protected FormTableModel() {
        super();
    }

    public FormTableModel(List<IFormIDODecorator> forms, boolean userPA, Locale locale) {
        this();

        // Every row has one slot per column name. An empty list gives a model with zero rows.
        this.data = new Object[forms.size()][COLUMN_NAMES.length];

        int row = 0;
        for (final IFormIDODecorator iFormIDO : forms) {
            populateData(iFormIDO, row++);
        }
    }

    public FormTableModel(IFormIDODecorator[] forms, boolean userPA, Locale locale) {
        this();

        this.data = new Object[forms.length][COLUMN_NAMES.length];

        for (int row = 0; row < forms.length; row++) {

            populateData(forms[row], row);
        }
    }

    /**
     * The row's cells must be written in COLUMN_NAMES order. The column counter advances once per
     * cell, so adding or removing a write shifts every later column.
     */
    private void populateData(IFormIDODecorator iFormIDO, int row) {
    	
        final FormType formType = FormType.typeOf(iFormIDO);
        final Form form = new Form(iFormIDO.getId(), iFormIDO.getName(), iFormIDO.getDescription(), formType.name());
        
        int column = 0;

        // Populate the row's cells starting at column 0
        data[row][column++] = new FormLaunch(iFormIDO, row, true);
        // The attachment cell is null when the form has no attachments.
        data[row][column++] = (iFormIDO.hasAttachments()) ? form : null;
        data[row][column++] = new FormLaunch(iFormIDO, row, false);
        data[row][column++] = iFormIDO.getDescription();
        data[row][column++] = iFormIDO;
        data[row][column++] = iFormIDO;
        data[row][column++] = iFormIDO;
        data[row][column++] = new FormActions(iFormIDO.getId(), iFormIDO.getName(), iFormIDO.getDescription(), FormUtils.getAllowedActions(iFormIDO), formType.name());

        String flowChartImage = "";

        // Workflow method 1 maps to bottom-up and 0 maps to top-down. Any other value leaves the
        // image name empty.
        if (iFormIDO.getWorkflowMethod() == 1) {
            flowChartImage = "TableBottomUp";
        } else if (iFormIDO.getWorkflowMethod() == 0) {
            flowChartImage = "TableTopDown";
        }

        data[row][column++] = flowChartImage;
        data[row][column++] = iFormIDO.getId();
        data[row][column++] = iFormIDO;
        data[row][column++] = PlanningFormUI.buildFormIdAndTypeParameters(iFormIDO);
        // The stored checked cell stays null because getValueAt always computes that column from
        // the session.
        data[row][column++] = null;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return COLUMN_TYPES[columnIndex];
    }

    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    public int getRowCount() {
        return data.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // The checked column ignores the stored value and reads the session. Values written there
        // with setValueAt are kept in the array but never returned.
        if (FORM_IS_CHECKED_COLUMN == columnIndex) {
            IFormIDO formIDO = (IFormIDO)data[rowIndex][FORM_IDO_COLUMN];
            return (MultipleFormSelectionHelper.isFormCheckedInSession(formIDO)) ? "checked" : "";
        } else {
        	return data[rowIndex][columnIndex];
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        data[rowIndex][columnIndex] = aValue;
        super.fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * Finds the integer number of the column corresponding to the supplied string value.
     * @param column a string value indicating a column for which the integer number value should be returned
     * @return the integer number of the column.
     */
    @Override
    public int findColumn(String column) {
        // An unknown name gives a null Integer, and unboxing it throws NullPointerException rather
        // than returning -1.
        return COLUMN_NAME_TO_COLUMN_NUMBER_MAP.get(column);
    }

    /**
     * Finds the integer number of the row containing a FormIDO whose id and form type match the supplied parameters.
     *
     * @param formId the unique id of the form
     * @param formType the type of the form
     * @return an int value indicating the row containing the desired form.
     */
    public int findRow(int formId, FormType formType) {
        // A row matches only when both the id and the form type match, because the same id can
        // appear under different form types. Rows with a null id or form are skipped. The method
        // returns -1 when no row matches.
        for (int i = 0; i < data.length; i++) {
            if (null != data[i][FORM_ID_COLUMN] &&
                    ((Integer) data[i][FORM_ID_COLUMN]).intValue() == formId) {
                if (null != data[i][FORM_IDO_COLUMN]
                        && FormType.typeOf((IFormIDO) data[i][FORM_IDO_COLUMN]).equals(formType)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the name of a column at a the specified supplied integer index value.
     */
    @Override
    public String getColumnName(int column) {
        return (column >= 0 && column < COLUMN_NAMES.length)
                ? COLUMN_NAMES[column]
                : "";
    }

    /**
     * Returns a value using a form ID and a column name for look ups in the model.
     * @param formId the unique id for the form
     * @param columnName the name of the desired column
     * @return the object value of the desired cell
     */
    public Object getValueByFormID(int formId, FormType formType, String columnName) {
        int row = findRow(formId, formType);
        // An unknown column name throws here before the validity check runs.
        int column = findColumn(columnName);
        if (isValidRow(row) && isValidColumn(column)) {
            return getValueAt(row, column);
        }
        return null;
    }

    /**
     * Sets the value of a table cell found by searching first for row and then by column.  If either are invalid, the set
     * operation is not attempted. If a valid row and column are found, the setValueAt method is called to set the value and
     * fire the appropriate event for changed table data.
     *
     * @param formId the unique id for the form
     * @param formType the type of form
     * @param columnName the name of the column for which the method should attempt to set data
     * @param value the value to be placed in the specified cell.
     */
    public void setValueByFormID(int formId, FormType formType, String columnName, Object value) {
        int row = findRow(formId, formType);
        int column = findColumn(columnName);
        if (isValidRow(row) && isValidColumn(column)) {
            setValueAt(value, row, column);
        }
    }

    public boolean isValidRow(int row) {
        return (row >= 0 && row < data.length);
    }

    public boolean isValidColumn(int column) {
        return (column >= 0 && column < COLUMN_NAMES.length);
    }

    public static String[] getColumnNames() {
        return COLUMN_NAMES;
    }


	/**
	 * Debugging utility method listing the id and type of each form in the model.
	 * 
	 * @return the debug string representation of object.
	 */
	@Override
	public String toString() {
		// A model with no rows prints as an empty string. Example output: "id=5,type=Finance;".
		if (null == this.data || 0 == this.data.length) {
			return "";
		}
		StringBuilder result = new StringBuilder(INITIAL_CAPACITY);

		int formIDOColumnNumber = COLUMN_NAME_TO_COLUMN_NUMBER_MAP.get("formIDO");

		for (int i = 0; i < this.data.length; i++) {
			IFormIDO iFormIDO = (IFormIDO) this.data[i][formIDOColumnNumber];

			result.append(ID_EQ).append(iFormIDO.getId()).append(COMMA).append(TYPE_EQ)
					.append(FormType.toString(iFormIDO)).append(SEMICOLON);
		}

		return result.toString();
	}
    
    
}
