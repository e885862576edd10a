package com.ralnoro.solutions.formula.test;

/**
 * Same driver as the context version but every compile and execute gets a null context, checking
 * formulas that need no project context.
 */
public class TestGoNoProject {
	public static void main(String[] args) throws Exception{
		//Program Variables
		double result=-100;		//Numeric Formula Result
		String result2=null;		//String Formula Result
		boolean result3=true;		//Boolean Formula Result
		String compiledFormula=null;
		
		//Start of Program
		System.out.println("Start!");
		
		//Data Handler Functions
		//Install specific Formula machine
  		DummyCallBack dcb=new com.ralnoro.solutions.formula.test.DummyCallBack();
  	//Function table
  	com.ralnoro.solutions.formula.test.functions.SPMFunctionTable fTable=new com.ralnoro.solutions.formula.test.functions.SPMFunctionTable();
  	// Callback and function table are bound at construction and shared by every compile and
  	// execute below.
  	com.ralnoro.solutions.formula.Formula f=new com.ralnoro.solutions.formula.Formula(dcb,fTable);
		
		//Execute test
		if (args[1].equalsIgnoreCase("n")) {
			//Compile Formula
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,null);
			} else {
				compiledFormula = f.compileFile(args[0],"n",null,"Test");
			}
			//Execute formula and extract result
			result = f.execute(compiledFormula,null,null);
			
			//Print out result
			System.out.println("The result is: " + result);
		} else if (args[1].equalsIgnoreCase("s")) {
			//Compile Formula
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,null);
			} else {
				compiledFormula = f.compileFile(args[0],"s",null,"Test");
			}
			//Execute formula and extract result
			result2 = f.executeC(compiledFormula,null,null);
			
			//Print out result
			System.out.println("The result is: " + result2);
		} else {
			//Compile Formula
			if (args.length < 4) {
				// Any type other than n or s falls here and runs as boolean, even though args[1]
				// is passed to compile unchanged.
				compiledFormula = f.compile(args[0],args[1],null,null);
			} else {
				compiledFormula = f.compileFile(args[0],"b",null,"Test");
			}
			//Execute formula and extract result
			result3 = f.executeB(compiledFormula,null,null);
			//Print out result
			System.out.println("The result is: " + result3);
		}
		
		//Finish program
		System.out.println("Finished!");
	}
}
