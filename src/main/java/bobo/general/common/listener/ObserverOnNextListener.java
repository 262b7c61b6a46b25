/*
 * BaseCommand calls these on the main thread. onNext receives data exactly as parsed, which can be
 * null.
 */
package bobo.general.common.listener;

/**
 * Result callback of a gateway request: onNext gets the payload of a successful reply, onError the
 * reply's code and message (or a local code for a network failure).
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);

    void onError(String code, String msg);
}
