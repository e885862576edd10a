/*
 * Image-and-label renderer variant that shows only an icon: the themed globalThreshold image for
 * an overdue form and blank otherwise, with no label and no element id. The image tag gets a
 * localized alt text from AppResources only when the form is overdue.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

public class FormOverdueCellContentsRenderer extends ImageAndLabelCellContentsRenderer implements TableCellContentsRenderer, TransformInterface {
	
	public static final String THEMED_OVERDUE_IMAGE_NAME = "globalThreshold";
	private static final long serialVersionUID = 1L;
	private static final String EMPTY_STRING = "";
	private static final String SP_ALT_EQ_DBL_QUOTE = " alt=\"";

	@Override
	protected String getImageName(IFormIDODecorator iFormIDO) {
		return iFormIDO.isOverdue() ? THEMED_OVERDUE_IMAGE_NAME : "blank";
	}

	@Override
	protected String getElementIdAttribute(String idPrefix, IFormIDO formIDO) {
		// Returning an empty string leaves the image tag without an id attribute.
		return EMPTY_STRING;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String getLabel(IFormIDODecorator iFormIDO) throws TransformException {
		// An empty label leaves the cell holding only the image.
		return EMPTY_STRING;
	}

	@Override
	protected String getImgElementString(IFormIDODecorator formIDO, String imageFileName) {
		StringBuilder sb = new StringBuilder("<img ");
		sb.append(getElementIdAttribute("formStatusImageId", formIDO));
		sb.append(" align=\"absmiddle\" border=\"0\" src=\"");
		sb.append(imageFileName);
		sb.append("\"");
		// The blank image gets no alt attribute; only overdue rows get the localized overdue
		// title.
		if (formIDO.isOverdue()) {
			sb.append(SP_ALT_EQ_DBL_QUOTE);
			sb.append(AppResources.formList_overdue_header_title(getLocale()));
			sb.append("\"");
		}
		sb.append(" />");
		return sb.toString();
	}
}
