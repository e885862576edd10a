// Stand-in for the designer's ETL model: the base of the steps of a job.
package com.ralnoro.etl.models.job.impl;

public class AbstractTransform extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject {
    public AbstractTransform() { }
    public AbstractTransform(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
}
