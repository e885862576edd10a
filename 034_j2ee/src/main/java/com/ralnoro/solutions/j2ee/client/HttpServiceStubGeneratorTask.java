/*
 * Ant task that runs HttpServiceStubGenerator over every file in its nested filesets. Ant calls
 * the attribute setters and addFileset before execute. execute first validates that a component
 * and at least one fileset are present. It then builds one generator from the component, the name
 * pattern and the verbose flag, and passes each included file with either the fixed destination
 * directory or the file's own parent directory. Any failure is rethrown as a BuildException, which
 * ends the task at the first file that fails.
 */
package com.ralnoro.solutions.j2ee.client;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;

public class HttpServiceStubGeneratorTask extends Task
{
    private boolean     _verbose;
    /**
     * Null leaves the generator's default pattern, "{0}HttpService", in effect.
     */
    private String      _destClassName;
    private String      _softwareComponent;
    /**
     * Null means each stub is written beneath the directory that holds its class file.
     */
    private File        _destinationDir;
    /**
     * Null keeps the source package. Otherwise the value is a MessageFormat pattern in which {0}
     * is the source package.
     */
    private String      _destinationPkg;
    
    
    /***********************************************************************************************
     * Pattern to be used for the destination class name when generating the http service, where
     * "{0}" is replaced by the source classname.  For example, if the destination class name is
     * specified as "{0}MyHttpStub", the resulting http service classname will be
     * "'source classname'MyHttpStub".
     **********************************************************************************************/
    public void     setDestClassName(String dstClassSuffix)
    {
        this._destClassName = dstClassSuffix;
    }

    /***********************************************************************************************
     * sets the software component key used to connect the service(s) to the remote server.
     **********************************************************************************************/
    public void     setComponent(String newValue)
    {
        // Either the name of a SolutionsKey field or a literal component string;
        // HttpServiceStubGenerator decides which when it is constructed.
        this._softwareComponent = newValue;
    }

    /***********************************************************************************************
     * sets the optional destination directory if output is expected to be directed to a different
     * area than the source files.
     **********************************************************************************************/
    public void setDestDir(File destDir)
    {
        this._destinationDir = destDir;
    }

    /***********************************************************************************************
     * Overrides destination package.  Attribute may be omitted in which case the services will be
     * generated in the java class's source package.  The attribute may contain parameters such
     * as:  "{0}.executable".  In this case, the existing value should be replaced based on pattern.
     * For example:<br>
     * "{0}.test" would map com.ralnoro.whatever to... com.ralnoro.whatever.test<br>
     * "{0}" is same as omitting package attribute<br>
     * "com.ralnoro.temp.{0}" would map com.ralnoro.package to com.ralnoro.temp.com.sas.package
     **********************************************************************************************/
    public void setDestPackage(String destPackage)
    {
        this._destinationPkg = destPackage;
    }

    /***********************************************************************************************
     * @param verbose Enables additional output during the generation process resulting in more
     *                verbose logging output.
     **********************************************************************************************/
    public void setVerbose(boolean verbose)
    {
        this._verbose = verbose;
    }

    // The current collection of filesets attached to this task.
    private List _filesets = new ArrayList();

    /***********************************************************************************************
     * @param fileset The fileset to be added to this task.
     **********************************************************************************************/
    public void addFileset(FileSet fileset)
    {
        // Filesets accumulate in the order Ant adds them, and execute processes them in that
        // order.
        this._filesets.add(fileset);
    }
    
    /***********************************************************************************************
     * Validates this task as complete and sufficient to execute.
     **********************************************************************************************/
    private void validate()
    {
        // The component and at least one fileset are required. Destination directory, package and
        // class name pattern are optional.
        if (this._softwareComponent == null)
        {
            throw new BuildException("Software component was not set.");
        }
        
        if (this._filesets.isEmpty())
        {
            throw new BuildException("No source files specified.");
        }
    }
    
    /***********************************************************************************************
     * Executes this task.
     * @throws BuildException
     **********************************************************************************************/
    public void execute() throws BuildException
    {
        this.validate();
        
        // The directory is created up front only when one was given and nothing exists at that
        // path yet.
        if ((this._destinationDir != null) &&
            !this._destinationDir.isFile() && !this._destinationDir.exists())
        {
            this._destinationDir.mkdirs();
        }
        
        // A single generator serves every file, so the component lookup, and its verbose message,
        // happen only once.
        HttpServiceStubGenerator writer =
            new HttpServiceStubGenerator(this._softwareComponent, this._destClassName, this._verbose);
        
        if (this._verbose)
        {
            System.out.println("- Details");
            // When no pattern was set, this shows the default pattern reported by the generator.
            System.out.println("Destination Classname: " + (this._destClassName == null ? "\"" + writer.getDestinationClassName() + "\" (default)" : this._destClassName));
            System.out.println("Destination Package:   " + (this._destinationPkg == null ? "<source-package>" : this._destinationPkg));
            System.out.println("Destination Dir:       " + (this._destinationDir == null ? "<source-dir>" : this._destinationDir.getAbsolutePath()));
            System.out.println("Software Component:    " + this._softwareComponent);
            System.out.println("- Service Generation");
        }
        
        // FileSet.getDirectoryScanner() takes a project instance as
        // an argument.  
        try
        {
            Iterator        iterator = this._filesets.iterator();
            while (iterator.hasNext())
            {
                FileSet         fs = (FileSet)iterator.next();
                // The scanner resolves the fileset's include and exclude patterns against its base
                // directory in the current project.
                DirectoryScanner ds = fs.getDirectoryScanner(this.getProject());
                File           base = ds.getBasedir();
                String[] includedFiles = ds.getIncludedFiles();
                
                for (int i = 0; i < includedFiles.length; i++)
                {
                    File    file = new File(base, includedFiles[i]);
                    // Each included file gets either the shared destDir or its own parent
                    // directory; writeFile then adds the package path below whichever is chosen.
                    File    dest = (this._destinationDir == null ? file.getParentFile() : this._destinationDir);
                    
                    writer.write(file, dest, this._destinationPkg);
                }
            } // end::while()
        }
        // Convert the exception type thrown to a type accepted by the Task class.
        catch (Exception ex)
        {
            // The stack trace is printed only in verbose mode. The BuildException keeps the
            // original as its cause in either case, including the generator's
            // IllegalArgumentException for a missing home class.
            if (this._verbose)
            {
                ex.printStackTrace();
            }
            throw new BuildException(ex);
        }
    } // end::execute()
    
}
