/*
 * Converts formula scope between text and a map of dimension type to MemberScope arrays. The
 * constructor picks one of two paths. Text that starts with '[' after trimming goes to the local
 * FormulaScopeParser, and convertMap turns its String[] values into MemberScope[]. Any other text
 * is sent through a FormulaDelegate with null locator and security. toFormulaScopeText goes the
 * other way, turning such a map into MDX with one brace set per dimension. Parsed results are
 * fixed once the constructor returns.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormulaScopeMDXParser
{

   /**
    * Builds the text in map iteration order. For example, {"Time" -> [a, b], "Acct" -> [c]} gives
    * "{[Time].a,[Time].b} * {[Acct].c}", where each member is its MemberScope.toString() and each
    * dimension name is escaped by Util.appendMdxEscapedCode.
    */
   public static String toFormulaScopeText(Map fsMap)
   {
      StringBuffer sbuf = new StringBuffer();
      StringBuffer dimBuf = new StringBuffer();
      // dimSep becomes " * " only after a dimension has been written, so the output never starts
      // with a separator.
      String dimSep = "";
      for ( Iterator it = fsMap.entrySet().iterator(); it.hasNext(); )
      {
         Map.Entry entry = (Map.Entry)it.next();
         String dim = (String)entry.getKey();
         MemberScope[] members = (MemberScope[])entry.getValue(); 
         // Dimensions whose array is null or empty are skipped, and they add no separator.
         if ( members != null && members.length > 0 )
         {
            // The prefix buffer is reused for each dimension, so it must be cleared or earlier
            // dimension names would pile up in front.
            dimBuf.setLength(0);
            dimBuf.append('[');
            Util.appendMdxEscapedCode(dimBuf, dim);
            dimBuf.append(']').append('.');
            
            sbuf.append(dimSep).append('{');
            
            String memberSep = "";
            for ( int i = 0; i < members.length; i++ )
            {
               sbuf.append(memberSep);
               sbuf.append(dimBuf);
               sbuf.append(members[i].toString());

               memberSep = ",";
            }
            sbuf.append('}');

            dimSep = " * ";
         }
      }
      
      return sbuf.toString();
   }

   public static Map toFormulaScopeMap ( String mdxFormulaScopeText )
   {
      // Returns null for invalid text, so callers get no map and no error detail.
      FormulaScopeMDXParser fp = new FormulaScopeMDXParser(mdxFormulaScopeText);
      if ( fp.isValid() )
         return fp.getDimTypeToMembersMap();
      else
         return null;
   }
   
   public FormulaScopeMDXParser (String scopeText)
   {
      Map fsm;
      boolean localValid = true;
      
      ObjectUtil.affirmNotNull("scopeText", scopeText);
      if ( scopeText.trim().startsWith("[") )
      {
         // parse the local bracket format
         FormulaScopeParser fsp = new FormulaScopeParser(scopeText);
         // The local parser returns String[] values, so they are converted to MemberScope[].
         Map rawMap = fsp.getDimTypeToMembersMap();
         // The guard keeps convertMap from being handed a null map.
         fsm = rawMap != null ? convertMap(rawMap) : null;
         localValid = fsp.isValid();
      }
      else
      {
         // parse the MDX
         FormulaDelegate delegate = new FormulaDelegate(null, null);
         // A RemoteException here reaches the caller as an ODCSRuntimeException thrown by the
         // delegate, not as an invalid result.
         fsm = delegate.toFormulaScopeMap(scopeText, null);
      }
      
      this.formulaScopeText = scopeText;
      this.dimTypeToMemberScopes = fsm;
      // Validity means a map came back and, for bracket text, the local parser reported it valid.
      this.isValid = localValid && fsm != null;
   }
   
   /**
    * Gets the map of dimension type to member scopes
    * 
    * @return the dimension type to member scopes map
    */
   public Map getDimTypeToMembersMap()
   {
      return dimTypeToMemberScopes;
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

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("FormulaScopeMDXParser: ").append(formulaScopeText).append('\n');
      // The isValid line is printed only when a map exists.
      if ( dimTypeToMemberScopes != null )
      {
         for ( Iterator it = dimTypeToMemberScopes.keySet().iterator(); it.hasNext(); ) 
         {
            String dimType = (String)it.next();
            MemberScope[] mscopes = (MemberScope[])dimTypeToMemberScopes.get(dimType);
            sb.append(dimType).append(": ");
            sb.append(ArrayUtil.toString(mscopes, ",")).append('\n');
         }
         sb.append("isValid: ").append(isValid).append('\n');
      }
      return sb.toString();
   }
   
   public static Map convertMap(Map map)
   {
       return convertMap(map, false);
   }

   /**
    * Every value must be a non-null String[]. With leavesOnly, each code becomes MemberScope(code,
    * "leaves"). The LinkedHashMap keeps the iteration order of the source map.
    */
   public static Map convertMap(Map map, boolean leavesOnly)
   {
      Map map2 = new LinkedHashMap();
      for ( Iterator i2 = map.entrySet().iterator(); i2.hasNext(); )
      {
         Map.Entry mapEntry = (Map.Entry)i2.next();
         String dimType = (String)mapEntry.getKey();
         String[] mvals = (String[])mapEntry.getValue();
         MemberScope[] mscopes = new MemberScope[mvals.length];
         for ( int j = 0; j < mvals.length; j++ ) 
         {
             if ( leavesOnly )
                 mscopes[j] = new MemberScope(mvals[j], "leaves");
             else
                 mscopes[j] = new MemberScope(mvals[j]);
         }
         map2.put(dimType, mscopes);
      }
      
      return map2;
   }
   
   private final String formulaScopeText;
   private final Map dimTypeToMemberScopes;
   private final boolean isValid;
}
