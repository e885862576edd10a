/*
 * Builds two lookup maps over a collection of DimTypeMember beans, one keyed by code and one by
 * Integer id, and answers lookups and membership checks from them. The maps are filled only in the
 * constructor. A member is added only when neither its code nor its id is already in use.
 * Conflicting later entries are logged and dropped, and an exact repeat (same code and id) is
 * skipped without a log line.
 */
package com.ralnoro.solutions.odcs.data.caches;

import com.ralnoro.solutions.odcs.data.beans.DimTypeMember;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// Lookup of DimTypeMembers by code and by id
public final class DimTypeMemberCache {
  private static final ODCSLogger LOGGER = new ODCSLogger(DimTypeMemberCache.class);

  private final HashMap mapById;
  private final HashMap mapByCode;

  public DimTypeMemberCache(Collection cache) {
    mapById = new HashMap(cache.size());
    mapByCode = new HashMap(cache.size());
    for (Iterator iterator = cache.iterator(); iterator.hasNext();) {
    	DimTypeMember member = (DimTypeMember)iterator.next();
      // The code is checked first, so a second entry with the same code and the same id counts as
      // a harmless repeat and is skipped quietly.
      DimTypeMember oldObj = (DimTypeMember)mapByCode.get(member.code);
      if (oldObj != null) {
        if (oldObj.id != member.id) {
          LOGGER.error(
              "duplicate members found for code \"" + member.code + 
              "\" (ids: " + oldObj.id + " " + member.id + ")");
        }
      } else {
        // The id is boxed so that the key matches what get(Integer) receives.
        Integer id = new Integer(member.id);
        oldObj = (DimTypeMember)mapById.get(id);
        if (oldObj != null) {
          LOGGER.error(
              "duplicate members found for id \"" + member.id + 
              "\" (codes: \"" + oldObj.code + "\" \"" + member.code + "\")");
        } else {
          // Both puts happen together, so the two maps always hold the same accepted members.
          mapByCode.put(member.code, member);
          mapById.put(id, member);
        }
      }
    }
  }

  public DimTypeMember get(String code) {
    return (DimTypeMember)mapByCode.get(code);
  }

  public Collection getAllCodes() {
    // The keys are the codes of accepted members, in no particular order.
    return mapByCode.keySet();
  }

  public DimTypeMember get(Integer id) {
    return (DimTypeMember)mapById.get(id);
  }

  public boolean contains(String code) {
    // This relies on get returning null for an unknown code.
    return (get(code) != null);
  }

  public boolean contains(Integer id) {
    return (get(id) != null);
  }
}
