/*
 * Passes each row through emitWhen, which accepts every row by default, and hands accepted rows to
 * onEmit; subclasses supply the other Subscriber callbacks.
 */
package jaltenix.fd.model2.jdbc.framework;

import org.reactivestreams.Subscriber;

public abstract class FlexDBRowSubscriber<T extends FlexDBRow<?, T>> implements Subscriber<T> {

    public Boolean emitWhen(T pFlexDBRow) {
        return true;
    }

    @Override
    public void onNext(final T pFlexDBRow) {
        if (emitWhen(pFlexDBRow)) {
            onEmit(pFlexDBRow);
        }
    }

    public abstract void onEmit(T pFlexDBRow);
}
