/*
 * Runs NbService through Retrofit and Gson against a RewardServer on a free local port, and checks
 * that an update adds one point to the given uid and to no other.
 */
package com.seldavik.tictactoecaro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import reward.RewardServer;

public class NbServiceTest {
    private static String points(NbService service, String uid) throws IOException {
        // The count comes back as a string inside data.
        return service.getPr(new TrisModel(uid, "s-" + uid)).execute().body().data.point;
    }

    @Test
    public void anUpdateAddsAPointToItsUidAlone() throws IOException {
        // Port 0 lets the system choose, and port() reads the port that was bound.
        RewardServer server = new RewardServer(0);
        try {
            NbService service = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.port() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NbService.class);
            assertEquals("0", points(service, "u1"));
            assertEquals("0", points(service, "u2"));
            assertEquals(Integer.valueOf(1), service.getPu(new TrisModel("u1", "s-u1")).execute().body());
            assertEquals("1", points(service, "u1"));
            assertEquals("0", points(service, "u2"));
        } finally {
            // Stopping in finally frees the port even when a check fails.
            server.stop();
        }
    }
}
