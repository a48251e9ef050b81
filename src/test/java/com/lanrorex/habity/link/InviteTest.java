package com.lanrorex.habity.link;

import static org.junit.Assert.assertEquals;



import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.mob.moblink.Scene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void anInviteLinkSetsTheInviterAndTheLoginCountsForThem() throws Exception {
        // the friend who sent the link, on another phone
        JsonObject friend = post("/login/visitor", "{\"deviceid\":\"friend-" + System.nanoTime() + "\"}");
        String code = friend.get("invite_code").getAsString();
        String token = friend.get("login_token").getAsString();

        AppDriver.launchToHome();
        // MobLink hands over the scene of the link the app was opened with
        Scene scene = new Scene();
        scene.params = new HashMap<>();
        scene.params.put("key1", code);
        new SceneListener().notFoundScene(scene);
        assertEquals(code, AccountManager.getInstance().getInviter());

        int invited = 0;
        for (int t = 0; t < 100 && invited == 0; t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
            for (JsonElement task : post("/guest/user_info/new_user_work", "{\"lt\":\"" + token + "\"}").getAsJsonArray("list")) {
                if (task.getAsJsonObject().get("id").getAsInt() == 1) {
                    invited = task.getAsJsonObject().get("now_invite").getAsInt();
                }
            }
        }
        assertEquals(1, invited);
    }

    /** A plain-JSON call to the replacement server; the data of its answer. */
    private static JsonObject post(String path, String json) throws Exception {
        TestServer.get();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestServer.PORT + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(answer, 0, envelope.get("code").getAsInt());
        return envelope.getAsJsonObject("data");
    }

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }
}
