// Stand-in for the platform's com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceFactory (iquery.metadata): only the members this program calls.
package com.ralnoro.iquery.metadata;

public class IntelligentQueryMetadataServiceFactory {
}
