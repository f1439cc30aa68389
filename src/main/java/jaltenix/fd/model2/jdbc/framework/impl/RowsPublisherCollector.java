/*
 * Runs a statement as a Reactive Streams publisher: subscribing executes the statement, and each
 * row passed to add is pushed to the subscriber. A FlexDBRow is first converted to a data object;
 * every row is also kept in the inherited row list. Execution errors go to the subscriber's
 * onError. The transaction is closed when execution ends or when the subscription is cancelled.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Utility for holding all the rows read during a query statement
 */
public class RowsPublisherCollector<I, O> extends RowsCollector<I> implements Publisher<O> {

    private static final String CLZ_NAM = RowsPublisherCollector.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private Subscriber<? super O> mSubscriber;
    private FlexCRUDStatement mStmt;
    private FlexDeployAPITransaction mTransaction;

    public RowsPublisherCollector(FlexCRUDStatement stmt, FlexDeployAPITransaction transaction) {
        mStmt = stmt;
        mTransaction = transaction;
    }

    @Override
    public void subscribe(Subscriber<? super O> pSubscriber) {
        mSubscriber = pSubscriber;
        mSubscriber.onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
                // not implemented
            }

            @Override
            public void cancel() {
                // close the transaction immediately
                mTransaction.close();
            }
        });

        // Execution runs on the subscribing thread, so subscribe returns only after all rows are
        // pushed. The finally block closes the transaction whether or not execution failed.
        try {
            mStmt.execute();
        } catch (Exception e) {
            onError(e);
        } finally {
            mTransaction.close();
        }
    }

    @Override
    public int add(I pRow) {
        // Without a subscriber, rows are only collected, not published.
        if (mSubscriber != null) {
            if (pRow instanceof FlexDBRow) {
                FlexDBRow row = (FlexDBRow) pRow;
                try {
                    // A row that fails to convert is logged and not published, but it is still
                    // added to the list.
                    FlexDataObject dataObject = row.toDataObject();
                    mSubscriber.onNext((O) dataObject);
                } catch (SQLException e) {
                    LOG.logWarning("add", "Error while converting row to data object");
                }
            } else {
                mSubscriber.onNext((O) pRow);
            }
        }
        return super.add(pRow);
    }

    public void onComplete() {
        if (mSubscriber != null) mSubscriber.onComplete();
    }

    public void onError(Throwable t) {
        if (mSubscriber != null) mSubscriber.onError(t);
    }
}
