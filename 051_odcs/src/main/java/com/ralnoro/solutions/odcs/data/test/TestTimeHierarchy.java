/*
 * Checks a TimeHierarchy against its own metadata, taking the first dimension type returned by
 * getDimensionTypes(11), that type's first dimension and that dimension's first hierarchy, all
 * fetched through MetadataFixture helpers. Most tests loop over every period type name and every
 * member of it, and require date lookups, peer offsets and period types to agree with the member
 * lists and the start and end dates the hierarchy reports. The rest pin fixed 2003 dates to month
 * and year members and check navigation between them. Some tests only print. Every test reads the
 * shared time field, so setUp, or the private constructor used by main, must fill it first.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import junit.framework.Assert;

public class TestTimeHierarchy extends MetadataFixture {
    /**
     * Protected so a subclass's setUp can swap in a different hierarchy after this class's setUp
     * has set one.
     */
    protected TimeHierarchy time;

    public TestTimeHierarchy(String name) throws Exception {
        super(name);
    }

    // used by main to run single test methods against a given hierarchy
    private TestTimeHierarchy(TimeHierarchy time) throws Exception {
        // The test name is null because main calls a test method directly instead of going through
        // a JUnit runner, and setUp is then skipped.
        super(null);
        this.time = time;
    }

    public void setUp() throws Exception {
        // Runs before getTimeHierarchy so the fixture is set up before any metadata query is made
        // through it.
        super.setUp();
        time = getTimeHierarchy();
    }

    /**
     * Takes index 0 at every level. The asserts fail setUp when no dimension types or dimensions
     * come back, but an empty hierarchy array fails with an index exception instead of an
     * assertion.
     */
    private TimeHierarchy getTimeHierarchy() throws Exception {
        // get a dimension type
        DimensionTypeDTO[] dimTypes = getDimensionTypes(11);
        Assert.assertNotNull(dimTypes);
        Assert.assertTrue(dimTypes.length > 0);

        // get all dims of that type
        DimensionDTO[] dims = getDimensions(dimTypes[0].getID());
        Assert.assertNotNull(dims);
        Assert.assertTrue(dims.length > 0);

        // use first dim of first hier of that dim type
        DimensionID dimId = dims[0].getID();
        HierarchyID hierId = getHierarchies(dimId)[0].getID();
        System.out.println("using hierId " + hierId + " in dim " + dimId);
        return new TimeHierarchy(null, dimId, hierId, null);
    }


    /**
     * Puts delim before and rdelim after each element, so {a, b} with "  " and "\n" gives "  a\n
     * b\n", and an empty array gives "".
     */
    private static String toString(Object[] arr, String delim, String rdelim) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            sb.append(delim).append(arr[i]).append(rdelim);
        }
        return sb.toString();
    }



    //--------------------------------------------------------
    //TESTS
    //--------------------------------------------------------


    public void testGetMemberId() {
        // Both the start and the end date must map back to the member, so each period counts as
        // inclusive at both ends, and a date one second beyond either end must map somewhere else.
        System.out.println("\ngetMemberId()");
        PeriodTypeName[] ptNames = time.getPeriodTypeNames();

        // for each period type
        for (int ptnIdx = 0; ptnIdx < ptNames.length; ptnIdx++) {
            PeriodTypeName ptName = ptNames[ptnIdx];

            // check each member
            MemberDTO[] mbrs = time.getMembers(ptNames[ptnIdx]);
            for (int mbrIdx = 0; mbrIdx < mbrs.length; mbrIdx++) {
                MemberID mbrId = mbrs[mbrIdx].getID();

                // member start and end dates
                Date start = time.getStartDate(mbrId);
                Date end = time.getEndDate(mbrId);

                // test start date and end date
                Assert.assertEquals(mbrId, time.getMemberId(start, ptName));
                Assert.assertEquals(mbrId, time.getMemberId(end, ptName));

                // test things one second inside the period
                Calendar cal = new GregorianCalendar();
                cal.setTime(start);
                // For example, start 00:00:00 gives 00:00:01. An end of 23:59:59 plus one second
                // gives 00:00:00 the next day.
                cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) + 1);
                Date inside = cal.getTime();
                Assert.assertEquals(mbrId, time.getMemberId(inside, ptName));
                cal.setTime(end);
                cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) - 1);
                inside = cal.getTime();
                Assert.assertEquals(mbrId, time.getMemberId(inside, ptName));

                // test things one second outside the period
                cal.setTime(start);
                // A start of 00:00:00 minus one second gives 23:59:59 on the previous day, which
                // should lie in the previous member or in none.
                cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) - 1);
                Date outside = cal.getTime();
                // The check is !mbrId.equals(...), so a null result for a date outside every
                // member also passes.
                Assert.assertTrue(!mbrId.equals(time.getMemberId(outside, ptName)));
                cal.setTime(end);
                cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) + 1);
                outside = cal.getTime();
                Assert.assertTrue(!mbrId.equals(time.getMemberId(outside, ptName)));
            };
        };
    }

    public void testGetMembers() {
        // Prints each period type's key and its members and asserts nothing.
        System.out.println("\ngetMembers()");
        PeriodTypeName[] ptNames = time.getPeriodTypeNames();
        for (int ptnIdx = 0; ptnIdx < ptNames.length; ptnIdx++) {
            System.out.println("    " + ptNames[ptnIdx].getKey() + ": " );
           MemberDTO[] mbrs = time.getMembers(ptNames[ptnIdx]);
            System.out.print(toString(mbrs, "        ", "\n"));
        };
    }

    public void testMatchMemberId() {
        System.out.println("\nmatchMember()");
        // Calendar months are zero-based, so month 2 is March. The first range is 1 to 28 March
        // 2003, and the second call stretches the end to 3 April, past the month's end. Both
        // results are only printed.
        Date start = new GregorianCalendar(2003, 2, 1).getTime();
        Date end = new GregorianCalendar(2003, 2, 28).getTime();
        MemberID mbrId = time.matchMemberId(start, end, PeriodTypeName.MONTH);
        MemberDTO mbr = time.getMember(mbrId);
        System.out.println("start=\"" + start + "\" end=\"" + end + "\" returned " + mbr.getCode());

        end = new GregorianCalendar(2003, 3, 3).getTime();
        mbrId = time.matchMemberId(start, end, PeriodTypeName.MONTH);
        mbr = time.getMember(mbrId);
        System.out.println("start=\"" + start + "\" end=\"" + end + "\" returned " + mbr.getCode());
    }

    /**
     * Treats the order from getMembers as peer order, so offset k from index i must give the
     * member at index i + k, or null when that index is out of range.
     */
    public void testGetPeerMemberId() {
        System.out.println("\ngetPeerMemberId()");
        PeriodTypeName[] ptNames = time.getPeriodTypeNames();

        // for each period type
        for (int ptnIdx = 0; ptnIdx < ptNames.length; ptnIdx++) {

            // check each member
            MemberDTO[] mbrs = time.getMembers(ptNames[ptnIdx]);
            for (int mbrIdx = 0; mbrIdx < mbrs.length; mbrIdx++) {
                MemberID mbrId = mbrs[mbrIdx].getID();

               // peer at relative offset of zero should be same member
                Assert.assertEquals(mbrId, time.getPeerMemberId(mbrId, 0));

                // peer with positive offsets
                for (int relIdx = mbrs.length - mbrIdx; relIdx > 0; relIdx--) {
                    MemberID peer = time.getPeerMemberId(mbrId, relIdx);
                    if (relIdx + mbrIdx >= mbrs.length) {
                        Assert.assertNull(peer);
                    } else {
                        Assert.assertEquals(peer, mbrs[relIdx + mbrIdx].getID());
                    }
                };
                // peer with negative offsets
                for (int relIdx = -mbrIdx - 1; relIdx < 0; relIdx++) {
                    MemberID peer = time.getPeerMemberId(mbrId, relIdx);
                    if (relIdx + mbrIdx <  0) {
                        Assert.assertNull(peer);
                    } else {
                        Assert.assertEquals(peer, mbrs[relIdx + mbrIdx].getID());
                    }
                };
            };
        };
    }

    public void testGetPeriodTypeName() {
        System.out.println("\ngetPeriodTypeName()");
        PeriodTypeName[] ptNames = time.getPeriodTypeNames();

        // for each period type
        for (int ptnIdx = 0; ptnIdx < ptNames.length; ptnIdx++) {
            PeriodTypeName ptName = ptNames[ptnIdx];

            // check each member
            MemberDTO[] mbrs = time.getMembers(ptNames[ptnIdx]);
            for (int mbrIdx = 0; mbrIdx < mbrs.length; mbrIdx++) {
                MemberID mbrId = mbrs[mbrIdx].getID();

                // test member
                Assert.assertSame(ptName, time.getPeriodTypeName(mbrId));
            };
        };

        // throw it a null
        MemberID mbrId = new MemberID();
        Assert.assertNull(time.getPeriodTypeName(mbrId));

        // throw it a bogus object
        mbrId =  new MemberID(Integer.MAX_VALUE);
        Assert.assertNull(time.getPeriodTypeName(mbrId));
    }


    /**
     * Prints each member's id, code and date range, then the results for two ids with no member.
     * Nothing is asserted, so an exception is the only way this test can fail.
     */
    public void testGetStartEndDate() {
        System.out.println("\ngetStartDate()/getEndDate()");
        PeriodTypeName[] ptNames = time.getPeriodTypeNames();
        for (int ptnIdx = 0; ptnIdx < ptNames.length; ptnIdx++) {
            System.out.println("    " + ptNames[ptnIdx].getKey() + ": " );
           MemberDTO[] mbrs = time.getMembers(ptNames[ptnIdx]);
            for (int idx = 0; idx < mbrs.length; idx++) {
                MemberID mbrId = mbrs[idx].getID();
                Date start = time.getStartDate(mbrId);
                Date end = time.getEndDate(mbrId);
                System.out.println("        id=" + mbrId.intValue() + " code=\"" + mbrs[idx].getCode() + "\" start=\"" + start + "\" end=\"" + end + "\"");
            };
        };

        // one bogus, one null
        MemberID mbrId = new MemberID(Integer.MAX_VALUE);
        Date start = time.getStartDate(mbrId);
        Date end = time.getEndDate(mbrId);
        System.out.println("    bogus mbrId: id=" + mbrId.intValue() + " start=\"" + start + "\" end=\"" + end + "\"");

        mbrId = new MemberID();
        start = time.getStartDate(mbrId);
        end = time.getEndDate(mbrId);
        System.out.println("    bogus mbrId: id=" + mbrId.intValue() + " start=\"" + start + "\" end=\"" + end + "\"");

    }


    public void testGetAscendant() throws Exception {
        // get an origin date
        Date date = new GregorianCalendar(2003, Calendar.FEBRUARY, 1).getTime();
        // translate it to the memberId
        MemberID janMember = time.getMemberId(date, PeriodTypeName.MONTH);
        Assert.assertNotNull(janMember);

        // get an ascendant period type that must exist (year)
        MemberID year = time.getMemberId(date, PeriodTypeName.YEAR);
        Assert.assertNotNull(year);

        // the year ascendant of the month must be that year
        MemberID memberId = time.getAscendant(janMember, PeriodTypeName.YEAR);
        Assert.assertNotNull(memberId);
        // assertSame needs getAscendant and getMemberId to return the same MemberID instance, not
        // just equal values.
        Assert.assertSame(year, memberId);

        // another ascendant period type that may exist (all years)
        MemberID allYears = time.getMemberId(date, PeriodTypeName.ALL_YEARS);
        if (allYears != null) {
            // the all-years ascendant of the month must be that member
            memberId = time.getAscendant(janMember, PeriodTypeName.ALL_YEARS);
            Assert.assertNotNull(memberId);
            Assert.assertSame(allYears, memberId);
        }
    }

    /**
     * From both the February and the September 2003 month members, the leftmost peer under the
     * 2003 year member must be the exact January instance.
     */
    public void testGetLeftMostPeer() throws Exception {
        // get an origin date
        Date date = new GregorianCalendar(2003, Calendar.JANUARY, 1).getTime();
        // translate it to the memberId
        MemberID janMember = time.getMemberId(date, PeriodTypeName.MONTH);
        Assert.assertNotNull(janMember);

        // get date year for previous date
        MemberID year = time.getMemberId(date, PeriodTypeName.YEAR);
        Assert.assertNotNull(year);

        // get february member
        date = new GregorianCalendar(2003, Calendar.FEBRUARY, 1).getTime();
        MemberID febMember = time.getMemberId(date, PeriodTypeName.MONTH);
        Assert.assertNotNull(febMember);

        // test from febMember
        MemberID memberId = time.getLeftMostPeer(febMember, year);
        Assert.assertNotNull(memberId);
        Assert.assertSame(janMember, memberId);

        // test from later month
        date = new GregorianCalendar(2003, Calendar.SEPTEMBER, 1).getTime();
        MemberID septMember = time.getMemberId(date, PeriodTypeName.MONTH);
        Assert.assertNotNull(septMember);
        memberId = time.getLeftMostPeer(septMember, year);
        Assert.assertNotNull(memberId);
        Assert.assertSame(janMember, memberId);
    }



    /**
     * The leftmost MONTH descendant of the 2003 year member must be the exact instance found for 1
     * January 2003.
     */
    public void testGetLeftMostDescendant() throws Exception {
        // get an origin date
        Date date = new GregorianCalendar(2003, Calendar.JANUARY, 1).getTime();
        // translate it to the memberId
        MemberID janMember = time.getMemberId(date, PeriodTypeName.MONTH);
        Assert.assertNotNull(janMember);

        // get ascendant period type that must exist (year)
        MemberID year = time.getMemberId(date, PeriodTypeName.YEAR);
        Assert.assertNotNull(year);

        // test left descendant wrt year should be january
        MemberID memberId = time.getLeftMostDescendant(year, PeriodTypeName.MONTH);
        Assert.assertNotNull(memberId);
        Assert.assertSame(janMember, memberId);
    }

    //--------------------------------------------------------

    public static void main(String[] argv) throws Exception {
        // Builds the hierarchy from fixed dimension and hierarchy ids without the fixture lookup,
        // then runs one chosen test method.
        DimensionID dimId = new DimensionID(4);
        HierarchyID hierId = new HierarchyID(5);
        TimeHierarchy time = new TimeHierarchy(null, dimId, hierId, null);

        // test single test methods here
        new TestTimeHierarchy(time).testMatchMemberId();
    }
}
