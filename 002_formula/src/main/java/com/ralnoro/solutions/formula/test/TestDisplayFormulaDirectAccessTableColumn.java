/*
 * Searches every project for formulas that getFormulaFromDirectAccessTableAndColumn matches
 * against a fixed table, a fixed column and two member values. It prints each match's text with
 * its handle, then a count per project. One catch surrounds the whole walk, so an exception in any
 * project stops the remaining projects and prints its message instead.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDisplayFormulaDirectAccessTableColumn 
{
    public static void main(String[] args) throws Exception
    {
        String  formulaUUID = null;
        String  conditionType = null;
        int jj=1;
        double result=-100.00;        
        System.out.println("Start!");
        int argCount = args.length;
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        String uuid;
        String aColumn="MEASURE_RK";
        String aTable="SASSDM.MetricTable1";
        try
        {
            String[] projectNames=formulaObj.getAllProjects();
            String[] temp1= new String[1];
            String[] temp2= new String[1];
            String formulaText;
            String resource="14657.0";
            String month="14510.0";
            // Both members travel in one array, with resource at index 0 and month at index 1.
            String[] members = new String[2];
            members[0]=resource;
            members[1]=month;
            String[] uuids;
            for(int ii=0;ii<projectNames.length;ii++)
            {
                uuids = Formula.getFormulaFromDirectAccessTableAndColumn(projectNames[ii],aTable,aColumn,members);
 
                for(int zz=0;zz<uuids.length;zz++)
                {
                   uuid=uuids[zz];
                   temp1[0]=projectNames[ii];
                   temp2[0]=uuid;
                   // getFormulaText takes parallel arrays of handles and projects and returns an
                   // array; here it has one element, which is cast to String.
                   formulaText = (String) formulaObj.getFormulaText(temp2, temp1)[0];
                   System.out.println(formulaText+":"+uuid);
                }
                System.out.println("Total formulaUUID:"+uuids.length+" in "+projectNames[ii]);
            }
            
        }
        catch(Exception e)
        {   	System.out.println("Fail to display the formula containes directAccessTable due to "+e.getMessage());}
        // This line follows the catch, so it prints whether or not the search failed.
        System.out.println("Finished!");
    }
}
