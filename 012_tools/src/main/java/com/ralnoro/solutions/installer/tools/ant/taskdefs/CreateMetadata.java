/*
 * Collects nested creation elements for users, identity groups, authentication domains, group
 * logins, libraries and machines, then writes the matching objects into the repository over one
 * connection. Each create method builds an inner Performable, appends it to creationTasks and
 * returns it so Ant can set its attributes. execute connects through the inherited connectToOMR
 * and calls perform on the elements in the order they were declared. It disconnects either after
 * the loop or when an element throws BuildException. Each perform checks its own attributes, logs
 * a creating message and calls OMRUser or OMRLibrary, wrapping any MdException in a
 * BuildException.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.OMRLibrary;
import com.ralnoro.solutions.installer.tools.metadata.OMRUser;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.Path;

/**
 * This task is used to create objects that are stored in the OMR, such as 
 * users, identity groups, authentication domains, logins, libraries and 
 * machines.
 */
public class CreateMetadata extends MetadataTaskAbstract implements MetadataTaskIntf {

    /**
     * Holds the nested elements in the order Ant created them, which is the order execute performs
     * them. Attributes are checked only at that point, so a bad element fails after the elements
     * before it have already written their objects.
     */
    protected List creationTasks = new ArrayList(1);

    /**
     * Create element for creating user objects
     */
    public CreateMetadata.User createUser () {
        // The element is added to the list before Ant applies its attributes, so the stored
        // reference sees those values by the time execute runs.
        User u = new User();
        creationTasks.add(u);
        return u;
    }

    /**
     * Create element for creating group objects
     */
    public CreateMetadata.Group createGroup () {
        Group g = new Group();
        creationTasks.add(g);
        return g;
    }

    /**
     * Create element for creating domain objects
     */
    public CreateMetadata.Domain createDomain () {
        Domain d = new Domain();
        creationTasks.add(d);
        return d;
    }

    /**
     * Create element for creating group login objects
     */
    public CreateMetadata.GroupLogin createGroupLogin () {
        GroupLogin gl = new GroupLogin();
        creationTasks.add(gl);
        return gl;
    }

    /**
     * Create element for creating BaseLibrary objects
     */
    public CreateMetadata.BaseLibrary createBaseLibrary () {
        BaseLibrary bl = new BaseLibrary();
        creationTasks.add(bl);
        return bl;
    }

    /**
     * Create element for creating MySQLLibrary objects
     */
    public CreateMetadata.MySQLLibrary createMySQLLibrary () {
        MySQLLibrary mySQLLibrary = new MySQLLibrary();
        creationTasks.add(mySQLLibrary);
        return mySQLLibrary;
    }

    /**
     * Not yet implemented
     */
    public CreateMetadata.ODBCServer createODBCServer () {
        ODBCServer sq = new ODBCServer();
        creationTasks.add(sq);
        return sq;
    }

    /**
     * Create element for creating Machine objects
     */
    public CreateMetadata.Machine createMachine () {
        Machine m = new Machine();
        creationTasks.add(m);
        return m;
    }

    /**
     * Connect to the repository and create the metadata objects.
     * @throws BuildException if unable to connect to the OMR or if
     * 	a build exception occurs.
     */
    public void execute () throws BuildException {
        // Opened once and shared by every element's perform; each inner object wraps it in its own
        // OMRUser or OMRLibrary.
        Repository repository = connectToOMR();
        Iterator it = creationTasks.iterator();
        while (it.hasNext()) {
            // Every create method adds a Performable, so this cast holds for anything in the list.
            Performable task = (Performable) it.next();
            try {
                task.perform(repository);
            } catch (BuildException be) {
                // Closing the connection before rethrowing means a failing element still releases
                // it; elements after the failing one are never performed.
                disconnect();
                throw be;
            }
        }
        // Reached only when every element has performed without a BuildException.
        disconnect();
    }

    /**
     * Nested element for a person. name and userId must be non-empty, while desc, password,
     * authDomain and groups may stay null and are passed to newUser as given.
     */
    protected class User implements Performable {

