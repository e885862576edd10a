package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.util.HashMap;

/**
 * This is an internal implementation of "VAL" function. The function is used in the element formula to 
 * set the element formula with the cell value of another element
 */
public final class FunctionVAL {

	private FunctionVAL() {
	}
	
	/**
	 * This function gets the cell value using element, column and period
	 * 
	 * @param callBack
	 * 		FormulaCallBackInterface implementation
	 * @param element
	 * 		String element name
	 * @param column
	 * 		String column name
	 * @param periodid
	 * 		String period name
	 * @return double
	 * 		cell value using element, column and period
	 * @throws Exception
	 * 		standard exception
	 */
	public static double val(FormulaCallBackInterface callBack, String element, String column, String periodid)
		throws Exception {

		String[] tokenSymbolNames = 
				new String[] {"ELE", "COL", "PER"};
		// All three parameters are names, not expressions, so none of them is evaluated before
		// name mapping.
		boolean[] isExpressionArray = new boolean[] {false, false, false};

		// Support interactive CURRENT()
		element = adjustValue(callBack, element, "ELE");
		column = adjustValue(callBack, column, "COL");
		periodid = adjustValue(callBack, periodid, "PER");

		String[] tokenSymbolValues = 
				new String[] {element, column, periodid};

		HashMap nameMap = callBack.namesMapNamesForReal(tokenSymbolNames, 
				tokenSymbolValues, isExpressionArray);


		// A null map, or a missing entry, leaves the name as given, so lookup falls back to the
		// original or CURRENT-resolved value.
		if (nameMap != null) {
			for(int i=0; i < tokenSymbolNames.length; i++) {
				String tmpGuid = (String)nameMap.get( tokenSymbolNames[i]);
				if (tmpGuid != null) {
					tokenSymbolValues[i] = tmpGuid;
				}
			}
		}

		return callBack.getCellValueN(null, tokenSymbolNames, tokenSymbolValues);
	}

	/**
	 * This function adjusts value to the current with respect to the the offset 
	 * 
	 * @param callBack
	 * 		FormulaCallBackInterface implementation
	 * @param ecpValOrig
	 * 		String input value
	 * @param ecpType
	 * 		String representing type(ELE/COL/PER)
	 * @return String
	 * 		String with the adjustment
	 * @throws Exception
	 * 		standard exception
	 */
	private static String adjustValue(FormulaCallBackInterface callBack, String ecpValOrig, String ecpType)	throws Exception {
		boolean isCurrent = false;
		int offset = 0;
		int offsetDirection = 1;		// 1 = forward, -1 = backward
		String currentFunctionString = EnumFunction.CURRENT.getFunctionName().toLowerCase();
		// Matching is case-insensitive, and CURRENT may appear anywhere in the value, not only at
		// the start.
		String ecpVal = ecpValOrig.toLowerCase();
		
		// Support offset periodid from current
		int p = ecpVal.indexOf(currentFunctionString);
		if (p >= 0){
			isCurrent = true;
			if ("PER".equals(ecpType)) {
				// Only periods take an offset. For "current()+2" the remainder is "()+2"; the text
				// after the sign parses to 2, giving offset 2, and "current()-1" gives -1.
				String tempString = ecpVal.substring(p + currentFunctionString.length());
				
				if (tempString != null && tempString.length() > 0) {
					p = tempString.indexOf("+");
					if (p >= 0) {
						offsetDirection = 1;
					}else {
						p = tempString.indexOf("-");
						if (p >= 0){
							offsetDirection = -1;
						}
					}
					
					// With no sign p is -1, so substring(0) keeps the whole remainder such as
					// "()", which fails to parse and leaves offset 0.
					tempString = tempString.substring( p + 1);
					try {
						offset = Integer.parseInt(tempString.trim()) * offsetDirection;
					}catch (Exception e) {
						offset = 0;
					}
				}
			}
		}
		
		if (isCurrent) {
			ecpVal = FunctionCurrent.current(callBack, ecpType);
			// A zero offset, including an unparsable one, keeps the current period without a
			// relative lookup.
			if ("PER".equals(ecpType) && offset != 0) {
				ecpVal = callBack.locateNextElementUsingRelativeIndex( null, "PER", ecpVal, offset);
			}
			
			return ecpVal;
		}
		
		// Non-CURRENT values are returned with their original case.
		return ecpValOrig;
	}
	
}
