/*
 * Serves server administration requests. It reads and changes java.util.logging levels, evaluates
 * a Groovy script, deletes temporary git repositories, lists log files, and streams either one log
 * or a zip of recent logs. invokeAdminOperation sends each request type to a private handler, and
 * each handler returns its own AdminOperationOutput. The log methods share getLogFolders, which
 * picks folders from Tomcat or WebLogic system properties. Logger names are scanned from the
 * classpath once into a static list that every instance shares. The two download methods close the
 * caller's stream when they finish.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.AdminOperationTypeEnum;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.pojo.AdminOperationInput;
import jaltenix.fd.model2.pojo.AdminOperationOutput;
import jaltenix.fd.model2.pojo.LogFileDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReversedLinesFileReader;
import org.reflections.Reflections;
import org.reflections.scanners.SubTypesScanner;
import org.reflections.util.ClasspathHelper;

public class AdminOperationsAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = AdminOperationsAPI.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Stays null until the first initLoggerNameCache call and is never rebuilt afterwards. It is
     * read only after that call, so getAllLoggerNames always sees a complete list.
     */
    private static List<String> sLoggerNameCache = null;

    /**
     * Synchronized so that only one thread runs the slow classpath scan. Callers that arrive later
     * find the field already set and return at once.
     */
    private static synchronized void initLoggerNameCache() {
        String methodName = "initLoggerNameCache";
        if (sLoggerNameCache == null) {
            List<String> local = null;
            /**
             * If the classpath scan fails, fall back to a list of known loggers.
             */
            try {
                // Passing false to SubTypesScanner keeps types that directly extend Object, so
                // getAllTypes can return every scanned class name rather than only subclasses.
                Reflections reflections = new Reflections(
                        new Object[] { ClasspathHelper.contextClassLoader(), new SubTypesScanner(false) });
                Set<String> allClassesAndPackages = reflections.getAllTypes();
                /**
                 * Also add all sub-packages
                 */
                Set<String> subPackages = new HashSet<>();
                for (String string : allClassesAndPackages) {
                    // Only names under "jaltenix" contribute parent packages; other types are
                    // still kept in the list as they are.
                    if (!string.startsWith("jaltenix")) {
                        continue;
                    }
                    String subPackage = string;
                    // Walks up one dotted segment at a time, so "jaltenix.fd.X" adds "jaltenix.fd"
                    // and then "jaltenix". The set removes the duplicates that shared prefixes
                    // produce.
                    while (subPackage != null && subPackage.contains(".")) {
                        subPackage = subPackage.substring(0, subPackage.lastIndexOf("."));
                        subPackages.add(subPackage);
                    }
                }
                // Nested class names that contain "$" are still kept here. getAllLoggerNames drops
                // them when it filters.
                local = Stream.concat(allClassesAndPackages.stream(), subPackages.stream()).collect(Collectors.toList());
                // Shorter names sort first, and equal lengths sort alphabetically. Parent packages
                // are always shorter than their children, so they come ahead of them, for example
                // "jaltenix" before "jaltenix.fd".
                Collections.sort(local, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        if (o1.length() != o2.length()) {
                            return o1.length() - o2.length();
                        }
                        return o1.compareTo(o2);
                    }
                });
            } catch (Exception ex) {
                // Any scan failure ends up here. The fixed list is then cached like a scan result,
                // so the scan is not tried again for the life of the class.
                LOG.logWarning(methodName, "Ignore error trying to find all logger names, default to known loggers", ex);
                local = new ArrayList<String>();
                local.add("jaltenix");
                local.add("jaltenix.fd");
                local.add("jaltenix.fd.core");
                local.add("jaltenix.fd.model");
                local.add("jaltenix.fd.model2");
                local.add("jaltenix.fd.ui");
                local.add("jaltenix.ff");
                local.add("io.buji");
                local.add("net.schmizz");
                local.add("org.apache.shiro");
            }
            // Assigned only after the list is fully built and sorted, on both the success path and
            // the fallback path.
            sLoggerNameCache = local;
        }
    }

    /**
     * Compares against enum constants with equals, so a null operation type matches no branch and
     * gets the same FDML-32600 error as an unknown type. Any exception, including that one, goes
     * to handleException. If it returns, the output is whatever had been assigned before the
     * failure, which is the empty object created below.
     */
    public AdminOperationOutput invokeAdminOperation(AdminOperationTypeEnum pOperationType, AdminOperationInput pInput) {

        String methodName = "invokeAdminOperation";
        LOG.logInfoEntering(methodName, new Object[] { pOperationType, pInput });
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();
        try {

            if (AdminOperationTypeEnum.GET_LOG_LEVEL.equals(pOperationType)) {
                adminOperationOutputObject = getLogLevel(pInput);
            } else if (AdminOperationTypeEnum.SET_LOG_LEVEL.equals(pOperationType)) {
                adminOperationOutputObject = setLogLevel(pInput);
            } else if (AdminOperationTypeEnum.RUN_GROOVY.equals(pOperationType)) {
                adminOperationOutputObject = runGroovy(pInput);
            } else if (AdminOperationTypeEnum.VIEW_AND_DOWNLOAD_LOGS.equals(pOperationType)) {
                adminOperationOutputObject = viewAndDownloadLogs(pInput);
            } else if (AdminOperationTypeEnum.DELETE_TEMP_REPOSITORIES.equals(pOperationType)) {
                adminOperationOutputObject = deleteTempRepositories();
            } else {
                throw new FlexDeployAPIException("FDML-32600", pOperationType);
            }

        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    /**
     * Reports the effective configured level by walking up parent logger names until one has a
     * level set. For example, if "jaltenix.fd.model" has no level but "jaltenix.fd" is set to
     * FINE, the result is "Level for jaltenix.fd.model is FINE".
     */
    private AdminOperationOutput getLogLevel(AdminOperationInput pInput) {
        String methodName = "getLogLevel";
        LOG.logInfoEntering(methodName, new Object[] { pInput });
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();
        String initialLoggerName = pInput.getLoggerName();
        String loggerName = initialLoggerName;
        Level level = Logger.getLogger(loggerName).getLevel();
        // The loop stops at the last name without a dot, such as "jaltenix", and never reaches the
        // root logger. If no ancestor has a level, the message reads "is null".
        while (level == null && loggerName.contains(".")) {
            loggerName = loggerName.substring(0, loggerName.lastIndexOf("."));
            level = Logger.getLogger(loggerName).getLevel();
        }
        adminOperationOutputObject.setOperationResult("Level for " + initialLoggerName + " is " + level);
        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    private AdminOperationOutput setLogLevel(AdminOperationInput pInput) {
        String methodName = "setLogLevel";
        LOG.logInfoEntering(methodName, new Object[] { pInput });
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();

        // The access check runs before input validation. A caller without create/update access
        // therefore gets the access failure even when the logger name is missing.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ADMINOPERATIONS);

        String loggerName = pInput.getLoggerName();
        if (loggerName == null) {
            throw new FlexDeployMissingRequiredInputException("LoggerName");
        }
        Logger logger = Logger.getLogger(loggerName);
        Level level = pInput.getLogLevel().getLevel();
        // Changes only this named logger. Child loggers without their own level inherit the new
        // value through the logging hierarchy.
        logger.setLevel(level);
        adminOperationOutputObject.setOperationResult("Level for " + loggerName + " is set to " + level);
        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    /**
     * Requires the same create/update access as setLogLevel. A null or empty script returns a hint
     * message instead of being evaluated.
     */
    private AdminOperationOutput runGroovy(AdminOperationInput pInput) {
        String methodName = "runGroovy";
        LOG.logInfoEntering(methodName, new Object[] { pInput });
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ADMINOPERATIONS);
        if (FlexCommonUtils.isEmpty(pInput.getGroovyScript())) {
            adminOperationOutputObject.setOperationResult("Provide Groovy Script for evaluation.");
        } else {
            ExecuteScript s = new ExecuteScript(pInput.getGroovyScript());
            Object result = s.eval();
            // String concatenation turns a null script result into the text "null" rather than
            // failing.
            String output = result + "";
            adminOperationOutputObject.setOperationResult(output);
        }
        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    private AdminOperationOutput deleteTempRepositories() {
        String methodName = "deleteTempRepositories";
        LOG.logInfoEntering(methodName);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ADMINOPERATIONS);
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();
        // If the install-root property is unset, the File(String, String) constructor treats the
        // null parent as absent. The path then resolves to "fdgittemprepos" relative to the
        // working directory.
        File tempRepoRootFolder = new File(System.getProperty("jaltenix.fd.install.root"), "fdgittemprepos");
        // The two "not found" messages differ: the one with the ellipsis means the root folder is
        // missing, and the one with a period means the folder is empty.
        if (!tempRepoRootFolder.isDirectory() || !tempRepoRootFolder.exists()) {
            adminOperationOutputObject.setOperationResult("No temp repositories found...");
        } else {
            // listFiles returns null on an I/O error, which is reported the same way as an empty
            // folder.
            File[] subfolders = tempRepoRootFolder.listFiles();
            if ((subfolders != null) && subfolders.length > 0) {
                // Deletes each direct child of the temp root, while the root folder itself is
                // kept.
                for (File subfolder : subfolders) {
                    LOG.logInfo(methodName, "Deleting {0}", new Object[] { subfolder });
                    FlexFileUtils.deleteDirectory(subfolder);
                }
                adminOperationOutputObject.setOperationResult("Temp Repositories got deleted Successfully.");
            } else {
                adminOperationOutputObject.setOperationResult("No temp repositories found.");
            }
        }
        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    /**
     * Lists only the direct children of each log folder, with name, time and size. No file content
     * is read here. Files with the same name in different folders are listed separately.
     */
    private AdminOperationOutput viewAndDownloadLogs(AdminOperationInput pInput) {
        String methodName = "viewAndDownloadLogs";
        LOG.logInfoEntering(methodName, new Object[] { pInput });
        List<LogFileDataObject> logFilesObject = new ArrayList<LogFileDataObject>();
        AdminOperationOutput adminOperationOutputObject = new AdminOperationOutput();

        List<File> logFolders = getLogFolders();
        // getLogFolders always returns a list. On a server that is neither Tomcat nor WebLogic the
        // list is empty, so the result is an empty file list.
        if(logFolders != null) {
            for (File logsFolder : logFolders) {
                File[] logFiles = logsFolder.listFiles();
                if(logFiles != null) {
                    for (File logFile : logFiles) {
                        // do not show blank files
                        if(logFile.length() > 0) {
                            LogFileDataObject logFileObject = new LogFileDataObject();
                            logFileObject.setFileName(logFile.getName());
                            logFileObject.setLastModified(logFile.lastModified());
                            logFileObject.setSize(logFile.length());
                            logFilesObject.add(logFileObject);
                        }
                    }
                }
            }
            // Sort the object on latest
            sortLogFiles(logFilesObject);
            adminOperationOutputObject.setLogFiles(logFilesObject);
        }

        LOG.logInfoExiting(methodName, adminOperationOutputObject);
        return adminOperationOutputObject;
    }

    /**
     * download log file given log file name
     * @param pFileName name of the file to be downloaded
     * @param pNoOfLines if positive, only this many lines from the end of the file are written
     * @param pOutputStream stream the file content is written to
     */
    public void logFileDownload(String pFileName, Integer pNoOfLines, OutputStream pOutputStream) {
        String methodName = "logFileDownload";
        LOG.logInfoEntering(methodName, new Object[] { pFileName, pNoOfLines, pOutputStream });
        InputStream is = null;
        OutputStreamWriter osw = null;
        if (FlexCommonUtils.isNotEmpty(pFileName)) {
            File file = findLogFileByFileName(pFileName);
            long fileLength = file.length();
            try {
                // The size check comes before the line-count branch, so even a tail request on a
                // large file gets only the message. For example, a 70,000,000-byte file requested
                // with pNoOfLines 100 returns the size message text.
                if (fileLength > 60_000_000) {
                    String msg = "File " + file + " is " + fileLength + " bytes in size, 60000000 bytes or lower files are allowed for download.";
                    is = new ByteArrayInputStream(msg.getBytes());
                    IOUtils.copy(is, pOutputStream);
                } else if (pNoOfLines != null && pNoOfLines > 0) {
                    List<String> lines = new ArrayList<>();
                    try(ReversedLinesFileReader reverseAccess = new ReversedLinesFileReader(file) )
                    {
                        String line = null;
                        // readLine runs before the counter test, so when the limit is reached one
                        // more line is read and then dropped. With pNoOfLines 3, lines are added
                        // at counter 0, 1 and 2, and the fourth line read stops the loop.
                        for (int counter = 0;((line = reverseAccess.readLine()) != null) && counter < pNoOfLines; counter++) {
                            lines.add(line);
                        }
                        // Lines come back last-first from the reverse reader, so reversing
                        // restores file order for the output.
                        Collections.reverse(lines);
                        osw = new OutputStreamWriter(pOutputStream, StandardCharsets.UTF_8);
                        // Each line is written with the platform line separator. The original line
                        // endings are replaced, and a trailing separator is written even if the
                        // file had none.
                        String lineSep = System.lineSeparator();
                        for (String l : lines) {
                            osw.write(l);
                            osw.write(lineSep);
                        }
                        osw.flush();
                    } catch (Exception e) {
                        LOG.logInfo(methodName, " Exception while reading Log file", e);
                    }
                } else {
                    is = new FileInputStream(file);
                    IOUtils.copy(is, pOutputStream);
                }
            } catch (IOException e) {
                LOG.logInfo(methodName, "Exception while preparing log file for download ", e);
                handleException(e);
            } finally { 
                FlexCommonUtils.close(osw);
                FlexCommonUtils.close(is);
                FlexCommonUtils.close(pOutputStream);
            }
            LOG.logInfoExiting(methodName);
            return;
        } else {
            throw new FlexDeployMissingRequiredInputException("fileName");
        }
    }

    /**
     * download all logs, written to the given stream as a zip
     */

    public void logFileDownloadAll(OutputStream pOutputStream) {
        String methodName = "logFileDownloadAll";
        LOG.logInfoEntering(methodName, new Object[] { pOutputStream });
        long now = System.currentTimeMillis();
        long lastday = 24 * 60 * 60 * 1000;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(pOutputStream);
            List<File> logFolders = getLogFolders();
            if(logFolders != null) {
                for (File logsFolder : logFolders) {
                    File[] logFiles = logsFolder.listFiles();
                    long diff;
                    if(logFiles != null) {
                        for (File logFile : logFiles) {
                            // Only add files that have been modified
                            // in the last 24 hours
                            diff = now - logFile.lastModified();
                            LOG.logFiner(methodName, "Update diff {0} for {1}", new Object[]{diff, logFile});
                            // For example, a file modified 25 hours ago has a diff of 90,000,000
                            // ms, which is not below lastday, so it is left out.
                            if (diff < lastday) {
                                writeToZip(logsFolder, zipOutputStream, logFile);
                            }
                        }
                    }
                }
            }
            // Both extra sources are written after the log folders into the same zip stream,
            // before it is closed.
            writeInstallerLogFilesToZip(zipOutputStream);
            writeMigrationFilesToZip(zipOutputStream);
        } catch (Exception e) {
            LOG.logInfo(methodName, "Exception while preparing Logs Zip for download ", e);
            handleException(e);
        } finally {
            // Closing the ZipOutputStream finishes the archive by writing its central directory.
            // Without this the zip would not be readable.
            FlexCommonUtils.close(zipOutputStream);
            FlexCommonUtils.close(pOutputStream);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Returns all Logger names of the FlexDeploy server.
     * Note that this list is cached upon the first call
     * which may cause a delay in serving up the information.
     * @param pFilter An extra string to check the logger names against. Never use null here.
     * @param pLimit Maximum number of logger names to return.
     * @return All FlexDeploy logger names
     */
    public List<String> getAllLoggerNames(String pFilter, int pLimit) {
        String methodName = "getAllLoggerNames";
        LOG.logFinerEntering(methodName, new Object[] { pFilter, pLimit });
        initLoggerNameCache();
        // The fallback list is never empty, so this branch is reached only when a successful scan
        // found no types.
        if (FlexCommonUtils.isEmpty(sLoggerNameCache)) {
            LOG.logFine(methodName, "No logger names found");
            LOG.logInfoExiting(methodName);
            return Collections.emptyList();
        }
        List<String> result = sLoggerNameCache.stream().filter(item -> item.toLowerCase().contains(pFilter.toLowerCase()) && !item.contains("$")).limit(pLimit).collect(Collectors.toList());
        LOG.logFine(methodName, "Found {0} logger names", new Object[] { result.size() });
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * This method will write a file to the given zip output stream
     * @param rootFolder       Root Folder
     * @param zipOutputStream  Zip output stream
     * @param inputFile        file to be added into the zip file
     * @throws Exception       exception
     */
    private void writeToZip(File rootFolder, ZipOutputStream zipOutputStream, File inputFile) throws Exception {
        String methodName = "writeToZip";
        LOG.logInfoEntering(methodName, new Object[] { rootFolder, zipOutputStream, inputFile });
        FileInputStream fileInputStream = null;
        try {
            ZipEntry zipEntry = null;
            // Exclude the folder from path in zip
            String pathInZip = inputFile.getCanonicalPath().substring(rootFolder.getCanonicalPath().length() + 1, inputFile.getCanonicalPath().length());
            // Convert Windows path separators to the zip separator
            pathInZip = pathInZip.replace("\\", "/");
            zipEntry = new ZipEntry(pathInZip);
            // Copies the file's modification time into the entry, so extracted files keep their
            // original timestamps.
            zipEntry.setTime(inputFile.lastModified());
            zipOutputStream.putNextEntry(zipEntry);
            fileInputStream = new FileInputStream(inputFile);
            IOUtils.copy(fileInputStream, zipOutputStream);
            zipOutputStream.closeEntry();
        } finally {
            FlexCommonUtils.close(fileInputStream);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Does anything only on Tomcat. It first looks for upgrade/logs beside catalina.base, then
     * falls back to upgrade/logs beside the server working directory's parent. If neither exists,
     * nothing is added.
     */
    private void writeInstallerLogFilesToZip(ZipOutputStream pZipOutputStream) throws Exception {
        String methodName = "writeInstallerLogFilesToZip";
        LOG.logInfoEntering(methodName, new Object[] { pZipOutputStream });
        if (FlexCommonUtils.isTomcat()) {
            String catalinaBase = System.getProperty("catalina.base");
            File catalinaBaseParentFolder = new File(catalinaBase).getParentFile();
            File installerUpgradeFolder = new File(catalinaBaseParentFolder, "upgrade");
            File installerUpgradeLogsFolder = new File(installerUpgradeFolder, "logs");
            if (!installerUpgradeLogsFolder.exists()) {
                File fdHomeFolder = new File(FlexDeployServer.singleton().getServerWorkingDirectory()).getParentFile();
                installerUpgradeFolder = new File(fdHomeFolder, "upgrade");
                installerUpgradeLogsFolder = new File(installerUpgradeFolder, "logs");
            }
            if (installerUpgradeLogsFolder.exists()) {
                // writeFolderToZip names entries relative to the folder's parent, so files here
                // appear under "logs/" in the zip.
                writeFolderToZip(pZipOutputStream, installerUpgradeLogsFolder);
            }
        }
        LOG.logInfoExiting(methodName);
    }

    private void writeMigrationFilesToZip(ZipOutputStream zipOutputStream) throws Exception {
        String methodName = "writeMigrationFilesToZip";
        LOG.logInfoEntering(methodName, new Object[] { zipOutputStream });
        File migrationFolder = FlexDeployServer.singleton().getServerMigrationDirectory();
        // An absent migration folder adds nothing, because writeFolderToZip checks that the folder
        // exists first.
        writeFolderToZip(zipOutputStream, migrationFolder);
        LOG.logInfoExiting(methodName);
    }

    /**
     * Adds every file at any depth below pFolder. Entry names are taken relative to pFolder's
     * parent, so each name starts with pFolder's own name followed by its subpath.
     */
    private void writeFolderToZip(ZipOutputStream zipOutputStream, File pFolder) throws Exception {
        String methodName = "writeFolderToZip";
        LOG.logInfoEntering(methodName, new Object[] { zipOutputStream, pFolder });
        if (pFolder.exists()) {
            List<File> files = new ArrayList<File>();
            collectFiles(pFolder, files);
            if (files.size() > 0) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        writeToZip(pFolder.getParentFile(), zipOutputStream, file);
                    }
                }
            }
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Collects depth-first and appends only non-directory entries to the caller's list. A pFolder
     * that is not a directory leaves the list unchanged.
     */
    private void collectFiles(File pFolder, List<File> files) {
        String methodName = "collectFiles";
        LOG.logInfoEntering(methodName, new Object[] { pFolder, files });
        if (pFolder.isDirectory()) {
            File[] children = pFolder.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        collectFiles(child, files);
                    } else {
                        files.add(child);
                    }
                }
            }
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Gets the log folders of the server
     * @return list of log folders
     */
    private List<File> getLogFolders() {
        String methodName = "getLogFolders";
        LOG.logInfoEntering(methodName);
        List<File> logFolders = new ArrayList<>();
        if (FlexCommonUtils.isTomcat()) {
            String catalinaBase = System.getProperty("catalina.base");
            String fdlogHome = System.getProperty("jaltenix.fd.log.home");
            // The log-home folder is added only when the property is set and its logs subfolder
            // exists.
            if (FlexCommonUtils.isNotEmpty(fdlogHome) && new File(fdlogHome, "logs").exists())
            {
                logFolders.add(new File(fdlogHome, "logs"));

            }
            File dockerVolumeFolder = new File("/dockervolume/logs");
            if(dockerVolumeFolder.exists()){
                logFolders.add(dockerVolumeFolder);
            }
            // This folder is added without an existence check. If it is missing, listFiles returns
            // null and every caller skips it.
            logFolders.add(new File(catalinaBase, "logs"));
        } else if (FlexCommonUtils.isWebLogic()) {
            // Support minimalistic implementation only: Logs for server itself. 
            // NOT for AdminServer or NodeManager etc
            String serverName = System.getProperty("weblogic.Name");
            String domainHome = System.getProperty("domain.home");
            File folder = new File(domainHome, "servers");
            folder = new File(folder, serverName);
            folder = new File(folder, "logs");
            // Built from weblogic.Name and domain.home with no existence check, in the form
            // domain.home/servers/<name>/logs.
            logFolders.add(folder);
        }
        LOG.logInfo(methodName, "Server log folders {0}", new Object[] { logFolders });
        LOG.logInfoExiting(methodName, logFolders);
        return logFolders;
    }

    /**
     * Sorts log files, most recently modified first
     * @param pLogFiles  List of log files
     */
    private void sortLogFiles(List<LogFileDataObject> pLogFiles) {
        String methodName = "sortLogFiles";
        LOG.logInfoEntering(methodName, new Object[] { pLogFiles });
        Collections.sort(pLogFiles, new Comparator<LogFileDataObject>(){
            @Override
            public int compare(LogFileDataObject s1, LogFileDataObject s2) {
                return Long.valueOf(s2.getLastModified()).compareTo(s1.getLastModified());
            }
        });
        LOG.logInfoExiting(methodName);
    }

    /**
     * Find LogFile by FileName
     * @param pFileName Name of the file
     * @return          Log file
     */
    private File findLogFileByFileName(String pFileName) {
        String methodName = "findLogFileByFileName";
        LOG.logInfoEntering(methodName, new Object[] { pFileName });
        List<File> logFolders = getLogFolders();
        boolean isFileFound = false;
        File resultFile = null;
        if(logFolders != null) {
            for (File logsFolder : logFolders) {
                File[] logFiles = logsFolder.listFiles();
                if(logFiles != null) {
                    for (File logFile : logFiles) {
                        if (logFile.getName().equals(pFileName)) {
                            resultFile = logFile;
                            isFileFound = true;
                            break;
                        }
                    }
                }
                // The inner break only leaves the file loop, so this flag stops the folder loop as
                // well.
                if(isFileFound) {
                    break;
                }
            }
        }

        if (resultFile == null) {
            throw new FlexDeployAPIException("FDML-32601", pFileName);
        }

        LOG.logInfoExiting(methodName, resultFile);
        return resultFile;
    }
}
