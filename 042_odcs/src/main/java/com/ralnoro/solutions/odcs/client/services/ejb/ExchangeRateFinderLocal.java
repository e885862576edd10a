/*
 * Declares the local, in-process query operations for exchange rates. They cover rate groups, rate
 * sets, rate types and individual or converted rates. Each lookup comes in overloads keyed by
 * typed IDs, by string codes, or with no filter, and most take a Locator. Every method takes the
 * caller's SecurityContext as its last argument. As an EJBLocalObject, none of these methods
 * declares RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

public abstract interface ExchangeRateFinderLocal
  extends EJBLocalObject
{
  /**
   * Returns only the group codes, as strings, rather than full group DTOs.
   */
  public abstract String[] getXRateGroupCodes(SecurityContext securityContext);
  
  /**
   * ID-based lookup of groups; a companion overload takes codes and another returns all groups for
   * the Locator.
   */
  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIds, Locator locator, SecurityContext securityContext);
  
  public abstract ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] setIds, Locator locator, SecurityContext securityContext);
  
  /**
   * Unfiltered counterpart of the two findExchangeRateSets overloads, which filter by set IDs or
   * by codes.
   */
  public abstract ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityContext securityContext);
  
  /**
   * Returns every rate in one set. Later overloads narrow this to rates matching two or three
   * member IDs.
   */
  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, SecurityContext securityContext);
  
  public abstract MemberDTO[] findExchangeRateTypes(MemberID[] memberIds, Locator locator, SecurityContext securityContext);
  
  /**
   * Same result type as the MemberID overload, but the rate types are selected by their string
   * codes.
   */
  public abstract MemberDTO[] findExchangeRateTypes(String[] codes, Locator locator, SecurityContext securityContext);
  
  public abstract ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator locator, SecurityContext securityContext);
  
  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator locator, SecurityContext securityContext);
  
  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityContext securityContext);
  
  public abstract MemberDTO[] getExchangeRateTypes(Locator locator, SecurityContext securityContext);
  
  /**
   * Returns a single primitive rate for a VCube, computed from an array of member IDs plus one
   * further member ID.
   */
  public abstract double getExchangeRate(VCubeID vcubeId, MemberID[] memberIds, MemberID memberId, SecurityContext securityContext);
  
  /**
   * Batch form of getExchangeRate that works on raw int arrays instead of MemberID objects and
   * returns one double per computed rate.
   */
  public abstract double[] getExchangeRates(VCubeID vcubeId, int[][] ids, int id, SecurityContext securityContext);
  
  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMemberId, MemberID secondMemberId, SecurityContext securityContext);
  
  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMemberId, MemberID secondMemberId, MemberID thirdMemberId, SecurityContext securityContext);
  
  /**
   * Takes member IDs grouped in a two-dimensional array and returns a two-dimensional array of
   * rate DTOs for one rate set.
   */
  public abstract ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] memberIds, SecurityContext securityContext);
}
