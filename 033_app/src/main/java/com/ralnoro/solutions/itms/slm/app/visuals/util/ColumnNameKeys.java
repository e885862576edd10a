package com.ralnoro.solutions.itms.slm.app.visuals.util;

/**
 *This class maintains all the column names so that we don't have any hard coded
 column names in our code.
 */
public final class ColumnNameKeys {

    /**
     * The values mix upper and mixed case ("NAME", "Customer"). Use the constant rather than
     * retyping the string.
     */
    public static final String COLUMN_NAME_IS_ICON = "Icon";

    public static final String COLUMN_NAME_IS_NAME = "NAME";

    public static final String COLUMN_NAME_IS_CUSTOMER = "Customer";

    public static final String COLUMN_NAME_IS_ENDDATE = "EXPIRATIONDATE";

    public static final String COLUMN_NAME_IS_STATUS = "STATUS";

    public static final String COLUMN_NAME_IS_ATTRIBUTE = "Attribute";

    public static final String COLUMN_NAME_IS_VALUE = "Value";

    public static final String COLUMN_NAME_IS_CATEGORY = "Category";

}
