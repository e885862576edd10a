/*
 * Declares a single test that decides whether a given path is accepted.
 */
package com.ralnoro.solutions.risk.irm.server.io;

public interface

FileFilter {
    public abstract boolean
    accept( File pathname );
}
