package com.ralnoro.solutions.risk.io;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.risk.common.ContextTokenReplacer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.iom.ConfigurationBasedWorkspaceSessionFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Generalized streaming utilities for export and import
 */
public class SasFileStreamer implements Streamer
{
    private String _exportStatements;
    private String _exportFilerefName;

    private ContextTokenReplacer _contextTokenReplacer;

    private boolean _deleteFileAfterExport = false;
    private boolean _clearFilerefAfterExport = true;
    
    private Logger log = Logger.getLogger(SasFileStreamer.class);
 

    /**
     * {@inheritDoc}
     */
    @Override
	public void exportToStream(RiskSession session, String type,
            Map options, OutputStream stream) throws Exception {

        // The workspace is closed once the export ends, whether it succeeds or an exception is
        // thrown on any later step.
        IWorkspace iWorkspace = _workspaceSessionFactory.getWorkspaceSession(session);
        try {

        IFileref fileRef = getExportFileref(session, type, options, iWorkspace);

        // Reads what the export code wrote to the fileref, so the fileref name has to match the
        // one the submitted statements assign.
        IBinaryStream streamFromSas = fileRef.OpenBinaryStream(StreamOpenMode.StreamOpenModeForReading);
        try {
        OctetSeqHolder holder = new OctetSeqHolder();

        do {
            // The server hands back at most 8192 bytes per call; an empty or null chunk marks the
            // end and is the only way out of the loop.
            streamFromSas.Read(8192, holder);

            byte[] bytes = holder.value;

            if (bytes == null || bytes.length == 0) {
                break;
            }

            stream.write(bytes);

        } while(true);	// loop control is break

        } finally {
        streamFromSas.Close();
        }

        // Runs after the binary stream is closed, so the file is no longer held open when it is
        // deleted.
        postExport(session, type, options, fileRef);

        } finally {
        iWorkspace.Close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void importFromStream(RiskSession session, String type,
            Map options, InputStream stream) throws Exception {

        // stub - not implemented yet
        throw new UnsupportedOperationException();
    }

    /**
     * Deleting the file forces the fileref to be deassigned as well, even when clearing was turned
     * off.
     */
    private boolean isClearFilerefRequested() {
        return _deleteFileAfterExport || _clearFilerefAfterExport;
    }

    protected void postExport(RiskSession session, String type,
            Map options, IFileref fileref) throws Exception {
        // The file is deleted before the fileref is deassigned, because deletion works through
        // that fileref.
        if (_deleteFileAfterExport) {
            fileref.DeleteFile();
        }

        if (isClearFilerefRequested()) {
            IFileService fileService = fileref.Parent();
            fileService.DeassignFileref(fileref.FilerefName());
        }
    }

    /**
     * Main flow for export processing
     * @param session the RiskSession context that describes the requesting application
     * @param type string describing type of content to export
     * @param options options to adjust behavior of filename generation
     * @param iWorkspace IOM workspace ready for use in code submission and fileref retrievial
     * @return the fileref object describing the exported data (e.g., just produced via proc export)
     * @throws Exception when bad things happen
     */
    protected IFileref getExportFileref(RiskSession session, String type,
            Map options, IWorkspace iWorkspace) throws Exception {

        // Code is submitted first so the fileref exists before UseFileref looks it up.
        submitExportCode(session, type, options, iWorkspace);

        IFileService fileService = iWorkspace.FileService();
        IFileref fileRef = fileService.UseFileref(_exportFilerefName);

        return fileRef;
    }

    protected String getExportStatements(RiskSession session, String type,
            Map options, IWorkspace iWorkspace) throws Exception {
        return _exportStatements;
    }

    protected void submitExportCode(RiskSession session, String type,
            Map options, IWorkspace iWorkspace) throws Exception {
        String exportStatements = getExportStatements(session, type, options, iWorkspace);

        // With no statements configured nothing is submitted, and the fileref has to be assigned
        // already on the workspace.
        if (exportStatements != null) {
            ILanguageService languageService = iWorkspace.LanguageService();

            if (_contextTokenReplacer != null) {
                // Token replacement happens on every call, so the configured statements themselves
                // stay unchanged between exports.
                exportStatements = _contextTokenReplacer.replaceTokens(session, exportStatements, null);
            }

            languageService.Submit(exportStatements);

            if (log.isDebugEnabled()) {
                // The log is flushed only at debug level; otherwise the submitted code's log is
                // left on the server.
                log.debug(languageService.FlushLog(5000));
            }
        }
    }

    private ConfigurationBasedWorkspaceSessionFactory _workspaceSessionFactory;

    public void setWorkspaceSessionFactory(
            ConfigurationBasedWorkspaceSessionFactory factory) {
        _workspaceSessionFactory = factory;
    }

    public void setExportCodeStatements(String statements) {
        _exportStatements = statements;
    }

    public void setExportFilerefName(String name) {
        this._exportFilerefName = name;
    }

    protected String getExportFilerefName() {
        return _exportFilerefName;
    }

    /**
     * Setter for the context token replacer used to replace the tokens in the export statements.
     * This is how the client can specify customized behavior and it's still general usage as the
     * control of what tokens are replaced by different information is in the configuration.
     *
     * @param contextTokenReplacer the replacer applied to the export statements before submission.
     */
    public void setContextTokenReplacer(ContextTokenReplacer contextTokenReplacer) {
        this._contextTokenReplacer = contextTokenReplacer;
    }

    /**
     * Setter for deleteFileAfterExport, deciding whether the files created for export should be
     * removed from the file system on the server (off by default).
     * @param flag true if the client wants the files to be cleaned up from the SAS system after export.
     */
    public void setDeleteFileAfterExport(boolean flag) {
        this._deleteFileAfterExport = flag;
    }

    /**
     * Setter for whether the fileref should be cleared after export (this is on by default).
     * @param flag true if the client wants to clean up the reference that was used for this export, false otherwise.
     */
    public void setClearFilerefAfterExport(boolean flag) {
        this._clearFilerefAfterExport = flag;
    }
}
