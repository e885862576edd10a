/*
 * Removes a formula by handle alone, passing null as the project to the static
 * Formula.removeFormula.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDeleteFormulaNoProject 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        String  projectName = null;
        System.out.println("Start!");
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        String formulaID    = args[0];
               
        Formula.removeFormula(formulaID,null);      
        
        // projectName is never assigned, so the message always prints null as the project.
        System.out.println("Complete to delete formula "+formulaID+" from the project "+projectName);
    }
}
