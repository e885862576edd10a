package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.ConfiguredComponent;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.metadata.StoredProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.PropertySet;

/**
 * This Ant task is used to create, delete, and manage properties in an 
 * existing set.
 */
public class InstallerProperties extends MetadataTaskAbstract implements MetadataTaskIntf {

    private StoredProperties softwareComponent = null;

    /**
     * major and minor default to 0 when the attributes are not set.
     */
    private int major;

    private int minor;

    private String platform;

    private String softwareVersion;

    private List subTaskList = new ArrayList(5);

    /**
     * Get the release that is being provided
     * @return the major version of the release
     */
    public int getMajor () {
        return major;
    }

    /**
     * Set the major release number that is being provided, or validated
     * @param major the major version of the release
     */
    public void setMajor (int major) {
        this.major = major;
    }

    /**
     * Get the minor release number that is being provided.
     * @return the minor version of the release
     */
    public int getMinor () {
        return minor;
    }

    /**
     * Set the minor release number that is being provide, or validated
     * @param minor the minor version of the release
     */
    public void setMinor (int minor) {
        this.minor = minor;
    }

    /**
     * Get the platform of the release.
     * @return the platform of the software for the release
     */
    public String getPlatform () {
        return platform;
    }

    /**
     * Set the platform of the release that is being provided or validated.
     * @param platform the platform of the release
     */
    public void setPlatform (String platform) {
        this.platform = platform;
    }

    /**
     * Get the software version of the release that is being provided.
     * @return the software version of release
     */
    public String getSoftwareVersion () {
        return softwareVersion;
    }

    /**
     * Set the software version of the release that is being provided.
     * @param softwareVersion the software version of the release
     */
    public void setSoftwareVersion (String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * @return the NewComponent
     */
    public InstallerProperties.NewComponent createNewComponent () {
        NewComponent nc = new NewComponent();
        subTaskList.add(nc);
        return nc;
    }

    /**
     * @return the LoadComponent
     */
    public InstallerProperties.LoadComponent createLoadComponent () {
        LoadComponent lc = new LoadComponent();
        subTaskList.add(lc);
        return lc;
    }

    /**
     * @return the ReadComponent
     */
    public InstallerProperties.ReadComponent createReadComponent () {
        ReadComponent rc = new ReadComponent();
        subTaskList.add(rc);
        return rc;
    }

    /**
     * @return the DeleteComponent
     */
    public InstallerProperties.DeleteComponent createDeleteComponent () {
        DeleteComponent dc = new DeleteComponent();
        subTaskList.add(dc);
        return dc;
    }

    /**
     * Connect to the OMR and create the InstallerProperties.
     * @throws BuildException if unable to connect to the OMR, or if a build error occurs.
     */
    public void execute () throws BuildException {
        Repository rep = connectToOMR();
        softwareComponent = new StoredProperties(rep);
        try {
            // The install components are created before any subtask runs, and a failure here does
            // not call disconnect.
            softwareComponent.newInstallComponents(rep, major, minor, platform, softwareVersion);
        } catch (MdException me) {
            throw new BuildException(me);
        }
        try {
            Iterator it = subTaskList.iterator();
            while (it.hasNext()) {
                Performable task = (Performable) it.next();
                task.perform(rep);
            }
        } catch (BuildException be) {
            // Disconnect before rethrowing; later subtasks are skipped.
            disconnect();
            throw be;
        }
        disconnect();
    }

    public class DeleteComponent implements Performable {

        private String classId;

        private String set;

        private String machine;

        public void setClassId (String classId) {
            this.classId = classId;
        }

        public void setMachine (String machine) {
            this.machine = machine;
        }

        public void setSet (String set) {
            this.set = set;
        }

        public void perform (Repository repository) throws BuildException {
            assertNotNullString(classId, "classId");
            assertNotNullString(machine, "machine");
            assertNotNullString(set, "set");
            try {
                softwareComponent.deleteComponent(classId, set, machine);
            } catch (MdException mdex) {
                throw new BuildException(mdex);
            }

        }
    }

    public class ReadComponent implements Performable {

        /** The prefix to use for all of the property names. Default none */
        private String prefix = null;

        private String classId;

        private String set;

        private String role = "Primary";

        public void setPrefix (String prefix) {
            this.prefix = prefix;
            // A trailing dot is added so the prefix joins the property name; for example "app"
            // becomes "app.", while "app." and an empty string are kept as they are.
            if (prefix != null && !prefix.equals("") && !prefix.endsWith(".")) {
                this.prefix = new StringBuffer().append(prefix).append(".").toString();
            }
        }

        public void setClassId (String classId) {
            this.classId = classId;
        }

        public void setRole (String role) {
            this.role = role;
        }

        public void setSet (String set) {
            this.set = set;
        }

        public void perform (Repository repository) throws BuildException {
            assertNotNullString(classId, "classId");
            assertNotNullString(role, "role");
            assertNotNullString(set, "set");
            Map props = null;
            try {
                props = softwareComponent.readComponent(classId, set, role);
            } catch (MdException md) {
                throw new BuildException(md);
            }
            String newPrefix = "";
            if (prefix != null) {
                newPrefix = prefix;
            }
            Set names = props.keySet();
            Iterator it = names.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                String value = (String) props.get(name);
                // Ant project properties are immutable, so a name that is already set keeps its
                // old value.
                getProject().setProperty(newPrefix + name, value);
            }
        }

    }

