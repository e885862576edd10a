/*
 * Builds the install and configuration paths of a SAS deployment on Unix from one SAS home
 * directory. setSASHome fills each path that is still null by calling a setter, and each setter
 * joins sasHome, a fixed component directory and the version that getVersion reports for that
 * directory. Most paths and versions are static, so every instance shares them; only sasHome
 * belongs to one instance. The getters return the stored strings or parse versions into doubles.
 */
package com.ralnoro.solutions.profitability.diagnostic.services;

public class UnixRegistry extends GenericRegistry {
	public static String             SASFoundationPath = "SASFoundation";
	public static String             WRSPath           = "SASWebReportStudio";
	public static String             PMPath            = "SASProfitabilityManagementMidTier";
	public static String             PMDataPath        = "SASProfitabilityManagementDataTier";
	public static String             PMDocPath         = "SASProfitabilityManagementMidTierHelpandDocumentation";
	public static String             SASVersionString  = "9.2";
	public static double             SASVersion        = 9.2;
	private static String            webLocation;
	private static String            webVersion;
	private static String            dataLocation;
	private static String            dataVersion;
	private static String            WebServerLocation;
	private static String            wrsLocation;
	private static String            wrsVersion;
	private static String            sasThemesLocation;
	private static String            sasThemesVersion;
	private static String            sasWIPLocation;
	private static String            serverLocation;
	private static String            serverVersion;
	private static String            baseSASLocation;
	private static String            baseSASVersion;
	private static String    	     olapLocation;
	private static String jdkLocation;
	private String sasHome;
	

	public String getClientLocation(){
		return "";
	}
	
	/**
	 * Computed on every call rather than stored: for example, a sasHome of /opt/sas gives
	 * /opt/sas/PMDocPath's value/, then the version that getVersion returns is appended.
	 */
	public String getClientDocLocation() {
		String slash = System.getProperty("file.separator");
		String webDocLocation = sasHome + slash + PMDocPath;
		String webDocVersion = getVersion(webDocLocation);
		webDocLocation = webDocLocation + slash + webDocVersion;
		return webDocLocation;
	}
	
    /**
     * Matching ignores case, any other type returns null, and a null type throws a
     * NullPointerException.
     */
    public String getPMVersion(String type) {
        if (type.equalsIgnoreCase("web")) {
            return webVersion;
        } else if (type.equalsIgnoreCase("data")) {
            return dataVersion;
        } else if (type.equalsIgnoreCase("server")){
        	return serverVersion;
        }else {
            return null;
        }
    }
	/**
	 * Returns the base SAS location, not serverLocation; the SAS I.T., Access and Share getters
	 * below do the same.
	 */
	public String getServerLocation() {
		return baseSASLocation;
	}

