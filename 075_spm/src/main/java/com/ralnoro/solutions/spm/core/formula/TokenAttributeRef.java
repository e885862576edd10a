/*
 * Parses a formula token that names an attribute, a column and a period into three trimmed IDs. It
 * then evaluates the token as one number fetched from the token DAO. The TokenBase constructor
 * calls internalParseToken, so a malformed token fails at construction with an ExceptionFormula.
 * Later, getValue calls internalGetValue, which asks the DAO for the element column values of this
 * attribute and column.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;

/**
 * Token that refers to an element attribute and column value.
 */
public final class TokenAttributeRef extends TokenBase {
  /**
   * These fields are set only by internalParseToken, which runs inside the super constructor.
   * Because they have no initializers, Java does not reset them after super returns; adding an
   * initializer would overwrite the parsed values.
   */
  private String m_AttributeId;  // Attribute
  private String m_ColumnId;     // Column
  private String m_PeriodId;     // Period
  
  public TokenAttributeRef(String sessionKey, 
                           final String[] tokenSymbolNames, final String[] tokenSymbolValues) throws Exception {
    
    super(sessionKey, tokenSymbolNames, tokenSymbolValues);    
  }
  
  public String getAttributeId() {
    return m_AttributeId;
  }
  
  public String getColumnId() {
    return m_ColumnId;
  }
  
  public String getPeriodId() {
    return m_PeriodId;
  }
  
  protected void internalParseToken(final String[] tokenSymbolNames, 
                                    final String[] tokenSymbolValues) throws Exception {                                  
     
     // The IDs and flags are cleared before scanning, so only values found in this call count.
     m_AttributeId = null;
     m_ColumnId = null;
     m_PeriodId = null;
     boolean attributeIdFound = false;
     boolean columnIdFound = false;
     boolean periodIdFound = false;    
     String currTokenSymbolName = null;
     
     // Symbol names match case-insensitively, and unknown names are ignored. When a name repeats,
     // the later value wins: names {ATTR, attr} with values {A1, A2} leave A2. Values are read
     // with the same index i, so the two arrays must be parallel, as TokenBase asserts.
     for (int i = 0; i < tokenSymbolNames.length; i++) {
       currTokenSymbolName = tokenSymbolNames[i];
      
       if (currTokenSymbolName.equalsIgnoreCase("ATTR"))  {
         attributeIdFound = true;
         m_AttributeId = tokenSymbolValues[i];
       } else if (currTokenSymbolName.equalsIgnoreCase("COL"))  {
         columnIdFound = true;
         m_ColumnId = tokenSymbolValues[i];
       } else if (currTokenSymbolName.equalsIgnoreCase("PER"))  {
         periodIdFound = true;
         m_PeriodId = tokenSymbolValues[i];
       } 
     }
     
     // All three parts are required here. A token without PER is rejected with the generic
     // attribute-reference message, not a period-specific one.
     if (attributeIdFound && columnIdFound && periodIdFound) {
       // Verify ids.
       
       if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(m_AttributeId)) {
         // The checks stop at the first failure in the order attribute, column, period. A token
         // with both a bad attribute and a bad column reports only the attribute.
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidAttributeId.ex.txt"));
       } else if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(m_ColumnId)) {
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidColumnId.ex.txt"));          
       } else if (periodIdFound && !com.ralnoro.solutions.spm.core.util.Utility.stringIsValid(m_PeriodId, false, false)) {
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidPeriodId.ex.txt"));
       } else {
         // valid ids
         m_AttributeId = m_AttributeId.trim();
         // Validation ran on the raw values, and only the stored copies are trimmed. So " C1 " is
         // stored as "C1" if IdIsValid accepted the padded form.
         m_ColumnId = m_ColumnId.trim();
         m_PeriodId = m_PeriodId.trim();
       }
       
     } else {
       throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidAttributeRefSymbol.ex.txt"));
     }
  }
  
  protected double internalGetValue(String periodId, final Formula formulaEvaluator, final DAOToken tokenDAO) throws Exception {
    // A period fixed in the token overrides the period the caller passed. The caller's value is
    // used only when m_PeriodId is null.
    periodId = (null == m_PeriodId) ? periodId : m_PeriodId;
    assert null != formulaEvaluator;
    
    // The evaluator and the final false flag pass unchanged to the DAO. Exactly one value is
    // expected back, and the first is returned.
    final double[] values = tokenDAO.getElementColumnValues(getSessionContext(),      
                                                            formulaEvaluator, 
                                                            m_AttributeId, 
                                                            m_ColumnId, 
                                                            periodId,
                                                            false);
        
    assert 1 == values.length;
    return values[0];
  }
}
