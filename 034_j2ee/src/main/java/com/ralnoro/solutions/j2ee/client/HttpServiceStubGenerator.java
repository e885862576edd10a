/*
 * Generates Java source for HTTP client stubs from compiled EJB business interfaces. write takes
 * either a single class file or the .class files directly inside a directory. writeFile works out
 * the package from the path and loads the class by name, so the class must be on the classpath. It
 * skips classes and EJB home or component interfaces, finds a home class to read its JNDI_NAME,
 * and emits a class that extends WebServiceBaseDelegate and implements the interface. Each
 * generated method packs its arguments into type and value arrays, calls executeMethod by name,
 * and rethrows the failure's cause as a declared exception, a runtime exception or an error. The
 * name pattern and the software component are fixed per instance and shared by every file written.
 */
package com.ralnoro.solutions.j2ee.client;

import com.ralnoro.solutions.keys.SolutionsKey;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;

public class HttpServiceStubGenerator
{
    private static final String CLASS_SUFFIX = ".class";
    private static final String JAVA_SUFFIX  = ".java";
    
    /**
     * Maps each primitive type to its wrapper, so generated code can box primitive arguments and
     * unbox primitive results. void is absent; writeRemoteMethodCall handles void before any
     * lookup.
     */
    private static final Map _primitiveToWrapperMap = new HashMap();
    static
    {
        _primitiveToWrapperMap.put(Boolean.TYPE, Boolean.class);
        _primitiveToWrapperMap.put(Byte.TYPE, Byte.class);
        _primitiveToWrapperMap.put(Character.TYPE, Character.class);
        _primitiveToWrapperMap.put(Short.TYPE, Short.class);
        _primitiveToWrapperMap.put(Integer.TYPE, Integer.class);
        _primitiveToWrapperMap.put(Long.TYPE, Long.class);
        _primitiveToWrapperMap.put(Double.TYPE, Double.class);
        _primitiveToWrapperMap.put(Float.TYPE, Float.class);
    } // end::static{}
    
    /**
     * A MessageFormat pattern in which {0} stands for the source interface's simple name.
     */
    private String _destClassName;
    /**
     * Java source text rather than a value: either a qualified SolutionsKey field reference or a
     * quoted string literal. It is pasted verbatim into every generated constructor.
     */
    private String _softwareComponent;
    private boolean _verbose;
    
    public HttpServiceStubGenerator(String softwareComponent, String destinationClassName, boolean verbose)
    {
        // Must be assigned before setSoftwareComponent, which reads it to decide whether to print
        // the fallback message.
        this._verbose = verbose;
        this.setSoftwareComponent(softwareComponent);
        this.setDestinationClassName(destinationClassName);
    }
    
    public final String getDestinationClassName()
    {
        return (this._destClassName);
    }
    
    public void setDestinationClassName(String newValue)
    {
        if (newValue == null)
        {
            // Default pattern: an interface named OrderManager produces a class named
            // OrderManagerHttpService.
            newValue = "{0}HttpService";
        }
        this._destClassName = newValue;
    }
    
    private void setSoftwareComponent(String softwareComponent)
    {
        try
        {
            // Check if the argument is the name of a defined solution.
            SolutionsKey.class.getField(softwareComponent);
            // Reached only when SolutionsKey has a public field with that name. The generated code
            // then refers to the constant itself rather than copying its value.
            this._softwareComponent = SolutionsKey.class.getName() + '.' + softwareComponent;
        }
        catch (Exception ex)
        {
            // getField throws NoSuchFieldException for an unknown name and NullPointerException
            // for null, and both land here. The name is then wrapped in double quotes as a
            // literal, so a null component becomes "null".
            if (this._verbose)
            {
                System.out.println("No software component found by the name \"" + SolutionsKey.class.getName() + '.' +
                    softwareComponent + "\".  Using literal value instead.");
            }
            
            // The argument does not correspond to a field in the SolutionsKey class.
            this._softwareComponent = '"' + softwareComponent + '"';
        }
    }
    
