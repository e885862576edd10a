/*
 * Describes the formula functions this module offers to a formula compiler: a table that pairs
 * each function name with up to two implementing class names, a map of names keyed by themselves,
 * and per-name answers about flag bits, object-reference parameters and parameter checks. One
 * shared instance from getInstance serves every caller, and all tables are static fields, so a
 * change one caller makes to a returned set, array or map is seen by all. Name lookups ignore
 * case, while the tables store names in upper case. Parameter checking is done only for PROPERTY,
 * which needs a dimension name the callback accepts and a property code PropertyFactory knows,
 * plus type code 3 when nested.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.compiler.FormulaFunctionParameterValueException;
import com.ralnoro.solutions.formula.compiler.FormulaFunctionStack;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.formulas.functions.Ancestor;
import com.ralnoro.solutions.odcs.formulas.functions.AncestorFF;
import com.ralnoro.solutions.odcs.formulas.functions.ClosingPeriod;
import com.ralnoro.solutions.odcs.formulas.functions.ClosingPeriodFF;
import com.ralnoro.solutions.odcs.formulas.functions.Concat;
import com.ralnoro.solutions.odcs.formulas.functions.Cousin;
import com.ralnoro.solutions.odcs.formulas.functions.CousinFF;
import com.ralnoro.solutions.odcs.formulas.functions.Current;
import com.ralnoro.solutions.odcs.formulas.functions.CurrentFF;
import com.ralnoro.solutions.odcs.formulas.functions.Default;
import com.ralnoro.solutions.odcs.formulas.functions.FirstChild;
import com.ralnoro.solutions.odcs.formulas.functions.FirstChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.FirstSibilingFF;
import com.ralnoro.solutions.odcs.formulas.functions.FirstSibling;
import com.ralnoro.solutions.odcs.formulas.functions.IsCurrentFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsEmptyFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsLeafCrossingFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsLeafFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsVirtualChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.LastChild;
import com.ralnoro.solutions.odcs.formulas.functions.LastChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.LastSibling;
import com.ralnoro.solutions.odcs.formulas.functions.LastSiblingFF;
import com.ralnoro.solutions.odcs.formulas.functions.Next;
import com.ralnoro.solutions.odcs.formulas.functions.NextFF;
import com.ralnoro.solutions.odcs.formulas.functions.OpeningPeriod;
import com.ralnoro.solutions.odcs.formulas.functions.OpeningPeriodFF;
import com.ralnoro.solutions.odcs.formulas.functions.PRateFF;
import com.ralnoro.solutions.odcs.formulas.functions.Parent;
import com.ralnoro.solutions.odcs.formulas.functions.ParentFF;
import com.ralnoro.solutions.odcs.formulas.functions.Previous;
import com.ralnoro.solutions.odcs.formulas.functions.PreviousFF;
import com.ralnoro.solutions.odcs.formulas.functions.Property;
import com.ralnoro.solutions.odcs.formulas.functions.PropertyFF;
import com.ralnoro.solutions.odcs.formulas.functions.PropertyNFF;
import com.ralnoro.solutions.odcs.formulas.functions.VirtualChild;
import com.ralnoro.solutions.odcs.formulas.functions.XRateFF;
import com.ralnoro.solutions.odcs.formulas.functions.system.Compress;
import com.ralnoro.solutions.odcs.formulas.functions.system.Left;
import com.ralnoro.solutions.odcs.formulas.functions.system.Lowcase;
import com.ralnoro.solutions.odcs.formulas.functions.system.Putc;
import com.ralnoro.solutions.odcs.formulas.functions.system.Putn;
import com.ralnoro.solutions.odcs.formulas.functions.system.Repeat;
import com.ralnoro.solutions.odcs.formulas.functions.system.Reverse;
import com.ralnoro.solutions.odcs.formulas.functions.system.Right;
import com.ralnoro.solutions.odcs.formulas.functions.system.Scan;
import com.ralnoro.solutions.odcs.formulas.functions.system.Substr;
import com.ralnoro.solutions.odcs.formulas.functions.system.Trim;
import com.ralnoro.solutions.odcs.formulas.functions.system.Upcase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;

/**
 * Stateless apart from its static tables, so the single instance can be shared freely; the
 * compiler reaches the name table and map through the getters rather than through the fields.
 */
