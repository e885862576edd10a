/*
 * Declares the remote operations a connection object offers to RMI clients, extending
 * RMIBaseInterface. Every method declares java.rmi.RemoteException, so each client call must
 * handle a transport failure. Results are HListInterface, String, double or void, and double
 * carries both numeric values and yes/no answers. It shares the naming, loading, saving, URL,
 * parent, notes and audit members with the folder interface. It also adds connection settings as
 * getter/setter pairs, session and connection control, library assignment, code submission and
 * file transfer.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

/**
 * Unlike _rprxRemoteCONNECTIONFOLDER, this interface declares no item or subfolder members and no
 * forceSave().
 */
public interface _rprxRemoteCONNECTION extends RMIBaseInterface
{
    /**
     * This is the only member that also declares java.lang.Exception, so callers must catch
     * Exception here and not just RemoteException.
     */
    void _RemoteConstructor( ) 
    throws java.lang.Exception, java.rmi.RemoteException;
    java.lang.String getName()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getParent()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface load(double param1)
   throws java.rmi.RemoteException;
    void setName( java.lang.String name )
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface list()
   throws java.rmi.RemoteException;
    double save()
   throws java.rmi.RemoteException;
    double delete()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface duplicate()
   throws java.rmi.RemoteException;
    double addURL( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getURLs()
   throws java.rmi.RemoteException;
    /**
     * The members specific to connections begin here. The port is a String both in this getter and
     * in setPort, not a number.
     */
    java.lang.String getPort()
   throws java.rmi.RemoteException;
    double connect()
   throws java.rmi.RemoteException;
    double validate( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    /**
     * clear is typed double, not boolean, matching the other numeric arguments and results in this
     * interface.
     */
    double assign( java.lang.String libref, java.lang.String path, double clear )
   throws java.rmi.RemoteException;
    double deassign( java.lang.String libref )
   throws java.rmi.RemoteException;
    /**
     * All three arguments are String, in the order rlinkname, libref, rlinktype, so passing them
     * in a different order still compiles.
     */
    double generateRlink( java.lang.String rlinkname, java.lang.String libref, java.lang.String rlinktype )
   throws java.rmi.RemoteException;
    double uploadCatalog( java.lang.String local, java.lang.String remote )
   throws java.rmi.RemoteException;
    /**
     * Four String arguments, local, remote, type and mode; uploadCatalog takes only the first two.
     */
    double uploadCatalogMember( java.lang.String local, java.lang.String remote, java.lang.String type, java.lang.String mode )
   throws java.rmi.RemoteException;
    void submit( java.lang.String sascode )
   throws java.rmi.RemoteException;
    double isSlmServer()
   throws java.rmi.RemoteException;
    double saveValues( double param1 )
   throws java.rmi.RemoteException;
    java.lang.String getHostname()
   throws java.rmi.RemoteException;
    java.lang.String getHostOS()
   throws java.rmi.RemoteException;
    java.lang.String getSpawner()
   throws java.rmi.RemoteException;
    java.lang.String getScript()
   throws java.rmi.RemoteException;
    java.lang.String getPgmlib()
   throws java.rmi.RemoteException;
    java.lang.String getAutocall()
   throws java.rmi.RemoteException;
    java.lang.String getSitelib()
   throws java.rmi.RemoteException;
    java.lang.String getMxgFormat()
   throws java.rmi.RemoteException;
    /**
     * Each setter from here pairs with a getter above that has the same suffix and type; for
     * example, setHostname(String) goes with getHostname().
     */
    void setHostname( java.lang.String hostname )
   throws java.rmi.RemoteException;
    void setHostOS( java.lang.String hostos )
   throws java.rmi.RemoteException;
    void setSpawner( java.lang.String spawner )
   throws java.rmi.RemoteException;
    void setScript( java.lang.String script )
   throws java.rmi.RemoteException;
    void setPgmlib( java.lang.String pgmlib )
   throws java.rmi.RemoteException;
    void setAutocall( java.lang.String autocall )
   throws java.rmi.RemoteException;
    void setSitelib( java.lang.String sitelib )
   throws java.rmi.RemoteException;
    void setMxgFormat( java.lang.String mxgformat )
   throws java.rmi.RemoteException;
    void setPort( java.lang.String port )
   throws java.rmi.RemoteException;
    java.lang.String getSASCmd()
   throws java.rmi.RemoteException;
    void setSASCmd( java.lang.String sascmd )
   throws java.rmi.RemoteException;
    java.lang.String getUserPrompt()
   throws java.rmi.RemoteException;
    void setUserPrompt( java.lang.String userprompt )
   throws java.rmi.RemoteException;
    /**
     * Each timeout getter returns double and its setter takes double, so a value read can be
     * written back unchanged.
     */
    double getUserPromptTimeout()
   throws java.rmi.RemoteException;
    void setUserPromptTimeout( double userprompttimeout )
   throws java.rmi.RemoteException;
    java.lang.String getPasswordPrompt()
   throws java.rmi.RemoteException;
    void setPasswordPrompt( java.lang.String passwordprompt )
   throws java.rmi.RemoteException;
    double getPasswordPromptTimeout()
   throws java.rmi.RemoteException;
    void setPasswordPromptTimeout( double passwdprompttimeout )
   throws java.rmi.RemoteException;
    java.lang.String getCommandPrompt()
   throws java.rmi.RemoteException;
    void setCommandPrompt( java.lang.String commandprompt )
   throws java.rmi.RemoteException;
    double getCommandPromptTimeout()
   throws java.rmi.RemoteException;
    void setCommandPromptTimeout( double cmdprompttimeout )
   throws java.rmi.RemoteException;
    java.lang.String getSlmServer()
   throws java.rmi.RemoteException;
    void setSlmServer( java.lang.String slmserver )
   throws java.rmi.RemoteException;
    java.lang.String getUsername()
   throws java.rmi.RemoteException;
    void setUsername( java.lang.String username )
   throws java.rmi.RemoteException;
    java.lang.String getPassword()
   throws java.rmi.RemoteException;
    void setPassword( java.lang.String password )
   throws java.rmi.RemoteException;
    java.lang.String getCurrentUsername()
   throws java.rmi.RemoteException;
    void setCurrentUsername( java.lang.String currusername )
   throws java.rmi.RemoteException;
    java.lang.String getCurrentPassword()
   throws java.rmi.RemoteException;
    void setCurrentPassword( java.lang.String currpassword )
   throws java.rmi.RemoteException;
    /**
     * isPasswordSet and isUsernameSet answer with a double rather than a boolean.
     */
    double isPasswordSet()
   throws java.rmi.RemoteException;
    double isUsernameSet()
   throws java.rmi.RemoteException;
    java.lang.String getTemporarySessionID()
   throws java.rmi.RemoteException;
    java.lang.String getUniqueSessionID()
   throws java.rmi.RemoteException;
    /**
     * Takes a String nickname and returns a double; isConnected and testConnect below also return
     * double.
     */
    double verifyConnection( java.lang.String nickname )
   throws java.rmi.RemoteException;
    double isConnected()
   throws java.rmi.RemoteException;
    double testConnect()
   throws java.rmi.RemoteException;
    /**
     * testDisconnect and disconnect return nothing, so a client learns of a failure only through
     * an exception.
     */
    void testDisconnect()
   throws java.rmi.RemoteException;
    void disconnect()
   throws java.rmi.RemoteException;
    double submitPreview()
   throws java.rmi.RemoteException;
    java.lang.String getLibPath( java.lang.String libref )
   throws java.rmi.RemoteException;
    java.lang.String getFileSeparatorString()
   throws java.rmi.RemoteException;
    /**
     * download and upload take their paths as source then target, while downloadCatalog and
     * uploadCatalog name theirs local then remote.
     */
    double download( java.lang.String dlsrc, java.lang.String dltarget )
   throws java.rmi.RemoteException;
    double downloadCatalog( java.lang.String local, java.lang.String remote )
   throws java.rmi.RemoteException;
    double upload( java.lang.String ulsrc, java.lang.String ultarget )
   throws java.rmi.RemoteException;
    double exist( java.lang.String filename, java.lang.String mode )
   throws java.rmi.RemoteException;
    /**
     * From here the members match the folder interface's shared tail, except that no forceSave
     * sits between saveWithAuditLogFlag and getDeleteFlag.
     */
    java.lang.String getNotes()
   throws java.rmi.RemoteException;
    void setNotes( java.lang.String notes )
   throws java.rmi.RemoteException;
    void submitLogEntry( java.lang.String type, java.lang.String entry )
   throws java.rmi.RemoteException;
    double removeURL( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double clearURLs()
   throws java.rmi.RemoteException;
    double loadKeepOpen( double param1, double param2 )
   throws java.rmi.RemoteException;
    void addParent( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    void removeParent( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double getID()
   throws java.rmi.RemoteException;
    double refresh()
   throws java.rmi.RemoteException;
    double refreshParents()
   throws java.rmi.RemoteException;
    java.lang.String getModuser()
   throws java.rmi.RemoteException;
    double saveWithAuditLogFlag( double param1 )
   throws java.rmi.RemoteException;
    java.lang.String getDeleteFlag()
   throws java.rmi.RemoteException;
    java.lang.String getCreated()
   throws java.rmi.RemoteException;
    java.lang.String getModified()
   throws java.rmi.RemoteException;
    java.lang.String getDeleted()
   throws java.rmi.RemoteException;
    java.lang.String getSasSupplied()
   throws java.rmi.RemoteException;
    void setSasSupplied( java.lang.String sassupplied )
   throws java.rmi.RemoteException;
    double getUpdateCount()
   throws java.rmi.RemoteException;
    double getMasterId()
   throws java.rmi.RemoteException;
    void setMasterId( double masterid )
   throws java.rmi.RemoteException;
}
