// Stand-in for the maker's remote metadata API: the connection of a factory to the in-memory metadata server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.IOMI;
import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;

/**
 * No network server is reached in this stub. makeOMRConnection checks only that the port is
 * numeric, opens the in-memory workspace and returns an IOMI with no behavior. getCMRHandle gives
 * back the connecting user and password for any non-null domain, and the factory argument is
 * ignored.
 */
public class MdOMRConnectionImpl implements MdOMRConnection {
    private String user = "";
    private String password = "";
    private boolean open;

    public MdOMRConnectionImpl(MdFactory factory) {
    }

    /** Connects to the in-memory metadata server; the handle is the server's object interface. */
    public IOMI makeOMRConnection(String host, String port, String user, String password) throws MdException,
            RemoteException {
        try {
            Integer.parseInt(port);
        } catch (NumberFormatException e) {
            throw new MdException("Bad port " + port);
        }
        com.ralnoro.metadata.MetadataWorkspace.getWorkspace().makeOMRConnection(host, port, user, password);
        this.user = user == null ? "" : user;
        this.password = password == null ? "" : password;
        open = true;
        return new IOMI() {
        };
    }

    public IOMI makeOMRConnectionUsingSecurityPackage(String host, String port, String securityPackage,
            String packageList) throws MdException, RemoteException {
        return makeOMRConnection(host, port, System.getProperty("user.name"), "");
    }

    public boolean isOpen() { return open; }

    public void closeOMRConnection() throws RemoteException {
        com.ralnoro.metadata.MetadataWorkspace.getWorkspace().closeOMRConnection();
        open = false;
    }

    public void dispose() {
        open = false;
    }

    /** The security interface: the login of the connected user, for any authentication domain. */
    public com.ralnoro.meta.SASOMI.IOMI getCMRHandle() {
        return new ISecurity_1_1() {
            public Object GetLoginForAuthDomain(String owner, String authDomain, String[][] options,
                    VariableArray2dOfStringHolder logins) throws AuthDomainDoesNotExist {
                if (authDomain == null)
                    throw new AuthDomainDoesNotExist();
                logins.value = new String[][] { { user, password } };
                return null;
            }

            public void GetCredentials(String handle, org.omg.CORBA.StringHolder credential) {
                credential.value = user;
            }
        };
    }
}
