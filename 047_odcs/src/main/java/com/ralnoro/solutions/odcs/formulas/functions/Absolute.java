package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Absolute referencing that ignores the "current member" and indexes
 * directly to a named member.<br>
 * <p>
 * The member code is resolved into a member index at setup time; the
 * transform then always yields that member index, whatever member index
 * is presented.<br>
 * <p>
 */
public final class Absolute extends NestableIndexFunction {

  /** Member Code could be anything, so it has to be a string. */
  private final String memberCode;
  /**
   * -1 until initTransform resolves memberCode; transform returns this value.
   */
  private int memberIdx;

  /**
   * Defaults the term offset to zero.
   */
  public Absolute(String dimTypeCode, String memberCode) {
    this(dimTypeCode, memberCode, 0);
  }

  public Absolute(String dimTypeCode, String memberCode, int offset) {
    super(dimTypeCode, offset);
    memberIdx = -1;
    this.memberCode = memberCode;
  }

  /**
   * Absolute references do not support addressing.
   */
  public boolean
  supportsAddressing() {
    return false;
  }

  public boolean
  supportsNesting() {
    return false;
  }

  /**
   * An Absolute Transform has the <code>Member</code> Index
   * as the result no matter what <code>Member</code> Index is presented.
   */
  public IndexXform
  getXform(FormulaSetupEnv setupEnv, boolean cached)
    throws FormulaSetupException {
    return new IndexXform(this, setupEnv);
  }

  public void
  initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    // The member code is resolved once at setup, so transform needs no lookup.
    memberIdx = setupEnv.getMemberIdx(dimTypeIdx, memberCode);
    setupEnv.getMetadataContext().addAbsoluteReference(dimTypeIdx);
  }

  /**
   * Always resolves to the referenced member's index.
   */
  public int
  transform(int mIdx, CompressedIndexTree tree) {
    return memberIdx;
  }

  public int
  offsetTransform(int mIdx, CompressedIndexTree tree) {
    // An absolute reference applies no offset.
    return 0;
  }

  public boolean
  isRelative() {
    return false;
  }

  public String
  getMemberCode() {
    return memberCode;
  }

  public boolean
  equals(Object o) {
    if (!super.equals(o)) return false;
    if (!(o instanceof Absolute)) return false;
    Absolute that = (Absolute)o;
    // Two references to the same code count as equal only once both have resolved to the same
    // index.
    if (this.memberIdx != that.memberIdx) return false;
    if (!ObjectUtil.equals(this.memberCode, that.memberCode)) return false;
    return true;
  }

  public String
  toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(" mIdx ").append(memberIdx);
    sb.append(" mCode ").append(memberCode);
    return sb.toString();
  }
}
