/*
 * Declares session-scoped access to reports, each identified by a string hash id. Metadata is
 * listed and read as maps; content, log and XBRL come back as raw bytes; a report can also be
 * deleted or marked as published.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface ReportRegistry
{
   List<Map<String, Object>> getReports(RiskSession session) throws Exception;

   Map<String, Object> getReport(RiskSession session, String hashId) throws Exception;

   byte[] getReportContent(RiskSession session, String hashId) throws Exception;
   
   byte[] getReportLog(RiskSession session, String hashId) throws Exception;
   
   byte[] getReportXbrl(RiskSession session, String hashId) throws Exception;

   void deleteReports(RiskSession session, String hashId) throws Exception;

   void markPublished(RiskSession session, String hashId) throws Exception;
}
