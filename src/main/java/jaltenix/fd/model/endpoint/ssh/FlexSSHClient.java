package jaltenix.fd.model.endpoint.ssh;

import jaltenix.fd.core.endpoint.TransferProtocol;
import jaltenix.fd.model.endpoint.StreamGobbler;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.rsync.RsyncCommandLine;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.externalprocess.ExternalProcess;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.schmizz.keepalive.KeepAliveProvider;
import net.schmizz.sshj.DefaultConfig;
import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.common.DisconnectReason;
import net.schmizz.sshj.common.SSHException;
import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.direct.Session;
import net.schmizz.sshj.transport.TransportException;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;
import net.schmizz.sshj.userauth.UserAuthException;
import net.schmizz.sshj.userauth.keyprovider.KeyProvider;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.RandomStringUtils;

public abstract class FlexSSHClient {

	 private static final String CLZ_NAM = FlexSSHClient.class.getName();
	 private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
    private static final int MAX_CONNECT_RETRIES = 3;
    private static final int CONNECTION_RETRY_INTERVAL = 1000;

    public static final long COMMAND_TIMEOUT_SECONDS = 20;
    private SSHClient mSSHClient=null;
    private EndPoint mEndPoint;
    
    //10 seconds by default, replaced by the configured value when the connection is initialized
    private int mConnectionTimeout=10000;
    
    public FlexSSHClient(EndPoint pEndPoint)throws IOException, FlexCheckedException{
    	init(pEndPoint);
    }
    
    /**
     * Initalize the ssh connection for the given endpoint.
     * @param pEndPoint
     */
    private void init(EndPoint pEndPoint)throws IOException, FlexCheckedException{
    	String methodName="init";
        LOG.logFinestEntering(methodName, pEndPoint);
    	
    	mEndPoint = pEndPoint;
    	initClientConnection();
    	
    	  
        LOG.logFinestExiting(methodName);
    }
    
	 /**
     * Initialize the SSH client.
     * If a TransportException occurs we will retry for connecting MAX_CONNECT_RETRIES number
     * of times before finally throwing the exception.
     */
    private void initClientConnection()throws IOException, FlexCheckedException {

        String methodName = "initClientConnection";
        
        mConnectionTimeout =FlexDeploySettings.singleton().getSSHConnectTimeoutMilliseconds();
        
        int retryCount = 0;
        boolean connected = false;

        while (!connected) {
            try {
                connect();
                connected = true;

                  if (retryCount > 0) {
                      LOG.logFinest(methodName, "SSH connection successful after {0} retries.", retryCount);
                  }

            } catch (TransportException te) {

                retryCount ++;

                String hostname = mEndPoint.getHostAddress();
                DisconnectReason reason = te.getDisconnectReason();
                LOG.logInfo(methodName, "SSH disconnect for endpoint {0} with reason {1}.",
                    new Object[]{hostname, reason});
                LOG.logFinest(methodName, "An SSH disconnect was encountered.", te);

                  try {

                      if (retryCount > MAX_CONNECT_RETRIES) {
                          LOG.logInfo(methodName, "SSH connection failed after {0} retries.", MAX_CONNECT_RETRIES);
                          throw te;
                      }

                      Thread.sleep(CONNECTION_RETRY_INTERVAL);

                  } catch (InterruptedException e) {
                      LOG.logWarning(methodName, "Thread interrupted during SSH connection retry.", e);
                  }
            }
        }

        LOG.logFinestExiting(methodName);

    }
    
