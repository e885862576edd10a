// Stand-in for the maker platform class com.ralnoro.etl.models.job.impl.AbstractDataTransform (members the project calls only).
package com.ralnoro.etl.models.job.impl;

public class AbstractDataTransform extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.job.IDataTransform {
    public AbstractDataTransform() { }
    public AbstractDataTransform(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public com.ralnoro.metadata.remote.PropertySet acquirePropertySet(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.Object a1, java.lang.String a2) { return null; }
    public void addDataTarget(com.ralnoro.etl.models.data.ITable a0) {  }
    protected boolean doesNoMappingsMeanIncomplete() { return false; }
    protected boolean doesNoTargetsMeanIncomplete() { return false; }
    public com.ralnoro.metadata.remote.PropertySet findPropertySet(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.Object a1, java.lang.String a2, int a3) { return null; }
    public java.lang.String getAbsoluteName() { return null; }
    protected java.lang.String getClassifierMapId() { return null; }
    public com.ralnoro.metadata.remote.ClassifierMap getClassifierMapObject(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.ClassifierMap) omr.acquireOMRObject(getID(), "ClassifierMap"); }
    protected java.lang.String getClassifierMapType() { return null; }
    public java.util.List getDataSourceList() { return null; }
    public com.ralnoro.etl.models.data.IDataObject[] getDataSources() { return null; }
    public java.util.List getDataTargetList() { return null; }
    public com.ralnoro.etl.models.data.IDataObject[] getDataTargets() { return null; }
    public int getDataTargetsCount() { return 0; }
    public java.util.List getDefinedConditionActionSetUniqueIds() { return null; }
    public java.lang.String getDisplayType() { return null; }
    protected com.ralnoro.etl.models.job.ICodeSegment getGeneratedCode(com.ralnoro.etl.models.job.ICodeSegment code) throws CodegenException, java.rmi.RemoteException { return code; }
    public com.ralnoro.etl.models.job.IJob getJob() { return null; }
    public java.util.List getMappingsList() { return null; }
    public com.ralnoro.etl.models.impl.ObjectFactory getObjectFactory() { return null; }
    public void getPreDiagnostics(com.ralnoro.etl.models.job.ICodeSegment a0) {  }
    public java.util.List getReasonsIncomplete() { return null; }
    public com.ralnoro.etl.models.other.IServer getServerForStep(com.ralnoro.etl.models.other.IServer a0) { return null; }
    public com.ralnoro.etl.models.data.ITable[] getSourceTables() { return null; }
    public java.lang.String getSystemOptions() { return null; }
    public com.ralnoro.etl.models.job.ITransformTableOptions getTableOptionObject(com.ralnoro.etl.models.data.IPhysicalTable a0, boolean a1) { return null; }
    public com.ralnoro.etl.models.job.ITransformTableOptions getTableOptionObject(com.ralnoro.etl.models.data.ITable a0, boolean a1) { return null; }
    public com.ralnoro.etl.models.data.ITable[] getTargetTables() { return null; }
    protected java.lang.String getTransformClass() { return null; }
    protected java.lang.String getTransformRole() { return null; }
    public boolean isComplete() { return false; }
    public void loadConditionActionSetTemplatesFromOMR() {  }
    public int loadIntOptionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2, int a3) { return 0; }
    public java.lang.String loadStringOptionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) { return null; }
    public java.lang.String loadStringOptionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public void saveIntOptionToOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2, int a3) {  }
    public void saveStringOptionToOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {  }
    public void setGenerateIndexesOnTargetTables(boolean a0) {  }
}
