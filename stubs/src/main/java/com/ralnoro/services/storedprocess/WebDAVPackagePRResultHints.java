// Stand-in for the platform's WebDAVPackagePRResultHints (com.ralnoro.services.storedprocess).
package com.ralnoro.services.storedprocess;

public interface WebDAVPackagePRResultHints {
}
