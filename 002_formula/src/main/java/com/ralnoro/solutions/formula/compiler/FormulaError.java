/*
 * Holds the text, line and column of one compile error; setInfo fills all three from an ANTLR
 * RecognitionException. getMessage wraps the stored text in a localized format from the resource
 * bundle.
 */
package com.ralnoro.solutions.formula.compiler;

import antlr.RecognitionException;
import com.ralnoro.text.Message;

public class FormulaError
{
   static final String RB_KEY="Compile.";
   String message = null;
   int line = 0;
   int column = 0;
   
   
   /**
    * With syntax false, the text is always wrapped in the semantic-error format, even when it is
    * null. With syntax true, a null or empty text comes back unchanged, and FormulaCompiler checks
    * that length to tell whether any error was recorded.
    */
   public String getMessage(boolean syntax) {
	   
	  String message = this.message; 	  
	  int line = getLine();
	  int column = getColumn();
      Object o = null;	  
      
      // semantic error
      if (!syntax) {    	  
		  Message m = new Message(RB.getResources(), RB_KEY+"parser.semanticError.fmt.txt", message );
		  message = m.toString();
      }
      
      // syntax error
      else if (message == null || message.length() == 0) {    	  
      }
      else {    	  
    	  Message m = new Message(RB.getResources(), RB_KEY+"parser.syntaxError.fmt.txt", message );
    	  message = m.toString(); 
      }  
       
      return message;
   }
   
   public void setMessage(String message) {
      this.message = message;      
   } 
   
   public int getLine() {
	   return line;
   }
   
   public void setLine(int line) {
	   this.line = line;
   }   
   
   public int getColumn() {
	   return column;	   
   }
   
   public void setColumn(int column) {
	   this.column = column;
   }   
   
   /**
    * Replaces any message set earlier.
    */
   public void setInfo(RecognitionException e) {
	      setMessage(e.getMessage());
	      setLine(e.getLine());
	      setColumn(e.getColumn());
   }
}
