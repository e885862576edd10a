/*
 * Pairs a HierarchyID with an integer identity taken from a static counter, and equals and
 * hashCode use only that integer. getID keeps one wrapper per HierarchyID with a nonzero getId()
 * in a static map. A null or zero-id input gets a fresh wrapper on each call.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;

import java.util.HashMap;
import java.util.Map;

class HierID {
  private static int NEXT = 0;
  private static Map ALLOCATED_IDS = new HashMap();
  private HierarchyID _hid;
  private int _id;

  public HierID() {
    this(new HierarchyID());
  }

  public HierID(HierarchyID hid) {
    assert hid != null;

    _hid = hid;
    // Each identity comes from the counter, so two wrappers of equal HierarchyIDs still differ
    // under equals.
    _id = NEXT++;
  }

  public HierarchyID getHierarchyId() {
    return _hid;
  }

  public void setHierarchyId(HierarchyID name) {
    _hid = name;
    // Later getID calls for the new id return this instance, and the previous key stays mapped.
    ALLOCATED_IDS.put(_hid, this);
  }

  public int hashCode() {
    return _id;
  }

  public boolean equals(Object obj) {
    if (obj instanceof HierID) {
      HierID hid = (HierID) obj;
      return hashCode() == hid.hashCode();
    }
    else {
      return false;
    }
  }

  public String toString() {
    return new StringBuffer().append(_hid.toString()).append("(").append(_id).append(")").toString();
  }

  public static HierID getID(HierarchyID hid) {
    if (hid != null && hid.getId() != 0) {
      HierID id = (HierID) ALLOCATED_IDS.get(hid);
      if (id == null) {
        id = new HierID(hid);
        ALLOCATED_IDS.put(hid, id);
      }
      return id;
    }
    else {
      return hid != null ? new HierID(hid) : new HierID();
    }
  }
}
