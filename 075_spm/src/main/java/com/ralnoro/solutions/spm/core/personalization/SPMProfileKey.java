/*
 * Holds the string keys that name profile and preference settings, along with three small sets of
 * int codes. It has no methods and no state. Every member is a public static final constant. The
 * site and project keys carry a dotted section prefix such as "TableView." or "Dashboard.", while
 * the PREFS_ keys further down are short undotted tokens. A caller that uses a constant gets its
 * string, so the value, not the field name, is what identifies the setting. All fields are
 * compile-time constants, so their values are copied into the code that reads them, and a change
 * reaches that code only after it is rebuilt.
 */
package com.ralnoro.solutions.spm.core.personalization;

/** CENTRAL LIST OF PROFILE KEY STRINGS.
 */
public class SPMProfileKey {

	// SPMProfileCache helpers
	public final static String ODCS_ENABLED = "ODCS.Enabled";
	/**
	 * ODCS_ENABLED and ODCS_SWCNAME share the "ODCS." prefix, so any new key under that prefix
	 * must avoid both texts.
	 */
	public final static String ODCS_SWCNAME = "ODCS.SWCName";
	
	// Constants
	
	public final static String SHOW_HIERARCHY = "ShowHierarchy";
	/**
	 * These two keys have the same text as PREFS_SHOW_PERSONALTHRESHOLD and
	 * PREFS_SHOW_GLOBALTHRESHOLD. Wherever keys are compared by value, each pair names one
	 * setting, not two.
	 */
	public final static String SHOW_PERSONALTHRESHOLD = "ShowPersonalThreshold";
	public final static String SHOW_GLOBALTHRESHOLD = "ShowGlobalThreshold";
	
	// Browser section
	public final static String FAVORITE_SCORECARDS  = "FavoriteScorecard";
	/**
	 * SCORECARDS holds "Scorecard", the same text as PREFS_SCORECARD. ALERT_LIST and
	 * THRESHOLD_LIST use bare words with no section prefix, unlike the TableView and History keys
	 * below.
	 */
	public final static String SCORECARDS = "Scorecard";
	public final static String ALERT_LIST = "Alert";
	public final static String THRESHOLD_LIST = "Threshold";
	public final static String RECENTLY_VIEWED_PROJECTS = "RecentlyViewedProjects";
	
	//TableView
	public final static String TV_SHOW_TABLEVALUES = "TableView.ShowTableValues";
	/**
	 * Each TableView key starts with "TableView.". Suffixes such as "ShowEmailLink" or
	 * "RowsOnPage" recur under other prefixes, so only the prefix keeps these settings apart.
	 */
	public final static String TV_SHOW_EMAILLINK = "TableView.ShowEmailLink";
	public final static String TV_SHOW_DETAILLINK = "TableView.ShowDetailLink";
	public final static String TV_SHOW_DOCSURL = "TableView.ShowDocsUrl";
	public final static String TV_SHOW_HISTORYLINK = "TableView.ShowHistoryLink";
	/**
	 * Row and column paging sizes are two separate keys. Dashboard and KPIPortlet define their own
	 * pairs with the same "RowsOnPage" and "ColumnsOnPage" suffixes, and FlexView has only a rows
	 * key.
	 */
	public final static String TV_ROW_PAGINGSIZE = "TableView.RowsOnPage";
	public final static String TV_COL_PAGINGSIZE = "TableView.ColumnsOnPage";
	public final static String TV_VIEW_HIERARCHYLEVEL = "TableView.ViewHierarchyLevel";
	public final static String TV_SHOW_COMMENTS = "TableView.ShowComments";
	public final static String TV_SHOW_COMMENTS_ALERT = "TableView.ShowCommentsAlert";
	public final static String TV_SHOW_PERIOD = "TableView.ShowPeriod";
	public final static String TV_SHOW_FORMULA = "TableView.ShowFormula";
	/**
	 * TV_COLSELECTION_LIST holds the same text as TABLE_COLUMNSELECTION further down, so both
	 * constants reach one entry.
	 */
	public final static String TV_ROWSELECTION_LIST = "TableView.RowSelection";
	public final static String TV_COLSELECTION_LIST = "TableView.ColumnSelection";
	
