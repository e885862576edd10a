package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.metadata.remote.Document;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.ExecutionInterface;
import com.ralnoro.services.storedprocess.StoredProcessInterface;
import com.ralnoro.services.storedprocess.WebDAVPackagePRResultHints;
import com.ralnoro.services.user.GlobalProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.commons.util.SolutionsURL;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class GeographicAnalysisBean {
	public String _geoDocId = null;
	public String _log = "";
	
	public GeographicAnalysisBean(String docId) {
		_geoDocId = docId;
	}
	
	/**
	 * Return stored process interface for geo SAS program.
	 * @param sci current storeddocuments viewer session context
	 * @return stored process interface
	 * @throws Exception exception
	 */
	public StoredProcessInterface getStoredProcessInterface( SessionContextInterface sci ) throws Exception {
		StoredProcessInterface spropInt = null;
		// The first search hit is used. With no hits, get(0) throws and the exception passes to
		// the caller.
		Filter filter = new Filter( "Name", 0, "HCMGeographicAnalysisWEBAPP" );
		filter.setType("ClassifierMap");
	    MetadataInterface mdi = (MetadataInterface) SASServicesFactory.getInformationService().search( sci.getUserContext(), filter ).get(0);
	    com.ralnoro.services.storedprocess.metadata.StoredProcessInterface spropMetInt = (com.ralnoro.services.storedprocess.metadata.StoredProcessInterface) mdi;
	    spropInt = spropMetInt.newServiceObject( sci );
	    return( spropInt );
	}
	
	/**
	 * Return Document referenced by document ID in object instance.
	 * @param sci current storeddocuments viewer session context
	 * @return document object
	 */
	public Document getDocument( SessionContextInterface sci ) throws Exception {
		// The id is trimmed for the search only. The properties file name uses the untrimmed id.
		Filter filter = new Filter("ID", 0, _geoDocId.trim());
		filter.setType("Document");
		UserContextInterface uci = sci.getUserContext();
		MetadataInterface documentMetadataInterface = (MetadataInterface) SASServicesFactory.getInformationService().search(uci, filter).get(0);
		Document document = (Document) documentMetadataInterface.getRepositoryEntity();
		return(document);		
	}
		
	/**
	 * Return properties for geo analysis SAS stored process from the properties 
	 * file named after the document id.  If the properties
	 * file cannot be read, return default property values as follows:
     * 
     *  nextlevel     level3
     *  prevlevel     null
     *  dslinkvar     STATE_REGION_CD
     *  dispvar       COUNTRY_CD
     *  where         empty string for no additional where clause
     *  statdata      data.empmast
     *  maplinkvar    STATE
     *  thiskey       GEOANAL
     *  mapdata       MAPS.HRV_us (base map file, statdata is linked to this map data)
     *  datasrc       EMPMAST
     *  var           ESTANSAL (variable for which data is mapped)
     *  stat          N Min Max Mean (stats to display on map)
     *  statlbls      Nonmissing Count~Minimum~Maximum~Average (stat labels that correspond to stats)
     *  count         Employee Population
     *  legendLevels  3
     *
     * @param sci current storeddocuments viewer session context
	 * @return map of property name, value pairs for properties. 
	 */
	public Properties getProperties( SessionContextInterface sci ) throws Exception {
		// Any failure, including an id that resolves outside the working directory, returns the
		// full default set instead of an error.
		try {
			Properties geoAnalProp = new Properties();
			// Properties file named after the document id
			File geoAnalPropertiesResource = propertiesFile();
			String url = SolutionsURL.createURL( "Solutions Common" ) + "/servlet/davfileservlet";					
			// Load properties from the file.
			FileInputStream is = new FileInputStream(geoAnalPropertiesResource);
			// A file that loads returns only its own keys. Nothing is merged from the defaults, so
			// missing keys stay missing.
			geoAnalProp.load(is);
			is.close();
			return (geoAnalProp);
		} catch (Exception e) {

			// No properties file could be read.  Return default properties.
			
			Properties geoAnalProp = new Properties();
			geoAnalProp.setProperty( "nextlevel", "level3" );
			// This is the literal text "null", not a missing value.
			geoAnalProp.setProperty( "prevlevel", "null" );
			geoAnalProp.setProperty( "dslinkvar", "STATE_REGION_CD" );
			geoAnalProp.setProperty( "dispvar", "COUNTRY_CD" );
			geoAnalProp.setProperty( "where", "" ); //additional where clause
			geoAnalProp.setProperty( "statdata", "data.empmast" );
			geoAnalProp.setProperty( "maplinkvar", "STATE" );
			geoAnalProp.setProperty( "thiskey", "GEOANAL" );
			geoAnalProp.setProperty("mapdata" , "MAPS.HRV_us");
			geoAnalProp.setProperty( "datasrc", "EMPMAST" );
			geoAnalProp.setProperty( "var",	"ESTANSAL" ); //variable represented by map
			geoAnalProp.setProperty( "stat", "N Min Max Mean" ); //stats displayed on the map
			geoAnalProp.setProperty( "statlbls", "Nonmissing Count~Minimum~Maximum~Average" ); //labels for the above stats
			geoAnalProp.setProperty( "count", "Employee Population" );
			geoAnalProp.setProperty( "legendLevels", "3" );
			return geoAnalProp;
		}
	}

	/**
	 * Write properties to a properties file named after the document id,
	 * which is deleted again afterwards. Errors are ignored.
	 * @param sci current storeddocuments viewer session context
	 * @param geoAnalProp properties 
	 */
	public void setProperties( SessionContextInterface sci, Properties geoAnalProp ) {
		File geoAnalPropertiesResource = null;
		// The file is written and then always deleted in the finally block, even on success, so
		// getProperties cannot read it back later.
		try {
			geoAnalPropertiesResource = propertiesFile();
			FileOutputStream os = new FileOutputStream( geoAnalPropertiesResource );
			geoAnalProp.store( os, _geoDocId + ".properties" );
			os.close();			
			sci.getEntityKey();
			String url = SolutionsURL.createURL( "Solutions Common" ) + "/servlet/davfileservlet";		
	    } catch ( Exception e ) {    	    	
	    	return;
	    } finally {
	    	if (geoAnalPropertiesResource != null) {
	    		geoAnalPropertiesResource.delete();
	    	}
	    }
	}

	/**
	 * Return the properties file named after the document id, which must
	 * resolve to a location inside the working directory.
	 * @return properties file
	 * @throws IOException if the file lies outside the working directory
	 */
	private File propertiesFile() throws IOException {
		// The id becomes a path relative to the working directory. Its canonical form must stay
		// under that directory, so an id such as "../x" is rejected.
		File file = new File( _geoDocId + ".properties" );
		String basePath = new File( "." ).getCanonicalFile().getPath();
		// A trailing separator keeps a sibling directory sharing the same name prefix from passing
		// the prefix test.
		if (!basePath.endsWith( File.separator )) {
			basePath += File.separator;
		}
		if (!file.getCanonicalFile().getPath().startsWith( basePath )) {
			throw new IOException( "Invalid document id: " + _geoDocId );
		}
		return file;
	}

	/**
	 * Return true if url is valid, false otherwise.
	 * @param uriString URI to validate
	 * @return true is url is valid, false otherwise
	 */
	public boolean uriValid(String uriString) throws Exception {
	    URL u = new URL (uriString); 
	    HttpURLConnection huc =  (HttpURLConnection) u.openConnection();
	    // Only a 404 counts as invalid. Other error codes return true, and connection failures
	    // throw.
	    if (huc.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
	    	return(false);
	    }
	    return(true); 	    
	}
	
	/**
	 * Run geo analysis stored process with parameters from geoAnalProp.
	 * @param sci current storeddocuments viewer session context
	 * @param geoAnalProp while looping drilling down into map data levels, pass null.  Otherwise, user selects geographic drill-down area, pass properties to use for that derill down.
	 */
	public void createGeographicOutput( SessionContextInterface sci, Properties geoAnalProp ) throws Exception {
		// A null argument means the properties come from the file for this document, or the
		// defaults.
		if ( geoAnalProp == null ) {
			geoAnalProp = this.getProperties( sci );
		}
		// Obtain a stored process interface
		RepositoryInterface ri = SASServicesFactory.getInformationService().connectByName( sci.getUserContext(), "DAV");
		StoredProcessInterface spropInt = this.getStoredProcessInterface( sci );		
		// Set parameter values
		geoAnalProp.setProperty( "base", SolutionsURL.createURL("Human Capital Management")); // application url for the stored process to find the maps
		spropInt.setParameterValues( geoAnalProp );
		// Execute stored process
		ExecutionInterface exInt = spropInt.execute(true, null, false, null) ;
		// Remove the repository
		sci.getUserContext().removeRepository(ri);
		// Read the SAS log
		_log = exInt.readSASLog( -1, 1000 );	
	}
	
	public String getLog() {
		return _log;
	}
	
	/**
	 * Return the URI for the search collection where the geographic analysis output document was stored.
	 * @param sci current storeddocuments viewer session context
	 * @return the URI for the search collection where the geographic analysis output document was stored.
	 */
	public String getDavURI( SessionContextInterface sci ) throws Exception {
		String davURI;
		davURI = constructUri(sci);
		return( davURI );
	}

	/**
	 * Return the URI for the search collection where the geographic analysis output document was stored.
	 * @param sci current storeddocuments viewer session context
	 * @return the URI for the search collection where the geographic analysis output document was stored.
	 */
	public String constructUri( SessionContextInterface sci ) throws Exception {
		GlobalProfileInterface gpi;
		UserContextInterface uci = ( UserContextInterface )sci.getUserContext();
		RepositoryInterface ri = SASServicesFactory.getInformationService().connectByName(uci, "DAV" );
		String baseURI;
		// Get the URL of the personal repository's application manager
		gpi = (GlobalProfileInterface)uci.getProfile();
	    String repotURI;
		// Application manager index 3 of the personal repository gives the base URL for the output
		// collection.
		repotURI = DAVRepository.getUrlFromEntityKey( gpi.getPersonalRepository().getApplicationManager(3).getEntityKey() );
		// Remove the repository
		uci.removeRepository(ri);
		WebDAVPackagePRResultHints resultHints = (WebDAVPackagePRResultHints) (Object) getStoredProcessInterface( sci ).getResultHintsInstance(1);
		baseURI = concat( repotURI, resultHints.getCollectionInPR() );
		return baseURI + "/main.html";
	}
	
	// Concatenate two URL paths with a '/' between them
	// First argument must be non-null, second argument can be null
	// Result will not have trailing slashes
	static String concat(String s1, String s2) {
		StringBuffer sb = new StringBuffer(s1);
		stripTrailingSlashes(sb);
		if (s2 == null || s2.length() == 0) {
			return sb.toString();
		}
		sb.append('/');
		sb.append(s2=stripLeadingSlashes(s2));
		// A second strip handles a second part that ends in slashes or was only slashes.
		stripTrailingSlashes(sb);
		return sb.toString();
	}
	
	static String stripLeadingSlashes(String s1) {
		int len = s1.length();
		for(int i=0;i<len;++i) {
			if(s1.charAt(i)=='/') {
				continue;
			}
			return s1.substring(i);
		}
		// A string made only of slashes, or an empty one, becomes "".
		return "";
	}

	static void stripTrailingSlashes(StringBuffer sb1) {
		// The index starts at length minus one and counts down, so an all-slash buffer ends up
		// empty.
		for(int i=sb1.length();--i>=0;) {
			if(sb1.charAt(i)=='/') {
				sb1.setLength(i);
			} else {
				return;
			}
		}
	}
}
