/*
 * Serves read-only lookups of price rate groups, price rate sets and price rates, and returns them
 * as DTO arrays. Each public method first loads entities through a factory, by ids, by codes or
 * all at once. Group and set results then go through a private helper that adds localized text for
 * the locator's locale ids and extra lookups, and hands everything to a DTO mill. The security
 * argument is only passed to ObjectUtil.touch.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.PRateGroupNLS;
import com.ralnoro.solutions.odcs.data.PRateSetNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PRateFinderBean extends AbstractStatelessSessionBean
{
  /**
   * The id array is wrapped as a list for the factory, and the loaded groups go through the shared
   * helper below.
   */
  public PRateGroupDTO[] findPRateGroups(PRateGroupID[] prgids, Locator locator, SecurityDTO securityDTO)
  {
    ObjectUtil.touch(securityDTO);
    List prgs = prateGroupFactory.find(Arrays.asList(prgids));
    return findPRateGroups(prgs, locator);
  }

  /**
   * Localized text, item-id lookthru lists and precedence lookthru lists are each looked up from
   * the same group list. The mill then combines all four into one DTO array.
   */
  private PRateGroupDTO[] findPRateGroups(List prgs, Locator locator)
  {
    PRateGroupNLS[] prgnlss = 
      (PRateGroupNLS[]) prateGroupNLSFactory.find(prgs, 
        LocatorUtil.getLocaleIds(locator));
    ArrayList[] itemidslkthrus = prateGroupLookthruFactory.find(prgs);
    ArrayList[] precedencelkthrus = prateGroupPrecedenceFactory.find(prgs);
    PRateGroupDTO[] prgdtos = (PRateGroupDTO[]) prateGroupDTOMill.toDTOs(prgs, 
      prgnlss, itemidslkthrus, precedencelkthrus);
    return prgdtos;
  }
  
  /**
   * Without ids or codes, the factory's no-argument find supplies the groups.
   */
  public PRateGroupDTO[] findPRateGroups(Locator locator, SecurityDTO securityDTO) 
  {
    ObjectUtil.touch(securityDTO);
    List prgs = prateGroupFactory.find();
    return findPRateGroups(prgs, locator);
  }
  
  /**
   * Unlike the private helper, this localized text lookup is keyed by the id array rather than the
   * loaded set list.
   */
  public PRateSetDTO[] findPRateSets(PRateSetID[] prsids, Locator locator, SecurityDTO securityDTO)
  {
    ObjectUtil.touch(securityDTO);
    List prss = prateSetFactory.find(Arrays.asList(prsids));
    PRateSetNLS[] prsnlss =
      (PRateSetNLS[]) prateSetNLSFactory.find(prsids, LocatorUtil.getLocaleIds(locator));
      int[][] dimtypeids = prateSetDimTypeFactory.find(prss);
    PRateSetDTO[] prsdtos =
      (PRateSetDTO[]) prateSetDTOMill.toDTOs(prss, prsnlss, dimtypeids);
    return prsdtos;
  }
  
  
  /**
   * Shared by the code and load-all paths: localized text and dimension type ids are looked up
   * from the set list and combined by the mill.
   */
  private PRateSetDTO[] findPRateSets(List prss, Locator locator)
  {
    PRateSetNLS[] prsnlss =
      (PRateSetNLS[]) prateSetNLSFactory.find(prss, LocatorUtil.getLocaleIds(locator));
      int[][] dimtypeids = prateSetDimTypeFactory.find(prss);
    PRateSetDTO[] prsdtos =
      (PRateSetDTO[]) prateSetDTOMill.toDTOs(prss, prsnlss, dimtypeids);
    return prsdtos;
  }
 
  public PRateSetDTO[] getPRateSets(Locator locator, SecurityDTO securityDTO)
  {
    ObjectUtil.touch(securityDTO);
    List prss = prateSetFactory.find();
    return findPRateSets(prss, locator);
  }

  /**
   * Rates are found only by their set id and converted without any localized text.
   */
  public PRateDTO[] getPRates(PRateSetID prsid, SecurityDTO securityDTO)
  {
    ObjectUtil.touch(securityDTO);
    ArrayList prateids = prateFactory.find(prsid);
    PRateDTO[] pratedtos = (PRateDTO[]) prateDTOMill.toDTOs(prateids);
    return pratedtos;
  }
  
  public PRateSetDTO[] findPRateSets(String[] prscodes, 
    Locator locator, SecurityDTO securityDto)
  {
    ObjectUtil.touch(securityDto);
    List prss = prateSetFactory.findByCode(Arrays.asList(prscodes));
    return findPRateSets(prss, locator);
  }
  
  public PRateGroupDTO[] findPRateGroups(String[] prgcodes, 
    Locator locator, SecurityDTO securityDto)
  {
    ObjectUtil.touch(securityDto);
    List prgs = prateGroupFactory.findByCode(Arrays.asList(prgcodes));
    return findPRateGroups(prgs, locator);
  }
  
  public PRateDTO[] getPRates(PRateSetID prsid, MemberID mid, SecurityDTO securityDTO)
  {
    ObjectUtil.touch(securityDTO);
    // The factory takes an array of members, so the single member is wrapped in a one-element
    // array.
    MemberID[] mids = new MemberID[]{mid};
    ArrayList prateids = prateFactory.find(prsid, mids);
    PRateDTO[] pratedtos = (PRateDTO[]) prateDTOMill.toDTOs(prateids);
    return pratedtos;
  }
}
