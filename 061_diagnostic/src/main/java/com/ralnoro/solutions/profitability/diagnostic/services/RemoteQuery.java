/*
 * Runs checks against the installation's workspace server. One session is opened on first use from
 * the server that the metadata names; it is kept in workspace and shared by every check until
 * disconnectWorkspaceServer closes it. Most checks submit code that writes NAME=value to the log
 * and read the value back through query. Table checks submit a libname statement and then read the
 * library through a JDBC connection over the session's data service, and the write checks create
 * and remove a table, a file or a metadata object.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.WorkspaceFactory;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.rio.MVAConnection;

/**
 * The checks that need the installation's workspace server: the code each check submits writes
 * its answer to the log as NAME=value, and the tables of libraries are read through the workspace's
 * data service.
 */
public class RemoteQuery {

    private static final Log log = LogFactory.getLog(RemoteQuery.class);

    /**
     * Null until the first successful open and again after a disconnect.
     */
    private IWorkspace workspace;

    /** A session of the workspace server that the metadata names for the connection. */
    public IWorkspace getWorkspaceServer(Metadata metadata, int connectType) {
        // When opening fails the error is logged, null is returned and the next call tries again.
        if (workspace == null) {
            Properties server = new Properties();
            server.setProperty("workspaceServerId", metadata.getWorkspaceServerFromLibrary());
            try {
                workspace = new WorkspaceFactory().createWorkspaceByServer(server);
            } catch (GenericError e) {
                log.error("Cannot open the workspace server", e);
            }
        }
        return workspace;
    }

    public void disconnectWorkspaceServer() {
        try {
            if (workspace != null)
                workspace.Close();
        } catch (Exception e) {
            log.error("Cannot close the workspace server", e);
        }
        // Cleared even when closing fails, so the next check opens a new session.
        workspace = null;
    }

    public void disconnect() {
        disconnectWorkspaceServer();
    }

    /** The value that the code wrote to the log as NAME=value; empty when it wrote none. */
    private String query(IWorkspace ws, String code, String name) {
        try {
            ILanguageService language = ws.LanguageService();
            language.Submit(code);
            StringSeqHolder lines = new StringSeqHolder();
            do {
                language.FlushLogLines(100, new CarriageControlSeqHolder(), new LineTypeSeqHolder(), lines);
                for (String line : lines.value)
                    if (line.startsWith(name + "="))
                        return line.substring(name.length() + 1).trim();
            } while (lines.value.length == 100);
        } catch (Exception e) {
            log.error("Cannot run the check " + name, e);
        }
        return "";
    }

    /** "1" when the server holds a licence for the product. */
    public String isProfitabilityManagementLicensed(IWorkspace ws) {
        // When no PMLICENSED line is found the answer is "0".
        String licensed = query(ws, "data _null_; x = sysprod('PROFITMGMT'); put 'PMLICENSED=' x; run;", "PMLICENSED");
        return licensed.length() > 0 ? licensed : "0";
    }

    /** The version of the assignment procedure; empty when the server lacks it. */
    public String isProcTranassignAvailable(IWorkspace ws) {
        // The value line is written only when the procedure step left &syserr at 0, and it then
        // holds the server's &sysvlong.
        return query(ws, "proc product_status product=tranassign; run; data _null_; if &syserr = 0 then put 'TRANASSIGN=' \"&sysvlong\"; run;",
                "TRANASSIGN");
    }

    public boolean isProcOlapAvailable(IWorkspace ws) {
        // Only the exact text 1 counts as available.
        return query(ws, "data _null_; x = sysprod('OLAP'); put 'OLAP=' x; run;", "OLAP").equals("1");
    }

    public String getHostName(IWorkspace ws) {
        return query(ws, "data _null_; put 'HOSTNAME=' \"&syshostname\"; run;", "HOSTNAME");
    }

    /** 1 for Windows, 2 for Unix, 0 when the server does not tell. */
    public int getServerPlatform(Metadata metadata, int connectType) {
        String scope = query(getWorkspaceServer(metadata, connectType), "data _null_; put 'SYSSCP=' \"&sysscp\"; run;", "SYSSCP");
        // SYSSCP values starting with WIN, in any case, give 1; any other non-empty value gives 2,
        // and a missing line gives 0.
        return scope.length() == 0 ? 0 : scope.toUpperCase(Locale.ENGLISH).startsWith("WIN") ? 1 : 2;
    }

