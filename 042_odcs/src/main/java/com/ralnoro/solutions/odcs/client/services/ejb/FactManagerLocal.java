/*
 * Declares the local write operations for facts and fact sets: import, create, copy, update, remap
 * IDs and many forms of delete. Deletes can target one fact set, an array of sets, a server, a
 * VCube or a Map. Count-returning overloads give an int, while bulk set-level forms return
 * nothing. Create, update, delete and copy calls each take the matching options object and the
 * caller's SecurityContext.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

import javax.ejb.EJBLocalObject;

public abstract interface FactManagerLocal
  extends EJBLocalObject
{
  /**
   * Imports facts into one set from a String. importFacts and the String form of deleteFacts both
   * take their input as text rather than DTOs.
   */
  public abstract void importFacts(FactSetID factSetId, String text, CreateOptions options, SecurityContext securityContext);
  
  public abstract void deleteFacts(FactSetID factSetId, String text, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Deletes only the facts whose object IDs are negative and returns an int count.
   */
  public abstract int deleteFactsWithNegativeObjectIds(FactSetID factSetId, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Deletes facts in one set matched by member IDs plus two int arguments and returns an int
   * result.
   */
  public abstract int deleteFacts(FactSetID factSetId, MemberID[] memberIds, int value1, int value2, DeleteOptions options, SecurityContext securityContext);
  
  public abstract int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Adds a nullable Integer and a boolean to the member-set filter; the next overload takes an
   * Integer array in place of the boolean.
   */
  public abstract int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer value, boolean flag, DeleteOptions options, SecurityContext securityContext);
  
  public abstract int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer value, Integer[] values, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Server-scoped and, below, VCube-scoped versions of the member-set delete; both also return an
   * int.
   */
  public abstract int deleteFacts(ServerID serverId, FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, DeleteOptions options, SecurityContext securityContext);
  
  public abstract int deleteFacts(VCubeID vcubeId, FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Returns the created facts as DTOs, so callers should use the returned array rather than their
   * input.
   */
  public abstract FactDTO[] createFacts(FactSetID factSetId, FactDTO[] facts, CreateOptions options, SecurityContext securityContext);
  
  /**
   * Creates whole fact sets; the updated sets returned by updateFactSets are likewise returned as
   * DTOs.
   */
  public abstract FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions options, SecurityContext securityContext);
  
  /**
   * Copies facts from the source set to the target set under CopyOptions and returns nothing.
   */
  public abstract void copyFacts(FactSetID sourceFactSetId, FactSetID targetFactSetId, CopyOptions options, SecurityContext securityContext);
  
  public abstract FactSetDTO[] updateFactSets(FactSetDTO[] factSets, UpdateOptions options, SecurityContext securityContext);
  
  /**
   * Writes the given facts into the set under UpdateOptions; unlike createFacts, it returns
   * nothing.
   */
  public abstract void setFacts(FactSetID factSetId, FactDTO[] facts, UpdateOptions options, SecurityContext securityContext);
  
  /**
   * Remaps object IDs within one set using an int selector and two parallel int arrays.
   */
  public abstract void updateFactObjectIds(FactSetID factSetId, int value, int[] values1, int[] values2, SecurityContext securityContext);
  
  /**
   * Member-ID counterpart of updateFactObjectIds, with two int selectors and two int arrays.
   */
  public abstract void updateFactMemberIds(FactSetID factSetId, int value1, int value2, int[] values1, int[] values2, SecurityContext securityContext);
  
  public abstract void deleteFacts(FactSetID factSetId, FactDTO[] facts, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * The array-based deletes from here on return nothing, unlike the member-set deletes above that
   * return a count.
   */
  public abstract void deleteFacts(FactSetID[] factSetIds, DeleteOptions options, SecurityContext securityContext);
  
  public abstract void deleteFacts(FactSetID factSetId, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * deleteFactSets removes sets, while the deleteFacts forms with the same arguments remove facts
   * within them.
   */
  public abstract void deleteFactSets(FactSetID[] factSetIds, DeleteOptions options, SecurityContext securityContext);
  
  public abstract void deleteFactSets(ServerID serverId, FactSetID[] factSetIds, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Map-driven delete of fact sets; deleteFactsByVCubeIds and the last deleteFacts overload also
   * take only a Map.
   */
  public abstract void deleteFactSets(Map map, DeleteOptions options, SecurityContext securityContext);
  
  public abstract void deleteFacts(VCubeID vcubeId, FactSetID[] factSetIds, DeleteOptions options, SecurityContext securityContext);
  
  public abstract void deleteFacts(ServerID serverId, FactSetID[] factSetIds, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * The name ties its Map to VCube IDs, while the Map of the final deleteFacts overload is
   * untyped.
   */
  public abstract void deleteFactsByVCubeIds(Map map, DeleteOptions options, SecurityContext securityContext);
  
  public abstract void deleteFacts(Map map, DeleteOptions options, SecurityContext securityContext);
}
