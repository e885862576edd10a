/*
 * Builds the option tree for a scatter plot graph, in which each slot node holds leaves for the
 * variables assigned to it. The slot nodes come as a keyed map from HCMBIPGraphWebUtil, but only
 * six are used, without a statistics slot. Response and category both take measure leaves through
 * the private attachMeasuresTreeNode, which drops unauthorized variables and adds a required
 * placeholder when none remain. attachIndicativeNodes covers slots whose array is null, and only
 * then are the slots expanded and added under the root.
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

public class HCMBIPScatterPlotGraphOptionMenuItem extends
		HCMBIPGraphOptionAbstractItem {

	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(
			HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO,
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

		// The labels are loaded before the null-model check, so the resource lookups happen even
		// when the tree stays empty.
		String OPTIONAL = RB.getString(
				"BIPGraph.option.bipgraph.optional.txt", locale);
		String REQUIRED = RB.getString(
				"BIPGraph.option.bipgraph.required.txt", locale);

		// TreeModel
		TreeNode ROOT_NODE = new TreeNode("RootNode", "");

		// Fix the TreeNode type
		ROOT_NODE.setNodeType("RootNode");
		// With no variable model the result holds only the bare root.
		if (hcmBIPGraphVariableModel == null) {
			return new DefaultTreeModel(ROOT_NODE);
		}

		// Tree Nodes variables
		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;
		TreeNode HIDDEN_NODE = null;

		// Measures Variables
		HCMBIPVariable[] hcmbipVariable = null;

		// Map.get below returns null for a key the utility did not put, which would make the
		// setExpanded and add calls throw NullPointerException.
		Map<String, TreeNode> mainTreeOptionNodes = HCMBIPGraphWebUtil
				.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO, locale);

		RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
		CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
		SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
		HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
		VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
		HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");

		// Build Leaf
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		// The private helper below is used rather than the utility's measures helper, so both
		// response and category get the authorization filter and the empty-slot placeholder
		// defined in this class.
		attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable, REQUIRED);

		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		attachMeasuresTreeNode(CATEGORY_NODE, hcmbipVariable, REQUIRED);

		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		// Subgroup, horizontal and vertical take non-measure leaves with the optional text.
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(SUBGROUP_NODE,
				hcmbipVariable, OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(HORIZONTAL_NODE,
				hcmbipVariable, OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(VERTICAL_NODE,
				hcmbipVariable, OPTIONAL);

		// Hidden-slot leaves depend on the security context and locale as well as the model.
		HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE,
				hcmBIPGraphVariableModel, securityDTO, locale);

		// Attach Actual variable node if responses and categories are not set
		this.attachIndicativeNodes(mainTreeOptionNodes,
				hcmBIPGraphVariableModel, locale);

		// Expand all Main TreeNodes
		RESPONSE_NODE.setExpanded(true);
		// No statistics slot is looked up, expanded or attached, so any such entry in the map
		// stays out of this tree.
		CATEGORY_NODE.setExpanded(true);
		SUBGROUP_NODE.setExpanded(true);
		HORIZONTAL_NODE.setExpanded(true);
		VERTICAL_NODE.setExpanded(true);
		HIDDEN_NODE.setExpanded(true);

		// Attach the Main treeNode to the Root
		ROOT_NODE.add(RESPONSE_NODE);
		// The order of these add calls is the order in which the slots appear under the root.
		ROOT_NODE.add(CATEGORY_NODE);
		ROOT_NODE.add(SUBGROUP_NODE);
		ROOT_NODE.add(HORIZONTAL_NODE);
		ROOT_NODE.add(VERTICAL_NODE);
		ROOT_NODE.add(HIDDEN_NODE);

		// The result
		return new DefaultTreeModel(ROOT_NODE);
	}

	/**
	 * For each of the five variable slots whose array in the model is null, adds one "XXX"
	 * placeholder with the required or optional text. Response and category both use the disabled
	 * measure icon here, and the three optional slots the disabled category icon.
	 */
	@Override
	public void attachIndicativeNodes(
			Map<String, TreeNode> mainTreeOptionNodes,
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale) {
		String STYLE_TREE_TEXT = "treeText";
		String OPTIONAL = RB.getString(
				"BIPGraph.option.bipgraph.optional.txt", locale);
		String REQUIRED = RB.getString(
				"BIPGraph.option.bipgraph.required.txt", locale);

		// Tree Nodes variables
		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;

		// Measures Variables
		HCMBIPVariable[] hcmbipVariable = null;

		// Build Leaf
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		// Only a null array reaches this branch. attachMeasuresTreeNode does nothing for null, and
		// for a non-null array it supplies its own placeholder, so a response or category slot
		// gets a placeholder from one method or the other, not from both.
		if (hcmbipVariable == null) {
			RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
			HCMBIPGraphUtil
					.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
							"nodeSelected", STYLE_TREE_TEXT,
							"MeasureItemType_disabled.gif");
			RESPONSE_NODE.add(INDICATIVE_NODE);
		}

		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		if (hcmbipVariable == null) {
			CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
			HCMBIPGraphUtil
					.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
							"nodeSelected", STYLE_TREE_TEXT,
							"MeasureItemType_disabled.gif");
			CATEGORY_NODE.add(INDICATIVE_NODE);
		}

		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		if (hcmbipVariable == null) {
			SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
					"nodeSelected", STYLE_TREE_TEXT,
					"CategoryItemType_disabled.gif");
			SUBGROUP_NODE.add(INDICATIVE_NODE);
		}

		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		if (hcmbipVariable == null) {
			HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
					"nodeSelected", STYLE_TREE_TEXT,
					"CategoryItemType_disabled.gif");
			HORIZONTAL_NODE.add(INDICATIVE_NODE);
		}

		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		if (hcmbipVariable == null) {
			VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
					"nodeSelected", STYLE_TREE_TEXT,
					"CategoryItemType_disabled.gif");
			VERTICAL_NODE.add(INDICATIVE_NODE);
		}
	}

	/**
	 * Adds one leaf per authorized variable, with the variable's label as its text. A variable
	 * with a null name gets the key "COUNT" and the FrequencyLeafNode type, and any other gets its
	 * name and the AnalysisLeafNode type. For example, with [salary (authorized), bonus (not
	 * authorized), unnamed (authorized)] it adds two leaves: "salary" as analysis and "COUNT" as
	 * frequency.
	 */
	private static void attachMeasuresTreeNode(TreeNode TARGET_NODE,
			HCMBIPVariable[] hcmbipVariable, String NODE_TEXT) {

		String STYLE_TREE_TEXT = "treeText";
		// A null array adds nothing here; attachIndicativeNodes puts in the placeholder for that
		// case.
		if (hcmbipVariable != null) {
			TreeNode LEAF_NODE = null;
			for (HCMBIPVariable hcmBIPVariable : hcmbipVariable) {

				// Unauthorized variables are skipped silently; a null element in the array would
				// throw NullPointerException on this call.
				if (hcmBIPVariable.isAuthorized()) {
					if (hcmBIPVariable.getName() == null) {
						LEAF_NODE = new TreeNode("COUNT",
								hcmBIPVariable.getLabel());
						// Add tree Node Attributes
						HCMBIPGraphUtil.setTreeNodeAttributes(LEAF_NODE,
								"FrequencyLeafNode", "nodeSelected",
								STYLE_TREE_TEXT, "legend_measure.gif");

						TARGET_NODE.add(LEAF_NODE);
					} else {
						LEAF_NODE = new TreeNode(hcmBIPVariable.getName(),
								hcmBIPVariable.getLabel());
						// Add tree Node Attributes
						HCMBIPGraphUtil.setTreeNodeAttributes(LEAF_NODE,
								"AnalysisLeafNode", "nodeSelected",
								STYLE_TREE_TEXT, "legend_measure.gif");

						TARGET_NODE.add(LEAF_NODE);
					}

				}
			}
			// No measures authorized for the user
			if (TARGET_NODE.getChildCount() == 0) {
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", NODE_TEXT);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX",
						"nodeSelected", STYLE_TREE_TEXT, "legend_measure.gif");
				TARGET_NODE.add(INDICATIVE_NODE);
			}
		}

	}
}
