/*
 * Wraps a remote connection proxy. It forwards host, login, prompt, library and command settings,
 * plus connect, submit and file-transfer commands, to a CONNECTIONInterface held in a field. Every
 * method is one direct call on that proxy. Where types differ, the wrapper converts them: numeric
 * flags from the remote side become booleans, a boolean argument becomes a number, and prompt
 * timeouts come back as Double. The proxy interface class is loaded once, during class
 * initialization, into a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.CONNECTIONInterface;

public class ITRMConnection extends NamedObject {

    private CONNECTIONInterface connectionInterface = null;

    static Class connectionInterfaceClass;

    /**
     * connectionInterfaceClass is declared just above and is still null during class
     * initialization. This initializer loads the interface class and stores it in both static
     * fields.
     */
    private static Class proxyClass =
            (connectionInterfaceClass == null) ?
            (connectionInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONInterface")):
            connectionInterfaceClass;


    public ITRMConnection (Connection con) {
        super(con,proxyClass);
        // getProxy must return a CONNECTIONInterface implementation, or this cast throws
        // ClassCastException.
        connectionInterface = (CONNECTIONInterface)getProxy();
    }

    public ITRMConnection (Connection con, Double objID) {
        super(con,proxyClass,objID);
        connectionInterface = (CONNECTIONInterface)getProxy();
    }

    /**
     * The parameter shadows the static proxyClass, so a caller can name another proxy class.
     * Whatever proxy that class yields must still implement CONNECTIONInterface, or the cast below
     * throws ClassCastException.
     */
    public ITRMConnection (Connection con, Class proxyClass, Double objID) {
        super(con,proxyClass,objID);
        connectionInterface = (CONNECTIONInterface)getProxy();
    }

    public String getHostname() {
        return connectionInterface.getHostname();
    }

    public void setHostname( String hostname ) {
        connectionInterface.setHostname( hostname );
    }

    public String getHostOS() {
        return connectionInterface.getHostOS();
    }

    public void setHostOS( String hostOS ) {
        connectionInterface.setHostOS( hostOS );
    }

    public String getSpawner() {
        return connectionInterface.getSpawner();
    }

    public void setSpawner( String spawner ) {
        connectionInterface.setSpawner( spawner );
    }

    public String getScript() {
        return connectionInterface.getScript();
    }

    public void setScript( String script ) {
        connectionInterface.setScript( script );
    }

    public String getPgmlib() {
        return connectionInterface.getPgmlib();
    }

    public void setPgmlib( String pgmlib ) {
        connectionInterface.setPgmlib( pgmlib );
    }

    public String getAutocall() {
        return connectionInterface.getAutocall();
    }

    public void setAutocall( String autocall ) {
        connectionInterface.setAutocall( autocall );
    }

    public String getSitelib() {
        return connectionInterface.getSitelib();
    }

    public void setSitelib( String sitelib ) {
        connectionInterface.setSitelib( sitelib );
    }

    public String getMxgFormat() {
        return connectionInterface.getMxgFormat();
    }

    public void setMxgFormat( String mxgformat ) {
        connectionInterface.setMxgFormat( mxgformat );
    }

    public String getSASCmd() {
        return connectionInterface.getSASCmd();
    }

    public void setSASCmd( String inSasCmd ) {
        connectionInterface.setSASCmd( inSasCmd );
    }

    public String getUserPrompt() {
        return connectionInterface.getUserPrompt();
    }

    public void setUserPrompt( String inUserPrompt ) {
        connectionInterface.setUserPrompt( inUserPrompt );
    }

    public Double getUserPromptTimeout(){
        // The remote timeout value is wrapped in a new Double. The password and command prompt
        // timeouts are read the same way.
        return new Double(connectionInterface.getUserPromptTimeout());
    }

    public void setUserPromptTimeout( Double inUserPromptTimeout ){
        connectionInterface.setUserPromptTimeout(inUserPromptTimeout);
    }

    public String getPasswordPrompt() {
        return connectionInterface.getPasswordPrompt();
    }

    public void setPasswordPrompt( String inPasswordPrompt ) {
        connectionInterface.setPasswordPrompt( inPasswordPrompt );
    }

    public Double getPasswordPromptTimeout(){
        return new Double(connectionInterface.getPasswordPromptTimeout());
    }

    public void setPasswordPromptTimeout( Double inPasswordPromptTimeout ){
        connectionInterface.setPasswordPromptTimeout(inPasswordPromptTimeout);
    }

    public String getCommandPrompt() {
        return connectionInterface.getCommandPrompt();
    }

    public void setCommandPrompt( String inCommandPrompt ) {
        connectionInterface.setCommandPrompt( inCommandPrompt );
    }

    public Double getCommandPromptTimeout(){
        return new Double(connectionInterface.getCommandPromptTimeout());
    }

    public void setCommandPromptTimeout( Double commandPromptTimeout ){
        connectionInterface.setCommandPromptTimeout(commandPromptTimeout);
    }

    public String getPort() {
        return connectionInterface.getPort();
    }

    public void setPort( String port ) {
        connectionInterface.setPort( port );
    }

    public void assign( String libref, String path, boolean write ) {
        // The remote side takes the write flag as a number, so true is sent as 1.0 and false as
        // 0.0. For example, assign("lib", "/data", true) forwards 1.0.
        double writeD = 0.0d;
        if( write ){
            writeD = 1.0d;
        }
        connectionInterface.assign( libref, path, writeD );
    }

    public void deassign( String libref ){
        connectionInterface.deassign(libref);
    }

    public void upload( String inData, String outData ) {
        connectionInterface.upload( inData, outData );
    }

    public void download( String inData, String outData ) {
        connectionInterface.download( inData, outData );
    }

    public void uploadCatalog( String inCat, String outCat ) {
        connectionInterface.uploadCatalog( inCat, outCat );
    }

    public void downloadCatalog( String inCat, String outCat ) {
        connectionInterface.downloadCatalog( inCat, outCat );
    }

    public void setUsername( String username ) {
        connectionInterface.setUsername( username );
    }

    public String getUsername() {
        return connectionInterface.getUsername();
    }

    public void setPassword( String password ) {
        connectionInterface.setPassword( password );
    }

    public String getPassword() {
        return connectionInterface.getPassword();
    }

    public void setCurrentUsername( String username ){
        connectionInterface.setCurrentUsername( username );
    }

    public String getCurrentUsername(){
        return connectionInterface.getCurrentUsername();
    }

    public void setCurrentPassword( String password ){
        connectionInterface.setCurrentPassword( password );
    }

    public String getCurrentPassword(){
        return connectionInterface.getCurrentPassword();
    }

    public boolean isConnected(){
        // Only a remote value of exactly 1.0 yields true. Any other value, such as 0.0 or 2.0,
        // yields false.
        return connectionInterface.isConnected()==1.0d;
    }

    public void connect(){
        connectionInterface.connect();
    }

    public void disconnect(){
        connectionInterface.disconnect();
    }

    public boolean testConnect(){
        // This check runs the opposite way to isConnected: a return code of 0.0 yields true, and
        // any other code, such as 1.0, yields false.
        double rc = connectionInterface.testConnect();
        return rc==0d;
    }

    public void testDisconnect(){
        connectionInterface.testDisconnect();
    }

    public void submit( String code ) {
        // The code string is handed to the remote connection unchanged.
        connectionInterface.submit( code );
    }

    public String getLibPath( String libref ) {
        return connectionInterface.getLibPath( libref );
    }

    public boolean exist( String object, String type ) {
        // exist follows the isConnected rule, so only a remote result of 1.0 counts as true.
        return connectionInterface.exist( object, type )==1.0d;
    }

    public String getSlmServer() {
        return connectionInterface.getSlmServer();
    }

    public void setSlmServer( String flag ) {
        connectionInterface.setSlmServer( flag );
    }

    public boolean isSlmServer() {
        // The server flag is read here as a number, where 1.0 means true, while getSlmServer and
        // setSlmServer handle the same flag as a string.
        return connectionInterface.isSlmServer() == 1.0d;
    }

    /*
     * classForName
     *
     * loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     *
     * @param  className  name of class to create
     * @return Class      returned class for the input
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, which lets the static proxyClass initializer above
            // call this without a try block.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    } //end classForName


}
