/*
 * Holds one versioned property value for a cube, keyed by cube, property and locale. Equality,
 * ordering and hashing all rest on that key, so two values with the same key match even when their
 * values differ. hasChanged then compares the values of two matching entries.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

public final class VCubePropertyValue
  extends VersionedEntity
  implements Comparable,HasId {
  int vcubeId;
  int propId;
  int localeId;
  Object value;

  VCubePropertyValue()
  {
  }

  /**
   * getId returns the cube id, not a per-row id, so every value of the same cube reports the same
   * id.
   */
  public int getId() {
    return vcubeId;
  }
  public int getLocaleId() {
    return localeId;
  }
  public int getPropId() {
    return propId;
  }
  public Object getValue() {
    return value;
  }
  public String getObjectId() {
    return String.valueOf(vcubeId);
  }

  public boolean hasChanged(VCubePropertyValue that)
  {
    assert this.vcubeId==that.vcubeId;
    // A mismatched property or locale throws, so this should only compare entries already matched
    // by key.
    if (this.propId!=that.propId) throw new ODCSRuntimeException();
    if (this.localeId!=that.localeId) throw new ODCSRuntimeException();
    if (!ObjectUtil.equals(this.value,that.value)) {
      return true;
    } else {
      return false;
    }
  }

  // Object interface
  public int hashCode() {
    // Hashing on propId alone agrees with equals, because equal values always share the same
    // propId.
    return propId;
  }

  public boolean equals(Object o) {
    if (o instanceof VCubePropertyValue) {
      return compareTo((VCubePropertyValue)o)==0;
    } else {
      return false;
    }
  }

  // Comparable interface
  public int compareTo(VCubePropertyValue that) {
    // Ordering is by cube, then property, then locale; for example (1,5,2) sorts before (1,6,0),
    // because the property decides once the cube ids tie.
    if (this.vcubeId<that.vcubeId) return -1;
    if (this.vcubeId>that.vcubeId) return 1;
    if (this.propId<that.propId) return -1;
    if (this.propId>that.propId) return 1;
    if (this.localeId<that.localeId) return -1;
    if (this.localeId>that.localeId) return 1;
    return 0;
  }
  public int compareTo(Object o) {
    return compareTo((VCubePropertyValue)o);
  }

}
