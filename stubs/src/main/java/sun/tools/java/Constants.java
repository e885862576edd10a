// Stand-in for the old javac's sun.tools.java.Constants: names and modifiers of the compiler.
package sun.tools.java;

public interface Constants
{
    int M_PUBLIC = 0x1;
    int M_PRIVATE = 0x2;
    int M_STATIC = 0x8;
    int M_FINAL = 0x10;

    Identifier idJavaLangStringBuffer = Identifier.lookup("java.lang.StringBuffer");
    Identifier idAppend = Identifier.lookup("append");
    Identifier idToString = Identifier.lookup("toString");
    Identifier idInit = Identifier.lookup("<init>");
}
