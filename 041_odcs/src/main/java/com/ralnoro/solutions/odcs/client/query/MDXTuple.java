/*
 * Wraps an ordered array of members, with convenience constructors for one or two members. The
 * no-argument form leaves the array null, so size and toString need setMembers first.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * An MDXTuple is an ordered collection of members.
 */
public class MDXTuple implements Serializable {

    private MDXMember[] members;


    public MDXTuple() {
    }

    public MDXTuple(MDXMember[] members) {
        this.members = members;
    }

    public MDXTuple(MDXMember m) {
        this.members = new MDXMember[] { m };
    }

    public MDXTuple(MDXMember m1, MDXMember m2) {
        this.members = new MDXMember[] { m1, m2 };
    }

    public MDXMember[] getMembers() {
        return members;
    }

    public void setMembers(MDXMember[] members) {
        this.members = members;
    }

    public int size() {
        return members.length;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Parentheses appear only for two or more members, e.g. a single member prints bare while
        // two print as (a, b).
        if(members.length > 1) {
            sb.append("(");
        }

        for(int i = 0; i < members.length; i++) {
            if( i != 0 ) {
                sb.append(", ");
            }
            sb.append(members[i].toString());
        }

        if(members.length > 1) {
            sb.append(")");
        }

        return sb.toString();
    }
}
