/*
 * Deletes one compiled formula through the static Formula.removeFormula, with the project name
 * from the first argument and the formula handle from the second.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDeleteFormula 
{
    public static void main(String[] args) throws Exception
    {
        String  formulaUUID = null;
        String  conditionType = null;
         System.out.println("Start!");
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        // Both arguments are required; fewer than two throws before anything is removed.
        String projectName  = args[0];
        String formulaID    = args[1];

        Formula.removeFormula(formulaID,projectName);      
        
        System.out.println("Complete to delete formula "+formulaID+" from the project "+projectName);
    }
}
