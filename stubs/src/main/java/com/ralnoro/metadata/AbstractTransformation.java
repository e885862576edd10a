// Stand-in for the maker platform class com.ralnoro.metadata.AbstractTransformation (members the project calls only).
package com.ralnoro.metadata;

public class AbstractTransformation extends com.ralnoro.metadata.Root {
    public AbstractTransformation() { }
    public com.ralnoro.metadata.AssociationList getComputeLocations() { return list("ComputeLocations"); }
    public int getIsActive() { return intAttr("IsActive"); }
    public int getIsUserDefined() { return intAttr("IsUserDefined"); }
    public java.lang.String getTransformRole() { return attr("TransformRole"); }
    public com.ralnoro.metadata.AssociationList getTransformationSources() { return list("TransformationSources"); }
    public com.ralnoro.metadata.AssociationList getTransformationTargets() { return list("TransformationTargets"); }
    /**
     * In this stub these setters store nothing and return null, so the getters above keep their
     * old values; the platform's setters record the new ones.
     */
    public java.lang.Object setIsActive(int a0) { return null; }
    public java.lang.Object setIsUserDefined(int a0) { return null; }
    public java.lang.Object setTransformRole(java.lang.String a0) { return null; }
    public java.lang.Object setTransformationSources(com.ralnoro.metadata.AssociationList a0) { return null; }
    public java.lang.Object setTransformationTargets(com.ralnoro.metadata.AssociationList a0) { return null; }
}
