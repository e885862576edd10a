/*
 * Walks every project that getAllProjects returns and prints the text and handle of each formula
 * that getFormulaDirectAccessTables matches for a table and column filter. The text comes from the
 * array-based getFormulaText, called with one handle and one project wrapped in single-element
 * arrays, taking element 0 of the result.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public class TestDisplayFormulaDirectAccessTable 
{
    public static void main(String[] args) throws Exception
    {        
        System.out.println("Start!");
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        int argCount = args.length;
        String table=""; String column="";
        // The table is set when two or more arguments are given, and the column only with exactly
        // two. With one argument or none, both stay empty strings.
        if(argCount>1)
              table=args[0]; 
        if(argCount==2)
            column=args[1];
        
        String uuid;
        String formulaText;
        String[] projectNames=formulaObj.getAllProjects();
        String[] temp1= new String[1];
        String[] temp2= new String[1];
        String[] uuids;
        for(int ii=0;ii<projectNames.length;ii++)
        {
            uuids = Formula.getFormulaDirectAccessTables(projectNames[ii],table,column);
            for(int jj=0;jj<uuids.length;jj++)
            {
                uuid=uuids[jj];
                temp1[0]=projectNames[ii];
                temp2[0]=uuid;
                formulaText = (String) formulaObj.getFormulaText(temp2, temp1)[0];
                System.out.println(formulaText+":"+uuid);                
            }            
        }
                
        System.out.println("Finished!");
    }
}
