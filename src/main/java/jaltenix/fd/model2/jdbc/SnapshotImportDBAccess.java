/*
 * Imports release data from exported JSON files into local tables, with the import file's name
 * choosing the work: REL_DEFINITION.json brings in a release and its projects, REL_SNAPSHOT.json
 * brings in a snapshot and its versions. The definition path updates or inserts the release row,
 * then, unless the release is completed, reconciles its project rows against
 * project/stream/package keys read from a sibling entry whose name contains "snapshot-". The
 * snapshot path runs only for a locally started release without that snapshot, takes a release
 * lock, refuses when any snapshot row is PENDING, inserts the snapshot as completed with its
 * version rows and unlocks in a finally block. Rows come from the inherited read helper, keyed by
 * table definition and location.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotStatusEnum;
import jaltenix.fd.model.enums.release.ReleaseStatusEnum;
import jaltenix.fd.model.utils.ReleaseLockService;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPKStatement;
import jaltenix.fd.model2.jdbc.generated.entities.RelDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.RelProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotVersionTableDef;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; it works from the inherited mImportLocation, whose parent directory
 * supplies the other JSON files it reads.
 */
public class SnapshotImportDBAccess extends AbstractImportDBAccess {

  /**
   * Class Type property
   */
  private static final String CLZ_NAM = SnapshotImportDBAccess.class.getName();
  /**
   * LOGGER - LOGGER property.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public SnapshotImportDBAccess(FlexDeployAPITransaction pTransaction, File pFile) {
    super(pTransaction, pFile);
  }

  /**
   * Returns "COMPLETED" only when a snapshot was inserted; a definition import, a skipped
   * snapshot, an unknown file name or a missing file all return null.
   */
  @Override
  public String importData() throws FlexCheckedException, SQLException {
    final String methodName = "importData";
    LOG.logFinerEntering(methodName);
    String result = null;
    // validate data to import
    if (mImportLocation.isFile()) {
      // The file name must match exactly; any other name imports nothing.
      if (mImportLocation.getName().equals("REL_DEFINITION.json")) {
        importReleaseDefinition();
      } else if (mImportLocation.getName().equals("REL_SNAPSHOT.json")) {
        result = importReleaseSnapshotAndVersions();
      }
    } else {
      LOG.logFine(methodName, "File not found at path {0}. Returning without importing snapshot.", mImportLocation);
    }
    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Import release row and release project rows from REL_DEFINITION.json file.
   * 
   * @throws FlexCheckedException
   * @throws SQLException
   */
  private void importReleaseDefinition() throws FlexCheckedException, SQLException {
    final String methodName = "importReleaseDefinition";
    LOG.logFinerEntering(methodName);
    List<RelDefinitionDBRow> sourceRelDefRows = read(RelDefinitionTableDef.singleton(), mImportLocation.getParentFile());
    // Only the first row is used; an empty file makes get(0) throw IndexOutOfBoundsException.
    RelDefinitionDBRow sourceRelDefRow = sourceRelDefRows.get(0);
    RelDefinitionDBRow localReleaseRow = getLocalReleaseDefinitionRow(sourceRelDefRow.getRelDefinitionId());
    // For an existing release only name, description and hash are overwritten; local status,
    // schedule and pipeline stay as they are.
    if (localReleaseRow != null) {
      LOG.logFinest(methodName, "Release {0} already exists, just update name, description and hash", sourceRelDefRow.getRelDefinitionId());
      localReleaseRow.setRelName(sourceRelDefRow.getRelName());
      localReleaseRow.setDescription(sourceRelDefRow.getDescription());
      localReleaseRow.setRelDefinitionHash(sourceRelDefRow.getRelDefinitionHash());
      localReleaseRow.update(getTransaction());
    } else {
      // A new release is inserted as NOTSTARTED with schedule, dates and pipeline cleared, so
      // importing a definition never starts it.
      sourceRelDefRow.setCronExpression(null);
      sourceRelDefRow.setRelStatus(ReleaseStatusEnum.NOTSTARTED.name());
      sourceRelDefRow.setStartDate(null);
      sourceRelDefRow.setEndDate(null);
      sourceRelDefRow.setPipelineDefinitionId(null);
      sourceRelDefRow.insert(getTransaction());
      localReleaseRow = sourceRelDefRow;
    }

    File snapshotFile = null;
    List<RelSnapshotVersionDBRow> relSnapshotVersionRows = new ArrayList<>();
    // Uses the local status, which for an existing release may differ from the source file's.
    if (!ReleaseStatusEnum.COMPLETED.name().equals(localReleaseRow.getRelStatus())) {
      // fetching reSnapshotVersionRows to filter source rel projects
      for (String fileName : mImportLocation.getParentFile().list()) {
        // The first listed name containing "snapshot-" wins; File.list gives no fixed order, and
        // if nothing matches the version list stays empty.
        if (fileName.contains("snapshot-")) {
          snapshotFile = new File(mImportLocation.getParentFile(), fileName);
          relSnapshotVersionRows = read(RelSnapshotVersionTableDef.singleton(), snapshotFile);
          break;
        }
      }
      List<String> sourceSnapshotVersionsCombinedIds = new ArrayList<>();
      // Keys join project id, stream id and package name with "#", e.g. project 10, stream 3,
      // package "core" gives "10#3#core"; manageReleaseProjects builds the same format, and a null
      // package appears as "null" in both.
      relSnapshotVersionRows.forEach(
          row -> sourceSnapshotVersionsCombinedIds.add(row.getProjectId() + "#" + row.getProjectStreamId() + "#" + row.getPackageName()));
      manageReleaseProjects(localReleaseRow.getRelDefinitionId(), sourceSnapshotVersionsCombinedIds);
    } else {
      LOG.logInfo(methodName, "Release {0} is Completed, ignore release project details.", localReleaseRow.getRelDefinitionId());
    }
    LOG.logFinerExiting(methodName);
  }

  /**
   * Import rel projects from REL_PROJECT.json which are present in the snapshot. If rel projects exist for release, just update records else it will add new
   * records.
   *
   * @param pRelDefinitionId
   * @throws FlexCheckedException
   * @throws SQLException
   */
  private void manageReleaseProjects(Long pRelDefinitionId, List<String> pSourceSnapshotVersionsCombinedIds) throws FlexCheckedException, SQLException {
    final String methodName = "manageReleaseProjects";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    List<RelProjectDBRow> sourceRows = read(RelProjectTableDef.singleton(), mImportLocation.getParentFile());

    // Read existing release project rows for the release
    RelProjectDBRow where = new RelProjectDBRow();
    where.setRelDefinitionId(pRelDefinitionId);
    // Loads every local project row of this release so rows absent from the filtered source can be
    // deleted afterwards.
    List<RelProjectDBRow> existingRows = RelProjectTableDef.singleton().selectAllByExample(getTransaction(), where);

    // Keyed by rel project id; matched entries are removed below, so what remains at the end is to
    // be deleted.
    Map<Long, RelProjectDBRow> existingRowsMap = new HashMap<>();
    for (RelProjectDBRow r : existingRows) {
      existingRowsMap.put(r.getRelProjectId(), r);
    }

    List<RelProjectDBRow> filteredSourceRows = new ArrayList<>();
    // check if versions are defined for rel project
    for (RelProjectDBRow sourceRow : sourceRows) {
      ProjectDBAccess access = new ProjectDBAccess(getTransaction());
      String sourceRowsProjectType = access.getProjectRowById(sourceRow.getProjectId()).getProjectType();
      // Utility projects are kept whatever the snapshot holds; other projects are kept only when
      // their key appears in the snapshot versions, so with no snapshot entry only utility
      // projects survive.
      if (ProjectTypeEnum.UTILITY.name().equals(sourceRowsProjectType)) {
        filteredSourceRows.add(sourceRow);
      } else {
        String sourceRelProjectCombinedIds = sourceRow.getProjectId() + "#" + sourceRow.getProjectStreamId() + "#" + sourceRow.getPackageName();
        if (pSourceSnapshotVersionsCombinedIds.contains(sourceRelProjectCombinedIds)) {
          filteredSourceRows.add(sourceRow);
        }
      }
    }
    // Iterate through source rows and either insert if doesn't exist or update if it does
    for (RelProjectDBRow sourceRow : filteredSourceRows) {
      Long relProjectId = sourceRow.getRelProjectId();
      // Removing instead of reading leaves only unmatched local rows in the map for the delete
      // loop.
      RelProjectDBRow existingRow = existingRowsMap.remove(relProjectId);
      if (existingRow != null) {
        // An update keeps the local group name, while a new row starts with none.
        sourceRow.setGroupName(existingRow.getGroupName());
        sourceRow.update(getTransaction());
      } else {
        sourceRow.setGroupName(null);
        sourceRow.insert(getTransaction());
      }
    }
    // Iterate over remaining existing rows and delete them
    for (RelProjectDBRow remaining : existingRowsMap.values()) {
      // Deletes local rows absent from the filtered source, including rows dropped because the
      // snapshot had no matching version.
      remaining.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Returns "COMPLETED" after inserting the snapshot, or null when it already exists or its
   * release is completed.
   */
  private String importReleaseSnapshotAndVersions() throws FlexCheckedException, SQLException {
    final String methodName = "importReleaseSnapshotAndVersions";
    LOG.logFinerEntering(methodName);
    String result = null;

    List<RelSnapshotDBRow> relSnapshotRows = read(RelSnapshotTableDef.singleton(), mImportLocation.getParentFile());
    RelSnapshotDBRow relSnapshotRow = relSnapshotRows.get(0);
    // An already present snapshot leaves the release untouched and returns null.
    if (relSnapshotRow.exists(getTransaction())) {
      LOG.logFinest(methodName, "Release snapshot {0} already exists, so skip import", relSnapshotRow.getRelSnapshotId());
    } else {

      // The release must already exist locally, so its definition must have been imported before
      // any of its snapshots.
      RelDefinitionDBRow localReleaseRow = getLocalReleaseDefinitionRow(relSnapshotRow.getRelDefinitionId());
      if (localReleaseRow == null) {
        throw new FlexCheckedException("Release not found with id " + relSnapshotRow.getRelDefinitionId());
      }
      // Status decides the outcome: COMPLETED skips with null, STARTED imports, and any other
      // status throws, e.g. a freshly imported NOTSTARTED release.
      if (ReleaseStatusEnum.COMPLETED.name().equals(localReleaseRow.getRelStatus())) {
        LOG.logFinest(methodName, "Release {0} is complete, so not importing snapshot", relSnapshotRow.getRelDefinitionId());
      } else if (!ReleaseStatusEnum.STARTED.name().equals(localReleaseRow.getRelStatus())) {
        throw new FlexCheckedException("Snapshot can not be imported as Release " + relSnapshotRow.getRelDefinitionId() + " has status " + localReleaseRow.getRelStatus());
      } else {
        // Starts false so the finally block unlocks only a lock actually taken; a failed lock or
        // an exception from lockRelease skips the unlock.
        boolean lockSuccess = false;
        try {
          lockSuccess = lockRelease(relSnapshotRow.getRelDefinitionId());
          if (!lockSuccess) {
            LOG.logInfo(methodName, "Unable to acquire lock on release.");
            throw new FlexCheckedException("Release execution lock failed for " + relSnapshotRow.getRelDefinitionId());
          }
          // Checked while the lock is held, before anything is written.
          boolean pendingSnapshotExists = pendingSnapshotExists(relSnapshotRow.getRelDefinitionId());
          if (pendingSnapshotExists) {
            LOG.logInfo(methodName, "Pending snapshot exists, do not create new snapshot.");
            throw new FlexCheckedException("Pending snapshot exists for " + relSnapshotRow.getRelDefinitionId());
          }

          // The snapshot is stored as COMPLETED whatever status the source file carried.
          relSnapshotRow.setRelSnapshotStatus(ReleaseSnapshotStatusEnum.COMPLETED.name());
          relSnapshotRow.insert(getTransaction());

          // Every version row read from the directory is inserted after the snapshot row, with no
          // filtering by snapshot id.
          List<RelSnapshotVersionDBRow> versionRows = read(RelSnapshotVersionTableDef.singleton(), mImportLocation.getParentFile());
          for (RelSnapshotVersionDBRow versionRow : versionRows) {
            versionRow.insert(getTransaction());
          }
          result = ReleaseSnapshotStatusEnum.COMPLETED.name();
        } finally {
          if (lockSuccess) {
            unlockRelease(relSnapshotRow.getRelDefinitionId());
          }
        }
      }
    }
    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Locks under type "RELEASE" with the release id as text, "ONLINE_USER" and the current user's
   * name, passing 120 as the last argument; returns the service's success flag.
   */
  private boolean lockRelease(Long pRelDefinitionId) {
    boolean success = false;
    ReleaseLockService service = new ReleaseLockService();
    success = service.lock("RELEASE", pRelDefinitionId.toString(), "ONLINE_USER", FlexContext.singleton().getUserProfile().getUserName(),
        Long.valueOf(120L));
    return success;
  }

  /**
   * Uses the same type, key and user values as lockRelease so the matching lock is released; the
   * caller ignores the result.
   */
  private boolean unlockRelease(Long pRelDefinitionId) {
    boolean success = false;
    ReleaseLockService service = new ReleaseLockService();
    success = service.unlock("RELEASE", pRelDefinitionId.toString(), "ONLINE_USER", FlexContext.singleton().getUserProfile().getUserName());
    return success;
  }

  /**
   * Returns the first row with this release id, or null when none exists.
   */
  private RelDefinitionDBRow getLocalReleaseDefinitionRow(Long pRelDefId) throws SQLException {
    FlexSelectAllStatement<RelDefinitionDBRow> stmt = new FlexSelectAllStatement<>(getTransaction(), RelDefinitionTableDef.singleton());
    stmt.andWhere(RelDefinitionTableDef.AttributesEnum.RelDefinitionId.name(), pRelDefId);
    stmt.execute();
    List<RelDefinitionDBRow> rows = stmt.getRows();
    if (rows.isEmpty()) {
      return null;
    }
    return rows.get(0);
  }

  /**
   * Selects primary keys of snapshot rows whose status is PENDING; that status is the only filter,
   * and pRelDefinitionId is only logged.
   */
  private boolean pendingSnapshotExists(Long pRelDefinitionId) throws SQLException {
    final String methodName = "pendingSnapshotExists";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    boolean pendingExists = false;
    FlexSelectPKStatement<RelSnapshotDBRow> stmt = new FlexSelectPKStatement<RelSnapshotDBRow>(getTransaction(), RelSnapshotTableDef.singleton());
    // Add where for pending status
    stmt.andWhere(RelSnapshotTableDef.AttributesEnum.RelSnapshotStatus.name(), ReleaseSnapshotStatusEnum.PENDING.name());
    stmt.execute();
    List<FlexDBKey<RelSnapshotDBRow>> rows = stmt.getRows();
    // A single returned key is enough to report a pending snapshot.
    if (FlexCommonUtils.isNotEmpty(rows)) {
      pendingExists = true;
    }
    LOG.logFinerExiting(methodName, pendingExists);
    return pendingExists;
  }

}
