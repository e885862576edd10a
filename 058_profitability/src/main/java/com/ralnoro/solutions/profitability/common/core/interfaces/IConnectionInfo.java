/*
 * Connection details. replaceMetadataMacros puts getHost and getPort into generated code.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

public interface IConnectionInfo
{
    String getHost();
    String getPassword();
    boolean getPeerAuthentication();
    String getPort();
    String getUsername();
}