    /***********************************************************************************************
     * @param source The directory containing compiled class files that need services generated.
     * @param destination The directory to write the source files out to.
     * @param destinationPackage The destination package for the services.
     **********************************************************************************************/
    public void write(File source, File destination, String destinationPackage)
        throws Exception
    {
        // A missing source is the only argument checked up front; a missing destination is simply
        // created.
        if (!source.exists())
        {
            throw new IllegalArgumentException("Source does not exist.");
        }
        if (!destination.exists())
        {
            // Creates the whole base path. The per-package subdirectory is added later by
            // writeFile.
            destination.mkdirs();
        }

        // A single file goes straight to writeFile, which takes the class name from the text
        // before ".class" in the file name.
        if (source.isFile())
        {
            // Single file
            writeFile(source, destination, destinationPackage);
        }
        else
        {
            // Directory
            File[] files = source.listFiles(new FileFilter()
            {
                public boolean accept(File pathname)
                {
                    // Accepts only .class files directly in this directory; subdirectories are not
                    // descended into.
                    return (!pathname.isDirectory() && pathname.getName().endsWith(HttpServiceStubGenerator.CLASS_SUFFIX));
                }
            });

            int     cnt = files.length;
            for (int i = 0; i < cnt; i++)
            {
                writeFile(files[i], destination, destinationPackage);
            }
        }
    }

