/*
 * Segment subclass that adds no state or behaviour beyond its start-end constructor.
 */
package com.ralnoro.solutions.odcs.accounting;

public final class LinkedSegment extends Segment {
    public LinkedSegment(int start, int end) {
        super(start, end);
    }
}
