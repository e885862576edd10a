/*
 * Treats every query fact as trapped, since isTrapped returns true for any argument, null
 * included.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.query.QueryFact;

public final class FormulaFactTrapper {
    
    public boolean isTrapped(QueryFact fact){
        return true ;
    }

}
