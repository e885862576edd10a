// Stand-in for the maker platform class com.ralnoro.etl.models.job.impl.BaseJob (members the project calls only).
package com.ralnoro.etl.models.job.impl;

public class BaseJob extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.job.IJob {
    public BaseJob() { }
    public BaseJob(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public com.ralnoro.etl.models.job.ICodeSegment getCompleteCode(com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment env) throws java.rmi.RemoteException, com.ralnoro.etl.models.job.impl.CodegenException { return env.createNewCodeSegment(null); }
}
