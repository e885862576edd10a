/*
 * Carries a query's index axes, options and parameters to the processor. There, execute builds and
 * runs a Query over the runtime held in QueryData and returns an MDVector. Custom serialization
 * writes a version short and a compression header byte before the three fields.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.odcs.util.LoggerConfigurator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class QueryRequest extends ProcessorRequest implements IOUtil.ObjectWriter, IOUtil.ObjectReader
{
  private static final long serialVersionUID = 2L;

  private static final short WRITE_VERSION = 1;
  private static final int SER_NO_COMPRESSION = 0;
  private static final int SER_ZIP1 = 1;

  protected IndexAxis[] indexAxes;
  protected QueryOptions options;
  protected QueryParameters parameters;

  public QueryRequest(IndexAxis[] indexAxes, QueryOptions options, QueryParameters parameters)
  {
    this.indexAxes = indexAxes;
    this.options = options;
    this.parameters = parameters;

    // With request logging disabled in ODCSConfig, any log target set on the options is replaced
    // by null here.
    if (options != null && !ODCSConfig.QUERY_LOG_REQUEST_ENABLED)
      options.setLogRequest(null);
  }

  public boolean wantsRequestLog()
  {
    if (options == null)
      return false;

    String s = options.getLogRequest();
    // A null log target and an empty one both count as no log request.
    return (s != null && s.length() > 0);
  
  }

  public Object execute(ProcessorData data)
  {
    LoggerConfigurator.configureRequestLogging(options.getLogRequest());
    // The processor data must be a QueryData, since its runtime is reached through this cast.
    QueryRuntime runtime = ((QueryData)data).getRuntime();
    // Built through getQuery so a subclass can substitute its own Query for the same axes and
    // runtime.
    Query query = getQuery(indexAxes, runtime);
    query.execute();
    MDVector mdv = query.getClientResult();
    // Statistics and missing xrates are added to the result only when the options ask for them.
    if (options.isStatsIncluded())
      mdv.addStatValues(query.getQueryStats().getValues());
    if (options.isReturnMissingXrates())
      mdv.addMissingXRates(query.getMissingXrates());

    return (mdv);
  }

  protected Query getQuery(IndexAxis[] idxAxes, QueryRuntime runtime)

  {
    return (new Query(idxAxes, runtime, options, parameters));
  }

  public QueryParameters getParameters()
  {
    return parameters;
  }

  public IndexAxis[] getIndexAxes()
  {
    return indexAxes;
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeShort(WRITE_VERSION);
    // The header is taken from configuration at write time and stored in the stream, so the reader
    // follows that byte and not its own configuration: 1 selects the zip path, and 0 or any other
    // value the plain path.
    int hdr = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE;
    out.write(hdr);
    switch (hdr)
    {
      case SER_ZIP1:
        IOUtil.writeZipObject(out, this, "QueryRequest");
        break;
      case SER_NO_COMPRESSION:
      default:
        writeMyObject( out);
        break;
    }
  }

  public void writeMyObject(ObjectOutputStream out) throws IOException
  {
    out.writeObject(indexAxes);
    out.writeObject(options);
    out.writeObject(parameters);
  }

  private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
  {
    short writeVersion = ois.readShort();
    if (writeVersion != WRITE_VERSION)
      throw new IOException("Incorrect writeVersion used, unable to readObject.");
    // read returns the header byte as 0 to 255, or -1 at end of stream; any value but 1, including
    // -1, falls through to the plain read.
    int which = ois.read();
    switch (which)
    {
      case SER_ZIP1:
        IOUtil.readZipObject(ois, this);
          break;

      case SER_NO_COMPRESSION:
      default:
        readMyObject(ois);
    }
  }

  public void readMyObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    // Fields are read in the order writeMyObject writes them; changing one side without the other
    // breaks deserialization.
    indexAxes = (IndexAxis[]) ois.readObject();
    options = (QueryOptions) ois.readObject();
    parameters = (QueryParameters) ois.readObject();
  }


}
