/*
 * Imports exported topology data from JSON files into the database through the shared transaction:
 * environments, issue tracking system configurations with their custom property sets, or one
 * instance together with its environment links, property set mappings and instance-level property
 * keys. importData picks the path from the import location. Where local ids may differ from
 * exported ones, they are rewritten before writing: issue tracking systems by name, property sets
 * by plugin and operation name or by workflow name, and key definitions through the name-to-id map
 * given to the constructor. When an instance is imported, local environment links, property set
 * mappings and instance-level keys that are absent from the source are deleted.
 * Environment-instance properties are then recalculated with the transaction's import mode
 * switched off.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentInstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.InstPropertySetTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetKeyDefTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopologyImportDBAccess extends AbstractImportDBAccess {
    private static final String CLZ_NAM = TopologyImportDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    /**
     * Instance codes whose import is skipped entirely. importInstance checks only the first
     * instance row against this set, before anything is written.
     */
    private static final Set<String> INSTANCE_CODES_TO_SKIP_IMPORTING = Collections.unmodifiableSet(
        new HashSet<String>(Arrays.asList("FLEXDEPLOYCMS", "FLEXDEPLOYITS")));


    /**
     * Property key name to local property definition id. managePropertyKeyValues uses it to turn a
     * source definition id into a local one; a name that is not in the map yields a null
     * definition id.
     */
    private Map<String, Long> mLocalKeyDefs;

    /**
     * The map is stored as given, so entries the caller adds later are still seen.
     */
    public TopologyImportDBAccess(FlexDeployAPITransaction pTransaction, File pImportLocation, Map<String, Long> pNameVsId) {
        super(pTransaction, pImportLocation);
        mLocalKeyDefs = pNameVsId;
    }

    /**
     * The result is always null. The name checks are exact and case-sensitive. Any other location,
     * whether a directory or a file with another name, is treated as an instance export.
     */
    @Override
    public String importData() throws FlexCheckedException, SQLException {

        String methodName = "importData";
        LOG.logFinerEntering(methodName);

        String result = null;

        if (mImportLocation.isFile() && mImportLocation.getName().equals("ENVIRONMENT.json")) {
            importEnvironments();
        } else if (mImportLocation.isFile() && mImportLocation.getName().equals("ISSUETRACKINGSYSTEM.json")) {
            manageGlobalItsConfigurations();
        } else {
            importInstance();
        }

        LOG.logFinerExiting(methodName,result);

        return result;
    }


    private void importEnvironments() throws FlexCheckedException, SQLException {

        final String methodName = "importEnvironments";
        LOG.logFinerEntering(methodName);


        // Existing keys are used only to choose between update and insert; local environments
        // missing from the source are left in place.
        List<FlexDBKey<EnvironmentDBRow>> existingEnvironments = EnvironmentTableDef.singleton().selectAllPrimaryKeys(getTransaction());

        //get the environment ids
        List<Long> existingEnvIds = new ArrayList<>();
        for (FlexDBKey<EnvironmentDBRow> key : existingEnvironments) {
            existingEnvIds.add((Long) key.getPrimaryKeyValue(EnvironmentTableDef.AttributesEnum.EnvironmentId.attributeIndex()));
        }
        
        
        
        // read is given the folder that holds ENVIRONMENT.json, not the file itself.
        List<EnvironmentDBRow> environmentRows = read(EnvironmentTableDef.singleton(), mImportLocation.getParentFile());

        LOG.logFinest(methodName, "Environments to process {0}", new Object[]{environmentRows.size()});

        for (EnvironmentDBRow row : environmentRows) {
            Long envId = row.getEnvironmentId();
            // Environments are matched by their exported id, which is kept unchanged, not by name.
            if (existingEnvIds.contains(envId)) {
                row.update(getTransaction());
            } else {
                row.insert(getTransaction());
            }
        }


        LOG.logFinerExiting(methodName);


    }

    /**
     * Issue tracking systems are matched by name, and the local id wins. The ITS rows must be
     * written first, because manageCustomItsPropertySet resolves owners through localItsRowsMap,
     * which then holds every source name. Key definitions are upserted before the
     * set-to-definition links that refer to them.
     */
    private void manageGlobalItsConfigurations() throws SQLException, FlexCheckedException {


        final String methodName = "manageGlobalItsConfigurations";
        LOG.logFinerEntering(methodName);


        //load all local ITS configurations
        Map<String, IssuetrackingsystemDBRow> localItsRowsMap = new HashMap<>();
        Map<Long, IssuetrackingsystemDBRow> localItsRowsById = new HashMap<>();
        Map<Long, IssuetrackingsystemDBRow> sourceItsRowsById = new HashMap<>();

        List<IssuetrackingsystemDBRow> localItsRows = IssuetrackingsystemTableDef.singleton().selectAll(getTransaction(), -1);

        for (IssuetrackingsystemDBRow r : localItsRows) {
            localItsRowsMap.put(r.getName(), r);
            localItsRowsById.put(r.getIssuetrackingsystemid(), r);
        }

        //load source ITS configurations
        List<IssuetrackingsystemDBRow> sourceItsRows = read(IssuetrackingsystemTableDef.singleton(), mImportLocation.getParentFile());

        for (IssuetrackingsystemDBRow r : sourceItsRows) {
            sourceItsRowsById.put(r.getIssuetrackingsystemid(), r);
        }


        //compare with local and insert or update
        for (IssuetrackingsystemDBRow sourceRow : sourceItsRows) {
            // sourceItsRowsById holds the last source row read for each id, so this is that row's
            // name.
            String name = sourceItsRowsById.get(sourceRow.getIssuetrackingsystemid()).getName();

            IssuetrackingsystemDBRow targetRow = localItsRowsMap.get(name);
            if (targetRow == null) {
                //insert new row in table and then add to the map
                sourceRow.insert(getTransaction());
                // Registering the row means a later source row with the same name finds it and is
                // updated rather than inserted a second time. It also lets property sets owned by
                // this system resolve to it.
                localItsRowsMap.put(sourceRow.getName(), sourceRow);
            } else {
                // Example: source "X" with id 7 and local "X" with id 3. The source row is
                // rewritten to id 3 and updates the local row, so local references stay valid.
                sourceRow.setIssuetrackingsystemid(targetRow.getIssuetrackingsystemid());
                sourceRow.update(getTransaction());
            }

        }

        manageCustomItsPropertySet(localItsRowsMap, sourceItsRowsById);
        manageCustomItsPropertyKeyDef();
        manageCustomItsPropertySetKeyDef();


        LOG.logFinerExiting(methodName);

    }

    /**
     * Links between property sets and key definitions are upserted with their exported ids
     * unchanged.
     */
    private void manageCustomItsPropertySetKeyDef() throws SQLException, FlexCheckedException {
        final String methodName = "manageCustomItsPropertySetKeyDef";
        LOG.logFinerEntering(methodName);


        List<PropertySetKeyDefDBRow> sourceSetRows = read(PropertySetKeyDefTableDef.singleton(), mImportLocation.getParentFile());

        for (PropertySetKeyDefDBRow sourceRow : sourceSetRows) {

            upsert(sourceRow);

        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Owner ids of the exported property sets are turned from source ITS ids into local ones by
     * going through the system name. Example: owner 7, name "X", local id 3, so the set is saved
     * with owner 3. The owner must appear in the source ITS file and in the local map; otherwise
     * get returns null and the dereference throws a NullPointerException.
     */
    private void manageCustomItsPropertySet(Map<String, IssuetrackingsystemDBRow> pLocalItsRowsMap, Map<Long, IssuetrackingsystemDBRow> pSourceItsRowsById) throws SQLException, FlexCheckedException {

        final String methodName = "manageCustomItsPropertySet";
        LOG.logFinerEntering(methodName);

        List<PropertySetDBRow> sourceSetRows = read(PropertySetTableDef.singleton(), mImportLocation.getParentFile());


        for (PropertySetDBRow sourceRow : sourceSetRows) {


            String name = pSourceItsRowsById.get(sourceRow.getOwnerId()).getName();

            Long targetId = pLocalItsRowsMap.get(name).getIssuetrackingsystemid();

            sourceRow.setOwnerId(targetId);

            upsert(sourceRow);


        }


        LOG.logFinerExiting(methodName);

    }

    /**
     * The set-key-def file is read only to collect the definition ids it refers to. Only those
     * definitions are upserted, with their source ids unchanged; the other definitions in the file
     * are ignored.
     */
    private void manageCustomItsPropertyKeyDef() throws SQLException, FlexCheckedException {
        final String methodName = "manageCustomItsPropertyKeyDef";
        LOG.logFinerEntering(methodName);

        List<PropertySetKeyDefDBRow> sourceSetKeyDefRows = read(PropertySetKeyDefTableDef.singleton(), mImportLocation.getParentFile());

        List<Long> defIds = new ArrayList<>();

        for (PropertySetKeyDefDBRow keyDefRow : sourceSetKeyDefRows) {
            defIds.add(keyDefRow.getPropertyDefinitionId());
        }

        List<PropertyKeyDefinitionDBRow> sourceKeyDefRows = read(PropertyKeyDefinitionTableDef.singleton(), mImportLocation.getParentFile());

        for (PropertyKeyDefinitionDBRow sourceRow : sourceKeyDefRows) {

            // defIds is a list, so repeated ids are harmless here; they only cost extra
            // comparisons.
            if(defIds.contains(sourceRow.getPropertyDefinitionId())){

                upsert(sourceRow);

            }

        }

        LOG.logFinerExiting(methodName);
    }


    /**
     * Instance, environment link, mapping, property set and key files are read from the import
     * directory itself, while plugins and key definitions come from its parent. Only the first
     * instance row is used, and an empty file makes get(0) throw an IndexOutOfBoundsException.
     */
    private void importInstance() throws FlexCheckedException, SQLException {

        final String methodName = "importInstance";
        LOG.logFinerEntering(methodName);


        List<InstanceDBRow> instanceRows = read(InstanceTableDef.singleton(), mImportLocation);

        InstanceDBRow instanceRow = instanceRows.get(0);

        if (INSTANCE_CODES_TO_SKIP_IMPORTING.contains(instanceRow.getInstanceCode())) {
            LOG.logFine(methodName, "Skipping import of Instance with code {0}", new Object[]{instanceRow.getInstanceCode()});
            LOG.logFinerExiting(methodName);
            return;
        }

        manageInstance(instanceRow);

        // The id is read after the upsert, and every later step in this method scopes its queries
        // and deletes to it.
        Long instanceId = instanceRow.getInstanceId();

        List<EnvironmentInstanceDBRow> environmentInstanceRows = read(EnvironmentInstanceTableDef.singleton(), mImportLocation);

        manageEnvironmentInstances(instanceId, environmentInstanceRows);

        List<InstPropertySetDBRow> instPropertySetRows = read(InstPropertySetTableDef.singleton(), mImportLocation);

        List<PropertySetDBRow> propertySetRows = read(PropertySetTableDef.singleton(), mImportLocation);

        List<PluginDBRow> sourcePluginRows = read(PluginTableDef.singleton(), mImportLocation.getParentFile());

        // Even when no mappings are exported, manageInstPropertySetMappings still runs with the
        // empty list, so all existing mappings for the instance are deleted.
        if (instPropertySetRows.size() > 0) {
            // map source property set ids onto the local ones by plugin/workflow name
            remapInstPropertySetRows(instPropertySetRows, propertySetRows, sourcePluginRows);
        }

        manageInstPropertySetMappings(instanceId, instPropertySetRows);

        // This must follow the mapping step, since the recalculated properties are expected to
        // reflect the property sets now mapped to the instance.
        recalculateEnvironmentInstanceProperties(environmentInstanceRows);

        // Only SCM and ITS instances have their instance-level keys synced; for other groups the
        // existing keys are neither changed nor deleted.
        if ("SCM".equals(instanceRow.getGroupCode()) || "ITS".equals(instanceRow.getGroupCode())) {

            List<PropertyKeyDBRow> propertyKeyRows = read(PropertyKeyTableDef.singleton(), mImportLocation);

            managePropertyKeyValues(instanceId, propertyKeyRows);

        }

        LOG.logFinerExiting(methodName);


    }

    private void manageInstance(FlexDBRow pInstanceRow) throws SQLException {
        final String methodName = "manageInstance";
        LOG.logFinerEntering(methodName);

        upsert(pInstanceRow);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Syncs the environment links of one instance. Existing keys are indexed by link id. Each
     * source row updates a matching link or is inserted, and the keys still left in the map had no
     * source counterpart, so they are deleted.
     */
    private void manageEnvironmentInstances(Long pInstanceId, List<EnvironmentInstanceDBRow> pSourceEnvironmentInstanceRows) throws SQLException {

        final String methodName = "manageEnvironmentInstances";
        LOG.logFinerEntering(methodName, pInstanceId, pSourceEnvironmentInstanceRows.size());

        EnvironmentInstanceDBRow where = new EnvironmentInstanceDBRow();
        where.setInstanceId(pInstanceId);

        List<FlexDBKey<EnvironmentInstanceDBRow>> existingKeys =
                EnvironmentInstanceTableDef.singleton().selectAllPrimaryKeysByExample(getTransaction(), where);
        Map<Long, FlexDBKey<EnvironmentInstanceDBRow>> existingKeysMap = new HashMap<>();

        for(FlexDBKey<EnvironmentInstanceDBRow> row : existingKeys){
            Long envInstId = (Long) row.getPrimaryKeyValue(EnvironmentInstanceTableDef.AttributesEnum.EnvInstId.attributeIndex());
            existingKeysMap.put(envInstId,row);
        }

        for (EnvironmentInstanceDBRow row : pSourceEnvironmentInstanceRows) {

            Long envInstId = row.getEnvInstId();
            // remove rather than get keeps a matched link out of the delete pass. A link id
            // repeated in the source finds nothing the second time and is inserted.
            FlexDBKey<EnvironmentInstanceDBRow> existingRow = existingKeysMap.remove(envInstId);

            if(existingRow != null){
                row.update(getTransaction());
            } else {
                row.insert(getTransaction());
            }

        }

        for(FlexDBKey<EnvironmentInstanceDBRow> remaining : existingKeysMap.values()){
            remaining.delete(getTransaction());
        }


        LOG.logFinerExiting(methodName);
    }

    /**
     * Rewrites the property set id of each source mapping in place to the matching local property
     * set. Plugin sets are looked up by "pluginName##setName" and workflow sets by set name; sets
     * with any other owner type keep their source id. A missing local match throws
     * FlexCheckedException before any mapping is written, although the instance and its links have
     * already been written in this transaction. A mapping whose set is not in the source file
     * gives a null row and a NullPointerException.
     */
    private void remapInstPropertySetRows(List<InstPropertySetDBRow> pSourceInstPropertySetRows, List<PropertySetDBRow> pSourcePropertySetRows,
                                          List<PluginDBRow> pSourcePluginRows) throws SQLException, FlexCheckedException {

        final String methodName = "remapInstPropertySetRows";

        LOG.logFinerEntering(methodName, pSourceInstPropertySetRows.size(), pSourcePropertySetRows.size());

        Map<Long, PluginDBRow> sourcePluginRowsMap = new HashMap<>();

        //populate source plugin map
        for (PluginDBRow sourcePluginRow : pSourcePluginRows) {
            sourcePluginRowsMap.put(sourcePluginRow.getPluginId(), sourcePluginRow);
        }


        Map<Long, PropertySetDBRow> sourcePropertySetRows = new HashMap<>();

        for (PropertySetDBRow r : pSourcePropertySetRows) {
            sourcePropertySetRows.put(r.getPropertySetId(), r);
        }


        Map<String, PropertySetDBRow> localPluginPropertySetRows = readLocalPluginPropertySetDBRows();

        Map<String, PropertySetDBRow> localWorkflowPropertySetRows = readLocalWorkflowPropertySetDBRows();


        for (InstPropertySetDBRow sourceRow : pSourceInstPropertySetRows) {

            Long sourcePropertySetId = sourceRow.getPropertySetId();

            PropertySetDBRow sourcePropertySetRow = sourcePropertySetRows.get(sourcePropertySetId);


            if ("PLUGIN".equals(sourcePropertySetRow.getOwnerType())) {

                String sourcePluginOperationName = sourcePropertySetRow.getPropertySetName();

                Long sourcePluginId = sourcePropertySetRow.getOwnerId();

                String sourcePluginName = sourcePluginRowsMap.get(sourcePluginId).getPluginName();

                // Example: source plugin 12 named "P" owns set "deploy", so the key is
                // "P##deploy". If the local set with that key has id 40, the mapping is saved with
                // 40.
                PropertySetDBRow localRow = localPluginPropertySetRows.get(sourcePluginName + "##" + sourcePluginOperationName);

                if (localRow == null) {
                    throw new FlexCheckedException("Plugin property set not found for [" + sourcePluginName + "-" + sourcePluginOperationName + "].");

                }
                sourceRow.setPropertySetId(localRow.getPropertySetId());


            } else if ("WORKFLOW".equals(sourcePropertySetRow.getOwnerType())) {
                String workflowName = sourcePropertySetRow.getPropertySetName();
                PropertySetDBRow localRow = localWorkflowPropertySetRows.get(workflowName);

                if (localRow == null) {
                    throw new FlexCheckedException("Workflow property set not found for [" + workflowName + "] but it is present in input data.");
                }

                sourceRow.setPropertySetId(localRow.getPropertySetId());


            }


        }


        LOG.logFinerExiting(methodName);


    }

    /**
     * The keys match the format built in remapInstPropertySetRows. Each plugin-owned set must have
     * its owner among the local plugins, or pluginRow is null and building the key throws. When
     * two sets share a key, the last one read wins.
     */
    private Map<String, PropertySetDBRow> readLocalPluginPropertySetDBRows() throws SQLException {
        final String methodName = "readLocalPluginPropertySetDBRows";
        LOG.logFinerEntering(methodName);

        Map<String, PropertySetDBRow> propertySetMap = new HashMap<>();

        Map<Long, PluginDBRow> pluginRowsMap = new HashMap<>();

        List<PluginDBRow> pluginRows = PluginTableDef.singleton().selectAll(getTransaction(), -1);

        for (PluginDBRow pluginRow : pluginRows) {
            pluginRowsMap.put(pluginRow.getPluginId(), pluginRow);
        }

        PropertySetDBRow where = new PropertySetDBRow();

        where.setOwnerType("PLUGIN");

        List<PropertySetDBRow> rows = PropertySetTableDef.singleton().selectAllByExample(getTransaction(), where);

        for (PropertySetDBRow row : rows) {

            PluginDBRow pluginRow = pluginRowsMap.get(row.getOwnerId());

            propertySetMap.put(pluginRow.getPluginName() + "##" + row.getPropertySetName(), row);

        }

        LOG.logFinerExiting(methodName, propertySetMap.size());
        return propertySetMap;

    }

    /**
     * Keyed by set name alone, so when two workflow sets share a name, the last one returned wins.
     */
    private Map<String, PropertySetDBRow> readLocalWorkflowPropertySetDBRows() throws SQLException {
        final String methodName = "readLocalWorkflowPropertySetDBRows";
        LOG.logFinerEntering(methodName);

        Map<String, PropertySetDBRow> propertySetMap = new HashMap<>();

        PropertySetDBRow where = new PropertySetDBRow();

        where.setOwnerType("WORKFLOW");

        List<PropertySetDBRow> rows = PropertySetTableDef.singleton().selectAllByExample(getTransaction(), where);

        for (PropertySetDBRow row : rows) {
            propertySetMap.put(row.getPropertySetName(), row);
        }

        LOG.logFinerExiting(methodName, propertySetMap.size());
        return propertySetMap;
    }

    /**
     * Same sync pattern as the environment links, keyed by property set id within the instance.
     * The ids must already be remapped to local ones, or the comparison with stored rows fails and
     * every row is inserted.
     */
    private void manageInstPropertySetMappings(Long pInstanceId, List<InstPropertySetDBRow> pInstPropertySetRows) throws SQLException {

        final String methodName = "manageInstPropertySetMappings";
        LOG.logFinerEntering(methodName, pInstanceId, pInstPropertySetRows.size());

        InstPropertySetDBRow where = new InstPropertySetDBRow();
        where.setInstanceId(pInstanceId);

        List<InstPropertySetDBRow> existingRows = InstPropertySetTableDef.singleton().selectAllByExample(getTransaction(), where);

        Map<Long, InstPropertySetDBRow> existing = new HashMap<>();

        for (InstPropertySetDBRow row : existingRows) {

            Long propertySetId = row.getPropertySetId();

            existing.put(propertySetId, row);

        }

        for (InstPropertySetDBRow row : pInstPropertySetRows) {

            Long propertySetId = row.getPropertySetId();

            // A property set id repeated in the source updates on the first row and inserts on the
            // second.
            FlexDBRow existingRow = existing.remove(propertySetId);

            if (existingRow != null) {

                row.update(getTransaction());

            } else {

                row.insert(getTransaction());

            }

        }


        //delete all extra rows in database
        Iterator<Map.Entry<Long, InstPropertySetDBRow>> iterator = existing.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<Long, InstPropertySetDBRow> remaining = iterator.next();

            remaining.getValue().delete(getTransaction());

        }


        LOG.logFinerExiting(methodName);
    }


    /**
     * Source definition id, then key name, then local definition id. Rows are matched to local
     * instance-level keys by their exported property key id. A definition id missing from the
     * source definitions gives a null row and a NullPointerException. Local keys not matched by
     * any source row are deleted at the end.
     */
    private void managePropertyKeyValues(Long pInstanceId, List<PropertyKeyDBRow> pSourcePropertyKeyRows) throws SQLException, FlexCheckedException {

        final String methodName = "managePropertyKeyValues";
        LOG.logFinerEntering(methodName, new Object[]{pSourcePropertyKeyRows.size()});

        List<PropertyKeyDefinitionDBRow> sourceKeyDefRows = read(PropertyKeyDefinitionTableDef.singleton(), mImportLocation.getParentFile());

        Map<Long, PropertyKeyDefinitionDBRow> sourceKeyDefMap = new HashMap<>();

        for (PropertyKeyDefinitionDBRow r : sourceKeyDefRows) {

            sourceKeyDefMap.put(r.getPropertyDefinitionId(), r);

        }

        List<PropertyKeyDBRow> localKeyRows = selectAllPropertyKeyRowsForInstance(pInstanceId);


        Map<Long, PropertyKeyDBRow> localKeyRowsMap = new HashMap<>();

        for (PropertyKeyDBRow r : localKeyRows) {

            localKeyRowsMap.put(r.getPropertyKeyId(), r);

        }


        for (PropertyKeyDBRow r : pSourcePropertyKeyRows) {

            Long sourceKeyDefId = r.getPropertyDefinitionId();
            LOG.logFinest(methodName, "Source key def id {0}", new Object[]{sourceKeyDefId});

            String keyName = sourceKeyDefMap.get(sourceKeyDefId).getPropertyKeyName();
            LOG.logFinest(methodName, "Source key name {0}", new Object[]{keyName});

            // If the key name is not among the local definitions, the row is written with a null
            // definition id.
            Long locakKeyDefId = (mLocalKeyDefs).get(keyName);

            r.setPropertyDefinitionId(locakKeyDefId);

            PropertyKeyDBRow existingRow = localKeyRowsMap.remove(r.getPropertyKeyId());

            if (existingRow == null) {

                // New keys never take the credential reference from the export.
                r.setCredentialId(null);

                r.insert(getTransaction());


            } else {


                // Updated keys keep the credential already stored locally instead of the exported
                // value.
                r.setCredentialId(existingRow.getCredentialId());


                r.update(getTransaction());

            }

        }


        for (PropertyKeyDBRow r : localKeyRowsMap.values()) {

            r.delete(getTransaction());

        }


        LOG.logFinerExiting(methodName);


    }

    /**
     * Filters on the instance id together with null environment and project ids, selecting the
     * keys stored for the instance itself rather than for an environment or project scope.
     */
    private List<PropertyKeyDBRow> selectAllPropertyKeyRowsForInstance(Long pInstanceId) throws SQLException {
        FlexSelectAllStatement<PropertyKeyDBRow> stmt =
                new FlexSelectAllStatement<PropertyKeyDBRow>(getTransaction(), PropertyKeyTableDef.singleton());

        stmt.andWhere(PropertyKeyTableDef.AttributesEnum.InstanceId.name(), pInstanceId);
        stmt.andWhere(PropertyKeyTableDef.AttributesEnum.EnvironmentId.name(), null);
        stmt.andWhere(PropertyKeyTableDef.AttributesEnum.ProjectId.name(), null);

        stmt.execute();

        return stmt.getRows();
    }

    /**
     * For each imported link, reads the current environment-instance properties and writes them
     * back through updateEnvironmentInstanceProperties, so derived values are rebuilt from the new
     * mappings.
     */
    private void recalculateEnvironmentInstanceProperties(List<EnvironmentInstanceDBRow> pEnvironmentInstanceRows) throws SQLException {
        final String methodName = "recalculateEnvironmentInstanceProperties";
        LOG.logFinestEntering(methodName, new Object[]{pEnvironmentInstanceRows});

        try {
            LOG.logFine(methodName,
                "Setting import mode to false, for inserting property keys.");
            // Import mode stays off only for this loop. The finally block always restores true,
            // even when a recalculation fails, so the rest of the import carries on in import
            // mode.
            getTransaction().setImportMode(false);

            EnvironmentInstancePropertyDBAccess envInstanceDBAccess = new EnvironmentInstancePropertyDBAccess(getTransaction());

            List<PropertyKeyDataObject> properties;
            for (EnvironmentInstanceDBRow row : pEnvironmentInstanceRows) {
                properties = envInstanceDBAccess.getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(row.getEnvironmentId(), row.getInstanceId());
                properties = envInstanceDBAccess.updateEnvironmentInstanceProperties(row.getEnvironmentId(), row.getInstanceId(), properties, true);
                LOG.logFine(methodName, "Recalculated properties {0} for target {1}.", properties, row.getInstanceId());
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            LOG.logFine(methodName,
                "Setting import mode back to true, property keys have finished being updated, or failed to update.");
            getTransaction().setImportMode(true);
        }

        LOG.logFinestExiting(methodName);
    }

}
