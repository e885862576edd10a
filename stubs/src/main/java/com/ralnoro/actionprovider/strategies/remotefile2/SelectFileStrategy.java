// Stand-in for the platform's strategy of a remote file selector's select action: the values of the action on a file row.
package com.ralnoro.actionprovider.strategies.remotefile2;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.strategies.ActionStrategyInterface;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;

public class SelectFileStrategy implements ActionStrategyInterface {

	public SelectFileStrategy() {
		this(false, new RemoteFileActionUtil());
	}

	/** @param bIsSwing whether the selector is a Swing one (else HTML) */
	public SelectFileStrategy(boolean bIsSwing, RemoteFileActionUtil rfsUtil) {
	}

	public Object getValue(String valueName, ActionSupportFilter filter, Object defaultValue) {
		return getDynamicValue(valueName, filter, defaultValue);
	}

	/** The value of the action for the row of the filter: the action's own value. */
	protected Object getDynamicValue(String valueName, ActionSupportFilter filter, Object defaultValue) {
		return defaultValue;
	}
}
