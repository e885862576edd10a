// Stand-in for the platform's com.ralnoro.services.publish.metadata.DavPackage: a report package, a folder of a WebDAV repository.
package com.ralnoro.services.publish.metadata;

import com.ralnoro.services.information.metadata.FolderInterface;

public interface DavPackage extends FolderInterface {
}
