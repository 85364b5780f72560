/*
 * Butter Knife-style binder for AddAddressActivity. The constructor looks up each view in the
 * given root and assigns it to the activity's fields. It also attaches debounced click listeners
 * that forward to onClick between NBS click hooks. unbind clears those fields and listeners once,
 * and a second call throws.
 */
package com.renmeza.youdu.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AddAddressActivity_ViewBinding implements Unbinder {
	private AddAddressActivity target;

	/**
	 * Kept so unbind can detach the listeners: view is the save text, view2 the address field and
	 * view3 the back area.
	 */
	private View view;
	private View view2;
	private View view3;

	public AddAddressActivity_ViewBinding(AddAddressActivity target) {
		// Uses the window's decor view as the lookup root.
		this(target, target.getWindow().getDecorView());
	}

	public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
		this.target = target;

		// This local shadows the view field, so the field is set explicitly through this.view.
		View view;
		target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cytl_tv, "field 'cytl_tv' and method 'onClick'");
		target.cytl_tv = Utils.castView(view, R.id.cytl_tv, "field 'cytl_tv'", TextView.class);
		this.view = view;
		// DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.address_et, "field 'address_et' and method 'onClick'");
		target.address_et = Utils.castView(view, R.id.address_et, "field 'address_et'", TextView.class);
		view2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.people_et = Utils.findRequiredViewAsType(source, R.id.people_et, "field 'people_et'", EditText.class);
		target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
		target.address_information_et = Utils.findRequiredViewAsType(source, R.id.address_information_et, "field 'address_information_et'", EditText.class);
		// backLay only carries a click handler, so no activity field is assigned for it.
		view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
		view3 = view;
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
		AddAddressActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titletv = null;
		target.cytl_tv = null;
		target.address_et = null;
		target.people_et = null;
		target.phone_et = null;
		target.address_information_et = null;

		// No local view is declared in this method, so these names refer to the saved fields.
		view.setOnClickListener(null);
		view = null;
		view2.setOnClickListener(null);
		view2 = null;
		view3.setOnClickListener(null);
		view3 = null;
	}
}
