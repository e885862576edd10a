/*
 * Static helpers for OLAP result sets. They convert between a flat cell ordinal and per-axis tuple
 * coordinates using each axis's tuple count, and they annotate tuple elements in place.
 * calculateSpan sets each element's span and span depth from its level's position in the axis's
 * unique level list. calculateMinMaxCoordinates records, for each depth, the first and last tuple
 * index of every run of equal element names. getTupleElementsForLevel reads span and span depth,
 * the values calculateSpan writes, to pick the element sitting at a given level.
 */
package com.ralnoro.storage.olap;

import com.ralnoro.storage.olap.sasmdx.Axis;
import com.ralnoro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * Provides general utilties for the OLAP module.
 */
public class OLAPUtil {

    /**
     * Shared zero-length arrays; having no elements, they can be returned to any caller without
     * copying.
     */
    public static final String[] EMPTY_STRING_ARRAY = {};

    public static final Object[] EMPTY_OBJECT_ARRAY = {};

    public static final boolean[] EMPTY_BOOLEAN_ARRAY = {};

    public static final TupleInterface[] EMPTY_TUPLE_ARRAY = {};

    private OLAPUtil() {
    }

    /**
     * The ordinal of a cell, given the coordinates as an int[]
     * @throws OLAPException
     */
    public static int calculateCellOrdinal(ResultSetMetadataInterface resultSetMetaData, int[] coordinates) throws OLAPException {

        AxisInterface[] axes = resultSetMetaData.getAxes(0, -1);

        // Mixed-radix sum: coordinate 0 varies fastest, and each later coordinate is weighted by
        // the product of the tuple counts of all axes before it, so coordinates may have at most
        // one more entry than there are axes. Example: tuple counts 3 and 4 with coordinates [2,1]
        // give 2 + 1*3 = 5.
        int ordinal = coordinates[0];

        int n = 1;
        for (int i = 1; i < coordinates.length; i++) {
            n *= axes[i - 1].getTupleCount();
            ordinal += coordinates[i] * n;
        }

        return ordinal;
    }

    /**
     * The tuple coordinates of a tuple's ordinal
     * @param ordinal
     * @return
     * @throws OLAPException
     */
    public static int[] calculateTupleCoordinates(ResultSetMetadataInterface resultSetMetaData, int ordinal) throws OLAPException {

        AxisInterface[] axes = resultSetMetaData.getAxes(0, -1);

        int length = axes.length;
        // A trailing axis numbered -1 gets no coordinate when other axes exist, so the result
        // covers only the remaining axes.
        if (axes[length - 1].getAxisNumber() == -1 && length > 1)
            length--;

        int coordinates[] = new int[length];

        // coeffient[i] is the product of the tuple counts of axes 0..i-1, the same weights
        // calculateCellOrdinal uses.
        int[] coeffient = new int[length];
        if (length > 0) {
            coeffient[0] = 1;
            for (int i = 1; i < length; i++) {
                coeffient[i] = coeffient[i - 1] * axes[i - 1].getTupleCount();
            }
        }

        int val = ordinal;
        // Peels coordinates off from the highest weight down; the remainder is coordinate 0.
        // Example: counts 3 and 4, ordinal 5: coeffient is [1,3], coordinates[1] = 5/3 = 1,
        // remainder 2, giving [2,1].
        for (int i = length - 1; i > 0; i--) {
            coordinates[i] = val / coeffient[i];
            val = val % coeffient[i];
        }
        coordinates[0] = val;

        return coordinates;
    }

    public static int getMaximumTupleDepth(TupleInterface[] tuples) throws OLAPException {
        int maximumTupleDepth = 0;
        // Returns 0 for an empty array.
        for (int i = 0; i < tuples.length; i++) {
            if (tuples[i].getTupleDepth() > maximumTupleDepth) {
                maximumTupleDepth = tuples[i].getTupleDepth();
            }
        }
        return maximumTupleDepth;
    }

    public static String[] getInitialHeaders(TupleInterface[] tuples) throws OLAPException {

        return null;
    }

