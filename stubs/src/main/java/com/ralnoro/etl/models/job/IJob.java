// Stand-in for the maker platform class com.ralnoro.etl.models.job.IJob (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IJob extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.util.List getControlOrderedTransformsList() { return null; }
    public default java.util.List getDataObjectsList() { return null; }
    public default com.ralnoro.etl.models.data.IFolder getFolder() { return null; }
    public void setName(String name);
    public void setDescription(String description);
    public void setFolder(com.ralnoro.etl.models.data.IFolder folder);
    public default void setCollectDiagnostics(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setCollectDiagnostics"); }
    public default void setCollectStatistics(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setCollectStatistics"); }
    public default void setCollectTableStatistics(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setCollectTableStatistics"); }
    public default void setAutomaticPropagationDirection(Object direction) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setAutomaticPropagationDirection"); }
    public default void setGenerateStatusHandlingLast(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setGenerateStatusHandlingLast"); }
    public default void setGenerateWarningOnMapping(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setGenerateWarningOnMapping"); }
    public default void setMapAutomatically(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setMapAutomatically"); }
    public default void setPropagateAutomatically(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setPropagateAutomatically"); }
    public default void setUseNLSDateFormat(boolean b) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setUseNLSDateFormat"); }
}
