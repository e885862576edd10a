package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.SolutionCube;

import java.util.LinkedHashSet;

/**
 * <p>
 * This is a special implementation of a query cube that partitions itself
 * into two different sub cubes - one to-date cube, and one standard cube.
 * </p>
 */
public class PartitionedCube extends SolutionCube implements OperandReader {

    private SolutionCube toDateCube;

    private final Axis[] toDateAxes;

    private SolutionCube standardCube;

    private final Axis[] standardAxes;

    private final boolean isModal;

    private boolean valid;

    // for LEAF operand input
    private final Object leafInputBuffer;

    private final short[] accountMap;

    private final short accountIdx;

    private final boolean[] freqFlowMap;

    private final boolean[] freqBalMap;

    private final short freqIdx;

    /* partitions cube using axis and axes */
    public PartitionedCube(Axis toDateAxis /* PTD or FA */,
            Axis standardAxis /* others */ ,
            short partitionedDimIdx, Axis[] axes, int cubeStorageMode,
            /* new for support OperandReader... */
            short[] accountMap, short accountDimIdx, boolean[] timeFreqFlowMap,
            boolean[] timeFreqBalanceMap, short timeFreqDimIdx) {
        // The parent gets the full axes, but its own storage is only set up by init() when the
        // cube is not modal.
        super(axes, cubeStorageMode); // but do not initialize sub-cube
        this.accountMap = accountMap;
        this.accountIdx = accountDimIdx;
        this.freqFlowMap = timeFreqFlowMap;
        this.freqBalMap = timeFreqBalanceMap;
        this.freqIdx = timeFreqDimIdx;
        // see if we have two axes
        isModal = (toDateAxis != null);
        if (isModal) {
            toDateAxes = new Axis[axes.length];
            System.arraycopy(axes, 0, toDateAxes, 0, axes.length);
            // Both copies share every axis except the partitioned dimension, which gets the
            // to-date or the standard axis.
            toDateAxes[partitionedDimIdx] = toDateAxis;
            standardAxes = new Axis[axes.length];
            System.arraycopy(axes, 0, standardAxes, 0, axes.length);
            standardAxes[partitionedDimIdx] = standardAxis;
            // Sub cubes are built and initialized here, so init() skips the parent setup when
            // modal.
            toDateCube = new SolutionCube(toDateAxes,
                    cubeStorageMode).init();
            standardCube = new SolutionCube(standardAxes,
                    cubeStorageMode).init();
        } else {
            // not modal, no sub cubes
            toDateAxes = null;
            standardAxes = null;
            toDateCube = null;
            standardCube = null;
        }
        leafInputBuffer = new Object();
        dirtyBuffers = new LinkedHashSet<>();
        // caller should call init() later, here NOT yet
    }

    /**
     * Safe to call in both modes; when modal it does nothing because the sub cubes are already
     * initialized.
     */
    public SolutionCube init() {
        if (!isModal)
            super.init(); // sub cubes were already initialized when modal
        return (this);
    }

    /**
     * Routing rule: account map value 0 follows the balance map for the frequency, value 1 always
     * goes to the standard cube, and any other value follows the flow map. Both indexes must be in
     * range for their arrays.
     */
    private SolutionCube getSubCube(short accountIdx_p, short freqIdx_p) {
        if (!isModal)
            return (this); // just go with single real cube
        // first apply the operator map to decide what to do
        if (accountMap[accountIdx_p] == 0)
            return (freqBalMap[freqIdx_p] ? toDateCube : standardCube);
        else if (accountMap[accountIdx_p] == 1)
            return (standardCube);
        else
            return (freqFlowMap[freqIdx_p] ? toDateCube : standardCube);
    }

    /**
     * The account and frequency members are taken from the positions given by accountIdx and
     * freqIdx in the member index array.
     */
    private SolutionCube getSubCube(short[] memberIdx) {
        return (getSubCube(memberIdx[accountIdx], memberIdx[freqIdx]));
    }

    public boolean writeIfRelevant(CompressedFact fact, int flags) {
        if (!isModal)
            return (super.writeIfRelevant(fact, flags));
        return (getSubCube(fact.memberIdxs).writeIfRelevant(fact, flags));
    }

    public boolean writeIfRelevant(short[] dimMemberIdx, double value,
            int facts_Inserted) {
        if (!isModal)
            return (super.writeIfRelevant(dimMemberIdx, value, facts_Inserted));
        return (getSubCube(dimMemberIdx)
                .writeIfRelevant(dimMemberIdx, value, facts_Inserted));
    }

