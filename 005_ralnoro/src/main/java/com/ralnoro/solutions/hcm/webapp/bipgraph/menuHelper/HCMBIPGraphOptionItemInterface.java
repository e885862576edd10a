package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

/**
 * Contract for graph-type-specific option items: the move menu, the option tree, and the
 * placeholders for empty slots.
 */
public interface HCMBIPGraphOptionItemInterface 
{
	/**
	 * This method is used to get the BIP Graph Option Menu Model Data
	 * according to selected Graph Type.
	 * 
	 * @param HCMBIPGraphOptionDTO
	 * @param Menu Locale
	 */
	public abstract List<MenuBarItem> getMenuItemModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, Locale locale) throws HCMCoreException;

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
	public abstract DefaultTreeModel getBIPGraphOptionTreeModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			                                                    SecurityDTO securityDTO, Locale locale) throws HCMCoreException;

	/**
	 * This method is used to attach Indicative Nodes to Main Nodes
	 * if Node have no children data.
	 * 
	 * @param Map<String, TreeNode>
	 * @param HCMBIPGraphVariableModel
	 * @param Locale
	 */
	public abstract void attachIndicativeNodes(Map<String, TreeNode> mainTreeOptionNodes, HCMBIPGraphVariableModel hcmBIPGraphVariableModel, Locale locale); 
}
