/*
 * Implements ISROLLUP through the same tree lookup with the leaf flag off, so a found member that
 * is not a leaf gives true; errors give false.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Isrollup{
    public static boolean isrollup(FormulaCallBackInterface formulaCallBackInterface, String[] dimensionTypes, String[] members) throws Exception {
        boolean returnval = false;
        try { 
            returnval = ODCSTreeInfo.getTreeInfo(formulaCallBackInterface, dimensionTypes, members, false);
        } catch (Exception e) {
            returnval = false;
        }
        return returnval;
    }
}
