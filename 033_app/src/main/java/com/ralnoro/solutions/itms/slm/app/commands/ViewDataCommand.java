/*
 * Switches the main window to the managed server data tree. The banner text and large icon come
 * from the "ViewData" action. The data tree's action provider supplies the task pane, menu bar and
 * tool bar lists for the view. The tree's component then becomes the only content of the workspace
 * and is recorded as the current workspace. Last, every action in those lists is given the tree
 * under "_component", so commands run from the data view can find the component they act on.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.ToggleActionStateCommand;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.DataTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * 
 * The class ViewDataCommand shows the managed server data tree in the app
 * window
 * 
 */
public class ViewDataCommand extends ToggleActionStateCommand
{
	/**
	 * Refreshed from the application on each execute.
	 */
	private AppView _av = null;

	/**
	 * Cloning is not supported; always returns null.
	 */
	public Object clone()
	{
		return null;
	}

	public void execute(Object arg)
	{
		super.execute(arg);

		App app = (App) getApp();

		_av = (AppView) app.getAppView();

		// The banner text and icon are read from the registered "ViewData" action, not from this
		// command.
		Action action = app.getActionMap().getAction("ViewData");

		_av.getBanner().setText((String) action.getValue("Name"));
		_av.getBanner().setIcon((Icon) action.getValue("LargeIcon"));

		// Looked up by the "DATATREE" key; the cast assumes a DataTree sits under it.
		DataTree dt = (DataTree) _av.getTreespace("DATATREE");
		
		app.getActionMap();
		
		ActionProvider ap = dt.getActionProvider();

		// The provider must be an AbstractTreeActionProvider for these list getters to be reached.
		ActionList taskPaneActions = ((AbstractTreeActionProvider) ap).getTaskPaneActions();
		_av.setTaskPaneActions(taskPaneActions);

		ActionList menuBarActions = ((AbstractTreeActionProvider) ap).getMenuActions();
		_av.setMenuBarActions(menuBarActions);

		ActionList toolBarActions = ((AbstractTreeActionProvider) ap).getToolBarActions();
		_av.setToolBarActions(toolBarActions);

		JComponent ws = _av.getWorkspace();
		// The old view is removed before the tree is added; revalidate and repaint make the swap
		// visible at once.
		ws.removeAll();
		ws.add(dt.getComponent());
		ws.revalidate();
		ws.repaint();
		
		_av.setCurrentWorkspace(dt);
		
		// Tagging happens after the lists are installed, so all three lists point to the same data
		// tree.
		Util.setValueOnActions(taskPaneActions,"_component",dt);
		Util.setValueOnActions(menuBarActions,"_component",dt);
		Util.setValueOnActions(toolBarActions,"_component",dt);
	}
}
