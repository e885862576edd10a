/*
 * Holds a collecting switch and two insertion-ordered sets; while it is on, Range.execute adds
 * itself to rangeList.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import java.util.LinkedHashSet;

public final class OperandCollector {

    public LinkedHashSet list;

    public LinkedHashSet rangeList;

    public boolean       isCollecting;

    public void turnOn() {
        isCollecting = true;
    }

    public void turnOff() {
        isCollecting = false;
    }
}
