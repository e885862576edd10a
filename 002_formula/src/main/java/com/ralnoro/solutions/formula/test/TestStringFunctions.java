/*
 * Compiles two batches into project "Test": string-returning functions with datatype s, and
 * number-returning string functions with datatype n. It then executes every compiled handle twice
 * and compares each result with a parallel table of expected values. Formula text, context or
 * operand, expected value and handle are linked by array index, so within each batch the arrays
 * must keep the same order and length. Only mismatches are printed, each as index, expected value,
 * handle and actual result, so no lines between the part headers means every check matched.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

/**
 * Test for string functions
 */
public class TestStringFunctions
{
	// Compiles and executes string functions, printing mismatches
	public static void main(String[] args) throws Exception
	{
		String context00 = "[Element='e2'][Column='c1'][Period='p1']";
		String context01 = "[Element='e2'][Column='c1'][Period='p2']";
		String context02 = "[Element='e2'][Column='c1'][Period='p3']";
		String context03 = "[Element='e2'][Column='c1'][Period='p4']";
		String context04 = "[Element='e2'][Column='c1'][Period='p5']";
		String context05 = "[Element='e2'][Column='c2'][Period='p1']";
		String context06 = "[Element='e2'][Column='c2'][Period='p2']";
		String context07 = "[Element='e2'][Column='c2'][Period='p3']";
		String context08 = "[Element='e2'][Column='c2'][Period='p4']";
		String context09 = "[Element='e2'][Column='c2'][Period='p5']";
		String context10 = "[Element='e3'][Column='c1'][Period='p1']";
		String context11 = "[Element='e3'][Column='c1'][Period='p2']";
		String context12 = "[Element='e3'][Column='c1'][Period='p3']";
		String context13 = "[Element='e3'][Column='c1'][Period='p4']";
		String context14 = "x";
		String context15 = "y";
		String context16 = "[Element='e4'][Column='c2'][Period='p2']";
		String context17 = "[Element='e4'][Column='c2'][Period='p3']";
		String context18 = "[Element='e4'][Column='c2'][Period='p4']";
		String context19 = "[Element='e4'][Column='c2'][Period='p5']";
		String context20 = "[Element='e4'][Column='c2'][Period='p6']";
		String context21 = "[Element='e4'][Column='c3'][Period='p1']";
		String context22 = "[Element='e4'][Column='c3'][Period='p2']";

		// There are twenty-three contexts, one per string formula; the string loops run to
		// contexts.length, so formulaTexts and expectedStrings must also hold twenty-three
		// entries.
		String[] contexts =
		{ context00, context01, context02, context03, context04, context05,
				context06, context07, context08, context09, context10,
				context11, context12, context13, context14, context15,
				context16, context17, context18, context19, context20,
				context21, context22 };

		String[] handles = new String[contexts.length];

		// Compile/Execute String function results are string
		String formulaText00 = "COLLATE(48,57)";
		String formulaText01 = "COMPRESS('AB C D')";
		String formulaText02 = "COMPRESS('A.B (C=D);','.;()')";
		String formulaText03 = "LEFT('   abc')";
		String formulaText04 = "LEFT('abc')";
		String formulaText05 = "LOWCASE('ABC')";
		String formulaText06 = "PUTN(today(),'date.')";
		String formulaText07 = "PUTN(datetime(),'datetime.')";
		String formulaText08 = "REPEAT('abc',3)";
		String formulaText09 = "REVERSE('abcdef')";
		String formulaText10 = "REVERSE('abcdef   ')";
		String formulaText11 = "RIGHT('abc')";
		String formulaText12 = "RIGHT('abc   ')";
		// Dots and parentheses split the source into the words ABC, DEF and X=Y, so word 3 is X=Y,
		// word -3 counts from the right to ABC, and word 100 lies past the end and expects an
		// empty string.
		String formulaText13 = "SCAN('ABC.DEF(X=Y)',3)";
		String formulaText14 = "SCAN('ABC.DEF(X=Y)',-3)";
		String formulaText15 = "SCAN('ABC.DEF(X=Y)',100)";
		// A start of 2 with a length of 2 expects bc; with no length the result runs to the end,
		// giving bcdef.
		String formulaText16 = "SUBSTR('abcdef',2,2)";
		String formulaText17 = "SUBSTR('abcdef',2)";
		// The expected XYZB shows that the replacement list comes before the characters it
		// replaces: W becomes B, and V, which is absent from the source, changes nothing.
		String formulaText18 = "TRANSLATE('XYZW','AB','VW')";
		String formulaText19 = "TRANSLATE('XYZW','AB','VW','CD','XY')";
		String formulaText20 = "TRIM('    abc    ')";
		String formulaText21 = "TRIM('abc')";
		String formulaText22 = "UPCASE('abc')";
		// Corresponding expected values
		String expectedText00 = "0123456789";
		String expectedText01 = "ABCD";
		String expectedText02 = "AB C=D";
		String expectedText03 = "abc";
		String expectedText04 = "abc";
		String expectedText05 = "abc";
		String expectedText06 = "";
		String expectedText07 = "";
		// A count of 3 expects four copies of abc.
		String expectedText08 = "abcabcabcabc";
		String expectedText09 = "fedcba";
		// The trailing blanks of the source become leading blanks after the reversal.
		String expectedText10 = "   fedcba";
		String expectedText11 = "abc";
		String expectedText12 = "abc";
		String expectedText13 = "X=Y";
		String expectedText14 = "ABC";
		String expectedText15 = "";
		String expectedText16 = "bc";
		String expectedText17 = "bcdef";
		String expectedText18 = "XYZB";
		String expectedText19 = "CDZW";
		String expectedText20 = "abc";
		String expectedText21 = "abc";
		String expectedText22 = "ABC";

		String[] formulaTexts =
		{ formulaText00, formulaText01, formulaText02, formulaText03,
				formulaText04, formulaText05, formulaText06, formulaText07,
				formulaText08, formulaText09, formulaText10, formulaText11,
				formulaText12, formulaText13, formulaText14, formulaText15,
				formulaText16, formulaText17, formulaText18, formulaText19,
				formulaText20, formulaText21, formulaText22 };

		String[] expectedStrings =
		{ expectedText00, expectedText01, expectedText02, expectedText03,
				expectedText04, expectedText05, expectedText06, expectedText07,
				expectedText08, expectedText09, expectedText10, expectedText11,
				expectedText12, expectedText13, expectedText14, expectedText15,
				expectedText16, expectedText17, expectedText18, expectedText19,
				expectedText20, expectedText21, expectedText22 };

		// Compile/Execute string functions results are numeric
		String operand0 = "[Element='e4'][Column='c1'][Period='p1']";
		String operand1 = "[Element='e4'][Column='c1'][Period='p2']";
		String operand2 = "[Element='e4'][Column='c1'][Period='p3']";
		String operand3 = "[Element='e4'][Column='c1'][Period='p4']";
		String operand4 = "[Element='e4'][Column='c1'][Period='p5']";
		String operand5 = "[Element='e4'][Column='c1'][Period='p6']";
		String operand6 = "[Element='e4'][Column='c1'][Period='p7']";

		// Positions are 1-based: counting A as 1, the blank is at 8 and the parenthesis at 9,
		// which puts X=Y at 10.
		String formulaText30 = "INDEX('ABC.DEF (X=Y)','X=Y')";
		// The expected result is the first position holding a character from either list; the dot
		// at 4 comes before any digit, giving 4.
		String formulaText31 = "INDEXC('ABC.DEP (X2=Y1)','0123456789',';()=. ')";
		String formulaText32 = "LENGTH('ABC')";
		String formulaText33 = "LENGTH('')";
		// Trailing blanks are counted, so ABC followed by four blanks expects 7.
		String formulaText34 = "LENGTH('ABC    ')";
		String formulaText35 = "VERIFY('a','012345','67890abcde')";
		// The expected result is the first position whose character is in neither list: 0, 2 and 4
		// are listed but a at position 4 is not, giving 4; in the line above, a is in the second
		// list, so that result is 0.
		String formulaText36 = "VERIFY('024ab123','012345','67890')";

		double expectedValue30 = 10;
		double expectedValue31 = 4;
		double expectedValue32 = 3;
		double expectedValue33 = 0;
		double expectedValue34 = 7;
		double expectedValue35 = 0;
		double expectedValue36 = 4;

		String[] operands =
		{ operand0, operand1, operand2, operand3, operand4, operand5, operand6 };

		double[] expectedValues =
		{ expectedValue30, expectedValue31, expectedValue32, expectedValue33,
				expectedValue34, expectedValue35, expectedValue36 };

		String[] formulaTexts2 =
		{ formulaText30, formulaText31, formulaText32, formulaText33,
				formulaText34, formulaText35, formulaText36 };

		// Sized by operands.length; the numeric loops index formulaTexts2 and expectedValues with
		// the same counter, so all four arrays hold seven entries.
		String[] handles2 = new String[operands.length];

		System.out.println("Start!");
		DummyCallBack dcb = new DummyCallBack();
		SPMFunctionTable sft = new SPMFunctionTable();
		Formula formula = new Formula(dcb, sft);

		String datatypeString = "s";
		String project = "Test";
		int ii;
		int jj;
		String c;
		double n;
		double expectedValue;

		// ==========================================================================
		for (ii = 0; ii < contexts.length; ii++)
		{
			handles[ii] = formula.compile(formulaTexts[ii], datatypeString,
					contexts[ii], project);
		}

		for (ii = 0; ii < operands.length; ii++)
		{
			// This batch compiles with datatype n rather than datatypeString, since its results
			// are positions and lengths, and each formula goes to its own e4/c1 operand address.
			handles2[ii] = formula.compile(formulaTexts2[ii], "n", operands[ii],
					project);
		}

		// ==========================================================================
		System.out.println("Part 1: Execute string function return string");

		// Each handle is executed twice, so a result that changes between runs of the same
		// compiled formula is also reported.
		for (jj = 0; jj < 2; jj++)
		{
			for (ii = 0; ii < contexts.length; ii++)
			{
				// The handle returned by compile is the first argument here, and the project is
				// passed second.
				c = formula.executeC(handles[ii], project, null);
				// Because equals is called on the expected string, a null result counts as a
				// mismatch instead of throwing.
				if (!expectedStrings[ii].equals(c))
				{
					System.out.println("(" + ii + "):" + expectedStrings[ii]
							+ " " + handles[ii] + "=" + c);
				}
			}
		}

		//==========================================================================
		System.out.println("Part 2: Execute string functions return double");

		for (jj = 0; jj < 2; jj++)
		{
			for (ii = 0; ii < operands.length; ii++)
			{
				expectedValue = expectedValues[ii];

				n = formula.execute(handles2[ii], project, null);

				// The doubles are compared exactly, which works here because every expected value
				// is a small whole number.
				if (expectedValue != n)
				{
					System.out.println("(" + ii + "):" + expectedValue + " "
							+ handles2[ii] + "=" + n);
				}
			}
		}

		// Done!
		System.out.println("Finished!");
	}
}
