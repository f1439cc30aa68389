package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Query that returns commit counts per user for one project. It has two binds: a project id and a
 * commit-after value.
 */
public class UserCommitCountsByProjectQuery extends FlexDBGeneratedQuery<UserCommitCountsByProjectQueryResultRow> {
   
   /**
    * List of all attributes for query UserCommitCountsByProjectQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column                                           | DB Column Type | Java Type      | Java Type in Result Row |
    // =====================================================================================================================================================
       CommitUser                                   // | COMMIT_USER                                         | String         | String         | String
      ,Commits                                      // | COMMITS                                             | Integer        | Integer        | Integer
       ;
      

      /**
       * Shifts to 1-based JDBC positions. CommitUser reads column 1 and Commits reads column 2.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // Zero-based index into the result row's value array.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = UserCommitCountsByProjectQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Selects two columns and declares two bind positions. The Types codes are 12 (VARCHAR) and 2
    * (NUMERIC). Commits is NUMERIC in the database but is read as an Integer, so counts beyond the
    * int range do not fit. Bind order must match the placeholder order in the statement.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [CommitUser] ----------------*/         
       select(new FlexStringDBColumn(UserCommitCountsByProjectQuery.AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", 12, AttributesEnum.CommitUser.name()));

       /*---------------- Attribute [Commits] ----------------*/         
       select(new FlexIntegerDBColumn(UserCommitCountsByProjectQuery.AttributesEnum.Commits.columnIndex(), "COMMITS", 2, AttributesEnum.Commits.name()));


	   // =============================================================================================================================
	   // |  Where Columns                                                                                                            |
	   // =============================================================================================================================
	   
	   /*---------------- Bind Column [ProjectId] ----------------*/         
	   staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
	   
	   /*---------------- Bind Column [CommitAfter] ----------------*/         
	   staticWhere(new FlexIntegerDBColumn(2, "BindCommitAfter"));
   
   }
   
   /**
    * Produces a new, empty row for each fetched result.
    */
   @Override
   public UserCommitCountsByProjectQueryResultRow createRowInstance() {
      return new UserCommitCountsByProjectQueryResultRow();
   }

   /**
    * Supplies this class's static logger to the base class.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }

	// =============================================================================================================================
	// |  Bind Variables                                                                                                           |
	// =============================================================================================================================

	
	/* Start of Binds for ProjectId */
	public Long getBindProjectId(){
		// The cast assumes a Long or null was stored through setBindProjectId.
		return (java.lang.Long)getWhereParamValue("BindProjectId");
	}

	/**
	 * The name must match the bind column registered at position 1.
	 */
	public void setBindProjectId(Long pBindProjectId){
		setWhereParamValue("BindProjectId", pBindProjectId);
	}
	/* End of Binds for ProjectId */

	/* Start of Binds for CommitAfter */
	public Integer getBindCommitAfter(){
		// The cast assumes an Integer or null was stored through setBindCommitAfter.
		return (java.lang.Integer)getWhereParamValue("BindCommitAfter");
	}

	/**
	 * The commit-after filter is bound as an Integer at position 2.
	 */
	public void setBindCommitAfter(Integer pBindCommitAfter){
		setWhereParamValue("BindCommitAfter", pBindCommitAfter);
	}
	/* End of Binds for CommitAfter */
}
