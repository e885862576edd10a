// Stand-in for the old javac's sun.tools.java.AmbiguousMember: two members that fit a call equally well.
package sun.tools.java;

public class AmbiguousMember extends Exception
{
    public AmbiguousMember(MemberDefinition m1, MemberDefinition m2)
    {
        super(m1.getName() + " is ambiguous: " + m1.getType().getTypeSignature() + " and " + m2.getType().getTypeSignature());
    }
}
