// Stand-in for the designer's job code generator: the run order of a job's steps.
package com.ralnoro.codegen;

public class JobCG {
    /** The steps of the job's activities, in the order they are listed. */
    public static com.ralnoro.metadata.remote.TransformationStep[] getStepOrder(com.ralnoro.metadata.remote.Job job) throws java.rmi.RemoteException {
        java.util.List<Object> steps = new java.util.ArrayList<Object>();
        for (Object a : job.getJobActivities()) steps.addAll(((com.ralnoro.metadata.remote.TransformationActivity) a).getSteps());
        return steps.toArray(new com.ralnoro.metadata.remote.TransformationStep[0]);
    }
}
