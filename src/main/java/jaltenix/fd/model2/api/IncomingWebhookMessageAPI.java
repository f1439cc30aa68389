/*
 * Provides webhook message reads and writes behind permission checks, running each call in its own
 * transaction. Every method follows the same sequence: log entry, check the WEBHOOKMESSAGE
 * permission, open a transaction in try-with-resources, bind a new IncomingWebhookMessageDBAccess
 * to it, delegate, then log exit. Write methods commit after the DB call, and the four message
 * read methods never commit. Any exception inside the transaction block goes to handleException,
 * but a failed permission check is thrown before the try and bypasses it. Apart from the static
 * logger, no state is kept between calls.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.fd.model.pojos.webhook.WebhookMessageExecution;
import jaltenix.fd.model.pojos.webhook.WebhookProvider;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.IncomingWebhookMessageDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks.WebhookProviderMessagesComboQueryResultRow;
import jaltenix.fd.model2.pojo.WebhookMessageDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class IncomingWebhookMessageAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM
		= IncomingWebhookMessageAPI.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);



	/**
	 * Returns one page of summary rows filtered and ordered by the given criteria; the DB access
	 * layer applies the filtering, ordering and paging.
	 */
	public List<WebhookProviderMessagesComboQueryResultRow>
	getWebhookMessageSummariesByQueryAndOrderCriteria(
		FlexDBQueryCriteria         pQueryCriteria,
		FlexDBOrderByCriteria       pOrderByCriteria,
		FlexPageInput               pPageInput
	) {

		final String methodName
			= "getWebhookMessageSummariesByQueryAndOrderCriteria";

		LOG.logInfoEntering(methodName,
			new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

		// This check runs before the transaction opens, so a denied caller never reaches the
		// database and the denial is not passed through handleException.
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		// If the query throws and handleException returns instead of rethrowing, this stays null
		// and the caller receives null rather than an empty list.
		List<WebhookProviderMessagesComboQueryResultRow>
			results = null;

		try {

			try(
				FlexDeployAPITransaction transaction = initiateTransaction(methodName);
			) {

				IncomingWebhookMessageDBAccess dbAccess
					= new IncomingWebhookMessageDBAccess(transaction);

				// No commit follows because this is a read; try-with-resources closes the
				// transaction when the block ends.
				results = dbAccess.getWebhookMessageSummariesByQueryAndOrderCriteria(
					pQueryCriteria, pOrderByCriteria, pPageInput);

			}

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, results);

		return results;

	}



	public List<WebhookProviderMessagesComboQueryResultRow>
	getWebhookMessageSummariesIN(
		final List<Long> keys
	)
	{

		final String methodName = "getWebhookMessageSummariesIN";

		LOG.logInfoEntering(methodName, new Object[] {keys});

		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		// Unlike the criteria-based methods, this starts as an empty list, so a failure that
		// handleException absorbs yields an empty result rather than null.
		List<WebhookProviderMessagesComboQueryResultRow>
			results = new ArrayList<>();

		try {

			try(
				FlexDeployAPITransaction transaction = initiateTransaction(methodName);
			) {

				IncomingWebhookMessageDBAccess dbAccess
					= new IncomingWebhookMessageDBAccess(transaction);

				// Fetches summaries for the given message keys; the DB access layer decides how it
				// treats empty or duplicate keys.
				results
					= dbAccess.getWebhookMessageSummariesIN(keys);

			}

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, results);

		return results;

	}



	/**
	 * Follows the same flow as the summary query but returns full data objects instead of summary
	 * rows; results is likewise null after an absorbed failure.
	 */
	public List<WebhookMessageDataObject>
	getWebhookMessageDataByQueryAndOrderCriteria(
		FlexDBQueryCriteria          pQueryCriteria,
		FlexDBOrderByCriteria        pOrderByCriteria,
		FlexPageInput                pPageInput
	) {

		final String methodName
			= "getWebhookMessageDataByQueryAndOrderCriteria";

		LOG.logInfoEntering(methodName,
			new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		List<WebhookMessageDataObject>
			results = null;

		try {

			try(
				FlexDeployAPITransaction transaction = initiateTransaction(methodName);
			) {

				IncomingWebhookMessageDBAccess dbAccess
					= new IncomingWebhookMessageDBAccess(transaction);

				results = dbAccess.getWebhookMessageDataByQueryAndOrderCriteria(
					pQueryCriteria, pOrderByCriteria, pPageInput);

			}

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, results);

		return results;

	}



	public List<WebhookMessageDataObject>
	getWebhookMessageDataIN(
		final List<Long> keys
	)
	{

		final String methodName = "getWebhookMessageDataIN";

		LOG.logInfoEntering(methodName, new Object[] {keys});

		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		List<WebhookMessageDataObject>
			results = new ArrayList<>();

		try {

			try(
				final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
			) {

				final IncomingWebhookMessageDBAccess dbAccess
					= new IncomingWebhookMessageDBAccess(transaction);

				// Fetches full data objects for the given keys, and the result stays an empty list
				// if handleException absorbs an error.
				results = dbAccess.getWebhookMessageDataIN(keys);

			}

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, results);

		return results;

	}



	public WebhookMessageDataObject
	createWebhookMessage(
		final WebhookMessageExecution pExecution
	) {

		final String methodName = "createWebhookMessage";

		LOG.logInfoEntering(methodName, new Object[] {pExecution});

		// Creating a message needs create/update permission rather than read permission.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		WebhookMessageDataObject pojo = null;

		try(
			final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
		) {

			final IncomingWebhookMessageDBAccess dbAccess
				= new IncomingWebhookMessageDBAccess(transaction);

			// If this throws, the commit below is skipped and the transaction closes without a
			// commit.
			pojo = dbAccess.createWebhookMessage(pExecution);

			transaction.commit();

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;

	}



	/**
	 * Writes the execution state and the log messages for the given message id in one transaction,
	 * so both share the single commit below.
	 */
	public void
	updateWebhookMessage(
		final Long                  pMessageId,
		final WebhookMessageExecution pMessage,
		final List<LogMessage       > pLogs
	) {

		final String methodName = "updateWebhookMessage";

		LOG.logInfoEntering(methodName, new Object[] {pMessageId, pMessage, pLogs});

		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		try(
			final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
		) {

			final IncomingWebhookMessageDBAccess dbAccess
				= new IncomingWebhookMessageDBAccess(transaction);

			dbAccess.updateWebhookMessage(pMessageId, pMessage, pLogs);

			transaction.commit();

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName);

	}



	public List<WebhookProvider> getWebhookProviders() {

		final String methodName = "getWebhookProviders";

		LOG.logInfoEntering(methodName);

		// Listing providers needs create/update permission on webhook messages, not read
		// permission, so callers with only read access are rejected here.
		checkCreateUpdateAccess(
			FlexDeploySecurityConstants.SecurityObjectType.WEBHOOKMESSAGE);

		List<WebhookProvider> providers = new ArrayList<>();

		try(
			final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
		) {

			final IncomingWebhookMessageDBAccess dbAccess
				= new IncomingWebhookMessageDBAccess(transaction);

			providers = dbAccess.getWebhookProviders();

			transaction.commit();

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName, providers);

		return providers;

	}

}
