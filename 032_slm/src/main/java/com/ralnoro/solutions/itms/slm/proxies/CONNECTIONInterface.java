package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

/**
Provides information about connections to a compute server, used to
assign libraries, upload and submit program code, and download results.
The methods are:
 submit - Submits code to the compute server.
 assign - Allocates a library on the compute server.
 deassign - Clears a library on the compute server.
 upload - Uploads a file to the compute server.
 download - Downloads a file from the compute server.
 uploadCatalog - Uploads a catalog to the compute server.
 uploadCatalogMember - Uploads a catalog member to the compute server.
 downloadCatalog - Downloads a catalog from the compute server.
 setCommandPrompt - Sets the command prompt expected from the remote host.
 setUserPrompt - Sets the user prompt expected from the remote host.
 setPasswordPrompt - Sets the password prompt expected from the remote host.
 connect - Connects to the compute server.
 disconnect - Disconnects from the compute server.
 testConnect - Makes a test connection to the compute server.
 testDisconnect - Ends a test connection.
 submitPreview - Submits the code as a preview.
 getLibPath - Returns the path for the provided libref.
 getName - Returns the name of this connection.
 setUsername - Sets the user used for the connection.
 setPassword - Sets the password used for the connection.
*/
public interface CONNECTIONInterface extends ComponentInterface
{
	//	Class identifiers
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.connection";
	/**
	 * This value is a dotted identifier for the peer class, kept next to MODULE_NAME.
	 */
	public static final String contextClasspath = "SLMLIB.SLMENV.CONNECTION.CLASS";
	//	Methods


	/**
* Allocate a library on the compute server.
	 * @param librefname 
	 * @param libref 
	 * @param returnCode 
	 * @return double 
	 */
double assign(     String librefname,    String libref,    double returnCode ) ;

	/**
* Clear a library on the compute server.
	 * @param librefname 
	 * @return double 
	 */
double deassign(     String librefname ) ;

	/**
* Make an RLINK to the target member.
	 * @param targetID 
	 * @param targetLibref 
	 * @param targetMember 
	 * @return double 
	 */
double generateRlink(     String targetID,    String targetLibref,    String targetMember ) ;

	/**
* Upload a catalog to the compute server.
	 * @param CATALOGName 
	 * @param MemberName 
	 * @return double 
	 */
double uploadCatalog(     String CATALOGName,    String MemberName ) ;

	/**
* Upload a catalog member to the compute server.
	 * @param memberType 
	 * @param targetId 
	 * @param targetLibref 
	 * @param returnCode 
	 * @return double 
	 */
double uploadCatalogMember(     String memberType,    String targetId,    String targetLibref,    String returnCode ) ;

	/**
* Submit a command to this connection.
	 * @param expression 
	 */
void submit(     String expression ) ;

	/**
* Check whether this connection is an SLM server.
	 * @return double 
	 */
double isSlmServer(  ) ;

	/**
* This method saves certain values of an object.
	 * @param saveOptions Flag indicating all values to save (-1) or only changed values (0)
	 * @return double 
	 */
double saveValues(     double saveOptions ) ;

	/**
* TCP/IP host name.
	 * @return String 
	 */
String getHostname(  ) ;

	/**
* Host operating system name.
	 * @return String 
	 */
String getHostOS(  ) ;

	/**
* Program used to execute SAS command.
	 * @return String 
	 */
String getSpawner(  ) ;

	/**
* Script file used to invoke SAS session.
	 * @return String 
	 */
String getScript(  ) ;

	/**
* Program library path.
	 * @return String 
	 */
String getPgmlib(  ) ;

	/**
* Autocall library path.
	 * @return String 
	 */
String getAutocall(  ) ;

	/**
* Site library path.
	 * @return String 
	 */
String getSitelib(  ) ;

	/**
* MXG format.
	 * @return String 
	 */
String getMxgFormat(  ) ;

	/**
* TCP/IP port that the Connector will connect to upon Connect.
	 * @return String 
	 */
String getPort(  ) ;

	/**
* TCP/IP host name.
	 * @param newHostname 
	 */
void setHostname(     String newHostname ) ;

	/**
* Host operating system name.
	 * @param newHostOs 
	 */
void setHostOS(     String newHostOs ) ;

	/**
* Program used to execute SAS command.
	 * @param _spawner 
	 */
void setSpawner(     String _spawner ) ;

	/**
* Script file used to invoke SAS session.
	 * @param _script 
	 */
void setScript(     String _script ) ;

	/**
* Program library path.
	 * @param _pgmlib 
	 */
void setPgmlib(     String _pgmlib ) ;

	/**
* Autocall library path.
	 * @param _autocall 
	 */
void setAutocall(     String _autocall ) ;

