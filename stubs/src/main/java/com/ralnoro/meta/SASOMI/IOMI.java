// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.IOMI (members the project calls only): a metadata
// server reached through IOM; an implementation that does not hold a call refuses it with a GenericError.
package com.ralnoro.meta.SASOMI;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.StringHolder;

public interface IOMI {
    public default void _release() {  }

    /** The repositories of the server, as XML in the holder. */
    public default int GetRepositories(StringHolder repositories, int flags, String options) throws GenericError {
        throw new GenericError(getClass().getName() + " does not hold GetRepositories");
    }

    /** The objects of a type in a repository, as XML in the holder. */
    public default int GetMetadataObjects(String reposId, String type, StringHolder objects, String ns, int flags,
            String options) throws GenericError {
        throw new GenericError(getClass().getName() + " does not hold GetMetadataObjects");
    }
}
