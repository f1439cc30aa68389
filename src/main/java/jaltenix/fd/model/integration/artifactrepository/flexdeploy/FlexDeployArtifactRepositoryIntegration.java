/*
 * Stores and serves build artifacts in a local directory tree rooted at a system property, with
 * one folder per project id and one subfolder per project version id. Storing copies every file
 * listed under a source folder into that version folder, keeping each file's relative path.
 * Fetching copies the version folder out whole, or unzips it in a working directory and prunes it
 * to a list of kept names first. Listing builds a nested ArtifactDataObject tree, which the zip
 * download walks, while single-file download and content-type lookup reject relative paths that
 * resolve outside the version folder. The root is read once when the class loads and is shared by
 * all instances, and each path method throws if the root is empty.
 */
package jaltenix.fd.model.integration.artifactrepository.flexdeploy;

import jaltenix.fd.core.utils.ZipUtility;
import jaltenix.fd.model.integration.artifactrepository.ArtifactDataObject;
import jaltenix.fd.model.integration.artifactrepository.BaseArtifactRepositoryIntegration;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FlexDeployArtifactRepositoryIntegration extends BaseArtifactRepositoryIntegration {

   private static final String CLZ_NAM = FlexDeployArtifactRepositoryIntegration.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Read only once, during class initialisation, so setting the property later has no effect on
    * any instance.
    */
   private static String sArtifactRepositoryDirectory =System.getProperty("jaltenix.fd.repository.root");

   static {
      LOG.logInfo("_init", "System.getProperty(jaltenix.fd.repository.root) returned {0}", sArtifactRepositoryDirectory);
   }

   public String getRepositoryDirectory() {
      // Stops with FDCR-00151 before any path is built under an empty root.
      if(FlexCommonUtils.isEmpty(sArtifactRepositoryDirectory)) {
         throw new FlexRuntimeException("FDCR-00151", "Missing property \"jaltenix.fd.repository.root\"");
      }
      return sArtifactRepositoryDirectory;
   }

   /**
    * Returns the repository directory location.
    *
    * @param pProjectId        project id
    * @param pProjectVersionId project version id
    * @return repository directory path
    */
   private String getRepositoryDirectory(Long pProjectId, Long pProjectVersionId) {
      final String methodName = "getRepositoryDirectory";
      String repoDir = this.getRepositoryDirectory();
      File projIdDir = new File(repoDir, String.valueOf(pProjectId));
      File projectDir = new File(projIdDir, String.valueOf(pProjectVersionId));
      String dir = projectDir.getAbsolutePath();
      LOG.logFinest(methodName, "Using repository folder {0}", dir);
      return dir;
   }

   /**
    * Returns the repository directory location.
    *
    * @param pProjectId        project id
    * @param pProjectVersionId project version id
    * @return repository directory path
    */
   public String getRepositoryDirectory(long pProjectId, long pProjectVersionId) {
      final String methodName = "getRepositoryDirectory";
      String repoDir = this.getRepositoryDirectory();
      File projIdDir = new File(repoDir, String.valueOf(pProjectId));
      File projectDir = new File(projIdDir, String.valueOf(pProjectVersionId));
      String dir = projectDir.getAbsolutePath();
      LOG.logFinest(methodName, "Using repository folder {0}", dir);
      return dir;
   }

   @Override
   public void getFilesFromRepository(Long pProjectId, Long pProjectVersionId, File pTargetFolder)
         throws FlexCheckedException {
      final String methodName = "getFilesFromRepository";
      LOG.logFinestEntering(methodName);
      String repositoryDirStr = getRepositoryDirectory(pProjectId, pProjectVersionId);
      File repositoryDir = new File(repositoryDirStr);
      File artifactsDir = pTargetFolder;
      // Creates the target folder if it is absent; if mkdirs reports failure, FDSV-00200 is raised
      // before anything is copied.
      if(!artifactsDir.exists()) {
         boolean success = artifactsDir.mkdirs();
         if(!success) {
            throw new FlexCheckedException("FDSV-00200", "Unable to create the working directory: " + artifactsDir);
         }
      }
      // Copies the whole version folder's contents, with no filtering.
      FlexFileUtils.copyDirectory(repositoryDir, artifactsDir);
      LOG.logFinestExiting(methodName);
   }

   @Override
   public void getSpecificFilesFromRepository(
         Long pProjectId,
         Long pProjectVersionId,
         List<String> pFilesToCopy,
         File pWorkingDirectory,
         File pTargetFolder)
         throws FlexCheckedException {
      final String methodName = "getSpecificFilesFromRepository";
      LOG.logFinestEntering(methodName);
      String repoDirPath = null;
      try {
         repoDirPath = getRepositoryDirectory(pProjectId, pProjectVersionId);
         // Normalises the path to end in '/', which is safe here because an absolute path is never
         // empty.
         if(repoDirPath.charAt(repoDirPath.length() - 1) != '/') {
            repoDirPath = repoDirPath + '/';
         }
         File repoDir = new File(repoDirPath);
         // The scratch folder is named after the version id inside the caller's working directory,
         // and is removed again once its contents reach the target.
         File tempDirectory = new File(pWorkingDirectory, Long.toString(pProjectVersionId));
         /* Copy artifacts zip to temp folder */
         FlexFileUtils.copyDirectory(repoDir, tempDirectory);
         // Expects the copied version folder to hold the artifacts zip as its only entry, because
         // the first listed file is taken as the archive.
         File artifactsZip = tempDirectory.listFiles()[0];
         try(FileInputStream artifactsZipStream = new FileInputStream(artifactsZip)) {
            // The whole archive is read into memory and then extracted into the same scratch
            // folder, next to the zip itself.
            byte[] artifactsZipContents = IOUtils.toByteArray(artifactsZipStream);
            ZipUtility.singleton().unzip(artifactsZipContents, tempDirectory.getAbsolutePath());
         }
         // When no keep list is given, nothing is pruned and the zip itself is copied to the
         // target along with its extracted files.
         if(FlexCommonUtils.isNotEmpty(pFilesToCopy)) {
            deleteUnusedArtifactFiles(tempDirectory, pFilesToCopy);
         }
         FileUtils.copyDirectory(tempDirectory, pTargetFolder);
         FlexFileUtils.deleteDirectory(tempDirectory);
      }
      catch(IOException e) {
         // Any I/O failure along the way is reported as FDSV-00202 with the version folder path;
         // the original exception is not attached.
         throw new FlexCheckedException("FDSV-00202", "Unable to copy files from the repository directory: " + repoDirPath);
      }
      LOG.logFinestExiting(methodName);
   }

   /**
    * Deletes unused artifact files.
    *
    * @param pDirectory   directory
    * @param pFilesToKeep files to keep
    */
   private void deleteUnusedArtifactFiles(File pDirectory, List<String> pFilesToKeep) {
      final String methodName = "deleteUnusedArtifactFiles";
      if(pDirectory.isDirectory()) {
         File[] extractedFiles = pDirectory.listFiles();
         for(File file : extractedFiles) {
            if(file.isDirectory()) {
               deleteUnusedArtifactFiles(file, pFilesToKeep);
            }
            else if(!pFilesToKeep.contains(file.getName())) {
               boolean success = file.delete();
               if(!success) {
                  LOG.logFinest(methodName, "File delete {0} did not complete.", file.getName());
               }
            }
         }
      }
   }

   @Override
   public void putFilesIntoRepository(Long pProjectId, Long pProjectVersionId, File pSourceFolder)
         throws FlexCheckedException {
      String sourceArtifactsDirectory = pSourceFolder.getAbsolutePath();
      String targetRepositoryPath = getRepositoryDirectory(pProjectId, pProjectVersionId);
      // Resolves the version folder from the ids, then delegates to the string-based copy.
      putFilesIntoRepository(sourceArtifactsDirectory, targetRepositoryPath);
   }

   private void putFilesIntoRepository(String pSourceArtifactsDirectory, String pTargetRepositoryPath)
         throws FlexCheckedException {
      // Both paths must end in '/' because relative file names are joined to them by plain string
      // concatenation below.
      if(pSourceArtifactsDirectory.charAt(pSourceArtifactsDirectory.length() - 1) != '/') {
         pSourceArtifactsDirectory = pSourceArtifactsDirectory + '/';
      }
      if(pTargetRepositoryPath.charAt(pTargetRepositoryPath.length() - 1) != '/') {
         pTargetRepositoryPath = pTargetRepositoryPath + '/';
      }
      File repFile = new File(pTargetRepositoryPath);
      if(!repFile.exists()) {
         // The version folder is created on first store; if mkdirs reports failure, FDSV-00201 is
         // raised.
         boolean success = (new File(pTargetRepositoryPath)).mkdirs();
         if(!success) {
            throw new FlexCheckedException("FDSV-00201",
                                           "Unable to create the repository directory: " + pTargetRepositoryPath);
         }
      }
      List<String> filesToCopy;
      String globFilter = "*";
      // Collects paths relative to the source folder, such as "lib/a.jar", so each path can be
      // placed at the same position under the repository folder.
      filesToCopy = getListOfFilesMatchingWildcards(pSourceArtifactsDirectory, globFilter);
      for(int i = 0; i < filesToCopy.size(); i++) {
         File RepositoryFile = new File(pTargetRepositoryPath + filesToCopy.get(i));
         File parent = RepositoryFile.getParentFile();
         // Makes sure the file's parent folders exist before copying it into nested subfolders.
         createDirectories(parent);
         LOG.logFinest("putFilesIntoRepository", "workingFileToCopy:::" + pSourceArtifactsDirectory + filesToCopy.get(i));
         File workingFileToCopy = new File(pSourceArtifactsDirectory + filesToCopy.get(i));
         FlexFileUtils.copyFile(workingFileToCopy, RepositoryFile);
      }
   }

   /**
    * Creates ancestors first by recursing to the parent. The recursion stops at a null parent,
    * past the filesystem root. Results of mkdirs are ignored, so a failure only shows up when the
    * later copy fails.
    */
   private void createDirectories(File pDirectory) {
      if(pDirectory != null && !pDirectory.exists()) {
         createDirectories(pDirectory.getParentFile());
         pDirectory.mkdirs();
      }
   }

   private List<String> getListOfFilesMatchingWildcards(String pDirectory, String pGlobFilter) {
      String regexFilter = FlexFileUtils.convertGlobToRegEx(pGlobFilter);
      List<String> files = getFilesMatchingRegex(pDirectory, "", regexFilter);
      return files;
   }

   /**
    * Get a list of files within the directory and any sub-directories (using recursion) that match the
    * supplied Regular Expression filter, the file list is returned with the path relative to the base directory.
    *
    * @param pBaseDirectory The base directory to use, this is used so that file names are listed relative to it.
    * @param pCurrentSubDir The current sub-directory, used to accumulate the full path of the filename to return and to
    *                       check against. Files within the root of the base directory have a blank sub-directory
    *                       supplied.
    * @param pRegExFilter   Regular Expression filter used to select the files to return.
    * @return All the files within the base directory that match the supplied filter.
    */
   private List<String> getFilesMatchingRegex(String pBaseDirectory, String pCurrentSubDir, String pRegExFilter) {
      // The base must already end in '/' and the subfolder is either "" or ends in '/', which
      // keeps the joined path well formed.
      File directory = new File(pBaseDirectory + pCurrentSubDir);
      File[] fList = directory.listFiles();
      List<String> returnFileList = new ArrayList<String>();
      // listFiles returns null for a missing or unreadable folder, which yields an empty list
      // instead of an exception.
      if(fList != null) {
         for(File file : fList) {
            if(file.isFile()) {
               boolean matches = false;
               String fullFileName = pCurrentSubDir + file.getName();

               // Pattern.matches needs the whole relative name to match, not just a part of it.
               // Example: base /src/ with file lib/a.jar is tested as "lib/a.jar".
               matches = Pattern.matches(pRegExFilter, fullFileName);

               if(matches) {
                  returnFileList.add(fullFileName);
               }
            }
            else if(file.isDirectory()) {
               // The subfolder prefix grows by one name and '/' per level, so nested results stay
               // relative to the original base.
               List<String> childFiles = getFilesMatchingRegex(pBaseDirectory, pCurrentSubDir + file.getName() + '/',
                                                               pRegExFilter);
               for(int i = 0; i < childFiles.size(); i++) {
                  returnFileList.add(childFiles.get(i));
               }
            }
         }
      }
      return returnFileList;
   }

   @Override
   public List<ArtifactDataObject> getArtifactFiles(Long pProjectId, Long pProjectVersionId)
         throws FlexCheckedException {
      final String methodName = "getArtifactFiles";
      LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId);

      List<ArtifactDataObject> artifacts = new ArrayList<>();
      File repositoryDirectory = new File(getRepositoryDirectory(pProjectId, pProjectVersionId));
      // The version folder is passed as both the starting folder and the root, so every node in
      // the tree is built against the same root.
      popoulateFolderIntoArtifactsList(repositoryDirectory, artifacts, repositoryDirectory);
      LOG.logFinestExiting(methodName, artifacts);
      return artifacts;
   }

   /**
    * Populates folder into artifacts list.
    *
    * @param pFolder    folder
    * @param pArtifacts artifacts
    * @param pRootDir   root directory
    * @throws FlexCheckedException e
    */
   private void popoulateFolderIntoArtifactsList(File pFolder, List<ArtifactDataObject> pArtifacts, File pRootDir)
         throws FlexCheckedException {
      final String methodName = "popoulateFolderIntoArtifactsList";
      LOG.logFinestEntering(methodName, pFolder, pArtifacts, pRootDir);
      List<File> subdirs = FlexDeployCommonUtils.getSortedSubFoldersAndFiles(pFolder);
      for(File subdir : subdirs) {
         try {
            ArtifactDataObject artifact = new ArtifactDataObject(subdir, pRootDir);
            pArtifacts.add(artifact);
            if(subdir.isDirectory()) {
               artifact.setContentType("Folder");
               popoulateFolderIntoArtifactsList(subdir, artifact.getArtifacts(), pRootDir);
            }
         }
         catch(IOException e) {
            throw new FlexCheckedException("Error occurred while trying to populate list of artifacts.", e);
         }
      }
      LOG.logFinestExiting(methodName);
   }

   @Override
   public void downloadArtifactsAsZip(Long pProjectId, Long pProjectVersionId, OutputStream pStream)
         throws FlexCheckedException {
      final String methodName = "downloadArtifactsAsZip";
      LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId);
      String sourcePath = getRepositoryDirectory(pProjectId, pProjectVersionId);
      try {
         // Closing the zip stream writes the archive's central directory and also closes the
         // caller's stream through the wrapping chain. The finally block then closes it again.
         try(ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(pStream))) {
            // Each top-level entry is then written recursively, and its entry names are made
            // relative to sourcePath.
            List<ArtifactDataObject> artifacts = getArtifactFiles(pProjectId, pProjectVersionId);
            for(ArtifactDataObject artifact : artifacts) {
               addToZIP(artifact, zos, sourcePath);
            }
         }
      }
      catch(Exception ex) {
         // Every failure, including a FlexCheckedException from listing, is wrapped again with a
         // zip-specific message.
         throw new FlexCheckedException("Error occurred while zipping artifacts.", ex);
      }
      finally {
         FlexCommonUtils.close(pStream);
      }
      LOG.logFinestExiting(methodName);
   }

   /**
    * Adds artifact to zip output stream.
    *
    * @param pArtifact      artifact
    * @param zos            zip output stream
    * @param pBaseDirectory base directory
    * @throws FlexCheckedException e
    */
   private void addToZIP(ArtifactDataObject pArtifact, ZipOutputStream zos, String pBaseDirectory)
         throws FlexCheckedException {
      final String methodName = "addToZIP";
      LOG.logFinestEntering(methodName);
      if(!"Folder".equals(pArtifact.getContentType())) {
         try(FileInputStream fis = new FileInputStream(pArtifact.getFullPath());
             BufferedInputStream bis = new BufferedInputStream(fis)) {
            zos.putNextEntry(new ZipEntry(pArtifact.getFullPath().substring(pBaseDirectory.length() + 1)));
            IOUtils.copy(bis, zos);
         }
         catch(Exception e) {
            throw new FlexCheckedException("Error occurred while adding artifact to zip.", e);
         }
         finally {
            // The entry is closed even after a failed copy, and a failure while closing it is only
            // logged, so the original error still propagates.
            try {
               if(zos != null) {
                  zos.closeEntry();
               }
            }
            catch(IOException e) {
               LOG.logSevere(methodName, "Exception while closing Zip Entry. ", e);
            }
         }
      }
      List<ArtifactDataObject> artifacts = pArtifact.getArtifacts();
      for(ArtifactDataObject artifact : artifacts) {
         addToZIP(artifact, zos, pBaseDirectory);
      }
      LOG.logFinestExiting(methodName);
   }

   @Override
   public void downloadArtifactFile(Long pProjectId, Long pProjectVersionId, String pRelativeFilePath, OutputStream pStream)
         throws FlexCheckedException {
      final String methodName = "downloadArtifactFile";
      LOG.logFinestEntering(methodName, pProjectId, pProjectVersionId, pRelativeFilePath, pStream);
      BufferedOutputStream outputStream = new BufferedOutputStream(pStream);
      // The path check runs before the copy and throws IllegalArgumentException, outside the
      // IOException handling.
      File f = _artifactFile(pProjectId, pProjectVersionId, pRelativeFilePath);
      try(FileInputStream fis = new FileInputStream(f)) {
         IOUtils.copy(fis, outputStream);
      }
      catch(IOException e) {
         throw new FlexCheckedException("Exception occurred while preparing artifact for download ", e);
      }
      finally {
         // Closing the buffered wrapper flushes it and also closes the caller's stream, whether or
         // not the copy succeeded.
         FlexCommonUtils.close(outputStream);
      }
      LOG.logFinestExiting(methodName);
   }

   /**
    * Both paths are made absolute and normalised, so ".." segments are resolved before the
    * comparison. Path.startsWith compares whole name elements. Example: for /repo/12/34, the path
    * "../340/x" normalises to /repo/12/340/x and is rejected.
    */
   private File _artifactFile(Long pProjectId, Long pProjectVersionId, String pRelativeFilePath) {
      String repositoryDirectory = this.getRepositoryDirectory(pProjectId, pProjectVersionId);
      File f = new File(repositoryDirectory, pRelativeFilePath);
      Path basePath = Paths.get(repositoryDirectory).toAbsolutePath().normalize();
      Path filePath = f.toPath().toAbsolutePath().normalize();
      if(!filePath.startsWith(basePath)) {
         throw new IllegalArgumentException("Artifact path is outside of the repository directory: " + pRelativeFilePath);
      }
      return f;
   }

   @Override
   public String getArtifactFileContentType(Long pProjectId, Long pProjectVersionId, String pRelativeFilePath)
         throws FlexCheckedException {
      File f = _artifactFile(pProjectId, pProjectVersionId, pRelativeFilePath);
      String contentType = null;
      try {
         // Files.probeContentType returns null when the type cannot be determined, and that null
         // is passed on to the caller.
         contentType = Files.probeContentType(f.toPath());
      }
      catch(IOException e) {
         throw new FlexCheckedException("Exception occurred trying to get Content Type of file - " + f, e);
      }
      return contentType;
   }
}
