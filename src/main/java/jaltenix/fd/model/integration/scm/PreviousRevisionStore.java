package jaltenix.fd.model.integration.scm;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the previous SCM revision data per stream, and per package for package builds
 */
public class PreviousRevisionStore {
	private static final String CLZ_NAM = PreviousRevisionStore.class.getName();
	// C L A S S  A T T R I B U T E S
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Built eagerly when the class loads; startup later replaces both caches with file contents.
	 */
	private static PreviousRevisionStore sSingleton = new PreviousRevisionStore();
	// C L A S S  M E M B E R S

	// cache per stream for full builds
	/** cache for main builds */
	private Map<Long, SCMSourceRevisionData> mCache = new HashMap<Long, SCMSourceRevisionData>();
	// cache per stream/package for package builds
	/** cache for package builds */
	private Map<Long, Map<String, SCMSourceRevisionData>> mCacheByPackage = new HashMap<Long, Map<String,SCMSourceRevisionData>>();
	
	//
	// C O N S T R U C T O R S
	//
	
	private PreviousRevisionStore() {
		super();
	}
	
	//
	// P U B L I C  M E T H O D S
	//

	/**
	 * Singleton instance accessor
	 * @return global instance
	 */
	public static PreviousRevisionStore singleton() {
		return sSingleton;
	}
	
	/**
	 * Returns the previous revision data for the build
	 * @param pProjectSCMInfo Project SCM information
	 * @return SCM source revision data
	 */
	public synchronized SCMSourceRevisionData getPreviousRevisionData(ProjectSCMInfo pProjectSCMInfo) {
		// A non-empty package name selects the per-package cache; otherwise the stream-wide cache
		// is used.
		SCMSourceRevisionData cached = null;
		if(FlexCommonUtils.isNotEmpty(pProjectSCMInfo.getPackageName())) {
			// Package entries are kept apart from stream entries, so a package build never sees a
			// full-build revision.
			Map<String, SCMSourceRevisionData> c = mCacheByPackage.get(pProjectSCMInfo.getProjectStreamId());
			if(c != null) {
				cached = c.get(pProjectSCMInfo.getPackageName());
			}
		} else{
			cached = mCache.get(pProjectSCMInfo.getProjectStreamId());
		}
		return cached;
	}

	/**
	 * Saves the previous revision data information to the store
	 * @param pProjectSCMInfo Project SCM information for current build
	 * @param pCopy Revision data to be saved
	 */
	public synchronized void savePreviousRevisionData(ProjectSCMInfo pProjectSCMInfo, SCMSourceRevisionData pCopy) {
		// save by package
		if(FlexCommonUtils.isNotEmpty(pProjectSCMInfo.getPackageName())) {
			Map<String, SCMSourceRevisionData> c = mCacheByPackage.get(pProjectSCMInfo.getProjectStreamId());
			if(c == null) {
				c = new HashMap<String, SCMSourceRevisionData>();
				mCacheByPackage.put(pProjectSCMInfo.getProjectStreamId(), c);
			}
			c.put(pProjectSCMInfo.getPackageName(), pCopy);
		} else {
			// save across the stream
			mCache.put(pProjectSCMInfo.getProjectStreamId(), pCopy);
		}
	}

	/**
	 * Clears the previous revision data for the provided stream identifier
	 * @param pStreamId stream identifier
	 */
	public synchronized void clearPreviousRevisionData(Long pStreamId){
		// Drops both full-build and all package entries for the stream.
		mCache.remove(pStreamId);
		mCacheByPackage.remove(pStreamId);
	}

	/**
	 * Clears the previous revision data for the provided SCM information
	 * @param pProjectSCMInfo Project SCM information to clear
	 */
	public synchronized void clearPreviousRevisionData(ProjectSCMInfo pProjectSCMInfo){
		// clear by package
		if(FlexCommonUtils.isNotEmpty(pProjectSCMInfo.getPackageName())) {
			Map<String, SCMSourceRevisionData> c = mCacheByPackage.get(pProjectSCMInfo.getProjectStreamId());
			if(c != null) {
				c.remove(pProjectSCMInfo.getPackageName());
				// An empty per-stream map is removed so the outer map does not keep empty entries.
				if(c.isEmpty()) {
					mCacheByPackage.remove(pProjectSCMInfo.getProjectStreamId());
				}
			}
		} else {
			// clear across the stream
			mCache.remove(pProjectSCMInfo.getProjectStreamId());
		}
	}

