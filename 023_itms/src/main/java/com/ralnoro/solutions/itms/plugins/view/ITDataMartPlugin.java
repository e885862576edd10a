/*
 * Adds an IT data mart tab to the workspace's main tabbed pane. The plugin and tab labels come
 * from this class's resource bundle. Each getTab call builds a new tree of IT data marts for the
 * current user and wraps it in a scroll pane.
 */
package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.plugins.MainTabbedPanePlugin;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public class ITDataMartPlugin implements MainTabbedPanePlugin {

	/**
	 * Static, so it is loaded before the instance fields below, which read their strings from it
	 * when each plugin object is created.
	 */
	private static WAdminResource bundle = WAdminResource
	.getBundle(ITDataMartPlugin.class);

	private String m_name = bundle.getString("ITDataMartPlugin.Plugin.Name.txt");
	private String m_desc = bundle.getString("ITDataMartPlugin.Plugin.Desc.txt");
	private Icon m_icon;

	private String m_tabName = bundle.getString("ITDataMartPlugin.TabName.txt");
	private String m_tabTitle = bundle.getString("ITDataMartPlugin.TabTitle.txt");
	private String m_tabToolTip = bundle.getString("ITDataMartPlugin.TabToolTip.txt");
	private Icon m_tabIcon;
	
	public void initPlugin() {
	}

	public void dispose() {
	}

	public String getName() {
		return m_name;
	}

	public String getDescription() {
		return m_desc;
	}

	public Icon getIcon() {
		return m_icon;
	}

	public String getTabName() {
		return m_tabName;
	}

	public String getTabTitle() {
		return m_tabTitle;
	}

	public String getTabToolTipText() {
		return m_tabToolTip;
	}

	public Icon getTabIcon() {
		return m_tabIcon;
	}

	public JMenuItem getViewMenuItem() {
		return null;
	}

	/**
	 * Each call builds a new model, node factory and tree rather than reusing earlier ones. The
	 * model gets its node factory before the tree is built on it, so the factory is already in
	 * place when the tree's constructor expands the root.
	 */
	public JComponent getTab() {
		UserContextInterface userContext = Workspace.getWorkspace()
		.getUserContext();

		LogicalITDataMartTreeNodeFactory itmsLogicalTreeNodeFactory = new LogicalITDataMartTreeNodeFactory();

		ITDataMartTreeModel itmsViewTreeModel = new ITDataMartTreeModel(userContext);
		itmsViewTreeModel.setNodeFactory(itmsLogicalTreeNodeFactory);

		ITDataMartTree itmsViewTree = new ITDataMartTree(itmsViewTreeModel);
		
		JComponent m_scroll = new JScrollPane(itmsViewTree);
		return m_scroll;
	}
}
