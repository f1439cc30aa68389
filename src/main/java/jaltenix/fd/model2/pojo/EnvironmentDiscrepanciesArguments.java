package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.EnvironmentDiscrepanciesVersionsFilterEnum;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * The Class EnvironmentDiscrepanciesArguments.
 */
public class EnvironmentDiscrepanciesArguments extends BasePOJO
{
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4521382754920689075L;

	/** The list of environment codes */
	private List<String> mEnvironmentCodes;

	/** The EnvironmentDiscrepanciesVersionsFilterEnum. */
	private EnvironmentDiscrepanciesVersionsFilterEnum mVersionFilter;

	/**
	 * Sets the list of environment codes 
	 * 
	 * @param pEnvironmentCodes
	 */
	@GraphInputFieldMeta(required=true)
    public void setEnvironmentCodes(List<String> pEnvironmentCodes)
    {
		// Required for GraphQL input, but the setter keeps whatever list it gets, including an
		// empty one, without checking it.
		mEnvironmentCodes = pEnvironmentCodes;
    }

	/**
	 * Gets the list of environment codes 
	 * 
	 * @return list of environment codes
	 */
    public List<String> getEnvironmentCodes()
    {
    	// Returns the stored list itself, so changes made by a caller affect these arguments.
    	return mEnvironmentCodes;
    }

	/**
	 * Sets the EnvironmentDiscrepanciesVersionsFilterEnum .
	 *
	 * @param pVersionFilter the new EnvironmentDiscrepanciesVersionsFilterEnum
	 */
    public void setVersionFilter(EnvironmentDiscrepanciesVersionsFilterEnum pVersionFilter)
    {
		// Not required for GraphQL input, so this may stay null; readers must decide what a
		// missing filter means.
		mVersionFilter = pVersionFilter;
    }

    /**
	 * Gets the EnvironmentDiscrepanciesVersionsFilterEnum.
	 *
	 * @return the EnvironmentDiscrepanciesVersionsFilterEnum
	 */
    public EnvironmentDiscrepanciesVersionsFilterEnum getVersionFilter()
    {
    	return mVersionFilter;
    }


}
