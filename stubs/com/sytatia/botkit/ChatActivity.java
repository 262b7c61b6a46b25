// Stand-in for the customer-service chat SDK (com.sytatia.botkit.ChatActivity), written from its callers.
package com.sytatia.botkit;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytatia.botlib.BotLibClient;

/**
 * Chat screen: a title bar showing the activity title, the message list, and an input with a
 * send button. It connects when opened and listens for connection states and messages; a
 * subclass may take the listeners over and must call super.
 */
public class ChatActivity extends AppCompatActivity
        implements BotLibClient.ConnectionListener, BotLibClient.MessageListener {

    private TextView mTitle;
    private ArrayAdapter<String> mMessages;
    private ListView mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitle = new TextView(this);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0xFF3F7FD0);
        mTitle.setText(getTitle());
        root.addView(mTitle);

        mMessages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mList = new ListView(this);
        mList.setAdapter(mMessages);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        inputRow.setPadding(pad, pad / 2, pad, pad / 2);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    input.setText("");
                    BotKitClient.getInstance().send(text);
                }
            }
        });

        BotKitClient.getInstance().setConnectionListener(this);
        BotKitClient.getInstance().setMessageListener(this);
        // After the subclass's onCreate, so that listeners it sets get every state.
        mList.post(new Runnable() {
            @Override
            public void run() {
                BotKitClient.getInstance().connect();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void onConnectionStateChanged(int state) {
        if (state == BotLibClient.STATE_FAILED) {
            addLine("客服暂时无法连接，请稍后再试");
        }
    }

    @Override
    public void onMessage(String text, boolean fromVisitor) {
        addLine((fromVisitor ? "我：" : BotLibClient.getInstance().getRobotName() + "：") + text);
    }

    private void addLine(String line) {
        mMessages.add(line);
        mList.setSelection(mMessages.getCount() - 1);
    }
}
