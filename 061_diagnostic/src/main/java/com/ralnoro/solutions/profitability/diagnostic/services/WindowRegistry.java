/*
 * Finds where installed products and Java runtimes live on a Windows machine by running the reg
 * query command against keys under HKLM and parsing its text output. getPath joins a vendor prefix
 * constant with a subkey constant. getKeyValue runs the query through searchRegistry and pulls one
 * named value from the output, returning an empty string when nothing matches. Most locations and
 * versions are kept in static fields shared by every instance, while sasHome belongs to each
 * instance. setSASHome must run before the location and version getters, since it derives those
 * fields from the home folder and from baseSASVersion.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WindowRegistry extends GenericRegistry {

    // registry keys
    public static String SASJREKey = "\\SAS JRE\\1.5.0_15";

    public static String JREKey = "\\Java Runtime Environment";

    public static String clientKey = "\\abmprofclnt\\";

    public static String clientDocKey = "\\abmprojcldoc\\";

    public static String midTierKey = "\\abmprofmid\\";

    public static String dataTierKey = "\\abmprofdata\\";

    public static String serverKey = "\\Setup\\Components\\abmprofmva";

    public static String JDKKey = "\\Java Development Kit";

    public static String SASRootKey = "\\The SAS System\\";

    public static String SASVersionKey = "\\The SAS System\\CurrentVersion";

    public static String BaseSASKey = "\\Setup\\Components\\base";

    public static String SASAccessKey = "\\Setup\\Components\\oledb";

    public static String SASShareKey = "\\Setup\\Components\\share";
    
    public static String SASITKey = "\\Setup\\Components\\inttech";
    
    public static String WRSKey = "\\citationweb\\";
    
    public static String OLAPKey = "\\Common Data\\Shared Files\\Olap Analyzer";
    
    public static String InternetExplorerKey = "\\Internet Explorer";

    public static String SASWIPKey = "\\webinfpltfm\\";

    public static String SASThemesKey = "\\themes\\";
    
    public static String SASKey = "Software\\SAS Institute Inc.";

    public static String JavaSoftKey = "Software\\JavaSoft";

    public static String ServicesKey = "System\\Services";

    public static String MicrosoftKey = "Software\\Microsoft";
    
    public static String mySQLKey = "Software\\MySQL AB";
    
    /**
     * topKey prefixes each query. resultkey is the long hive name used to recognise the matching
     * key line in the output. topKey is declared after topKeyName, so the static initializer
     * already sees topKeyName's value.
     */
    public static String topKeyName = "HKLM";
    public static String resultkey = "HKEY_LOCAL_MACHINE\\";

    public static String SQLServerKey = "\\MSSQLServer\\Setup";
    
    public static String mySQLServerKey = "\\MySQL Server 5.0";

    public static String SASFoundationPath = "SASFoundation";

    public static String WRSPath = "SASWebReportStudio";

    public static String PMPath = "SASProfitabilityManagementMidTier";

    public static String PMDocPath = "SASProfitabilityManagementMidTierHelpandDocumentation";
    
    public static String PMClientPath = "SASProfitabilityManagementClient";
    
    public static String PMServerPath = "abmprofmva";
    
    /**
     * Fallback version used when no version folder is found for baseSASVersion or serverVersion.
     */
    public static String SASVersionString = "9.2";
    
    public static double SASVersion = 9.2;

    public static String topKey = topKeyName + "\\";

    /**
     * These fields are static, so a location set through one instance is seen by all instances and
     * is kept by later setSASHome calls.
     */
    private static String webLocation;
    private static String webVersion;

    private static String WebServerLocation;

    private static String wrsLocation;
    private static String wrsVersion;

    private static String sasThemesLocation;
    private static String sasThemesVersion;

    private static String serverVersion;
    private static String serverLocation;
    
    private static String baseSASLocation;
    private static String baseSASVersion;

    private static String jdkLocation;

    private String sasHome;

    private static String dataVersion;
    // client variables
    private static String clientVersion;
    
    /**
     * Stores the home folder and fills each location that is still null, leaving values set
     * earlier untouched. The base location is resolved first because getSASThemesLocation and
     * getSASVersionString read baseSASVersion.
     */
    public void setSASHome(String home) {

        sasHome = home;
        // check to see if the values have been set before , if already set
        // then the user set it , else overwrite.
        if (baseSASLocation == null) {
            setBaseSASLocation(sasHome);
        }
        if (wrsLocation == null) {
            setWRSLocation(sasHome);
        }
        if (webLocation == null) {
            setWebLocation(sasHome);
        }
        if (serverLocation == null) {
            setServerLocation(sasHome);
        }
        if (sasThemesLocation == null) {
            sasThemesLocation = getSASThemesLocation();
            sasThemesVersion = getSASVersionString();
        }
    }

    /**
     * Builds sasHome plus SASFoundationPath, asks getVersion for that folder and appends the
     * result. An empty version becomes SASVersionString. For example, a home of C:\X with no
     * version found gives C:\X\SASFoundation\9.2. This reads sasHome, so setSASHome must have
     * stored it first.
     */
    public void setBaseSASLocation(String location) {
        String slash = System.getProperty("file.separator");
        baseSASLocation = sasHome + slash + SASFoundationPath;
        baseSASVersion = getVersion(baseSASLocation);
        //if this call failed set default
        if (baseSASVersion.length()<=0){
            baseSASVersion = SASVersionString;
        }
        baseSASLocation = baseSASLocation + slash + baseSASVersion;
    }

    public void setWebLocation(String location) {
        String slash = System.getProperty("file.separator");
        // Appends whatever getVersion returns for this folder, with no fallback, so an empty
        // version leaves a trailing separator.
        webLocation = sasHome + slash + PMPath;
        webVersion = getVersion(webLocation);
        webLocation = webLocation + slash + webVersion;
    }

    public void setServerLocation(String location) {
        String slash = System.getProperty("file.separator");
        // Starts from sasHome\SASFoundation\9.2\ followed by PMServerPath. A non-empty version
        // from getVersion is appended. Otherwise the path stays as it is and serverVersion becomes
        // 9.2.
        serverLocation = sasHome + slash + SASFoundationPath + slash + SASVersionString+slash+PMServerPath;
        serverVersion = getVersion(serverLocation);
        //if this call failed set default
        if (serverVersion!=null && serverVersion.length()>0){
            serverLocation = serverLocation + slash + serverVersion;
        }else {
            serverVersion = SASVersionString;
            
        }
        
    }
    
    
    public void setWRSLocation(String home) {
        String slash = System.getProperty("file.separator");
        // Builds from the home passed in, then appends the version getVersion gives for that
        // folder.
        wrsLocation = home + slash + WRSPath;
        wrsVersion = getVersion(wrsLocation);
        wrsLocation = wrsLocation + slash + wrsVersion;
    }
        
    /**
     * Also records clientVersion, which getPMVersion("client") returns, so that answer is only set
     * once this method has run.
     */
    public String getClientLocation() {
        String slash = System.getProperty("file.separator");

        String clientLocation = sasHome + slash + PMClientPath;
        clientVersion = getVersion(clientLocation);
        clientLocation = clientLocation + slash + clientVersion;
        return clientLocation;
    }

    public String getClientDocLocation() {
        String slash = System.getProperty("file.separator");

        String webDocLocation = sasHome + slash + PMDocPath;
        String webDocVersion = getVersion(webDocLocation);
        webDocLocation = webDocLocation + slash + webDocVersion;
        return webDocLocation;
    }

    /**
     * Compares type case-insensitively against client, web, data and server, and returns null for
     * any other type.
     */
    public String getPMVersion(String type) {

        if (type.equalsIgnoreCase("client")) {
            return clientVersion;
        } else if (type.equalsIgnoreCase("web")) {
            return webVersion;
        } else if (type.equalsIgnoreCase("data")) {
            return dataVersion;
        } else if (type.equalsIgnoreCase("server")) {
            return serverVersion;
        } else {
            return null;
        }

    }
    
    /** The number of base SAS Version 
     * 
     * @return the base sas version
     */
    public double getBaseSASVersion() {


        return getSASVersion();
    }

    /**
     * Parses baseSASVersion, so setSASHome must have set it first. With the fallback value, this
     * yields 9.2.
     */
    public double getSASVersion() {
        return Double.parseDouble(getSASVersionString());
    }

    public String getSASVersionString(){

        return baseSASVersion;
    }


    public String getSASJRELocation() {
        return getPath(JREKey, SASKey, "Path");
    }

    /**
     * Reads CurrentVersion under JavaSoftKey plus JREKey, then reads JavaHome under that version's
     * subkey. For a version of 1.6, the second lookup uses Software\JavaSoft\Java Runtime
     * Environment\1.6. An empty result falls back to the Path value under SASKey plus JREKey.
     */
    public String getJRELocation() {
        String version = getPath(JREKey, JavaSoftKey, "CurrentVersion");

        String key = JREKey + "\\" + version;
        String location = getPath(key, JavaSoftKey, "JavaHome");
        // if the java location is not there then default to SAS JRE
        // folder
        if (location.length() <= 0) {
            location = getSASJRELocation();
        }

        return location;
    }

    /**
     * The servers are Located along with BaseSAS.
     * 
     * This is added for consistency with the other methods.
     * @return the base SAS location
     */
    public String getServerLocation() {       
        return baseSASLocation;
        }

    public String getOLAPLocation() {
        return getPath(OLAPKey,SASKey, "Path");
    }

    /**
     * The baseSAS locations are available in this method.
     * 
     * @return the base SAS location
     */
    public String getBaseSASLocation() {
        return baseSASLocation;
    }

    public String getSASITLocation() {
        return baseSASLocation;
    }

    public String getSASAccessLocation() {
        return baseSASLocation;
    }
    
    /**
     * First tries the Path value under SASKey plus SASThemesKey plus the version. If that is
     * empty, it uses sasHome joined with SASWebApplicationThemes and the version, for example
     * SASWebApplicationThemes\9.2 under sasHome. A null version skips both the registry lookup and
     * the version folder.
     */
    public String getSASThemesLocation(){
        String path = "";
        String version = getSASVersionString();
        if ( version != null )
        {
            path = getPath(SASThemesKey+version, SASKey, "Path");
        }
        if (path.length() <= 0) {
            path = ApplicationFiles.combinePath(sasHome, 
                "SASWebApplicationThemes");
            if ( version != null )
            {
                path = ApplicationFiles.combinePath(path, version);
            }    
        }
        return path;
    }

    public String getSASShareLocation() {
        return baseSASLocation;
    }

    public String getWebLocation() {
        return webLocation;
    }

    public String getSQLServerLocation() {
        return getPath(SQLServerKey, MicrosoftKey, "SQLPath");
    }
    public String getMySQLLocation(){
        return getPath(mySQLServerKey, mySQLKey, "Location");
    }
    
    /**
     * Returns 0 for a null or empty name. Each of the three names checked below, in any case,
     * yields the string 0 and so 0.0. Any other name yields an empty string, which
     * Double.parseDouble rejects with a NumberFormatException.
     */
    public double getWebServerVersion(String webServerName) {
        if ((webServerName == null) || (webServerName.length() == 0)) {
            return 0;
        }
        return Double.parseDouble(getWebServerVersionString(webServerName));
    }

    public String getWebServerVersionString(String webServerName) {
        String version = "";

        // get version for JBoss
        if (webServerName.equalsIgnoreCase("JBOSS")) {
            version = "0";
            // get version for Weblogic
        } else if (webServerName.equalsIgnoreCase("Weblogic")) {
            version = "0";
            // get version for Websphere
        } else if (webServerName.equalsIgnoreCase("WebSphere")) {
            version = "0";
        }

        return version;
    }

    public String getWebServerLocation(String webServerName) {
        return WebServerLocation;
    }

    public String getInternetExplorerVersion(){
        return getPath(InternetExplorerKey, MicrosoftKey, "Version");
    }
    
    /**
     * The result is cached in the static jdkLocation, so a value from setJDKLocation or from an
     * earlier lookup is returned without a query. A CurrentVersion that is a leading part of
     * 1.5.0_15, such as 1.5, selects the 1.5.0_15 subkey. Any other version, such as 1.6, uses its
     * own subkey. An empty version leaves the field null, so the next call queries again.
     */
    public String getJDKLocation() {
        if (jdkLocation == null) {
            String key = "";
            String version = getPath(JDKKey, JavaSoftKey, "CurrentVersion");
            if ( version != null && version.length() > 0 )
            {
                if ("1.5.0_15".startsWith (version))
                {
                    key = JDKKey + "\\" + "1.5.0_15";
                }
                else
                {
                    key = JDKKey + "\\" + version;
                }
                jdkLocation = getPath(key, JavaSoftKey, "JavaHome");
            } 
        }
        return jdkLocation;
    }

    public void setJDKLocation(String location) {
        jdkLocation = location;
    }

    public String getWRSLocation() {
        return wrsLocation;
    }

    public double getWRSVersion() {
        return Double.parseDouble(wrsVersion);
    }

    public String getWRSVersionString(){
        return wrsVersion;
    }

    public String getThemesLocation() {
        return sasThemesLocation;
    }

    public double getThemesVersion() {
        // Parses sasThemesVersion, which setSASHome copies from baseSASVersion.
        return Double.parseDouble(sasThemesVersion);
    }

    
    public String getThemesVersionString(){

        return sasThemesVersion;
    }


    /**
     * Runs "reg query" for the given key below HKLM.
     * 
     * @param key the registry key
     * @return the output of the query, or null if it could not be run
     */
    private static InputStream searchRegistry(String key) {
        // Builds HKLM\ plus the key, for example HKLM\Software\JavaSoft\Java Development Kit, and
        // returns the process's standard output. If starting the command throws an IOException,
        // the error is logged and null is returned.
        String queryString = topKey + key;
        log.debug("finding registry key for " + key);
        InputStream inputStream = null;
        try {
            Process process = Runtime.getRuntime().exec(
                    "reg query \"" + queryString + "\"");
            inputStream = process.getInputStream();
        } catch (IOException e) {
            log.error("Cannot read registry " + e.getMessage());
        }
        return inputStream;
    }

    private static String getPath(String key, String prefixKey, String name) {

        String location = getKeyValue(prefixKey + key, name);
        return location;
    }

    /*
     * Given a key name (e.g. Java) returns the value stored under the
     * given value name (e.g. CurrentVersion).
     */
    private static String getKeyValue(String key, String valueName) {

        InputStream inputStream = searchRegistry(key);

        // reg query writes the hive name out in full on the key line, so the match is made against
        // HKEY_LOCAL_MACHINE\ plus the key.
        String resultString = resultkey + key;

        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String keyValue = "";
        boolean found = false;
        try {

            String line = "";
            line = bufferedReader.readLine();
            while (line != null) {
                if (line.length() > 0) {

                    // A non-empty line that is a leading part of the expected key path marks the
                    // start of the key's block. The lines after it are then read as name, type and
                    // value entries, and the first matching name wins.
                    if (resultString.startsWith(line)) {
                        // found the key now search the value using a
                        // loop

                        while (!found && line != null) {
                            line = bufferedReader.readLine();
                            if (line != null && line.length() > 0) {

                                // Splits the line on tabs, or on REG_SZ when there is no tab. The
                                // first token is the value name and the last is the value. For
                                // example, JavaHome, four spaces, REG_SZ, four spaces, C:\J splits
                                // on REG_SZ into two tokens that trim to JavaHome and C:\J.
                                String[] tokens = line.split("\t");
                                if (tokens.length <= 1) {
                                    tokens = line.split("REG_SZ");
                                }
                                if (tokens.length > 0) {
                                    if (tokens[0].trim().equalsIgnoreCase(
                                            valueName)) {

                                        // A matching name with no value token still ends the
                                        // search and leaves the empty string.
                                        if (tokens.length > 1) {
                                            keyValue = tokens[tokens.length - 1].trim();
                                        }
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            log.error("Cannot get value  for " + key + e.getMessage());
        }
        return keyValue;
    }

    // **********************************************************************
    // CLASS VARIABLES
    // **********************************************************************
    private final static Log log = LogFactory.getLog(WindowRegistry.class);

}
