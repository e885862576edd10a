// Stand-in for the maker's data transformation step: sources, targets, mappings, options and its code.
package com.ralnoro.etl.models.job.impl;

import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;

public class AbstractDataTransform extends AbstractTransform implements com.ralnoro.etl.models.job.IDataTransform {
    private final java.util.List m_sources = new java.util.ArrayList();
    private final java.util.List m_targets = new java.util.ArrayList();
    private final java.util.List m_mappings = new java.util.ArrayList();
    private final java.util.List m_reasons = new java.util.ArrayList();
    private com.ralnoro.etl.models.job.IJob m_job;
    private boolean m_genIndexes = false;
    public AbstractDataTransform() { }
    public AbstractDataTransform(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "ClassifierMap"; }

    public void addDataSource(IDataObject source) { m_sources.add(source); setChanged(true); }
    public void addDataTarget(ITable target) {
        m_targets.add(target);
        setChanged(true);
        if (target instanceof com.ralnoro.etl.models.data.impl.BasePhysicalTable) ((com.ralnoro.etl.models.data.impl.BasePhysicalTable) target).addProducerTransform(this);
    }
    public void removeDataTarget(ITable target) {
        m_targets.remove(target);
        setChanged(true);
        if (target instanceof com.ralnoro.etl.models.data.impl.BasePhysicalTable) ((com.ralnoro.etl.models.data.impl.BasePhysicalTable) target).removeProducerTransform(this);
    }
    public java.util.List getDataSourceList() { return m_sources; }
    public java.util.List getDataTargetList() { return m_targets; }
    public IDataObject[] getDataSources() { return (IDataObject[]) m_sources.toArray(new IDataObject[0]); }
    public IDataObject[] getDataTargets() { return (IDataObject[]) m_targets.toArray(new IDataObject[0]); }
    public int getDataTargetsCount() { return m_targets.size(); }
    public ITable[] getSourceTables() { return tables(m_sources); }
    public ITable[] getTargetTables() { return tables(m_targets); }
    private static ITable[] tables(java.util.List l) {
        java.util.List out = new java.util.ArrayList();
        for (Object o : l) if (o instanceof ITable) out.add(o);
        return (ITable[]) out.toArray(new ITable[0]);
    }
    public void addMapping(BaseMapping mapping) { m_mappings.add(mapping); setChanged(true); }
    /** The step's sources, targets and mappings go to its metadata object (ClassifierSources, ClassifierTargets, FeatureMaps). */
    public void saveToOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        Root r = omr.acquireOMRObject(this);
        java.util.List sources = new java.util.ArrayList(), targets = new java.util.ArrayList(), maps = new java.util.ArrayList();
        for (Object o : m_sources) sources.add(omr.acquireOMRObject((com.ralnoro.etl.models.IObject) o));
        for (Object o : m_targets) targets.add(omr.acquireOMRObject((com.ralnoro.etl.models.IObject) o));
        for (Object o : m_mappings) {
            ((BaseMapping) o).saveToOMR(omr);
            maps.add(omr.acquireOMRObject((BaseMapping) o));
        }
        r.setList("ClassifierSources", sources);
        r.setList("ClassifierTargets", targets);
        r.setList("FeatureMaps", maps);
    }
    /** The step's sources, targets and mappings come back from its metadata object. */
    public void loadFromOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        Root r = omr.acquireOMRObject(this);
        m_sources.clear();
        m_targets.clear();
        m_mappings.clear();
        for (Object o : r.list("ClassifierSources")) m_sources.add(omr.acquireObject((Root) o));
        for (Object o : r.list("ClassifierTargets")) {
            Object t = omr.acquireObject((Root) o);
            m_targets.add(t);
            if (t instanceof com.ralnoro.etl.models.data.impl.BasePhysicalTable) ((com.ralnoro.etl.models.data.impl.BasePhysicalTable) t).addProducerTransform(this);
        }
        for (Object o : r.list("FeatureMaps")) m_mappings.add(omr.acquireObject((Root) o));
    }
    public java.util.List getMappingsList() { return m_mappings; }
    public com.ralnoro.etl.models.job.IMapping[] getMappings() { return (com.ralnoro.etl.models.job.IMapping[]) m_mappings.toArray(new com.ralnoro.etl.models.job.IMapping[0]); }
    public com.ralnoro.etl.models.job.IJob getJob() { return m_job; }
    public void setJob(com.ralnoro.etl.models.job.IJob job) { m_job = job; }
    public com.ralnoro.etl.models.impl.ObjectFactory getObjectFactory() { return getModel().getObjectFactory(); }
    public boolean isGenerateIndexesOnTargetTables() { return m_genIndexes; }
    public void setGenerateIndexesOnTargetTables(boolean b) { m_genIndexes = b; }

    protected boolean doesNoMappingsMeanIncomplete() { return false; }
    protected boolean doesNoTargetsMeanIncomplete() { return true; }
    protected boolean doesNoSourcesMeanIncomplete() { return false; }
    /** Complete when it has the targets, sources and mappings its kind needs. */
    public boolean isComplete() {
        m_reasons.clear();
        if (m_targets.isEmpty() && doesNoTargetsMeanIncomplete()) m_reasons.add("No target tables");
        if (m_sources.isEmpty() && doesNoSourcesMeanIncomplete()) m_reasons.add("No source tables");
        if (m_mappings.isEmpty() && doesNoMappingsMeanIncomplete()) m_reasons.add("No mappings");
        return m_reasons.isEmpty();
    }
    public java.util.List getReasonsIncomplete() { isComplete(); return m_reasons; }

    public java.lang.String getAbsoluteName() { return getName(); }
    public java.lang.String getDisplayType() { return getTransformClass(); }
    protected java.lang.String getClassifierMapId() { return getID(); }
    protected java.lang.String getClassifierMapType() { return "ClassifierMap"; }
    protected java.lang.String getTransformClass() { return getClass().getName(); }
    protected java.lang.String getTransformRole() { return getClass().getName(); }
    public com.ralnoro.metadata.remote.ClassifierMap getClassifierMapObject(OMRAdapter omr) throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.ClassifierMap) omr.acquireOMRObject(getID(), "ClassifierMap"); }
    protected com.ralnoro.etl.models.job.ICodeSegment getGeneratedCode(com.ralnoro.etl.models.job.ICodeSegment code) throws CodegenException, java.rmi.RemoteException { return code; }
    /** The step's code as the job generates it. */
    public com.ralnoro.etl.models.job.ICodeSegment getCompleteCode(com.ralnoro.etl.models.job.ICodeSegment code) throws CodegenException, java.rmi.RemoteException {
        getPreDiagnostics(code);
        return getGeneratedCode(code);
    }
    public void getPreDiagnostics(com.ralnoro.etl.models.job.ICodeSegment code) { }
    public java.lang.String getSystemOptions() { return ""; }
    public com.ralnoro.etl.models.other.IServer getServerForStep(com.ralnoro.etl.models.other.IServer dflt) { return dflt; }
    private final java.util.Map<ITable, com.ralnoro.etl.models.job.ITransformTableOptions> m_tableOptions = new java.util.HashMap<ITable, com.ralnoro.etl.models.job.ITransformTableOptions>();
    /** The data set options of the table in this step (none until set). */
    public com.ralnoro.etl.models.job.ITransformTableOptions getTableOptionObject(ITable table, boolean create) {
        com.ralnoro.etl.models.job.ITransformTableOptions o = m_tableOptions.get(table);
        if (o == null) {
            o = new com.ralnoro.etl.models.job.ITransformTableOptions() {
                private String m_options = "";
                public String getTableOptions(boolean forOutput, Object server) { return m_options; }
                public void setTableOptions(String options) { m_options = options; }
            };
            m_tableOptions.put(table, o);
        }
        return o;
    }
    public java.util.List getDefinedConditionActionSetUniqueIds() { return new java.util.ArrayList(); }
    public void loadConditionActionSetTemplatesFromOMR() { }

    /** The property set of that name on the metadata object, made when absent. */
    public PropertySet acquirePropertySet(OMRAdapter omr, Object owner, String name) throws java.rmi.RemoteException {
        PropertySet ps = findPropertySet(omr, owner, name, 0);
        if (ps == null) {
            ps = (PropertySet) com.ralnoro.metadata.remote.impl.MdMemory.create(name, "PropertySet", null);
            root(omr, owner).getPropertySets().add(ps);
        }
        return ps;
    }
    public PropertySet findPropertySet(OMRAdapter omr, Object owner, String name, int flags) throws java.rmi.RemoteException {
        for (Object o : root(omr, owner).getPropertySets())
            if (name.equals(((PropertySet) o).getName())) return (PropertySet) o;
        return null;
    }
    private Root root(OMRAdapter omr, Object owner) throws java.rmi.RemoteException {
        return owner instanceof Root ? (Root) owner : omr.acquireOMRObject(this);
    }
    public java.lang.String loadStringOptionFromOMR(OMRAdapter omr, java.lang.String set, java.lang.String name, java.lang.String dflt) throws java.rmi.RemoteException {
        PropertySet ps = findPropertySet(omr, null, set, 0);
        if (ps != null)
            for (Object o : ps.getSetProperties())
                if (name.equals(((Property) o).getName())) return ((Property) o).getDefaultValue();
        return dflt;
    }
    public java.lang.String loadStringOptionFromOMR(OMRAdapter omr, java.lang.String set, java.lang.String name, java.lang.Object dflt) throws java.rmi.RemoteException {
        return loadStringOptionFromOMR(omr, set, name, dflt == null ? null : dflt.toString());
    }
    public void saveStringOptionToOMR(OMRAdapter omr, java.lang.String set, java.lang.String name, java.lang.Object value) throws java.rmi.RemoteException {
        PropertySet ps = acquirePropertySet(omr, null, set);
        for (Object o : ps.getSetProperties())
            if (name.equals(((Property) o).getName())) { ((Property) o).setDefaultValue(value == null ? null : value.toString()); return; }
        Property p = (Property) com.ralnoro.metadata.remote.impl.MdMemory.create(name, "Property", null);
        p.setDefaultValue(value == null ? null : value.toString());
        ps.getSetProperties().add(p);
    }
    public int loadIntOptionFromOMR(OMRAdapter omr, java.lang.String set, java.lang.String name, int dflt) throws java.rmi.RemoteException {
        String v = loadStringOptionFromOMR(omr, set, name, (String) null);
        return v == null ? dflt : Integer.parseInt(v.trim());
    }
    public void saveIntOptionToOMR(OMRAdapter omr, java.lang.String set, java.lang.String name, int value) throws java.rmi.RemoteException {
        saveStringOptionToOMR(omr, set, name, Integer.toString(value));
    }
    private com.ralnoro.etl.models.prompts.IPromptModel m_optionModel;
    /** The step's options, as the Options tab edits them. */
    public com.ralnoro.etl.models.prompts.IPromptModel getOptionModel() throws java.rmi.RemoteException {
        if (m_optionModel == null) m_optionModel = new com.ralnoro.etl.models.prompts.impl.BaseDataTransformPromptModel(getModel(), this);
        return m_optionModel;
    }
}
