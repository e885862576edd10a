// Stand-in for Nebula Grid's GridTableViewer (not on Maven Central): a JFace table viewer over an SWT table.
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Nebula's real GridTableViewer drives a Grid widget, not an SWT Table.
 */
public class GridTableViewer extends TableViewer {

	public GridTableViewer(Composite parent, int style) {
		super(parent, style);
	}
}
