package com.ralnoro.solutions.formula.runtime.v11;

/**
 * FunctionHelper.
 * 
 * <p>
 * Class which provides helper methods associated with constructing or inspecting formulas.
 * <p>
 */
public abstract class FunctionHelper {

  /**
   * Get dimension type index from dimension type name or dimension type id (see dimTypeId)
   * 
   * @param dimTypeName
   *          Name of dimension type whose index is required.
   * @param dimTypeId
   *          Id of dimension type whose index is required.
   * @param env
   *          The formula inspection environment.
   * 
   * @see FormulaInspectionEnvInterface#getDimTypeIdx(String)
   * @see FormulaInspectionEnvInterface#getDimTypeIdx(int)
   */
  public static short getDimTypeIdx(String dimTypeName, int dimTypeId, FormulaInspectionEnvInterface env) {
    // An id other than -1 takes precedence over the name; a null name always falls back to the id
    // lookup.
    short dimTypeIdx = (dimTypeName == null || dimTypeId != -1) ? env.getDimTypeIdx(dimTypeId) : env
        .getDimTypeIdx(dimTypeName);
    return dimTypeIdx;
  }

  /**
   * Get dimension member index from dimension member name or dimension member id (see dimMemberId)
   * 
   * @param dimMemberName
   *          Name of member (within dimension type specified by 'dimTypeIdx') whose index is required.
   * @param dimMemberId
   *          Id of member (within dimension type specified by 'dimTypeIdx') whose index is required.
   * @param env
   *          The formula inspection environment.
   * 
   * @see FormulaInspectionEnvInterface#getMemberIdx(short, String)
   * @see FormulaInspectionEnvInterface#getMemberIdx(short, int)
   */
  public static short getMemberIdx(short dimTypeIdx, String dimMemberName, int dimMemberId,
      FormulaInspectionEnvInterface env) {
    // Same precedence as getDimTypeIdx: -1 means "no id", so the name is used only when it is
    // non-null and the id is -1.
    short memberIdx = (dimMemberName == null || dimMemberId != -1) ? env.getMemberIdx(dimTypeIdx, dimMemberId) : env
        .getMemberIdx(dimTypeIdx, dimMemberName);
    return memberIdx;
  }
}
