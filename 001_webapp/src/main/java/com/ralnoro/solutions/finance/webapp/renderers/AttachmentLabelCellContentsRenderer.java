/*
 * Table cell renderer that shows an attachment's label link, built by
 * AttachmentListAction.getLabelUrl from an AttachmentURLData value and the current request. On
 * each render it registers itself as its own input transform, so the base class routes the cell
 * value through transform. It turns text encoding off because that method returns markup.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.solutions.finance.webapp.actions.AttachmentListAction;
import com.ralnoro.solutions.finance.webapp.util.AttachmentTableModel;
import com.ralnoro.util.transforms.TransformInterface;

public class AttachmentLabelCellContentsRenderer extends
		CellContentsLabelRenderer implements TransformInterface,
		TableCellContentsRenderer {

	private static final long serialVersionUID = 1L;

	public AttachmentLabelCellContentsRenderer() {
		setEncodeText(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer#getCellContentsRendererComponent(com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, com.ralnoro.actionprovider.ActionList)
	 */
	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		
		setInputTransform(this);
		
		// The transform is set before delegating, because the base renderer reads the value
		// through it.
		return super.getCellContentsRendererComponent(viewer, value, actions);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(Object value) {
		// Any value that is not AttachmentURLData fails the cast with ClassCastException.
		return AttachmentListAction.getLabelUrl((AttachmentTableModel.AttachmentURLData)value, getRequest());
	}

}
