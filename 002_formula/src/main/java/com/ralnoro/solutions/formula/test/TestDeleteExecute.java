/*
 * Compiles a formula into a named project and runs it. For numeric formulas it then removes the
 * formula with the static Formula.removeFormula and runs the same handle again, so the output
 * shows execution after removal. The arguments are formula text or file, return type, project name
 * and a fourth value used as the condition. The string and boolean branches compile and execute
 * once and remove nothing.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDeleteExecute 
{
    public static void main(String[] args) throws Exception
    {
        String  formulaUUID = null;
        String  conditionType = null;
        int jj=1;
        double result=-100.00;        
        String selContext    = null;
        System.out.println("Start!");
       
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        // Arguments 0 to 3 are all read here, before any branch, so fewer than four arguments
        // throws at this point.
        String projectName=args[2];
        String condition=args[3];
        String uuid="";
        
        String returnType=args[1];
        boolean bool;
        String strRet;
        double dRet;
        if(returnType.equalsIgnoreCase("n"))
        {
            // Exactly four arguments compile args[0] as text with args[3] as the condition. Five
            // or more treat args[0] as a file compiled under project Test with no condition.
            if(args.length==4)
               uuid=formulaObj.compile(args[0], args[1], condition, projectName);
            else
               uuid=formulaObj.compileFile(args[0],"n",conditionType, "Test");
               
            dRet = formulaObj.execute(uuid, projectName, selContext);
            System.out.println("The result is: "+dRet);
            // The removal is static and keyed only by handle and project, not by this Formula
            // instance.
            Formula.removeFormula(uuid,projectName);
            // The handle removed just above is executed again, and its printed result is what this
            // test shows.
            dRet = formulaObj.execute(uuid, projectName, selContext);
            System.out.println("The result is: "+dRet);            
        }
        else if(args[1].equalsIgnoreCase("s"))
        {
            if(args.length<4)
                uuid=formulaObj.compile(args[0], args[1], null, projectName);
            else
                uuid=formulaObj.compileFile(args[0],"s",conditionType, "Test");
             strRet = formulaObj.executeC(uuid, projectName, selContext);
             System.out.println("The result is: "+strRet);
        }
        else
        {
            // Any type other than n or s reaches this branch; a file input is compiled as type b,
            // and executeB reads the result as a boolean.
            if(args.length<4)
                uuid=formulaObj.compile(args[0], args[1], null, projectName);
            else
                uuid=formulaObj.compileFile(args[0],"b",conditionType, "Test");
             bool = formulaObj.executeB(uuid, projectName, selContext);
             System.out.println("The result is: "+bool);
        }
        System.out.println("Finished!");
    }
}