    /** The connection to the library's tables through the workspace's data service. */
    private Connection connect(Metadata metadata, String libnameStatement, int connectType) throws Exception {
        IWorkspace ws = getWorkspaceServer(metadata, connectType);
        // The libname statement runs in the session first, so that its libref exists when the data
        // service reads the tables.
        ws.LanguageService().Submit(libnameStatement);
        // Each call builds a new connection on the shared session; callers close it.
        return new MVAConnection(ws.DataService(), new Properties());
    }

    /** The names of the library's tables. */
    public ArrayList<String> getDatasets(Metadata metadata, String libnameStatement, String libref, int connectType)
            throws Exception {
        ArrayList<String> tables = new ArrayList<String>();
        try (Connection c = connect(metadata, libnameStatement, connectType);
                ResultSet rs = c.getMetaData().getTables(null, libref.toUpperCase(Locale.ENGLISH), null, null)) {
            while (rs.next())
                tables.add(rs.getString("TABLE_NAME"));
        }
        return tables;
    }

    /** An error for each of the tables that the library lacks. */
    public ArrayList<String> doDatasetsExist(ArrayList<String> tables, Metadata metadata, String libnameStatement,
            String libref, int connectType) {
        ArrayList<String> errors = new ArrayList<String>();
        try {
            ArrayList<String> found = new ArrayList<String>();
            for (String table : getDatasets(metadata, libnameStatement, libref, connectType))
                found.add(table.toUpperCase(Locale.ENGLISH));
            for (String table : tables)
                if (!found.contains(table.toUpperCase(Locale.ENGLISH)))
                    errors.add(java.text.MessageFormat.format(Resources.getString("RemoteQuery.MissingTable.fmt"), libref + "." + table));
        } catch (Exception e) {
            errors.add(Resources.getString("MetadataQuery.CannotFindTables.txt"));
        }
        return errors;
    }

    /** True when the user can create and drop a table in the library. */
    public boolean writeTestFileToSASLibrary(Metadata metadata, SASLibrary library, int connectType) {
        // The statement is empty, so the library's libref must already be assigned in the session.
        try (Connection c = connect(metadata, "", connectType)) {
            String table = library.getLibref() + ".PM_DIAGNOSTIC_TEST";
            // A failure of either the create or the drop gives false.
            c.createStatement().execute("create table " + table + " (x int)");
            c.createStatement().execute("drop table " + table);
            return true;
        } catch (Exception e) {
            log.error("Cannot write to the library", e);
            return false;
        }
    }

    /** True when the user can write and delete a file in the server folder. */
    public boolean writeTestFile(Metadata metadata, String folder, int connectType) {
        try {
            IFileService files = getWorkspaceServer(metadata, connectType).FileService();
            // FullName joins the name and the folder into the server's path for the file.
            String path = files.FullName("pm_diagnostic_test.txt", folder);
            IFileref ref = files.AssignFileref("pmdiag", "", path, "", new StringHolder());
            ITextStream stream = ref.OpenTextStream(StreamOpenMode.StreamOpenModeForWriting, 4096);
            stream.Write("diagnostic");
            stream.Close();
            // The fileref is released before the file is deleted.
            files.DeassignFileref("pmdiag");
            files.DeleteFile(path);
            return true;
        } catch (Exception e) {
            log.error("Cannot write to the folder " + folder, e);
            return false;
        }
    }

    /** True when the user can store (and then removes) a stored text in the main repository. */
    public boolean createInfoMap(Metadata metadata, int connectType) {
        try {
            MdObjectStore store = metadata.getMetaDataFactory().createObjectStore();
            // A TextStore object in the main repository, written by updateMetadataAll and deleted
            // at once.
            CMetadata map = metadata.getMetaDataFactory().createComplexMetadataObject(store, null,
                    "PM diagnostic information map", "TextStore", metadata.getRepositoryID());
            map.updateMetadataAll();
            metadata.getMetaDataFactory().deleteMetadataObject(map);
            store.dispose();
            return true;
        } catch (Exception e) {
            log.error("Cannot create an information map", e);
            return false;
        }
    }
}
