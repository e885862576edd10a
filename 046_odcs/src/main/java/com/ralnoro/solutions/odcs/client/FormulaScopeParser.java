/*
 * Parses bracketed scope text such as [DC=US,Canada][Time="Q1"] into a HashMap from dimension type
 * code to String arrays of member codes, and writes such a map back as text. All parsing happens
 * in the constructor. A regex finds each bracketed element in turn, and the part before '=' must
 * match exactly one code. The part after '=' is split on commas, and each piece must match a code
 * that is double-quoted, single-quoted or unquoted. A mismatch clears isValid, and so does text
 * left over after the last matched element; lastCharPos keeps where that element ended, for
 * toString's error message. Null or empty text leaves no map and an invalid parser.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a formula scope string and produces a map of dimension type code to formula members. <p/>
 *
 * <code><pre>
 *     // example input string:
 *     [DC=US,Canada][Time=Sales Sub Total][Product="P1","some product"]
 *
 *     // produced result map:
 *     [DC --> [US, Canada],
 *      Time --> [Sales Sub Total],
 *      Product --> [P1, some product]
 * </pre></code>
 */
public final class FormulaScopeParser
   implements Serializable
{
   /**
    * Group 1 is one or more characters other than '=' or ']', and group 2 is zero or more
    * characters other than ']', so a dimension code cannot contain '=' and no member code can
    * contain ']'. Surrounding whitespace is consumed, so trailing blanks still let the last match
    * end at the text length.
    */
   private static final String OPERAND_ELEMENT_REGEX = "\\s*\\[([^=\\]]+)=([^\\]]*)\\]\\s*";
   private static final Pattern operandElementPattern = Pattern.compile(OPERAND_ELEMENT_REGEX, Pattern.CASE_INSENSITIVE);

   /**
    * A code starts and ends with a non-whitespace character and may hold spaces or tabs inside, so
    * "AB CD" is kept whole while spaces around it are trimmed.
    */
   private static final String SINGLE_QUOTE_CODE_REGEX = "(?:'(\\S(?:[ \t\\S]*\\S)?)'){1}";
   private static final String DOUBLE_QUOTE_CODE_REGEX = "(?:\"(\\S(?:[ \t\\S]*\\S)?)\"){1}";
   private static final String UNQUOTED_CODE_REGEX     = "(?:(\\S(?:[ \t\\S]*\\S)?)){1}";
   /**
    * Gives three capture groups, in the order double-quoted, single-quoted, unquoted; after a full
    * match exactly one is non-null. Example: "P1" with its quotes matches the first alternative,
    * and group 1 is P1 without quotes.
    */
   private static final String CODE_REGEX              = "\\s*(?:" + DOUBLE_QUOTE_CODE_REGEX +"|"+ SINGLE_QUOTE_CODE_REGEX + "|"+ UNQUOTED_CODE_REGEX + "){1}\\s*";
   private static final Pattern codePattern            = Pattern.compile(CODE_REGEX, Pattern.CASE_INSENSITIVE);

   private final String formulaScopeText;  // scope string being parsed.
   private final HashMap dimTypeToMembers;  // parse-produced map of dimension-type-code to formula members
   /**
    * Starts true and is only ever set to false.
    */
   private boolean isValid = true;
   /**
    * End offset of the last matched bracketed element; it stays 0 when nothing matched.
    */
   private int lastCharPos;

   /**
    * Writes each entry as [code="m1","m2"], with the code unquoted and each member in double
    * quotes. Example: DC -> {US, Canada} gives [DC="US","Canada"]; an empty array gives [DC=],
    * which parses back to an empty array. Values must be String arrays.
    */
   public static String toFormulaScopeText(Map map)
   {
      StringBuffer sb = new StringBuffer();

      Iterator itr = map.entrySet().iterator();
      while(itr.hasNext())
      {
         Map.Entry e = (Map.Entry)itr.next();

         String dimTypeCode    = (String)e.getKey();
         String[] memberCodes  = (String[])e.getValue();

         sb.append("[");
         sb.append(dimTypeCode).append("=");

         for(int i = 0; i < memberCodes.length; i++)
         {
            if(i > 0) sb.append(",");
            sb.append("\"").append(memberCodes[i]).append("\"");
         }
         sb.append("]");
      }
      return sb.toString();
   }

   /**
    * Renders the map to text and parses that, so the stored map is a new HashMap built from the
    * text form.
    */
   public FormulaScopeParser(Map dimTypeCodeToMemberCodes)
   {
      this(FormulaScopeParser.toFormulaScopeText(dimTypeCodeToMemberCodes));

   }

   public FormulaScopeParser(String formulaScopeText)
   {
      String lhs, rhs;
      ArrayList memberCodeList;
      if(!Utils.isNullOrEmpty(formulaScopeText))
      {
         this.formulaScopeText = formulaScopeText;
         dimTypeToMembers = new HashMap();
         Matcher operandElementMatcher = operandElementPattern.matcher(formulaScopeText);

         lastCharPos = 0;

         while(operandElementMatcher.find())
         {
            // Updated before any check, so after a failure it points at the end of the element
            // that failed.
            lastCharPos = operandElementMatcher.end();

            int groupCount = operandElementMatcher.groupCount();
            if(groupCount != 2)
            {
               isValid = false;
               break;
            }

            lhs = operandElementMatcher.group(1);
            rhs = operandElementMatcher.group(2);

            // parse the LHS
            // must be a single code. Either: <UNQUOTED_CODE> or '<QUOTED_CODE>' or "<QUOTED_CODE>"
            String dimTypeCode = null;
            Matcher dimTypeCodeMatcher = codePattern.matcher(lhs);
            // The whole left side must be one code; a left side with nothing but spaces fails
            // here.
            if(!dimTypeCodeMatcher.matches())
            {
               isValid = false;
               break;
            }

            int dimTypeGroupCount = dimTypeCodeMatcher.groupCount();
            // Keeps the single non-null group; a second non-null group would mark the text
            // invalid.
            for(int i=1; i <= dimTypeGroupCount; i++)
            {
               String code = dimTypeCodeMatcher.group(i);
               if(code != null)
               {
                  if(dimTypeCode != null)
                  {
                     isValid = false;
                     break;
                  }
                  dimTypeCode = code;
               }
            }

            // parse the RHS
            // a list of zero or more member codes. Most simple case: A
            // A,B,C
            // "AB CD",'EF GH',I J

            memberCodeList = new ArrayList();
            // An empty right side, as in [Time=], maps the code to an empty array. String.split
            // drops trailing empty strings, so "A," yields only A, while "A,,B" yields an empty
            // piece that fails the code match.
            if(rhs.length() != 0)
            {
               //a member code list with elements separated by ','
               String[] rhsSplit = rhs.split(",");

               for(int i=0; i < rhsSplit.length; i++)
               {
                  String rhsElement = rhsSplit[i];
                  Matcher memberCodeMatcher = codePattern.matcher(rhsElement);
                  if(!memberCodeMatcher.matches())
                  {
                     isValid = false;
                     // isValid stays false from here on; this stops reading the remaining members
                     // of this element.
                     break;
                  }

                  int memberGroupCount = memberCodeMatcher.groupCount();
                  for(int j=1; j <= memberGroupCount; j++)
                  {
                    String code = memberCodeMatcher.group(j);
                    if(code != null)
                       memberCodeList.add(code);
                  }
               }
            }
            // A dimension type code that appears twice keeps only the members of its last
            // occurrence.
            dimTypeToMembers.put(dimTypeCode, memberCodeList.toArray(new String[memberCodeList.size()]));
         }

         // Text after the last match, as in [DC=US]x, where lastCharPos is 7 and the length is 8,
         // marks the parse invalid; text with no match at all also fails, since lastCharPos stays
         // 0.
         if(lastCharPos != formulaScopeText.length())
            isValid = false;
      }
      else
      { // null or empty string passed in.
         this.formulaScopeText = null;
         dimTypeToMembers = null;
         isValid = false;
      }
   }

   public HashMap getDimTypeToMembersMap() { return dimTypeToMembers; }

   /**
    * Appends the error position only when parsing failed.
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("FormulaScopeParser: "). append(formulaScopeText).append("\n");
      if(dimTypeToMembers != null)
      {
         Iterator iter  = dimTypeToMembers.keySet().iterator();
         while(iter.hasNext())
         {
            String dimTypeCode   = (String)iter.next();
            String[] memberCodes  = (String[])dimTypeToMembers.get(dimTypeCode);
            sb.append(dimTypeCode).append(": ");
            sb.append(ArrayUtil.toString(memberCodes, ",")).append("\n");
         }
      }
      if(!isValid)
      {
         sb.append("*** a parsing error occurred near position ").append(lastCharPos).append(" ***\n");
      }
      return sb.toString();
   }

   public String getFormulaScopeText() { return formulaScopeText; }

   public boolean isValid() { return isValid; }

   public int getLastCharPos() { return lastCharPos; }
}
