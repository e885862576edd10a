/*
 * Puts a single-selection tree into the popup shell; the same pick handling as the table closes
 * the popup and tells the selected listeners.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/** A tree that drops down below a field, as PopupTable does for lists. */
public class PopupTree extends PopupList {

	private final Tree tree;

	public PopupTree(Shell parent) {
		super(parent);
		tree = new Tree(shell, SWT.SINGLE | SWT.V_SCROLL);
		hookSelection(tree);
	}

	public Tree getTree() {
		return tree;
	}
}
