package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

/**
 * This criteria class changes how PackageName filters are written. Every PackageName condition is
 * first joined with AND to a PartialDeployments condition, and other attributes go to the base
 * behaviour unchanged.
 */
public class ReportEnvironmentStateQueryCriteria extends FlexDBQueryCriteria {

   /**
    * For PackageName, "blank" is written as PartialDeployments = "N" instead of a null or empty
    * check on the package column itself.
    */
   public FlexDBQueryCriteria andIsBlank(int pAttributeIndex) {
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "N");
	   } else {   
		   super.andIsBlank(pAttributeIndex);
	   }
      return this;
   }
   /**
    * For PackageName, "not blank" is written as PartialDeployments = "Y".
    */
   public FlexDBQueryCriteria andIsNotBlank(int pAttributeIndex) {
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
	   } else {   
		   super.andIsNotBlank(pAttributeIndex);
	   }
      return this;
   }
   public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue) {
	   // a package name filter also restricts the result to partial deployments
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
		   // query for package only if the value is not all files requested
		   if (pValue!=null && pValue.toString().contains("(All Files)")) {
			   operator("AND");
			   equalInternal(ReportEnvironmentStateQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");
		   } else {
			   operator("AND");
			   equalInternal(ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX, pValue);
		   }
	   } else {
		   super.andEqual(pAttributeIndex, pValue);
	   }
      return this;
   }
   public FlexDBQueryCriteria andEqualIgnoreCase(int pAttributeIndex, String pValue) {
	   // a package name filter also restricts the result to partial deployments
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
		   // query for package only if the value is not all files requested
		   if (pValue!=null && pValue.toString().toLowerCase().contains("(all files)")) {
			   operator("AND");
			   equalInternal(ReportEnvironmentStateQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");
		   } else {
			   operator("AND");
			   equalIgnoreCaseInternal(ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX, pValue);
		   }
	   } else {
		   super.andEqualIgnoreCase(pAttributeIndex, pValue);
	   }
      return this;
   }
   /**
    * Like filters have no "(All Files)" special case; the pattern is always applied to
    * PackageName.
    */
   public FlexDBQueryCriteria andLike(int pAttributeIndex, String pValue) {
	   // a package name filter also restricts the result to partial deployments
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
		   operator("AND");
		   likeInternal(ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX, pValue);
	   } else {
		   super.andLike(pAttributeIndex, pValue);
	   }
      return this;
   }
   public FlexDBQueryCriteria andLikeIgnoreCase(int pAttributeIndex, String pValue) {
	   // a package name filter also restricts the result to partial deployments
	   if (pAttributeIndex==ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX) {
		   operator("AND");
		   equalInternal(ReportEnvironmentStateQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
		   operator("AND");
		   likeIgnoreCaseInternal(ReportEnvironmentStateQueryResultRow.PACKAGENAME_INDEX, pValue);
	   } else {
		   super.andLikeIgnoreCase(pAttributeIndex, pValue);
	   }
      return this;
   }
}
