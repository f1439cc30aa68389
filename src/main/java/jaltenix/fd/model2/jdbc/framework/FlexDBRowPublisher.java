/*
 * Pushes each emitted row to every subscriber registered at that moment, keeping subscribers in a
 * map under a random UUID created in subscribe. Cancelling the Subscription handed out removes
 * that entry; request is ignored, so delivery never waits for demand.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FlexDBRowPublisher<T extends FlexDBRow<?, T>> implements Publisher<T> {

    private Class<T> mRowClass;
    private Map<UUID, Subscriber<? super T>> mSubscribers = new HashMap<>();

    FlexDBRowPublisher(Class<T> pRowClass) {
        mRowClass = pRowClass;
    }

    public void clearSubscriber(final UUID id) {
        mSubscribers.remove(id);
    }

    /**
     * Calls onNext directly on the calling thread, in the map's iteration order, which HashMap
     * leaves unspecified.
     */
    public void emit(T pRow) {
        for (Subscriber<? super T> sub : mSubscribers.values()) {
            sub.onNext(pRow);
        }
    }

    @Override
    public void subscribe(Subscriber<? super T> pSubscriber) {
        final UUID id = UUID.randomUUID();

        mSubscribers.put(id, pSubscriber);

        pSubscriber.onSubscribe(new Subscription() {
            @Override
            public void request(final long l) {
                // Currently not in use
            }

            @Override
            public void cancel() {
                clearSubscriber(id);
            }
        });
    }
}
