// Stand-in for the platform's com.ralnoro.workflow.framework.client.QueryOptions (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class QueryOptions {

	private int firstItem;

	private int maxItems = Integer.MAX_VALUE;

	private boolean onlyTaggedFlows;

	public void setFirstItem(int firstItem) {
		this.firstItem = firstItem;
	}

	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}

	public void setOnlyTaggedFlows(boolean onlyTaggedFlows) {
		this.onlyTaggedFlows = onlyTaggedFlows;
	}

	public int getFirstItem() {
		return firstItem;
	}

	public int getMaxItems() {
		return maxItems;
	}
}
