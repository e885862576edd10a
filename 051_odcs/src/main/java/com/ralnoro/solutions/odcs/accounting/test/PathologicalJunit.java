/*
 * Feeds overlapping segment layouts into ContiguousSegmentRollups and checks the reduced result in
 * tearDown. Every month i of the 120-month axis carries the value i; values are routed to columns
 * through indirection and pushed through the rollup pairs in order, and each original segment must
 * end with the sum of its months. setUp builds a fresh csr, the test method only adds segments,
 * and tearDown reduces and verifies. JUnit 3 runs only methods whose names begin with test, so
 * testWorstExpectedCase is run and the xtest methods are not.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.Segment;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;

import junit.framework.TestCase;

public class PathologicalJunit extends TestCase {
    /**
     * The main entry point for the Junit testcases.
     *
     * @param args
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(PathologicalJunit.class);
    }

    ContiguousSegmentRollups csr;
    final int months = 120;

    protected void setUp() throws Exception {
        super.setUp();
        csr = new ContiguousSegmentRollups();
        csr.setTimeSegment(0, months);
    }

    /**
     * tear down all the tests
     *
     * @exception Exception
     */
    protected void tearDown() throws Exception {
        super.tearDown();
        csr.reduce();
        SegmentAxisRollups sar = csr.getAxisRollups();
        double[] accums = new double[sar.axisLength];
        for (int i = 0; i < months; i++) {
            int col = i;
            double value = i;
            int col2 = sar.indirection[col];
            // A column of -1 means the month maps to no column, so its value is dropped.
            if (col2 != -1) {
                accums[col2] = accums[col2] + value;
            }
        }
        // Pairs are applied in array order, so a column filled by an earlier pair contributes its
        // total to later ones.
        for (int i = 0; i < sar.rollups.length; i++) {
            int rollup = sar.rollups[i][0];
            int into = sar.rollups[i][1];
            accums[into] = accums[into] + accums[rollup];
        }
        System.out.println("time freqs=" + sar.originalSegments.length);
        System.out.println("axis length=" + sar.axisLength);
        System.out.println("rollup len=" + sar.rollups.length);
        // Relies on accums[i] being the column of originalSegments[i].
        for (int i = 0; i < sar.originalSegments.length; i++) {
            double value = accums[i];
            Segment segment = sar.originalSegments[i];
            int start = segment.start();
            int end = segment.end();
            // Sum of months start through end-1: for [96,99) that is sum(98) - sum(95) = 4851 -
            // 4560 = 291 = 96 + 97 + 98.
            int expected = sum(end - 1) - sum(start - 1);

            System.out.println(segment + " = " + value + " expected=" +
                expected);
            assertEquals((int) value, expected);
        }
        super.tearDown();
    }

    /**
     * Triangular number 1+...+i, and 0 for i below 1; the largest argument here is 119, far below
     * int overflow.
     */
    int sum(int i) {
        if (i < 1) {
            return 0;
        }
        return (i * (i + 1)) / 2;
    }

    public PathologicalJunit(String name) {
        super(name);
    }

    public void xtestWholeLine() {
        csr.addSegment(0, months - 1);
        csr.addSegment(0, months);
    }

    public void xtestReuse() {
        csr.addSegment(1, 10);
        csr.addSegment(5, 15);
        csr.addSegment(10, 15);
    }

    public void xtestReuse2() {
        add(96, 97, "JAN09 PA");
        add(0, 97, "JAN09 LTD");
        add(96, 97, "JAN09 YTD");
        add(96, 97, "JAN09 QTD");
        add(97, 98, "FEB09 PA");
        add(0, 98, "FEB09 LTD");
        add(96, 98, "FEB09 YTD");
        add(96, 98, "FEB09 QTD");
        add(98, 99, "MAR09 PA");
        add(0, 99, "MAR09 LTD");
        add(96, 99, "MAR09 YTD");
    }

    public void xtestReuse4() {
        add(1, 4);
        add(1, 3);
        add(2, 5);
        add(4, 5);
    }

    public void xtestReuse3() {
        add(1, 5);
        add(2, 7);
        add(6, 8);
        add(7, 8);
        add(6, 7);
    }

    public void xtestPatho() {
        add(1, 5);
        add(2, 6);
        add(3, 7);
        add(4, 8);
        add(3, 5);
        add(3, 6);
        add(3, 7);
        add(3, 8);
        add(1, 2);
        add(2, 3);
        add(3, 4);
        add(4, 5);
        add(5, 6);
        add(6, 7);
        add(7, 8);
    }

    public void xtest6() {
        add(0, 97, "JAN09 LTD");
        add(0, 98, "FEB09 LTD");
        add(96, 99, "MAR09 YTD");
        add(96, 99, "MAR09 QTD");
    }

    public void xtestBadReuse() {
        add(1, 5);
        add(4, 7);
        add(4, 7);
    }

    public void testWorstExpectedCase() {
        String[] monthNames = new String[] {
            "JAN09",
            "FEB09",
            "MAR09",
            "APR09",
            "MAY09",
            "JUN09",
            "JUL09",
            "AUG09",
            "SEP09",
            "OCT09",
            "NOV09",
            "DEC09",
            "JAN10",
            "FEB10",
            "MAR10",
            "APR10",
            "MAY10",
            "JUN10",
            "JUL10",
            "AUG10",
            "SEP10",
            "OCT10",
            "NOV10",
            "DEC10"
        };
        int LTD = 0;
        int YTD = 96;
        for (int i = 0; i < monthNames.length; i++) {
            // Both branches give the start of the month's three-month group, for example i=5 gives
            // 3.
            final int qtd = ((i + 1) % 3 == 0) ? (i - 2) : (i - (i % 3));
            // Four segments per month for 24 months give 96 segments, each ending just after its
            // month at 96 + i + 1.
            add(YTD + i, YTD + i + 1, monthNames[i] + " PA");
            add(LTD, YTD + i + 1, monthNames[i] + " LTD");
            // From the 13th month the YTD start moves from 96 to 108, the first of the second
            // twelve months.
            add(YTD + i + 1 > 108 ? 108 : YTD, YTD + i + 1,
                monthNames[i] + " YTD");
            add(YTD + qtd, YTD + i + 1, monthNames[i] + " QTD");
        }
    }

    void add(int start, int end, String identifier) {
        csr.addSegment(start, end, identifier);
    }

    void add(int start, int end) {
        add(start, end, "");
    }
}
