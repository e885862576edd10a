// Stand-in for the designer's SQL join conversion helpers.
package com.ralnoro.etl.migration.joinconversion;

public class ConversionUtils {
    /** The steps of the job with the transform role. */
    public static java.util.List doTheFind(com.ralnoro.metadata.remote.Job job, String transformRole) throws java.rmi.RemoteException {
        java.util.List found = new java.util.ArrayList();
        for (Object a : job.getJobActivities()) for (Object s : ((com.ralnoro.metadata.remote.TransformationActivity) a).getSteps())
            if (transformRole.equals(((com.ralnoro.metadata.remote.TransformationStep) s).getTransformRole())) found.add(s);
        return found;
    }
}
