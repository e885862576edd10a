package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.SolutionCube;

/**
 * This special solution cube is used to read/write operand values in efficiency mode. The set of
 * dimension types is limited to the ones used by read/write operands in a set of formulas. The set
 * of relevant dimension types and ancestor levels is determined per dimension type.
 */

public final class OperandCube extends SolutionCube implements OperandReader {

    private final boolean useOperandBuffer;

    private final Object  operandBuffer;

    private boolean       valid;

    /**
     * @param axes contain the write and its child solution cells,
     * @param dimTypeCount assuming access to read operand's dimension types only.
     */
    public OperandCube(Axis[] axes, int dimTypeCount, boolean useOpBuffer) {
        super(axes, dimTypeCount);
        this.useOperandBuffer = useOpBuffer;
        operandBuffer = new Object();
    }

    public SolutionCube init() {
        // vacant on purpose, the input cube already is fully setup at instantiation
        return this;
    }

    /**
     * Reads before any write find no allocated cube and yield 0 instead of failing.
     */
    public double getValue(CubeAddress readAddress) {
        if (cube == null) {
            return 0d;
        }
        // Buffered writes are flushed first so a read sees every value written so far.
        if (useOperandBuffer) {
            flushDirtyBuffers();
        }
        return readMembers(readAddress.get());
    }

    public boolean writeOperandValue(short[] midxs, double value, Object buffer, boolean flush) {
        // With buffering on, a write goes to the caller's buffer, or to this cube's own buffer
        // when none is given, until a flush is asked for.
        if (useOperandBuffer && !flush) {
            // The buffers flush straight into the cube, so it is allocated before they take a value.
            if (cube == null) {
                cube = allocateCube();
            }
            return writeToBuffer(midxs, value, 1, buffer == null ? operandBuffer : buffer);
        }
        return writeIfRelevant(midxs, value);
    }

    public void writeValue(CubeAddress writeAddress, double value) {
        writeIfRelevant(writeAddress.get(), value);
    }

    /**
     * The operand cube is empty and receives data only when read or write address map to non-empty
     * buckets.
     * 
     * @see com.ralnoro.solutions.odcs.query.SolutionCube#writeToBaseCube(short[], double, int)
     */
    protected void writeToBaseCube(short[] midxs, double value, int mode) {
        if (cube == null) {
            cube = allocateCube();
        }
        super.writeToBaseCube(midxs, value, mode);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
