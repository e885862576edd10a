// Stand-in for the maker platform class com.ralnoro.etl.models.job.IJob (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IJob extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.util.List getControlOrderedTransformsList() { return null; }
    public default java.util.List getDataObjectsList() { return null; }
    public default com.ralnoro.etl.models.data.IFolder getFolder() { return null; }
}
