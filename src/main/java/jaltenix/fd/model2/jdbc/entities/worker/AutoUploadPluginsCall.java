/*
 * Runs as a periodic background job that uploads plugin files dropped into the server's plugins
 * directory. invokeMethod0 calls autoUploadPlugins, which does nothing until inline migrations
 * have completed or while a marker file exists. Otherwise it uploads each regular file, oldest
 * modification first, through PluginVersionAPI. It then copies the file into an "uploadedplugins"
 * folder under the working directory and deletes the original. The first file that fails ends the
 * pass, and files not yet handled stay where they are for the next run. Copies older than seven
 * days are purged afterwards.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.PluginVersionAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class AutoUploadPluginsCall
    extends LongRunningAsyncAPICall
{
    //---------------------------------------------------------------------------------
    // Constants
    //---------------------------------------------------------------------------------
    private static final String CLZ_NAM = AutoUploadPluginsCall.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //---------------------------------------------------------------------------------
    // Singleton
    //---------------------------------------------------------------------------------
    private static AutoUploadPluginsCall sSingleton = new AutoUploadPluginsCall();

    //---------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------
    private AutoUploadPluginsCall()
    {
        // Passes 1 × 60 × 1000 = 60,000 ms to the base class.
        super(1L * 60L * 1000L); // 1 Minute
    }

    //---------------------------------------------------------------------------------
    // singleton()
    //---------------------------------------------------------------------------------
    public static AutoUploadPluginsCall singleton()
    {
        return(sSingleton);
    }

    private void autoUploadPlugins()
    {
        final String methodName = "autoUploadPlugins";
        LOG.logFinerEntering(methodName);

        // Uploading stays off until the server reports that its inline migrations are done, and
        // each skipped pass logs a warning.
        if (FlexDeployServer.singleton().isInlineMigrationsCompleted())
        {
            // Uploads are skipped if either of the two marker files exists.
            if((new File("/tmp/nofddataload")).exists()||(new File("/temp/nofddataload")).exists()){
                LOG.logWarning(methodName, "**********  Skipping auto upload of plugins **********");
            }
            else
            {
                String baseInstallDir = FlexDeployServer.singleton().getServerWorkingDirectory();
                File pluginsDir = FlexDeployServer.singleton().getServerPluginsDirectory();
                File uploadedPluginsDir = new File(baseInstallDir, "uploadedplugins");
                try
                {
                    // Creates the destination folder before any upload, so the copy after each
                    // upload has somewhere to go.
                    FlexFileUtils.ensureDirectory(uploadedPluginsDir);
                    if (!pluginsDir.exists() || !pluginsDir.isDirectory())
                    {
                        LOG.logInfo(methodName,
                                    "Plugins directory {0} does not exist, so plugins will not be auto uploaded.",
                                    pluginsDir);
                    }
                    else
                    {
                        // listFiles returns null if the directory cannot be read. Both the null
                        // case and an empty directory fall through without uploading anything.
                        File[] allFiles = pluginsDir.listFiles();
                        if (allFiles != null && allFiles.length > 0)
                        {
                            // Sorts in ascending last-modified order. For example, a file modified
                            // at 10:00 is uploaded before one modified at 10:05.
                            Arrays.sort(allFiles, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                            for (File pluginFile : allFiles)
                            {
                                // Subdirectories and other non-regular entries are left alone.
                                if (pluginFile.isFile())
                                {
                                    autoUploadPluginFile(pluginFile, uploadedPluginsDir);
                                }
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    // autoUploadPluginFile rethrows every failure, so the loop stops at the first
                    // bad file. Later files are left undeleted in the plugins directory and are
                    // tried again on the next pass.
                    LOG.logWarning(methodName, "Ignoring exception", ex);
                }
                finally{
                    // The purge runs in finally, so it also happens when the plugins directory is
                    // missing or an upload has failed.
                    removeOldUploadedPlugins(uploadedPluginsDir);
                }
            }
        }
        else
        {
            LOG.logWarning(methodName, "**********  Waiting for migration activities to complete, skipping auto upload of plugins **********");
        }

        LOG.logFinerExiting(methodName);
    }

    private void autoUploadPluginFile(File pPluginFile, File uploadedPluginsDir)
    {
        final String methodName = "autoUploadPluginFile";
        LOG.logInfoEntering(methodName, pPluginFile, uploadedPluginsDir);
        try
        {
            if (pPluginFile.isFile()){
                LOG.logInfo(methodName, "Auto upload plugin - {0}", pPluginFile);
                // The upload is given a new File built from the absolute path, not the listed File
                // object itself.
                new PluginVersionAPI().autoUploadPluginVersion( new File( pPluginFile.getAbsolutePath() ) );
                LOG.logInfo(methodName, "Plugin {0} uploaded.", pPluginFile);

                // The file is copied to the uploaded folder before the original is deleted, so a
                // failed copy throws and leaves the original in the plugins directory.
                File copyFile = new File(uploadedPluginsDir, pPluginFile.getName());
                FlexFileUtils.copyFile(pPluginFile, copyFile);
                FlexFileUtils.delete(pPluginFile);
            }
        }
        catch(Exception e)
        {
            // Wraps every failure, upload, copy or delete alike, with the file's name and rethrows
            // it to autoUploadPlugins.
            throw new FlexRuntimeException("Exception in auto upload plugin for " + pPluginFile, e);
        }
        LOG.logInfoExiting(methodName);
    }

    private void removeOldUploadedPlugins(File uploadedPluginsDir)
    {
        final String methodName = "removeOldUploadedPlugins";

        File[] olderUploadedFiles =
            FlexFileUtils.listFilesOlderThan(uploadedPluginsDir,
                                             System.currentTimeMillis() - (TimeUnit.DAYS.toMillis(7)));

        for(File oldPluginUploadFile : olderUploadedFiles)
        {
            try
            {
                // Each delete has its own try, so a file that cannot be removed is logged and the
                // purge moves on to the next one.
                FlexFileUtils.deleteFile(oldPluginUploadFile);
            }
            catch (Exception ex)
            {
                LOG.logWarning(methodName,
                               "Unable to purge server uploaded plugins directory " + oldPluginUploadFile,
                               ex);
            }
        }
    }

    @Override
    protected void invokeMethod0()
    {
        autoUploadPlugins();
    }

}
