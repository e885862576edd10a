/*
 * Prints every formula handle and its text for each project that getAllProjects returns. Per
 * project it collects the handles from column 0 of getAllFormulaFromProject and fills a parallel
 * array with the project name. It then makes one batched getFormulaText call and reads the result
 * at the same index as the handles.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDisplayFormulaText 
{
    public static void main(String[] args) throws Exception
    {
        String  conditionType = null;
        System.out.println("Start!");
       
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        
        String uuid;
        String formula;
        
        
        String[] projectNames = formulaObj.getAllProjects();
        
        String[][] pairs;
        String[] uuids;
        String[] formulas;

        for(String projectName:projectNames)
        {
            pairs = formulaObj.getAllFormulaFromProject(projectName);
            uuids = new String[pairs.length];
            // This array must be as long as uuids, because getFormulaText pairs each handle with
            // the project at the same index; three formulas in P give {P, P, P}.
            String[] temp1= new String[uuids.length];

            
            for(int jj=0;jj<pairs.length;jj++)
            {
                temp1[jj] = projectName;
                uuids[jj] = (String) pairs[jj][0];

            }
            formulas = formulaObj.getFormulaText(uuids, temp1);
            for(int ii=0;ii<pairs.length;ii++)
            {
                uuid    = (String)uuids[ii];
                    formula = (String)formulas[ii];
                    

                System.out.println(uuid+"="+formula);
            }
            
        }
        System.out.println("Finished!");
    }
}
