package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.formula.util.FormulaRegularExpression;

import java.util.HashMap;

/** 
 * Manages the replacing of dimension names in the text of a formula.
 * The original text is kept and the replaced text is available
 * through {@link #getDBText() getDBText}.
 */

public final class FormulaIO {
    /**
     * The formula prior to text replacing
     */
    private final String originalText;
    /**
     * The formula after text replacing
     */
    private String DBText;
    
    /**
     * Construct an I/O object prior to doing the processing.  Until a
     * replacement is made the replaced text equals the original text.
     */
    public FormulaIO(String originalText) { 
        // The original text is final and stays the source for quote detection, while DBText
        // collects the replacements.
        this.originalText = originalText;
        // DBText starts equal to the original so an early return from replace leaves the text
        // unchanged.
        this.DBText = originalText;
    }
    
    /**
     * @return String the String that is the formula
     */     
    
    public String getDBText() {
        return DBText;
    }
    
    
    
    /**
     * The three arrays run in parallel and must each hold at least userDimensions.length entries;
     * origin maps a user dimension name to its replacement text.
     */
    public void replace(String[] userDimensions, String[] execDimensions, HashMap origin, boolean[] planMatch) {
        // A status of 0 means no replacement is made at all; a status of 1 selects the
        // double-quoted form of the pattern.
        int ndqCode = FormulaRegularExpression.singleQuoteStatus(originalText);
        if (ndqCode == 0) {
            // the text is left unchanged
            return;
        }
        // Quote detection always uses the original text, so earlier replacements in DBText never
        // change the quoting mode.
        boolean isInsideDoubleQuote = (ndqCode == 1);
        
        
        
        // get the length
        int dlen = userDimensions.length;
        // count the matching dimensions
        int nmatch = 0;
        for (int i=0;i<dlen;++i) {
            if (planMatch[i] == true) {
                ++nmatch;
            }
        }
        // with no dimensions or every dimension matching there is nothing to replace,
        // so the DBText stays equal to the originalText.
        if (dlen == 0 || nmatch == dlen) {
            // For example with 3 dimensions all matching, nmatch is 3 and DBText stays equal to
            // the original.
            return;
        }
        
        // for each plan dimension
        // execDimensions ==>(nonMatch) userDimensions ?==> origin  
        for (int i=0;i<dlen;++i) {
            // from the user interface
            String userDimensionName = userDimensions[i];
            // from the application
            String execDimensionName = execDimensions[i];
            // start operations
            if (execDimensionName != null && planMatch[i] == false) {
                
                // This prefix is declared but never passed to the helpers.
                String prefix = "";
                String dminit = "";
                // The pattern is built from both the user and the application name of the
                // dimension.
                String testStr = FormulaRegularExpression.constructRegularExpression(userDimensionName,execDimensionName,isInsideDoubleQuote,dminit);
                // A dimension with no entry in origin is skipped, so it keeps its text in DBText.
                if (origin.containsKey(userDimensionName)) {
                    //only replace the original dimension in the formula
                    String replacementName = (String) origin.get(userDimensionName);
                    String replacementStr = FormulaRegularExpression.constructReplacementString(userDimensionName, replacementName, dminit,isInsideDoubleQuote);
                    // Each replacement works on the current DBText, so later dimensions see the
                    // results of earlier ones and order follows the arrays.
                    DBText = FormulaRegularExpression.replace(DBText,testStr, replacementStr, "", dminit, isInsideDoubleQuote, false);
                }
            }
        }
    }
    
}
