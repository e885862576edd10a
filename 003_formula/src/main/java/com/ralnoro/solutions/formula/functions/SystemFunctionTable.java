/*
 * Holds the formula language's built-in function catalogue as one shared instance: each row of a
 * string table maps a formula function name to the Java method that implements it and the fully
 * qualified class declaring that method. The class name in each row is produced by loading the
 * class during static initialization. Each class is loaded once, cached in a static Class field,
 * and its getName() is stored. A missing implementation class therefore stops this class from
 * initializing instead of failing later at call time. Separate per-name queries report a special
 * model code and which parameter positions hold a table or data source reference or a where
 * clause. Only the three TABLE functions get non-default answers from those queries.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

/**
 * Function table of all system supported functions.
 */
public final class SystemFunctionTable extends FunctionTableAbstract {
	/** The single instance */
	private static final SystemFunctionTable singleton = new SystemFunctionTable();

	/** Instance accessor */
	public static final FunctionTableAbstract getInstance() {
		// The same instance is returned on every call, typed as the abstract base so callers
		// depend only on the FunctionTableAbstract contract.
		return singleton;
	}

	/** Private constructor to ensure singleton */
	private SystemFunctionTable() { }


	/**
	 *	Given the name of a function, tell which kind of special model it uses.
	 * <pre>
	 *	2	table lookups (TABLEN, TABLEC, TABLEMAP)
	 *	64	SUM, MIN, MAX, MEAN, EXCLUDE, INDEXC, VERIFY, TRANSLATE
	 *	0	any other function
	 * </pre>
	 **/
	public int whichSpecialModel(String function) {
		// Matching ignores case, so "tablen" and "TableN" give the same answer as "TABLEN". A null
		// name throws NullPointerException here, because the method is called on the argument.
		if (function.equalsIgnoreCase("TABLEN") ||
			function.equalsIgnoreCase("TABLEC") ||
			function.equalsIgnoreCase("TABLEMAP") )
		{
			// Returned for exactly the three lookup functions that also have non-null answers in
			// the two parameter queries below.
			return 2; 
		}
		else if (function.equalsIgnoreCase("SUM") ||
				function.equalsIgnoreCase("MIN") ||
				function.equalsIgnoreCase("MAX") ||
				function.equalsIgnoreCase("MEAN") ||
				function.equalsIgnoreCase("EXCLUDE") ||
				function.equalsIgnoreCase("INDEXC") ||
				function.equalsIgnoreCase("VERIFY") ||
				function.equalsIgnoreCase("TRANSLATE") )
		{
			// Returned for the eight functions listed in the condition, for example "mean" gives
			// 64.
			return 64;
		} else {
			// Any other name gets 0, including names that have a row in the function table, such
			// as "ABS", and names that have none.
			return 0;
		}
	}

	/**
	 *	Given a function name, return for each parameter whether it references a table or data source object,
	 *	or null if the function has no such parameters.
	 */
	public boolean[] parameterIsObjectReference(String function) {
		// Stays null for every function other than the three TABLE functions, so callers must
		// handle a null result.
		boolean[] valuesWhere = null;
		if (function.equalsIgnoreCase("TABLEN") || function.equalsIgnoreCase("TABLEC") || function.equalsIgnoreCase("TABLEMAP")) {
			// Three slots, one per parameter position. For TABLEN(a, b, c) the result is {false,
			// true, false}, marking only the second argument as an object reference.
			valuesWhere = new boolean[3];
			valuesWhere[0] = false;
			valuesWhere[1] = true;
			valuesWhere[2] = false;
		}
		return valuesWhere;
	}

