/*
 * Holds a list of ignored formulas and an optional set of driver members. The list given to the
 * constructor is stored as is, so insertFormulaTargetMemberIntoArrayList appends to the caller's
 * list. The one-argument constructor leaves the driver set null.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

public final class VCubeFormulasIgnored implements Serializable 
{
    private final List<IgnoredFormula> ignoredFormulasList;
    private final Set<MemberID> driverSet;
    
    public VCubeFormulasIgnored(List<IgnoredFormula> ignoredFormulaList)
    {
        this(ignoredFormulaList, null);
    }
    
    public VCubeFormulasIgnored(List<IgnoredFormula> ignoredFormulaList, Set<MemberID> driverSet) {
        this.ignoredFormulasList = ignoredFormulaList;
        this.driverSet = driverSet;
    }
    
    /**
     * The key, dimension, member, ordinal, timestamp and parameters are wrapped in a new
     * IgnoredFormula and appended to the end of the list.
     */
    public void insertFormulaTargetMemberIntoArrayList(int ignoredKeyInt, int dimInt, int memberInt, int ordinal,
            Timestamp newTimeStamp, Object[] nonLocalizedParameters) {
        IgnoredFormula ignoredFormula = new IgnoredFormula(dimInt, memberInt, ordinal, ignoredKeyInt, newTimeStamp,
                nonLocalizedParameters);
        this.ignoredFormulasList.add(ignoredFormula);
    }
    
    public List<IgnoredFormula> getIgnoredFormulasList() {
        return this.ignoredFormulasList;
    }
    
    public Set<MemberID> getDriverSet() {
        return this.driverSet;
    }
}
