/*
 * Holds the list of scopes exactly as given, neither copied nor checked; Select returns these
 * bodies for a created member's name.
 */
package com.ralnoro.solutions.mdx.ast;

import java.util.List;

/**
 * The body of a WITH MEMBER clause: its scopes with their formulas.
 */
public class CreateMemberBodyClause {
    private final List<MemberScope> memberScopes;

    public CreateMemberBodyClause(List<MemberScope> memberScopes) {
        this.memberScopes = memberScopes;
    }

    public List<MemberScope> getMemberScopes() {
        return memberScopes;
    }
}