    /**
     * Connects the SSHClient with the EndPoint details.
     * @throws IOException
     * @throws FlexCheckedException
     */
   private void connect() throws IOException, FlexCheckedException{
        
        //do not set timeout as part of the Default Config,
        DefaultConfig config = new DefaultConfig();
        config.setKeepAliveProvider(KeepAliveProvider.KEEP_ALIVE);
        mSSHClient = new SSHClient(config);
        
        int keepAliveInterval = FlexDeploySettings.singleton().getSSHKeepAliveInterval();
        if (keepAliveInterval > 0) {
        	mSSHClient.getConnection().getKeepAlive().setDaemon(true);
        	mSSHClient.getConnection().getKeepAlive().setKeepAliveInterval(keepAliveInterval);
        }
        
        mSSHClient.setTimeout(FlexDeploySettings.singleton().getSSHTimeoutMilliseconds());
        

        mSSHClient.useCompression();
        mSSHClient.addHostKeyVerifier(new PromiscuousVerifier());
        mSSHClient.setConnectTimeout(mConnectionTimeout);

        int soTimeout = mSSHClient.getTimeout();

        try {
            //while connecting, limit the socket timeout to 2 minutes (also when it is unlimited)
            if ((soTimeout == 0) || soTimeout > 2 * 60 * 1000) {
                mSSHClient.setTimeout(2 * 60 * 1000);
            }

            mSSHClient.connect(mEndPoint.getHostAddress(), mEndPoint.getPort());
        } finally {
            // reset timeout to what it was.
            mSSHClient.setTimeout(soTimeout);
        }

        String endpointName = mEndPoint.getName();
        String userName = mEndPoint.getUserName();
        String privateKey = mEndPoint.getPrivateKey();
        String passphrase = mEndPoint.getPassPhrase();

        if (privateKey != null) {
            File privateKeyFile = new File(privateKey);
            if (!privateKeyFile.exists()) {
                String msg = "Unable to connect to Endpoint "+endpointName+".  Private key file "+privateKey+" does not exist.";
                throw new FlexCheckedException(
                        "FDML-32003", //$NON-NLS-1$    
                        msg);
            }

            if (passphrase != null) {
                try {
                    KeyProvider kp = mSSHClient.loadKeys(privateKey,passphrase);
                    mSSHClient.authPublickey(userName, new KeyProvider[]{kp});
                } catch(UserAuthException ioe) {
                    String msg = "Unable to connect to Endpoint "+endpointName+".  Please ensure that the configured passphrase is correct.";
                    throw new FlexCheckedException(
                            "FDML-32004", //$NON-NLS-1$    
                            msg, 
                            ioe);
                }
            } else {
                // auth type = Certificate Based 
                try {
                	mSSHClient.authPublickey(mEndPoint.getUserName(), new String[] { mEndPoint.getPrivateKey()});
                } catch(UserAuthException ioe) {
                    String msg = "Unable to connect to Endpoint "+endpointName+".  Please ensure that the public SSH key has been uploaded.";
                    throw new FlexCheckedException(
                            "FDML-32005", //$NON-NLS-1$    
                            msg, 
                            ioe);
                }
            }
        } else if (mEndPoint.getPassword() != null){
    		 // auth type = User/Password Based
            try {
            	 mSSHClient.authPassword(mEndPoint.getUserName(),mEndPoint.getPassword());
            }catch(UserAuthException ioe) {
                String msg = "Unable to connect to Endpoint "+endpointName+".  Please ensure that the configured password is correct.";
                throw new FlexCheckedException(
                        "FDML-32006", //$NON-NLS-1$    
                        msg, 
                        ioe);
            }
        } else{
            // neither private key nor password configured
            String msg = "A private key or password is required to connect to " + mEndPoint.getName();
            throw new FlexCheckedException(
                    "FDML-32002", //$NON-NLS-1$    
                    msg);
        }
    }

    /**
     * Checks if the SSHClient is still connected and 
     * attempts to reconnect if necessary
     * @throws FlexCheckedException
     */
    private void checkConnection()throws FlexCheckedException{
        String methodName ="checkConnection";

        String endPointBaseDir = mEndPoint.getBaseDirectory();
        try {
        	checkConnection(endPointBaseDir);
        } catch (ConnectionException te) {

            if (te.getMessage() != null && te.getMessage().contains("Timeout expired") ) {
                //End Point not available, so raise exception.  Client connection is still fine.
                throw new FlexCheckedException("Timeout expired",te);
            } else {
                LOG.logWarning(methodName, "SSH Client may be disconnected, will attempt to disconnect and reconnect.", te);
                reconnect();
            }

        } catch(Exception e) {
            LOG.logWarning(methodName, "SSH Client may be disconnected, will attempt to disconnect and reconnect.", e);
            reconnect();
        }
    }

    /**
     * Reconnects the SSH Client after attempting to disconnect it.
     *
     * @throws FlexCheckedException Exception thrown
     */
    public void reconnect()throws FlexCheckedException{
        String methodName = "reconnect";
        LOG.logInfoEntering(methodName);

        try {
        	mSSHClient.disconnect();
        } catch(Exception e) {
            LOG.logWarning(methodName, "Exception occurred while disconnecting, will ignore and attempt to reconnect again",e);
        }

        try {
            initClientConnection();
        } catch(IOException ioe) {
            LOG.logWarning(methodName, "IOException occurred while reconnecting client",ioe);
            throw new FlexCheckedException(ioe);
        }

        LOG.logInfoExiting(methodName);
    }
    
