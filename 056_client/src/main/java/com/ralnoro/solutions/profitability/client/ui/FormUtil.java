/*
 * Holds shared layout sizes for SWT forms and static helpers that widen a tree column to fit its
 * first row and place a child shell relative to its parent shell; it keeps no state and acts only
 * on the widgets passed in.
 */
package com.ralnoro.solutions.profitability.client.ui;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class FormUtil {
	public static final int Layout_Margin = 9;
	public static final int Layout_Spacing = 3;
	public static final int Layout_GroupMargin = 22;
	public static final int Layout_LabelVertOffset = 3;
	public static final int Layout_EditHeight = 22;
	public static final int Layout_ButtonHeight = 23;
	public static final int Layout_ButtonMinimumWidth = 90;
	public static final int Layout_ArrowButtonWidth = 22;
	public static final int Layout_LabelMinimumWidth = 100;
	public static final int Layout_EditTextMinimumWidth = 150;

	/**
	 * 
	 * @param tree
	 *            The tree.
	 * @param colNum
	 *            The column number.
	 */
	public static void packTreeColumn(Tree tree, int colNum) {
		TreeColumn col = tree.getColumn(colNum);
		col.pack();
		
		// With no rows, getItem(0) cannot be called, so the column keeps its packed width.
		if (tree.getItemCount() > 0) {
			TreeItem row1 = tree.getItem(0);
			
			// For example, a row width of 120, an image width of 16 and 26 padding give 162, which
			// replaces the packed width only if it is larger.
			int width = row1.getBounds().width
						+ row1.getImageBounds(colNum).width
						+ 26;
			
			col.setWidth(Math.max(col.getWidth(), width));
		}
	}

	/**
	 * Method centerShellOnParent.
	 * @param parentShell
	 * @param childShell
	 */
	static public void centerShellOnParent(
							Shell parentShell,
							Shell childShell) {
		// A null parent leaves the child where it is; the child shell must not be null.
		if (parentShell != null) {
		
			Rectangle parentRect = parentShell.getBounds();
			Rectangle shellRect = childShell.getBounds();
			
			// For example, parent x 100 and width 800 with child width 400 give x = 100 + 200 =
			// 300; a wider child gets a negative offset and overhangs both sides equally.
			shellRect.x = parentRect.x
					+ ( parentRect.width - shellRect.width ) / 2;
			shellRect.y = parentRect.y
					+ ( parentRect.height - shellRect.height ) / 2;
					
			childShell.setBounds(shellRect);
		}
	}

	
	/**
	 * Method setShellOnTopParent.
	 * @param parentShell
	 * @param childShell
	 */
	static public void setShellOnTopParent(
							Shell parentShell,
							Shell childShell) {
		if (parentShell != null) {
		
			Rectangle parentRect = parentShell.getBounds();
			Rectangle shellRect = childShell.getBounds();
			
			shellRect.x = parentRect.x
					+ ( parentRect.width - shellRect.width ) / 2;
			// Centers horizontally like centerShellOnParent but puts the top a fixed 40 pixels
			// below the parent's top edge.
			shellRect.y = parentRect.y
					+ 40;
					
			childShell.setBounds(shellRect);
		}
	}
}
