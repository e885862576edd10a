package com.ralnoro.solutions.spm.core.kpi;

/** KPI constants
 *
 */
public final class KpiConst {

    /**
     * Time parameter selecting the current period.
     */
    public static final String MEAS_REF_PERIOD_PARAM = "[TIME_STD=current(''PER'')]";
    /**
     * Formula token; see MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG
     */
    public static final String MEAS_REF_FORMULA_TOKEN_ORG =
            "tablen( ''{0}'', [ORG_MGT={1}][MEASURE_RK={2}], ''{3}{4}'' )";
    /**
     * INPUT: {0} = TABLE_QUALIFIED_PHYSICAL_NAME from KPI table, {1} = ORG_MGT,
     * {2} = MEASURE_RK from KPI, {3} = Intersection operator, {4} = TIME_STD
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG =
            "tableMap( ''{0}'', [ORG_MGT={1}][MEASURE_RK={2}], ''{3} {4}'' )";
    /**
     * Formula token; see MEAS_REF_FORMULA_TOKEN_DIRECTIVE
     */
    public static final String MEAS_REF_FORMULA_TOKEN =
            "tablen( ''{0}'', [MEASURE_RK={1}], ''{2}{3}'' )";
    /**
     * INPUT: {0} = TABLE_QUALIFIED_PHYSICAL_NAME from KPI table, {1} =
     * MEASURE_RK from KPI, {2} = Intersection operator, {3} = TIME_STD
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE =
            "tableMap( ''{0}'', [MEASURE_RK={1}], ''{2} {3}'' )";
    /**
     * Formula token; see MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG_PER
     */
    public static final String MEAS_REF_FORMULA_TOKEN_ORG_PER =
            "tablen( ''{0}'', [ORG_MGT={1}][MEASURE_RK={2}][TIME_STD={3}], ''{4}{5}'' )";
    /**
     * INPUT: {0} = TABLE_QUALIFIED_PHYSICAL_NAME from KPI table, {1} = ORG_MGT,
     * {2} = MEASURE_RK from KPI, {3} = TIME_STD period, {4} = Intersection operator,
     * {5} = TIME_STD
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_ORG_PER =
            "tableMap( ''{0}'', [ORG_MGT={1}][MEASURE_RK={2}][TIME_STD={3}], ''{4} {5}'' )";
    /**
     * Formula token; see MEAS_REF_FORMULA_TOKEN_DIRECTIVE_PER
     */
    public static final String MEAS_REF_FORMULA_TOKEN_PER =
            "tablen( ''{0}'', [MEASURE_RK={1}][TIME_STD={2}], ''{3}{4}'' )";
    /**
     * INPUT: {0} = TABLE_QUALIFIED_PHYSICAL_NAME from KPI table, {1} =
     * MEASURE_RK from KPI, {2} = TIME_STD period, {3} = Intersection operator,
     * {4} = TIME_STD
     */
    public static final String MEAS_REF_FORMULA_TOKEN_DIRECTIVE_PER =
            "tableMap( ''{0}'', [MEASURE_RK={1}][TIME_STD={2}], ''{3} {4}'' )";

    /**
     * Marker string for virtual child members; it ends with a space so it can be placed directly
     * in front of a member name.
     */
    public static final String VIRTUAL_CHILD_MEMBER_INDICATOR = "* ";

    public static final String DEFAULT_LOGGING_CONTEXT = "com.ralnoro.solutions.spm.core.kpi";

    /** KPI constants
     * <ul>
     * <li>FIELD_DIMENSION_MEMBER
     * <li>FIELD_METRIC_TABLE
     * <li>FIELD_MEASURE
     * <li>FIELD_TIME
     * <li>FIELD_MODIFIED_DATE
     * <li>FIELD_DIMENSION_MEMBER_COLUMN
     * <li>FIELD_DIMENSION_MEMBER_VALUE
     * </ul>
    */
    public static final String FIELD_DIMENSION_MEMBER = "member";
    public static final String FIELD_METRIC_TABLE = "metrictable";
    public static final String FIELD_MEASURE = "measurecolumn";
    public static final String FIELD_TIME = "timecolumn";
    public static final String FIELD_MODIFIED_DATE = "modifieddatecolumn";
    public static final String FIELD_DIMENSION_MEMBER_COLUMN = "membercolumn";
    public static final String FIELD_DIMENSION_MEMBER_VALUE = "membervalue";

    /**
     * Private constructor: this class holds constants only and is never instantiated.
     */
    private KpiConst() {}

}
