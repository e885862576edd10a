// Stand-in for the platform's OMIRepositoryInterface (com.ralnoro.services.information).
package com.ralnoro.services.information;

public interface OMIRepositoryInterface {
}
