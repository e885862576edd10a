package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * A <code>ListTableColumnModelFilter</code> for filtering on boolean values as
 * select from a list of items of a column. It also supports the transformation
 * of an object to boolean.
 * 
 * @see TableColumnModelFilterInterface
 */
class BooleanListTableColumnModelFilter extends AbstractListTableColumnModelFilter {

	/**
	 * The label for true.
	 */
	protected String _trueLabel;

	/**
	 * The label for false.
	 */
	protected String _falseLabel;

	/**
	 * Constructor.
	 * 
	 * @param label
	 *            The label.
	 */
	public BooleanListTableColumnModelFilter(String label) {
		// Defaults to the localized yes and no texts.
		this(label, Resources.getYesTxt(), Resources.getNoTxt());
	}

	/**
	 * Constructor.
	 * 
	 * @param label
	 *            The label.
	 * @param trueLabel
	 *            The label for true.
	 * @param falseLabel
	 *            The label for false.
	 */
	public BooleanListTableColumnModelFilter(String label, String trueLabel, String falseLabel) {
		super(label);
		// The list order is fixed: the true label first, then the false label.
		List items = new ArrayList();
		_trueLabel = trueLabel;
		items.add(trueLabel);
		_falseLabel = falseLabel;
		items.add(falseLabel);
		setItems(items);
	}

	/**
	 * Matching compares the labels, so a true value matches only when the true label is selected.
	 * Null and non-Boolean items never match.
	 */
	protected boolean isMatch(Object item, List selectedItems) {
		if (item != null && item instanceof Boolean) {
			boolean b = ((Boolean) item).booleanValue();
			if (b && selectedItems.contains(_trueLabel)) {
				return true;
			} else if (!b && selectedItems.contains(_falseLabel)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A Boolean from the base transform is kept; anything else goes to transformValueToBoolean,
	 * which subclasses override.
	 */
	protected Object transformValue(Object item) {
		Object tvalue = super.transformValue(item);
		if (tvalue != null && tvalue instanceof Boolean) {
			return tvalue;
		}
		return transformValueToBoolean(item);
	}

	protected Boolean transformValueToBoolean(Object item) {
		// Returns null by default, so non-Boolean values never match unless a subclass overrides
		// this.
		return null;
	}

}
