// Stand-in for the maker's code generation failure of a job step.
package com.ralnoro.etl.models.job.impl;

public class CodegenException extends Exception {
    private final Object m_source;
    public CodegenException(String message, Object source) { super(message); m_source = source; }
    public CodegenException(Exception cause, Object source) { super(cause); m_source = source; }
    public Object getSource() { return m_source; }
}
