// Stand-in for the platform's com.ralnoro.metadata.remote.TypeDefinition (metadata.remote): only the members this program calls.
package com.ralnoro.metadata.remote;

public class TypeDefinition {
}
