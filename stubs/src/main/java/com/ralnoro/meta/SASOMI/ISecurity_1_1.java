// Stand-in for the maker's metadata server security interface.
package com.ralnoro.meta.SASOMI;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.meta.SASOMI.ISecurityPackage.InvalidCredHandle;
import com.ralnoro.meta.SASOMI.ISecurityPackage.NoCredential;
import com.ralnoro.meta.SASOMI.ISecurityPackage.NotTrustedUser;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.AuthDomainDoesNotExist;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionName;
import com.ralnoro.meta.SASOMI.ISecurity_1_1Package.InvalidOptionValue;

public interface ISecurity_1_1 {
    void GetLoginForAuthDomain(String owner, String authDomain, String[][] options,
            VariableArray2dOfStringHolder logins) throws InvalidCredHandle, AuthDomainDoesNotExist, InvalidOptionName,
            InvalidOptionValue, GenericError;

    /** The credential handle of the connected user. */
    void GetCredentials(String handle, org.omg.CORBA.StringHolder credential) throws NoCredential, NotTrustedUser,
            GenericError;
}
