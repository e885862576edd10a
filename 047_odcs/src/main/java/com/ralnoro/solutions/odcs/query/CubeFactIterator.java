/*
 * Declares an abstract stepping interface, next(), plus counts of total and skipped facts, left to
 * subclasses.
 */
package com.ralnoro.solutions.odcs.query;

public abstract class CubeFactIterator {

    public abstract boolean next();

    public abstract int getTotalFacts();

    public abstract int getSkippedFacts();

}
