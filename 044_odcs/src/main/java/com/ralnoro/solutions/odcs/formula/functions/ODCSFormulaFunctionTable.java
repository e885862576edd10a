/*
 * Describes this module's formula functions to the formula engine. A table lists, for each
 * function, its name, method name and implementing class. Two flag methods say which special
 * handling a function needs and which of its parameters are object references. Both flag methods
 * match names ignoring case, while the table holds each name in upper case beside its lower-case
 * method name. Names a flag method does not list get its neutral answer, 0 or null.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

public class ODCSFormulaFunctionTable extends FunctionTableAbstract
{
	public ODCSFormulaFunctionTable(){
	    //
	    // override parameterIsObjectReference.  
	    // Default is to assume regular string, but override for special function here.
	}
	
    //
    // constants used internally for the special model actions
	private static final int	OBJECT_REFERENCE			=	0x00000008;
	/**
	 * Distinct single-bit values; a return of 0 from whichSpecialModel means neither action
	 * applies.
	 */
	private static final int	WHERE_CLAUSE				=	0x00000010;

	/**
	 * PRATE gets the object-reference action; CURRENT, NEXT and PREVIOUS get the where-clause
	 * action; every other name, unknown ones included, returns 0.
	 */
	public int whichSpecialModel(String functionName)
	{
		int returnModelAction  = 0;

	    if (functionName.equalsIgnoreCase("PRATE"))
		returnModelAction	= (OBJECT_REFERENCE);
	    else if (functionName.equalsIgnoreCase("CURRENT"))
		returnModelAction	= (WHERE_CLAUSE);
	    else if (functionName.equalsIgnoreCase("NEXT"))
		returnModelAction	= (WHERE_CLAUSE);
	    else if (functionName.equalsIgnoreCase("PREVIOUS"))
		returnModelAction	= (WHERE_CLAUSE);

		return returnModelAction ;
	}

	/**
	 * Returns one flag per parameter. BWVAR marks both of its two parameters as object references.
	 * ISLEAF, ISROLLUP, MTD, QTD, WTD, YTD and PRATE mark only their first. Any other name returns
	 * null.
	 */
	public boolean[] parameterIsObjectReference(String functionName)
	{
	    boolean[] parm1IsObjReferenceArray = null;
	    if (functionName.equalsIgnoreCase("BWVAR")){
		parm1IsObjReferenceArray = new boolean[2];
		parm1IsObjReferenceArray[0] = true; 
		parm1IsObjReferenceArray[1] = true; 
	    } else if (functionName.equalsIgnoreCase("ISLEAF")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("ISROLLUP")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("MTD")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("QTD")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("WTD")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("YTD")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } else if (functionName.equalsIgnoreCase("PRATE")){
		parm1IsObjReferenceArray = new boolean[1];
		parm1IsObjReferenceArray[0] = true; 
	    } 
	    return parm1IsObjReferenceArray;
	}

	/**
	 * Always null, so this table marks no parameter of any function through this method.
	 */
	public boolean[] parameterIsWhereClause(String functionName)
	{
	    boolean[] parm1IsDoubleArray = null;
		return parm1IsDoubleArray;
	}

	/**
	 * Hands back the instance's own array, so changes a caller makes to it alter this table.
	 */
	public String[][] getFunctionTable(){
		return functionTable;
	}

	/**
	 * Each row holds the formula-visible name, the static method name and the fully qualified
	 * class, e.g. CURRENT maps to Current.current, which takes the callback as its first argument.
	 * Rows are in alphabetical order by name.
	 */
	String[][] functionTable =
	{
		{"ATTRIBUTE", "attribute", "com.ralnoro.solutions.odcs.formula.functions.Attribute" },
		{"BWVAR", "bwvar", "com.ralnoro.solutions.odcs.formula.functions.Bwvar" },
		{"CURRENT", "current", "com.ralnoro.solutions.odcs.formula.functions.Current" },
		{"CURRENTDESCRIPTION", "currentdescription", "com.ralnoro.solutions.odcs.formula.functions.Currentdescription" },
		{"CURRENTNAME", "currentname", "com.ralnoro.solutions.odcs.formula.functions.Currentname" },
		{"FDB", "fdb", "com.ralnoro.solutions.odcs.formula.functions.Fdb" },
		{"GLOBALVALUEC", "globalvaluec", "com.ralnoro.solutions.odcs.formula.functions.GlobalValueC" },
		{"GLOBALVALUEN", "globalvaluen", "com.ralnoro.solutions.odcs.formula.functions.GlobalValueN" },
		{"ISLEAF", "isleaf", "com.ralnoro.solutions.odcs.formula.functions.Isleaf" },
		{"ISROLLUP", "isrollup", "com.ralnoro.solutions.odcs.formula.functions.Isrollup" },
		{"MTD", "mtd", "com.ralnoro.solutions.odcs.formula.functions.Mtd" },
		{"NEXT", "next", "com.ralnoro.solutions.odcs.formula.functions.Next" },
		{"NOTE", "note", "com.ralnoro.solutions.odcs.formula.functions.Note" },
		{"PERIOD", "period", "com.ralnoro.solutions.odcs.formula.functions.Period" },
		{"PRATE", "prate", "com.ralnoro.solutions.odcs.formula.functions.Prate" },
		{"PREFERENCE", "preference", "com.ralnoro.solutions.odcs.formula.functions.Preference" },
		{"PREVIOUS", "previous", "com.ralnoro.solutions.odcs.formula.functions.Previous" },
		{"QTD", "qtd", "com.ralnoro.solutions.odcs.formula.functions.Qtd" },
		{"VIRTUALCHILD", "virtualchild", "com.ralnoro.solutions.odcs.formula.functions.Virtualchild" },
		{"WTD", "wtd", "com.ralnoro.solutions.odcs.formula.functions.Wtd" },
		{"YTD", "ytd", "com.ralnoro.solutions.odcs.formula.functions.Ytd" }
	};
}
