// Stand-in for the maker platform class com.ralnoro.metadata.FeatureMap (members the project calls only).
package com.ralnoro.metadata;

public class FeatureMap extends com.ralnoro.metadata.Root {
    public FeatureMap() { }
    public com.ralnoro.metadata.AssociationList getFeatureSources() { return list("FeatureSources"); }
    public com.ralnoro.metadata.AssociationList getFeatureTargets() { return list("FeatureTargets"); }
    public java.lang.Object getSourceCode() { return ref("SourceCode"); }
    public com.ralnoro.metadata.AssociationList getTargetSpecifications() { return list("TargetSpecifications"); }
    public com.ralnoro.metadata.AssociationList getTransformationSources() { return list("TransformationSources"); }
    public void setFeatureSources(com.ralnoro.metadata.AssociationList a0) { setList("FeatureSources", a0); }
    public void setFeatureTargets(com.ralnoro.metadata.AssociationList a0) { setList("FeatureTargets", a0); }
    public void setSourceCode(com.ralnoro.metadata.TextStore a0) { attr("SourceCode", a0); }
    public void setTargetSpecifications(com.ralnoro.metadata.AssociationList a0) { setList("TargetSpecifications", a0); }
    public void setTransformationSources(com.ralnoro.metadata.AssociationList a0) { setList("TransformationSources", a0); }
}
