// Stand-in for the maker's code generation environment of one job.
package com.ralnoro.etl.models.job;

public interface ICodeGenerationEnvironment {
    public com.ralnoro.etl.models.other.IServer getCurrentServer();
    public boolean isGenerateRCSetCalls();
    public ICodeSegment createNewCodeSegment(com.ralnoro.etl.models.job.impl.AbstractDataTransform step);
}
