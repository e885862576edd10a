package com.ralnoro.solutions.formula;

/**
 * Creates a definition for a function that can be executed.
 */

public final class FunctionDefinition {
    /**
     * The function name
     */
    private final String function;
    /**
     * The class that runs the function
     */
    private final String clazz;
    /**
     * The method in the class that runs the function.
     */
    private final String method;
    
    /**
     * Define a function for runtime processing.
     * 
     * @param function function name
     * @param clazz class for the package
     * @param method method for the package.
     */
    
    public FunctionDefinition(String function,String clazz,String method) 
    {
        // All three fields are final, so a definition cannot change once built.
        this.function = function;
        this.clazz    = clazz;
        this.method   = method;
    }
    
    /**
     * @return String the class for the runtime package
     */ 
    
    public String getClazz() {
        return clazz;
    }
    
    /** 
     * @return String the name of the function
     */
    
    public String getFunction()
    {
        return function;
    }
    
    /**
     * 
     * @return String the method on the runtime package
     */
    
    public String getMethod()
    {
        return method;
    }
}
