/*
 * Builds, applies and parses bracketed dimension selectors such as [prod='Floor Care'] or
 * [prod="Floor Care"] in formula text. The construct methods make a case-insensitive pattern with
 * the value quoted literally, and a replacement whose quote style singleQuoteStatus picks; replace
 * feeds both to Matcher.appendReplacement. The split methods work the other way, reading selectors
 * out of a term into a FormulaOperand and then into a flat list or a map.
 */
package com.ralnoro.solutions.formula.util;

import com.ralnoro.solutions.formula.FormulaOperand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FormulaRegularExpression {

  /**
   * Replaces every match, or only the first when replaceOne is set. If nothing matched and retry
   * is true, it tries once more with the double-quoted pattern for dim and value, passing
   * retry=false so the retry happens only once. The replace text goes through appendReplacement,
   * so any $ in it must already be escaped.
   */
  public static String replace(String term, String regexp, String replace, String dim, String value, boolean retry, boolean replaceOne) {

    Pattern p = Pattern.compile(regexp, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(term);
    StringBuffer sb = new StringBuffer();
    boolean done = false;
    while(m.find()) {
        done = true;
        m.appendReplacement(sb, replace);
        if(replaceOne) {
          break;
        }
    }
    if(!done) {
      if(retry) {
        return replace(term, constructRegularExpression(dim, value, false), replace, dim, value, false, replaceOne);
      } else {
        return term;
      }
    }
    // The text after the last match replaced is kept, with replaceOne too.
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * With fall set the value must be in single quotes, otherwise in double quotes; only the value
   * is literal-quoted, and dim goes in as raw regex. E.g. prod, Floor Care, false gives
   * \[\s*prod\s*=\s*"\QFloor Care\E"\s*\].
   */
  public static String constructRegularExpression(String dim, String value, boolean fall) {
    //[prod="Floor Care"]
    String regularExpression = null;
    String product = FormulaRegularExpression.disableMetaChar(value);

    if (fall) {
      regularExpression = "\\[\\s*" + dim + "\\s*=\\s*" + "'" + product + "'" + "\\s*\\]";
    } else { // replace [prod="var"] with match
      regularExpression = "\\[\\s*" + dim + "\\s*=\\s*" + "\"" + product + "\"" + "\\s*\\]";
    }
    return regularExpression;
  }

  /**
   * Same as the three-argument form, with leading put in front of the pattern as regex.
   */
  public static String constructRegularExpression(String dim, String value, boolean fall, String leading) {
    //[prod="Floor Care"]
    String product = FormulaRegularExpression.disableMetaChar(value);

    if (fall) {
      return leading + "\\[\\s*" + dim + "\\s*=\\s*" + "'" + product + "'" + "\\s*\\]";
    } else { // replace [prod="var"] with match
      return leading + "\\[\\s*" + dim + "\\s*=\\s*" + "\"" + product + "\"" + "\\s*\\]";
    }
  }

  /**
   * Wraps the name in single quotes when singleQuoteStatus is 0 or -1, otherwise in double quotes;
   * e.g. it's gives status 1, so the result is [dim="it's"].
   */
  public static String constructReplacementString(String dim, String varName) {
    String varMatch = null;
    varName=FormulaRegularExpression.disableReplacementMetaChar(varName);
    int a = FormulaRegularExpression.singleQuoteStatus(varName);
    if (a<=0) {
      varMatch="[" + dim + "=" + "'" + varName + "'" + "]";
    }else{
      varMatch="[" + dim + "=" + "\"" + varName + "\"" + "]";
    }
    return varMatch;
  }

  /**
   * Unlike the two-argument form, varName is used unescaped and the caller chooses the quotes.
   */
  public static String constructReplacementString(String dim, String varName, String leading, boolean singleQuote){
    String varMatch = null;
    if (singleQuote) {
      varMatch= leading + "[" + dim + "=" + "'" + varName + "'" + "]";
    }else{
      varMatch= leading + "[" + dim + "=" + "\"" + varName + "\"" + "]";
    }
    return varMatch;
  }


  /**
   * Flattens the operand into name, value pairs, e.g. [prod='A'][geo='B'] gives prod, A, geo, B. A
   * bare word such as Sales has no names, so it gives null, Sales.
   */
  public static ArrayList splitOperandToArrayList (String term) {
    FormulaOperand fo = splitOperandToFormulaOperand(term);
    ArrayList dims = new ArrayList();
    if(fo!=null) {
      String[] dimNames = fo.getDimNameArray();
      String[] dimValues = fo.getDimValueArray();
      int length;
      if(dimNames!=null) {
        length = dimNames.length;
      } else {
        length = dimValues.length;
      }
      for(int i=0; i<length; i++) {
        if(dimNames!=null && dimNames[i]!=null) {
          dims.add(dimNames[i]);
        } else {
          dims.add(null);
        }
        if(dimValues!=null && dimValues[i]!=null) {
          dims.add(dimValues[i]);
        } else {
          dims.add(null);
        }
      }
    }
    return dims;
  }

  /*
   * SplitOperandToFormulaOperand() splits arguments to two different
   * string arrays.  The arrays are packaged into a FormulaOperand object.
   * If nothing matches it returns null.
   */
  public static FormulaOperand splitOperandToFormulaOperand (String term) {
    // Single-quoted selectors are tried first; once any matches, double-quoted ones in the same
    // term are ignored.
    FormulaOperand fo = getSplit(term, "\\[\\s*\\w+\\s*=\\s*'[^']+'\\s*\\]", "'");
    if(fo==null) {
      fo = getSplit(term, "\\[\\s*\\w+\\s*=\\s*\"[^\"]+\"\\s*\\]", "\"");
    }
    if(fo==null) {
      // Fallback: every run of word characters becomes a value with no name.
      fo = getNameSplit(term, "\\w+");
    }
    return fo;
  }

  /**
   * For each match the name is read up to the first '=', and the value between the first delimiter
   * and the last one before the closing ']'. E.g. "[ prod = 'Floor Care' ]" gives prod and Floor
   * Care.
   */
  private static FormulaOperand getSplit (String term, String regReplacementString, String delimiter) {

    Pattern p = Pattern.compile(regReplacementString, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(term);
    boolean done = false;
    ArrayList dimensions=null;
    ArrayList values=null;
    int i = 0;
    while (m.find()) {
      String group = m.group().trim();
      done = true;
      if(dimensions==null) {
        dimensions=new ArrayList();
        values=new ArrayList();
      }
      // Drops the leading '['; the group was trimmed, so the bracket is its first character.
      String tmp=group.substring(1,group.length());
      int startvar=tmp.indexOf("=");    // - NAME OF dimensions
      dimensions.add(tmp.substring(0,startvar).trim());
      tmp= tmp.substring(startvar+1,tmp.length());
      int startdim=tmp.indexOf(delimiter);               // - VALUE OF dimensions
      tmp= tmp.substring(startdim+1,tmp.length());
      startdim=0;
      int enddim=tmp.lastIndexOf("]");
      tmp= tmp.substring(startdim,enddim);
      startdim=0;
      // Cutting at the last delimiter removes any spaces between the closing quote and ']'.
      enddim=tmp.lastIndexOf(delimiter);
      tmp= tmp.substring(startdim,enddim);
      values.add(tmp);
      i++;
    }
    FormulaOperand fo=null;
    if (done) {
      String[] mdimensions=new String[i];
      String[] mvalues=new String[i];
      int j = 0;
      for(j=0; j<i; j++) {
        mdimensions[j]=(String)dimensions.get(j);
        mvalues[j]=(String)values.get(j);
      }
      fo=new FormulaOperand(mdimensions,mvalues);
    }
    return fo;
  }

  private static FormulaOperand getNameSplit (String term, String regReplacementString) {

    Pattern p = Pattern.compile(regReplacementString, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(term);
    int i = 0;
    boolean done = false;
    ArrayList dimensions=null;
    while(m.find()) {
      String group = m.group().trim() ;
      done = true;
      if(dimensions==null) {
        dimensions=new ArrayList();
      }
      dimensions.add(group);
      i++;
    }
    String[] mdimensions;
    FormulaOperand fo=null;
    if(done) {
      mdimensions=new String[i];
      for(int j=0; j<i; j++) {
        mdimensions[j]=(String)dimensions.get(j);
      }
      // The words go in as values with a null name array, which is why callers check dimNames for
      // null.
      fo=new FormulaOperand(null, mdimensions);
    }
    return fo;
  }



  /**
   * Returns -1 when only a double quote is present, or when both are present and the single quote
   * comes later; 0 when there are none; otherwise 1.
   */
  public static int singleQuoteStatus(String strVal) {
    int a = 1;
    int b = strVal.indexOf("'");
    int c = strVal.indexOf("\"");

    if (b==-1 && c>-1){
      a = -1;
    }else if(b>-1 && c==-1) {
      a = 1;
    }else if(b==-1 && c==-1) {
      a = 0;
    }else if(b>c) {
      a = -1;
    }else{
      a =+1;
    }
    return a;
  }

  /**
   * Maps each name to its value; a name-only operand has no names, so it gives an empty map, and a
   * repeated name keeps its last value.
   */
  public static HashMap splitCellToHashMap(String term) {
    FormulaOperand fo = splitOperandToFormulaOperand(term);
    HashMap hm = new HashMap();
    if(fo!=null) {
      String[] dimNames = fo.getDimNameArray();
      String[] dimValues = fo.getDimValueArray();
      int length;
      if(dimNames!=null) {
        length = dimNames.length;
      } else {
        length = dimValues.length;
      }
      for(int i=0; i<length; i++) {
        if(dimNames!=null && dimNames[i]!=null) {
          if(dimValues != null && dimValues[i]!=null) {
            hm.put(dimNames[i], dimValues[i]);
          } else {
            hm.put(dimNames[i], null);
          }
        }
      }
    }
    return hm;
  }

  /**
   * \Q...\E makes the pattern match the value literally, so spaces or dots in names are not
   * treated as regex.
   */
  public static String disableMetaChar(String term) {
    term = ("\\Q" + term + "\\E");
    return term;
  }

  public static String disableReplacementMetaChar(String term) {
    //Italy $ Exports
    if ( term.indexOf("$")== -1 ) {
      return term;
    }
    // Escapes each $ as \$ so appendReplacement keeps it as text rather than reading a group
    // reference, e.g. Italy \$ Exports.
    term = term.replaceAll("\\$","\\\\\\$");
    return term;
  }

}
