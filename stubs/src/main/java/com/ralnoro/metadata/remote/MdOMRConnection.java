// Stand-in for the maker's remote metadata API: the connection to the in-memory metadata server.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

import com.ralnoro.meta.SASOMI.ISecurity_1_1;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public class MdOMRConnection {
    private String user = "";
    private String password = "";
    private boolean open;

    public void makeOMRConnection(String host, String port, String user, String password) throws MdException,
            RemoteException {
        try {
            Integer.parseInt(port);
        } catch (NumberFormatException e) {
            throw new MdException("Bad port " + port);
        }
        this.user = user == null ? "" : user;
        this.password = password == null ? "" : password;
        open = true;
    }

    public void makeOMRConnectionUsingSecurityPackage(String host, String port, String securityPackage,
            String packageList) throws MdException, RemoteException {
        makeOMRConnection(host, port, System.getProperty("user.name"), "");
    }

    public boolean isOpen() { return open; }

    void close() { open = false; }

    /** The security interface: the login of the connected user, for any authentication domain. */
    public Object getCMRHandle() {
        return new ISecurity_1_1() {
            public void GetLoginForAuthDomain(String owner, String authDomain, String[][] options,
                    VariableArray2dOfStringHolder logins) throws AuthDomainDoesNotExist {
                if (authDomain == null)
                    throw new AuthDomainDoesNotExist();
                logins.value = new String[][] { { user, password } };
            }
        };
    }
}