	/**
	 * This should be invoked when application starts up, read from file, if available
	 */
	public void startup() {
		// Not synchronized, so it is meant to run before any concurrent access to the store.
		String methodName = "startup";
		
		try {
			File pluginsDir = FlexDeployServer.singleton().getServerPluginsDirectory();
			// The ci folder sits beside the server plugins folder, under the same parent.
			File applicationsDir = pluginsDir.getParentFile();
			File ciDir = new File(applicationsDir, "ci");
			
			// A failure on the first file skips reading the second one; both then fall back to
			// empty maps below.
			mCache = read(new File(ciDir, "prerev.ser"));
			mCacheByPackage = read(new File(ciDir, "prerevbypkg.ser"));
		} catch(Exception e) {
			LOG.logWarning(methodName, "Ignore exception in file read", e);
		}
		
		// read returns null when the file is missing or unreadable, so a fresh empty cache is
		// used.
		if(mCache == null) {
			mCache = new HashMap<Long, SCMSourceRevisionData>();
		}
		if(mCacheByPackage == null) {
			mCacheByPackage = new HashMap<Long, Map<String, SCMSourceRevisionData>>();
		}
	}
	
	/**
	 * This should be invoked when application shuts down
	 */
	public void shutdown() {
		// Not synchronized; caches still changing during shutdown may be written only in part or
		// may fail to write.
		String methodName = "shutdown";
		
		try {
			File pluginsDir = FlexDeployServer.singleton().getServerPluginsDirectory();
			File applicationsDir = pluginsDir.getParentFile();
			File ciDir = new File(applicationsDir, "ci");
			
			// An empty cache writes nothing, and since read deletes the files at startup, no stale
			// file remains either.
			write(new File(ciDir, "prerev.ser"), mCache);
			write(new File(ciDir, "prerevbypkg.ser"), mCacheByPackage);
		} catch(Exception e) {
			LOG.logWarning(methodName, "Ignore exception in file write", e);
		}
	}
	
	//
	// P R I V A T E  M E T H O D S
	//

	/**
	 * Reads and returns the {@linkplain Map} cache, deleting the file afterwards
	 * @param pFile File to read
	 * @return cache as map
	 */
	@SuppressWarnings("unchecked")
	private Map read(File pFile) {
		// The file is deleted after every read attempt, even a failed one, so its data is loaded
		// at most once.
		String methodName = "read";
		LOG.logInfo(methodName, "read file {0}", new Object[]{pFile});
		
		Map cache = null;
		if(pFile.exists()) {
			FileInputStream fis = null;
			ObjectInputStream ooi = null;
	
			try {
				fis = new FileInputStream(pFile);
				ooi = new ObjectInputStream(fis);
				
				// Unchecked cast; the key and value types are trusted to match the caches they
				// fill.
				cache = (Map) ooi.readObject();
			}
			catch(Exception e) {
				LOG.logWarning(methodName, "Ignore exception in file read", e);
			}
			finally {
				// The object stream is closed first, then the file stream under it.
				FlexCommonUtils.closeInputStream(ooi);
				FlexCommonUtils.closeInputStream(fis);
			}
			
			try {
				FlexFileUtils.delete(pFile);
			}
			catch(Exception e) {
				LOG.logWarning(methodName, "Ignore exception in file delete", e);
			}
		}
		LOG.logInfo(methodName, "File data {0}", new Object[]{cache});
		return cache;
	}
	
	/**
	 * Writes the cache to file
	 * @param pFile file to save
	 * @param pCache cache data
	 */
	private void write(File pFile, Map pCache)
	{
		String methodName = "write";
		// An empty or null cache writes nothing.
		if(pCache == null || pCache.size() <= 0) {
			return;
		}
		
		LOG.logInfo(methodName, "write file {0}", new Object[]{pFile});
		
		FileOutputStream fout = null;
		ObjectOutputStream oos = null;
		try {
			// Creates the ci folder if needed, since it may not exist on first shutdown.
			FlexFileUtils.ensureDirectory(pFile.getParentFile());
			
			// serialize the cache
			fout = new FileOutputStream(pFile);
			oos = new ObjectOutputStream(fout);
			oos.writeObject(pCache);
			oos.flush();
		} catch(Throwable ex){
			LOG.logWarning(methodName, "Ignore exception in write", ex);
		} finally {
			FlexCommonUtils.closeOutputStream(oos);
			FlexCommonUtils.closeOutputStream(fout);
		}
	}
}
