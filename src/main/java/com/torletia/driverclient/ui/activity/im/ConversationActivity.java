/*
 * A chat screen for one private conversation, with a header that summarizes the order the chat is
 * about. init reads the peer ID and title from the intent's data URI and asks RongIM for the
 * conversation. The latest text message's extra can supply an order ID. The order then comes
 * either from an "ORDER" parcelable in the extras or from CloudService through getOrderResult, and
 * initOrder fills the header from its type and status. mOrderID is shared state: the send listener
 * stamps it on each outgoing text message. The global RongIM listeners installed in init are
 * cleared in onDestroy, and typing events reach the title through mHandler.
 */
package com.torletia.driverclient.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.david.core.dialog.LoadDialog;
import com.david.core.utils.LogUtils;
import com.david.core.utils.SPHelper;
import com.david.core.utils.ToastUtils;
import com.torletia.driverclient.DriverManager;
import com.torletia.driverclient.R;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Iterator;

/**
 * 会话页面
 */
public class ConversationActivity extends FragmentActivity {
    /**
     * Set to this in onCreate; initOrder passes it to DriverManager.formatDriverTime.
     */
    protected Context mContext;
    protected Toolbar toolbar;
    protected ImageView toolbarBtnBack;
    protected TextView toolbarTextTitle;
    protected TextView toolbarBtnRight;
    private SharedPreferences sp;
    /**
     * Peer user ID from the intent URI. It is the key under which SPHelper stores this chat's
     * order ID, and it filters typing events to this conversation.
     */
    private String mTargetId;
    private LoadDialog loadDialog;
    /**
     * Stays null until filled from the intent extras or the server; initOrder hides the whole
     * header while it is null.
     */
    private OrderResult mOrderResult;
    //是否显示推送内容标志
    private boolean isFromPush = false;
    private String VoiceTypingTitle;
    private String TextTypingTitle;

