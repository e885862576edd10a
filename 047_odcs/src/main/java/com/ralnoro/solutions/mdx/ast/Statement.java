package com.ralnoro.solutions.mdx.ast;

/**
 * A parsed MDX statement.
 */
public abstract class Statement {
}