    /**
     *  Check the given path exists in the SSH Client endpoint.
     *  The client must use the settings (security credentials etc) of the parent client.
     *
     * @param path To be verified on the endpoint
     * @return True if path exists on end point.
     * @throws FlexCheckedException Typically the path does not exist.
     * @throws SSHException SSH error, client to throw exception
     */
    public abstract boolean checkConnection(String path)throws FlexCheckedException, SSHException;

    
    /**
     * Check whether the given path exists in the SSH client endpoint.
     * @param path Path which needs to be verified on the endpoint
     * @return true if path exists on end point
     * @throws FlexCheckedException Typically the path does not exist.
     * @throws SSHException SSH error, client to throw exception
     */
    public abstract boolean pathExists(String path) throws FlexCheckedException, SSHException ;
    
    /**
     * Check whether the given path is a empty directory .
     * @param path to be verified on the endpoint.
     * @return true if the directory is empty.
     * @throws FlexCheckedException
     * @throws SSHException
     */
    public abstract boolean isDirectoryEmpty(String path) throws FlexCheckedException, SSHException;
    
    /**
     * Check if remote file is a directory
     *
     * @param remoteDirectory Directory to be verified on the endpoint
     * @return True if directory exists on the endpoint
     * @throws FlexCheckedException Thrown
     * @throws SSHException SSH error, client to throw exception
     */
    public abstract boolean isDirectory(String remoteDirectory) throws FlexCheckedException, SSHException;

    /**
     * Check if remote file is a regular file
     *
     * @param remoteFile File to be verified on the endpoint
     * @return True if file is a regular file
     * @throws FlexCheckedException Thrown
     * @throws SSHException SSH error, client to throw exception
     */
    public abstract boolean isRegularFile(String remoteFile) throws FlexCheckedException, SSHException;

    
    /**
     * Test connection. Client to decide based on run as user if it needs to run as the user or not
     * 
     * @return True if the end point access was success
     * @throws FlexCheckedException Exception
     * @throws SSHException SSH exception
     */
    public abstract boolean testConnection() throws FlexCheckedException, SSHException;
    
    /**
     * Test whether 1) the given base directory exists
     *             and 2) the remote user has R/W access.
     *
     * @return True if directory has access
     * @throws FlexCheckedException Exception
     * @throws SSHException Ssh error
     */
    public abstract boolean testBaseDirectory() throws FlexCheckedException, SSHException;
    
    /**
     * Test whether the java home is set up and corresponds to a real java install
     * directory
     *
     * @return True if java path on remote system for java home is valid
     * @throws FlexCheckedException Exception
     * @throws SSHException Ssh exception
     */
    public abstract boolean testJavaHome() throws FlexCheckedException, SSHException;
    
    /**
     * Test that pbrun is installed correctly.
     * Not supported by default; always throws.
     *
     * @return never returns normally
     * @throws FlexCheckedException Always, the check is not supported
     * @throws SSHException Ssh error
     */
    public boolean checkPbrunInstall() throws FlexCheckedException, SSHException {
        throw new FlexCheckedException("Method checkPbrunInstall not supported");
    }

    /**
      * Execute the command and returns the exit code from the command.
      *
      * Defaults to invoking privilege escalation as per the EndPoint configuration
      *
      * @param command Command String
      * @return Exit code (success=0)
      * @throws FlexCheckedException Exception
      * @throws SSHException  Ssh error
      */
    public int executeCommand(String command) throws FlexCheckedException, SSHException {
        return executeCommand(command, true, true, null);
    }

    /**
      * Execute the command and returns the exit code from the command.
      *
      * Does not invoke privilege escalation for this command
      *
      * @param command Command String
      * @return Exit code (success=0)
      * @throws FlexCheckedException Exception
      * @throws SSHException  Ssh error
      */
    public int executeCommandNoSudo(String command) throws FlexCheckedException, SSHException {
        return executeCommand(command, true, false, null);
    }

