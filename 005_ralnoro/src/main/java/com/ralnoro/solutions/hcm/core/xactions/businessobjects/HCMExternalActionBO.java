package com.ralnoro.solutions.hcm.core.xactions.businessobjects;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionOperation;

import java.util.List;

/**
 * HCMExternalActionBO
 * 
 * Description: This is the BO for the Actions
 * 
 * Constants: NONE
 * 
 */
public class HCMExternalActionBO {
	/**
	 * This method is for saving single action
	 * @param action
	 * @param update
	 * @throws HCMCoreException
	 */
	public void saveAction(HCMExternalAction action, boolean update) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		// The storedInDb flag must be set before store is called, because it is what decides
		// between update and insert.
		action.setStoredInDb(update);
		eao.store(action);
	}
	
	/**
	 * This method is for saving list of actions
	 * @param actions
	 * @param update
	 * @throws HCMCoreException
	 */
	public void saveActions(List<HCMExternalAction> actions, boolean update) throws HCMCoreException {
		HCMExternalActionOperation eao = null;
		HCMExternalAction ea = null;
		// A new operation object is created for each action. Each action's storedInDb flag is
		// overwritten with the same update value.
		for (int i = 0; i < actions.size(); i++) {
			eao = new HCMExternalActionOperation();
			ea = actions.get(i);
			ea.setStoredInDb(update);
			eao.store(ea);
		}
	}

	/**
	 * This method is retrieve actions based on profile and module
	 * @param profileId
	 * @param moduleId
	 * @return List<HCMExternalAction>
	 * @throws HCMCoreException
	 */
	public List<HCMExternalAction> getActions(String profileId, String moduleId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();		
		return eao.getActions(profileId, moduleId);		
	}

	/**
	 * This method is retrieve action link based on action id
	 * @param actionId
	 * @return String
	 * @throws HCMCoreException
	 */	
	public String getActionLink(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getActionLink(actionId);
	}

	public int getActionType(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getActionType(actionId);
	}

	public String getActionLabel(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getActionLabel(actionId);
	}
	
	/**
	 * The business object method is named actionsExists but calls the operation's actionExists.
	 */
	public boolean actionsExists(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.actionExists(actionId);
	}

	public List<HCMExternalAction> getAvailableActions(String profileId, String moduleId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getAvailableActions(profileId, moduleId);
	}
	
	public List<HCMExternalAction> getSelectedActions(String profileId, String moduleId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getSelectedActions(profileId, moduleId);
	}

	public boolean isDepartmentLevel(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.isActionDepartmentLevel(actionId);
	}

	public boolean isEmployeeLevel(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.isActionEmployeeLevel(actionId);
	}

	public void deleteAction(String actionId) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		eao.deleteById(actionId);
	}
	
	public void deleteAction(HCMExternalAction action) throws HCMCoreException {
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		eao.delete(action);
	}

	/**
	 * This method is retrieve last created action id
	 * @param profileId
	 * @param moduleId
	 * @return int
	 * @throws HCMCoreException
	 */
	
	public int getLastActionId(String profileId, String moduleId) throws HCMCoreException
	{
		HCMExternalActionOperation eao = new HCMExternalActionOperation();
		return eao.getLastCreatedActionId(profileId, moduleId);
	}
}
