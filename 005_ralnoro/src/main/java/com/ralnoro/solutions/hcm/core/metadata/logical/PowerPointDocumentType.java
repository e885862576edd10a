package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM PowerPoint Document logical type.
 */
public class PowerPointDocumentType {
}
