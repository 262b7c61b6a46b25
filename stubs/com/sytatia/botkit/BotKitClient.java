// Stand-in for the customer-service chat SDK (com.sytatia.botkit.BotKitClient), written from its callers.
package com.sytatia.botkit;

import android.content.Context;

import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.VisitorInfo;

/** The chat kit's settings: access key, visitor and listeners, handed to {@link BotLibClient}. */
public class BotKitClient {
    private static final BotKitClient INSTANCE = new BotKitClient();

    private String mAccessKey;
    private VisitorInfo mVisitor = new VisitorInfo();

    public static BotKitClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String accessKey) {
        mAccessKey = accessKey;
    }

    public void setVisitor(VisitorInfo visitor) {
        mVisitor = visitor;
    }

    public void setConnectionListener(BotLibClient.ConnectionListener listener) {
        BotLibClient.getInstance().setConnectionListener(listener);
    }

    public void setMessageListener(BotLibClient.MessageListener listener) {
        BotLibClient.getInstance().setMessageListener(listener);
    }

    public void connect() {
        BotLibClient.getInstance().connect(mAccessKey, mVisitor);
    }

    public void send(String text) {
        BotLibClient.getInstance().send(text);
    }

    public void disconnect() {
        BotLibClient.getInstance().disconnect();
    }
}
