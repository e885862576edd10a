/*
 * A staging transform whose input library and presummarization duration are stored in an
 * HPOVReporterTransformDO. Its generated SAS body first sets RAWDATA to the input library's libref
 * and assigns that library. It then appends the inherited staging body from StagingTransform.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.solutions.itms.omil.meta.HPOVReporterTransformDO;

public class HPOVReporterTransform extends StagingTransform
{
    public HPOVReporterTransform()
    {
        dObject = new HPOVReporterTransformDO();
    }

    public HPOVReporterTransform(Root metadata)
    {
        dObject = new HPOVReporterTransformDO((ClassifierMap)metadata);
    }

    public int getPresummarizationDuration() throws MdException
    {
        return((HPOVReporterTransformDO)dObject).getPresummarizationDuration();
    }

    public void setPresummarizationDuration(int d) throws MdException
    {
        ((HPOVReporterTransformDO)dObject).setPresummarizationDuration(d);
    }

    public SASLibrary getInputLibrary() throws MdException
    {
        return((HPOVReporterTransformDO)dObject).getInputLibrary();
    }

    public void setInputLibrary(SASLibrary lib) throws MdException
    {
        ((HPOVReporterTransformDO)dObject).setInputLibrary(lib);
    }
    
    public boolean supportsRawdataAttribute() {
        return false;
    }
    
    public void generateBody(StringBuffer buf) {
        try {
            // Point the RAWDATA macro variable at the input library.
            SASLibrary lib = getInputLibrary();
            // With no input library, code generation stops with a CodegenException whose message
            // comes from the resource bundle.
            if (lib == null) {
                String str = RB.
                        getString("HPOVReporterTransform.codegen.noLibrary.txt");

                throw new CodegenException(str);
            }
            // The %let and the checked libname are written ahead of the inherited body, so RAWDATA
            // is already set for any code that body appends.
            SASCodeHelper.generateLet(buf, "RAWDATA", lib.getLibref());
            SASCodeHelper.generateCheckedLibname(buf, lib);
            
        } catch (MdException e) {
            e.printStackTrace();
        }
        super.generateBody(buf);
    }
}