public class ODCSFormulaFunctionTable extends FunctionTableAbstract {
	protected static final Logger logger = Logger.getLogger(ODCSFormulaFunctionTable.class);
	/**
	 * Created when the class is initialised, so getInstance needs no locking or null check.
	 */
	private static final ODCSFormulaFunctionTable singleton = new ODCSFormulaFunctionTable();
	public static ODCSFormulaFunctionTable getInstance() {
		return singleton;
	}
	/**
	 * Upper-case names that make whichSpecialModel set bit 0x10; the set is public and mutable, so
	 * adding a name here changes that method's answer for it.
	 */
	public static final HashSet FIRST_PARAMETER_DIMTYPECODE = new HashSet();
	static {
		FIRST_PARAMETER_DIMTYPECODE.add("ANCESTOR");
		FIRST_PARAMETER_DIMTYPECODE.add("CLOSINGPERIOD");
		FIRST_PARAMETER_DIMTYPECODE.add("CURRENT");
		FIRST_PARAMETER_DIMTYPECODE.add("CURRENTNAME");
		FIRST_PARAMETER_DIMTYPECODE.add("DEFAULT");
		FIRST_PARAMETER_DIMTYPECODE.add("FIRSTCHILD");
		FIRST_PARAMETER_DIMTYPECODE.add("FIRSTSIBLING");
		FIRST_PARAMETER_DIMTYPECODE.add("ISCURRENT");
		FIRST_PARAMETER_DIMTYPECODE.add("ISLEAF");
		FIRST_PARAMETER_DIMTYPECODE.add("ISVIRTUALCHILD");
		FIRST_PARAMETER_DIMTYPECODE.add("LASTCHILD");
		FIRST_PARAMETER_DIMTYPECODE.add("LASTSIBLING");
		FIRST_PARAMETER_DIMTYPECODE.add("NEXT");
		FIRST_PARAMETER_DIMTYPECODE.add("OPENINGPERIOD");
		FIRST_PARAMETER_DIMTYPECODE.add("PARENT");
		FIRST_PARAMETER_DIMTYPECODE.add("PREVIOUS");
		FIRST_PARAMETER_DIMTYPECODE.add("PROPERTY");
	}
	/**
	 * Builds a bit mask from independent tests, so one name can carry several bits: "property"
	 * gives 0x10 | 0x200 = 0x210, "VirtualChild" gives 0x20, "DRATE" gives 0x80, and a name in no
	 * test gives 0; a null name throws NullPointerException.
	 */
	public int whichSpecialModel(String newFunctionName ) {
		int returnFlag = 0;
		// Upper-cases the name because the set holds upper-case strings; the later tests get the
		// same case-insensitivity from equalsIgnoreCase.
		if ((FIRST_PARAMETER_DIMTYPECODE.contains(newFunctionName.toUpperCase()))) 
			returnFlag |= 0x10;
		if (newFunctionName.equalsIgnoreCase("VIRTUALCHILD")) 
			returnFlag |= 0x20;
		if ((newFunctionName.equalsIgnoreCase("PRATE")) || (newFunctionName.equalsIgnoreCase("DRATE"))) 
			returnFlag |= 0x80;
		if ((newFunctionName.equalsIgnoreCase("PROPERTY")) || 
			(newFunctionName.equalsIgnoreCase("ANCESTOR"))) 
			returnFlag |= 0x200;
		return returnFlag == 0 ? 0 : returnFlag;
	}
	
