package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Provides easy access to INTORG member specific IDs.
 *
 * This class replaces this pattern used throughout the code:
 *
 * <code>
 * mbrs = MemberFactory.getInstance().getDimTypeMbrs(OrgUtil.getDimTypeId());
 *
 * xxMbrId = mbrs.getId(?);
 * </code>
 *
 * Such boilerplate aggravates readability, and offers developers ample opportunity to introduce
 * bugs with typos in the member names.
 *
 * Checked Codes
 *
 * This class is somewhat unintuitive because it does not just provide accessors for INTORG_MBRID
 * but also INTORG_DIMTYPEID.  This is done to do some "checked code" work, and ensure that a few
 * critical INTORG members are not accidentally deleted.
 *
 */
public final class OrgUtil {

  /**
   * Looked up once in the static block and never reassigned, so the ID reflects the dimension type
   * that matched at class load.
   */
  private final static DimensionTypeID dimTypeId;
  private final static Integer intDimTypeId;
  /**
   * Left null when the member is missing, so the getters can retry the lookup later instead of
   * failing the class load.
   */
  private static MemberID allMbrId = null;
  private static MemberID extMbrId = null;

  static {
    Timestamp now = Now.getTimestamp();

    DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();

    // Expects exactly one dimension type for this code as of now; with assertions off, an empty
    // result fails here on get(0) and stops the class from loading.
    ArrayList dts = dtFactory.find(new Integer(7), now);
    assert dts.size() == 1;

    DimensionType dt = (DimensionType) dts.get(0);
    dimTypeId = new DimensionTypeID(dt.getId());
    intDimTypeId = new Integer(dt.getIntDimTypeId());

    // Called during class init so both IDs are usually cached; missing members do not fail here,
    // only when their getter is called.
    initExpectedMemberIds();
  }

  /**
   * Return the DimType ID of INTORG, value is looked up once at class load so it is not necessary
   * to query the server for the information.
   */
  public static DimensionTypeID getDimTypeId() { return dimTypeId; }

  /**
   * Return the ALL member ID.
   */
  public static MemberID getALLMemberId() {

    // A missing member triggers a fresh lookup on each call until it appears, then the cached ID
    // is returned with no further queries.
    if (allMbrId == null) {

      initExpectedMemberIds();
      if (allMbrId == null) throw new ODCSRuntimeException("Required INTORG member ALL, does not exist.");

    }

    return allMbrId;

  }

  /**
   * Return the EXT member ID.
   */
  public static MemberID getEXTMemberId() {

    if (extMbrId == null) {

      initExpectedMemberIds();
      if (extMbrId == null) throw new ODCSRuntimeException("Required INTORG member EXT, does not exist.");

    }

    return extMbrId;

  }

  /**
   * Initializes the 2 expected members, saving them off for more rapid access.
   */
  private static synchronized void initExpectedMemberIds() {

    MemberFactory mf = MemberFactory.getInstance();
    MemberFactory.DimTypeMembers mbrs = mf.getDimTypeMbrs(intDimTypeId);

    // A non-positive ID means the member was not found; the field is then left as it was, so a
    // cached ID is never cleared.
    int allMbrInt = mbrs.getId("ALL");
    if (allMbrInt > 0) allMbrId = new MemberID(allMbrInt);

    int extMbrInt = mbrs.getId("EXT");
    if (extMbrInt > 0) extMbrId = new MemberID(extMbrInt);

  }

  /**
   * Only static accessors are offered.
   */
  private OrgUtil() { /* Disable Instantiation. */ }

}
