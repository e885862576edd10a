package com.ralnoro.solutions.itms.omil.tools;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.IServer;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSMetadataHelper;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.ITRMSoftware;
import com.ralnoro.solutions.itms.omil.ITRMSoftwareTree;
import com.ralnoro.solutions.itms.omil.JarUtil;
import com.ralnoro.solutions.itms.omil.KeywordNotFoundException;
import com.ralnoro.solutions.itms.omil.ProcessXML;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Vector;

public class Deploy {

    public static final String VERSION31  = "3.1.0.0";
    public static final String VERSION311 = "3.1.1.0";
    public static final String VERSION3113 = "3.1.1.3";
    public static final String VERSION3114 = "3.1.1.4";
    /**
     * The version that hotfix upgrades aim for and that main treats as success.
     */
    public static final String NEWVERSION = VERSION3114;

    
    public static String currentVersion = "";
    
    public static ITMSFactory factory = null;
    
    public static String serverName = null;
    public static String serverPort = null;
    public static String serverUser = null;
    public static String serverPass = null;
    public static boolean debugOn = false;
    
    /**
     * Deploy metadata based on specified input XML file
     * 
     * @param XMLFileName   - The XML file containing metadata definitions
     * @param friendlyName  - Friendly name of item associated with the XML file
     *  
     */
    public static void deployMetadata(String XMLFileName, String friendlyName )
    	throws MdException, FileNotFoundException {
        System.out.println(" Deploying " + friendlyName + ".");
        String input = ProcessXML.getInstance().getXMLforDoRequest(XMLFileName);
        // The store is captured before the request so updatedMetadataAll can refresh it once the
        // server has applied the request.
        MdObjectStore saveStore = ITMSFactory.getInstance().getStore();
        MetadataUtil.DoRequest(input, true);
        saveStore.updatedMetadataAll();
        System.out.println("  Completed deploying " + friendlyName + ".");
    }  
    
    
    /**
     * Deploy metadata based on specified input XML file
     * 
     * @param XMLFileName   - The XML file containing metadata definitions
     * @param friendlyName  - Friendly name of item associated with the XML file
     *  
     */
    public static void deployMetadataWithAddMetadata(String XMLFileName, String friendlyName )
    	throws MdException, FileNotFoundException {
        System.out.println(" Deploying " + friendlyName + ".");
        String input = ProcessXML.getInstance().getXMLforDoRequestAddMetadata(XMLFileName);
        MdObjectStore saveStore = ITMSFactory.getInstance().getStore();
        MetadataUtil.DoRequest(input, true);
        saveStore.updatedMetadataAll();
        System.out.println("  Completed deploying " + friendlyName + ".");
    }  
   
    /**
     * Deploy all adapters based on XML files in the specified directory.
     * 
     * @param XMLFileDirectory   - Directory containing adapters XML files
     *  
     */
    public static void deployAdapters(String XMLFileDirectory )
        throws MdException, IOException, URISyntaxException {
        
        ITRMSoftwareTree itrm = ITRMSoftwareTree.getITRMSoftwareTree();
        // Adapters are deployed only when the tree has none, so a rerun never duplicates them.
        int adapterCount = itrm.getAdapters().size();
        if (adapterCount <= 0) {
            System.out.println(" Deploying All ITMS Adapters.");
            Vector adapters =  JarUtil.getInstance().getDirContents( XMLFileDirectory );
            MdObjectStore saveStore = ITMSFactory.getInstance().getStore();
            ProcessXML processXML = ProcessXML.getInstance();
            for (Iterator it = adapters.iterator(); it.hasNext();) {
                String XMLFileName = (String) it.next();
                // Each directory entry is sent as its own request; the store is refreshed only
                // once, after all of them.
                String input = processXML.getXMLforDoRequest(XMLFileDirectory + "/" + XMLFileName);
                MetadataUtil.DoRequest(input, true);
            }
            saveStore.updatedMetadataAll();
            System.out.println("  Completed deploying all ITMS Adapters.");
        } else {
            System.out.println(" Adapters already exist in ITRM Software Tree.");
            System.out.println("  Will not redeploy.");
        }
    }

