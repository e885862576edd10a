/*
 * Lists and removes recorded stored-process job entries for a session, either by a list of job ids
 * or all at once.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface StoredProcessJobHistory {

    void removeEntries(RiskSession session, List<String> jobIds) throws Exception;

    void removeAllEntries(RiskSession session) throws Exception;

    List<Map<String, Object>> listEntries(RiskSession session) throws Exception;

}
