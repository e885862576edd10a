/*
 * Asks an MVA action which columns of a table fall outside a given set of cross-class variables,
 * and returns those column names upper-cased.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Provides implementation for the VAReportManager bean
 */
public class DefaultVAReportManager extends MvaBridge implements VAReportManager
{
    private static final String NON_CROSS_CLASS_COLS ="vaReportManager";
    
    /**
    * @see com.ralnoro.solutions.risk.rmx.VAReportManager#getNonCrossClassColumns(com.ralnoro.risk.common.RiskSession, java.util.List, java.lang.String)
    */
    public List<String> getNonCrossClassColumns(RiskSession session, List<String> ccVars, String table)
    throws Exception 
    {
        Map<String, Object> args = new HashMap<String, Object>();
        // Only the table name is escaped; the variable list is passed through as a list.
        args.put("TABLE", SubmitUtils.escapeForMacroArgument(table));
        args.put("CCVARS", ccVars);
        // Reads the "name" column of each result row; each value is converted with toString and
        // upper-cased, keeping row order.
        List<Object> cols = executeWithListResult(session, NON_CROSS_CLASS_COLS, args, "name");
        List<String> nonCCVarCols = new ArrayList<String>(cols.size());
        for(Object col:cols)
        {
            nonCCVarCols.add(col.toString().toUpperCase());
        }
        
        return nonCCVarCols;
    }
}
