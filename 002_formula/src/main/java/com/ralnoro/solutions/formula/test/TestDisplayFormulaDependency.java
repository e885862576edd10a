/*
 * Prints each formula that Formula.getFormulaDependency returns for the changed operand in the
 * first argument, with the text looked up in the same project. The project defaults to Test and is
 * replaced by the second argument when one is given.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;

public class TestDisplayFormulaDependency 
{
    public static void main(String[] args) throws Exception
    {   
        System.out.println("Start!");
        
       String projName         = "Test";
       if(args.length>1)
          projName         = args[1];
       String  changedOperand  = args[0];
       System.out.println("Proj="+projName+" ChangedOperand="+changedOperand);
       String[] formulas = Formula.getFormulaDependency(projName,changedOperand);
       String temp;       
       for(int ii=0;ii<formulas.length;ii++)
       {
           temp=Formula.getFormulaText(formulas[ii],projName);
           System.out.println(formulas[ii]+":"+temp);
       }                
        System.out.println("Finished! "+formulas.length+" formulas ");
    }
}
