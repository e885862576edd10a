/*
 * Implements VIRTUALCHILD by appending the .vc suffix to a member value, e.g. Jan becomes Jan.vc;
 * ODCSTreeInfo strips the same suffix before looking up members.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public class Virtualchild {
    public static final String VIRTUAL_CHILD_SUFFIX = ".vc";

    public static String virtualchild(FormulaCallBackInterface formulaCallBackInterface, String memberValue) throws Exception
    {
        StringBuffer tempStringBuffer  = new StringBuffer().append(memberValue);
        return (tempStringBuffer.append(VIRTUAL_CHILD_SUFFIX)).toString();
    }
}
