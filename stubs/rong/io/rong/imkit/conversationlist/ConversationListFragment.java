// Stand-in for RongCloud IMKit's ConversationListFragment: the connected user's conversations
// (portrait, name, last message summary, unread count); taps go to the app's behavior listener,
// and a plain tap opens the chat through RouteUtils.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<BaseUiConversation> items = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable refresher = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().addDataChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        IMCenter.getInstance().removeDataChangeListener(refresher);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                items.clear();
                for (Conversation c : conversations) {
                    items.add(new BaseUiConversation(getContext(), c));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private CharSequence summaryOf(Context context, MessageContent content) {
        if (content == null) {
            return "";
        }
        for (IMessageProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            if (provider.isSummaryType(content)) {
                return provider.getSummarySpannable(context, content);
            }
        }
        return "";
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView portrait;
        final TextView name;
        final TextView summary;
        final TextView unread;

        RowHolder(View row, ImageView portrait, TextView name, TextView summary, TextView unread) {
            super(row);
            this.portrait = portrait;
            this.name = name;
            this.summary = summary;
            this.unread = unread;
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = dp(context, 10);
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView portrait = new ImageView(context);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(portrait, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            TextView name = new TextView(context);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            TextView summary = new TextView(context);
            summary.setSingleLine(true);
            summary.setTextColor(Color.GRAY);
            texts.addView(name);
            texts.addView(summary);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setCornerRadius(dp(context, 10));
            badge.setColor(Color.RED);
            unread.setBackground(badge);
            row.addView(unread);
            return new RowHolder(row, portrait, name, summary, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            final BaseUiConversation ui = items.get(position);
            final Conversation c = ui.mCore;
            final Context context = holder.itemView.getContext();
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            holder.name.setText(user != null && user.getName() != null ? user.getName() : c.getTargetId());
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.OVAL);
            placeholder.setColor(Color.LTGRAY);
            Glide.with(holder.portrait).load(user == null ? null : user.getPortraitUri()).placeholder(placeholder).error(placeholder).into(holder.portrait);
            holder.summary.setText(summaryOf(context, c.getLatestMessage()));
            holder.unread.setText(String.valueOf(c.getUnreadMessageCount()));
            holder.unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);

            final ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            holder.itemView.setOnClickListener(v -> {
                if (listener == null || !listener.onConversationClick(context, v, ui)) {
                    RouteUtils.routeToConversationActivity(context, c.getConversationType(), c.getTargetId(), false);
                }
            });
            holder.itemView.setOnLongClickListener(v -> listener != null && listener.onConversationLongClick(context, v, ui));
            holder.portrait.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConversationPortraitClick(context, c.getConversationType(), c.getTargetId());
                }
            });
            holder.portrait.setOnLongClickListener(v ->
                    listener != null && listener.onConversationPortraitLongClick(context, c.getConversationType(), c.getTargetId()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
