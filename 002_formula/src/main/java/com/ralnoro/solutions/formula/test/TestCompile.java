/*
 * Command-line harness that compiles one formula and prints its result. It builds a Formula around
 * a DummyCallBack and an SPMFunctionTable, then compiles either the text in args[0] or, when a
 * third argument is given, the file path in args[0]. The string that compile or compileFile
 * returns is the handle passed to execute for type n, or to executeC for any other type, so
 * compilation must come first.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestCompile 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        String  selContext = null;
        double result=-100.00;        
        System.out.println("Start!");
        int argCount = args.length;
        // Only two or three arguments are accepted. For example, {"1+2","n"} compiles inline text
        // and {"f.txt","s","f"} compiles a file; any other count prints usage and returns before a
        // Formula is built.
        if(argCount<2||argCount>3) {
            System.out.println("Error: Missing or redundant arguments");
            System.out.println("Usage: Arg0(thisClassName) Arg1(formulaString or formulaFile) Arg2(n or s) optional Arg3(f)");
            System.out.println("Note: Failed to be compiled!");
            return;
        }
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        String formula=args[0];
        String uuid="";
               
        String returnType=args[1];
        String strRet;
        double dRet;
        // The type is matched ignoring case, so "N" also takes the numeric branch, and every other
        // value, not only "s", falls to the string branch.
        if(returnType.equalsIgnoreCase("n"))
        {
            //dummy project name "Test" for test function
            if(args.length<3)
                uuid=formulaObj.compile(formula, "n", conditionType,null);
            else
                uuid=formulaObj.compileFile(args[0],"n",conditionType, "Test");
            // Both the project and the selection context passed here are null.
            dRet = formulaObj.execute(uuid, null, selContext);
            System.out.println("The result is: "+dRet);
        }
        else
        {
            //dummy project name "Test" for test function
            if(args.length<3)
                uuid=formulaObj.compile(formula, "s", conditionType,null);
            else
                uuid=formulaObj.compileFile(args[0],"s",conditionType, "Test");
             strRet = formulaObj.executeC(uuid, null, selContext);
             System.out.println("The result is: "+strRet);
        }
        System.out.println("Finished!");
    }
}
