/*
 * Connects LoginOrRegisterActivity's view fields to views found by id, and routes clicks on
 * otherLogin and loginGoTv into its onClick. The constructor fills every field from the source
 * view. unbind later nulls those fields and detaches both click listeners, and it may run only
 * once per instance.
 */
package com.renmeza.youdu.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  private View otherLoginView;
  private View loginGoView;

  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an error naming the quoted field when the id is missing or
    // the view has the wrong type, instead of leaving the field null.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.otherLogin, "field 'otherLogin' and method 'onClick'");
    target.otherLogin = Utils.castView(view, R.id.otherLogin, "field 'otherLogin'", TextView.class);
    otherLoginView = view;
    // The debouncing listener drops rapid repeat clicks. The NBS enter/exit pair inside onClick
    // nests within this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginGoTv, "field 'loginGoTv' and method 'onClick'");
    target.loginGoTv = Utils.castView(view, R.id.loginGoTv, "field 'loginGoTv'", TextView.class);
    // Kept so unbind can detach the listener, which holds the activity through the captured final
    // target.
    loginGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.agrementTv = Utils.findRequiredViewAsType(source, R.id.agrementTv, "field 'agrementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwdEt = null;
    target.otherLogin = null;
    target.loginGoTv = null;
    target.cbCheck = null;
    target.agrementTv = null;

    // Removing the listeners drops their hold on the activity, because each anonymous listener
    // captured target.
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    loginGoView.setOnClickListener(null);
    loginGoView = null;
  }
}