        protected String name = null;

        protected String desc = null;

        protected String groups = null;

        protected String userId = null;

        protected String password = null;

        protected String authDomain = null;

        public void setAuthDomain (String domain) {
            authDomain = domain;
        }

        public void setGroups (String groups) {
            this.groups = groups;
        }

        public void setDesc (String desc) {
            this.desc = desc;
        }

        public void setUserId (String id) {
            userId = id;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void setPassword (String password) {
            this.password = password;
        }

        public void perform (Repository repository) throws BuildException {
            OMRUser user = new OMRUser(repository);
            try {
                if (name == null || name.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                if (userId == null || userId.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "userId"));
                }
                // As a non-static inner class it reaches the enclosing task's project for logging.
                // The message gets this class name, the object type and the object name.
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "Person", name}));
                user.newUser(name, desc, userId, password, authDomain, groups);
            } catch (MdException e) {
                // The required-attribute failures above are already BuildExceptions and pass
                // straight through; only repository errors from newUser are wrapped here.
                throw new BuildException(e);
            }
        }
    }

    /**
     * Nested element for an identity group. Only name is passed to the inherited
     * assertNotNullString before the write; desc, type and groups go to newIdGroup unchanged.
     */
    protected class Group implements Performable {

        protected String name = null;

        protected String desc = null;

        protected String type = null;

        protected String groups = null;

        public void setName (String name) {
            this.name = name;
        }

        public void setDesc (String desc) {
            this.desc = desc;
        }

        public void setType (String type) {
            this.type = type;
        }

        public void setGroups (String groups) {
            this.groups = groups;
        }

        public void perform (Repository repository) throws BuildException {
            OMRUser user = new OMRUser(repository);
            try {
                assertNotNullString(name, "name");
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "IdentityGroup", name}));
                user.newIdGroup(name, desc, type, groups);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

    /**
     * Nested element for an authentication domain, which needs only a non-empty name.
     */
    protected class Domain implements Performable {

        protected String name = null;

        public void setName (String name) {
            this.name = name;
        }

        public void perform (Repository repository) throws BuildException {
            OMRUser user = new OMRUser(repository);
            try {
                if (name == null || name.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "AuthenticationDomain", name}));
                user.newDomain(name);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

    /**
     * Nested element for a login attached to a group rather than to a person. group and userId
     * must be non-empty, and the log line identifies the login by userId because this element has
     * no name attribute.
     */
    protected class GroupLogin implements Performable {

        protected String group = null;

        protected String userId = null;

        protected String password = null;

        protected String authDomain = null;

        public void setAuthDomain (String domain) {
            authDomain = domain;
        }

        public void setUserId (String id) {
            userId = id;
        }

        public void setGroup (String group) {
            this.group = group;
        }

        public void setPassword (String password) {
            this.password = password;
        }

        public void perform (Repository repository) throws BuildException {
            OMRUser user = new OMRUser(repository);
            try {
                if (group == null || group.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "group"));
                }
                if (userId == null || userId.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "userId"));
                }
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "Login", userId}));
                user.newGroupLogin(group, userId, password, authDomain);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

    /**
     * Nested element for a library whose location comes from either the pathSpec attribute or one
     * nested Path, and the checks in perform reject supplying both. name, libref and serverContext
     * are required.
     */
    protected class BaseLibrary implements Performable {

        protected String name = null;

        protected String libref = null;

        protected Path path = null;

        private String pathSpec = null;

        protected String serverContext;

        public void setServerContext (String serverContext) {
            this.serverContext = serverContext;
        }

        public void setLibref (String libref) {
            this.libref = libref;
        }

        public void setName (String name) {
            this.name = name;
        }

        /**
         * A second nested Path is rejected while the build file is read, rather than being merged
         * into the first.
         */
        public void addPath (Path path) throws BuildException {
            if (this.path != null) {
                throw new BuildException(RB.formatString("Common.OnlyOneAdded.fmt.txt", "Path"));
            }
            this.path = path;
        }

        public void setPathSpec (String pathSpec) {
            this.pathSpec = pathSpec;
        }

        public void perform (Repository repository) throws BuildException {
            OMRLibrary lib = new OMRLibrary(repository);
            try {
                if (name == null || name.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                if (libref == null || libref.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "libref"));
                }
                if (serverContext == null || serverContext.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "serverContext"));
                }
                // Example: a nested Path with no pathSpec passes both checks. pathSpec="" with no
                // Path fails here. pathSpec="" together with a Path fails the next check, because
                // only null counts as absent there.
                if (path == null && (pathSpec == null || pathSpec.equals("")))
                    throw new BuildException(RB.formatString("Common.ElementRequired.fmt.txt", "Path"));
                if (path != null && pathSpec != null)
                    throw new BuildException(RB.formatString("CreateMetadata.CannotDoBoth.fmt.txt",
                            "pathSpec", "Path structure"));
                // The Path's string form becomes the location and is stored in pathSpec itself, so
                // newBaseLib receives a single string either way.
                if (path != null && pathSpec == null) {
                    pathSpec = path.toString();
                }
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "SASLibrary", name}));
                lib.newBaseLib(name, libref, pathSpec, serverContext);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

    /**
     * Nested element for a database library. Every connection attribute except userId and
     * authDomain must be non-empty; those two are passed to newMySqlLib even when null. The log
     * line uses the same object type as BaseLibrary.
     */
    protected class MySQLLibrary implements Performable {

        private String name = null;

        private String libref = null;

        private String userId = null;

        private String authDomain = null;

        private String host = null;

        private String port = null;

        private String dbServer = null;

        private String database = null;

        private String serverContext = null;

        public void setLibref (String libref) {
            this.libref = libref;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void setAuthDomain (String authDomain) {
            this.authDomain = authDomain;
        }

        public void setDatabase (String database) {
            this.database = database;
        }

        public void setDbServer (String dbServer) {
            this.dbServer = dbServer;
        }

        public void setHost (String host) {
            this.host = host;
        }

        public void setPort (String port) {
            this.port = port;
        }

        public void setServerContext (String serverContext) {
            this.serverContext = serverContext;
        }

        public void setUserId (String userId) {
            this.userId = userId;
        }

        public void perform (Repository repository) throws BuildException {
            OMRLibrary lib = new OMRLibrary(repository);
            try {
                if (name == null || name.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                if (libref == null || libref.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "libref"));
                }
                if (host == null || host.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "host"));
                }
                if (port == null || port.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "port"));
                }
                if (dbServer == null || dbServer.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "dbServer"));
                }
                if (database == null || database.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "database"));
                }
                if (serverContext == null || serverContext.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt",
                            "serverContext"));
                }
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "SASLibrary", name}));
                lib.newMySqlLib(name, libref, userId, authDomain, host, port, dbServer, database,
                        serverContext);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

    protected class ODBCServer implements Performable {

        protected String name = null;

        protected String dataSource = null;

        protected String hostName = null;

        public void setDataSource (String dataSource) {
            this.dataSource = dataSource;
        }

        public void setHostName (String hostName) {
            this.hostName = hostName;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void perform (Repository repository) throws BuildException {
        }
    }

    /**
     * Nested element for a machine object. It is created through OMRLibrary rather than OMRUser
     * and needs only a non-empty name.
     */
    protected class Machine implements Performable {

        protected String name = null;

        public void setName (String name) {
            this.name = name;
        }

        public void perform (Repository repository) throws BuildException {
            OMRLibrary lib = new OMRLibrary(repository);
            try {
                if (name == null || name.equals("")) {
                    throw new BuildException(RB.formatString("Common.AttributeRequired.fmt.txt", "name"));
                }
                getProject().log(RB.formatString("CreateMetadata.CreatingMsg.fmt.txt", new Object[] {
                        this.getClass().getName(), "Machine", name}));
                lib.createMachine(name);
            } catch (MdException e) {
                throw new BuildException(e);
            }
        }
    }

}
