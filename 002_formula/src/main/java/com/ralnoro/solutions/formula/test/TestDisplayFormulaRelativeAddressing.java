/*
 * Prints the handle and text of every formula that getFormulaWithRelativeAddressing returns for a
 * project, then the count. The project is Test unless a second argument replaces it; args[0] is
 * not read.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;

public class TestDisplayFormulaRelativeAddressing 
{
    public static void main(String[] args) throws Exception
    {
       System.out.println("Start!");
      
       String projectName= "Test";
       if(args.length>1)
          projectName         = args[1];

       String[] formulas = Formula.getFormulaWithRelativeAddressing(projectName);
       String temp;       
       for(int ii=0;ii<formulas.length;ii++)
       {
           temp=Formula.getFormulaText(formulas[ii],projectName);
           System.out.println(formulas[ii]+":"+temp);
       }                
        System.out.println("Finished with "+formulas.length+" formulas");
    }
}
