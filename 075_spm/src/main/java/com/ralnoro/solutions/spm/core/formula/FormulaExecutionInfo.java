package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.util.Utility;

/**
 * The <code>FormulaExecutionInfo</code> class contains all formula execution
 * information.
 */
public final class FormulaExecutionInfo {
    /**
     * Only constructor.
     * 
     * @param sessionContext session context.
     * @param formulaEvaluator current formula parser object.
     * @param elementId target element id of this formula.
     * @param columnId target column id of the formula being executed.
     * @param periodId target period id of the formula.
     * @param formulaId target formula id.
     * @param tokenDAO DAO response object.
     */
    public FormulaExecutionInfo(String sessionContext,
                                Formula formulaEvaluator,
                                String elementId,
                                String columnId,
                                String periodId,
                                String formulaId,
                                DAOToken tokenDAO) {
        // These asserts only run with assertions enabled; getClientInfo relies on them to reject
        // an uninitialised target period.
        assert(Utility.stringIsValid(periodId, false, false)) : "Invalid period Id.";
        assert(null != tokenDAO) : "Null token DAO.";
        assert(null != formulaEvaluator) : "Null formula evaluator.";

        m_SessionKey = sessionContext;
        m_PeriodId = periodId;
        m_ColumnId = columnId;
        m_FormulaId = formulaId;
        m_ElementId = elementId;
        m_TokenDAO = tokenDAO;
        m_FormulaEvaluator = formulaEvaluator;
    }
    
    /**
     * Returns the session context.
     * @return session key of the context.
     */
    public String getSessionContext() {
        return m_SessionKey;
    }
    
    /**
     * Returns the target element id of this formula.
     * @return target element id.
     */
    public String getElementId() {
        return m_ElementId;
    }
    
    /**
     * Sets the target element id of this formula.
     * @param elementId target element id.
     */
    public void setElementId(String elementId) {
        // The setters let FormulaCallback reuse one instance as the target cell changes; the
        // session, DAO and evaluator cannot change after construction.
        m_ElementId = elementId;
    }

    /**
     * Returns the target column id of the current formula being processed.
     * @return target column id.
     */
    public String getColumnId() {
        return m_ColumnId;
    }

    /**
     * Sets the target column id of the current formula being processed.
     * @param colId target column id.
     */
    public void setColumnId(String colId) {
        m_ColumnId = colId;
    }
    
    /**
     * Returns the target period id of the current formula being processed.
     * @return target period id.
     */
    public String getPeriodId() {
        return m_PeriodId;
    }
    
    /**
     * Sets the target period id of the current formula being processed.
     * @param periodId target period id.
     */
    public void setPeriodId(String periodId) {
        m_PeriodId = periodId;
    }
    
    /**
     * Returns the target formula id of the current formula being processed.
     * @return target formula id.
     */
    public String getFormulaId() {
        return m_FormulaId;
    }
    
    /**
     * Sets the target formula id of the current formula being processed.
     * @param formulaId target formula.
     */
    public void setFormulaId(String formulaId) {
        m_FormulaId = formulaId;
    }

    /**
     * Returns the response object for the current formula which is being processed.
     * @return token DAO.
     */
    public DAOToken getTokenDAO() {
        return m_TokenDAO;
    }

    /**
     * Returns the formula evaluator object.
     * @return formula evaluator object.
     */
    public Formula getFormulaEvaluator() {
        return m_FormulaEvaluator;
    }

    private String m_SessionKey;	//session context.
    private String m_FormulaId;		//target formula id.
    private String m_ColumnId;  	// target column id of the cell being computed.
    private String m_ElementId; 	// target element id of the cell being computed.
    private String m_PeriodId;		//target period id of the formula that is being executed.
    private DAOToken m_TokenDAO;	//response object for the current formula.
    private Formula m_FormulaEvaluator;	//formula evaluator. 
}
