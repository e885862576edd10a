// Stand-in for the maker platform class com.ralnoro.metadata.TransformationActivity (members the project calls only).
package com.ralnoro.metadata;

public class TransformationActivity extends com.ralnoro.metadata.AbstractTransformation {
    public TransformationActivity() { }
    public com.ralnoro.metadata.AssociationList getSteps() { return list("Steps"); }
    public com.ralnoro.metadata.AssociationList getTransformationTargets() { return list("TransformationTargets"); }
    public void setSteps(com.ralnoro.metadata.AssociationList a0) { setList("Steps", a0); }
}
