/*
 * Holds, as one shared instance, the Oracle SaaS FSM setup tasks and business object details read
 * from two CSV files in the active plugin version directory. It also holds comma-joined code lists
 * for value-set, lookup and flexfield tasks. Each public accessor is synchronized and calls
 * ensureCache first, which rebuilds everything when any cache is null or when addFromDiscover has
 * flagged discovered tasks. Discovered tasks are kept across rebuilds and clears and are merged
 * into the CSV data on every rebuild: known codes take the discovered name, and unknown codes are
 * appended. Suggestions filter tasks by type and user text, then rank them by edit distance to
 * that text.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMBusinessObjectDetails;
import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMSetupTask;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.project.OracleSaaSFSMObjectTypeEnum;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FSMSetupTasksCache {
	private static final String CLZ_NAM = FSMSetupTasksCache.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Created eagerly at class load; the constructor leaves the caches null, so the first accessor
	 * call triggers a build.
	 */
	private static FSMSetupTasksCache sSingleton = new FSMSetupTasksCache();
	
	/**
	 * Task list ordered by the getTaskCode key after each build. mMapTaskCache holds the same task
	 * objects keyed by code, so a duplicate code in the CSV appears twice in the list but only its
	 * last row stays in the map.
	 */
	private List<FSMSetupTask> mTaskCache;
	private Map<String, FSMSetupTask> mMapTaskCache;
	/**
	 * One entry per distinct business object code, in first-seen CSV order, each carrying all
	 * attribute rows for that code; mMapBOCache indexes the same objects by code.
	 */
	private List<FSMBusinessObjectDetails> mBOCache;
	private Map<String, FSMBusinessObjectDetails> mMapBOCache;
	/**
	 * Set by addFromDiscover and never reset by clear, so every later rebuild merges these tasks
	 * again. mDiscoverExecuted forces the next ensureCache call to rebuild even when all caches
	 * are loaded.
	 */
	private List<FSMSetupTask> mDiscoveredTasks;
	private boolean mDiscoverExecuted;
	/**
	 * Comma-joined task codes per category, each list sorted in natural String order during the
	 * build, so the getters only return a stored string.
	 */
	private String mValueSetTasksListData;
	private String mLookupTasksListData;
	private String mFlexfieldsTasksListData;

	private FSMSetupTasksCache() {
		mTaskCache = null;
		mMapTaskCache = null;
		mBOCache = null;
		mMapBOCache = null;
		mDiscoveredTasks = new ArrayList<FSMSetupTask>();
		mDiscoverExecuted = false;
		mValueSetTasksListData = null;
		mLookupTasksListData = null;
		mFlexfieldsTasksListData = null;
	}

	public static FSMSetupTasksCache singleton() {
		return sSingleton;
	}

	/**
	 * Runs only from the synchronized public methods, so the instance lock is held for the whole
	 * build.
	 */
	private void ensureCache() {
		// Rebuilds when any cache is missing (first use or after clear) or after addFromDiscover;
		// otherwise it returns at once and callers see the stored state.
		if (mTaskCache == null || mMapTaskCache == null || mBOCache == null
			|| mMapBOCache == null || mDiscoverExecuted == true) {
			
			final String methodName = "ensureCache";
			LOG.logInfo(methodName, "Building FSM Setup Tasks cache..");
			
			// Builds into locals and assigns the fields only at the end, so an exception not
			// caught below leaves the previous cache in place.
			List<FSMSetupTask> taskCache = new ArrayList<FSMSetupTask>();
			Map<String, FSMSetupTask> mapTaskCache = new HashMap<String, FSMSetupTask>();
						
			File oracleSaaSPluginDirectory = 
				PluginXMLCache.singleton().getActivePluginVersionDirectory("JaltenixOracleSaaSFSMPlugin");
				 			
			InputStream setupTaskIS = null;
			try {
				setupTaskIS = new FileInputStream(oracleSaaSPluginDirectory + "/setupdata/FSMSetupTasks.csv");

				CSVFile setupTaskCSVFile = new CSVFile(setupTaskIS);

				// Each row becomes one task; a duplicate TASK_CODE adds a second list entry and
				// replaces the earlier map entry.
				for(CSVRow csvRow: setupTaskCSVFile.getRows()){
					
					final String taskCode = csvRow.getString("TASK_CODE");
					final String taskName = csvRow.getString("TASK_NAME");
					
					final String taskScopableBusObjects = csvRow.getString("BUSINESS_OBJECT_CODE");
					List<String> associatedBusinessObjectCodes = new ArrayList<String>();
					// "##" separates codes, so "A##B" gives [A, B]; empty, NONE and UNDEFINED all
					// give an empty list. Arrays.asList returns a fixed-size list, so that list
					// cannot grow.
					if (FlexCommonUtils.isNotEmpty(taskScopableBusObjects)) {
						if (!"NONE".equals(taskScopableBusObjects) && !"UNDEFINED".equals(taskScopableBusObjects)) {
							associatedBusinessObjectCodes = Arrays.asList(taskScopableBusObjects.split("##"));
						}
					}

					final String exportedCSVFilesString = csvRow.getString("EXPORTED_CSV_FILES");
					List<String> exportedCSVFiles = new ArrayList<String>();
					// Same ## format, but only NONE means no files here; UNDEFINED would be kept
					// as a file name.
					if (FlexCommonUtils.isNotEmpty(exportedCSVFilesString)) {
						if (!"NONE".equals(exportedCSVFilesString)) {
							exportedCSVFiles = Arrays.asList(exportedCSVFilesString.split("##"));
						}
					}

					FSMSetupTask taskObject = new FSMSetupTask(taskName, taskCode, associatedBusinessObjectCodes);
					taskObject.setExportedCSVFiles(exportedCSVFiles);
					taskCache.add(taskObject);
					mapTaskCache.put(taskCode, taskObject);
				}
				
			} catch (FlexCheckedException | FileNotFoundException e) {
				// A missing file or read error is logged only at finest level and swallowed. Rows
				// read before the failure stay, so the task cache may be partial or empty while
				// the business object file is still read.
				LOG.logFinest(methodName, "Ignoring errors reading FSMSetupTasks.csv. {0}", new Object[] {e.getMessage()});
			} finally {
				FlexCommonUtils.closeInputStream(setupTaskIS);
			}

			List<FSMBusinessObjectDetails> boCache = new ArrayList<FSMBusinessObjectDetails>();
			Map<String, FSMBusinessObjectDetails> mapBOCache = new HashMap<String, FSMBusinessObjectDetails>();
			
			InputStream businessObjectIS  = null;
			try {
				businessObjectIS = new FileInputStream(oracleSaaSPluginDirectory + "/setupdata/FSMBusinessObjectDetails.csv");

				CSVFile businessObjectCSVFile = new CSVFile(businessObjectIS);

				for (CSVRow csvRow : businessObjectCSVFile.getRows()) {

					final String businessObjectCode = csvRow.getString("BUSINESS_OBJECT_CODE");
					final String businessObjectName = csvRow.getString("BUSINESS_OBJECT_NAME");
					final String attributeName = csvRow.getString("ATTRIBUTE_NAME");
					final String attributeType = csvRow.getString("ATTRIBUTE_TYPE");
					final String attributeDescription = csvRow.getString("ATTRIBUTE_DESCRIPTION");
					final String defaultAttribute = csvRow.getString("DEFAULT_ATTRIBUTE");
					final boolean scopeable = FlexDeployCommonUtils.yesNoStringToBoolean(csvRow.getString("SCOPEABLE"));
					
					// Rows sharing a business object code fold into one details object with one
					// attribute per row; for example, three rows for code X give one entry with
					// three attributes.
					FSMBusinessObjectDetails businessObjectDetails = mapBOCache.get(businessObjectCode);
					if (businessObjectDetails == null) {
						businessObjectDetails = new FSMBusinessObjectDetails(businessObjectCode, businessObjectName);
						boCache.add(businessObjectDetails);
						mapBOCache.put(businessObjectCode, businessObjectDetails);
					}
					businessObjectDetails.addAttribute(attributeName, attributeType, attributeDescription, scopeable);
					// Only non-empty values are applied, so a blank column does not override a
					// default passed by an earlier row of the same object.
					if (FlexCommonUtils.isNotEmpty(defaultAttribute)) {
						businessObjectDetails.setDefaultAttribute(defaultAttribute);
					}
				}

			} catch (FlexCheckedException | FileNotFoundException e) {
				LOG.logFinest(methodName, "Ignoring errors reading FSMBusinessObjectDetails.csv. {0}", new Object[] {e.getMessage()});
			} finally {
				FlexCommonUtils.closeInputStream(businessObjectIS);
			}

			// Because discovered tasks stay in mDiscoveredTasks, this merge runs on every rebuild,
			// including the one after clear.
			if (FlexCommonUtils.isNotEmpty(mDiscoveredTasks)) {
				
				// Maps each CSV task code to its list position; for duplicate codes the later
				// index wins, matching the map.
				Map<String, Integer> taskCodeTaskCacheIndex = new HashMap<String, Integer>();
				for (int i = 0; i < taskCache.size(); i++) {
					FSMSetupTask staticSetup = taskCache.get(i);
					taskCodeTaskCacheIndex.put(staticSetup.getTaskCode(), i);
				}
				
				LOG.logInfo(methodName, "Merging tasks from discover with static FSMSetupTask.csv");
				for (FSMSetupTask setup: mDiscoveredTasks) {
					String taskCode = setup.getTaskCode();
					// A known code takes only the discovered name; its business objects and
					// exported files from the CSV are kept.
					if (mapTaskCache.containsKey(taskCode)) {
						String taskName = setup.getTaskName();
						taskCache.get(taskCodeTaskCacheIndex.get(taskCode)).setTaskName(taskName);
						mapTaskCache.get(taskCode).setTaskName(taskName);
					} else {
						// Unknown codes are the discovered objects themselves, changed in place.
						// They get the literal business object code UNDEFINED, whereas CSV rows
						// turn UNDEFINED into an empty list. They also get no exported files, so
						// the lookup and flexfield checks can match them only by task code.
						setup.setAssociatedBusinessObjectCodes(Arrays.asList("UNDEFINED"));
						setup.setExportedCSVFiles(Collections.emptyList());
						LOG.logInfo(methodName, "Found new Setup Task and adding to cache {0}", new Object[] {setup});
						taskCache.add(setup);
						mapTaskCache.put(setup.getTaskCode(), setup);
					}
				}	
			}
			
			// Cleared so later calls reuse this build until addFromDiscover sets it again.
			mDiscoverExecuted = false;
			
			// This ordering is the order getTaskSuggestions iterates, and ties after its distance
			// sort keep it.
			FlexDeployCommonUtils.sort(taskCache, "getTaskCode");
			
			LOG.logInfo(methodName, "Done Building FSM Setup Tasks cache with task count of {0} and business object count of {1}", 
					new Object[] { taskCache.size(), boCache.size() });
			
			// Each category is tested independently, so one task can appear in several lists, for
			// example a code containing both VALUE_SET and LOOKUP.
			List<String> valueSets = new ArrayList<String>();
			for (FSMSetupTask task: taskCache) {
				if (isValueSet(task)) {
					valueSets.add(task.getTaskCode());
				}
			}
			Collections.sort(valueSets);

			List<String> lookups = new ArrayList<String>();
			for (FSMSetupTask task: taskCache) {
				if (isLookup(task)) {
					lookups.add(task.getTaskCode());
				}
			}
			Collections.sort(lookups);

			List<String> flexfields = new ArrayList<String>();
			for (FSMSetupTask task: taskCache) {
				if (isFlexfield(task)) {
					flexfields.add(task.getTaskCode());
				}
			}
			Collections.sort(flexfields);

			// The fields are replaced together only after the whole build has run.
			mTaskCache = taskCache;
			mMapTaskCache = mapTaskCache;
			mBOCache = boCache;
			mMapBOCache = mapBOCache;
			
			mValueSetTasksListData = FlexCommonUtils.toString(valueSets, ",", false);
			mLookupTasksListData = FlexCommonUtils.toString(lookups, ",", false);
			mFlexfieldsTasksListData = FlexCommonUtils.toString(flexfields, ",", false);
		}
	}

	/**
	 * Leaves mDiscoveredTasks untouched, so the next accessor call reloads both CSV files and
	 * merges the previously discovered tasks again.
	 */
	public synchronized void clear() {
		final String methodName = "clear";
		LOG.logFinestEntering(methodName);
		LOG.logInfo(methodName, "Clearing FSM Setup Tasks cache..");
		mTaskCache = null;
		mMapTaskCache = null;
		mBOCache = null;
		mMapBOCache = null;
		mValueSetTasksListData = null;
		mLookupTasksListData = null;
		mFlexfieldsTasksListData = null;
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Upper-cases the code first, so any code containing VALUE_SET in any case matches, for
	 * example manage_value_sets.
	 */
	private boolean isValueSet(FSMSetupTask pTask) {
		final String taskCodeUpper = pTask.getTaskCode().toUpperCase();
		if (taskCodeUpper.endsWith("VALUE_SETS") || taskCodeUpper.contains("VALUE_SET")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike isValueSet, these code checks are case-sensitive. A task matches by descriptive, key
	 * or extensible flexfield code patterns such as a DFF or EFFS suffix. It also matches when its
	 * exported files include the key or descriptive flexfield CSV, even if the code fits no
	 * pattern.
	 */
	private boolean isFlexfield(FSMSetupTask pTask) {
		final String taskCode = pTask.getTaskCode();
		List<String> exportedCSVFiles = pTask.getExportedCSVFiles();
		if (taskCode.contains("DESCRIPTIVE_FLEXFIELDS") || taskCode.contains("DESC_FLEXFIELD") || taskCode.endsWith("DFF")) {
			return true;
		} else if (taskCode.contains("KEY_FLEXFIELD") || taskCode.endsWith("KFF")) {
			return true;
		} else if (taskCode.contains("EXTENSIBLE_FLEXFIELDS")|| taskCode.endsWith("EFFS")) {
			return true;
		} else if (exportedCSVFiles.contains("FND_APP_KEY_FLEXFIELD.csv") || 
				   exportedCSVFiles.contains("FND_APP_DESCRIPTIVE_FLEXFIELD.csv")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A lookup needs both files of one pair, so FND_APP_COMMON_LOOKUP.csv alone does not qualify.
	 * Otherwise a code containing LOOKUP, matched case-sensitively, is enough.
	 */
	private boolean isLookup(FSMSetupTask pTask) {
		List<String> exportedCSVFiles = pTask.getExportedCSVFiles();
		String taskCode = pTask.getTaskCode();
		
		if (exportedCSVFiles.contains("FND_APP_COMMON_LOOKUP.csv") && 
			exportedCSVFiles.contains("ORA_FND_APP_COMMON_LOOKUP_CODE.csv")) {
			return true;
		} else if (exportedCSVFiles.contains("FND_APP_STANDARD_LOOKUP.csv") &&
				   exportedCSVFiles.contains("ORA_FND_APP_STANDARD_LOOKUP_CODE.csv")) {
			return true;
		} else if (exportedCSVFiles.contains("FND_APP_SET_ENABLED_LOOKUP.csv") &&
				   exportedCSVFiles.contains("ORA_FND_APP_SET_ENABLED_LOOKUP_CODE.csv")) {
			return true;
		} else if (taskCode.contains("LOOKUP")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Expects pUserValue already upper-cased and trimmed, as getTaskSuggestions passes it. It
	 * matches a substring of either the code or the name, so an empty value matches every task.
	 */
	private boolean isMatch(FSMSetupTask task, String pUserValue) {
		if (task.getTaskCode().toUpperCase().contains(pUserValue) || 
			task.getTaskName().toUpperCase().contains(pUserValue)) {
			return true;
		} 
		return false; 
	}	
	
	/**
	 * Returns [code, name] pairs; a null pUserValue or a null pObjectType throws
	 * NullPointerException.
	 */
	public synchronized List<String[]> getTaskSuggestions(String pUserValue, OracleSaaSFSMObjectTypeEnum pObjectType) {
		final String methodName = "getTaskSuggestions";
		LOG.logFinestEntering(methodName);
		ensureCache();
		pUserValue = pUserValue.toUpperCase();
		pUserValue = pUserValue.trim();
		
		List<String[]> suggestions = new ArrayList<String[]>();
		
		switch (pObjectType) {
		// Returns this single fixed pair whatever the user typed.
		case FAST_FORMULA:
			suggestions.add(new String[] {"PAY_MANAGE_FAST_FORMULA", "Fast Formulas"});
			break;
		case FLEXFIELDS:
			for (FSMSetupTask task: mTaskCache) {
				if (isFlexfield(task) && isMatch(task, pUserValue)) {
					suggestions.add(new String[] {task.getTaskCode(), task.getTaskName()});
				}
			}
			break;
		case LOOKUPS:
			for (FSMSetupTask task: mTaskCache) {
				if (isLookup(task) && isMatch(task, pUserValue)) {
					suggestions.add(new String[] {task.getTaskCode(), task.getTaskName()});
				}
			}
			break;
		case VALUE_SET:
			for (FSMSetupTask task: mTaskCache) {
				if (isValueSet(task) && isMatch(task, pUserValue)) {
					suggestions.add(new String[] {task.getTaskCode(), task.getTaskName()});
				}
			}
			break;
		case SETUP_TASK:
			for (FSMSetupTask task: mTaskCache) {
				if (isMatch(task, pUserValue)) {
					suggestions.add(new String[] {task.getTaskCode(), task.getTaskName()});
				}
			}
			break;
		// Any other object type yields an empty list.
		default:
		}
		
		// Effectively final copy required by the anonymous comparator.
		final String userValue = pUserValue;
		
		// Ranks by Levenshtein distance from the task code to the upper-cased input.
		// Collections.sort is stable, so equal distances keep cache order. For LOOKUP,
		// LOOKUP_TYPES (distance 6: append _TYPES) sorts before MANAGE_LOOKUPS (distance 8: insert
		// MANAGE_ and S).
		Collections.sort(suggestions, new Comparator<String[]>() {
			@Override
			public int compare(String[] pO1, String[] pO2) {
				int levenshteinDistance = StringUtils.getLevenshteinDistance(pO1[0], userValue);
				int levenshteinDistanceOther = StringUtils.getLevenshteinDistance(pO2[0], userValue);
				if (levenshteinDistance < levenshteinDistanceOther) {
					return -1;
				} else if (levenshteinDistance > levenshteinDistanceOther) {
					return 1;
				} else {
					return 0;
				}
			}
		});
		
		LOG.logFinestExiting(methodName, suggestions);
		return suggestions;
	}	

	/**
	 * Returns the string computed in the last build; the value-set, lookup and flexfield getters
	 * differ only in which stored list they return.
	 */
	public synchronized String getValueSetTasks() {
		final String methodName = "getValueSetTasks";
		LOG.logFinestEntering(methodName);
		ensureCache();
		LOG.logFinestExiting(methodName, mValueSetTasksListData);
		return mValueSetTasksListData;
	}

	public synchronized String getLookupTasks() {
		final String methodName = "getLookupTasks";
		LOG.logFinestEntering(methodName);
		ensureCache();
		LOG.logFinestExiting(methodName, mLookupTasksListData);
		return mLookupTasksListData;
	}

	public synchronized String getFlexfieldTasks() {
		final String methodName = "getFlexfieldTasks";
		LOG.logFinestEntering(methodName);
		ensureCache();
		LOG.logFinestExiting(methodName, mFlexfieldsTasksListData);
		return mFlexfieldsTasksListData;
	}
	
	/**
	 * Returns the cached task object itself, not a copy, or null for an unknown code; changes made
	 * to it are seen by later callers of this cache.
	 */
	public synchronized FSMSetupTask getTaskByCode(String pTaskCode) {
		final String methodName = "getTaskByCode";
		LOG.logFinestEntering(methodName);
		ensureCache();
		FSMSetupTask t = mMapTaskCache.get(pTaskCode);
		LOG.logFinestExiting(methodName, t);
		return t;
	}
	
	/**
	 * Same sharing and null rule as getTaskByCode, keyed by business object code.
	 */
	public synchronized FSMBusinessObjectDetails getBusinessObjectDetailsByObjectCode(String pBusinessObjectCode) {
		final String methodName = "getBusinessObjectDetailsByObjectCode";
		LOG.logFinestEntering(methodName, new Object[] { pBusinessObjectCode });
		ensureCache();
		FSMBusinessObjectDetails bo = mMapBOCache.get(pBusinessObjectCode);
		LOG.logFinestExiting(methodName, bo);
		return bo;
	}
	
	/**
	 * Builds the cache first, then keeps the caller's list reference and flags it. The merge
	 * happens on the next accessor call, which also changes the unknown tasks' objects in place.
	 */
	public synchronized void addFromDiscover(List<FSMSetupTask> pSetupTasks) {
		final String methodName = "addAllDiscoverCache";
		LOG.logFinestEntering(methodName);
		ensureCache();
		mDiscoveredTasks = pSetupTasks;
		mDiscoverExecuted = true;
		LOG.logFinestExiting(methodName);
	}
}
