/*
 * A subclass of the JDK's internal sun.tools.javac SourceClass with no added behavior. Its
 * package-private constructor passes every argument unchanged to the superclass, so code in this
 * package can create classes of this type.
 */
package com.ralnoro.solutions.formula.compiler;

import sun.tools.java.ClassDeclaration;
import sun.tools.java.Environment;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;
import sun.tools.javac.SourceClass;

/**
 * The class the compiler generates for one formula.
 */
final class FormulaSourceClass extends SourceClass {

    FormulaSourceClass(Environment toplevel, long where, ClassDeclaration declaration, String documentation, int modifiers,
                       IdentifierToken superClass, IdentifierToken[] interfaces, SourceClass outerClass, Identifier localName) {
        super(toplevel, where, declaration, documentation, modifiers, superClass, interfaces, outerClass, localName);
    }
}
