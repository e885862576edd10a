package com.ralnoro.solutions.profitability.webapp.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts Form bean for detail reports screen. Essentially used to hold on to
 * selections/other state values during the processing of a request
 */
public class DetailReportForm extends ActionForm {

	/**
	 * Fixed serial version since ActionForm is serializable.
	 */
	public static final long serialVersionUID = 1L;

	/** The ID of the Model ID selected */
	private Integer modelId = null;

	/** The name of the index selected */
	private String sIndexName = null;

	/** The Search value */
	private String sSearchValue = null;

	/**
	 * @return Returns the ID of the selected model.
	 */
	public Integer getSelectedModel() {
		return modelId;
	}

	/**
	 * @param modelId
	 *            The ID of the model to selected.
	 */
	public void setSelectedModel(Integer modelId) {
		this.modelId = modelId;
	}


	/**
	 * @return The name of the index.
	 */
	public String getIndexName() {
		return sIndexName;
	}

	/**
	 * @param sIndexName
	 *            The name of the index.
	 */
	public void setIndexName(String sIndexName) {
		this.sIndexName = sIndexName;
	}

	/**
	 * @return The search value for the detail report.
	 */
	public String getSearchValue() {
		return sSearchValue;
	}

	/**
	 * @param sSearchValue
	 *            The search value for the report.
	 */
	public void setSearchValue(String sSearchValue) {
		this.sSearchValue = sSearchValue;
	}

	/**
	 * Override ActionForm.reset so that we can have instance variables
	 * (contained in this class) re-initialized when necessary.
	 * 
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// After reset the model ID is 0 rather than null, so a request without a model still
		// passes a non-null Integer to the action.
		modelId = new Integer(0);
		// Empty strings rather than null; the action checks both null and empty-length search
		// values, so either state is rejected.
		sIndexName = "";
		sSearchValue = "";
	}
}
