/*
 * Times repeated compilation of one formula. It reads the formula text, return type and iteration
 * count from the arguments and builds a Formula over the dummy callback and the SPM function
 * table. When a fifth argument supplies a project name, it compiles the same text that many times
 * under that project and prints the elapsed milliseconds. Without a fifth argument it compiles
 * once under no project and prints no timing.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestCompilePerformance 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        // This is parsed first, so at least four arguments are needed even when no timing run
        // follows; with fewer, indexing args[3] throws, and args[2] is never read.
        int iterations       = Integer.parseInt(args[3]);
        System.out.println("Start!");
       
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        String formula=args[0];
        String uuid="";
        
        String returnType=args[1];
        long starttime;
        if(returnType.equalsIgnoreCase("n"))
        {
            if(args.length==5)
            {
                String projectName=args[4];
               starttime=System.currentTimeMillis();
               int counter=0;
               // The counter is declared outside the loop so its final value can be printed; with
               // a zero or negative iteration count the loop body never runs and counter stays 0.
               for(counter=0;counter<iterations;counter++)
                   uuid=formulaObj.compile(formula, "n", conditionType,projectName);
               // The elapsed time comes from currentTimeMillis and covers only the compile loop.
               // For example, 1000 iterations taking 250 ms print total 1000 executions time=250.
               long totaltime=System.currentTimeMillis()-starttime;              
               System.out.println("total "+counter+" executions time="+totaltime+"millis seconds");
            }
            else
               uuid=formulaObj.compile(formula, "n", conditionType,null);
              
        }
        else 
        { 
            // Any type other than n, in any case, takes this string path with the same timing
            // logic.
            if(args.length==5)
            {
                String projectName=args[4];
               starttime=System.currentTimeMillis();
               int counter=0;
               for(counter=0;counter<iterations;counter++)
                   uuid=formulaObj.compile(formula, "s", conditionType,projectName);
               long totaltime=System.currentTimeMillis()-starttime;              
               System.out.println("total "+counter+" executions time="+totaltime+"millis seconds");
            }
            else
               uuid=formulaObj.compile(formula, "s", conditionType,null);
        }
        System.out.println("Finished!");
    }
}
