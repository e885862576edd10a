/*
 * Builds a Formula engine from a DummyCallBack and an SPMFunctionTable, then runs validate on one
 * formula given as text or as a file name. The first argument is the formula, the second is the
 * datatype letter n, s, b or o, and an optional third argument is passed on as the format.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for compile only
 */
public class TestPureCompile
{

   // Test for compile only
   public static void main(String[] args) throws Exception
   {
      System.out.println("Start!");
      
      // Only two or three arguments get past this guard; any other count prints the usage text and
      // returns before a Formula is constructed.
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
      // With only two arguments the format stays null, and validate receives null.
      String formatToUse = null;
      if (args.length > 2) {
          formatToUse = args[2];
      }
      
      // The letter is matched ignoring case, so N and n behave the same; a letter other than n, s,
      // b or o matches no branch and only Finished is printed after it.
      if (args[1].equalsIgnoreCase("n"))
      {
	  if ( args.length < 4 ) {
	      formula.validate( formulaFileOrText, "n", null, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "n", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("s"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "s", null, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "s", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("b"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "b", null, formatToUse);
	  } else {
	      formula.compileFile( formulaFileOrText, "b", null, "Test" );
	  }
      }
      else if (args[1].equalsIgnoreCase("o"))
      {
	  if ( args.length <= 3 ) {
	      formula.validate( formulaFileOrText, "o", null, formatToUse );
	  } else {
	      formula.compileFile( formulaFileOrText, "b", null, "Test" );
	  }
      }

      // Done!
      System.out.println("Finished!");
   }
}
