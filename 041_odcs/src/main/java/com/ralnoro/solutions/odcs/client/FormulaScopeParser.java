/*
 * Parses bracketed scope text such as [Time="Jan",'Feb'][Acct=Sales] into a HashMap from dimension
 * type to String[] member codes. toFormulaScopeText writes a map back in that form, with every
 * member double-quoted. The String constructor finds each bracketed element with
 * operandElementPattern and matches the left side as a single code. It splits the right side on
 * commas and matches each piece with codePattern, which drops surrounding whitespace and one pair
 * of quotes. isValid starts true and is cleared on any mismatch, or when the last match stops
 * short of the end of the text. The Map constructor round-trips through the text form.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FormulaScopeParser parses scope text of the form [dimType=member,...]
 * into a map of dimension type to member codes
 */
public final class FormulaScopeParser implements Serializable
{
   /**
    * For example, {"Time" -> ["Jan","Feb"]} gives [Time="Jan","Feb"], and an empty array gives
    * [Time=]. Every value must be a String[].
    */
   public static String toFormulaScopeText(Map map)
   {
      StringBuffer sb = new StringBuffer();
      for ( Iterator it = map.entrySet().iterator(); it.hasNext(); ) 
      {
         Map.Entry entry = (Map.Entry)it.next();
         String dim = (String)entry.getKey();
         String[] mvals = (String[])entry.getValue();
         sb.append("[");
         sb.append(dim).append("=");
         for ( int i = 0; i < mvals.length; i++ )
         {
            if ( i > 0 )
               sb.append(",");
            sb.append("\"").append(mvals[i]).append("\"");
         }
         sb.append("]");
      }
      return sb.toString();
   }
   
   public FormulaScopeParser(Map dimTypeToMembersMap)
   {
      this(toFormulaScopeText(dimTypeToMembersMap));
   }
   
   public FormulaScopeParser(String scopeText)
   {
      // Null or empty text leaves the text and the map null and marks the parse invalid.
      if ( ! Utils.isNullOrEmpty(scopeText) )
      {
         formulaScopeText = scopeText;
         dimTypeToMembers = new HashMap();
         Matcher opMatcher = operandElementPattern.matcher(formulaScopeText);
         lastCharPos = 0;
         while ( opMatcher.find() )
         {
            // Records where the latest element ended, both for the end-of-text check and for the
            // error position in toString.
            lastCharPos = opMatcher.end();
            if ( opMatcher.groupCount() != 2 )
            {
               isValid = false;
               break;
            }
            
            String opLHS = opMatcher.group(1);
            String opRHS = opMatcher.group(2);
            String dimType = null;
            // matches() requires the whole left side to be one code, so "Time Zone" is accepted
            // but "Time,Zone" is taken as a bare code with the comma in it.
            Matcher codeMatcher = codePattern.matcher(opLHS);
            if ( ! codeMatcher.matches() )
            {
               isValid = false;
               break;
            }

            int goCodeMatches = codeMatcher.groupCount();
            // Exactly one of the three capture groups (double-quoted, single-quoted or bare) takes
            // part in a match, and its content becomes the dimension type.
            for ( int g = 1; g <= goCodeMatches; g++ ) 
            {
               String token = codeMatcher.group(g);
               if ( token != null )
               {
                  if ( dimType == null )
                     dimType = token;
                  else
                  {
                     // TODO Need message to indicate what the problem was
                     isValid = false;
                     break;
                  }
               }
            }

            List members = new ArrayList();
            // An empty right side, as in [Time=], stores an empty array rather than skipping the
            // dimension.
            if ( opRHS.length() != 0 )
            {
               String[] sopRHS = opRHS.split(",");

               for ( int i = 0; i < sopRHS.length; i++ ) 
               {
                  String mc = sopRHS[i];
                  codeMatcher = codePattern.matcher(mc);
                  if ( ! codeMatcher.matches() )
                  {
                     isValid = false;
                     // The break leaves only the member loop, so the dimension is still stored
                     // with the members gathered before the bad one.
                     break;
                  }

                  goCodeMatches = codeMatcher.groupCount();
                  for ( int g = 1; g <= goCodeMatches; g++ ) 
                  {
                     String term = codeMatcher.group(g);
                     if ( term != null )
                        members.add(term);
                  }
               }   
            }
            
            // A repeated dimension overwrites the earlier entry, so [T=a][T=b] keeps only b.
            dimTypeToMembers.put(dimType, members.toArray(new String[members.size()]));
         }
      
         // For example, "[T=a]x" stops matching at position 5 while the length is 6, so the text
         // is invalid.
         if ( lastCharPos != formulaScopeText.length() )
            isValid = false;
      }
      else
      {
         formulaScopeText = null;
         dimTypeToMembers = null;
         isValid = false;
      }
   }
   
