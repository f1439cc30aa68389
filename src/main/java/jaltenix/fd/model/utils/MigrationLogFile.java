/*
 * Appends migration progress lines to a text file in a per-version folder under the directory
 * returned by getServerMigrationDirectory, and creates that folder when the object is built. The
 * constructor fixes the file path, so the backup methods, which rename or delete files in that
 * folder, and println, which appends, all act on the same file. A backup taken before writing
 * moves the old log aside, and the next println then starts a new file. Write and file-system
 * failures are logged, not thrown.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class MigrationLogFile implements Serializable {

	private static final long serialVersionUID = 5538237159676692823L;

	private static final String CLZ_NAM = MigrationLogFile.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private String mVersion;
	private String mFileName;
	private File   mVersionFolder;
	private File   mLogFile;

	/**
	 * pFileName must not be null. The name is cut at its first dot, so "migrate.v1.log" gives
	 * "migrate" and the log becomes migrate.txt in the version folder.
	 */
	public MigrationLogFile(String pVersion, String pFileName) {
		mVersion = pVersion;
		if(pFileName.indexOf('.')>-1) pFileName = pFileName.substring(0, pFileName.indexOf('.')); // remove ext

		mFileName = pFileName;

		mVersionFolder = ensureVersionMigrationFolder();

		mLogFile = new File(mVersionFolder, mFileName +".txt");
	}

	public File getLogFile() {
		return mLogFile;
	}

	public File getFolder() {
		return mLogFile.getParentFile();
	}

	private final File ensureVersionMigrationFolder() {
		File migrationFolder = FlexDeployServer.singleton().getServerMigrationDirectory();
		File versionFolder = new File(migrationFolder, mVersion);
		FlexFileUtils.ensureDirectory(versionFolder);

		return versionFolder;
	}

	/**
	 * Keeps one previous log: any existing .backup file is deleted first, then the log is renamed
	 * to that name. A failed delete or rename is only logged at finest level, and the current log
	 * then stays where it is.
	 */
	public void takeSingleBackup() {
		final String methodName = "takeSingleBackup";
		if(mLogFile.exists()) {
			File backupFile = new File(mVersionFolder, mFileName +".backup");
			if(backupFile.exists()) {
				try 
				{
					Files.delete(backupFile.toPath());
				} 
				catch (IOException e) 
				{
					LOG.logFinest(methodName, "File delete {0} did not complete. Exception: {1}", new Object[]{backupFile.getName(), e});
				}
			}
			if(!mLogFile.renameTo(backupFile)) {
				LOG.logFinest(methodName,"File rename{0} did not complete.", new Object[]{backupFile.getName()});
			}
		}
	}

	/**
	 * Renames the log to name-yyyyMMdd-HHmmss.txt in the default time zone, then prunes older
	 * copies.
	 */
	public void takeBackupWithCurrentDateTimeSuffix() {
		final String methodName = "takeBackupWithCurrentDateTimeSuffix";
		if(mLogFile.exists()) {
			String datetimeSuffix = FlexDateTimeUtils.dateToString(new Date(), "yyyyMMdd-HHmmss", TimeZone.getDefault());
			boolean rename = mLogFile.renameTo(new File(mVersionFolder, mFileName + "-"+ datetimeSuffix +".txt"));

			if(!rename) {
				LOG.logFinest(methodName,"File rename{0} did not completed.", new Object[]{mLogFile.getName()});
			}
		}
		// Pruning runs even when there was no log to rename. The prefix match also catches the
		// .backup file and any other file whose name starts with the same text.
		File[] files =  mVersionFolder.listFiles(new FilenameFilter() {
			
			@Override
			public boolean accept(File pDir, String pName) {				
				return pName.startsWith(mFileName);
			}
		});
		// keep only the 10 most recently modified files
		if (files != null && files.length > 10) 
		{
			Arrays.sort(files, new Comparator<File>() {
				
				public int compare(File f1, File f2)
				{
				    return Long.compare(f2.lastModified(), f1.lastModified());
				} 
			});
			int counter = 0;
			for (File f : files) 
			{
				// Files are sorted newest first, so with 12 matches the entries at indexes 10 and
				// 11, the two oldest, are deleted.
				if (counter > 9) 
				{
					try 
					{
						Files.delete(f.toPath());
					} 
					catch (IOException e) 
					{
						LOG.logFinest(methodName, "File delete {0} did not complete. Exception: {1}", new Object[]{f.getName(), e});
					}
				}
				counter++;
			}
		}
	}

	public void println(String pLine) {
		println(null, pLine, null);
	}

	public void println(String pLine, Throwable t) {
		println(null, pLine, t);
	}

	public void println(FlexLogger pLog, String pLine) {
		println(pLog, pLine, null);
	}

	/**
	 * With a logger, the line is also logged as a warning and then prefixed with the current
	 * Date's toString text, so only those lines carry a timestamp in the file. A null line is
	 * written as an empty line. The file is opened in append mode and closed on every call, and a
	 * throwable's stack trace follows the line.
	 */
	public void println(FlexLogger pLog, String pLine, Throwable t) {
		final String methodName = "println";
		if(pLine==null) pLine = "";
		if(pLog != null) {
			if(t!=null) {
				pLog.logWarning("migrate", pLine, t);
			} else {
				pLog.logWarning("migrate", pLine);
			}
			pLine = new Date()+" - "+ pLine;
		}

		try (FileOutputStream   fw=new FileOutputStream(mLogFile, true);
			 OutputStreamWriter    osw = new OutputStreamWriter(fw, StandardCharsets.UTF_8);
			 PrintWriter pw = new PrintWriter(osw); ) {
			pw.println(pLine);		
			if(t != null) {
				t.printStackTrace(pw);
			}
		} catch(Exception e) {
			LOG.logWarning(methodName, "Failed to write to migration log file "+ mLogFile, e);
		}
	}

	public void printSeparator() {
		println("**********************************************************************************");
	}

	/**
	 * Unlike getFolder, which takes the log file's parent, this recomputes the folder and
	 * recreates it if it was removed after construction.
	 */
	public File getVersionFolder() {
		return ensureVersionMigrationFolder();
	}
}