	/**
	 * Given a function name, return for each parameter whether it is a where clause,
	 * or null if the function has no such parameters.
	 */
	public boolean[] parameterIsWhereClause(String function) {
		// Same null-for-others rule as parameterIsObjectReference, but the array built below has
		// four slots instead of three.
		boolean[] valuesWhere = null;
		if (function.equalsIgnoreCase("TABLEN") || function.equalsIgnoreCase("TABLEC") || function.equalsIgnoreCase("TABLEMAP")) {
			valuesWhere = new boolean[4];
			// New Java boolean arrays already start all false. The loop spells that out before the
			// single true entry is set.
			for (int ii=0; ii<4; ii++) {
				valuesWhere[ii] = false;
			}
			// Only the second parameter is flagged, so TABLEC gives {false, true, false, false}.
			// Position 1 is therefore both the object reference and the where clause position.
			valuesWhere[1] = true;
		}
		return valuesWhere;
	}


	protected String[][] getFunctionTable() {
		// Hands out the shared static array itself, so any change a caller makes to a row is seen
		// by every later caller of this singleton.
		return FUNCTION_TABLE;
	}

	// Lazily loaded classes backing the function table entries
	static Class mathClass;
	/**
	 * Like mathClass, each of these fields has no initializer and starts null. It is filled by the
	 * first FUNCTION_TABLE row that names its class. mathClass, stringClass, intvalueClass and
	 * nifClass are each reused by several rows, so each distinct class is loaded only once.
	 */
	static Class collateClass;
	static Class compressClass;
	static Class dateClass;
	static Class datetimeClass;
	static Class dayofmonthClass;
	static Class dayofweekClass;
	static Class dayofyearClass;
	static Class excludeClass;
	static Class nifClass;
	static Class indexClass;
	static Class indexCClass;
	static Class intvalueClass;
	static Class leftClass;
	static Class stringClass;
	static Class maxClass;
	static Class meanClass;
	static Class minClass;
	static Class modClass;
	static Class piClass;
	static Class powClass;
	static Class putcClass;
	static Class putnClass;
	static Class repeatClass;
	static Class reverseClass;
	static Class rightClass;
	static Class scanClass;
	static Class signClass;
	static Class substrClass;
	static Class sumClass;
	static Class tablecClass;
	static Class tablemapClass;
	static Class tablenClass;
	static Class timeClass;
	static Class todayClass;
	static Class todegreesClass;
	static Class toradiansClass;
	static Class translateClass;
	static Class verifyClass;

