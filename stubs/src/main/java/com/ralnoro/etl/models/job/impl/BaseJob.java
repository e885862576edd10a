// Stand-in for the maker platform class com.ralnoro.etl.models.job.impl.BaseJob: a job's steps, their run order and its tables.
package com.ralnoro.etl.models.job.impl;

import java.util.ArrayList;
import java.util.List;

public class BaseJob extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.job.IJob {
    private final List m_transforms = new ArrayList(), m_controlOrder = new ArrayList(), m_dataObjects = new ArrayList();
    private boolean m_collectDiagnostics, m_collectStatistics, m_collectTableStatistics;
    public BaseJob() { }
    public BaseJob(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    /** The job's code: the code of each of its steps, in their run order. */
    public com.ralnoro.etl.models.job.ICodeSegment getCompleteCode(com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment env) throws java.rmi.RemoteException, com.ralnoro.etl.models.job.impl.CodegenException {
        com.ralnoro.etl.models.job.ICodeSegment code = env.createNewCodeSegment((AbstractDataTransform) null);
        addAllUnorderedTransformsToControlOrder();
        for (Object t : new ArrayList(m_controlOrder))
            if (t instanceof AbstractDataTransform) ((AbstractDataTransform) t).getCompleteCode(code);
        return code;
    }
    public String getOMRType() { return "Job"; }
    public List getTransformsList() { return m_transforms; }
    public List getControlOrderedTransformsList() { return m_controlOrder; }
    public List getDataObjectsList() { return m_dataObjects; }
    /** Puts the steps not yet in the run order at its end. */
    public void addAllUnorderedTransformsToControlOrder() {
        for (Object t : m_transforms) if (!m_controlOrder.contains(t)) m_controlOrder.add(t);
    }
    /** Every step of the job is complete. */
    public boolean isCompleteAndSubcomponents() { return getReasonsIncompleteAndSubcomponents().isEmpty(); }
    /** Why the job's steps are not complete. */
    public List getReasonsIncompleteAndSubcomponents() {
        List reasons = new ArrayList();
        for (Object t : m_transforms) if (t instanceof AbstractDataTransform) reasons.addAll(((AbstractDataTransform) t).getReasonsIncomplete());
        return reasons;
    }
    public void setCollectDiagnostics(boolean b) { m_collectDiagnostics = b; }
    public void setCollectStatistics(boolean b) { m_collectStatistics = b; }
    public void setCollectTableStatistics(boolean b) { m_collectTableStatistics = b; }
    private Object m_propagationDirection;
    private boolean m_statusHandlingLast, m_warningOnMapping, m_mapAutomatically, m_propagateAutomatically, m_nlsDateFormat;
    public void setAutomaticPropagationDirection(Object direction) { m_propagationDirection = direction; }
    public void setGenerateStatusHandlingLast(boolean b) { m_statusHandlingLast = b; }
    public void setGenerateWarningOnMapping(boolean b) { m_warningOnMapping = b; }
    public void setMapAutomatically(boolean b) { m_mapAutomatically = b; }
    public void setPropagateAutomatically(boolean b) { m_propagateAutomatically = b; }
    public void setUseNLSDateFormat(boolean b) { m_nlsDateFormat = b; }
    /** The job's steps are saved and kept, in their run order, as the steps of its activity. */
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Job job = (com.ralnoro.metadata.remote.Job) omr.acquireOMRObject(this);
        com.ralnoro.metadata.remote.AssociationList activities = job.getJobActivities();
        if (activities.isEmpty()) activities.add(com.ralnoro.metadata.remote.impl.MdMemory.create(getName(), "TransformationActivity", null));
        com.ralnoro.metadata.remote.AssociationList steps = ((com.ralnoro.metadata.remote.TransformationActivity) activities.get(0)).getSteps();
        steps.clear();
        addAllUnorderedTransformsToControlOrder();
        for (Object t : new ArrayList(m_controlOrder)) {
            if (t instanceof com.ralnoro.etl.models.IPersistableObject) ((com.ralnoro.etl.models.IPersistableObject) t).saveToOMR(omr);
            steps.add(omr.acquireOMRObject((com.ralnoro.etl.models.IObject) t));
        }
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        m_transforms.clear();
        m_controlOrder.clear();
        for (Object a : ((com.ralnoro.metadata.remote.Job) omr.acquireOMRObject(this)).getJobActivities())
            for (Object step : ((com.ralnoro.metadata.remote.TransformationActivity) a).getSteps())
                m_transforms.add(omr.acquireObject((com.ralnoro.metadata.remote.Root) step));
        m_controlOrder.addAll(m_transforms);
        // each step is a step of this job
        for (Object t : m_transforms) if (t instanceof AbstractDataTransform) ((AbstractDataTransform) t).setJob(this);
    }
}