	/**
	 * Returns a one-element array holding true for PRATE, DRATE and ISEMPTY in any case, and null
	 * for every other name, so callers must handle null as the common result.
	 */
	public boolean[] parameterIsObjectReference(String newFunctionName) {
		boolean[] bool = null;
		if ((newFunctionName.equalsIgnoreCase("PRATE")) || (newFunctionName.equalsIgnoreCase("DRATE"))) {
			bool = new boolean[1];
	    	bool[0] = true;
		} else {
		    if (newFunctionName.equalsIgnoreCase("ISEMPTY")) {
		    	bool = new boolean[1];
		    	bool[0] = true;
		    }
		}
		return bool;
	}
	
    /**
     * Gives null for every name, so no function here declares a where-clause parameter.
     */
    public boolean[] parameterIsWhereClause(String newFunctionName) {
    	return null;
    }
    
    /**
     * Rows are name, then the class name from the second import group, then the one from the
     * third; null marks a column with no class for that name. CURRENT and CURRENTNAME share both
     * classes, DEFAULT names the same class twice, and DRATE and PRATE share the same third-column
     * class. Names are upper case and sorted, so keep that order when adding a row.
     */
    private static final String[][] functionTable = 
    		{
    			{"ANCESTOR",  Ancestor.class.getName(),               AncestorFF.class.getName()}
    			,{"CLOSINGPERIOD",  ClosingPeriod.class.getName(),     ClosingPeriodFF.class.getName()}
    			,{"COMPRESS",  Compress.class.getName(),               null }
    			,{"CONCAT",  Concat.class.getName(),                   null }
    			,{"COUSIN",  Cousin.class.getName(),                   CousinFF.class.getName()}
    			,{"CURRENT",  Current.class.getName(),                 CurrentFF.class.getName()}
    			,{"CURRENTNAME",  Current.class.getName(),             CurrentFF.class.getName()}
    			,{"DEFAULT",  Default.class.getName(),                 Default.class.getName()}
    			,{"DRATE",  null,                                      PRateFF.class.getName()}
    			,{"FIRSTCHILD",  FirstChild.class.getName(),           FirstChildFF.class.getName()}
    			,{"FIRSTSIBLING",  FirstSibling.class.getName(),       FirstSibilingFF.class.getName()}
    			,{"ISCURRENT",  null,                                  IsCurrentFF.class.getName()}
    			,{"ISEMPTY",  null,                                    IsEmptyFF.class.getName()}
    			,{"ISLEAF",  null,                                     IsLeafFF.class.getName()}
    			,{"ISLEAFCROSSING",  null,                             IsLeafCrossingFF.class.getName()}
    			,{"ISVIRTUALCHILD",  null,                             IsVirtualChildFF.class.getName()}
    			,{"LASTCHILD",  LastChild.class.getName(),             LastChildFF.class.getName()}
    			,{"LASTSIBLING",  LastSibling.class.getName(),         LastSiblingFF.class.getName()}
    			,{"LEFT",  Left.class.getName(),                       null }
    			,{"LOWCASE",  Lowcase.class.getName(),                 null }
    			,{"NEXT",  Next.class.getName(),                       NextFF.class.getName()}
    			,{"OPENINGPERIOD",  OpeningPeriod.class.getName(),     OpeningPeriodFF.class.getName()}
    			,{"PARENT",  Parent.class.getName(),                   ParentFF.class.getName()}
    			,{"PRATE",  null,                                      PRateFF.class.getName()}
    			,{"PREVIOUS",  Previous.class.getName(),               PreviousFF.class.getName()}
    			,{"PROPERTY",  Property.class.getName(),               PropertyFF.class.getName()}
    			,{"PROPERTYN",  null,                                  PropertyNFF.class.getName()}
    			,{"PUTC",  Putc.class.getName(),                       null }
    			,{"PUTN",  Putn.class.getName(),                       null }
    			,{"REPEAT",  Repeat.class.getName(),                   null }
    			,{"REVERSE",  Reverse.class.getName(),                 null }
    			,{"RIGHT",  Right.class.getName(),                     null }
    			,{"SCAN",  Scan.class.getName(),                       null }
    			,{"SUBSTR",  Substr.class.getName(),                   null }
    			,{"TRIM",  Trim.class.getName(),                       null }
    			,{"UPCASE",  Upcase.class.getName(),                   null }
    			,{"VIRTUALCHILD",  VirtualChild.class.getName(),       null }
    			,{"XRATE",  null,                                      XRateFF.class.getName()}
    		};
    /**
     * Hands out the static array itself, not a copy, so writing into it alters the table for every
     * caller.
     */
    public String[][] getFunctionTable() { return functionTable; }

