package com.ralnoro.solutions.spm.core.formula;

/**
 * Base class for Formula tokens
 */
abstract class TokenBase implements IToken {
  private String m_SessionKey; // session key that identifies the logged in user
  
  public TokenBase(final String sessionKey, 
                   final String[] tokenSymbolNames, 
                   final String[] tokenSymbolValues) throws Exception {
    // Names and values are parallel arrays: value i belongs to name i, and at least one pair is
    // expected.
    assert tokenSymbolNames.length == tokenSymbolValues.length;
    assert 0 != tokenSymbolNames.length;
    assert 0 != tokenSymbolValues.length;
    
    m_SessionKey = sessionKey;
    // Called from the constructor, so subclass parsing runs before subclass fields are initialized
    // and before the subclass constructor body.
    internalParseToken(tokenSymbolNames, tokenSymbolValues);
  }
  
  public double getValue(final String periodId, 
                         final Formula formulaEvaluator, final DAOToken tokenDAO) throws Exception {
    // The caller must supply a non-empty period id even when the token carries its own, since
    // tokens only fall back to it.
    assert com.ralnoro.solutions.spm.core.util.Utility.stringIsValid(periodId, false, false) : "Invalid period Id.";
    assert null != tokenDAO : "Null token DAO.";

    return internalGetValue(periodId, formulaEvaluator, tokenDAO);
  }
    
  /**
   * Derived classes should implement this method to parse its contents.
   *  
   * @param tokenSymbolNames
   * @param tokenSymbolValues
   * @throws Exception
   */
  abstract protected void internalParseToken(final String[] tokenSymbolNames, final String[] tokenSymbolValues) throws Exception;
  
  /**
   * Derived classes should implement this method to return value.
   * 
   * @param periodId Period Id.
   * @param formulaEvaluator Formula evaluator.
   * @param tokenDAO Token DAO object.
   * @return A value.
   * @throws Exception
   */
  abstract protected double internalGetValue(String periodId, Formula formulaEvaluator, DAOToken tokenDAO) throws Exception;
  
  protected String getSessionContext() {
    return m_SessionKey;
  }
}
