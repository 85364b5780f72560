/*
 * Shows one image from a URL in a zoomable PhotoView, loaded with Glide, and closes the host
 * activity when the photo is tapped. newInstance stores the URL in the argument bundle, onCreate
 * copies it into url, and onCreateView loads it, so the fragment has to be built through
 * newInstance for getArguments() to be non-null in onCreate. Each lifecycle override wraps its
 * super call in tracing hooks keyed by the class name.
 */
package com.renmeza.youdu.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renmeza.youdu.R;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class PhotoFragment extends Fragment {

    /**
     * Trace unit slot for the tracing library; no code in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    private String url;
    private PhotoView mPhotoView;

    /**
     * Passing the URL through arguments rather than a setter lets the framework recreate the
     * fragment after a configuration change or process death and still find its URL.
     */
    public static PhotoFragment newInstance(String url) {
        final PhotoFragment f = new PhotoFragment();
        final Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Reads back the URL saved by newInstance; a bundle without the "url" key yields null
        // here.
        url = getArguments().getString("url");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment", container);
        final View v = inflater.inflate(R.layout.fragment_img, container, false);
        mPhotoView = (PhotoView) v.findViewById(R.id.photoview);
        // Returning true marks every long press as handled, so it never falls through to a click
        // or other default behaviour; the only work done is the tracing enter/exit pair.
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });
        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A single tap on the image finishes the whole activity, not only this page of the
                // pager.
                getActivity().finish();
            }
        });
        // Glide fetches and decodes the image off the main thread and sets it on mPhotoView when
        // ready, with the request tied to the fragment's context.
        Glide.with(getContext()).load(url).into(mPhotoView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment");
        return v;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.renmeza.youdu.main.PhotoFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
