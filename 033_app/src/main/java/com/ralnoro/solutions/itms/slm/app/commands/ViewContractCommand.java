/*
 * Switches the main window to the contract tree. Unlike the catalog and data views, the command
 * picks its action lists from one of two sources. When the tree's contract table has selected
 * rows, the table's TableActionProvider supplies the task pane, tool bar and menu actions.
 * Otherwise the tree's own AbstractTreeActionProvider supplies them. Either way the workspace
 * shows the contract tree component, and every chosen action gets that tree under "_component".
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.ToggleActionStateCommand;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTable;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.TableActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * 
 * The class ViewContractCommand shows the a contract tree in the app
 * window
 * 
 */
public class ViewContractCommand extends ToggleActionStateCommand
{
	private App _app = null;
	private AppView _av = null;
	private Connection _conn = null;
	
	/**
	 * Cloning is not supported; always returns null.
	 */
	public Object clone()
	{
		return null;
	}
	
	public void execute(Object arg)
	{
		// Declared up front so whichever branch runs, all three lists are set before they are
		// tagged at the end.
		ActionList menuBarActions = null;
		ActionList toolBarActions=null;
		ActionList taskPaneActions=null;
		
		super.execute(arg);

		App app = (App) getApp();

		_av = (AppView) app.getAppView();

		Action action = app.getActionMap().getAction("ViewContract");

		_av.getBanner().setText((String) action.getValue("Name"));
		_av.getBanner().setIcon((Icon) action.getValue("LargeIcon"));

		ContractTree ct = (ContractTree) _av.getTreespace("CONTRACTTREE");

		app.getActionMap();

		//Set tab variables
		ContractTable contab= ct.getContractTable();
		ActionProvider ap = contab.getActionProvider();

		// The table's selection decides which provider drives the toolbar, menu and task pane.
		Object [] selObjs = contab.getTableItemSelectable().getSelectedObjects();
		
		// For example, two selected rows give a length of 2, so the table actions are used; an
		// empty selection falls through to the tree actions.
		if(selObjs.length > 0) 
		{
			//if table is selected, we change from contact tree actions to the table actions
			taskPaneActions = ( (TableActionProvider) ap).getTaskPaneActions();
			_av.setTaskPaneActions(taskPaneActions);
	
			toolBarActions = ( (TableActionProvider) ap).getToolBarActions();
			_av.setToolBarActions(toolBarActions);
	
			menuBarActions = ( (TableActionProvider) ap).getMenuActions();
			_av.setMenuBarActions(menuBarActions);
		}
		else
		{
			//if no tab is selected we use the contract tree for the actions map
			ap = ct.getActionProvider();
			// The provider is replaced just above, so this cast applies to the tree's provider,
			// not the table's.
			taskPaneActions = ( (AbstractTreeActionProvider) ap).getTaskPaneActions();
			_av.setTaskPaneActions(taskPaneActions);
	
			toolBarActions = ( (AbstractTreeActionProvider) ap).getToolBarActions();
			_av.setToolBarActions(toolBarActions);
	
			menuBarActions = ( (AbstractTreeActionProvider) ap).getMenuActions();
			_av.setMenuBarActions(menuBarActions);
		}

		// The tree component is shown even when the table actions were chosen; only the action
		// lists differ between branches.
		JComponent ws = _av.getWorkspace();
		ws.removeAll();
		
		ws.add(ct.getComponent());
		ws.revalidate();
		ws.repaint();
		
		// Records the tree as the active workspace, whichever provider supplied the actions.
		_av.setCurrentWorkspace(ct);
		
		// Even table actions are tagged with the tree, not the table, as their "_component".
		Util.setValueOnActions(menuBarActions,"_component",ct);
		Util.setValueOnActions(toolBarActions,"_component",ct);
		Util.setValueOnActions(taskPaneActions,"_component",ct);
	}
}
