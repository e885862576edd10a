/*
 * Switches the main window to the catalog tree. The banner takes its text and large icon from the
 * "ViewCatalog" action. The tree's action provider supplies the task pane, menu bar and tool bar
 * lists, which are installed in the view. The tree component then replaces whatever the workspace
 * held. Finally each action in the three lists is given the tree under "_component", so commands
 * run from them know which view they belong to.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.ToggleActionStateCommand;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.CatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * 
 * The class ViewCatalogCommand shows the service catalog tree in the app
 * window
 * 
 */
public class ViewCatalogCommand extends ToggleActionStateCommand
{
	/**
	 * View reference, fetched again on every execute rather than kept from construction.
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
		// The base toggle handling runs before any of the view is changed.
		super.execute(arg);

		App app = (App) getApp();

		_av = (AppView) app.getAppView();

		Action action = app.getActionMap().getAction("ViewCatalog");

		// The action's "Name" and "LargeIcon" values must be a String and an Icon, or these casts
		// throw.
		_av.getBanner().setText((String) action.getValue("Name"));
		_av.getBanner().setIcon((Icon) action.getValue("LargeIcon"));

		// The key must match the one the catalog tree was registered under in the view; the cast
		// assumes a CatalogTree.
		CatalogTree ct = (CatalogTree) _av.getTreespace("CATALOGTREE");
		
		app.getActionMap();
		
		ActionProvider ap = ct.getActionProvider();

		// The three list getters need the provider to be an AbstractTreeActionProvider; any other
		// provider type fails the cast.
		ActionList taskPaneActions = ((AbstractTreeActionProvider) ap).getTaskPaneActions();
		_av.setTaskPaneActions(taskPaneActions);

		ActionList menuBarActions = ((AbstractTreeActionProvider) ap).getMenuActions();
		_av.setMenuBarActions(menuBarActions);

		ActionList toolBarActions = ((AbstractTreeActionProvider) ap).getToolBarActions();
		_av.setToolBarActions(toolBarActions);

		JComponent ws = _av.getWorkspace();
		// Clearing first keeps a single view in the workspace; revalidate lays out the new child
		// and repaint clears the old pixels.
		ws.removeAll();
		ws.add(ct.getComponent());
		ws.revalidate();
		ws.repaint();
		
		_av.setCurrentWorkspace(ct);
		
		// Runs after the lists are installed, so every action shown carries the same tree
		// reference.
		Util.setValueOnActions(taskPaneActions,"_component",ct);
		Util.setValueOnActions(menuBarActions,"_component",ct);
		Util.setValueOnActions(toolBarActions,"_component",ct);
	}
}
