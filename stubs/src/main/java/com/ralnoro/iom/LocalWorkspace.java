// Stand-in for a session of the maker's analytics server (the workspace server): files on this machine, code is logged but not run.
package com.ralnoro.iom;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.ITextStreamPackage.ContainsNull;
import com.ralnoro.iom.SAS.ITextStreamPackage.LineTruncated;
import com.ralnoro.iom.SASEvents._ILanguageEventsImplBase;
import com.ralnoro.iom.SASIOMDefs.CP_ID;
import com.ralnoro.iom.SASIOMDefs.ConnectionPoint;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointContainer;
import com.ralnoro.iom.SASIOMDefs.ConnectionPointHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Server paths are mapped below the folder named by the system property pm.workspace.root (default: the
 * temporary folder's pm-workspace). Submitted code is echoed to the session log after a note that it is
 * not run, and nothing executes it, but for the text of each %put statement outside a macro definition.
 * In asynchronous mode the language events listeners advised at its connection point are told that the
 * code has ended.
 * The data service opens JDBC connections to the database named by pm.workspace.jdbc.
 */
public class LocalWorkspace extends ObjectImpl implements IWorkspace, ILanguageService, IFileService, ConnectionPointContainer {

    private final List<String> log = new ArrayList<String>();
    private final List<String> submitted = new ArrayList<String>();
    private final List<_ILanguageEventsImplBase> listeners = new ArrayList<_ILanguageEventsImplBase>();
    private boolean async;

    public static File root() {
        return new File(System.getProperty("pm.workspace.root",
                new File(System.getProperty("java.io.tmpdir"), "pm-workspace").getPath()));
    }

    private static File file(String serverPath) {
        return new File(root(), serverPath.replace('\\', '/'));
    }

    /** The code submitted in this session, in order. */
    public List<String> getSubmittedCode() {
        return submitted;
    }

    @Override
    public String[] _ids() {
        return new String[] { "IDL:com.ralnoro/IWorkspace:1.0" };
    }

    public ILanguageService LanguageService() { return this; }
    public IFileService FileService() { return this; }
    public IDataService DataService() { return new DataService(); }
    /**
     * Does nothing in this stub, unlike the platform's workspace, whose Close ends the server
     * session; here the log and the submitted code stay readable after it.
     */
    public void Close() { }
    public IWorkspace Parent() { return this; }
    public void Async(boolean async) { this.async = async; }

    /** The connection point of the language events: listeners are advised there, each under its own cookie. */
    public void FindConnectionPoint(CP_ID id, ConnectionPointHolder holder) {
        holder.value = new ConnectionPoint() {
            public void Advise(Object listener, IntHolder cookie) {
                synchronized (LocalWorkspace.this) {
                    listeners.add((_ILanguageEventsImplBase) listener);
                    cookie.value = listeners.size() - 1;
                }
            }

            public void Unadvise(int cookie) {
                synchronized (LocalWorkspace.this) {
                    listeners.set(cookie, null);
                }
            }
        };
    }

    public synchronized void Submit(String code) {
        log(code);
        if (async)
            for (_ILanguageEventsImplBase listener : new ArrayList<_ILanguageEventsImplBase>(listeners))
                if (listener != null)
                    listener.SubmitComplete(0);
    }

    private void log(String code) {
        submitted.add(code);
        if (code == null)
            return;
        log.add("NOTE: This workspace server is a stand-in: the code below is logged, not run.");
        boolean inMacro = false;
        for (String line : code.split("\r?\n")) {
            log.add(line);
            String statement = line.trim();
            if (statement.toLowerCase().startsWith("%macro"))
                inMacro = true;
            else if (statement.toLowerCase().startsWith("%mend"))
                inMacro = false;
            else if (!inMacro && statement.toLowerCase().startsWith("%put ") && statement.endsWith(";"))
                log.add(statement.substring(5, statement.length() - 1).trim());
        }
    }

    public synchronized void FlushLogLines(int count, CarriageControlSeqHolder carriageControls,
            LineTypeSeqHolder lineTypes, StringSeqHolder lines) {
        int n = Math.min(count, log.size());
        lines.value = new String[n];
        lineTypes.value = new LineType[n];
        carriageControls.value = new CarriageControl[n];
        for (int i = 0; i < n; i++) {
            lines.value[i] = log.remove(0);
            lineTypes.value[i] = lines.value[i].startsWith("ERROR:") ? LineType.LineTypeError
                    : lines.value[i].startsWith("NOTE:") ? LineType.LineTypeNote : LineType.LineTypeNormal;
            carriageControls.value[i] = CarriageControl.CarriageControlNormal;
        }
    }

    /** The log lines not read yet, one after the other. */
    public synchronized String FlushLog(int count) {
        StringBuilder text = new StringBuilder();
        for (int n = Math.min(count, log.size()); n > 0; n--)
            text.append(log.remove(0)).append('\n');
        return text.toString();
    }

    /**
     * Does nothing in this stub, since no submitted code is ever running; the platform's language
     * service cancels the code it is running.
     */
    public void Cancel() { }

    public String FullName(String name, String folder) {
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }

    public void SplitName(String fullName, StringHolder name, StringHolder folder) {
        int i = fullName.replace('\\', '/').lastIndexOf('/');
        name.value = fullName.substring(i + 1);
        folder.value = i > 0 ? fullName.substring(0, i) : "/";
    }

    public void MakeDirectory(String parentFolder, String name) throws GenericError {
        File dir = file(FullName(name, parentFolder));
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new GenericError("Cannot create " + dir);
    }

    public void DeleteFile(String fullName) throws GenericError {
        if (!file(fullName).delete())
            throw new GenericError("Cannot delete " + fullName);
    }

    public void ListFiles(String folder, ListFilesMode mode, boolean[] fieldMask, StringHolder folderName,
            StringSeqHolder names, StringSeqHolder nameTypes, TypeCategorySeqHolder types, LongSeqHolder sizes,
            DateTimeSeqHolder modified, StringSeqHolder engines) throws InvalidFieldMask, GenericError {
        File[] files = file(folder).listFiles();
        if (files == null)
            throw new GenericError("No folder " + folder);
        folderName.value = folder;
        names.value = new String[files.length];
        types.value = new TypeCategory[files.length];
        sizes.value = new int[files.length];
        modified.value = new long[files.length];
        nameTypes.value = new String[files.length];
        engines.value = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names.value[i] = files[i].getName();
            types.value[i] = files[i].isDirectory() ? TypeCategory.TypeCategoryDirectory : TypeCategory.TypeCategoryFile;
            sizes.value[i] = (int) files[i].length();
            modified.value[i] = files[i].lastModified();
            nameTypes.value[i] = "";
            engines.value[i] = "";
        }
    }

    public IFileref AssignFileref(String name, String engine, final String path, String options,
            StringHolder assignedName) {
        assignedName.value = name;
        return new IFileref() {
            public ITextStream OpenTextStream(StreamOpenMode mode, int bufferSize) throws GenericError {
                return new TextStream(file(path), mode);
            }

            // Always fails in this stub, while the platform's fileref opens the file as a binary
            // stream.
            public IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError {
                throw new GenericError("The local workspace opens files as text streams only");
            }
        };
    }

    /**
     * Does nothing in this stub, which keeps no record of assigned filerefs; the platform's file
     * service removes the assignment of that name.
     */
    public void DeassignFileref(String name) { }

    /** A text file read or written in one piece. */
    private static class TextStream implements ITextStream {
        private final File file;
        private final StreamOpenMode mode;
        private final StringBuilder text = new StringBuilder();
        private int position;

        TextStream(File file, StreamOpenMode mode) throws GenericError {
            this.file = file;
            this.mode = mode;
            if (mode == StreamOpenMode.StreamOpenModeForReading) {
                try {
                    text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new GenericError(e.toString());
                }
            }
        }

        public String Read(int count) throws LineTruncated, ContainsNull {
            String part = text.substring(position, Math.min(text.length(), position + count));
            position += part.length();
            return part;
        }

        public void Write(String s) { text.append(s); }

        public void Separator(String separator) { }

        public void Close() throws GenericError {
            if (mode != StreamOpenMode.StreamOpenModeForWriting)
                return;
            try {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new GenericError(e.toString());
            }
        }
    }

    /** Handle of the workspace's data service, opened as JDBC by the analytics server driver. */
    public static class DataService extends ObjectImpl implements IDataService {
        @Override
        public String[] _ids() {
            return new String[] { "IDL:com.ralnoro/DataService:1.0" };
        }

        public String getUrl() {
            return System.getProperty("pm.workspace.jdbc", "jdbc:h2:mem:pmworkspace;DB_CLOSE_DELAY=-1");
        }
    }
}
