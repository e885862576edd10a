package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Provides easy access to the PRTYPE dimension type ID from within the code.
 *
 * This is to remove this type of boilerplate from the rest of the code:
 *
 * <code>
 * DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();
 *
 * ArrayList dts = dtFactory.find(new Integer(15), Now.getTimestamp());
 * assert dts.size() == 1;
 *
 * DimensionType dt = (DimensionType) dts.get(0);
 * dti = new DimensionTypeID(dt.getId());
 * </code>
 */
public final class PRateTypeUtil {

  private final static DimensionTypeID dimTypeId;

  static {
    // Resolved once at class load; a failed lookup here makes the class unusable for the life of
    // the loader.
    Timestamp now = Now.getTimestamp();

    DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();

    // Exactly one dimension type is expected; with assertions off an empty list fails on get(0)
    // below.
    ArrayList dts = dtFactory.find(new Integer(15), now);
    assert dts.size() == 1;

    DimensionType dt = (DimensionType) dts.get(0);
    dimTypeId = new DimensionTypeID(dt.getId());
  }

  /**
   * Return the DimType ID of PRTYPE, value is looked up once at class load so it is not necessary
   * to query the server for the information.
   */
  public static DimensionTypeID getDimTypeId() { return dimTypeId; }

  /**
   * Only the static accessor is offered.
   */
  private PRateTypeUtil() { /* Disable Instantiation. */ }

}
