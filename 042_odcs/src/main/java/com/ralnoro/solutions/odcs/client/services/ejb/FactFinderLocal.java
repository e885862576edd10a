/*
 * Declares the local read-only operations for fact sets and facts. Facts can be counted or fetched
 * by fact set, optionally narrowed by member IDs, member dimension-type sets or int arguments.
 * Fact sets themselves can be found by name, by ID, or listed in full for a Locator.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

public abstract interface FactFinderLocal
  extends EJBLocalObject
{
  /**
   * Counts facts in one set that match the given member IDs; a second overload counts by
   * MemberDimensionTypeIdSet groups instead.
   */
  public abstract int countFacts(FactSetID factSetId, MemberID[] memberIds, SecurityContext securityContext);
  
  /**
   * The boxed Integer argument can be null, unlike the primitive ints used in the findFacts
   * overloads.
   */
  public abstract int countFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer value, boolean flag, SecurityContext securityContext);
  
  public abstract FactSetDTO[] findFactSets(String[] names, Locator locator, SecurityContext securityContext);
  
  public abstract FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator locator, SecurityContext securityContext);
  
  /**
   * Returns all fact sets visible through the Locator, with no name or ID filter.
   */
  public abstract FactSetDTO[] getFactSets(Locator locator, SecurityContext securityContext);
  
  /**
   * Returns every fact in the set, without the member or int filters that the findFacts overloads
   * apply.
   */
  public abstract FactDTO[] getFacts(FactSetID factSetId, SecurityContext securityContext);
  
  public abstract FactDTO[] findFacts(FactSetID factSetId, MemberID[] memberIds, SecurityContext securityContext);
  
  public abstract FactDTO[] findFacts(FactSetID factSetId, int value, SecurityContext securityContext);
  
  /**
   * Combines the member-ID filter with two int arguments; the overload below takes the same two
   * ints without member IDs.
   */
  public abstract FactDTO[] findFacts(FactSetID factSetId, MemberID[] memberIds, int value1, int value2, SecurityContext securityContext);
  
  public abstract FactDTO[] findFacts(FactSetID factSetId, int value1, int value2, SecurityContext securityContext);
}