    /***********************************************************************************************
     * @param source The source file to create an http service for.
     * @param destination Optional destination directory.
     * @param destinationPackage The destination package for the service.
     **********************************************************************************************/
    private void writeFile(File source, File destination, String destinationPackage)
        throws Exception
    {
        // getPackage derives the package from the directory names between the com/ralnoro pair and
        // the file. It returns null when no such pair is on the path.
        String sourcePackage = getPackage(source);

        if (destinationPackage == null)
        {
            destinationPackage = sourcePackage;
        }
        else
        {
            // Substitutes the source package into the pattern. For example, "{0}.test" with source
            // package com.ralnoro.a gives com.ralnoro.a.test.
            destinationPackage = MessageFormat.format(destinationPackage, sourcePackage);
        }

        if (destinationPackage != null)
        {
            // converts package to os specific file path
            String relDestPath = destinationPackage.replace('.', File.separatorChar);
            // For example, package com.ralnoro.a.test under destination /out resolves to
            // /out/com/ralnoro/a/test.
            destination = new File(destination, relDestPath);
            if (!destination.exists())
            {
                destination.mkdirs();
            }
        }

        // find class name from source
        String fileName = source.getName();
        // Takes the name up to the first ".class". A nested-type file such as Outer$Inner.class
        // yields Outer$Inner.
        String clsName = fileName.substring(0, fileName.indexOf(CLASS_SUFFIX));
        // generate destination class name based on source class name
        String newClsName = MessageFormat.format(getDestinationClassName(), clsName);
        // destination file name will be destCls + .java
        File destFile = new File(destination, newClsName+JAVA_SUFFIX);

        // Class.forName uses this generator's own class loader, so the compiled classes and their
        // dependencies must already be on its classpath.
        String fullClsName = sourcePackage+"."+clsName;
        // must load full class name to get methods and interfaces properly
        Class cls = Class.forName(fullClsName);
        // classes, and the EJB's own interfaces (its homes, remote and local views) beside the business interfaces, get no service
        if (!cls.isInterface() || EJBHome.class.isAssignableFrom(cls) || EJBLocalHome.class.isAssignableFrom(cls)
            || EJBObject.class.isAssignableFrom(cls) || EJBLocalObject.class.isAssignableFrom(cls))
        {
            // Nothing is written for skipped types, and no destination file is created for them.
            return;
        }
        // The home is resolved before the output file is opened, so an interface without a home
        // fails before its destination file is created.
        Class ejbHomeClass = findHomeClass(sourcePackage, clsName);
        // FileWriter creates the target file, or truncates it if it already exists.
        FileWriter fw = new FileWriter(destFile);
        PrintWriter writer = new PrintWriter(fw);

        if (this._verbose)
        {
            System.out.println("Generating Http Service for '" + cls.getName() + "'.");
            System.out.println("- from file -> " + source.getAbsolutePath());
            System.out.println("Writing " +        destFile.getAbsolutePath());
        }

        // Each generated file carries a fixed notice and a timestamp from new Date(), so the
        // output text changes on every run even when the interface has not changed.
        writer.println("/* Copyright (c) 2006 by Example Software Inc., Exampletown */");
        writer.println("// Generated by HttpServiceStubGenerator on " + new Date());
        if (destinationPackage != null)
        {
            writer.println("package " + destinationPackage + ';');
            writer.println();
        }
        writer.println("public class " + newClsName);
        writer.println("    extends com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate");
        // The stub implements the source interface itself, so the compiler checks that every
        // generated method matches a declared signature.
        writer.println("    implements " + fullClsName + ", java.io.Serializable");
        writer.println("{");
        writer.println("    // I18nOK:CLS");
        writer.println("    public " + newClsName + "() {");

        // getDeclaredField finds only a field declared on the home class itself, not an inherited
        // one. field.get(null) works only because the field is static; otherwise a
        // NoSuchFieldException or a reflection error ends the run.
        Field field = ejbHomeClass.getDeclaredField("JNDI_NAME");
        // NOTE: We don't want to add a dependency on the selected package, just use the literal value.
        writer.println("        // Avoid dependence on javax.ejb.EJBHome.  Use literal value from:");
        writer.println("        // " + ejbHomeClass.getName() + '.' + field.getName());
        // The generated constructor passes three things to the base delegate: the JNDI name as a
        // literal, the home class name as a string, and the component expression from
        // setSoftwareComponent. The JNDI value is placed between quotes as-is.
        writer.println(        "        super(\"" + field.get(null) + "\", " +
                           '"' + ejbHomeClass.getName() + "\", " +
                                 this._softwareComponent + ");");
        writer.println("    }");
        writer.println();
        
        // getMethods includes public methods inherited from superinterfaces, so an interface that
        // extends others gets stubs for those methods too. The order of the returned methods is
        // not specified, so method order in the output may vary.
        Method[] methods = cls.getMethods();
        int      cnt = methods.length;
        
        // Create a method stub for each method in the interface.
        for (int i = 0; i < cnt; i++)
        {
            Class     retClass = methods[i].getReturnType();
            String retClassName = getClassName(retClass);
            
            // Parameters are named by position: arg0, arg1, and so on.
            writer.print("    public " + retClassName + " " + methods[i].getName() + '(');
    
            // Define the parameters for the stub method definition.
            Class[] paramCls = methods[i].getParameterTypes();
            for (int j = 0; j < paramCls.length; j++)
            {
                if (j != 0)
                {
                    writer.print(", ");
                }
    
                writer.print(getClassName(paramCls[j]) + " arg" + j);
            }
    
            writer.println(')');
    
            // Determine what exception types need to be thrown by interrogating the interface method stub.
            Class[] exClasses = methods[i].getExceptionTypes();
            // The throws clause copies the interface method's declared exceptions, so the stub's
            // signature matches the method it implements.
            if ((exClasses != null) && (exClasses.length > 0))
            {
                writer.write("        throws ");
                
                int        eCnt = exClasses.length;
                for (int e      = 0; e < eCnt; e++)
                {
                    if (e != 0)
                    {
                        writer.print(", ");
                    }
    
                    writer.print(exClasses[e].getName());
                }
            }
            writer.println();
    
            // Create the stub method body.
            writer.println("    {");
            // Method arguments must be wrapped in an array prior to serialization.
            writer.println("        try");
            writer.println("        {");
            // argTypes keeps the declared parameter classes, including primitive ones such as
            // int.class. This lets executeMethod receive the exact signature even though the
            // values travel boxed.
            writer.print(  "            Class[] argTypes = new Class[] {");
            
            for (int j = 0; j < paramCls.length; j++)
            {
                if (j != 0)
                {
                    writer.print(", ");
                }
                writer.print(getClassName(paramCls[j]));
                writer.print(".class");
            }
            writer.println("};");

            writer.print(  "            Object[] argValues = new Object[] {");
            for (int j = 0; j < paramCls.length; j++)
            {
                if (j != 0)
                {
                    writer.print(", ");
                }
                // Primitive values must be boxed to fit in the Object array. For example, an int
                // parameter arg1 is emitted as new java.lang.Integer(arg1).
                if (paramCls[j].isPrimitive())
                {
                    // We need to instantiate the class based on the value
                    Class wrapperClass = (Class)_primitiveToWrapperMap.get(paramCls[j]);
                    
                    writer.print("new " + getClassName(wrapperClass) + "(arg" + j + ")");
                }
                else
                {
                    writer.print("arg" + j);
                }
            }
            writer.println("};");
            // Emits the executeMethod call together with the return statement, if any; this must
            // sit inside the try block opened above.
            writeRemoteMethodCall(writer, methods[i]);
            
            writer.println(       "        }");
            // An InvocationTargetException reaches this catch whether executeMethod throws it or
            // returns it, because the code from writeRemoteMethodCall rethrows a returned one.
            writer.println(       "        catch (java.lang.reflect.InvocationTargetException ex)");
            writer.println(       "        {");
            writer.println(       "            java.lang.Throwable cause = ex.getCause();");
            
            // A message we'll use over and over again
            String    errorMsg = "Only errors, runtime exceptions or declared exceptions should occur.";
    
            // Create a case for any exception that may be thrown
            if ((exClasses != null) && (exClasses.length > 0))
            {
                int jCnt = exClasses.length;
                for (int j = 0; j < jCnt; j++)
                {
                    if (j == 0)
                    {
                        // Declared exceptions are tested first, in declaration order, and each is
                        // rethrown with its own static type, so callers see exactly the types in
                        // the interface.
                        writer.println("            if (cause instanceof " + exClasses[j].getName() + ')');
                    }
                    else
                    {
                        writer.println("            else if (cause instanceof " + exClasses[j].getName() + ')');
                    }
                    writer.println("            {");
                    writer.println("                throw (" + exClasses[j].getName() + ")cause;");
                    writer.println("            }");
                }
                // The chain continues so that runtime exceptions and errors pass through
                // unchanged.
                writer.println("            else if (cause instanceof java.lang.RuntimeException)");
            }
            else
            {
                // With no declared exceptions, the chain starts directly at RuntimeException.
                writer.println("            if (cause instanceof java.lang.RuntimeException)");
            }
                
            writer.println("            {");
            writer.println("                throw (java.lang.RuntimeException)cause;");
            writer.println("            }");
            writer.println("            else if (cause instanceof java.lang.Error)");
            writer.println("            {");
            writer.println("                throw (java.lang.Error)cause;");
            writer.println("            }");
            // Any other checked exception is outside the method's signature, so it is logged and
            // wrapped in java.rmi.UnexpectedException.
            writer.println("            else if (cause instanceof java.lang.Exception)");
            writer.println("            {");
            writer.println("                org.apache.log4j.Logger.getLogger(getClass()).error(\"" +
                errorMsg + "\", cause);");
            writer.println("                throw new java.rmi.UnexpectedException(\"" + errorMsg +
                "\", (java.lang.Exception)cause);");
            writer.println("            }");
            // The final branch covers Throwables that are neither an Exception nor an Error. Only
            // the cause's message is kept, in the text of the new UnexpectedException.
            writer.println("            else");
            writer.println("            {");
            writer.println("                org.apache.log4j.Logger.getLogger(getClass()).error(\"" + errorMsg +
                "\", cause);");
            writer.println("                throw new java.rmi.UnexpectedException(\"" + errorMsg +
                "\" + cause.getMessage());");
            writer.println("            }");
            
            writer.println("        }"); // end catch

            writer.println("    }");
            writer.println();
            // end::for ()
            
        }
        // Closes the generated class after all method stubs have been written; closing the writer
        // flushes the file to disk.
        writer.println("}");
        writer.flush();
        writer.close();
    }

