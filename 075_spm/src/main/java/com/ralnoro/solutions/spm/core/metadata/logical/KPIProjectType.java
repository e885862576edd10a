package com.ralnoro.solutions.spm.core.metadata.logical;

/**
 * This class represents an SPM KPI Project object. 
 *
 */
public class KPIProjectType {
}
