package com.ralnoro.solutions.formula.util;

import com.ralnoro.solutions.formula.FormulaOperand;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FormulaRegularExpression Utility.
 * This class parses the Formula and retrieves the information present within the Formula,
 * sets the information in FormulaOperand objects.
 */

public final class FormulaRegularExpression {

    /** This method does the replacement of the Measure member with the given value
     * @param formula - Formula
     * @param regex - Regular expression
     * @param replaceStr - Replacement string
     * @param dimName - Dim Name
     * @param val - Value
     * @param escapeMetaCharInVal - retry with a double-quoted value expression when nothing matched
     * @param isDimName - is it a dimension name.
     * @return String - Replaced string.
     */
    public static String replace(String formula, String regex, String replaceStr, String dimName, String val, boolean escapeMetaCharInVal, boolean isDimName) {
        Pattern pattern;
        // CASE_INSENSITIVE, so dimension names and values match whatever their case.
        pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher  matcher = pattern.matcher(formula);
        StringBuffer sb = new StringBuffer();
        boolean result = false;
        while (matcher.find()) {      
            // replaceStr is interpreted as a replacement template, so '$' and '\' in it must
            // already be escaped, as disableReplacementMetaChar does.
            matcher.appendReplacement(sb, replaceStr);  
            
            result = true;
            // For dimension names only the first match is replaced; appendTail below keeps the
            // text after it.
            if(isDimName) break;   // pick up only the first occurrence
        }
        
        if(!result) {
          // With no match, retries once using the double-quoted form of the regex; the retry
          // passes false, so recursion stops after one level.
          if(escapeMetaCharInVal)
          return (replace(formula, constructRegularExpression(dimName, val, false), replaceStr, dimName, val, false, isDimName));
          else
            return formula;     
        }
        
        matcher.appendTail(sb);        
        
       return sb.toString();
    }
    
    /** This method constructs a Regular Expression to parse the formula.
     * @param dimName - Dimension name
     * @param val - Value
     * @param escapeMetaCharInVal - true to match a single-quoted value, false for a double-quoted one
     * @return String - Regular Expression
     */
    public static String constructRegularExpression(String dimName, String val, boolean escapeMetaCharInVal) {
        String regex = null;
        // Wrapping in \Q...\E makes regex metacharacters in the value match literally, e.g. "a.b"
        // matches only "a.b".
        val = disableMetaChar(val);     
        if(escapeMetaCharInVal) {          
            // Builds a pattern such as \[\s*Time\s*=\s*'\Q2004\E'\s*\] that allows whitespace
            // around the brackets and '='. dimName is inserted unquoted, so it is read as a regex.
            regex =  new StringBuffer("\\[\\s*").append(dimName).append("\\s*=\\s*").append("'").append(val).append("\'\\s*\\]").toString();
        } else {
            regex = new StringBuffer("\\[\\s*").append(dimName).append("\\s*=\\s*").append("\"").append(val).append("\"\\s*\\]").toString();
        }
        
        return regex;
    } 
    
    /** This method constructs a Regular Expression to parse the formula.
     * @param dimName - Dimension name
     * @param val - Value
     * @param escapeMetaCharInVal - true to match a single-quoted value, false for a double-quoted one
     * @param prefix Prefix for the parsing
     * @return String Regular Expression.
     */
    public static String constructRegularExpression(String dimName, String val, boolean escapeMetaCharInVal, String prefix) {
        String regex = null;
        // Same as the method above, but the unescaped prefix pattern goes first.
        val = disableMetaChar(val);     
        if(escapeMetaCharInVal) {          
            regex =  new StringBuffer(prefix).append("\\[\\s*").append(dimName).append("\\s*=\\s*").append("'").append(val).append("\'\\s*\\]").toString();
        } else {
            regex = new StringBuffer(prefix).append("\\[\\s*").append(dimName).append("\\s*=\\s*").append("\"").append(val).append("\"\\s*\\]").toString();
        }
        
        return regex;
    }
    
