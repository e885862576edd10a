/*
 * Wraps one parsed formula token together with the execution info taken from a formula callback.
 * Parse-tree functions can then read the token's IDs, and also the evaluator, token DAO, period
 * and session, from one object. The constructor stores the execution info first and then builds
 * the token through FactoryToken, using that info's session context. Getters dispatch on the
 * token's concrete type, and the isX methods let callers pick which getters apply.
 */
package com.ralnoro.solutions.spm.core.formula;

/**
 * Utility functions that are callable by the formula parse tree.
 * 
 */
final class UtilFunction {
  private FormulaExecutionInfo m_ExecInfo; // Formula execution info.
  private IToken m_Token; // token associated with this utility function.
  
  
  public UtilFunction(final FormulaCallback callBack, 
                      final String[] tokenSymbolNames, 
                      final String[] tokenSymbolValues) throws Exception {
    assert null != callBack;
    // This must be set before setToken, which reads the session context from it. getClientInfo
    // must return a FormulaExecutionInfo, or the cast throws ClassCastException.
    m_ExecInfo = (FormulaExecutionInfo)callBack.getClientInfo();
    assert null != m_ExecInfo;
    
    setToken(tokenSymbolNames, tokenSymbolValues);
  }
  
  public String getPeriodId() {
    // Only attribute-reference and object tokens carry a period. With assertions off, any other
    // token type leaves periodId null, so it receives the execution period.
    assert m_Token instanceof TokenAttributeRef || m_Token instanceof TokenObjectRef : "Invalid token type.";
    
    String periodId = null;
    if (m_Token instanceof TokenAttributeRef) {
      periodId = ((TokenAttributeRef)m_Token).getPeriodId();
    } else if (m_Token instanceof TokenObjectRef) {
      periodId = ((TokenObjectRef)m_Token).getPeriodId();
    }
    
    // This falls back to the execution info's period when the token fixes none. For example, a
    // TokenObjectRef without PER yields the period of the current execution.
    periodId = periodId == null ? m_ExecInfo.getPeriodId() : periodId;    
    assert com.ralnoro.solutions.spm.core.util.Utility.stringIsValid(periodId, false, false) : "Invalid period Id.";
    
    return periodId;
  }
  
  public DAOToken getTokenDAO() {
    final DAOToken tokenDAO = m_ExecInfo.getTokenDAO();
    assert null != tokenDAO : "Null token DAO.";
    
    return  tokenDAO;    
  }

  public Formula getFormulaEvaluator() {
    final Formula formulaEvaluator = m_ExecInfo.getFormulaEvaluator();
    assert null != formulaEvaluator : "Null formula evaluator.";
    
    return formulaEvaluator;
  }

  public String getSessionContext() {
    return m_ExecInfo.getSessionContext();
  }
  
  public String getElementId() {
    // Element IDs exist only on object and attribute-value tokens. Both store them trimmed after
    // validation at parse time.
    assert m_Token instanceof TokenObjectRef || m_Token instanceof TokenAttributeValueRef : "Invalid token type.";
    
    String elementId = null;
    if (m_Token instanceof TokenObjectRef) {
      elementId = ((TokenObjectRef)m_Token).getElementId();
    } else if (m_Token instanceof TokenAttributeValueRef) {
      elementId = ((TokenAttributeValueRef)m_Token).getElementId();
    }
    
    assert com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(elementId) : "Invalid element Id.";
    return elementId;
  }
  
  public String getAttributeId() {
    // Attribute IDs exist only on attribute-reference and attribute-value tokens.
    assert m_Token instanceof TokenAttributeRef || m_Token instanceof TokenAttributeValueRef : "Invalid token type.";
    
    String attributeId = null;
    if (m_Token instanceof TokenAttributeRef) {
      attributeId = ((TokenAttributeRef)m_Token).getAttributeId();
    } else if (m_Token instanceof TokenAttributeValueRef) {
      attributeId = ((TokenAttributeValueRef)m_Token).getAttributeId();
    }
    
    assert com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(attributeId) : "Invalid attribute Id.";
    return attributeId;
  }
  
  public String getColumnId() {
    // Column IDs exist only on attribute-reference and object tokens, and both require a column
    // when parsing.
    assert m_Token instanceof TokenAttributeRef || m_Token instanceof TokenObjectRef : "Invalid token type.";
    
    String columnId = null;    
    if (m_Token instanceof TokenAttributeRef) {
      columnId = ((TokenAttributeRef)m_Token).getColumnId();
    } else if (m_Token instanceof TokenObjectRef) {
      columnId = ((TokenObjectRef)m_Token).getColumnId();
    }
    
    assert com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(columnId) : "Invalid column Id.";
    return columnId;
  }
  
  /**
   * The three token classes are final and unrelated. For any token, at most one of isAttributeRef,
   * isObjectRef and isAttributeValueRef is true.
   */
  public boolean isAttributeRef() {
    if (m_Token instanceof TokenAttributeRef) {
      return true;
    }
    
    return false;
  }
  
  public boolean isObjectRef() {
    if (m_Token instanceof TokenObjectRef) {
      return true;
    }
    
    return false;
  }
  
  public boolean isAttributeValueRef() {
    if (m_Token instanceof TokenAttributeValueRef) {
      return true;
    }
    
    return false;
  }
  
  private void setToken(final String[] tokenSymbolNames, final String[] tokenSymbolValues) throws Exception {
      // FactoryToken chooses which token class to build from the symbol arrays. Parse errors
      // thrown by the token constructor propagate out of the UtilFunction constructor.
      m_Token = FactoryToken.getInstance(m_ExecInfo.getSessionContext(), tokenSymbolNames, tokenSymbolValues);   
      assert null != m_Token;
  }
}
