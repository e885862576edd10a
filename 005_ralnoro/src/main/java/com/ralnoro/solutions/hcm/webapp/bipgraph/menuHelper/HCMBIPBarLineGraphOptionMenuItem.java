/*
 * Builds the option tree for bar-line graphs: a root that holds seven section nodes (response,
 * category, subgroup, horizontal, vertical, statistics, hidden), all taken from a map that the web
 * utility builds. getBIPGraphOptionTreeModel fills the sections from the graph variable model's
 * arrays and then calls attachIndicativeNodes. That second method adds a disabled placeholder leaf
 * to any of the first five sections whose array is null. Response, category and subgroup are
 * labelled required, while horizontal and vertical are labelled optional.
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

public class HCMBIPBarLineGraphOptionMenuItem extends HCMBIPGraphOptionAbstractItem
{
	/**
	 * This method is used to get the BIP Graph Option TreeModel Data
	 * according to selected Graph Type.
	 * 
	 * @param HCMBIPGraphOptionDTO
	 * @param HCMBIPGraphVariableModel
	 * @param SecurityDTO
	 * @param Locale
	 * @return DefaultTreeModel
	 * @throws HCMCoreException
	 */
	@Override
	public DefaultTreeModel getBIPGraphOptionTreeModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
	                                                   SecurityDTO securityDTO, Locale locale)
			throws HCMCoreException
	{
		TreeNode ROOT_NODE = new TreeNode("RootNode", "");
		ROOT_NODE.setNodeType("RootNode");
		
		// With no variable model the caller gets a tree holding only the root, and no section
		// nodes are built.
		if (hcmBIPGraphVariableModel == null)
		{
			return new DefaultTreeModel(ROOT_NODE);
		}
		
		// Both labels are resolved per locale and are passed on as the text of the attached
		// leaves.
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt", locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt", locale);
		
		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;
		TreeNode STATISTIC_NODE = null;
		TreeNode HIDDEN_NODE = null;
		HCMBIPVariable[] hcmbipVariable = null;
		
		// The seven keys read below must all be present in this map, because every node fetched
		// here is later dereferenced by setExpanded and added to the root.
		Map<String, TreeNode> mainTreeOptionNodes = HCMBIPGraphWebUtil.buildBIPGraphOptionMainTreeNodes(hcmBIPGraphOptionDTO, locale);
		RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
		CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
		SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
		HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
		VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
		STATISTIC_NODE = mainTreeOptionNodes.get("Statistics");
		HIDDEN_NODE = mainTreeOptionNodes.get("HiddenNode");

		// ***Buiding the Reponse node***
		hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
		// Response is the only section built as measures, and it is marked required.
		HCMBIPGraphWebUtil.attachMeasuresTreeNode(RESPONSE_NODE, hcmbipVariable, REQUIRED);

		// ***Buiding the Category node***
		hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(CATEGORY_NODE, hcmbipVariable, REQUIRED);

		// ***Building the Sub Group node***
		hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(SUBGROUP_NODE, hcmbipVariable, REQUIRED);

		// ***Building the Horizontal node***
		hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
		// Horizontal and vertical are built as optional, unlike category and subgroup above.
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(HORIZONTAL_NODE, hcmbipVariable, OPTIONAL);

		// ***Building the Vertical node***
		hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
		HCMBIPGraphWebUtil.attachnNonMeasuresTreeNode(VERTICAL_NODE, hcmbipVariable, OPTIONAL);

		// ***Building the Hidden node***
		HCMBIPGraphWebUtil.attachBIPGraphOtionHiddenNodesLeaf(HIDDEN_NODE, hcmBIPGraphVariableModel, securityDTO, locale);

		// Placeholders must be added after the real leaves, and before the nodes go under the
		// root, so that the returned tree already contains them.
		attachIndicativeNodes(mainTreeOptionNodes, hcmBIPGraphVariableModel, locale);

		RESPONSE_NODE.setExpanded(true);
		CATEGORY_NODE.setExpanded(true);
		SUBGROUP_NODE.setExpanded(true);
		HORIZONTAL_NODE.setExpanded(true);
		VERTICAL_NODE.setExpanded(true);
		// The statistics node gets no leaves in this method, so it holds only what the utility put
		// in it.
		STATISTIC_NODE.setExpanded(true);
		HIDDEN_NODE.setExpanded(true);

		// The order in which sections are added here decides their order under the root, with
		// response first and hidden last.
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
	 * Attach Indicative nodes
	 * 
	 * @param Map<String, TreeNode>
	 * @param HCMBIPGraphVariableModel
	 * @param Locale
	 */
	@Override
	public void attachIndicativeNodes(Map<String, TreeNode> mainTreeOptionNodes, HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale)
	{
		String STYLE_TREE_TEXT = "treeText";
		String OPTIONAL = RB.getString("BIPGraph.option.bipgraph.optional.txt", locale);
		String REQUIRED = RB.getString("BIPGraph.option.bipgraph.required.txt", locale);
		
		TreeNode RESPONSE_NODE = null;
		TreeNode CATEGORY_NODE = null;
		TreeNode SUBGROUP_NODE = null;
		TreeNode HORIZONTAL_NODE = null;
		TreeNode VERTICAL_NODE = null;
		HCMBIPVariable[] hcmbipVariable = null;

		// With a null model, no placeholders are added.
		if (hcmBIPGraphVariableModel != null)
		{
			hcmbipVariable = hcmBIPGraphVariableModel.getResponse();
			
			// A placeholder is added only when the array is null; an empty but non-null array gets
			// none.
			if (hcmbipVariable == null)
			{
				RESPONSE_NODE = mainTreeOptionNodes.get("ResponseNode");
				
				TreeNode INDICATIVE_NODE = null;
				// All placeholders share the id "XXX", and the section's required or optional
				// label serves as their text.
				INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
				// Response uses the measure disabled icon, while the other four sections use the
				// category disabled icon.
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "MeasureItemType_disabled.gif");
				RESPONSE_NODE.add(INDICATIVE_NODE);
			}

			hcmbipVariable = hcmBIPGraphVariableModel.getCategory();
			
			if (hcmbipVariable == null)
			{
				CATEGORY_NODE = mainTreeOptionNodes.get("CategoryNode");
				
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
				CATEGORY_NODE.add(INDICATIVE_NODE);
			}

			hcmbipVariable = hcmBIPGraphVariableModel.getSubGroup();
			
			if (hcmbipVariable == null)
			{
				SUBGROUP_NODE = mainTreeOptionNodes.get("SubGroupNode");
				
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", REQUIRED);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
				SUBGROUP_NODE.add(INDICATIVE_NODE);
			}

			hcmbipVariable = hcmBIPGraphVariableModel.getHorizontal();
			
			if (hcmbipVariable == null)
			{
				HORIZONTAL_NODE = mainTreeOptionNodes.get("HorizontalNode");
				
				TreeNode INDICATIVE_NODE = null;
				// Horizontal and vertical placeholders carry the optional label, matching how
				// getBIPGraphOptionTreeModel builds those sections.
				INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
				HORIZONTAL_NODE.add(INDICATIVE_NODE);
			}

			hcmbipVariable = hcmBIPGraphVariableModel.getVertical();
			
			if (hcmbipVariable == null)
			{
				VERTICAL_NODE = mainTreeOptionNodes.get("VerticalNode");
				
				TreeNode INDICATIVE_NODE = null;
				INDICATIVE_NODE = new TreeNode("XXX", OPTIONAL);
				HCMBIPGraphUtil.setTreeNodeAttributes(INDICATIVE_NODE, "XXX", "nodeSelected", STYLE_TREE_TEXT, "CategoryItemType_disabled.gif");
				VERTICAL_NODE.add(INDICATIVE_NODE);
			}
		}
	}
}