    /***********************************************************************************************
     *  Write out the method name to be called on the remote objectL
     *      <blockquote><pre>
Object result = super.executeMethod("getWebFontTypeList", argTypes, argValues, false);
if (result instanceof java.lang.reflect.InvocationTargetException)
{
    throw (java.lang.reflect.InvocationTargetException)result;
}
...
or...
return (FontType)result;
or...
return ((Integer)result).intValue();
        </pre></blockquote>
     *  Note: no return statement for void methods 
     *********************************************************************************************/
    private static final void writeRemoteMethodCall(PrintWriter writer, Method method) throws Exception
    {
        writer.print("            ");
        
        Class retClass = method.getReturnType();
        // The call always passes false as its last argument; the method is chosen by name together
        // with argTypes.
        String methodCall =
            "Object result = super.executeMethod(" +
            '"' + method.getName() + "\", argTypes, argValues, false);";
        writer.println(methodCall);
        // A returned InvocationTargetException is rethrown here, so the catch block generated by
        // writeFile handles it the same way as a thrown one.
        writer.println("            if (result instanceof java.lang.reflect.InvocationTargetException)");
        writer.println("            {");
        writer.println("                throw (java.lang.reflect.InvocationTargetException)result;");
        writer.println("            }");
        
        // void.class reports its name as "void", which is how void methods are recognised here.
        if ("void".equals(retClass.getName()))
        {
            // We don't write the return statement because there is none for a void method
        }
        else if ((retClass != Void.class) && retClass.isPrimitive())
        {
            // Primitive results arrive boxed and are unboxed by the wrapper cast plus the
            // primitive name plus "Value". For a long return, this emits return
            // ((java.lang.Long)result).longValue(); a boolean return uses booleanValue().
            writer.print("            return ((");
            writer.print(getClassName((Class)_primitiveToWrapperMap.get(retClass)));
            writer.print(")");
            writer.print("result");
            writer.print(").");
            writer.print(retClass.getName());
            writer.println("Value();");
        }
        else
        {
            // Reference and array types are cast directly, for example return
            // (java.lang.String[])result;.
            writer.print("            return (");
            writer.print(getClassName(retClass));
            writer.print(")");
            writer.println("result;");
        }
    } // end::writeRemoteMethodCall()
    
