// Stand-in for the outside SCM client library's Perforce service: hands on to p4java.
package jaltenix.ffi.scm.perforce;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.perforce.pojos.ChangesetIdWrapper;
import jaltenix.ffi.scm.perforce.pojos.DepotPathWrapper;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.perforce.p4java.client.IClient;
import com.perforce.p4java.core.IChangelist;
import com.perforce.p4java.core.IChangelistSummary;
import com.perforce.p4java.core.file.FileAction;
import com.perforce.p4java.core.file.FileSpecBuilder;
import com.perforce.p4java.core.file.FileSpecOpStatus;
import com.perforce.p4java.core.file.IFileSpec;
import com.perforce.p4java.impl.generic.client.ClientView;
import com.perforce.p4java.impl.mapbased.client.Client;
import com.perforce.p4java.option.server.GetChangelistsOptions;
import com.perforce.p4java.option.server.GetDepotFilesOptions;
import com.perforce.p4java.option.server.GetFileContentsOptions;
import com.perforce.p4java.option.server.TrustOptions;
import com.perforce.p4java.option.client.SyncOptions;
import com.perforce.p4java.server.IOptionsServer;
import com.perforce.p4java.server.ServerFactory;

/**
 * Perforce operations over one p4java connection, opened and logged in by the constructor and
 * closed by destroy(). Revisions are submitted changelist numbers. Failures are
 * FlexCheckedException.
 */
public class PerforceService {
	private static final String CLZ_NAM = PerforceService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final IOptionsServer mServer;

	/**
	 * Connects to host:port (over SSL when asked, trusting the server's fingerprint) and logs in.
	 *
	 * @param pTimeout socket timeout in milliseconds; null or 0 for none
	 */
	public PerforceService(String pHost, String pPort, String pUser, String pPassword, boolean pSSL, Integer pTimeout) throws FlexCheckedException {
		String uri = (pSSL ? "p4javassl://" : "p4java://") + pHost + ":" + pPort;
		Properties props = new Properties();
		if (pTimeout != null && pTimeout.intValue() > 0) {
			props.setProperty("sockSoTimeout", pTimeout.toString());
		}
		try {
			mServer = ServerFactory.getOptionsServer(uri, props);
			if (pSSL) {
				mServer.addTrust(new TrustOptions().setAutoAccept(true).setForce(true));
			}
			mServer.connect();
			mServer.setUserName(pUser);
			if (pPassword != null && !pPassword.isEmpty()) {
				mServer.login(pPassword);
			}
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to connect to Perforce server " + uri + " as " + pUser + ": " + e.getMessage(), e);
		}
		LOG.logFine("PerforceService", "Connected to {0} as {1}", uri, pUser);
	}

	/**
	 * Closes the connection.
	 */
	public void destroy() throws FlexCheckedException {
		try {
			if (mServer.isConnected()) {
				mServer.disconnect();
			}
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to disconnect from Perforce: " + e.getMessage(), e);
		}
	}

