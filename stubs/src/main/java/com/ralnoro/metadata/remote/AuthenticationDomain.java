// Stand-in for the platform's remote metadata object AuthenticationDomain (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface AuthenticationDomain extends CMetadata {
}
