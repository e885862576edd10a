// Stand-in for the maker platform class com.ralnoro.etl.models.data.IWorkTable (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IWorkTable {
    public default void setView(boolean a0) {  }
}
