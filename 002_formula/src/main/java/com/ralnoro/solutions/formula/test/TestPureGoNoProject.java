package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for just executing a formula given the datatype, no project was provided.
 *   This requires that all the functions be pure and not dependent on the project's method implementations.
 *   Pure functions are: input, output and do not dependent on the project.
 *   For example: the variable assignment, and most SAS functions.
 */
public class TestPureGoNoProject
{

   public static void main(String[] args) throws Exception
   {
      // dvalue starts at badValue, so a printed -100.0 means execute returned that value itself.
      double badValue = -100.0;
      double dvalue = badValue;
      double dvalue2 = 1.0;
      String td = null;
      boolean bvalue = true;
      String svalue = null;
            
      // Only args[0] and args[1] are read; a missing one throws ArrayIndexOutOfBoundsException.
      String formulaText = args[0];
      System.out.println("Start!");
      DummyCallBack dcb = new DummyCallBack();
      SPMFunctionTable sft = new SPMFunctionTable();
      Formula formula = new Formula( dcb, sft );

      
      if (args[1].equalsIgnoreCase("n"))
      {
         // A null second argument means no datatype string is given, so the formula must run
         // without project-dependent functions.
         dvalue = formula.execute( formulaText, null, td );
         System.out.println("The result is: " + dvalue );
      }
      else if (args[1].equalsIgnoreCase("s"))
      {
         svalue = formula.executeC( formulaText, null, td );
         System.out.println("The result is: " + svalue );
      }
      else
      {
         bvalue = formula.executeB( formulaText, null, td );
         System.out.println("The result is: " + bvalue );
      }

      // Done!
      System.out.println("Finished!");
   }
}
