/*
 * Selects the members of one dimension whose value for a named property meets an operator against
 * values passed as formula arguments, and returns them as a member set. execute strips quotes from
 * each argument and fetches every member's property value from the query cube. It converts the
 * trailing arguments to the type the operator needs, then scans the members in order and collects
 * the indexes of those that match. If nothing matches, every member lacks the value and the
 * property has no distinct values at all, the scope widens to every member and the skipped scope
 * is recorded or logged. Non-reporting formulas keep only leaf members of the result.
 */
package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.PropertyScope;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.formulas.scope.BaseParameter;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.sql.Timestamp;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Formula function invoked as PROPERTY; it keeps no instance state beyond the scope environment
 * handed to the superclass.
 */
public final class Property extends ODCSFormulaFunction {

    protected static final Logger logger = Logger.getLogger(Property.class);
    /**
     * Constructor for the ODCS formula function, Property()
     * 
     * @param env
     */
    public Property(ODCSFormulaScopeEnv env) {
	super(env);
    }

    /**
     * Method execute() implements the ODCS formula function, Property()
     * 
     * @return MemberSet (of all the qualified members belonging to the
     *         dimension type specified by targetDim with respect to the given
     *         property)
     */

    @Override
    public Object execute(ArgumentList argumentList) throws FormulaScopeException {
	// Arguments are positional: 0 is the dimension type name, 1 the property code, 2 the operator,
	// and every later argument is a comparison value; each may arrive wrapped in single or double
	// quotes.
	String dimensionType = argumentList.getString(0);
	dimensionType = getStringValue(dimensionType);
	ODCSFormulaScopeEnv env = getEnv();
	int dimTypeIdx = env.getDimensionType(dimensionType);
	String propertyCode = argumentList.getString(1);
	propertyCode = getStringValue(propertyCode);
	String operator = argumentList.getString(2);
	operator = getStringValue(operator);
	QueryCube cube = getEnv().getQueryCube();
	PropertyID id = PropertyFactory.getInstance().getPropertyId(propertyCode);
	// Only one property is requested, so row 0 holds one value per member of the dimension,
	// indexed by member position, with null where a member has no value.
	String[][] mpvs = cube.getMemberPropertyValues(dimTypeIdx, new int[] { id.intValue() });
	int dimLen = mpvs[0].length;
	int maxSize = getEnv().getTree(dimTypeIdx).size();
	// Sized to the whole tree because each match stores a member index here; a member that matches
	// several input values under operators 1, 201-206 or their integer forms is stored once.
	int[] originalMd = new int[maxSize];
	int count = 0;
	int allNullCount = 0;
	boolean allNull = false;
	// The operator code decides how the comparison values are parsed: 1 and 2 as strings, 101 and
	// 102 as booleans, 201-208 as doubles, and 301-308 and 401-408 as integers.
	int operatorInt = PropertyScope.toOperatorInt(operator);
	Object[] inputValueArray = getPropertyValueInputArray(argumentList, operatorInt);

	switch (operatorInt) {
	// A member matches when its value equals any input value, ignoring case; for example, inputs
	// East and West match a member whose value is EAST.
	case 1:
	    for (int i = 0; i < dimLen; i++) {
		if (mpvs[0][i] == null) {
		    allNullCount++;
		    continue;
		}
		for (int inputValueIndex = 0; inputValueIndex < inputValueArray.length; inputValueIndex++) {
		    if (mpvs[0][i].equalsIgnoreCase((String) inputValueArray[inputValueIndex])) {
			originalMd[count++] = i;
			break;
		    }
		}
	    }
	    // Equality records whether every member lacks the property; that flag drives the
	    // fallback below.
	    allNull = (allNullCount == dimLen);
	    break;
	// Not-equal keeps a member that has no value or equals none of the inputs; allNull stays false
	// in this branch, so the fallback below never runs for this operator.
	case 2:
	    for (int i = 0; i < dimLen; i++) {
		if (mpvs[0][i] == null) {
		    originalMd[count++] = i;
		    continue;
		}
		boolean allNotMatched = true;
		for (int inputValueIndex = 0; inputValueIndex < inputValueArray.length; inputValueIndex++) {
		    if (mpvs[0][i].equalsIgnoreCase((String) inputValueArray[inputValueIndex])) {
			allNotMatched = false;
			break;
		    }
		}
		if (allNotMatched)
		    originalMd[count++] = i;
	    }
	    break;
	case 101:
	case 102:
	    for (int i = 0; i < dimLen; i++) {
		// Boolean.valueOf gives false for null or for any text other than true in any case, so a
		// member without a value compares as false; only the first input value is used.
		Boolean mpValue = Boolean.valueOf(mpvs[0][i]);
		if (operatorInt == 101) {
		    if (mpvs[0][i] == null)
			allNullCount++;
		    if (mpValue.equals(inputValueArray[0])) {
			originalMd[count++] = i;
		    }
		} else {
		    if (!mpValue.equals(inputValueArray[0])) {
			originalMd[count++] = i;
		    }
		}
	    }
	    // For 102 allNullCount is never incremented, so allNull is true only when the dimension
	    // has no members.
	    allNull = (allNullCount == dimLen);
	    break;
	case 201:
	case 202:
	case 203:
	case 204:
	case 205:
	case 206:
	case 207:
	case 208:
	    // 201, 202, 205 and 206 keep a member that is below, at most, at least or above any input;
	    // 203 keeps one equal to any input and 204 one equal to none; 207 and 208 take input 0 as
	    // the lower and input 1 as the upper bound, keeping members inside them with bounds
	    // included or strictly outside them.
	    for (int i = 0; i < dimLen; i++) {
		if (mpvs[0][i] == null) {
		    switch (operatorInt) {
		    case 204:
		    case 208:
			// Because the operator is 'OutRangeExc' or 'Not Equal',
			// we
			// include the property value = null members in result.
			originalMd[count++] = i;
			break;
		    default:
			allNullCount++;
		    }
		    continue;
		}
		// Provisional while scanning; it is recomputed once every member has been checked.
		allNull = (allNullCount == dimLen);
		// Double.valueOf throws NumberFormatException when a stored value is not numeric text.
		Double mpValue = Double.valueOf(mpvs[0][i]);
		boolean badPreviousValue = false;
		boolean goodPreviousValue = false;
		// The loop stops once this member's index is the last one stored, or once a flag settles
		// the outcome, so a member is stored at most once; with 207 and bounds 10 and 20, value 15
		// passes index 0 and is added at index 1, value 5 sets badPreviousValue at index 0, and
		// value 25 sets it at index 1.
		for (int inputValueIndex = 0; (inputValueIndex < inputValueArray.length)
			&& (!badPreviousValue && !goodPreviousValue) && (count == 0 || originalMd[count - 1] != i); inputValueIndex++) {
		    Double dataValue = (Double) inputValueArray[inputValueIndex];
		    switch (operatorInt) {
		    case 201:
			if (mpValue < dataValue)
			    originalMd[count++] = i;
			break;
		    case 202:
			if (mpValue <= dataValue)
			    originalMd[count++] = i;
			break;
		    case 203:
			if (mpValue.doubleValue() == dataValue.doubleValue()) {
			    originalMd[count++] = i;
			}
			break;
		    case 204:
			if (mpValue.doubleValue() == dataValue.doubleValue()) {
			    badPreviousValue = true;
			} else if (inputValueIndex == inputValueArray.length - 1) {
			    originalMd[count++] = i;
			}
			break;
		    case 205:
			if (mpValue >= dataValue)
			    originalMd[count++] = i;
			break;
		    case 206:
			if (mpValue > dataValue)
			    originalMd[count++] = i;
			break;
		    case 207:
			if (inputValueIndex == 0) {
			    if (mpValue < dataValue) {
				badPreviousValue = true;
			    }
			} else {
			    if (mpValue <= dataValue)
				originalMd[count++] = i;
			    else
				badPreviousValue = true;

			}
			break;
		    case 208:
			if (inputValueIndex == 0) {
			    if (mpValue < dataValue) {
				// Below the lower bound, so the member is
				// outside the range.
				goodPreviousValue = true;
				originalMd[count++] = i;
			    }
			} else {
			    if (mpValue > dataValue) {
				originalMd[count++] = i;
			    }
			}
			break;
		    }
		}
	    }
	    allNull = (allNullCount == dimLen);
	    break;
	case 301:
	case 302:
	case 303:
	case 304:
	case 305:
	case 306:
	case 307:
	case 308:
	case 401:
	case 402:
	case 403:
	case 404:
	case 405:
	case 406:
	case 407:
	case 408:
	    // Codes 301-308 and 401-408 apply the same comparisons as 201-208, matched by last digit,
	    // but on values parsed with Integer.valueOf.
	    for (int i = 0; i < dimLen; i++) {
		if (mpvs[0][i] == null) {
		    switch (operatorInt) {
		    case 304:
		    case 308:
		    case 404:
		    case 408:
			// Because the operator is 'OutRangeInc' or 'Not Equal',
			// we
			// include the property value = null members in result.
			originalMd[count++] = i;
			break;
		    default:
			allNullCount++;
		    }
		    continue;
		}
		allNull = (allNullCount == dimLen);
		Integer mpValue = Integer.valueOf(mpvs[0][i]);
		boolean badPreviousValue = false;
		boolean goodPreviousValue = false;
		for (int inputValueIndex = 0; (inputValueIndex < inputValueArray.length)
			&& (!badPreviousValue && !goodPreviousValue) && (count == 0 || originalMd[count - 1] != i); inputValueIndex++) {
		    Integer boundValue = (Integer) inputValueArray[inputValueIndex];
		    switch (operatorInt) {
		    case 301:
		    case 401:
			if (mpValue.intValue() < boundValue.intValue())
			    originalMd[count++] = i;
			break;
		    case 302:
		    case 402:
			if (mpValue.intValue() <= boundValue.intValue())
			    originalMd[count++] = i;
			break;
		    case 303:
		    case 403:
			if (mpValue.intValue() == boundValue.intValue()) {
			    originalMd[count++] = i;
			}
			break;
		    case 304:
		    case 404:
			if (mpValue.intValue() == boundValue.intValue()) {
			    badPreviousValue = true;
			} else if (inputValueIndex == inputValueArray.length - 1) {
			    originalMd[count++] = i;
			}
			break;
		    case 305:
		    case 405:
			if (mpValue.intValue() >= boundValue.intValue())
			    originalMd[count++] = i;
			break;
		    case 306:
		    case 406:
			if (mpValue.intValue() > boundValue.intValue())
			    originalMd[count++] = i;
			break;
		    case 307:
		    case 407:
			if (inputValueIndex == 0) {
			    if (mpValue.intValue() < boundValue.intValue()) {
				badPreviousValue = true;
			    }
			} else {
			    if (mpValue.intValue() <= boundValue.intValue())
				originalMd[count++] = i;
			    else
				badPreviousValue = true;

			}
			break;
		    case 308:
		    case 408:
			if (inputValueIndex == 0) {
			    if (mpValue.intValue() < boundValue.intValue()) {
				// Below the lower bound, so the member is
				// outside the range.
				goodPreviousValue = true;
				originalMd[count++] = i;
			    }
			} else {
			    if (mpValue.intValue() > boundValue.intValue()) {
				originalMd[count++] = i;
			    }
			}
			break;
		    }
		}
	    }
	    allNull = (allNullCount == dimLen);
	    break;
	}

	// Runs only when nothing matched and every member lacked the value, or the dimension is empty;
	// distinct values are then looked up by the dimension id, hierarchy id, property id and as-of
	// time of this dimension.
	if (count == 0 && allNull) {
	    int intDimId = cube.getDimensionIds()[dimTypeIdx];
	    HierarchyID hierId = new HierarchyID(cube.getHierarchyIds()[dimTypeIdx]);
	    PropertyID propId = id;
	    Timestamp asof = cube.getAsOf(dimTypeIdx);
	    Set<String> distinctSet = MemberPropertyValueFactory.getInstance().findDistinctValues(intDimId, hierId, propId,
		    asof);
	    // If any distinct value exists, the empty match stands and an empty member set is
	    // returned.
	    if (distinctSet.size() == 0) {
		VCubeFormula vf = getEnv().getVCubeFormula();
		int targetDimTypeIdx = vf.getTargetDimTypeIdx();
		int targetMemberIdx = vf.getTargetMemberIdx();
		// The skipped scope is recorded against the formula's target member by dimension id,
		// member id, ordinal, as-of time and the codes of the member, dimension type and property;
		// without an ignored-formula collection only a warning is logged.
		if (vf.getVCubeFormulasIgnored() != null) {
		    vf.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(
			    IgnoredFormula.FORMULA_LHS_PROPERTY_VALUE_NONE,
			    cube.getDimensionIds()[targetDimTypeIdx],
			    cube.getMemberId(targetDimTypeIdx, targetMemberIdx), vf.getTargetOrdinal(),
			    cube.getAsOf(targetDimTypeIdx),
			    new String[] { cube.getMemberCode(targetDimTypeIdx, targetMemberIdx), dimensionType,
				    propertyCode });
		} else {
		    logger.warn("Property scope defined on the formula "
			    + cube.getMemberCode(targetDimTypeIdx, targetMemberIdx)
			    + " will be ignored because none of the members under the dimension type " + dimensionType
			    + " has a value for the " + propertyCode + " property");
		}
		count = cube.getCardinality(dimTypeIdx);
		// Positions are rewritten as identity; the leaf filter below relies on these indexes.
		for (int i = 0; i < count; i++) {
		    originalMd[i] = i;
		}
	    }
	}

	int[] md = null;
	boolean isReporting = env.isReportingFormula();
	// Non-reporting formulas drop non-leaf members and keep the match order; for example, matches
	// 0, 3 and 7 where only 3 and 7 are leaves give md of 3 and 7.
	if (!isReporting) {
	    int newCount = 0;
	    int[] modified_md = new int[count];
	    for (int i = 0; i < count; i++) {
		if (getEnv().getTree(dimTypeIdx).isLeaf(originalMd[i])) {
		    modified_md[newCount++] = originalMd[i];
		}
	    }
	    md = new int[newCount];
	    System.arraycopy(modified_md, 0, md, 0, newCount);
	} else {
	    // The copy trims the working array to exactly the matches found.
	    md = new int[count];
	    System.arraycopy(originalMd, 0, md, 0, count);
	}
	MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
	return ms;
    }

