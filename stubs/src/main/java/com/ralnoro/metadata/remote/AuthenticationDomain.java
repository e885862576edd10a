// Stand-in for the maker's remote metadata API:  an authentication domain.
package com.ralnoro.metadata.remote;

public class AuthenticationDomain extends CMetadata {

}
