/*
 * Finds MessagePermissionsActivity's seven bound views under a root view and casts each one to its
 * field type. It attaches debounced click listeners to backLay and the four switch images, and
 * each listener forwards to the activity's onClick. The five clickable views are also kept in
 * private fields so unbind can remove their listeners after clearing the activity's fields. linear
 * and titletv are only assigned and get no listener.
 */
package com.renmeza.youdu.main.maillist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MessagePermissionsActivity_ViewBinding implements Unbinder {
  private MessagePermissionsActivity target;

  /**
   * Holds backLay so unbind can clear its listener. The view fields below hold the four switch
   * images in the same way.
   */
  private View view7f080081;

  private View view7f080377;

  private View view7f0802c8;

  private View view7f080568;

  private View view7f080076;

  public MessagePermissionsActivity_ViewBinding(MessagePermissionsActivity target) {
    // Lookups go through the window's decor view, so the activity's content must be set before
    // this runs, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public MessagePermissionsActivity_ViewBinding(final MessagePermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to the field's declared type, and reused for the
    // listener, so the field and the listener refer to the same view. castView throws an exception
    // naming the field if the view has another type.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each doClick brackets a call to onClick, which brackets itself again with its own enter
        // and exit calls, so each tap gives nested pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglunTixing, "field 'pinglunTixing' and method 'onClick'");
    target.pinglunTixing = Utils.castView(view, R.id.pinglunTixing, "field 'pinglunTixing'", ImageView.class);
    view7f080377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageTixing, "field 'messageTixing' and method 'onClick'");
    target.messageTixing = Utils.castView(view, R.id.messageTixing, "field 'messageTixing'", ImageView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.zanTixing, "field 'zanTixing' and method 'onClick'");
    target.zanTixing = Utils.castView(view, R.id.zanTixing, "field 'zanTixing'", ImageView.class);
    view7f080568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.antMineTixing, "field 'antMineTixing' and method 'onClick'");
    target.antMineTixing = Utils.castView(view, R.id.antMineTixing, "field 'antMineTixing'", ImageView.class);
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // linear gets no listener; the activity only changes its visibility.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessagePermissionsActivity target = this.target;
    // Throws on a second call, because target is set to null the first time, so a binding can be
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.pinglunTixing = null;
    target.messageTixing = null;
    target.zanTixing = null;
    target.antMineTixing = null;
    target.linear = null;

    // Listeners are removed after the activity's fields are cleared. Each view stays reachable
    // through its private field until that field is set to null on the next line.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080377.setOnClickListener(null);
    view7f080377 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f080568.setOnClickListener(null);
    view7f080568 = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
  }
}
