/*
 * Answers the formula compiler's questions about ODCS names and classes. Dimension and member
 * checks look up the dimension type by code as of the current transaction timestamp, so the
 * answers follow what exists at that moment. The getters tell the compiler which classes to
 * generate for operands, ranges, address elements, absolute addresses and the formula base, and
 * which packages hold functions. getInstance hands out one shared instance, and the protected
 * constructor leaves room for subclasses.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.AbstractCallback;
import com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.formulas.functions.Absolute;
import com.ralnoro.solutions.odcs.formulas.operands.AddressElement;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.Range;

import java.util.HashSet;

public class ODCSFormulaCallBackV12 extends AbstractCallback implements FormulaCallBackInterfaceV12
{
   private static final ODCSFormulaCallBackV12 singleton = new ODCSFormulaCallBackV12();

   public static ODCSFormulaCallBackV12 getInstance()
   {
      return(singleton);
   }

   protected ODCSFormulaCallBackV12()
   {
   }

   public boolean isValidSymbol(String symbolName)
	{
		// No free-standing symbol names are accepted.
		return(false);
	}

   /**
    * True for a dimension type of the TIME role (as of the current transaction timestamp).
    */
   public boolean isTimeDimName(String dimTypeCode)
   {
      DimensionType dt = DimensionTypeFactory.getInstance().find(dimTypeCode, Now.getTimestamp());
      // An unknown code gives a null lookup and so false.
      return dt != null && dt.getRole() == com.ralnoro.solutions.odcs.client.model.DimensionTypeRole.TIME;
   }

   public boolean isValidDimName(String dimTypeCode)
   {
      DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
      DimensionType dt = dtf.find(dimTypeCode, Now.getTimestamp());
      if (dt == null)
      {
         return(false);
      }
      else
      {
         // Only these four roles are rejected; every other role, TIME included, is accepted.
         int role = dt.getRole();

         // dimension types with these roles cannot be referenced in a formula
         return (role != DimensionTypeRole.TO_CURRENCY &&
                 role != DimensionTypeRole.FREQUENCY &&
                 role != DimensionTypeRole.RATE_TYPE &&
                 role != DimensionTypeRole.XRATE_TYPE
                 );
      }
   }

	public boolean isValidDimElement(String dimTypeCode, String dimElementCode)
   {
      DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
      DimensionType dt = dtf.find(dimTypeCode, Now.getTimestamp());
      if (dt == null)
      {
         return(false);
      }
      else
      {
         MemberFactory mf = MemberFactory.getInstance();
         Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
         // The member code is stripped of its ".vc" part before the lookup, and only a positive
         // member id counts as found.
         return (mf.findMemberId(intDimTypeId, stripVC(dimElementCode)) > 0);
      }
   }

   private String stripVC(String mbrCode)
   {
   	// Drops the last ".vc" and everything after it, for example "SALES.vc" becomes "SALES" and
   	// "A.vcX" becomes "A"; a code starting with ".vc" (position 0) or lacking it is returned
   	// whole.
   	int pos = mbrCode.lastIndexOf(".vc");
   	return pos>0 ? mbrCode.substring(0, pos) : mbrCode;
   }
   
	public String getOperandClass()
	{
		return(Operand.class.getName());
	}

	public String getRangeClass()
	{
		return(Range.class.getName());
	}

	public String getBaseAddressElementClass()
	{
		return(AddressElement.class.getName());
	}

   
	public String getAbsoluteAddressClass()
	{
		return(Absolute.class.getName());
	}

	public String getBaseClassName()
	{
		// Generated formula classes extend ODCSBaseFormula.
		return ODCSBaseFormula.class.getName();
	}

   private static final HashSet FUNCTION_PACKAGE_HASHSET = new HashSet();

   static
   {
      FUNCTION_PACKAGE_HASHSET.add("com.ralnoro.solutions.odcs.formulas");
   }
   
   public HashSet getFunctionPackageHashSet() 
   {
      // Returns the shared static set itself, so a change made by any caller is seen by all.
      return (FUNCTION_PACKAGE_HASHSET);
   }
   
}