    /**
     * Each key maps to itself. Every name here has a non-null second column in functionTable; all
     * rows with null there are left out, and so is CURRENTNAME.
     */
    private static final HashMap ADDRESS_FUNCTION_MAP = new HashMap();
    static {
    	ADDRESS_FUNCTION_MAP.put("ANCESTOR","ANCESTOR");
    	ADDRESS_FUNCTION_MAP.put("CLOSINGPERIOD","CLOSINGPERIOD");
    	ADDRESS_FUNCTION_MAP.put("COMPRESS","COMPRESS");
    	ADDRESS_FUNCTION_MAP.put("CONCAT","CONCAT");
    	ADDRESS_FUNCTION_MAP.put("COUSIN","COUSIN");
    	ADDRESS_FUNCTION_MAP.put("CURRENT","CURRENT");
    	ADDRESS_FUNCTION_MAP.put("DEFAULT","DEFAULT");
    	ADDRESS_FUNCTION_MAP.put("FIRSTCHILD","FIRSTCHILD");
    	ADDRESS_FUNCTION_MAP.put("FIRSTSIBLING","FIRSTSIBLING");
    	ADDRESS_FUNCTION_MAP.put("LASTCHILD","LASTCHILD");
    	ADDRESS_FUNCTION_MAP.put("LASTSIBLING","LASTSIBLING");
    	ADDRESS_FUNCTION_MAP.put("LEFT","LEFT");
    	ADDRESS_FUNCTION_MAP.put("LOWCASE","LOWCASE");
    	ADDRESS_FUNCTION_MAP.put("NEXT","NEXT");
    	ADDRESS_FUNCTION_MAP.put("OPENINGPERIOD","OPENINGPERIOD");
    	ADDRESS_FUNCTION_MAP.put("PARENT","PARENT");
    	ADDRESS_FUNCTION_MAP.put("PREVIOUS","PREVIOUS");
    	ADDRESS_FUNCTION_MAP.put("PROPERTY","PROPERTY");
    	ADDRESS_FUNCTION_MAP.put("PUTC","PUTC");
    	ADDRESS_FUNCTION_MAP.put("PUTN","PUTN");
    	ADDRESS_FUNCTION_MAP.put("REPEAT","REPEAT");
    	ADDRESS_FUNCTION_MAP.put("REVERSE","REVERSE");
    	ADDRESS_FUNCTION_MAP.put("RIGHT","RIGHT");
    	ADDRESS_FUNCTION_MAP.put("SUBSTR","SUBSTR");
    	ADDRESS_FUNCTION_MAP.put("SCAN","SCAN");
    	ADDRESS_FUNCTION_MAP.put("TRIM","TRIM");
    	ADDRESS_FUNCTION_MAP.put("UPCASE","UPCASE");
    	ADDRESS_FUNCTION_MAP.put("VIRTUALCHILD","VIRTUALCHILD");
	}
    /**
     * Like getFunctionTable, returns the shared static map itself.
     */
    public HashMap getAddressFunctionsHashMap() { return ADDRESS_FUNCTION_MAP; }
      
