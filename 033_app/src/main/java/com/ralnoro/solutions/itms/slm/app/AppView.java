/*
 * Builds the main window's view: the action lists for menu bar, tool bar, task pane and shortcut
 * pane, the banner, the desktop, and a workspace panel that shows one tree at a time. Trees are
 * cached by key constant in _treespaces and created lazily. The refresh methods rebuild trees and
 * swap the current one into the workspace panel with BorderLayout.CENTER. Secondary windows are
 * kept in a lazily created list; every add or remove recomputes whether the contract-opening
 * actions are enabled, against a limit of one window. When the current workspace is a contract
 * tree, the task pane actions are also switched, based on the table selection.
 */
package com.ralnoro.solutions.itms.slm.app;

import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.Banner;
import com.ralnoro.solutions.app.visuals.SASConstants;
import com.ralnoro.solutions.app.visuals.ShortcutPane;
import com.ralnoro.solutions.app.visuals.TaskPane;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.CatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractWindow;
import com.ralnoro.solutions.itms.slm.app.visuals.DataTree;
import com.ralnoro.solutions.itms.slm.app.visuals.Desktop;
import com.ralnoro.solutions.itms.slm.app.visuals.PeopleTree;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTable;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.TableActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.StatusBar;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.util.ActionMap;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * AppView represents the view tier of the MVC model.
 */
public class AppView extends com.ralnoro.solutions.app.AppView {

	/**
	 * Concrete App, kept alongside the superclass copy so no casts are needed.
	 */
	private App _app;
	private Desktop _desktop; 
	private Banner _banner; 
	private ActionMap _actionMap;
	/**
	 * The tree currently shown in the workspace panel; the refresh methods replace it with new
	 * instances.
	 */
	private AbstractTree currentWorkspace = null;
	/**
	 * Caches trees by the key constants below; refreshAllWorkspaces swaps in a new empty map.
	 */
	private HashMap _treespaces = new HashMap();
	private ArrayList _secondaryWindow = null;
	/**
	 * With a limit of 1, isSecondaryWindowAllowed is true only while the list is empty.
	 */
	private int _secondaryWindowLimit = 1;

	public static final String CATALOGTREE = "CATALOGTREE";
	public static final String PEOPLETREE = "PEOPLETREE";
	public static final String DATATREE = "DATATREE";
	public static final String CONTRACTTREE = "CONTRACTTREE";
    
	public AppView(App app) {
		super(app);
		_app = app;
		_actionMap = _app.getActionMap();
		
		((TaskPane)(Object)getTaskPane()).setViewStyle(2);
		
		// The menu bar, tool bar and task pane start with the AGREEMENTS lists, and the shortcut
		// pane starts with the General list.
		setMenuBarActions(_actionMap.getActionList("MenuBar.AGREEMENTS"));
		setToolBarActions(_actionMap.getActionList("ToolBar.AGREEMENTS")); 
		setTaskPaneActions(_actionMap.getActionList("TaskPane.AGREEMENTS")); 
		setShortcutPaneActions(_actionMap.getActionList("ShortcutPane.General")); 

		// Sets the titles of the shortcut and task panes.
        ShortcutPane scpane = (ShortcutPane)(Object)getShortcutPane();
        scpane.setTitle(RB.getString("App.WorkspacePane.Title.txt"));
        TaskPane tpane = (TaskPane)(Object)getTaskPane();
        tpane.setTitle(RB.getString("App.TaskPane.Title.txt"));   

	}
	
	protected JComponent newStatusBar() {
		return new StatusBar();
	}
	
	protected IconMap newIconMap() {
		return new SLMIconMap();
	}
	
