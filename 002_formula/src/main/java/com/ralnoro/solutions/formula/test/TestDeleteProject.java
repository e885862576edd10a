/*
 * Removes the whole project named by the first argument and prints a confirmation.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDeleteProject 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        System.out.println("Start!");
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj    = new Formula(callBackObj,functionTable);
        String projectName    = args[0];    
        // Unlike formula removal, project removal is an instance call, so the Formula must be
        // constructed first.
        formulaObj.removeProject(projectName);
        System.out.println("Complete the delete project "+projectName);
    }
}
