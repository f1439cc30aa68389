/*
 * Wraps a connection supplied by the caller in an API transaction and records itself in API_TXNS
 * as the current transaction as soon as it is built. Commit is driven from outside through the
 * legacy callbacks: _beforeCommit marks the commit as started and runs the before-commit
 * listeners, _afterCommit runs the after-commit listeners, and _cleanup drops the registration. A
 * caller is expected to construct, then invoke the commit callbacks, then call _cleanup.
 */
package jaltenix.fd.model2.api;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.transaction.FlexLegacyTransactionListener;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Transaction bound to an existing connection that registers itself as the current API transaction and is driven by
 * legacy transaction callbacks.
 */
public class FlexDeployLegacyTransaction extends FlexDeployAPITransaction implements FlexLegacyTransactionListener {

    private static final String CLZ_NAM = FlexDeployLegacyTransaction.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FlexDeployLegacyTransaction(final String pClassName, final String pMethodName, long pCallerIdentity,
            Connection pConnection) {
        super(pClassName, pMethodName, pCallerIdentity);
        setConnection(pConnection);
        // Registration happens after the connection is set, so any code that finds this
        // transaction in API_TXNS already gets a usable connection.
        setCurrent();
    }

    @Override
    protected void initialize() {
        // No connection is opened here because the caller's connection was set in the constructor,
        // so initialization only checks that no other transaction is already current.
        validateNoExistingTransaction();
    }

    private void setCurrent() {
        API_TXNS.set(this);
    }

    private void removeCurrent() {
        API_TXNS.remove();
    }

    public void _beforeCommit() {
        final String methodName = "_beforeCommit";
        LOG.logFinestEntering(methodName);
        try {
            // From now on in the beforeCommit, isTransactionCommitted will return true
            super.mCommitInitiated = true;
            super.fireBeforeCommitListeners();
        } catch (SQLException e) {
            // The callback declares no checked exceptions, so a listener's SQLException is
            // rethrown unchecked.
            throw new FlexRuntimeException("Exception in fireBeforeCommitListeners", e);
        }
        LOG.logFinestExiting(methodName);
    }

    public void _afterCommit() {
        final String methodName = "_afterCommit";
        LOG.logFinestEntering(methodName);
        super.fireAfterCommitListeners();
        LOG.logFinestExiting(methodName);
    }

    public void _cleanup() {
        // Only the current-transaction registration is removed; the connection is not closed here.
        removeCurrent();
    }
}
