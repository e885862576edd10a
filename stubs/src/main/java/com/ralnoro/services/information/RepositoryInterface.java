// Stand-in for the platform's RepositoryInterface (com.ralnoro.services.information).
package com.ralnoro.services.information;

public interface RepositoryInterface {
}
