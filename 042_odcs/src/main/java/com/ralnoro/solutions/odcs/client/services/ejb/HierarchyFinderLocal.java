/*
 * Declares the local read-only operations for hierarchies. Hierarchies can be looked up by ID, by
 * name within a dimension or an int, or listed. The interface also reads membership, the default
 * member, child-parent pairs and localizations. Lookups take a Locator, and all take the
 * SecurityContext last.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

public abstract interface HierarchyFinderLocal
  extends EJBLocalObject
{
  /**
   * Returns one boolean for the whole array of member IDs against a single hierarchy.
   */
  public abstract boolean containsMembers(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator, SecurityContext securityContext);
  
  public abstract HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIds, Locator locator, SecurityContext securityContext);
  
  /**
   * Name lookup keyed by a plain int; the next overload keys the same lookup by DimensionID.
   */
  public abstract HierarchyDTO[] findHierarchies(int value, String[] names, Locator locator, SecurityContext securityContext);
  
  public abstract HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] names, Locator locator, SecurityContext securityContext);
  
  public abstract HierarchyDTO[] getHierarchies(DimensionID dimensionId, Locator locator, SecurityContext securityContext);
  
  /**
   * Lists hierarchies by int key; the overloads around it list by DimensionID or list all for the
   * Locator.
   */
  public abstract HierarchyDTO[] getHierarchies(int value, Locator locator, SecurityContext securityContext);
  
  public abstract HierarchyDTO[] getHierarchies(Locator locator, SecurityContext securityContext);
  
  /**
   * Needs both the dimension and the hierarchy ID to return the default member; setDefaultMember
   * in HierarchyManagerLocal takes the same pair.
   */
  public abstract MemberID getDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator, SecurityContext securityContext);
  
  /**
   * Returns the hierarchy's structure as child-parent pairs.
   */
  public abstract ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyId, Locator locator, SecurityContext securityContext);
  
  /**
   * Returns localizations for the requested locale IDs only.
   */
  public abstract Localization[] getLocalizations(HierarchyID hierarchyId, LocaleID[] localeIds, SecurityContext securityContext);
}
