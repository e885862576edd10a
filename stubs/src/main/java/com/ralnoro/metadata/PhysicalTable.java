// Stand-in for the maker platform class com.ralnoro.metadata.PhysicalTable (members the project calls only).
package com.ralnoro.metadata;

public class PhysicalTable extends com.ralnoro.metadata.Root {
    public PhysicalTable() { }
    public com.ralnoro.metadata.AssociationList getColumns() { return list("Columns"); }
    public com.ralnoro.metadata.AssociationList getColumns(boolean a0) { return list("Columns"); }
    public com.ralnoro.metadata.AssociationList getIndexes() { return list("Indexes"); }
    public int getIsCompressed() { return intAttr("IsCompressed"); }
    public java.lang.String getMemberType() { return attr("MemberType"); }
    public double getNumRows() { return 0; }
    public com.ralnoro.metadata.AssociationList getRoles() { return list("Roles"); }
    public java.lang.String getSASTableName() { return attr("SASTableName"); }
    public com.ralnoro.metadata.AssociationList getSourceClassifierMaps() { return list("SourceClassifierMaps"); }
    public com.ralnoro.metadata.AssociationList getSourceTransformations() { return list("SourceTransformations"); }
    public com.ralnoro.metadata.AssociationList getTableCollections() { return list("TableCollections"); }
    public com.ralnoro.metadata.AssociationList getTableCollections(boolean a0) { return list("TableCollections"); }
    public java.lang.String getTableName() { return attr("TableName"); }
    public com.ralnoro.metadata.RelationalSchema getTablePackage() { return (com.ralnoro.metadata.RelationalSchema) ref("TablePackage"); }
    public com.ralnoro.metadata.AssociationList getTargetClassifierMaps() { return list("TargetClassifierMaps"); }
    public com.ralnoro.metadata.AssociationList getTargetTransformations() { return list("TargetTransformations"); }
    public com.ralnoro.metadata.Root getUsingPrototype() { return (com.ralnoro.metadata.Root) ref("UsingPrototype"); }
    public java.lang.Object setColumns(com.ralnoro.metadata.AssociationList a0) { return null; }
    public void setIndexes(com.ralnoro.metadata.AssociationList a0) { setList("Indexes", a0); }
    public void setIsCompressed(int a0) { attr("IsCompressed", a0); }
    public void setIsDBMSView(int a0) { attr("IsDBMSView", a0); }
    public void setIsEncrypted(int a0) { attr("IsEncrypted", a0); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setMemberType(java.lang.String a0) { attr("MemberType", a0); }
    public void setNumRows(double a0) { attr("NumRows", a0); }
    public void setSASTableName(java.lang.String a0) { attr("SASTableName", a0); }
    public void setSourceTransformations(com.ralnoro.metadata.AssociationList a0) { setList("SourceTransformations", a0); }
    public void setTableName(java.lang.String a0) { attr("TableName", a0); }
    public void setTablePackage(com.ralnoro.metadata.SASLibrary a0) { attr("TablePackage", a0); }
    public void setTargetTransformations(com.ralnoro.metadata.AssociationList a0) { setList("TargetTransformations", a0); }
    public void setTrees(com.ralnoro.metadata.AssociationList a0) { setList("Trees", a0); }
    public void setUsingPrototype(com.ralnoro.metadata.Root a0) { attr("UsingPrototype", a0); }
}
