/*
 * Mirrors the connection interface declared in this package as per-method int arrays, one for each
 * method and in declaration order, each holding one element per parameter. Every element is 1, so
 * a method's parameter count is simply its array's length, which ranges here from 0 to 4. Unlike
 * the component table, the attributes table is zero-length, so this class lists no attribute rows.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * This class defines parameter index data for methods
 */
public  class CONNECTIONInterfaceSCLClassInfo
{

	//	Access Type and Names for Attributes
	public static final String[][] attributes = new String[0][];

	//	Parameter Data for Methods
	public static final int[] method_assign_parameters = {1, 1, 1};   // assign
	/**
	 * deassign takes only librefname, so it has one element. assign above takes librefname, libref
	 * and a double returnCode and has three elements of the same value, so parameter type does not
	 * change the element value.
	 */
	public static final int[] method_deassign_parameters = {1};   // deassign
	public static final int[] method_generateRlink_parameters = {1, 1, 1};   // generateRlink
	public static final int[] method_uploadCatalog_parameters = {1, 1};   // uploadCatalog
	/**
	 * uploadCatalogMember has the largest signature in this class, four String parameters and
	 * therefore four elements. uploadCatalog above takes two.
	 */
	public static final int[] method_uploadCatalogMember_parameters = {1, 1, 1, 1};   // uploadCatalogMember
	/**
	 * submit takes one expression. isSlmServer on the next line takes nothing, so its array is
	 * empty.
	 */
	public static final int[] method_submit_parameters = {1};   // submit
	public static final int[] method_isSlmServer_parameters = {};   // isSlmServer
	public static final int[] method_saveValues_parameters = {1};   // saveValues
	public static final int[] method_getHostname_parameters = {};   // getHostname
	public static final int[] method_getHostOS_parameters = {};   // getHostOS
	public static final int[] method_getSpawner_parameters = {};   // getSpawner
	public static final int[] method_getScript_parameters = {};   // getScript
	public static final int[] method_getPgmlib_parameters = {};   // getPgmlib
	public static final int[] method_getAutocall_parameters = {};   // getAutocall
	public static final int[] method_getSitelib_parameters = {};   // getSitelib
	public static final int[] method_getMxgFormat_parameters = {};   // getMxgFormat
	public static final int[] method_getPort_parameters = {};   // getPort
	/**
	 * The setters follow in the same order as the getters above, from hostname to port, and each
	 * takes a single new value, which gives one element.
	 */
	public static final int[] method_setHostname_parameters = {1};   // setHostname
	public static final int[] method_setHostOS_parameters = {1};   // setHostOS
	public static final int[] method_setSpawner_parameters = {1};   // setSpawner
	public static final int[] method_setScript_parameters = {1};   // setScript
	public static final int[] method_setPgmlib_parameters = {1};   // setPgmlib
	public static final int[] method_setAutocall_parameters = {1};   // setAutocall
	public static final int[] method_setSitelib_parameters = {1};   // setSitelib
	public static final int[] method_setMxgFormat_parameters = {1};   // setMxgFormat
	public static final int[] method_setPort_parameters = {1};   // setPort
	public static final int[] method_getSASCmd_parameters = {};   // getSASCmd
	public static final int[] method_setSASCmd_parameters = {1};   // setSASCmd
	public static final int[] method_getUserPrompt_parameters = {};   // getUserPrompt
	public static final int[] method_setUserPrompt_parameters = {1};   // setUserPrompt
	/**
	 * The timeout accessors take a double rather than a String, yet the setter still has the
	 * single element 1, the same as every String setter.
	 */
	public static final int[] method_getUserPromptTimeout_parameters = {};   // getUserPromptTimeout
	public static final int[] method_setUserPromptTimeout_parameters = {1};   // setUserPromptTimeout
	public static final int[] method_getPasswordPrompt_parameters = {};   // getPasswordPrompt
	public static final int[] method_setPasswordPrompt_parameters = {1};   // setPasswordPrompt
	public static final int[] method_getPasswordPromptTimeout_parameters = {};   // getPasswordPromptTimeout
	public static final int[] method_setPasswordPromptTimeout_parameters = {1};   // setPasswordPromptTimeout
	public static final int[] method_getCommandPrompt_parameters = {};   // getCommandPrompt
	public static final int[] method_setCommandPrompt_parameters = {1};   // setCommandPrompt
	public static final int[] method_getCommandPromptTimeout_parameters = {};   // getCommandPromptTimeout
	public static final int[] method_setCommandPromptTimeout_parameters = {1};   // setCommandPromptTimeout
	public static final int[] method_getSlmServer_parameters = {};   // getSlmServer
	public static final int[] method_setSlmServer_parameters = {1};   // setSlmServer
	/**
	 * The runtime username and password accessors, and the current-username and current-password
	 * accessors after them, follow the getter {} and setter {1} pattern.
	 */
	public static final int[] method_getUsername_parameters = {};   // getUsername
	public static final int[] method_setUsername_parameters = {1};   // setUsername
	public static final int[] method_getPassword_parameters = {};   // getPassword
	public static final int[] method_setPassword_parameters = {1};   // setPassword
	public static final int[] method_getCurrentUsername_parameters = {};   // getCurrentUsername
	public static final int[] method_setCurrentUsername_parameters = {1};   // setCurrentUsername
	public static final int[] method_getCurrentPassword_parameters = {};   // getCurrentPassword
	public static final int[] method_setCurrentPassword_parameters = {1};   // setCurrentPassword
	/**
	 * isPasswordSet and isUsernameSet take no arguments, so both arrays are empty.
	 */
	public static final int[] method_isPasswordSet_parameters = {};   // isPasswordSet
	public static final int[] method_isUsernameSet_parameters = {};   // isUsernameSet
	public static final int[] method_delete_parameters = {};   // delete
	public static final int[] method_getTemporarySessionID_parameters = {};   // getTemporarySessionID
	public static final int[] method_getUniqueSessionID_parameters = {};   // getUniqueSessionID
	/**
	 * verifyConnection takes one sessionID, so it has one element; the session-ID getters above
	 * take none.
	 */
	public static final int[] method_verifyConnection_parameters = {1};   // verifyConnection
	public static final int[] method_isConnected_parameters = {};   // isConnected
	public static final int[] method_testConnect_parameters = {};   // testConnect
	public static final int[] method_connect_parameters = {};   // connect
	/**
	 * testDisconnect and disconnect take no arguments, like testConnect and connect above, so all
	 * four arrays are empty.
	 */
	public static final int[] method_testDisconnect_parameters = {};   // testDisconnect
	public static final int[] method_disconnect_parameters = {};   // disconnect
	public static final int[] method_submitPreview_parameters = {};   // submitPreview
	/**
	 * getLibPath takes one libname; getFileSeparatorString on the next line takes none.
	 */
	public static final int[] method_getLibPath_parameters = {1};   // getLibPath
	public static final int[] method_getFileSeparatorString_parameters = {};   // getFileSeparatorString
	/**
	 * download, downloadCatalog and upload each take fromPath and toPath, and exist takes remote
	 * and dsname, so all four have two elements.
	 */
	public static final int[] method_download_parameters = {1, 1};   // download
	public static final int[] method_downloadCatalog_parameters = {1, 1};   // downloadCatalog
	public static final int[] method_upload_parameters = {1, 1};   // upload
	public static final int[] method_exist_parameters = {1, 1};   // exist
	public static final int[] method_validate_parameters = {1};   // validate
	public static final int[] method_getName_parameters = {};   // getName
	public static final int[] method_setName_parameters = {1};   // setName
	public static final int[] method_getNotes_parameters = {};   // getNotes
	public static final int[] method_setNotes_parameters = {1};   // setNotes
	public static final int[] method_submitLogEntry_parameters = {1, 1};   // submitLogEntry
	public static final int[] method_list_parameters = {};   // list
	public static final int[] method_getURLs_parameters = {};   // getURLs
	public static final int[] method_addURL_parameters = {1};   // addURL
	public static final int[] method_removeURL_parameters = {1};   // removeURL
	public static final int[] method_clearURLs_parameters = {};   // clearURLs
	public static final int[] method_duplicate_parameters = {};   // duplicate
	public static final int[] method_load_parameters = {1};   // load
	/**
	 * loadKeepOpen has two elements; its second parameter, Unused, is counted like any other.
	 */
	public static final int[] method_loadKeepOpen_parameters = {1, 1};   // loadKeepOpen
	public static final int[] method_getParent_parameters = {};   // getParent
	public static final int[] method_addParent_parameters = {1};   // addParent
	public static final int[] method_removeParent_parameters = {1};   // removeParent
	public static final int[] method_getID_parameters = {};   // getID
	public static final int[] method_refresh_parameters = {};   // refresh
	public static final int[] method_refreshParents_parameters = {};   // refreshParents
	public static final int[] method_getModuser_parameters = {};   // getModuser
	public static final int[] method_saveWithAuditLogFlag_parameters = {1};   // saveWithAuditLogFlag
	/**
	 * The connection interface declares save but not forceSave, so this class has an entry only
	 * for save.
	 */
	public static final int[] method_save_parameters = {};   // save
	public static final int[] method_getDeleteFlag_parameters = {};   // getDeleteFlag
	public static final int[] method_getCreated_parameters = {};   // getCreated
	public static final int[] method_getModified_parameters = {};   // getModified
	public static final int[] method_getDeleted_parameters = {};   // getDeleted
	public static final int[] method_getSasSupplied_parameters = {};   // getSasSupplied
	public static final int[] method_setSasSupplied_parameters = {1};   // setSasSupplied
	public static final int[] method_getUpdateCount_parameters = {};   // getUpdateCount
	public static final int[] method_getMasterId_parameters = {};   // getMasterId
	/**
	 * A method added to the connection interface needs a field here with a matching name and
	 * length. Field names must be unique, so overloads that share a name cannot each get their own
	 * array under this scheme.
	 */
	public static final int[] method_setMasterId_parameters = {1};   // setMasterId

}
