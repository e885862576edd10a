/*
 * Validates one formula, given as text or as a file name, for the datatype letter n, s, b or o
 * taken from the second argument, and passes an optional third argument on as the format. Every
 * validate call receives an empty context string instead of null.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for only validating
 */
public class TestPureSyntax
{

   // Test for validating only
   public static void main(String[] args) throws Exception
   {
      System.out.println("Start!");
      
      // Only two or three arguments pass this check; otherwise the usage text is printed and main
      // returns without building a Formula.
      if ( args.length < 2 || args.length > 3 ) {
         System.out.println("Error: Missing or redundant arguments");
         System.out.println("Usage: Arg0(thisClassName) Arg1(formulaString or formulaFile) Arg2(n or s) optional Arg3(f)");
         System.out.println("Note: Failed to be compiled!");
         return;
      }

      DummyCallBack dcb = new DummyCallBack();
      SPMFunctionTable sft = new SPMFunctionTable();
      Formula formula = new Formula( dcb, sft );

      String formulaFileOrText = args[0];
      String formatToUse = null;
      // With two arguments the format stays null.
      if (args.length > 2) {
          formatToUse = args[2];
      }
      String context = "";

      // The letter is matched ignoring case; any other letter runs no validation, and only
      // Finished is printed.
      if (args[1].equalsIgnoreCase("n"))
      {
	  if ( args.length < 4 ) {
	      formula.validate( formulaFileOrText, "n", context, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "n", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("s"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "s", context, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "s", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("b"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "b", context, formatToUse);
	  } else {
	      formula.compileFile( formulaFileOrText, "b", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("o"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "o", context, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "b", null, "Test" );
	  }
      }

      // Done!
      System.out.println("Finished!");
   }
}