	/**
	 * Opens on the catalog tree, with the banner text and icon taken from the ViewCatalog action.
	 * Every action on the menu bar, tool bar and task pane gets that tree under "_component". The
	 * refresh methods later add components with BorderLayout.CENTER, so the workspace is expected
	 * to keep the BorderLayout set here.
	 */
	protected JComponent newWorkspace() {
		JPanel panel = new JPanel(); 
		panel.setLayout(new BorderLayout()); 
		currentWorkspace = getTreespace(CATALOGTREE);
		
		Action viewCatalog = _actionMap.getAction("ViewCatalog");
		getBanner().setText((String)viewCatalog.getValue("Name"));
		getBanner().setIcon((Icon)viewCatalog.getValue("LargeIcon"));

		Util.setValueOnActions(getMenuBarActions(), "_component", currentWorkspace);
		Util.setValueOnActions(getToolBarActions(), "_component", currentWorkspace);
		Util.setValueOnActions(getTaskPaneActions(), "_component", currentWorkspace);
		panel.add(currentWorkspace.getComponent(), BorderLayout.CENTER); 

		return panel;
	}

	
	/**
	 * Overwrites any tree already cached under the key.
	 */
	public void addTreespace(String key, AbstractTree at) {
		_treespaces.put(key, at);
	}

	
	/**
	 * Builds and caches the tree on first request. An unrecognised key caches null and returns it,
	 * and later lookups with that key keep returning null from the cache.
	 */
	public AbstractTree getTreespace(String key) {
		if (_treespaces.containsKey(key)) {
			return (AbstractTree)_treespaces.get(key);
		} else {
			AbstractTree tree = null;
			if (key.equals(CATALOGTREE)) {
				tree = new CatalogTree(this);
			} else if (key.equals(CONTRACTTREE)) {
				tree = new ContractTree(this);
			} else if (key.equals(PEOPLETREE)) {
				tree = new PeopleTree(this);				
			} else if (key.equals(DATATREE)) {
				tree = new DataTree(this);
			}
			
			_treespaces.put(key, tree);
			return tree;
		}
	}

	
	/**
	 * Always builds a new tree for the key, replacing the cached one, and has it refresh the
	 * entity given by type and id.
	 */
	public void refreshTreespace(String key, String type, String id) {
		if (_treespaces.containsKey(key)) {
			_treespaces.remove(key);
		} 
		
		AbstractTree tree = null;
		if (key.equals(CATALOGTREE)) {
			tree = new CatalogTree(this);
		} else if (key.equals(CONTRACTTREE)) {
			tree = new ContractTree(this);
		} else if (key.equals(PEOPLETREE)) {
			tree = new PeopleTree(this);				
		} else if (key.equals(DATATREE)) {
			tree = new DataTree(this);
		}
		_treespaces.put(key, tree);
		tree.refreshEntity(type, id);
		
		// Compares classes, not instances, because the shown tree is the old instance that was
		// just replaced in the cache; only a refresh of the visible tree type changes the panel.
		if (((Object)currentWorkspace).getClass().equals(((Object)tree).getClass())) {
			currentWorkspace = tree;
			JComponent ws = getWorkspace(); 
			// Without revalidate and repaint after removeAll and add, Swing would not lay out or
			// paint the swapped component.
			ws.removeAll();
			ws.add(currentWorkspace.getComponent(), BorderLayout.CENTER); 
			ws.revalidate();
			ws.repaint();
		}
	}


	public void setCurrentWorkspace(AbstractTree at) {
		currentWorkspace = at;
	}

	
	public AbstractTree getCurrentWorkspace() {
		return currentWorkspace;
	}

	
	/**
	 * Empties the whole cache and rebuilds only the tree type that is showing; other trees are
	 * recreated later on demand through getTreespace. If the current tree is none of the four
	 * types, the old instance is added back unchanged.
	 */
	public void refreshAllWorkspaces() {
		JComponent ws = getWorkspace(); 
		ws.removeAll();
		_treespaces = new HashMap();
		
		if (currentWorkspace instanceof PeopleTree) {
			PeopleTree pt = new PeopleTree(this);
			currentWorkspace = pt;
			addTreespace(PEOPLETREE, pt);
		} else if (currentWorkspace instanceof CatalogTree) {
			CatalogTree ct = new CatalogTree(this);
			currentWorkspace = ct;
			addTreespace(CATALOGTREE, ct);							
		} else if (currentWorkspace instanceof DataTree) {
			DataTree dt = new DataTree(this);
			currentWorkspace = dt;
			addTreespace(DATATREE, dt);						
		} else if (currentWorkspace instanceof ContractTree) {
			ContractTree crt = new ContractTree(this);
			currentWorkspace = crt;
			addTreespace(CONTRACTTREE, crt);
		}
		
		ws.add(currentWorkspace.getComponent(), BorderLayout.CENTER); 		
		ws.revalidate();
		ws.repaint();
	}
	

