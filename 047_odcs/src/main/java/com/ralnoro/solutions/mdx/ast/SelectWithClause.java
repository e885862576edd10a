/*
 * Holds either a set clause or a member name with its body, never both, since the constructor is
 * private and only the two factories call it; isNamedSet tells the cases apart by a non-null
 * setClause.
 */
package com.ralnoro.solutions.mdx.ast;

/**
 * One clause of WITH: a named set (SET ... AS ...) or a created member (MEMBER ... AS ...).
 */
public class SelectWithClause {
    private final SetClause setClause;
    private final Name memberName;
    private final CreateMemberBodyClause memberBody;

    private SelectWithClause(SetClause setClause, Name memberName, CreateMemberBodyClause memberBody) {
        this.setClause = setClause;
        this.memberName = memberName;
        this.memberBody = memberBody;
    }

    public static SelectWithClause namedSet(SetClause setClause) {
        return new SelectWithClause(setClause, null, null);
    }

    public static SelectWithClause createdMember(Name memberName, CreateMemberBodyClause memberBody) {
        return new SelectWithClause(null, memberName, memberBody);
    }

    public boolean isNamedSet() {
        return setClause != null;
    }

    public SetClause getSetClause() {
        return setClause;
    }

    /**
     * Package-private, read by Select, and null for a named set.
     */
    Name getMemberName() {
        return memberName;
    }

    /**
     * Null for a named set.
     */
    CreateMemberBodyClause getMemberBody() {
        return memberBody;
    }
}