	/**
	 * @return whether the depot path names an existing (not deleted) file
	 */
	public boolean isFile(String pDepotPath) throws FlexCheckedException {
		try {
			for (IFileSpec spec : mServer.getDepotFiles(FileSpecBuilder.makeFileSpecList(pDepotPath), new GetDepotFilesOptions())) {
				if (spec != null && spec.getOpStatus() == FileSpecOpStatus.VALID && spec.getAction() != FileAction.DELETE
						&& spec.getAction() != FileAction.MOVE_DELETE) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to look up " + pDepotPath + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Creates the client workspace, or updates it, so that it maps the depot path into the root
	 * folder, and makes it the current client.
	 */
	public IClient createClient(DepotPathWrapper pDepotPath, String pClientName, File pRoot) throws FlexCheckedException {
		String depotFolder = pDepotPath.getDepotPath().endsWith("/") ? pDepotPath.getDepotPath() : pDepotPath.getDepotPath() + "/";
		String mapping = depotFolder + "... //" + pClientName + "/...";
		try {
			pRoot.mkdirs();
			IClient client = mServer.getClient(pClientName);
			if (client == null) {
				client = Client.newClient(mServer, pClientName, "Workspace of " + depotFolder, pRoot.getAbsolutePath(), new String[] { mapping });
				mServer.createClient(client);
				client = mServer.getClient(pClientName);
			} else {
				ClientView view = new ClientView();
				view.addEntry(new ClientView.ClientViewMapping(0, depotFolder + "...", "//" + pClientName + "/..."));
				client.setRoot(pRoot.getAbsolutePath());
				client.setClientView(view);
				client.update();
			}
			mServer.setCurrentClient(client);
			return client;
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to create Perforce client " + pClientName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Syncs the depot path into the client's root, every file again when forced.
	 */
	public void sync(DepotPathWrapper pDepotPath, IClient pClient, boolean pForce) throws FlexCheckedException {
		String depotFolder = pDepotPath.getDepotPath().endsWith("/") ? pDepotPath.getDepotPath() : pDepotPath.getDepotPath() + "/";
		try {
			List<IFileSpec> results = pClient.sync(FileSpecBuilder.makeFileSpecList(depotFolder + "..."), new SyncOptions().setForceUpdate(pForce));
			for (IFileSpec spec : results) {
				if (spec != null && spec.getOpStatus() == FileSpecOpStatus.ERROR && !String.valueOf(spec.getStatusMessage()).contains("up-to-date")) {
					throw new FlexCheckedException("Perforce sync of " + depotFolder + " failed: " + spec.getStatusMessage());
				}
			}
		} catch (FlexCheckedException e) {
			throw e;
		} catch (Exception e) {
			throw new FlexCheckedException("Perforce sync of " + depotFolder + " failed: " + e.getMessage(), e);
		}
	}

	/**
	 * @return the number of the newest submitted changelist that touched the path
	 */
	public String getLatestChangeListId(DepotPathWrapper pDepotPath) throws FlexCheckedException {
		List<IChangelistSummary> changes = changes(pDepotPath.toFileSpec(), 1);
		if (changes.isEmpty()) {
			throw new FlexCheckedException("No submitted changelist found for " + pDepotPath);
		}
		return String.valueOf(changes.get(0).getId());
	}

	/**
	 * Writes the file as it was at the changelist to the target file.
	 */
	public void exportSingleFile(DepotPathWrapper pDepotPath, ChangesetIdWrapper pChangeset, File pTarget) throws FlexCheckedException {
		String spec = pDepotPath.getDepotPath() + "@" + pChangeset.getChangesetId();
		try (InputStream in = mServer.getFileContents(FileSpecBuilder.makeFileSpecList(spec), new GetFileContentsOptions().setNoHeaderLine(true))) {
			if (in == null) {
				throw new FlexCheckedException("No content for " + spec);
			}
			if (pTarget.getParentFile() != null) {
				pTarget.getParentFile().mkdirs();
			}
			Files.copy(in, pTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (FlexCheckedException e) {
			throw e;
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to export " + spec + ": " + e.getMessage(), e);
		}
	}

	/**
	 * @return changelists after pFrom up to and including pTo that touched the path, newest first
	 */
	public List<LogPoint> getLogsBetween(DepotPathWrapper pDepotPath, int pFrom, int pTo) throws FlexCheckedException {
		if (pFrom >= pTo) {
			return new ArrayList<>();
		}
		return toLogPoints(changes(pDepotPath.toFileSpec() + "@" + (pFrom + 1) + ",@" + pTo, 0));
	}

	/**
	 * @return the newest pMaxCount changelists that touched the depot path
	 */
	public List<LogPoint> getChangeLogs(String pDepotPath, int pMaxCount) throws FlexCheckedException {
		return toLogPoints(changes(new DepotPathWrapper(pDepotPath).toFileSpec(), pMaxCount));
	}

	/**
	 * @return the newest pMaxCount changelists that touched the file, as revisions
	 */
	public List<Revision> getRevisions(DepotPathWrapper pDepotPath, int pMaxCount) throws FlexCheckedException {
		List<Revision> revisions = new ArrayList<>();
		for (IChangelistSummary change : changes(pDepotPath.toFileSpec(), pMaxCount)) {
			revisions.add(new Revision(String.valueOf(change.getId()), change.getUsername(), change.getDate(), trim(change.getDescription())));
		}
		return revisions;
	}

	//
	// Helpers
	//

	private List<IChangelistSummary> changes(String pFileSpec, int pMaxCount) throws FlexCheckedException {
		try {
			GetChangelistsOptions options = new GetChangelistsOptions().setType(IChangelist.Type.SUBMITTED).setLongDesc(true);
			if (pMaxCount > 0) {
				options.setMaxMostRecent(pMaxCount);
			}
			List<IChangelistSummary> changes = mServer.getChangelists(FileSpecBuilder.makeFileSpecList(pFileSpec), options);
			return changes == null ? new ArrayList<>() : changes;
		} catch (Exception e) {
			throw new FlexCheckedException("Failed to list changelists of " + pFileSpec + ": " + e.getMessage(), e);
		}
	}

	private List<LogPoint> toLogPoints(List<IChangelistSummary> pChanges) throws FlexCheckedException {
		List<LogPoint> logs = new ArrayList<>();
		for (IChangelistSummary change : pChanges) {
			LogPoint lp = new LogPoint();
			lp.setRevision(String.valueOf(change.getId()));
			lp.setCommitter(change.getUsername());
			lp.setCommitDate(change.getDate());
			lp.setMessage(trim(change.getDescription()));
			try {
				for (IFileSpec file : mServer.getChangelistFiles(change.getId())) {
					if (file != null && file.getOpStatus() == FileSpecOpStatus.VALID) {
						lp.addLogChange(new LogChange(file.getDepotPathString(), toAction(file.getAction())));
					}
				}
			} catch (Exception e) {
				throw new FlexCheckedException("Failed to list files of changelist " + change.getId() + ": " + e.getMessage(), e);
			}
			logs.add(lp);
		}
		return logs;
	}

	private static ChangeActionTypeEnum toAction(FileAction pAction) {
		if (pAction == null) {
			return ChangeActionTypeEnum.Modified;
		}
		switch (pAction) {
		case ADD:
		case BRANCH:
		case MOVE_ADD:
			return ChangeActionTypeEnum.Add;
		case DELETE:
		case MOVE_DELETE:
			return ChangeActionTypeEnum.Delete;
		case REPLACED:
			return ChangeActionTypeEnum.Replaced;
		default:
			return ChangeActionTypeEnum.Modified;
		}
	}

	private static String trim(String pText) {
		return pText == null ? null : pText.trim();
	}
}
