package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.ProjectTemplateErrorTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * This simple POJO is used to hold an error encountered in a Project Template.
 */
public class ProjectTemplateErrorPOJO extends BasePOJO
{
	private static final long serialVersionUID = -2785016949197476511L;
	
	/**
	 * The Type of error encountered.
	 */
	private ProjectTemplateErrorTypeEnum mErrorType;
	
	/**
	 * If the Error is based on an Attribute from the Project Template this would be the name of it.
	 */
	private String mAttributeName;
	
	/**
	 * The error message.
	 */
	private String mErrorMessage;

	/**
	 * No-argument constructor leaves every field null until the setters are called.
	 */
	public ProjectTemplateErrorPOJO()
	{
		super();
	}

	/**
	 * Fills all three fields at once; the attribute name may be null when the error is not tied to
	 * a template attribute.
	 */
	public ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum pErrorType, String pAttributeName, String pErrorMessage)
	{
		super();
		mErrorType = pErrorType;
		mAttributeName = pAttributeName;
		mErrorMessage = pErrorMessage;
	}

	public void setErrorType(ProjectTemplateErrorTypeEnum pErrorType) {
		mErrorType = pErrorType;
	}

	public ProjectTemplateErrorTypeEnum getErrorType() {
		return mErrorType;
	}

	public void setAttributeName(String pAttributeName) {
		mAttributeName = pAttributeName;
	}

	public String getAttributeName() {
		return mAttributeName;
	}

	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	/**
	 * Formats as "ClassName - TYPE on attribute - message"; null parts print as the text "null",
	 * for example when no attribute applies.
	 */
	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + " - " + mErrorType + " on " + mAttributeName + " - " + mErrorMessage;
	}
}
