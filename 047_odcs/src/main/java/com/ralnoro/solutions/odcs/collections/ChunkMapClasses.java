package com.ralnoro.solutions.odcs.collections;

/**
 * The ChunkMap implementation classes among which the ChunkMap Factory
 * chooses.
 */
abstract class ChunkMapClasses {

    /**
     * These classes load when ChunkMapClasses first initializes; if any of the three is absent,
     * initialization fails and the Factory cannot be used.
     */
    static Class patrieChunkletMapClass =
        loadClass("com.ralnoro.solutions.odcs.collections.PatrieChunkletMap");

    static Class patrieChunkMapClass=
        loadClass("com.ralnoro.solutions.odcs.collections.PatrieChunkMap");

    static Class sequentialListChunkMapClass =
        loadClass("com.ralnoro.solutions.odcs.collections.SequentialListChunkMap");
    
    /**
     * Load a class by name; a missing class is reported as a NoClassDefFoundError.
     * @param name the fully qualified class name
     * @return the loaded Class
     */
    static java.lang.Class loadClass (java.lang.String name)
    {
        try
        {
            // Class.forName also initializes the named class.
            return java.lang.Class.forName (name);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // Converting the exception to an Error lets the call work in a static initializer
            // without a checked exception.
            throw new java.lang.NoClassDefFoundError (e.getMessage ());
        }
    } // loadClass
    
} // abstract class ChunkMapClasses
