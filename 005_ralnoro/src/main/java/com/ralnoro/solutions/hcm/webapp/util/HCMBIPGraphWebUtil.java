/*
 * Builds the data behind a BIP graph option tree for each graph type, keyed by strings such as
 * "bip.bar.type" that every method compares without regard to case. It supplies localized label
 * arrays per graph type, the main tree nodes with their icons, and leaf nodes for measures,
 * categories, statistics and columns not yet used. buildBIPGraphOptionMainTreeNodes reads label
 * text from the DTO and icons from getGraphImages by position, so both arrays must follow the same
 * node order. The attach methods add leaves to a parent node they are given and add a disabled
 * placeholder when that parent ends up with no children. The remaining lookups map a graph type to
 * disabled icons, a security action id or a secondary menu item name.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class HCMBIPGraphWebUtil {

	/**
	 * Shared logger; in this class only attachBIPGraphOtionHiddenNodesLeaf writes to it, at debug
	 * level, when it skips a column.
	 */
	private final static LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPGraphWebUtil.class.getName());
	

	/**
	 * This method maps the list of BIP option main nodes to respective graph types
	 * 
	 * @param locale
	 * @return map of graph type to main node labels
	 */
	public static Map<String, String[]> getBIPGraphOptionMainNodeAttributes(Locale locale) {
		// Keys are the same graph type strings that getGraphImages and the other lookups test, and
		// each value holds one label per key plus a final hidden label.
		Map<String, String[]> bipGraphOptionMainNodeAttribute = new HashMap<String, String[]>();
		/* temp variable */
		int index = 0, count = 0;
		// Fetched once and reused as the last entry of every label array built below.
		String HIDDEN_LABEL = RB.getString("BIPGraph.option.bipgraph.hidden.txt", locale);
		
		/* FOR BAR CHART */
		String[] RB_KEY = { "barchart.barheight", "barchart.bars", "barchart.subgrp", "barchart.horizontal", "barchart.vertical" };
		// count is the number of resource keys; the array gets one extra slot so the hidden label
		// can follow the localized ones.
		count = RB_KEY.length;
		String[] labels = new String[count + 1]; // Extra one index for hidden node
		for (index = 0; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		// After the loop, index equals count (5 for the bar chart), so this writes labels[5], the
		// spare last slot.
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.bar.type", labels);

		/* FOR PIE CHART */
		index = 0;
		labels = null;
		RB_KEY = null;

		// The array is sized with count still holding the bar chart's key count, because count is
		// only reassigned after this line; the sizes agree only while both key lists have five
		// entries.
		labels = new String[count + 1];
		RB_KEY = new String[] { "piechart.segmentsize", "piechart.segments", "piechart.stacks", "piechart.horizontal",
				"piechart.vertical" };
		count = RB_KEY.length;
		// index was reset to 0 above, so the loop starts at the first key and exits with index
		// equal to count for the hidden label.
		for (; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.pie.type", labels);

		/* FOR LINE CHART */
		index = 0;
		labels = null;
		RB_KEY = null;
		RB_KEY = new String[] { "linechart.lineheight", "linechart.line", "linechart.subgrp", "linechart.horizontal",
				"linechart.vertical" };
		count = RB_KEY.length;
		labels = new String[count + 1];
		for (; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.line.type", labels);

		/* FOR SCATTER PLOT */
		index = 0;
		labels = null;
		RB_KEY = null;
		RB_KEY = new String[] { "scaterplot.verticalAxis", "scaterplot.horizontalAxis", "scaterplot.markerGroups",
				"scaterplot.horizontal", "scaterplot.vertical" };
		count = RB_KEY.length;
		labels = new String[count + 1];
		for (; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.scatter.type", labels);

		/* FOR BARLINE chart */
		index = 0;
		labels = null;
		RB_KEY = null;
		RB_KEY = new String[] { "barline.barheight", "barline.lineheight", "barline.category", "barline.horizontal",
		"barline.vertical" };
		count = RB_KEY.length;
		labels = new String[count + 1];
		for (; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.barline.type", labels);

		/* FOR GEO MAP chart */
		index = 0;
		labels = null;
		RB_KEY = null;
		// Geo map has one key, so its array has two entries, the measures label and the hidden
		// label, matching the two-element array that getGraphImages returns for "bip.map.type".
		RB_KEY = new String[] { "mapchart.measures"};
		count = RB_KEY.length;
		labels = new String[count + 1];
		for (; index < count; index++) {
			labels[index] = RB.getString("BIPGraph.option." + RB_KEY[index] + ".txt", locale);
		}
		labels[index] = HIDDEN_LABEL; /* Adding hidden node into label */
		bipGraphOptionMainNodeAttribute.put("bip.map.type", labels);

		return bipGraphOptionMainNodeAttribute;
	}

	
	/**
	 * Adds one leaf per authorized variable, with measure styling and icon. A variable with a null
	 * name becomes a leaf with id "FREQ"; any other gets the id "name::statisticsName". If the
	 * target then has no children at all, a disabled placeholder with id "XXX" and NODE_TEXT is
	 * added. Children already present before the call count too, so they also suppress the
	 * placeholder. A null array adds nothing, not even the placeholder, and array elements must be
	 * non-null.
	 */
	public static void attachMeasuresTreeNode(TreeNode TARGET_NODE, HCMBIPVariable[] hcmbipVariable, String NODE_TEXT){
		String STYLE_TREE_TEXT = "treeText";	
		if (hcmbipVariable != null) {			
			TreeNode LEAF_NODE = null;
			for (HCMBIPVariable hcmBIPVariable : hcmbipVariable) {
				// Unauthorized variables produce no leaf, so an array with only unauthorized
				// entries leads to the placeholder.
				if (!hcmBIPVariable.isAuthorized())
					continue;
				
				if (hcmBIPVariable.getName() == null) { /* FREQUENCY */
					LEAF_NODE = new TreeNode("FREQ", hcmBIPVariable.getLabel());
					HCMBIPGraphUtil.setTreeNodeAttributes(LEAF_NODE, "FrequencyLeafNode", "nodeSelected", STYLE_TREE_TEXT, "legend_measure.gif");
					TARGET_NODE.add(LEAF_NODE);
				}else{									
				// Combines variable name and statistic, so a variable "AGE" with statistic "MEAN"
				// gets the id "AGE::MEAN"; two variables differing only in statistic get distinct
				// ids.
				LEAF_NODE = new TreeNode(hcmBIPVariable.getName() + "::" +  hcmBIPVariable.getStatisticsName() , 
						hcmBIPVariable.getLabel());
				HCMBIPGraphUtil.setTreeNodeAttributes(LEAF_NODE, "AnalysisLeafNode", "nodeSelected", STYLE_TREE_TEXT, "legend_measure.gif");
				TARGET_NODE.add(LEAF_NODE);}
			}
			
			/*Indicative node at leaf level*/			
			if(TARGET_NODE.getChildCount() == 0){
				// The child count covers the whole target node, so the placeholder appears only
				// when neither this call nor earlier code added a child.
				TreeNode INDICATIVE_NODE  = null;			
				INDICATIVE_NODE  = new TreeNode("XXX", NODE_TEXT);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");				
				TARGET_NODE.add(INDICATIVE_NODE);				
			}
		}		
	}
	
	
	/**
	 * Category counterpart of attachMeasuresTreeNode: each authorized variable becomes a leaf
	 * whose id is the plain variable name, with no statistic suffix and no frequency case. The
	 * placeholder uses the disabled category icon, and a null array again adds nothing.
	 */
	public static void attachnNonMeasuresTreeNode(TreeNode TARGET_NODE, HCMBIPVariable[] hcmbipVariable, String NODE_TEXT){
		String STYLE_TREE_TEXT = "treeText";		
		if (hcmbipVariable != null) {
			TreeNode LEAF_NODE = null;
			for (HCMBIPVariable hcmBIPVariable : hcmbipVariable) {
				 if (hcmBIPVariable.isAuthorized()) {					
					LEAF_NODE = new TreeNode(hcmBIPVariable.getName(), hcmBIPVariable.getLabel());
					HCMBIPGraphUtil.setTreeNodeAttributes(LEAF_NODE, "CategoryLeafNode", "nodeSelected", STYLE_TREE_TEXT, "legend_category.gif");
					TARGET_NODE.add(LEAF_NODE);						
				}		
		}
		/*Indicative node at leaf level*/			
			if(TARGET_NODE.getChildCount() == 0){				
				TreeNode INDICATIVE_NODE  = null;			
				INDICATIVE_NODE  = new TreeNode("XXX", NODE_TEXT);
				// The placeholder id "XXX" is the same one the other attach methods use for their
				// empty-state nodes.
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");				
				TARGET_NODE.add(INDICATIVE_NODE);				
			}
		}	
	}
	
	
	
	
	/**
	 * This method creates all the main node of BIP option element screen with icon
	 * 
	 * @param hcmBIPGraphOptionDTO
	 * @param locale
	 * @return map of node id to main tree node
	 */	
	public static Map<String, TreeNode> buildBIPGraphOptionMainTreeNodes(
			HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, Locale locale) {

		// Returns main nodes keyed by their own ids. For "bip.map.type" only Response, Statistics
		// and Hidden are built, reading nodeText[0..1] and bipOptionImage[0..1]. Every other type
		// builds Response, Category, SubGroup, Horizontal, Vertical, an optional Statistics node
		// and Hidden, reading nodeText[0..5] and bipOptionImage[0..5]. The DTO's node text array
		// must therefore have at least six entries, or two for the map type, and its graph type
		// must be non-null.
		Map<String, TreeNode> mainTreeNodeMap = new HashMap<String, TreeNode>();
		String STYLE_TREE_TEXT_BOLD = "treeTextBold";		
		String[] bipOptionImage = getGraphImages(hcmBIPGraphOptionDTO
				.getGraphType());
		String[] nodeText = hcmBIPGraphOptionDTO
				.getBipGraphOptionNodeAttribues();
		// Only the scatter type turns statistics off, and this flag is read only in the non-map
		// branch; the map branch always builds a Statistics node.
		boolean statisticsEnabled = !(hcmBIPGraphOptionDTO.getGraphType()
				.equalsIgnoreCase("bip.scatter.type"));
		TreeNode rootNode = new TreeNode("RootNode", "");
		rootNode.setNodeType("RootNode");

		// The map branch shares ids with the general branch, so callers can look up
		// "ResponseNode", "Statistics" and "HiddenNode" the same way for every type.
		if ( hcmBIPGraphOptionDTO.getGraphType().equalsIgnoreCase("bip.map.type") ) {
			TreeNode RESPONSE_NODE  = new TreeNode("ResponseNode", nodeText[0]);
			HCMBIPGraphUtil.setTreeNodeAttributes(RESPONSE_NODE , "ResponseNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[0]);
			mainTreeNodeMap.put("ResponseNode", RESPONSE_NODE);	
			
			TreeNode STATISTIC_NODE = null;
			String STATISTIC_LABEL= RB.getString("BIPGraph.option.bipgraph.statistics.txt", locale);			
			STATISTIC_NODE = new TreeNode("Statistics", STATISTIC_LABEL);
			// Statistics reuses image index 1, the map type's hidden pane icon, because the map
			// image array has only two entries.
			HCMBIPGraphUtil.setTreeNodeAttributes(STATISTIC_NODE, "Statistics", "nodeSelected", STYLE_TREE_TEXT_BOLD, bipOptionImage[1]);
			// Leaves are added from the DTO's statistics map before the node is stored, and the
			// node is expanded so those leaves show at once.
			setStatisticsLeafNode(STATISTIC_NODE, hcmBIPGraphOptionDTO.getBipComponentStatisticsMap());				
			STATISTIC_NODE.setExpanded(true);
			mainTreeNodeMap.put("Statistics", STATISTIC_NODE); 
			
			// Map labels are two entries long, so the hidden label sits at index 1 instead of 5.
			TreeNode HIDDEN_NODE  = new TreeNode("HiddenNode", nodeText[1]);
			HCMBIPGraphUtil.setTreeNodeAttributes(HIDDEN_NODE, "HiddenNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[1]);
			mainTreeNodeMap.put("HiddenNode", HIDDEN_NODE);		
			
		} else { 
		
		TreeNode RESPONSE_NODE  = new TreeNode("ResponseNode", nodeText[0]);
		HCMBIPGraphUtil.setTreeNodeAttributes(RESPONSE_NODE , "ResponseNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[0]);
		mainTreeNodeMap.put("ResponseNode", RESPONSE_NODE);	
		
		TreeNode CATEGORY_NODE  = new TreeNode("CategoryNode", nodeText[1]);
		HCMBIPGraphUtil.setTreeNodeAttributes(CATEGORY_NODE , "CategoryNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[1]);
		mainTreeNodeMap.put("CategoryNode", CATEGORY_NODE);	
		
		TreeNode SUBGROUP_NODE  = new TreeNode("SubGroupNode", nodeText[2]);
		HCMBIPGraphUtil.setTreeNodeAttributes(SUBGROUP_NODE, "SubGroupNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[2]);
		mainTreeNodeMap.put("SubGroupNode", SUBGROUP_NODE);	

		TreeNode HORIZONTAL_NODE  = new TreeNode("HorizontalNode", nodeText[3]);
		HCMBIPGraphUtil.setTreeNodeAttributes(HORIZONTAL_NODE, "HorizontalNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[3]);
		mainTreeNodeMap.put("HorizontalNode", HORIZONTAL_NODE);

		TreeNode VERTICAL_NODE  = new TreeNode("VerticalNode", nodeText[4]);
		HCMBIPGraphUtil.setTreeNodeAttributes(VERTICAL_NODE, "VerticalNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[4]);
		mainTreeNodeMap.put("VerticalNode", VERTICAL_NODE);

		TreeNode STATISTIC_NODE = null;
		// When statistics are disabled (scatter plot), no "Statistics" key is put in the returned
		// map, so lookups for it get null.
		if (statisticsEnabled) {
			String STATISTIC_LABEL= RB.getString("BIPGraph.option.bipgraph.statistics.txt", locale);
			STATISTIC_NODE = new TreeNode("Statistics", STATISTIC_LABEL);
			// Statistics takes bipOptionImage[5], the same hidden pane icon the Hidden node uses,
			// since the image arrays have no separate statistics entry.
			HCMBIPGraphUtil.setTreeNodeAttributes(STATISTIC_NODE, "Statistics", "nodeSelected", STYLE_TREE_TEXT_BOLD, bipOptionImage[5]);
			setStatisticsLeafNode(STATISTIC_NODE, hcmBIPGraphOptionDTO.getBipComponentStatisticsMap());				
			STATISTIC_NODE.setExpanded(true);
			mainTreeNodeMap.put("Statistics", STATISTIC_NODE); 
		}

		// Index 5 is the extra hidden label slot that getBIPGraphOptionMainNodeAttributes appends
		// after the five graph-specific labels.
		TreeNode HIDDEN_NODE  = new TreeNode("HiddenNode", nodeText[5]);
		HCMBIPGraphUtil.setTreeNodeAttributes(HIDDEN_NODE, "HiddenNode", "nodeSelected", STYLE_TREE_TEXT_BOLD , bipOptionImage[5]);
		mainTreeNodeMap.put("HiddenNode", HIDDEN_NODE);	

		}


		// The root node created above is neither added to this map nor returned.
		return mainTreeNodeMap;
	}

	
	
	/**
	 * Fills the given hidden node with every authorized column of the model's data source that is
	 * not already used by a BIP variable. Measure columns come first, then category columns,
	 * except for the map type, which gets measures only. Each group is sorted by label, because a
	 * TreeMap from label to column name holds them. Two columns with the same label collapse to
	 * the one seen last. If nothing is added and the node has no earlier children, an "optional"
	 * placeholder is added. The same node is returned.
	 */
	public static TreeNode attachBIPGraphOtionHiddenNodesLeaf(TreeNode HIDDEN_NODE, HCMBIPGraphVariableModel hcmBIPGraphVariableModel, SecurityDTO  securityDTO, Locale locale) throws HCMCoreException{
	    
	    String columnName         = null;
	    String columnLabel        = null;
	    TreeNode HIDDEN_LEAF_NODE = null;	    
	    String STYLE_TREE_TEXT    = "treeText";	    	 
	    TreeMap<String, String> nonMeasuresColumnMap = new TreeMap<String, String>();
	    TreeMap<String, String> measuresColumnMap   = new TreeMap<String, String>();

	    // When this returns null, both column maps stay empty and the method ends with the
	    // placeholder unless the node already had children.
	    List<ColMetaBean> ColMetaBeanList = DataDictionaryService.getAuthorizedColumns(hcmBIPGraphVariableModel.getDataSource(), securityDTO);
	    if (ColMetaBeanList != null) {
	    	List<String> listOfAllBIPVariableList =hcmBIPGraphVariableModel.getAllBIPVariableColumns();
	    	for (ColMetaBean columnMetaBean : ColMetaBeanList) {
	    	  columnName = columnMetaBean.getName();
	    	  // Columns already assigned to a graph variable are skipped, so the hidden pane
	    	  // offers only unused columns; the model's column list must be non-null whenever the
	    	  // authorized column list is.
	    	  if(listOfAllBIPVariableList.contains(columnName)){
	    		if(logger.isDebugEnabled()) logger.debug(columnName + " column excluded.");
	    		continue;	
	    	  }
	    	  columnName = columnMetaBean.getName();
	    	  // A column with no label is shown and sorted by its name; for example, name "DEPT"
	    	  // with a null label becomes the TreeMap key "DEPT".
	    	  columnLabel = (columnMetaBean.getLabel() != null) ? columnMetaBean.getLabel() : columnName;
	    	  // isIsanalysis decides the split: true sends the column to the measures group with
	    	  // the analysis leaf style, false to the categories group.
	    	  if(columnMetaBean.isIsanalysis()){
	    		measuresColumnMap.put(columnLabel, columnName);
	    	  } else {
	    		nonMeasuresColumnMap.put(columnLabel, columnName);
	    	  }
	    	}
    
	    }
	    // Measures are added before categories, so within the hidden node all measure leaves come
	    // first, each group in label order.
	    for (Map.Entry<String, String> items : measuresColumnMap.entrySet()) {
	    	if (items != null) {
	    		HIDDEN_LEAF_NODE = new TreeNode(items.getValue(), items.getKey());
	    		HCMBIPGraphUtil.setTreeNodeAttributes(HIDDEN_LEAF_NODE, "AnalysisLeafNode", "nodeSelected", STYLE_TREE_TEXT, "legend_measure.gif");
	    		HIDDEN_NODE.add(HIDDEN_LEAF_NODE);				
	    	}
	    }
	    
	    // The geo map option tree has no category node, so category columns are left out of its
	    // hidden pane as well.
	    if(!hcmBIPGraphVariableModel.getGraphType().equalsIgnoreCase("bip.map.type") ) {
	    	for (Map.Entry<String, String> items : nonMeasuresColumnMap.entrySet()) {
	    		if(items != null) {
	    			columnLabel = items.getKey();
	    			columnName = items.getValue();
	    			HIDDEN_LEAF_NODE = new TreeNode(columnName, columnLabel);
	    			HCMBIPGraphUtil.setTreeNodeAttributes(HIDDEN_LEAF_NODE, "CategoryLeafNode", "nodeSelected", STYLE_TREE_TEXT, "legend_category.gif");
	    			HIDDEN_NODE.add(HIDDEN_LEAF_NODE);					
	    		}
	    	}
	    }
	    
	    if(HIDDEN_NODE.getChildCount() == 0){
	    	TreeNode INDICATIVE_NODE  = null;			
	    	// Unlike the other attach methods, the placeholder text here comes from a fixed
	    	// resource key and not from a parameter.
	    	INDICATIVE_NODE  = new TreeNode("XXX", RB.getString("BIPGraph.option.bipgraph.optional.txt", locale));
	    	HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");				
	    	HIDDEN_NODE.add(INDICATIVE_NODE);				
	    }      
	    return HIDDEN_NODE;
	  }
		
	
	/***
	 * This method maps the statistics data to the treenode
	 * 
	 * @param statistics
	 * @param bipComponentStatisticsList
	 */
	private static void setStatisticsLeafNode(TreeNode statistics,	LinkedHashMap<String, String> bipComponentStatisticsList) {
		// Adds one statistic leaf per map entry, with the key as node id and the value as label,
		// in the LinkedHashMap's insertion order. A null map adds nothing.
		String STYLE_TREE_TEXT    = "treeText";
		TreeNode statisticsLeafNode = null;
		if (bipComponentStatisticsList != null) {			
			for (Map.Entry<String, String> items : bipComponentStatisticsList.entrySet())  {
				if (items != null) {
					statisticsLeafNode = new TreeNode(items.getKey(), items.getValue());									
					HCMBIPGraphUtil.setTreeNodeAttributes(statisticsLeafNode, "StatisticLeafNode", "nodeSelected", STYLE_TREE_TEXT, "bip_statistics.gif");
					statistics.add(statisticsLeafNode);								  
				}   
			}
		}

	}
  
	
	
	/***
	 * 
	 * This method returns the array of images of bip options based on the graph
	 * type passed to the param
	 */
	public static String[] getGraphImages(String graphType) {
		// Non-map types get six icons in the node order used by buildBIPGraphOptionMainTreeNodes:
		// response, category, subgroup, horizontal, vertical, hidden. The map type gets two: main
		// option and hidden. An unknown type falls back to the bar chart icons. graphType must be
		// non-null, since equalsIgnoreCase is called on it with no null check.
		if (graphType.equalsIgnoreCase("bip.bar.type")) {
			return new String[] { "bar_barHeight.gif", "bar_bars.gif",
					"bar_barSubgroup.gif", "bar_horizontalMatrix.gif",
					"bar_verticalMatrix.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.pie.type")) {
			return new String[] { "pie_segmentSize.gif", "pie_segments.gif",
					"pie_pieStacks.gif", "pie_horizontalMatrix.gif",
					"pie_verticalMatrix.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
			return new String[] { "scatter_verticalAxis.gif",
					"scatter_horizontalAxis.gif", "scatter_markerGroups.gif",
					"scatter_horizontalMatrix.gif", "scatter_verticalMatrix.gif",
					"data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.barline.type")) {
			return new String[] { "bar_barHeight.gif", "line_lineHeight.gif",
					"bar-line-categroy.gif",
					"barLine_horizontalMatrix.gif", "barLine_verticalMatrix.gif",
					"data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.line.type")) {
			return new String[] { "line_lineHeight.gif",
					"line_horizontalAxis.gif", "line_multipleLines.gif",
					"line_horizontalMatrix.gif",
					"line_verticalMatrix.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.map.type")) {
			return new String[] { "geomap_option.gif", "data_pane_hidden.gif" };
		} else { // Other graph types fall back to the bar chart images
			return new String[] { "bar_barHeight.gif", "bar_bars.gif",
					"bar_barSubgroup.gif", "bar_horizontalMatrix.gif",
					"bar_verticalMatrix.gif", "data_pane_hidden.gif" };
		}
	}


	/***
	 * This method returns the array of disable images of bip options based on the graph
	 * type passed to the param
	 * 
	 * @param graphType
	 * @return
	 */
	public static String[] getGraphDisabledImages(String graphType) {
		// Same positions and fallback as getGraphImages, with disabled icon names. The scatter
		// branch and the fallback return the same names as the enabled icons, and the map type
		// again has two entries. graphType must be non-null.
		if (graphType.equalsIgnoreCase("bip.bar.type")) {
			return new String[] { "bar_barHeight_disabled.gif",
					"bar_bars_disabled.gif", "bar_barSubgroup_disabled.gif",
					"bar_horizontalMatrix_disabled.gif",
					"bar_verticalMatrix_disabled.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.pie.type")) {
			return new String[] { "pie_segmentSize_disabled.gif",
					"pie_segments_disabled.gif", "pie_pieStacks_disabled.gif",
					"pie_horizontalMatrix_disabled.gif",
					"pie_verticalMatrix_disabled.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
			return new String[] { "scatter_verticalAxis.gif",
					"scatter_horizontalAxis.gif", "scatter_markerGroups.gif",
					"scatter_horizontalMatrix.gif", "scatter_verticalMatrix.gif",
					"data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.barline.type")) {
			return new String[] { "bar_barHeight_disabled.gif",
					"line_lineHeight_disabled.gif",
					"barLine_horizontalAxis_disabled.gif",
					"bar_horizontalMatrix_disabled.gif",
					"barLine_verticalMatrix_disabled.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.line.type")) {
			return new String[] { "line_lineHeight_disabled.gif",
					"line_horizontalAxis_disabled.gif",
					"line_multipleLines_disabled.gif",
					"line_horizontalMatrix_disabled.gif",
					"line_verticalMatrix_disabled.gif", "data_pane_hidden.gif" };
		} else if (graphType.equalsIgnoreCase("bip.map.type")) {
			return new String[] { "MapDisabled.gif", "data_pane_hidden.gif" };
		} else { // Other graph types fall back to the bar chart images
			return new String[] { "bar_barHeight.gif", "bar_bars.gif",
					"bar_barSubgroup.gif", "bar_horizontalMatrix.gif",
					"bar_verticalMatrix.gif", "data_pane_hidden.gif" };
		}
	}
	
	/***
	 * This method returns the security action id based on the graph type
	 */
	public static String getGraphActionId(String graphType) {
		// Returns null for a null graph type or any type not listed here, so callers must handle a
		// missing action id.
		if (graphType != null) {
			if (graphType.equalsIgnoreCase("bip.bar.type")) {
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_BAR.toString();
			} else if (graphType.equalsIgnoreCase("bip.pie.type")) {
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_PIE.toString();
			} else if (graphType.equalsIgnoreCase("bip.barline.type")) {
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_BAR_LINE.toString();
			} else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_SCATTERPLOT.toString();
			} else if (graphType.equalsIgnoreCase("bip.line.type")) {
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_LINE.toString();
			} else if (graphType.equalsIgnoreCase("bip.map.type")){
				return HCMObjectSecurityKey.BIPGraphConstants.GRAPH_MAP.toString(); 
			}
		}
		return null;
	}
	
	/***
	 * This method returns the name of the secondary menu item based on the graph type
	 */
	public static String getSecondaryBIPGraphMenuItem(String graphType) {
		// Unlike getGraphActionId, an unknown or null graph type yields an empty string instead of
		// null.
		if (graphType != null) {
			if (graphType.equalsIgnoreCase("bip.bar.type")) {
				return "GSBarChart";
			} else if (graphType.equalsIgnoreCase("bip.pie.type")) {
				return "GSPieChart";
			} else if (graphType.equalsIgnoreCase("bip.barline.type")) {
				return "GSBarlineChart";
			} else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
				return "GSScatterPlot";
			} else if (graphType.equalsIgnoreCase("bip.line.type")) {
				return "GSLineChart";
			} else if (graphType.equalsIgnoreCase("bip.map.type")){
				return "GSGeoMap"; 
			}
		}
		return "";
	}
}
