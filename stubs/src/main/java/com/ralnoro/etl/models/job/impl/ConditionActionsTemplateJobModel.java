// Stand-in for the designer's model of a job with its condition-action templates.
package com.ralnoro.etl.models.job.impl;

public class ConditionActionsTemplateJobModel extends com.ralnoro.etl.models.impl.BaseModel {
}
