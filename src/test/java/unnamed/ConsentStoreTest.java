/*
 * Robolectric tests of ConsentStore's task chain, driven by fake LoadGate tasks whose ready flag
 * the test flips between spans of virtual main-looper time. The chain is started, a Listener
 * records its callbacks in order, and the asserts read the chain's progress from that record and
 * from each gate's start and stop counters. One test shows that finishing waits for every gate
 * whose canHandle is true, and that a gate which does not take part still gets stopped. The other
 * shows that decline resets the chain, and a gate that becomes ready later brings no finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The splash's task chain: it goes on to the main screen once every task that takes part is ready.
@RunWith(RobolectricTestRunner.class)
public class ConsentStoreTest {
    /**
     * Fake task: enabled is the readiness the chain polls, handles feeds canHandle, and starts and
     * stops count the lifecycle calls the asserts check.
     */
    static final class Gate implements LoadGate {
        boolean enabled;
        boolean handles = true;
        int starts;
        int stops;

        @Override public boolean isEnabled() { return enabled; }
        @Override public void onStart() { starts++; }
        @Override public void onStop() { stops++; }
        @Override public boolean canHandle() { return handles; }
        @Override public void onEvent() { }
    }

    static final class Listener implements TaskChainListener {
        /**
         * Each callback appends its name and a space, so the whole string records both which
         * callbacks ran and their order.
         */
        String events = "";

        @Override public void onChainStarted() { events += "started "; }
        @Override public void onChainFinished() { events += "finished "; }
        @Override public void onReset() { events += "reset "; }
    }

    /**
     * Advances the main looper's virtual clock by millis and runs what falls due, so the chain's
     * posted or delayed checks run without real waiting.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chainFinishesOnlyWhenEveryTaskThatTakesPartIsEnabled() {
        ConsentStore chain = new ConsentStore();
        Listener listener = new Listener();
        Gate network = new Gate();
        Gate timer = new Gate();
        Gate skipped = new Gate();
        // This gate reports that it does not take part and is never enabled, so the chain must
        // finish without it.
        skipped.handles = false;
        chain.setListener(listener);
        chain.addTask(network);
        chain.addTask(timer);
        chain.addTask(skipped);

        chain.start();
        network.enabled = true;
        // A full second with only one of the two taking-part gates ready must not finish the chain
        // or stop that gate.
        run(1000);
        assertEquals("started ", listener.events);
        assertEquals(0, network.stops);

        timer.enabled = true;
        // 200 ms after the last taking-part gate turns ready is enough for the chain to notice,
        // finish, and stop the gates.
        run(200);
        assertEquals("started finished ", listener.events);
        assertEquals(1, network.starts);
        assertEquals(1, network.stops);
        assertEquals(1, skipped.stops);
    }

    @Test
    public void decliningEndsTheChainWithoutFinishing() {
        ConsentStore chain = new ConsentStore();
        Listener listener = new Listener();
        Gate gate = new Gate();
        chain.setListener(listener);
        chain.addTask(gate);

        chain.start();
        run(300);
        // Declined after 300 ms, so the gate turning ready afterwards must bring only the reset
        // and its single stop.
        chain.decline();
        gate.enabled = true;
        run(1000);
        assertEquals("started reset ", listener.events);
        assertEquals(1, gate.stops);
    }
}
