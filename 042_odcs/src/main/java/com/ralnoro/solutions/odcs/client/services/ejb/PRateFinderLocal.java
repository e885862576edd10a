/*
 * Declares the local EJB view for looking up PRate groups, PRate sets and PRates. Groups and sets
 * can be fetched by their IDs, by String codes or all at once, each with a Locator; PRates are
 * read per set, optionally narrowed to one member. Every method takes a SecurityContext.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public interface PRateFinderLocal extends javax.ejb.EJBLocalObject {

  /**
   * Takes only the SecurityContext and returns codes, not DTOs.
   */
  public String[] getPRateGroupCodes(com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * findPRateGroups has three overloads: by PRateGroupID array, with no key (all groups) and by
   * String codes.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] pRateGroupIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * findPRateSets takes PRateSetIDs here and String codes in the other overload; getPRateSets
   * returns sets with no key.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] pRateSetIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * getPRates takes no Locator; the other overload adds a MemberID to narrow the rates to one
   * member.
   */
  public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID pRateSetID, com.ralnoro.solutions.odcs.client.model.MemberID memberID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}
