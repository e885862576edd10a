package com.ralnoro.solutions.profitability.webapp.forms;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts Form bean for summary reports screen. Essentially used to hold on to
 * selections/other state values during the processing of a request
 */
public class SummaryReportForm extends ActionForm {

	/**
	 * Fixed serial version since ActionForm is serializable.
	 */
	public static final long serialVersionUID = 1L;

	/** The ID of the Model ID selected */
	private Integer modelId = null;

	/** The ArrayList of models */
	private ArrayList alModels = null;

	/**
	 * @return Returns the ID of the selected model.
	 */
	public Integer getSelectedModel() {
		return modelId;
	}

	/**
	 * @param nModelId
	 *            The ID of the model to selected.
	 */
	public void setSelectedModel(Integer nModelId) {
		this.modelId = nModelId;
	}

	/**
	 * @return The ArrayList of models.
	 */
	public ArrayList getListModels() {
		return alModels;
	}

	/**
	 * @param alModels
	 *            The list of models.
	 */
	public void setListModels(ArrayList alModels) {
		this.alModels = alModels;
	}

	/**
	 * Override ActionForm.reset so that we can have instance variables
	 * (contained in this class) re-initialized when necessary.
	 * 
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// A model ID of 0 stands for no selection; it is non-null so callers can unbox it without
		// a null check.
		modelId = new Integer(0);
		// A fresh empty list replaces the old one, so the getter never returns null after a reset
		// and models from an earlier request are never reused.
		alModels = new ArrayList();
	}

}