    /* For each tuple element, calculates the minimum and maximum coordinate */
    public static void calculateMinMaxCoordinates(TupleInterface[] tuples) throws OLAPException {

        // Null or empty input leaves nothing to annotate.
        if (tuples == null || tuples.length <= 0) {
            return;
        }

        /* Max depth of tuple depths (should be TupleDepth of master Axis) */
        AxisInterface axis = tuples[0].getAxis();

        // Starts from the axis depth (the Axis class supplies its own tuple depth) and then raises
        // it to the deepest tuple, so coordinates has a slot for every element position any tuple
        // uses.
        int tupleDepth = axis.getMaximumTupleDepth();
        if(axis instanceof Axis){
        	tupleDepth=((Axis)axis).getTupleDepth();
        }
        for (int i = 0; i < tuples.length; i++) {
            tupleDepth = Math.max(tupleDepth, tuples[i].getTupleDepth());
        }	

        // coordinates[j] holds the tuple index where the current run of equal names at depth j
        // began; every run starts at the first tuple's index.
        int[] coordinates = new int[tupleDepth];

        int max = -1;
        for (int i = 0; i < tupleDepth; i++) {
            coordinates[i] = tuples[0].getTupleIndex();
        }

        // Element arrays are kept per tuple because closing a run revisits elements of earlier
        // tuples.
        TupleElementInterface[][] tupleElements = new TupleElementInterface[tuples.length][];
        for (int i = 0; i < tuples.length; i++) {
            tupleElements[i] = tuples[i].getElements(0, -1);
            int tupleElementsLength = tupleElements[i].length;
            for (int j = 0; j < tupleElementsLength; j++) {

                // Stays null for the first tuple or when the previous tuple is too shallow to have
                // an element at depth j, which always starts a new run.
                String previousTupleName = null;
                if (i > 0 && j < tupleElements[i - 1].length) {
                    previousTupleName = tupleElements[i - 1][j].getName();
                }

                String tupleName = tupleElements[i][j].getName();

                // A run at depth j ends when the name changes (compared ignoring case), when the
                // span changes, or when the previous tuple's element was its last one. Example:
                // tuples [A,X] then [A,Y]: at j=0 nothing closes, at j=1 X differs from Y so X's
                // run closes at the first tuple.
                if (previousTupleName == null || (i > 0 && !tupleName.equalsIgnoreCase(previousTupleName)) || (tupleName.equalsIgnoreCase(previousTupleName) && tupleElements[i][j].getSpan() != tupleElements[i - 1][j].getSpan())
                    || (tupleName.equalsIgnoreCase(previousTupleName) && j == tupleElements[i - 1].length - 1)) {
                    // Closes the run: every element from the run's start up to the previous tuple
                    // gets that tuple's index as its maximum coordinate.
                    for (int ii = coordinates[j]; ii < tuples[i].getTupleIndex(); ii++) {
                        // Turns a tuple index into an array position, which relies on tuple
                        // indexes rising by one from the first tuple; indexes 10, 11, 12 map to 0,
                        // 1, 2.
                        int iiLessOrigin = ii - tuples[0].getTupleIndex();
                        if (j == 0)

                        {
                            tupleElements[iiLessOrigin][j].setMaximumCoordinate(tuples[i - 1].getTupleIndex());
                        } else {
                            if (j < tupleElements[iiLessOrigin].length) {

                                int maxTupleIndex = tupleElements[iiLessOrigin][j - 1].getMaximumCoordinate();
                                // A child's maximum is capped by its parent's maximum when the
                                // parent has one (not -1), so a child run never extends past the
                                // parent cell.
                                int maxcoordinate = (maxTupleIndex != -1 && maxTupleIndex < tuples[i - 1].getTupleIndex() ? maxTupleIndex : tuples[i - 1].getTupleIndex());
                                tupleElements[iiLessOrigin][j].setMaximumCoordinate(maxcoordinate);
                                // Likewise the child's minimum is raised to the parent's minimum.
                                int maxludi = tupleElements[iiLessOrigin][j - 1].getMinimumCoordinate();
                                if (maxludi > tupleElements[iiLessOrigin][j].getMinimumCoordinate())
                                    tupleElements[iiLessOrigin][j].setMinimumCoordinate(maxludi);
                            }
                        }
                    }
                    coordinates[j] = tuples[i].getTupleIndex();
                }

                // At the last tuple, or when the next tuple has no element at depth j, the run
                // must close here and include the current tuple.
                if (i == tuples.length - 1 || j >= tuples[i + 1].getTupleDepth()) {
                    if (coordinates[j] != tuples[i].getTupleIndex()) {
                        for (int ii = coordinates[j]; ii <= tuples[i].getTupleIndex(); ii++) {
                            int iiLessOrigin = ii - tuples[0].getTupleIndex();
                            if (j == 0) {
                                tupleElements[iiLessOrigin][j].setMaximumCoordinate(tuples[i].getTupleIndex());
                            } else {
                                int maxTupleIndex = tupleElements[iiLessOrigin][j - 1].getMaximumCoordinate();
                                int maxcoordinate = (maxTupleIndex != -1 && maxTupleIndex < tuples[i].getTupleIndex() ? maxTupleIndex : tuples[i].getTupleIndex());
                                tupleElements[iiLessOrigin][j].setMaximumCoordinate(maxcoordinate);
                                int maxludi = tupleElements[iiLessOrigin][j - 1].getMinimumCoordinate();
                                if (maxludi > tupleElements[iiLessOrigin][j].getMinimumCoordinate())
                                    tupleElements[iiLessOrigin][j].setMinimumCoordinate(maxludi);
                            }
                        }
                    }
                }

                int max_i;
                // Only elements whose run closes at this tuple get a real maximum; others get -1
                // and are filled in when their run closes later.
                if (i == tuples.length - 1 || j >= tuples[i + 1].getTupleDepth()) {
                    max_i = tuples[i].getTupleIndex();
                    if (j > 0) {
                        // A child run cannot start before its parent's run, so its start is pushed
                        // up to the parent's.
                        if (coordinates[j - 1] > coordinates[j]) {
                            coordinates[j] = coordinates[j - 1];
                        }
                    }
                } else {
                    max_i = -1;
                }
                tupleElements[i][j].setMinimumCoordinate(coordinates[j]);
                tupleElements[i][j].setMaximumCoordinate(max_i);
            }
        }

        // Final pass pushes each parent's bounds onto its direct child in order of depth, so the
        // limits cascade down: child maximum at most the parent's, child minimum at least the
        // parent's.
        for (int i = 0; i < tuples.length; i++) {
            for (int j = 0; j < tuples[i].getTupleDepth(); j++) {
                if (j >= tupleElements[i].length - 1)
                    continue;

                int jNumTeMaxC = tupleElements[i][j + 1].getMaximumCoordinate();
                int iNumTeMaxC = tupleElements[i][j].getMaximumCoordinate();
                if (iNumTeMaxC < jNumTeMaxC) {
                    tupleElements[i][j + 1].setMaximumCoordinate(iNumTeMaxC);
                }
                if (tupleElements[i][j].getMinimumCoordinate() > tupleElements[i][j + 1].getMinimumCoordinate())
                    tupleElements[i][j + 1].setMinimumCoordinate(tupleElements[i][j].getMinimumCoordinate());
            }
        }

    }

