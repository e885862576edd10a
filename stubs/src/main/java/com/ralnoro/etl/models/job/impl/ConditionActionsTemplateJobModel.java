// Stand-in for the maker platform class com.ralnoro.etl.models.job.impl.ConditionActionsTemplateJobModel (members the project calls only).
package com.ralnoro.etl.models.job.impl;

public class ConditionActionsTemplateJobModel extends com.ralnoro.etl.models.impl.BaseModel {
    public ConditionActionsTemplateJobModel() { }
}
