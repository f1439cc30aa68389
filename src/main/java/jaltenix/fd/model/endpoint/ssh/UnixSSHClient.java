/*
 * Runs POSIX shell commands over SSH to probe remote paths, check the endpoint's setup and move
 * files, turning each command's exit status into a boolean. Every path is single-quoted before it
 * reaches the shell. When the endpoint names a run-as user, transfers pass through a scratch copy
 * of the target tree that is staged with non-sudo commands. A finally block removes that scratch
 * copy whether or not the transfer succeeds.
 */
package jaltenix.fd.model.endpoint.ssh;

import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.schmizz.sshj.common.SSHException;

public class UnixSSHClient extends FlexSSHClient {
	
    private static final String CLZ_NAM = UnixSSHClient.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
    
	/**
	 * The first of these names found in a remote path marks the tree that download re-permissions;
	 * list order decides when a path holds several.
	 */
	private static final List<String> sDownloadFromFolders = new ArrayList<String>();
    static {
    	sDownloadFromFolders.add("artifacts");
    	sDownloadFromFolders.add("reports");
    	sDownloadFromFolders.add("test-results");
    	sDownloadFromFolders.add("scan-results");
    	sDownloadFromFolders.add("object-results");
    	sDownloadFromFolders.add("transfer");
    	sDownloadFromFolders.add("backups");
    }
    private static final List<String> DOWNLOAD_FROM_FOLDERS = Collections.unmodifiableList(sDownloadFromFolders);
	
	public UnixSSHClient(final EndPoint pEndPoint) throws IOException, FlexCheckedException {
		super(pEndPoint);
	}

	/**
	 * Turns each embedded quote into '\'' (close, escaped quote, reopen), so it's becomes
	 * 'it'\''s', and spaces or $ in paths reach the shell literally.
	 */
	private static String quote(final String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}

	@Override
	public boolean checkConnection(String path) throws FlexCheckedException, SSHException {
		// Output is discarded; only the exit status of ls counts, with 20 passed as the timeout
		// argument.
		int exitStatus = executeCommand("ls " + quote(path) + " > /dev/null 2>&1", false, true, Long.valueOf(20), false);
		return exitStatus == 0;
	}
	
	@Override
	public boolean pathExists(final String path) throws FlexCheckedException, SSHException {
				int exitStatus = executeCommand("ls " + quote(path) + " > /dev/null 2>&1", false, true, Long.valueOf(20));
				return exitStatus == 0;
	}
	
	public boolean isDirectoryEmpty(final String directoryPath) throws FlexCheckedException, SSHException {
		// The exit status is the number of entries ls -A reports, hidden ones included, so only a
		// count of zero yields true.
		int exitStatus = executeCommand("rc=`ls -A " + quote(directoryPath) + " | wc -l` ; exit $rc" , false, true);
		return exitStatus == 0;
	}
	
	@Override
	public boolean isDirectory(final String path) throws FlexCheckedException, SSHException {
		// exit $? returns the status of the -d test, which is 0 only for an existing directory.
		int exitStatus = executeCommand("`[ -d " + quote(path) + " ]`; exit $?" , false, true);
		return exitStatus == 0;
	}
	
	@Override
	public boolean isRegularFile(final String path) throws FlexCheckedException, SSHException {
		int exitStatus = executeCommand("`[ -f " + quote(path) + " ]`; exit $?" , false, true);
		return exitStatus == 0;
	}