    public static String getExceptionMessage(Throwable e) {
        // Falls back to toString when the throwable carries no message, so the result is non-null
        // unless toString itself returns null.
        String message = e.getMessage();
        if (message == null) {
            message = e.toString();
        }
        return message;
    }

    /*
     * Returns the tuple elements found at the given level depth.
     */

    public static Object[] getTupleElementsForLevel(int levelDepth, TupleInterface[] tuples) throws OLAPException {

        int tIndex = 0;
        int tupsLength = tuples.length;

        List list = new ArrayList(tupsLength);

        // Level 0 needs no span arithmetic: it is the first element of every tuple.
        if (levelDepth == 0) {
            for (tIndex = 0; tIndex < tupsLength; tIndex++) {
                list.add(tuples[tIndex].getElement(0));
            }
            return list.toArray(); // returns ambiguous situation: there might be others
            // at this level, but since the hierarchy is the same
            // we treat them as the same corresponding value
        }

        for (tIndex = 0; tIndex < tupsLength; tIndex++) {
            TupleElementInterface[] tups = tuples[tIndex].getElements(0, -1);
            int tupsElementsLength = tups.length;
            int sum = 0;
            int spanDepthIncr = 0;

            for (int tdIndex = 0; tdIndex < tupsElementsLength; tdIndex++) {
                // sum tracks the last level an element reaches: each element adds its own span
                // depth plus the levels the previous element spanned beyond its depth. Example:
                // first element span 2, depth 1; second span 1, depth 1: sums are 1 and 3, so
                // level 2 matches the second element, while level 1 matches nothing and the tuple
                // is skipped.
                sum += spanDepthIncr + tups[tdIndex].getSpanDepth();
                spanDepthIncr = tups[tdIndex].getSpan() - tups[tdIndex].getSpanDepth();
                if (sum == levelDepth + 1) {
                    list.add(tups[tdIndex]);
                    break; // since tuples are unique, knowing the first instance is sufficient
                } else if (sum > levelDepth) {
                    break;
                }
            }
        }
        return list.toArray();
    }

