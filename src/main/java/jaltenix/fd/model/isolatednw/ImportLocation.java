/*
 * Wraps one entry of the exports folder and derives everything from its name: the import type is
 * the prefix before the first '-', each is...Import method tests an ImportTypeEnum prefix, and the
 * export time comes from the stamp after the '-'. unzip can swap the wrapped file for its
 * extracted folder, so later calls see the folder. Equality and hash follow the wrapped File.
 */
package jaltenix.fd.model.isolatednw;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.Date;
import java.util.TimeZone;

public class ImportLocation
  {
  private File mLocation;

  public ImportLocation(File pLocation)
    {
    mLocation = pLocation;
    }

  public File getLocation()
    {
    return mLocation;
    }

  public String getImportType()
    {
    String type = getLocation().getName();
    // A name such as projects-x.zip gives projects; a name with no '-' makes indexOf return -1 and
    // substring throw.
    type = type.substring(0, type.indexOf('-'));
    return type;
    }

  public boolean isWorkflowsImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.workflows.name());
    }
  
  public boolean isTopologyImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.topology.name());
    }
  
  public boolean isProjectsImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.projects.name());
    }

  public boolean isWorkflowExecutionImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.wfe.name());
    }
  
  public boolean isConfigImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.configExport.name());
    }
  
  public boolean isSnapshotImport()
    {
    return getLocation().getName().startsWith(ImportTypeEnum.snapshot.name());
    }
  
  public void unzip()
    throws FlexCheckedException
    {
    if(getLocation().isFile())
      {
      String folder = getLocation().getName();
      // The cut is at the first '.', so wfe-a.b.zip extracts into wfe-a.
      if(folder.indexOf('.') > -1)//remove the extension
        folder = folder.substring(0,folder.indexOf('.'));
      File unzipFolder = new File(getLocation().getParentFile(),folder);
      // This runs before the .zip check below, so a same-named folder is removed for any file, zip
      // or not.
      if(unzipFolder.exists())
        deleteSafely(unzipFolder);//Remove any existing folder
      if(mLocation.getName().toLowerCase().endsWith(".zip"))
        {
        FlexFileUtils.unZip(mLocation, unzipFolder);        
        deleteSafely(mLocation);
        // From here on every method works on the extracted folder; the zip has already been
        // deleted, with any delete error ignored.
        mLocation = unzipFolder;
        }
      }    
    }

  public Date getExportTime()
    {
    // Only these five types carry a stamp in their name; wfe and unknown names use the file's
    // last-modified time instead.
    if(isProjectsImport() || isWorkflowsImport() || isTopologyImport() || isConfigImport() || isSnapshotImport())
      {
      String timestamp = getLocation().getName();//<type>-yyyyMMddHHmmss.zip
      // configExport-<14 digits>.zip yields the 14 digits, parsed below in the JVM default time
      // zone.
      timestamp = timestamp.substring(timestamp.indexOf('-') + 1);
      if(timestamp.indexOf('.') > -1)//remove the file extension
        timestamp = timestamp.substring(0,timestamp.indexOf('.'));
      return FlexDateTimeUtils.stringToDate(timestamp, "yyyyMMddHHmmss", TimeZone.getDefault());
      }
    else
      return new Date(mLocation.lastModified());
    }

  /**
   * Sets the processing order used by ImportLocationComparator; a name matching no prefix gets 100
   * and sorts last.
   */
  public int getSortIndex()
    {
    if (mLocation.getName().startsWith(ImportTypeEnum.workflows.name()))
      return 1;
    else if (mLocation.getName().startsWith(ImportTypeEnum.topology.name()))
      return 2;
    else if (mLocation.getName().startsWith(ImportTypeEnum.projects.name()))
      return 3;
    else if (mLocation.getName().startsWith(ImportTypeEnum.configExport.name()))
      return 4;
    else if (mLocation.getName().startsWith(ImportTypeEnum.wfe.name()))
      return 5;
    else if (mLocation.getName().startsWith(ImportTypeEnum.snapshot.name()))
      return 6;
    return 100;
    }
  
  public boolean equals(Object pObj)
    {
    if (pObj instanceof ImportLocation)
      {
      ImportLocation other = (ImportLocation) pObj;
      return mLocation.equals(other.getLocation());
      }
    else 
      return false;
    }  

  /**
   * Follows the wrapped File, as equals does, so both stay consistent.
   */
  public int hashCode()
    {
    return mLocation.hashCode();
    }

  public void delete()
    {
    deleteSafely(mLocation);
    }
  
  /**
   * Any exception from the delete is swallowed, so callers cannot tell whether the file is still
   * there.
   */
  private void deleteSafely(File pFile)
    {
    try
      {
      FlexFileUtils.delete(pFile);
      }
    catch(Exception e){}
    }
  
  public String toString()
    {
    return this.getClass().getSimpleName() + "(" + mLocation + ")";
    }
  }
