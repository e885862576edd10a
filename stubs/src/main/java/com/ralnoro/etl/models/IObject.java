// Stand-in for the maker's ETL model object interface.
package com.ralnoro.etl.models;

public interface IObject extends IOMRPersistable {
    public java.lang.String getID();
    public com.ralnoro.etl.models.IModel getModel();
    public java.lang.String getName();
}