    /* Returns the tuple elements found at the given level depth, optionally without duplicate names. */
    public static TupleElementInterface[] getTupleElementsForLevel(int levelDepth, TupleInterface[] tuples, boolean showDuplicates, int knownNumTuplePosition) throws OLAPException {

        int tIndex = 0;
        int tupsLength = tuples.length;

        List list = new ArrayList(tupsLength);
        TupleElementInterface[] nullReturn = new TupleElementInterface[tupsLength];

        // List of strings to store the names generated
        //
        List strings = new ArrayList(tupsLength);

        if (levelDepth == 0) {
            // At level 0 a knownNumTuplePosition of -1, or one at least the tuple count, means all
            // tuples are read; otherwise only that many leading tuples.
            int len = (knownNumTuplePosition != -1 && knownNumTuplePosition < tupsLength) ? knownNumTuplePosition : tupsLength;
            for (tIndex = 0; tIndex < len; tIndex++) {
                TupleElementInterface tup = tuples[tIndex].getElement(0);
                // Without showDuplicates an element is kept only when no earlier kept element has
                // an equal name; this comparison is case-sensitive.
                if (showDuplicates || !showDuplicates && !strings.contains(tup.getName())) {
                    list.add(tup);
                    strings.add(tup.getName());
                }
            }
            TupleElementInterface[] tupleElements = new TupleElementInterface[list.size()];
            System.arraycopy(list.toArray(), 0, tupleElements, 0, list.size());
            return tupleElements;// returns ambiguous situation: there might be others
            // at this level, but since the hierarchy is the same
            // we treat them as the same corresponding value
        }

        int knownTupPosIndex = 0;

        // Starting at minus the tuple count keeps the inner loop's limit from ever stopping it,
        // because at most one match per tuple is counted. For a non-negative value, the index
        // starts at 0 and matching continues while it is at most knownNumTuplePosition, so 2
        // allows three matches.
        if (knownNumTuplePosition == -1) {
            knownTupPosIndex = tupsLength * -1;
        }

        for (tIndex = 0; tIndex < tupsLength; tIndex++) {
            TupleElementInterface[] tups = tuples[tIndex].getElements(0, -1);
            int tupsElementsLength = tups.length;

            int sum = 0;
            int spanDepthIncr = 0;

            for (int tdIndex = 0; tdIndex < tupsElementsLength && knownTupPosIndex <= knownNumTuplePosition; tdIndex++) {
                sum += spanDepthIncr + tups[tdIndex].getSpanDepth();
                spanDepthIncr = tups[tdIndex].getSpan() - tups[tdIndex].getSpanDepth();
                if (sum == levelDepth + 1) {
                    if (showDuplicates || !showDuplicates && !strings.contains(tups[tdIndex].getName())) {
                        list.add(tups[tdIndex]);
                        strings.add(tups[tdIndex].getName());
                    }
                    // Counted even when the element was dropped as a duplicate.
                    knownTupPosIndex++;
                    break; // since tuples are unique, knowing the first instance is sufficient
                } else if (sum > levelDepth) {
                    break;
                }
            }
        }
        TupleElementInterface[] tupleElements = new TupleElementInterface[list.size()];
        System.arraycopy(list.toArray(new TupleElementInterface[0]), 0, tupleElements, 0, list.size());
        return tupleElements;
    }

    /*
     * Is this a Level and its type is ALL?
     */
    public static boolean isAllLevel(LevelInterface levelInterface) throws OLAPException {
        boolean val = false;
        if (levelInterface != null) {
            int size = levelInterface.getMemberCount();
            int depth = levelInterface.getDepth();
            int type = levelInterface.getType();
            // Only a non-null level with exactly one member, depth 0 and type code 2 qualifies;
            // null gives false.
            if (size == 1 && depth == 0 && type == 2) {
                val = true;
            }
        }
        return val;
    }

