/*
 * Walks a directory tree from a fixed base and collects files by exact name or by extension, or
 * directories by name. Each public search stores its pattern in a field, clears the shared result
 * list, recurses, then hands that list to the caller and starts a fresh one. Because the pattern
 * and results live in fields, one instance must not run two searches at once. Matching is
 * case-sensitive while mIgnoreCase is false.
 */
package jaltenix.fd.model.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FlexFindFilesUtils
{
  private File          mBaseFile;
  private String        mMatchString;
  private boolean       mIgnoreCase     = false;
  /**
   * Filled by the recursive helpers during a search; replaced after each search so a returned list
   * is never reused.
   */
  private List<File>    mMatchingFiles  = new ArrayList<File>();

  public FlexFindFilesUtils(File pFile)
  {
    mBaseFile = pFile;
  }

  public List<File> findFileWithName(String pMatchString)
  {
    mMatchString = pMatchString;
    mMatchingFiles.clear();

    findRecursivelyFileName(mBaseFile);

    // The caller gets the filled list, and the field gets a new empty one for the next search.
    List<File> files    = mMatchingFiles;
               mMatchingFiles = new ArrayList<File>();

    return files;
  }

  private void findRecursivelyFileName(File pFile)
  {
    // listFiles returns null for a non-directory or an I/O error, so a missing or plain-file base
    // yields an empty result.
    File[] files = pFile.listFiles();

    if (files != null)
    {
      for(File f : files)
      {
        // Directories are only descended into here, never matched, and order follows listFiles,
        // which is unspecified.
        if (f.isDirectory())
        {
          findRecursivelyFileName(f);
        }
        else
        {
          if (isMatchName(f))
          {
            mMatchingFiles.add(f);
          }
        }
      }
    }
  }

  private boolean isMatchName(File pFile)
  {
    String filename = pFile.getName();

    if (mIgnoreCase)
    {
      // Compares the whole file name, so "pom.xml" matches only "pom.xml" and never "pom.xml.bak".
      return filename.equalsIgnoreCase(mMatchString);
    }

    return filename.equals(mMatchString);
  }

  //---------------------------------------------------------------------------------------------------------------------
  //---   Find File By Extension
  //---------------------------------------------------------------------------------------------------------------------
  public List<File> findFileWithExtension(String pMatchString)
  {
    mMatchString = pMatchString;
    mMatchingFiles.clear();

    findRecursivelyFileExtension(mBaseFile);

    List<File> files = mMatchingFiles;
    mMatchingFiles = new ArrayList<File>();

    return files;
  }

  private void findRecursivelyFileExtension(File pFile)
  {
    File[] files = pFile.listFiles();

    if (files != null)
    {
      for(File f : files)
      {
        if (f.isDirectory())
        {
          findRecursivelyFileExtension(f);
        }
        else
        {
          if (isMatchExtension(f))
          {
            mMatchingFiles.add(f);
          }
        }
      }
    }
  }

  private boolean isMatchExtension(File pFile)
  {
    String filename = pFile.getName();

    if (mIgnoreCase)
    {
      // The extension is passed without its dot: "xml" matches "Pom.XML" here, and "tar.gz"
      // matches "a.tar.gz".
      return filename.toLowerCase().endsWith("." + mMatchString.toLowerCase());
    }

    // A file named just "xml" has no dot before the extension and does not match "xml".
    return filename.endsWith("." + mMatchString);
  }

  //---------------------------------------------------------------------------------------------------------------------
  //---   Find Directories By Name
  //---------------------------------------------------------------------------------------------------------------------
  public List<File> findDirectoryWithName(String pMatchString)
  {
    mMatchString = pMatchString;
    mMatchingFiles.clear();

    findRecursivelyDirectoryName(mBaseFile);

    List<File> files = mMatchingFiles;
    mMatchingFiles = new ArrayList<File>();

    return files;
  }

  private void findRecursivelyDirectoryName(File pFile)
  {
    File[] files = pFile.listFiles();

    if (files != null)
    {
      for(File f : files)
      {
        // A matching directory is added and still descended into, so nested matches are returned
        // too, each parent before its descendants; plain files and the base itself are never
        // tested.
        if (f.isDirectory())
        {
          if (isMatchName(f))
          {
            mMatchingFiles.add(f);
          }

          findRecursivelyDirectoryName(f);
        }
      }
    }
  }
}
