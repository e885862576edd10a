package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;

/**
 * Command-line driver: args[0] is the formula (or a file name when four or more args are given),
 * args[1] the result type, args[2] the context; at least three args are needed or indexing throws.
 */
public final class TestGoAndFormulaVersion {
	public static void main(String[] args) throws Exception{
		//Program Variables
		double result=-100;		//Numeric Formula Result
		String result2=null;		//String Formula Result
		boolean result3=true;		//Boolean Formula Result
		Object result4=null; //any result type
		String compiledFormula=null;
		String dim2;
		
		//Start of Program
		System.out.println("Start!");
		
		//Data Handler Functions
		//Data Callback
		DummyCallBack dcb=new com.ralnoro.solutions.formula.test.DummyCallBack();
		//Function table
		com.ralnoro.solutions.formula.test.functions.SPMFunctionTable fTable=new com.ralnoro.solutions.formula.test.functions.SPMFunctionTable();
		
		//Install specific Formula machine
		com.ralnoro.solutions.formula.Formula f=new com.ralnoro.solutions.formula.Formula(dcb,fTable);
		
		//read context
		dim2 = args[2];
		
		//Execute test
		if (args[1].equalsIgnoreCase("n")) {
			//Compile Formula
			if (args.length < 4) {
				// Passes args[1] as typed, so a mixed-case type such as "N" reaches compile
				// unchanged even though the branch test ignored case.
				compiledFormula = f.compile(args[0],args[1],null,dim2);
			} else {
				// With four or more args, args[0] is read as a file and compiled with a fixed
				// "Test" context, while execution below still uses dim2.
				compiledFormula = f.compileFile(args[0],"n",null,"Test");
			}
			//Execute formula and extract result
			result = f.execute(compiledFormula,dim2,null);
			
			//Print out result
			System.out.println("The result is: " + result);
		} else if (args[1].equalsIgnoreCase("s")) {
			//Compile Formula
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,dim2);
			} else {
				compiledFormula = f.compileFile(args[0],"s",null,"Test");
			}
			//Execute formula and extract result
			result2 = f.executeC(compiledFormula,dim2,null);
			
			//Print out result
			System.out.println("The result is: " + result2);
		} else if (args[1].equalsIgnoreCase("b")) {
			//Compile Formula
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,dim2);
			} else {
				compiledFormula = f.compileFile(args[0],"b",null,"Test");
			}
			//Execute formula and extract result
			result3 = f.executeB(compiledFormula,dim2,null);
			//Print out result
			System.out.println("The result is: " + result3);
		} else {
			// Any type other than n, s or b lands here and is executed as a generic object result.
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,dim2);
			} else {
				compiledFormula = f.compileFile(args[0],"o",null,"Test");
			}
			//Execute formula and extract result
			result4 = f.executeO(compiledFormula,dim2,null);
			//Print out result
			System.out.println("The result is: " + result4);
		}
		// Runs for every branch, so compiledFormula is always set by one of them before the
		// version is read.
		double getVersion = Formula.getFormulaCompilerVersion(compiledFormula);
		System.out.println("The version is: " + getVersion);
		//Finish program
		System.out.println("Finished!");
	}
}
