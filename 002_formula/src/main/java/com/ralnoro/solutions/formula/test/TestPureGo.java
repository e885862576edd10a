/*
 * Executes one formula and prints its result, choosing the typed method from the second argument:
 * execute for n, executeC for s, and executeB for any other letter.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for executing a formula
 */
public class TestPureGo
{

   // Test for executing a formula
   public static void main(String[] args) throws Exception
   {
      // The numeric result starts at -100.0 and is replaced only on the n branch.
      double badValue = -100.0;
      double dvalue = badValue;
      double dvalue2 = 1.0;
      String td = null;
      boolean bvalue = true;
      String svalue = null;
            
      System.out.println("Start!");
      DummyCallBack dcb = new DummyCallBack();
      SPMFunctionTable sft = new SPMFunctionTable();
      Formula formula = new Formula( dcb, sft );

      // At least three arguments are required, and with fewer this read throws
      // ArrayIndexOutOfBoundsException before any formula runs; the third argument becomes the
      // second parameter of whichever execute method is chosen.
      String datatypeString = args[2];
      String formulaText = args[0];

      if (args[1].equalsIgnoreCase("n"))
      {
         dvalue = formula.execute( formulaText, datatypeString, td );
         System.out.println("The result is: " + dvalue );
      }
      else if (args[1].equalsIgnoreCase("s"))
      {
         svalue = formula.executeC( formulaText, datatypeString, td );
         System.out.println("The result is: " + svalue );
      }
      else
      {
         bvalue = formula.executeB( formulaText, datatypeString, td );
         System.out.println("The result is: " + bvalue );
      }

      // Done!
      System.out.println("Finished!");
   }
}
