// Stand-in for the platform's RepositoryDef (com.ralnoro.services.information).
package com.ralnoro.services.information;

public interface RepositoryDef {
}
