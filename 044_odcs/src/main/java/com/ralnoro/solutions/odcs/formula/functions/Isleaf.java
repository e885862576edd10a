/*
 * Implements ISLEAF by asking ODCSTreeInfo whether the member is a leaf of its axis tree; any
 * exception becomes false instead of failing the formula.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Isleaf{
    public static boolean isleaf(FormulaCallBackInterface formulaCallBackInterface, String[] dimensionTypes, String[] members) throws Exception{
        boolean returnval = false;
        try {
          returnval = ODCSTreeInfo.getTreeInfo(formulaCallBackInterface, dimensionTypes, members, true);
        } catch (Exception e) {
            returnval = false;   
        }  
        return returnval;
    }
}
