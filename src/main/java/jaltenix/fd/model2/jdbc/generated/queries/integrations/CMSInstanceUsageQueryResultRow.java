/*
 * Typed row for the CMS instance usage query; values sit in the inherited mValues array, and each
 * getter casts the slot at its enum-derived index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CMSInstanceUsageQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Indices follow the query enum ordinals: InstanceId 0, InstanceCode 1, PipelineName 2,
	 * FolderName 3, FolderId 4.
	 */
	public static final int INSTANCEID_INDEX = CMSInstanceUsageQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = CMSInstanceUsageQuery.AttributesEnum.InstanceId.name();

	public static final int INSTANCECODE_INDEX = CMSInstanceUsageQuery.AttributesEnum.InstanceCode.attributeIndex();
	public static final String INSTANCECODE_NAME = CMSInstanceUsageQuery.AttributesEnum.InstanceCode.name();

	public static final int PIPELINENAME_INDEX = CMSInstanceUsageQuery.AttributesEnum.PipelineName.attributeIndex();
	public static final String PIPELINENAME_NAME = CMSInstanceUsageQuery.AttributesEnum.PipelineName.name();

	public static final int FOLDERNAME_INDEX = CMSInstanceUsageQuery.AttributesEnum.FolderName.attributeIndex();
	public static final String FOLDERNAME_NAME = CMSInstanceUsageQuery.AttributesEnum.FolderName.name();

	public static final int FOLDERID_INDEX = CMSInstanceUsageQuery.AttributesEnum.FolderId.attributeIndex();
	public static final String FOLDERID_NAME = CMSInstanceUsageQuery.AttributesEnum.FolderId.name();

	
	public CMSInstanceUsageQueryResultRow() {
		// Five slots, one per enum constant, so every index above is in range.
		mValues = new Serializable[CMSInstanceUsageQuery.AttributesEnum.values().length];
	}

	public Long getInstanceId() {
		// A non-Long value in slot 0 throws ClassCastException; a null slot returns null.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
	public String getInstanceCode() {
		return (String)getAttributeValue(INSTANCECODE_INDEX);
	}
	
	public String getPipelineName() {
		return (String)getAttributeValue(PIPELINENAME_INDEX);
	}
	
	public String getFolderName() {
		return (String)getAttributeValue(FOLDERNAME_INDEX);
	}
	
	public Long getFolderId() {
		// Slot 4 is the last one; reading it relies on the array having all five slots.
		return (Long)getAttributeValue(FOLDERID_INDEX);
	}
	
}
