/*
 * Maps formula function names to the method names and fully qualified class names that implement
 * them, and answers per-name questions about special handling and parameter flags. The table is
 * built once, during class initialization: each row loads its implementing class through
 * loadClass, caches the Class in a static field, and stores that class's name. The single instance
 * from getInstance exposes the table through the protected getFunctionTable. whichSpecialModel,
 * parameterIsObjectReference and parameterIsWhereClause compare the name ignoring case and keep no
 * state between calls.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

/**
 * Final, with a private constructor, so the singleton below is the only instance; every method
 * reads only constant data, so that instance carries no state of its own.
 */
public final class SystemFunctionTable extends FunctionTableAbstract
{
   /**
    * Static initializers run in text order, so this runs before FUNCTION_TABLE is built. The
    * constructor does not touch the table, so the order is harmless now, but a constructor that
    * read FUNCTION_TABLE would see null.
    */
   private static final SystemFunctionTable singleton = new SystemFunctionTable();

   /**
    * Returns the same object on each call. Any first use of the class, this call included, runs
    * class initialization, which loads every implementing class named in the table.
    */
   public static final FunctionTableAbstract getInstance()
   {
      return singleton;
   }


   private SystemFunctionTable()
   {
      /* Just a singleton instance*/
   }

   /**
    * Classifies a function name into a numeric code: 2 for the three table lookup names, 64 for
    * the second group below, and 0 for anything else, including names with no table row. Matching
    * ignores case, so "sum", "Sum" and "SUM" all give 64. A null name throws NullPointerException,
    * because equalsIgnoreCase is called on it.
    */
   public int whichSpecialModel(String funcName)
   {
      // The same three-name test appears in both parameter methods below. A name added here must
      // be added there too if it should get parameter flags.
      if (funcName.equalsIgnoreCase("TABLEN") ||
          funcName.equalsIgnoreCase("TABLEC") ||
          funcName.equalsIgnoreCase("TABLEMAP"))
      {
         // For example, "tablemap" matches here and returns 2 without reaching the second group.
         return 2;
      } else if (funcName.equalsIgnoreCase("SUM") ||
          funcName.equalsIgnoreCase("MIN") ||
          funcName.equalsIgnoreCase("MAX") ||
          funcName.equalsIgnoreCase("MEAN") ||
          funcName.equalsIgnoreCase("EXCLUDE") ||
          funcName.equalsIgnoreCase("INDEXC") ||
          funcName.equalsIgnoreCase("VERIFY") ||
          funcName.equalsIgnoreCase("TRANSLATE"))
      {
         // Reached only after the first test fails; the two groups share no names, so swapping
         // their order would not change any result.
         return 64;
      }
      // Names such as ABS or DATE, which are in the table but in neither group, fall through to 0.
      return 0;
   }

   /**
    * For the three table lookup names, returns one flag per parameter position; for any other name
    * it returns null, so callers must check for null before indexing. A new array is built on each
    * call, so a caller may change its copy without affecting later calls.
    */
   public boolean[] parameterIsObjectReference(String funcName)
   {
      // Stays null for every name outside the three.
      boolean[] bitPattern = null;
      if (funcName.equalsIgnoreCase("TABLEN") ||
          funcName.equalsIgnoreCase("TABLEC") ||
          funcName.equalsIgnoreCase("TABLEMAP"))
      {
         // Three positions, with only index 1 true. For TABLEN this gives {false, true, false}, so
         // only the second argument is flagged.
         bitPattern = new boolean[3];
         bitPattern[0] = false;
         bitPattern[1] = true;
         bitPattern[2] = false;
      }

      return bitPattern;
   }

   /**
    * Uses the same name test as parameterIsObjectReference, but the array has four positions,
    * again with only index 1 set. Other names give null, and each call builds a fresh array.
    */
   public boolean[] parameterIsWhereClause(String funcName)
   {
      boolean[] bitPattern = null;
      if (funcName.equalsIgnoreCase("TABLEN") ||
          funcName.equalsIgnoreCase("TABLEC") ||
          funcName.equalsIgnoreCase("TABLEMAP"))
      {
         // Four slots here against three in parameterIsObjectReference, so the two arrays for the
         // same name differ in length.
         bitPattern = new boolean[4];
         for (int i=0;i<4;i++) {
            bitPattern[i] = false;
         }
         // Gives {false, true, false, false} for TABLEC, TABLEN and TABLEMAP alike.
         bitPattern[1] = true;
      }

      return bitPattern;
   }

