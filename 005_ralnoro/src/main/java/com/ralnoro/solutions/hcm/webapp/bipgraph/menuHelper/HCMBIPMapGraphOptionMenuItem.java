/*
 * Supplies the popup menu and option tree for a map graph, which has only response, statistics and
 * hidden groups. getMenuModel builds "move to" items from three arrays it reads side by side with
 * the DTO's option texts, then move up and move down items and a statistics cascade taken from the
 * DTO. getBIPGraphOptionTreeModel fills the response and hidden groups and then calls
 * attachIndicativeNodes. That call adds a required placeholder when the response array is null.
 */
package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMBIPGraphWebUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

public class HCMBIPMapGraphOptionMenuItem extends HCMBIPGraphOptionAbstractItem {

	/**
	 * Builds a flat list of popup items: one move item per option text, a separator, move up and
	 * move down, another separator, and a statistics entry whose cascading menu lists each
	 * statistic in map order.
	 */
	@Override
	public List<PopupMenuItem> getMenuModel(
			HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, Locale locale) {
		List<PopupMenuItem> model = new ArrayList<PopupMenuItem>();

		String style = "<font face='arial unicode ms'sans-serif,'trebuchet ms',arial size='2'>";

		String[] optionText = hcmBIPGraphOptionDTO.getBipGraphOptionNodeAttribues();
		String[] graphImage = HCMBIPGraphWebUtil.getGraphImages(hcmBIPGraphOptionDTO.getGraphType());
		String[] menuHandler = HCMBIPNodes.getBIPOtionMenuHandler(hcmBIPGraphOptionDTO.getGraphType());
		String movetoText = RB.getString("BIPGraph.bipoption.moveto.txt",locale);
		String[] disabledImageList = HCMBIPGraphWebUtil.getGraphDisabledImages(hcmBIPGraphOptionDTO.getGraphType());

		// The loop bound comes from optionText alone, so graphImage, disabledImageList and
		// menuHandler must each have at least as many entries. For a map graph menuHandler has
		// two, so i=0 yields the action moveItem("ResponseNode"); with that entry also serving as
		// the item's id.
		int index = optionText.length;
		for (int i =0 ;i < index; i++) {
			model.add(new HCMBIPPopupMenuItemHelper(style + 
					movetoText+ " "+ optionText[i]
					+ "</font>",  null, graphImage[i], disabledImageList[i],"moveItem(\"" + menuHandler[i] + "\");" , menuHandler[i]).createMenuItem());
		}
		PopupMenuItem seperation = new PopupMenuItem();
		seperation.setSeparator(true);
		model.add(seperation);

		// These items use fixed ids MOVEUP and MOVEDOWN and carry no icons, unlike the move-to
		// items.
		model.add(new HCMBIPPopupMenuItemHelper(style + RB.getString("Admin.Customize.duallistselector.moveup.txt", locale) + "</font>", null, null, null, "moveUp(\"MOVEUP\");" ,"MOVEUP").createMenuItem());
		model.add(new HCMBIPPopupMenuItemHelper(style +  RB.getString("Admin.Customize.duallistselector.movedown.txt", locale)+ "</font>", null, null, null,"moveDown(\"MOVEDOWN\");" ,"MOVEDOWN").createMenuItem());

		PopupMenuItem seperation1 = new PopupMenuItem();
		seperation1.setSeparator(true);
		model.add(seperation1);

		// The parent statistics item has no action of its own; it only opens the cascade built
		// below.
		PopupMenuItem subItem = (new HCMBIPPopupMenuItemHelper(style + RB.getString("GeographicAnalysis.section.analysis.txt",locale) + "</font>", RB.getString("GeographicAnalysis.section.analysis.txt",locale) ,"bip_statistics.gif",  null, null, "Statistics").createMenuItem());
		List<PopupMenuItem> subMenuItems = new ArrayList<PopupMenuItem>();

		LinkedHashMap<String,String> bipComponentStatisticsMap =  hcmBIPGraphOptionDTO.getBipComponentStatisticsMap();
		// A null statistics map leaves the cascade empty. Otherwise each key becomes the id and
		// the setStatistics argument, and its value is both the shown text and the second helper
		// argument, in the map's insertion order.
		if(bipComponentStatisticsMap != null){
			for(String statistics: bipComponentStatisticsMap.keySet()){
				subMenuItems.add(new HCMBIPPopupMenuItemHelper(style + bipComponentStatisticsMap.get(statistics) + "</font>", bipComponentStatisticsMap.get(statistics), "bip_statistics.gif",null, "setStatistics(\"" + statistics + "\");" , statistics).createMenuItem());
			}
		}
		subItem.setCascadingMenu(subMenuItems);
		model.add(subItem);

		return model;
	}
	
	/**
	 * Same shape as the line-graph tree but with three groups in the order response, statistics,
	 * hidden. A null variable model returns a childless root.
	 */
	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(
			HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO,
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

		TreeNode ROOT_NODE = new TreeNode("RootNode", "");


		ROOT_NODE.setNodeType("RootNode");
		if(hcmBIPGraphVariableModel == null){
			return new DefaultTreeModel(ROOT_NODE);
		}


		// Only the response role is required for a map, so no optional label is needed.
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);

		TreeNode RESPONSE_NODE = null;
		TreeNode STATISTIC_NODE = null;
		TreeNode HIDDEN_NODE = null;
		HCMBIPVariable[] hcmbipVariable = null;
		//bulid the Main Structure Nodes 
		Map<String,TreeNode> mainTreeOptionNodes = HCMBIPGraphWebUtil.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO, locale);


		RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
		STATISTIC_NODE = mainTreeOptionNodes.get("Statistics");
		HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");

		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		HCMBIPGraphWebUtil.attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable, REQUIRED);

		//building Hidden Nodes Leaf...
		HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE, hcmBIPGraphVariableModel, securityDTO, locale);

		//building indicative Leaf..
		attachIndicativeNodes(mainTreeOptionNodes,hcmBIPGraphVariableModel, locale);


		RESPONSE_NODE.setExpanded(true);
		STATISTIC_NODE.setExpanded(true);
		HIDDEN_NODE.setExpanded(true);


		ROOT_NODE.add(RESPONSE_NODE);
		ROOT_NODE.add(STATISTIC_NODE);
		ROOT_NODE.add(HIDDEN_NODE);


		return new DefaultTreeModel(ROOT_NODE);
	}
	
	/**
	 * Adds a required placeholder with the disabled measure icon under the response group when the
	 * response array is null. The model is dereferenced without a check, so it must be non-null;
	 * getBIPGraphOptionTreeModel ensures this by returning early.
	 */
	@Override
	public void attachIndicativeNodes(Map<String,TreeNode> mainTreeOptionNodes,HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale) {

		String STYLE_TREE_TEXT = "treeText";
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);

		TreeNode RESPONSE_NODE = null; 

		HCMBIPVariable[] hcmbipVariable = null;

		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		if(hcmbipVariable == null){
			RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
					"nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");
			RESPONSE_NODE.add(INDICATIVE_NODE);
		}
	}

}
