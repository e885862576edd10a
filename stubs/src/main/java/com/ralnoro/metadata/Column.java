// Stand-in for the maker platform class com.ralnoro.metadata.Column (members the project calls only).
package com.ralnoro.metadata;

public class Column extends com.ralnoro.metadata.Root {
    public Column() { }
    public java.lang.String getColumnName() { return attr("ColumnName"); }
    public com.ralnoro.metadata.AssociationList getExtensions() { return list("Extensions"); }
    public int getIsNullable() { return intAttr("IsNullable"); }
    public com.ralnoro.metadata.AssociationList getKeywords() { return list("Keywords"); }
    public int getSASColumnLength() { return intAttr("SASColumnLength"); }
    public java.lang.String getSASColumnName() { return attr("SASColumnName"); }
    public java.lang.String getSASColumnType() { return attr("SASColumnType"); }
    public java.lang.String getSASFormat() { return attr("SASFormat"); }
    public java.lang.String getSASInformat() { return attr("SASInformat"); }
    public java.lang.String getSortOrder() { return attr("SortOrder"); }
    public com.ralnoro.metadata.AssociationList getSourceFeatureMaps() { return list("SourceFeatureMaps"); }
    public com.ralnoro.metadata.AssociationList getSourceTransformations() { return list("SourceTransformations"); }
    public java.lang.String getSummaryRole() { return attr("SummaryRole"); }
    public com.ralnoro.metadata.PhysicalTable getTable() { return (com.ralnoro.metadata.PhysicalTable) ref("Table"); }
    public com.ralnoro.metadata.AssociationList getTargetFeatureMaps() { return list("TargetFeatureMaps"); }
    public void setColumnLength(int a0) { attr("ColumnLength", a0); }
    public void setColumnName(java.lang.String a0) { attr("ColumnName", a0); }
    public void setIsNullable(int a0) { attr("IsNullable", a0); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setSASColumnLength(int a0) { attr("SASColumnLength", a0); }
    public void setSASColumnName(java.lang.String a0) { attr("SASColumnName", a0); }
    public void setSASColumnType(java.lang.String a0) { attr("SASColumnType", a0); }
    public void setSASFormat(java.lang.String a0) { attr("SASFormat", a0); }
    public void setSASInformat(java.lang.String a0) { attr("SASInformat", a0); }
    /**
     * In this stub this setter and the four after it store nothing and return null, so
     * getSortOrder, getSummaryRole and the feature-map and transformation lists keep their old
     * values; the platform's setters record the new ones.
     */
    public java.lang.Object setSortOrder(java.lang.String a0) { return null; }
    public java.lang.Object setSourceFeatureMaps(com.ralnoro.metadata.AssociationList a0) { return null; }
    public java.lang.Object setSourceTransformations(com.ralnoro.metadata.AssociationList a0) { return null; }
    public java.lang.Object setSummaryRole(java.lang.String a0) { return null; }
    public void setTable(com.ralnoro.metadata.PhysicalTable a0) { attr("Table", a0); }
    public java.lang.Object setTargetFeatureMaps(com.ralnoro.metadata.AssociationList a0) { return null; }
}
