/*
 * Table cell renderer for FormLaunch values. It makes itself the input transform on each render
 * and returns the default-open markup that PlanningFormUI.formatFormDefaultOpen builds from the
 * launch's name-or-type text and its form object. The constructor switches text encoding off
 * because the result is markup.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.solutions.finance.webapp.util.FormLaunch;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.util.transforms.TransformInterface;

public class FormViewCellContentsRenderer extends CellContentsLabelRenderer implements TableCellContentsRenderer, TransformInterface {
	
	private static final long serialVersionUID = 1L;
	
	public FormViewCellContentsRenderer() {
		setEncodeText(false);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer#getCellContentsRendererComponent(com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, com.ralnoro.actionprovider.ActionList)
	 */
	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		setInputTransform(this);
		// The transform must be set before delegating, because the base renderer applies it to the
		// cell value.
		return super.getCellContentsRendererComponent(viewer, value, actions);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(Object value) {
		// The value must be a FormLaunch; a null value passes the cast but then throws
		// NullPointerException at fl.getNameOrType.
		FormLaunch fl = (FormLaunch)value;
		@SuppressWarnings("deprecation")
		String transformedValue = PlanningFormUI.formatFormDefaultOpen(fl.getNameOrType(), fl.getFormIDO());
		return transformedValue;
	}
}
