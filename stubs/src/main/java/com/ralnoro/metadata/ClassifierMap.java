// Stand-in for the maker platform class com.ralnoro.metadata.ClassifierMap (members the project calls only).
package com.ralnoro.metadata;

public class ClassifierMap extends com.ralnoro.metadata.Transformation {
    public ClassifierMap() { }
    public com.ralnoro.metadata.AssociationList getClassifierSources() { return list("ClassifierSources"); }
    public com.ralnoro.metadata.AssociationList getClassifierTargets() { return list("ClassifierTargets"); }
    public com.ralnoro.metadata.AssociationList getSourceSpecifications() { return list("SourceSpecifications"); }
    public com.ralnoro.metadata.AssociationList getSteps() { return list("Steps"); }
    public void setClassifierSources(com.ralnoro.metadata.AssociationList a0) { setList("ClassifierSources", a0); }
    public void setClassifierTargets(com.ralnoro.metadata.AssociationList a0) { setList("ClassifierTargets", a0); }
    public void setSourceCode(com.ralnoro.metadata.TextStore a0) { attr("SourceCode", a0); }
    /**
     * In this stub setSourceSpecifications and setSteps store nothing and return null, so their
     * getters keep the old lists; the platform's setters replace them.
     */
    public java.lang.Object setSourceSpecifications(com.ralnoro.metadata.AssociationList a0) { return null; }
    public java.lang.Object setSteps(com.ralnoro.metadata.AssociationList a0) { return null; }
}
