/*
 * Checks BusManager's delivery rules through a Receiver with three onEvent overloads, of which
 * only the @Subscribe ones are used. A post reaches both the handler for the exact type and the
 * one for its supertype, registering twice still delivers once, and unregister stops delivery. A
 * post from a worker thread is queued and delivered on the main thread once the main looper runs.
 */
package bobo.general.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.model.BaseEvent;
import bobo.general.common.model.GoToPageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusManagerTest {

    public static class Receiver {
        /**
         * Handlers record what arrived, and the GoToPageEvent handler also records the thread, for
         * the cross-thread test.
         */
        final List<Object> got = new ArrayList<>();
        Thread thread;

        @Subscribe
        public void onEvent(GoToPageEvent event) {
            got.add(event);
            thread = Thread.currentThread();
        }

        @Subscribe
        public void onEvent(BaseEvent event) {
            got.add("base");
        }

        // not annotated: never called by the bus
        public void onEvent(String text) {
            got.add(text);
        }
    }

    @Test
    public void deliversToRegisteredObjectsOnlyAndStopsAfterUnregister() {
        BusManager bus = BusManager.getBus();
        Receiver registered = new Receiver();
        Receiver other = new Receiver();
        bus.register(registered);
        bus.register(registered);

        GoToPageEvent event = new GoToPageEvent();
        bus.post(event);
        bus.post("text");
        // the exact type and the supertype handler, once each despite the double register
        assertEquals(2, registered.got.size());
        assertTrue(registered.got.contains(event));
        assertTrue(registered.got.contains("base"));
        // Creating an object is not enough; only registered objects receive events.
        assertEquals(0, other.got.size());

        bus.unregister(registered);
        bus.post(new GoToPageEvent());
        // The count stays at 2 after unregistering.
        assertEquals(2, registered.got.size());
    }

    @Test
    public void postFromAnotherThreadArrivesOnTheMainThread() throws Exception {
        Receiver receiver = new Receiver();
        BusManager.getBus().register(receiver);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                BusManager.getBus().post(new GoToPageEvent());
            }
        });
        worker.start();
        worker.join();
        // Delivery has not happened after join, so a post from another thread is queued for the
        // main looper rather than run on the worker.
        assertEquals(0, receiver.got.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries, one from the exact-type handler and one from the supertype handler.
        assertEquals(2, receiver.got.size());
        assertSame(Looper.getMainLooper().getThread(), receiver.thread);
        // getBus hands back the same bus on every call, so the receiver is removed to keep it out
        // of later tests.
        BusManager.getBus().unregister(receiver);
    }
}