   /**
    * Returns the shared static array itself, not a copy, so a change made by any caller is seen by
    * every later caller. Each row holds the formula name, the method name and the class name. The
    * method name is not always the formula name in lower case: IF maps to nif, INT to intvalue,
    * LOWCASE to toLowerCase and UPCASE to toUpperCase.
    */
   protected String[][] getFunctionTable()
   {
      // Rows are kept in alphabetical order by formula name. Two pairs of aliases share one class:
      // IF and NESTIF both use Nif, and INT and INTVALUE both use Intvalue. The third column comes
      // from Class.getName, so it equals the string given to loadClass. Loading the class makes a
      // misspelled or absent class fail at initialization rather than at first call.
      return FUNCTION_TABLE;
   }

   // Each entry: formula function name, method name, implementing class name
   private static final String[][] FUNCTION_TABLE =  {
   { "ABS", "abs", (SystemFunctionTable.absClass==null?(SystemFunctionTable.absClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Abs")):SystemFunctionTable.absClass).getName() },
   { "ACOS", "acos", (SystemFunctionTable.acosClass==null?(SystemFunctionTable.acosClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Acos")):SystemFunctionTable.acosClass).getName() },
   { "ASIN", "asin", (SystemFunctionTable.asinClass==null?(SystemFunctionTable.asinClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Asin")):SystemFunctionTable.asinClass).getName() },
   { "ATAN", "atan", (SystemFunctionTable.atanClass==null?(SystemFunctionTable.atanClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Atan")):SystemFunctionTable.atanClass).getName() },
   { "CEIL", "ceil", (SystemFunctionTable.ceilClass==null?(SystemFunctionTable.ceilClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Ceil")):SystemFunctionTable.ceilClass).getName() },
   { "COLLATE", "collate", (SystemFunctionTable.collateClass==null?(SystemFunctionTable.collateClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Collate")):SystemFunctionTable.collateClass).getName() },
   { "COMPRESS", "compress", (SystemFunctionTable.compressClass==null?(SystemFunctionTable.compressClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Compress")):SystemFunctionTable.compressClass).getName() },
   { "COS", "cos", (SystemFunctionTable.cosClass==null?(SystemFunctionTable.cosClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Cos")):SystemFunctionTable.cosClass).getName() },
   { "DATE", "date", (SystemFunctionTable.dateClass==null?(SystemFunctionTable.dateClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Date")):SystemFunctionTable.dateClass).getName() },
   { "DATETIME", "datetime", (SystemFunctionTable.datetimeClass==null?(SystemFunctionTable.datetimeClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Datetime")):SystemFunctionTable.datetimeClass).getName() },
   { "DAYOFMONTH", "dayofmonth", (SystemFunctionTable.dayofmonthClass==null?(SystemFunctionTable.dayofmonthClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Dayofmonth")):SystemFunctionTable.dayofmonthClass).getName() },
   { "DAYOFWEEK", "dayofweek", (SystemFunctionTable.dayofweekClass==null?(SystemFunctionTable.dayofweekClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Dayofweek")):SystemFunctionTable.dayofweekClass).getName() },
   { "DAYOFYEAR", "dayofyear", (SystemFunctionTable.dayofyearClass==null?(SystemFunctionTable.dayofyearClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Dayofyear")):SystemFunctionTable.dayofyearClass).getName() },
   { "EXP", "exp", (SystemFunctionTable.expClass==null?(SystemFunctionTable.expClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Exp")):SystemFunctionTable.expClass).getName() },
   { "FLOOR", "floor", (SystemFunctionTable.floorClass==null?(SystemFunctionTable.floorClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Floor")):SystemFunctionTable.floorClass).getName() },
   { "IF", "nif", (SystemFunctionTable.nifClass==null?(SystemFunctionTable.nifClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Nif")):SystemFunctionTable.nifClass).getName() },
   { "INDEX", "index", (SystemFunctionTable.indexClass==null?(SystemFunctionTable.indexClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Index")):SystemFunctionTable.indexClass).getName() },
   { "INDEXC", "indexc", (SystemFunctionTable.indexCClass==null?(SystemFunctionTable.indexCClass=loadClass("com.ralnoro.solutions.formula.functions.v11.IndexC")):SystemFunctionTable.indexCClass).getName() },
   { "INT", "intvalue", (SystemFunctionTable.intvalueClass==null?(SystemFunctionTable.intvalueClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Intvalue")):SystemFunctionTable.intvalueClass).getName() },
   { "INTVALUE", "intvalue", (SystemFunctionTable.intvalueClass==null?(SystemFunctionTable.intvalueClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Intvalue")):SystemFunctionTable.intvalueClass).getName() },
   { "LEFT", "left", (SystemFunctionTable.leftClass==null?(SystemFunctionTable.leftClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Left")):SystemFunctionTable.leftClass).getName() },
   { "LENGTH", "length", (SystemFunctionTable.lengthClass==null?(SystemFunctionTable.lengthClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Length")):SystemFunctionTable.lengthClass).getName() },
   { "LOG", "log", (SystemFunctionTable.logClass==null?(SystemFunctionTable.logClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Log")):SystemFunctionTable.logClass).getName() },
   { "LOWCASE", "toLowerCase", (SystemFunctionTable.lowcaseClass==null?(SystemFunctionTable.lowcaseClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Lowcase")):SystemFunctionTable.lowcaseClass).getName() },
   { "MAX", "max", (SystemFunctionTable.maxClass==null?(SystemFunctionTable.maxClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Max")):SystemFunctionTable.maxClass).getName() },
   { "MEAN", "mean", (SystemFunctionTable.meanClass==null?(SystemFunctionTable.meanClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Mean")):SystemFunctionTable.meanClass).getName() },
   { "MIN", "min", (SystemFunctionTable.minClass==null?(SystemFunctionTable.minClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Min")):SystemFunctionTable.minClass).getName() },
   { "MOD", "mod", (SystemFunctionTable.modClass==null?(SystemFunctionTable.modClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Mod")):SystemFunctionTable.modClass).getName() },
   { "NESTIF", "nif", (SystemFunctionTable.nifClass==null?(SystemFunctionTable.nifClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Nif")):SystemFunctionTable.nifClass).getName() },
   { "PI", "pi", (SystemFunctionTable.piClass==null?(SystemFunctionTable.piClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Pi")):SystemFunctionTable.piClass).getName() },
   { "POW", "pow", (SystemFunctionTable.powClass==null?(SystemFunctionTable.powClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Pow")):SystemFunctionTable.powClass).getName() },
   { "PUTC", "putc", (SystemFunctionTable.putcClass==null?(SystemFunctionTable.putcClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Putc")):SystemFunctionTable.putcClass).getName() },
   { "PUTN", "putn", (SystemFunctionTable.putnClass==null?(SystemFunctionTable.putnClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Putn")):SystemFunctionTable.putnClass).getName() },
   { "REPEAT", "repeat", (SystemFunctionTable.repeatClass==null?(SystemFunctionTable.repeatClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Repeat")):SystemFunctionTable.repeatClass).getName() },
   { "REVERSE", "reverse", (SystemFunctionTable.reverseClass==null?(SystemFunctionTable.reverseClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Reverse")):SystemFunctionTable.reverseClass).getName() },
   { "RIGHT", "right", (SystemFunctionTable.rightClass==null?(SystemFunctionTable.rightClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Right")):SystemFunctionTable.rightClass).getName() },
   { "ROUND", "round", (SystemFunctionTable.roundClass==null?(SystemFunctionTable.roundClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Round")):SystemFunctionTable.roundClass).getName() },
   { "SCAN", "scan", (SystemFunctionTable.scanClass==null?(SystemFunctionTable.scanClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Scan")):SystemFunctionTable.scanClass).getName() },
   { "SIGN", "sign", (SystemFunctionTable.signClass==null?(SystemFunctionTable.signClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Sign")):SystemFunctionTable.signClass).getName() },
   { "SIN", "sin", (SystemFunctionTable.sinClass==null?(SystemFunctionTable.sinClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Sin")):SystemFunctionTable.sinClass).getName() },
   { "SQRT", "sqrt", (SystemFunctionTable.sqrtClass==null?(SystemFunctionTable.sqrtClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Sqrt")):SystemFunctionTable.sqrtClass).getName() },
   { "SUBSTR", "substr", (SystemFunctionTable.substrClass==null?(SystemFunctionTable.substrClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Substr")):SystemFunctionTable.substrClass).getName() },
   { "SUM", "sum", (SystemFunctionTable.sumClass==null?(SystemFunctionTable.sumClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Sum")):SystemFunctionTable.sumClass).getName() },
   { "TABLEC", "tablec", (SystemFunctionTable.tablecClass==null?(SystemFunctionTable.tablecClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Tablec")):SystemFunctionTable.tablecClass).getName() },
   { "TABLEMAP", "tablemap", (SystemFunctionTable.tablemapClass==null?(SystemFunctionTable.tablemapClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Tablemap")):SystemFunctionTable.tablemapClass).getName() },
   { "TABLEN", "tablen", (SystemFunctionTable.tablenClass==null?(SystemFunctionTable.tablenClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Tablen")):SystemFunctionTable.tablenClass).getName() },
   { "TAN", "tan", (SystemFunctionTable.tanClass==null?(SystemFunctionTable.tanClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Tan")):SystemFunctionTable.tanClass).getName() },
   { "TIME", "time", (SystemFunctionTable.timeClass==null?(SystemFunctionTable.timeClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Time")):SystemFunctionTable.timeClass).getName() },
   { "TODAY", "today", (SystemFunctionTable.todayClass==null?(SystemFunctionTable.todayClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Today")):SystemFunctionTable.todayClass).getName() },
   { "TODEGREES", "todegrees", (SystemFunctionTable.todegreesClass==null?(SystemFunctionTable.todegreesClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Todegrees")):SystemFunctionTable.todegreesClass).getName() },
   { "TORADIANS", "toradians", (SystemFunctionTable.toradiansClass==null?(SystemFunctionTable.toradiansClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Toradians")):SystemFunctionTable.toradiansClass).getName() },
   { "TRANSLATE", "translate", (SystemFunctionTable.translateClass==null?(SystemFunctionTable.translateClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Translate")):SystemFunctionTable.translateClass).getName() },
   { "TRIM", "trim", (SystemFunctionTable.trimClass==null?(SystemFunctionTable.trimClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Trim")):SystemFunctionTable.trimClass).getName() },
   { "UPCASE", "toUpperCase", (SystemFunctionTable.upcaseClass==null?(SystemFunctionTable.upcaseClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Upcase")):SystemFunctionTable.upcaseClass).getName() },
   { "VERIFY", "verify", (SystemFunctionTable.verifyClass==null?(SystemFunctionTable.verifyClass=loadClass("com.ralnoro.solutions.formula.functions.v11.Verify")):SystemFunctionTable.verifyClass).getName() }
   };

   /**
    * Cache fields filled by the FUNCTION_TABLE initializer. Each row tests its field for null,
    * loads the class once, and stores it, so a later row naming the same class reuses the stored
    * value. These fields have no initializer of their own, and that matters: adding "= null" would
    * run after the table is built and clear the cached values. The names already copied into the
    * table would stay.
    */
   static                          Class  absClass;
   static                          Class  acosClass;
   static                          Class  asinClass;
   static                          Class  atanClass;
   static                          Class  ceilClass;
   static                          Class  collateClass;
   static                          Class  compressClass;
   static                          Class  cosClass;
   static                          Class  dateClass;
   static                          Class  datetimeClass;
   static                          Class  dayofmonthClass;
   static                          Class  dayofweekClass;
   static                          Class  dayofyearClass;
   static                          Class  expClass;
   static                          Class  floorClass;
   /**
    * Set by the IF row and found already set by the later NESTIF row, so Nif is loaded once for
    * both.
    */
   static                          Class  nifClass;
   static                          Class  indexClass;
   static                          Class  indexCClass;
   /**
    * Set by the INT row; the INTVALUE row that follows reuses it instead of loading Intvalue
    * again.
    */
   static                          Class  intvalueClass;
   static                          Class  leftClass;
   static                          Class  lengthClass;
   static                          Class  logClass;
   static                          Class  lowcaseClass;
   static                          Class  maxClass;
   static                          Class  meanClass;
   static                          Class  minClass;
   static                          Class  modClass;
   static                          Class  piClass;
   static                          Class  powClass;
   static                          Class  putcClass;
   static                          Class  putnClass;
   static                          Class  repeatClass;
   static                          Class  reverseClass;
   static                          Class  rightClass;
   static                          Class  roundClass;
   static                          Class  scanClass;
   static                          Class  signClass;
   static                          Class  sinClass;
   static                          Class  sqrtClass;
   static                          Class  substrClass;
   static                          Class  sumClass;
   static                          Class  tablecClass;
   static                          Class  tablemapClass;
   static                          Class  tablenClass;
   static                          Class  tanClass;
   static                          Class  timeClass;
   static                          Class  todayClass;
   static                          Class  todegreesClass;
   static                          Class  toradiansClass;
   static                          Class  translateClass;
   static                          Class  trimClass;
   /**
    * Backs the UPCASE row, whose method name is toUpperCase rather than upcase.
    */
   static                          Class  upcaseClass;
   static                          Class  verifyClass;
   /**
    * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
    * the helper can be called inside the static array initializer. Because this runs during class
    * initialization, one missing implementing class makes the whole class fail to initialize.
    * NoClassDefFoundError is an Error, so it propagates unwrapped, and later uses of this class
    * then fail as well. Class.forName with one argument also initializes the loaded class, so each
    * implementing class's own static setup runs here, in row order.
    */
   static                          Class  loadClass(String s) { try { return Class.forName(s); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }

}
