// Stand-in for the maker's remote metadata API: library statement generation from a library's attributes.
package com.ralnoro.metadata.remote;

public final class MdModelUtil {
    private MdModelUtil() { }

    /** libname libref engine "path" for the library's first directory (the engine is left out when empty). */
    public static MdLibGenInterface getInstance(Object connection, Object store, boolean resolve, boolean quote)
            throws java.rmi.RemoteException {
        return new MdLibGenInterface() {
            public String genLibname(SASLibrary library) throws MdException, java.rmi.RemoteException {
                StringBuilder s = new StringBuilder("libname ").append(library.getLibref());
                String engine = library.getEngine();
                if (engine != null && engine.length() > 0)
                    s.append(' ').append(engine);
                AssociationList paths = library.getUsingPackages();
                if (!paths.isEmpty() && paths.get(0) instanceof Directory)
                    s.append(" \"").append(((Directory) paths.get(0)).getDirectoryName()).append('"');
                return s.append(';').toString();
            }
        };
    }
}
