// Stand-in for the risk platform's table export formats.
package com.ralnoro.risk.common.data;

public enum TableExportFormat {
    CSV
}
