// Stand-in for the platform's action strategy: gives an action's values (its icon, ...) for the place it is shown on.
package com.ralnoro.actionprovider.strategies;

import com.ralnoro.actionprovider.ActionSupportFilter;

public interface ActionStrategyInterface {

	/** The value of that name for the place the filter describes; defaultValue where the strategy has none. */
	Object getValue(String valueName, ActionSupportFilter filter, Object defaultValue);
}