	public void refreshCurrentWorkspace() {
		JComponent ws = getWorkspace(); 
		ws.removeAll();
		
		try {
			// getConstructor needs an exact parameter match, so the tree class must declare a
			// public constructor taking exactly this view's runtime class.
			Constructor constructor = ((Object)currentWorkspace).getClass().getConstructor(new Class[]{((Object)this).getClass()});
			currentWorkspace = (AbstractTree)constructor.newInstance(new Object[] {this});
		} catch (NoSuchMethodException nsme) {
			// If reflection fails, the exception handler is called and currentWorkspace keeps the
			// old instance, which is then added back below.
			ExceptionHandler.handle((App)getApp(), nsme);
		} catch (IllegalArgumentException iae) {
			ExceptionHandler.handle((App)getApp(), iae);
		} catch (IllegalAccessException iae) {
			ExceptionHandler.handle((App)getApp(), iae);
		} catch (InvocationTargetException ite) {
			ExceptionHandler.handle((App)getApp(), ite);
		} catch (InstantiationException ie) {
			ExceptionHandler.handle((App)getApp(), ie);
		}

		// Registers the new instance under its key so that getTreespace returns the same tree that
		// is showing.
		if (currentWorkspace instanceof PeopleTree) {
			addTreespace(PEOPLETREE, currentWorkspace);
		} else if (currentWorkspace instanceof CatalogTree) {
			addTreespace(CATALOGTREE, currentWorkspace);							
		} else if (currentWorkspace instanceof DataTree) {
			addTreespace(DATATREE, currentWorkspace);						
		} else if (currentWorkspace instanceof ContractTree) {
			addTreespace(CONTRACTTREE, currentWorkspace);
		}
		
		ws.add(currentWorkspace.getComponent(), BorderLayout.CENTER); 		
		ws.revalidate();
		ws.repaint();
	}


	/**
	 * Created lazily on first call; setDesktop can replace it.
	 */
	public Desktop getDesktop() {
		if(_desktop == null) {
			_desktop = new Desktop(this);
		}
		return _desktop;
	}	

	public void setDesktop(Desktop dt) {
		_desktop = dt;
	}
	
	/**
	 * Built once on first use; newWorkspace calls this to set the opening text and icon.
	 */
	public Banner getBanner() {
	    if (_banner == null) {
	        _banner = new Banner(); 
	        _banner.setBackground(SASConstants.SAS_BLUE);
	        _banner.setBackgroundIcon(getIconMap().getIcon("banner_swirl_bg.gif"));
	    }
	    return _banner;
	}
	
	/**
	 * Uses the "ShortcutPane" list, while the constructor sets the shortcut pane from
	 * "ShortcutPane.General".
	 */
	protected ActionList newShortcutPaneActionList() {
		return _actionMap.getActionList("ShortcutPane");
	}


	/**
	 * Casts every secondary window to ContractWindow, so only contract windows may be in the list
	 * when this is called.
	 */
	public List getOpenEntities() {
		List openEntities = new ArrayList();
		ArrayList windows = getSecondaryWindowList();
		for (int i = 0; i < windows.size(); i++) {
			ContractWindow tempWindow = (ContractWindow)windows.get(i);
			openEntities.add(tempWindow.getEntity());
		}
		return openEntities;
	}
	
