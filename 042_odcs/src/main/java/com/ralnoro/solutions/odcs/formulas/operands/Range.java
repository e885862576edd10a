/*
 * Resolves a colon range between two operands into one ranging dimension plus the address elements
 * both ends share, then reads one value per member of that dimension. limitReadScope must run
 * before setup, which asserts nothing has been set up yet. setup compares the two operands'
 * elements and builds the AddressRangeXform. transform, execute, getRangingMemberIdxs and
 * addReadScopeChunks all use that object, so they need setup first. The dim type checks delegate
 * to both endpoint operands and pass only when both agree.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Manages a range expression (start:end)-- a reference encountered in an expression that is a sequence of
 * addresses.  The start and end operands must differ in exactly one dimension, the ranging
 * dimension; all other AddressElements are shared.  Executing the range reads one value
 * for each member of the ranging dimension between start and end.
 */
public final class Range implements OperandInterface {

    private static final Logger logger = Logger.getLogger(Range.class);

    private final com.ralnoro.solutions.odcs.formulas.operands.Operand rangeStartOperand;
    private final com.ralnoro.solutions.odcs.formulas.operands.Operand rangeEndOperand;
    /**
     * Set in setup from the start element's dim type code; it stays 0 until then.
     */
    private short rangingDimTypeIdx;

    private AddressRangeXform transform;

    private boolean isDebugEnabled;

    public Range(Operand startOp, Operand endOp) {
        rangeStartOperand = startOp;
        rangeEndOperand = endOp;
        // Read once here, so a later change to the logger level does not affect this instance.
        isDebugEnabled = logger.isDebugEnabled();
    }

    public boolean limitReadScope(String dimTypeCode, String memberCode) {
        assert this.transform == null;
        
        // The && short-circuits, so the end operand is only given the absolute element when the
        // start operand reports that it added one.
        return rangeStartOperand.limitReadScope(dimTypeCode, memberCode) &&
               rangeEndOperand.limitReadScope(dimTypeCode, memberCode);
    }

    public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
        AddressElement[] rangeStartAddressElements = rangeStartOperand.getAddressElements();
        AddressElement[] rangeEndAddressElements = rangeEndOperand.getAddressElements();

        assert rangeStartAddressElements.length == rangeEndAddressElements.length;

        ArrayList nonRangingElementsList = new ArrayList();
        AddressElement rangeStartElement = null, rangeEndElement = null;
        // For each start element, scan the end elements with the same dim type code. An equal
        // element marks it non-ranging. A differing one records that end index. The scan keeps
        // going after a mismatch, so a later equal element can still match. Example: start {acct
        // A, time Jan} and end {acct A, time Mar} give acct as non-ranging and time as the ranging
        // pair.
        for (int i = 0; i < rangeStartAddressElements.length; i++) {
            boolean matched = false;
            int misMatchedDim = -1;
            for (int j = 0; !matched && j < rangeEndAddressElements.length; j++) {
                if (rangeStartAddressElements[i].getDimTypeCode().equals(rangeEndAddressElements[j].getDimTypeCode())) {
                    if (rangeStartAddressElements[i].equals(rangeEndAddressElements[j])) {
                        nonRangingElementsList.add(rangeStartAddressElements[i]);
                        matched = true;
                    } else {
                        misMatchedDim = j;
                    }
                }
            }
            // A start element whose dim type is absent from the end operand also lands here, with
            // rangeEndElement left null.
            if (!matched) {
                if (rangeStartElement != null) {
                    throw new FormulaSetupException("more than one unmatched elements found in range(colon) operator", 16);
                }
                rangeStartElement = rangeStartAddressElements[i];
                rangeEndElement = misMatchedDim >= 0 ? rangeEndAddressElements[misMatchedDim] : null;
            }
        }

        // Reached when every element matched, leaving no range, or when the unmatched start
        // element had no counterpart in the end operand.
        if (rangeStartElement == null || rangeEndElement == null)
            throw new FormulaSetupException("failed to find a dimension on which to \"range\"", 17);


        // The raw list is copied into a typed array so that AddressRangeXform receives
        // AddressElement[].
        AddressElement[] nonRangingElements = (AddressElement[])nonRangingElementsList.toArray(new AddressElement[nonRangingElementsList.size()]);

