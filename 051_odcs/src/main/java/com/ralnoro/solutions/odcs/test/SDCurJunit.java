/*
 * JUnit fixture built on MetadataFixture, from which it inherits vcubeDlgt, queryDlgt,
 * hierDelegate and the getDimension, getMember and getMembers lookups. setUp takes the first vcube
 * and matches each hierarchy's dimension code against the five names in names. For each match it
 * caches the dimension, the hierarchy and all member IDs, and copies the ORG and ACCOUNT entries
 * into their own fields. testAllAccountByAllOrg queries all accounts against all orgs through
 * generic, and testBYQuery queries year 2000 with ACTUAL. The remaining helpers build selectors
 * from codes and print them. suite runs every test, or only the test named by the first argument.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.PerfTimer;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public final class SDCurJunit extends MetadataFixture {
    /**
     * Index constants 0 to 4 into names, dims, dim, hier and mem.
     */
    private static int ORG = 0;
    private static int TIME = ORG + 1;
    private static int ANALYSIS = TIME + 1;
    private static int ACCOUNT = ANALYSIS + 1;
    private static int TRADER = ACCOUNT + 1;

    /**
     * Order must match the index constants, because setUp stores the match for names[j] at index
     * j.
     */
    private static String[] names = { "ORG", "TIME", "ANALYSIS", "ACCOUNT", "TRADER" };
    private static int[] dims = { ORG, TIME, ANALYSIS, ACCOUNT, TRADER };

    /**
     * Filled in setUp; an entry stays null when its code is not found in the vcube.
     */
    private DimensionID[] dim = new DimensionID[dims.length];
    private HierarchyID[] hier = new HierarchyID[dims.length];
    private MemberID[][] mem = new MemberID[dims.length][];
    private VCubeID vcube;
    private DimensionID orgDim;
    private DimensionID accountDim;
    private HierarchyID orgHier;
    private HierarchyID accountHier;
    private MemberID[] orgMem;
    private MemberID[] accountMem;

    private String setupTime;

    public SDCurJunit(String s) {
        super(s);
    }

    public static void main(String[] args) {
        TestRunner.run(suite(args));
    }

    public static Test suite(String[] args) {
        // With no arguments every test method runs; otherwise args[0] names the one test to run,
        // for example "testBYQuery".
        if (args.length == 0) {
            return new TestSuite(SDCurJunit.class);
        } else {
            TestSuite suite = new TestSuite();
            suite.addTest(new SDCurJunit(args[0]));
            return suite;
        }
    }

    protected void setUp() throws Exception {
        try {
            PerfTimer pt = new PerfTimer();

            // Only the first vcube is used; an empty array throws here, and the catch below turns
            // that into a failure.
            VCubeDTO v = vcubeDlgt.getVCubes()[0];
            vcube = v.getID();
            VCubeHierarchyDTO[] hiers = v.getHierarchies();
            DimensionID dim2;
            DimensionDTO dd;
            for (int i = 0; i < hiers.length; i++) {
                dim2 = hiers[i].getDimensionID();
                dd = getDimension(dim2);

                for (int j = 0; j < names.length; j++) {
                    // If two hierarchies have the same dimension code, the later one overwrites
                    // the earlier.
                    if (dd.getCode().equals(names[j])) {
                        dim[j] = dim2;
                        hier[j] = hiers[i].getHierarchyID();
                        MemberDTO[] md = getMembers(dim[j], hier[j]);
                        mem[j] = new MemberID[md.length];
                        for (int m = 0; m < md.length; m++) mem[j][m] = md[m].getID();
                    }
                }
            }
            // If ORG or ACCOUNT was not matched, these are null and the queries built from them
            // fail later.
            orgDim = dim[ORG];
            orgHier = hier[ORG];
            orgMem = mem[ORG];
            accountDim = dim[ACCOUNT];
            accountHier = hier[ACCOUNT];
            accountMem = mem[ACCOUNT];
            // The timing covers only the metadata lookups above.
            setupTime = pt.stopString();
            System.out.println("\n Metadata setup took " + setupTime);
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
            // Failing inside setUp makes the test fail before its method runs.
            fail(e.getMessage());
        }
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Queries the first account member against the first org member, one member on each side.
     */
    void simpleAsPossible() {
        generic("Account", accountDim, accountHier, new MemberID[] { accountMem[0] },
            "Orgname", orgDim, orgHier, new MemberID[] { orgMem[0] });
    }

    Selector singleElementAxis(String dim, String hier, String member) throws Exception {

        DimensionDTO dd = getDimension(dim);
        DimensionID dimDTO = dd.getID();

        HierarchyID hierDTO = null;
        // With no hierarchy code, the dimension's default hierarchy is used; otherwise the
        // hierarchy is found by code within the dimension.
        if (hier == null )
            hierDTO = dd.getDefaultHierarchyId();
        else
            hierDTO = getHierarchy(hier, dimDTO).getID();

        // The member is looked up by code within the dimension, whatever hierarchy was chosen.
        MemberID midDTO = getMember(dimDTO, member).getID();
        MemberID mem[] = new MemberID[] { midDTO };
        return new Selector(dimDTO, hierDTO, mem);
    }

// return top level elements of the given dimension.

    Selector topLevelElementsElementAxis(String dim) throws Exception {

        DimensionDTO dd = getDimension(dim);
        DimensionID dimDTO = dd.getID();
        HierarchyID hierDTO = dd.getDefaultHierarchyId();
        // Top-level children of the default hierarchy become the selector's members.
        HierarchyTree ht = getHierarchyTree(hierDTO);
        List children = ht.getChildren();

        MemberID[] mem = (MemberID[]) children.toArray(new MemberID[children.size()]);
        return new Selector(dimDTO, hierDTO, mem);
    }

    void verifySelectors(Selector[] sel) {
        try {
            for (int i = 0; i < sel.length; i++) {
                Selector s = sel[i];
                DimensionID did = s.getDimensionID();
                DimensionDTO dd1 = getDimension(did);

                HierarchyID hid = s.getHierarchyID();
                // Looks the hierarchy up through hierDelegate directly rather than through a
                // fixture helper.
                HierarchyDTO hd = hierDelegate.getHierarchy(hid);

                MemberID[] mid = s.getMemberIDs();

                StringBuffer sb = new StringBuffer("D=" + dd1.getCode() + "(" + dd1.getID().intValue() + ") ");
                sb.append("H=" + hd.getCode() + "("+ hd.getID().intValue() + ") ");
                sb.append("M=( ");

                for (int j = 0; j < mid.length; j++) {
                    MemberDTO md1 = getMember(did, mid[j]);
                    StringBuffer sb1 = new StringBuffer(md1.getCode());
                    // A virtual-child member is printed with a .VC suffix, for example "X.VC(7)".
                    if (mid[j].getIsVirtualChild()) sb1.append(".VC");
                    sb.append(sb1 + "(" + md1.getID().intValue() + ")" + " ");
                }
                sb.append(")");

                System.out.println(sb);
            }
        } catch (Exception e) {
            // Any failed lookup fails the test rather than printing a partial line.
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    public void testAllAccountByAllOrg() {

        generic("Account", accountDim, accountHier, accountMem,
            "Orgname", orgDim, orgHier, orgMem);
    }

    public void generic(String rowname, DimensionID rowdim, HierarchyID rowhier, MemberID[] rowmem,
        String colname, DimensionID coldim, HierarchyID colhier, MemberID[] colmem) {

        // Row selector first, then column selector.
        Selector[] se = new Selector[2];
        se[0] = new Selector(rowdim, rowhier, rowmem);
        se[1] = new Selector(coldim, colhier, colmem);

        QueryResult qr = null;
        try {
            // For example, 120 accounts and 8 orgs give the label "Account(120)*Orgname(8)".
            String s = rowname+"(" + rowmem.length + ")*" + colname + "(" + colmem.length + ")";

            System.out.println("\n Query begins for " + s);

            PerfTimer pt = new PerfTimer();

            // A separate logon wraps each query and is logged out in the finally block even if the
            // query throws; the options passed are null.
            SecurityDTO sd = TestUtil.logon();

            try {
                qr = queryDlgt.query(vcube, se, null);
            } finally {
                TestUtil.logout(sd);
            }
            System.out.println("\n Query complete in " + pt.stopString() + " for " + s);

            // The total printed is the size of the solution vector.
            int nonZero = qr.getSolution().size();
            System.out.println("total=" + nonZero);

        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    AxisTupleElement getATE(String dim, String ele, boolean virtualChild, String hier) throws Exception {
        // The nested if is the whole body of the outer one, so only ORG and TRADER get ORG_HR when
        // no hierarchy is given; other dimensions keep null and use their default hierarchy.
        if (hier == null)
            if (dim.equals("ORG") || dim.equals("TRADER")) hier = "ORG_HR";
        Selector sel = singleElementAxis(dim, hier, ele);
        MemberID mid = sel.getMemberIDs()[0];
        if (virtualChild) {
            // A new MemberID with the same id carries the virtual-child flag, so the object
            // returned by the lookup is not changed.
            mid = new MemberID(mid.getId());
            mid.setIsVirtualChild(true);
            sel.getMemberIDs()[0] = mid;
        }
        verifySelectors(new Selector[] { sel });
        return new AxisTupleElement(sel.getDimensionID(),
            sel.getHierarchyID(), sel.getMemberIDs()[0]);
    }

    /**
     * Same as the four-argument form with no hierarchy code.
     */
    AxisTupleElement getATE(String dim, String ele, boolean virtualChild) throws Exception {
        return getATE(dim, ele, virtualChild, null);
    }

    /**
     * Same as above with the virtual-child flag off.
     */
    AxisTupleElement getATE(String dim, String ele) throws Exception {
        return getATE(dim, ele, false);
    }

    void pvec(MDVector mdv) {
        double sum = 0;
        int nzTotal=0;
        int zTotal=0;
        // Counts zero and nonzero entries and sums all values; for example, 0, 2.5 and -1 give 1
        // zero, 2 nonzero and a sum of 1.5.
        for (int i = 0; i < mdv.size(); i++) {
            double val = mdv.get(i);
            if (val != 0) {
                nzTotal++;
            } else {
                zTotal++;
            }
            sum = sum + val;
        }
        System.out.println( "Result set had " + mdv.size() + " elements including "
            + zTotal + " zero entries and " + nzTotal + " nonzero entries for a sum of " + sum);
    }

    public void testBYQuery() {
        try {
            // first do year=BY,ANALYSIS=ACTUAL

            Selector[] sel1 = new Selector[] {
                singleElementAxis("TIME", null, "2000"),
                singleElementAxis("ANALYSIS", null, "ACTUAL") };

            // Prints the selectors before the query so that bad codes show up in the output first.
            verifySelectors(sel1);

            QueryResult qr = null;
            SecurityDTO sd = TestUtil.logon();
            try {
                qr = queryDlgt.query(vcube, sel1, null);
            } finally {
                TestUtil.logout(sd);
            }
            pvec(qr.getSolution());

        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        }
    }
}