	/**
* Site library path.
	 * @param _sitelib 
	 */
void setSitelib(     String _sitelib ) ;

	/**
* MXG format.
	 * @param _format 
	 */
void setMxgFormat(     String _format ) ;

	/**
* TCP/IP port that the Connector will connect to upon Connect.
	 * @param _port 
	 */
void setPort(     String _port ) ;

	/**
* SAS command used on the remote host.
	 * @return String 
	 */
String getSASCmd(  ) ;

	/**
* SAS command used on the remote host.
	 * @param newSASCmd 
	 */
void setSASCmd(     String newSASCmd ) ;

	/**
* Prompt expected from the remote host for the user name.
	 * @return String 
	 */
String getUserPrompt(  ) ;

	/**
* Prompt expected from the remote host for the user name.
	 * @param userPrompt 
	 */
void setUserPrompt(     String userPrompt ) ;

	/**
* Timeout for the user prompt.
	 * @return double 
	 */
double getUserPromptTimeout(  ) ;

	/**
* Timeout for the user prompt.
	 * @param userPromptTimeout 
	 */
void setUserPromptTimeout(     double userPromptTimeout ) ;

	/**
* Prompt expected from the remote host for the password.
	 * @return String 
	 */
String getPasswordPrompt(  ) ;

	/**
* Prompt expected from the remote host for the password.
	 * @param passwordPrompt 
	 */
void setPasswordPrompt(     String passwordPrompt ) ;

	/**
* Timeout for the password prompt.
	 * @return double 
	 */
double getPasswordPromptTimeout(  ) ;

	/**
* Timeout for the password prompt.
	 * @param passwordPromptTimeout 
	 */
void setPasswordPromptTimeout(     double passwordPromptTimeout ) ;

	/**
* Command prompt expected from the remote host.
	 * @return String 
	 */
String getCommandPrompt(  ) ;

	/**
* Command prompt expected from the remote host.
	 * @param commandPrompt 
	 */
void setCommandPrompt(     String commandPrompt ) ;

	/**
* Timeout for the command prompt.
	 * @return double 
	 */
double getCommandPromptTimeout(  ) ;

	/**
* Timeout for the command prompt.
	 * @param commandPromptTimeout 
	 */
void setCommandPromptTimeout(     double commandPromptTimeout ) ;

	/**
* Name of the SLM server.
	 * @return String 
	 */
String getSlmServer(  ) ;

	/**
* Name of the SLM server.
	 * @param slmServer 
	 */
void setSlmServer(     String slmServer ) ;

	/**
* Getter username for connection (runtime attribute)
	 * @return String 
	 */
String getUsername(  ) ;

	/**
* Setter username for connection (runtime attribute)
	 * @param username 
	 */
void setUsername(     String username ) ;

	/**
* Getter password for connection (runtime attribute)
	 * @return String 
	 */
String getPassword(  ) ;

	/**
* Setter password for connection (runtime attribute)
	 * @param password 
	 */
void setPassword(     String password ) ;

	/**
* Getter current username for connection (runtime attribute)
	 * @return String 
	 */
String getCurrentUsername(  ) ;

	/**
* Setter current username for connection (runtime attribute)
	 * @param currentUsername 
	 */
void setCurrentUsername(     String currentUsername ) ;

	/**
* Getter current password for connection (runtime attribute)
	 * @return String 
	 */
String getCurrentPassword(  ) ;

	/**
* Setter current password for connection (runtime attribute)
	 * @param currentPassword 
	 */
void setCurrentPassword(     String currentPassword ) ;

	/**
* Check whether password has been established for this connection.
	 * @return double 
	 */
double isPasswordSet(  ) ;

	/**
* Check whether username has been established for this connection.
	 * @return double 
	 */
double isUsernameSet(  ) ;

	/**
* Deletes this object.
	 * @return double 
	 */
double delete(  ) ;

	/**
* Returns the temporary session ID
	 * @return String 
	 */
String getTemporarySessionID(  ) ;

	/**
* Returns the unique session ID
	 * @return String 
	 */
String getUniqueSessionID(  ) ;

	/**
* Verifies the connection for the given session.
	 * @param sessionID 
	 * @return double 
	 */
double verifyConnection(     String sessionID ) ;

	/**
* Return the connection flag
	 * @return double 
	 */
double isConnected(  ) ;

	/**
* Attempts a test connection to the remote server.
	 * @return double 
	 */
double testConnect(  ) ;

	/**
* Attempts to connect to the remote server
	 * @return double 
	 */
double connect(  ) ;

	/**
* Ends a test connection.
	 */
void testDisconnect(  ) ;

	/**
* Disconnect from remote server.
	 */
void disconnect(  ) ;

	/**
* Submits the code as a preview.
	 * @return double 
	 */
double submitPreview(  ) ;

