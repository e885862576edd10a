package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.impl.PropertySetImpl;
import com.ralnoro.metadata.remote.impl.TCPIPConnectionImpl;
import com.ralnoro.solutions.profitability.diagnostic.ui.Diagnostic;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * WebConfiguration contains the methods to query the SAS Metadata to find Profitability Management web configuration.
 */

public class WebConfiguration extends MetadataQuery {

    /**
     * Default no-arg constructor.
     */
    public WebConfiguration() {
        super();
    }

 
    /**
     * Constructor.
     * 
     * @param metadata
     *            is the <code>Metadata</code> Java class wrapper for this connection or server.
     */
    public WebConfiguration(Metadata metadata) {
        super();
        // Metadata is read once at construction; the getters only return the stored values.
        initialize(metadata);
    }

    /**
     * Web Server name
     * 
     * @return
     *    Returns the name of the Web Server
     */
    public String getWebServerName() {
        return webServerName;
    }

    
    /**
     * Returns the web server location.
     * 
     * @return Returns the String value of the web server location.
     */
    public String getWebServerLocation() {
        return webServerLocation;
    }

 
    /**
     * Returns the web app jar.
     * 
     * @return Returns the String value of the web app jar.
     */
    public String getWebAppJar() {
        return webAppJar;
    }

   
    /**
     * Returns the web app resources jar.
     * 
     * @return Returns the String value of the web app resources jar.
     */
    public String getWebAppResourcesJar() {
        return webAppResourcesJar;
    }

  
    /**
     * Returns the web port.
     * 
     * @return Returns the String value of the web port.
     */
    public String getWebPort() {
        return webPort;
    }

