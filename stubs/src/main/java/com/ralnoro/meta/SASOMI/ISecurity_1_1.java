// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.ISecurity_1_1 (members the project calls only).
package com.ralnoro.meta.SASOMI;

public interface ISecurity_1_1 extends IOMI {
    /**
     * Returns null and leaves the holder unset in this stub, whereas a CORBA call always fills its
     * out holder.
     */
    public default java.lang.Object GetLoginForAuthDomain(java.lang.String a0, java.lang.String a1, java.lang.String[][] a2, com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder a3) throws com.ralnoro.iom.SASIOMDefs.GenericError { return null; }

    /** The credential handle of the connected user. */
    public default void GetCredentials(java.lang.String handle, org.omg.CORBA.StringHolder credential) throws com.ralnoro.meta.SASOMI.ISecurityPackage.NoCredential, com.ralnoro.meta.SASOMI.ISecurityPackage.NotTrustedUser, com.ralnoro.iom.SASIOMDefs.GenericError {
        throw new com.ralnoro.iom.SASIOMDefs.GenericError(getClass().getName() + " does not hold GetCredentials");
    }
}
