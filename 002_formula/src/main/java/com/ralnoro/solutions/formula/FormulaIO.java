package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.formula.util.FormulaRegularExpression;

import java.util.HashMap;

/**
 * This class serves as an input/output buffer for <code>Formula</code>.
 * <p>
 * The <code>originalText</code> parameter holds the input data.  The <code>DBText</code> parameter 
 * represents the target representation, which is built by making name replacements.
 *
 * @see FormulaCallBackInterface
 * @see Formula
 */
final public class FormulaIO
{
	private String originalText;
	private String DBText;
							
	/**
	 *	The constructor initializes the original and target text.
	 *
	 *	@param	originalText	original text.
	 */
	public FormulaIO(String originalText) {
		this.originalText = originalText;
		// Initially, the target text is the same as the original text.
		this.DBText = originalText;
	}
	
	/**
	 *	This accessor returns the original text.
	 *
	 *	@return			the original text.
	 */
	public String getOriginalText() { return originalText; }
	
	/**
	 *	This accessor returns the target text.
	 *
	 *	@return			the target text.
	 */
	public String getDBText() { return DBText; }
		
	/**
	 *	This method replaces names in the target text using the given name mapping.
	 *
	 *	@param	names						a list of names used in the original text.
	 *	@param	mappedNames					a list of names matched to <code>names</code>; a name without a 
	 *										mapped name is skipped.
	 *	@param	MBRLINKMap					<code>HashMap</code> from a name to its replacement.
	 *	@param	isSymbol					Whether a name is a symbol name.  Symbol names are skipped.
	 */
	public void replace(String[] names, String[] mappedNames, HashMap MBRLINKMap, boolean[] isSymbol) {		
		// Determines whether the original text is single-quoted.
		int singleQuote = FormulaRegularExpression.singleQuoteStatus(originalText);
		// Status 0: nothing to replace.
		if (singleQuote == 0) return;
		// Any status other than 1 is treated as unquoted text, so only the exact value 1 selects
		// the single-quoted patterns.
		boolean isSingleQuoted = (singleQuote == 1);
		
		// names, mappedNames and isSymbol are read by the same index, so both arrays must be at
		// least as long as names or the loops fail with ArrayIndexOutOfBoundsException.
		int length = names.length;
		int isSymbolCount = 0;
		for (int i = 0; i < length; i += 1) {
			if (isSymbol[i]) ++isSymbolCount;
		}
		
		// No replacement happens when there are no names or all names are symbol names.
		if  (length==0 || isSymbolCount==length) return;
		
		for (int i = 0; i < length; i += 1) {
			String left = names[i];
			String right = mappedNames[i];
			if (right == null) continue;  // no mapped name
			if (isSymbol[i]) continue;  // symbol name--ignore
							
			// Both member-ID delimiters stay empty here, so patterns and replacements are built
			// without any surrounding ID text.
			String MBRIDStart = "";
			String MBRIDEnd = "";
			String regularExpression = FormulaRegularExpression.constructRegularExpression(left, right, isSingleQuoted, MBRIDEnd);
			
			// Only names present in the map are replaced.
			if (MBRLINKMap.containsKey(left)) {
				// The map value is cast to String, so a map holding any other value type fails
				// here with ClassCastException.
				String replace = FormulaRegularExpression.constructReplacementString(left, (String)MBRLINKMap.get(left), "", isSingleQuoted);
				// Each replacement runs on the already-rewritten DBText, so a later name can match
				// text produced by an earlier replacement and the order of names affects the
				// result.
				DBText = FormulaRegularExpression.replace(DBText, regularExpression, replace, MBRIDStart, MBRIDEnd, isSingleQuoted, false);
			}
		}
	}
}