    public boolean writeIfRelevant(short[] dimMemberIdx, double value) {
        if (!isModal)
            return (super.writeIfRelevant(dimMemberIdx, value));
        return (getSubCube(dimMemberIdx)
                .writeIfRelevant(dimMemberIdx, value));
    }

    // ================ OperandReader ===========================
    public boolean writeOperandValue(short[] memberIdxs, double value,
            Object adjustee, boolean writeToScope) {
        // A scope write goes through the formula's scope surface, so the adjustee must be a
        // VCubeFormula. Other writes go to the shared leaf input buffer with context version 1.
        SolutionCube subcube = getSubCube(memberIdxs);
        if (writeToScope)
            return (subcube.writeIfRelevant(memberIdxs, value, 1,
                    ((VCubeFormula) adjustee).getScopeSurface()));
        // else
        return (subcube.writeToBuffer(memberIdxs, value, 1, leafInputBuffer));
    }

    /**
     * The sub cube is chosen by the separate account and frequency arguments, not by the address,
     * so a value can land in a cube that its own address would not pick.
     */
    public int add(short[] address, short otherAddress, short otherFrequency,
            double value) {
        SolutionCube subcube = getSubCube(otherAddress, otherFrequency);
        return (subcube.getCube().add(address, value));
    }

    /**
     * When modal the result is the sum of both sub cubes. Each address should be held in only one
     * of them, so the other one contributes zero.
     */
    public double readMembers(short[] address) {
        if (isModal)
            return ((toDateCube.readMembers(address)
                    + standardCube.readMembers(address)));
        return (super.readMembers(address));
    }

    public double readMembersIfPresent(short[] address) {
        if (isModal)
            return ((toDateCube.readMembersIfPresent(address)
                    + standardCube.readMembersIfPresent(address)));
        return (super.readMembersIfPresent(address));
    }

    /**
     * When modal the value is set in both sub cubes and the returned counts are added together.
     */
    public int set(int row, int col, double value) {
        // for mapped scope areas mostly
        if (isModal)
            return ((toDateCube.getCube().set(row, col, value)
                    + standardCube.getCube().set(row, col, value)));
        return (getCube().set(row, col, value)); // not yet modal
    }

    public void setIntersection(short row, short col, short posRow,
            short posCol, double value) {
        // for mapped scope areas, we set to both areas... if modal
        if (isModal) {
            QueryUtil.setIntersection(toDateCube.getCube(), row, col, posRow,
                    posCol, value);
            QueryUtil.setIntersection(standardCube.getCube(), row, col, posRow,
                    posCol, value);
        } else {
            // not modal, maybe empty cube but maybe has facts and needs setup
            QueryUtil.setIntersection(getCube(), row, col, posRow, posCol,
                    value);
        }
    }

    public boolean writeToBuffer(short[] memberIdx, double value,
            int contextVersion, Object formulaContext) {
        if (isModal)
            return (getSubCube(memberIdx)
                    .writeToBuffer(memberIdx, value, contextVersion,
                            formulaContext));
        // else
        return (super.writeToBuffer(memberIdx, value, contextVersion,
                formulaContext));
    }

    public void axesPostRollup() {
        if (isModal) {
            toDateCube.axesPostRollup();
            standardCube.axesPostRollup();
        } else {
            super.axesPostRollup();
        }
    }

    public void axesPreRollup() {
        if (isModal) {
            toDateCube.axesPreRollup();
            standardCube.axesPreRollup();
        } else {
            super.axesPreRollup();
        }
    }

    public void flushDirtyBuffers() {
        if (isModal) {
            toDateCube.flushDirtyBuffers();
            standardCube.flushDirtyBuffers();
        } else {
            super.flushDirtyBuffers();
        }
    }

    /**
     * The first call when modal merges both sub cubes into one vector. The references to the sub
     * cubes are kept, so methods that use toDateCube or standardCube still work afterwards.
     */
    public MDVector getCube() {
        if (!isModal)
            return (super.getCube());
        // else
        // combine both sub cubes into one vector, once
        if (cube == null) {
            cube = new MDVector(new MDVector[] {
                    toDateCube.getCube(), standardCube.getCube() },
                    (short) -1, null, true);
            // The sub cubes are kept so the other methods can still use them.
        }
        return (cube);
    }

    /**
     * This uses both sub cubes, so it fails when the cube is not modal.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("Partitioned Cube:\n");
        sb.append(toDateCube.toString()).append("\n");
        sb.append(standardCube.toString()).append("\n");
        return (sb.toString());
    }

    /**
     * Pending buffered writes are flushed first, so the read sees values that are still waiting in
     * the buffers.
     */
    public double getValue(CubeAddress address) {
        // write out pending buffered values before reading
        flushDirtyBuffers();
        return readMembersIfPresent(address.get());
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