    public class LoadComponent implements Performable {

        private List propertySets = new ArrayList(1);

        private String classId;

        private String set;

        private String role = "Primary";

        public void setClassId (String classId) {
            this.classId = classId;
        }

        public void setRole (String role) {
            this.role = role;
        }

        public void setSet (String set) {
            this.set = set;
        }

        public void addPropertySet (PropertySet ps) {
            propertySets.add(ps);
        }

        public void perform (Repository repository) throws BuildException {
            assertNotNullString(classId, "classId");
            assertNotNullString(role, "role");
            assertNotNullString(set, "set");
            Properties propsToLoad = null;
            HashMap names = new HashMap();
            ConfiguredComponent configComp = null;
            Iterator it = propertySets.iterator();
            // Every property set is stored under the same names map, and only the component
            // returned by the last store call is passed to update.
            while (it.hasNext()) {
                PropertySet psElement = (PropertySet) it.next();
                propsToLoad = psElement.getProperties();
                try {
                    configComp = softwareComponent.storeProperties(propsToLoad, classId, set, role, names);
                } catch (MdException e) {
                    throw new BuildException(e);
                }
            }
            // With no nested property sets, update is still called, with a null component and an
            // empty names map.
            try {
                softwareComponent.update(configComp, set, role, names);
            } catch (MdException md) {
                throw new BuildException(md);
            }
        }
    }

    public class NewComponent implements Performable {

        private String classId;

        private String name;

        private String desc;

        /**
         * These major, minor and platform values are separate from the task's attributes of the
         * same names and default to 0 and null.
         */
        private int major;

        private int minor;

        private String platform;

        private String productName = "SAS Solutions";

        private String softwareVersion;

        private String vendor = "SAS";

        private String machine;

        private String set;

        private String role = "Primary";

        public void setClassId (String classId) {
            this.classId = classId;
        }

        public void setDesc (String desc) {
            this.desc = desc;
        }

        public void setMachine (String machine) {
            this.machine = machine;
        }

        public void setMajor (int major) {
            this.major = major;
        }

        public void setMinor (int minor) {
            this.minor = minor;
        }

        public void setName (String name) {
            this.name = name;
        }

        public void setPlatform (String platform) {
            this.platform = platform;
        }

        public void setProductName (String productName) {
            this.productName = productName;
        }

        public void setRole (String role) {
            this.role = role;
        }

        public void setSet (String set) {
            this.set = set;
        }

        public void setSoftwareVersion (String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public void setVendor (String vendor) {
            this.vendor = vendor;
        }

        public void perform (Repository repository) throws BuildException {
            assertNotNullString(classId, "classId");
            assertNotNullString(role, "role");
            assertNotNullString(set, "set");
            assertNotNullString(name, "name");
            assertNotNullString(machine, "machine");
            try {
                softwareComponent.newComponent(classId, name, desc, major, minor, platform, productName,
                        softwareVersion, vendor, machine, set, role);
            } catch (MdException me) {
                throw new BuildException(me);
            }
        }
    }

}