	//FlexView
	public final static String FV_ROWSONPAGE = "FlexView.RowsOnPage";
	
	// History section
	public final static String HISTORY_DEFAULT_GRAPHTYPE = "History.DefaultGraphType";
	/**
	 * History keys repeat several TableView and Diagram flags under the "History." prefix.
	 * HISTORY_ELEMENT_LIST is the only one here whose text has a second dot after the section,
	 * "History.Element.List".
	 */
	public final static String HISTORY_SHOW_TABLE = "History.ShowTable";
	public final static String HISTORY_SHOW_EMAILLINK = "History.ShowEmailLink";
	public final static String HISTORY_SHOW_DETAILLINK = "History.ShowDetailLink";
	public final static String HISTORY_SHOW_DOCSURL = "History.ShowDocsUrl";
	public final static String HISTORY_SHOW_RUNDATE = "History.ShowRunDate";
	public final static String HISTORY_ELEMENT_LIST = "History.Element.List";
	
	
	//Site Profile Predefined... Dashboard view
	public final static String DASHBOARD_DEFAULT_GRAPHTYPE = "Dashboard.DefaultGraphType";
	/**
	 * Dashboard keys share the "Dashboard." prefix. Graph type, graph size and paging each have
	 * their own key, separate from the KPIPortlet and Diagram keys of the same kind.
	 */
	public final static String DASHBOARD_GRAPHSIZE = "Dashboard.GraphSize";
	public final static String DASHBOARD_ROW_PAGINGSIZE = "Dashboard.RowsOnPage";
	public final static String DASHBOARD_COL_PAGINGSIZE = "Dashboard.ColumnsOnPage";
	public final static String DASHBOARD_SHOW_ALLROWSCOLUMNS = "Dashboard.ShowAllRowsAndColumns";
	public final static String DASHBOARD_SHOW_HISTORYTREND = "Dashboard.ShowHistoryTrend";
	public final static String DASHBOARD_APPENDNAME = "Dashboard.AppendName";
	public final static String DASHBOARD_ELEMENTNAMESIZEANDSTYLE = "Dashboard.ElementNameSizeAndStyle";
	public final static String DASHBOARD_METRICATTRIBUTESIZEANDSTYLE = "Dashboard.MetricAttributeSizeAndStyle";
	public final static String DASHBOARD_DISPLAYMETRICATTRIBUTE = "Dashboard.DisplayMetricAttribute";
	public final static String DASHBOARD_PRIMARY_INDICATOR = "Dashboard.PrimaryIndicator";
	public final static String DASHBOARD_SECONDARY_INDICATOR = "Dashboard.SecondaryIndicator";
	public final static String DASHBOARD_SHOW_COMMENT = "Dashboard.ShowComment";
	public final static String DASHBOARD_SHOW_PROPERTY = "Dashboard.ShowProperty";
	public final static String DASHBOARD_SHOW_THRESHOLD = "Dashboard.ShowThreshold";
	public final static String DASHBOARD_SHOW_SECOND = "Dashboard.ShowSecond";
	/**
	 * The field name says SHOW_RANGEVALUE, but the key text is "Dashboard.RangeValue" with no Show
	 * part, and lookups use the text.
	 */
	public final static String DASHBOARD_SHOW_RANGEVALUE = "Dashboard.RangeValue";
	
