package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Geographic Analysis logical type.
 */
public class GeographicAnalysisType {
}