    /***********************************************************************************************
     * Returns class name.  Slight variation on cls.getName: array types are written with
     * a trailing "[]" after the component type name.
     **********************************************************************************************/
    private static final  String    getClassName(Class cls)
    {
        // For an array, getName gives a descriptor such as [Ljava.lang.String; which cannot be
        // used in source. Arrays therefore recurse on the component type and append "[]", so
        // String[][] becomes java.lang.String[][].
        if (!cls.isArray())
        {
            return (cls.getName());
        }
        return (getClassName(cls.getComponentType())+"[]");
    }

    /***********************************************************************************************
     * @return A package name in the form of com.ralnoro.whatever
     **********************************************************************************************/
    private static final String getPackage(File file) throws Exception
    {
        String fileName = file.getAbsolutePath();
        // This is the offset of the "com" segment in the absolute path, or -1 when no com/ralnoro
        // pair is on the path.
        int index = findComSasIndex(file);
        if (index == -1)
        {
            return null;
        }
        
        // For an existing file, the name and its preceding separator are cut off; for anything
        // else, nothing is removed. For example, /x/com/ralnoro/a/B.class starts at "com", loses
        // the separator and "B.class", and maps com/ralnoro/a to com.ralnoro.a.
        int lengthToRemove = (file.isFile() ? file.getName().length()+1 : 0);
        fileName = fileName.substring(index, fileName.length() - lengthToRemove);
        return (fileName.replace(File.separatorChar, '.'));
    }

    /***********************************************************************************************
     * Find com/ralnoro directory and return index of com.
     **********************************************************************************************/
    private static final int findComSasIndex(File file) throws Exception
    {
        File prev = null;
        File parent = file;
        while (parent != null)
        {
            // Walks upward from the file; prev is always the path element one level below parent.
            // The first match found is the com/ralnoro pair closest to the file.
            if (parent.getName().equals("com") && (prev != null) && prev.getName().equals("ralnoro"))
            {
                String fileName = parent.getAbsolutePath();
                // parent's absolute path ends in the "com" segment, so lastIndexOf returns its
                // start. That is also its offset in the file's own path, which shares this prefix.
                return (fileName.lastIndexOf("com"));
            }
            prev = parent;
            parent = parent.getParentFile();
        }
        return -1;
    }
    