	// Site Profile Predefined... Diagram (Graph) View
	public final static String DIAGRAM_DEFAULT_GRAPHTYPE = "Diagram.DefaultGraphType";
	/**
	 * Diagram view flags mirror the TableView and History link flags. ShowTableLink appears only
	 * under this prefix.
	 */
	public final static String DIAGRAM_SHOW_VALUES = "Diagram.ShowValues";
	public final static String DIAGRAM_SHOW_EMAILLINK = "Diagram.ShowEmailLink";
	public final static String DIAGRAM_SHOW_DETAILLINK = "Diagram.ShowDetailLink";
	public final static String DIAGRAM_SHOW_DOCSURL = "Diagram.ShowDocsUrl";
	public final static String DIAGRAM_SHOW_HISTORYLINK = "Diagram.ShowHistoryLink";
	public final static String DIAGRAM_SHOW_TABLELINK = "Diagram.ShowTableLink";
	
	//Site Profile Predefined... KPI View
	public final static String KPIPORTLET_NAME = "KPIPortlet.Name";
	/**
	 * Name, description and keywords sit under the same "KPIPortlet." prefix as the display flags
	 * and paging sizes.
	 */
	public final static String KPIPORTLET_DESC = "KPIPortlet.Description";
	public final static String KPIPORTLET_KEYWORDS = "KPIPortlet.Keywords";
	public final static String KPIPORTLET_SHOWTABLE = "KPIPortlet.ShowTable";
	public final static String KPIPORTLET_SHOWGRAPH = "KPIPortlet.ShowGraph";
	public final static String KPIPORTLET_DEFAULTGRAPHTYPE = "KPIPortlet.DefaultGraphType";
	public final static String KPIPORTLET_SHOWACTUAL = "KPIPortlet.ShowActual";
	public final static String KPIPORTLET_SHOWTARGET = "KPIPortlet.ShowTarget";
	public final static String KPIPORTLET_ROW_PAGINGSIZE = "KPIPortlet.RowsOnPage";
	public final static String KPIPORTLET_COL_PAGINGSIZE = "KPIPortlet.ColumnsOnPage";
	public final static String KPIPORTLET_SHOWTHRESHOLDS = "KPIPortlet.ShowThresholds";
	public final static String KPIPORTLET_PERIOD = "KPIPortlet.Period";
	public final static String KPIPORTLET_ITEM = "KPIPortlet.Item";
	
	public final static String KPIPORTLET_JUSTCREATED = "KPIPortlet.JustCreated";
	
	
	// Constants
	
	public final static String PROJECT_DEFAULT_SCORECARD = "Project.DefaultScorecard";
	public final static String PROJECT_DEFAULT_VIEW = "Project.DefaultView";
	public final static String PROJECT_DEFAULT_VIEWINFO1 = "Project.DefaultView_Info1"; // row id
	public final static String PROJECT_DEFAULT_VIEWINFO2 = "Project.DefaultView_Info2"; // column id
	public final static String PROJECT_DEFAULT_LANGUAGE = "Project.DefaultLanguage";
	public final static String PROJECT_VIEW_PERIOD = "Project.ViewPeriod";
	
	/**
	 * Trend keys do not follow their field names. TRENDMETRICATTRIBUTE is
	 * "Project.HistoryTrendMetric" and TRENDVIEW is "Project.Default.TrendView", with an extra
	 * dot, so trace a stored setting by its text.
	 */
	public final static String PROJECT_DEFAULT_TRENDBACKWARD =  "Project.DefaultHistoryTrendBackward"; // History
	public final static String PROJECT_DEFAULT_TRENDFORWARD = "Project.DefaultHistoryTrendForward";
	public final static String PROJECT_DEFAULT_TRENDMETRICATTRIBUTE = "Project.HistoryTrendMetric";
	public final static String PROJECT_DEFAULT_TRENDVIEW = "Project.Default.TrendView";
	
	/**
	 * Of the three aggregate keys, only the threshold option carries "Default" in its text. The
	 * metric and element type keys drop it.
	 */
	public final static String PROJECT_DEFAULT_AGGTABLEMETRICATTRIBUTE = "Project.AggregatedMetric"; // Aggregates
	public final static String PROJECT_DEFAULT_AGGTABLETHRESHOLDOPTION = "Project.DefaultAggregatedTableThresholdOption";
	public final static String PROJECT_DEFAULT_AGGTABLEELEMENTTYPE = "Project.AggregatedElementType";