   /**
    * Gets the map of dimension type to member codes
    * 
    * @return the dimension type to member codes map
    */
   public HashMap getDimTypeToMembersMap()
   {
      return dimTypeToMembers;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("FormulaScopeParser: ").append(formulaScopeText).append("\n");
      if ( dimTypeToMembers != null )
      {
         for ( Iterator it = dimTypeToMembers.keySet().iterator(); it.hasNext(); ) 
         {
            String dimType = (String)it.next();
            String[] mvals = (String[])dimTypeToMembers.get(dimType);
            sb.append(dimType).append(": ");
            sb.append(ArrayUtil.toString(mvals, ",")).append("\n");
         }
      }
      if ( ! isValid )
         sb.append("*** a parsing error occurred near position ").append(lastCharPos).append(" ***\n");
      
      return sb.toString();
   }
   
   /**
    * Gets the scope text as passed to the constructor
    * @return the scope text
    */
   public String getFormulaScopeText()
   {
      return formulaScopeText;
   }
   
   /**
    * Indicates whether the OR scope text was valid or not
    * @return true if valid
    */
   public boolean isValid()
   {
      return isValid;
   }
   
   /**
    * Gets the last character position (index) that was parsed
    * @return last character position
    */
   public int getLastCharPos()
   {
      return lastCharPos;
   }

   /**
    * An element is '[', a left side with no '=' or ']', '=', then any text without ']' up to ']',
    * with optional whitespace around the brackets. Brackets cannot nest.
    */
   private static final String OPERAND_ELEMENT_REGEX = "\\s*\\[([^=\\]]+)=([^\\]]*)\\]\\s*";
   private static final Pattern operandElementPattern = Pattern.compile(OPERAND_ELEMENT_REGEX, Pattern.CASE_INSENSITIVE);

   /**
    * Inside the quotes the first and last characters must be non-whitespace, and spaces or tabs
    * may occur between them. So ' Jan' does not match as a quoted code and falls through to the
    * bare form, quotes included.
    */
   private static final String SINGLE_QUOTE_CODE_REGEX = "(?:'(\\S(?:[ \t\\S]*\\S)?)'){1}";
   private static final String DOUBLE_QUOTE_CODE_REGEX = "(?:\"(\\S(?:[ \t\\S]*\\S)?)\"){1}";
   private static final String UNQUOTED_CODE_REGEX = "(?:(\\S(?:[ \t\\S]*\\S)?)){1}";

   /**
    * The alternatives are tried in the order double-quoted, single-quoted, then bare. For example,
    * "  \"Jan Feb\" " yields Jan Feb.
    */
   private static final String CODE_REGEX = "\\s*(?:"
      + DOUBLE_QUOTE_CODE_REGEX
      + "|" + SINGLE_QUOTE_CODE_REGEX 
      + "|" + UNQUOTED_CODE_REGEX
      + "){1}"
      + "\\s*";
   
   private static final Pattern codePattern = Pattern.compile(CODE_REGEX, Pattern.CASE_INSENSITIVE);
   
   private final String formulaScopeText;
   private final HashMap dimTypeToMembers;

   /**
    * Starts true and is only ever cleared by the constructor.
    */
   private boolean isValid = true;
   /**
    * Stays 0 when no element matches, so text such as "abc" is invalid because 0 differs from its
    * length of 3.
    */
   private int lastCharPos;
}