    /** This method constructs the replacement string for a dimension value.
     * @param dimName - Dimension name
     * @param val - Value
     * @return String - Replacement string
     */
    public static String constructReplacementString(String dimName, String val) {
        String regex = null;
        val = disableReplacementMetaChar(val);
        // A value containing a single quote before any double quote is wrapped in double quotes;
        // otherwise it is wrapped in single quotes, e.g. it's becomes [D="it's"].
        int singleQuoteStatus = singleQuoteStatus(val); 
        if(singleQuoteStatus <= 0) {          
            regex =  new StringBuffer("[").append(dimName).append("='").append(val).append("']").toString();
        } else {
            regex = new StringBuffer("[").append(dimName).append("=\"").append(val).append("\"]").toString();
        }                
        return regex;
    } 
    
    /** This method constructs the replacement string for a dimension value.
     * @param dimName - Dimension name
     * @param val - Value
     * @param prefix Prefix for the replacement
     * @param escapeMetaCharInVal - true to quote the value with single quotes, false for double quotes
     * @return String Replacement string.
     */
    public static String constructReplacementString(String dimName, String val, String prefix, boolean escapeMetaCharInVal) {
        String regex = null;
        String inputVal = val;
        // Unlike the overload above, the value is neither escaped for '$' nor quoted according to
        // its content.
        if(escapeMetaCharInVal) {          
            regex =  new StringBuffer(prefix).append("[").append(dimName).append("='").append(inputVal).append("']").toString();
        } else {
            regex = new StringBuffer(prefix).append("[").append(dimName).append("=\"").append(inputVal).append("\"]").toString();
        }
        
        return regex;

    }
    
    /** This method splits the Operand into fields (FormulaOperand), inturn setting those fields in ArrayList.
     * @param operand
     * @return ArrayList - FormulaOpearnds set in an ArrayList
     */
    public static ArrayList splitOperandToArrayList(String operand) {
        FormulaOperand formulaOperand = null;                
        formulaOperand = splitOperandToFormulaOperand(operand);                
        ArrayList al = new ArrayList();
        
        if(formulaOperand != null) {
          String dimNames[] = formulaOperand.getDimNameArray();
          String dimValues[] = formulaOperand.getDimValueArray();
                             
          // If only values exist (the bare-name case), names are added as null. Output alternates
          // name, value, so 2 pairs give 4 elements.
          int len = dimNames != null ? dimNames.length: dimValues.length;
          for(int i=0; i<len; i++) {
            if( dimNames != null && dimNames[i] != null)
              al.add(dimNames[i]);
            else
              al.add(null);
            
            if( dimValues != null && dimValues[i] != null)
              al.add(dimValues[i]);
            else
              al.add(null);     
          }
                  
          return al;   
        } else {
          return al;
        }          
    }
    
    /** This method splits the Operand into fields (FormulaOperand), inturn setting those fields in ArrayList.
     * @param operand
     * @return FormulaOperand
     */
    public static FormulaOperand splitOperandToFormulaOperand(String operand) {
        FormulaOperand formulaOperand;
         // Single-quoted brackets are tried first; double quotes only if none match, then bare
         // words. An operand never mixes quote styles in its result.
         String singleQuoteRegex = "\\[\\s*\\w+\\s*=\\s*\'[^\']+'\\s*\\]";
         formulaOperand = getSplit(operand, singleQuoteRegex, "'"); 
         if(formulaOperand == null) {
           String doubleQuoteRegex = "\\[\\s*\\w+\\s*=\\s*\"[^\"]+\"\\s*\\]";
           formulaOperand = getSplit(operand, doubleQuoteRegex, "\"");
         }
         
         if(formulaOperand == null) {
           // Any run of word characters counts, so "a+b" gives the values [a, b] with null names.
           String nameRegex = "\\w+";
           formulaOperand = getNameSplit(operand, nameRegex, "\"");
         }
         
         return formulaOperand;
    }
    
    /** This method parses the Operand and retrive the dimension name, value per operand. 
     * @param operand
     * @param regex - Regular Expression
     * @param quote - Quote to be replaced
     * @return FormulaOperand
     */
    static FormulaOperand getSplit(String operand, String regex, String quote) {        
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE); 
        Matcher matcher = pattern.matcher(operand);
        boolean found = false;
        String entry = null;
        ArrayList dimNames = null;
        ArrayList dimValues = null;
        int idx = 0;
        
