/*
 * Command-line driver that builds a Formula from a callback and a function table, then prints the
 * class name returned for the formula text given as the first argument.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.test.functions.SPMFunctionTable;

public final class TestDisassembler
{

    public static void main(String[] args) throws Exception
    {
        // Running with no arguments throws ArrayIndexOutOfBoundsException here, before anything is
        // printed.
        String formulaString = args[0];
        System.out.println("Start!");

        DummyCallBack uf = new DummyCallBack();
        SPMFunctionTable ft = new SPMFunctionTable();
        // The new Formula is not kept; only its constructor runs, before the static lookup below.
        new Formula(uf, ft);

        String className = Formula.getFormulaCompilerClass(formulaString, 1.0);
        System.out.println("The className is: " + className);

        System.out.println("Finished!");
    }
}
