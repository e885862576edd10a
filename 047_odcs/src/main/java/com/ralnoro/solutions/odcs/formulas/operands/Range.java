package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.log4j.Logger;

// Range operator.  marks the "going to have multiple values" scope
// of the formula and its imbedded operands.  the two operands
// are used to build address xforms for use during formula execution.
// the ranging dim is then determined, and a range[] is created and
// injected into the execution stream.
//
// The address array is processed during exec such that the ranging dim
// is NESTED and the other dims are ABSOLUTE.  during formula execution,
// the ranging dim is then set to each value in the range[], the formula
// is executed, and the results are accumulated into a range[] of results.
//
// begin and end MUST differ in exactly one element, else the formula is malformed.
public final class Range implements OperandInterface
{
    /**
     * The debug flag is read once in the constructor, so a later change to the log level is not
     * seen by this instance.
     */
    private static final Logger logger = Logger.getLogger(Range.class);
    private boolean isDebugEnabled;

    private final Operand rangeStartOperand;
    private final Operand rangeEndOperand;

    // the dim type to iterate.
    private int rangingDimTypeIdx;

    private AddressRangeXform transform;


    public  Range(Operand rangeStartOperand, Operand rangeEndOperand)
    {
        this.rangeStartOperand = rangeStartOperand;
        this.rangeEndOperand = rangeEndOperand;

        isDebugEnabled = logger.isDebugEnabled();
    }

    public boolean limitReadScope(String dim, String member)
    {
        assert transform == null;

        // Short-circuits, so when the start operand already names the dim, the end operand is
        // never widened and both stay the same length.
        return rangeStartOperand.limitReadScope(dim, member)
            && rangeEndOperand.limitReadScope(dim, member);
    }

    public void setup(FormulaSetupEnv setupEnv)
        throws FormulaSetupException
    {
        AddressElement[]   startAddressElements = rangeStartOperand.getAddressElements();
        AddressElement[]     endAddressElements   = rangeEndOperand.getAddressElements();
        // Each start element is paired with the end element on the same dim; equal lengths keep
        // that pairing one-to-one.
        assert startAddressElements.length == endAddressElements.length;

        ArrayList nonRangingElementsList = new ArrayList();

        AddressElement rangeStartElement = null;
        AddressElement rangeEndElement   = null;

        for (int i=0; i < startAddressElements.length; i++)
        {
            // The inner loop stops at the first equal element, so a dim that appears twice is only
            // matched once.
            boolean hasMatchingEndDim = false;
            // Stays -1 when the end side has no same-dim element, which leaves no end element to
            // pair with.
            int     misMatchedEndDim  = -1;
            for (int j=0; !hasMatchingEndDim && j < endAddressElements.length; j++)
            {
                // this first tests that the same type of element
                // exists on both operand sides.
                if (startAddressElements[i].getDimTypeCode().equals(endAddressElements[j].getDimTypeCode()))
                {
                    // then, we test that it is equivilent on both sides.
                    // this can be a relative or absolute member idx,
                    // a slice, range etc.  we don't really care what it
                    // is (so long as it is -not- the ranging dim), just that it is a match.
                    if (startAddressElements[i].equals(endAddressElements[j]))
                    {
                        nonRangingElementsList.add(startAddressElements[i]);
                        hasMatchingEndDim = true;
                    }
                    // match of dim but not element.
                    // possible ranging dim.
                    else
                    {
                        misMatchedEndDim = j;
                    }
                }
            }

            // A start element with no equal partner is the ranging element; a second one makes the
            // range malformed (code 16).
            if (!hasMatchingEndDim)
            {
                if (rangeStartElement != null)
                {
                    throw new FormulaSetupException("more than one unmatched elements found in range(colon) operator",
                                                    16);
                }
                rangeStartElement = startAddressElements[i];
                rangeEndElement = misMatchedEndDim >= 0 ? endAddressElements[misMatchedEndDim] : null;
            }
        }

        // Identical start and end operands have no ranging dim, which gives setup error 17.
        if (rangeStartElement == null || rangeEndElement == null)
        {
            throw new FormulaSetupException("failed to find a dimension on which to \"range\"",
                                            17);
        }

        AddressElement[] nonRangingElements = (AddressElement[]) nonRangingElementsList.toArray(
                                                            new AddressElement[nonRangingElementsList.size()]);


        // Only the start element's dim is used; the end dim is only checked by the assertion.
        rangingDimTypeIdx = setupEnv.getDimTypeIdx(rangeStartElement.getDimTypeCode());
        assert rangingDimTypeIdx == setupEnv.getDimTypeIdx(rangeEndElement.getDimTypeCode());

        // everything matched, create the address xform.

        transform = new AddressRangeXform(nonRangingElements,
                                          rangeStartElement, rangeEndElement,
                                          rangingDimTypeIdx, setupEnv);
    }

    //
    // imbedded formula support.  builds read address for this operand, given the write address.
    //
    public boolean transform(CubeAddress writeAddress, CubeAddress readAddress, int[] writeDimIdxOverrides)
    {
        transform.transform(writeAddress, readAddress, writeDimIdxOverrides);

        // this operand failed if any addresses idx-ed below absolute-zero.
        // this formula must NOT be executed.
        return !readAddress.hasNegIdxs();
    }

