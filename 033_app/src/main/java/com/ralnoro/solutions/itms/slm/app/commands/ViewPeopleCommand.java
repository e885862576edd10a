package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.ToggleActionStateCommand;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.visuals.PeopleTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Toggles the main view to the people tree, replacing the banner, action lists and workspace
 * contents.
 */
public class ViewPeopleCommand extends ToggleActionStateCommand {

   private AppView _av = null;

   public Object clone () {
      return null;
   }

   public void execute (Object arg) {

       super.execute(arg);
            
      App app = (App)getApp();

      _av = (AppView)app.getAppView();

      Action viewPeopleAction = app.getActionMap().getAction("ViewPeople");

      // update the banner text from the action's name
      _av.getBanner().setText((String)viewPeopleAction.getValue("Name"));

      // update the banner icon from the action's large icon
      _av.getBanner().setIcon((Icon)viewPeopleAction.getValue("LargeIcon"));

      PeopleTree peopleTree = (PeopleTree) _av.getTreespace("PEOPLETREE");

      // This call's result is unused; the action map is not read here.
      app.getActionMap();
      ActionProvider actionProvider = peopleTree.getActionProvider();

      // setup the taskpane for people
      ActionList taskPaneActions = ((AbstractTreeActionProvider)actionProvider).getTaskPaneActions();
      _av.setTaskPaneActions(taskPaneActions);

      // setup the menu bar for people
      ActionList menuBarActions = ((AbstractTreeActionProvider)actionProvider).getMenuActions();
      _av.setMenuBarActions(menuBarActions);

      // setup the toolbar for people
      ActionList toolBarActions = ((AbstractTreeActionProvider)actionProvider).getToolBarActions();
      _av.setToolBarActions(toolBarActions);

      JComponent workspace = _av.getWorkspace();

      // remove all components from the workspace
      workspace.removeAll();

      // activate the people tree in the workspace
      workspace.add( peopleTree.getComponent() );

      // repaint workspace
      workspace.revalidate();
      workspace.repaint();

      _av.setCurrentWorkspace(peopleTree);

      // update the people tasks with a reference to the new component
      Util.setValueOnActions(taskPaneActions, "_component", peopleTree);
      Util.setValueOnActions(menuBarActions, "_component", peopleTree);
      Util.setValueOnActions(toolBarActions, "_component", peopleTree);

   }

}
