/*
 * Lookup contract a formula consults while it is inspected. It converts dimension type and member
 * codes or ids into the short indexes that cube addresses use, answers per-member questions such
 * as isVC, leaf status and property values, and returns arrays of member indexes relative to a
 * member or a level. Index-returning methods use short, so every index and cardinality it reports
 * fits in a short.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.collections.VarShortArray;

public interface FormulaInspectionEnvInterface {
    
    public OperandCollector getOperandCollector();
    
    /**
     * FormulaV11 sizes its dimTypeReferences array and each RHS scope union by this count.
     */
    public short getDimTypeCount();
    
    public int[] getDimTypeRoles();
    
    /**
     * FunctionHelper.getDimTypeIdx calls the int form when the name is null or the id is not -1,
     * and the String form otherwise.
     */
    public short getDimTypeIdx(int dimTypeCode);
    
    /**
     * Range resolves the dim type codes of its unmatched start and end elements with this, and
     * rejects the range when the two indexes differ.
     */
    public short getDimTypeIdx(String dimTypeCode);
       
    public short getRateTypeMemberIdx(String dimMemberCode);
    
    public short getRateTypeDimTypeIdx();
    
    public int getDimTypeId(short dimTypeIndex);
        
    public short getMemberIdx(short dimTypeIndex, int rdbmsId);

    public short getMemberIdx(short dimTypeIndex, String dimMemberCode);
    
    public boolean isVC(short dimTypeIdx, short memberIdx);
    
    public short getVCFor(short dimTypeIdx, short memberIdx);
    
    public boolean[] areVCs(short dimTypeIdx);
    
    public short[] getCardinalities();
    
    public int getMemberId(short dimTypeIndex, short memberIdx);
    
    public String[][] getMemberCodes();
    
    public String getMemberCode(short dimTypeIndex, short memberIdx);
    
    public int getPropertyId(String dimMemberPropCode);
    
    public boolean isLeafMember(short dimTypeIdx, short memberIdx);
    
    public boolean[] areLeafMembers(short dimTypeIdx);
    
    public String[] getMemberPropertyValues(short dimTypeIdx, int memberPropertyId);
    
    public short[] getMembersRelative(short dimTypeIdx, int offset);

    public short[] getFirstSibblings(short dimTypeIdx, int level);
    
    public short[] getFirstChildren(short dimTypeIdx, int level);
   
    public short[] getLastSibblings(short dimTypeIdx, int level);
    
    public short[] getLastChildren(short dimTypeIdx, int level);
    
    public short[] getAncestors(short dimTypeIdx, int level);

    public short[] getAncestors(short dimTypeIdx, String levelCode);
    
    public short[] getCousins(short dimTypeIdx, short id);
    
    /**
     * The getMembersInRange variants return nothing; they write the member indexes into the
     * VarShortArray supplied by the caller.
     */
    public void getMembersInRange(short dimTypeIdx, short startId, short startIdx, VarShortArray memberIds);
    
    public void getMembersInRange(short dimTypeIdx, short startId, int stopLevel, int stopIdx, VarShortArray memberIds);

    public void getMembersInRange(short dimTypeIdx, short startId, short stopId, int stopIdx, VarShortArray memberIds);

    public void getMembersInRange(short dimTypeIdx, short startId, int stopLevel, short stopId, VarShortArray memberIds);
    
    public abstract short getXRateTypeMemberIdx(String dimMemberCode);

    public abstract short getToCurrencyMemberIdx(String dimMemberCode);
    
}
