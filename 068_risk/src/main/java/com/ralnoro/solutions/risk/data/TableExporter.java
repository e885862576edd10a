/*
 * Declares the export operation: one table, optionally restricted to selected columns, filtered
 * and sorted, written in a chosen format to a caller-supplied stream.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.rmx.VariableSelection;

import java.io.OutputStream;
import java.util.List;

/**
 * An interface for exporting all or a view of a table to a specified output format. 
 * 
 *
 */
public interface TableExporter
{
  void exportTable(RiskSession session, String tableName, boolean labels,
      TableExportFormat outputFormat, VariableSelection columns, String filter,
      List<String> sortBy, OutputStream output) throws Exception;
}
