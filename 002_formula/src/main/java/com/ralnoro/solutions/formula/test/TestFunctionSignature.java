/*
 * Prints the parameter descriptions of each signature that
 * FunctionReflection.getFunctionSignatures finds for a class name, function name and parameter
 * count. All three come from optional arguments and fall back to the Sum class, sum and -1. Each
 * returned MethodInfo contributes its argument list, printed one string per line.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.functions.FunctionReflection;
import com.ralnoro.solutions.formula.functions.MethodInfo;

import java.util.ArrayList;
import java.util.List;

public final class TestFunctionSignature 
{

    public static void main(String[] args) throws Exception
    {   
        System.out.println("Start!");
        
        String libLoc = "com.ralnoro.solutions.formula.functions.Sum";
        String funcName = "sum";
        int paramCount = -1; // -1 means indeterminant
        if (args.length > 0) {
            libLoc = args[0];
        }
        if (args.length > 1) {
            funcName = args[1];
        }
        if (args.length > 2) {
            // A non-numeric third argument makes parseInt throw before any lookup.
            paramCount = Integer.parseInt(args[2]);
        }

        ArrayList paramLists = FunctionReflection.getFunctionSignatures(libLoc, funcName, paramCount);
        for (int i = 0; i < paramLists.size(); i++) {
            MethodInfo info = (MethodInfo) paramLists.get(i);
            List params = info.getArgList();
            for (int j = 0; j < params.size(); j++) {
               String param = (String) params.get(j);
               System.out.println(param);
            }
        }
    
        
        System.out.println("Finished!");
    }
}
