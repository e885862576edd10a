// Stand-in for the maker platform class com.ralnoro.codegen.JobCG (members the project calls only).
package com.ralnoro.codegen;

public class JobCG {
    public JobCG() { }
    public static com.ralnoro.metadata.remote.TransformationStep[] getStepOrder(com.ralnoro.metadata.remote.Job a0) { return null; }
}
