package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Organization Analysis logical type.
 */
public class OrganizationAnalysisType {
}
