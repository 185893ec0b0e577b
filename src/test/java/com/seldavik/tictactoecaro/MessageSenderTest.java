package com.seldavik.tictactoecaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.wearable.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Google Play services, which delivers to a paired node, is not here: each send fails at once and
 * MessageSender logs it and goes on to the next node.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSenderTest {
    private static Node node(String id) {
        return new Node() {
            public String getDisplayName() {
                return id;
            }

            public String getId() {
                return id;
            }

            public boolean isNearby() {
                return true;
            }
        };
    }

    @Test
    public void aFailedSendIsLoggedAndTheNextNodeTried() throws InterruptedException {
        MessageSender sender = new MessageSender("score", Arrays.asList(node("n1"), node("n2")), RuntimeEnvironment.getApplication());
        sender.start();
        sender.join(10000);
        assertFalse(sender.isAlive());
        assertEquals(2, ShadowLog.getLogsForTag("MessageSender").size());
    }
}
