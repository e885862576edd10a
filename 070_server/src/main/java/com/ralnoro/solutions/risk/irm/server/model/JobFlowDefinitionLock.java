/*
 * Lock on a job flow definition, named by its file name and carrying category and federated area
 * ids. One constructor builds the lock straight from a JobFlowInstance, and copyFrom and clone
 * extend GlobalLock's versions with the three extra fields.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public class JobFlowDefinitionLock extends GlobalLock {

    private String _fileName;
    private String _categoryId;
    private String _fedratedAreaId;

    public JobFlowDefinitionLock() {}

    public JobFlowDefinitionLock(JobFlowInstance rhs) {
        _fileName = rhs.getJobFlowDefinitionFile();
        _categoryId = rhs.getCategoryId();
        _fedratedAreaId = rhs.getFederatedAreaId();
        // The lock's name is the definition file name, so two instances from the same file give
        // locks with equal names.
        this.setName(_fileName);
    }

    public void copyFrom(JobFlowDefinitionLock rhs) {
        super.copyFrom(rhs);
        _categoryId = rhs.getCategoryId();
        _fileName = rhs.getFileName();
        _fedratedAreaId = rhs.getFedratedAreaId();
    }

    @Override
    public JobFlowDefinitionLock clone() {
        JobFlowDefinitionLock clone = new JobFlowDefinitionLock();
        clone.copyFrom(this);
        clone.resetKey();
        return clone;
    }

    public String getCategoryId() { return _categoryId; }
    public void setCategoryId(String value) { _categoryId = value; }

    public String getFileName() { return _fileName; }
    public void setFileName(String value) { _fileName = value; }

    public String getFedratedAreaId() { return _fedratedAreaId; }
    public void setFedratedAreaId(String value) { _fedratedAreaId = value; }

}
