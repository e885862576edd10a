// Stand-in for the platform's DAVRepositoryInterface (com.ralnoro.services.information).
package com.ralnoro.services.information;

public interface DAVRepositoryInterface {
}
