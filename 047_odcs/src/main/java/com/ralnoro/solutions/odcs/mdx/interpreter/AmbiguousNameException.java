/*
 * Signals that a name matched several elements. The message lists every candidate through
 * Arrays.toString, and the Name overload uses the name's quoted form.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.Name;

import java.util.Arrays;

public class AmbiguousNameException
extends NameResolutionException
{

    private static final long serialVersionUID = 1L;

    public AmbiguousNameException(String name, Element... elts)
    {
        super("The name " + name + " is ambiguous: " + Arrays.toString(elts));
    }

    public AmbiguousNameException(Name name, Element... elts)
    {
        this(name.getQuotedName(), elts);
    }
    
}
