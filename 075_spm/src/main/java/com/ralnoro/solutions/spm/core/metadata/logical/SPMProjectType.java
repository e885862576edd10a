package com.ralnoro.solutions.spm.core.metadata.logical;

/**
 * This class represents an SPM project object. 
 *
 */
public class SPMProjectType {
}