	public ArrayList getSecondaryWindowList() {
		if (_secondaryWindow == null) {
			_secondaryWindow = new ArrayList();
		}
		return _secondaryWindow;
	}
	
	/**
	 * Null is ignored. After an add, with the limit of 1, the contract-opening actions are
	 * disabled.
	 */
	public void addSecondaryWindow(Component window) {
		if (window == null) {
			return;
		}
		getSecondaryWindowList().add(window);
		updateActionsForWindows();
	}
	
	/**
	 * The five contract-opening actions are enabled exactly when another secondary window is
	 * allowed. For a contract tree, the task pane shows the table's actions while rows are
	 * selected, and the tree's actions otherwise.
	 */
	private void updateActionsForWindows() {
		ActionList menuBarActions = null;
		ActionList toolBarActions = null;
		ActionList taskPaneActions = null;
		AbstractTree currentWorkspace = getCurrentWorkspace();
		if (isSecondaryWindowAllowed()) {
			_actionMap.getAction("CreateContract").setEnabled(true);
			_actionMap.getAction("NewContract").setEnabled(true);
			_actionMap.getAction("NewContractWindow").setEnabled(true);
			_actionMap.getAction("OpenContract").setEnabled(true);
			_actionMap.getAction("DoubleClick.CONTRACT").setEnabled(true);
		} else {
			_actionMap.getAction("CreateContract").setEnabled(false);
			_actionMap.getAction("NewContract").setEnabled(false);
			_actionMap.getAction("NewContractWindow").setEnabled(false);
			_actionMap.getAction("OpenContract").setEnabled(false);
			_actionMap.getAction("DoubleClick.CONTRACT").setEnabled(false);
		}
		
		if (currentWorkspace instanceof ContractTree) {			
			ContractTable contab = ((ContractTree)currentWorkspace).getContractTable();
			ActionProvider ap = contab.getActionProvider();				
			Object[] selObjs = contab.getTableItemSelectable().getSelectedObjects();
			if (selObjs.length > 0) {
				taskPaneActions = ((TableActionProvider)ap).getTaskPaneActions();
				setTaskPaneActions(taskPaneActions);		
			} else {
				ap = currentWorkspace.getActionProvider();				
				taskPaneActions = ((AbstractTreeActionProvider)ap).getTaskPaneActions();
				setTaskPaneActions(taskPaneActions);				
			}
		}
	}
	
	public void removeSecondaryWindow(Component window) {
		// A null list means no window has ever been added, so there is nothing to remove and the
		// actions are left as they are.
		if (window == null || _secondaryWindow == null) {
			return;
		}
		
		// Matches by equals and removes each matching entry from the list.
		for (int i = 0; i < _secondaryWindow.size(); i++) {
			if (window.equals(_secondaryWindow.get(i))) {
				_secondaryWindow.remove(i);
			}
		}
		
		updateActionsForWindows();
		return;
	}
	
	/**
	 * Works from the end of the list. A ContractWindow whose close() returns false stops the loop,
	 * and false is returned without updating actions; windows already handled stay closed. Other
	 * components are only hidden. Entries are not removed from the list here.
	 */
	public boolean removeAllSecondaryWindows() {
		if (_secondaryWindow != null) {
			for (int i = _secondaryWindow.size()-1; i >= 0; i--) {
				Component thisWin = (Component) _secondaryWindow.get(i);
				if (thisWin instanceof ContractWindow) {
					boolean OK = ((ContractWindow) thisWin).close();
					if (!OK) {
						return false;
					}
				} else {
					((Component)_secondaryWindow.get(i)).setVisible(false);
				}
			}
		}
		updateActionsForWindows();
		return true;
	}
	
	/**
	 * For example, with 0 windows 0+1 <= 1 is true, and with 1 window 2 <= 1 is false.
	 */
	public boolean isSecondaryWindowAllowed() {
		return ((getSecondaryWindowList().size() + 1) <= _secondaryWindowLimit);
	}


}
