/*
 * Compiles three groups of nestif formulas (boolean, numeric and string) on one shared Formula
 * engine and checks the results against expected values. Each group uses three arrays aligned by
 * index: the operand a formula is compiled for, the formula text and the expected result. A
 * fourth, parallel array takes the compile output, and the execution loop reads it later. Every
 * formula is compiled before any is executed, with the valueType string switched to "b", "n" or
 * "s" before each compile loop. Each group is then executed twice and only mismatches are printed,
 * so a passing run prints just the start, part and finish lines.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * TestNestIf for testing the nestIf functionality
 *
 */
public class TestNestIf {  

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
        // Entry ix is the operand that formulaBooleanArray[ix] is compiled for. The compile and
        // execute loops take their bound from this array's length. The formula and expected arrays
        // must therefore hold at least as many entries, or the loop throws
        // ArrayIndexOutOfBoundsException. Any extra entries in them are never used.
        String[] operandBooleanArray = new String [] {
        		"[Element='e2'][Column='c1'][Period='p1']",  // True
                "[Element='e2'][Column='c1'][Period='p2']",  // False
                "[Element='e2'][Column='c1'][Period='p3']",  // False
                "[Element='e2'][Column='c1'][Period='p4']",  // False
                "[Element='e2'][Column='c1'][Period='p5']"   // False
        };
        // The boolean compile loop fills this with the strings that compile returns. Part 1 passes
        // each string back to executeB and also prints it when a result does not match.
        String[] operandBooleanCompiledArray = new String[operandBooleanArray.length];

        // Formulas in formula.
        String[] formulaBooleanArray = new String [] {
		 "nestif(bx,bx)" 																				 // boolean (bx)
		,"nestif(not bx, bx,  not by, by)" 																 // boolean (bx)
		,"nestif(NOT bx, bx,  by, by, not by, by)" 														 // boolean (bx)
		,"nestif(not NOT not bx, not NOT not bx, not not not by, by)"									 // boolean (bx)
		,"nestif(by,bx,by,bx)"
	
        };
        // Aligned by index with formulaBooleanArray: five operands, five formulas and five
        // expected values.
        boolean[] formulaBooleanResultExpected = new boolean[] {
        		 true            // true  e2.c1.p1
        		,false           // false e2.c1.p2
        		,false            // false e2.c1.p3
        		,false            // false e2.c1.p4  
        		,false            // false e2.c1.p5   
        };
        
        // These 24 operands pair by index with the 24 numeric formulas and the 24 expected values.
        // Adding a formula means adding an operand and an expected value at the same position in
        // each array.
        String[] operandNumericArray = new String [] {
        		"[Element='e4'][Column='c1'][Period='p1']",  
                "[Element='e4'][Column='c1'][Period='p2']",  
                "[Element='e4'][Column='c1'][Period='p3']",  
                "[Element='e4'][Column='c1'][Period='p4']",  

                "[Element='e4'][Column='c1'][Period='p5']",  
                "[Element='e4'][Column='c1'][Period='p6']",  
                "[Element='e4'][Column='c1'][Period='p7']",  
                "[Element='e4'][Column='c1'][Period='p8']",  

                "[Element='e4'][Column='c1'][Period='p9']", 
                "[Element='e4'][Column='c1'][Period='p10']", 
                "[Element='e4'][Column='c1'][Period='p11']", 
                "[Element='e4'][Column='c1'][Period='p12']",  

                "[Element='e4'][Column='c1'][Period='p13']", 
                "[Element='e4'][Column='c1'][Period='p14']", 
                "[Element='e4'][Column='c1'][Period='p15']", 
                "[Element='e4'][Column='c1'][Period='p16']",  
                "[Element='e4'][Column='c1'][Period='p17']", 
                "[Element='e4'][Column='c1'][Period='p18']", 
                "[Element='e4'][Column='c1'][Period='p19']", 
                "[Element='e4'][Column='c1'][Period='p20']",  
                "[Element='e4'][Column='c1'][Period='p21']", 
                "[Element='e4'][Column='c1'][Period='p22']", 
                "[Element='e4'][Column='c1'][Period='p23']", 
                "[Element='e4'][Column='c1'][Period='p24']"  

        };
        // Holds the compile output for the numeric group, which the Part 2 loop passes to execute.
        String[] operandNumericCompiledArray = new String[operandNumericArray.length];
        // Formulas in formula.
        String[] formulaNumericArray = new String [] {
                       "nestif(x < y, x)"   // 100
                      ,"nestif(x GE y, x, y > 0, y)"  // 200
					  ,"nestif(bx AND bx, [Element='e4']*100, by AND by, [Element='e4']/100)"    // 10000
					  ,"nestif(by and by, [Element='e4']*100, bx and bx, [Element='e4']/100)" // 1
					  ,"nestif(bx | bx, nestif(bx | bx, nestif(bx | bx, x)), by,y)"  //100
					  ,"nestif(by and by, nestif(by | by, nestif(by | by, y)), bx and by, y, bx and bx, x)" //100
					  ,"nestif(x GE y, sum(x,y,100), x LT y, x)"   //100
					  ,"nestif(x GE y, sum(x,y,100), x LT y, 3)"  //3
					  ,"nestif(x LE y, 3, x GT y, sum(x,y))"     //3
					  ,"nestif(x LE y, x, X GT y, sum(x,y))"  //100
					  ,"nestif(x LE y, sum(x,y,100), x GT y, sum(x,y))" //400
                      ,"nestif(x LE y, abs(x), x GT y, 3)" // 100 
                      ,"nestif(x LE y, abs(x), x GT y, x)" // 100
                      ,"nestif(x LE y, 3, x GT y, abs(x))" // 3
                      ,"nestif(x LE y, x, x GT y, abs(x))" // 100
                      ,"nestif(x LE y, abs(x), x GT y, abs(x))" // 100
                      ,"nestif(x LE y, abs(x), x GT y, sum(x,y))" // 100
                      ,"nestif(x LE y, sum(x,y), x GT y, abs(x))" // 300
                      ,"nestif(x LE y, range([Element='abc']), x GT y, 3)" // 100
                      ,"nestif(x LE y, range([Element='abc']), x GT y, x)" // 100
                      ,"nestif(x LE y, 3, x GT y, range([Element='abc']))" // 3
                      ,"nestif(x LE y, x, x GT y, range([Element='abc']))"  // 100
                      ,"nestif(x LE y, range([Element='abc']), x GT y, range([Element='abc']))"  // 100
                      ,"nestif(x > y, x)" // NaN, not all branches are closed
        };

