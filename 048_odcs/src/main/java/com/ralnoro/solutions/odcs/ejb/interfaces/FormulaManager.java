package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote manager for formulas and formula targets. Creating a target also builds its fact set, and
 * deleting a target removes that fact set, so the two must be kept together. validateFormula only
 * checks an expression and changes nothing.
 */
public interface FormulaManager extends EJBObject {
	
    /**
     * Validate a formula by passing along an expression.
     * 
     * @param expression  An odcs formula expression
     * @param user The user and security context the request is executing under.
     * @return True if it is valid and false if otherwise
     */
    public boolean validateFormula( String expression, SecurityDTO user ) throws RemoteException;
    
	/**
	 * This method creates the a formula target, it create the actual fact set and does the bindings
	 * 
	 * @param user The user and security context the request is executing under.
	 * @param formulaTargets  The targets
	 */
	public FormulaTargetDTO[] createFormulaTargets( DimensionID dimensionID, FormulaTargetDTO[] formulaTargets, CreateOptions createOptions, SecurityDTO user ) throws RemoteException;
    
	/**
	 * This method will modify the actual definition of the formula target
	 * 
	 * @param user The user and security context the request is executing under.
	 * @param formulaTarget  The target
	 */
	public FormulaTargetDTO updateFormulaTarget( FormulaTargetDTO formulaTarget, UpdateOptions updateOptions, SecurityDTO user ) throws RemoteException;
    
	/**
	 * This method will delete the formulae from the system and remove the FactSet that is being targeted.
	 * 
	 * @param user The user and security context the request is executing under.
	 * @param formulaTargetID  The targets
	 */
	public void deleteFormulaTarget( FormulaTargetID[] formulaTargetID, DeleteOptions deleteOptions, SecurityDTO user ) throws RemoteException;


}