    /**
     * Converts arguments from index 3 onward according to the operator; with only three arguments
     * the array is empty, an operator outside the listed codes leaves its entries null, and
     * non-numeric text for a numeric operator throws NumberFormatException.
     */
    private Object[] getPropertyValueInputArray(ArgumentList argumentList, int operatorType) {
	int argumentListSize = argumentList.size();
	argumentListSize = argumentListSize - 3;
	Object[] valueArray = new Object[argumentListSize];
	for (int i = 0; i < argumentListSize; i++) {
	    String value = argumentList.getString(i + 3);
	    value = getStringValue(value);
	    switch (operatorType) {
	    case 1:
	    case 2:
		valueArray[i] = value;
		break;
	    case 101:
	    case 102:
		valueArray[i] = Boolean.valueOf(value);
		break;
	    case 201:
	    case 202:
	    case 203:
	    case 204:
	    case 205:
	    case 206:
	    case 207:
	    case 208:
		valueArray[i] = Double.valueOf(value);
		break;
	    case 301:
	    case 302:
	    case 303:
	    case 304:
	    case 305:
	    case 306:
	    case 307:
	    case 308:
		valueArray[i] = Integer.valueOf(value);
		break;
	    case 401:
	    case 402:
	    case 403:
	    case 404:
	    case 405:
	    case 406:
	    case 407:
	    case 408:
		valueArray[i] = Integer.valueOf(value);
		break;
	    }
	}
	return valueArray;
    }

    /**
     * Method getMinimumNumArguments() retrieves the minimum number of arguments
     * that this formula function expects
     * 
     * @return int (returns 0 always)
     */
    @Override
    public int getMinimumNumArguments() {
	return 0;
    }

    /**
     * One int parameter named member, shared by every instance through this static array.
     */
    static final Parameter[] parameters = { new BaseParameter("member", "the member", int.class) };

    @Override
    public Parameter[] getParameters() {
	return parameters;
    }

    @Override
    public Class getReturnType() {
	return MemberSet.class;
    }

    /**
     * Method name() returns the MDX library name with which this formula
     * function may be invoked
     * 
     * @return String (returns PROPERTY always)
     */
    @Override
    public String name() {
	return "PROPERTY";
    }

    @Override
    public int signaureType() {
	return 1;
    }

    /**
     * Removes one pair of matching outer quotes, double or single; for example, 'East' becomes
     * East, while a value opened with one kind of quote and closed with the other is returned
     * unchanged.
     */
    private String getStringValue(String value) {
	if ((value.startsWith("\"") && value.endsWith("\"")) || (value.startsWith("'") && value.endsWith("'"))) {
	    int strLen = value.length();
	    value = value.substring(1, strLen - 1);
	}
	return value;
    }
}
