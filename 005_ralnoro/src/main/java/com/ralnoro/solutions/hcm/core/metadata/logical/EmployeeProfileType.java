package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Employee Profile logical type.
 */
public class EmployeeProfileType {
}
