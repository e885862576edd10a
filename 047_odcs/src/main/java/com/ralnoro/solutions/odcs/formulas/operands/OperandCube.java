package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.formulas.QueryFormulaDriver;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.SolutionCube;

/**
 * A SolutionCube to support formula operands.
 */
public final class OperandCube extends SolutionCube implements OperandReader {

    private boolean valid;

    private final boolean useOperandBuffer;

    /**
     * if useOperandBuffer is true,then this is used as a default buffer
     * for writing to OperandCube during calculation of formulas for
     * which an external buffer was not supplied.
     */
    private final Object operandBuffer;

    /**
     * Create an operand cube
     *
     * @param axes            axes for this cube
     * @param queryCube       query cube to write to
     * @param useOperandBuffer true if set operands should write to a
     *                         solution cube buffer rather than the
     *                         (parent) cube
     */
    public OperandCube(Axis[] axes, QueryCube queryCube,
                       boolean useOperandBuffer) {

        super(axes, queryCube);

        this.useOperandBuffer = useOperandBuffer;

        // A private default buffer, used as the write-back buffer when the caller passes no buffer
        // of its own.
        operandBuffer = new Object();
    }

    /**
     * Does not allocate a cube; one is allocated when operand values
     * are first written or buffered.
     *
     * @return this OperandCube
     */
    public SolutionCube init() {
        return this;
    }

    /**
     * Return cell value at a given address. The address contains total idxs.
     *
     * @param address cube address
     * @return cell value
     */
    public double getValue(CubeAddress address) {

        // Nothing has been written yet, so no cube exists and every cell reads as 0.
        if (cube == null) {
            return 0.0d;
        }

        if (useOperandBuffer) {
            // Pending buffered operand writes are flushed first so that the read sees them.
            flushDirtyBuffers();
        }

        return readMembers(address.get());
    }

    /**
     * See OperandReader interface.
     */
    public boolean writeOperandValue(short idxs[], double value, Object usersBuffer,
                                     boolean bufferAlreadySet, QueryOptions options,
                                     QueryFormulaDriver queryFormulaDriver) {
        // Buffered writes happen only when buffering is on and the caller has not set a buffer
        // already. Otherwise the value goes straight to the cube through the relevance check.
        if (useOperandBuffer && !bufferAlreadySet) {
            // The buffers flush straight into the cube, so it is allocated before they take a value.
            if (cube == null) {
                cube = allocateCube();
            }
            return writeToBuffer(idxs, value, 1,
                    (usersBuffer != null) ? usersBuffer : operandBuffer,
                    options);
        } else {
            return writeIfRelevant(idxs, value);
        }
    }

    /**
     * @see SolutionCube
     */
    public void writeValue(CubeAddress address, double value) {
        writeIfRelevant(address.get(), value);
    }

    /**
     * Write cell value to the base cube.  Allocate if needed.
     *
     * @param idxs  cube address
     * @param value value
     * @param mode  commit mode
     */
    protected void writeToBaseCube(short[] idxs, double value, int mode) {
        // The cube is allocated here or at the first buffered write, which keeps init() cheap.
        if (cube == null) {
            cube = allocateCube();
        }
        super.writeToBaseCube(idxs, value, mode);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
