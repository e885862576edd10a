package com.ralnoro.solutions.formula.test;

/**
 * args[2] is the context and args[3] the target, so at least four args are always required.
 */
public class TestGoTarget {
	public static void main(String[] args) throws Exception{
		//Program Variables
		double result=-100;		//Numeric Formula Result
		String result2=null;		//String Formula Result
		boolean result3=true;		//Boolean Formula Result
		Object result4=null; //any result type
		String compiledFormula=null;
		String context1,context2;
		
		//Start of Program
		System.out.println("Start!");
		
		//Data Handler Functions
		//Data Callback
		DummyCallBack dcb=new com.ralnoro.solutions.formula.test.DummyCallBack();
		//Function table
		com.ralnoro.solutions.formula.test.functions.SPMFunctionTable fTable=new com.ralnoro.solutions.formula.test.functions.SPMFunctionTable();
		//Install specific Formula machine
		com.ralnoro.solutions.formula.Formula f=new com.ralnoro.solutions.formula.Formula(dcb,fTable);
		
		//read context and target
		context1 = args[2];
		context2 = args[3];
		
		//Execute test
		if (args[1].equalsIgnoreCase("n")) {
		    //Compile Formula
		    if (args.length == 4) {
		        // Only the numeric branch passes a target; with exactly four args it compiles
		        // inline, otherwise from a file.
		        compiledFormula = f.compile(args[0],args[1],context2,context1);
		    } else {
		        compiledFormula = f.compileFile(args[0],"n",null,"Test");
		    }
			//Execute formula and extract result
			result = f.execute(compiledFormula,context1,null);
			
			//Print out result
			System.out.println("The result is: " + result);
		} else if (args[1].equalsIgnoreCase("s")) {
		    //Compile Formula
			if (args.length < 4) {
				// Because four args are mandatory, this inline branch is never reached and the
				// string and boolean tests always compile from a file.
				compiledFormula = f.compile(args[0],args[1],null,context1);
			} else {
				compiledFormula = f.compileFile(args[0],"s",null,"Test");
			}
			//Execute formula and extract result
			result2 = f.executeC(compiledFormula,context1,null);
			
			//Print out result
			System.out.println("The result is: " + result2);
		} else {
			//Compile Formula
			if (args.length < 4) {
				compiledFormula = f.compile(args[0],args[1],null,context1);
			} else {
				compiledFormula = f.compileFile(args[0],"b",null,"Test");
			}
			//Execute formula and extract result
			result3 = f.executeB(compiledFormula,context1,null);
			//Print out result
			System.out.println("The result is: " + result3);
		}
		
		//Finish program
		System.out.println("Finished!");
	}
}