    /**
     * Execute the command and returns the exit code from the command.
     *
     * Control privilege escalation. If the runSudo parameter is true then the endpoint will be checked
     * for .runasUsername. If defined, privilege escalation syntax will be sent.
     *
     * @param command Command String
     * @param stopOnFailure   Stop on failure
     * @param runSudo   Sudo OK for this command
     * @return Exit code (success=0)
     * @throws FlexCheckedException Exception
     * @throws SSHException  Ssh error
     */
    public int executeCommand(String command, boolean stopOnFailure, boolean runSudo) throws FlexCheckedException, SSHException {
        return executeCommand(command, stopOnFailure, runSudo, null);
    }

    /**
     * Execute the command and returns the exit code from the command.
     *
     * Control privilege escalation. If the runSudo parameter is true then the endpoint will be checked
     * for .runasUsername. If defined, privilege escalation syntax will be sent.
     *
     * @param command Command String
     * @param stopOnFailure   Stop on failure
     * @param runSudo   Sudo OK for this command
     * @param timeoutInSeconds Number of seconds timeout
     * @return Exit code (success=0)
     * @throws FlexCheckedException Exception
     * @throws SSHException  Ssh error
     */
    public int executeCommand(String command, boolean stopOnFailure, boolean runSudo, Long timeoutInSeconds)
        throws FlexCheckedException, SSHException {
        return executeCommand(command, stopOnFailure, runSudo, timeoutInSeconds, true);
    }

   /**
    * Execute the command and returns the exit code from the command.
    *
    * @param command Command String
    * @param stopOnFailure   Stop on failure
    * @param runSudo   Sudo OK for this command
    * @param timeoutInSeconds Number of seconds timeout
    * @param pCheckConnection check the connection using default method
    * @return Exit code (success=0)
    * @throws FlexCheckedException Exception
    * @throws SSHException Exception
    */
    protected int executeCommand(String command, boolean stopOnFailure, boolean runSudo, Long timeoutInSeconds, boolean pCheckConnection)
            throws FlexCheckedException, SSHException {

        String methodName ="executeCommand";

        Session.Command cmd = null;
        Session session = null;
        try {
            if(pCheckConnection){
                checkConnection();
            }
            session = mSSHClient.startSession();

            String runAsUser = getEndPoint().getRunAsUserName();
            if (runSudo && FlexCommonUtils.isNotEmpty(runAsUser)) {
                session.allocatePTY("vt220", 80, 24, 0, 0, Collections.emptyMap());
                LOG.logFiner(methodName, "Using run as user - {0}", runAsUser);
                String commandWithSudo = getEndPoint().getPrivilegeEscalationSyntax();
                commandWithSudo = commandWithSudo.replace("${{USER_NAME}}", getEndPoint().getUserName());
                commandWithSudo = commandWithSudo.replace("${{RUN_AS_USER_NAME}}", getEndPoint().getRunAsUserName());
                commandWithSudo = commandWithSudo.replace("${{COMMAND}}", command);
                commandWithSudo = commandWithSudo.replace("${{ENDPOINT_ADDRESS}}", getEndPoint().getHostAddress());
                LOG.logFiner(methodName, "executing {0}",commandWithSudo);
                cmd = session.exec(commandWithSudo);
            } else {
                LOG.logFiner(methodName, "executing {0}",command);
                cmd = session.exec(command);
            }

            // Consume the out and error streams
            new StreamGobbler(cmd.getInputStream(), StreamGobbler.StreamType.OUT);
            new StreamGobbler(cmd.getErrorStream(), StreamGobbler.StreamType.ERROR);

            if (timeoutInSeconds == null) {
                cmd.join();
            } else {
                cmd.join(timeoutInSeconds, TimeUnit.SECONDS);
            }

        } finally {
        	 if (session != null) {
                 session.close();
             }	 
         }

        Integer exitStatusObject = cmd.getExitStatus();
        int exitStatus = -1;
        if (exitStatusObject != null) {
            exitStatus = exitStatusObject;
        } else {
            LOG.logFinest(methodName, "Exit status was null, so use -1 and consider it failed.");
        }

        LOG.logFinest(methodName, "Exit code {0}",exitStatus);

        if (exitStatus != 0) {
            if (stopOnFailure) {
                //Terminate with and exception, stopping processing ASAP.
                throw new FlexCheckedException(
                        "FDML-32001", //$NON-NLS-1$
                        "SSH command returned " + exitStatusObject); //$NON-NLS-1$
            }
        }

        return exitStatus;
    }


