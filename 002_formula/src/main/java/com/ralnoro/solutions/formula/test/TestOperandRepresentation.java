package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.util.FormulaRegularExpression;

/**
 * This is a test program to experiment with converting between the raw contents of an operand in an object data dimension to
 * the operand in a GUI form.
 *
 */
public class TestOperandRepresentation {

    /**
     * main - main entry point for the test program
     *
     * @param args the first argument is the operand text to be converted
     * @exception Exception on any error
     */
    public static void main(String[] args) throws Exception {

        // The instance is not used. All the work is done by the static test2.
        new TestOperandRepresentation();
 
        // The program needs at least one argument. With none, args[0] throws
        // ArrayIndexOutOfBoundsException.
        String operandText = args[0];
        
        System.out.println("Start!");
        
        String operandRep2 = test2(operandText);
        
        System.out.println("operandRepresentation2=" + operandRep2);

        System.out.println("Finished!");

    }

   /**
    * Using the formula engine convert an operand to its representation based on DimNameArray and DimValueArray
    * @param operandText - a <code>String</code> representation of an operand.
    * @return converted operand as String
    * @throws Exception with message when a bad operand is specified
    */
    static String test2(String operandText) throws Exception {
       String operandRep2 = "";
       
       // The instance is discarded. splitOperandToFormulaOperand is called statically.
       new FormulaRegularExpression(); 
       try {      

          FormulaOperand fo = FormulaRegularExpression.splitOperandToFormulaOperand(operandText);
           
          String[] dimName = fo.getDimNameArray();
          String[] dimValue = fo.getDimValueArray();
          
          // dimSize only feeds the printout. The loop below uses dimName.length and indexes
          // dimValue with the same index, so dimValue must be at least as long.
          int dimSize = dimName.length;
          System.out.println("Size = " + dimSize);
         
          for (int i = 0; i < dimName.length; i++) {          
              // Each name and value pair is rebuilt as [name='value'] in array order. With no
              // dimensions the result is "".
              operandRep2 = operandRep2 + "[" + dimName[i] + "=" + "'" + dimValue[i] + "'" + "]";
            } 
          return operandRep2;
       } catch (Exception e) {
           String message = e.getMessage(); 
           // Only the message is kept. The original exception type and stack trace are dropped
           // from the rethrown Exception.
           throw new Exception(message);
       }      
       
    }    
    

}
