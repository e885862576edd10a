// Stand-in for the maker's ETL model folder (a metadata tree).
package com.ralnoro.etl.models.data.impl;

public class BaseFolder extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IFolder {
    public BaseFolder(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "Tree"; }
    public String getURLtoFolder() { return "SBIP://METASERVER/" + getName(); }
}
