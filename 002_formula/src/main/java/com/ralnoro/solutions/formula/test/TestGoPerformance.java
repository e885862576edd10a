/*
 * Times repeated execution of one compiled formula. args[0] is the formula, args[1] picks numeric
 * ("n"), string ("s") or, for any other value, boolean execution, and args[3] is the repeat count;
 * compilation happens before the timer starts and every result is discarded.
 */
package com.ralnoro.solutions.formula.test;

public class TestGoPerformance {
	/**
	 * args[3] must exist and parse as an int, or the program throws before printing anything; a
	 * zero or negative count runs no executions and reports a total of 0.
	 */
	public static void main(String[] args) throws Exception{
		//Program Variables
		int count = Integer.parseInt(args[3]);
		String formula=null;
		
		//Start of Program
		System.out.println("Start!");
		
		//Data Handler Functions
		//Data Callback
		DummyCallBack dcb=new com.ralnoro.solutions.formula.test.DummyCallBack();
		//Function table
		com.ralnoro.solutions.formula.test.functions.SPMFunctionTable fTable=new com.ralnoro.solutions.formula.test.functions.SPMFunctionTable();
		
		//Install specific Formula machine
		com.ralnoro.solutions.formula.Formula f=new com.ralnoro.solutions.formula.Formula(dcb,fTable);
		//Context Name for Callback functions
		String context=null;
		//Execute test
		if (args[1].equalsIgnoreCase("n")) {
			//Compile Formula
			if (args.length == 5) {
				// A context is used only when exactly five arguments are given; with four it stays
				// null for compile and for every execute.
				context=args[4];
				formula = f.compile(args[0],"n",null,context);
			} else {
				formula = f.compile(args[0],"n",null,context);
			}
			//Start Execution
			long t1 = System.currentTimeMillis();
			//Execute formula
			int c;
			for (c=0;c<count;c++) {
				f.execute(formula,context,null);
			}
			// c equals count after the loop, so the printed total is the number of executions; the
			// time comes from the millisecond clock, so very short runs can print 0.
			long delt = System.currentTimeMillis() - t1;
			System.out.println("total " + c + " executions time=" + delt + "millis seconds");
		} else if (args[1].equalsIgnoreCase("s")) {
			//Compile Formula
			if (args.length == 5) {
				context=args[4];
				formula = f.compile(args[0],"s",null,context);
			} else {
				formula = f.compile(args[0],"s",null,context);
			}
			//Start Execution
			long t1 = System.currentTimeMillis();
			//Execute formula
			int c;
			for (c=0;c<count;c++){
				f.executeC(formula,context,null);
			}
			long delt = System.currentTimeMillis() - t1;
			System.out.println("total " + c + " executions time=" + delt + "millis seconds");
		} else {
			//Compile Formula
			if (args.length == 5) {
				context=args[4];
				formula = f.compile(args[0],"b",null,context);
			} else {
				formula = f.compile(args[0],"b",null,context);
			}
			//Start Execution
			long t1 = System.currentTimeMillis();
			//Execute formula
			int c;
			for (c=0;c<count;c++) {
				f.executeB(formula,context,null);
			}
			long delt = System.currentTimeMillis() - t1;
			System.out.println("total " + c + " executions time=" + delt + "millis seconds");
		}
		
		//Finish program
		System.out.println("Finished!");
	}
}
