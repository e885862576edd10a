/*
 * Checks MDVReshaper operations on small row-major vectors. seed fills a source vector with 1, 2,
 * 3, ... in key order, the reshaper writes into a second vector of another shape, and nested loops
 * recompute the expected cell for each key. Shapes are bound arrays wrapped in RowMajor, and each
 * buffer is sized from its RowMajor.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.MDVReshaper;
import com.ralnoro.solutions.odcs.util.RowMajor;

import junit.framework.TestCase;

public class MDVReshaperJunit extends TestCase {
    /**
     * The main entry point for the Junit testcases.
     *
     * @param args
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(MDVReshaperJunit.class);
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

    public MDVReshaperJunit(String name) {
        super(name);
    }

    public void testTrimAccount() {
        int[] od = new int[] {
            2,
            3,
            7,
            1
        };
        // Only the third axis differs, 7 in the source against 4 in the target; nothing is
        // asserted, so the test passes whenever trimAddedAccounts completes without an exception.
        int[] cd = new int[] { 2, 3, 4, 1 };
        RowMajor orm = new RowMajor(od);
        RowMajor crm = new RowMajor(cd);
        double[] ov = new double[orm.size()];
        double[] cv = new double[crm.size()];
        seed(orm, od, ov, 0, new int[od.length], new int[1]);
        MDVReshaper.trimAddedAccounts(crm, cv, orm, ov);
    }

    public void testExpandTimeFreq() {
        int[] od = new int[] {
            2,
            3,
            4,
            1
        };
        int[] cd = new int[] { 2, 13, 1 };
        RowMajor orm = new RowMajor(od);
        RowMajor crm = new RowMajor(cd);
        double[] ov = new double[orm.size()];
        double[] cv = new double[crm.size()];
        // Here the combined vector cv is seeded and ov is filled from it, the reverse of the
        // direction used by the other tests.
        seed(crm, cd, cv, 0, new int[cd.length], new int[1]);
        MDVReshaper.expandTimeFreq(crm, cv, orm, ov, 1, 2, 1);
        for (int a = 0; a < od[0]; a++) {
            for (int c = 0; c < od[1]; c++) {
                for (int t = 0; t < od[2]; t++) {
                    int[] key = new int[] { a, c, t, 0 };
                    // Folds axes 1 and 2 of the expanded key into one index c*4+t, so a=1, c=2,
                    // t=3 reads combined column 11; with a combined axis of 13, column 12 is never
                    // read.
                    int[] xkey = new int[] { a, c*od[2] + t, 0 };
                    int i = orm.normalize(key);
                    int j = crm.normalize(xkey);
                    assertTrue(ov[i] == cv[j]);
                }
            }
        }
    }

    public void testExpandTimeFreqMergedAxisFirst() {
        // time 2, frequency 2, account 3; the combined array holds time*freq first, then account
        int[] od = new int[] { 2, 2, 3 };
        int[] cd = new int[] { 4, 3 };
        RowMajor orm = new RowMajor(od);
        RowMajor crm = new RowMajor(cd);
        double[] ov = new double[orm.size()];
        double[] cv = new double[crm.size()];
        // Seeding walks the last axis fastest, so combined cell (2,2) is the ninth key visited and
        // holds 9.
        seed(crm, cd, cv, 0, new int[cd.length], new int[1]);
        MDVReshaper.expandTimeFreq(crm, cv, orm, ov, 0, 1, 0);
        // time 1, freq 0, account 2 comes from combined cell (1*2+0, 2)
        assertEquals(cv[crm.normalize(new int[] { 2, 2 })], ov[orm.normalize(new int[] { 1, 0, 2 })], 0.0);
    }

    public void testDropCurrency() {
        int[] od = new int[] {
            2,
            3,
            4,
            1
        };
        int[] cd = new int[] { 2, 3, 1 };
        RowMajor orm = new RowMajor(od);
        RowMajor crm = new RowMajor(cd);
        double[] ov = new double[orm.size()];
        double[] cv = new double[crm.size()];
        seed(orm, od, ov, 0, new int[od.length], new int[1]);
        // The assertions expect axis 2 of the source to be summed away: for a=0, c=0 the seeded
        // values 1, 2, 3 and 4 give 10.
        MDVReshaper.dropCurrency(crm, cv, orm, ov, 2);
        for (int a = 0; a < od[0]; a++) {
            for (int c = 0; c < od[1]; c++) {
                double sum = 0.0;
                for (int t = 0; t < od[2]; t++) {
                    int i = orm.normalize(new int[] { a, c, t, 0 });
                    sum += ov[i];
                }
                int j = crm.normalize(new int[] { a, c, 0 });
                // Exact == on doubles holds here because these small integer sums are represented
                // exactly.
                assertTrue(sum == cv[j]);
            }
        }
    }

    void seed(RowMajor rm, int[] bounds, double[] buffer, int i, int key[],
        int[] vec) {
        // Recursion depth i fixes key[i], and only the last axis writes, so a call with i=0 visits
        // every key once; vec[0] is the running counter shared across the whole recursion.
        for (int j = 0; j < bounds[i]; j++) {
            key[i] = j;
            if (i < bounds.length - 1) {
                seed(rm, bounds, buffer, i + 1, key, vec);
            } else {
                int index = rm.normalize(key);
                final int v = vec[0] + 1;
                buffer[index] = v;
                vec[0] = v;
            }
        }
    }
}
