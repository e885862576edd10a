// Stand-in for the risk platform's contract for filling session tokens into analytics code.
package com.ralnoro.risk.common;

import java.util.Map;

public interface ContextTokenReplacer {
    String replaceTokens(RiskSession session, String source, Map<String, Object> args) throws Exception;
}
