/*
 * Parses a formula token that names an attribute and an element into two trimmed IDs, with no
 * column or period. Parsing runs from the TokenBase constructor, so a token that lacks either part
 * or has an invalid ID fails construction with an ExceptionFormula. UtilFunction reads the IDs
 * back through the getters.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;

/**
 * Token that refers to an element attribute.
 */
public final class TokenAttributeValueRef extends TokenBase {
  /**
   * This field is assigned during the super constructor's call to internalParseToken. Adding a
   * field initializer would overwrite the parsed value after super returns.
   */
  private String attributeId;  // Attribute
  private String elementId;     // element
  
  public TokenAttributeValueRef(final String sessionKey, 
                             final String[] tokenSymbolNames, 
                             final String[] tokenSymbolValues) throws Exception {
    super(sessionKey, tokenSymbolNames, tokenSymbolValues);
  }
  
  public String getAttributeId() {
    return attributeId;
  }
  
  public String getElementId() {
    return elementId;
  }
  
  protected void internalParseToken(final String[] tokenSymbolNames, 
                                       final String[] tokenSymbolValues) throws Exception {
     this.attributeId = null;
     this.elementId = null;
     boolean attributeIdFound = false;
     boolean elementIdFound = false;
     String currTokenSymbolName = null;
     
     // Only ATTR and ELE are recognized, case-insensitively. Other names such as COL or PER are
     // ignored, and a repeated name keeps its last value.
     for (int i = 0; i < tokenSymbolNames.length; i++) {
       currTokenSymbolName = tokenSymbolNames[i];
       if (currTokenSymbolName.equalsIgnoreCase("ATTR"))  {
         attributeIdFound = true;
         attributeId = tokenSymbolValues[i];
       } else if (currTokenSymbolName.equalsIgnoreCase("ELE"))  {
         elementIdFound = true;
         elementId = tokenSymbolValues[i];
       }
     }

     if (attributeIdFound && elementIdFound) {
       // Verify ids.
       
       if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(attributeId)) {
         // The attribute is checked before the element, so only the first invalid ID is reported.
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidAttributeId.ex.txt"));
       } else if (!com.ralnoro.solutions.spm.core.util.Utility.IdIsValid(elementId)) {
         throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidElementId.ex.txt"));          
       } else {
         // valid ids
         elementId = elementId.trim();
         attributeId = attributeId.trim();    
       }
       
     } else {
       throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidAttributeValueSymbol.ex.txt"));
     }
  }
  
  protected double internalGetValue(String periodId, final Formula formulaEvaluator, final DAOToken tokenDAO) throws Exception {
    return Double.POSITIVE_INFINITY;
  }
  
}
