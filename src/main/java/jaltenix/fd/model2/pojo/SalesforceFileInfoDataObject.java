/*
 * Plain holder for one Salesforce file's type, language, size and content. Only getFileType is
 * flagged nullable=true through GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class SalesforceFileInfoDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = 394854789550241747L;
	
	private String mFileType;
	private String mLanguage;
	/**
	 * Long wrapper, so an unknown size stays null rather than reading as zero.
	 */
	private Long mFileSize;
	private String mContent;
	
	public void setFileType(String pFileType) {
		mFileType = pFileType;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getFileType() {
		return mFileType;
	}
	
	public void setLanguage(String pLanguage) {
		mLanguage = pLanguage;
	}
	
	public String getLanguage() {
		return mLanguage;
	}
	
	public void setFileSize(Long pFileSize) {
		mFileSize = pFileSize;
	}
	
	public Long getFileSize() {
		return mFileSize;
	}
	
	public void setContent(String pContent) {
		mContent = pContent;
	}
	
	public String getContent() {
		return mContent;
	}
}
