package com.renmeza.youdu.publish;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Scroll helper of the comment list: pauses Glide's image loads while the list flings and resumes
 * them when it settles, so avatars load only for the rows that stay on screen.
 */
public class RecyclerViewUtil {
    private RecyclerView mRecyclerView;
    private boolean paused;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                pause(recyclerView);
            } else {
                resume(recyclerView);
            }
        }
    };

    /**
     * Watches this list, and stops watching the one watched before.
     */
    public void initScrollListener(RecyclerView recyclerView) {
        release();
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Stops watching the list and resumes image loads if they are paused.
     */
    public void destroy() {
        release();
    }

    private void release() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
            resume(mRecyclerView);
            mRecyclerView = null;
        }
    }

    private void pause(RecyclerView recyclerView) {
        if (!paused) {
            paused = true;
            Glide.with(recyclerView.getContext()).pauseRequests();
        }
    }

    private void resume(RecyclerView recyclerView) {
        if (paused) {
            paused = false;
            Glide.with(recyclerView.getContext()).resumeRequests();
        }
    }
}