    /*
     * Calculate the span of each tuple element.
     */

    public static void calculateSpan(TupleInterface[] tuples) throws OLAPException {
        // No tuples or no unique level names on the first tuple's axis leaves all spans untouched.
        if (tuples == null || tuples.length == 0)
            return;

        AxisInterface axis = tuples[0].getAxis();
        String[] uniqueLevels = axis.getUniqueLevelNames();
        if (uniqueLevels == null)
            return;

        List uniqueList = Arrays.asList(uniqueLevels);
        if (uniqueList.isEmpty())
            return;

        // hierarchies is read with the same index as the unique level list, so the two arrays are
        // expected to line up.
        String[] hierarchies = axis.getHierarchyNames();
        // calculate the span
        for (int i = 0; i < tuples.length; i++) {
            TupleInterface tuple = tuples[i];
            int noelem = tuple.getTupleDepth();
            for (int j = 0; j < noelem; j++) {
                TupleElementInterface tuplementi = tuple.getElement(j);
                String levelName = tuplementi.getUniqueLevelName();
                int index = -1;
                // Elements with no level name are skipped and keep their span.
                if (levelName != null && !levelName.equals("")) {
                    index = uniqueList.indexOf(levelName);
                    // A total or subtotal whose level is not listed borrows the level position of
                    // the nearest earlier tuple whose element at the same position has a listed
                    // level; if an earlier tuple was checked without success, index ends at -1 and
                    // the element is skipped.
                    if (index < 0 && (tuplementi.getType() == TupleElementType.TOTAL || tuplementi.getType() == TupleElementType.SUBTOTAL)) {
                        index = tuplementi.getTupleElementIndex();
                        for (int ii = i; ii > 0;) {
                            ii--;
                            TupleInterface possibleTup = tuples[ii];
                            if (j < possibleTup.getTupleDepth()) {
                                index = uniqueList.indexOf(possibleTup.getElement(j).getUniqueLevelName());
                                if (index >= 0) {
                                    break;
                                }
                            }
                        }
                    }
                    if (index >= 0) {
                        String hierarchy = hierarchies[index];
                        int span = 1;
                        int spandepth = 1;
                        if (j > 0) {
                            TupleElementInterface prev = tuple.getElement(j - 1);
                            String prevLevel = prev.getUniqueLevelName();
                            int previous = -1;
                            String pHierarchy = null;
                            if (prevLevel != null) {
                                previous = uniqueList.indexOf(prevLevel);
                                if (previous < 0 && (prev.getType() == TupleElementType.TOTAL || prev.getType() == TupleElementType.SUBTOTAL)) {
                                    previous = prev.getTupleElementIndex();
                                    for (int ii = i; ii > 0;) {
                                        ii--;
                                        TupleInterface possibleTup = tuples[ii];
                                        if (j > 0 && j < possibleTup.getTupleDepth()) {
                                            previous = uniqueList.indexOf(possibleTup.getElement(j - 1).getUniqueLevelName());
                                            if (previous >= 0) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (previous >= 0) {
                                    pHierarchy = hierarchies[previous];
                                    // span is the number of levels from the previous element's
                                    // level to this one; span depth takes the same value only
                                    // within one hierarchy. Example: previous at level 1, current
                                    // at level 3, same hierarchy: span 2, span depth 2.
                                    span = index - previous;
                                    if (Util.equal(pHierarchy, hierarchy)) {
                                        spandepth = index - previous;
                                    }
                                }
                            }
                            // Across a hierarchy change, or when the previous position is unknown,
                            // the previous element's span is extended by span - 1 and the current
                            // element's span is not set here.
                            if (Util.unequal(pHierarchy, hierarchy)) {
                                prev.setSpan(span + (prev.getSpan() - 1));
                            } else {
                                tuplementi.setSpan(span);
                                tuplementi.setSpanDepth(spandepth);
                            }
                        }
                        if (j == noelem - 1) {
                            // The last element spans to the end of the level list. Example: 5
                            // levels, index 3, span depth 1: span 5 - 3 + 1 - 1 = 2.
                            tuplementi.setSpan(uniqueList.size() - index + spandepth - 1);
                        }
                    }
                }
            }
        }
    }

}
