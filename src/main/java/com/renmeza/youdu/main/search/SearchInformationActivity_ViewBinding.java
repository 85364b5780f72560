/*
 * Wires the layout's views into SearchInformationActivity. Each needed view is looked up under a
 * root view, cast to the field's type and stored on the activity. The six clickable views each get
 * a debounced listener that forwards to the activity's onClick inside an NBS click-event bracket.
 * The constructor must run after the activity's content is in place, because a missing view makes
 * the lookup throw rather than leave a null field. unbind reverses the work once by clearing the
 * activity's view fields and every listener, and the target field doubles as the already-unbound
 * flag.
 */
package com.renmeza.youdu.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SearchInformationActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null while bound; unbind sets it to null, which makes a second unbind throw.
     */
    private SearchInformationActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * own fields are cleared. backLays has no field on the activity, so it can be reached only
     * through this one.
     */
    private View viewBackLays;
    private View viewMainTopSearchEdit;
    private View viewTop3Tv;
    private View viewTop1Tv;
    private View viewTop2Tv;
    private View viewTop4Tv;

    public SearchInformationActivity_ViewBinding(SearchInformationActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole content view
        // the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchInformationActivity_ViewBinding(final SearchInformationActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException with this description when the id is not
        // in the tree. A layout change that drops a view therefore fails here at bind time instead
        // of later.
        View view = Utils.findRequiredView(source, R.id.main_top_search_Edit, "field 'main_top_search_Edit' and method 'onClick'");
        target.main_top_search_Edit = Utils.castView(view, R.id.main_top_search_Edit, "field 'main_top_search_Edit'", TextView.class);
        viewMainTopSearchEdit = view;
        // The debouncing listener ignores taps that come before the previous one has been handled,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.top1Tv, "field 'top1Tv' and method 'onClick'");
        target.top1Tv = Utils.castView(view, R.id.top1Tv, "field 'top1Tv'", TextView.class);
        viewTop1Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.top2Tv, "field 'top2Tv' and method 'onClick'");
        target.top2Tv = Utils.castView(view, R.id.top2Tv, "field 'top2Tv'", TextView.class);
        viewTop2Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.top3Tv, "field 'top3Tv' and method 'onClick'");
        target.top3Tv = Utils.castView(view, R.id.top3Tv, "field 'top3Tv'", TextView.class);
        viewTop3Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.top4Tv, "field 'top4Tv' and method 'onClick'");
        target.top4Tv = Utils.castView(view, R.id.top4Tv, "field 'top4Tv'", TextView.class);
        viewTop4Tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The indicators, the pager and the container need no listener, so findRequiredViewAsType
        // does the lookup and the cast in one step.
        target.x_one_iv = Utils.findRequiredViewAsType(source, R.id.x_one_iv, "field 'x_one_iv'", ImageView.class);
        target.x_two_iv = Utils.findRequiredViewAsType(source, R.id.x_two_iv, "field 'x_two_iv'", ImageView.class);
        target.x_three_iv = Utils.findRequiredViewAsType(source, R.id.x_three_iv, "field 'x_three_iv'", ImageView.class);
        target.x_four_iv = Utils.findRequiredViewAsType(source, R.id.x_four_iv, "field 'x_four_iv'", ImageView.class);
        target.vpmain = Utils.findRequiredViewAsType(source, R.id.vpmain, "field 'vpmain'", ViewPager.class);
        target.all_linear = Utils.findRequiredViewAsType(source, R.id.all_linear, "field 'all_linear'", LinearLayout.class);
        // Only the click method is bound for backLays, so the description names no field.
        view = Utils.findRequiredView(source, R.id.backLays, "method 'onClick'");
        viewBackLays = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        SearchInformationActivity target = this.target;
        // Guards against unbinding twice. target is nulled before the fields are cleared, so the
        // binding is marked cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_top_search_Edit = null;
        target.top1Tv = null;
        target.top2Tv = null;
        target.top3Tv = null;
        target.top4Tv = null;
        target.x_one_iv = null;
        target.x_two_iv = null;
        target.x_three_iv = null;
        target.x_four_iv = null;
        target.vpmain = null;
        target.all_linear = null;

        // Removing the listeners drops the reference each anonymous listener holds to the activity
        // through the final target parameter.
        viewMainTopSearchEdit.setOnClickListener(null);
        viewMainTopSearchEdit = null;
        viewTop1Tv.setOnClickListener(null);
        viewTop1Tv = null;
        viewTop2Tv.setOnClickListener(null);
        viewTop2Tv = null;
        viewTop3Tv.setOnClickListener(null);
        viewTop3Tv = null;
        viewTop4Tv.setOnClickListener(null);
        viewTop4Tv = null;
        viewBackLays.setOnClickListener(null);
        viewBackLays = null;
    }
}
