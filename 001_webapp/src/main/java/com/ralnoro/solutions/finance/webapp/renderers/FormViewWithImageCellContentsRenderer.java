/*
 * Image cell renderer that shows a form-type icon for each FormLaunch row, or a themed blank image
 * for a null cell. transform first clears the form-element flag and URL, then sets the id, alt
 * text and image source from the launch, and returns that source. The request comes from
 * RequestHolder.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsImageRenderer;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.FormLaunch;
import com.ralnoro.solutions.finance.webapp.util.PlanningFormUI;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import javax.servlet.http.HttpServletRequest;

public class FormViewWithImageCellContentsRenderer extends CellContentsImageRenderer implements TableCellContentsRenderer, TransformInterface {

	/**
	 * Prefix for the image id of each row: row index 3 gives formImage3.
	 */
	public static final String FORM_IMAGE = "formImage";
	private static final long serialVersionUID = 1L;

	public static final String FORMLIST_DOT_FORMTYPE_DOT_FINANCIALMANAGEMENT_DOT_TXT = "formList.formType.FinancialManagement.txt";
	public static final String FORMLIST_DOT_FORMTYPE_DOT_OPERATIONALPLANNING_DOT_TXT = "formList.formType.OperationalPlanning.txt";

	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer#getCellContentsRendererComponent(com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, com.ralnoro.actionprovider.ActionList)
	 */
	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions) {
		
		setInputTransform(this);
		
		return super.getCellContentsRendererComponent(viewer, value, actions);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(Object value) throws TransformException {
		String imageSrc = null;
		// Cleared on every call, so a value set while rendering an earlier cell is not carried
		// into this one.
		setUseAsFormElement(false);
		setURL(null);
		HttpServletRequest request = (HttpServletRequest)RequestHolder.getRequest();
		if (null == value) {
			// A null cell gets only the themed blank image; the id and alt text are not set on
			// this path.
			imageSrc = ThemeHelper.getThemeImageFile(request, "blank");
		} else {
			FormLaunch fl = (FormLaunch)value;
			setId(FORM_IMAGE + fl.getRowIndex());
			IFormIDO formIDO = fl.getFormIDO();
			// The alt text comes from PlanningFormUI.getAlternateText for the launch's form.
			String alternateText = PlanningFormUI.getAlternateText(formIDO);
			setAlternateText(alternateText);
			imageSrc = PlanningFormUI.getFormTypeImage(formIDO, request);
		}
		setImage(imageSrc);
		// The source is stored through setImage and also returned as the transformed value.
		return imageSrc;
	}
}
