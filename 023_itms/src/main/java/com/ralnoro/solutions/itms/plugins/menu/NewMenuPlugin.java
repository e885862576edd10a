/*
 * Supplies an ITMS submenu for the New menu, holding a data mart wizard item and a formula wizard
 * item. getNewMenuItems builds a fresh menu on each call, stores it in the static one-element
 * ITMS_MENU array and returns that array.
 */
package com.ralnoro.solutions.itms.plugins.menu;

import com.ralnoro.solutions.itms.common.actions.FormulaWizardAction;
import com.ralnoro.solutions.itms.common.actions.ITDataMartWizardAction;
import com.ralnoro.solutions.itms.common.actions.ITmenuAction;
import com.ralnoro.workspace.WorkspaceTree;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.plugins.NewMenuPluginInterface;

import javax.swing.Icon;
import javax.swing.JMenuItem;

public class NewMenuPlugin implements NewMenuPluginInterface {
	/**
	 * Public and static, so every instance shares this array and each getNewMenuItems call
	 * replaces its single entry.
	 */
	public static JMenuItem[] ITMS_MENU = new JMenuItem[1];

	public JMenuItem[] getNewMenuItems() {
		//Create Menu Item and Create Menu 
		WsAbstractAction ITmenuAction1 = new ITmenuAction();
		this.ITMS_MENU[0] = WsUIUtilities.createMenu(ITmenuAction1);
		
		// Create Action to use with MenuItem from your Menu
		WsAbstractAction m_ITDataMartWizardAction = new ITDataMartWizardAction();
		WsAbstractAction m_FormulaWizardAction = new FormulaWizardAction();

		// Create a menu item
		JMenuItem ITDataMart_MenuItem = WsUIUtilities.createMenuItem(m_ITDataMartWizardAction);
		JMenuItem Formula_MenuItem = WsUIUtilities.createMenuItem(m_FormulaWizardAction);
		

		// Add Menu Items to Menu
		this.ITMS_MENU[0].add(ITDataMart_MenuItem);
		// The order of these adds sets display order: data mart wizard first, then formula wizard.
		this.ITMS_MENU[0].add(Formula_MenuItem);
		

		// return the Menu with all items
		return this.ITMS_MENU;
	}

	public void initPlugin() {
			
	}

	public void dispose() {
		
	}

	public String getName() {
	
		return this.getClass().getName();
	}

	public Icon getIcon() {
		// Reuses the workspace tree's closed-folder icon.
		return WorkspaceTree.getClosedFolderIcon();
		
	}

	public String getDescription() {
	
		return this.getClass().getName();
	}

}
