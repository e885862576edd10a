// Stand-in for the platform's com.ralnoro.workflow.engine.client.QueryCriteria (workflow.engine.client): only the members this program calls.
package com.ralnoro.workflow.engine.client;

public class QueryCriteria {

	private boolean mustBeInstance;

	private boolean mustBeRoot;

	private int firstItem;

	private int maxItems = Integer.MAX_VALUE;

	private int stateEquals = -1;

	public void setMustBeInstance(boolean mustBeInstance) {
		this.mustBeInstance = mustBeInstance;
	}

	public void setMustBeRoot(boolean mustBeRoot) {
		this.mustBeRoot = mustBeRoot;
	}

	public void setFirstItem(int firstItem) {
		this.firstItem = firstItem;
	}

	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}

	/** Only processes in this state (2: running); -1: any. */
	public void setStateEquals(int stateEquals) {
		this.stateEquals = stateEquals;
	}

	public int getFirstItem() {
		return firstItem;
	}

	public int getMaxItems() {
		return maxItems;
	}

	public int getStateEquals() {
		return stateEquals;
	}
}
