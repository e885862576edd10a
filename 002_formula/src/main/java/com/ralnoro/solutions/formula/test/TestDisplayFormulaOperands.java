/*
 * Prints every formula in every project together with its operands. For each project it takes the
 * rows from getAllFormulaFromProject and uses column 0 of each row as the formula name. It then
 * gets that formula's operand list from Formula.getFormulaOperands and looks up its text through
 * single-element arrays. Each operand is a FormulaOperand whose dimension-name and dimension-value
 * arrays are paired by index into one bracketed string.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

import java.util.ArrayList;

public class TestDisplayFormulaOperands 
{
    public static void main(String[] args) throws Exception
    {
        
        System.out.println("Start!");
        
        DummyCallBack callBackObj = new DummyCallBack();
        SPMFunctionTable functionTable = new SPMFunctionTable();
        Formula formulaObj = new Formula(callBackObj,functionTable);
        
        String[] projectsList = formulaObj.getAllProjects();
        
        String[] temp1= new String[1];
        String[] temp2= new String[1];
        String formulaText;
        
        for(int ii=0;ii<projectsList.length;ii++)
        {
            // Output the formulas one at a time.
            String[][] ary = formulaObj.getAllFormulaFromProject(projectsList[ii]);
            for (int jj = 0; jj < ary.length; jj ++) {
                String name = ary[jj][0];
                
                ArrayList operands2 = null;
                int count = 0;
                // The raw ArrayList is read by index and each element is cast to FormulaOperand,
                // so the list must hold only that type.
                operands2 = Formula.getFormulaOperands(projectsList[ii],name);
                count = operands2.size();                
                
                temp1[0]=projectsList[ii];
                temp2[0]=name;
                formulaText = (String) formulaObj.getFormulaText(temp2, temp1)[0];
                System.out.println(name+":"+formulaText);
                // An empty list prints this notice, and the operand loop below then does nothing.
                if (count == 0)
                    System.out.println("No operands!");
                for (int kk=0 ; kk < count ; kk++)
                {
                    FormulaOperand operand = (FormulaOperand)operands2.get(kk);
                    String output = "";
                    String[] tempHolder = operand.getDimNameArray();
                    String[] dims = operand.getDimValueArray();
                    // Names and values are paired by position, so the values array must be at
                    // least as long as the names. For example, names {ELE, COL} with values {e1,
                    // c1} print Operand0=[ELE="e1"][COL="c1"].
                    for (int zz = 0; zz < tempHolder.length; zz++) 
                        output = output + "[" + tempHolder[zz] + "=\"" + dims[zz] + "\"]"; 
                        
                    System.out.println("Operand" + kk + "=" + output);
                }
            }
        }
                          
        System.out.println("Finished!");        
    }
}
