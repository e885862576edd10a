// Stand-in for the maker's ETL model listener interface.
package com.ralnoro.etl.models;

public interface IModelListener {
    public void modelChanged(com.ralnoro.etl.models.impl.ModelEvent ev);
}