	public final static String PROJECT_DEFAULT_HIERCS = "Project.HierarchyCS"; // Hierarchy to view and/or edit
	/**
	 * The key text is "Project.UseWDE", with no TempTable part, despite the field name.
	 */
	public final static String PROJECT_DEFAULT_WDE_USE_TEMPTABLE = "Project.UseWDE";   		
	
	/**
	 * Threshold display has separate keys for views and associations, under the "View." and
	 * "Association." prefixes.
	 */
	public final static String VIEW_SHOW_THRESHOLDS = "View.Thresholds";
	public final static String ASSOCIATION_SHOW_THRESHOLDS = "Association.Thresholds";
	public final static String VIEW_SHOW_COMMENTS = "View.ShowComments";
	public final static String VIEW_SHOW_HISTORY = "View.ShowHistory";
	
	public final static String VIEW_DEFAULT_NUMBER_FORMAT = "View.DefaultNumberFormat";
	
	/**
	 * The field name says PROJECT, but the key text uses the "WebApp." prefix.
	 */
	public final static String PROJECT_HISTORY_LIST_SIZE = "WebApp.ProjectHistory"; // Misc

	/**
	 * The threshold codes reuse the numbers of the view and gauge codes below. For example, 2
	 * means THRESHOLDS_GLOBAL, DASHBOARD_VIEW or STOPLIGHT, so an int alone does not say which set
	 * it belongs to.
	 */
	public static final int THRESHOLDS_NONE = 0;
	public static final int THRESHOLDS_PERSONAL = 1;
	public static final int THRESHOLDS_GLOBAL = 2;
	
	/**
	 * BOTH_VIEWS is 3, which equals TABLE_VIEW | DASHBOARD_VIEW (1 | 2) and also 1 + 2. NO_VIEWS
	 * is 0, with neither of those bits set.
	 */
	public static final int NO_VIEWS = 0;
	public static final int TABLE_VIEW = 1;
	public static final int DASHBOARD_VIEW = 2;
	public static final int BOTH_VIEWS = 3;

	/**
	 * Gauge style codes start at 0 and have no value for "none", so within this set 0 is DIAL.
	 */
	public static final int DIAL = 0;
	public static final int SLIDER = 1;
	public static final int STOPLIGHT = 2;
	
	
	/**
	 * These Diagram keys share the "Diagram." prefix with the view flags earlier. Both blocks live
	 * in one key space, and a new Diagram key must avoid the texts in both.
	 */
	public static final String DIAGRAM_INMEMORYCACHESIZE = "Diagram.InMemoryCacheSize";
	public static final String DIAGRAM_INMEMORYDIAGRAMMAXSIZE = "Diagram.InMemoryDiagramMaxSize";
	public static final String DIAGRAM_USEAPPLETTAG = "Diagram.UseAppletTag";
	public static final String DIAGRAM_ALLOWSVG = "Diagram.AllowSVG";
	public static final String DIAGRAM_USESVG = "Diagram.UseSVG";
	public static final String DIAGRAM_USECACHE = "Diagram.UseCache";
	public static final String DIAGRAM_ALLOWANALYSIS = "Diagram.AllowAnalysis";
	public static final String DIAGRAM_ALLOWANALYSISSAVE = "Diagram.AllowAnalysisSave";

	/**
	 * Same text as TV_COLSELECTION_LIST, so either constant reaches the same entry.
	 */
	public static final String TABLE_COLUMNSELECTION = "TableView.ColumnSelection";
	
	/**
	 * Association and Aggregate column selections have their own prefixes and do not collide with
	 * the TableView key.
	 */
	public static final String ASSOCIATION_COLUMNSELECTION = "Association.ColumnSelection";
	public static final String AGGREGATE_COLUMNSELECTION = "Aggregate.ColumnSelection";	

