package com.fenmevik.component.app;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real App under Robolectric, a fresh stub server on the base URL's
 * port for each test, and ARouter's and the event bus's static state reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    /** Errors thrown out of the app's subscribers; on a device each of them ends the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(18080);
        RxJavaPlugins.setErrorHandler(crashes::add);
        // ARouter keeps its first context across tests in one sandbox: point it at this test's app.
        for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter", LogisticsCenter.class.getName()}) {
            Field context = Class.forName(owner).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
        // A debounced click re-enables clicks on a later main-loop turn that an ended test never ran.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        synchronized (EventBus.getDefault()) {
            ((Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
        }
        // The logged-in person is cached statically; the next test's app starts logged out.
        Field loaded = UserInfoContainer.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(null, false);
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
