/*
 * Provides the same probes and transfers as the Unix client using cmd.exe syntax. The constructs
 * if exist, if not exist and exit /B set the status that each boolean is built from. Transfers go
 * straight through the underlying SSH client, using SFTP for upload and SCP for download, with no
 * scratch staging. The three-argument executeCommand is overridden so it always passes false for
 * sudo.
 */
package jaltenix.fd.model.endpoint.ssh;

import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;

import net.schmizz.sshj.common.SSHException;
import net.schmizz.sshj.connection.channel.direct.Session;

public class WindowsSSHClient extends FlexSSHClient {

	private static final String CLZ_NAM = WindowsSSHClient.class .getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public WindowsSSHClient(EndPoint pEndPoint) throws IOException, FlexCheckedException {
		super(pEndPoint);
	}

	@Override
	public boolean checkConnection(String path) throws FlexCheckedException, SSHException {
		// exit /B -1 gives a non-zero status when the path is missing, 0 when it exists.
		int exitStatus = executeCommand("if not exist "+path+" ( exit /B -1 ) else ( exit /B 0)", false, true, Long.valueOf(20),false);
		return exitStatus == 0;
	}
	
	@Override
	public boolean pathExists(final String path) throws FlexCheckedException, SSHException {
		int exitStatus = executeCommand("if not exist "+path+" ( exit /B -1 ) else ( exit /B 0)", false, true, Long.valueOf(20));
		return exitStatus == 0;
	}

	public boolean isDirectoryEmpty(final String directoryPath) throws FlexCheckedException, SSHException {
		// dir /b /a lists every entry by bare name, hidden ones included, and findstr . exits 0
		// once it sees any non-empty line. A non-zero status therefore means there are no entries,
		// and the method returns true.
		int exitStatus = executeCommand("dir /b /a \""+ directoryPath+"\" | findstr . >nul", false, true);
		return exitStatus != 0;
	}

	@Override
	public boolean isDirectory(final String path) throws FlexCheckedException, SSHException {
		// Appending \* makes the test succeed only for directories, since a plain file has nothing
		// beneath it.
		int exitStatus = executeCommand("if exist \""+ path+"\\*\" ( exit /B 0 ) else ( exit /B -1)", false, true);
		return exitStatus == 0;
	}


	@Override
	public boolean isRegularFile(final String path) throws FlexCheckedException, SSHException {
		// Anything that exists but fails the directory test counts as a regular file; this costs
		// two remote commands.
		return (pathExists(path) && !isDirectory(path));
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
		// Builds the path with a backslash separator; test.txt is left behind on success.
		final String cmd = "echo writeable > " + baseDir + "\\test.txt";
		int exitStatus = executeCommand(cmd, false, true, Long.valueOf(20));
		LOG.logInfo(methodName, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}

	@Override
	public boolean testJavaHome() throws FlexCheckedException, SSHException {
		final String methodName = "testJavaHome";
		final String javaHome = getEndPoint().getJavaHome();
		LOG.logInfo(methodName, "Test if we can execute java from {0}", new Object[]{javaHome});
		// The whole java path is double-quoted so a home containing spaces still resolves.
		int exitStatus = executeCommand("\"" + javaHome + "\\bin\\java\" -version", false, true, Long.valueOf(20));
		LOG.logInfo(methodName, "Return code {0}", new Object[]{exitStatus});
		return exitStatus == 0;
	}

	
	@Override
	public void upload(final String pLocalPath, final String pRemotePath) throws IOException, FlexCheckedException {
		final String methodName = "upload";
		LOG.logFinest(methodName, "Uploading to remote {0} from local {1}", new Object[]{pRemotePath, pLocalPath});
		Session session = null;
        try {
        	// The file moves over a new SFTP client, and the session is closed in finally even if
        	// put throws.
        	session = getSSHClient().startSession();
        	getSSHClient().newSFTPClient().put(pLocalPath,pRemotePath);
        } finally {
            if (session != null) { 
                session.close();
            }
        }
        LOG.logFinest(methodName, "Upload complete");
	}	
	

	@Override
	public void download(final String pRemotePath, final String pLocalPath) throws IOException, FlexCheckedException {
		final String methodName = "download";
		LOG.logFinest(methodName, "Downloading remote {0} to local {1}", new Object[]{pRemotePath, pLocalPath});
		Session session = null;
        try {
        	session = this.getSSHClient().startSession();
        	// Downloads use SCP rather than the SFTP client used for uploads.
        	this.getSSHClient().newSCPFileTransfer().download(pRemotePath,pLocalPath);
        } finally {
            if (session != null) { 
                session.close();
            }
        }
        LOG.logFinest(methodName, "Download complete");
	}
	
	@Override
	public int executeCommand(final String pCommand
		, final boolean pStopOnFailure, boolean pRunSudo) throws FlexCheckedException, SSHException {
		// Every call through this overload runs without sudo, whatever pRunSudo says.
		return super.executeCommand(pCommand, pStopOnFailure, false);
	}

}
