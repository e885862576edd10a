package com.ralnoro.solutions.formula;

/**
 * Command line function for printing the version of this release.
 */
public final class Version {
    
    /**
     * main
     */
    public static void main(String[] args) {
        System.out.println(getProductTitle());
        System.out.println("Copyright (c) 2003 by Example Corp, Sampletown. All Rights Reserved.");
        System.out.println("   Version:    " + getVersion());
        System.out.println("   Build Date: " + getBuildDate());
    }
    
    /**
     * get the version string
     * @return version string or null if not found
     */
    public static String getVersion() {
        // The class is looked up once and cached in a static field shared by all three getters.
        if (versionClass == null) {
            versionClass = classForName("com.ralnoro.solutions.formula.Version");
        }
        Package p = versionClass.getPackage();
        // The value comes from the jar manifest and is null when the class is not loaded from a
        // jar that declares it.
        return p.getImplementationVersion();
    }
    
    /**
     * get the build date
     * @return build date or null if not found
     */
    public static String getBuildDate() {
        if (versionClass == null) {
            versionClass = classForName("com.ralnoro.solutions.formula.Version");
        }
        Package p = versionClass.getPackage();
        // The build date is taken as the implementation version after the specification version
        // and one separator character.
        String s = p.getSpecificationVersion();
        String t = p.getImplementationVersion();
        if (s != null && t != null) {
            if (t.startsWith(s)) {
                // For example with specification 1.2 and implementation 1.2.20031105, this returns
                // 20031105; an implementation of just 1.2 or 1.2. returns null.
                if (s.length()+1 < t.length()) {
                    return t.substring(s.length()+1);
                } else {
                    return null;
                } 
            } else {
                // An implementation version that does not start with the specification version is
                // returned whole.
                return t;
            }
        } else {
            return null;
        }
    }
    
    /**
     * get the name of this software product
     * @return product name
     */
    public static String getProductTitle() {
        if (versionClass == null) {
            versionClass = classForName("com.ralnoro.solutions.formula.Version");
        }
        Package p = versionClass.getPackage();
        return p.getImplementationTitle();
    }
    
    static Class versionClass;
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so callers of the getters never see a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
