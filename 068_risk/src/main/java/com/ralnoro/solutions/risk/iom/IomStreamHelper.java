package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helps move data to/from a RiskSession via its IWorkspace.
 */
public interface IomStreamHelper
{
    /**
     * Reads the data behind a SAS fileref and writes it to
     * the specified output stream.
     *
     * @param session session
     * @param iWorkspace iWorkspace
     * @param fref the fileref to read
     * @param stream the stream to write to
     * @param maxLen The max # bytes to write out, or -1 for unlimited.
     * @return true if streaming was done
     * @throws Exception thrown by called methods
     */
    boolean writeToStream(RiskSession session,
                          IWorkspace iWorkspace,
                          String fref,
                          OutputStream stream, int maxLen)
            throws Exception;

    /**
     * Streams data from the specified input stream back into
     * SAS where we associate it with the specified fileref.
     *
     * @param session session
     * @param iWorkspace iWorkspace
     * @param fileref The name of the SAS fileref.
     * @param instream The stream where we read data from.
     * @return The # bytes copied.
     * @throws Exception thrown by called methods
     */
    int streamToSas(RiskSession session,
                    IWorkspace iWorkspace,
                    String fileref,
                    InputStream instream)
            throws Exception;
}
