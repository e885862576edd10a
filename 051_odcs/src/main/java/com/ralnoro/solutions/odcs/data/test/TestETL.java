/*
 * Tests that load effective-dated metadata through ETLDelegate and read it back through the
 * fixture's query delegates. setUp loads one dimension type for each test, and tearDown hands it
 * back to the fixture. Most tests build a parent dimension with etlDim, then load three versions
 * of a record whose ranges chain jan01, feb01, mar01 and future. They expect exactly one version
 * to be in effect when read without a Locator and at each of those instants. Several tests end by
 * reloading records with shifted ranges, checking only that the load completes.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ETLDelegate;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TestETL extends MetadataFixture {

    /**************************************************************************
     * STATIC METHODS AND FIELDS
     **************************************************************************/

    private static ETLDelegate etlDlgt;

    /**
     * Epoch-millisecond bounds for every validity range below; the three dated ones ascend, and
     * future lies far beyond them, so a range ending at future stays open for every query the
     * tests make.
     */
    private static long jan01;
    private static long feb01;
    private static long mar01;
    private static long future;

    static {
        // ParseException is checked and cannot leave a static initializer, so it is wrapped; a
        // parse failure then surfaces as an error when the class is first loaded, before any test
        // runs.
        try {
            // The pattern "ddMMMyy" parses English month names, whatever the JVM default locale.
            // Two-digit years resolve relative to the current date, and "5999" is read as a
            // literal year.
            DateFormat fmt = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
            jan01 = fmt.parse("01JAN05").getTime();
            feb01 = fmt.parse("01FEB05").getTime();
            mar01 = fmt.parse("01MAR05").getTime();
            future = fmt.parse("01JAN5999").getTime();
        } catch(ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**************************************************************************
     * CONSTRUCTORS
     **************************************************************************/

    public TestETL(String name) {
        super(name);
    }

    /**
     * Set afresh in each setUp; every dimension the tests create is filed under its ID, and
     * tearDown passes it to the fixture's tearDown(DimensionTypeDTO).
     */
    private DimensionTypeDTO dimType;

    /**************************************************************************
     * SETUP AND TEARDOWN
     **************************************************************************/

    protected void setUp() throws Exception {
        super.setUp();
        if(etlDlgt == null) {
            etlDlgt = new ETLDelegate(securityDTO);
        }
        // Loads a single type whose code and name are both the fixture's string, valid from jan01
        // to future, then reads it back by that code so dimType carries the stored ID.
        etlDlgt.etlDimensionTypes(
          new ETLDimensionTypeDTO[] {
              new ETLDimensionTypeDTO(
                string, string, "", 0,
                99,
                jan01, future
              )
          },
          createOptions
        );
        dimType = dtDlgt.getDimensionType(string);
    }

    protected void tearDown() throws Exception {
        tearDown(dimType);
        super.tearDown();
    }

    /**************************************************************************
     * TEST METHOD
     **************************************************************************/

    public void testETLDfltMbrs() throws Exception {
        // Builds the dimension and its single hierarchy; the default-member records below refer to
        // both by their int IDs.
        DimensionDTO dim = etlDim();
        HierarchyDTO hier = etlHier(dim.getID(), string);

        // First record, with 1 as its third argument, valid from jan01 to feb01.
        etlDlgt.etlDefaultMembers(
          hier.getID(),
          new ETLHierarchyDefaultMemberDTO[] {
            new ETLHierarchyDefaultMemberDTO(
              dim.getID().intValue(),
              hier.getID().intValue(),
              1,
              jan01,
              feb01
            )
          }
        );

        // A record that differs only in its third argument (2) over the same jan01 to feb01 range
        // must be rejected; any Exception passes, and fail() runs only if the call returns
        // normally.
        try {
            etlDlgt.etlDefaultMembers(
              hier.getID(),
              new ETLHierarchyDefaultMemberDTO[] {
                new ETLHierarchyDefaultMemberDTO(
                  dim.getID().intValue(),
                  hier.getID().intValue(),
                  2,
                  jan01,
                  feb01
                )
              }
            );
            fail();
        } catch (Exception e) {
        }

        // Reloading a record identical to the first is expected to succeed, so repeating the same
        // data is accepted.
        etlDlgt.etlDefaultMembers(
          hier.getID(),
          new ETLHierarchyDefaultMemberDTO[] {
            new ETLHierarchyDefaultMemberDTO(
              dim.getID().intValue(),
              hier.getID().intValue(),
              1,
              jan01,
              feb01
            )
          }
        );

        // Value 2 now starts at feb01, exactly where the first record's range ends, so the two
        // ranges meet without sharing an instant.
        etlDlgt.etlDefaultMembers(
          hier.getID(),
          new ETLHierarchyDefaultMemberDTO[] {
            new ETLHierarchyDefaultMemberDTO(
              dim.getID().intValue(),
              hier.getID().intValue(),
              2,
              feb01,
              future
            )
          }
        );


        // Value 3 starts at mar01 while value 2's range still runs to future; the call sits
        // outside any try, so the test expects this load to be accepted.
        etlDlgt.etlDefaultMembers(
          hier.getID(),
          new ETLHierarchyDefaultMemberDTO[] {
            new ETLHierarchyDefaultMemberDTO(
              dim.getID().intValue(),
              hier.getID().intValue(),
              3,
              mar01,
              future
            )
          }
        );
    }

    public void testETLDims() throws Exception {
        // Three versions of one dimension, codes string+0 to string+2 and names "0" to "2", over
        // the chained ranges.
        etlDlgt.etlDimensions(
          dimType.getID(),
          new ETLDimensionDTO[] {
              new ETLDimensionDTO(
            string + 0, "0", null, 0, false, true, false, jan01, feb01
              ),
              new ETLDimensionDTO(
            string + 1, "1", null, 0, false, true, false, feb01, mar01
              ),
              new ETLDimensionDTO(
            string + 2, "2", null, 0, false, true, false, mar01, future
              )
          },
          createOptions
        );

        // Without a Locator, only version 2 is returned, the one whose range runs to future.
        DimensionDTO[] dims = dimDlgt.getDimensions(dimType.getID());
        assertEquals(1, dims.length);
        assertEquals(string+2, dims[0].getCode());
        assertEquals("2", dims[0].getName());
        dims = dimDlgt.getDimensions(
          dimType.getID(), new Locator(new Timestamp(jan01), null), securityDTO
        );
        assertEquals(1, dims.length);
        assertEquals(string+0, dims[0].getCode());
        assertEquals("0", dims[0].getName());
        // At feb01, version 0's range has just ended and version 1's has begun; the assertion
        // expects 1, so a range holds from its start up to, but not including, its end.
        dims = dimDlgt.getDimensions(
          dimType.getID(), new Locator(new Timestamp(feb01), null), securityDTO
        );
        assertEquals(1, dims.length);
        assertEquals(string+1, dims[0].getCode());
        assertEquals("1", dims[0].getName());
        dims = dimDlgt.getDimensions(
          dimType.getID(), new Locator(new Timestamp(mar01), null), securityDTO
        );
        assertEquals(1, dims.length);
        assertEquals(string+2, dims[0].getCode());
        assertEquals("2", dims[0].getName());
        // Reloads versions 0 and 1 one slot later, so version 1 now shares mar01 to future with
        // version 2; no read follows, so only completion is checked.
        etlDlgt.etlDimensions(
          dimType.getID(),
          new ETLDimensionDTO[] {
              new ETLDimensionDTO(
            string + 0, "0", null, 0, false, true, false, feb01, mar01
              ),
              new ETLDimensionDTO(
            string + 1, "1", null, 0, false, true, false, mar01, future
              )
          },
          createOptions
        );
    }

    /**
     * Loads three members all open to future, then reloads 0 and 1 with closed ranges;
     * testETLMembers and testETLMPVs expect a single current member afterwards, so the second load
     * must narrow the first two ranges.
     */
    private void etlMbrs(DimensionID id, String name) throws Exception {
        ETLMember[] mbrs = new ETLMember[] {
            new ETLMember(
              name + 0, "0", "", 0, 1, false, jan01, future
            ),
            new ETLMember(
              name + 1, "1", "", 0, 1, false, feb01, future
            ),
            new ETLMember(
              name + 2, "2", "", 0, 1, false, mar01, future
            )
        };

        // Passes null options, while the direct reload calls in the tests pass createOptions.
        etlDlgt.etlMembers(id, mbrs, null);
        mbrs = new ETLMember[] {
            new ETLMember(
              name + 0, "0", "", 0, 1, false, jan01, feb01
            ),
            new ETLMember(
              name + 1, "1", "", 0, 1, false, feb01, mar01
            )
        };
        etlDlgt.etlMembers(id, mbrs, null);
    }

    /**
     * Loads one dimension with code and name both equal to string over jan01 to future, and
     * returns it after asserting it is dimType's only current dimension.
     */
    private DimensionDTO etlDim() {
        etlDlgt.etlDimensions(
          dimType.getID(),
          new ETLDimensionDTO[] {
            new ETLDimensionDTO(
                string, string, "", 0, false, true, false, jan01, future)
          },
          createOptions
        );

        DimensionDTO[] dims = dimDlgt.getDimensions(dimType.getID());
        assertEquals(1, dims.length);
        DimensionDTO dim = dims[0];
        assertEquals(string, dim.getCode());
        assertEquals(string, dim.getName());
        return dim;
    }

    public void testETLMembers() throws Exception {
        DimensionDTO dim = etlDim();
        etlMbrs(dim.getID(), string);
        // The unlocated read expects only member 2, the version still open at future, and each
        // dated read expects the single member whose range starts at that instant.
        MemberDTO[] mbrs = mbrDlgt.getMembers(dim.getID());
        assertEquals(1, mbrs.length);
        assertEquals(string+2, mbrs[0].getCode());
        assertEquals("2", mbrs[0].getName());
        mbrs = mbrDlgt.getMembers(
          dim.getID(), new Locator(new Timestamp(jan01), null), securityDTO
        );
        assertEquals(1, mbrs.length);
        assertEquals(string+0, mbrs[0].getCode());
        assertEquals("0", mbrs[0].getName());
        mbrs = mbrDlgt.getMembers(
          dim.getID(), new Locator(new Timestamp(feb01), null), securityDTO
        );
        assertEquals(1, mbrs.length);
        assertEquals(string+1, mbrs[0].getCode());
        assertEquals("1", mbrs[0].getName());
        mbrs = mbrDlgt.getMembers(
          dim.getID(), new Locator(new Timestamp(mar01), null), securityDTO
        );
        assertEquals(1, mbrs.length);
        assertEquals(string+2, mbrs[0].getCode());
        assertEquals("2", mbrs[0].getName());

        // Reloads members 0 and 1 one slot later with createOptions; nothing is read afterwards.
        etlDlgt.etlMembers(
          dim.getID(),
          new ETLMember[] {
                new ETLMember(
                  string + 0, "0", "", 0, 1, false, feb01, mar01
                ),
                new ETLMember(
                  string + 1, "1", "", 0, 1, false, mar01, future)
          },
          createOptions
        );
    }

    /**
     * Three hierarchy versions over the same chained ranges as the dimension versions, loaded with
     * null options.
     */
    private void etlHierachies(DimensionID id, String name) throws Exception {
        ETLHierarchyDTO[] dto = new ETLHierarchyDTO[] {
            new ETLHierarchyDTO(name+0, "0", null, 0, false, jan01, feb01),
            new ETLHierarchyDTO(name+1, "1", null, 0, false, feb01, mar01),
            new ETLHierarchyDTO(name+2, "2", null, 0, false, mar01, future)
        };
        etlDlgt.etlHierarchies(id, dto, null);
    }

    public void testETLHierarchies() throws Exception {
        DimensionDTO dim = etlDim();
        etlHierachies(dim.getID(), string);
        // Follows the dimension test's pattern: version 2 when unlocated, otherwise the version
        // whose range starts at the Locator's instant.
        HierarchyDTO[] hiers = hierDelegate.getHierarchies(dim.getID());
        assertEquals(1, hiers.length);
        assertEquals(string+2, hiers[0].getCode());
        assertEquals("2", hiers[0].getName());
        hiers = hierDelegate.getHierarchies(
          dim.getID(), new Locator(new Timestamp(jan01), null), securityDTO
        );
        assertEquals(1, hiers.length);
        assertEquals(string+0, hiers[0].getCode());
        assertEquals("0", hiers[0].getName());
        hiers = hierDelegate.getHierarchies(
          dim.getID(), new Locator(new Timestamp(feb01), null), securityDTO
        );
        assertEquals(1, hiers.length);
        assertEquals(string+1, hiers[0].getCode());
        assertEquals("1", hiers[0].getName());
        hiers = hierDelegate.getHierarchies(
          dim.getID(), new Locator(new Timestamp(mar01), null), securityDTO
        );
        assertEquals(1, hiers.length);
        assertEquals(string+2, hiers[0].getCode());
        assertEquals("2", hiers[0].getName());
        // Shifted reload of versions 0 and 1 with createOptions, checked only for completing.
        etlDlgt.etlHierarchies(
          dim.getID(),
          new ETLHierarchyDTO[] {
            new ETLHierarchyDTO(
              string + 0, "0", null, 0, false, feb01, mar01),
            new ETLHierarchyDTO(
              string + 1, "1", null, 0, false, mar01, future),
          },
          createOptions
        );
    }


    /**
     * Loads one hierarchy open from jan01 to future and asserts it is the dimension's only one;
     * the assertions compare against string, which every caller passes as name.
     */
    private HierarchyDTO etlHier(DimensionID id, String name) throws Exception {
        ETLHierarchyDTO[] dto = new ETLHierarchyDTO[] {
          new ETLHierarchyDTO(name, name, "", 0, false, jan01, future)
        };
        etlDlgt.etlHierarchies(id, dto, null);
        HierarchyDTO[] hiers = hierDelegate.getHierarchies(id);
        assertEquals(1, hiers.length);
        HierarchyDTO hier = hiers[0];
        assertEquals(string, hier.getCode());
        assertEquals(string, hier.getName());
        return hier;
    }

    /**
     * Three records that differ in their first argument (1, 2, 3), with equal second and third
     * arguments, over the chained ranges.
     */
    private void etlHierachyMembers(HierarchyID id) throws Exception {
        ETLHierarchyMemberDTO[] dtos = new ETLHierarchyMemberDTO[] {
            new ETLHierarchyMemberDTO(1, 2, 0, jan01, feb01),
            new ETLHierarchyMemberDTO(2, 2, 0, feb01, mar01),
            new ETLHierarchyMemberDTO(3, 2, 0, mar01, future)
        };
        etlDlgt.etlHierarchyMembers(id, dtos, null);
    }

    public void testETLHierarchyMembers() throws Exception {
        HierarchyDTO hier = etlHier(etlDim().getID(), string);
        etlHierachyMembers(hier.getID());
        // Only counts are checked: exactly one hierarchy member for the unlocated read and at each
        // of jan01, feb01 and mar01.
        assertEquals(1, hierDelegate.getMembers(hier.getID()).length);
        assertEquals(1, hierDelegate.getMembers(
          hier.getID(), new Locator(new Timestamp(jan01), null), securityDTO).length);
        assertEquals(1, hierDelegate.getMembers(
          hier.getID(), new Locator(new Timestamp(feb01), null), securityDTO).length);
        assertEquals(1, hierDelegate.getMembers(
          hier.getID(), new Locator(new Timestamp(mar01), null), securityDTO).length);
        // Shifted reload of records 1 and 2 with createOptions, checked only for completing.
        etlDlgt.etlHierarchyMembers(
          hier.getID(),
          new ETLHierarchyMemberDTO[] {
            new ETLHierarchyMemberDTO(1, 2, 0, feb01, mar01),
            new ETLHierarchyMemberDTO(2, 2, 0, mar01, future)
          },
          createOptions
        );
    }


    /**
     * Three values for one member, told apart by their second argument (1, 2, 3) and their strings
     * "0" to "2", over the chained ranges.
     */
    private void etlMPVs(DimensionID id, int mbrId) throws Exception {
        ETLMemberPropertyValue[] dtos = new ETLMemberPropertyValue[]{
            new ETLMemberPropertyValue(mbrId, 1, 0, "0", jan01, feb01),
            new ETLMemberPropertyValue(mbrId, 2, 0, "1", feb01, mar01),
            new ETLMemberPropertyValue(mbrId, 3, 0, "2", mar01, future)
        };
        etlDlgt.etlMemberPropertyValues(id, dtos, null);
    }

    public void testETLMPVs() throws Exception {
        DimensionDTO dim = etlDim();
        etlMbrs(dim.getID(), string);
        MemberDTO[] mbrs = mbrDlgt.getMembers(dim.getID());
        assertEquals(1, mbrs.length);
        // mbrId is the member current without a Locator, version 2 from etlMbrs, and every value
        // loaded below is attached to it.
        int mbrId = mbrs[0].getID().intValue();
        etlMPVs(dim.getID(), mbrId);
        // Shifted reload of values 1 and 2 with createOptions; no read follows.
        etlDlgt.etlMemberPropertyValues(
          dim.getID(),
          new ETLMemberPropertyValue[] {
            new ETLMemberPropertyValue(mbrId, 1, 0, "0", feb01, mar01),
            new ETLMemberPropertyValue(mbrId, 2, 0, "1", mar01, future)
          },
          createOptions
        );
    }

}
