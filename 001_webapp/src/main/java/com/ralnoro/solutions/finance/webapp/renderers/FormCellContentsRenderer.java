/*
 * Abstract base for cell renderers that turn a Form into a link. Subclasses set action and image,
 * and transform passes both, with the form's id and type, to PlanningFormUI.formatURL. The render
 * entry point is final, so every subclass keeps this object as its input transform.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.solutions.finance.webapp.util.Form;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.util.transforms.TransformInterface;

public abstract class FormCellContentsRenderer extends CellContentsLabelRenderer implements TableCellContentsRenderer, TransformInterface {

	private static final long serialVersionUID = 1L;
	/**
	 * Link target and image for the URL; both start as null until a subclass sets them.
	 */
	protected String action;
	protected String image;

	protected FormCellContentsRenderer () {
		setEncodeText(false);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer#getCellContentsRendererComponent(com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, com.ralnoro.actionprovider.ActionList)
	 */
	public final TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		setInputTransform(this);
		// Setting the transform first makes the base renderer pass the cell value through
		// transform below.
		return super.getCellContentsRendererComponent(viewer, value, actions);
	}

	public Object transform(Object value) {
		if (null != value) {
			Form f = (Form)value;
			return PlanningFormUI.formatURL(action, image, f.getId(), f.getFormType());
		} else {
			// A null value renders as two non-breaking spaces, so the cell is not left empty.
			return "&nbsp;&nbsp;";

		}
	}
}
