// Stand-in for the risk platform's table exporter.
package com.ralnoro.risk.common.data;

import com.ralnoro.risk.common.RiskSession;

import java.io.OutputStream;
import java.util.List;

public interface TableExporter {
    void exportTable(RiskSession session, String tableName, boolean useLabels, TableExportFormat format, VariableSelection columns,
                     String filter, List<String> sortBy, OutputStream output) throws Exception;
}