    /**
     * Deploy the ITMS software metadata to an empty repository
     *  
     */
    public static String deployMetadataToCleanRepository()
            throws MdException, IOException, URISyntaxException, GenericError {

        String result = "";
        
        ITRMSoftwareTree itrm = null;
        // An existing tree blocks deployment; a clean repository is detected by
        // getITRMSoftwareTree throwing MdException with itrm still null.
        try {
            itrm = ITRMSoftwareTree.getITRMSoftwareTree();
            // ITRMSoftwareTree successfully went and got, that means there is an existing 
            //   tree, so don't install a new version on top of the existing one.
            if (null != itrm) {
                String currentVersion = ITRMSoftware.getInstance().getSoftwareVersion();
                result = "The specified ITMS Respository already contains "
                         + currentVersion + " version metadata.\n"
                         + "Unable to deploy new metadata.";
            }
        } catch (MdException mdex) {
            // Only continue if there is NOT an existing tree.
            if (null == itrm) {
                System.out.println("Beginning to deploy metadata to the ITMS repository");
                
                // Start post initialization of the ITMS Repository
                deployMetadata("content/SuppliedMetadata/Initialize/itmsinitialize.xml", "initial ITMS metadata");
                
                deployAdapters("content/SuppliedMetadata/Adapters");
                
                // The server is paused and resumed after deployment so it picks up the newly added
                // metadata.
                refreshMetadataServer();
                
                result = "Completed initialization of the ITMS repository";
                
            } else {
                mdex.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Refresh the Metadata Server for SAS.
     *  
     */
    public static void refreshMetadataServer() throws RemoteException,
            MdException, GenericError {

        int CurrentServer = -999;
        String Options = "";

        System.out.println(" Refreshing Metadata Server.");

        IServer metadataServer = MetadataWorkspace.getNewWorkspace().MakeIServerConnection(ITMSFactory.getInstance().getConnection());
        
        // Return codes other than 0 and 1 are ignored, and the resume is attempted whatever the
        // pause returned.
        int pauseReturn = metadataServer.Pause(Options);
        if (pauseReturn == 0) {
            System.out.println("    Server has been paused.");
        } else if (pauseReturn == 1) {
            System.out.println("    Unable to pause server.");
        }

        int resumeReturn = metadataServer.Resume(Options);
        if (resumeReturn == 0) {
            System.out.println("    Server has been resumed.");
        } else if (resumeReturn == 1) {
            System.out.println("    Unable to resume the server.");
        }

        // Releases the server interface obtained for this refresh.
        metadataServer._release();

        System.out.println("  Completed refresh of Metadata Server.");
    }
    
    /**
     * Check to see in the IOM connection for the ITMSFactory is still alive.
     * If it isn't create a new ITMSFactory and thus a new connection/session
     * to the Metadata Server.
     */
    public static boolean checkMetadataServerConnection(
            String host, String port, String user, String passwd, boolean logEnabled)
            throws MdException, RemoteException {

        boolean reset = false;
        // Returns true only after a dropped connection was successfully reopened and lists at
        // least one repository; a live connection gives false.
        if (null != factory) {
            IOMI conn = factory.getConnection();
            if (null != conn) {
                IServer metadataServer = null;
                java.util.List repos = null;
                try {
                    repos = MetadataUtil.getRepositories(conn);
                    if (0 == repos.size()) {
                        reset = false;
                    }
                } catch (MdException mdex) {
                    // ITMS IOM connection has closed.

                    // ensure the existing connection is cleaned up
                    conn._release();

                    factory = ITMSFactory.reconnect(host, port, user, passwd);
                    if (null != factory) {
                        System.out.println("ITMS Factory = "
                                + factory.toString());
                        if (logEnabled) {
                            factory.setLoggingEnabled(logEnabled);
                        }
                        repos = MetadataUtil
                                .getRepositories(factory.getConnection());

                        if (0 == repos.size()) {
                            reset = false;
                        } else {
                            reset = true;
                        }
                    }
                }
            }
        }
        return reset;
    }

    /**
     * Check to see in the IOM connection for the ITMSFactory is still alive.
     * If it isn't create a new ITMSFactory and thus a new connection/session
     * to the Metadata Server.
     */
    public static boolean checkMetadataServerConnection() throws MdException {

        boolean reset = false;
        if (null != factory) {
            IOMI conn = factory.getConnection();
            if (null != conn) {
                IServer metadataServer = null;
                java.util.List repos = null;
                repos = MetadataUtil.getRepositories(conn);
                if (0 < repos.size()) {
                    reset = true;
                }
            }
        }
        return reset;
    }    
    
    /**
     * Display the usage for the Deploy command.
     */
    public static void printUsage() {
        System.out.println("");
        System.out.println("    Usage:");
        System.out
                .println("            Deploy action serverName serverPort serverUser serverPass");
        System.out.println("    where action is:");
        System.out
                .println("       initialize - Deploys ITMS Metadata to a new ITMS Repository");
        System.out.println("     or");
        System.out
                .println("       hotfix - Applies hot fix specific updates to an existing ITMS Repository");
        System.out.println("");
        System.out.println("    Example:");
        System.out
                .println("              Deploy hotfix server.sub.company.com 8561 sasadm sasadm123");
        System.out.println("");
        System.out.println("");
    }

    
    /*
     * Apply any hot fix specific updates to the ITMS Repository based on
     * the current version of the software metadata. 
     */
    public static String applyHotfix(String currentVersion) 
        throws MdException, GenericError, IOException, URISyntaxException {
        
        String result = "";
        
        // Execute the update for the hot fix based on the current version of the Metadata
        String version = currentVersion;
        if (version.startsWith(VERSION31)) {
            Upgrade.upgrade31To311();
            result = "Upgraded from version " + VERSION31
                        + " to " + VERSION311 + ".";
        } else if (version.startsWith(VERSION311)) {
            Upgrade.migrate311To311IS03();
            result = "Upgraded from version " + VERSION311 
                        + " to " + VERSION3113 + ".";
        } else if (version.startsWith(VERSION3113)) {
            Upgrade.migrate311IS03To311IS04();
            result = "Upgraded from version " + VERSION3113 
                        + " to " + VERSION3114 + ".";
        } else if (version.startsWith(VERSION3114)) {
            result = "Current software version returned - no need to upgrade/migrate";
        } else {
            result = "Unknown software version returned - will NOT upgrade/migrate";
        }

        return result;
    }

    /**
     * Set Deploy Adapter Key for the specified PhysicalTable AND the specified Adapter.
     * 
     * @param table    - The PhysicalTable to update with the specified key.
     * @param adapter  - The name of the Adapter to tag onto the end of the key.
     * 
     * @return boolean - true if keyword was successfully added, false otherwise
     */
    public static boolean setDeployAdapterKey(PhysicalTable table, String adapter)
            throws MdException {
        boolean success = false;
        Keyword keyword = null;
        // The keyword name is the prefix plus the adapter, e.g. adapter "Foo" gives
        // "DeployAdapter:Foo".
        String DEPLOYKEY = "DeployAdapter:";
        String keywordName = DEPLOYKEY + adapter;
        try {
            keyword = ITMSUtil.getKeyword(keywordName);
        } catch (KeywordNotFoundException knfw) {
            // If the Keyword doesn't exist for this sourceTable create it
            keyword = ITMSUtil.createKeyword(keywordName);
        }
        if (null != keyword) {
            AssociationList kws = table.getKeywords();
            boolean found = false;
            for (Iterator it = kws.iterator(); it.hasNext();) {
                Keyword kw = (Keyword) it.next();
                if (kw.toString().compareTo(keywordName) == 0) {
                    found = true;
                }
            }
            // Returns false when the table already carries the keyword, so repeated calls add no
            // duplicates.
            if (!found) {
                kws.add(keyword);
                table.setKeywords(kws);
                success = true;
            }
        }
        return success;
    }

    /**
     * Check to see if the specified PhysicalTable has been tagged with an ITMS
     * Template Adapter key.
     * 
     * @param table        - The PhysicalTable to check for the specified key
     * @param templatePrefix - The name of the key to look for.
     * 
     * @return boolean - true if PhysicalTable has key, false otherwise
     */
    public static boolean checkIfTagged(PhysicalTable table,
            String templatePrefix) throws MdException {
        boolean sConfirmed = false;
        AssociationList tableKwList = table.getKeywords();
        for (Iterator it = tableKwList.iterator(); it.hasNext();) {
            Keyword kw = (Keyword) it.next();
            // Matches by prefix, so one key prefix finds tables tagged for any adapter.
            if (kw.toString().startsWith(templatePrefix)) {
                sConfirmed = true;
            }
        }
        return sConfirmed;
    }

    /**
     * Main method for Deploy used for initialization of the ITMS Repository or
     * applying hot fix specific updates to the repository.
     *  
     */
    public static void main(String[] args) throws IllegalArgumentException {
        // Make sure all of the class level input variables are cleaned up.
        serverName = null;
        serverPort = null;
        serverUser = null;
        serverPass = null;
                
        debugOn = false;
        
        String result = "";
        try {
            // Evaluate the input parameters for the run
            if (args.length <5 || args.length > 6 ) {
                System.out.println("    Incorrect number of arguments detected - please correct and resubmit.");
                printUsage();
                throw new IllegalArgumentException("Incorrect number of arguments detected.");
            }

            String action = args[0];
            
            serverName = args[1];
            serverPort = args[2];
            serverUser = args[3];
            serverPass = args[4];
            
            if(args.length == 6) {
            	if(args[5].equalsIgnoreCase("-debug")) 
            		debugOn = true;
            	else  {
                    System.out.println("    Incorrect number of arguments detected - please correct and resubmit.");
                    printUsage();
                    throw new IllegalArgumentException("Incorrect number of arguments detected.");
            	}	
            }
            if (!(action.equalsIgnoreCase("initialize") ||
                    action.equalsIgnoreCase("hotfix") )){
                System.out.println("    Invalid action requested - please correct and resubmit.");
                printUsage();
                throw new IllegalArgumentException("Invalid action requested.");
            }
            
            System.out.println("=== Starting action: " + action +"\n");
            System.out.println("=== Getting ITMSFactory");
            // An existing factory from an earlier run in the same JVM is reused.
            if( factory == null ) {
                factory = ITMSFactory.getInstance(serverName, serverPort, serverUser, serverPass);
            }
            if (null != factory) {
                System.out.println("\n=== Acquired ITMSFactory: " + factory.toString() + "\n");
                if (debugOn) {
                    factory.setLoggingEnabled(debugOn);
                }
            }
            
            currentVersion = ITMSMetadataHelper.getITMSSoftwareComponentVersion();
            
            result = "No action performed.";
            
            if (action.equalsIgnoreCase("initialize")) {
                // If the repository currently is empty, initialize it...
                if ( currentVersion == null ) {
                    result = deployMetadataToCleanRepository();
                    currentVersion = ITMSMetadataHelper.getITMSSoftwareComponentVersion();
                } else {
                    result = "Unable to initialize an already populated ITMS repository.";
                }
                System.out.println("\n=== Completed run with result:");
                System.out.println(result + "\n\n");
            } else if (action.equalsIgnoreCase("hotfix")) {
                // If the repository currently is empty, cannot apply hot fix...
                if ( currentVersion != null ) {
                    if ( !currentVersion.startsWith(VERSION3114) ) {
                        // Each pass applies one upgrade step and rereads the version from the
                        // repository.
                        while ( !currentVersion.startsWith(VERSION3114) ) {
                            // Apply hot fix until version is current
                            String previousVersion = currentVersion;
                            result = applyHotfix(currentVersion);
                            System.out.println("\n=== Completed run with result:");
                            System.out.println(result + "\n\n");
                            currentVersion = ITMSMetadataHelper.getITMSSoftwareComponentVersion();
                            // Stop when no upgrade step changed the version
                            if (currentVersion != null && currentVersion.equals(previousVersion)) {
                                break;
                            }
                        }
                    } else {
                        result = "ITMS repository is already at version " + VERSION3114 
                                 + " - will not apply hot fix.";
                        System.out.println("\n=== Completed run with result:");
                        System.out.println(result + "\n\n");
                    }
                } else {
                    result = "Unable to apply hot fix to an empty ITMS repository.";
                    System.out.println("\n=== Completed run with result:");
                    System.out.println(result + "\n\n");
                }
            }
            
            System.out.println("\n=== Disposing ITMSFactory: " + factory.toString() +"\n");            
            // The connection is released and the static credentials are cleared after a successful
            // run.
            factory.getConnection()._release();
            factory = null;
            serverName = null;
            serverPort = null;
            serverUser = null;
            serverPass = null;            
            System.out.println("\n=== ITMSFactory has been disposed.\n" );
            
        } catch (Exception ex) {
            //  Print the exception stack trace to the console
            ex.printStackTrace();
        } finally {
            // Fail if we are unable to match the version string with what we expect to see....
            if ( currentVersion == null 
                 || !currentVersion.startsWith(VERSION3114) ) { 
                System.out.println("\n=== Completed run with result:");
                System.out.println("ITMS repository current version " + currentVersion 
                                    + " does not match expected new version " + VERSION3114 + ".\n\n"
                                     + "Action FAILED.\n\n");
            }
        }
    }
}
