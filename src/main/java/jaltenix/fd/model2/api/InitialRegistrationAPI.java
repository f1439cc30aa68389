/*
 * Performs a one-time initial registration, refusing once the shared RegistrationStatus flag says
 * it is done, and otherwise persisting the data in a transaction before setting that flag.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.cache.RegistrationStatus;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.InitialRegistrationDBAccess;
import jaltenix.fd.model2.pojo.InitialRegistrationDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

public class InitialRegistrationAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM
		= InitialRegistrationAPI.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public void initialRegistration(InitialRegistrationDataObject pPojo) {

		final String methodName = "initialRegistration";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });

		// This check sits outside the try, so the validation exception reaches the caller directly
		// and skips handleException.
		if( RegistrationStatus.singleton().isRegistrationDone() ) {
			throw new FlexDeployValidationException("FDML-10015");
		}

		try(
			final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
		) {

			final InitialRegistrationDBAccess dbAccess
				= new InitialRegistrationDBAccess(transaction);

			dbAccess.initialRegistration(pPojo);

			transaction.commit();

			// The flag is set only after the commit succeeds, so a failed insert or commit leaves
			// it false and registration can be tried again.
			RegistrationStatus.singleton().setRegistrationDone(true);

		}
		catch( Exception e ){ handleException(e); }

		LOG.logInfoExiting(methodName);

	}

}
