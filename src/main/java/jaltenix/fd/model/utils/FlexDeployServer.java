/*
 * Process-wide singleton holding server state: isolated-network roles read from system properties
 * at class load, the startup time and shutdown flag, directories resolved lazily from the
 * install-root properties, and completion flags for background migration jobs. Each directory
 * getter computes its value on first call and caches it, so later property changes have no effect.
 * The plugins, migration and exports folders build on the working directory unless an override
 * property is set. The migration flags are set one by one in any order, and
 * isAllMigrationsCompleted reports true only once all eight are true.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class FlexDeployServer
{
  private static FlexDeployServer  sSingleton                        = new FlexDeployServer();
  /**
   * Read once at class initialisation; Boolean.parseBoolean gives false for an unset property or
   * any value other than "true" (case ignored).
   */
  private boolean                  mIsolatedNetworkSourceServer      = Boolean.parseBoolean(System.getProperty("jaltenix.fd.isolatednw.sourceserver"));
  private boolean                  mIsolatedNetworkTargetServer      = Boolean.parseBoolean(System.getProperty("jaltenix.fd.isolatednw.targetserver"));
  /**
   * Cached directory values, null until their getter first runs.
   */
  private File                     mExportsFolder;
  private String                   mServerWorkingDirectory;
  private File                     mServerPluginsDirectory;
  private File                     mServerMigrationDirectory;
  private Date                     mStartupTime                      = null;
  private boolean                  mAutoUploadComplete               = false;
  /**
   * The completion flags are volatile and also reached only through synchronized accessors, so a
   * flag set by one thread is seen by others.
   */
  private volatile boolean         mMigrationOfPluginJarsCompleted   = false;
  private volatile boolean         mInlineMigrationsCompleted        = false;
  private volatile boolean         mTestSuiteExecutionsCompleted     = false;
  private volatile boolean         mSCMCommitsCompleted              = false;
  private volatile boolean         mProjectVersionITSIssuesCompleted = false;
  private volatile boolean         mWorkflowRequestCMSIssuesCompleted= false;
  private volatile boolean         mExecutionCommitsCompleted        = false;
  private volatile boolean         mExecutionIssuesCompleted         = false;
  /**
   * Volatile, so a shutdown flagged on one thread is seen by threads polling isShuttingDown.
   */
  private volatile boolean         mShuttingDown                     = false;

  private FlexDeployServer()
  {
    //---   Not Publicly Accessible
  }

  public static FlexDeployServer singleton()
  {
    return sSingleton;
  }

  public void setShuttingDown(boolean pShuttingDown)
  {
    mShuttingDown = pShuttingDown;
  }

  public boolean isShuttingDown()
  {
    return mShuttingDown;
  }

  public void setStartupTime(Date pStartupTime)
  {
    mStartupTime = pStartupTime;
  }

  public Date getStartupTime()
  {
    return mStartupTime;
  }

  public boolean isIsolatedNetworkTargetServer()
  {
    return mIsolatedNetworkTargetServer;
  }

  public boolean isIsolatedNetworkSourceServer()
  {
    return mIsolatedNetworkSourceServer;
  }

  public File getExportsFolder()
  {
    if (mExportsFolder == null)
    {
      // Example: with a working directory of /opt/fd this yields /opt/fd/fdexports.
      mExportsFolder = new File(getServerWorkingDirectory(), "fdexports");
    }

    return mExportsFolder;
  }

  public void setAutoUploadComplete(boolean pAutoUploadComplete)
  {
    mAutoUploadComplete = pAutoUploadComplete;
  }

  public boolean isAutoUploadComplete()
  {
    return mAutoUploadComplete;
  }

  //
  //---   Working Directory, taken from the install root System Property
  //
  public String getServerWorkingDirectory()
  {
    if (mServerWorkingDirectory == null)
    {
      // If the property is unset this is null, and new File(null) throws NullPointerException.
      String  serverWorkingDir = System.getProperty("jaltenix.fd.install.root");

      try
      {
        // The canonical path resolves ".." and symbolic links, so /opt/fd/../fd becomes /opt/fd.
        // An IOException is rethrown unchecked and leaves the cache null, so the next call tries
        // again.
        serverWorkingDir = new File(serverWorkingDir).getCanonicalPath();
      }
      catch (IOException e)
      {
        throw new FlexRuntimeException(e);
      }

      mServerWorkingDirectory = serverWorkingDir;
    }
    
    return mServerWorkingDirectory;
  }

  //
  //---   Plugin Root Directory (by default under the Working Directory, unless overridden by System Property)
  //
  public File getServerPluginsDirectory()
  {
    if (mServerPluginsDirectory == null)
    {
      String pluginsDirOverride = System.getProperty("jaltenix.fd.install.plugins.root");

      // The override is used only when FlexCommonUtils.isNotEmpty accepts it; otherwise plugins
      // sits under the working directory.
      if (FlexCommonUtils.isNotEmpty(pluginsDirOverride))
      {
        try
        {
          // The override is canonicalised like the working directory. The default needs no second
          // pass because the working directory is already canonical.
          mServerPluginsDirectory = new File( new File(pluginsDirOverride).getCanonicalPath() );
        }
        catch (IOException e)
        {
          throw new FlexRuntimeException(e);
        }
      }
      else
      {
        String  baseInstallDir = getServerWorkingDirectory();

        // Example: a working directory of /opt/fd gives /opt/fd/plugins.
        mServerPluginsDirectory = new File(baseInstallDir, "plugins");
      }
    }
    
    return mServerPluginsDirectory;
  }

  //
  //---   Migration Root Directory (by default under the Working Directory, unless overridden by System Property)
  //
  public File getServerMigrationDirectory()
  {
    if (mServerMigrationDirectory == null)
    {
      // Same override-or-default rule as the plugins directory, with "migration" as the default
      // folder.
      String migrationDirOverride = System.getProperty("jaltenix.fd.install.migration.root");

      if (FlexCommonUtils.isNotEmpty(migrationDirOverride))
      {
        try
        {
          mServerMigrationDirectory = new File( new File(migrationDirOverride).getCanonicalPath() );
        }
        catch (IOException e)
        {
          throw new FlexRuntimeException(e);
        }
      }
      else
      {
        String  baseInstallDir = getServerWorkingDirectory();

        mServerMigrationDirectory = new File(baseInstallDir, "migration");
      }
    }
    
    return mServerMigrationDirectory;
  }

  /**
   * Each migration job reports its own completion here; isAllMigrationsCompleted combines them.
   */
  public synchronized void setMigrationOfPluginJarsCompleted(boolean pMigrationActivitiesCompleted)
  {
    mMigrationOfPluginJarsCompleted = pMigrationActivitiesCompleted;
  }

  public synchronized boolean isMigrationOfPluginJarsCompleted()
  {
    return mMigrationOfPluginJarsCompleted;
  }

  public synchronized void setInlineMigrationsCompleted(boolean pInlineMigrationsCompleted)
  {
    mInlineMigrationsCompleted = pInlineMigrationsCompleted;
  }

  public synchronized boolean isInlineMigrationsCompleted()
  {
    return mInlineMigrationsCompleted;
  }

  public synchronized void setTestSuiteExecutionsCompleted(boolean pTestSuiteExecutionsCompleted)
  {
    mTestSuiteExecutionsCompleted = pTestSuiteExecutionsCompleted;
  }

  public synchronized boolean isTestSuiteExecutionsCompleted()
  {
    return mTestSuiteExecutionsCompleted;
  }

  public synchronized void setSCMCommitsCompleted(boolean pSCMCommitsCompleted)
  {
    mSCMCommitsCompleted = pSCMCommitsCompleted;
  }

  public synchronized boolean isSCMCommitsCompleted()
  {
    return mSCMCommitsCompleted;
  }

  public synchronized void setProjectVersionITSIssuesCompleted(boolean pProjectVersionITSIssuesCompleted)
  {
    mProjectVersionITSIssuesCompleted = pProjectVersionITSIssuesCompleted;
  }

  public synchronized boolean isProjectVersionITSIssuesCompleted()
  {
    return mProjectVersionITSIssuesCompleted;
  }

  public synchronized void setWorkflowRequestCMSIssuesCompleted(boolean pWorkflowRequestCMSIssuesCompleted)
  {
    mWorkflowRequestCMSIssuesCompleted = pWorkflowRequestCMSIssuesCompleted;
  }

  public synchronized void setExecutionCommitsCompleted(boolean pExecutionCommitsCompleted)
  {
    mExecutionCommitsCompleted = pExecutionCommitsCompleted;
  }

  public synchronized boolean isExecutionCommitsCompleted()
  {
    return mExecutionCommitsCompleted;
  }

  public synchronized void setExecutionIssuesCompleted(boolean pExecutionIssuesCompleted)
  {
    mExecutionIssuesCompleted = pExecutionIssuesCompleted;
  }

  public synchronized boolean isExecutionIssuesCompleted()
  {
    return mExecutionIssuesCompleted;
  }

  public synchronized boolean isWorkflowRequestCMSIssuesCompleted()
  {
    return mWorkflowRequestCMSIssuesCompleted;
  }

  /**
   * All eight flags must be true. For example, seven set and mExecutionIssuesCompleted still false
   * gives false.
   */
  public synchronized boolean isAllMigrationsCompleted()
  {
    return mInlineMigrationsCompleted        &&
           mMigrationOfPluginJarsCompleted   &&
           mTestSuiteExecutionsCompleted     &&
           mSCMCommitsCompleted              &&
           mProjectVersionITSIssuesCompleted &&
           mWorkflowRequestCMSIssuesCompleted&&
           mExecutionCommitsCompleted        &&
           mExecutionIssuesCompleted;
  }
}
