/*
 * Scratch harness that compiles one formula into a named project and runs it with the executor
 * that matches its return type. The arguments are formula text or file, return type and project
 * name; a fourth argument switches to compiling args[0] as a file under project Test with no
 * condition. Type n runs execute for a double, s runs executeC for a string, b runs executeB for a
 * boolean, and any other type runs executeO for an object. Each executor takes the handle that
 * compile or compileFile returned.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public final class TestGo 
{
    /**
     * Use this test to quick test something
     */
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
        
        // args[2] is read before branching, so every branch needs at least three arguments.
        String projectName=args[2];
        String uuid;
        
        String returnType=args[1];
        boolean bool;
        String strRet;
        Object oRet;
        double dRet;
        if(returnType.equalsIgnoreCase("n"))
        {
            // Inline compiles pass args[1] through unchanged, keeping the caller's case, while
            // file compiles use a fixed lowercase letter.
            if(args.length<4)
               uuid=formulaObj.compile(args[0], args[1], null, projectName);
            else
               uuid=formulaObj.compileFile(args[0],"n",conditionType, "Test");
               
            // selContext stays null in all branches, so every execution runs without a selection
            // context.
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
        else if(args[1].equalsIgnoreCase("b"))
        {
            if(args.length<4)
                uuid=formulaObj.compile(args[0], args[1], null, projectName);
            else
                uuid=formulaObj.compileFile(args[0],"b",conditionType, "Test");
             bool = formulaObj.executeB(uuid, projectName, selContext);
             System.out.println("The result is: "+bool);
        }
        else
        {
            // Any other type, such as o, compiles inline with that letter as given, and the result
            // is read as a plain Object.
            if(args.length<4)
                uuid=formulaObj.compile(args[0], args[1], null, projectName);
            else
                uuid=formulaObj.compileFile(args[0],"o",conditionType, "Test");
             oRet = formulaObj.executeO(uuid, projectName, selContext);
             System.out.println("The result is: "+oRet);
        }
        System.out.println("Finished!");
    }
}
