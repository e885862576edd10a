package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.SchemaInterface;

import java.io.PrintStream;
import java.util.List;

/**
 * Comparable is raw here. Any ordering comes from BaseEntity.
 */
class Schema extends BaseEntity implements SchemaInterface, Comparable {
    private Metadata metadata;
    private Cube[] _cubes;

    Schema( String name, Metadata metadata ) {
        // The schema is built with an empty description.
        super( name, "" );
        this.metadata = metadata;
    }

    public void deepPrint( PrintStream ps, String indent, String increment ) throws OLAPException {
        ps.println( indent + this );
        indent += increment;
        // The arrays built by getCubes are typed CubeInterface[], so each element is cast to
        // Cube for printing.
        CubeInterface[] cubes = getCubes();
        for ( int i = 0; i < cubes.length; i++ ) {
            ( (Cube) cubes[i] ).deepPrint( ps, indent, increment );
        }
    }

    /**
     * Get the list of cubes
     */
    public CubeInterface[] getCubes() throws OLAPException {
        // _cubes is never assigned in this class, so every call rebuilds the array from the
        // metadata.
        if ( _cubes == null ) {
            List cubes = metadata.getCubes();
            if ( cubes.isEmpty() ) {
                return new CubeInterface[0];
            } else {
                return (CubeInterface[]) cubes.toArray( new CubeInterface[cubes.size()] );
            }
        } else {
            return _cubes;
        }
    }

    /**
     * Get the metadata that defines this schema.
     * 
     * @return the metadata
     */
    public MetadataInterface getMetadata() throws OLAPException {
        return metadata;
    }

    /**
     * Get the unique name of the schema, which is its name.
     * 
     * @return the unique name
     */
    @Override
    public String getUniqueName() {
        // The plain name serves as the unique name, so schema names must differ within one
        // metadata.
        return getName();
    }
}
