/*
 * Collects nested element objects, one per create method call, into a list, then performs them in
 * execute against a single repository connection. Each nested class is a bean whose setters
 * receive Ant attributes. Its perform method checks the required attributes, logs through the
 * enclosing task's project, and calls an OMRLibrary, OMRServers or OMRUser helper built on the
 * shared Repository. Metadata errors from the helpers are wrapped as BuildException, so execute
 * handles only that one type. The connection is opened once before the first element and closed
 * after the last one or after the first failure.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.OMRLibrary;
import com.ralnoro.solutions.installer.tools.metadata.OMRServers;
import com.ralnoro.solutions.installer.tools.metadata.OMRUser;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.Path;

/**
 * Creates arbitrary SAS Metadata objects
 */
public class CreateMetadata
        extends MetadataTaskAbstract
        implements MetadataTaskIntf
{

    /**
     * Holds the Performable elements in the order their create methods were called, which is the
     * order execute follows. The initial capacity of one only sizes the list, which grows as
     * needed.
     */
    protected List creationTasks = new ArrayList(1);

    public CreateMetadata()
    {
        super();
    }

    /**
     * Ant calls a createX method for each nested element of that name and then sets attributes on
     * the returned object. Storing it before its attributes arrive works because nothing is read
     * until execute.
     */
    public User createUser() {
        User u = new User();
        creationTasks.add(u);
        return u;
    }

    public Group createGroup() {
        Group g = new Group();
        creationTasks.add(g);
        return g;
    }

    public Domain createDomain() {
        Domain d = new Domain();
        creationTasks.add(d);
        return d;
    }

    public GroupLogin createGroupLogin() {
        GroupLogin gl = new GroupLogin();
        this.creationTasks.add(gl);
        return gl;
    }

    /**
     * As with the other create methods, the object is queued empty and filled in later by Ant, so
     * its attribute checks happen only when perform runs.
     */
    public BaseLibrary createBaseLibrary() {
        BaseLibrary bl = new BaseLibrary();
        this.creationTasks.add(bl);
        return bl;
    }

    public MySQLLibrary createMySQLLibrary() {
        MySQLLibrary ml = new MySQLLibrary();
        this.creationTasks.add(ml);
        return ml;
    }

    /**
     * ODBC server elements are accepted and queued like the others, so build files may contain
     * them, but their perform does nothing.
     */
    public ODBCServer createODBCServer() {
        ODBCServer ss = new ODBCServer();
        creationTasks.add(ss);
        return ss;
    }

    public Machine createMachine() {
        Machine m = new Machine();
        creationTasks.add(m);
        return m;
    }

    public OLAPServer createOLAPServer() {
        OLAPServer os = new OLAPServer();
        creationTasks.add(os);
        return os;
    }

    /**
     * Runs the queued elements in order on one connection. The first BuildException ends the loop:
     * the connection is closed and the exception rethrown. Later elements are not performed, and
     * this method does not undo earlier ones. Example: with Domain, User and Group queued and the
     * User missing userId, the domain is created, the user check throws, and the group is never
     * attempted.
     */
    public void execute()
            throws BuildException
    {

        Repository repos = this.connectToOMR();
        for(Iterator i = this.creationTasks.iterator(); i.hasNext(); ) {
            // Every create method adds only Performable implementations, so this cast holds for
            // each list entry.
            Performable p = (Performable)i.next();
            try {
                p.perform(repos);
            }
            catch (BuildException bex) {
                this.disconnect();
                throw bex;
            }
        }
        // Reached only when every element succeeded; the failure path closes the connection itself
        // before rethrowing.
        this.disconnect();
    }

    /**
     * Machine element: requires name and creates the machine record through OMRLibrary.
     */
    protected class Machine
        implements Performable
    {

        protected String name = null;

        public Machine() {
        }

        public void setName(String s) {
            this.name = s;
        }

        public void perform(Repository repos)
                throws BuildException
        {

            // The helper is built before validation, so it is constructed even when name turns out
            // to be missing.
            OMRLibrary omrl = new OMRLibrary(repos);

            try {
                // Null and the empty string are both rejected, but a blank value such as " "
                // passes this test.
                if ((this.name==null) || (this.name.equals("")))
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                // Logging goes through the enclosing task's project because this element is not
                // itself an Ant task.
                CreateMetadata.this.getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "Machine", this.name));
                omrl.createMachine(this.name);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }
    }

    /**
     * ODBC server element: its three attributes are stored, but perform never reads them.
     */
    protected class ODBCServer
        implements Performable
    {

        protected String name = null;
        protected String dataSource = null;
        protected String hostName = null;

        public ODBCServer() {
        }

        public void setDataSource(String ds) {
            this.dataSource = ds;
        }

        public void setHostName(String hn) {
            this.hostName = hn;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            // no metadata is created for ODBC servers
        }
    }

    /**
     * OLAP server element. Unlike the other elements it extends CreateMetadata, so getProject here
     * resolves on this object rather than on the enclosing task. It requires name, host, port and
     * authDomain, checked in that order, so only the first missing one is reported.
     */
    protected class OLAPServer
            extends CreateMetadata
            implements Performable
    {

        private String name;
        private String host;
        private String port;
        private String authDomain;
        private String property = null;
        /**
         * Id returned by the helper for the created server; it is assigned only inside perform.
         */
        private String mdId;

        public OLAPServer() {
            super();
        }

        public void setAuthDomain(String ad) {
            this.authDomain = ad;
        }


        public void setHost(String h) {
            this.host = h;
        }


        public void setName(String n) {
            this.name = n;
        }

        public void setPort(String p) {
            this.port = p;
        }

        public void setProperty(String p) {
            this.property = p;
        }

        public void perform(Repository repos)
                throws BuildException
        {

            OMRServers omrs = new OMRServers(repos);

            try {
                if ((this.name == null) || (this.name.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                if ((this.host == null) || (this.host.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "host"));
                }
                if ((this.port == null) || (this.port.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "port"));
                }
                if ((this.authDomain == null) || (this.authDomain.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "authDomain"));
                }

                // Port is passed on as the raw attribute string; no numeric check is made here.
                this.mdId = omrs.createOLAPServer(this.name, this.host, this.port, this.authDomain);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
            // The id is stored as an Ant property only when the property attribute was given and
            // the helper returned an id. Example: with property="olap.id", later tasks can read
            // the new server's id as ${olap.id}. This runs after the try block, so a failure above
            // skips it.
            if ((this.mdId != null) && (this.property != null)) {
                this.getProject().setProperty(this.property, this.mdId);
            }
        }
    }

    /**
     * MySQL library element: seven attributes are required. userId and authDomain are optional and
     * reach newMySqlLib as null when unset.
     */
    protected class MySQLLibrary
            implements Performable
    {

        private String name = null;
        private String libref = null;
        private String userId = null;
        private String authDomain = null;
        private String host = null;
        private String port = null;
        private String dbServer = null;
        private String database = null;
        private String serverContext = null;

        public MySQLLibrary() {

        }

        public void setLibref(String l) {
            this.libref = l;
        }

        public void setName(String n) {
            this.name = n;
        }

        public void setAuthDomain(String a) {
            this.authDomain = a;
        }

        public void setDatabase(String db) {
            this.database = db;
        }

        public void setDbServer(String s) {
            this.dbServer = s;
        }

        public void setHost(String h) {
            this.host = h;
        }

        public void setPort(String p) {
            this.port = p;
        }

        public void setServerContext(String sc) {
            this.serverContext = sc;
        }

        public void setUserId(String u) {
            this.userId = u;
        }

        public void perform(Repository repos)
                throws BuildException
        {

            OMRLibrary omrl = new OMRLibrary(repos);

            try {
                // Checks run in this order: name, libref, host, port, dbServer, database,
                // serverContext. Only the first missing attribute is reported.
                if ((this.name == null) || (this.name.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                if ((this.libref == null) || (this.libref.equals(""))) {
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "libref"));
                }
                if ((this.host == null) || (this.host.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "host"));
                }
                if ((this.port == null) || (this.port.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "port"));
                }
                if ((this.dbServer == null) || (this.dbServer.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "dbServer"));
                }
                if ((this.database == null) || (this.database.equals(""))) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "database"));
                }
                if ((this.serverContext == null) || (this.serverContext.equals(""))) {
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "serverContext"));
                }

                // Logged under the same library type label that BaseLibrary uses.
                CreateMetadata.this.getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "SASLibrary", this.name));
                // Every argument is a String, so a swapped position would still compile. The order
                // here must match newMySqlLib's parameter order.
                omrl.newMySqlLib(this.name, this.libref, this.userId, this.authDomain,
                        this.host, this.port, this.dbServer, this.database,
                        this.serverContext);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }
    }

    /**
     * Base library element: name, libref and serverContext are required, plus exactly one
     * location, given either as a nested path element or as the pathSpec attribute.
     */
    protected class BaseLibrary
        implements Performable
    {

        protected String name = null;
        protected String libref = null;
        /**
         * Nested path element; addPath lets it be set at most once.
         */
        protected Path path = null;
        /**
         * Textual location. After perform it also holds the text derived from path when a nested
         * path was used.
         */
        private String pathSpec = null;
        protected String serverContext;

        public BaseLibrary() {

        }

        public void setServerContext(String sc) {
            this.serverContext = sc;
        }

        public void setLibref(String l) {
            this.libref = l;
        }

        public void setName(String n) {
            this.name = n;
        }

        /**
         * Ant calls this for a nested path element. A second one is refused, so at most one Path
         * source exists.
         */
        public void addPath(Path p)
                throws BuildException
        {
            if (this.path != null)
                throw new BuildException(RB.formatString("Common.OnlyOneAdded.fmt.txt", "Path"));
            this.path = p;
        }

        public void setPathSpec(String p) {
            this.pathSpec = p;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            OMRLibrary omrl = new OMRLibrary(repos);

            try {

                if ((this.name == null) || (this.name.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "name"));

                if ((this.libref == null) || (this.libref.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "libref"));

                if ((this.serverContext == null) || (this.serverContext.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "serverContext"));

                // Neither source given: path is null and pathSpec is null or empty, which raises
                // the missing-element error.
                if ((this.path == null)
                        && ((this.pathSpec == null) || (this.pathSpec.equals(""))))
                    throw new BuildException(RB
                            .formatString("Common.ElementRequired.fmt.txt", "Path"));

                // Giving both sources is refused. This test checks pathSpec only for null, so
                // pathSpec="" together with a nested path also fails here instead of being
                // ignored.
                if ((this.path != null) && (this.pathSpec != null))
                    throw new BuildException(RB
                            .formatString("CreateMetadata.CannotDoBoth.fmt.txt", "pathSpec", "Path structure"));

                // Path.toString joins entries with the platform path separator: for example,
                // entries /data/a and /data/b become "/data/a:/data/b" on Unix. Because pathSpec
                // is overwritten, a second perform on the same object would find both sources set
                // and fail at the check above.
                if ((this.path != null) && (this.pathSpec == null)) {
                    this.pathSpec = this.path.toString();
                }

                CreateMetadata.this.getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "SASLibrary", this.name));
                // The location always reaches the helper as a string, whichever source supplied
                // it.
                omrl.newBaseLib(this.name, this.libref, this.pathSpec, this.serverContext);
            }

            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }
    }

    /**
     * Group login element: group and userId are required. password and authDomain are optional and
     * are passed on as given, possibly null.
     */
    protected class GroupLogin implements Performable {

        protected String group = null;
        protected String userId = null;
        protected String password = null;
        protected String authDomain = null;

        public GroupLogin() {

        }

        public void setAuthDomain(String s) {
            this.authDomain = s;
        }

        public void setUserId(String s) {
            this.userId = s;
        }

        public void setGroup(String s) {
            this.group = s;
        }

        public void setPassword(String s) {
            this.password = s;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            OMRUser omru = new OMRUser(repos);

            try {
                if ((this.group == null) || (this.group.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "group"));

                if ((this.userId == null) || (this.userId.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "userId"));

                // The log message names the login by userId, not by group.
                CreateMetadata.this
                        .getProject()
                        .log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "Login", this.userId));
                omru.newGroupLogin(this.group, this.userId, this.password, this.authDomain);
            }

            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }

    }

    /**
     * Authentication domain element; its only attribute, name, is required.
     */
    protected class Domain implements Performable {

        protected String name = null;

        public Domain() {

        }

        public void setName(String s) {
            this.name = s;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            OMRUser omru = new OMRUser(repos);
            try {
                if ((this.name == null) || (this.name.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "name"));

                CreateMetadata.this
                        .getProject()
                        .log(RB
                                .formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "AuthenticationDomain", this.name));
                omru.newDomain(this.name);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }

    }

    /**
     * Identity group element: only name is required, while desc, type and groups are optional and
     * passed on unchanged.
     */
    protected class Group implements Performable {

        protected String name = null;
        protected String desc = null;
        protected String type = null;
        protected String groups = null;

        public Group() {

        }

        public void setName(String s) {
            this.name = s;
        }

        public void setDesc(String s) {
            this.desc = s;
        }

        public void setType(String s) {
            this.type = s;
        }

        public void setGroups(String s) {
            this.groups = s;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            OMRUser omru = new OMRUser(repos);
            try {
                // The name check is delegated to the enclosing task's assertNotNullString rather
                // than using the inline test the other elements use.
                CreateMetadata.this.assertNotNullString(this.name, "name");

                CreateMetadata.this
                        .getProject()
                        .log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "IdentityGroup", this.name));
                // groups is a single attribute string handed as-is to newIdGroup; this class does
                // no splitting.
                omru.newIdGroup(this.name, this.desc, this.type, this.groups);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }

    }

    /**
     * Person element: name and userId are required, while desc, groups, password and authDomain
     * are optional.
     */
    protected class User implements Performable {

        protected String name = null;
        protected String desc = null;
        protected String groups = null;
        protected String userId = null;
        protected String password = null;
        protected String authDomain = null;

        public User() {

        }

        public void setAuthDomain(String s) {
            this.authDomain = s;
        }

        public void setGroups(String s) {
            this.groups = s;
        }

        public void setDesc(String s) {
            this.desc = s;
        }

        public void setUserId(String s) {
            this.userId = s;
        }

        public void setName(String s) {
            this.name = s;
        }

        public void setPassword(String s) {
            this.password = s;
        }

        public void perform(Repository repos)
                throws BuildException
        {
            OMRUser omru = new OMRUser(repos);
            try {
                if ((this.name == null) || (this.name.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "name"));

                if ((this.userId == null) || (this.userId.equals("")))
                    throw new BuildException(RB
                            .formatString("Common.AttributeRequired.fmt.txt", "userId"));

                CreateMetadata.this
                        .getProject()
                        .log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", this.getClass().getName(), "Person", this.name));
                // The argument order (name, desc, userId, password, authDomain, groups) differs
                // from the order the fields are declared. Keep it aligned with newUser when
                // editing.
                omru.newUser(this.name, this.desc, this.userId, this.password,
                        this.authDomain, this.groups);
            }
            catch (MdException mdex) {
                throw new BuildException(mdex);
            }
        }
    }
}
