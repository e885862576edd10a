package com.ralnoro.solutions.hcm.webservices.fminteg.remote;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;

import java.util.Collection;
import java.util.Map;

/**
 * Executes a sas function by supplying parameters for selected prompt values and receiving the result as target measure values.
 * 
 */
public interface NewEmployeeSASFunction {

	/**
	 * Executes a sas statement or function by supplying parameters for selected prompt values and receiving the result as target values.
	 * @param userContext user context used to submit the sas code
	 * @param sasCode the sas code to submit
	 * @param targetMeasures measures whose macro variables are read back as output
	 * @param promptValue prompt measures and their values, passed as input macro variables
	 * @return the values received for the target measures
	 */
	public abstract Map<PlanMeasure, Object> execute(
	        UserContextInterface userContext,
			String sasCode,
			Collection<PlanMeasure> targetMeasures, Map<PlanMeasure, Object> promptValue);
	
	/**
	 * Return code of the most recent execute call on this instance; it holds 0 until execute has
	 * run.
	 */
	public int getSASReturnCode();
	
	/**
	 * SAS log captured by the most recent execute call, or null until execute has run.
	 */
	public String getSASLog();

}
