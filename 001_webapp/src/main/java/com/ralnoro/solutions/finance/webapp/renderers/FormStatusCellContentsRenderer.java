/*
 * Renders a form's status as a themed image plus a span label. A form that FormUtils reports as
 * checked out shows CHECKEDOUT in both the image and the text, ahead of the state FormStatus would
 * derive. Otherwise the image comes from FormStatus.getFormStatusOf and the text from the form's
 * localized state.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormStatus;
import com.ralnoro.solutions.finance.webapp.i18n.AppResources;
import com.ralnoro.solutions.finance.webapp.util.FormUtils;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Locale;

public class FormStatusCellContentsRenderer extends ImageAndLabelCellContentsRenderer implements TableCellContentsRenderer, TransformInterface {

	public static final String END_SPAN = "</span>";
	public static final String SP_RT_ANGLE_BRACKET = " >";
	public static final String OVERDUE_IMAGE_NAME = "globalThreshold";
	private static final long serialVersionUID = 1L;
	public static final String SPAN_SP = "<span ";

	@Override
	protected String getImageName(IFormIDODecorator iFormIDO) {
		if (FormUtils.isCheckedOut(iFormIDO)) {
			return FormStatus.CHECKEDOUT.themeImageName();
		} else {
			return FormStatus.getFormStatusOf(iFormIDO).themeImageName();
		}
	}

	@Override
	protected String getLabel(IFormIDODecorator iFormIDO) throws TransformException {

		Locale locale = LocaleHolder.getLocale();
		StringBuilder sb = new StringBuilder(SPAN_SP);
		// The id attribute comes from getElementIdAttribute with the formStatusTextId prefix.
		sb.append(getElementIdAttribute("formStatusTextId", iFormIDO));
		sb.append(SP_RT_ANGLE_BRACKET);

		if (FormUtils.isCheckedOut(iFormIDO)) {
			sb.append(AppResources.Forms_Status_CheckedOut_txt(locale));
		} else {
			// Uses the form's own localized state string; the checked-out text above is resolved
			// with the locale from LocaleHolder.
			sb.append(iFormIDO.getLocalizedState());
		}

		sb.append(END_SPAN);
		return sb.toString();
	}
}
