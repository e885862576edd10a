/*
 * Maps a HasCode object to its code; any other object throws ClassCastException.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.util.transforms.TransformInterface;

public final class HasCodeTransform implements TransformInterface {

  public Object transform(Object o) {
    return ((HasCode) o).getCode();
  }

}
