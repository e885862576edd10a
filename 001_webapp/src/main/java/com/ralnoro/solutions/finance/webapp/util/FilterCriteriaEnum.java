/*
 * Names the criteria a Filter can record as active.
 */
package com.ralnoro.solutions.finance.webapp.util;

public enum FilterCriteriaEnum
{
    TARGET_MEMBER, STATUS, NAME, ONLY_FORMS_REQUIRING_ATTENTION, CHECKED_FORMS;
}
