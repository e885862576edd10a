package com.ralnoro.solutions.hcm.webapp.actions.forms;

import lombok.Getter;
import lombok.Setter;

import org.apache.struts.action.ActionForm;

/**
 * Lombok generates a getter and setter for every field, which is what Struts uses to fill the form
 * from request parameters.
 */
@Getter
@Setter
public class HcmAdminDataMetricBuilderForm extends ActionForm
{

	private static final long	serialVersionUID	= 1L;

	private String		command;
	private String		mode;
	private String		metricUniqueId;
	private String		metricName;                           // Alias
	private String		sasVariable;                          // Generic Alias

	/**
	 * The selected value is expected to match one of the typeIds entries; typeValues holds the
	 * display names at the same index.
	 */
	private String		selectedType; 						 // "selected" means
															 // the value the
															 // user has
															 // selected
	private String[]	typeIds;                              // DB Ids
	private String[]	typeValues;                           // Code Names

	private String		sasFormat; 
	private String[]	formatIds;
	private String[]	formatValues;

	private String		description;
	private String		sasLength;
	private String		formula;

	private String		selectedMetric;                       // "selected"
															 // means the
															 // value the user
															 // has selected
	private String[]	metricsIds;                           // DB Ids
	private String[]	metricValues;                         // Code Names

	private String    selectedCategory;               //Category ID
	private String[]  categoryIds;                    //Category Ids
	private String[]  categoryValues;                 //Category Names

	
	
	/**
	 * Kept so an edit can be compared with, or looked up by, the name and variable the metric had
	 * before the change.
	 */
	private String	originalName;	//Old name
	private String	originalSASVariable; // Old Variable Name
	private boolean	editMetric;

	
	/**
	 * Resets only the shared fields; metricUniqueId, the format lists, the category fields,
	 * selectedMetric and the original name and variable keep their values across calls.
	 */
	public void initialize() {

		// Just clear out the values we use for everything

		command = null;
		mode = null;

		editMetric = false;
		
		metricName = null;
		sasVariable = null;

		selectedType = null;
		typeIds = null;
		typeValues = null;

		sasFormat = null;

		formula = null;

		metricsIds = null;
		metricValues = null;

		sasLength = null;
		description = null;
	}

}
