package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Local, in-process view of the formula bean. By EJB local semantics, arguments and results are
 * passed by reference, so a caller's arrays and maps may be seen or changed by the bean. Methods
 * declare no RemoteException, and every call takes the security token last.
 */
public interface FormulaManagerLocal extends EJBLocalObject
{
  /**
   * Loads formula members in bulk. pExistsMode selects the create, update or remove behaviour for
   * the members that match. It is a boxed Integer, so callers can pass null; what the bean does
   * with null depends on the implementation.
   */
  public void etl(Integer pExistsMode, ETLMember[] pETLMembers, Member[] pTypes, SecurityDTO pSecurityToken);

  /**
   * Validate the formula before creating or updating - parse and attempt to query
   * from source facts.
   *
   * @param formula the formula
   * @param securityToken for processing
   * @return <code>true</code> if formula is successfully validated.
   */
  public boolean validateFormula(
      String formula,
      SecurityDTO securityToken);

  /**
   * Creates formula targets.
   * @param dimension dimension ID
   * @param targets the formula targets
   * @param options create options
   * @param securityToken for processing
   * @return the formula targets
   */
  public FormulaTargetDTO[] createFormulaTargets(
      DimensionID dimension,
      FormulaTargetDTO[] targets,
      CreateOptions options,
      SecurityDTO securityToken);

  /**
   * Updates a set of formula targets.
   * @param formulaTargets the formula targets
   * @param options update options
   * @param securityToken for processing
   * @return the updated formula targets
   */
  public FormulaTargetDTO[] updateFormulaTargets(
      FormulaTargetDTO[] formulaTargets,
      UpdateOptions options,
      SecurityDTO securityToken);

  /**
   * Deletes a set of formula targets.
   * @param formulaTargetIDs the formula target IDs
   * @param options delete options
   * @param securityToken for processing
   */
  public void deleteFormulaTarget(
      FormulaTargetID[] formulaTargetIDs,
      DeleteOptions options,
      SecurityDTO securityToken);

  /**
   * Validates a formula target resultant column scope.
   * @param resultScope the result scope
   * @param securityToken for processing
   * @return <code>true</code> if the scope is validated.
   */
  public boolean validateLHSScope(
      String resultScope,
      SecurityDTO securityToken);

  /**
   * Returns a formula scope map from a formula text.
   * @param formulaScopeString the formula scope
   * @param securityToken for processing
   * @return the formula scope map
   */
  public Map toFormulaScopeMap(
      String formulaScopeString,
      SecurityDTO securityToken);

  /**
   * Returns the formula scope text given a formula scope map.
   * @param formulaScopeMap the formula scope map
   * @param securityToken for processing
   * @return the formula scope text
   */
  public String toFormulaScopeText(
      Map formulaScopeMap,
      SecurityDTO securityToken);
}
