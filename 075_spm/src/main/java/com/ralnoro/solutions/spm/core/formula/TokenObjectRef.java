/*
 * Parses a formula token that names an element, a column and an optional period, and evaluates it
 * as one number fetched from the token DAO. Parsing runs inside the TokenBase constructor and
 * throws ExceptionFormula for a missing element or column, or for any invalid ID. At evaluation,
 * the token's own period, when present, overrides the caller's period before the DAO lookup.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;

/**
 * Token that refers to an object and column value.
 */
public final class TokenObjectRef extends TokenBase {
  /**
   * These fields are filled by internalParseToken while the super constructor runs. They must stay
   * without initializers, or Java would reset them after super returns.
   */
  private String m_ElementId;  // Element
  private String m_ColumnId;   // Column
  private String m_PeriodId;   // Period
  
  public TokenObjectRef(String sessionKey, final String[] tokenSymbolNames, final String[] tokenSymbolValues) throws Exception {    
    super(sessionKey, tokenSymbolNames, tokenSymbolValues);    
  }
  
  public String getElementId() {
    return m_ElementId;
  }
  
  public String getColumnId() {
    return m_ColumnId;
  }
  
  public String getPeriodId() {
    return m_PeriodId;
  }
  
  protected void internalParseToken(final String[] tokenSymbolNames, 
                                    final String[] tokenSymbolValues) throws Exception {
                                  
     m_ElementId = null;
     m_ColumnId = null;
     m_PeriodId = null; 
     boolean elementIdFound = false;
     boolean columnIdFound = false;
     boolean periodIdFound = false;
     
     String currTokenSymbolName = null;
     
     // Names match case-insensitively, and unrecognized names are skipped. A repeated name keeps
     // its last value: {ELE, ele} with values {E1, E2} gives E2.
     for (int i = 0; i < tokenSymbolNames.length; i++) {
       currTokenSymbolName = tokenSymbolNames[i];
       
       if (currTokenSymbolName.equalsIgnoreCase("ELE"))  {
         elementIdFound = true;
         m_ElementId = tokenSymbolValues[i];
       } else if (currTokenSymbolName.equalsIgnoreCase("COL"))  {
         columnIdFound = true;
         m_ColumnId = tokenSymbolValues[i];
       } else if (currTokenSymbolName.equalsIgnoreCase("PER"))  {
         periodIdFound = true;
         m_PeriodId = tokenSymbolValues[i];
       }
     }
     
     
     // Unlike TokenAttributeRef, PER is optional here. Names {ELE, COL} pass, while {ELE, PER}
     // fails with the object-reference message.
     if (elementIdFound  && columnIdFound) {
       // Verify ids.
       
       if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(m_ElementId)) {
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidElementId.ex.txt"));
       } else if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(m_ColumnId)) {
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidColumnId.ex.txt"));          
       } else if (periodIdFound && !com.ralnoro.solutions.spm.core.util.Utility.stringIsValid(m_PeriodId, false, false)) {
         // The period is validated only when one was supplied, because m_PeriodId stays null
         // otherwise.
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidPeriodId.ex.txt"));
       } else {
         // valid ids
         m_ElementId = m_ElementId.trim();         
         m_ColumnId = m_ColumnId.trim();
         // This is guarded because m_PeriodId is null when no PER symbol was given, and trimming
         // it would throw a NullPointerException.
         if (periodIdFound) {
           m_PeriodId = m_PeriodId.trim();
         }
       }
       
     } else {
       throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidObjRefSymbol.ex.txt"));
     }
  }
  
  protected double internalGetValue(String periodId, final Formula formulaEvaluator, final DAOToken tokenDAO) throws Exception {
    // For example, a token parsed from ELE=E1 and COL=C1 with no PER uses the caller's periodId.
    // With PER=P2 it uses P2 whatever the caller passes.
    periodId = (null == m_PeriodId) ? periodId : m_PeriodId;
    assert null != formulaEvaluator;
        
    // This is the same lookup as in TokenAttributeRef but keyed by element ID. Exactly one value
    // is expected back, and the first is returned.
    final double[] values = tokenDAO.getElementColumnValues(getSessionContext(),      
                                                            formulaEvaluator, 
                                                            m_ElementId, 
                                                            m_ColumnId, 
                                                            periodId,
                                                            false);
    assert 1 == values.length;
    
    return values[0];
  }
}