	/**
	 * The text is all lower case, unlike the other keys, so a lookup that compares strings exactly
	 * will not match "UseFlash".
	 */
	public static final String USEFLASH = "useflash"; // Tileview Flash
	
	// Stored Preference Key Words
	public final static String PREFS_TILE_NAME = "TileName";
	/**
	 * PREFS_ keys are short tokens with no section prefix, and their abbreviations follow no
	 * single rule. Comments are "ShwComnts" while the alert flag is spelled out as "ShowAlert", so
	 * texts must be copied, not derived from the field name.
	 */
	public final static String PREFS_SHOW_COMMENTS = "ShwComnts";
	public final static String PREFS_SHOW_COMMENTS_ALERTS = "ShowAlert";
	public final static String PREFS_SHOW_THRESHOLDS = "ShowThresholds";
	public final static String PREFS_SHOW_PERSONALTHRESHOLD = "ShowPersonalThreshold";
	public final static String PREFS_SHOW_GLOBALTHRESHOLD = "ShowGlobalThreshold";
	public final static String PREFS_SHOW_HISTORY = "ShowHistory";
	public final static String PREFS_SHOW_FORMULA = "ShowFormula";
	public final static String PREFS_SHOW_PERIOD = "ShowPeriod";
	public final static String PREFS_VIEW_PERIOD = "ViewPeriod";
	public final static String PREFS_VIEW_TYPE = "ViewType";
    /**
     * The start and end date keys are "StartDt" and "EndDt". They are separate from the relative
     * period keys that follow.
     */
    public final static String PREFS_START_DATE = "StartDt";
    public final static String PREFS_END_DATE = "EndDt";
    public final static String PREFS_VIEW_RELPERIOD = "ViewRelPeriod";
    public final static String PREFS_VIEW_RELPERIOD_TYPE = "ViewRelPeriodType";
	public final static String PREFS_ELEMENTTYPE = "ElementType";
	public final static String PREFS_SCORECARD  = "Scorecard";
	public final static String PREFS_COLUMNSELECTION = "ColSel";
	public final static String PREFS_DEFAULT_TABLEID = "TableID";
	public final static String PREFS_DEFAULT_ASSOCIATION = "DefaultAssoc";
	public final static String PREFS_DEFAULT_DIAGRAM = "DefaultDiag";
	public final static String PREFS_FREEZEDATE = "FreezeDate";
	public final static String PREFS_GLOBALDATE = "GlobalDate";
	public final static String PREFS_SHOW_TOOLBAR = "ShowTB";
    public final static String PREFS_SHOW_HEADERPANEL = "ShowHP";
    public final static String PREFS_SHOW_SCORECARD_HEADERS = "ShowScHdrs";
    public final static String PREFS_SHOW_SCORECARD_NAME = "ShowScNm";
    public final static String PREFS_SHOW_SCORECARD_LINK = "ShowScLn";
    public final static String PREFS_SHOW_PROJECT_LINK = "ShowPjLn";
    public final static String PREFS_SHOW_PROJECT_NAME = "ShowPjNm";
    public final static String PREFS_APPEND_SCORECARD_NAME = "ApndScNm";
    public final static String PREFS_SHOW_EMPTY_GAUGE = "ShowEmptyGauge";
    public final static String PREFS_VIEWBY = "ViewBy";
    
