/*
 * Singleton factory for VCUBE_NLS rows (vcube id, locale, revision, name and description), built
 * on VersionedNLSEntityFactory with the revision column's position and VCubeNLS as the entity
 * class.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Factory for the localized name and description of a VCube.
 *
 */
public class VCubeNLSFactory
	extends VersionedNLSEntityFactory
{

	private static final String[] COLUMNS = {
		"VCUBE_RK", 		//1
		"LOCALE_RK", 		//2
		"REVISION", 		//3
		"VCUBE_NM", 		//4
		"VCUBE_DESC"		//5
	};

    /**
     * One-based position of REVISION in COLUMNS.
     */
    private static final int REVISION = 3;
	
    private static final VCubeNLSFactory singleton = new VCubeNLSFactory();

    public static VCubeNLSFactory getInstance() {
        return singleton;
    }


	private VCubeNLSFactory() {
		// The VCubeNLS class is looked up by name on first use and cached in vCubeNLSClass.
		super("VCUBE_NLS", COLUMNS, 2, null, REVISION, vCubeNLSClass == null ? (vCubeNLSClass = classForName("com.ralnoro.solutions.odcs.data.VCubeNLS")) : vCubeNLSClass);
		init();
	}
	static Class vCubeNLSClass;

	static Class classForName(String className) {
	        try {
	            return Class.forName(className);
	        } catch(ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }
}
