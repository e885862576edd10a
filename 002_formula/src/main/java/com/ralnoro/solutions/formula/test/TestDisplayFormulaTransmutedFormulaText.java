/*
 * Regression check that compiles a fixed list of formulas into project Test, executes each one and
 * compares the numeric result with an expected value. It also compares the text from
 * Formula.getTransmutedFormulaText with the source text, producing that text through the same
 * DummyCallBack instance given to the Formula. The source texts, select contexts and expected
 * values are parallel arrays read at the same index i, so they must be edited together. Only the
 * text comparison counts toward the pass total.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDisplayFormulaTransmutedFormulaText 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        System.out.println("Start!");
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        double dRet;
        int passCount = 0;
        String uuid; // for temp holding the uuid
        
        String projectName = "Test";
        // The length of this array sets valueCount, which drives the loop, sizes uuids and is the
        // base of the fail total.
        String[] selectContexts = new String[] 
        {
            "[Element='e2'][Column='c1'][Period='p1']",
            "[Element='e2'][Column='c1'][Period='p2']",
            "[Element='e2'][Column='c1'][Period='p3']",
            "[Element='e2'][Column='c1'][Period='p4']",
            "[Element='e2'][Column='c1'][Period='p5']",
            "[Element='e2'][Column='c1'][Period='p6']",
            "[Element='e2'][Column='c1'][Period='p7']",
            "[Element='e1'][Column='c1'][Period='p1']",
            "[Element='e1'][Column='c1'][Period='p2']",
            "[Element='e1'][Column='c1'][Period='p3']",
            "[Element='e1'][Column='c1'][Period='p4']",
        };
        
        int valueCount = selectContexts.length;
        String[] uuids = new String[valueCount];
        
        // This can change as we run tests.  IF it changes, be sure to update the selectContexts and expectedValues
        String[] sourceFormulaTexts = new String[] 
        {
                "[ELE='T1780401288-Element1'][COL='Column 1'][PER='JUN2004']", //0
                "SUM(children([ATTR='MeasureObjective'][COL='Actual'][PER=current('PER')]))",
                "SUM(children([ATTR='MeasureObjective'][COL='Actual'][PER=current('PER')]))+[ATTR='MeasureObjective'][COL='Actual']",
                "(SUM(children([ATTR='MeasureObjective'][COL='Actual'][PER=current('PER')]))+[ATTR='MeasureObjective'][COL='Actual'])*0.3",
                "SUM(children([ELE=Current('ELE')-1][COL='Column 1'][PER='JUN2004']))",//4
                "SUM(children([ELE='T1780401288-Element1'][COL=Current('COL')-1][PER='JUN2004']))", //5
                "2+SUM(children([ELE=Current('ELE')-1][COL=Current('COL')-1][PER=Current('PER')-1]))+3", //6
                "SUM(children([ATTR='Measure|Objective'][COL='Actual'][PER=current('PER')]))", //7
                "[ELE='Scorecard Element Type 1|test2PartNameElement4'][COL='Column 2'][PER='JUL2004']", // 8
                "[ELE='([{^|)?*+.'][COL='([{^|)?*+.'][PER='([{^|)?*+.']", // 9
                "[ELE='$abc'][COL='abc$'][PER='a$bc']" // 10
        };
        // These are compared with exact double equality. Index 3 expects 210.0, which is 700.0 ×
        // 0.3, matching its text: index 2's expression times 0.3.
        double[] expectedValues = new double[] {100.0, 600.0, 700.0, 210.0, 600.0, 600.0, 605.0, 100.0, 100.0, 100.0, 100.0};
                
        uuid = null;
        // With valueCount 11, i runs 0 to 10. Index 10 is never compiled and leaves uuids[10]
        // null, and since passCount never includes it, it is counted as a fail in the final total.
        for (int i = 0; i < valueCount; i++) {
            // Entry 10 is skipped
            if (i == 10)
                continue;
            // The select context goes in the third parameter, where the other harnesses pass a
            // condition type.
            uuid = formulaObj.compile(sourceFormulaTexts[i], "N", selectContexts[i], projectName);
            uuids[i] = uuid;
            // A value mismatch is only printed, not counted, because passCount tracks the text
            // comparison alone.
            dRet = formulaObj.execute(uuid, "Test", null);
            if(dRet!=expectedValues[i])
                System.out.println("Fail in index="+i+" with value="+dRet);
            
            String formulaTextToConvert = Formula.getTransmutedFormulaText(uuid, callBackObj);
            // The comparison ignores case, so a round trip that only changes case, such as current
            // to Current, still passes.
            if(formulaTextToConvert.equalsIgnoreCase(sourceFormulaTexts[i]) )
                passCount++;
            else
            {
                System.out.println("The original source ="+sourceFormulaTexts[i]);
            }
            System.out.println("Conerted formulaText="+formulaTextToConvert);
        }
        // Fails are derived as valueCount minus passCount. For example, 10 text matches out of 11
        // entries print 1 fail, which is the skipped entry.
        System.out.println("Finished! Total Pass="+passCount+" ***** Total fails="+(valueCount-passCount));
    }
}