    // resolves the transform cube addresses for an individual member.
    // this is needed as a helper function for the factored-range(colon) optimization.
    public void getRangingMemberIdxs(int mIdx, VarIntArray memberIdxHolder)
    {
        transform.getRangingMemberIdxs(mIdx, memberIdxHolder, false);
    }

    //
    // returns a double[].
    // allows aggregators to create and wrap that array.
    //
    public double[] execute(Object obj)
    {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;

        // Scratch arrays are taken from the env, so their contents are only good until the next
        // use of that env.
        VarDoubleArray values = execEnv.getScratchVarDoubleArray();
        VarIntArray rangingMemberIdxs = execEnv.getScratchVarIntArray();

        // The range is anchored on the current write member of the ranging dim, so relative ranges
        // move with the write position.
        int mIdx = execEnv.getWriteMemberIdx(rangingDimTypeIdx);
        // This runs before the transform, so the result length is known even when the transform
        // fails and the array is filled with NaN.
        transform.getRangingMemberIdxs(mIdx, rangingMemberIdxs, true);

        // this address (and all of its oridinals) will get updated at the end of EVERY TRX INVOCATION
        // (setup, then per each trx of a range operand) with the transformed addresses.
        CubeAddress readAddress = execEnv.getReadAddress();

        // This also writes the non-ranging coordinates into readAddress; only the ranging dim is
        // overwritten in the loop.
        boolean transformValid = transform.transform(execEnv);

        // this range operand failed if range-element xform addressed below absolute zero.
        // this means the range expr is a NaN and should NOT be executed.
        if (!transformValid)
        {
            if (isDebugEnabled)
            {
                logger.debug("  invalid range transform, using value NaN for each range element");
            }
            // A failed transform still returns one NaN per range member, so aggregators see the
            // same length as a valid result.
            double[] retArr = new double[rangingMemberIdxs.size()];
            Arrays.fill(retArr, NaNConstants.FORMULA_OPERAND_ERROR_NAN);
            return retArr;
        }

        for (int i=0; i < rangingMemberIdxs.size();i++)
        {
            // this can un-gracefully deal with NonExistentMember somehow trickling through
            // as an invalid memberIdx == -1.
            int memberIdx = rangingMemberIdxs.getArray()[i];

            double val;
            // A negative member index, for example -1 for a missing member, becomes the operand
            // error NaN for that slot only, and the other slots are still read.
            if (memberIdx < 0)
            {
                val = NaNConstants.FORMULA_OPERAND_ERROR_NAN;
                if (isDebugEnabled)
                {
                    logger.debug("  range out of bounds at range index " + i + ", using value NaN");
                }
            }
            else
            {
                readAddress.set(rangingDimTypeIdx, memberIdx);
                val = execEnv.getValue(readAddress);
            }
            values.add(val);
        }

        // Returns a fresh array, so callers may keep it after the scratch array is reused.
        return values.toArray();
    }

    public void addReadScopeChunks(Chunk writeScope, ChunkSet chunkSet)
    {
        transform.addReadScopeChunks(writeScope, chunkSet);
    }

    public int getRangingDimTypeIdx()
    {
        return rangingDimTypeIdx;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        if (rangeStartOperand != null)
        {
            sb.append("start: ");
            sb.append(rangeStartOperand);
        }
        if (rangeEndOperand != null)
        {
            sb.append("end: ");
            sb.append(rangeEndOperand);
        }
        return sb.toString();
    }


	@Override
	/**
	 * ALL  dimensions for this range operand should be matching to the target dimension
	 * Index
	 * @param targetDimTypeIdx
	 * @param queryCube
	 * @param env
	 * @param dimensionSets
	 * @throws FormulaSetupException
	 */
    public boolean isDimTypeMatched(int targetDimTypeIdx,
                                    QueryCube queryCube,
                                    FormulaSetupEnv env,
                                    HashSet<Integer> dimensionSets) throws FormulaSetupException {




        // Both ends must match, and the end operand is only checked, and its dims only collected,
        // when the start matches.
        return rangeStartOperand.isDimTypeMatched(targetDimTypeIdx,
                                                  queryCube,
                                                  env,
                                                  dimensionSets)
                && rangeEndOperand.isDimTypeMatched(targetDimTypeIdx,
                                                    queryCube,
                                                    env,
                                                    dimensionSets);

    }


	@Override
    public boolean hasCrossedDimensionsOperands(int targetDimTypeIdx,
                                                QueryCube queryCube,
                                                FormulaSetupEnv env,
                                                HashSet<Integer> dimensionSets) throws FormulaSetupException {

	    // Short-circuits in the same way, so dims from the end operand are only added when the
	    // start operand passes.
	    return rangeStartOperand.hasCrossedDimensionsOperands(targetDimTypeIdx,
                                                              queryCube,
                                                              env,
                                                              dimensionSets)
                && rangeEndOperand.hasCrossedDimensionsOperands(targetDimTypeIdx,
                                                                queryCube,
                                                                env,
                                                                dimensionSets);
    }

}