    /***********************************************************************************************
     * Attempt to determine the home class for this class.
     **********************************************************************************************/
    private static final Class findHomeClass(String sourcePackage, String clsName) throws Exception
    {
        // Tries naming conventions in a fixed order and returns the first class that loads. The
        // order is: the .ejb subpackage; then, for packages containing ".services", the matching
        // .interfaces package with the full name and with a RemoteHome name; and finally the
        // source package itself.
        try
        {
            // Try standard packaging convention.
            // look in same package as java class.  Append .ejb. and find class
            String fullClsName = sourcePackage+".ejb."+clsName+"Home";
            return Class.forName(fullClsName);
        }
        catch (ClassNotFoundException ex)
        {
            // ignore
        }

        // Cuts at the last ".services" and drops everything after it. For example,
        // com.ralnoro.x.services.y maps to com.ralnoro.x.interfaces.
        int index = sourcePackage.lastIndexOf(".services"); 
        if (index != -1)
        {
    
            // Try ClassNameHome.
            // look in replaced package for class.  Replace .services. with .interfaces. and add class name 
            String ejbPkg = sourcePackage.substring(0, index)+".interfaces.";
            String fullClsName = ejbPkg+clsName+"Home";
            try
            {
                return Class.forName(fullClsName);
            }
            catch (ClassNotFoundException ex)
            {
                // ignore
            }
    
            // Try ShortClassNameRemoteHome.
            // look in replaced package for class.  Replace .services. with .interfaces. and add className modified Manager -> RemoteHome
            index = clsName.lastIndexOf("Manager"); 
            if (index != -1)
            {
                // Drops the last "Manager" and anything after it. For example, OrderManager
                // becomes OrderRemoteHome in the interfaces package.
                fullClsName = ejbPkg+clsName.substring(0, index)+"RemoteHome";
                try
                {
                    return Class.forName(fullClsName);
                }
                catch (ClassNotFoundException ex)
                {
                    // ignore
                }
            }
        }
        
        try
        {
            // look in same package as java class. Append "Home" to class segment.
            String clazz = sourcePackage+'.'+clsName+"Home";
            return Class.forName(clazz);
        }
        catch (ClassNotFoundException ex)
        {
            // Nothing in writeFile or write catches this exception, so a single interface without
            // a home stops the whole run.
            throw new IllegalArgumentException("Unable to find home class for " + '"' + sourcePackage + '.' + clsName + "\".");
        }
        
    } // end::findHomeClass()
    
    /***********************************************************************************************
     * Dev testing only.
     **********************************************************************************************/
    private static void testGetPackage()
    {
        // Prints what getPackage returns for hard-coded sample paths. isFile() is false for paths
        // that do not exist, so for those the file name stays in the printed package.
        System.out.println("[testGetPackage - Start]");
        String fileName = "C:\\Playpen\\EclipseWorkspace\\com.ralnoro.solutions.httpgentest\\Source\\Java\\com\\ralnoro\\solutions\\httpgentest\\";
        String file1 = fileName+"com\\file.txt";
        String file2 = fileName+"commons\\file.txt";
        String file3 = fileName+"comsas\\file.txt";
        String file4 = fileName+"file.txt";
        String file5 = fileName+"comsas\\test\\file.txt";
        String file6 = fileName+"comsas\\com.ralnoro\\file.txt";

        try
        {
            File file = new File(file1);
            String pkg = getPackage(file);
            System.out.println("File1: "+file);
            System.out.println("Package1: "+pkg);
            
            file = new File(file2);
            pkg = getPackage(file);
            System.out.println("File2: "+file);
            System.out.println("Package2: "+pkg);
            
            file = new File(file3);
            pkg = getPackage(file);
            System.out.println("File3: "+file);
            System.out.println("Package3: "+pkg);

            file = new File(file4);
            pkg = getPackage(file);
            System.out.println("File4: "+file);
            System.out.println("Package4: "+pkg);
            
            file = new File(file5);
            pkg = getPackage(file);
            System.out.println("File5: "+file);
            System.out.println("Package5: "+pkg);
            
            file = new File(file6);
            pkg = getPackage(file);
            System.out.println("File6: "+file);
            System.out.println("Package6: "+pkg);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        System.out.println("[testGetPackage - Finish]");
    }
    
    /** Arguments: software component, source class file or folder, destination folder[, destination package]. */
    public static void main(String[] args) throws Exception
    {
        // With three or more arguments, this runs one verbose generation with the default class
        // name pattern. A fourth argument, if present, is the destination package pattern. With
        // fewer arguments, only the sample package check runs.
        if (args.length >= 3)
        {
            new HttpServiceStubGenerator(args[0], null, true).write(new File(args[1]), new File(args[2]), args.length > 3 ? args[3] : null);
            return;
        }
        testGetPackage();
    }
    
} // end::class HttpServiceStubGenerator