    private Conversation.ConversationType mConversationType;
    /**
     * The what codes handled by mHandler; each selects the text passed to setTitle.
     */
    public static final int SET_TARGET_ID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;
    /**
     * Built as a field initializer, so the handler belongs to the thread that constructs the
     * activity; typing callbacks post to it rather than calling setTitle themselves. Returning
     * true marks each message as handled.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SET_TARGET_ID_TITLE:
                    setTitle("");
                    break;
                case SET_TEXT_TYPING_TITLE:

                    setTitle(TextTypingTitle);
                    break;
                case SET_VOICE_TYPING_TITLE:
                    setTitle(VoiceTypingTitle);
                    break;
            }
            return true;
        }
    });

    /**
     * Filled by ButterKnife.bind through ConversationActivity_ViewBinding, which assigns these
     * fields directly; that is why they cannot be private.
     */
    @BindView(R.id.conversation_type_name)
    TextView mConversationTypeName;//顶部标题头
    @BindView(R.id.conversation_time_tiele)
    TextView mConversationTimeTiele;//时间前面加载车或者接机之类
    @BindView(R.id.conversation_time)
    TextView mConversationTime;//时间
    @BindView(R.id.conversation_starting_point_title)
    TextView mConversationStartingPointTitle;//起点前面的标题
    @BindView(R.id.conversation_starting_point)
    TextView mConversationStartingPoint;//起点
    @BindView(R.id.conversation_estimate_time)
    TextView mConversationEstimateTime;//选飞机得时间
    @BindView(R.id.conversation_starting_point_rl)
    RelativeLayout mConversationStartingPointRl;//起点
    @BindView(R.id.conversation_Destination)
    TextView mConversationDestination;//终点
    @BindView(R.id.conversation_order_type)
    TextView mConversation_order_type;//订单状态
    @BindView(R.id.conversation_Destination_title)
    TextView mConversationDestinationtitle;//终点标题
    @BindView(R.id.order_title_rl)
    RelativeLayout mOrderTitleRl;//订单头
    @BindView(R.id.conversation_destination_ll)
    LinearLayout conversation_destination_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and fails on any id it cannot find.
        ButterKnife.bind(this);
        mContext = this;
        // Runs after binding because init and its callbacks write to the bound header views.
        init();

    }

    /**
     * The order ID set as the extra on outgoing text messages. It is filled from the latest
     * message, from the order in the extras, or from the ID SPHelper saved for mTargetId.
     */
    private String mOrderID;

    /**
     * Wires the toolbar, starts the conversation query that leads to the order lookup, and
     * installs the global RongIM listeners.
     */
    private void init() {
        Intent intent = getIntent();
        // getData() must be non-null here. For a URI ending in ?targetId=u1&title=t, mTargetId
        // becomes "u1" and the toolbar shows "t".
        mTargetId = intent.getData().getQueryParameter("targetId");
        String title = intent.getData().getQueryParameter("title");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarBtnBack = (ImageView) toolbar.findViewById(R.id.toolbar_btn_back);
        toolbarTextTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarBtnRight = (TextView) toolbar.findViewById(R.id.toolbar_btn_right);
        toolbarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTextTitle.setText(title);
        toolbarBtnRight.setVisibility(View.VISIBLE);
        // Only the PRIVATE conversation with mTargetId is queried. Its latest message, when there
        // is one, may carry the order ID; the order is looked up below either way.
        mConversationType = Conversation.ConversationType.PRIVATE;
        // The order lookup runs inside this callback, so an ID taken from the latest message is
        // already in mOrderID when getOrderResult reads it.
        RongIM.getInstance().getConversation(mConversationType, mTargetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (null != conversation && null != conversation.getLatestMessage()) {
                    //最新消息可能不是文本消息
                    if (conversation.getLatestMessage() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) conversation.getLatestMessage();
                        if (textMessage.getExtra() != null) {
                            //并不为空
                            mOrderID = textMessage.getExtra();
                        }
                    }
                }
                //当订单为null 则是去接口获取
                Bundle bundle = intent.getExtras();
                // With no extras, the ID found so far, or the saved one, is used for a server
                // request. Otherwise the parcelled order wins: its ID replaces mOrderID and is
                // saved under mTargetId, so a later opening without extras can still find it.
                if (bundle == null) {
                    getOrderResult();
                } else {
                    mOrderResult = bundle.getParcelable("ORDER");
                    mOrderID = mOrderResult.getOrderId();
                    SPHelper.saveChatRongUserId(mTargetId, mOrderResult.getOrderId());
                    initOrder();
                }


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Without the conversation the order is looked up as for a new one.
                onSuccess(null);
            }
        });
        // Registered before the conversation callback returns, so typing and click events may
        // arrive while the order is still loading.
        rongListener();
        //发送消息的监听器。
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    textMessage.setExtra(mOrderID);//文本消息附带订单号

                }
                return message;
            }

            @Override
            public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });


    }

    /**
     * 获取订单详情的数据
     */
    private void getOrderResult() {
        // Lookup order for the ID: the value already in mOrderID, then the SPHelper entry for
        // mTargetId. When both are null the header is hidden and no request is made.
        if (mOrderID == null) {
            if (SPHelper.getChatRongUserId(mTargetId) == null) {
                mOrderTitleRl.setVisibility(View.GONE);
                return;
            } else {
                mOrderID = SPHelper.getChatRongUserId(mTargetId);
            }

        }

        // The loading dialog is shown before the request; each of the two callbacks hides it.
        showLoadDialog(R.string.loading);
        // A null getData() reaches initOrder, which then hides the header. On failure the header
        // is hidden too and a message is shown.
        CloudService.getDefault().getAppDCarOrder().GetYhCarUserorders(mOrderID).onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<OrderResult>>() {
            @Override
            public void callOnUiThread(RestfulResult<OrderResult> result) {
                mOrderResult = result.getData();
                hideLoadDialog();
                initOrder();

            }
        }).onFailure(new UIThreadResponseFailureCallback() {
            @Override
            public void callOnUiThread(Throwable e, ResponseResult responseResult) {
                hideLoadDialog();
                mOrderTitleRl.setVisibility(View.GONE);
                ToastUtils.showToast(ConversationActivity.this, R.string.request_failed_retry);
            }
        }).exec();
    }

    /**
     * Default header layout: the time row is shown and the estimate row is hidden. An end address
     * that is null or at most one character long (for example "x") hides the whole destination
     * row.
     */
    private void showConversationTime() {
        mConversationTimeTiele.setVisibility(View.VISIBLE);
        mConversationTime.setVisibility(View.VISIBLE);
        mConversationEstimateTime.setVisibility(View.GONE);
        //判断终点是否为空
        if (mOrderResult.getEndAddress() == null || mOrderResult.getEndAddress().length() <= 1) {
            conversation_destination_ll.setVisibility(View.GONE);
        } else {
            mConversationDestination.setVisibility(View.VISIBLE);
        }
        mConversationDestination.setText(mOrderResult.getEndAddress());
        mConversationStartingPointTitle.setText(getString(R.string.item_driver_order_start));
        mConversationTime.setText(mOrderResult.getUseStartTime());
        mConversationStartingPoint.setText(mOrderResult.getStartAddress());
    }

    /**
     * Airport header layout, with the opposite visibilities to showConversationTime; it also
     * relabels the start title. For a start time "d t", the text is built from "d" and "t".
     */
    private void showEstimateTime() {
        mConversationTimeTiele.setVisibility(View.GONE);
        mConversationTime.setVisibility(View.GONE);
        mConversationEstimateTime.setVisibility(View.VISIBLE);
        mConversationDestination.setVisibility(View.VISIBLE);
        // getUseStartTime must hold a date part and a time part separated by a space. dateTime[0]
        // and dateTime[1] fill the two placeholders of transport_airport_time.
        String[] dateTime = mOrderResult.getUseStartTime().split(" ");
        mConversationEstimateTime.setText(getString(R.string.transport_airport_time, dateTime[0], dateTime[1]));
        mConversationStartingPointTitle.setText(getString(R.string.item_driver_order_airport_start));
    }

    /**
     * 初始化订单
     */
    private void initOrder() {
        // Reached with null when the server returned no data, and also when getData() was null.
        if (mOrderResult == null) {
            mOrderTitleRl.setVisibility(View.GONE);
            return;
        }
        // Applied for every known type first; type 3 then switches to the airport layout through
        // showEstimateTime.
        showConversationTime();
        mConversationDestination.setText(mOrderResult.getEndAddress());
        // Types 1 to 6 each set a title. Any other type hides the header and returns before the
        // status is set.
        switch (mOrderResult.getTypes()) {
            case 1:
                mConversationTypeName.setText(getString(R.string.driver_order_title_1));
                // Types 1 and 5 replace the raw start time with the text from
                // DriverManager.formatDriverTime.
                mConversationTime.setText(DriverManager.formatDriverTime(mContext, mOrderResult));
                break;
            case 2:
                mConversationTypeName.setText(getString(R.string.driver_order_title_2));
                break;
            case 3:
                mConversationTypeName.setText(getString(R.string.driver_order_title_3));
                showEstimateTime();
                mConversationDestination.setText(mOrderResult.getEndAddress());
                // For flight "F1" and start "S" the start line reads "F1  |  S".
                String airport = mOrderResult.getFlight() + "  |  " + mOrderResult.getStartAddress();
                mConversationStartingPoint.setText(airport);
                break;
            case 4:
                mConversationTypeName.setText(getString(R.string.driver_order_title_4));
                break;
            case 5:
                mConversationTypeName.setText(getString(R.string.driver_order_title_5));
                mConversationTime.setText(DriverManager.formatDriverTime(mContext, mOrderResult));
                // Type 5 hides the destination text and reuses its title view to show the package
                // count from getOrderSum.
                mConversationDestination.setVisibility(View.GONE);
                mConversationDestinationtitle.setText(getString(R.string.driver_order_package_count, mOrderResult.getOrderSum()));

                break;
            case 6:
                mConversationTypeName.setText(getString(R.string.driver_order_title_6));
                break;
            default:
                mOrderTitleRl.setVisibility(View.GONE);
                return;
        }
        // Two steps: status strings "1" to "7" map to 0 to 6, then to driver_order_type_1 to _7.
        // For example, "3" gives 2, which gives driver_order_type_3. Any other string leaves type
        // at -1, and the status view keeps its previous text.
        int type = -1;
        switch (mOrderResult.getOrderstatus()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
            case "5":
                type = 4;
                break;
            case "6":
                type = 5;
                break;
            case "7":
                type = 6;
                break;
        }
        switch (type) {
            case 0:
                mConversation_order_type.setText(getString(R.string.driver_order_type_1));
                break;
            case 1:
                mConversation_order_type.setText(getString(R.string.driver_order_type_2));
                break;
            case 2:
                mConversation_order_type.setText(getString(R.string.driver_order_type_3));
                break;
            case 3:
                mConversation_order_type.setText(getString(R.string.driver_order_type_4));
                break;
            case 4:
                mConversation_order_type.setText(getString(R.string.driver_order_type_5));
                break;
            case 5:
                mConversation_order_type.setText(getString(R.string.driver_order_type_6));
                break;
            case 6:
                mConversation_order_type.setText(getString(R.string.driver_order_type_7));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners set in init are global and hold this screen, so they are released here.
        RongIM.getInstance().setSendMessageListener(null);
        RongIM.setConversationClickListener(null);
        RongIMClient.setTypingStatusListener(null);
    }

    /**
     * Installs the click listener, turns on the new-message and unread indicators, and installs
     * the typing listener. All of these are global to RongIM, not to this screen.
     */
    private void rongListener() {
        RongIM.setConversationClickListener(new MyConversationClickListener());
        RongIM.getInstance().enableNewComingMessageIcon(true);//打开消息提醒
        //显示未读消息提示
        RongIM.getInstance().enableUnreadMessageIcon(true);
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType conversationType, String targetId, Collection<TypingStatus> collection) {
                //当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                if (conversationType.equals(mConversationType) && targetId.equals(mTargetId)) {
                    //count表示当前会话中正在输入的用户数量，目前只支持单聊，所以判断大于0就可以给予显示了
                    int count = collection.size();
                    if (count > 0) {
                        // Only the first typing status is examined, as the single-chat note above
                        // allows.
                        Iterator iterator = collection.iterator();
                        TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();

                        // Content types are matched by the object name in each message class's
                        // MessageTag. A type that is neither text nor voice leaves the title as it
                        // is.
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        //匹配对方正在输入的是文本消息还是语音消息
                        if (objectName.equals(textTag.value())) {
                            //显示"对方正在输入
                            mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);
                        } else if (objectName.equals(voiceTag.value())) {
                            //显示“对方正在讲话
                            mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                        }
                    } else {
                        //当前会话没有用户正在输入，标题栏仍显示原标题
                        mHandler.sendEmptyMessage(SET_TARGET_ID_TITLE);
                    }
                }
            }
        });
    }

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    protected void showLoadDialog(int resId) {
        showLoadDialog(getString(resId));
    }

    /**
     * One dialog is created lazily and reused. Each call resets its state to 0 and its content,
     * and shows it only if it is hidden, so repeated calls update the text without stacking
     * dialogs.
     */
    protected void showLoadDialog(String contentMessage) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setState(0);
        loadDialog.setContent(contentMessage);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden.
     */
    protected void hideLoadDialog() {
        if (loadDialog == null) {
            return;
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 会话界面点击事件的监听器
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener {

        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            LogUtils.e("点击了头像.");
            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
            LogUtils.e("长按用户头像后执行.");
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
            LogUtils.e("当点击消息时执行.");
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String link, io.rong.imlib.model.Message message) {
            LogUtils.e("当点击链接消息时执行.");
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
            // Logs the content's toString; this needs the message to have content.
            LogUtils.e(message.getContent().toString());
            LogUtils.e("当长按消息时执行.");
            return false;
        }
    }
}
