// Stand-in for the maker's code generation environment of one job.
package com.ralnoro.etl.models.job.impl;

public class CodeGenerationEnvironment implements com.ralnoro.etl.models.job.ICodeGenerationEnvironment {
    private final com.ralnoro.etl.models.other.IServer m_server;
    private boolean m_aborted = false;
    public CodeGenerationEnvironment() { this(null); }
    public CodeGenerationEnvironment(com.ralnoro.etl.models.other.IServer server) { m_server = server; }
    public com.ralnoro.etl.models.other.IServer getCurrentServer() { return m_server; }
    public boolean isGenerateRCSetCalls() { return true; }
    public void abort() { m_aborted = true; }
    public com.ralnoro.etl.models.job.ICodeSegment createNewCodeSegment(AbstractDataTransform step) { return new CodeSegment(this); }
    /** A code segment for code that runs on the server rather than in a step. */
    public com.ralnoro.etl.models.job.ICodeSegment createNewCodeSegment(com.ralnoro.etl.models.other.IServer server) { return new CodeSegment(this); }
    public void removeCodeSegmentCode(com.ralnoro.etl.models.job.ICodeSegment segment) { segment.clearSourceCode(); }
}
