// Stand-in for the maker platform class com.ralnoro.metadata.QueryClause (members the project calls only).
package com.ralnoro.metadata;

public class QueryClause extends com.ralnoro.metadata.Root {
    public QueryClause() { }
    public com.ralnoro.metadata.AssociationList getColumns() { return list("Columns"); }
    public java.lang.Object getSourceCode() { return ref("SourceCode"); }
    public com.ralnoro.metadata.AssociationList getSpecSourceTransformations() { return list("SpecSourceTransformations"); }
    public java.lang.Object setColumns(com.ralnoro.metadata.AssociationList a0) { return null; }
    public java.lang.Object setSourceCode(com.ralnoro.metadata.TextStore a0) { return null; }
    public java.lang.Object setSpecSourceTransformations(com.ralnoro.metadata.AssociationList a0) { return null; }
}
