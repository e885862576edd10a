/*
 * Lists the roll forward methods for the retained earnings rule, each tied to a PropertyConstants
 * value stored in a member's RollForwardMethod property. Members are read through
 * getRetEarnRollFwdMethod(MemberInterface) and written through copyTo(Map). A constant also works
 * as a filter that accepts itself or any member whose stored method resolves to it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.odcs.client.model.PropertyConstants;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Map;

/**
 * This class represents the roll forward method for the retained earnings roll forward rule.
 */
public final class RetEarnRollFwdMethod extends ODCSEnum {

  public static final RetEarnRollFwdMethod NONE  = new RetEarnRollFwdMethod("",
                                                     null);
  public static final RetEarnRollFwdMethod LTD   = new RetEarnRollFwdMethod("LTD",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD);
  public static final RetEarnRollFwdMethod YTD   = new RetEarnRollFwdMethod("YTD",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD);
  public static final RetEarnRollFwdMethod PTD   = new RetEarnRollFwdMethod("PTD",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA);
  public static final RetEarnRollFwdMethod YTBOP = new RetEarnRollFwdMethod("YTBOP",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP);
  public static final RetEarnRollFwdMethod LTBOY = new RetEarnRollFwdMethod("LTBOY",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY);
  public static final RetEarnRollFwdMethod LTBOP = new RetEarnRollFwdMethod("LTBOP",
                                                     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP);

  /**
   * NONE is left out, so key lookups never return it; the order here differs from the declaration
   * order.
   */
  public static final RetEarnRollFwdMethod[] ALL = { YTD, YTBOP, PTD, LTD, LTBOP, LTBOY };

  public static final String                 RET_EARN_ROLL_FWD_METHOD_PROPERTY_NAME = "rollFwdMethod";

  private static RetEarnRollFwdMethod getRetEarnRollFwdMethod(String odcsKey) {
    return (RetEarnRollFwdMethod) getInstanceByODCSKey(odcsKey, ALL);
  }

  /**
   * A missing or empty property gives NONE, while a value that matches no constant gives null, so
   * callers must handle both cases.
   */
  public static RetEarnRollFwdMethod getRetEarnRollFwdMethod(MemberInterface member) throws OLAPException {
    String value = PropertyUtilities.getRawPropertyValue(member, "RollForwardMethod");
    if (value == null || value.length() == 0)
      return NONE;
    else
      return getRetEarnRollFwdMethod(value);
  }

  @Override
  public void copyTo(MemberInterface member) throws OLAPException {
  }

  /**
   * Copies to the specified property map.
   */
  @SuppressWarnings("unchecked")
  public void copyTo(Map properties) {
    // NONE puts a null value under RollForwardMethod because its ODCS key is null.
    properties.put("RollForwardMethod", getODCSKey());
  }

  private RetEarnRollFwdMethod(String resourceKey, String odcsKey) {
    super(resourceKey, odcsKey);
  }

  protected String getPropertyName() {
    return "RollForwardMethod";
  }

  @Override
  public final boolean isMatch(Object item) {
    if (super.isMatch(item)) {
      return true;
    }
    if (item instanceof MemberInterface) {
      try {
        MemberInterface member = (MemberInterface) item;
        return super.isMatch(getRetEarnRollFwdMethod(member));
      } catch (OLAPException ex) {
        return false;
      }
    }
    return false;
  }

  /**
   * NONE returns a fixed marker string instead of a label looked up with its empty resource key.
   */
  public String getLabelNoEx() {
    if (this.equals(NONE))
      return "__none__";
    else
      return super.getLabel();
  }
}