	/**
	 * Each row has three columns: the formula name, the Java method name, and the declaring class
	 * name. Some names are aliases: IF and NESTIF both map to nif on Nif, and INTVALUE and INT
	 * both map to intvalue on Intvalue. ABS, ROUND, SQRT and other maths rows point at
	 * java.lang.Math methods. LENGTH, LOWCASE, TRIM and UPCASE point at java.lang.String methods.
	 * Because getName() returns the name that was passed to loadClass, the third column always
	 * equals the literal string. Loading only checks that the class exists when this class is
	 * initialized.
	 */
	private static final String[][] FUNCTION_TABLE = {
		{	"ABS",
			"abs",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"ACOS",
			"acos",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"ASIN",
			"asin",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"ATAN",
			"atan",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"CEIL",
			"ceil",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"COLLATE",
			"collate",
			(collateClass == null ? (collateClass = loadClass("com.ralnoro.solutions.formula.functions.Collate")) : collateClass).getName()
		},
		{	"COMPRESS",
			"compress",
			(compressClass == null ? (compressClass = loadClass("com.ralnoro.solutions.formula.functions.Compress")) : compressClass).getName()
		},
		{	"COS",
			"cos",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"DATE",
			"date",
			(dateClass == null ? (dateClass = loadClass("com.ralnoro.solutions.formula.functions.Date")) : dateClass).getName()
		},
		{	"DATETIME",
			"datetime",
			(datetimeClass == null ? (datetimeClass = loadClass("com.ralnoro.solutions.formula.functions.Datetime")) : datetimeClass).getName()
		},
		{	"DAYOFMONTH",
			"dayofmonth",
			(dayofmonthClass == null ? (dayofmonthClass = loadClass("com.ralnoro.solutions.formula.functions.Dayofmonth")) : dayofmonthClass).getName()
		},
		{	"DAYOFWEEK",
			"dayofweek",
			(dayofweekClass == null ? (dayofweekClass = loadClass("com.ralnoro.solutions.formula.functions.Dayofweek")) : dayofweekClass).getName()
		},
		{	"DAYOFYEAR",
			"dayofyear",
			(dayofyearClass == null ? (dayofyearClass = loadClass("com.ralnoro.solutions.formula.functions.Dayofyear")) : dayofyearClass).getName()
		},
		{	"EXCLUDE",
			"exclude",
			(excludeClass == null ? (excludeClass = loadClass("com.ralnoro.solutions.formula.functions.Exclude")) : excludeClass).getName()
		},
		{	"EXP",
			"exp",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"FLOOR",
			"floor",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"IF",
			"nif",
			(nifClass == null ? (nifClass = loadClass("com.ralnoro.solutions.formula.functions.Nif")) : nifClass).getName()
		},
		{	"INDEX",
			"index",
			(indexClass == null ? (indexClass = loadClass("com.ralnoro.solutions.formula.functions.Index")) : indexClass).getName()
		},
		{	"INDEXC",
			"indexc",
			(indexCClass == null ? (indexCClass = loadClass("com.ralnoro.solutions.formula.functions.IndexC")) : indexCClass).getName()
		},
		{	"INTVALUE",
			"intvalue",
			(intvalueClass == null ? (intvalueClass = loadClass("com.ralnoro.solutions.formula.functions.Intvalue")) : intvalueClass).getName()
		},
		{	"INT",
			"intvalue",
			(intvalueClass == null ? (intvalueClass = loadClass("com.ralnoro.solutions.formula.functions.Intvalue")) : intvalueClass).getName()
		},
		{	"LEFT",
			"left",
			(leftClass == null ? (leftClass = loadClass("com.ralnoro.solutions.formula.functions.Left")) : leftClass).getName()
		},
		{	"LENGTH",
			"length",
			(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass).getName()
		},
		{	"LOG",
			"log",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"LOWCASE",
			"toLowerCase",
			(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass).getName()
		},
		{	"MAX",
			"max",
			(maxClass == null ? (maxClass = loadClass("com.ralnoro.solutions.formula.functions.Max")) : maxClass).getName()
		},
		{	"MEAN",
			"mean",
			(meanClass == null ? (meanClass = loadClass("com.ralnoro.solutions.formula.functions.Mean")) : meanClass).getName()
		},
		{	"MIN",
			"min",
			(minClass == null ? (minClass = loadClass("com.ralnoro.solutions.formula.functions.Min")) : minClass).getName()
		},
		{	"MOD",
			"mod",
			(modClass == null ? (modClass = loadClass("com.ralnoro.solutions.formula.functions.Mod")) : modClass).getName()
		},
		{	"NESTIF",
			"nif",
			(nifClass == null ? (nifClass = loadClass("com.ralnoro.solutions.formula.functions.Nif")) : nifClass).getName()
		},
		{	"PI",
			"pi",
			(piClass == null ? (piClass = loadClass("com.ralnoro.solutions.formula.functions.Pi")) : piClass).getName()
		},
		{	"POW",
			"pow",
			(powClass == null ? (powClass = loadClass("com.ralnoro.solutions.formula.functions.Pow")) : powClass).getName()
		},
		{	"PUTC",
			"putc",
			(putcClass == null ? (putcClass = loadClass("com.ralnoro.solutions.formula.functions.Putc")) : putcClass).getName()
		},
		{	"PUTN",
			"putn",
			(putnClass == null ? (putnClass = loadClass("com.ralnoro.solutions.formula.functions.Putn")) : putnClass).getName()
		},
		{	"REPEAT",
			"repeat",
			(repeatClass == null ? (repeatClass = loadClass("com.ralnoro.solutions.formula.functions.Repeat")) : repeatClass).getName()
		},
		{	"REVERSE",
			"reverse",
			(reverseClass == null ? (reverseClass = loadClass("com.ralnoro.solutions.formula.functions.Reverse")) : reverseClass).getName()
		},
		{	"RIGHT",
			"right",
			(rightClass == null ? (rightClass = loadClass("com.ralnoro.solutions.formula.functions.Right")) : rightClass).getName()
		},
		{	"ROUND",
			"round",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"SCAN",
			"scan",
			(scanClass == null ? (scanClass = loadClass("com.ralnoro.solutions.formula.functions.Scan")) : scanClass).getName()
		},
		{	"SIGN",
			"sign",
			(signClass == null ? (signClass = loadClass("com.ralnoro.solutions.formula.functions.Sign")) : signClass).getName()
		},
		{	"SIN",
			"sin",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"SQRT",
			"sqrt",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"SUBSTR",
			"substr",
			(substrClass == null ? (substrClass = loadClass("com.ralnoro.solutions.formula.functions.Substr")) : substrClass).getName()
		},
		{	"SUM",
			"sum",
			(sumClass == null ? (sumClass = loadClass("com.ralnoro.solutions.formula.functions.Sum")) : sumClass).getName()
		},
		{	"TABLEC",
			"tablec",
			(tablecClass == null ? (tablecClass = loadClass("com.ralnoro.solutions.formula.functions.Tablec")) : tablecClass).getName()
		},
		{	"TABLEMAP",
			"tablemap",
			(tablemapClass == null ? (tablemapClass = loadClass("com.ralnoro.solutions.formula.functions.Tablemap")) : tablemapClass).getName()
		},
		{	"TABLEN",
			"tablen",
			(tablenClass == null ? (tablenClass = loadClass("com.ralnoro.solutions.formula.functions.Tablen")) : tablenClass).getName()
		},
		{	"TAN",
			"tan",
			(mathClass == null ? (mathClass = loadClass("java.lang.Math")) : mathClass).getName()
		},
		{	"TIME",
			"time",
			(timeClass == null ? (timeClass = loadClass("com.ralnoro.solutions.formula.functions.Time")) : timeClass).getName()
		},
		{	"TODAY",
			"today",
			(todayClass == null ? (todayClass = loadClass("com.ralnoro.solutions.formula.functions.Today")) : todayClass).getName()
		},
		{	"TODEGREES",
			"todegrees",
			(todegreesClass == null ? (todegreesClass = loadClass("com.ralnoro.solutions.formula.functions.Todegrees")) : todegreesClass).getName()
		},
		{	"TORADIANS",
			"toradians",
			(toradiansClass == null ? (toradiansClass = loadClass("com.ralnoro.solutions.formula.functions.Toradians")) : toradiansClass).getName()
		},
		{	"TRANSLATE",
			"translate",
			(translateClass == null ? (translateClass = loadClass("com.ralnoro.solutions.formula.functions.Translate")) : translateClass).getName()
		},
		{	"TRIM",
			"trim",
			(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass).getName()
		},
		{	"UPCASE",
			"toUpperCase",
			(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass).getName()
		},
		{	"VERIFY",
			"verify",
			(verifyClass == null ? (verifyClass = loadClass("com.ralnoro.solutions.formula.functions.Verify")) : verifyClass).getName()
		}
	};

	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		// This helper is called from a static array initializer, where checked exceptions cannot
		// be thrown, so the checked ClassNotFoundException is converted to an unchecked Error.
		try {
			// The single-argument forName also initializes the loaded class, so each Nif, Sum and
			// other implementation class runs its static initializer while this table is being
			// built.
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe) {
			// Only the message of the original exception is carried over, not the exception
			// itself. The error then propagates out of static initialization, and
			// SystemFunctionTable fails to initialize.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