    /**
     * Returns false only when PROPERTY's first parameter is a string that the callback rejects as
     * a dimension name; an unknown property code, or a nested property whose type code is not 3,
     * throws instead. Every other function name returns true without looking at its parameters.
     */
    public boolean allPametersPropertiesValidated(String functionName, ArrayList parameterArrayList, FormulaFunctionStack formulaFunctionStack, boolean isInideBracket ) throws FormulaFunctionParameterValueException {
    	if (functionName.equalsIgnoreCase("PROPERTY")) {
    		// check that the dimension and the property exist
    		HashSet nestedFunctionHashSet = new HashSet();
    		nestedFunctionHashSet.add("CURRENT");
    		nestedFunctionHashSet.add("PREVIOUS");
    		nestedFunctionHashSet.add("NEXT");
	    	int i=0;
	    	// The list alternates a kind marker and its value, so for PROPERTY index 0 is the
	    	// first marker, 1 its value, 2 the second marker and 3 the property code; i ends at 2
	    	// on both branches of the first test.
	    	FormulaParameter type= (FormulaParameter)parameterArrayList.get(i++);
	    	if (type == FormulaParameter.ParameterIsString) {
	    		String dimTypeCode = (String)parameterArrayList.get(i++);
	    		// A non-string first parameter, such as a nested function result, is not checked
	    		// here.
	    		boolean validDim = ODCSFormulaCallBackV12.getInstance().isValidDimName(dimTypeCode);
	    		if (!validDim) return false;
	    		
	    	} else {
	    		i++;
	    	}
	    	// The value slot of the first parameter is skipped either way, so the next get reads
	    	// the second kind marker.
	    	type= (FormulaParameter)parameterArrayList.get(i++);
    		String ptyCode = "";
	    	if (type == FormulaParameter.ParameterIsString) {
	    		ptyCode = (String)parameterArrayList.get(i++);
	    		// The catch also takes the exception thrown for a null id, so an unknown code and
	    		// any failure inside PropertyFactory both end as the same PropertyValueInvalid
	    		// exception naming ptyCode.
	    		try {
		    		PropertyID id = PropertyFactory.getInstance().getPropertyId(ptyCode);
		    		if (id == null) 
		    			throw new FormulaFunctionParameterValueException("IgnoredFormula.PropertyValueInvalid.fmt.txt", new String[]{ptyCode});
	    		} catch(Exception e) {
		    		throw new FormulaFunctionParameterValueException("IgnoredFormula.PropertyValueInvalid.fmt.txt", new String[]{ptyCode});
	    		}
	    		// if this is nested in CURRENT, NEXT, PREVIOUS then must be integer type property
	    		boolean nestedProperty = formulaFunctionStack.isItNestedFunction(functionName, nestedFunctionHashSet);
	    		// Outside CURRENT, PREVIOUS and NEXT any known property passes, with no type
	    		// check.
	    		if (!nestedProperty) return true;
		    	// Reaching here means getPropertyId already found the code, so the property is
		    	// looked up again only to read its type code.
		    	com.ralnoro.solutions.odcs.data.Property prty = PropertyFactory.getInstance().get(ptyCode);
	    		int prtyType = prty.getType();
	    		if (prtyType != 3)
		    		throw new FormulaFunctionParameterValueException("IgnoredFormula.PropertyMustBeIntegerType.fmt.txt", new String[]{ptyCode});
	    	}
    	} else if (functionName.equalsIgnoreCase("ANCESTOR")) {
    		
    	} else if (functionName.equalsIgnoreCase("DRATE")) {
    	}
		// Also reached when PROPERTY's second parameter is not a string, so such a parameter
		// passes unchecked.
		return true;
    }
  
	/**
	 * Gives null for every name, so no function here has a language-specific pass-through.
	 */
	public String getLanguageSpecificPassThrough(String functionName, ArrayList parameterArrayList) {
		return null;
	}
	
}