    /**
     * Upload a local artifact to the given remote location.
     * Client to decide based on run as user if it needs to upload as the user or not
     * 
     * @param localPath Local
     * @param remotePath Remote
     * @throws IOException IO exception
     * @throws FlexCheckedException SSH error
     */
    public abstract void upload(String localPath, String remotePath) throws IOException, FlexCheckedException;
    
    
    /**
     * Upload a local Public Key to the remote location. This is the same as uploading an artifact.
     * @param localPath
     * @param remotePath
     * @throws IOException
     * @throws FlexCheckedException
     */
    public void uploadPublicKey(String localPath, String remotePath)throws IOException, FlexCheckedException{
    	upload(localPath,remotePath);
    }


    /**
     * Upload a local artifact to the given remote location.
     *
     * @param localPath Local
     * @param remotePath Remote
     * @throws IOException IO exception
     * @throws FlexCheckedException SSH error
     */
    protected void uploadInternal(String localPath, String remotePath) throws IOException, FlexCheckedException {

        String methodName = "uploadInternal";
        
        LOG.logFinest(methodName, "Uploading to remote {0} from local {1}", new Object[]{remotePath, localPath});
        
        if(TransferProtocol.RSYNC.equals(mEndPoint.getTransferProtocol())){ //Use RSYNC Protocol
          	LOG.logFinest(methodName, "Using rsync transfer protocol to transfer files");
          	int timeout = mConnectionTimeout/1000;
          	boolean copyCurrentDir = !(remotePath.endsWith(localPath.substring(localPath.lastIndexOf(File.separator)+1)));
          	String remoteHost = mEndPoint.getUserName()+"@"+mEndPoint.getHostAddress();
          	//If the local path is a directory ensure that path ends with File_Separator so that directory content is uploaded to remote location.
           	localPath = (FlexCommonUtils.isEmpty(FilenameUtils.getExtension(localPath)) && !copyCurrentDir)?(localPath+File.separator):localPath;
           	remotePath = (FlexCommonUtils.isEmpty(FilenameUtils.getExtension(remotePath)))?remotePath+File.separator:remotePath;
           	remotePath = remoteHost+":"+remotePath;
           	
           	RsyncCommandLine commandLine = RsyncCommandLine.with(RsyncCommandLine.RsyncArg.ARCHIVE).and(RsyncCommandLine.RsyncArg.COMPRESS)
            							  .and(RsyncCommandLine.RsyncArg.RECURSIVE).and(RsyncCommandLine.RsyncArg.PROGRESS)
            							  .and(RsyncCommandLine.RsyncArg.TIMEOUT,timeout+"")
            							  .fromPath(localPath, RsyncCommandLine.EscapeMode.DoubleQuote)
            							  .toPath(remotePath, RsyncCommandLine.EscapeMode.DoubleQuote);
           	
           	List<String> commands = generateRsyncScript(commandLine);         
            executeRsyncScript(commands);
            
        }else{ //Use SCP Protocol
        	
	         Session session = null;
	         try {
	            checkConnection();
	            session = mSSHClient.startSession();
	            mSSHClient.newSCPFileTransfer().upload(localPath, remotePath);
	         } finally {
	        	 if (session != null) {
	                 session.close();
	             }
	         }
        }

        LOG.logFinest(methodName, "Upload complete");
    }
    
    
    /**
     * executes the rsync script containing the command line information.
     * @param pCommands
     * @throws FlexCheckedException
     */
    private void executeRsyncScript(List<String> pCommands)throws FlexCheckedException {
    	 String methodName="executeRsyncScript";
    	 LOG.logFinestEntering(methodName);
    	 
    	 String workingDirPath = System.getProperty("java.io.tmpdir");
    	 String tempScriptName = "temp-"+RandomStringUtils.randomAlphanumeric(3)+".sh";
    	 File tempScript = new File(workingDirPath,tempScriptName);
    	 FlexFileUtils.write(tempScript,pCommands);
    	 tempScript.setExecutable(true,false);
    	 
    	 ExternalProcess proc = new ExternalProcess(new File(workingDirPath),tempScript.getAbsolutePath());
    	 proc.setWaitForProcess(true);
    	 proc.setThrowExceptionOnProcessFailure(true);
    	 proc.setPrintOutput(true);
    	 try{
    		 proc.execute();
    	 }finally{
    		 FlexFileUtils.delete(tempScript);
    	 }
    	 
	     if (proc.getReturnCode() != 0) {
	 	      throw new FlexCheckedException(
	 	              "FDML-32001", //$NON-NLS-1$
	 	              "Rsync command execution returned - "+proc.getReturnCode()+" with the error - "+proc.getProcessError());
	     }
	     
    	 LOG.logFinestExiting(methodName);
    }
    
 
      /**
       * Generated the rsync script that needs to be executed to transfer files from/to remote location.
       * @param pCommandLine
       * @return
       */
      private List<String> generateRsyncScript(RsyncCommandLine pCommandLine){
    	 String methodName="generateRsyncScript";
    	 LOG.logFinestEntering(methodName,pCommandLine);
    	 
    	 final String EXPECT_SHELL = "#!/usr/bin/expect";
    	 final String PASSPHRASE_STR = "Enter passphrase for key ";
    	 final String PASSWORD_STR = " password:";
     	 final String CONTINUE_CONNECTING_STR = "Are you sure you want to continue connecting";
     	 final String EXPECT_CMD = " expect ";
    	 final String SEND_CMD = " send ";
    	 final String LN_TRMTR = ";";
    	 final String EXP_CONTINUE_CMD = " exp_continue ";
    	 final String TCL_RETURN = "\\r";
    	 final String OPN_BRACE = " { ";
    	 final String CLS_BRACE = " } ";
    	
    	 String privateKey = mEndPoint.getPrivateKey();
    	 String passphrase = mEndPoint.getPassPhrase();
    	 String password = mEndPoint.getPassword();
    	 String runAsUser = mEndPoint.getRunAsUserName();
    	 
    	 List<String> commands = new ArrayList<String>();
    	 commands.add(EXPECT_SHELL);
    	 String credStr="";

    	 commands.add(EXPECT_CMD+OPN_BRACE);
    	      commands.add(RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(CONTINUE_CONNECTING_STR)+OPN_BRACE+SEND_CMD+RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath("yes"+TCL_RETURN)+LN_TRMTR+EXP_CONTINUE_CMD+CLS_BRACE);
    	 
    	 if(privateKey!=null){
    		 // auth type = Certificate Based 
    		 pCommandLine.and(RsyncCommandLine.RsyncArg.REMOTE_SHELL,RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath("ssh -i "+RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(privateKey)));
    		 if(passphrase!=null){
    			 LOG.logFiner(methodName,"Using Private Key with Passphrase authentication to connect to endpoint");
    			 credStr =SEND_CMD+RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(passphrase+TCL_RETURN)+LN_TRMTR;
    			 commands.add(RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(PASSPHRASE_STR)+OPN_BRACE+credStr+EXP_CONTINUE_CMD+CLS_BRACE);
    		 }else{
    			 LOG.logFiner(methodName,"Using only Private Key authentication without Passphrase to connect to endpoint");
    		 }
    		 
    	 }else if(password!=null){
    		 // auth type = User/Password Based
    		 credStr =SEND_CMD+RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(password+TCL_RETURN)+LN_TRMTR;
    		 commands.add(RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(PASSWORD_STR)+OPN_BRACE+credStr+EXP_CONTINUE_CMD+CLS_BRACE);
    		 LOG.logFiner(methodName,"Using Username and Password authentication to connect to endpoint");
    	 }
    	 
    	 commands.add(CLS_BRACE);
    	
    	 if (FlexCommonUtils.isNotEmpty(runAsUser)) {
   		    String rsyncCommand = mEndPoint.getPrivilegeEscalationSyntax();
   		    rsyncCommand = rsyncCommand.substring(0,rsyncCommand.indexOf("bash")).trim()+" "+"rsync";
   		    rsyncCommand = rsyncCommand.replace("${{USER_NAME}}", mEndPoint.getUserName());
   		    rsyncCommand = rsyncCommand.replace("${{RUN_AS_USER_NAME}}", runAsUser);
   		    rsyncCommand = rsyncCommand.replace("${{ENDPOINT_ADDRESS}}", mEndPoint.getHostAddress());
   		    pCommandLine.and(RsyncCommandLine.RsyncArg.REMOTE_RSYNC_PATH,RsyncCommandLine.EscapeMode.DoubleQuote.escapedPath(rsyncCommand));
   	     }
    	 
    	 commands.add(1," spawn "+pCommandLine.toString()+";");
    
    	 LOG.logFinestExiting(methodName,commands.toString().replace(credStr, SEND_CMD+"\"*****\";"));
    	 return commands;
    }
    
