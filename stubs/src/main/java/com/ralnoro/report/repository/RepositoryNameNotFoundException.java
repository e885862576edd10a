// Stand-in for the maker platform class com.ralnoro.report.repository.RepositoryNameNotFoundException (members the project calls only).
package com.ralnoro.report.repository;

public class RepositoryNameNotFoundException extends java.lang.RuntimeException {
    public RepositoryNameNotFoundException() { }
    public RepositoryNameNotFoundException(java.lang.String a0) { super(a0); }
}
