package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Generic Document logical type.
 */
public class GenericDocumentType {
}
