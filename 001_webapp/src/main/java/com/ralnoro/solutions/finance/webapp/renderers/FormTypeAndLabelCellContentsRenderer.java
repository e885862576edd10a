/*
 * Image-and-label renderer that pairs a form-type icon with a summary label. The icon comes from
 * PlanningFormUI.getFormTypeImage, using the request held by RequestHolder. The label comes from
 * PlanningFormUI.formatFormSummary with the form's name, id and FormType constant name.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import javax.servlet.http.HttpServletRequest;

/**
 * Renderer for form type and form type name, text
 */
public class FormTypeAndLabelCellContentsRenderer extends ImageAndLabelCellContentsRenderer implements TableCellContentsRenderer, TransformInterface {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("deprecation")
	@Override
	protected String getImageName(IFormIDODecorator iFormIDO) {
		// The request comes from RequestHolder rather than from the renderer and is cast to
		// HttpServletRequest.
		return PlanningFormUI.getFormTypeImage(iFormIDO, (HttpServletRequest)RequestHolder.getRequest());
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String getLabel(IFormIDODecorator iFormIDO) throws TransformException {
		// Passes FormType's enum constant name, not a localized label.
		return PlanningFormUI.formatFormSummary(iFormIDO.getName(),
				iFormIDO.getId(), FormType.typeOf(iFormIDO).name());
	}
}
