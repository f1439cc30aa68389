package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.UserFavoriteDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.UserFavoriteTableDef;
import jaltenix.fd.model2.pojo.UserFavoriteDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * <p>
 * Provides dedicated JDBC access for retrieving user favorites.
 *
 */
public class UserFavoriteDBAccess extends AbstractDBAccess
{
  private static final String     CLZ_NAM = UserFavoriteDBAccess.class.getName();
  private static final FlexLogger LOG     = FlexLogger.getLogger( CLZ_NAM );

  /**
   * @param pFlexDeployAPITransaction
   */
  public UserFavoriteDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction )
  {
    super( pFlexDeployAPITransaction );
  }

  /**
   * Create a User Favorite for the current user, so long as the favorite for the object type does not exist
   *
   * @param pPojo
   * @return The UserFavoriteDataObject pojo
   * @throws SQLException
   */
  public UserFavoriteDataObject createUserFavorite( UserFavoriteDataObject pPojo ) throws SQLException
  {
    String methodName = "createUserFavorite";
    LOG.logFinerEntering( methodName, pPojo );

    if( pPojo == null )
    {
      throw new FlexDeployMissingRequiredInputException( "UserFavorite" );
    }

    FlexDBQueryCriteria crit = UserFavoriteTableDef.singleton().createQueryCriteria();
    // With no object type, the duplicate check matches on object id alone, so a favorite for any
    // type with that id counts as a duplicate.
    if( pPojo.getObjectType() != null )
    {
      crit.andEqual( UserFavoriteDBRow.OBJECTTYPE_INDEX, pPojo.getObjectType().name() );
    }
    crit.andEqual( UserFavoriteDBRow.OBJECTID_INDEX, pPojo.getObjectId() );
    // The helper adds the current-user filter, so duplicates belonging to other users are not
    // seen.
    List<UserFavoriteDataObject> pojos = getUserFavoritesByQueryAndOrderCriteria( crit, null ,null );
    UserFavoriteDataObject pojo = null;
    if( pojos.size() < 1 )
    {
      // The user id is set from the current user and overrides whatever the caller supplied, so
      // nobody can create a favorite for another user.
      pPojo.setUserId( getCurrentUserId() );
      UserFavoriteDBRow row = UserFavoriteDBRow.getTableDef().createNewRow( getTransaction() );
      row.fromDataObject( pPojo );
      row.insert( getTransaction() );
      pojo = row.toDataObject();
    }
    else
    {
      pojo = pojos.get( 0 );
    }

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }

  /**
   * Returns a list of UserFavoriteDataObject for the current user, filtered by the input object type
   *
   * @param pObjectType
   * @return List<UserFavoriteDataObject>
   * @throws SQLException
   */
  public List<UserFavoriteDataObject> getUserFavoritesByObjectType( FlexDeploySecurityConstants.SecurityObjectType pObjectType )
      throws SQLException
  {
    String methodName = "getUserFavoritesByObjectType";
    LOG.logFinerEntering( methodName, pObjectType );
    UserFavoriteTableDef def = UserFavoriteTableDef.singleton();
    FlexDBQueryCriteria  crit = def.createQueryCriteria();
    crit.andEqual( UserFavoriteDBRow.OBJECTTYPE_INDEX, pObjectType.name() );

    List<UserFavoriteDataObject> pojoList = getUserFavoritesByQueryAndOrderCriteria( crit, null, null );
    LOG.logFinerExiting( methodName, pojoList );
    return pojoList;
  }

  /**
   * Delete the User Favorite for the current user for the input object type and id
   *
   * @param pObjectType
   * @param pObjectId
   * @return The object id of the deleted favorite, or null if none was found
   * @throws SQLException
   */
  public Long deleteUserFavorite( FlexDeploySecurityConstants.SecurityObjectType pObjectType, Long pObjectId )
      throws SQLException
  {
    String methodName = "deleteUserFavorite";
    LOG.logFinerEntering( methodName, pObjectType, pObjectId );
    UserFavoriteTableDef def = UserFavoriteTableDef.singleton();
    FlexDBQueryCriteria crit = def.createQueryCriteria();
    Long currentUserId = getCurrentUserId();
    // Limiting the delete to the current user means a user can only ever remove their own
    // favorites.
    crit.andEqual( UserFavoriteDBRow.USERID_INDEX, getCurrentUserId() );
    crit.andEqual( UserFavoriteDBRow.OBJECTTYPE_INDEX, pObjectType.name() );
    crit.andEqual( UserFavoriteDBRow.OBJECTID_INDEX, pObjectId );
    Long objId = null;
    UserFavoriteDBRow row = def.selectOne( getTransaction(), crit );
    if( row != null )
    {
      // The id returned is the stored row's object id; it is null when no favorite matched, and
      // nothing is deleted in that case.
      objId = row.getObjectId();
      LOG.logFinest( methodName, "Deleting User Favorite {0} {1} for user {2}",
        pObjectId, pObjectType.name(), currentUserId );
      row.delete( getTransaction() );
    }
    LOG.logFinerExiting( methodName );
    return objId;
  }

  /**
   * Returns the current user's favorites matching the input criteria
   */
  public List<UserFavoriteDataObject> getUserFavoritesByQueryAndOrderCriteria( FlexDBQueryCriteria pQueryCriteria,
                                                                     FlexDBOrderByCriteria pOrderByCriteria,
                                                                     FlexPageInput pPageInput ) throws SQLException
  {
    String methodName = "getUserFavoritesByQueryAndOrderCriteria";
    // The caller's criteria object is modified in place: a user id condition is added to it, so
    // reusing the same object adds the condition more than once.
    LOG.logFinerEntering( methodName, pQueryCriteria, pPageInput ) ;

    //qualify query by the user favorite user
    pQueryCriteria.andEqual( UserFavoriteDBRow.USERID_INDEX, getCurrentUserId() );

    List<UserFavoriteDBRow> rows = UserFavoriteTableDef.singleton().selectAll( getTransaction(), pQueryCriteria,
      pOrderByCriteria, pPageInput );

    List<UserFavoriteDataObject> pojoList = toPojoList( rows );

    LOG.logFinerExiting( methodName, pojoList );
    return pojoList;
  }
}
