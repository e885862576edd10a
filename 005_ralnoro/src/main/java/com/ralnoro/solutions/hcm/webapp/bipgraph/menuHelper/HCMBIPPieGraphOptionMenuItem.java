/*
 * Builds the option tree for a pie graph, in which each main slot node holds leaves for the
 * variables assigned to that slot. The slot nodes come as a keyed map from HCMBIPGraphWebUtil.
 * Leaves are taken from the variable model: response through the measures helper, the other filled
 * slots through the non-measures helper, and hidden leaves through a call that also takes the
 * security context. attachIndicativeNodes then adds a placeholder leaf to any slot whose variable
 * array is null. Only after that are the slots expanded and added under a new root, which is
 * wrapped in a DefaultTreeModel.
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

public class HCMBIPPieGraphOptionMenuItem extends HCMBIPGraphOptionAbstractItem {

	
	
	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			SecurityDTO securityDTO , Locale locale) throws HCMCoreException {

		// TreeModel
		TreeNode ROOT_NODE = new TreeNode("RootNode", "");

		// Fix the TreeNode type
		ROOT_NODE.setNodeType("RootNode");
		// With no variable model the result is a tree holding only the bare root, so callers get
		// an empty tree rather than null.
		if(hcmBIPGraphVariableModel == null) {
			return new DefaultTreeModel(ROOT_NODE);
		}

		// Localized texts for placeholder leaves: response and category are marked required,
		// subgroup, horizontal and vertical optional.
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);
		
		// Tree Nodes variables
		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;
		TreeNode STATISTIC_NODE = null;
		TreeNode HIDDEN_NODE = null;

		// Measures Variables
		HCMBIPVariable[] hcmbipVariable = null;

		// Each slot is fetched by a fixed key; Map.get returns null for a key the utility did not
		// put, and the setExpanded and add calls below would then throw NullPointerException.
		Map<String,TreeNode>  mainTreeOptionNodes = HCMBIPGraphWebUtil.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO,locale);

		RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
		CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");	
		SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");	
		HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");	
		VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");	
		STATISTIC_NODE = mainTreeOptionNodes.get("Statistics");	
		HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");
		
		// Build Leaf
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		// In the pie graph only the response slot takes measure leaves; category, subgroup,
		// horizontal and vertical take non-measure leaves.
		HCMBIPGraphWebUtil.attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable,REQUIRED);
		
		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(CATEGORY_NODE, hcmbipVariable,REQUIRED);
		
		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(SUBGROUP_NODE, hcmbipVariable,OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(HORIZONTAL_NODE, hcmbipVariable,OPTIONAL);

		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(VERTICAL_NODE, hcmbipVariable,OPTIONAL);
		
		// Hidden-slot leaves depend on the security context and locale as well as the model,
		// unlike the other slots.
		HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE, hcmBIPGraphVariableModel, securityDTO, locale);


		//Attach Actual variable node if responses and categories are not set
		this.attachIndicativeNodes(mainTreeOptionNodes,hcmBIPGraphVariableModel,locale);
		
		// Expand all Main TreeNodes
		RESPONSE_NODE.setExpanded(true);
		CATEGORY_NODE.setExpanded(true);
		SUBGROUP_NODE.setExpanded(true);
		HORIZONTAL_NODE.setExpanded(true);
		VERTICAL_NODE.setExpanded(true);
		// The statistics slot is expanded and attached, but this method adds no leaves to it.
		STATISTIC_NODE.setExpanded(true);
		HIDDEN_NODE.setExpanded(true);
		
		// Attach the Main treeNode to the Root
		ROOT_NODE.add(RESPONSE_NODE);
		// The order of these add calls is the order in which the slots appear under the root.
		ROOT_NODE.add(CATEGORY_NODE);
		ROOT_NODE.add(SUBGROUP_NODE);
		ROOT_NODE.add(HORIZONTAL_NODE);
		ROOT_NODE.add(VERTICAL_NODE);
		ROOT_NODE.add(STATISTIC_NODE);
		ROOT_NODE.add(HIDDEN_NODE);
		
		// The result
		return new DefaultTreeModel(ROOT_NODE);

	}

	
	
	
	
	
	
	/**
	 * For each of the five variable slots whose array in the model is null, adds one placeholder
	 * leaf keyed "XXX" with the required or optional text. A non-null but empty array gets no
	 * placeholder here. The slot node is looked up only inside each branch, so a missing map key
	 * matters only for a slot that is null.
	 */
	@Override
	public void attachIndicativeNodes(
			Map<String, TreeNode> mainTreeOptionNodes,
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale) {

		// Style class given to every placeholder leaf built below.
		String STYLE_TREE_TEXT = "treeText";
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt",locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt",locale);
		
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
		if(hcmbipVariable == null) {
			RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED );
			// The response placeholder reuses the measure legend icon, while category uses the
			// disabled measure icon and the three optional slots the disabled category icon.
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "legend_measure.gif");
			RESPONSE_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		if(hcmbipVariable == null) {
			CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", REQUIRED );
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");
			CATEGORY_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		if(hcmbipVariable == null) {
			SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
			SUBGROUP_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		if(hcmbipVariable == null) {
			HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
			HORIZONTAL_NODE.add(INDICATIVE_NODE);
		}
		
		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		if(hcmbipVariable == null) {
			VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
			TreeNode INDICATIVE_NODE = null;
			INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
			HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
			VERTICAL_NODE.add(INDICATIVE_NODE);
		}
	}


	
}
