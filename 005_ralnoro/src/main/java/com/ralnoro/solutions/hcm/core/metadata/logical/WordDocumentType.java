package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Word Document logical type.
 */
public class WordDocumentType {
}
