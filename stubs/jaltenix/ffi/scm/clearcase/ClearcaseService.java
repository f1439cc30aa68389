// Stand-in for the outside SCM client library's ClearCase UCM service: runs cleartool.
package jaltenix.ffi.scm.clearcase;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.clearcase.helpers.FlexCCView;
import jaltenix.ffi.scm.clearcase.pojos.FlexCCLabelName;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * ClearCase UCM operations through cleartool on snapshot views of a stream. Revisions of a
 * project are dates of its newest check-in, written as "yyyyMMdd.HHmmss" (cleartool's %Nd).
 * The constructor fails when cleartool is missing. Views made as temporary are removed by
 * destroy().
 */
public class ClearcaseService {
	private static final String CLZ_NAM = ClearcaseService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String DATE_FORMAT = "yyyyMMdd.HHmmss";
	private static final String FIELD = "|~|";
	private static final String RECORD = "@@~@@";
	private static final String HISTORY_FORMAT = "%Nd" + FIELD + "%u" + FIELD + "%o" + FIELD + "%Vn" + FIELD + "%En" + FIELD + "%Nc" + RECORD + "\\n";

	private final String mURL;
	private final List<FlexCCView> mTemporaryViews = new ArrayList<>();

	/**
	 * cleartool works as the operating system user; user and password are not passed on.
	 */
	public ClearcaseService(String pURL, String pUser, String pPassword) throws FlexCheckedException {
		mURL = pURL;
		String version = FlexCCView.cleartool(null, "-version");
		LOG.logFine("ClearcaseService", "ClearCase for {0} as {1}: {2}", pURL, pUser, version.split("\n")[0]);
	}

	/**
	 * Removes the temporary views this service made.
	 */
	public void destroy() {
		for (FlexCCView view : mTemporaryViews) {
			try {
				view.deleteView();
			} catch (RuntimeException e) {
				LOG.logWarning("destroy", "Failed to remove view {0} of {1}", view, mURL, e);
			}
		}
		mTemporaryViews.clear();
	}

	/**
	 * Makes a snapshot view of the stream in pParent/pTag.
	 *
	 * @param pVobs VOB paths (the keys) to load into the view
	 * @param pLoadFiles whether to load the VOBs' files into the view
	 * @param pTemporary whether destroy() removes the view
	 */
	public FlexCCView createView(String pTag, String pStream, Map<String, String> pVobs, File pParent, boolean pLoadFiles, boolean pTemporary)
			throws FlexCheckedException {
		File root = new File(pParent, pTag);
		pParent.mkdirs();
		FlexCCView.cleartool(pParent, "mkview", "-snapshot", "-tag", pTag, "-stream", pStream, "-stgloc", "-auto", root.getAbsolutePath());
		FlexCCView view = new FlexCCView(pTag, root, pTemporary);
		if (pTemporary) {
			mTemporaryViews.add(view);
		}
		if (pLoadFiles) {
			for (String vob : pVobs.keySet()) {
				FlexCCView.cleartool(root, "update", "-add_loadrules", "-force", "-overwrite", "-log", "/dev/null", relative(vob));
			}
		}
		return view;
	}

	/**
	 * @return the view whose root is the folder
	 */
	public FlexCCView getView(File pRoot) throws FlexCheckedException {
		String tag = FlexCCView.cleartool(pRoot, "lsview", "-cview", "-short").trim();
		return new FlexCCView(tag, pRoot, false);
	}

	/**
	 * @return the version the view selects for the path, e.g. \main\dev\3
	 */
	public String getLatestRevision(FlexCCView pView, String pPath) throws FlexCheckedException {
		return FlexCCView.cleartool(new File(pView.getViewRoot()), "describe", "-fmt", "%Vn", relative(pPath)).trim();
	}

	/**
	 * Copies the path (file or folder) from the view into the target folder, below the same
	 * relative path; existing files are replaced when asked.
	 */
	public void export(String pPath, File pTarget, FlexCCView pView, boolean pOverwrite) throws FlexCheckedException {
		Path source = new File(pView.getViewRoot(), relative(pPath)).toPath();
		Path target = new File(pTarget, relative(pPath)).toPath();
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path to = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(to);
				} else if (pOverwrite || !Files.exists(to)) {
					Files.createDirectories(to.getParent());
					Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new FlexCheckedException("Failed to export " + pPath + " from view " + pView + ": " + e.getMessage(), e);
		}
	}

	/**
	 * @return the date of the newest check-in in the VOBs, as a revision string
	 */
	public String getLatestProjectRevision(String pPVob, String pStream, Map<String, String> pVobs, FlexCCView pView) throws FlexCheckedException {
		Date latest = null;
		for (LogPoint lp : history(pView, pVobs, null)) {
			if (latest == null || lp.getCommitDate().after(latest)) {
				latest = lp.getCommitDate();
			}
		}
		if (latest == null) {
			throw new FlexCheckedException("No check-in found in " + pVobs.keySet() + " of stream " + pStream + "@" + pPVob);
		}
		return new SimpleDateFormat(DATE_FORMAT).format(latest);
	}

	/**
	 * Reads a revision string written by getLatestProjectRevision.
	 */
	public Date fromDateString(String pRevision) {
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(pRevision.trim());
		} catch (ParseException e) {
			throw new FlexRuntimeException("Not a ClearCase revision date (" + DATE_FORMAT + "): " + pRevision, e);
		}
	}

	/**
	 * @return check-ins after pFrom up to and including pTo in the VOBs, newest first
	 */
	public List<LogPoint> getLogsBetween(Date pFrom, Date pTo, String pPVob, String pStream, Map<String, String> pVobs, FlexCCView pView)
			throws FlexCheckedException {
		List<LogPoint> logs = new ArrayList<>();
		for (LogPoint lp : history(pView, pVobs, pFrom)) {
			if (lp.getCommitDate().after(pFrom) && !lp.getCommitDate().after(pTo)) {
				logs.add(lp);
			}
		}
		logs.sort((a, b) -> b.getCommitDate().compareTo(a.getCommitDate()));
		return logs;
	}

	/**
	 * @return the checked in versions of the file, newest first
	 */
	public List<Revision> getRevisions(String pPVob, String pStream, FlexCCView pView, String pFilePath) throws FlexCheckedException {
		List<Revision> revisions = new ArrayList<>();
		String output = FlexCCView.cleartool(new File(pView.getViewRoot()), "lshistory", "-nco", "-fmt", HISTORY_FORMAT, relative(pFilePath));
		for (LogPoint lp : parse(output)) {
			revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
		}
		return revisions;
	}

	/**
	 * Labels what the view selects in each VOB, creating the label type where it is missing.
	 */
	public void applyLabel(FlexCCView pView, List<String> pVobs, FlexCCLabelName pLabel) throws FlexCheckedException {
		File root = new File(pView.getViewRoot());
		for (String vob : pVobs) {
			try {
				FlexCCView.cleartool(root, "mklbtype", "-nc", pLabel.getLabelName() + "@" + vob);
			} catch (FlexCheckedException e) {
				if (!e.getMessage().contains("already exists")) {
					throw e;
				}
			}
			FlexCCView.cleartool(root, "mklabel", "-replace", "-recurse", "-nc", pLabel.getLabelName(), relative(vob));
		}
	}

	//
	// Helpers
	//

	private List<LogPoint> history(FlexCCView pView, Map<String, String> pVobs, Date pSince) throws FlexCheckedException {
		List<LogPoint> logs = new ArrayList<>();
		File root = new File(pView.getViewRoot());
		for (String vob : pVobs.keySet()) {
			String output = pSince == null
					? FlexCCView.cleartool(root, "lshistory", "-recurse", "-nco", "-fmt", HISTORY_FORMAT, relative(vob))
					: FlexCCView.cleartool(root, "lshistory", "-recurse", "-nco", "-since", new SimpleDateFormat("dd-MMM-yyyy.HH:mm:ss", java.util.Locale.US).format(pSince),
							"-fmt", HISTORY_FORMAT, relative(vob));
			logs.addAll(parse(output));
		}
		return logs;
	}

	/**
	 * One log point per checked in version; other events (labels, branches, element creation)
	 * are skipped.
	 */
	private static List<LogPoint> parse(String pOutput) throws FlexCheckedException {
		List<LogPoint> logs = new ArrayList<>();
		for (String record : pOutput.split(java.util.regex.Pattern.quote(RECORD))) {
			String[] fields = record.trim().split(java.util.regex.Pattern.quote(FIELD), -1);
			if (fields.length < 6 || !fields[2].startsWith("checkin")) {
				continue;
			}
			LogPoint lp = new LogPoint();
			try {
				lp.setCommitDate(new SimpleDateFormat(DATE_FORMAT).parse(fields[0].trim()));
			} catch (ParseException e) {
				throw new FlexCheckedException("Unexpected date in cleartool output: " + fields[0], e);
			}
			lp.setCommitter(fields[1].trim());
			lp.setRevision(fields[3].trim());
			lp.setMessage(fields[5].trim());
			String version = fields[3].trim();
			lp.addLogChange(new LogChange(fields[4].trim(), version.endsWith("\\1") || version.endsWith("/1") ? ChangeActionTypeEnum.Add
					: ChangeActionTypeEnum.Modified));
			logs.add(lp);
		}
		return logs;
	}

	private static String relative(String pPath) {
		String path = pPath.trim();
		while (path.startsWith("/") || path.startsWith("\\")) {
			path = path.substring(1);
		}
		return path.isEmpty() ? "." : path;
	}
}
