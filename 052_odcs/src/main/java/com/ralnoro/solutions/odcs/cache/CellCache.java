package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * A cache used to cache cell values.
 * 
 */
public final class CellCache extends TreeMap {
  
  public CellCache() {
    super(ArrayUtil.SHORT_ARRAY_COMPARATOR);
  }  
  
  
  private boolean nearlyEquals(Object old, Double value) {
    // Compares the raw bit patterns, so the tolerance is in units of representable doubles rather
    // than an absolute amount. The check only holds for values of the same sign.
    return Math.abs(Double.doubleToRawLongBits(((Double)old).doubleValue()) -
                    Double.doubleToRawLongBits(value.doubleValue())) < 5000;
  }


  /**
   * Cache a cell value. Overwriting a cell with a different value is asserted
   * against; a small tolerance is allowed.
   */
  public Object put(short[] cell, Double value) {
    final Object old = super.put(cell, value);
    // Overwriting a cell is allowed only when the new value is nearly equal to the old one. This
    // is checked only when assertions are enabled.
    assert old == null || nearlyEquals(old, value) :
           "cell=" + cell + ", old=" + old + ", new=" + value;
    return old;
  }


  public void putAll(CellCache cells) {
    super.putAll(cells);
  }


  /**
   * Rejecting plain maps keeps every key a short[] ordered by SHORT_ARRAY_COMPARATOR.
   */
  public void putAll(Map x) { //only another CellCache may be added
    throw new UnsupportedOperationException();
  }


  static Class classForName(String clsName) {
    try {
        return Class.forName(clsName);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
