/*
 * Holds an immutable, serializable pairing of a member name with one of three scope codes, saying
 * whether a reference covers just the member, the member and its descendants, or its leaves.
 * Constructors check both values, so every instance they build has a non-blank name and a code
 * from 1 to 3. toString renders the scope as a bracketed, escaped name, followed by a dotted
 * suffix for the two wider scopes.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

public final class MemberScope implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The three codes form the range 1 to 3 that the constructor checks, and each code has a
     * matching label used by toIncludesInt and toString.
     */
    public static final int INCLUDE_LEAVES = 1;
    public static final String INCLUDE_LEAVES_LABEL = "leaves";

    public static final int INCLUDE_MEMBER_AND_DESCENDANTS = 2;
    public static final String INCLUDE_MEMBER_AND_DESCENDANTS_LABEL = "memberAndDescendants";

    public static final int INCLUDE_JUST_MEMBER = 3;
    public static final String INCLUDE_JUST_MEMBER_LABEL = "";

    private final String memberName;
    private final int includes;

    /**
     * Defaults to the narrowest scope, INCLUDE_JUST_MEMBER.
     */
    public MemberScope(String name) {
        this(name, INCLUDE_JUST_MEMBER);
    }

    public MemberScope(String name, int includes) {
        if (name == null || name.trim().length() == 0) throw new IllegalArgumentException("name is null or empty.");
        // A code outside 1..3 is rejected, including the -1 that toIncludesInt returns for an
        // unknown label.
        if ( includes < INCLUDE_LEAVES || includes > INCLUDE_JUST_MEMBER ) 
            throw new IllegalArgumentException("incldues < INCLUDE_LEAVES || includes > INCLUDE_JUST_MEMBER");

        this.memberName = name;
        this.includes = includes;
    }

    /**
     * An unrecognised label makes toIncludesInt return -1, so this constructor then throws
     * IllegalArgumentException.
     */
    public MemberScope(String name, String includes) {
        this(name, MemberScope.toIncludesInt(includes));
    }

    /**
     * Null or blank input means just the member, and the two labels match case-insensitively; for
     * example "LEAVES" gives 1 and "children" gives -1.
     */
    public static int toIncludesInt(String includes) {
        if ( includes == null ) return INCLUDE_JUST_MEMBER;
        if ( includes.trim().length() == 0 ) return INCLUDE_JUST_MEMBER;
        if ( INCLUDE_LEAVES_LABEL.equalsIgnoreCase(includes) ) return INCLUDE_LEAVES;
        if ( INCLUDE_MEMBER_AND_DESCENDANTS_LABEL.equalsIgnoreCase(includes) ) return INCLUDE_MEMBER_AND_DESCENDANTS;
        return -1;
    }

    public int getIncludes() {
        return this.includes;
    }

    public String getMemberName() {
        return this.memberName;
    }

    private boolean equals(MemberScope ms) {
        return this.getMemberName().equals(ms.getMemberName())
            && this.getIncludes() == ms.getIncludes();
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact class, so only another MemberScope with the same name and code is
        // equal.
        return obj != null
            && obj.getClass() == MemberScope.class
            && equals((MemberScope)obj);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal scopes always hash alike.
        return this.getMemberName().hashCode()*17 + this.getIncludes();
    }

    @Override
    public String toString() {
        // For INCLUDE_LEAVES this yields "[" + escaped name + "].leaves"; for INCLUDE_JUST_MEMBER
        // there is no suffix.
        StringBuffer b = new StringBuffer();
        b.append('[');
        Util.appendMdxEscapedCode(b, this.getMemberName());
        b.append(']');
        switch ( this.getIncludes() ) {
        case INCLUDE_JUST_MEMBER: {
            // do nothing
        } break;

        case INCLUDE_LEAVES: {
            b.append('.').append(INCLUDE_LEAVES_LABEL);
        } break;

        case INCLUDE_MEMBER_AND_DESCENDANTS: {
            b.append('.').append(INCLUDE_MEMBER_AND_DESCENDANTS_LABEL);
        } break;

        // The constructors never let such a code through.
        default: throw new AssertionError("MemberScope with invalid includes property "+ this.getIncludes());
        }
        return b.toString();
    }

}
