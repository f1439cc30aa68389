/*
 * Imports VSM measurement data from files placed under migration/6.0/vsm in the server working
 * directory. It creates that folder when it is missing. Each file goes to PushVSMMeasurementsAPI
 * and is deleted only after it migrates.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.PushVSMMeasurementsAPI;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;

/**
 * Asynchronous call to migrate VSM measurement data from files.
 * 
 * @see AbstractAsyncAPICall
 */
public class MigrateVSMMeasurementsCall extends AbstractAsyncAPICall<Object> {

	private static final String CLZ_NAM = MigrateVSMMeasurementsCall.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	@Override
	public Object invokeMethod() throws Exception {
		final String methodName = "invokeMethod";
		LOG.logInfoEntering(methodName);
		final String serverWorkingDir = FlexDeployServer.singleton().getServerWorkingDirectory();
		File folder = new FlexFilePath(serverWorkingDir).append("migration/6.0/vsm").asFile();
		if (!folder.exists()) {
			folder.mkdirs();
		}
		PushVSMMeasurementsAPI api = new PushVSMMeasurementsAPI();
		java.io.File[] files = FlexFileUtils.listFiles(folder);
		// An empty folder skips the loop but still writes the start and completion logs.
		if(files != null) {
			LOG.logInfo(methodName, "------ Migration started for VSM Measurement Data.");
			for(File file : files) {
				LOG.logInfo(methodName, "Processing file {0}", new Object[]{file});
				try {
					api.migrateVSMMeasurementFile(file);
					// Deleting after a successful migrate means a file that fails stays on disk.
					FlexFileUtils.delete(file);
				} catch(Exception ex) {
					// The first failure aborts the whole call, so that file and any files not yet
					// reached stay in the folder.
					throw new FlexDeployFrameworkException(ex);
				}
				
			}
			LOG.logInfo(methodName, "------ Migration completed for VSM Measurement Data.");
		}
		LOG.logInfoExiting(methodName);
		return null;
	}

}
