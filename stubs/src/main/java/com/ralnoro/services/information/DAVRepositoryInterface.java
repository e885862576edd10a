// Stand-in for the platform's com.ralnoro.services.information.DAVRepositoryInterface: a repository kept on a WebDAV content server.
package com.ralnoro.services.information;

public interface DAVRepositoryInterface extends RepositoryInterface {
}