	public String getJRELocation(){
		return "";
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public String getSASJRELocation(){
		return "";
	}
	
	public String getOLAPLocation() {
		return olapLocation;
	}

	/**
	 * Only paths still null are set, so a value stored earlier survives. The base location is set
	 * first because the themes path below reads baseSASVersion.
	 */
	public void setSASHome(String sas_Home){
		sasHome = sas_Home;
		if(baseSASLocation == null){
			setBaseSASLocation(sasHome);
		}
		if (webLocation == null){
			setWebLocation(sasHome);
		}
		if(wrsLocation == null){
			setWRSLocation(sasHome);
		}
		if(dataLocation == null){
			setDataLocation(sasHome);
		}
		if(serverLocation==null){
			setServerLocation(sasHome);
		}
		if(sasThemesLocation==null){
			// Uses the class-level slash, which is always "/", not the platform separator used in
			// the setters.
			sasThemesLocation = sasHome + slash + PMConstants.SASThemeDirectory + slash + baseSASVersion;
			sasThemesVersion = baseSASVersion;
		}
		
	}

	/**
	 * With sasHome /opt/sas the path starts as /opt/sas/SASFoundation/9.2. If getVersion returns a
	 * non-empty string it is appended; otherwise serverVersion falls back to "9.2" and the path
	 * stays as it is.
	 */
	public void setServerLocation(String location) {
		String slash = System.getProperty("file.separator");
		serverLocation = sasHome + slash + SASFoundationPath+ slash+SASVersionString;
		serverVersion = getVersion(serverLocation);
		if(serverVersion!=null &&serverVersion.length()>0){
			serverLocation = serverLocation + slash + serverVersion;
		}else{
			//Catch for if prompted for SAS Location
			serverVersion = SASVersionString;
		}
	}
	
	public String getBaseSASLocation() {
		return baseSASLocation;
	}

	/**
	 * The path is built from sasHome, so setSASHome must set it first or the path starts with
	 * "null".
	 */
	public void setBaseSASLocation(String location) {
			String slash = System.getProperty("file.separator");
			baseSASLocation = sasHome + slash + SASFoundationPath;
			baseSASVersion = getVersion(baseSASLocation);
			baseSASLocation = baseSASLocation + slash + baseSASVersion;
	}
	
	/**
	 * Throws a NullPointerException if no version is stored, or a NumberFormatException if the
	 * version is not numeric.
	 */
	public double getBaseSASVersion() {
		return Double.parseDouble(baseSASVersion);
	}
	
	/**
	 * A WIP location that was never set yields a path starting with "null".
	 */
	public String getSASWIPLocation() {
		return sasWIPLocation + slash + "SASWebReportStudio" + slash + SASVersionString;
	}

	public static void setWIPLocation(String location) {
		sasWIPLocation = location;
	}

	public String getSASITLocation() {
		return baseSASLocation;
	}

	public String getSASAccessLocation() {
		return baseSASLocation;
	}

	public String getSASConnectLocation() {
		return "";
	}

	public String getSASGraphLocation() {
		return "";
	}
	
	public String getSASShareLocation(){
		return baseSASLocation;
	}

	public String getWebLocation() {
		return webLocation;
	}

	public String getDataVersion() {
		return dataVersion;
	}

	/**
	 * As with the base location, the path depends on sasHome, and the version becomes the last
	 * path element.
	 */
	public void setWebLocation(String location) {
		String slash = System.getProperty("file.separator");
		webLocation = sasHome + slash + PMPath;	
		webVersion = getVersion(webLocation);
		webLocation = webLocation + slash + webVersion;

	}

	public String getDataLocation() {
		return dataLocation;
	}

	public void setDataLocation(String location) {
		String slash = System.getProperty("file.separator");
		dataLocation = sasHome + slash + PMDataPath;
		dataVersion = getVersion(dataLocation);
		dataLocation = dataLocation + slash + dataVersion;

	}

	public String getWebServerLocation(String webServer) {
		return WebServerLocation;
	}

	/**
	 * Resets the static webVersion to "0", replacing the version found by setWebLocation, so
	 * getWebServerVersion then returns 0.0.
	 */
	public static void setWebServerLocation(String location) {
		WebServerLocation = location;
		webVersion = "0";
	}
	
	public double getWebServerVersion(String webServerName) {
		return Double.parseDouble(webVersion);
	}
	
	public String getJDKLocation() {
		return jdkLocation;
	}
	
	public void setJDKLocation(String location) {
		jdkLocation = location;
	}
	public String getInternetExplorerVersion(){
		return "";
	}
	public String getSASVersionString() {
        return baseSASVersion;
    }

	public String getWebServerVersionString(String webServerName) {
		return webVersion;
	}
	
	/**
	 * The sasHome parameter hides the field, so this path comes from the argument, whereas the
	 * other setters read the field.
	 */
	public void setWRSLocation(String sasHome) {
		String slash = System.getProperty("file.separator");
		wrsLocation = sasHome + slash + WRSPath;
		wrsVersion = getVersion(wrsLocation);
		wrsLocation = wrsLocation + slash + wrsVersion;
		
	}
	
	public String getWRSLocation() {
		return wrsLocation;
	}

	
	public double getWRSVersion() {
		return Double.parseDouble(wrsVersion);
	}
	public String getWRSVersionString() {
        return wrsVersion;
    }
	
	public String getThemesLocation() {
		return sasThemesLocation;
	}
	
	/**
	 * Throws for the same inputs as getBaseSASVersion, because setSASHome copies baseSASVersion
	 * into the themes version.
	 */
	public double getThemesVersion() {
		return Double.parseDouble(sasThemesVersion);
	}
	
	public String getThemesVersionString() {
		return sasThemesVersion;
	}

	public String getSQLServerLocation() {
		return null;
	}

	private static String slash = "/";

}
