/*
 * A Segment subtype built from a start and end; its depth, parent and children fields start empty.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;

public final class LinkedSegment extends Segment {
private int depth = 0;
  private LinkedSegment parent = null;
  private ArrayList children = new ArrayList();

public LinkedSegment( int start, int end) {
  super(start, end);
}

}
