/*
 * Serves a fixed, in-memory set of dimension metadata for three dimension types: currency,
 * internal organization and time. The constructor builds a nested map once: dimension type, then
 * dimension, then hierarchy, then the list of members. Time members come from the period types and
 * periods of a StubImpl, followed by one extra multi-year member. Every query method walks this
 * nested map with nested iterators and returns the first match. Lookups by type code return null
 * when the code is absent, while the public list methods return an empty list instead.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.StubImpl;
import com.ralnoro.solutions.spm.core.time.TimePeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StubDimensionQuery implements com.ralnoro.solutions.spm.core.dimension.DimensionServiceInterface {
  public String _sessionEntityKey;
  /**
   * Maps each DimensionType to a Map of Dimension to hierarchy map, and each hierarchy map holds
   * Hierarchy to List of Member; it is filled only in _init and never changed after that.
   */
  private Map dimTypeMap = new HashMap();

  StubDimensionQuery() { _init(null); }
  StubDimensionQuery(String sessionEntityKey) { _init(sessionEntityKey); }

  private void _init(String sessionEntityKey) {
    _sessionEntityKey = sessionEntityKey;

    List timeMemberList = new ArrayList();

    StubImpl timeImpl = new StubImpl();
    List periodTypes = timeImpl.getPeriodTypes();
    for(int i=0; i < periodTypes.size(); i++) {
        PeriodType periodType = (PeriodType)periodTypes.get(i);
        List timePeriods = timeImpl.getTimePeriods(periodType);
        for(int j=0; j < timePeriods.size(); j++) {
            TimePeriod tp = (TimePeriod)timePeriods.get(j);
            // Integer.parseInt means every TimePeriod id from StubImpl must be numeric text, or a
            // NumberFormatException ends construction. Members are added in period-type order,
            // then period order.
            Member m = new Member(Integer.parseInt(tp.getId()), tp.getCode(), tp.getName(), tp.getDescription());
            timeMemberList.add(m);
        }
    }
    // The multi-year member is appended after all periods. So if a time period also has id 1,
    // getMemberForId finds that period first and never reaches this member.
    Member m = new Member(1, "MULTIYR", "MULTIYR", "Multi Years");
    timeMemberList.add(m);

    List orgMemberList = new ArrayList();
    m = new Member(1, "HQ", "HQ", "HQ");
    orgMemberList.add(m);

    Map timeHierMap = new HashMap();
    Hierarchy timeHier = new Hierarchy(1, "TIME_Default", "Standard Time Hierarchy", "Standard Time Hierarchy");
    timeHierMap.put(timeHier, timeMemberList);

    Map orgHierMap = new HashMap();
    Hierarchy orgHier = new Hierarchy(4, "INTORG_SAL", "Sales Org", "Sales Organization desc");
    orgHierMap.put(orgHier, orgMemberList);

    Map currDimMap = new HashMap();
    Dimension currDim = new Dimension(12, "CURRENCY", "Currency", "Currency");
    // The currency dimension maps to null instead of a hierarchy map. This is why the hierarchy
    // and member lookups below check dimMap.get(d) != null before reading hierarchies.
    currDimMap.put(currDim, null);

    Map orgDimMap = new HashMap();
    Dimension orgDim = new Dimension(4, "ORG", "Organization", "Internal Organization");
    orgDimMap.put(orgDim, orgHierMap);

    Map timeDimMap = new HashMap();
    Dimension timeDim = new Dimension(1, "TIME_Default", "Time Default", "Sample Time Dimension");
    timeDimMap.put(timeDim, timeHierMap);

    DimensionType dt = new DimensionType(4, "CURRENCY", "Currency", "Currency_desc");
    dimTypeMap.put(dt, currDimMap);

    dt = new DimensionType(6, "INTORG", "Organization", "Internal Organization");
    dimTypeMap.put(dt, orgDimMap);

    dt = new DimensionType(9, "TIME", "Time", "Time_desc");
    dimTypeMap.put(dt, timeDimMap);
  }

  public List getDimensionTypes() {
    // Builds a new list from the key set, so callers can change the result without touching
    // dimTypeMap. The order follows HashMap iteration, not the order of insertion.
    return new ArrayList(dimTypeMap.keySet());
  }

  public List getDimensionsForDimensionType(DimensionType dimType) {
    Map m = (Map)dimTypeMap.get(dimType);
    if(m != null) return new ArrayList(m.keySet());
    return new ArrayList();
  }

  /**
   * Matches type codes without regard to case. It returns null when no type has the code, unlike
   * the public overload, which returns an empty list for an unknown type.
   */
  private List getDimensionsForDimensionType(String code) {
    Iterator it = dimTypeMap.keySet().iterator();
    while(it.hasNext()) {
      DimensionType dt = (DimensionType)it.next();
      if(dt.getCode().equalsIgnoreCase(code)) {
        return getDimensionsForDimensionType(dt);
      }
    }
    return null;
  }

  public List getOrgDimensions() {
    return getDimensionsForDimensionType("INTORG");
  }

  public List getTimeDimensions() {
    return getDimensionsForDimensionType("TIME");
  }

  public List getCurrencyDimensions() {
    return getDimensionsForDimensionType("CURRENCY");
  }

  /**
   * Searches the dimensions of every type, comparing codes without regard to case. For example,
   * "time_default" finds the Time Default dimension even though a hierarchy shares that code,
   * because only dimension keys are compared here.
   */
  public Dimension getDimensionForCode(String code) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(code)) {
            return d;
          }
        }
      }
      return null;
  }

  public Dimension getDimensionForId(int dimensionId) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getId() == dimensionId) {
            return d;
          }
        }
      }
      return null;
  }

  /**
   * The dimension is matched by its code, not by object equality, so any Dimension with code "ORG"
   * works. For example, (ORG, "intorg_sal") returns the Sales Org hierarchy. A null dim causes a
   * NullPointerException when its code is read.
   */
  public Hierarchy getHierarchyForCode(Dimension dim, String code) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
            Map hierMap = (Map)dimMap.get(d);
            Iterator it2 = hierMap.keySet().iterator();
            while(it2.hasNext()) {
              Hierarchy h = (Hierarchy)it2.next();
              if(h.getCode().equalsIgnoreCase(code)) {
                return h;
              }
            }
          }
        }
      }
      return null;
  }

  public Hierarchy getHierarchyForId(Dimension dim, int hierarchyId) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
            Map hierMap = (Map)dimMap.get(d);
            Iterator it2 = hierMap.keySet().iterator();
            while(it2.hasNext()) {
              Hierarchy h = (Hierarchy)it2.next();
              if(h.getId() == hierarchyId) {
                return h;
              }
            }
          }
        }
      }
      return null;
  }

  /**
   * The hierarchy is matched by id only. The returned list is the stored member list itself, not a
   * copy, so changes a caller makes show up in later lookups. Returns null when nothing matches.
   */
  public List getHierarchyMembers(Dimension dim, Hierarchy hier) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
            Map hierMap = (Map)dimMap.get(d);
            Iterator it2 = hierMap.keySet().iterator();
            while(it2.hasNext()) {
              Hierarchy h = (Hierarchy)it2.next();
              if(h.getId() == hier.getId()) {
                return (List)hierMap.get(h);
              }
            }
          }
        }
      }
      return null;

  }

  /**
   * Scans the members of every hierarchy under the matching dimension. For example, (ORG, "hq")
   * returns the HQ member. Currency never matches because its hierarchy map is null.
   */
  public Member getMemberForCode(Dimension dim, String code) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
            Map hierMap = (Map)dimMap.get(d);
            Iterator it2 = hierMap.keySet().iterator();
            while(it2.hasNext()) {
              Hierarchy h = (Hierarchy)it2.next();
              List memberList = (List)hierMap.get(h);
              Iterator it3 = memberList.iterator();
              while(it3.hasNext()) {
                Member mem = (Member)it3.next();
                if(mem.getCode().equalsIgnoreCase(code)) {
                  return mem;
                }
              }
            }
          }
        }
      }
      return null;
   }

  /**
   * Like getMemberForId's code-based twin above, it returns the first member with the id across
   * all hierarchies of the matching dimension.
   */
  public Member getMemberForId(Dimension dim, int memberId) {
    Iterator it1 = dimTypeMap.keySet().iterator();
    while(it1.hasNext()) {
      DimensionType dt = (DimensionType)it1.next();
      Map dimMap = (Map)dimTypeMap.get(dt);
      Iterator it = dimMap.keySet().iterator();
      while(it.hasNext()) {
        Dimension d = (Dimension)it.next();
        if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
          Map hierMap = (Map)dimMap.get(d);
          Iterator it2 = hierMap.keySet().iterator();
          while(it2.hasNext()) {
            Hierarchy h = (Hierarchy)it2.next();
            List memberList = (List)hierMap.get(h);
            Iterator it3 = memberList.iterator();
            while(it3.hasNext()) {
              Member mem = (Member)it3.next();
              if(mem.getId() == memberId) {
                return mem;
              }
            }
          }
        }
      }
    }
    return null;
  }

  // Hierarchy and levels are ignored; only the member itself is returned.
  public Member getMemberAndChildrenForId(Dimension dim, Hierarchy hier, int memberId, int levels) {
    return getMemberForId(dim, memberId);
  }

  public List getHierarchiesForDimension(Dimension dim) {
    // Resolves the type from the dimension id. It then looks up the dimension with Map.get, which
    // relies on Dimension equality rather than the code comparison used elsewhere. If the type is
    // unknown, dt is null and dimTypeMap.get returns null, so the result is an empty list.
    DimensionType dt = getDimensionTypeForDimension(dim.getId());
    Map dimMap = (Map)dimTypeMap.get(dt);
    if(dimMap != null) {
      Map hierMap = (Map)dimMap.get(dim);
      if(hierMap != null) {
        return new ArrayList(hierMap.keySet());
      }
    }
    return new ArrayList();
  }

  // Returns the members of the first hierarchy found for the dimension.
  public List getTopMembersForHierarchy(Dimension dim, Hierarchy hier) {
    Iterator it1 = dimTypeMap.keySet().iterator();
      while(it1.hasNext()) {
        DimensionType dt = (DimensionType)it1.next();
        Map dimMap = (Map)dimTypeMap.get(dt);
        Iterator it = dimMap.keySet().iterator();
        while(it.hasNext()) {
          Dimension d = (Dimension)it.next();
          if(d.getCode().equalsIgnoreCase(dim.getCode()) && dimMap.get(d) != null) {
            Map hierMap = (Map)dimMap.get(d);
            Iterator it2 = hierMap.keySet().iterator();
            if(it2.hasNext()) {
              Hierarchy h = (Hierarchy)it2.next();
              return (List)hierMap.get(h);
            }
          }
        }
      }
      return new ArrayList();
  }

  /**
   * Takes a dimension type id, not a dimension id. isCurrencyDimensionType(4) is true, while
   * isTimeDimensionType(1) is false because 1 is the time dimension's id; the time type's id is 9.
   */
  public boolean isCurrencyDimensionType(int dimensionTypeId) {
    DimensionType dimType = getDimensionType(dimensionTypeId);
    if(dimType != null && dimType.getCode().equalsIgnoreCase("CURRENCY")) {
      return true;
    }
    return false;
  }

  public boolean isOrgDimensionType(int dimensionTypeId) {
    DimensionType dimType = getDimensionType(dimensionTypeId);
    if(dimType != null && dimType.getCode().equalsIgnoreCase("INTORG")) {
      return true;
    }
    return false;
  }

  public boolean isTimeDimensionType(int dimensionTypeId) {
    DimensionType dimType = getDimensionType(dimensionTypeId);
    if(dimType != null && dimType.getCode().equalsIgnoreCase("TIME")) {
      return true;
    }
    return false;
  }

  /**
   * Returns the first type whose id equals the argument, or null. The is*DimensionType checks rely
   * on this null to return false.
   */
  private DimensionType getDimensionType(int dimensionTypeId) {
    Iterator it1 = dimTypeMap.keySet().iterator();
    while(it1.hasNext()) {
      DimensionType dt = (DimensionType)it1.next();
      if(dt.getId() == dimensionTypeId) {
        return dt;
      }
    }
    return null;
  }

  /**
   * Returns 0 for an unknown dimension. For example, 4 finds the Organization dimension, whose
   * type is INTORG, so the result is 6.
   */
  public int getDimensionTypeId(int dimensionId) {
    DimensionType dt = getDimensionTypeForDimension(dimensionId);
    if(dt != null) return dt.getId();
    return 0;
  }

  /**
   * Checks every dimension of every type by id and returns the owning type, or null when none
   * match.
   */
  private DimensionType getDimensionTypeForDimension(int dimensionId) {
    Iterator it1 = dimTypeMap.keySet().iterator();
    while(it1.hasNext()) {
      DimensionType dt = (DimensionType)it1.next();
      Map dimMap = (Map)dimTypeMap.get(dt);
      Iterator it = dimMap.keySet().iterator();
      while(it.hasNext()) {
        Dimension d = (Dimension)it.next();
        if(d.getId() == dimensionId) {
          return dt;
        }
      }
    }
    return null;
  }

  public List getDimensionMembers(Dimension dim) {
    return new ArrayList();
  }

  public void report() {}
}