        // The last entry is Double.NaN, which a plain != comparison can never match. The Part 2
        // loop therefore has a separate NaN test for it.
        double[] formulaNumericResultExpected = new double [] {
                 100.0   																//1
                ,200.0   																 //2
                ,10000.0   
                ,1.0   
                ,100.0   
                ,100.0   
                ,100.0  																 //7
                ,3.0    																//8
                ,3.0  
                ,100.0  																//10
                ,400.0  																 //11
                ,100.0  
                ,100.0  
                ,3.0   																	//14 
                ,100.0   
                ,100.0   
                ,100.0   
                ,300.0   
                ,100.0   
                ,100.0   
                ,3.0   																 //21
                ,100.0  								
                ,100.0   
                , Double.NaN   														
        };

        // These 15 operands pair by index with the 15 string formulas and the 15 expected strings
        // below.
        String[] operandStringArray = new String [] { 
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
                "[Element='e5'][Column='c1'][Period='p15']"
                 };
        String[] operandStringCompiledArray = new String[operandStringArray.length];

        // These are compiled with valueType "s" and run through executeC, so each result is
        // checked as a String.
        String[] formulaStringArray = new String [] {
				   "nestif(x < y, cx, x GE y, cy)",	// direct case
				   "nestif(x >= y, cx, x LE y, cy)", // test for GE
				   "nestif(bx | bx, nestif(bx | bx, nestif(bx | bx, cx), by | by, cy), by | by, cy)", // nestif in case body
		           "nestif(by and by, nestif(by | by, nestif(by | by, cx), bx | bx, cy), bx | bx, cy, bx | bx, cy)", // nestif in case body
				   "nestif(bx | bx, substr('123',2,2), by AND by, cx)", // two depth deep case  in nestif only
				   "nestif(bx | bx, substr('123',2,2), by AND by, 'abc')",     //result can be constants
				   "nestif(bx | bx, cx, by AND by, substr('abc',2,2))", // two depth deep case  in nestif only
	               "nestif(bx | bx, 'abc',by AND by, substr('abc',2,2))",     //result can be constants
				   "nestif(bx | bx, substr('abc',2,2),by AND by, substr('abc',2,2))",  // third depth deep  in nestif only               
				   "nestif(bx | bx, '123' || '456', by AND by, cx)",								// concatenate string expression within a nestif 
		           "nestif(bx | bx, '123' || '456', by AND by, 'abc')",     //result can be constants 
				   "nestif(bx | bx, cx, by AND by, '123' || '456')",								// concatenate string expression within a nestif 
				   "nestif(bx | bx, 'abc', by AND by, '123' || '456')",    //result can be constants
				   "nestif(bx | bx, '123' || '456', by AND by, '123' || '456')",	// test for concatenation string expression repeated
				   "nestif(by,cx)" 	
               };
        // The Part 3 loop calls equals on these entries, so none of them may be null. The last one
        // expects an empty string for the formula that has a single condition and a single value.
        String[] formulaStringResultExpected = new String [] {
         "R_CNTRL.abc45678"  // should be unquoted
		,"100"  
		,"R_CNTRL.abc45678"
		,"100"  
        ,"23"  
        ,"23"  
        ,"R_CNTRL.abc45678"  // should be unquoted
	    ,"abc" 
	    ,"bc" 
	    ,"123456"
        ,"123456"  
        ,"R_CNTRL.abc45678" // should be unquoted   
	    ,"abc"  
	    ,"123456"
	    ,""
        };