        rangingDimTypeIdx = setupEnv.getDimTypeIdx(rangeStartElement.getDimTypeCode());
        // Both elements carry the same dim type code by construction, so their indices must agree.
        assert rangingDimTypeIdx == setupEnv.getDimTypeIdx(rangeEndElement.getDimTypeCode());

        transform = new AddressRangeXform(nonRangingElements, rangeStartElement, rangeEndElement, rangingDimTypeIdx, setupEnv);

    }

    /**
     * Construct read address, return false if invalid (negative indices)
     */
    public boolean transform(CubeAddress writeAddress, CubeAddress readAddress, short[] overrides) {
        // The transform fills every dimension of the read address, and any negative index marks it
        // invalid.
        transform.transform(writeAddress, readAddress, overrides);
        return ! readAddress.hasNegIdxs();
    }

    /**
     * Fills memberIdxHolder with the member indices of the range for the given write member index.
     */
    public void getRangingMemberIdxs(short mIdx, VarShortArray memberIdxHolder) {
        // Passes false for the last argument, where execute passes true.
        transform.getRangingMemberIdxs(mIdx, memberIdxHolder, false);
    }

    /**
     * Iterates over all members of the range and returns an array of their values.
     * Invalid or out of bounds addresses yield NaN.
     */
    public double[] execute(Object obj) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;

        // Both buffers come from the execution environment instead of being allocated on each
        // call.
        VarDoubleArray values = execEnv.getScratchVarDoubleArray();
        VarShortArray rangingMemberIdxs = execEnv.getScratchVarShortArray();

        // this returns out of bounds indices as well.
        short mIdx = execEnv.getWriteMemberIdx(rangingDimTypeIdx);
        transform.getRangingMemberIdxs(mIdx, rangingMemberIdxs, true);

        final CubeAddress readAddress = execEnv.getReadAddress();
        boolean transformValid = transform.transform(execEnv);
        // When the shared part of the address is invalid, the result still holds one NaN per range
        // member, so callers get the same length either way.
        if(!transformValid) {
            if (isDebugEnabled)
                logger.debug("  invalid range transform, using value NaN for each range element");


            double[] retArr = new double[rangingMemberIdxs.size()];
            Arrays.fill(retArr, NaNConstants.FORMULA_OPERAND_ERROR_NAN);
            return retArr;
        }

        for (int i = 0; i < rangingMemberIdxs.size(); i++) {
            short memberIdx = rangingMemberIdxs.getArray()[i];
            double val;
            if (memberIdx < 0) {
                val = NaNConstants.FORMULA_OPERAND_ERROR_NAN; // out of bounds member is represented as NaN.
                if (isDebugEnabled)
                    logger.debug("  range out of bounds at range index " + i + ", using value NaN");

            } else {
                // Only the ranging dimension changes between reads; the other dimensions keep what
                // transform.transform wrote.
                readAddress.set(rangingDimTypeIdx, memberIdx);
                val = execEnv.getValue(readAddress);
            }
            values.add(val);
        }

        return values.toArray();
    }

    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet) {
        transform.addReadScopeChunks(writeScope, readSet);
    }

    public short getRangingDimTypeIdx() {
        return rangingDimTypeIdx;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        // These null checks allow printing a range whose endpoints were passed as null, since the
        // constructor does not reject them.
        if (rangeStartOperand != null) {
            sb.append("start: ");
            sb.append(rangeStartOperand);
        }
        if(rangeEndOperand != null) {
            sb.append("end: ");
            sb.append(rangeEndOperand);
        }
        return sb.toString();
    }

    public boolean isDimTypeMatched(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException{
        // A range matches only when both endpoints match. The end operand is not checked when the
        // start fails.
        return rangeStartOperand.isDimTypeMatched(targetDimTypeIdx, queryCube, env) && rangeEndOperand.isDimTypeMatched(targetDimTypeIdx, queryCube, env);
    }

    public boolean hasCrossedDimensionsOperands(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException{
        return rangeStartOperand.hasCrossedDimensionsOperands(targetDimTypeIdx, queryCube, env) && rangeEndOperand.hasCrossedDimensionsOperands(targetDimTypeIdx, queryCube, env);
    }
}
