package com.ralnoro.solutions.risk.io;

import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * General interface definition for submitting SAS code and streaming data of
 * various kinds (e.g., matrix, orthogonal, cma, estimations, etc)
 *
 */
public interface Streamer {
    /**
     * Implementations may reject a direction they do not support; the file streamer throws
     * UnsupportedOperationException for import.
     */
    void importFromStream(RiskSession session, String type,
            Map options, InputStream stream) throws Exception;

    void exportToStream(RiskSession session, String type,
            Map options, OutputStream stream) throws Exception;
}
