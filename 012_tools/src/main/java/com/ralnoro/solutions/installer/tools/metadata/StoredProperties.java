/*
 * Runs installer-component operations against a repository through InstallerComponents. Most
 * public methods open a fresh store, build an InstallerComponents over it, delegate one operation
 * and dispose the store. storeProperties and update form a pair: storeProperties leaves its store
 * open and keeps the InstallerComponents in components, and update works through that same object,
 * so update must follow storeProperties. main connects, opens Foundation and records install
 * components.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.ConfiguredComponent;
import com.ralnoro.metadata.MdException;

import java.util.Map;
import java.util.Properties;

public class StoredProperties extends OMRAdminClassAbstract {
    /**
     * Set anew by each public method except update, which reads the one left by the latest call.
     */
    private InstallerComponents components;
	private int major;
	private int minor;
	private String platform;
	private String softwareVersion;

    /**
     * Fills the repository fields inherited from OMRAdminClassAbstract.
     */
    public StoredProperties(Repository repos) {
        repository = repos;
        reposId = repository.getId();
        reposFqId = repository.getFqid();
    }

    public void newInstallComponents(
    		Repository repos,
    		int major, int minor,
    		String platform, String softwareVersion
    		)
            throws MdException {
        // The repository passed here replaces the one given to the constructor.
        setRepository(repos);
        this.major = major;
        this.minor = minor;
        this.platform = platform;
        this.softwareVersion = softwareVersion;

        newStore();

        // The version and platform arguments go to InstallerComponents only through this
        // constructor; no other call follows before the store is disposed.
        components = new InstallerComponents(this.repository, store, this.major, this.minor, this.platform, this.softwareVersion);

        disposeStore();
    }

    public void newComponent(String componentType, String tier, 
    		String repositoryName, 
    		int major, int minor, 
    		String description, String directoryName,
    		String machineName, String serverContextName, 
    		String agentUserId, String agentPassword, String agentDomain)
            throws MdException {
        // Uses the repository set earlier, not repositoryName, to scope the store.
        newStore();
        components = new InstallerComponents(
        		repository, store);
        components.newInstallComponent(
        		componentType, tier, repositoryName, 
        		major, minor, description, directoryName,
        		machineName, serverContextName, 
        		agentUserId, agentPassword, agentDomain);
        disposeStore();
    }

    public void deleteComponent(String componentType, String tier, String repositoryName)
            throws MdException {
        newStore();
        components = new InstallerComponents(
        		repository, store
        		);
        components.deleteComponent(componentType, tier, repositoryName);
        disposeStore();
    }

    /*
     * Return properties for a component
     */
    public Map readComponent(String componentType, String classIdentifier, String name)
            throws MdException {
        newStore();
        components = new InstallerComponents(repository, store);
        // The component is first located by type, class identifier and name, then its properties
        // are read into the returned map.
        ConfiguredComponent component =
                components.getComponentByRole(componentType, classIdentifier, name);
        Map map = components.getProperties(component,
                classIdentifier, name);
                
        disposeStore();
        return map;
    }

    public ConfiguredComponent storeProperties(Properties properties,
            String componentType, String classIdentifier, String name,
            Map componentProperties)
            throws MdException {
        // The store is not disposed in this method, so the returned component and the components
        // object stay tied to an open store for update.
        newStore();
        components = new InstallerComponents(repository, store);

        // Find the component, again...
        ConfiguredComponent component =
                components.getComponentByRole(componentType, classIdentifier, name);
        
        components.loadProperties(component, classIdentifier, name, 
        		properties, componentProperties);
                
        return component;
    }
    
    /**
     * components must have been set by storeProperties in this instance; with no earlier call it
     * is null and this throws NullPointerException.
     */
    public void update(ConfiguredComponent component, String classIdentifier,
    		String name, Map componentProperties) throws MdException {
        components.updateProperties(component, classIdentifier, name, 
				componentProperties);
    }

    public static void main(String[] args) {
        Connection c = new Connection();
        try {
            c.connect("metadata-host.example", "8561", "adminuser", "<password>");
            Repository repos = new Repository("Foundation", c);

            StoredProperties sp = new StoredProperties(repos);
            // Major 1, minor 1, platform "windows", software version "1.1".
            sp.newInstallComponents(repos, 1, 1, "windows", "1.1");

            // Exit status 0 on success; any MdException prints its stack trace and exits with 1.
            System.exit(0);
        }
        catch (MdException mde) {
        	mde.printStackTrace();
            System.exit(1);
        }
    }

}
