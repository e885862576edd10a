// Stand-in for Nebula Grid's GridTreeViewer (not on Maven Central): a JFace tree viewer over an SWT tree.
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Nebula's real GridTreeViewer drives a Grid widget, not an SWT Tree.
 */
public class GridTreeViewer extends TreeViewer {

	public GridTreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
