/*
 * A ResultDescriptor for file results; the constructor hands name, path and map straight to the
 * parent.
 */
package com.ralnoro.solutions.risk.rmx.config;

import java.util.Map;

/**
 * A result file of a playpen, such as a log or report, read through the result file servlet.
 */
public class FileDescriptor extends ResultDescriptor {

  public FileDescriptor(String name, String path, Map<String,Object> map) {
    super(name, path, map);
  }

}
