// Stand-in for the maker platform class com.ralnoro.etl.models.job.impl.BaseMapping (members the project calls only).
package com.ralnoro.etl.models.job.impl;

public class BaseMapping extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.job.IMapping {
    public BaseMapping() { }
    public BaseMapping(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public void addSource(com.ralnoro.etl.models.data.IColumn a0) {  }
    public void addSource(int a0, com.ralnoro.etl.models.data.IColumn a1) {  }
    public void addTarget(com.ralnoro.etl.models.data.IColumn a0) {  }
    public void clearSources() {  }
    public java.lang.String createIDForNewObject() { return null; }
    public com.ralnoro.etl.models.job.IExpression getExpression() { return null; }
    public int getSourceCount() { return 0; }
    public java.lang.String getType() { return null; }
    public boolean isDead() { return false; }
    public boolean isNew() { return false; }
    protected void loadExpressionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter a0, com.ralnoro.metadata.remote.FeatureMap a1) throws java.rmi.RemoteException {  }
    public void removeSource(com.ralnoro.etl.models.data.IColumn a0) {  }
    public void replaceSourceColumn(com.ralnoro.etl.models.data.IColumn a0, com.ralnoro.etl.models.data.IColumn a1) {  }
    public void setExpression(com.ralnoro.etl.models.job.IExpression a0) {  }
    public void setType(java.lang.String a0) {  }
}
