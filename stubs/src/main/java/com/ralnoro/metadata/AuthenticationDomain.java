// Stand-in for the maker's metadata type: an authentication domain.
package com.ralnoro.metadata;

public class AuthenticationDomain extends CMetadata {
}
