/*
 * Lets a value present itself as a single MDX Member.
 */
package com.ralnoro.solutions.odcs.mdx.model;

public interface AsMember {

    public Member asMember();
}
