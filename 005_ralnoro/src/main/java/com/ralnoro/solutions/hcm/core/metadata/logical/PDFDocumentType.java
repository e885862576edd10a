package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM PDF Document logical type.
 */
public class PDFDocumentType {
}
