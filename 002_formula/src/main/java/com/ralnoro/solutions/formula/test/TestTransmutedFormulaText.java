/*
 * Prints the transmuted form of the formula text given as the first argument, obtained from a
 * static Formula call that receives the DummyCallBack directly.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for get transmuted formula text
 */

public class TestTransmutedFormulaText
{
   public static void main(String[] args) throws Exception
   {

      // One argument is required; with none, this read throws ArrayIndexOutOfBoundsException.
      String text = args[0];
            
      System.out.println("Start!");
      
      DummyCallBack dcb = new DummyCallBack();
      SPMFunctionTable sft = new SPMFunctionTable();
      Formula formula = new Formula( dcb, sft );

      String formulaText_t = Formula.getTransmutedFormulaText( text, dcb );
      System.out.println("FormulaText=" + formulaText_t );
      
      // Done!
      System.out.println("Finished!");
   }
}
