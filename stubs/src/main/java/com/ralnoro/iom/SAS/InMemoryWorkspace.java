// Stand-in for the analytics server's workspace: runs the SQL steps of submitted code against in-memory tables.
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMCommon.ISessionControl;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.Csv;
import org.h2.tools.SimpleResultSet;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * One workspace session on a named server. The server's tables live in an in-memory database that
 * outlives the sessions (libraries WORK and SASHELP are schemas; SASHELP.VSTABLE lists the tables).
 * Submitted code is split into statements; "proc sql", "quit" and "run" are skipped. Macro variables
 * are set by %let and resolved from &name; %str(...) and %nrstr(...) give their text with % escapes
 * removed and single quotes doubled (they stand inside SQL string literals). The macro
 * %rsk_set_rtmsg_ds(i_msgtxt=...) writes WORK.RTMSG_DS, other macro calls are logged as unresolved,
 * and every other statement is run as SQL. Errors go to the log, as the server does. The SQL function
 * WRITE_FILEREF(fileref, text) appends text to a fileref, as a program writing to a file would; the table
 * function READ_FILEREF_CSV(fileref) reads one as CSV, as an import step would.
 */
public class InMemoryWorkspace extends ObjectImpl implements IWorkspace, ILanguageService, IFileService, ISessionControl {
    /**
     * Filerefs are kept per server key and shared by every session of that server, so a fileref
     * assigned in one session is seen by the others. A real workspace session keeps its filerefs
     * to itself.
     */
    private static final Map<String, Map<String, ByteArrayOutputStream>> FILES = new HashMap<String, Map<String, ByteArrayOutputStream>>();
    private static final Pattern MACRO = Pattern.compile("%(\\w+)\\s*(?:\\((.*)\\))?", Pattern.DOTALL);

    private final String url;
    private final Map<String, ByteArrayOutputStream> files;
    private final String serverKey;
    private static final Pattern LET = Pattern.compile("(?is)%let\\s+(\\w+)\\s*=(.*)");
    private static final Pattern VAR = Pattern.compile("&(\\w+)\\.?");
    private final Map<String, String> symbols = new HashMap<String, String>();
    private final StringBuilder log = new StringBuilder();