        System.out.println("Start!");
        // One Formula instance, built from this callback and function table, serves every compile
        // and execute call in all three groups.
        DummyCallBack callBack = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formula = new Formula(callBack, functionTable );


		// valueType is reassigned before each compile loop, so each group is compiled for the type
		// its results are later read as: executeB, execute or executeC. Project "Test" is passed
		// to every compile and execute call.
		String valueType = "b";  
        String project = "Test";
        for (ix = 0; ix < operandBooleanArray.length; ix++) {
            // compile throws on error and main declares throws Exception. A single bad formula
            // therefore ends the run before any execution part prints.
            operandBooleanCompiledArray[ix] = formula.compile(formulaBooleanArray[ix], valueType, operandBooleanArray[ix], project);
        }

        valueType = "n";
        for (ix = 0; ix < operandNumericArray.length; ix++) {
            operandNumericCompiledArray[ix] = formula.compile(formulaNumericArray[ix], valueType, operandNumericArray[ix], project);
        }

        valueType = "s";
        for (ix = 0; ix < operandStringArray.length; ix++) {
            operandStringCompiledArray[ix] = formula.compile(formulaStringArray[ix], valueType, operandStringArray[ix], project);
        }

        // Below messages for easier identification and debugging.
        System.out.println("Part 1: Execute if with boolean result");
        // Each group runs its compiled formulas twice with the same arguments. A result that
        // changes between the two passes shows up as a mismatch in only one pass. A result that is
        // wrong both times is printed twice.
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandBooleanArray.length; ix++) {
               // The third argument is null for every execute call in this program.
               boolean tempBool = formula.executeB(operandBooleanCompiledArray[ix], project, null);
               if (formulaBooleanResultExpected[ix] != tempBool) {
                  // Mismatches print as "(index):expected compiled=actual". For example, a formula
                  // at index 1 that returns true where false was expected prints "(1):false", then
                  // its compiled string, then "=true".
                  System.out.println("("+ix+"):"+formulaBooleanResultExpected[ix]+" "+operandBooleanCompiledArray[ix] + "=" + tempBool);
               }
            }                        
          }

        System.out.println("Part 2: Execute if with numeric result");
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandNumericArray.length; ix++) {
               double tempNumber = formula.execute(operandNumericCompiledArray[ix], project, null);
               // != is true whenever either side is NaN, including NaN compared with NaN, so this
               // test alone would report the last entry on every pass. The nested check below
               // handles that case. Expected NaN with actual NaN: outer test true, inner test
               // false, nothing printed. Expected 100.0 with actual NaN: both tests true, so the
               // line is printed.
               if (formulaNumericResultExpected[ix] != tempNumber) {
            	   if (!(Double.isNaN(formulaNumericResultExpected[ix]) && Double.isNaN(tempNumber)))  // a NaN result matches an expected NaN
            	       System.out.println("("+ix+"):"+formulaNumericResultExpected[ix]+" "+operandNumericCompiledArray[ix] + "=" + tempNumber);
               }
            }                        
          }

        System.out.println("Part 3: Execute if with string result");
        for (int k = 0; k < 2; k++) {

            for (ix = 0; ix < operandStringArray.length; ix++) {
               String tempString = formula.executeC(operandStringCompiledArray[ix], project, null);
               // equals is called on the expected string, so a null result counts as a mismatch
               // and prints as "null" instead of throwing.
               if (!formulaStringResultExpected[ix].equals(tempString)) {
            	   System.out.println("("+ix+"):"+formulaStringResultExpected[ix]+" "+operandStringCompiledArray[ix] + "=" + tempString);
            }
            }                        
         }
      // This line is reached only if no compile or execute call has thrown.
      System.out.println("Finished!");
    }
}
