package com.ralnoro.solutions.hcm.core.metadata.logical;

/**
 * This class represents an HCM Excel Document logical type.
 */
public class ExcelDocumentType { 
}
