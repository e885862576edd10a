/*
 * Maps each formula function name to the Java method and class that implement it, and marks which
 * functions need special argument handling. getFunctionTable hands out the static FUNCTION_TABLE,
 * whose rows hold the formula name, the method name and the fully qualified class. IF and NESTIF
 * both resolve to nif in Nif, and several rows point straight at java.lang.Math or
 * java.lang.String methods. whichSpecialModel, parameterIsObjectReference and
 * parameterIsWhereClause all single out the same three names, TABLEN, TABLEC and TABLEMAP. They
 * return 0 or null for every other name, so a caller gets per-argument flags only for those three.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

/**
 * Table of system defined functions supported by the Formula Evaluator.
 */
public final class SystemFunctionTable
		extends FunctionTableAbstract {

	/**
	 * Implementation of abstract method to determine if the function has
	 * metadata-specific behavior.
	 * 
	 * @param func_name_u
	 *            no-blank String containing the uppercased name of the SAS
	 *            function.
	 * @return 2 if the SAS function is a Tablen, Tablec, or Tablemap class
	 *         function, and 0 otherwise.
	 */
	@Override
	public int whichSpecialModel(String func_name_u) {
		// The test ignores case, so "tablen" or "TableMap" also match even though the parameter is
		// documented as already uppercased. A null name throws NullPointerException here, because
		// the method is called on it.
		if (func_name_u.equalsIgnoreCase("TABLEN")
				|| func_name_u.equalsIgnoreCase("TABLEC")
				|| func_name_u.equalsIgnoreCase("TABLEMAP")) {
			// 2 is the only special model this table reports; every other name, including an
			// unknown one, falls through to 0.
			return 2;
		}
		return 0;
	}

	/**
	 * Implementation of abstract method to determine if parameters for the
	 * function are Objects.
	 * 
	 * @param func_name_u
	 *            no-blank String containing the uppercased name of the SAS
	 *            function.
	 * @return a boolean array where each array index indicates whether the
	 *         function parameter with the same index is an Object or not.
	 */
	@Override
	public boolean[] parameterIsObjectReference(String func_name_u) {
		// Null is the result for every name other than the three table functions, so callers must
		// treat null as "no per-argument flags" rather than index into it.
		boolean[] flags = null;
		if (func_name_u.equalsIgnoreCase("TABLEN")
				|| func_name_u.equalsIgnoreCase("TABLEC")
				|| func_name_u.equalsIgnoreCase("TABLEMAP")) {
			// One flag per argument position: indexes 0 and 2 are false and index 1 is true, so
			// only the second argument of TABLEN, TABLEC or TABLEMAP is reported as an object
			// reference.
			flags = new boolean[3];
			flags[0] = false;
			flags[1] = true;
			flags[2] = false;
		}
		return flags;
	}

	/**
	 * Implementation of abstract method to determine if parameters for the
	 * function are Where clauses
	 * 
	 * @param func_name_u
	 *            no-blank String containing the uppercased name of the SAS
	 *            function.
	 * @return a boolean array where each array index indicates whether the
	 *         function parameter with the same index is a Where clause or not.
	 */
	@Override
	public boolean[] parameterIsWhereClause(String func_name_u) {
		// As in parameterIsObjectReference, every other name yields null.
		boolean[] flags = null;
		if (func_name_u.equalsIgnoreCase("TABLEN")
				|| func_name_u.equalsIgnoreCase("TABLEC")
				|| func_name_u.equalsIgnoreCase("TABLEMAP")) {
			// This array has four slots, one more than the object-reference flags. The loop clears
			// them all before index 1 is set, but a new boolean array already starts all false, so
			// the loop only restates that default.
			flags = new boolean[4];
			for (int i = 0; i < 4; i++) {
				flags[i] = false;
			}
			// Only the second argument is reported as a Where clause. For TABLEN(table, clause,
			// column) that is the clause position, which matches the whereClause parameter that
			// follows the table name in Tablen, Tablec and Tablemap.
			flags[1] = true;
		}
		return flags;
	}

	/**
	 * Implementation of abstract method to return the function lookup table.
	 * 
	 * @return a String array containing a list of system-defined functions.
	 */
	@Override
	public String[][] getFunctionTable() {
		// The static array itself is returned, not a copy, so any change a caller makes to a row
		// changes the table for every later lookup.
		return (SystemFunctionTable.FUNCTION_TABLE);
	}

	/**
	 * Lookup table for the system defined function editor It consists of a
	 * string array array with three fields - SAS function name, Java method
	 * name, and function class. It should be kept in alphabetical order.
	 */
	private static final String[][] FUNCTION_TABLE = {
			// Columns are SAS function name, java method name, and class name
			{ "ABS", "abs", "java.lang.Math" },
			{ "ACOS", "acos", "java.lang.Math" },
			{ "ASIN", "asin", "java.lang.Math" },
			{ "ATAN", "atan", "java.lang.Math" },
			{ "CEIL", "ceil", "java.lang.Math" },
			{ "CHOOSE", "choose", "com.ralnoro.solutions.formula.functions.Choose" },
			{ "COLLATE", "collate",
					"com.ralnoro.solutions.formula.functions.Collate" },
			{ "COMPRESS", "compress",
					"com.ralnoro.solutions.formula.functions.Compress" },
			{ "COS", "cos", "java.lang.Math" },
			{ "DATE", "date", "com.ralnoro.solutions.formula.functions.Date" },
			{ "DATETIME", "datetime",
					"com.ralnoro.solutions.formula.functions.Datetime" },
			{ "DAYOFMONTH", "dayofmonth",
					"com.ralnoro.solutions.formula.functions.Dayofmonth" },
			{ "DAYOFWEEK", "dayofweek",
					"com.ralnoro.solutions.formula.functions.Dayofweek" },
			{ "DAYOFYEAR", "dayofyear",
					"com.ralnoro.solutions.formula.functions.Dayofyear" },
			{ "EXP", "exp", "java.lang.Math" },
			{ "FLOOR", "floor", "java.lang.Math" },
			{ "IF", "nif", "com.ralnoro.solutions.formula.functions.Nif" },
			{ "INDEX", "index", "com.ralnoro.solutions.formula.functions.Index" },
			{ "INDEXC", "indexc",
					"com.ralnoro.solutions.formula.functions.IndexC" },
			{ "INPUTC", "inputc",
					"com.ralnoro.solutions.formula.functions.Inputc" },
			{ "INPUTN", "inputn",
					"com.ralnoro.solutions.formula.functions.Inputn" },
			{ "INTVALUE", "intvalue",
					"com.ralnoro.solutions.formula.functions.Intvalue" },
			{ "LEFT", "left", "com.ralnoro.solutions.formula.functions.Left" },
			{ "LENGTH", "length", "java.lang.String" },
			{ "LOG", "log", "java.lang.Math" },
			{ "LOWCASE", "toLowerCase", "java.lang.String" },
			{ "MAX", "max", "com.ralnoro.solutions.formula.functions.Max" },
			{ "MEAN", "mean", "com.ralnoro.solutions.formula.functions.Mean" },
			{ "MIN", "min", "com.ralnoro.solutions.formula.functions.Min" },
			{ "MOD", "mod", "com.ralnoro.solutions.formula.functions.Mod" },
			{ "NESTIF", "nif", "com.ralnoro.solutions.formula.functions.Nif" },
			{ "PI", "pi", "com.ralnoro.solutions.formula.functions.Pi" },
			{ "POW", "pow", "com.ralnoro.solutions.formula.functions.Pow" },
			{ "PUTC", "putc", "com.ralnoro.solutions.formula.functions.Putc" },
			{ "PUTN", "putn", "com.ralnoro.solutions.formula.functions.Putn" },
			{ "REPEAT", "repeat",
					"com.ralnoro.solutions.formula.functions.Repeat" },
			{ "REVERSE", "reverse",
					"com.ralnoro.solutions.formula.functions.Reverse" },
			{ "RIGHT", "right", "com.ralnoro.solutions.formula.functions.Right" },
			{ "ROUND", "round", "java.lang.Math" },
			{ "SASMACRO", "sasmacro",
					"com.ralnoro.solutions.formula.functions.Sasmacro" },
			{ "SCAN", "scan", "com.ralnoro.solutions.formula.functions.Scan" },
			{ "SIGN", "sign", "com.ralnoro.solutions.formula.functions.Sign" },
			{ "SIN", "sin", "java.lang.Math" },
			{ "SQRT", "sqrt", "java.lang.Math" },
			{ "SUBSTR", "substr", "com.ralnoro.solutions.formula.functions.Substr" },
			{ "SUM", "sum", "com.ralnoro.solutions.formula.functions.Sum" },
			// SAS metadata functions
			{ "TABLEC", "tablec", "com.ralnoro.solutions.formula.functions.Tablec" },
			{
					"TABLEMAP",
					"tablemap",
					"com.ralnoro.solutions.formula.functions.Tablemap" },
			{ "TABLEN", "tablen", "com.ralnoro.solutions.formula.functions.Tablen" },
			{ "TAN", "tan", "java.lang.Math" },
			{ "TIME", "time", "com.ralnoro.solutions.formula.functions.Time" },
			{ "TODAY", "today",
							"com.ralnoro.solutions.formula.functions.Today" },
			{ "TODEGREES", "todegrees",
					"com.ralnoro.solutions.formula.functions.Todegrees" },
			{ "TORADIANS", "toradians",
					"com.ralnoro.solutions.formula.functions.Toradians" },
			{ "TRANSLATE", "translate",
											"com.ralnoro.solutions.formula.functions.Translate" },
			{ "TRIM", "trim", "java.lang.String" },
			{ "UPCASE", "toUpperCase", "java.lang.String" },
			{ "VERIFY", "verify", "com.ralnoro.solutions.formula.functions.Verify" }
	};

}