        while(matcher.find()) {        
          entry = matcher.group().trim();
          if(dimNames == null) {
            dimNames = new ArrayList();
            dimValues = new ArrayList();
          }
          found = true;
          // Assumes the trimmed match starts with '['; the regex allows no leading text before it.
          String subStr = entry.substring(1); // strip off [
          int eq = subStr.indexOf("=");
          String dimName = subStr.substring(0,eq).trim();
          dimNames.add(dimName);
          subStr = subStr.substring(eq+1); // strip off =
          // Drops everything up to and including the first quote after '='.
          subStr = subStr.substring(subStr.indexOf(quote)+1); // strip off '
          subStr = subStr.substring( 0, subStr.lastIndexOf("]") ); // remove ]
          // Uses lastIndexOf, so a value keeps any inner quotes of the other style; the regex
          // itself excludes the same quote style.
          String dimValue = subStr.substring( 0, subStr.lastIndexOf(quote) ); // remove '
          dimValues.add(dimValue);
          idx++;
        }
        FormulaOperand formulaOperand = null;
        if(found) {
          String dimNameArray[] = new String[idx];
          String dimValueArray[] = new String[idx];
          for(int i=0;i<idx; i++) {
            dimNameArray[i] = (String)dimNames.get(i);
            dimValueArray[i] = (String)dimValues.get(i);
          }
          formulaOperand = new FormulaOperand(dimNameArray, dimValueArray);
        }
        
        return formulaOperand;
    }
    
    /** This method separates the Name Split from the operand.
     * @param operand
     * @param regex - Regular Expression
     * @param quote - Quote to be replaced
     * @return FormulaOperand
     */
    static FormulaOperand getNameSplit(String operand, String regex, String quote) {        
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE); 
        Matcher matcher = pattern.matcher(operand);
        boolean found = false;
        String entry = null;
        ArrayList dimValues = null;
        int idx = 0;
        
        while(matcher.find()) {        
          entry = matcher.group().trim();
          if(dimValues == null) {
            dimValues = new ArrayList();
          }
          found = true;                  
          dimValues.add(entry);
          idx++;
        }
        FormulaOperand formulaOperand = null;
        if(found) {
          String dimNameArray[] = null;
          String dimValueArray[] = new String[idx];
          for(int i=0;i<idx; i++) {            
            dimValueArray[i] = (String)dimValues.get(i);
          }
          formulaOperand = new FormulaOperand(dimNameArray, dimValueArray);
        }
        
        return formulaOperand;
    }
    
    /** This method determines the quoting in the formula string
     * Purpose for this method is to determine the following:
     * 1. does the string contain any ' or "
     * 2. if it contains any ' or " which among them comes frist in the formula string.
     * 3. do it consists both ' and " ?
     * @param str
     * @return int to determine quoting
     */
    public static int singleQuoteStatus(String str) {
        // Returns 1 when a single quote appears first or alone, -1 when a double quote appears
        // first or alone, and 0 when neither appears; "a'b\"c" gives 1.
        int status = 0;
        int singleIdx = str.indexOf("'");
        int doubleIdx = str.indexOf("\"");
        if(singleIdx == -1 && doubleIdx > -1)
          status = -1;
        else if(singleIdx > -1 && doubleIdx == -1)
          status = 1;
        else if(singleIdx == -1 && doubleIdx == -1)
          status = 0;
        else if(singleIdx > doubleIdx)
          status = -1;
        else
          status = 1;
        
        return status;
    }
    
    /** This method disables the meta chars in the regular expression
     * @param str
     * @return String
     */
    public static String disableMetaChar(String str) {
        // A value containing "\E" would end the quoting early.
        StringBuffer sb = new StringBuffer("\\Q").append(str).append("\\E");
        return sb.toString();
    }
    
    /** This method disables the meta chars in the formula
     * @param str
     * @return String
     */
    public static String disableReplacementMetaChar(String str) {
        String newString = null;
        int index = str.indexOf("$");
        if(index == -1)
          return str;
      
              String quote="$";
              // A Java literal for the regex replacement \\\$, which becomes the text \$, so "$5"
              // becomes "\$5" and appendReplacement later emits a literal '$'.
              String replaceStr= "\\\\\\$";
              newString = str.replaceAll("\\"+quote, replaceStr);
              return newString;
    }
}