	@Override
	public boolean testConnection() throws FlexCheckedException, SSHException {
		final String methodName = "testConnection";
		LOG.logInfo(methodName, "Test connection to endpoint");
		int exitStatus = executeCommand("echo", false, true, Long.valueOf(20));
		LOG.logInfo(methodName, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}


	@Override
	public boolean testBaseDirectory() throws FlexCheckedException, SSHException {
		final String methodName = "testBaseDirectory";
		final String baseDir = getEndPoint().getBaseDirectory();
		LOG.logInfo(methodName, "Test if we can create file in base directory {0}", new Object[]{baseDir});
		// Creating a file under the base directory proves the directory is writable; the file is
		// left in place.
		int exitStatus = executeCommand("echo writeable > " + quote(baseDir + "/test.txt"), false, true, Long.valueOf(20));
		LOG.logInfo(methodName, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}

	@Override
	public boolean testJavaHome() throws FlexCheckedException, SSHException {
		final String methodName = "testJavaHome";
		final String javaHome = getEndPoint().getJavaHome();
		LOG.logInfo(methodName, "Test if we can execute java from {0}", new Object[]{javaHome});
		int exitStatus = executeCommand(quote(javaHome + "/bin/java") + " -version", false, true, Long.valueOf(20));
		LOG.logInfo(methodName, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}

    @Override
    public void upload(final String localPath, final String remotePath) throws IOException, FlexCheckedException {
    	// With no run-as user the file goes straight to the remote path; otherwise it is staged in
    	// scratch and copied into place.
    	if (FlexCommonUtils.isEmpty(getEndPoint().getRunAsUserName())) {
    		uploadInternal(localPath, remotePath);
    	} else {
        	final String baseWorkingDir = getEndPoint().getBaseDirectory();
    		final String scratchPath = EndPointPathHelper.getScratchDirectory(getEndPoint());
    		
    		final String baseScratchPath = remotePath.replace(baseWorkingDir, scratchPath );
    		final String baseName = new File(localPath).getName();

    		try {
    			executeCommandNoSudo("mkdir -p " + quote(baseScratchPath));
    			uploadInternal(localPath, baseScratchPath);
    			String permission = EndPointPathHelper.getStandardPermissions();
    			// Passes false for both stop-on-failure and sudo.
    			executeCommand("chmod -R " + permission + " " + quote(scratchPath), false, false);
        	
        		// Tests the target, not the staged copy, so this branch runs only when a file
        		// already exists at the remote path.
        		if(isRegularFile(remotePath)) {
        			//we are copying a file to a file destination.  So make sure the parent exists
        			final String parentRemotePath = remotePath.substring(0, remotePath.lastIndexOf(baseName) -1);
        			executeCommandNoSudo("mkdir -p " + quote(parentRemotePath));
        			executeCommandNoSudo("cp " + quote(baseScratchPath) + " " + quote(remotePath));
        		} else {
        			executeCommand("mkdir -p " + quote(remotePath));
        			executeCommand("cp -r " + quote(baseScratchPath) + "/* " + quote(remotePath));
        		}
        	} finally {
        		executeCommandNoSudo("rm -Rf " + quote(baseScratchPath));
        	}
    	}
    }


	/**
	 * Cuts a path just after the first listed folder it contains, e.g.
	 * /opt/work/job1/reports/daily/x.html gives /opt/work/job1/reports; names match as plain
	 * substrings, and a path with none comes back unchanged.
	 */
	private String folderForPermissionChange(final String remotePath) {
		final String methodName = "folderForPermissionChange";
		LOG.logFinestEntering(methodName, new Object[]{remotePath});
		for (String lookFor : DOWNLOAD_FROM_FOLDERS) {
			lookFor = "/" + lookFor;
			int index = remotePath.indexOf(lookFor);
			if (index > -1) {
				final String result = remotePath.substring(0, index + lookFor.length());
				LOG.logFinestExiting(methodName, result);
				return result;
			}			
		}
    	LOG.logFinestExiting(methodName, remotePath);
		return remotePath;
	}

    public void download(final String remotePath, final String localPath) throws IOException, FlexCheckedException {
    	if (FlexCommonUtils.isEmpty(getEndPoint().getRunAsUserName())) {
    		downloadInternal(remotePath, localPath);
    	} else {
        	final String baseWorkingDir = getEndPoint().getBaseDirectory();
    		final String scratchPath = EndPointPathHelper.getScratchDirectory(getEndPoint());
    		final String baseScratchPath = remotePath.replace(baseWorkingDir, scratchPath );

        	try {
        		String permission = EndPointPathHelper.getStandardPermissions();
        		
        		// Permissions are set on the original tree before the non-sudo copies below read
        		// from it.
        		executeCommand("chmod -R " + permission + " " + quote(folderForPermissionChange(remotePath)));
        		if(isRegularFile(remotePath)) {
        			String fileName = new File(baseScratchPath).getName();
        			String parentScratchPath = baseScratchPath.substring(0, baseScratchPath.lastIndexOf(fileName) -1);
        			executeCommandNoSudo("mkdir -p " + quote(parentScratchPath));
        			executeCommandNoSudo("cp " + quote(remotePath) + " " + quote(baseScratchPath));
        		} else {
        			executeCommandNoSudo("mkdir -p " + quote(baseScratchPath));
        			executeCommandNoSudo("cp -r " + quote(remotePath) + "/* " + quote(baseScratchPath));
        		}
        		// Transfers from the scratch copy, not the original path.
        		downloadInternal(baseScratchPath, localPath);
        	} finally {
        		executeCommandNoSudo("rm -Rf " + quote(baseScratchPath));
        	}
    	}
    }


	@Override
	public boolean checkPbrunInstall() throws FlexCheckedException, SSHException {
		final String METHOD_NAME = "checkPbrunInstall";
		LOG.logInfo(METHOD_NAME, "Verifying pbrun is installed");
		// A zero exit status is taken to mean pbrun is installed.
		int exitStatus = executeCommand("pbrun -v", false, false, Long.valueOf(20), false);
		LOG.logInfo(METHOD_NAME, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}

	
}
