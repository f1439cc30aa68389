/*
 * Keeps one static publisher for each row class, keyed by class name, so code that changes a row
 * can notify the subscribers registered for that class. getPublisher creates the publisher on
 * first use, addWatcher subscribes through it, clearWatcher removes a subscriber by UUID, and emit
 * sends a copy of the row asynchronously.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.apache.commons.lang.SerializationUtils;

public class FlexDBWatcher {

    private static final Map<String, FlexDBRowPublisher> ROW_WATCHERS = new HashMap<>();

    private FlexDBWatcher() {
        // Do nothing
    }

    public static void addWatcher(final Class<? extends FlexDBRow> rowClass, final FlexDBRowSubscriber<? extends FlexDBRow> pSubscriber) {
        FlexDBRowPublisher rowWatcher = getPublisher(rowClass);
        rowWatcher.subscribe(pSubscriber);
    }

    public static <T extends FlexDBRow<?, T>> FlexDBRowPublisher<T> getPublisher(Class<T> rowClass) {
        FlexDBRowPublisher<T> rowWatcher = ROW_WATCHERS.get(rowClass.getName());
        if (rowWatcher == null) {
            rowWatcher = new FlexDBRowPublisher<T>(rowClass);
            ROW_WATCHERS.put(rowClass.getName(), rowWatcher);
        }
        return rowWatcher;
    }

    public static void clearWatcher(final Class<? extends FlexDBRow> rowClass, final UUID id) {
        FlexDBRowPublisher rowWatcher = ROW_WATCHERS.get(rowClass.getName());
        if (rowWatcher == null) {
            return;
        }

        rowWatcher.clearSubscriber(id);
    }

    /**
     * Does nothing unless a publisher exists for the row's exact runtime class name. The row is
     * copied by serialization before the hand-off, so subscribers see its state as of this call
     * even if the caller changes it afterward; supplyAsync runs delivery on the common fork-join
     * pool.
     */
    public static <T extends FlexDBRow> void emit(T pRow) {
        Class<? extends FlexDBRow> rowClass = pRow.getClass();
        FlexDBRowPublisher rowWatcher = ROW_WATCHERS.get(rowClass.getName());
        if (rowWatcher == null) {
            return;
        }

        final T clonedRow = (T) SerializationUtils.clone(pRow);

        // Spin the sending of the data off into it's own thread so flow can continue.
        CompletableFuture.supplyAsync(() -> {
            rowWatcher.emit(clonedRow);
            return true;
        });
    }
}
