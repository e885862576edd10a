/*
 * Regression check for if(...) expressions in the formula language across boolean, numeric and
 * string results. Each group keeps parallel arrays of element keys, formula texts and expected
 * values, all indexed by the same j. Every formula is compiled once with its result type, its
 * element key and the target "Test", then executed twice, and a line is printed only when a result
 * differs from its expected value. No output between the part headers means every checked entry
 * matched.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestIf
{
	public static void main(String args[])
		throws Exception
    {
        // Each group's loops run to the length of its elements array, so the formulas and expected
        // arrays must be at least that long, and a formula added without a matching element is
        // never compiled.
        String boolElements[] = new String[]{
            "[Element='e2'][Column='c1'][Period='p1']", "[Element='e2'][Column='c1'][Period='p2']", "[Element='e2'][Column='c1'][Period='p3']", "[Element='e2'][Column='c1'][Period='p4']"
        };
        String boolCompiledElements[] = new String[boolElements.length];
        // Entries 1 to 3 exercise not in both letter cases and stacked: three negations of bx
        // reduce to not bx, so entry 3 expects the same false as entry 1.
        String boolFormulas[] = {
            "if(bx,bx,by)", "if(not bx, bx,  by)", "if(NOT bx, bx,  by)", "if(not NOT not bx, not NOT not bx, by)"
        };
        boolean boolExpected[] = {
            true, false, false, false
        };
        String numElements[] = {
            "[Element='e4'][Column='c1'][Period='p1']", "[Element='e4'][Column='c1'][Period='p2']", "[Element='e4'][Column='c1'][Period='p3']", "[Element='e4'][Column='c1'][Period='p4']", "[Element='e4'][Column='c1'][Period='p5']", "[Element='e4'][Column='c1'][Period='p6']", "[Element='e4'][Column='c1'][Period='p7']", "[Element='e4'][Column='c1'][Period='p8']", "[Element='e4'][Column='c1'][Period='p9']", 
            "[Element='e4'][Column='c1'][Period='p10']", "[Element='e4'][Column='c1'][Period='p11']", "[Element='e4'][Column='c1'][Period='p12']", "[Element='e4'][Column='c1'][Period='p13']", "[Element='e4'][Column='c1'][Period='p14']", "[Element='e4'][Column='c1'][Period='p15']", "[Element='e4'][Column='c1'][Period='p16']", "[Element='e4'][Column='c1'][Period='p17']", "[Element='e4'][Column='c1'][Period='p18']", 
            "[Element='e4'][Column='c1'][Period='p19']", "[Element='e4'][Column='c1'][Period='p20']", "[Element='e4'][Column='c1'][Period='p21']", "[Element='e4'][Column='c1'][Period='p22']", "[Element='e4'][Column='c1'][Period='p23']"
        };
        String numFormulas[] = {
            "if(x < y, x, y)", "if(x GE y, x, y)", "if(bx AND bx, [Element='e4']*100, [Element='e4']/100)", "if(by and by, [Element='e4']*100, [Element='e4']/100)", "if(bx | bx, if(bx | bx, if(bx | bx, x, y-200), y-100),y)", "if(by and by, if(by | by, if(by | by, x, y-200), y-100),y)", "if(x GE y, sum(x,y,100), x)", 
            "if(x GE y, sum(x,y,100), 3)", "if(x LE y, 3, sum(x,y))", "if(x LE y, x, sum(x,y))", "if(x LE y, sum(x,y,100), sum(x,y))", "if(x LE y, abs(x), 3)", "if(x LE y, abs(x), x)", "if(x LE y, 3, abs(x))", "if(x LE y, x, abs(x))", "if(x LE y, abs(x), abs(x))", 
            "if(x LE y, abs(x), sum(x,y))", "if(x LE y, sum(x,y), abs(x))", "if(x LE y, range([Element='abc']), 3)", "if(x LE y, range([Element='abc']), x)", "if(x LE y, 3, range([Element='abc']))", "if(x LE y, x, range([Element='abc']))", "if(x LE y, range([Element='abc']), range([Element='abc']))"
        };
        // The numbers encode the callback data the test relies on: entries 0 and 1 give x = 100
        // and y = 200, so entry 10, sum(x,y,100) on the true branch, expects 100 + 200 + 100 =
        // 400, and entry 7 takes the else value 3 because x GE y is false.
        double numExpected[] = {
            100D, 200D, 10000D, 1.0D, 100D, 200D, 100D, 3D, 3D, 
            100D, 400D, 100D, 100D, 3D, 100D, 100D, 100D, 300D, 
            100D, 100D, 3D, 100D, 100D
        };
        String numCompiledElements[] = new String[numElements.length];
        String strElements[] = {
            "[Element='e5'][Column='c1'][Period='p1']", "[Element='e5'][Column='c1'][Period='p2']", "[Element='e5'][Column='c1'][Period='p3']", "[Element='e5'][Column='c1'][Period='p4']", "[Element='e5'][Column='c1'][Period='p5']", "[Element='e5'][Column='c1'][Period='p6']", "[Element='e5'][Column='c1'][Period='p7']", "[Element='e5'][Column='c1'][Period='p8']", "[Element='e5'][Column='c1'][Period='p9']", 
            "[Element='e5'][Column='c1'][Period='p10']", "[Element='e5'][Column='c1'][Period='p11']", "[Element='e5'][Column='c1'][Period='p12']", "[Element='e5'][Column='c1'][Period='p13']", "[Element='e5'][Column='c1'][Period='p14']"
        };
        String strFormulas[] = {
            "if(x < y, cx, cy)", "if(x >= y, cx, cy)", "if(bx | bx, if(bx | bx, if(bx | bx, cx, cy), cy),cy)", "if(by and by, if(by | by, if(by | by, cx, cy), cy), cy)", "if(bx | bx, substr('123',2,2),cx)", "if(bx | bx, substr('123',2,2),'abc')", "if(bx | bx, cx,substr('abc',2,2))", "if(bx | bx, 'abc',substr('abc',2,2))", 
            "if(bx | bx, substr('abc',2,2),substr('abc',2,2))", "if(bx | bx, '123' || '456',cx)", "if(bx | bx, '123' || '456','abc')", "if(bx | bx, cx, '123' || '456')", "if(bx | bx, 'abc', '123' || '456')", "if(bx | bx, '123' || '456','123' || '456')"
        };
        // Entries 4 and 8 show substr counting from position 1 with a length: substr('123',2,2)
        // gives "23" and substr('abc',2,2) gives "bc"; entries 9, 10 and 13 show || joining '123'
        // and '456' into "123456".
        String strExpected[] = {
            "R_CNTRL.abc45678", "100", "R_CNTRL.abc45678", "100", "23", "23", "R_CNTRL.abc45678", "abc", "bc", 
            "123456", "123456", "R_CNTRL.abc45678", "abc", "123456"
        };
        String strCompiledElements[] = new String[strElements.length];
        System.out.println("Start!");
        DummyCallBack dcb = new DummyCallBack();
        SPMFunctionTable fTable = new SPMFunctionTable();
        Formula fsm = new Formula(dcb, fTable);
        // resultType and target are shared by the three compile loops below; target is also passed
        // to getFormulaResultType and to every execute call.
        String resultType = "b";
        String target = "Test";
        for(int j = 0; j < boolElements.length; j++)
            boolCompiledElements[j] = fsm.compile(boolFormulas[j], resultType, boolElements[j], target);

        resultType = "n";
        for(int j = 0; j < numElements.length; j++)
            numCompiledElements[j] = fsm.compile(numFormulas[j], resultType, numElements[j], target);

        resultType = "s";
        for(int j = 0; j < strElements.length; j++)
            strCompiledElements[j] = fsm.compile(strFormulas[j], resultType, strElements[j], target);

        System.out.println("Part 1: Execute if with boolean result");
        // The outer loop runs each group twice over the same compiled strings, so a result that
        // changes between executions shows up as a mismatch on the second pass.
        for(int i = 0; i < 2; i++)
        {
            // An entry that fails the result type check is skipped silently, so it can never
            // report a mismatch.
            for(int j = 0; j < boolElements.length; j++)
                if(Formula.getFormulaResultType(boolCompiledElements[j], target) == "b")
                {
                    boolean boolResult = fsm.executeB(boolCompiledElements[j], target, null);
                    // Mismatch lines read (j):expected compiled=actual, showing the compiled form
                    // rather than the formula text.
                    if(boolExpected[j] != boolResult)
                        System.out.println((new StringBuilder("(")).append(j).append("):").append(boolExpected[j]).append(" ").append(boolCompiledElements[j]).append("=").append(boolResult).toString());
                }

        }

        System.out.println("Part 2: Execute if with numeric result");
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < numElements.length; j++)
                if(Formula.getFormulaResultType(numCompiledElements[j], target) == "n")
                {
                    double numResult = fsm.execute(numCompiledElements[j], target, null);
                    // Results are compared with exact double equality, so an expected value such
                    // as 1.0 for entry 3 must be produced exactly.
                    if(numExpected[j] != numResult)
                        System.out.println((new StringBuilder("(")).append(j).append("):").append(numExpected[j]).append(" ").append(numCompiledElements[j]).append("=").append(numResult).toString());
                }

        }

        System.out.println("Part 3: Execute if with string result");
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < strElements.length; j++)
                if(Formula.getFormulaResultType(strCompiledElements[j], target) == "s")
                {
                    String strResult = fsm.executeC(strCompiledElements[j], target, null);
                    // strExpected[j] is the receiver, so a null result counts as a mismatch
                    // instead of throwing.
                    if(!strExpected[j].equals(strResult))
                        System.out.println((new StringBuilder("(")).append(j).append("):").append(strExpected[j]).append(" ").append(strCompiledElements[j]).append("=").append(strResult).toString());
                }

        }

        System.out.println("Finished!");
    }
}
