/*
 * Holds string keys for graph features: one key for each of six chart types (bar, pie, bar-line,
 * scatter, line, map), names of node kinds such as root, response, category and leaf nodes, SQL
 * keyword fragments, and field names for each chart type.
 */
package com.ralnoro.solutions.hcm.core.data;

public final class BIPConstants {

	public static final String BIP_BAR_GRAPH = "bip.bar.type";
	public static final String BIP_PIE_GRAPH = "bip.pie.type";
	public static final String BIP_BARLINE_GRAPH = "bip.barline.type";
	public static final String BIP_SCATTER_GRAPH = "bip.scatter.type";
	public static final String BIP_LINE_GRAPH = "bip.line.type";
	public static final String BIP_MAP_GRAPH = "bip.map.type";
	public static final String BIP_ROOT = "RootNode";
	public static final String BIP_RESPONSE = "ResponseNode";
	public static final String BIP_CATEGORY = "CategoryNode";
	public static final String BIP_SUBGROUP = "SubGroupNode";
	public static final String BIP_HORIZONTAL = "HorizontalNode";
	public static final String BIP_VERTICAL = "VerticalNode";
	public static final String BIP_HIDDEN = "HiddenNode";
	public static final String BIP_STAISTICS = "Statistics";
	public static final String BIP_FREQUENCY_LEAF_NODETYPE = "FrequencyLeafNode";
	public static final String BIP_ANALYSIS_LEAF_NODETYPE = "AnalysisLeafNode";
	public static final String BIP_STAISTICS_LEAF_NODETYPE = "StatisticLeafNode";
	public static final String BIP_CATEGORY_LEAF_NODETYPE = "CategoryLeafNode";
	public static final String BIP_OPTION_MOVEITEMS = "bipoptmoveItems";
	/**
	 * The SQL fragments carry their own spaces so they can be joined by plain concatenation; for
	 * example SELECT + "A" + FROM + "T" gives "SELECT  A FROM T", and removing a space would fuse
	 * a keyword with a name.
	 */
	public static final String AND = " AND ";
	public static final String WHERE = " WHERE ";
	/**
	 * SELECT has no leading space because it opens the statement; the two trailing spaces make no
	 * difference to SQL.
	 */
	public static final String SELECT = "SELECT  ";
	public static final String FROM = " FROM ";
	public static final String GROUP_BY = " GROUP BY ";
	public static final String HCM_MODULE_BIPGRAPH = "BIPGraph";
	public static final String BIP_RESPONSE_ANALYSIS_FREQ = "FREQ";
	public static final String BIPBAR_CATEGORY = "BIPBarCategory";
	public static final String BIPBAR_RESPONSE = "BIPBarResponse";
	public static final String BIPPIE_CATEGORY = "BIPPieCategory";
	public static final String BIPPIE_RESPONSE = "BIPPieResponse";
	public static final String BIPBARLINE_CATEGORY = "BIPBarLineCategory";
	public static final String BIPBARLINE_RESPONSE = "BIPBarLineResponse";
	public static final String BIPBARLINE_Y_RESPONSE = "BIPBarLine_YResponse";
	public static final String BIP_SCATTERPLOTRESPONSE_X = "BIPScatterplotResponse_X";
	public static final String BIP_SCATTERPLOTRESPONSE_Y = "BIPScatterplotResponse_Y";
	public static final String BIPLINE_CATEGROY = "BIPLineCategory";
	public static final String BIPLINE_RESPONSE = "BIPLineResponse";
	/**
	 * The value is the SQL aggregate function name COUNT.
	 */
	public static final String BIP_STAISTICS_FREQUENCY = "COUNT";
	/**
	 * This key starts with the same text as HCM_MODULE_BIPGRAPH, but it is a separate literal, so
	 * changing that constant does not change this one.
	 */
	public static final String HCM_BIP_MOVE_ITEM_KEY = "BIPGraph.bipoption.moveItemtxt";
}