    /**
     * Download a remote artifact to the given local location.
     * Client to decide based on run as user if it needs to download as the user or not
     *
     * @param remotePath Remote
     * @param localPath Local
     * @throws IOException IO
     * @throws FlexCheckedException SSH related error
     */
    abstract public void download(String remotePath, String localPath) throws IOException, FlexCheckedException;

     /**
     * Download a remote artifact to the given local location.
     *
     * @param remotePath Remote
     * @param localPath Local
     * @throws IOException IO
     * @throws FlexCheckedException SSH related error
     */
    protected void downloadInternal(String remotePath, String localPath) throws IOException, FlexCheckedException {

        String methodName = "downloadInternal";

       	LOG.logFinest(methodName, "Downloading remote {0} to local {1}", new Object[]{remotePath, localPath});
       	 
       	if(TransferProtocol.RSYNC.equals(mEndPoint.getTransferProtocol())){ //Use RSYNC Protocol
          	LOG.logFinest(methodName, "Using rsync transfer protocol to transfer files");
          	int timeout = mConnectionTimeout/1000;
          	String remote = mEndPoint.getUserName()+"@"+mEndPoint.getHostAddress();
          	//If the local path is a directory ensure that path ends with File_Separator so that directory content is downloaded from remote location.
           	localPath = (FlexCommonUtils.isEmpty(FilenameUtils.getExtension(localPath)))?localPath+File.separator:localPath;
           	remotePath = (FlexCommonUtils.isEmpty(FilenameUtils.getExtension(remotePath)))?remotePath+File.separator:remotePath;
           	remotePath = remote+":"+remotePath;
           	
        	RsyncCommandLine commandLine = RsyncCommandLine.with(RsyncCommandLine.RsyncArg.ARCHIVE).and(RsyncCommandLine.RsyncArg.COMPRESS)
            							          .and(RsyncCommandLine.RsyncArg.RECURSIVE).and(RsyncCommandLine.RsyncArg.PROGRESS)
            							          .and(RsyncCommandLine.RsyncArg.TIMEOUT, timeout+"")
            							          .fromPath(remotePath, RsyncCommandLine.EscapeMode.DoubleQuote)
            							          .toPath(localPath, RsyncCommandLine.EscapeMode.DoubleQuote);

        	List<String> commands = generateRsyncScript(commandLine);
        	executeRsyncScript(commands);
            
        }else{ //Use SCP Protocol
        	
    	   	Session session = null;    
	        try {
	            checkConnection();
	            session = mSSHClient.startSession();
	           	mSSHClient.newSCPFileTransfer().download(remotePath, localPath);
	           
	        } finally {
	        	 if (session != null) {
	                 session.close();
	             }
	        }
        }
      	
    	LOG.logFinest(methodName, "Download complete");
    }

