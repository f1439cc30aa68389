/*
 * Holds one result row of BuildDeployStatisticsQuery and exposes its seven columns through typed
 * getters. Each INDEX constant is the column's attributeIndex and each NAME constant the enum
 * constant's name, both read from the query's AttributesEnum when the class initialises, so the
 * row follows any reordering of that enum. BuildDeployStatisticsQueryExtResultRow extends this row
 * to compute percentages from the four count getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class BuildDeployStatisticsQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * FOLDERID_INDEX is 0 and FAILEDDEPLOYCOUNT_INDEX is 6, matching the ordinals of FolderId and
	 * FailedDeployCount.
	 */
	public static final int FOLDERID_INDEX = BuildDeployStatisticsQuery.AttributesEnum.FolderId.attributeIndex();
	public static final String FOLDERID_NAME = BuildDeployStatisticsQuery.AttributesEnum.FolderId.name();

	public static final int FOLDERNAME_INDEX = BuildDeployStatisticsQuery.AttributesEnum.FolderName.attributeIndex();
	public static final String FOLDERNAME_NAME = BuildDeployStatisticsQuery.AttributesEnum.FolderName.name();

	public static final int PROJECTCOUNT_INDEX = BuildDeployStatisticsQuery.AttributesEnum.ProjectCount.attributeIndex();
	public static final String PROJECTCOUNT_NAME = BuildDeployStatisticsQuery.AttributesEnum.ProjectCount.name();

	public static final int SUCCESSBUILDCOUNT_INDEX = BuildDeployStatisticsQuery.AttributesEnum.SuccessBuildCount.attributeIndex();
	public static final String SUCCESSBUILDCOUNT_NAME = BuildDeployStatisticsQuery.AttributesEnum.SuccessBuildCount.name();

	public static final int FAILEDBUILDCOUNT_INDEX = BuildDeployStatisticsQuery.AttributesEnum.FailedBuildCount.attributeIndex();
	public static final String FAILEDBUILDCOUNT_NAME = BuildDeployStatisticsQuery.AttributesEnum.FailedBuildCount.name();

	public static final int SUCCESSDEPLOYCOUNT_INDEX = BuildDeployStatisticsQuery.AttributesEnum.SuccessDeployCount.attributeIndex();
	public static final String SUCCESSDEPLOYCOUNT_NAME = BuildDeployStatisticsQuery.AttributesEnum.SuccessDeployCount.name();

	public static final int FAILEDDEPLOYCOUNT_INDEX = BuildDeployStatisticsQuery.AttributesEnum.FailedDeployCount.attributeIndex();
	public static final String FAILEDDEPLOYCOUNT_NAME = BuildDeployStatisticsQuery.AttributesEnum.FailedDeployCount.name();

	public BuildDeployStatisticsQueryResultRow() {
		// Seven slots, one per enum constant, covering indexes 0 through 6.
		mValues = new Serializable[BuildDeployStatisticsQuery.AttributesEnum.values().length];
	}

	public Long getFolderId() {
		// The cast must match the column class the query selects for this slot, a FlexLongDBColumn
		// here; a mismatch throws ClassCastException.
		return (Long) getAttributeValue(FOLDERID_INDEX);
	}

	public String getFolderName() {
		return (String) getAttributeValue(FOLDERNAME_INDEX);
	}

	public Integer getProjectCount() {
		// Integer casts pair with the FlexIntegerDBColumn columns registered in the query.
		return (Integer) getAttributeValue(PROJECTCOUNT_INDEX);
	}

	public Integer getSuccessBuildCount() {
		// Returns a boxed Integer, so callers that add counts unbox it, as the extended row does.
		return (Integer) getAttributeValue(SUCCESSBUILDCOUNT_INDEX);
	}

	public Integer getFailedBuildCount() {
		return (Integer) getAttributeValue(FAILEDBUILDCOUNT_INDEX);
	}

	public Integer getSuccessDeployCount() {
		return (Integer) getAttributeValue(SUCCESSDEPLOYCOUNT_INDEX);
	}

	public Integer getFailedDeployCount() {
		return (Integer) getAttributeValue(FAILEDDEPLOYCOUNT_INDEX);
	}

}
