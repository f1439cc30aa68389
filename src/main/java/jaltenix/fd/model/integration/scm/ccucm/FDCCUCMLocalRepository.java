/*
 * Keeps a local ClearCase UCM view folder for one server URL, VOB and stream. The constructor
 * stores these and calls initialize, which builds a timestamped folder path and creates a view
 * there through ClearcaseService. refreshLocalRepository later refreshes that view, or recreates
 * it if the folder is gone. Each call opens its own service with the given credentials and
 * destroys it in a finally block, and failures surface as FlexRuntimeException.
 */
package jaltenix.fd.model.integration.scm.ccucm;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.clearcase.ClearcaseService;
import jaltenix.ffi.scm.clearcase.helpers.FlexCCView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FDCCUCMLocalRepository {

  private static final String CLZ_NAM = FDCCUCMLocalRepository.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Read once at class load; if the system property is unset, the null parent gives the relative
   * path fdccucmrepos.
   */
  public static final File FD_CCUCM_LOCAL_REPOSITORY_ROOT =
          new File(System.getProperty("jaltenix.fd.install.root"), "fdccucmrepos");

  public static final String FD_TEMP_VIEW = "FlexDeployTempView";

  private File mLocalRepositoryFolder;
  private String mURL;
  private String mStream;
  private String mVob;

  /**
   * @param pURL The URL to the Clearcase server
   */
  public FDCCUCMLocalRepository(String pURL, String pVob, String pUser, String pPassword, String pStream) {

    // Fields are assigned first because initialize reads all three to build the folder path and
    // the view.
    mURL = pURL;
    mVob = pVob;
    mStream = pStream;

    initialize(pUser, pPassword);

  }

  private void initialize(String pUser, String pPassword) {

    String methodName = "initialize";
    LOG.logFinestEntering(methodName);

    boolean success = false;

    ClearcaseService service = null;
    FlexCCView view = null;
    try {

      service = new ClearcaseService(mURL, pUser, pPassword);

      File urlPath = new File(FD_CCUCM_LOCAL_REPOSITORY_ROOT,getMangledURL());

      // The layout is root/mangledURL/stream/mangledVob_millis, so VOB /vobs/app on stream dev
      // gives dev/_vobs_app_ followed by the current time in milliseconds.
      mLocalRepositoryFolder = new File(urlPath, mStream + File.separator + getMangledPath() + "_" + System.currentTimeMillis());
      LOG.logInfo(methodName, "Local repository {0}", new Object[]{ mLocalRepositoryFolder });

      if( mLocalRepositoryFolder.exists() ) {

        // Vob already exists
        LOG.logInfo(methodName, "Vob already exists at {0}, skipping initial checkout", new Object[]{ mLocalRepositoryFolder.getAbsolutePath() });

      } else {

        // Checkout
        LOG.logInfo(methodName, "Checkout repository at {0}",  new Object[]{ mLocalRepositoryFolder });

        view = service.createView(mLocalRepositoryFolder.getName(), mStream, getVobMap(mVob),
                        mLocalRepositoryFolder.getParentFile(), true, false);

        LOG.logInfo(methodName, "Successfully checked out ClearCaseUCM path at {0}", new Object[]{ mLocalRepositoryFolder.getAbsolutePath() });

      }

      success = true;

    } catch( Throwable t ) {
      // Convert to runtime exception and throw
      String msg = "Failed to initialize local repository for " + mURL + " and " + mVob;
      throw new FlexRuntimeException(msg, t);

    } finally {

      if( service != null ) {
        service.destroy();
      }

      // On failure, any view created in this call and the folder are removed before the
      // FlexRuntimeException propagates, so no half-finished checkout is left.
      if( !success && mLocalRepositoryFolder != null && mLocalRepositoryFolder.exists() ) {
        if( view != null ) {
          view.deleteView();
        }

        LOG.logInfo(methodName, "Delete local repository folder {0}", new Object[]{ mLocalRepositoryFolder });

        FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
      }
    }

    LOG.logFinestExiting(methodName);
  }

  public File getLocalRepositoryFolder() {
    return mLocalRepositoryFolder;
  }

  private String getMangledURL() {
    String folder = mURL;

    if( folder.startsWith("http://") ) {
      folder = folder.substring(7);
    } else if( folder.startsWith("https://") ) {
      folder = folder.substring(8);
    }

    folder = folder.replace("/","_");
    folder = folder.replace(":","");
    folder = folder.replace(".","");

    return folder;

  }

  /**
   * Replaces forward slashes, backslashes and [ with underscores, so /vobs/app becomes _vobs_app.
   */
  private String getMangledPath() {
    String folder = mVob;
    folder = folder.replace("/","_");
    folder = folder.replace("\\","_");
    folder = folder.replace("[","_");
    return folder;
  }


  /**
   * Synchronized per instance and reuses the folder fixed by initialize; on error, any view
   * fetched or created here is deleted before rethrowing.
   */
  public synchronized File refreshLocalRepository(String pUser, String pPassword) {

    String methodName = "refreshLocalRepository";
    LOG.logFinestEntering(methodName);

    ClearcaseService service = null;
    FlexCCView view = null;

    try {

      service = new ClearcaseService(mURL, pUser, pPassword);

      LOG.logInfo(methodName, "Refreshing local repository {0}", new Object[]{ mLocalRepositoryFolder });

      if( mLocalRepositoryFolder.exists() ) {

        // Get View
         view = service.getView(mLocalRepositoryFolder);
         view.refreshView();

      } else {

        LOG.logFine(methodName, "Checking out local repository for vob: {0}", new Object[]{ mVob });
        
        // Checkout the vob
        view = service.createView(mLocalRepositoryFolder.getName(),
                        mStream, getVobMap(mVob),
                        mLocalRepositoryFolder.getParentFile(), true, false);

      }

      LOG.logInfo(methodName, "Successfully updated CVS local repository at {0}", new Object[]{ mLocalRepositoryFolder.getAbsolutePath() });

    } catch( Throwable t ) {

      // Convert to runtime exception and throw
      String msg = "Failed to refresh local repository for " + mURL + " and " + mVob;
     if (view != null) {
        view.deleteView();
     }
      throw new FlexRuntimeException(msg, t);

    } finally {

      if( service != null ) {
        service.destroy();
      }

    }

    LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
    return mLocalRepositoryFolder;
  }

  /**
   * A single entry: the VOB as key, mapped to null.
   */
  private Map<String,String> getVobMap(String pVob) {
     Map<String,String> vobs = new HashMap<>();
     vobs.put(pVob,null);
     return vobs;
  }
}
