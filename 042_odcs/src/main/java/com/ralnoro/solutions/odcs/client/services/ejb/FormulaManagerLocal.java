/*
 * Declares the local operations for formulas and their targets. They load formula members via etl,
 * validate formula text and left-hand scopes, and create, update or delete FormulaTargetDTOs. They
 * also convert a scope between its String and Map forms. Every method takes the SecurityContext
 * last.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

import javax.ejb.EJBLocalObject;

public abstract interface FormulaManagerLocal
  extends EJBLocalObject
{
  /**
   * Loads ETLMember input alongside data-layer Member objects, keyed by a nullable Integer, and
   * returns nothing.
   */
  public abstract void etl(Integer value, ETLMember[] etlMembers, Member[] members, SecurityContext securityContext);
  
  /**
   * Returns a boolean verdict on the formula text rather than throwing for invalid input.
   */
  public abstract boolean validateFormula(String formula, SecurityContext securityContext);
  
  /**
   * Creates targets under one dimension and returns the created DTOs.
   */
  public abstract FormulaTargetDTO[] createFormulaTargets(DimensionID dimensionId, FormulaTargetDTO[] formulaTargets, CreateOptions options, SecurityContext securityContext);
  
  public abstract FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] formulaTargets, UpdateOptions options, SecurityContext securityContext);
  
  public abstract void deleteFormulaTarget(FormulaTargetID[] formulaTargetIds, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Checks scope text and, like validateFormula, answers with a boolean.
   */
  public abstract boolean validateLHSScope(String scope, SecurityContext securityContext);
  
  /**
   * Parses scope text into a Map; toFormulaScopeText below goes the other way, from a Map to text.
   */
  public abstract Map toFormulaScopeMap(String scope, SecurityContext securityContext);
  
  public abstract String toFormulaScopeText(Map scopeMap, SecurityContext securityContext);
}
