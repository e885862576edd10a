/*
 * Lists the kinds of data the retained earnings rule can draw on, each mapped to an ODCS code. It
 * converts between a member's multi-valued BasisData property and lists of these constants. NONE
 * stands for no selection and is left out of ALL, so parsing never yields it; it appears only as
 * the placeholder for an empty result, and a lone NONE is written back as no value.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class represents the basis data for the retained earnings roll forward rule.
 */
public final class RetEarnBasisData extends ODCSEnum {

  /**
   * NONE has a null ODCS key, so getInstanceByODCSKey can never return it.
   */
  public static final RetEarnBasisData NONE              = new RetEarnBasisData("", null);

  public static final RetEarnBasisData IMPORTED_DATA     = new RetEarnBasisData("ImportedData",
                                                             "TotalAfterImport");
  public static final RetEarnBasisData FORM_DATA         = new RetEarnBasisData("FormData",
                                                             "BaseForm");
  public static final RetEarnBasisData ADJUSTMENT_DATA   = new RetEarnBasisData("AdjustmentData",
                                                             "Adj");
  public static final RetEarnBasisData ELIMINATION_DATA  = new RetEarnBasisData(
                                                             "EliminationData", "Elim");

  public static final RetEarnBasisData[] ALL             = { IMPORTED_DATA, FORM_DATA,
      ADJUSTMENT_DATA, ELIMINATION_DATA };

  public static final String             RET_EARN_BASIS_DATA_PROPERTY_NAME = "basisData";

  /**
   * Returns a raw List. When the property is absent or none of its parts are recognised, the
   * result is the single-element list [NONE], so callers never get null or an empty list.
   */
  public static List getBasisData(MemberInterface member) throws OLAPException {
    Object obj = getInstancesByPropertyKey(member, "BasisData", ALL);
    List basisDatas;
    if (obj == null || ((List) obj).isEmpty()) {
      basisDatas = new ArrayList();
      basisDatas.add(NONE);
    } else {
      basisDatas = (List) obj;

    }
    return basisDatas;
  }

  /**
   * Splits the raw value with FMSOLAPUtilities.parsePropertyValue and maps each part
   * case-insensitively, dropping unknown parts. For example, parts ["Adj", "Foo"] give
   * [ADJUSTMENT_DATA]. A null value or no parts gives null, not an empty list.
   */
  protected static List getInstancesByPropertyKey(MemberInterface member, String propKey,
      ODCSEnum[] enums) throws OLAPException {
    String value = PropertyUtilities.getRawPropertyValue(member, propKey);
    if (value == null) {
      return null;
    }
    String[] values = FMSOLAPUtilities.parsePropertyValue(value);
    if (values == null || values.length == 0) {
      return null;

    }
    List list = new ArrayList(values.length);
    int cnt = values.length;
    for (int i = 0; i < cnt; i++) {
      Object obj = getInstanceByODCSKey(values[i], enums);
      if (obj != null) {
        list.add(obj);

      }
    }
    return list;
  }

  /**
   * Empty body: values are written through the static copyTo into a property map.
   */
  @Override
  public void copyTo(MemberInterface member) {
  }

  /**
   * Copies to the specified property map.
   */
  @SuppressWarnings("unchecked")
  public static void copyTo(Map properties, List basisData) {
    // A null list, an empty list or exactly [NONE] stores null under BasisData. Otherwise each
    // element must be a RetEarnBasisData, and their ODCS keys are merged; for example, [FORM_DATA,
    // ELIMINATION_DATA] merges "BaseForm" and "Elim".
    String value = null;
    if (basisData != null && !basisData.isEmpty() && (basisData.size() != 1 || basisData.get(0) != NONE)) {
      String[] basisDataNames = new String[basisData.size()];
      int cnt = basisData.size();
      for (int i = 0; i < cnt; i++) {
        RetEarnBasisData rebd = (RetEarnBasisData)basisData.get(i);
        basisDataNames[i] = rebd.getODCSKey();
      }
      value = FMSOLAPUtilities.mergePropertyValues(basisDataNames);
    }
    properties.put("BasisData", value);
  }

  private RetEarnBasisData(String resourceKey, String odcsKey) {
    super(resourceKey, odcsKey);
  }

  /**
   * Returns default RetEarnBasisData enum, given a member of the Source dimension.
   */
  public static RetEarnBasisData getBasisDataForSourceMember(MemberInterface sourceMember) {
    RetEarnBasisData basisData = null;
    // Unlike the key lookups, this comparison is exact and case-sensitive: code "Adj" gives
    // ADJUSTMENT_DATA, but "adj" gives NONE.
    String code = DimensionCoreUtils.getCode(sourceMember);
    if (code.equals(FORM_DATA.getODCSKey()))
      basisData = FORM_DATA;
    else if (code.equals(IMPORTED_DATA.getODCSKey()))
      basisData = IMPORTED_DATA;
    else if (code.equals(ADJUSTMENT_DATA.getODCSKey()))
      basisData = ADJUSTMENT_DATA;
    else if (code.equals(ELIMINATION_DATA.getODCSKey()))
      basisData = ELIMINATION_DATA;
    else
      basisData = NONE;
    return basisData;
  }
}
