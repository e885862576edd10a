package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphOptionDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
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

/**
 * This class implements the BIP Graph Option Menu Item Interface 
 * to define multiple type of BIP Graph Option Menu Item
 */
public abstract class HCMBIPGraphOptionAbstractItem implements HCMBIPGraphOptionItemInterface
{
	/**
	 * This method is used to get the BIP Graph Option Menu Model Data
	 * according to selected Graph Type.
	 * 
	 * @param HCMBIPGraphOptionDTO
	 * @param Menu Locale
	 */
	public List<MenuBarItem> getMenuItemModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, Locale locale)
			throws HCMCoreException
	{
		List<MenuBarItem> menuItems = new ArrayList<MenuBarItem>();

		MenuBarItem item = new MenuBarItem();
		item.setText(RB.getString("BIPGraph.bipoption.moveItem.txt", locale));
		item.setSubMenu(getMenuModel(hcmBIPGraphOptionDTO, locale));
		item.setAlternateText(RB.getString("BIPGraph.bipoption.moveItem.txt", locale));
		menuItems.add(item);

		return menuItems;
	}
	
	/**
	 * This method is used to get the BIP Graph Option Menu Item Right click Popup Menu Data
	 * according to selected Graph Type.
	 * 
	 * @param HCMBIPGraphOptionDTO
	 * @param Menu Locale
	 */
	public List<PopupMenuItem> getMenuModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, Locale locale)
	{
		List<PopupMenuItem> model = new ArrayList<PopupMenuItem>();

		// Every menu label is wrapped in this font tag, and each label is closed with _TAG.
		String STYLE = "<font face='arial unicode ms'sans-serif,'trebuchet ms',arial size='2'>";
		String _TAG = "</font>";

		// optionText, graphImage, disabledImageList and menuHandler are indexed together, so the
		// last three must be at least as long as optionText or the loop throws
		// ArrayIndexOutOfBoundsException.
		String optionText[] = hcmBIPGraphOptionDTO.getBipGraphOptionNodeAttribues();
		String graphImage[] = HCMBIPGraphWebUtil.getGraphImages(hcmBIPGraphOptionDTO.getGraphType());
		// Scatter graphs get no statistics submenu; the graph type is compared ignoring case.
		boolean statisticsEnabled = !hcmBIPGraphOptionDTO.getGraphType().equalsIgnoreCase("bip.scatter.type");
		String menuHandler[] = HCMBIPNodes.getBIPOtionMenuHandler(hcmBIPGraphOptionDTO.getGraphType());
		String movetoText = RB.getString("BIPGraph.bipoption.moveto.txt", locale);
		String disabledImageList[] = HCMBIPGraphWebUtil.getGraphDisabledImages(hcmBIPGraphOptionDTO.getGraphType());

		int index = optionText.length;
		for (int i = 0; i < index; i++)
		{
			// The handler value becomes both the moveItem argument in the client script and the
			// item's identifier.
			model.add(new HCMBIPPopupMenuItemHelper(STYLE + movetoText + " " + optionText[i] + _TAG,
					null, graphImage[i], disabledImageList[i], "moveItem(\"" + menuHandler[i]
							+ "\");", menuHandler[i])
					.createMenuItem());
		}

		// Separators divide the move-to items, the up/down items and the statistics submenu.
		PopupMenuItem seperation = new PopupMenuItem();
		seperation.setSeparator(true);
		model.add(seperation);

		model.add(new HCMBIPPopupMenuItemHelper(STYLE
				+ RB.getString("Admin.Customize.duallistselector.moveup.txt", locale) + _TAG, null,
				null, null, "moveUp(\"MOVEUP\");", "MOVEUP").createMenuItem());

		model.add(new HCMBIPPopupMenuItemHelper(STYLE
				+ RB.getString("Admin.Customize.duallistselector.movedown.txt", locale) + _TAG, null,
				null, null, "moveDown(\"MOVEDOWN\");", "MOVEDOWN").createMenuItem());

		PopupMenuItem seperation1 = new PopupMenuItem();
		seperation1.setSeparator(true);
		model.add(seperation1);

		if (statisticsEnabled)
		{

			PopupMenuItem subItem = new HCMBIPPopupMenuItemHelper(STYLE
					+ RB.getString("GeographicAnalysis.section.analysis.txt", locale) + _TAG, RB
					.getString("GeographicAnalysis.section.analysis.txt", locale),
					"bip_statistics.gif", null, null, "Statistics").createMenuItem();

			List<PopupMenuItem> subMenuItems = new ArrayList<PopupMenuItem>();

			LinkedHashMap<String, String> bipComponentStatisticsMap = hcmBIPGraphOptionDTO
					.getBipComponentStatisticsMap();

			// A null map still adds the statistics entry, but with an empty cascading menu.
			if (bipComponentStatisticsMap != null)
			{
				// LinkedHashMap keeps insertion order, so the submenu lists statistics in the
				// order the map was filled; each key is passed to setStatistics and its value is
				// used as the label.
				for (String statistics : bipComponentStatisticsMap.keySet())
				{
					subMenuItems.add(new HCMBIPPopupMenuItemHelper(STYLE
							+ bipComponentStatisticsMap.get(statistics) + _TAG,
							bipComponentStatisticsMap.get(statistics), "bip_statistics.gif", null,
							"setStatistics(\"" + statistics + "\");", statistics).createMenuItem());
				}
			}

			subItem.setCascadingMenu(subMenuItems);

			model.add(subItem);
		}
		
		return model;
	}
	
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
	public DefaultTreeModel getBIPGraphOptionTreeModel(HCMBIPGraphOptionDTO hcmBIPGraphOptionDTO, HCMBIPGraphVariableModel hcmBIPGraphVariableModel,
			                                           SecurityDTO securityDTO, Locale locale)
			throws HCMCoreException
	{
		// The base class returns null; subclasses such as the bar-line item override this method
		// to build the tree.
		return null;
	}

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
