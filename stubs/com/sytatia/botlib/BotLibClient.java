// Stand-in for the customer-service chat SDK (com.sytatia.botlib.BotLibClient), written from its callers.
package com.sytatia.botlib;

import android.os.Handler;
import android.os.Looper;

/**
 * Connection to the customer-service robot. This build has no chat service: a connection
 * attempt reports {@link #STATE_CONNECTING}, then {@link #STATE_FAILED}. Messages the visitor
 * sends are reported back to the message listener as sent.
 */
public class BotLibClient {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_FAILED = 3;

    /** Connection state changes, on the main thread. */
    public interface ConnectionListener {
        void onConnectionStateChanged(int state);
    }

    /** Chat messages, on the main thread. */
    public interface MessageListener {
        /** @param fromVisitor true for what the visitor sent, false for the robot's replies */
        void onMessage(String text, boolean fromVisitor);
    }

    private static final BotLibClient INSTANCE = new BotLibClient();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ConnectionListener mConnectionListener;
    private MessageListener mMessageListener;
    private int mState = STATE_DISCONNECTED;
    private String mRobotName = "";

    public static BotLibClient getInstance() {
        return INSTANCE;
    }

    /** The robot's name, given by the service once connected; "" before. */
    public String getRobotName() {
        return mRobotName;
    }

    public void setConnectionListener(ConnectionListener listener) {
        mConnectionListener = listener;
    }

    public void setMessageListener(MessageListener listener) {
        mMessageListener = listener;
    }

    /** Connects with the access key for the given visitor. */
    public void connect(String accessKey, VisitorInfo visitor) {
        setState(STATE_CONNECTING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_CONNECTING) {
                    setState(STATE_FAILED); // no chat service to reach in this build
                }
            }
        });
    }

    public void send(String text) {
        if (mMessageListener != null) {
            mMessageListener.onMessage(text, true);
        }
    }

    /** Closes the connection and forgets the listeners. */
    public void disconnect() {
        setState(STATE_DISCONNECTED);
        mConnectionListener = null;
        mMessageListener = null;
    }

    private void setState(int state) {
        mState = state;
        if (mConnectionListener != null) {
            mConnectionListener.onConnectionStateChanged(state);
        }
    }
}
