/*
 * Reads, inserts and deletes rows of the background action table through its generated table
 * definition, converting between FdBgActionDBRow and FdBgActionDataObject at each boundary. Each
 * method works on the caller's current transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdBgActionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.FdBgActionTableDef;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Access class for background jobs.
 */
public class FdBgActionDBAccess extends AbstractDBAccess
{
   private static final String CLZ_NAM = FdBgActionDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public FdBgActionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Gets all Background Actions By Action Class
    *
    * @param pClassName the Action Class Name
    * @return the list of FdBgActionDataObjects
    */
   public List<FdBgActionDataObject> getAllBackgroundActionsByActionClass(String pClassName) throws SQLException
   {
      String methodName = "getAllBackgroundActionsByActionClass";
      LOG.logFinerEntering(methodName, pClassName);
      FlexDBQueryCriteria criteria = FdBgActionTableDef.singleton().createQueryCriteria();
      // Equality filter on the action class name, with results sorted by ascending action id.
      criteria.andEqual(FdBgActionDBRow.ACTIONCLASS_INDEX, pClassName);
      FlexDBOrderByCriteria orderBy = FdBgActionTableDef.singleton().createOrderByCriteria();
      orderBy.ascending(FdBgActionDBRow.FDBGACTIONID_INDEX);
      List<FdBgActionDBRow> rows = FdBgActionTableDef.singleton().selectAll(getTransaction(), criteria, orderBy, -1);
      List<FdBgActionDataObject> result = new ArrayList<FdBgActionDataObject>();
      // Each database row is converted to a data object before it is returned, so callers never
      // receive FdBgActionDBRow instances.
      for (FdBgActionDBRow row : rows)
      {
         result.add(row.toDataObject());
      }
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Creates a background action.
    */
   public FdBgActionDataObject createBackgroundAction(FdBgActionDataObject pAction) throws SQLException
   {
      String methodName = "createBackgroundAction";
      LOG.logFinerEntering(methodName, pAction);
      // A new row is created from the table definition, filled from the data object and inserted.
      // The returned object is rebuilt from the inserted row rather than being the input object.
      FdBgActionDBRow row = FdBgActionDBRow.getTableDef().createNewRow(getTransaction());
      row.fromDataObject(pAction);
      row.insert(getTransaction());
      FdBgActionDataObject result = row.toDataObject();
      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Delete background action.
    */
   public void deleteBackgroundAction(FdBgActionDataObject pAction) throws SQLException
   {
      String methodName = "deleteBackgroundAction";
      LOG.logFinerEntering(methodName, pAction);
      // The row is looked up by primary key before it is deleted. If no row exists with that id,
      // the method returns without error.
      FdBgActionDBRow row = FdBgActionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pAction.getFdBgActionId());
      if (row != null)
      {
         row.delete(getTransaction());
      }
      LOG.logFinerExiting(methodName);
   }

}
