/*
 * Renders a form's due date as a short date in the user's preferred format, and switches the
 * cell's style class to overdueForm for overdue forms. transform records the class it replaces and
 * cleanUpResources restores it, so a later cell rendered by this instance starts with the original
 * class. Values that are not IFormIDODecorator pass through unchanged.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

public class FormDueDateCellContentsRenderer extends CellContentsLabelRenderer implements TableCellContentsRenderer, TransformInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries state from transform to cleanUpResources for the current cell; the flag guards the
	 * restore, so a class saved for an earlier overdue cell is not reapplied to a cell that was
	 * not overdue.
	 */
	private String originalStyleClassToRestore;
	private boolean needToRestoreStyleClass = false;

	public FormDueDateCellContentsRenderer() {
		setEncodeText(false);
	}

	@Override
	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		setInputTransform(this);
		return super.getCellContentsRendererComponent(viewer, value, actions);
	}

	@Override
	public Object transform(Object value) throws TransformException {

		if (value instanceof IFormIDODecorator) {
			IFormIDODecorator iFormIDO = (IFormIDODecorator) value;

			if (iFormIDO.isOverdue()) {
				replaceCurrentStyleWithOverdueStyle();
				needToRestoreStyleClass = true;
			} else {
				needToRestoreStyleClass = false;
			}
			// The date format comes from the request's preference resolver, while the locale comes
			// from LocaleHolder.
			ShortDateFormat dateFormat = FrameworkHelper.getPreferenceResolver(getRequest()).getShortDateFormat();
			final String formattedDate = PreferredFormat.getShortDate(dateFormat, iFormIDO.getDueDate(), LocaleHolder.getLocale());
			return formattedDate;
		}
		return value;
	}

	private void replaceCurrentStyleWithOverdueStyle() {
		StyleInfo styleInfo = getStyleInfo();
		originalStyleClassToRestore = styleInfo.getClassid();
		styleInfo.setClassid("overdueForm");
		setStyleInfo(styleInfo);
	}

	@Override
	public void cleanUpResources() {
		if (needToRestoreStyleClass) {
			StyleInfo styleInfo = getStyleInfo();
			// Puts back the class saved by replaceCurrentStyleWithOverdueStyle before the base
			// class does its own cleanup.
			styleInfo.setClassid(originalStyleClassToRestore);
			setStyleInfo(styleInfo);
		}
		super.cleanUpResources();
	}
}
