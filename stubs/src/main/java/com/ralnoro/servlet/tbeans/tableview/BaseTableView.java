// Stand-in for the platform's table view bean base: the action provider of its cells' actions.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.actionprovider.HttpActionProvider;

public class BaseTableView extends AbstractBaseTableView {

	private HttpActionProvider actionProvider;

	public HttpActionProvider getActionProvider() { return actionProvider; }
	public void setActionProvider(HttpActionProvider actionProvider) { this.actionProvider = actionProvider; }
}
