// Stand-in for RongCloud IMKit's ConversationFragment: the chat screen. It reads "targetId" and
// "ConversationType" from its activity's intent, lists the conversation's messages with the
// registered item providers and sends typed text through IMCenter (so the app's interceptor runs).
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * On resume it registers for data changes and incoming messages, clears the conversation's unread
 * state and reloads. Each reload fetches the newest messages, reverses them to oldest-first and
 * reuses a UiMessage per message id so translate state survives. The adapter's view type is the
 * index of the first provider that accepts a message. Taps go to the ConversationClickListener
 * first; an unhandled tap on a text message opens its first web link in a browser.
 */
public class ConversationFragment extends Fragment {
    /**
     * Only the newest 100 messages are loaded, with no paging back, unlike IMKit's chat screen,
     * which loads older messages as the user scrolls up.
     */
    private static final int PAGE = 100;

    private String targetId;
    private Conversation.ConversationType conversationType;
    private RecyclerView list;
    private final List<UiMessage> items = new ArrayList<>();
    /** Kept across redraws so a message keeps its translate state. */
    private final Map<Integer, UiMessage> uiMessages = new HashMap<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresher = this::refresh;
    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
                IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        conversationType = type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type);

        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input bar has only a text field and a send button, without the voice, emoji and
        // plugin panels of IMKit's input bar.
        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
                input.setText("");
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().addDataChangeListener(refresher);
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMCenter.getInstance().removeDataChangeListener(refresher);
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
    }

    private void refresh() {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                items.clear();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    Message m = messages.get(i);
                    UiMessage ui = uiMessages.get(m.getMessageId());
                    if (ui == null) {
                        ui = new UiMessage(m);
                        uiMessages.put(m.getMessageId(), ui);
                    }
                    items.add(ui);
                }
                adapter.notifyDataSetChanged();
                if (!items.isEmpty()) {
                    list.scrollToPosition(items.size() - 1);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private View viewOf(UiMessage ui) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(items.indexOf(ui));
        return holder == null ? list : holder.itemView;
    }

    /** A text message's long-press menu: translate. */
    private void showActions(final UiMessage ui) {
        final Message message = ui.getMessage();
        if (!(message.getContent() instanceof TextMessage)) {
            return;
        }
        // The long-press menu offers only Translate, where IMKit's menu also has entries such as
        // copy and delete.
        new AlertDialog.Builder(requireContext()).setItems(new String[]{"Translate"}, (dialog, which) -> {
            ConversationClickListener listener = IMCenter.getConversationClickListener();
            if (listener != null) {
                listener.onMessageTranslateClick(requireContext(), (TextMessage) message.getContent(), ui);
            }
        }).show();
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> implements IViewProviderListener<UiMessage> {

        private List<IMessageProvider<?>> providers() {
            return RongConfigCenter.conversationConfig().getMessageListProvider();
        }

        @Override
        public int getItemViewType(int position) {
            List<IMessageProvider<?>> providers = providers();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(items.get(position))) {
                    return i;
                }
            }
            throw new IllegalStateException("no provider for " + items.get(position).getMessage());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers().get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            providers().get(getItemViewType(position)).bindViewHolder(holder, items.get(position), position, items, this);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onViewClick(int clickType, UiMessage ui) {
            Context context = requireContext();
            ConversationClickListener listener = IMCenter.getConversationClickListener();
            Message message = ui.getMessage();
            if (clickType == PORTRAIT_CLICK) {
                UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                if (listener != null) {
                    listener.onUserPortraitClick(context, conversationType,
                            user != null ? user : new UserInfo(message.getSenderUserId(), null, null), targetId);
                }
                return;
            }
            if (listener != null && listener.onMessageClick(context, viewOf(ui), message)) {
                return;
            }
            if (message.getContent() instanceof TextMessage) {
                Matcher matcher = Patterns.WEB_URL.matcher(String.valueOf(((TextMessage) message.getContent()).getContent()));
                if (matcher.find()) {
                    String link = matcher.group();
                    if (listener == null || !listener.onMessageLinkClick(context, link, message)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.contains("://") ? link : "http://" + link)));
                    }
                }
            }
        }

        @Override
        public boolean onViewLongClick(int clickType, UiMessage ui) {
            ConversationClickListener listener = IMCenter.getConversationClickListener();
            if (listener != null && listener.onMessageLongClick(requireContext(), viewOf(ui), ui.getMessage())) {
                return true;
            }
            showActions(ui);
            return true;
        }
    }
}
