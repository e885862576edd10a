package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Simulated Organization Analysis logical type.
 */
public class SimulatedOrganizationAnalysisType {
}
