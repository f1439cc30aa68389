package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.utils.ZipUtility;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.fd.model.jaxb.plugindef.Operation;
import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.jaxb.plugindef.PluginTypeEnum;
import jaltenix.fd.model.jaxb.propertylist.Property;
import jaltenix.fd.model.jaxb.propertylist.PropertyList;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.pojos.plugin.PluginZIP;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ResourceTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.InstPropertySetTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ResourceTypeTableDef;
import jaltenix.fd.model2.plugin.pojos.PluginOperationPojo;
import jaltenix.fd.model2.pojo.PluginVersionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDBRow;

import java.io.File;
import java.io.FileInputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Provides access services pertaining to PluginVersion DB rows. Support methods
 * to call from other DBAccesses are also included.
 */

public class PluginVersionDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = PluginVersionDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public PluginVersionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Given a plugin zip file name (contained in the PluginZIP) check to see if
	 * the plugin already exists in the server with the same version.<br/>
	 * <br/>
	 * If there is no plugin or plugin version with that name and version, or the
	 * plugin is not on the file system, then the plugin is loaded into the server. <br/>
	 * <br/>
	 * If a matching plugin version exists, its data is returned.
	 * 
	 * 
	 * @param pPluginZIP The uploaded plugin as a PluginZIP instance, with the byte
	 *                   array filled in.
	 * @return the plugin version data, or null if pPluginZIP is null
	 * @throws SQLException
	 */
	public PluginVersionDataObject autoUploadPluginVersionZIP(PluginZIP pPluginZIP) throws SQLException {
		final String methodName = "autoUploadPluginVersionZIP";
		LOG.logFinerEntering(methodName);

		PluginVersionDBRow pluginVersionRow = null;
		PluginVersionDataObject pluginVersionObject = null;

		if (pPluginZIP != null) {
			// determine if a plugin version with the same version exists in the system.

			PluginDBRow pluginRow = findPluginRow(pPluginZIP);
			if (pluginRow != null) {
				pluginVersionRow = findPluginVersion(pluginRow.getPluginId(), pPluginZIP);

				pPluginZIP.setPluginName(pluginRow.getPluginName());
				pPluginZIP.setPluginVersion(pPluginZIP.getPluginDefinition().getVersion());
			}

			// Load again when the plugin or version is unknown, or when the rows exist but the
			// extracted files are missing. If the version row exists, the object returned is
			// always built from that row below, with no operations parsed, even when a reload
			// happened.
			boolean loadPlugin = pluginRow == null || pluginVersionRow == null || pPluginZIP.pluginExistsOnFileSystem() == false;
			LOG.logFine(methodName, "Load plugin flag {0}", loadPlugin + "");

			if (loadPlugin) {
				LOG.logInfo(methodName, "Loading plugin jar {0}", pPluginZIP.getPluginZipFileName());
				pluginVersionObject = this.uploadPluginVersion(pPluginZIP);
			}
		}

		// This overwrites the upload result whenever an existing version row was found. It is null
		// when pPluginZIP is null or the plugin row was missing, so in those cases the upload
		// result, or null, is kept.
		if (pluginVersionRow != null) {
			pluginVersionObject = toPluginVersionDataObject(pluginVersionRow, false);
		}

		LOG.logFinerExiting(methodName, pluginVersionObject);
		return pluginVersionObject;
	}

	/**
	 * Uploads a plugin version jar file into the server. <br/>
	 * <br/>
	 * The DB records will be created along with the file contents extracted into the
	 * plugin directory. The method will also take care of the Resource
	 * Types found in the plugin.xml contained in the jar file. The Resource Types
	 * will be automatically created and/or updated.
	 * 
	 * @param pPluginZip a PluginZIP instance holding the jar file.
	 * @return the {@link PluginVersionDataObject} instance created with the xml
	 *         data parsed.
	 * @throws SQLException
	 */
	public PluginVersionDataObject uploadPluginVersion(PluginZIP pPluginZip) throws SQLException {
		final String methodName = "uploadPluginVersion";
		LOG.logFinerEntering(methodName, new Object[] { pPluginZip });

		// find out if the plugin exists in order to use its id to create the plugin
		// version
		// the findOr call will create a row if not found
		PluginDBRow pluginRow = findOrCreatePluginDBRow(pPluginZip);
		updatePluginData(pluginRow, pPluginZip);
		pluginRow.insertOrUpdate(this.getTransaction());

		// the sync below makes this thread wait for all other threads which need to
		// write the same plugin version zip.

		pPluginZip.setPluginName(pluginRow.getPluginName());
		pPluginZip.setPluginVersion(pPluginZip.getPluginDefinition().getVersion());

		PluginVersionDBRow pluginVersionRow = null;

		// Lock on the interned directory string so that every thread uploading the same plugin
		// version shares one monitor, keeping the find-or-create of the version row and the unzip
		// into that directory from running twice at once. Different versions have different
		// directories and do not block each other. The lock only spans this JVM.
		synchronized (pPluginZip.getPluginDirectory().intern()) {

			pluginVersionRow = findOrCreatePluginVersion(pluginRow, pPluginZip);

			// This return value is discarded.
			pluginVersionRow.getPluginVersionId();

			pluginVersionRow.managePluginVersionDataDBRows(this.getTransaction(), pPluginZip.getPluginXML().getPluginXMLData());
			LOG.logInfo(methodName, "Created PluginData Rows for {0}.", pluginRow.getPluginId());

			// unzip the contents of the jar into the plugin version directory
			File file = new File(pPluginZip.getPluginDirectory());

			FlexFileUtils.ensureDirectory(file);
			try {
				LOG.logInfo(methodName, "Extracting plugin {0} to {1}", pPluginZip.getPluginName(), file.getAbsolutePath());
				ZipUtility zipUtil = ZipUtility.singleton();
				zipUtil.unzip(pPluginZip.getPluginZipAsBytes(), file.getAbsolutePath());
			} catch (Exception ex) {
				// The original exception is not passed on; only the zip file name is reported.
				throw new FlexDeployAPIException("FDML-01005", pPluginZip.getPluginZipFileName());
			}

			List<String> resourceTypes = pPluginZip.getPluginXML().getResourceTypes();
			LOG.logInfo(methodName, "Found {0} Resource Types for this plugin.", resourceTypes);
			for (String resourceType : resourceTypes) {
				// manage any Resource Type data for resources.
				ResourceTypeTableDef def = ResourceTypeTableDef.singleton();
				FlexDBQueryCriteria criteria = def.createQueryCriteria();
				// Resource types are matched by name. An existing type is taken over with owner
				// type PLUGIN.
				criteria.andEqual(ResourceTypeDBRow.RESOURCETYPENAME_INDEX, resourceType);
				ResourceTypeDBRow resourceTypeRow = def.selectOne(this.getTransaction(), criteria);

				if (resourceTypeRow == null) {
					LOG.logInfo(methodName, "Creating new row for Resource Type {0}", resourceType);
					resourceTypeRow = def.createNewRow(this.getTransaction());
					resourceTypeRow.setResourceTypeName(resourceType);
				}

				LOG.logInfo(methodName, "Update owner type to be PLUGIN on Resource Type {0}", resourceType);
				resourceTypeRow.setOwnerType("PLUGIN");
				resourceTypeRow.insertOrUpdate(this.getTransaction());
			}

			LOG.logInfo(methodName, "Created Resource Types for {0}.", resourceTypes);
		}

		PluginVersionDataObject versionObject = toPluginVersionDataObject(pluginVersionRow, true);

		LOG.logFinerExiting(methodName, versionObject);
		return versionObject;
	}

    public List<Long> findMappedInstancesForPropertySets(List<Long> pPropertySetsAffected) throws SQLException {
        String methodName = "findMappedInstancesForPropertySets";
        LOG.logFinerEntering(methodName, pPropertySetsAffected);

        List<Long> affectedInstances = new ArrayList<>();
        InstPropertySetTableDef def = InstPropertySetTableDef.singleton();
        FlexDBQueryCriteria criteria = def.createQueryCriteria();
        criteria.andIN(InstPropertySetDBRow.PROPERTYSETID_INDEX, pPropertySetsAffected.toArray());

        List<InstPropertySetDBRow> rows = def.selectAll(getTransaction(), criteria);

        for (InstPropertySetDBRow row : rows) {
            // Removes duplicate instance ids while keeping first-seen order. The list contains()
            // check makes this quadratic in the number of rows.
            if ((affectedInstances.contains(row.getInstanceId()) == false)) {
                affectedInstances.add(row.getInstanceId());
            }
        }

        LOG.logFinerExiting(methodName, affectedInstances);
        return affectedInstances;
    }

	/**
	 * Creates the plugin row only in memory; the caller is responsible for inserting it.
	 */
	private PluginDBRow findOrCreatePluginDBRow(PluginZIP pPluginZip) throws SQLException {
		final String methodName = "findOrCreatePluginDBRow";
		LOG.logFinerEntering(methodName);

		PluginTableDef def = PluginTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PluginDBRow.PLUGINNAME_INDEX, pPluginZip.getPluginDefinition().getName());
		PluginDBRow pluginRow = def.selectOne(this.getTransaction(), criteria);

		// if the plugin does not exist, then create it.
		if (pluginRow == null) {
			pluginRow = def.createNewRow(this.getTransaction());
			pluginRow.setPluginName(pPluginZip.getPluginDefinition().getName());
			LOG.logInfo(methodName, "Created Plugin {0},{1}.", pluginRow.getPluginId(), pluginRow.getPluginName());
		}

		LOG.logFinerExiting(methodName);
		return pluginRow;
	}

	/**
	 * Updates the PluginDBRow with information from the PluginZIP.
	 * 
	 * @param pPluginRow - the pluginrow
	 * @param pPluginZip
	 */
	private void updatePluginData(PluginDBRow pPluginRow, PluginZIP pPluginZip) {
		final String methodName = "updatePluginData";
		LOG.logFinerEntering(methodName);

		PluginDBRow row = pPluginRow;

		PluginDefinition newPluginDef = pPluginZip.getPluginDefinition();

		row.setDescription(newPluginDef.getDescription());
		row.setVendorName(newPluginDef.getVendor());
		row.setPluginGroup(newPluginDef.getTechnologyGroup());
		row.setPluginSubgroup(newPluginDef.getSubTechnologyGroup());
		row.setIsActive("Y");

		PluginTypeEnum pluginType = newPluginDef.getType();
		if (pluginType != null) {
			String pluginTypeName = pluginType.value();
			row.setPluginType(pluginTypeName);

			// Only "docker" and "java" types are accepted. A docker plugin must name an image. A
			// null type skips this check entirely.
			if (pluginTypeName.equals("docker")) {
				final String imageName = newPluginDef.getImageName();
				if (FlexCommonUtils.isEmpty(imageName)) {
					throw new FlexDeployValidationException("FDML-01013");
				}
				row.setImageName(imageName);
			} else if (pluginTypeName.equals("java") == false) {
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("plugintype", pluginTypeName);
				throw new FlexDeployValidationException("FDML-01014", errorParams);
			}
		}

		String displayName = newPluginDef.getPluginDisplayName();
		// When no display name is given, it is derived from the plugin name by stripping these
		// words. For example, "JaltenixFooPlugin" becomes "Foo". Because "Jaltenix" is removed
		// first, "FlexDeploy" is still matched whole afterwards.
		if (FlexCommonUtils.isEmpty(displayName)) {
			displayName = newPluginDef.getName();
			displayName = displayName.replace("Jaltenix", "");
			displayName = displayName.replace("FlexDeploy", "");
			displayName = displayName.replace("Plugin", "");
		}

		LOG.logFinest(methodName, "Using plugin display name {0}", displayName);
		row.setPluginDisplayName(displayName);

		LOG.logFinerExiting(methodName);
	}

	private PluginVersionDBRow findOrCreatePluginVersion(PluginDBRow pPluginRow, PluginZIP pPluginZip) throws SQLException {
		final String methodName = "findOrCreatePluginVersion";
		LOG.logFinerEntering(methodName);

		PluginVersionTableDef def = PluginVersionTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PluginVersionDBRow.PLUGINID_INDEX, pPluginRow.getPluginId());
		criteria.andEqual(PluginVersionDBRow.PLUGINVERSION_INDEX, pPluginZip.getPluginDefinition().getVersion());
		PluginVersionDBRow existingRow = def.selectOne(this.getTransaction(), criteria);

		if (existingRow != null) {
			// cannot overwrite the existing plugin files so throw an error.
			if (pPluginZip.pluginExistsOnFileSystem()) {
				final Map<String, String> errorParams = new HashMap<>();
				errorParams.put("pluginversion", pPluginZip.getPluginDefinition().getVersion());
				throw new FlexDeployValidationException("FDML-01004", errorParams);
			} else {
				LOG.logFinerExiting(methodName, existingRow);
				return existingRow;
			}
		}

		PluginVersionDBRow versionRow = def.createNewRow(this.getTransaction());
		versionRow.setPluginId(pPluginRow.getPluginId());
		versionRow.setPluginVersion(pPluginZip.getPluginDefinition().getVersion());
		versionRow.setDescription(pPluginZip.getPluginDefinition().getDescription());
		versionRow.setInstalledBy(FlexContext.singleton().getUserProfile().getUserName());
		versionRow.setInstalledOn(new Timestamp(System.currentTimeMillis()));

		versionRow.insert(this.getTransaction());

		LOG.logInfo(methodName, "Created PluginVersion {0} for Plugin {1}.", versionRow.getPluginVersionId(), versionRow.getPluginId());

		LOG.logFinerExiting(methodName);
		return versionRow;
	}

	/**
	 * <p>
	 * Sets the plugin version found for the PluginZIP to be the currently active
	 * version of its plugin. If pPluginZIP is null, nothing happens.
	 * <p>
	 * This method will mark a plugin version active on the plugin row. It
	 * will then remap and create property sets corresponding to the plugin
	 * operations found in the plugin xml for the version. Property sets whose
	 * operations no longer exist are marked inactive.
	 * 
	 * @param pPluginZIP - the plugin whose version is to be made active. <br/>
	 * 
	 * @return If the plugin version to activate is already the active version for the plugin,
	 *         then null is returned, meaning no property sets have been created. However, if the
	 *         plugin version was marked active or any changes were made to the property sets of a plugin,
	 *         then the property sets affected are returned.
	 *     
	 * @throws SQLException
	 */
	public List<Long> activatePluginVersion(PluginZIP pPluginZIP) throws SQLException {
		final String methodName = "activatePluginVersion";
		LOG.logFinerEntering(methodName);

		List<Long> propertySetsAffected = null;

		if (pPluginZIP != null) {
			PluginDBRow pluginRow = findPluginRow(pPluginZIP);
			LOG.logInfo(methodName, "Currently active plugin version id {0}", pluginRow.getActivePluginVersionId());
			PluginVersionDBRow pluginVersionRow = findPluginVersion(pluginRow.getPluginId(), pPluginZIP);

			Long pluginVersionId = pluginVersionRow.getPluginVersionId();
			LOG.logInfo(methodName, "Activating plugin version {0}", pPluginZIP.getPluginDefinition().getVersion());

			propertySetsAffected = activatePluginVersion(pluginVersionId);

		}
		LOG.logFinerExiting(methodName, propertySetsAffected);
		return propertySetsAffected;
	}

	private PluginDBRow findPluginRow(PluginZIP pPluginZip) throws SQLException {
		final String methodName = "findPluginRow";
		PluginTableDef def = PluginTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PluginDBRow.PLUGINNAME_INDEX, pPluginZip.getPluginDefinition().getName());
		PluginDBRow pluginRow = def.selectOne(this.getTransaction(), criteria);
		LOG.logFinest(methodName, "found plugin row {0}", pluginRow);
		return pluginRow;
	}

	private PluginVersionDBRow findPluginVersion(Long pPluginId, PluginZIP pPluginZip) throws SQLException {
		final String methodName = "findPluginVersion";
		PluginVersionTableDef def = PluginVersionTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PluginVersionDBRow.PLUGINID_INDEX, pPluginId);
		// This is an ends-with match, not an equality match. For example, version "1.0" would also
		// match a stored "2.1.0", and selectOne expects at most one row.
		criteria.andEndsWith(PluginVersionDBRow.PLUGINVERSION_INDEX, pPluginZip.getPluginDefinition().getVersion());
		PluginVersionDBRow pluginVersionRow = def.selectOne(this.getTransaction(), criteria);
		LOG.logFinest(methodName, "found plugin version row {0}", pluginVersionRow);
		return pluginVersionRow;
	}

	/**
	 * Makes the pNewPluginVersionId active. <br/>
	 * 
	 * @param pNewPluginVersionId - the plugin version to activate. <br/>
	 * <br/>
	 * @return If the plugin version to activate is already the active version for the plugin, 
	 *         then null is returned, meaning no property sets have been created. However, if the
	 *         plugin version was marked active or any changes were made to the property sets of a plugin,
	 *         then the property sets affected are returned.
	 * 
	 * @throws SQLException
	 */
	public List<Long> activatePluginVersion(Long pNewPluginVersionId) throws SQLException {
		final String methodName = "activatePluginVersion";
		LOG.logFinerEntering(methodName, pNewPluginVersionId);

		PluginVersionDBRow pluginVersionRow = PluginVersionDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pNewPluginVersionId);
		PluginDBRow pluginRowToUpdate = PluginDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pluginVersionRow.getPluginId());

		List<Long> propertySetsAffected = null;

		// determine if the plugin version to active is already the active plugin version
		Long currentActiveId = pluginRowToUpdate.getActivePluginVersionId();
		// Reactivating the active version does nothing and returns null. Callers must tell this
		// null apart from an empty list of affected property sets.
		if (FlexCommonUtils.areEqual(currentActiveId, pNewPluginVersionId)) {
			LOG.logInfo(methodName, "Plugin version {0} is already active.", pNewPluginVersionId);
		} else {
			LOG.logInfo(methodName, "Marking {0} as active plugin version", pNewPluginVersionId);
			pluginRowToUpdate.setActivePluginVersionId(pNewPluginVersionId);
			pluginRowToUpdate.update(this.getTransaction());

			PluginXML pluginXML = new PluginXML(pluginVersionRow.getPluginVersionData());

			// Property definitions are read from the extracted version directory on disk, not from
			// the database. The unzip in uploadPluginVersion must therefore have run before
			// activation.
			List<PropertyList> pluginPropertyLists = getPropertyListsFromFileSystem(pluginVersionRow.getPluginVersion(), pluginRowToUpdate.getPluginName());

			LOG.logInfo(methodName, "Found {0} Property List to for this plugin, update property keys as necessary.", pluginPropertyLists.size());

			// Only keys that plugin.xml references are loaded from each property list. All keys
			// must exist before managePluginPropertySets maps them, because
			// findPropertyKeyDefByName throws for a missing key.
			for (PropertyList propertyList : pluginPropertyLists) {
				uploadPropertyList(propertyList, pluginXML.getAllPropertyKeyNames());
			}

			// manage the plugin property sets assuming that the plugin version we need to
			// activate has been marked active.
			propertySetsAffected = managePluginPropertySets(pluginVersionRow.getPluginId(), pluginXML);
			
			// create/update object match scripts, object types and attributes
			manageFileTypesData(pluginVersionRow.getPluginVersion(), pluginRowToUpdate.getPluginName());
		}
		LOG.logFinerExiting(methodName, propertySetsAffected);
		return propertySetsAffected;
	}

	/**
	 * Looks for any file types definitions (object match script, object types, and attributes)
	 * 
	 * @param pluginVersionName
	 * @param pluginName
	 * @throws SQLException 
	 */
	private void manageFileTypesData(String pluginVersionName, String pluginName) throws SQLException {
		final String methodName = "manageFileTypesData";
		LOG.logFinerEntering(methodName, pluginVersionName, pluginName);

		String fs = File.separator;
		String pluginsDir = FlexDeployServer.singleton().getServerPluginsDirectory().getAbsolutePath();
		File filetypesDirectory = new File(pluginsDir + fs + pluginName + fs + pluginVersionName + fs + "filetypes");
		LOG.logInfo(methodName, "Check for filetypes data in {0}", filetypesDirectory);
		// Each subfolder is treated as a project type folder. That folder must contain Objects.csv
		// and Attributes.csv, or activation fails; ObjectMatchScript.script is optional.
		if (filetypesDirectory.exists()) {
			File[] subfolders = filetypesDirectory.listFiles();
			if (subfolders != null) {
				for (File projectTypeFolder : subfolders) {
					
					manageObjectMatchScript(projectTypeFolder);
					manageObjectTypes(projectTypeFolder);
					manageAttributeDefs(projectTypeFolder);
				}
			}
		} else {
			LOG.logInfo(methodName, "No filetypes data found {0}", filetypesDirectory);
		}
	
        LOG.logFinerExiting(methodName);
	}

	private void manageObjectMatchScript(File pProjectTypeFolder) throws SQLException {
		final String methodName = "manageObjectMatchScript";
		LOG.logInfoEntering(methodName, pProjectTypeFolder);
		
		File scriptFile = new File(pProjectTypeFolder, "ObjectMatchScript.script");
		
		if (scriptFile.exists()) {
			LOG.logInfo(methodName, "Load ObjectMatchScript {0}",scriptFile);
        	String scriptCode = readFile(scriptFile);
        	
        	// The script is stored as a DB property named after the project type folder, with the
        	// single key SCRIPT. Reloading it overwrites the value in place.
        	String propertiesName = pProjectTypeFolder.getName() + "_ObjectMatchScript";
        	String propertiesKey  = "SCRIPT";
        	
            FlexDBQueryCriteria criteria = DbPropertiesDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(DbPropertiesDBRow.DBPROPERTIESNAME_INDEX, propertiesName);
            criteria.andEqual(DbPropertiesDBRow.DBPROPERTIESKEY_INDEX, propertiesKey);
            
            DbPropertiesDBRow dbRow = DbPropertiesDBRow.getTableDef().selectOne(getTransaction(), criteria);
            if (dbRow == null) {
                LOG.logInfo(methodName, "DB Property row does not exist for {0}- {1}, create it.", propertiesName, propertiesKey);
                dbRow = DbPropertiesDBRow.getTableDef().createNewRow(getTransaction());
                dbRow.setDbPropertiesName(propertiesName);
                dbRow.setDbPropertiesKey(propertiesKey);
            }
            dbRow.setSequenceNumber(1);
            dbRow.setDescription(propertiesName);
            dbRow.setIsActive("Y");
            dbRow.setIsRequired("Y");
            dbRow.setIsEncrypted("N");
            dbRow.setDataType("STRING");
            dbRow.setDisplayName(propertiesName);

            dbRow.insertOrUpdate(this.getTransaction());
        	
            dbRow.manageDbPropertiesValue(getTransaction(), scriptCode);
		}
		
		LOG.logInfoExiting(methodName);
	}

	private void manageObjectTypes(File pProjectTypeFolder) throws SQLException {
		final String methodName = "manageObjectTypes";
		LOG.logInfoEntering(methodName, pProjectTypeFolder);

		File objectTypesFile = new File(pProjectTypeFolder, "Objects.csv");

		if (objectTypesFile.exists() == false) {
			throw new FlexDeployAPIException("FDML-01017", objectTypesFile);
		}

		CSVFile csvFile = null;
		
		try {
		    csvFile = new CSVFile(new FileInputStream(objectTypesFile));
		} catch (Exception e) {
		    throw new FlexDeployFrameworkException(e);
		}
		
		ObjectTypeDBAccess dBAccess = new ObjectTypeDBAccess(this.getTransaction());
		dBAccess.createOrUpdateObjectTypes(csvFile, pProjectTypeFolder);

		LOG.logInfoExiting(methodName);
	}

	private void manageAttributeDefs(File pProjectTypeFolder) throws SQLException {
		final String methodName = "manageAttributeDefs";
        LOG.logInfoEntering(methodName, pProjectTypeFolder);

        File attributesFile = new File(pProjectTypeFolder, "Attributes.csv");

        if (attributesFile.exists() == false) {
            throw new FlexDeployAPIException("FDML-01017", attributesFile);
        }

        CSVFile csvFile = null;
        
        try {
            csvFile = new CSVFile(new FileInputStream(attributesFile));
        } catch (Exception e) {
            throw new FlexDeployFrameworkException(e);
        }
        
        ObjectAttributeDefDBAccess dBAccess = new ObjectAttributeDefDBAccess(this.getTransaction());
        dBAccess.createOrUpdateObjectAttributeDefs(csvFile, pProjectTypeFolder);

        LOG.logInfoExiting(methodName);
	}

	private List<PropertyList> getPropertyListsFromFileSystem(String pluginVersionName, String pluginName) {
		final String methodName = "getPropertyListsFromFileSystem";
		LOG.logFinerEntering(methodName, pluginVersionName, pluginName);

		String fs = File.separator;
		String pluginsDir = FlexDeployServer.singleton().getServerPluginsDirectory().getAbsolutePath();
		File propertiesDirectory = new File(pluginsDir + fs + pluginName + fs + pluginVersionName + fs + "properties");

		List<File> propertyListFiles = new FlexFindFilesUtils(propertiesDirectory).findFileWithExtension("xml");

		List<PropertyList> propertyLists = new ArrayList<>();

		for (File propertyListFile : propertyListFiles) {
			try {
				LOG.logInfo(methodName, "Read {0}", propertyListFile);
				String rawXML = FlexFileUtils.readFileAsString(propertyListFile);
				propertyLists.add(JAXBUtils.toPojo(PropertyList.class, rawXML));
			} catch (Exception jaxbe) {
				// A single unreadable or invalid XML file aborts the whole activation, and the
				// failing file name is reported.
				throw new FlexDeployAPIException("FDML-01006", propertyListFile.getName());
			}
		}

		LOG.logFinerExiting(methodName, propertyLists);
		return propertyLists;
	}

	/**
	 * Given the external xml input pPropertyList, the following actions occur to
	 * synchronize the DB with the PropertyList:
	 * <UL>
	 * <LI>Create/update PropertyKeyDefinitionDBRow values of the keys. </LI>
	 * </UL>
	 * 
	 * @param pPropertyList - The xml file based PropertyList with all the keys
	 * @param pFilter - optional list of properties to manage. If null,
	 *                            then all propertykeys found in the pPropertyList
	 *                            will be loaded.
	 * @throws SQLException
	 */
	public void uploadPropertyList(PropertyList pPropertyList, Collection<String> pFilter) throws SQLException {
		final String methodName = "uploadPropertyList";
		LOG.logFinerEntering(methodName, pPropertyList, pFilter);

		if (pFilter == null) {
			LOG.logFine(methodName, "All properties will be loaded.");
		} else {
			LOG.logFine(methodName, "Only loading {0}", pFilter);
		}
		// load the property definitions found in the file first.
		List<Property> inputPropertyDefs = pPropertyList.getProperty();

		// An empty property list is rejected even when the filter would have loaded nothing from
		// it anyway.
		if (FlexCommonUtils.isEmpty(inputPropertyDefs)) {
			throw new FlexDeployValidationException("FDML-00514", pPropertyList.getName());
		}

		int sortNumberCounter = 0;
		for (Property inputPropertyDef : inputPropertyDefs) {
			String propertyKeyName = inputPropertyDef.getName();

			boolean load = true;
			if (pFilter != null) {
				load = pFilter.contains(propertyKeyName);
			}

			if (load) {
				LOG.logInfo(methodName, "Loading property key {0} definition.", propertyKeyName);

				// Keys must already be upper case in the XML and are rejected otherwise. This
				// means the toUpperCase below does not change the name; it keeps lookups
				// consistent with findPropertyKeyDefByName.
				if (FlexCommonUtils.hasLowerCaseLetter(propertyKeyName) == true) {
					throw new FlexDeployValidationException("FDML-00518", propertyKeyName);
				}
				// property keys are case insensitive, we force all to upper
				propertyKeyName = propertyKeyName.toUpperCase();

				LOG.logFinest(methodName, "Check if PropertyKeyDefinition already exists for {0}.", propertyKeyName);
				PropertyKeyDefinitionTableDef def = PropertyKeyDefinitionTableDef.singleton();
				FlexDBQueryCriteria criteria = def.createQueryCriteria();
				criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, propertyKeyName);
				PropertyKeyDefinitionDBRow propertyDefRow = def.selectOne(this.getTransaction(), criteria);

				if (propertyDefRow != null) {
					LOG.logInfo(methodName, "Found existing PropertyKeyDefinition for {0}. PropertyKeyDefinition will be updated with input.", propertyKeyName);

				} else {
					// create the new property key definition

					LOG.logInfo(methodName, "No existing PropertyKeyDefinition for {0}, create a new one.", propertyKeyName);
					propertyDefRow = PropertyKeyDefinitionDBRow.getTableDef().createNewRow(this.getTransaction());
					propertyDefRow.setPropertyKeyName(propertyKeyName);
				}

				LOG.logFinest(methodName, "Update PropertyKeyDefinition values for {0}.", propertyDefRow);
				// set all the values found in the xml over our object.
				propertyDefRow.setPropertyScope(inputPropertyDef.getScope());
				propertyDefRow.setDescription(inputPropertyDef.getDescription());
				propertyDefRow.setPropertyKeyDatatype(inputPropertyDef.getDataType());
				propertyDefRow.setPropertyKeySubDatatype(inputPropertyDef.getSubDataType());
				propertyDefRow.setPropertyKeyDatatype(inputPropertyDef.getDataType());
				propertyDefRow.setIsCustom("N");

				// set the validators, each one is saved
				int counter = 1;
				List<String> validators = new ArrayList<>();
				if (inputPropertyDef.getValidators() != null) {
					validators = inputPropertyDef.getValidators().getValidator();
				}
				for (String v : validators) {
					propertyDefRow.setValidatorAtIndex(counter, v);
					counter++;
				}
				// if validators were removed from the list, set the current to null.
				for (int i = counter; i <= 5; i++) {
					propertyDefRow.setValidatorAtIndex(i, null);
				}

				Boolean isRequired = Boolean.valueOf(inputPropertyDef.getIsRequired());
				propertyDefRow.setIsRequired((isRequired) ? "Y" : "N");

				Boolean isEncrypted = Boolean.valueOf(inputPropertyDef.getIsEncrypted());
				propertyDefRow.setIsEncrypted((isEncrypted) ? "Y" : "N");

				propertyDefRow.setIsActive("Y");
				propertyDefRow.setDisplayRows(inputPropertyDef.getDisplayRows());
				propertyDefRow.setDisplayColumns(inputPropertyDef.getDisplayColumns());

				propertyDefRow.setListData(inputPropertyDef.getListData());
				propertyDefRow.setMinValue(inputPropertyDef.getMinValue());
				propertyDefRow.setMaxValue(inputPropertyDef.getMaxValue());
				propertyDefRow.setDisplayName(inputPropertyDef.getDisplayName());
				propertyDefRow.setDefaultValue(inputPropertyDef.getDefaultValue());

				Boolean isDefaultExpression = Boolean.valueOf(inputPropertyDef.getIsDefaultValueExpression());
				propertyDefRow.setIsDefaultExpression((isDefaultExpression) ? "Y" : "N");

				Boolean isAllowsVariant = Boolean.valueOf(inputPropertyDef.getIsAllowsVariant());
				propertyDefRow.setIsAllowsVariant((isAllowsVariant) ? "Y" : "N");

				// length can be an int or null
				if (inputPropertyDef.getLengthPrecision() == null) {
					propertyDefRow.setLength(null);
				} else {
					// Only the integer part of the precision is kept.
					propertyDefRow.setLength(new Long(inputPropertyDef.getLengthPrecision().intValue()));
				}

				Boolean multiselect = Boolean.valueOf(inputPropertyDef.getIsMultiselect());
				propertyDefRow.setIsMultiselect((multiselect) ? "Y" : "N");

				// the sort number reflects the order in which the keys were found in the xml
				propertyDefRow.setSortNumber(sortNumberCounter * 10);

				propertyDefRow.setValidationRules(inputPropertyDef.getValidationRules());
				propertyDefRow.setHideWhen(inputPropertyDef.getHideWhen());
				propertyDefRow.setDisableWhen(inputPropertyDef.getDisableWhen());
				propertyDefRow.setGroupKey(inputPropertyDef.getGroupKey());
				propertyDefRow.setTestConnectionType(inputPropertyDef.getTestConnectionType());
				propertyDefRow.setTestPropertyKeyName1(inputPropertyDef.getTestPropertyKeyName1());
				propertyDefRow.setTestPropertyKeyName2(inputPropertyDef.getTestPropertyKeyName2());
				propertyDefRow.setTestPropertyKeyName3(inputPropertyDef.getTestPropertyKeyName3());
				propertyDefRow.setTestPropertyKeyName4(inputPropertyDef.getTestPropertyKeyName4());
				propertyDefRow.setTestPropertyKeyName5(inputPropertyDef.getTestPropertyKeyName5());

				propertyDefRow.insertOrUpdate(this.getTransaction());
			} else {
				LOG.logFine(methodName, "Ignoring property key {0} for this load.", propertyKeyName);
			}
			sortNumberCounter++;
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method reads the property sets for the plugin from the database.
	 * <p>
	 * Existing property sets are matched with the operations found in the plugin
	 * definitions.
	 * <ul>
	 * <li>Property sets not found as operations are marked inactive</li>
	 * <li>Property sets whose operations still match result in valid property sets.
	 * <li>
	 * </ul>
	 * <p>
	 * Under valid property sets, the property keys are added and updated
	 * accordingly to match the property keys found in the plugin xml associated
	 * with the operation name (which is the name of the property set).
	 * 
	 * @param pPluginID  - the plugin id of the plugin being reloaded
	 * @param pPluginXML - the plugin XML, used for getting operation and property
	 *                   key name information.
	 * 
	 * @return  List<Long> - it is a list of all property set ids which were created, 
	 *                       marked inactive, or changed.
	 *                       
	 * @throws SQLException 
	 */
	protected List<Long> managePluginPropertySets(Long pPluginID, PluginXML pPluginXML) throws SQLException {
		final String methodName = "managePluginPropertySets";

		List<Long> propertySetsAffected = new ArrayList<>();
		
		// determine the operations listed in the plugin

		List<PropertySetDBRow> propertySetRows = findPropertySetRowsForPlugin(pPluginID);
		List<String> pluginOperations = pPluginXML.getPluginOperations();

		for (String pluginOperation : pluginOperations) {
			List<String> propertyKeysForOperation = pPluginXML.getOperationPropertyKeys(pluginOperation);
			// Each operation's property set is matched by name against the plugin's existing
			// property sets, and the matched rows are consumed from propertySetRows.
			Long propertySetId = managePropertySetForOperation(pPluginID, pluginOperation, propertyKeysForOperation, propertySetRows);
			if (propertySetsAffected.contains(propertySetId) == false) {
				propertySetsAffected.add(propertySetId);
			}
		}
		LOG.logFinest(methodName, "Created Property Set and mappings for {0}.", pluginOperations);

		// if there are any property sets remaining in the list (ie those whose
		// operations no longer exist) then mark them inactive
		for (PropertySetDBRow inactiveRow : propertySetRows) {
			LOG.logFinest(methodName, "Inactivating Property Set {0}, as it is not a valid plugin operation.", inactiveRow.getPropertySetName());
			inactiveRow.setIsActive("N");
			
			Long propertySetId = inactiveRow.getPropertySetId();
			if (propertySetsAffected.contains(propertySetId) == false) {
				propertySetsAffected.add(propertySetId);
			}			
		}

		return propertySetsAffected;
	}

	private List<PropertySetDBRow> findPropertySetRowsForPlugin(Long pPluginId) throws SQLException {
		PropertySetTableDef def = PropertySetTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PropertySetDBRow.OWNERID_INDEX, pPluginId);
		criteria.andEqual(PropertySetDBRow.OWNERTYPE_INDEX, "PLUGIN");
		List<PropertySetDBRow> rows = def.selectAll(this.getTransaction(), criteria);
		return rows;
	}

	/**
	 * This method takes care of looking for the operation property set. If the
	 * property set for the operation does not exist, it is created. If it exists
	 * then it is synchronized with the property keys of the operation.
	 * 
	 * @param pPluginID
	 * @param pPluginOperation
	 * @param pPropertyKeysForOperation
	 * @param pPropertySetRows - the plugin's property sets; the one matching the
	 *                         operation is removed from the list.
	 * 
	 * @return the Id of the property set for the pPluginOperation.
	 * @throws SQLException
	 */
	private Long managePropertySetForOperation(Long pPluginID, String pPluginOperation, List<String> pPropertyKeysForOperation, List<PropertySetDBRow> pPropertySetRows)
			throws SQLException {
		final String methodName = "managePropertySetForOperation";
		LOG.logFinerEntering(methodName, pPluginID, pPluginOperation, pPropertyKeysForOperation, pPropertySetRows);

		PropertySetDBRow propertySetRowForOperation = null;
		Map<Long, PropertySetKeyDefDBRow> propertyKeyDefMappingRows = null;

		// we remove the property set row from the passed in list, because a list will
		// be
		// sent to the caller to inactivate the remaining property sets which were not
		// found
		// as operations names.

		for (PropertySetDBRow row : pPropertySetRows) {
			if (row.getPropertySetName().equals(pPluginOperation)) {
				propertySetRowForOperation = row;
				// Removing from the list while iterating it is safe only because the loop breaks
				// right after. The caller relies on this removal: whatever stays in the list
				// afterwards is treated as an operation that no longer exists and gets marked
				// inactive.
				pPropertySetRows.remove(row);
				break;
			}
		}

		if (propertySetRowForOperation == null) {
			LOG.logInfo(methodName, "Create property set for operation {0}.", pPluginOperation);
			propertySetRowForOperation = createPropertySetDBRow(pPluginID, pPluginOperation);
			propertyKeyDefMappingRows = new HashMap<>();

		} else {
			// found the property set for the operation, mark it active if it is not
			// already
			propertySetRowForOperation.setIsActive("Y");
			LOG.logInfo(methodName, "Found existing property set operation {0}.", pPluginOperation);
			propertyKeyDefMappingRows = findKeyDefMappingRows(propertySetRowForOperation);
		}
		// New sets are inserted here, before the mapping rows are created, so that a property set
		// id exists for the mappings to reference.
		propertySetRowForOperation.insertOrUpdate(this.getTransaction());

		for (String propertyKeyName : pPropertyKeysForOperation) {
			// go through each property key for the operation and determine whether a
			// mappping record already exists.
			PropertyKeyDefinitionDBRow propertyKeyDefRow = findPropertyKeyDefByName(propertyKeyName);

			// Removing the mapping, rather than reading it, marks it as still needed. Anything
			// left in the map after this loop is a key the operation no longer declares, and it is
			// deleted below. A property key with no definition row throws here, so property lists
			// must be uploaded before this runs.
			PropertySetKeyDefDBRow mappingRow = propertyKeyDefMappingRows.remove(propertyKeyDefRow.getPropertyDefinitionId());
			if (mappingRow == null) {
				LOG.logInfo(methodName, "Create property set to key def mapping for operation {0} and property key name {1}.", pPluginOperation, propertyKeyName);
				mappingRow = PropertySetKeyDefDBRow.getTableDef().createNewRow(this.getTransaction());
				mappingRow.setPropertySetId(propertySetRowForOperation.getPropertySetId());
				mappingRow.setPropertyDefinitionId(propertyKeyDefRow.getPropertyDefinitionId());
				mappingRow.insert(this.getTransaction());
			} else {
				LOG.logInfo(methodName, "Found existing property set to key def mapping for operation {0} and property key name {1}.", pPluginOperation, propertyKeyName);
			}
		}

		// delete any remaining mapping records in the list, they are no
		// longer valid for the operation.
		for (Iterator<PropertySetKeyDefDBRow> reamainingRows = propertyKeyDefMappingRows.values().iterator(); reamainingRows.hasNext();) {
			PropertySetKeyDefDBRow remainingRow = reamainingRows.next();
			LOG.logInfo(methodName, "Delete property set to key def mapping for operation {0} and property key definition id {1}.", pPluginOperation,
					remainingRow.getPropertyDefinitionId());
			remainingRow.delete(this.getTransaction());
		}

		Long propertySetId = propertySetRowForOperation.getPropertySetId();
		LOG.logFinerExiting(methodName, propertySetId);
		return propertySetId;
	}

	private PropertySetDBRow createPropertySetDBRow(Long pPluginId, String pPluginOperation) throws SQLException {
		final String methodName = "createPropertySetDBRow";
		LOG.logInfo(methodName, "Create property set for plugin id {0} and operation {1}.", pPluginId, pPluginOperation);
		PropertySetDBRow propertySetRowForOperation = PropertySetDBRow.getTableDef().createNewRow(this.getTransaction());
		propertySetRowForOperation.setPropertySetName(pPluginOperation);
		propertySetRowForOperation.setOwnerType("PLUGIN");
		propertySetRowForOperation.setOwnerId(pPluginId);
		return propertySetRowForOperation;
	}

	private Map<Long, PropertySetKeyDefDBRow> findKeyDefMappingRows(PropertySetDBRow propertySetRowForOperation) throws SQLException {
		Map<Long, PropertySetKeyDefDBRow> propertyKeyDefMappingRows = new HashMap<Long, PropertySetKeyDefDBRow>();
		for (PropertySetKeyDefDBRow keyDefRow : propertySetRowForOperation.getPropertySetKeyDefDBRows()) {
			propertyKeyDefMappingRows.put(keyDefRow.getPropertyDefinitionId(), keyDefRow);
		}
		return propertyKeyDefMappingRows;
	}

	private PropertyKeyDefinitionDBRow findPropertyKeyDefByName(String pPropertyKeyName) throws SQLException {
		PropertyKeyDefinitionDBRow row = null;
		// property keys are case insensitive, we force all to upper
		pPropertyKeyName = pPropertyKeyName.toUpperCase();
		PropertyKeyDefinitionTableDef def = PropertyKeyDefinitionTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, pPropertyKeyName);
		row = def.selectOne(this.getTransaction(), criteria);
		if (row == null) {
			throw new FlexDeployValidationException("FDML-01012", pPropertyKeyName);
		}
		return row;
	}

	public PluginVersionDataObject getPluginVersionById(Long pPluginVersionId) throws SQLException {
		final String methodName = "getPluginVersionById";
		LOG.logFinerEntering(methodName, pPluginVersionId);

		PluginVersionDBRow row = PluginVersionDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pPluginVersionId);

		PluginVersionDataObject pojo = null;

		if (row != null) {
			pojo = toPluginVersionDataObject(row, true);
		}

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * 
	 * This is a basic api method to get all PluginVersion objects that match
	 * provided criteria. It takes the PluginVersion POJO as search criteria and
	 * returns a list of all PluginVersion instances that match the non-null field
	 * of the given PluginVersion POJO
	 * 
	 * @param pPojo - the POJO used to match all matching PluginVersion
	 * @return List<PluginVersionDataObject> the list of matching PluginVersion
	 * @throws SQLException
	 */
	public List<PluginVersionDataObject> searchPluginVersions(PluginVersionDataObject pPojo) throws SQLException {
		final String methodName = "searchPluginVersions";
		LOG.logFinerEntering(methodName, pPojo);

		PluginVersionTableDef def = PluginVersionTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		if (pPojo.getPluginVersionId() != null)
			criteria.andEqual(PluginVersionDBRow.PLUGINVERSIONID_INDEX, pPojo.getPluginVersionId());
		if (pPojo.getPluginId() != null)
			criteria.andEqual(PluginVersionDBRow.PLUGINID_INDEX, pPojo.getPluginId());
		if (FlexCommonUtils.isNotEmpty(pPojo.getDescription()))
			criteria.andLikeIgnoreCase(PluginVersionDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
		if (FlexCommonUtils.isNotEmpty(pPojo.getPluginVersion()))
			criteria.andLikeIgnoreCase(PluginVersionDBRow.PLUGINVERSION_INDEX, pPojo.getPluginVersion());

		List<PluginVersionDBRow> rows = def.selectAll(this.getTransaction(), criteria);

		List<PluginVersionDataObject> pojoList = new ArrayList<>();

		pojoList = toPluginVersionDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * 
	 * This is a basic api method to get all PluginVersion objects by the list of PluginVersion IDs passed in. 
	 * The input is a list of ids which is 'INd to the database and will return the list of pluginversion dataobjects related to those ids
	 * 
	 * @param pPluginVersionIds - the list of pluginversionids that need to be searched
	 * @return List<PluginVersionDataObject> the list of matching PluginVersion
	 * @throws SQLException
	 */
	public List<PluginVersionDataObject> getPluginVersionsIN(List<Long> pPluginVersionIds) throws SQLException {
		final String methodName = "getPluginVersionsIN";
		LOG.logFinerEntering(methodName, pPluginVersionIds);

		PluginVersionTableDef def = PluginVersionTableDef.singleton();
		FlexDBQueryCriteria criteria = def.createQueryCriteria();
		criteria.andIN(PluginVersionDBRow.PLUGINVERSIONID_INDEX, pPluginVersionIds);

		List<PluginVersionDBRow> rows = def.selectAll(this.getTransaction(), criteria);

		List<PluginVersionDataObject> pojoList = new ArrayList<>();

		pojoList = toPluginVersionDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * 
	 * Basic api method to get all PluginVersion objects Given the queryCriteria parameter.  The queryCriteria will be used to query the PluginVersion based attributes, the output will be a list of PluginVersions which match the queryCriteria.  
	 * The orderbycriteria can be used to order the data in db.  
	 * Page input can be used to filter the results shown.
	 * 
	 * @param pQueryCriteria - the {@link FlexDBQueryCriteria} which will be used to search the PluginVersion table.
	 * @param pOrderByCriteria - the {@link FlexDBOrderByCriteria} which will be used to sort the data from the database.
	 * @param pPageInput - pagination filters for the data.
	 * @return the page of matching PluginVersion data objects
	 * @throws SQLException
	 */
	public PaginatedResponse<PluginVersionDataObject> getPluginVersionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
      FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getPluginVersionsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PluginVersionTableDef def = PluginVersionTableDef.singleton();

        PaginatedResponse<PluginVersionDBRow> rows = def.selectAll2(this.getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<PluginVersionDataObject> pojoResponse = new PaginatedResponse<>(rows);

        pojoResponse.setItems(toPluginVersionDataObjects(rows.getItems()));

        LOG.logFinerExiting(methodName, pojoResponse);

        return pojoResponse;
    }

	private List<PluginOperationPojo> parseXMLData(String pRawXMLString) {

		PluginXML xmlObject = new PluginXML(pRawXMLString);

		PluginDefinition pluginDefinition = xmlObject.getPluginDefinition();

		List<Operation> operations = pluginDefinition.getOperations().getOperation();

		List<PluginOperationPojo> pluginOperations = new ArrayList<PluginOperationPojo>();

		for (Operation op : operations) {
			PluginOperationPojo newPojo = new PluginOperationPojo();
			newPojo.setName(op.getName());
			newPojo.setDescription(op.getDescription());

			if (op.getPropertyKeys() != null) {
				newPojo.setPropertyKeys(op.getPropertyKeys().getPropertyKey());
			}

			if (op.getInputs() != null) {
				List<Input> inputs = op.getInputs().getInput();
				List<String> newInputKeysList = new ArrayList<String>();
				for (Input input : inputs) {
					newInputKeysList.add(input.getName() + "(" + input.getDataType() + ")");
				}
				newPojo.setInputKeys(newInputKeysList);
			}

			if (op.getOutputs() != null) {
				newPojo.setOutputKeys(op.getOutputs().getOutput());
			}

			if (op.getEndPointSpecification() != null) {
				parseEndPointSelectionSpecification(op, newPojo);

				parseEndPointExecutionSpecification(op, newPojo);

			}

			if (op.getConsumesArtifacts() != null) {
				newPojo.setConsumesArtifacts(op.getConsumesArtifacts().value());
			}
			if (op.getProducesArtifacts() != null) {
				newPojo.setProducesArtifacts(op.getProducesArtifacts().value());
			}
			pluginOperations.add(newPojo);
		}
		return pluginOperations;
	}

	private void parseEndPointSelectionSpecification(Operation op, PluginOperationPojo operationPojo) {
		if (op.getEndPointSpecification().getSelection() != null) {
			StringBuilder sb = new StringBuilder("");

			// Only the first present choice is reported. If none is present, the selection is an
			// empty string.
			if (op.getEndPointSpecification().getSelection().getAll() != null) {
				sb.append("All");
			} else if (op.getEndPointSpecification().getSelection().getResource() != null) {
				sb.append("Resource : ");
				sb.append(op.getEndPointSpecification().getSelection().getResource());
			} else if (op.getEndPointSpecification().getSelection().getDelegated() != null) {
				sb.append("Delegated");
			}

			operationPojo.setEndpointSpecificationSelection(sb.toString());

		}
	}

	private void parseEndPointExecutionSpecification(Operation op, PluginOperationPojo operationPojo) {
		if (op.getEndPointSpecification().getExecution() != null) {
			StringBuilder sb = new StringBuilder("");
			if (op.getEndPointSpecification().getExecution().getAll() != null) {
				sb.append("All");
			} else if (op.getEndPointSpecification().getExecution().getAny() != null) {
				sb.append("Any");
			} else if (op.getEndPointSpecification().getExecution().getDelegated() != null) {
				sb.append("Delegated");
			}
			operationPojo.setEndpointSpecificationExecution(sb.toString());

		}
	}

	// converts a plugin version row to its data object, optionally with the
	// plugin operations parsed from the xml data
	private PluginVersionDataObject toPluginVersionDataObject(PluginVersionDBRow pPluginVersionRow, boolean pReturnPluginOperations) throws SQLException {
		PluginVersionDataObject newObject = null;
		newObject = pPluginVersionRow.toDataObject();
		// Parsing the operations is needed only where the full XML is wanted. List results always
		// return an empty operations list instead of parsing.
		if (pReturnPluginOperations) {
			newObject.setPluginOperations(parseXMLData(pPluginVersionRow.getPluginVersionData()));
		} else {
			newObject.setPluginOperations(new ArrayList<PluginOperationPojo>());
		}
		return newObject;
	}

	private List<PluginVersionDataObject> toPluginVersionDataObjects(List<PluginVersionDBRow> pRows) throws SQLException {
		final String methodName = "toPluginVersionDataObjects";
		LOG.logFinerEntering(methodName, pRows);

		List<PluginVersionDataObject> pojoList = new ArrayList<>();
		for (PluginVersionDBRow row : pRows) {
			PluginVersionDataObject pluginVersionObj = toPluginVersionDataObject(row, false);
			pojoList.add(pluginVersionObj);
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

}
