/*
 * Compiles a formula with the same Formula, DummyCallBack and SPMFunctionTable setup as the other
 * drivers, runs it ten times and prints the loop's elapsed milliseconds. args[1] picks numeric
 * ("n"), string ("s") or, for any other value, boolean execution. The numeric path with fewer than
 * four arguments interleaves the user's formula with two fixed formulas and prints each result;
 * the string and boolean paths discard their results and report only the time.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestGoLoop
{
    public static void main(String args[])
        throws Exception
    {
        double result = -100D;
        String result3 = null;
        String result3a = null;
        String result3b = null;
        String formula = null;
        System.out.println("Start!");
        DummyCallBack dcb = new DummyCallBack();
        SPMFunctionTable fTable = new SPMFunctionTable();
        Formula fsm = new Formula(dcb, fTable);
        String context = null;
        if(args[1].equalsIgnoreCase("n"))
        {
            if(args.length < 4)
            {
                // Only this path reads args[2] as the context; with four or more arguments context
                // stays null for both compile and execute.
                context = args[2];
                result3 = fsm.compile(args[0], "n", null, context);
                // Two fixed formulas compiled with the same context, so the loop mixes a constant
                // with a formula that calls sum, children and range.
                result3a = fsm.compile("3", "n", null, context);
                result3b = fsm.compile("sum(children([account='abc']),range([account='abc']),x,100)", "n", null, context);
            } else
            {
                // In this path result3, result3a and result3b all hold the user's formula, so the
                // loop below executes it every time.
                formula = result3 = result3a = result3b = fsm.compile(args[0], "n", null, context);
            }
            int loopCount = 10;
            long t1 = System.currentTimeMillis();
            // index is declared outside the loop so that afterwards it equals loopCount and can be
            // printed as the execution count.
            int index;
            for(index = 0; index < loopCount; index++)
            {
                // cycle through the three compiled formulas
                switch(index)
                {
                // Indices 0, 3, 6 and 9 run the user's formula, so with loopCount 10 it runs four
                // times and each fixed formula three times. Raising loopCount past 9 without
                // adding cases leaves formula holding the previous iteration's choice.
                case 0:
                case 3:
                case 6:
                case 9:
                    formula = result3;
                    break;

                case 1:
                case 4:
                case 7:
                    formula = result3a;
                    break;

                case 2:
                case 5:
                case 8:
                    formula = result3b;
                    break;
                }
                result = fsm.execute(formula, context, null);
                System.out.println((new StringBuilder("Loop index ")).append(index).append(": result = ").append(result).toString());
            }

            // The measured time covers the printing inside the loop but not compilation.
            long delt = System.currentTimeMillis() - t1;
            System.out.println((new StringBuilder("total ")).append(index).append(" executions time=").append(delt).append("millis seconds").toString());
        } else
        if(args[1].equalsIgnoreCase("s"))
        {
            // In the string and boolean paths the context comes from args[4] only when exactly
            // five arguments are given; otherwise it is null, and both branches compile the same
            // way apart from that.
            if(args.length == 5)
            {
                context = args[4];
                result3 = fsm.compile(args[0], "s", null, context);
            } else
            {
                result3 = fsm.compile(args[0], "s", null, context);
            }
            int loopCount = 10;
            long t1 = System.currentTimeMillis();
            int index;
            // Each result is discarded; only the elapsed time is reported.
            for(index = 0; index < loopCount; index++)
                fsm.executeC(result3, context, null);

            long delt = System.currentTimeMillis() - t1;
            System.out.println((new StringBuilder("total ")).append(index).append(" executions time=").append(delt).append("millis seconds").toString());
        } else
        {
            if(args.length == 5)
            {
                context = args[4];
                result3 = fsm.compile(args[0], "b", null, context);
            } else
            {
                result3 = fsm.compile(args[0], "b", null, context);
            }
            int loopCount = 10;
            long t1 = System.currentTimeMillis();
            int index;
            for(index = 0; index < loopCount; index++)
                fsm.executeB(result3, context, null);

            long delt = System.currentTimeMillis() - t1;
            System.out.println((new StringBuilder("total ")).append(index).append(" executions time=").append(delt).append("millis seconds").toString());
        }
        System.out.println("Finished!");
    }
}
