/*
 * Registers the functions of the cube formula language and answers the FunctionTableAbstract hooks
 * about how each one is treated. Each row of the function table pairs an upper-case name with the
 * class name of its address operand and the class name of its evaluating function. Either class
 * name may be null. Fixed name sets and a map, built once in static blocks, drive the per-name
 * answers for special models and address functions. One shared instance is handed out, and the
 * name tests in these methods ignore case.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.odcs.formulas.functions.AncestorFF;
import com.ralnoro.solutions.odcs.formulas.functions.ClosingPeriodFF;
import com.ralnoro.solutions.odcs.formulas.functions.ConcatFF;
import com.ralnoro.solutions.odcs.formulas.functions.CousinFF;
import com.ralnoro.solutions.odcs.formulas.functions.CurrentFF;
import com.ralnoro.solutions.odcs.formulas.functions.CurrentNameFF;
import com.ralnoro.solutions.odcs.formulas.functions.FirstChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.FirstSibilingFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsCurrentFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsLeafCrossingFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsLeafFF;
import com.ralnoro.solutions.odcs.formulas.functions.IsVirtualChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.LastChildFF;
import com.ralnoro.solutions.odcs.formulas.functions.LastSiblingFF;
import com.ralnoro.solutions.odcs.formulas.functions.NextFF;
import com.ralnoro.solutions.odcs.formulas.functions.OpeningPeriodFF;
import com.ralnoro.solutions.odcs.formulas.functions.PRateFF;
import com.ralnoro.solutions.odcs.formulas.functions.ParentFF;
import com.ralnoro.solutions.odcs.formulas.functions.PreviousFF;
import com.ralnoro.solutions.odcs.formulas.functions.PropertyFF;
import com.ralnoro.solutions.odcs.formulas.functions.XRateFF;

import java.util.HashMap;
import java.util.HashSet;

public class NewODCSFormulaFunctionTable extends FunctionTableAbstract {

    /**
     * The one instance getInstance returns; it is created when the class is initialized.
     */
    private static final NewODCSFormulaFunctionTable singleton = new NewODCSFormulaFunctionTable();

    /**
     * Names for which whichSpecialModel returns 16. The set holds upper-case strings, so a name
     * must be upper-cased before the lookup. COUSIN, VIRTUALCHILD and PRATE are not in it.
     */
    private static final HashSet FIRST_PARAMETER_DIMTYPECODE = new HashSet();
    static {
	FIRST_PARAMETER_DIMTYPECODE.add("ANCESTOR");
	FIRST_PARAMETER_DIMTYPECODE.add("CLOSINGPERIOD");
	FIRST_PARAMETER_DIMTYPECODE.add("CURRENT");
	FIRST_PARAMETER_DIMTYPECODE.add("CURRENTNAME");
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
    }

    /**
     * A null in the operand column, as for CONCAT, marks a function with no address operand.
     * VIRTUALCHILD is the only row with no function class. Rows are kept in alphabetical order of
     * their upper-case names.
     */
    private static final String[][] functionTable = {
						     /* ( name )  ( operand )  ( function ) */
						     { "ANCESTOR", Ancestor.class.getName(), AncestorFF.class.getName() },
						     { "CLOSINGPERIOD", ClosingPeriod.class.getName(), ClosingPeriodFF.class.getName() },
						     { "CONCAT", null, ConcatFF.class.getName() },
						     { "COUSIN", Cousin.class.getName(), CousinFF.class.getName() },
						     { "CURRENT", Current.class.getName(), CurrentFF.class.getName() },
						     { "CURRENTNAME", null, CurrentNameFF.class.getName() },
						     { "FIRSTCHILD", FirstChild.class.getName(), FirstChildFF.class.getName() },
						     { "FIRSTSIBLING", FirstSibling.class.getName(), FirstSibilingFF.class.getName() },
						     { "ISCURRENT", null, IsCurrentFF.class.getName() },
						     { "ISLEAF", null, IsLeafFF.class.getName() },
						     { "ISLEAFCROSSING", null, IsLeafCrossingFF.class.getName() },
						     { "ISVIRTUALCHILD", null, IsVirtualChildFF.class.getName() },
						     { "LASTCHILD", LastChild.class.getName(), LastChildFF.class.getName() },
						     { "LASTSIBLING", LastSibling.class.getName(), LastSiblingFF.class.getName() },
						     { "NEXT", Next.class.getName(), NextFF.class.getName() },
						     { "OPENINGPERIOD", OpeningPeriod.class.getName(), OpeningPeriodFF.class.getName() },
						     { "PARENT", Parent.class.getName(), ParentFF.class.getName() },
						     { "PRATE", null, PRateFF.class.getName() },
						     { "PREVIOUS", Previous.class.getName(), PreviousFF.class.getName() },
						     { "PROPERTY", null, PropertyFF.class.getName() },
						     { "SUBSTR", null, Substr.class.getName() },
						     { "VIRTUALCHILD", VirtualChild.class.getName(), null },
						     { "XRATE", null, XRateFF.class.getName() },
    };

    public static NewODCSFormulaFunctionTable getInstance() {
	return singleton;
    }

    /**
     * Maps each address function name to itself. Its keys are exactly the function table rows that
     * have a non-null operand class, so adding an operand row calls for a matching entry here.
     */
    static private final HashMap ADDRESS_FUNCTION_MAP = new HashMap();

  
    static {
	ADDRESS_FUNCTION_MAP.put("ANCESTOR", "ANCESTOR");
	ADDRESS_FUNCTION_MAP.put("CLOSINGPERIOD", "CLOSINGPERIOD");
	ADDRESS_FUNCTION_MAP.put("COUSIN", "COUSIN");
	ADDRESS_FUNCTION_MAP.put("CURRENT", "CURRENT");
	ADDRESS_FUNCTION_MAP.put("FIRSTCHILD", "FIRSTCHILD");
	ADDRESS_FUNCTION_MAP.put("FIRSTSIBLING", "FIRSTSIBLING");
	ADDRESS_FUNCTION_MAP.put("LASTCHILD", "LASTCHILD");
	ADDRESS_FUNCTION_MAP.put("LASTSIBLING", "LASTSIBLING");
	ADDRESS_FUNCTION_MAP.put("NEXT", "NEXT");
	ADDRESS_FUNCTION_MAP.put("OPENINGPERIOD", "OPENINGPERIOD");
	ADDRESS_FUNCTION_MAP.put("PARENT", "PARENT");
	ADDRESS_FUNCTION_MAP.put("PREVIOUS", "PREVIOUS");
	ADDRESS_FUNCTION_MAP.put("VIRTUALCHILD", "VIRTUALCHILD");
    }
  
    /**
     * return, per parameter, whether it is a reference to objects that should be expanded by number
     */
    public boolean[] parameterIsObjectReference ( String name ) {
  
	// Null stands for no flagged parameter, which is the answer for every name but PRATE. For
	// PRATE, a one-element array marks its first parameter.
	boolean[] ret = null;

	if ( name.equalsIgnoreCase ( "PRATE" ) ) {
	    ret = new boolean[1];
	    ret[0] = true;
	}

	return ret;
    } // end parameterIsObjectReference


    /**
     * no function here has a where clause parameter
     */
    public boolean[] parameterIsWhereClause( String name ) {
	return null;
    } // end parameterIsWhereClause


    /**
     * return a function line special model ( leftmost, rightmost, virtual etc. )
     *
     * @param name  name of function
     */
    public int whichSpecialModel ( String name ) {
 
	// The set is tested first. VIRTUALCHILD and PRATE are not in it, so the order of the three
	// tests changes no result. For example, "parent" upper-cases to PARENT and yields 16. A null
	// name throws NullPointerException.
	if ( FIRST_PARAMETER_DIMTYPECODE.contains(name.toUpperCase()) ) {
	    return 16;
	}

	if ( name.equalsIgnoreCase ( "VIRTUALCHILD" ) ) {
	    return 32;
	}

	if ( name.equalsIgnoreCase ( "PRATE" ) ) {
	    return 128;
	}

	// Every other name, including COUSIN, CONCAT and unknown names, gets 0.
	return 0;

    } // end whichSpecialModel



    /**
     * Returns the static array itself, so writing into it changes the table for every user of the
     * singleton.
     */
    public String [][]getFunctionTable() {
	return functionTable;
    }


    /**
     * Returns the shared static map itself, not a copy.
     */
    public HashMap getAddressFunctionsHashMap() {
	return ADDRESS_FUNCTION_MAP;
    }  
    
}
