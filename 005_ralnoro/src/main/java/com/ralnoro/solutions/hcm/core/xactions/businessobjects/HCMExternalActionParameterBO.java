package com.ralnoro.solutions.hcm.core.xactions.businessobjects;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalActionParameter;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionParameterOperation;

import java.util.List;

/**
 * HCMExternalActionParameterBO
 * 
 * Description: This is the BO for the parameters
 * 
 * Constants: NONE
 * 
 */
public class HCMExternalActionParameterBO {
	/**
	 * This method is for saving single parameter
	 * @param param
	 * @param update
	 * @throws HCMCoreException
	 */
	public void saveParameter(HCMExternalActionParameter param, boolean update) throws HCMCoreException {
		HCMExternalActionParameterOperation epo = new HCMExternalActionParameterOperation();
		// Setting storedInDb to update before store decides whether the parameter is updated or
		// inserted.
		param.setStoredInDb(update);
		epo.store(param);
	}
	
	/**
	 * This method is for saving list of parameters
	 * @param params
	 * @param update
	 * @throws HCMCoreException
	 */
	public void saveParameters(List<HCMExternalActionParameter> params, boolean update) throws HCMCoreException {
		HCMExternalActionParameterOperation epo = null;	
		HCMExternalActionParameter eap = null;
		// Each parameter is stored with a new operation object. A failure stops the loop, and
		// earlier parameters remain saved.
		for (int i = 0; i < params.size(); i++) {
			epo = new HCMExternalActionParameterOperation();
			eap = params.get(i);
			eap.setStoredInDb(update);
			epo.store(eap);
		}
	}
	
	/**
	 * This method is for deleting parameters
	 * @param actionId
	 * @throws HCMCoreException
	 */
	public void deleteParameters(String actionId) throws HCMCoreException {
		// Deletes by the given id through the operation's deleteById. An empty result or a failure
		// comes back as that method's behaviour.
		HCMExternalActionParameterOperation epo = new HCMExternalActionParameterOperation();
		epo.deleteById(actionId);
	}

	/**
	 * This method is for deleting parameters
	 * @param params
	 * @throws HCMCoreException
	 */
	public void deleteParameters(List<HCMExternalActionParameter> params) throws HCMCoreException {
		HCMExternalActionParameterOperation epo = new HCMExternalActionParameterOperation();
		// One operation object is reused for every delete. An empty list does nothing, and a null
		// list throws NullPointerException.
		for (int i = 0; i < params.size(); i++) {
			epo.delete(params.get(i));
		}
	}
	
	/**
	 * This method is retrieve parameters
	 * @param actionId
	 * @return List<HCMExternalActionParameter>
	 * @throws HCMCoreException
	 */
	public List<HCMExternalActionParameter> getParameters(String actionId) throws HCMCoreException {
		HCMExternalActionParameterOperation epo = new HCMExternalActionParameterOperation();
		return epo.getActionParameters(actionId);
	}
}
