/*
 * Declares the local operations that generate and persist formula-derived facts for a VCube. One
 * overload takes a scope Map with options and returns an int. The other two write results built
 * from a single fact or an array of facts and return nothing.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

import javax.ejb.EJBLocalObject;

public abstract interface FormulaPersistFactsLocal
  extends EJBLocalObject
{
  /**
   * Scope-driven form: it takes a Map, a DimensionTypeID and the target fact set plus two ints and
   * options, and returns an int.
   */
  public abstract int generateFormulaFacts(VCubeID vcubeId, Map map, DimensionTypeID dimensionTypeId, FactSetID factSetId, int value1, int value2, FormulaPersistFactsOptions options, SecurityContext securityContext);
  
  /**
   * Differs from the next overload only in taking a single FactDTO where that one takes an array.
   */
  public abstract void generateFormulaFacts(VCubeID vcubeId, FactDTO fact, FactSetID factSetId, FactDTO[] facts, MemberID[] memberIds, int value, SecurityContext securityContext);
  
  public abstract void generateFormulaFacts(VCubeID vcubeId, FactDTO[] firstFacts, FactSetID factSetId, FactDTO[] secondFacts, MemberID[] memberIds, int value, SecurityContext securityContext);
}
