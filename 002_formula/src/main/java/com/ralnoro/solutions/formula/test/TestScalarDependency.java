/*
 * Compiles sixteen numeric formulas into project "Test", each under its own context, then asks
 * which compiled formulas depend on each of six changed operands. Each dependent entry is printed
 * beside its formula text. Contexts and formula texts are paired by index, and the dependency
 * queries are static calls on Formula keyed by the project name, made only after the whole compile
 * loop has finished.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for dependency information
 */
public class TestScalarDependency
{
   public static void main(String[] args) throws Exception
   {
      String context00      = "[Element='e2'][Column='c1'][Period='p1']";
      String context01      = "[Element='e2'][Column='c1'][Period='p2']";
      String context02      = "[Element='e2'][Column='c1'][Period='p3']";
      String context03      = "[Element='e2'][Column='c1'][Period='p4']";
      String context04      = "[Element='e2'][Column='c1'][Period='p5']";
      String context05      = "[Element='e2'][Column='c2'][Period='p1']";
      String context06      = "[Element='e2'][Column='c2'][Period='p2']";
      String context07      = "[Element='e2'][Column='c2'][Period='p3']";
      String context08      = "[Element='e2'][Column='c2'][Period='p4']";
      String context09      = "[Element='e2'][Column='c2'][Period='p5']";
      String context10      = "[Element='e3'][Column='c1'][Period='p1']";
      String context11      = "[Element='e3'][Column='c1'][Period='p2']";
      String context12      = "[Element='e3'][Column='c1'][Period='p3']";
      String context13      = "[Element='e3'][Column='c1'][Period='p4']";
      String context14      = "x";
      String context15      = "y";
            
      // There are sixteen contexts, and formulaTexts must have the same length, because the
      // compile loop runs to contexts.length and uses the same counter to index both arrays.
      String[] contexts = {context00, context01, context02, context03, context04,
			   context05, context06, context07, context08, context09,
			   context10, context11, context12, context13, context14, context15 };

      String[] handles = new String[contexts.length];

      String formulaText0 = "[Element='e1'][Column='c1'][Period='p1']";
      String formulaText1 = "x";
      String formulaText2 = "y";
      String formulaText3 = "x+y";
      String formulaText4 = "sum([Element='e1'][Column='c1'][Period='p1'],x)";
      String formulaText5 = "[Element='e1'][Column='c1'][Period='p1']+y";
      String formulaText6 = "[Element='e1'][Column='c1'][Period='p1']+x+y";
      String formulaText7 = "3";
      String formulaText8 = "sum(1,2,3)";
      String formulaText9 = "sum([Element='e1'][Column='c1'][Period=current('Period')],x)";
      String formulaText10= "sum([Element='e1'][Column='c1'][Period=current('Period')-1],x,y)";
      String formulaText11= "[Element='e2'][Column='c1'][Period=current('Period')]";
      String formulaText12= "[Element='e2'][Column='c1'][Period='p3']";
      String formulaText13= "[Element='e2'][Column='c1'][Period=Current('period')-1]";
      String formulaText14= "3";
      String formulaText15= "[Element='e1'][Column='c1'][Period='p1']";

      // Entry ii is compiled under contexts[ii]: formulaText0, which reads the e1/c1/p1 address,
      // is compiled at context00, the e2/c1/p1 address, and formulaText14, the constant 3, is
      // compiled at context "x".
      String[] formulaTexts = {formulaText0, formulaText1, formulaText2, formulaText3,
                               formulaText4, formulaText5, formulaText6, formulaText7,
                               formulaText8, formulaText9, formulaText10,formulaText11,
			       formulaText12,formulaText13,formulaText14,formulaText15
                              };
        
      
      System.out.println("Start!");
      DummyCallBack dcb = new DummyCallBack();
      SPMFunctionTable sft = new SPMFunctionTable();
      Formula formula = new Formula( dcb, sft );

      String datatypeString = "n";
      String project = "Test";
      for (int ii=0; ii<contexts.length; ii++) {
          // Each returned handle is stored at the same index as its context and its formula.
          handles[ii] = formula.compile( formulaTexts[ii], datatypeString, contexts[ii], project );
      }

      // Operands to query: x is named in formulaTexts 1, 3, 4, 6, 9 and 10, and the e1/c1/p1
      // address appears literally in formulaTexts 0, 4, 5, 6 and 15, while junk1 and the
      // Period='junk' address appear in no formula text.
      String[] chops = new String[6];
      chops[0] = "[Element='e1'][Column='c1'][Period='p1']";
      chops[1] = "x";
      chops[2] = "y";
      chops[3] = "junk1";
      chops[4] = "[Element='e2'][Column='c1'][Period='p3']";
      chops[5] = "[Element='e2'][Column='c1'][Period='junk']";
     
      for (int ii=0; ii<chops.length; ii++) {
	  System.out.println("Proj=" + project + " ChangedOperand=" + chops[ii]);
	  
	  // The lookup takes the project first and the changed operand second, and each returned entry
	  // is then passed to getFormulaText.
	  String[] deps = Formula.getFormulaDependency( project, chops[ii] );
	  for (int jj=0; jj<deps.length; jj++) {
	      // The argument order is reversed here: the dependency entry comes first and the project
	      // second.
	      String ft = Formula.getFormulaText( deps[jj], project );
	      System.out.println(deps[jj] + " : " + ft );
	  }
      }
      
      // Done!
      System.out.println("Finished!");
   }
}
