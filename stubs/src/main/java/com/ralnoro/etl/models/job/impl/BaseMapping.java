// Stand-in for the maker's column mapping: source and target columns, type and expression.
package com.ralnoro.etl.models.job.impl;

import com.ralnoro.etl.models.data.IColumn;

public class BaseMapping extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.job.IMapping {
    private final java.util.List<IColumn> m_sources = new java.util.ArrayList<IColumn>();
    private final java.util.List<IColumn> m_targets = new java.util.ArrayList<IColumn>();
    private com.ralnoro.etl.models.job.IExpression m_expression;
    private String m_type = "OneToOne";
    public BaseMapping(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "FeatureMap"; }
    public IColumn[] getSources() { return m_sources.toArray(new IColumn[0]); }
    public IColumn[] getTargets() { return m_targets.toArray(new IColumn[0]); }
    public int getSourceCount() { return m_sources.size(); }
    public void addSource(IColumn c) { m_sources.add(c); setChanged(true); }
    public void addSource(int index, IColumn c) { m_sources.add(index, c); setChanged(true); }
    public void removeSource(IColumn c) { m_sources.remove(c); setChanged(true); }
    public void clearSources() { m_sources.clear(); setChanged(true); }
    public void replaceSourceColumn(IColumn oldCol, IColumn newCol) {
        int i = m_sources.indexOf(oldCol);
        if (i >= 0) m_sources.set(i, newCol);
        setChanged(true);
    }
    public void addTarget(IColumn c) { m_targets.add(c); setChanged(true); }
    public String createIDForNewObject() { return getModel().createIDForNewObject("FeatureMap"); }
    public com.ralnoro.etl.models.job.IExpression getExpression() { return m_expression; }
    public void setExpression(com.ralnoro.etl.models.job.IExpression e) { m_expression = e; }
    public String getType() { return m_type; }
    public void setType(String type) { m_type = type; setChanged(true); }
    public boolean isDead() { return m_targets.isEmpty(); }
    public boolean isNew() { return getModel() != null && getModel().isNewObjectID(getID()); }
    protected void loadExpressionFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr, com.ralnoro.metadata.remote.FeatureMap map) throws java.rmi.RemoteException { }
    /** The mapping's source and target columns and its type go to its feature map (FeatureSources, FeatureTargets, TransformRole). */
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        java.util.List sources = new java.util.ArrayList(), targets = new java.util.ArrayList();
        for (IColumn c : m_sources) sources.add(omr.acquireOMRObject(c));
        for (IColumn c : m_targets) targets.add(omr.acquireOMRObject(c));
        r.setList("FeatureSources", sources);
        r.setList("FeatureTargets", targets);
        r.attr("TransformRole", m_type);
    }
    /** The mapping's columns, type and expression come back from its feature map. */
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        m_sources.clear();
        m_targets.clear();
        for (Object o : r.list("FeatureSources")) m_sources.add((IColumn) omr.acquireObject((com.ralnoro.metadata.remote.Root) o));
        for (Object o : r.list("FeatureTargets")) m_targets.add((IColumn) omr.acquireObject((com.ralnoro.metadata.remote.Root) o));
        if (r.attr("TransformRole") != null) m_type = (String) r.attr("TransformRole");
        if (r instanceof com.ralnoro.metadata.remote.FeatureMap) loadExpressionFromOMR(omr, (com.ralnoro.metadata.remote.FeatureMap) r);
        setChanged(false);
    }
}
