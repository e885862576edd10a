/*
 * Form cell renderer whose link targets AttachmentList.do and uses the request's attachment image;
 * any value that is not a Form renders as the base class's blank filler.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.solutions.finance.webapp.util.Form;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.util.transforms.TransformInterface;

public class FormAttachmentCellContentsRenderer extends FormCellContentsRenderer implements TableCellContentsRenderer, TransformInterface {

	private static final long serialVersionUID = 1L;

	public FormAttachmentCellContentsRenderer() {
		action = "AttachmentList.do";
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	@SuppressWarnings("deprecation")
	public Object transform(Object value) {
		// Refreshes the image from the current request on every call, because the base transform
		// reads this field when it builds the URL.
		image = PlanningFormUI.getAttachmentImage(getRequest());
		if ((null != value) && (value instanceof Form)) {
			return super.transform(value);
		} else {
			return super.transform(null);
		}
	}
}
