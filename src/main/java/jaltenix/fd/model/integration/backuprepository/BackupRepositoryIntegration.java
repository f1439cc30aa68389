/*
 * Keeps backup files for each project, environment and version in a folder tree under one root
 * directory, read from a system property, and moves them between that tree and a working
 * directory. getFilesFromRepository copies stored backups into a work folder, and
 * putFilesIntoRepository replaces the stored set with the work folder's contents. getBackupFiles
 * turns the stored tree into nested BackupDataObject entries, which downloadBackupsAsZip walks to
 * stream a zip. Single files are served by downloadBackupFile and getBackupFileContentType, which
 * both resolve the requested path through _backupFile so that it must stay inside the repository
 * folder.
 */
package jaltenix.fd.model.integration.backuprepository;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class BackupRepositoryIntegration {
	private static final String CLZ_NAM = BackupRepositoryIntegration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Read once, when the class loads, and shared by every instance, so the property must be set
	 * before first use; an empty or missing value turns the get and put methods into logged
	 * no-ops.
	 */
	private static String sBackupRepositoryDirectory = System.getProperty("jaltenix.fd.backup.repository.root");
	static {
		LOG.logInfo("_init", "System.getProperty(jaltenix.fd.backup.repository.root) returned {0}", new Object[] { sBackupRepositoryDirectory });
	}

	public BackupRepositoryIntegration() {
	}

	/**
	 * gets the configured backup location for repository
	 * 
	 * @return return null if not configured
	 */
	public String getRepositoryDirectory() {

		return sBackupRepositoryDirectory;

	}

	/**
	 * gets the backups repository folder of a project version in an environment
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @return the absolute path of the folder
	 */
	public String getRepositoryDirectory(Long pProjectId, Long pProjectVersionId, Long pExEnvId) {
		String methodName = "getRepositoryDirectory";
		String repoDir = this.getRepositoryDirectory();

		// The layout is root/project/environment/version, not the parameter order. For example,
		// root "/bk", project 5, version 3 and environment 7 give "/bk/5/7/3".
		File projIdDir = new File(repoDir, String.valueOf(pProjectId));
		File envIdDir = new File(projIdDir, String.valueOf(pExEnvId));
		File projectDir = new File(envIdDir, String.valueOf(pProjectVersionId));

		String dir = projectDir.getAbsolutePath();
		LOG.logFinest(methodName, "Using backup repository folder {0}", new Object[] {dir});
		return dir;
	}

	/**
	 * This will get the backups from the backup repository path to backups work
	 * dir to further process
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @param pBackupsDir
	 */
	public void getFilesFromRepository(Long pProjectId, Long pProjectVersionId, Long pExEnvId, File pBackupsDir) throws FlexCheckedException {
		final String methodName = "getFilesFromRepository";
		LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId, pExEnvId, pBackupsDir);

		// Checks the static root itself rather than calling getRepositoryDirectory(), so an unset
		// root skips all work, including creating the work folder.
		if (FlexCommonUtils.isNotEmpty(sBackupRepositoryDirectory)) {
			String repositoryDirStr = getRepositoryDirectory(pProjectId, pProjectVersionId, pExEnvId);
			File repositoryDir = new File(repositoryDirStr);
			// The work folder is created even when nothing is stored yet, so callers can rely on
			// it existing after a configured call.
			if (!pBackupsDir.exists()) {
				boolean success = pBackupsDir.mkdirs();
				if (!success) {
					throw new FlexCheckedException("FDSV-00251", "Unable to create the backups directory: " + pBackupsDir.getName());
				}
			}
			if (repositoryDir.exists()) {
				LOG.logFinest(methodName, "Backup repository directory {0} exists. Copying to backups work directory", new Object[] { repositoryDirStr });
				FlexFileUtils.copyDirectory(repositoryDir, pBackupsDir);
			} else {
				LOG.logFinest(methodName, "Backup repository directory {0} not exists. Nothing to copy", new Object[] { repositoryDirStr });
			}
		} else {
			LOG.logFinest(methodName, "Backup repository not configured. Not getting Files From Backup Repository");
		}

		LOG.logFinestExiting(methodName);
	}

	/**
	 * This will put the backups from the backups work directory to the backup
	 * repository
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @param pBackupsDir
	 */
	public void putFilesIntoRepository(Long pProjectId, Long pProjectVersionId, Long pExEnvId, File pBackupsDir) throws FlexCheckedException {
		final String methodName = "putFilesIntoRepository";
		LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId, pExEnvId, pBackupsDir);

		// The repository is changed only when the work folder exists and has at least one entry,
		// so a missing or empty work folder never wipes earlier backups.
		if (FlexCommonUtils.isNotEmpty(sBackupRepositoryDirectory)) {
			if (pBackupsDir.exists()) {
				String[] files = pBackupsDir.list();
				if (files != null && files.length > 0) {
					LOG.logFinest(methodName, "Adding files {0} to backup repository from {1}", new Object[] { Arrays.toString(files), pBackupsDir.getName() });
					String repositoryPath = getRepositoryDirectory(pProjectId, pProjectVersionId, pExEnvId);
					File repoDir = new File(repositoryPath);
					if (!repoDir.exists()) {
						LOG.logFinest(methodName, "Creating folder {0} in Backup repository", new Object[] { repositoryPath });
						boolean success = repoDir.mkdirs();
						if (!success) {
							throw new FlexCheckedException("FDSV-00252", "Unable to create the backup repository directory: " + repositoryPath);
						}
					} else {
						// Cleaning first makes the stored folder an exact copy of the work folder;
						// without it, files from an older run would remain beside the new ones.
						LOG.logFinest(methodName, "Folder {0} exists in Backup repository. Cleaning up.", new Object[] { repositoryPath });
						try {
							FileUtils.cleanDirectory(repoDir);
						} catch (IOException e) {
							throw new FlexCheckedException("FDSV-00252", "Unable to clean the backup repository directory: " + repositoryPath);
						}
					}
					FlexFileUtils.copyDirectory(pBackupsDir, repoDir);
				}
			}
		} else {
			LOG.logFinest(methodName, "Backup repository not configured. Not putting Files into Backup Repository");
		}

		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * gets the list of backups
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @return
	 * @throws FlexCheckedException
	 */
	public List<BackupDataObject> getBackupFiles(Long pProjectId, Long pProjectVersionId, Long pExEnvId) throws FlexCheckedException {
		final String methodName = "getBackupFiles";
		LOG.logFinestEntering("getBackupFiles", pProjectId, pProjectVersionId, pExEnvId);

		// Every entry's relative path is computed against the same version folder, so nested
		// entries get paths such as "db/a.sql" rather than paths relative to their parent.
		List<BackupDataObject> backups = new ArrayList<BackupDataObject>();
		File repositoryDirectory = new File(this.getRepositoryDirectory(pProjectId, pProjectVersionId, pExEnvId));
		populateFolderIntoBackupsList(repositoryDirectory, backups, repositoryDirectory);		

		LOG.logFinestExiting("getBackupFiles", backups);
		return backups;
	}
	
	/**
	 * This will populate the complete folder into the backups list
	 * 
	 * @param pFolder
	 * @param pBackups
	 * @param pRootDir
	 * @throws FlexCheckedException
	 */
	private void populateFolderIntoBackupsList(File pFolder, List<BackupDataObject> pBackups, File pRootDir) throws FlexCheckedException {
		final String methodName = "populateFolderIntoBackupsList";
		LOG.logFinestEntering("populateFolderIntoBackupsList", pFolder, pBackups, pRootDir);

			// Get the sorted sub directories and files from the folder
		List<File> subdirs = FlexDeployCommonUtils.getSortedSubFoldersAndFiles(pFolder);
			// A failure to read any one entry stops the whole listing with an exception instead of
			// skipping that entry.
			for(File subdir : subdirs){
			try{				
				BackupDataObject backup = new BackupDataObject(subdir, pRootDir);
				pBackups.add(backup);
				
				// A folder's probed type is overwritten with "Folder", which addToZIP uses to skip
				// writing data for it, and its children are added to the folder's own list,
				// building a tree instead of a flat list.
				if (subdir.isDirectory()){
					backup.setContentType("Folder");
					populateFolderIntoBackupsList(subdir, backup.getBackups(), pRootDir);					
				}
			}catch(IOException e){
				throw new FlexCheckedException("Error occured while trying to populate list of backups.", e);	
			}
			
		}
	
		LOG.logFinestExiting("populateFolderIntoBackupsList");
	}
	
	/**
	 * zips the backup files into the given stream
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @param pStream
	 * @throws FlexCheckedException
	 */
	public void downloadBackupsAsZip(Long pProjectId, Long pProjectVersionId, Long pExEnvId, OutputStream pStream) throws FlexCheckedException {		
		final String methodName = "downloadBackupsAsZip";
		LOG.logFinestEntering("downloadBackupsAsZip", pProjectId, pProjectVersionId, pExEnvId, pStream);
		String sourcePath = getRepositoryDirectory(pProjectId, pProjectVersionId, pExEnvId);
		// Closing the zip stream at the end of the try block writes the zip's central directory
		// and closes the caller's stream through the buffer; the finally block closes it on the
		// failure path as well.
		try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(pStream))){			
			// The listing is built from the same version folder as sourcePath, so every full path
			// begins with that prefix.
			List<BackupDataObject> backups = getBackupFiles(pProjectId, pProjectVersionId, pExEnvId);				
			for(BackupDataObject backup : backups){				
				addToZIP(backup, zos, sourcePath);				
			}		
			
		}catch(Exception ex){
			throw new FlexCheckedException("Error occured while zipping backups.", ex);
		}finally{
			FlexCommonUtils.close(pStream);
		}
		
		LOG.logFinestExiting("downloadBackupsAsZip");
	}
	
	private void addToZIP(final BackupDataObject pBackup, ZipOutputStream zos, String pBaseDirectory) throws FlexCheckedException {
		final String methodName = "addToZIP";
		LOG.logFinestEntering(methodName);	
		String contentType = pBackup.getContentType();
		// Only files become zip entries; folders add no entry of their own, so an empty folder is
		// missing from the archive, while nested files keep their folder names in their entry
		// names.
		if (!"Folder".equals(contentType)){
			try (FileInputStream fis = new FileInputStream(pBackup.getFullPath()); BufferedInputStream bis= new BufferedInputStream(fis);){
				// Strips the base folder and its trailing separator to get the entry name. For
				// example, base "/bk/5/7/3" and file "/bk/5/7/3/db/a.sql" give "db/a.sql", using
				// the platform's separator.
				zos.putNextEntry(new ZipEntry(pBackup.getFullPath().substring(pBaseDirectory.length() + 1 )));
				// write out the actual file bytes
				IOUtils.copy(bis, zos);								
				
			}catch(Exception e){
				throw new FlexCheckedException("Error occured while adding backup to zip.", e);	
			}finally {
	            try {
	                // close the ZipEntry
	                if (zos != null) {
	                	zos.closeEntry();
	                }
	            } catch (IOException e) {
	                LOG.logSevere(methodName, "Exception while closing Zip Entry. ", e);
	            }
	        }
		}
		
		// Recursion reaches children of folders and, for files, an empty list, so every file in
		// the tree is visited depth first in listing order.
		List<BackupDataObject> backups = pBackup.getBackups();	
		for(BackupDataObject backup : backups){				
			addToZIP(backup, zos, pBaseDirectory);				
		}			
			
		LOG.logFinestExiting(methodName);		
	}

	/**
	 * This is to read and download content of a file from repository
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @param pRelativeFilePath
	 * @param pStream
	 */
	public void downloadBackupFile(Long pProjectId, Long pProjectVersionId, Long pExEnvId, String pRelativeFilePath, OutputStream pStream) throws FlexCheckedException {
		final String methodName = "downloadBackupFile";
		LOG.logFinestEntering("downloadBackupFile", pProjectId, pProjectVersionId, pExEnvId, pRelativeFilePath, pStream);
		
		// The caller's stream is buffered here and closed in finally, which flushes the buffer and
		// also closes the caller's stream.
		BufferedOutputStream outputStream = new BufferedOutputStream(pStream);
		File f = _backupFile(pProjectId, pProjectVersionId, pExEnvId, pRelativeFilePath);
		// A missing file shows up as an IOException from the open and is reported as a checked
		// exception.
		try(FileInputStream fis = new FileInputStream(f)){
			IOUtils.copy(fis, outputStream);	
		} catch (IOException e) {
			throw new FlexCheckedException("Exception occured while preparing backup for download ", e);	
		}finally {
			FlexCommonUtils.close(outputStream);
		}
		LOG.logFinestExiting("downloadBackupFile");
	}
	
	/**
	 * Joins the relative path onto the version folder and compares normalized paths by name
	 * elements. For example, "../../x" under "/bk/5/7/3" normalizes to "/bk/5/x" and is rejected,
	 * and a sibling "/bk/5/7/30" does not count as starting with "/bk/5/7/3".
	 */
	private File _backupFile(Long pProjectId, Long pProjectVersionId, Long pExEnvId, String pRelativeFilePath) throws FlexCheckedException {
		String repositoryDirectory = this.getRepositoryDirectory(pProjectId, pProjectVersionId, pExEnvId);
		File f = new File(repositoryDirectory, pRelativeFilePath);
		// reject paths that lead outside of the repository folder
		if (!f.toPath().normalize().startsWith(new File(repositoryDirectory).toPath().normalize())) {
			throw new FlexCheckedException("Invalid backup file path - " + pRelativeFilePath, (Throwable) null);
		}
		return f;
	}
	
	/** 
	 * get the Content Type of backup file
	 * 
	 * @param pProjectId
	 * @param pProjectVersionId
	 * @param pExEnvId
	 * @param pRelativeFilePath
	 * @return
	 * @throws FlexCheckedException
	 */
	public String getBackupFileContentType(Long pProjectId, Long pProjectVersionId, Long pExEnvId, String pRelativeFilePath) throws FlexCheckedException{
		// The path is checked before any file access, so an out-of-tree path fails the same way
		// here as in downloadBackupFile.
		File f = _backupFile(pProjectId, pProjectVersionId, pExEnvId, pRelativeFilePath);
		String contentType = null;
		try {
			// Can return null when the type cannot be determined; unlike
			// BackupDataObject.fromFile, no default type is substituted here.
			contentType = Files.probeContentType(f.toPath());
		} catch (IOException e) {
			throw new FlexCheckedException("Exception occured trying to get Content Type of file - " + f, e);	
		}	
		
		return contentType;
	}

}
