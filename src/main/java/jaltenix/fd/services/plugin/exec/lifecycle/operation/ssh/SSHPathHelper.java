/*
 * Converts Windows drive paths and rooted paths to Cygwin form through static helpers. Both
 * methods apply the same two tests: a drive letter followed by a colon and then a slash or
 * backslash, or a leading slash or backslash.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh;

public class SSHPathHelper
{
  /**
   * Private, so the class is used only through its static methods.
   */
  private SSHPathHelper()
  {

  }

  public static boolean isWindowsAbsolutePath(String pValue)
  {
    boolean isPath = false;
    if (pValue != null)
    {
      if (pValue.length() >= 3
       && pValue.charAt(1) == ':'
       && (pValue.charAt(2) == '\\' || pValue.charAt(2) == '/'))
      {
          isPath = true;
      }
      else if (pValue.length() >= 1
       && (pValue.charAt(0) == '/'
       ||pValue.charAt(0) == '\\'))
      {
        isPath = true;
      }
    }
    return isPath;
  }

  public static String getCygwinPath(String pPath)
  {
    String cygpath = null;
    if (pPath != null)
    {
      if (pPath.length() >= 3
       && pPath.charAt(1) == ':'
       && (pPath.charAt(2) == '\\' || pPath.charAt(2) == '/'))
      {
        // absolute windows path
        cygpath = "/cygdrive/" + pPath.charAt(0) + pPath.substring(2);
        // Example: "C:\temp\" becomes "/cygdrive/C\temp\" and then "/cygdrive/C/temp/". The drive
        // letter keeps its case. Relative or null input leaves cygpath null.
        cygpath = cygpath.replace('\\','/');
      }
      else if (pPath.length() >= 1
       && (pPath.charAt(0) == '/'
       ||pPath.charAt(0) == '\\'))
      {
        // unix path. append to cygdrive c:
        cygpath = "/cygdrive/c" + pPath;
        cygpath = cygpath.replace('\\','/');
      }
      // remove trailing path separator if exists
      if (cygpath != null && (cygpath.endsWith("/") || cygpath.endsWith("\\")))
      {
        // Only one trailing separator is removed, so "/" maps to "/cygdrive/c".
        cygpath = cygpath.substring(0,cygpath.length()-1);
      }
    }
    return cygpath;
  }
}
