/*
 * Builds the option tree for a bar graph, with a root over seven section nodes: response,
 * category, subgroup, horizontal, vertical, statistics and hidden. getBIPGraphOptionTreeModel
 * fetches the section nodes from HCMBIPGraphWebUtil by key and fills each variable section from
 * the matching getter of the variable model. It then calls attachIndicativeNodes, so a variable
 * section whose getter returns null shows a disabled placeholder marked required or optional.
 * Finally it expands every section and attaches the sections to the root. Response and category
 * count as required; subgroup, horizontal and vertical count as optional.
 */
package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMBIPGraphWebUtil;

import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

public class HCMBIPBarGraphOptionMenuItem extends HCMBIPGraphOptionAbstractItem{
	
	
	/**
	 * The section nodes are always built, but they reach the returned model only when the variable
	 * model is non-null; with a null model the root has no children.
	 */
	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, HCMBIPGraphVariableModel hcmBIPGraphVariableModel, SecurityDTO securityDTO, Locale locale) throws HCMCoreException{
		TreeNode ROOT_NODE = null;
		ROOT_NODE = new TreeNode("RootNode", "");
		ROOT_NODE.setNodeType("RootNode");
		// Both labels are localized through RB and passed to the attach helpers as the marker text
		// shown beside each section's entries.
		final String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);  
		final String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);
		
		TreeNode RESPONSE_NODE  = null;
		TreeNode CATEGORY_NODE  = null;
		TreeNode SUBGROUP_NODE  = null;
		TreeNode HORIZONTAL_NODE  = null;
		TreeNode VERTICAL_NODE  = null;
		TreeNode STATISTIC_NODE  = null;
		TreeNode HIDDEN_NODE  = null;
		
		HCMBIPVariable[] hcmbipVariable = null;
		
		Map<String, TreeNode> mainTreeOptionNodes = HCMBIPGraphWebUtil.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO, locale);

		if (hcmBIPGraphVariableModel != null) {
			// These keys must match the ones used by buildBIPGraphOptionMainTreeNodes; a missing
			// key yields null, and the setExpanded calls below would then throw a
			// NullPointerException.
			RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
			CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
			SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
			HORIZONTAL_NODE   = mainTreeOptionNodes.get("HorizontalNode");
			VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
			STATISTIC_NODE = mainTreeOptionNodes.get("Statistics");	
			HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");
			
			hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
			// Response is filled through the measures helper and marked required; the other
			// variable sections below go through the non-measures helper.
			HCMBIPGraphWebUtil.attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable, REQUIRED);
			
			hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
			HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(CATEGORY_NODE, hcmbipVariable, REQUIRED);
			
			hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
			HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(SUBGROUP_NODE, hcmbipVariable, OPTIONAL);
			
			hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
			HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(HORIZONTAL_NODE, hcmbipVariable, OPTIONAL);
			
			hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
			HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(VERTICAL_NODE, hcmbipVariable, OPTIONAL);
			
			// The hidden section is filled from the whole variable model together with the
			// security DTO and locale, not from a single getter.
			HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE, hcmBIPGraphVariableModel, securityDTO, locale);

			// Placeholders are added after the real variables, and only to sections whose getter
			// returned null; statistics and hidden never get one.
			attachIndicativeNodes(mainTreeOptionNodes, hcmBIPGraphVariableModel, locale);

			
			//Expanding all the parent node so that the child leaf will be displayed by default
			RESPONSE_NODE.setExpanded(true);
			CATEGORY_NODE.setExpanded(true);
			SUBGROUP_NODE.setExpanded(true);
			HORIZONTAL_NODE.setExpanded(true);
			VERTICAL_NODE.setExpanded(true);
			STATISTIC_NODE.setExpanded(true);
			HIDDEN_NODE.setExpanded(true);
        	
        	//Attaching the main parent node to root.
			ROOT_NODE.add(RESPONSE_NODE);
			ROOT_NODE.add(CATEGORY_NODE);
			ROOT_NODE.add(SUBGROUP_NODE);
			ROOT_NODE.add(HORIZONTAL_NODE);
			ROOT_NODE.add(VERTICAL_NODE);
			ROOT_NODE.add(STATISTIC_NODE);
			ROOT_NODE.add(HIDDEN_NODE);
		}
		return new DefaultTreeModel(ROOT_NODE);
	}	

	/**
	 * Adds one placeholder child per variable section whose getter returns null; an empty but
	 * non-null array gets none. For example, a model with response set and category null leaves
	 * response untouched and adds one required placeholder under category.
	 */
	@Override
	public void attachIndicativeNodes(Map<String, TreeNode> mainTreeOptionNodes, HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale) {
		final String STYLE_TREE_TEXT="treeText";
		final String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);  
		final String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);
		
		TreeNode RESPONSE_NODE  = null;
		TreeNode CATEGORY_NODE  = null;
		TreeNode SUBGROUP_NODE  = null;
		TreeNode HORIZONTAL_NODE  = null;
		TreeNode VERTICAL_NODE  = null;
		
		TreeNode INDICATIVE_NODE  = null;
		HCMBIPVariable[] hcmbipVariable = null;
		
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		if (hcmbipVariable == null) {
			RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
			INDICATIVE_NODE = null;
			// Each placeholder uses the key XXX and a disabled icon: the measure-type icon for
			// response, the category-type icon for the other sections.
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
			HCMBIPGraphUtil.setTreeNodeAttributes( INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");
        	RESPONSE_NODE.add(INDICATIVE_NODE);
		}

		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		if (hcmbipVariable == null) {
			CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
			INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
			HCMBIPGraphUtil.setTreeNodeAttributes( INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif" );
        	CATEGORY_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		if (hcmbipVariable == null) {
			SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
			INDICATIVE_NODE = null;
			// Subgroup, horizontal and vertical placeholders carry the optional label rather than
			// the required one.
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes( INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif" );
        	SUBGROUP_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		if (hcmbipVariable == null) {
			HORIZONTAL_NODE   = mainTreeOptionNodes.get("HorizontalNode");
			INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes( INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif" );
			HORIZONTAL_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		if (hcmbipVariable == null) {
			VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
			INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes( INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif" );
        	VERTICAL_NODE.add(INDICATIVE_NODE);
		}

	}
	
}
