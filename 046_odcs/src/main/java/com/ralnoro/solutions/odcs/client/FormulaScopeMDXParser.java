/*
 * Converts formula scopes between text and a map from dimension type code to MemberScope arrays.
 * The constructor picks how to parse: text whose trimmed form starts with '[' goes through
 * FormulaScopeParser, and its String arrays are wrapped as MemberScope objects, while any other
 * text goes to the remote manager through a new FormulaDelegate. The static toFormulaScopeText
 * goes the other way and writes MDX-style member sets. The static toFormulaScopeMap returns null
 * instead of a map when parsing fails.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormulaScopeMDXParser
{
   private final String  formulaScopeText;
   private final boolean isValid;

   /**
    * Null exactly when isValid is false; getDimTypeToMembersMap returns it as is.
    */
   private final Map dimTypeToMemberScopes;

   /**
    * Writes one braced set per dimension type and joins the sets with " * ". Example: A -> {x, y}
    * and B -> {z} give {[A].x,[A].y} * {[B].z}, where x, y and z stand for each MemberScope's
    * toString output and Util.appendMdxEscapedCode may change how A and B are written. Values must
    * be MemberScope arrays, or reading them fails with ClassCastException.
    */
   public static String toFormulaScopeText(Map map)
   {
      StringBuffer sb     = new StringBuffer();
      StringBuffer dimType= new StringBuffer();
      // Stays empty until the first set is written, so no separator appears in front of it.
      String        delim = "";

      Iterator<Map.Entry<String, MemberScope[]>> dtypes = map.entrySet().iterator();

      while(dtypes.hasNext())
      {
         Map.Entry<String, MemberScope[]> entry = dtypes.next();
         String dimTypeCode    = entry.getKey();
         MemberScope[] members = entry.getValue();

         // Types with a null or empty member array write nothing and leave delim unchanged, so no
         // empty braces or doubled separators appear.
         if(members != null && members.length > 0)
         {
            // Buffer reused for each type; it holds the prefix [code]. that goes before every
            // member of that type.
            dimType.setLength(0);
            dimType.append('[');
            Util.appendMdxEscapedCode(dimType, dimTypeCode);
            dimType.append(']').append('.');

            sb.append(delim).append('{');

            String sep = "";
            for(int m=0; m < members.length; m++)
            {
               sb.append(sep);
               sb.append(dimType);
               sb.append(members[m].toString());
               sep = ",";
            }
            sb.append('}');
            delim = " * ";
         }
      }
      return sb.toString();
   }

   /**
    * @return a Map, or null if the parsing failed. 
    */
   public static Map toFormulaScopeMap(String text){
       FormulaScopeMDXParser p = new FormulaScopeMDXParser(text);
       if(p.isValid()){
           return p.getDimTypeToMembersMap();
       }
       return null;
   }
   
   public FormulaScopeMDXParser(String scopeText)
   {
      ObjectUtil.affirmNotNull("scopeText", scopeText);

      formulaScopeText = scopeText;
      Map map;
      // Text starting with '[' is treated as the bracketed scope syntax and parsed locally, its
      // member codes turned into MemberScope arrays; anything else goes to the remote service
      // with no locator or security context.
      if(scopeText.trim().startsWith("[")){
          FormulaScopeParser parser = new FormulaScopeParser(scopeText);
          map = parser.isValid() ? convertMap(parser.getDimTypeToMembersMap()) : null;
      }else{
          map = new FormulaDelegate(null, null).toFormulaScopeMap(formulaScopeText, null);
      }           
      dimTypeToMemberScopes = map;
      // A null map from either path, or bracket text the local parser refused, marks the parser
      // invalid; toFormulaScopeMap then returns null.
      isValid               = map != null;
   }

   public Map getDimTypeToMembersMap()
   {
      return dimTypeToMemberScopes;
   }

   public String getFormulaScopeText()
   {
      return formulaScopeText;
   }

   public boolean isValid()
   {
      return isValid;
   }

   /**
    * The isValid line is written only when a map exists.
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("FormulaScopeMDXParser: "). append(formulaScopeText).append('\n');
      if(dimTypeToMemberScopes != null)
      {
         Iterator iter  = dimTypeToMemberScopes.keySet().iterator();
         while(iter.hasNext())
         {
            String dimTypeCode   = (String)iter.next();
            MemberScope[] memberCodes  = (MemberScope[])dimTypeToMemberScopes.get(dimTypeCode);
            sb.append(dimTypeCode).append(": ");
            sb.append(ArrayUtil.toString(memberCodes, ",")).append('\n');
         }
         sb.append("isValid: ").append(isValid).append('\n');
      }
      return sb.toString();
   }

   /**
    * Wraps members without the "leaves" argument.
    */
   public static Map convertMap(Map oldMap){
       return FormulaScopeMDXParser.convertMap(oldMap, false);
   }
   /**
    * @return a Map where the key is a String (dimension type code) and the value is a MemberScope array.
    */
   public static Map convertMap(Map oldMap, boolean isDot3PlanningFormula)
   {
       Map newMap = new LinkedHashMap();
       Iterator iter = oldMap.entrySet().iterator();
       while(iter.hasNext()){
           Map.Entry entry = (Map.Entry)iter.next();
           String dimType = (String)entry.getKey();
           String[] members = (String[]) entry.getValue();
           MemberScope[] ms = new MemberScope[members.length];
           for(int m = 0; m < members.length; m++){
               if(isDot3PlanningFormula){
                ms[m] = new MemberScope(members[m], "leaves");
               }else{
                ms[m] = new MemberScope(members[m]);
               }
           }
           newMap.put(dimType, ms);
       }
       return newMap;
   }
}
