/*
 * Builds the option tree for a line graph, in which each data role (response, category, subgroup,
 * horizontal, vertical) gets the variables assigned to it, alongside statistics and hidden groups.
 * getBIPGraphOptionTreeModel asks HCMBIPGraphWebUtil for the group nodes, keyed by name, and fills
 * each from the matching getter on the variable model. It then calls attachIndicativeNodes, which
 * adds a placeholder leaf under each role whose variable array is null. Finally it expands the
 * groups and hangs them under a root node. Both methods share the group nodes only through the map
 * passed between them.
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

public class HCMBIPLineGraphOptionMenuItem extends HCMBIPGraphOptionAbstractItem{

	/**
	 * Returns a tree whose root holds seven group nodes in a fixed order, or a bare root when
	 * there is no variable model; a non-null model therefore always yields all seven groups, each
	 * child of which comes from the web util helpers or from attachIndicativeNodes.
	 */
	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(
			HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO,
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

		TreeNode ROOT_NODE = new TreeNode("RootNode", "");


		ROOT_NODE.setNodeType("RootNode");
		// With no variable model there is nothing to place, so the caller still gets a valid
		// model, just one with a childless root.
		if(hcmBIPGraphVariableModel == null){
			return new DefaultTreeModel(ROOT_NODE);
		}


		// The localized required and optional labels mark which roles a line graph needs filled:
		// response and category are required, the other three are optional.
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);

		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;

		TreeNode STATISTIC_NODE = null;
		TreeNode HIDDEN_NODE = null;
		HCMBIPVariable[] hcmbipVariable = null;
		//bulid the Main Structure Nodes 
		Map<String,TreeNode> mainTreeOptionNodes = HCMBIPGraphWebUtil.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO, locale);


		// These keys must match the ones buildBIPGraphOptionMainTreeNodes puts in the map; a
		// missing key leaves the local null, and the setExpanded calls further down then throw
		// NullPointerException.
		RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
		CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
		SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
		HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
		VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");

		STATISTIC_NODE = mainTreeOptionNodes.get("Statistics");
		HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");

		// Response is filled through the measure variant of the attach helper, while every other
		// role uses the non-measure variant with its own required or optional label.
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		HCMBIPGraphWebUtil.attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable, REQUIRED);

		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(CATEGORY_NODE, hcmbipVariable, REQUIRED);

		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(SUBGROUP_NODE, hcmbipVariable, OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(HORIZONTAL_NODE, hcmbipVariable, OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(VERTICAL_NODE, hcmbipVariable, OPTIONAL);

		//building Hidden Nodes Leaf...
		HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE, hcmBIPGraphVariableModel, securityDTO, locale);

		//building indicative Leaf..
		attachIndicativeNodes(mainTreeOptionNodes,hcmBIPGraphVariableModel, locale);


		RESPONSE_NODE.setExpanded(true);
		CATEGORY_NODE.setExpanded(true);
		SUBGROUP_NODE.setExpanded(true);
		HORIZONTAL_NODE.setExpanded(true);
		VERTICAL_NODE.setExpanded(true);
		STATISTIC_NODE.setExpanded(true);
		HIDDEN_NODE.setExpanded(true);

		// The order of these add calls fixes the order of the groups under the root; this method
		// attaches nothing to the statistics group beyond what the builder put there.
		ROOT_NODE.add(RESPONSE_NODE);
		ROOT_NODE.add(CATEGORY_NODE);
		ROOT_NODE.add(SUBGROUP_NODE);
		ROOT_NODE.add(HORIZONTAL_NODE);
		ROOT_NODE.add(VERTICAL_NODE);
		ROOT_NODE.add(STATISTIC_NODE);
		ROOT_NODE.add(HIDDEN_NODE);


		return new DefaultTreeModel(ROOT_NODE);
	}
	
	/**
	 * Adds one placeholder leaf, id and attribute value "XXX", under each of the five role groups
	 * whose getter returns null. Required roles get the required label and optional roles the
	 * optional one. Response uses the disabled measure icon and the rest the disabled category
	 * icon. A role that has an array, even an empty one, gets no placeholder.
	 */
	@Override
	public void attachIndicativeNodes(Map<String,TreeNode> mainTreeOptionNodes,HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale) {

		String STYLE_TREE_TEXT = "treeText";
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);


		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;

		HCMBIPVariable[] hcmbipVariable = null;

		// A null model adds nothing here, since there is no role to test.
		if(hcmBIPGraphVariableModel != null){

			hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
			if(hcmbipVariable == null){
				RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
				TreeNode INDICATIVE_NODE = null;
				// The placeholder's text is the localized required label, so an empty required
				// role shows why it still needs a variable.
				INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");
				RESPONSE_NODE.add(INDICATIVE_NODE);
			}
			hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
			if(hcmbipVariable == null){
				CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT,"CategoryItemType_disabled.gif");
				CATEGORY_NODE.add(INDICATIVE_NODE);
			}
			hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
			if(hcmbipVariable == null){
				SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
				TreeNode INDICATIVE_NODE = null;
				// Subgroup, horizontal and vertical repeat the category pattern but carry the
				// optional label.
				INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT,"CategoryItemType_disabled.gif");
				SUBGROUP_NODE.add(INDICATIVE_NODE);
			}
			hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
			if(hcmbipVariable == null){
				HORIZONTAL_NODE   = mainTreeOptionNodes.get("HorizontalNode");
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT,"CategoryItemType_disabled.gif");
				HORIZONTAL_NODE.add(INDICATIVE_NODE);
			}
			hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
			if(hcmbipVariable == null){
				VERTICAL_NODE  = mainTreeOptionNodes.get("VerticalNode");
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT,"CategoryItemType_disabled.gif");
				VERTICAL_NODE.add(INDICATIVE_NODE);
			}
		}
	}

}
