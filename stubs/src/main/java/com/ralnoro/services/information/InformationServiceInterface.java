// Stand-in for the platform's InformationServiceInterface (com.ralnoro.services.information).
package com.ralnoro.services.information;

public interface InformationServiceInterface {
}
