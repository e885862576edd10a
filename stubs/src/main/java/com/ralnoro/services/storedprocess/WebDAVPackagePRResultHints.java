// Stand-in for the platform's result hints of a stored process that publishes a WebDAV package.
package com.ralnoro.services.storedprocess;

public interface WebDAVPackagePRResultHints {

	String getCollectionInPR();
}
