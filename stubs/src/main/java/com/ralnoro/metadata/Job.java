// Stand-in for the maker platform class com.ralnoro.metadata.Job (members the project calls only).
package com.ralnoro.metadata;

public class Job extends com.ralnoro.metadata.AbstractTransformation {
    public Job() { }
    public com.ralnoro.metadata.AssociationList getJobActivities() { return list("JobActivities"); }
    public void setJobActivities(com.ralnoro.metadata.AssociationList a0) { setList("JobActivities", a0); }
}