    /**
     * Graph and gauge keys are abbreviated tokens such as "GphType" and "PrimInd". They differ
     * from the dotted Dashboard keys that hold similar settings.
     */
    public final static String PREFS_GRAPH_TYPE = "GphType";
    public final static String PREFS_GRAPH_SIZE = "GphSize";
    public final static String PREFS_GRAPH_SKIN = "GphSkin";
    public final static String PREFS_PRIMARY_INDICATOR = "PrimInd";
    public final static String PREFS_SECONDARY_INDICATOR = "SecInd";
    public final static String PREFS_DISP_GAUGE_METRIC = "GaugeMetric";
    public final static String PREFS_DISP_GAUGE_RANGE = "GaugeRange";
    public final static String PREFS_DISP_GAUGE_ALLELEMENTS = "GaugeAllElmts";
    public final static String PREFS_DISP_GAUGE_ORIENTATION = "GaugeOrient";
	public final static String PREFS_DISP_GAUGE_THRESHOLD_FILTER = "GaugeThrFltr";
    public final static String PREFS_SHOW_ONLY_DEFAULT_ATTRIBUTE_VALUE = "ShowDAV";
    public final static String PREFS_ALLOW_ELEMENT_SUGGESTIONS = "AllowElSugg";
    public final static String PREFS_SYNCH_WITH_SCORECARD_TREE = "SyncWSC";
    public final static String PREFS_DEFAULT_ATTRIBUTE_VALUE = "DefAttrVal";
    public final static String PREFS_DISPLAY_ELEMENT_TYPE_CONTROL = "DispETypeCtrl";
    public final static String PREFS_DISPLAY_COLUMN_SELECTION_CONTROL = "DispColSelCtrl";
    public final static String PREFS_GROUP_BY_ATTRIBUTE = "GrpByAttr";
    /**
     * "shwThrshldIcn", "colId" and "elmtId" begin in lower case, unlike the other keys in this
     * block.
     */
    public final static String PREFS_SHOW_THRESHOLD_ICON = "shwThrshldIcn";
    public final static String PREFS_COLUMN_ID = "colId";
    public final static String PREFS_ELEMENT_ID = "elmtId";
    
    /**
     * Trend chart keys are short tokens, grouped together with the list key TrendViewOpts at the
     * end of the block.
     */
    public final static String PREFS_TREND_CHARTTYPE = "ChrtTp";
    public final static String PREFS_TREND_GRIDLINES = "GrdLns";
    public final static String PREFS_TREND_DISPLAY_LEGEND = "DspLeg";
    public final static String PREFS_TREND_IGNORE_MISSING = "IgnrMiss";
    /**
     * The field says ORIENTATION, but the key text is "Docked".
     */
    public final static String PREFS_TREND_ORIENTATION = "Docked";
    public final static String PREFS_TREND_LOCATION = "Loc";
    public final static String PREFS_TREND_LINESTYLE = "LnStyl";
    public final static String PREFS_TREND_LINEDASHTYPE = "LnDshTp";
    public final static String PREFS_TREND_COLOR = "Color";
    public final static String PREFS_TREND_MARKER = "Markr";
    public final static String PREFS_TREND_WEIGHT = "Wght";
    public final static String PREFS_TREND_SHOW_DATALABELS = "ShwDtLb";
    /**
     * The text is "SwhDtTps", with a different letter order from "ShwDtLb" above. Use the constant
     * rather than retyping the key.
     */
    public final static String PREFS_TREND_SHOW_DATATIPS = "SwhDtTps";
    public final static String PREFS_TREND_SHOWAXISLABELS = "ShwAxsLbls";
    public final static String PREFS_TREND_VIEW_OPTIONS_LIST = "TrendViewOpts"; 
    /**
     * The field name carries PREFS twice. Its key is "GaugeElmts", distinct from "GaugeAllElmts"
     * in the gauge block.
     */
    public final static String PREFS_PREFS_DISP_GAUGE_ELEMENTS = "GaugeElmts";
    
    /**
     * The three filtered-list keys begin with lower-case "fltrd". They are distinct from the
     * "ColSel" and "ElementType" keys above.
     */
    public final static String PREFS_FILTERED_ELEMENT_TYPE_LIST = "fltrdETypes";
    public final static String PREFS_FILTERED_COLUMN_SELECTION_LIST_PER_ELEMNT_TYPE = "fltrdClSlsPerET";
    public final static String PREFS_FILTERED_ASSOCIATION_LIST = "fltrdAssocLst";


}
