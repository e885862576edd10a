// Stand-in for the platform's com.ralnoro.metadata.remote.impl.DocumentImpl_Stub (metadata.remote.impl): only the members this program calls.
package com.ralnoro.metadata.remote.impl;

public class DocumentImpl_Stub {
}
