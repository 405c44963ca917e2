/*
 * Chat screen: on open it loads the stored conversation into a list whose adapter reads from the
 * same presenter. The send button hands the typed text to that presenter and clears the field. The
 * presenter reports back through showEmptyState, which redraws the whole list and jumps to its
 * newest row.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ChatView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.ChatPresenter;

import adapter.AiChatAdapter;

/**
 * AI问答：历史消息，发送问题并显示回答
 */
public class AiChatActivity extends BaseActivity implements ChatView {
    /**
     * Made once in createPresenter and shared with the adapter, so both see the same message list.
     */
    public ChatPresenter presenter;
    public RecyclerView recyclerView;
    public AiChatAdapter adapter;
    public EditText contentView;

    @Override
    public void initListener() {
        setTitle(R.string.ai_qa_robot);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setViewClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendMessage(contentView.getText().toString());
                contentView.setText("");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ai_chat);
        super.initView(savedInstanceState);

        contentView = findViewById(R.id.et_content);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the presenter, not a list, so it must be built after createPresenter
        // has run.
        adapter = new AiChatAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadHistory();
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean empty) {
        // The empty flag is not used here; the list is redrawn in full and scrolled to the last
        // row so that a new answer comes into view.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
