// Stand-in for the maker platform class com.ralnoro.metadata.Tree (members the project calls only).
package com.ralnoro.metadata;

public class Tree extends com.ralnoro.metadata.Root {
    public Tree() { }
    public com.ralnoro.metadata.AssociationList getExtensions(boolean a0) { return list("Extensions"); }
    public com.ralnoro.metadata.AssociationList getMembers() { return list("Members"); }
    public com.ralnoro.metadata.AssociationList getMembers(boolean a0) { return list("Members"); }
    public com.ralnoro.metadata.Tree getParentTree() { return (com.ralnoro.metadata.Tree) ref("ParentTree"); }
    public com.ralnoro.metadata.AssociationList getParentTrees() { return list("ParentTrees"); }
    public com.ralnoro.metadata.AssociationList getSoftwareComponents() { return list("SoftwareComponents"); }
    public com.ralnoro.metadata.AssociationList getSubTrees() { return list("SubTrees"); }
    public com.ralnoro.metadata.AssociationList getSubTrees(boolean a0) { return list("SubTrees"); }
    public java.lang.String getTreeType() { return attr("TreeType"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setMembers(com.ralnoro.metadata.AssociationList a0) { setList("Members", a0); }
    public void setParentTree(com.ralnoro.metadata.Tree a0) { attr("ParentTree", a0); if (a0 != null) a0.getSubTrees().add(this); }
    public void setSoftwareComponents(com.ralnoro.metadata.AssociationList a0) { setList("SoftwareComponents", a0); }
    public void setSubTrees(com.ralnoro.metadata.AssociationList a0) { setList("SubTrees", a0); }
    public void setTreeType(java.lang.String a0) { attr("TreeType", a0); }
}
