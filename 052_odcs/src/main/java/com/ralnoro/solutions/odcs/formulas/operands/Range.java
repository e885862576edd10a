/*
 * Turns a start and an end operand that differ in exactly one address element into a range over
 * one ranging dimension type, and reads one value per member of that range. setup pairs the
 * elements of both operands, keeps the matching ones as fixed, and builds an AddressRangeXform
 * from them plus the single differing pair. limitReadScope must run before setup, and execute,
 * transform and the scope methods rely on the transform that setup builds. In collecting mode
 * execute only registers the range with the operand collector.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.OperandInterface;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class Range implements OperandInterface {

    private static final Logger         logger        = Logger.getLogger(Range.class);

    /*
     * The start of the range is used to determine the one scoping dimension type.
     */
    private final Operand               rangeStartOperand;

    private final Operand               rangeEndOperand;

    private short                       rangingDimTypeIdx;

    private AddressRangeXform           transform;

    private boolean                     isDebugEnabled;

    /**
     * Construct a range between a start and an end operand.
     */
    public Range(Operand rangeStartOperand, Operand rangeEndOperand) {
        this.rangeStartOperand = rangeStartOperand;
        this.rangeEndOperand = rangeEndOperand;
        isDebugEnabled = logger.isDebugEnabled();
    }

    /**
     * Limits the read scope of both the start and the end operand. Must be called before setup.
     */
    public boolean limitReadScope(String elementCode, String elementValue) {
        // Enforces the call-before-setup rule: setup is what makes the transform non-null.
        assert transform == null;
        // Neither limit is forced. The result is true only when both operands accept it, and the
        // end operand is not tried if the start refuses.
        return rangeStartOperand.limitReadScope(elementCode, elementValue, false)
               && rangeEndOperand.limitReadScope(elementCode, elementValue, false);
    }
    
    public boolean limitReadScope( String elementCode, String elementValue, boolean forceLimit) {
        throw new UnsupportedOperationException("Can't override range member");
    }

    // builds the range transform, returns whether it is valid
    public boolean setup(FormulaSetupEnv setupEnv) {

        IndexFE[] sFEs = rangeStartOperand.getAddressElements();
        IndexFE[] eFEs = rangeEndOperand.getAddressElements();
        assert sFEs.length == eFEs.length;

        int ii, jj;

        // Collects the start elements that also occur anywhere in the end operand; these stay
        // fixed across the range.
        List fes = new ArrayList();
        // make sure there is just the rangingDimType diff between the start and the end
        IndexFE diffSFE = null;
        IndexFE diffEFE = null;
        // Each start element is searched among all end elements regardless of position, but an
        // unmatched one is paired with the end element at the same index. Example: start [a, b, x]
        // and end [b, a, y] give fixed [a, b] and the differing pair x, y.
        for (ii = 0; ii < sFEs.length; ii++) {
            boolean found = false;
            for (jj = 0; !found && jj < eFEs.length; jj++) {
                if (sFEs[ii].equals(eFEs[jj])) {
                    fes.add(sFEs[ii]);
                    found = true;
                }
            }
            if (!found) {
                // A second unmatched element means the operands differ in more than one place, so
                // no range is built.
                if (diffSFE != null) {
                    logger.error("more than one unmatched elements found in range");
                    return false;
                }
                diffSFE = sFEs[ii];
                diffEFE = eFEs[ii];
            }
        }

        IndexFE[] fixedFEs = (IndexFE[]) fes.toArray(new IndexFE[fes.size()]);

        // Operands that match element for element have nothing to range over.
        if (diffSFE == null) {
            logger.error("no unmatched element found in range");
            return false;
        }
        this.rangingDimTypeIdx = setupEnv.getDimTypeIdx(diffSFE.getDimTypeCode());
        short diffEDimTypeIdx = setupEnv.getDimTypeIdx(diffEFE.getDimTypeCode());

        // Both ends of the differing pair must resolve to the same dimension type index, because
        // only that one index is varied when reading.
        if (rangingDimTypeIdx != diffEDimTypeIdx) {
            logger.error("start and end range elements have different dim types");
            return false;
        }

        transform = new AddressRangeXform(fixedFEs, diffSFE, diffEFE, rangingDimTypeIdx,
                                          setupEnv);

        // isValid() also depends on this result, so a failed transform leaves the range invalid
        // for execute.
        return transform.isValid();
    }

    public boolean transform(CubeAddress in, CubeAddress out) {
        transform.transform(in, out, null);
        // True only when every index of the output address resolved to a member, that is, none is
        // negative.
        return !out.hasNegIdxs();
    }

    public boolean transform(CubeAddress in, CubeAddress out, short[] dwIdxs) {
        transform.transform(in, out, dwIdxs);
        return !out.hasNegIdxs();
    }

    public void getRangingMemberIdxs(short wIdx, VarShortArray rmIdxs) {
        if (isValid()) {
            transform.getRangingMemberIdxs(wIdx, rmIdxs);
        }
    }

    /**
     * Gets the range members and reads the value for each range member
     * 
     * @return the values of the range members
     */
    public double[] execute(Object hostObject) {

        assert hostObject instanceof FormulaExecutionEnv;
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv) hostObject;

        // In collecting mode no values are read; the range is only recorded and an empty array is
        // returned.
        if (execEnv.getOperandCollector().isCollecting) {
            execEnv.getOperandCollector().rangeList.add(this);
            return ArrayUtil.EMPTY_DOUBLE_ARRAY;
        }

        // Both arrays are scratch buffers owned by the environment; toArray at the end returns the
        // values separately from resultList.
        VarDoubleArray resultList = execEnv.getScratchVarDoubleArray();
        VarShortArray rangeIdxs = execEnv.getScratchVarShortArray();

        // If setup failed or never ran, no member is read and the result is an empty array.
        if (isValid()) {
            // get the ranging member indexes
            short wIdx = execEnv.getWriteAddress().get()[rangingDimTypeIdx];
            transform.getRangingMemberIdxs(wIdx, rangeIdxs);
            // create the child range address from the write address
            CubeAddress readAddress = execEnv.getReadAddress();
            // When the fixed elements cannot be mapped, one zero is returned per range member. For
            // example, three members give {0, 0, 0}.
            if (!transform.transform(execEnv.getWriteAddress(), readAddress, null)) {
                return new double[rangeIdxs.size()];
            }

            for (int ii = 0; ii < rangeIdxs.size(); ii++) {
                short rIdx = rangeIdxs.getArray()[ii];
                double value;
                if (!transform.isValid()) {
                    value = NaNConstants.FORMULA_OPERAND_ERROR_NAN;
                    if (isDebugEnabled) {
                        logger.debug("  invalid mapping, using value NaN");
                    }
                } else if (rIdx == -1) {
                    value = NaNConstants.FORMULA_OPERAND_ERROR_NAN; // nonexistent
                    if (isDebugEnabled) {
                        logger.debug("  range out of bounds, using value NaN");
                    }
                } else {
                    // replace the range dimension member idx with this member idx
                    readAddress.set(rangingDimTypeIdx, rIdx);
                    // get the value
                    value = execEnv.getValue(readAddress) + execEnv.getNestedValue(readAddress);
                }
                resultList.add(value);
            }
        }

        return resultList.toArray();
    }

    public boolean addReadScopeToUnion(CubeAddressRange writeRange, CubeAddressRange previousRange, boolean containsDifference) {
        // Requires setup to have built the transform.
        return transform.addReadScopeToUnion( writeRange, previousRange, containsDifference );
    }
    
    public boolean addReferencesByDimType(int[] typeCounts) {
        return transform.addReferencesByDimType(typeCounts);
    }

    /* is the transform valid */
    public boolean isValid() {
        // False before setup and after a failed setup.
        return transform != null && transform.isValid();
    }

    /* get the dimtype for the transform owner of the range */
    public short getRangingDimTypeIdx() {
        // Set during setup once a differing element is found; before that it holds the default 0.
        return rangingDimTypeIdx;
    }

    /**
     * Gets a human readable string
     */
    public String toString() {
        // Each end is printed only when it is present.
        StringBuffer strBuffer = new StringBuffer();
        if (rangeStartOperand != null) {
            strBuffer.append("start: ");
            strBuffer.append(rangeStartOperand);
        }
        if (rangeEndOperand != null) {
            strBuffer.append("end: ");
            strBuffer.append(rangeEndOperand);
        }
        return strBuffer.toString();
    }
}