    public void disconnect()throws IOException {
    	mSSHClient.disconnect();
    }

    public void setSSHClient(SSHClient pSSHClient) {
        mSSHClient = pSSHClient;
    }

    public SSHClient getSSHClient(){
        return mSSHClient;
    }

    public void setEndPoint(EndPoint pEndPoint) {
        this.mEndPoint = pEndPoint;
    }

    public EndPoint getEndPoint(){
        return this.mEndPoint;
    }
    
    

    
    public static void main(String[] args) throws IOException {
    	
        DefaultConfig config = new DefaultConfig();
        config.setKeepAliveProvider(KeepAliveProvider.KEEP_ALIVE);
    	SSHClient c = new SSHClient(config);
    	
        c.getConnection().getKeepAlive().setDaemon(true);
        c.getConnection().getKeepAlive().setKeepAliveInterval(240);
        
        c.useCompression();
        c.addHostKeyVerifier(new PromiscuousVerifier());
        c.setConnectTimeout(500);

    	c.connect("ssh-test.example",22);
    	c.authPassword("administrator","<PASSWORD>");
    	c.newSFTPClient().put("c:\\users\\testuser\\sample.sql","C:\\Users\\Administrator\\sample2");

    	c.close();
    	c.disconnect();
    	System.out.println("done");
    }
  
}
