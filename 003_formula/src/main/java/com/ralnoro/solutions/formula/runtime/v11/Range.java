/*
 * Range reference spanning the members of one dimension between two operands whose addresses
 * differ in exactly one element. setInspectionEnv splits the start and end addresses into shared
 * elements and the single differing pair, checks that the pair shares a dim type, and builds an
 * AddressRangeTransform. execute then asks that transform for the ranging member indexes at the
 * current location and reads one cell per member. setInspectionEnv has to run before
 * setReferencesByDimType, addRHSScopeToUnion and execute, which all use the mapping it builds.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.formula.persistence.FormulaRuntimeException;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class Range
implements OperandInterface {
    /**
     * rangeClass is declared later and is still null when this static initializer runs, so the
     * class is looked up here and cached.
     */
    private static final Logger	logger				= Logger.getLogger(Range.rangeClass != null ? Range.rangeClass : (Range.rangeClass = classForName("com.ralnoro.solutions.formula.runtime.v11.Range")));
    /**
     * Shared empty result returned while the collector is on.
     */
    private static final double[] 	NO_VALUES			= new double[0];
    private static final double[] 	OPERAND_ERROR_VALUES = new double[] { NaNConstants.FORMULA_OPERAND_ERROR_NAN };

    private final Operand rangeStartOperand;
    private final Operand rangeEndOperand;

    private FormulaInspectionEnvInterface	inspectEnv;
    private FormulaExecutionEnvInterface	execEnv;
    private AddressRangeTransform		mapping;
    private boolean				isValid		= true;
	/**
	 * Buffers reused by every execute call: the ranging member indexes are refilled and values are
	 * cleared each time.
	 */
	private VarShortArray rangingMemberIdxs;
	private VarDoubleArray values;
	private short rangingDimTypeIdx;
	/**
	 * The debug level is read once at construction, so later changes to the logger level do not
	 * affect this instance.
	 */
	private boolean isDebugEnabled;

    public Range(Operand rangeStartOperand, Operand rangeEndOperand) {
        this.rangeStartOperand = rangeStartOperand;
        this.rangeEndOperand = rangeEndOperand;
        
        rangingMemberIdxs = new VarShortArray();
		values = new VarDoubleArray();
		
		isDebugEnabled = logger.isDebugEnabled();
    }

    public double[] execute() {
        if (execEnv.getOperandCollector().isCollecting) {
            // rangeList is a LinkedHashSet, so a range that executes repeatedly during collection
            // is recorded once.
            execEnv.getOperandCollector().rangeList.add(this); // Add this range operand to the list
        	return NO_VALUES;
        }
        
    	values.clear();
    	// The member indexes are fetched before the transform so their count sizes the all-zero
    	// result when the transform fails; for three members that is {0, 0, 0}.
    	mapping.getRangingMemberIdxs(execEnv.getLocation(), rangingMemberIdxs);
    	if ( ! mapping.transform(execEnv.getLocation()) ) {
    		return new double[rangingMemberIdxs.size()];
    	}
    	
    	CubeAddress cubeAddress = mapping.getReadAddress();
    	
    	for (int i = 0; i < rangingMemberIdxs.size(); i++) {
    		short rangingMemberIdx = rangingMemberIdxs.getArray()[i];
    		double value;
    		// The mapping's validity does not change inside the loop, so an invalid mapping makes
    		// every element NaN.
    		if ( ! mapping.isValid() ) {
        		value = OPERAND_ERROR_VALUES[0];
        		if (isDebugEnabled) {
        			logger.debug("  invalid mapping, using value NaN");
        		}
        	} else if ( rangingMemberIdx == -1 ) { // -1 marks a member outside the range
        		value = OPERAND_ERROR_VALUES[0];
        		if (isDebugEnabled) {
        			logger.debug("  range out of bounds, using value NaN");
        		}
        	} else { // range element within range...
        		// Only the ranging dim type coordinate changes per element; the rest of the read
        		// address comes from the transform. Members [4, -1, 6] yield [value at 4, NaN,
        		// value at 6].
        		cubeAddress.set(rangingDimTypeIdx, rangingMemberIdx);
        		value = execEnv.getValue(cubeAddress) + execEnv.getNestedValue(cubeAddress);
        	}
        	values.add(value);
    	}

        return values.toArray();
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

	@Override
	public void setInspectionEnv(FormulaInspectionEnvInterface inspectEnv) {
		this.inspectEnv = inspectEnv;

		// Find matching and unmatching dim type elements in start and end operands
		AddressElement[] startAddressElems = rangeStartOperand.getAddressElements();
		AddressElement[] endAddressElems = rangeEndOperand.getAddressElements();
		assert (startAddressElems.length == endAddressElems.length);
		
		// Collect start elements that also appear in the end address; at most one element may differ
		List<AddressElement> matchingElems = new ArrayList<AddressElement>();
		AddressElement unmatchedStart = null;
		AddressElement unmatchedEnd = null;
		for (int i = 0; i < startAddressElems.length; i++) {
			boolean isMatched = false;
			for (int j = 0; !isMatched && j < endAddressElems.length; j++) {
				// A start element matches when it equals any end element, in any position.
				if (startAddressElems[i].equals(endAddressElems[j])) {
					matchingElems.add(startAddressElems[i]);
					isMatched = true;
				}
			}
			if ( ! isMatched ) {
				if (unmatchedStart != null) {
					// At least two unmatched elements in range
					throw new FormulaRuntimeException("more than one unmatch elements found in range");
				}
				// The unmatched end element is taken from the same position as the unmatched
				// start; start [Sales, Jan] and end [Sales, Mar] give matching [Sales] and the
				// pair Jan/Mar.
				unmatchedStart = startAddressElems[i];
				unmatchedEnd = endAddressElems[i];
			}
		}
		AddressElement[] matchAddressElems = matchingElems.toArray(new AddressElement[matchingElems.size()]);

		if (unmatchedStart == null) {
			// Identical start and end addresses leave no ranging element and are rejected.
			throw new FormulaRuntimeException("no unmatch element found in range");
		}
		// The unmatched start and end elements must share the ranging dim type
		rangingDimTypeIdx = inspectEnv.getDimTypeIdx(unmatchedStart.getDimTypeCode());
		short rangeEndDimTypeIdx = inspectEnv.getDimTypeIdx(unmatchedEnd.getDimTypeCode());
		if ( rangingDimTypeIdx != rangeEndDimTypeIdx ) {
			throw new FormulaRuntimeException("start and end range elements have different dim types");
		}

		mapping = new AddressRangeTransform(matchAddressElems, unmatchedStart, unmatchedEnd, rangingDimTypeIdx, inspectEnv);
		// isValid now mirrors the validity of the transform built for this range, replacing its
		// initial true.
		isValid = mapping.isValid;
	}

	public FormulaInspectionEnvInterface getInspectionEnv() {
		return inspectEnv;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.runtime.v11.UsesFormulaEnv#setExecutionEnv(com.ralnoro.solutions.formula.runtime.v11.FormulaExecutionEnvInterface)
	 */
	@Override
	public void setExecutionEnv(FormulaExecutionEnvInterface execEnv) {
		this.execEnv = execEnv;
	}

	/**
	 * @return the env
	 */
	public FormulaExecutionEnvInterface getExecEnv() {
		return execEnv;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.runtime.v11.OperandInterface#addRHSScopeToUnion(com.ralnoro.solutions.formula.runtime.v11.CubeAddressRange, com.ralnoro.solutions.formula.runtime.v11.CubeAddressRange, boolean)
	 */
	public void addRHSScopeToUnion(CubeAddressRange lhsScope, CubeAddressRange rhsScopeUnion, boolean expandRanges) {
		assert (inspectEnv != null);
		mapping.addRHSScopeToUnion(lhsScope, rhsScopeUnion, expandRanges);
	}

	/**
	 * @return the mapping
	 */
	public AddressTransform getRHSTransform() {
		return mapping;
	}

	/**
	 * @return rangingDimTypeIdx
	 */
	public short getRangingDimTypeIdx() {
		return rangingDimTypeIdx;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.runtime.v11.OperandInterface#setReferencesByDimType(int[])
	 */
	public void setReferencesByDimType(int[] references) {
    // Unlike Operand, no assertion guards this; the mapping exists only after setInspectionEnv.
    mapping.setReferencesByDimType(references);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		if ( rangeStartOperand != null) {
			buffer.append("start: ");
			buffer.append(rangeStartOperand);
		}
		if ( rangeEndOperand != null ) {
			buffer.append("end: ");
			buffer.append(rangeEndOperand);
		}
		return buffer.toString();
	}


    static Class classForName(String s) {
        try {
          return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
      }

    static Class rangeClass;

}
