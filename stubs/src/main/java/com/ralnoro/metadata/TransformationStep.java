// Stand-in for the maker platform class com.ralnoro.metadata.TransformationStep (members the project calls only).
package com.ralnoro.metadata;

public class TransformationStep extends com.ralnoro.metadata.AbstractTransformation {
    public TransformationStep() { }
    public com.ralnoro.metadata.AssociationList getActivities() { return list("Activities"); }
    public com.ralnoro.metadata.AssociationList getPredecessorDependencies() { return list("PredecessorDependencies"); }
    public com.ralnoro.metadata.AssociationList getProperties() { return list("Properties"); }
    public com.ralnoro.metadata.AssociationList getPropertySets() { return list("PropertySets"); }
    public com.ralnoro.metadata.AssociationList getSuccessorDependencies() { return list("SuccessorDependencies"); }
    public com.ralnoro.metadata.AssociationList getTransformations() { return list("Transformations"); }
    public com.ralnoro.metadata.Root getUsingPrototype() { return (com.ralnoro.metadata.Root) ref("UsingPrototype"); }
    public void setActivities(com.ralnoro.metadata.AssociationList a0) { setList("Activities", a0); }
    public void setPredecessorDependencies(com.ralnoro.metadata.AssociationList a0) { setList("PredecessorDependencies", a0); }
    public void setProperties(com.ralnoro.metadata.AssociationList a0) { setList("Properties", a0); }
    public void setSuccessorDependencies(com.ralnoro.metadata.AssociationList a0) { setList("SuccessorDependencies", a0); }
    public void setTransformations(com.ralnoro.metadata.AssociationList a0) { setList("Transformations", a0); }
    public void setUsingPrototype(com.ralnoro.metadata.Prototype a0) { attr("UsingPrototype", a0); }
}
