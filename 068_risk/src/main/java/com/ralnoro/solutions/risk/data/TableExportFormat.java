/*
 * Lists the output formats a table exporter may be asked to produce.
 */
package com.ralnoro.solutions.risk.data;

/**
 * Export formats. Note that some formats might not be supported by all table
 * exporters
 * 
 * 
 */
public enum TableExportFormat
{
  /**
   * Comma-Separated values
   */
  CSV,
  
  Excel,
  
  Excel4,
  
  Excel5,
  
  XLS
}
