/*
 * Compiles a fixed batch of formulas against DummyCallBack and SPMFunctionTable, as a smoke test
 * that compiles each formula without calling a real server. Formula i is compiled as if it
 * belonged to cell i of eleColPerCode, so the two arrays are read side by side. One Formula
 * object, built once, is reused for every compile. The compile results are kept in msg but never
 * printed; the run only shows start and finish markers. An exception from any compile ends the
 * run, because main passes it on.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Compiles a set of test formulas using DummyCallBack.
 */
public class TestAllCompile{

  
    public static void main(String [] ag) throws Exception {
      // Both formula arrays must have at least this many entries, or the loop throws
      // ArrayIndexOutOfBoundsException. Each currently holds exactly 32.
      int numFormula =32;
      String[] msg = new String[numFormula];

      // Target cell for each formula, at the same index as charFormula. Most use the long
      // dimension names Element, Column and Period. The last four use the short ELE, COL and PER
      // forms, and the final two leave out the period.
      String[] eleColPerCode = {
      "[Element='e2'][Column='c1'][Period='p1']", 
      "[Element='e2'][Column='c1'][Period='p2']", 
      "[Element='e2'][Column='c1'][Period='p3']", 
      "[Element='e2'][Column='c1'][Period='p4']", 
      "[Element='e2'][Column='c1'][Period='p5']", 
      "[Element='e2'][Column='c2'][Period='p1']", 
      "[Element='e2'][Column='c2'][Period='p2']", 
      "[Element='e2'][Column='c2'][Period='p3']",
      "[Element='e2'][Column='c2'][Period='p4']", 
      "[Element='e2'][Column='c2'][Period='p5']", 
      "[Element='e3'][Column='c1'][Period='p1']", 
      "[Element='e3'][Column='c1'][Period='p2']", 
      "[Element='e3'][Column='c1'][Period='p3']", 
      "[Element='e3'][Column='c1'][Period='p4']", 
      "[Element='e3'][Column='c1'][Period='p5']", 
      "[Element='e4'][Column='c2'][Period='p1']", 
      "[Element='e4'][Column='c2'][Period='p2']", 
      "[Element='e4'][Column='c2'][Period='p3']", 
      "[Element='e4'][Column='c2'][Period='p4']", 
      "[Element='e4'][Column='c2'][Period='p5']", 
      "[Element='e5'][Column='c1'][Period='p1']", 
      "[Element='e5'][Column='c1'][Period='p2']", 
      "[Element='e5'][Column='c1'][Period='p3']", 
      "[Element='e5'][Column='c1'][Period='p4']", 
      "[Element='e5'][Column='c1'][Period='p5']", 
      "[Element='e5'][Column='c2'][Period='p1']", 
      "[Element='e5'][Column='c2'][Period='p2']", 
      "[Element='e5'][Column='c2'][Period='p3']", 
      "[ELE='e6'][COL='c1'][PER='JUN2004']", 
      "[ELE='e6'][COL='c2'][PER='JUL2004']",  
      "[ELE='ec91eeca-0a28-0d29-080e-0686dd8b308c'][COL='1b414a4f-edd9-4f39-9a3a-3d49470f12b3']", 
      "[ELE='ec91eeca-0a28-0d29-080e-0686dd8b308c'][COL='8bc28ec4-2e3b-49cb-a034-77c5d2cad3fd']"
      } ;

      // The formulas cover single cells, sums of cells, literal arguments, periods set relative to
      // Current, Range and children, tableN lookups, test functions and division. Entries 29 and
      // 30 use display names such as "T1780401288-Element1", "Column 1" and "JUN2004", which
      // DummyCallBack's name tables know.
      String[] charFormula = {
      "[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p2']+[Element='e1'][Column='c1'][Period='p3']", 
      "[Element='e1'][Column='c1'][Period='p1']", 
      "[Element='e1'][Column='c1'][Period='p2']", 
      "[Element='e1'][Column='c1'][Period='p3']", 
      "sum([Element='e1'][Column='c1'][Period='p1'],[Element='e1'][Column='c1'][Period='p2'], [Element='e1'][Column='c1'][Period='p3'])", 
      "[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p2']", 
      "[Element='e1'][Column='c1'][Period='p1']+[Element='e1'][Column='c1'][Period='p3']", 
      "[Element='e1'][Column='c1'][Period='p2']+[Element='e1'][Column='c1'][Period='p2']", 
      "sum(1,2,3)",
      "[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p2']", 
      "[Element='e2'][Column='c1'][Period='p1']", 
      "[Element='e2'][Column='c1'][Period='p2']", 
      "[Element='e2'][Column='c1'][Period='p3']", 
      "[Element='e2'][Column='c1'][Period=Current('period')-1]", 
      "sum(Range([Element='e1'][Column='c1'][Period='p3']))", 
      "sum(children([Element='e1'][Column='c1'][Period='p1']))", 
      "tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')",
      "[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p2']", 
      "[Element='e3'][Column='c1'][Period='p1']", 
      "[Element='e3'][Column='c1'][Period='p2']", 
      "[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period='p1']",      
      "tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')+tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')+tableN('Conform.measure','MEASURE_NM EQ \"SEPSRATEEX\"','MEASURE_VALUE_NO')",
      "[Element='e2'][Column='c1'][Period=Current('Period')]",
      "[Element='e2'][Column='c1'][Period=Current('period')+1]",      
      "sum(testfunction()+testfunction()+testfunction1d(3)+testfunction1d(3)+testfunction1s('abc')+testfunction1s('abc'))",
      "[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period=Current('Period')]", 
      "[Element='e3'][Column='c1'][Period='p1']+[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e2'][Column='c1'][Period=Current('Period')]", 
      "[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e2'][Column='c1'][Period=Current('Period')]+[Element='e3'][Column='c1'][Period='p2']",
      "[ELE='T1780401288-Element1'][COL='Column 1'][PER='JUN2004']", 
      "[ELE='Scorecard Element Type 1|test2PartNameElement4'][COL='Column 2'][PER='JUL2004']",
      "[ELE='ec91eeca-0a28-0d29-080e-0686dd8b308c'][COL='6d447188-d604-4c82-8cf0-1a696a2b88a7'][PER='1']/[ELE='ec91eeca-0a28-0d29-080e-0686dd8b308c'][COL='8bc28ec4-2e3b-49cb-a034-77c5d2cad3fd'][PER='1']",
      "[ELE='ec92081d-0a28-0d29-080e-0686c5d562fd'][COL='1b414a4f-edd9-4f39-9a3a-3d49470f12b3'][PER='1'] / [ELE='ec91eeca-0a28-0d29-080e-0686dd8b308c'][COL='6d447188-d604-4c82-8cf0-1a696a2b88a7'][PER='1']"
      };
      System.out.println("Start!");
      DummyCallBack cb = new  DummyCallBack ();
      SPMFunctionTable  ft = new SPMFunctionTable();
      // The callback and the function table are handed to one Formula that serves all 32 compiles,
      // so any state Formula keeps between compiles carries over from one formula to the next.
      Formula c = new Formula (cb, ft);
      // The same scaling-factor code "n" and formula name "Test" are passed to every compile.
      String scalingFactor="n";
      String formula="Test";

      for (int i=0; i<numFormula; i++)
      {
         // The result for formula i is kept in msg[i]. Formula i is compiled for the cell
         // eleColPerCode[i], so reordering one array without the other changes which cell each
         // formula targets.
         msg[i] = c.compile(charFormula[i], scalingFactor, eleColPerCode[i], formula);
      }
      System.out.println("Finished!");


    } // main

  
} // class
