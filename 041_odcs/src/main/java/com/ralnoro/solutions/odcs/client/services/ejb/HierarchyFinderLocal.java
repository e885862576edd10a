package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * In-process finder for hierarchies and their members. A null pLocator generally means "no
 * restriction". The overloads take the dimension as a DimensionID, as an int dimension type, or
 * not at all. When adding an overload, keep the parameter types distinct so that callers passing
 * null are not left with an ambiguous call.
 */
public interface HierarchyFinderLocal extends EJBLocalObject
{
  /**
   * Determines if the hierarchy contains the given member IDs.
   *
   * @param pHierarchyID the hierarchy ID to check for members
   * @param pMemberIDs the array of member IDs to check
   * @param pLocator if null return all member IDs
   *         else return only the supplied member IDs
   * @param pSecurityToken use for processing
   *
   * @return <code>true</code> if the hierarchy contains the given members
   */
  public boolean containsMembers(
      HierarchyID pHierarchyID,
      MemberID[] pMemberIDs,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds hierarchies by hierarchy ID.
   *
   * @param pHierarchyIDs the IDs of the hierarchies to find
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] findHierarchies(
      HierarchyID[] pHierarchyIDs,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds hierarchies by hierarchy code.
   *
   * @param pDimensionType the integer type of dimension
   * @param pHierarchyCodes the codes of the hierarchies to find
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] findHierarchies(
      int pDimensionType,
      String[] pHierarchyCodes,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds hierarchies by hierarchy code.
   *
   * @param pDimensionID the ID of the dimension
   * @param pHierarchyCodes the codes of the hierarchies to find
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] findHierarchies(
      DimensionID pDimensionID,
      String[] pHierarchyCodes,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets the hierarchies of the given dimension.
   *
   * @param pDimensionID the ID of the dimension to get hierarchies
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] getHierarchies(
      DimensionID pDimensionID,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets the hierarchies of the given dimension type.
   *
   * @param pDimensionType the integer type of dimension to get hierarchies
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] getHierarchies(
      int pDimensionType,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the hierarchies at the given locator.
   *
   * @param pLocator  if null return all hierarchies,
   *         else return only the supplied hierarchies
   * @param pSecurityToken use for processing
   *
   * @return an array of DTO's of hierarchies for the given locator
   */
  public HierarchyDTO[] getHierarchies(
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets default ParentMember of a hierarchy.
   *
   * @param pExistingDimensionID the ID of the dimension
   * @param pExistingHierarchyID the ID of the hierarchy
   * @param pLocator for processing
   * @param pSecurityToken use for processing
   *
   * @return a MemberID
   */
  public MemberID getDefaultMember(
      DimensionID pExistingDimensionID,
      HierarchyID pExistingHierarchyID,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Return a set of child-parent combinations that comprise the given hierarchy
   * @param pHierarchyID the hierarcdhy ID
   * @param pLocator Optionally specify a locator
   * @param pSecurityToken use for processing
   * @return An array of ChildParentDTO's
   */
  public ChildParentDTO[] getHierarchyMembers(
      HierarchyID pHierarchyID,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all localizations of the hierarchy at the given locator.
   *
   * @param pHierarchyID the hierarchy ID to localize
   * @param pLocaleIDs  if null return all localizations,
   *         else return only localizations of the given locale IDs
   * @param pSecurityToken use for processing
   *
   * @return the Localizations of the hierarchy at the given locator for the given locales
   */
  public Localization[] getLocalizations(
      HierarchyID pHierarchyID,
      LocaleID[] pLocaleIDs,
      SecurityDTO pSecurityToken);

}
