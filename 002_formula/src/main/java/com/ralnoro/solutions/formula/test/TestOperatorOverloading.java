package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * TestOperatorOverloading for testing the use of multiple operators interchangeably within the formula.
 *
 */
public class TestOperatorOverloading {  

    /**
     *  Compile Formula: compile each formula for its operand using a call back, function table and project name,
     *  then execute the compiled formulas twice and print every result that differs from the expected one.
     * 	It throws an exception in case of an error; so no check should be made for the resulting string.
     *
     */
    public static void main(String[] args) throws Exception {
        // Note: No check for bad arguments in this quick and dirty function.

        // Operands in formula.
        // Make sure one formula corresponds to one operand
        int ix;
        // Each unary operand pairs with formulaUnaryArray at the same index. The compile loop runs
        // to this array's length, so only as many formulas are compiled as there are operands
        // here.
        String[] operandUnaryArray = new String [] {
                "[Element='e2'][Column='c1'][Period='p1']",  // True
                "[Element='e2'][Column='c1'][Period='p2']",  // False
                "[Element='e2'][Column='c1'][Period='p3']"   // False
        };
        // This holds the compiled text per operand, read by executeB in Part 1.
        String[] operandUnaryCompiledArray = new String[operandUnaryArray.length];

        // Formulas in formula.
        String[] formulaUnaryArray = new String [] {
		   "bx", // true e2.c1.p1
                   "not bx",
		   "NOT bx",
                   "not NOT not bx"
        };

        // The expected values follow formulaUnaryArray order. Part 1 only checks indices below
        // operandUnaryArray.length.
        boolean[] formulaUnaryResultExpected = new boolean[] {
        		true           // true  e2.c1.p1
        		,false          // false e2.c1.p2
        		,false           // false e2.c1.p3
		        ,true           // true  not NOT not bx
        };
        
        // Each binary operand is paired by index with formulaBinaryArray and
        // formulaBinaryResultExpected. All three hold ten entries.
        String[] operandBinaryArray = new String [] {
        		"[Element='e4'][Column='c1'][Period='p1']",  // True
                "[Element='e4'][Column='c1'][Period='p2']",  
                "[Element='e4'][Column='c1'][Period='p3']",  
                "[Element='e4'][Column='c1'][Period='p4']",  
                "[Element='e4'][Column='c1'][Period='p5']",  
                "[Element='e4'][Column='c1'][Period='p6']",  
                "[Element='e4'][Column='c1'][Period='p7']",  
                "[Element='e4'][Column='c1'][Period='p8']",  
                "[Element='e4'][Column='c1'][Period='p9']",  
                "[Element='e4'][Column='c1'][Period='p10']"  
        };
        // This holds the compiled binary logical formulas, indexed like operandBinaryArray.
        String[] operandBinaryCompiledArray = new String[operandBinaryArray.length];
        // Formulas in formula.
        String[] formulaBinaryArray = new String [] {"bx & bx",   // true
        		                         "bx and bx",     //  true
        		                         "bx AND bx",
        		                         "by and by",  // false
        		                         "bx | bx",   // true
        		                         "bx or bx",
        		                         "bx OR bx",
        		                         "by or by",  // false
        		                         "(bx and by) AND (by OR by)",  // false
        		                         "(bx OR bx) or (by and by)" // true
        };

        // Each symbol form (&, |) and each lower and upper case keyword form is expected to give
        // the same result.
        boolean[] formulaBinaryResultExpected = new boolean [] {true  // bx & bx True
        		                                               ,true  // bx and bx True
        		                                               ,true  //  bx AND bx True
        		                                               ,false  // by and by False
        		                                               ,true  // bx | bx True
        		                                               ,true  //  bx or bx True
        		                                               ,true  // bx OR bx True
        		                                               ,false  // by or by False
        		                                               ,false  // (bx and by) AND (by OR by) False
        		                                               ,true  // (bx OR bx) or (by and by) True
        };
 
        // There are 36 operands, one per comparison formula in formulaCompArray.
        String[] operandCompArray = new String [] { 
        		"[Element='e5'][Column='c1'][Period='p1']",  
                "[Element='e5'][Column='c1'][Period='p2']",  
                "[Element='e5'][Column='c1'][Period='p3']",  
                "[Element='e5'][Column='c1'][Period='p4']",  
                "[Element='e5'][Column='c1'][Period='p5']",
                "[Element='e5'][Column='c1'][Period='p6']",  
                "[Element='e5'][Column='c1'][Period='p7']",  
                "[Element='e5'][Column='c1'][Period='p8']",  
                "[Element='e5'][Column='c1'][Period='p9']", 
                "[Element='e5'][Column='c1'][Period='p10']", 
                "[Element='e5'][Column='c1'][Period='p11']", 
                "[Element='e5'][Column='c1'][Period='p12']",  
                "[Element='e5'][Column='c1'][Period='p13']", 
                "[Element='e5'][Column='c1'][Period='p14']", 
                "[Element='e5'][Column='c1'][Period='p15']",
                "[Element='e5'][Column='c1'][Period='p16']",  
                "[Element='e5'][Column='c1'][Period='p17']", 
                "[Element='e5'][Column='c1'][Period='p18']", 
                "[Element='e5'][Column='c1'][Period='p19']", 
                "[Element='e5'][Column='c1'][Period='p20']",  
                "[Element='e5'][Column='c1'][Period='p21']", 
                "[Element='e5'][Column='c1'][Period='p22']", 
                "[Element='e5'][Column='c1'][Period='p23']", 
                "[Element='e5'][Column='c1'][Period='p24']", 
                "[Element='e5'][Column='c1'][Period='p25']", 
                "[Element='e5'][Column='c1'][Period='p26']", 
                "[Element='e5'][Column='c1'][Period='p27']",  
                "[Element='e5'][Column='c1'][Period='p28']", 
                "[Element='e5'][Column='c1'][Period='p29']", 
                "[Element='e5'][Column='c1'][Period='p30']", 
                "[Element='e5'][Column='c1'][Period='p31']", 
                "[Element='e5'][Column='c1'][Period='p32']",
                "[Element='e5'][Column='c1'][Period='p33']", 
                "[Element='e5'][Column='c1'][Period='p34']",
                "[Element='e5'][Column='c1'][Period='p35']",
                "[Element='e5'][Column='c1'][Period='p36']"
        };
        // This holds the compiled comparison formulas read in Part 3.
        String[] operandCompCompiledArray = new String[operandCompArray.length];

        // Each comparison appears in its symbol, lower case and upper case forms, and all forms of
        // one operator must agree. For example, "x != y", "x ^= y", "x ne y" and "x NE y" are all
        // expected true.
        String[] formulaCompArray = new String [] {
               "x < y",
		       "x lt y",   // true
		       "x LT y",
		       "x <= y",
               "x le y",   // true
               "x LE y",
               "x = y",
               "x eq y",   // false
               "x EQ y",
               "x != y",
               "x ^= y",   // true
               "x ne y",
               "x NE y",
               "x >= y",
               "x ge y",   // false
               "x GE y",
               "x > y",
               "x gt y",   // false
               "x GT y",
               "cx = cy",
               "cx eq cy",   // true
               "cx EQ cy",
               "cx != cy",
               "cx ^= cy",   // false
               "cx ne cy",
               "cx NE cy",
               "bx = by",
               "bx eq by",   // true
               "bx EQ by",
               "bx != by",
               "bx ^= by",   // false
               "bx ne by",
               "bx NE by",
               "[a='a'] < [l='l']",
               "[o='a'] lt [n='l']",
               "[g='a'] LT [e='l']"
               
       };
        // Expected results are matched by index to formulaCompArray. The last three entries
        // compare bracketed operands with different keys and are all expected false.
        boolean[] formulaCompResultExpected = new boolean[] {
        		 true           // "x < y",
		        ,true           // "x lt y"
		        ,true           // "x LT y",
		        ,true           // "x <= y",
		        ,true           // "x le y",
                ,true           // "x LE y",
                ,false          // "x = y",
                ,false          // "x eq y",
                ,false          // "x EQ y",
                ,true           // "x != y",
                ,true           // "x ^= y",
                ,true           // "x ne y",
                ,true           // "x NE y",
                ,false          // "x >= y",
                ,false          // "x ge y",
                ,false          // "x GE y",
                ,false          // "x > y",
                ,false          // "x gt y",
                ,false          // "x GT y",
                ,true           // "cx = cy",
                ,true           // "cx eq cy",
                ,true           // "cx EQ cy",
                ,false          // "cx != cy",
                ,false          // "cx ^= cy",
                ,false          // "cx ne cy",
                ,false          // "cx NE cy",
                ,true          // "bx = by",
                ,true          // "bx eq by", 
                ,true          // "bx EQ by",
                ,false          // "bx != by",
                ,false          // "bx ^= by",
                ,false          // "bx ne by",
                ,false          // "bx NE by",
                
                ,false          // "[a='a'] < [l='l']"  -- different key
                ,false          // "[o='a'] lt [n='l']"  -- different key
                ,false          // "[g='a'] LT [e='l']"  -- different key
                
                
       };

        System.out.println("Start!");
        // A single call back and function table serve every compile and execute call in this run.
        DummyCallBack callBack = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        // One Formula instance compiles all three groups.
        Formula formula = new Formula(callBack, functionTable );


		// Every group here yields a boolean, so "b" is used throughout and results are read with
		// executeB.
		String valueType = "b";  
        String project = "Test";
        for (ix = 0; ix < operandUnaryArray.length; ix++) {
            // Compile throws on a bad formula, which stops the run before any execution.
            operandUnaryCompiledArray[ix] = formula.compile(formulaUnaryArray[ix], valueType, operandUnaryArray[ix], project);
        }

        valueType = "b";
        for (ix = 0; ix < operandBinaryArray.length; ix++) {
            operandBinaryCompiledArray[ix] = formula.compile(formulaBinaryArray[ix], valueType, operandBinaryArray[ix], project);
        }

        valueType = "b";
        for (ix = 0; ix < operandCompArray.length; ix++) {
            operandCompCompiledArray[ix] = formula.compile(formulaCompArray[ix], valueType, operandCompArray[ix], project);
        }

        // Below messages for easier identification and debugging.
        System.out.println("Part 1: Execute unary logical operator");
        // Each group runs twice with k unused. This checks that re-executing a compiled formula
        // gives the same result.
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandUnaryArray.length; ix++) {
               // The third argument to executeB is null in every call in this file.
               boolean tempBool = formula.executeB(operandUnaryCompiledArray[ix], project, null);
               // Only mismatches are printed, each as (index):expected compiled=actual.
               if (formulaUnaryResultExpected[ix] != tempBool) {
                  System.out.println("("+ix+"):"+formulaUnaryResultExpected[ix]+" "+operandUnaryCompiledArray[ix] + "=" + tempBool);
               }
            }                        
          }

        System.out.println("Part 2: Execute binary logical operators");
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandBinaryArray.length; ix++) {
               boolean tempBool = formula.executeB(operandBinaryCompiledArray[ix], project, null);
               if (formulaBinaryResultExpected[ix] != tempBool) {
            	   System.out.println("("+ix+"):"+formulaBinaryResultExpected[ix]+" "+operandBinaryCompiledArray[ix] + "=" + tempBool);
               }
            }                        
          }

        System.out.println("Part 3: Execute binary comparison operators");
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandCompArray.length; ix++) {
               boolean tempBool = formula.executeB(operandCompCompiledArray[ix], project, null);
               // A failing comparison prints its index, which also locates the formula in
               // formulaCompArray.
               if (formulaCompResultExpected[ix] != tempBool) {
            	   System.out.println("("+ix+"):"+formulaCompResultExpected[ix]+" "+operandCompCompiledArray[ix] + "=" + tempBool);
            }
            }                        
         }

      System.out.println("Finished!");
    }
}
