/*
 * Benchmarks a dense accounting grid. An AxisRollups built from 96 time-frequency segments over a
 * 120-month axis maps each month to a grid column, every account/month/currency fact is added into
 * its column, and the rollup pairs then fold columns into their aggregates. getAxisRollups must
 * run first, because buildGrid sizes rows from aru.axisLength and the populate methods read
 * aru.indirection; the aru, csr and grid fields carry this state between steps. test3 separately
 * times reads from a flat RowMajor-indexed array against reads from nested Java arrays of the same
 * shape, and TimeSpaceTracker reports each phase between start and println.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.AxisRollups;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.text.DecimalFormat;

import junit.framework.TestCase;

public class FlowJunit extends TestCase {
    final int FACTS = 1000 * 1000 * 10;
    final int ACCOUNTS = 1000;
    final int DIMENSIONS = 10;
    final int TIME_ELEMENTS = 120;
    final int CURRENCIES = 100;
    final int TIME_FREQUENCIES = 96;
    ContiguousSegmentRollups  csr;
    DecimalFormat df = new DecimalFormat();
    double[][] grid;
    AxisRollups aru;
    /**
     * Fixed shape of accounts, currencies and time elements with a trailing axis of size 1, used
     * by targetRate; its size is also printed at the end of test3a.
     */
    RowMajor rm = new RowMajor(new int [] {
        ACCOUNTS,
        CURRENCIES,
        TIME_ELEMENTS,
        1
    });
    /**
     * Scratch key shared by every targetRate call and overwritten on each call.
     */
    int[] rmVec = new int[4];
    double[][] res;
    double[][][][] t2;

    /**
     * The main entry point for the Junit testcases.
     *
     * @param args
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(FlowJunit.class);
    }

    /**
     * set up all the tests
     *
     * @exception Exception
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    /**
     * tear down all the tests
     *
     * @exception Exception
     */
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public FlowJunit(String name) {
        super(name);
    }

    public void test3() {
        System.out.println("mdvec test");
        // Bounds of 100 x 120 x 100 x 50 give 60,000,000 cells, and both variants below walk all
        // of them in the same index order.
        int[] bounds = new int[] {
            ACCOUNTS / 10,
            TIME_ELEMENTS / 1,
            CURRENCIES / 1,
            50
        };
        test3a(bounds);
        test3b(bounds);
    }

    private void test3a(int[] bounds) {
        TimeSpaceTracker tt = new TimeSpaceTracker();
        tt.start();
        // This local RowMajor over bounds shadows the field rm; the final println reads the field
        // through this.rm.
        RowMajor rm = new RowMajor(bounds);
        double[] rates = new double[rm.size()];
        tt.println("allocate mdvec storage ");
        tt.start();
        int[] query = new int[4];
        for (int i = 0; i < bounds[0]; i++) {
            for (int j = 0; j < bounds[1]; j++) {
                for (int k = 0; k < bounds[2]; k++) {
                    for (int l = 0; l < bounds[3]; l++) {
                        query[0] = i;
                        query[1] = j;
                        query[2] = k;
                        query[3] = l;
                        // Each lookup maps the four-part key to one flat offset through normalize;
                        // the loaded value is discarded, so only the indexing cost is timed.
                        double rate = rates[rm.normalize(query)];
                    }
                }
            }
        }
        tt.println("lookup mdvec rates ");
        System.out.println("nelts = " + rates.length + "=" + this.rm.size());
    }
    
    
    private void test3b(int[] bounds) {
        TimeSpaceTracker tt = new TimeSpaceTracker();
        tt.start();
        // Each level gets its own arrays, so the 60,000,000 doubles sit in 1,200,000 separate leaf
        // arrays of 50 rather than one block.
        double[][][][] trates =  new double[bounds[0]][][][];
        for (int i = 0; i < bounds[0]; i++) {
            trates[i] = new double[bounds[1]][][];
            for (int j = 0; j < bounds[1]; j++) {
                trates[i][j] = new double[bounds[2]][];
                for (int k = 0; k < bounds[2]; k++) {
                    trates[i][j][k] = new double[bounds[3]];
                }
            }
        }
        
        tt.println("allocate array primitive storage ");
        tt.start();
        

        for (int i = 0; i < bounds[0]; i++) {
            for (int j = 0; j < bounds[1]; j++) {
                for (int k = 0; k < bounds[2]; k++) {
                    for (int l = 0; l < bounds[3]; l++) {
                        double rate = trates[i][j][k][l];
                    }
                }
            }
        }
        tt.println("lookup true primitive rates ");
    }

    public void test2() {
        TimeSpaceTracker tt = new TimeSpaceTracker();
        TimeSpaceTracker mt = new TimeSpaceTracker();
        tt.start();
        aru = getAxisRollups();
        tt.println("generate Axis rollups ");
        tt.start();
        // A 1x1x1x1 array whose only cell stays 0.0; targetRate2 reads just this cell.
        t2 = new double[1][][][];
        t2[0] = new double[1][][];
        t2[0][0] = new double[1][];
        t2[0][0][0] = new double[1];
        grid = buildGrid();
        tt.println("allocate grid ");
        tt.start();
        // Same triple loop as populateGrid but calling targetRate2, so the timing differs only in
        // how the rate is fetched.
        int factCount = populateGrid2();
        tt.println("densely populate grid (" + pint(factCount) +")" + " with vec conversion ");
        tt.start();
        int rolledCount = rollupTimeFrequencies();
        tt.println("aggregate time frequencies post conversion(" + pint(rolledCount) + ") rollups ");
        mt.println("complete elapsed time from metadata through population to result ");
    }

    public void test1000Accounts120Times100Currencies96TimeFreqs10000000Facts() {
        TimeSpaceTracker tt = new TimeSpaceTracker();
        TimeSpaceTracker mt = new TimeSpaceTracker();
        tt.start();
        aru = getAxisRollups();
        tt.println("generate Axis rollups ");
        tt.start();
        grid = buildGrid();
        tt.println("allocate grid ");
        tt.start();
        // Returns ACCOUNTS * TIME_ELEMENTS * CURRENCIES = 1000 * 120 * 100 = 12,000,000 fact
        // additions.
        int factCount = populateGrid();
        tt.println("densely populate grid (" + pint(factCount) +")" + " with conversion ");
        tt.start();
        int rolledCount = rollupTimeFrequencies();
        tt.println("aggregate time frequencies post conversion(" + pint(rolledCount) + ") rollups ");
        mt.println("complete elapsed time from metadata through population to result ");
    }

    double[][] build2dTarget() {
        double[][] rc = new double[ACCOUNTS][];
        for (int i = 0; i < rc.length; i++) {
            rc[i] = new double[TIME_FREQUENCIES];
        }
        return rc;
    }

    double targetRate(int a, int c, int t) {
        rmVec[0] = a;
        rmVec[1] = c;
        rmVec[2] = t;
        rmVec[3] = 0;
        // The offset from normalize is computed and dropped; every call returns the constant 2.0
        // whatever the indices.
        rm.normalize(rmVec);
        return 2.0;
    }

    double targetRate2(int a, int c, int t) {
        // Each index minus itself is 0, so every call reads t2[0][0][0][0].
        return t2[a - a][c - c][t - t][0];
    }

    int populateGrid() {
        int T = TIME_ELEMENTS;
        int count = 0;
        // Loop order is account, then month, then currency, so all 100 currencies of one account
        // and month add into the same column t1.
        for (int a = 0; a < ACCOUNTS; a++) {
            for (int t = 0; t < T; t++) {
                for (int c = 0; c < CURRENCIES; c++) {
                    int t1 = aru.indirection[t];
                    double rate = targetRate(a, c, t);
                    double r2 = 1 * rate; // convert to reporting
                    grid[a][t1] = grid[a][t1] + r2;
                    count++;
                }
            }
        }
        return count;
    }

    int populateGrid2() {
        int T = TIME_ELEMENTS;
        int count = 0;
        for (int a = 0; a < ACCOUNTS; a++) {
            for (int t = 0; t < T; t++) {
                for (int c = 0; c < CURRENCIES; c++) {
                    int t1 = aru.indirection[t];
                    double rate = targetRate2(a, c, t);
                    double r2 = 1 * rate; // convert to reporting
                    grid[a][t1] = grid[a][t1] + r2;
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * For each account, each rollup pair (c1, c2) adds column c1 into column c2 in array order, so
     * a column that received sums from earlier pairs passes them on to later ones; the return
     * value is ACCOUNTS * rollups.length.
     */
    int rollupTimeFrequencies() {
        int tl = 0;
        int[][] rollups = aru.rollups;
        for (int a = 0; a < ACCOUNTS; a++) {
            for (int r = 0; r < rollups.length; r++) {
                final int c1 = rollups[r][0];
                final int c2 = rollups[r][1];
                grid[a][c2] = grid[a][c2] + grid[a][c1];
                tl++;
            }
        }
        return tl;
    }

    double[][] buildGrid() {
        double[][] rc = new double[ACCOUNTS][];
        // Every column index taken from indirection or rollups must be below axisLength.
        final int AL = aru.axisLength;
        for (int i = 0; i < rc.length; i++) {
            rc[i] = new double[AL];
        }
        return rc;
    }

    AxisRollups getAxisRollups() {
        csr = new ContiguousSegmentRollups();
        // Declares time elements 0 up to 120 as the axis the segments are cut from.
        csr.setTimeSegment(0, TIME_ELEMENTS);
        String[] months = new String[] {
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
        // LTD segments start at offset 0, and the 24 named months occupy offsets 96 to 119.
        int LTD = 0;
        int YTD = 96;
        for (int i = 0; i < months.length; i++) {
            // Start, within the 24 months, of the month's three-month group: i=4 gives 4 - 1 = 3,
            // and i=5 takes the first branch and also gives 3.
            final int qtd = ((i + 1) % 3 == 0) ? (i - 2) : (i - (i % 3));
            // Four end-exclusive segments per month, all ending just after month i; for i=0 they
            // are [96,97) PA, [0,97) LTD, [96,97) YTD and [96,97) QTD, 96 segments over 24 months.
            add(YTD + i, YTD + i + 1, months[i] + " PA");
            add(LTD, YTD + i + 1, months[i] + " LTD");
            // For months 0 to 11 YTD starts at 96; from i=12 the end exceeds 108, so for example
            // i=13 gives [108,110).
            add(YTD + i + 1 > 108 ? 108 : YTD, YTD + i + 1, months[i] + " YTD");
            add(YTD + qtd, YTD + i + 1, months[i] + " QTD");
        }
        // reduce runs after every addSegment and before getAxisRollups reads the result.
        csr.reduce();
        return csr.getAxisRollups();
    }

    /**
     * Triangular number 1+...+i, and 0 for i below 1; for example, sum(4) = 10.
     */
    int sum(int i) {
        if (i < 1) {
            return 0;
        }
        return (i * (i + 1)) / 2;
    }

    void add(int start, int end, String identifier) {
        csr.addSegment(start, end, identifier);
    }

    void add(int start, int end) {
        add(start, end, "");
    }

    /**
     * Formats counts with DecimalFormat's default-locale grouping, for example 12,000,000 in an
     * English locale.
     */
    String pint(int input) {
        return df.format(input);
    }
}
