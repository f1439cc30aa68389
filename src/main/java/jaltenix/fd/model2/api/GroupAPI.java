/*
 * Exposes lookup, search and change operations on groups by wrapping GroupDBAccess. Every method
 * runs one access check on the GROUP object type, with no group id. Reads need read access and
 * writes need create/update access. After the check, each method opens a transaction, builds a new
 * GroupDBAccess on it, makes one call and returns its result. Only the four writes commit, and
 * only when their database call returns without throwing. Any exception goes to handleException,
 * so the result stays null if that call returns normally. No state is kept between calls.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CopyGroupInput;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class GroupAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = GroupAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public GroupAPI(){
		super();
	}
	
	public FdGroupDataObject getGroupById(Long pGroupId) {
		String methodName = "getGroupById";
		LOG.logInfoEntering(methodName, new Object[] {pGroupId});
		// The read check covers all groups at once; it does not depend on which id is asked for.
		checkReadAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		// Try-with-resources closes the transaction after the lookup; reads never commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.getGroupById(pGroupId);
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	/**
	 * Same flow as getGroupById, with the group's name as the key instead of its id.
	 */
	public FdGroupDataObject getGroupByName(String pGroupName) {
		String methodName = "getGroupByName";
		LOG.logInfoEntering(methodName, new Object[] {pGroupName});
		checkReadAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.getGroupByName(pGroupName);
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;	
	}
	
	/**
	 * The example group object and the page input go to the database layer unchanged; any
	 * filtering and paging happen there.
	 */
	public PaginatedResponse<FdGroupDataObject> searchGroups(
			FdGroupDataObject pGroupObject, FlexPageInput pFlexPageInput) {
		String methodName = "searchGroups";
		LOG.logInfoEntering(methodName, new Object[] {pGroupObject, pFlexPageInput});
		checkReadAccess(SecurityObjectType.GROUP);
		PaginatedResponse<FdGroupDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			result = dbAccess.searchGroups(pGroupObject, pFlexPageInput);
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, result);
		return result;	
	}
	/**
	 * Fetches several groups in one call from a list of ids; the list is passed on as given.
	 */
	public List<FdGroupDataObject> getGroupsIN(List<Long> pGroupIds) {
		String methodName = "getGroupsIN";
		LOG.logInfoEntering(methodName, new Object[] {pGroupIds});
		checkReadAccess(SecurityObjectType.GROUP);
		List<FdGroupDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojoList = dbAccess.getGroupsIN(pGroupIds);
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;	
	}
	
	/**
	 * Name-based twin of getGroupsIN.
	 */
	public List<FdGroupDataObject> getGroupsINByName(List<String> pGroupNames) {
		String methodName = "getGroupsINByName";
		LOG.logInfoEntering(methodName, new Object[] {pGroupNames});
		checkReadAccess(SecurityObjectType.GROUP);
		List<FdGroupDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojoList = dbAccess.getGroupsINByName(pGroupNames);
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;	
	}
	
	/**
	 * Query, order and page criteria go to the database layer as given. The read check still runs
	 * before any transaction opens, even though the response variable is declared first.
	 */
	public PaginatedResponse<FdGroupDataObject> getGroupsByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getGroupsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
		PaginatedResponse<FdGroupDataObject> response = null;
		checkReadAccess(SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			response = dbAccess.getGroupsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, response);
		return response;	
	}
	
	/**
	 * No input is taken; selecting the admin groups is left to GroupDBAccess.getAdminGroups.
	 */
	public List<FdGroupDataObject> getAdminGroups() {
		String methodName = "getAdminGroups";
		LOG.logInfoEntering(methodName);
		checkReadAccess(SecurityObjectType.GROUP);
		List<FdGroupDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojoList = dbAccess.getAdminGroups();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;	
	}
	
	/**
	 * Creating, patching, updating and copying all require the same create/update right on the
	 * GROUP type.
	 */
	public FdGroupDataObject createGroup(FdGroupDataObject pGroupDataObject){
		String methodName = "createGroup";
		LOG.logInfoEntering(methodName, new Object[] {pGroupDataObject});
		checkCreateUpdateAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.createGroup(pGroupDataObject);
			// Commit is the last step inside the try, so a failed create never reaches it.
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	/**
	 * Same flow as createGroup; patchGroup and updateGroup differ only in which GroupDBAccess
	 * method they call.
	 */
	public FdGroupDataObject patchGroup(FdGroupDataObject pGroupDataObject) {
		String methodName = "patchGroup";
		LOG.logInfoEntering(methodName, new Object[] {pGroupDataObject});
		checkCreateUpdateAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.patchGroup(pGroupDataObject);
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Full update through GroupDBAccess.updateGroup, committed only when that call returns
	 * normally.
	 */
	public FdGroupDataObject updateGroup(FdGroupDataObject pGroupDataObject) {
		String methodName = "updateGroup";
		LOG.logInfoEntering(methodName, new Object[] {pGroupDataObject});
		checkCreateUpdateAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.updateGroup(pGroupDataObject);
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * The copy is checked only for create/update access on groups; no separate read check is made
	 * on the source group.
	 */
	public FdGroupDataObject copyGroup(CopyGroupInput pCopyGroupObject) {
		String methodName = "copyGroup";
		LOG.logInfoEntering(methodName, new Object[] {pCopyGroupObject});
		checkCreateUpdateAccess(SecurityObjectType.GROUP);
		FdGroupDataObject pojo = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);){
			GroupDBAccess dbAccess = new GroupDBAccess(transaction);
			pojo = dbAccess.copyGroup(pCopyGroupObject);
			// Commit runs only after copyGroup has returned the new group without throwing.
			transaction.commit();
		} catch (Exception e) {
			 handleException(e);
		}
		
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

}