	/**
	 * @return the serverNumberName
	 */
	public String getServerNumberName() {
		return serverNumberName;
	}

   
    /**
     * Initializes the input connection or server and "discovers" its attributes.
     * 
     * @param metadata
     *            is the <code>Metadata</code> Java class wrapper for this connection or server.
     */
    private void initialize(Metadata metadata) {
        try {
            // Any exception while reading metadata is printed and the fields keep their defaults,
            // so the web server name stays empty and the port and jar names stay null.
            try {
                //------------------------------------------
                // retrieve the SoftwareComponent for the Profitability Management Web
                // Application
                //------------------------------------------
            	SoftwareComponent pmWebService = null;
            	//------------------------------------------
                // containers for the JavaSDK model objects received from querying Metadata
                //------------------------------------------
                AssociationList propertySets = null;
                PropertySetImpl propertySet = null;
                Property property = null;
                AssociationList properties = null;
                Iterator<Property> iProperties;

                //------------------------------------------
                // get PM Web Service Software Component object from the Metadata Model
                //------------------------------------------
                pmWebService = getComponentByName(metadata, "SoftwareComponent", PMConstants.getPMWebComponentName());

                //------------------------------------------
                // Make sure object is there
                //------------------------------------------
                if (pmWebService != null) {
                    //------------------------------------------
                    // get all Property Sets associated with the object
                    //------------------------------------------
                    propertySets = pmWebService.getPropertySets();
                    //------------------------------------------
                    // ensure there are PropertySets
                    //------------------------------------------
                    if (propertySets != null && !propertySets.isEmpty()) {
                        //------------------------------------------
                        // get all Properties of the first PropertySet
                        //------------------------------------------
                        propertySet = (PropertySetImpl) propertySets.firstElement();
                        properties = propertySet.getSetProperties();
                        //------------------------------------------
                        // ensure there Properties
                        //------------------------------------------
                        if (properties != null && !properties.isEmpty()) {
                            //------------------------------------------
                            // set up iterator to cycle through properties
                            //------------------------------------------
                            iProperties = properties.listIterator();
                            //------------------------------------------
                            // loop
                            //------------------------------------------
                            while (iProperties.hasNext()) {
                                //------------------------------------------
                                // get next Property
                                //------------------------------------------
                                property = iProperties.next();
                                // Null entries in the property list are skipped.
                                if (property != null) {
                                    //------------------------------------------
                                    // check property Name against expected value
                                    //------------------------------------------
                                    if (property.getName().equalsIgnoreCase("WebApp.Actions")) {
                                        webAppJar = property.getDefaultValue();
                                    } else if (property.getName().equalsIgnoreCase("WebApp.Resources")) {
                                        webAppResourcesJar = property.getDefaultValue();
                                    } else if (property.getName().equalsIgnoreCase("PMAppServer")) {
                                    	webServerLocation = property.getDefaultValue();
                                    	// The server name comes from the property's PropertyName,
                                    	// while its location comes from the default value.
                                    	webServerName = property.getPropertyName();
                                    }
                                }
                            }
                        }
                     // -- now get port
                        AssociationList deployedComponents =
                                    getObjectAssociations(metadata, "SoftwareComponent", pmWebService.getId(), "DeployedComponents");

                        // Only the first deployed component and its first source connection are
                        // consulted.
                        if (deployedComponents.size() > 0)
                        {
                           // get the deployed component
                           DeployedComponent deployedComponent = 
                                (DeployedComponent) deployedComponents.elementAt(0);
                           // get the associated connection  
                           AssociationList sourceConnections = deployedComponent.getSourceConnections();
                           Object obj = sourceConnections.firstElement();       
                            
                           // The port is set only for a TCP/IP connection; any other kind leaves
                           // webPort null.
                           if (obj instanceof TCPIPConnectionImpl)
                           {
                      	 
                     	      TCPIPConnectionImpl connection =(TCPIPConnectionImpl)obj;
                     	      // get the port
                              int portNumber=connection.getPort();
                              webPort =Integer.toString(portNumber);
                                               
                          }
                      	  
                      	  
                        }
                        
                    }

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } finally {
          
        }
        
        // Runs after the try, so it is reached even when the metadata query failed.
        serverNumberName = findRightWebServer();
    }
    
    private String findRightWebServer() {
    	// SASServer1 is the answer unless more than one SASServer folder is found.
    	String name = "SASServer1";
    	String location = "";
    	SASRegistry registry = Diagnostic.sasRegistry;
    	
    	String sasConfigPath = registry.getConfigurationLocation();
    	// JBoss keeps its servers under the server folder of its own install; WebLogic and
    	// WebSphere are looked up under Web/Common of the SAS configuration.
    	if (webServerName.equalsIgnoreCase("JBOSS")){
    		location = webServerLocation + "/server/";
    	} else if (webServerName.equalsIgnoreCase("Weblogic")){
    		location = sasConfigPath + "/Web/Common";
    	} else if (webServerName.equalsIgnoreCase("WebSphere")) {
    		location = sasConfigPath + "/Web/Common";
    	}
    	// An unrecognised server name leaves the location empty, so no folder is scanned and
    	// SASServer1 is returned.
    	if(location.length()>0){
    		int numberWebServers = 0;
    		ArrayList<String>subdirectories = ApplicationFiles.getDirectories(location);
    		
    		if (subdirectories.size()>0){
    			for(int index=0; index <subdirectories.size(); index++){
    				String subdirectoryName = subdirectories.get(index);
    				// Only subfolder names starting with SASServer are counted.
    				if (subdirectoryName.startsWith("SASServer"))
    				{
    					numberWebServers++;
    				}
    			}
    		}
    		// For example folders SASServer1 and SASServer2 give a count of 2 and the name
    		// SASServer2; any count above one gives that same name.
    		if (numberWebServers > 1){
    			name = "SASServer2"; 
    		}
    	}
		return name;
    }
    /**
     * The name of the Web Server currently configured
     */
    private String webServerName  = "";
    /**
     * The path to the Web server currently configured
     */
    private String webServerLocation = "";
    /**
     * The Web App Jar file name
     */
    private String webAppJar = null;
    /**
     * The Web App resource jar file name
     */
    private String webAppResourcesJar = null;
    
    /**
     * port number the web server is listening on
     */
    private String webPort = null;
    
    /**
     * Set by findRightWebServer at the end of construction; stays null when the no-arg constructor
     * is used.
     */
    private String  serverNumberName = null;
    
}
