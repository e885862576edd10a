/*
 * A ResultDescriptor for table results; the constructor only hands name, path and map to the
 * parent.
 */
package com.ralnoro.solutions.risk.rmx.config;

import java.util.Map;

/**
 * A result table of a playpen, read by allocating its library (see DefaultPlaypen.prepareTableForReading).
 */
public class TableDescriptor extends ResultDescriptor {

  public TableDescriptor(String name, String path, Map<String,Object> map) {
    super(name, path, map);
  }

}