    public InMemoryWorkspace(String serverName) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
        // So the WORK schema and its tables are shared by every session with the same server name,
        // while each real workspace session gets a WORK library of its own.
        url = "jdbc:h2:mem:" + serverName + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";
        run("create schema if not exists WORK; create schema if not exists SASHELP;"
            + "create view if not exists SASHELP.VSTABLE as select TABLE_SCHEMA as libname, TABLE_NAME as memname"
            + " from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA <> 'INFORMATION_SCHEMA';"
            + "create alias if not exists WRITE_FILEREF for 'com.ralnoro.iom.SAS.InMemoryWorkspace.writeFileref';"
            + "create alias if not exists READ_FILEREF_CSV for 'com.ralnoro.iom.SAS.InMemoryWorkspace.readFilerefCsv'");
        String key;
        try (Connection c = DriverManager.getConnection(url)) {
            key = c.getCatalog();
        } catch (SQLException e) {
            key = serverName;
        }
        serverKey = key;
        files = filesOf(serverKey);
        log.setLength(0);
    }

    private static Map<String, ByteArrayOutputStream> filesOf(String serverKey) {
        synchronized (FILES) {
            Map<String, ByteArrayOutputStream> f = FILES.get(serverKey);
            if (f == null) {
                f = new HashMap<String, ByteArrayOutputStream>();
                FILES.put(serverKey, f);
            }
            return f;
        }
    }

    /** SQL function WRITE_FILEREF: appends the text to the named fileref of the connection's server. */
    public static int writeFileref(Connection c, String fileref, String text) throws SQLException {
        Map<String, ByteArrayOutputStream> f = filesOf(c.getCatalog());
        byte[] bytes = text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        synchronized (f) {
            ByteArrayOutputStream out = f.get(fileref.toUpperCase());
            if (out == null) {
                out = new ByteArrayOutputStream();
                f.put(fileref.toUpperCase(), out);
            }
            out.write(bytes, 0, bytes.length);
        }
        return bytes.length;
    }

    /**
     * SQL table function READ_FILEREF_CSV: the fileref's text as CSV with a header line. Names are upper-cased;
     * a column whose values all read as numbers ("." or empty is missing) is DOUBLE, any other is VARCHAR.
     */
    public static ResultSet readFilerefCsv(Connection c, String fileref) throws SQLException, IOException {
        byte[] bytes;
        Map<String, ByteArrayOutputStream> f = filesOf(c.getCatalog());
        synchronized (f) {
            ByteArrayOutputStream out = f.get(fileref.toUpperCase());
            if (out == null) {
                throw new SQLException("Fileref " + fileref + " is not assigned.");
            }
            bytes = out.toByteArray();
        }
        ResultSet in = new Csv().read(new StringReader(new String(bytes, StandardCharsets.UTF_8)), null);
        int n = in.getMetaData().getColumnCount();
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            names[i] = in.getMetaData().getColumnLabel(i + 1).trim().toUpperCase();
        }
        List<String[]> rows = new ArrayList<String[]>();
        while (in.next()) {
            String[] row = new String[n];
            for (int i = 0; i < n; i++) {
                String v = in.getString(i + 1) == null ? "" : in.getString(i + 1).trim();
                row[i] = v.isEmpty() || v.equals(".") ? null : v;
            }
            rows.add(row);
        }
        SimpleResultSet out = new SimpleResultSet();
        boolean[] numeric = new boolean[n];
        for (int i = 0; i < n; i++) {
            numeric[i] = true;
            int width = 1;
            for (String[] row : rows) {
                numeric[i] &= row[i] == null || row[i].matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
                width = Math.max(width, row[i] == null ? 0 : row[i].length());
            }
            out.addColumn(names[i], numeric[i] ? Types.DOUBLE : Types.VARCHAR, numeric[i] ? 17 : width, 0);
        }
        for (String[] row : rows) {
            Object[] values = new Object[n];
            for (int i = 0; i < n; i++) {
                values[i] = numeric[i] && row[i] != null ? Double.valueOf(row[i]) : row[i];
            }
            out.addRow(values);
        }
        return out;
    }

    public String getUrl() {
        return url;
    }

    public String[] _ids() {
        return new String[] {"IDL:SAS/IWorkspace:1.0"};
    }

    public ILanguageService LanguageService() {
        return this;
    }

    public IFileService FileService() {
        return this;
    }

    /** The tables stay with the server; a session holds nothing else to release. */
    public void Close() {
    }

    /**
     * Does nothing here, while a real session control's Kill ends the server session.
     */
    public void Kill(short how) {
    }

    public IWorkspace Parent() {
        return this;
    }

    /** Starts the language service afresh: the log of the code run before is dropped, so a later reader of the log sees only its own code's. */
    public void Reset() {
        log.setLength(0);
    }

    /**
     * numLines is ignored here. The whole log gathered since the last flush or Reset is returned
     * and cleared in one call, while the real service returns at most numLines lines per call.
     */
    public String FlushLog(int numLines) {
        String out = log.toString();
        log.setLength(0);
        return out;
    }

    public void Submit(String code) {
        run(code);
    }

    private void run(String code) {
        code = code.replaceAll("(?s)/\\*.*?\\*/", "");
        try (Connection c = DriverManager.getConnection(url)) {
            for (String stmt : split(code)) {
                String s = resolve(stmt).trim();
                String lower = s.toLowerCase();
                if (s.isEmpty() || lower.equals("proc sql") || lower.equals("quit") || lower.equals("run")) {
                    continue;
                }
                log.append(s).append('\n');
                Matcher let = LET.matcher(s);
                if (let.matches()) {
                    symbols.put(let.group(1).toUpperCase(), let.group(2).trim());
                    continue;
                }
                if (s.startsWith("%")) {
                    macro(c, s);
                    continue;
                }
                try (Statement st = c.createStatement()) {
                    st.execute(s);
                } catch (SQLException e) {
                    log.append("ERROR: ").append(e.getMessage()).append('\n');
                }
            }
        } catch (SQLException e) {
            log.append("ERROR: ").append(e.getMessage()).append('\n');
        }
    }

    private void macro(Connection c, String call) {
        Matcher m = MACRO.matcher(call);
        if (m.matches() && m.group(1).equalsIgnoreCase("rsk_set_rtmsg_ds")) {
            String args = m.group(2) == null ? "" : m.group(2);
            String text = args.replaceFirst("(?is)^\\s*i_msgtxt\\s*=", "").trim();
            try (Statement st = c.createStatement()) {
                st.execute("create table if not exists WORK.RTMSG_DS (VALUE varchar(4000))");
                st.execute("delete from WORK.RTMSG_DS");
                try (PreparedStatement ps = c.prepareStatement("insert into WORK.RTMSG_DS values (?)")) {
                    ps.setString(1, text);
                    ps.executeUpdate();
                }
            } catch (SQLException e) {
                log.append("ERROR: ").append(e.getMessage()).append('\n');
            }
            return;
        }
        log.append("WARNING: Apparent invocation of macro ").append(m.matches() ? m.group(1) : call).append(" not resolved.\n");
    }

    /** Sets a macro variable, as a stored process parameter does. */
    public void setMacroVariable(String name, String value) {
        symbols.put(name.toUpperCase(), value);
    }

    private String resolve(String stmt) {
        Matcher m = VAR.matcher(stmt);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = symbols.get(m.group(1).toUpperCase());
            m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
        }
        m.appendTail(sb);
        String out = sb.toString();
        for (String fn : new String[] {"%nrstr(", "%str("}) {
            int i;
            while ((i = out.toLowerCase().indexOf(fn)) >= 0) {
                int depth = 1;
                int j = i + fn.length();
                StringBuilder text = new StringBuilder();
                for (; j < out.length() && depth > 0; j++) {
                    char ch = out.charAt(j);
                    if (ch == '%' && j + 1 < out.length()) {
                        text.append(out.charAt(++j));
                        continue;
                    }
                    if (ch == '(') depth++;
                    if (ch == ')' && --depth == 0) break;
                    text.append(ch);
                }
                out = out.substring(0, i) + text.toString().replace("'", "''") + out.substring(Math.min(j + 1, out.length()));
            }
        }
        return out;
    }

    /** Splits on semicolons that stand outside quotes and parentheses; % escapes the next character. */
    private static List<String> split(String code) {
        List<String> out = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        char quote = 0;
        int depth = 0;
        boolean escaped = false;
        for (char ch : code.toCharArray()) {
            if (escaped) {
                escaped = false;
            } else if (ch == '%') {
                escaped = true;
            } else if (quote != 0) {
                if (ch == quote) quote = 0;
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
            } else if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                depth--;
            } else if (ch == ';' && depth <= 0) {
                out.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            cur.append(ch);
        }
        out.add(cur.toString());
        return out;
    }

    /**
     * engine, physicalName and options are ignored. The fileref is only an in-memory buffer under
     * the upper-cased name, not the link to a physical file that the real service assigns.
     */
    public IFileref AssignFileref(String name, String engine, String physicalName, String options, StringHolder assignedName) {
        String n = name.toUpperCase();
        synchronized (files) {
            files.put(n, new ByteArrayOutputStream());
        }
        if (assignedName != null) {
            assignedName.value = n;
        }
        return new Fileref(n);
    }

    public IFileref UseFileref(String name) {
        return new Fileref(name.toUpperCase());
    }

    private class Fileref implements IFileref {
        private final String name;

        Fileref(String name) {
            this.name = name;
        }

        public String FilerefName() {
            return name;
        }

        public IBinaryStream OpenBinaryStream(StreamOpenMode mode) throws GenericError {
            final ByteArrayOutputStream data;
            synchronized (files) {
                if (mode == StreamOpenMode.StreamOpenModeForWriting) {
                    files.put(name, new ByteArrayOutputStream());
                }
                data = files.get(name);
            }
            if (data == null) {
                throw new GenericError("ERROR: Fileref " + name + " is not assigned.");
            }
            return new IBinaryStream() {
                private int pos;

                public void Read(int numBytes, OctetSeqHolder buffer) {
                    byte[] all = data.toByteArray();
                    int n = Math.max(0, Math.min(numBytes, all.length - pos));
                    buffer.value = java.util.Arrays.copyOfRange(all, pos, pos + n);
                    pos += n;
                }

                public void Write(byte[] bytes) {
                    data.write(bytes, 0, bytes.length);
                }

                public void Close() {
                }
            };
        }
    }
}
