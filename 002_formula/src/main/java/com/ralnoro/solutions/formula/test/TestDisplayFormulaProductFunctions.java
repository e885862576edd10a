/*
 * Prints the handle and text of each formula that getFormulaFromProductFunctions reports for the
 * function names range and children. The project is Test unless a second argument is given; the
 * first argument is not read.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;

public class TestDisplayFormulaProductFunctions 
{
    public static void main(String[] args) throws Exception
    {        
        System.out.println("Start!");
        String projName = "Test";
        if(args.length>1)
          projName         = args[1];
        String[] productFunctionArg = new String[] {"range", "children"};
        String[] uuids = Formula.getFormulaFromProductFunctions(projName,productFunctionArg);
        
        String formulaText;
        for(int ii=0;ii<uuids.length;ii++)
        {
            formulaText=Formula.getFormulaText(uuids[ii],projName);
            System.out.println(uuids[ii]+":"+formulaText);
        }
        System.out.println("Finished! "+uuids.length+" formulas");  
    }
}
