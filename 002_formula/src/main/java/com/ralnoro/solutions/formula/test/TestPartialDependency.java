/*
 * Compiles thirty numeric formulas, each for its own operand, then asks Formula which compiled
 * formulas depend on each of eight changed operands. For every dependent operand it prints the
 * operand and its formula text. The formulas mix full three-dimension references, partial
 * references such as [Element='e1'], function calls, periods relative to Current, repeated
 * references and a constant sum. The operands also include partial ones such as [Element='e5'].
 * All compiling runs first on one Formula instance under project "Test". The dependency and text
 * lookups are static calls made afterwards with the same project name.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * TestPartialDependency for testing partial dependency.
 *
 */
public class TestPartialDependency {  

    /**
     *  Compile Formula: compile each formula for its operand using a call back, function table and project name,
     *  then print the formulas that depend on each changed operand.
     * 	It throws an exception in case of an error; so no check should be made for the resulting string.
     *
     */
    public static void main(String[] args) throws Exception {
        // Note: No check for bad arguments in this quick and dirty function.

        // Operands in formula.
        // Make sure one formula corresponds to one operand
        int ix;
        // Entry ix is the operand that formulaArray[ix] is compiled for. The compile loop takes
        // its bound from formulaArray.length, so this array needs at least as many entries (thirty
        // for thirty formulas), or the loop throws ArrayIndexOutOfBoundsException.
        String[] operandArray = new String [] {
        		 "[Element='e2'][Column='c1'][Period='p1']"
       		    ,"[Element='e2'][Column='c1'][Period='p2']"
        		,"[Element='e2'][Column='c1'][Period='p3']"
        		,"[Element='e2'][Column='c1'][Period='p4']"
        		,"[Element='e2'][Column='c1'][Period='p5']"
        		,"[Element='e2'][Column='c2'][Period='p1']"
        		,"[Element='e2'][Column='c2'][Period='p2']"
        		,"[Element='e2'][Column='c2'][Period='p3']"
        		,"[Element='e2'][Column='c2'][Period='p4']"
        		,"[Element='e2'][Column='c2'][Period='p5']"

        		,"[Element='e3'][Column='c1'][Period='p1']"
       		    ,"[Element='e3'][Column='c1'][Period='p2']"
        		,"[Element='e3'][Column='c1'][Period='p3']"
        		,"[Element='e3'][Column='c1'][Period='p4']"
        		,"[Element='e3'][Column='c1'][Period='p5']"
        		,"[Element='e4'][Column='c2'][Period='p1']"
        		,"[Element='e4'][Column='c2'][Period='p2']"
        		,"[Element='e4'][Column='c2'][Period='p3']"
        		,"[Element='e4'][Column='c2'][Period='p4']"
        		,"[Element='e4'][Column='c2'][Period='p5']"

        		,"[Element='e5'][Column='c1'][Period='p1']"
        		,"[Element='e5'][Column='c1'][Period='p2']"
        		,"[Element='e5'][Column='c1'][Period='p3']"
        		,"[Element='e5'][Column='c1'][Period='p4']"
        		,"[Element='e5'][Column='c1'][Period='p5']"
        		,"[Element='e5'][Column='c2'][Period='p1']"
        		,"[Element='e5'][Column='c2'][Period='p2']"
        		,"[Element='e5'][Column='c2'][Period='p3']"
        		,"[Element='e5'][Column='c2']"
        		,"[Element='e5']"
 
        	
        };
        // Sized from operandArray, so it has one slot for each operand's compile result.
        String[] operandCompiledArray = new String[operandArray.length];

        // Formulas in formula.
        String[] formulaArray = new String [] {
		 "[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p2']+[Element='e1'][Column='c1'][Period='p3']"
		,"[Element='e1'][Column='c1']"
		,"[Element='e1']"
		,"[Element='e1'][Column='c1'][Period='p3']"
		,"sum([Element='e1'][Column='c1'][Period='p1'],[Element='e1'][Column='c1'][Period='p2'], [Element='e1'][Column='c1'][Period='p3'])"
		,"[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p2']"  // not dependent on P3
		,"[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p3']"  // dependent on P3
		,"[Element='e1'][Column='c1'][Period='p2']+[Element='e1'][Column='c1'][Period='p2']"  // not dependent on P3
		,"sum(1,2,3)"    // not dependent on anything
		,"[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p2']"
		,"[Element='e2'][Column='c1']"
		,"[Element='e2']"
		,"[Element='e2'][Column='c1'][Period='p3']"
		,"[Element='e2'][Column='c1'][Period=Current('period')-1]"
		,"sum(Range([Element='e1'][Column='c1'][Period='p3']))"
		,"sum(children([Element='e1'][Column='c1'][Period='p1']))"
		,"tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')"
        ,"[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p2']"
		,"[Element='e3'][Column='c1']"
		,"[Element='e3']"
		,"[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p1']"
		, "tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')+tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')+tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')"
		,"[Element='e2'][Column='c1'][Period=Current('Period')]"
		,"[Element='e2'][Column='c1'][Period=Current('period')+1]"
		,"sum(testfunction()+testfunction()+testfunction1d(3)+testfunction1d(3)+testfunction1s('abc')+testfunction1s('abc'))"
		,"[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period=Current('Period')]"
		,"[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e2'][Column='c1'][Period=Current('Period')]"
		,"[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e3'][Column='c1'][Period='p2']"
		,"[Column='c1']"
		,"[Column='c2']"
               };
  
        System.out.println("Start!");
        DummyCallBack callBack = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        // This one instance compiles every formula, using the callback and function table passed
        // here.
        Formula formula = new Formula(callBack, functionTable );

		// All thirty formulas are compiled as numeric, including the tableN lookups and the
		// column-only references.
		String valueType = "n";  
        String project = "Test";
        for (ix = 0; ix < formulaArray.length; ix++) {
            // A compile error throws out of main, so no dependency query runs unless every formula
            // compiled.
            operandCompiledArray[ix] = formula.compile(formulaArray[ix], valueType, operandArray[ix], project);
        }

        // Eight changed operands, each a full three-dimension reference: elements e1 to e3, column
        // c1 or c2, period p1 or p3. Against these, both the full and the partial references in
        // the compiled formulas are put to the test.
        String[] changeOperandArray = new String [] {"[Element='e1'][Column='c1'][Period='p1']"
        		                                    ,"[Element='e1'][Column='c1'][Period='p3']"
        		                                    ,"[Element='e2'][Column='c1'][Period='p3']"
        		                                    ,"[Element='e3'][Column='c1'][Period='p3']"
        		                                    ,"[Element='e1'][Column='c2'][Period='p1']"
        		                                    ,"[Element='e1'][Column='c2'][Period='p3']"
        		                                    ,"[Element='e2'][Column='c2'][Period='p3']"
        		                                    ,"[Element='e3'][Column='c2'][Period='p3']"
        };
		
        // The lookups run only after the whole compile loop has finished, and they use the same
        // project string as the compiles.
        for (ix = 0; ix < changeOperandArray.length; ix++) {
           	System.out.println("Proj=" + project + " ChangedOperand="+changeOperandArray[ix]);
        	
        	// Returns the operands reported as depending on the changed operand within this
        	// project. If the array is empty, only the "ChangedOperand" header line is printed for
        	// that change.
        	String[] tempOperandVector = Formula.getFormulaDependency(project, changeOperandArray[ix]);
            for (int i = 0; i < tempOperandVector.length; i++) {
            	// Looks up text by operand and project, so each printed line pairs a dependent
            	// operand with the formula text the engine returns for it.
            	String result = Formula.getFormulaText(tempOperandVector[i], project);
                System.out.println(tempOperandVector[i] + " : " + result );
           }
         }
      // This line is reached only if no compile or lookup call has thrown.
      System.out.println("Finished!");
    }
}
