/*
 * Resolves a formula operand's dimension-type codes and member codes into cube-internal ids, kept
 * in parallel arrays in which index i describes one dimension of the operand. Each dimension-type
 * code maps to a type id and then to a dimension id. Each non-null member code is looked up as a
 * member whose record key becomes the member id. Any code that cannot be resolved throws, and
 * FormulaObject catches that to mark the formula invalid.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;

import java.sql.SQLException;

/**
 * This object represents an operand of a formula for internal cube structures.
 *
 * This is a convenience class that contains data about the operand that is needed
 * when applying the formula.
 * 
 * 
 */
public class FormulaOperandObject {

  private final String[] dimensionTypeCodes;
  private final int[] dimTypeIds;
  private final int[] dimIds;
  private final String[] memberCodes; // may contain null values
  /**
   * For a dimension whose member code is null, the entry stays at its default of 0, so check
   * memberCodes before using an id.
   */
  private final int[] memberIds;
  private final boolean isRelative;


  public FormulaOperandObject(FormulaOperand operand, VCubeInfo vcubeInfo) {
    if(operand == null) {
      throw new IllegalArgumentException("null operand");
    }
    if(vcubeInfo == null) {
      throw new IllegalArgumentException("null vcubeInfo");
    }
    this.dimensionTypeCodes = operand.getDimNameArray();
    this.memberCodes = operand.getDimValueArray();
    // The two arrays must pair up index by index; a mismatch is rejected before any lookup.
    if(dimensionTypeCodes.length != memberCodes.length) {
      throw new IllegalArgumentException("dimTypeCodes not same length as memberCodes");
    }
    int nOperands = dimensionTypeCodes.length;
    this.dimTypeIds = new int[nOperands];
    this.dimIds = new int[nOperands];
    this.memberIds = new int[nOperands];
    boolean _isRelative = false;
    for(int i=0; i < nOperands; i++) {
      String dimTypeCode = dimensionTypeCodes[i];

      Integer dimTypeId = vcubeInfo.getDimTypeId(dimTypeCode);
      if(dimTypeId == null) {
        throw new IllegalStateException("can't find dimTypeId for " + dimTypeCode);
      }
      dimTypeIds[i] = dimTypeId.intValue();

      int dimId = vcubeInfo.getDimForDimType(dimTypeId.intValue());
      dimIds[i] = dimId;

      String memberCode = memberCodes[i];
      // A null member code is the only thing that makes an operand relative, and no member lookup
      // is done for that dimension.
      if(memberCode == null) {
        _isRelative = true;
      } else {
        int dimInternalId = vcubeInfo.getDimInternalForDim(dimId);
        Locator locator = vcubeInfo.getLocatorForDim(dimId);
        Member member;
        try {
          // The lookup uses the dimension's internal id and its locator. Both a SQL failure and a
          // missing member become IllegalStateException, which FormulaObject catches.
          member = MemberHelper.getMember(new Integer(dimInternalId), memberCode, locator);
        } catch (SQLException sqle) {
          throw new IllegalStateException("can't find member for " + memberCode);
        }
        if(member == null) {
          throw new IllegalStateException("can't find member for " + memberCode);
        }
        memberIds[i] = member.getRecordKey();
      }
    }
    this.isRelative = _isRelative;

  }

  /**
   * The getters hand out the stored arrays themselves, so changes made by a caller show up in this
   * object.
   */
  public String[] getDimensionTypeCodes(){
    return this.dimensionTypeCodes;
  }
  
  public int[] getDimIds() {
    return this.dimIds;
  }

  public int[] getDimTypeIds() {
    return this.dimTypeIds;
  }

  public boolean isRelative() {
    return this.isRelative;
  }

  public String[] getMemberCodes() {
    return this.memberCodes;
  }

  public int[] getMemberIds() {
    return this.memberIds;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(" FormulaOperand: ");
    if (isRelative) sb.append(" relative ");
    for(int i=0; i < dimTypeIds.length; i++) {
      if(i > 0) {
        sb.append(",");
      }
      sb.append(" type ").append(dimTypeIds[i]).append(" ").append(dimensionTypeCodes[i]);
      sb.append(" dim ").append(dimIds[i]);
      sb.append(" member ").append(memberIds[i]).append(" ").append(memberCodes[i]);
    }
    return sb.toString();
  }
}
