// Stand-in for the platform information-map (intelligent query) API: the metadata entry of an information map.
package com.ralnoro.iquery.metadata.business;

public interface BriefInformationMap extends com.ralnoro.services.information.metadata.MetadataInterface {
}
