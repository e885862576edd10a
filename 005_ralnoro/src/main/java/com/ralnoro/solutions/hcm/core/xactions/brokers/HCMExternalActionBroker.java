package com.ralnoro.solutions.hcm.core.xactions.brokers;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalActionParameter;
import com.ralnoro.solutions.hcm.core.xactions.businessobjects.HCMExternalActionBO;
import com.ralnoro.solutions.hcm.core.xactions.businessobjects.HCMExternalActionParameterBO;

import java.util.List;

/**
 * HCMExternalActionBroker
 * 
 * Description: This is the broker class.
 * 
 * Constants: NONE
 * 
 */
public class HCMExternalActionBroker {
	
	/**
	 * The private constructor keeps this class as a set of static entry points that cannot be
	 * instantiated.
	 */
	private HCMExternalActionBroker() {
	}
	
	/**
	 * This method is for retrieving all actions
	 * @param profileId
	 * @param moduleId
	 * @return List<HCMExternalAction>
	 * @throws HCMCoreException
	 */
	public static List<HCMExternalAction> getExternalActions(String profileId, String moduleId) throws HCMCoreException {
		// Each broker method creates a new business object for every call, so no state is kept
		// between calls.
		return new HCMExternalActionBO().getActions(profileId, moduleId);
	}
	
	/**
	 * This method is for retrieving action link
	 * @param actionId
	 * @return String
	 * @throws HCMCoreException
	 */
	public static String getExternalActionLink(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().getActionLink(actionId);
	}
	
	/**
	 * This method is for retrieving action type
	 * @param actionId
	 * @return int
	 * @throws HCMCoreException
	 */
	public static int getExternalActionType(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().getActionType(actionId);
	}
	
	/**
	 * This method is for retrieving action label
	 * @param actionId
	 * @return String
	 * @throws HCMCoreException
	 */
	public static String getExternalActionLabel(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().getActionLabel(actionId);
	}
	
	/**
	 * This method is to check if action exists or not
	 * @param actionId
	 * @return boolean
	 * @throws HCMCoreException
	 */
	public static boolean actionsExists(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().actionsExists(actionId);
	}

	/**
	 * This method is for getting selected actions for given profile
	 * @param profileId
	 * @param moduleId
	 * @return List<HCMExternalAction>
	 * @throws HCMCoreException
	 */
	public static List<HCMExternalAction> getSelectedExternalActions(String profileId, String moduleId) throws HCMCoreException {
		return new HCMExternalActionBO().getSelectedActions(profileId, moduleId);
	}

	/**
	 * This method is for getting available actions for given profile
	 * @param profileId
	 * @param moduleId
	 * @return List<HCMExternalAction>
	 * @throws HCMCoreException
	 */
	public static List<HCMExternalAction> getAvailableExternalActions(String profileId, String moduleId) throws HCMCoreException {
		return new HCMExternalActionBO().getAvailableActions(profileId, moduleId);
	}
	
	/**
	 * This method is for getting parameters for given actionId
	 * @param actionId
	 * @return List<HCMExternalActionParameter>
	 * @throws HCMCoreException
	 */
	public static List<HCMExternalActionParameter> getParameters(String actionId) throws HCMCoreException {
		return new HCMExternalActionParameterBO().getParameters(actionId);
	}
	
	/**
	 * This method is for getting external action employee details
	 * @param actionId
	 * @return boolean
	 * @throws HCMCoreException
	 */
	public static boolean isEmployeeDetail(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().isEmployeeLevel(actionId);
	}
	
	/**
	 * This method is for getting external action department details
	 * @param actionId
	 * @return boolean
	 * @throws HCMCoreException
	 */
	public static boolean isDepartmentDetail(String actionId) throws HCMCoreException {
		return new HCMExternalActionBO().isDepartmentLevel(actionId);
	}
	
	/**
	 * This method is for saving action
	 * @param action
	 * @param update
	 * @throws HCMCoreException
	 */
	public static void saveExternalAction(HCMExternalAction action, boolean update) throws HCMCoreException {
		// When update is true the action is stored as an existing row. When false it is stored as
		// a new one.
		new HCMExternalActionBO().saveAction(action, update);
	}
	
	/**
	 * This method is for saving list of actions
	 * @param  actions
	 * @param update
	 * @throws HCMCoreException
	 */
	public static void saveExternalActions(List<HCMExternalAction> actions, boolean update) throws HCMCoreException {
		// Actions are saved one at a time with no shared transaction here. If one fails, the
		// earlier ones stay saved.
		new HCMExternalActionBO().saveActions(actions, update);
	}
	
	/**
	 * This method is for saving parameter
	 * @param param
	 * @param update
	 * @throws HCMCoreException
	 */
	public static void saveExternalActionParameter(HCMExternalActionParameter param, boolean update) throws HCMCoreException {
		new HCMExternalActionParameterBO().saveParameter(param, update);
	}
	
	/**
	 * This method is for saving list of parameters
	 * @param params
	 * @param update
	 * @throws HCMCoreException
	 */
	public static void saveExternalActionParameters(List<HCMExternalActionParameter> params, boolean update) throws HCMCoreException {
		new HCMExternalActionParameterBO().saveParameters(params, update);
	}
	
	/**
	 * This method is for deleting action based on id
	 * @param actionId
	 * @throws HCMCoreException
	 */
	public static void deleteExternalAction(String actionId) throws HCMCoreException {
		// The action id is passed on as a String. Parameters belonging to the action are not
		// deleted by this call.
		new HCMExternalActionBO().deleteAction(actionId);
	}
	
	/**
	 * This method is for deleting action based on action
	 * @param action
	 * @throws HCMCoreException
	 */
	public static void deleteExternalAction(HCMExternalAction action) throws HCMCoreException {
		new HCMExternalActionBO().deleteAction(action);
	}
	
	/**
	 * This method is for deleting parameters based on action id
	 * @param actionId
	 * @throws HCMCoreException
	 */
	public static void deleteExternalActionParameters(String actionId) throws HCMCoreException {
		new HCMExternalActionParameterBO().deleteParameters(actionId);
	}
	
	/**
	 * This method is for deleting parameters based on parameter
	 * @param params
	 * @throws HCMCoreException
	 */
	public static void deleteExternalActionParameters(List<HCMExternalActionParameter> params) throws HCMCoreException {
		new HCMExternalActionParameterBO().deleteParameters(params);
	}
	
	/**
	 * This method is for getting last created action id
	 * @param profileId
	 * @param moduleId
	 * @return int
	 * @throws HCMCoreException
	 */
	public static int getLastCreatedActionId(String profileId, String moduleId) throws HCMCoreException
	{
		// Returns the latest action id for this profile and module as reported by the operation.
		// It can be used after a save to find the id of the new row.
		return new HCMExternalActionBO().getLastActionId(profileId, moduleId);
	}
	
}