	/**
* Gets the lib path from the remote server.
	 * @param libname 
	 * @return String 
	 */
String getLibPath(     String libname ) ;

	/**
* Get the file separator string of the remote host.
	 * @return String 
	 */
String getFileSeparatorString(  ) ;

	/**
* Download a file from the remote server.
	 * @param fromPath 
	 * @param toPath 
	 * @return double 
	 */
double download(     String fromPath,    String toPath ) ;

	/**
* Download a catalog from the remote server.
	 * @param fromPath 
	 * @param toPath 
	 * @return double 
	 */
double downloadCatalog(     String fromPath,    String toPath ) ;

	/**
* Upload a file to the remote server.
	 * @param fromPath 
	 * @param toPath 
	 * @return double 
	 */
double upload(     String fromPath,    String toPath ) ;

	/**
* Checks to see if the file exists on the remote server.
	 * @param remote 
	 * @param dsname 
	 * @return double 
	 */
double exist(     String remote,    String dsname ) ;

	/**
* Validates the object.
	 * @param invalidationMessage 
	 * @return double 
	 */
double validate(     Object invalidationMessage ) ;

	/**
* Name of this object in the CCM.
	 * @return String 
	 */
String getName(  ) ;

	/**
* Name of this object in the CCM.
	 * @param newName 
	 */
void setName(     String newName ) ;

	/**
* Optional text description of this object.
	 * @return String 
	 */
String getNotes(  ) ;

	/**
* Optional text description of this object.
	 * @param _notes 
	 */
void setNotes(     String _notes ) ;

	/**
* This method makes an entry into the CARLOGS table for this object.
	 * @param type The type of log entry to make.
	 * @param notes The text description of this log entry.
	 */
void submitLogEntry(     String type,    String notes ) ;

	/**
* List the contents of this object.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface list(  ) ;

	/**
* Retrieve the URL's of this objects children.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getURLs(  ) ;

	/**
* Add a URL to this object's children.
	 * @param URL 
	 * @return double 
	 */
double addURL(     Object URL ) ;

	/**
* Remove a URL from this object's children.
	 * @param URL 
	 * @return double 
	 */
double removeURL(     Object URL ) ;

	/**
* Remove all URL's from this object's children.
	 * @return double 
	 */
double clearURLs(  ) ;

	/**
* Creates a new instance of a CONNECTION object.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface duplicate(  ) ;

	/**
* Load an object.
	 * @param ID 
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface load(     double ID ) ;

	/**
* Load an object and keep it opened
	 * @param ID 
	 * @param Unused 
	 * @return double 
	 */
double loadKeepOpen(     double ID,    double Unused ) ;

	/**
* Retrieve the URL's of this objects parents.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getParent(  ) ;

	/**
* Add a URL to this object's parents.
	 * @param URL 
	 */
void addParent(     Object URL ) ;

	/**
* Remove a URL from this object's parents.
	 * @param URL 
	 */
void removeParent(     Object URL ) ;

	/**
* ID of this object in the CCM.
	 * @return double 
	 */
double getID(  ) ;

	/**
* Reload an object from the CCM
	 * @return double 
	 */
double refresh(  ) ;

	/**
* Reload an object's parents from the CCM
	 * @return double 
	 */
double refreshParents(  ) ;

	/**
* Userid of object owner in CCM.
	 * @return String 
	 */
String getModuser(  ) ;

	/**
* Save this object to the CCM with control over whether to insert an audit log entry.
	 * @param insertAuditLog Insert audit log entry if 1
	 * @return double 
	 */
double saveWithAuditLogFlag(     double insertAuditLog ) ;

	/**
* Save this object to the CCM.
	 * @return double 
	 */
double save(  ) ;

	/**
* Delete Flag for this object
	 * @return String 
	 */
String getDeleteFlag(  ) ;

	/**
* DATE on which this object was created
	 * @return String 
	 */
String getCreated(  ) ;

	/**
* DATE on which this object was last modified
	 * @return String 
	 */
String getModified(  ) ;

	/**
* DATE on which this object was deleted
	 * @return String 
	 */
String getDeleted(  ) ;

	/**
* Sas Supplied Flag for this object
	 * @return String 
	 */
String getSasSupplied(  ) ;

	/**
* Sas Supplied Flag for this object
	 * @param SasSupplied 
	 */
void setSasSupplied(     String SasSupplied ) ;

	/**
* Number of times this object has been updated since creation.
	 * @return double 
	 */
double getUpdateCount(  ) ;

	/**
* ID of the master object
	 * @return double 
	 */
double getMasterId(  ) ;

	/**
* ID of the master object
	 * @param Id 
	 */
void setMasterId(     double Id ) ;


}
